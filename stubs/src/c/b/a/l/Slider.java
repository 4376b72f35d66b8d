// Stand-in for the colour picker's slider base: a gradient bar; a drag sets a value 0..1 and tells the picker.
package c.b.a.l;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

public class Slider extends View {
    public final boolean alpha;
    public float value = 1;
    public int color;
    public c.b.a.c_2 picker;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Slider(Context context, boolean alpha) {
        super(context);
        this.alpha = alpha;
    }

    public void setColor(int color) {
        this.color = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        value = alpha ? Color.alpha(color) / 255f : hsv[2];
        invalidate();
    }

    // the colour at position t: alpha t, or HSV value t
    int at(float t) {
        if (alpha) return color & 0xFFFFFF | Math.round(t * 255) << 24;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = t;
        return Color.HSVToColor(hsv);
    }

    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setShader(new LinearGradient(0, 0, w, 0, at(0), at(1), Shader.TileMode.CLAMP));
        canvas.drawRect(0, h / 3, w, h * 2 / 3, paint);
        paint.setShader(null);
        paint.setColor(at(value));
        canvas.drawCircle(value * w, h / 2, h / 3, paint);
    }

    public boolean onTouchEvent(MotionEvent event) {
        value = Math.max(0, Math.min(1, event.getX() / getWidth()));
        picker.a(this);
        return true;
    }
}
