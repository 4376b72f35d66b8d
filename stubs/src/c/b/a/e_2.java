// Stand-in for the colour picker's colour-changed listener.
package c.b.a;

public interface e_2 {
    void onColorChanged(int color);
}
