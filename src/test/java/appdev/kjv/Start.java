/*
 * Runs the app outside a test: starts a VerseServer, points the app at it, sets up the splash
 * screen, follows the activity it starts into BooksActivity, and prints the title, the book count
 * and each book's name and chapter count.
 */
package appdev.kjv;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.eltavia.quotesmaster.BooksActivity;
import com.eltavia.quotesmaster.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import verseserver.VerseServer;

import static org.robolectric.Shadows.shadowOf;

/** The start: launches the app in Robolectric, its host here, and prints the screen it reaches. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Integer.getInteger reads a system property such as -Dkjv.server.port=8080 and gives 0
        // when it is absent.
        VerseServer server = VerseServer.start(Integer.getInteger("kjv.server.port", 0));
        server.pointAppHere();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Robolectric records the splash's startActivity instead of launching it, so its intent is
        // handed on by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class, next).setup().get();
        GridView grid = books.findViewById(R.id.books_viewer);
        System.out.println("== " + books.getTitle() + " (" + grid.getAdapter().getCount() + " books)");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position.
            View row = grid.getAdapter().getView(i, null, grid);
            System.out.println(((TextView) row.findViewById(R.id.bookname)).getText() + " - "
                    + ((TextView) row.findViewById(R.id.noofchapters)).getText());
        }
        server.stop();
    }
}
