// Stand-in for the colour picker view: draws the renderer's flower; a tap picks a dot, sliders change it.
package c.b.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b.t.y;
import c.b.a.l.Slider;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {
    public enum c_3 { FLOWER }

    public c.b.a.k.c_2 renderer;
    public int density = 10, alpha = 255, selected;
    public final float[] hsv = {0, 0, 1};
    public float[] dot;
    public Integer[] colors = {null};
    public final List<e_2> listeners = new ArrayList<>();
    public Slider lightnessSlider, alphaSlider;
    public EditText edit;
    public LinearLayout preview;
    final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3);
    }

    public void setRenderer(c.b.a.k.c_2 renderer) { this.renderer = renderer; }

    public void setDensity(int density) { this.density = density; }

    public void a(e_2 listener) { listeners.add(listener); }

    public void a(Integer[] colors, int selected) {
        this.colors = colors;
        this.selected = selected;
        Color.colorToHSV(colors[selected], hsv);
        alpha = Color.alpha(colors[selected]);
    }

    public void setLightnessSlider(c.b.a.l.c_2 slider) { lightnessSlider = slider; slider.picker = this; }

    public void setAlphaSlider(c.b.a.l.b_2 slider) { alphaSlider = slider; slider.picker = this; }

    public void setColorEdit(EditText edit) { this.edit = edit; edit.setVisibility(VISIBLE); }

    public void a(LinearLayout preview, Integer selected) { this.preview = preview; this.selected = selected; }

    // the selected colour
    public int b() { return Color.HSVToColor(alpha, hsv); }

    // a slider moved
    public void a(Slider slider) {
        if (slider == alphaSlider) alpha = Math.round(slider.value * 255);
        else hsv[2] = slider.value;
        changed();
    }

    void changed() {
        int color = b();
        colors[selected] = color;
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (edit != null) edit.setText(y.a(color, alphaSlider != null));
        if (preview != null)
            ((ImageView) preview.getChildAt(selected).findViewById(g_2.image_preview)).setImageDrawable(new ColorDrawable(color));
        for (e_2 listener : listeners) listener.onColorChanged(color);
        invalidate();
    }

    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(widthSpec);
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) size = Math.min(size, MeasureSpec.getSize(heightSpec));
        setMeasuredDimension(size, size);
    }

    protected void onDraw(Canvas canvas) {
        renderer.a(canvas, getWidth(), getHeight(), density, hsv[2]);
        if (dot != null) canvas.drawCircle(dot[0], dot[1], dot[2] + 3, ring);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Only the release picks a dot here; the library's view also picks while the finger is
        // pressed and dragged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dot = renderer.a(event.getX(), event.getY(), getWidth(), getHeight(), density);
            hsv[0] = dot[3];
            hsv[1] = dot[4];
            changed();
        }
        return true;
    }
}
