// Stand-in for Picasso's TargetAction: a request whose bitmap goes to a Target.
package com.squareup.picasso;

import android.graphics.drawable.Drawable;

import app.imaging.Request;

public class TargetAction {
    public final Target target;
    public final Request request;

    public TargetAction(Picasso picasso, Target target, Request request, int memoryPolicy, int networkPolicy,
            Drawable errorDrawable, String key, Object tag, int errorResId) {
        // The other arguments are dropped; Picasso's action keeps them.
        this.target = target;
        this.request = request;
    }
}
