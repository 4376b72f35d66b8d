// Stand-in for the colour picker's R.layout.
package c.b.a;

public class h_2 {
    public static int picker_edit = appdev.kjv.R.layout.picker_edit, color_preview = appdev.kjv.R.layout.color_preview,
            color_selector = appdev.kjv.R.layout.color_selector;
}
