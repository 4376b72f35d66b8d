/*
 * Seeds the bookmarks table, opens the bookmarks screen and checks its rows, swipe deletion in
 * either direction, the spring-back after a short drag, and the notice shown when nothing is
 * bookmarked. Each swipe removes both the row and its database record, and removing the last one
 * finishes the screen.
 */
package com.eltavia.quotesmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.bible.BookmarkDao;
import appdev.kjv.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * Writes count rows through the static BookmarkDao.database handle before the screen exists,
     * so its first query sees them.
     */
    static BookMarksActivity open(int count) {
        BookmarkDao.database = new BookmarkDao(RuntimeEnvironment.getApplication()).helper.getWritableDatabase();
        // Each row is Genesis chapter "1", verse number i as a string, text "Verse i" and blue;
        // for example, i=2 gives "Verse 2".
        for (int i = 1; i <= count; i++) BookmarkDao.insertBookmark("Genesis", "1", "" + i, "Verse " + i, Color.BLUE);
        BookmarkDao.database.close(); // the screen opens its own
        return Robolectric.buildActivity(BookMarksActivity.class).setup().get();
    }

    // A sideways drag of dx pixels across the first row (drawn mid-drag), then the row's animation.
    static void drag(RecyclerView list, float dx) {
        // Touches the list's horizontal middle at half a row's height, which lies inside the first
        // row.
        float x = list.getWidth() / 2f, y = list.getChildAt(0).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten steps 100 ms apart each add a tenth of dx: for dx=-700 the finger is at -70,
            // then -140, and so on to -700 at 1000 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        // Drawing into an off-screen bitmap runs the list's draw-time work, where the dragged
        // row's translation is applied.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(dx, list.getChildAt(0).getTranslationX(), 0.01); // the row follows the finger
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Advances the clock one second so the swipe-away or settle animation finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsBookmarksAndSwipesThemAway() {
        BookMarksActivity a = open(3);
        RecyclerView list = a.recyclerView;
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Genesis:1-1", ((TextView) row.findViewById(R.id.bookmark_header)).getText().toString());
        TextView text = row.findViewById(R.id.bookmark_content);
        assertEquals("Verse 1", text.getText().toString());
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        row.performClick(); // a tap reaches the screen's (empty) bookmark handler

        // Seventy percent of the width, leftwards; on a 1000-pixel list that is -700.
        drag(list, -list.getWidth() * 0.7f);
        assertEquals(2, list.getChildCount());
        // The swipe deletes the record as well as the row, and the next bookmark moves up.
        assertEquals(2, BookmarkDao.getAllBookmarks().size());
        assertEquals("Verse 2", ((TextView) list.getChildAt(0).findViewById(R.id.bookmark_content)).getText().toString());
        drag(list, list.getWidth() * 0.7f);
        assertEquals(1, list.getChildCount());
        assertEquals("Verse 3", BookmarkDao.getAllBookmarks().get(0).verses);
        // With one bookmark left, the screen stays open.
        assertFalse(a.isFinishing());
        drag(list, -list.getWidth() * 0.7f);
        assertEquals(0, BookmarkDao.getAllBookmarks().size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void lastRightSwipeLeavesTooAndShortDragSpringsBack() {
        BookMarksActivity a = open(1);
        RecyclerView list = a.recyclerView;
        // Forty pixels is too short to count as a swipe: the record stays and the row returns to
        // 0.
        drag(list, 40);
        assertEquals(1, BookmarkDao.getAllBookmarks().size());
        assertEquals(0f, list.getChildAt(0).getTranslationX(), 0);
        drag(list, list.getWidth() * 0.7f);
        assertEquals(0, BookmarkDao.getAllBookmarks().size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noBookmarksShowsNoticeWhoseOkLeaves() {
        BookMarksActivity a = open(0);
        // With an empty table, the screen shows a dialog instead of a list.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notification!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
