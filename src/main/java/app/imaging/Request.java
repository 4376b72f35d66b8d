/*
 * Mutable public fields describe an image request; needsBounds is true when either target
 * dimension is nonzero, so only a 0x0 target skips the bounds pass.
 */
package app.imaging;

import android.graphics.Bitmap;

/** An image request: where the image comes from and how it is to be decoded. */
public class Request {
    public String url;
    public int targetWidth, targetHeight;
    public boolean fitInside, purgeable;
    public Bitmap.Config config;

    /** A target size asks for a bounds pass before decoding. */
    public boolean needsBounds() {
        return targetWidth != 0 || targetHeight != 0;
    }
}
