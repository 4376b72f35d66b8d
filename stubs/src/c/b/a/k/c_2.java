// Stand-in for the colour picker's flower renderer: rings of dots, hue around, saturation outwards.
package c.b.a.k;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    // each dot: {x, y, radius, hue, saturation}
    public List<float[]> a(int w, int h, int density) {
        List<float[]> dots = new ArrayList<>();
        float step = Math.min(w, h) / 2f / density;
        for (int i = 0; i < density; i++) {
            int count = i == 0 ? 1 : 6 * i;
            for (int j = 0; j < count; j++) {
                double t = 2 * Math.PI * j / count;
                dots.add(new float[]{w / 2f + (float) (i * step * Math.cos(t)), h / 2f - (float) (i * step * Math.sin(t)),
                        step * (0.3f + 0.2f * i / density), 360f * j / count, i / (density - 1f)});
            }
        }
        return dots;
    }

    public void a(Canvas canvas, int w, int h, int density, float value) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (float[] d : a(w, h, density)) {
            paint.setColor(Color.HSVToColor(new float[]{d[3], d[4], value}));
            canvas.drawCircle(d[0], d[1], d[2], paint);
        }
    }

    // the dot nearest to (x, y)
    public float[] a(float x, float y, int w, int h, int density) {
        float[] best = null;
        for (float[] d : a(w, h, density))
            if (best == null || Math.hypot(d[0] - x, d[1] - y) < Math.hypot(best[0] - x, best[1] - y)) best = d;
        return best;
    }
}
