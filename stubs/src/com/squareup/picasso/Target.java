// Stand-in for Picasso's Target: receives a loaded bitmap.
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface Target {
    /**
     * This lacks Picasso's onBitmapFailed and onPrepareLoad.
     */
    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);
}
