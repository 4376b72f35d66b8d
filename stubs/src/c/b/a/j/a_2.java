// Stand-in for the colour picker's dialog click listener (selected colour and all colours).
package c.b.a.j;

import android.content.DialogInterface;

public interface a_2 {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
