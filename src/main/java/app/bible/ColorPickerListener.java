/*
 * Implements c.b.a.e_2 for use with a VerseActivity.
 */
package app.bible;

import com.eltavia.quotesmaster.VerseActivity;

public class ColorPickerListener implements c.b.a.e_2 {

  public ColorPickerListener(VerseActivity activity) {

  }

  @Override
  public void onColorChanged(int color) {

  }
}
