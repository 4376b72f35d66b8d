// Stand-in for the colour picker's R.dimen.
package c.b.a;

public class f_2 { public static int default_slider_height = appdev.kjv.R.dimen.default_slider_height; }
