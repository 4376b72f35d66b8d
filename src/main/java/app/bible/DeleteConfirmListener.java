/*
 * Dialog button handler that dismisses the dialog, then calls BookMarksActivity.backFromDialog
 * with the activity given at construction.
 */
package app.bible;

import android.content.DialogInterface;

import com.eltavia.quotesmaster.BookMarksActivity;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

  public final BookMarksActivity activity;

  public DeleteConfirmListener(BookMarksActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    BookMarksActivity.backFromDialog(activity);
  }
}
