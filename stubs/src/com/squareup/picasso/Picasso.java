// Stand-in for Picasso: loads http(s) images off the main thread into a memory cache, an ImageView or a Target.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import app.imaging.ImageLoader;

public class Picasso extends ImageLoader {
    public static Picasso instance;
    /**
     * This cache counts entries, not bytes, so it holds at most 32 bitmaps of any size; Picasso
     * sizes its cache in bytes from the heap.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<>(32);
    // each target's latest request (URL); main thread only
    public final Map<Object, String> pending = new WeakHashMap<>();
    public final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "picasso");
        t.setDaemon(true);
        return t;
    });

    public static synchronized Picasso get() {
        if (instance == null) instance = new Picasso();
        return instance;
    }

    public RequestCreator load(String path) {
        if (path != null && path.trim().isEmpty()) throw new IllegalArgumentException("Path must not be empty.");
        return new RequestCreator(this, path);
    }

    public void a(Target target) {
        pending.remove(target);
    }

    public Bitmap b(String key) {
        return cache.get(key);
    }

    public void a(TargetAction action) {
        // A failed load reaches onBitmapLoaded as null here; Picasso calls onBitmapFailed instead.
        fetch(action.target, action.request.url, bitmap -> action.target.onBitmapLoaded(bitmap, LoadedFrom.NETWORK));
    }

    // Downloads and decodes url in the background, then caches it and hands it (null on failure) to done on the
    // main thread, unless a later request or a cancel for the same target came first.
    public void fetch(Object target, String url, Consumer<Bitmap> done) {
        pending.put(target, url);
        executor.execute(() -> {
            Bitmap loaded = null;
            try (InputStream in = new URL(url).openStream()) {
                loaded = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap bitmap = loaded;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (bitmap != null) cache.put(url, bitmap);
                if (url.equals(pending.get(target))) {
                    pending.remove(target);
                    done.accept(bitmap);
                }
            });
        });
    }
}
