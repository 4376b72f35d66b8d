/*
 * Dialog button listener built from a VerseActivity; its onClick takes no action.
 */
package app.bible;

import android.content.DialogInterface;

import com.eltavia.quotesmaster.VerseActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
  public NoOpDialogListener(VerseActivity activity) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
