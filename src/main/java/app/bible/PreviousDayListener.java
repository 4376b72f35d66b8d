/*
 * On click, moves the VerseOfDay date back one day and loads that day's verse, passing the date in
 * MMddyyyy form.
 */
package app.bible;

import android.view.View;

import com.eltavia.quotesmaster.VerseOfDay;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreviousDayListener implements View.OnClickListener {
  public final VerseOfDay day;

  public PreviousDayListener(VerseOfDay day) {
    this.day = day;
  }

  @Override
  public void onClick(View view) {
    // 86400 seconds times 1000 is 86,400,000 ms in a day; this fits in an int before it is widened
    // for the long subtraction.
    long previousTime = day.currentDate.getTime() - (86400 * 1000);
    day.currentDate = new Date(previousTime);
    String dateText = new SimpleDateFormat("MMddyyyy").format(day.currentDate);
    day.loadVerse(dateText);
  }
}
