// Stand-in for the colour picker's lightness slider (sets the HSV value of the picked colour).
package c.b.a.l;

import android.content.Context;

public class c_2 extends Slider {
    public c_2(Context context) { super(context, false); }
}
