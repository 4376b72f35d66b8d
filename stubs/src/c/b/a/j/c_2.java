// Stand-in for the colour picker dialog builder: an alert dialog whose view holds the picker.
package c.b.a.j;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public AlertDialog.Builder a;
    public LinearLayout b, g;
    public c.b.a.c_2 c_4;
    public c.b.a.l.c_2 d;
    public c.b.a.l.b_2 e;
    public EditText f;
    public boolean h = true, i = true, j, k;
    public int l = 1;
    public Integer[] n = {null};

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        c_4 = new c.b.a.c_2(context);
        b.addView(c_4, new LinearLayout.LayoutParams(-1, -2));
        a.P.mView = b;
    }

    public static int a(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }

    // the colour at the start offset, white when there is none
    public int a(Integer[] colors) {
        Integer color = colors[b(colors)];
        return color == null ? -1 : color;
    }

    // index of the last colour set
    public Integer b(Integer[] colors) {
        int start = 0;
        for (int x = 0; x < colors.length; x++) if (colors[x] != null) start = x;
        return start;
    }
}
