/*
 * Base class for image loaders. Subclasses say which requests they accept and return a Result that
 * holds either a decoded bitmap or a raw source. Static helpers build BitmapFactory options for a
 * two-step decode: createBitmapOptions can request bounds only, then calculateInSampleSize uses
 * those bounds to set inSampleSize and turns bounds-only off for the pixel decode. Retry, reload
 * and network hooks decline by default.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;

import okio.Source;

public abstract class RequestHandler {

  /**
   * Whether or not this {@link RequestHandler} can handle the given {@link Request}.
   */
  public abstract boolean canHandle(Request request);

  /**
   * Loads an image for the given {@link Request}.
   */
  public abstract Result load(Request request, int policy) throws IOException;

  public static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options,
      Request request) {
    // Uses the width and height written into options by an earlier bounds-only decode.
    calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
  }

  public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height,
      BitmapFactory.Options options, Request request) {
    // Stays 1, meaning full size, when the image fits both targets.
    int sampleSize = 1;
    if (height > reqHeight || width > reqWidth) {
      // A zero target leaves that dimension unconstrained, so only the other ratio counts.
      if (reqHeight == 0) {
        // Width 1000 with target 300 gives floor(3.33), which is 3.
        sampleSize = (int) Math.floor((float) width / (float) reqWidth);
      } else if (reqWidth == 0) {
        sampleSize = (int) Math.floor((float) height / (float) reqHeight);
      } else {
        final int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
        final int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
        // For 2000x1000 scaled to 500x500 the ratios are 4 and 2. fitInside takes 4, the larger
        // reduction; otherwise 2 is used.
        if (request.fitInside) {
          sampleSize = Math.max(heightRatio, widthRatio);
        } else {
          sampleSize = Math.min(heightRatio, widthRatio);
        }
      }
    }
    options.inSampleSize = sampleSize;
    // Turning off bounds-only makes the next decode with these options return pixels.
    options.inJustDecodeBounds = false;
  }

  /**
   * Returns decoding options for the request, or {@code null} when none are needed.
   */
  public static BitmapFactory.Options createBitmapOptions(Request request) {
    final boolean justBounds = request.needsBounds();
    final boolean hasConfig = request.config != null;
    BitmapFactory.Options options = null;
    // Options are created only when something differs from the defaults; null means decode with
    // default settings.
    if (justBounds || hasConfig || request.purgeable) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = justBounds;
      options.inPurgeable = options.inInputShareable = request.purgeable;
      if (hasConfig) {
        options.inPreferredConfig = request.config;
      }
    }
    return options;
  }

  public boolean supportsReload() {
    return false;
  }

  /**
   * No retries unless a subclass overrides this.
   */
  public int getRetryCount() {
    return 0;
  }

  /**
   * Declines network use whatever the connectivity, unless a subclass overrides this.
   */
  public boolean supportsNetwork(boolean connected, NetworkInfo networkInfo) {
    return false;
  }

  public static boolean isJustDecodeBounds(BitmapFactory.Options options) {
    // Null options count as not bounds-only.
    return options != null && options.inJustDecodeBounds;
  }

  public static final class Result {
    public final ImageLoader.LoadedFrom loadedFrom;
    public final Source source;
    public final Bitmap bitmap;
    public final int sampleSize;

    /**
     * Creates a Source result.
     */
    public Result(Source source, ImageLoader.LoadedFrom loadedFrom) {
      // A source result has no bitmap and a sample size of 0.
      this(null, Checks.checkNotNull(source, "source == null"), loadedFrom, 0);
    }

    public Result(Bitmap bitmap, Source source, ImageLoader.LoadedFrom loadedFrom, int sampleSize) {
      // Exactly one of bitmap and source must be set
      if ((bitmap != null) == (source != null)) {
        throw new AssertionError();
      }
      this.bitmap = bitmap;
      this.source = source;
      this.loadedFrom = Checks.checkNotNull(loadedFrom, "loadedFrom == null");
      this.sampleSize = sampleSize;
    }
  }
}
