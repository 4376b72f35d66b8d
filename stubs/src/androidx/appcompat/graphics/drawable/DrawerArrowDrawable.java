// Stand-in for DrawerArrowDrawable: three bars, turned a quarter turn as the drawer opens.
package androidx.appcompat.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;

    public void setProgress(float p) {
        progress = p;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float w = r.width(), h = r.height() / 5f;
        canvas.save();
        canvas.rotate(90 * progress, r.exactCenterX(), r.exactCenterY());
        for (int i = 0; i < 3; i++) canvas.drawRect(r.left, r.top + 2 * i * h, r.left + w, r.top + (2 * i + 1) * h, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        // The size is a fixed 48 by 40 pixels here; androidx takes a square size from the theme's
        // drawer arrow style, converted for the display.
        return 48;
    }

    @Override
    public int getIntrinsicHeight() {
        return 40;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
