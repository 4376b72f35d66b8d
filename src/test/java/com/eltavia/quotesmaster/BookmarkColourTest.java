/*
 * Drives a bookmark end to end: select the first two verses of Genesis 1, open the colour dialog,
 * touch the picker near its right edge and confirm. It then checks the stored colour, the two
 * saved rows, the toast and the row colours, including after the chapter is left and reopened.
 */
package com.eltavia.quotesmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bible.BookmarkDao;
import appdev.kjv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkColourTest {
    /**
     * Runs the tasks posted to the main looper, so dialogs appear and clicks take effect before
     * the next check.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Reads the verse text colour of a visible row; ReadingTest uses it too.
     */
    static int verseColour(VerseActivity a, int row) {
        return ((TextView) a.recyclerView.getChildAt(row).findViewById(R.id.verse)).getCurrentTextColor();
    }

    @Test
    public void bookmarksTwoVersesInThePickedColour() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The verse screen is opened directly, with its book set through these static fields and
        // chapter position 0.
        ChapterActivity.bookIndex = 0;
        ChapterActivity.bookName = "Genesis";
        VerseActivity a = Robolectric.buildActivity(VerseActivity.class, new Intent().putExtra("position", 0)).setup().get();
        idle();
        a.recyclerView.getChildAt(0).performClick();
        a.recyclerView.getChildAt(1).performClick();
        a.findViewById(R.id.kk).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View picker = ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
        float x = picker.getWidth() - 2, y = picker.getHeight() / 2f;  // the outer ring's red dot
        // A zero width would put the touch off the picker, so layout must already have happened.
        assertTrue(x > 0);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        int c = VerseActivity.highlightColor;
        assertTrue(Color.red(c) > 0 && Color.green(c) == 0 && Color.blue(c) == 0);
        Cursor rows = BookmarkDao.database.rawQuery("SELECT V_NO, COLORS FROM BOOKMARKS_TABLE ORDER BY V_NO", null);
        assertEquals(2, rows.getCount());
        // Ordered by V_NO, the rows must be verses 1 and 2, the two rows clicked, each with the
        // picked colour.
        for (int v = 1; rows.moveToNext(); v++) {
            assertEquals(v, rows.getInt(0));
            assertEquals(c, rows.getInt(1));
        }
        assertEquals(a.getString(R.string.verse_bookmark), ShadowToast.getTextOfLatestToast());
        assertEquals(c, verseColour(a, 1));
        // reopening the chapter draws them from the database
        a.findViewById(R.id.nextChapter).performClick();
        // Going forward and back rebuilds the chapter, so the colours below come from the database
        // rather than from the selection.
        a.findViewById(R.id.previousChapter).performClick();
        idle();
        assertEquals(c, verseColour(a, 0));
        assertEquals(c, verseColour(a, 1));
        // The third verse was never bookmarked and keeps the default black.
        assertEquals(Color.BLACK, verseColour(a, 2));
    }
}
