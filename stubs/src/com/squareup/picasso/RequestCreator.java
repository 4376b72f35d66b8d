// Stand-in for Picasso's RequestCreator: one image request being set up and started.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.imaging.Request;

public class RequestCreator {
    public final Picasso a;
    public final Data b;
    public boolean d, e = true;
    public int g, h, i;
    public Drawable k;
    public Object l;

    public RequestCreator(Picasso picasso, String url) {
        a = picasso;
        b = new Data(url);
    }

    public static class Data {
        public final String url;

        public Data(String url) {
            this.url = url;
        }

        public boolean a() {
            return url != null;
        }
    }

    // placeholder drawable: none is set up
    public Drawable a() {
        // This always gives null, so a placeholder just clears the view; Picasso's gives the
        // drawable or resource set for it.
        return null;
    }

    /**
     * The start time is ignored here; Picasso stores it on the request.
     */
    public Request a(long started) {
        Request request = new Request();
        request.url = b.url;
        return request;
    }

    public void into(ImageView view, Callback callback) {
        Utils.a();
        a.pending.remove(view);
        Bitmap cached = b.a() && MemoryPolicy.a(h) ? a.b(b.url) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            if (callback != null) callback.onSuccess();
            return;
        }
        if (e) view.setImageDrawable(a());
        if (!b.a()) return;
        a.fetch(view, b.url, bitmap -> {
            if (bitmap != null) view.setImageBitmap(bitmap);
            if (callback != null) {
                if (bitmap != null) callback.onSuccess();
                else callback.onError();
            }
        });
    }
}
