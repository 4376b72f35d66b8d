/*
 * On click, sets the VerseOfDay date to the current time, stores it as MMddyyyy text and loads the
 * verse for that date.
 */
package app.bible;

import android.view.View;

import com.eltavia.quotesmaster.VerseOfDay;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NextDayListener implements View.OnClickListener {
  public final VerseOfDay day;

  public NextDayListener(VerseOfDay day) {
    this.day = day;
  }

  @Override
  public void onClick(View view) {
    day.currentDate=new Date();
    // Two-digit month and day followed by the four-digit year, with no separators.
    SimpleDateFormat format = new SimpleDateFormat("MMddyyyy");
    day.dateText = format.format(day.currentDate);
    day.loadVerse(day.dateText);

  }
}
