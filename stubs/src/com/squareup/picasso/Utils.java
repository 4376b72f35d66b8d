// Stand-in for Picasso's Utils: main-thread check and cache key.
package com.squareup.picasso;

import android.os.Looper;

import app.imaging.Request;

public final class Utils {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Method call should happen from the main thread.");
    }

    public static String a(Request request) {
        // The key is just the URL; Picasso's key also encodes size, rotation and transformations.
        return request.url;
    }
}
