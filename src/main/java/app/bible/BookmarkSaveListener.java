/*
 * Handles the color chosen in a c.b.a.j.a_2 dialog. The color becomes VerseActivity's highlight
 * and selection color and the verse list is redrawn. Every currently selected verse is then saved
 * as a bookmark in that color. All state read and written here is static on VerseActivity.
 */
package app.bible;

import android.content.DialogInterface;
import android.widget.Toast;

import appdev.kjv.R;

import com.eltavia.quotesmaster.VerseActivity;

public class BookmarkSaveListener implements c.b.a.j.a_2 {
  public final VerseActivity activity;

  public BookmarkSaveListener(VerseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
    VerseActivity.highlightColor = color;
    VerseActivity.selectionColor = VerseActivity.highlightColor;
    activity.verseAdapter.notifyDataSetChanged();
    int index;
    int key;
    String chapter = "";
    // selectedVerses maps verse index to a selected flag; keyAt and valueAt walk it by position.
    if (VerseActivity.selectedVerses.size() != 0) {
      for (index = 0; index < VerseActivity.selectedVerses.size(); index++) {
        key = VerseActivity.selectedVerses.keyAt(index);
        chapter = VerseActivity.chapterLabel + "";
        if (VerseActivity.selectedVerses.valueAt(index)) {
          // The key indexes VerseActivity.verses, so it must be a valid position in that list.
          BookmarkDao.insertBookmark(VerseActivity.bookName, chapter, VerseActivity.verses.get(key).reference, VerseActivity.verses.get(key).text, VerseActivity.highlightColor);
          // Shows one toast for each saved verse.
          Toast.makeText(activity, activity.getResources().getString(R.string.verse_bookmark), Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(activity, activity.getResources().getString(R.string.new_selection), Toast.LENGTH_SHORT).show();
        }
        // Overwriting an existing key leaves the map size unchanged, so the index walk is
        // unaffected, and the verse counts as unselected next time.
        VerseActivity.selectedVerses.put(key, false);
      }
    }
  }
}
