// Stand-in for the colour picker's static helpers: renderer for a wheel type, hex text of a colour.
package b.t;

public class y {
    public static c.b.a.k.c_2 a(c.b.a.c_2.c_3 type) { return new c.b.a.k.c_2(); }

    public static String a(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
