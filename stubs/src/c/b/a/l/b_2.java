// Stand-in for the colour picker's alpha slider (sets the alpha of the picked colour).
package c.b.a.l;

import android.content.Context;

public class b_2 extends Slider {
    public b_2(Context context) { super(context, true); }
}
