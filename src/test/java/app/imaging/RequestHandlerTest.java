/*
 * Checks RequestHandler's decoding helpers against a faked 4000x3000 source: the sample size
 * chosen for fill and fit-inside targets, when BitmapFactory options are created at all, and that
 * a Result holds exactly one of a bitmap or a source.
 */
package app.imaging;

import static app.imaging.RequestHandler.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;

import okio.Okio;
import okio.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.imaging.ImageLoader.LoadedFrom;

@RunWith(RobolectricTestRunner.class)
public class RequestHandlerTest {
    // bounds of a 4000x3000 image, sampled for the given target
    static int sampleSize(int reqWidth, int reqHeight, Request request) {
        // Fakes the bounds pass by setting outWidth and outHeight directly, so no image bytes are
        // needed.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.outWidth = 4000;
        options.outHeight = 3000;
        calculateInSampleSize(reqWidth, reqHeight, options, request);
        // The calculation must clear the bounds-only flag so the following decode reads pixels.
        assertFalse(options.inJustDecodeBounds);
        return options.inSampleSize;
    }

    @Test
    public void sampleSizeFitsOrFills() {
        Request request = new Request();
        // Filling takes the smaller ratio: width 4000/1000 is 4 and height 3000/1000 is 3, so 3. A
        // target larger than the image gives 1.
        assertEquals(3, sampleSize(1000, 1000, request));
        assertEquals(1, sampleSize(5000, 5000, request));
        // A zero height leaves only the width ratio, 4; a zero width below leaves 3000/500, which
        // is 6.
        assertEquals(4, sampleSize(1000, 0, request));
        assertEquals(6, sampleSize(0, 500, request));
        request.fitInside = true;
        // Fitting inside takes the larger ratio, 4, so both sides end up within 1000.
        assertEquals(4, sampleSize(1000, 1000, request));
    }

    @Test
    public void optionsOnlyWhenNeeded() {
        Request plain = new Request(), sized = new Request(), tuned = new Request();
        // With no target, config or purgeable flag, no options object is made, and null reads as
        // not bounds-only.
        assertNull(createBitmapOptions(plain));
        assertFalse(isJustDecodeBounds(null));
        sized.targetWidth = 100;
        assertTrue(isJustDecodeBounds(createBitmapOptions(sized)));
        tuned.config = Bitmap.Config.RGB_565;
        tuned.purgeable = true;
        BitmapFactory.Options options = createBitmapOptions(tuned);
        assertFalse(isJustDecodeBounds(options));
        assertTrue(options.inPurgeable && options.inPreferredConfig == Bitmap.Config.RGB_565);
    }

    @Test
    public void resultHoldsExactlyOneOfBitmapAndSource() {
        Source source = Okio.source(new ByteArrayInputStream(new byte[0]));
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        assertSame(source, new Result(source, LoadedFrom.NETWORK).source);
        assertSame(bitmap, new Result(bitmap, null, LoadedFrom.MEMORY, 2).bitmap);
        // A Result given both a bitmap and a source, or neither, is rejected.
        assertThrows(AssertionError.class, () -> new Result(bitmap, source, LoadedFrom.MEMORY, 1));
        assertThrows(AssertionError.class, () -> new Result(null, null, LoadedFrom.MEMORY, 1));
        assertEquals("source == null", assertThrows(NullPointerException.class, () -> new Result(null, LoadedFrom.DISK)).getMessage());
    }
}
