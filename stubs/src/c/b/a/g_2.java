// Stand-in for the colour picker's R.id.
package c.b.a;

public class g_2 { public static int image_preview = appdev.kjv.R.id.image_preview; }
