/*
 * Walks the reading path from launch: the Old Testament grid, Genesis's chapters, a chapter's
 * verses with previous and next, verse selection and sharing, zoom, the testament switch, the rate
 * dialog's store or web link, and the exit prompt. Every test starts by following the splash
 * screen's own intent into BooksActivity, and next() follows each screen's recorded start into the
 * following one, so a test fails if a screen starts anything else.
 */
package com.eltavia.quotesmaster;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.core.BibleParser;

import appdev.kjv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    BooksActivity books;

    @Before
    public void launch() {
        // Reset because the static flag carries over between tests and the testament menu test
        // flips it.
        BooksActivity.newTestament = false;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        books = Robolectric.buildActivity(BooksActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Robolectric records the start instead of performing it; the intent is checked and then
        // built into the next screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs the button's posted work before the test looks at the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String row(VerseActivity verses, int i) {
        RecyclerView list = verses.findViewById(R.id.recyclerview);
        return ((TextView) list.getChildAt(i).findViewById(R.id.verse)).getText().toString();
    }

    @Test
    public void launchListsOldTestament() {
        GridView grid = books.findViewById(R.id.books_viewer);
        assertEquals("Old Testament", books.getTitle());
        assertEquals(39, grid.getAdapter().getCount());
        // Index 38 is the last of the 39 books.
        assertEquals("Malachi", BooksActivity.books.get(38).name);
    }

    @Test(expected = IOException.class)
    public void malformedBibleIsIOException() throws IOException {
        // A closing chapter tag with no opening one is a parse error, which the parser rethrows as
        // IOException.
        new BibleParser().parse(new ByteArrayInputStream("<bible><book name=\"x\"></chapter></bible>".getBytes()));
    }

    VerseActivity openGenesis() {
        GridView grid = books.findViewById(R.id.books_viewer);
        // Position 0 with no view selects the first entry, Genesis, and the same call below picks
        // chapter 1.
        grid.performItemClick(null, 0, 0);
        ChapterActivity chapters = next(books, ChapterActivity.class);
        assertEquals("Genesis", chapters.getTitle());
        GridView numbers = chapters.findViewById(R.id.grid_viewer);
        // The bundled data, as the app reads it, gives Genesis three chapters, which the previous
        // and next test relies on.
        assertEquals(3, numbers.getAdapter().getCount());
        numbers.performItemClick(null, 0, 0);
        return next(chapters, VerseActivity.class);
    }

    @Test
    public void chaptersAndVersesWithNextAndPrevious() {
        VerseActivity verses = openGenesis();
        assertTrue(row(verses, 0).startsWith("1. In the beginning God created"));
        verses.findViewById(R.id.previousChapter).performClick();
        // Previous on chapter 1 stays put and only shows a toast.
        assertEquals(verses.getString(R.string.scroll_forward), ShadowToast.getTextOfLatestToast());
        verses.findViewById(R.id.nextChapter).performClick();
        verses.findViewById(R.id.nextChapter).performClick();
        // Two nexts from chapter 1 reach the last chapter, 3; one more shows the scroll-back
        // toast.
        assertEquals("Genesis: Ch. 3", verses.getTitle());
        verses.findViewById(R.id.nextChapter).performClick();
        assertEquals(verses.getString(R.string.scroll_back), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectShareAndZoom() {
        VerseActivity verses = openGenesis();
        RecyclerView list = verses.findViewById(R.id.recyclerview);
        // Sharing with nothing selected only asks for a selection.
        verses.findViewById(R.id.fab).performClick();
        assertEquals(verses.getString(R.string.select_verses), ShadowToast.getTextOfLatestToast());
        // Selects verse 3, then verse 1, then clicks verse 2 twice, which selects and then
        // deselects it.
        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        assertEquals(android.view.View.VISIBLE, verses.findViewById(R.id.ll).getVisibility());
        verses.findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(verses).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text lists verses by number, not by click order: verse 1 leads although verse 3 was
        // picked first, and the deselected verse 2 is absent.
        assertTrue(text, text.startsWith("Genesis:1.1\nIn the beginning"));
        assertTrue(text, text.contains("\nGenesis:1.3\n"));
        assertFalse(text, text.contains("Genesis:1.2"));

        float size = VerseActivity.fontSize;
        shadowOf(verses).clickMenuItem(R.id.zoomin);
        // Each zoom step changes the static font size by 2, so two zoom-outs from size+2 give
        // size-2.
        assertEquals(size + 2, VerseActivity.fontSize, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the zoom redraws the rows, and a selected verse keeps its highlight
        assertEquals(VerseActivity.selectionColor, BookmarkColourTest.verseColour(verses, 0));
        // Verse 2 was deselected, so it is drawn in plain black.
        assertEquals(android.graphics.Color.BLACK, BookmarkColourTest.verseColour(verses, 1));
        shadowOf(verses).clickMenuItem(R.id.zoomout);
        shadowOf(verses).clickMenuItem(R.id.zoomout);
        assertEquals(size - 2, VerseActivity.fontSize, 0);
    }

    @Test
    public void testamentMenuFlipsAndReturns() {
        VerseActivity verses = openGenesis();
        shadowOf(verses).clickMenuItem(R.id.testament);
        // The testament item starts a new books screen for the other testament: 27 books starting
        // with Matthew.
        BooksActivity again = next(verses, BooksActivity.class);
        assertEquals("New Testament", again.getTitle());
        assertEquals("Matthew", BooksActivity.books.get(0).name);
        assertEquals(27, BooksActivity.books.size());
    }

    @Test
    public void rateDialogOpensStoreOrWeb() {
        VerseActivity verses = openGenesis();
        shadowOf(verses).clickMenuItem(R.id.rateapp);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(verses.getString(R.string.rate_this), shadowOf(dialog).getMessage());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The store link is started on the application, so it is read from the application's
        // shadow.
        Intent market = shadowOf(verses.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=appdev.kjv", market.getDataString());
        // With activity checks on, the market link no longer resolves and only the browser's web
        // address does, so the dialog falls back to it.
        shadowOf(verses.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(verses.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=appdev.kjv")), browser);
        shadowOf(verses).clickMenuItem(R.id.rateapp);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(verses.getApplication()).getNextStartedActivity().getDataString().startsWith("http://play.google.com/store/apps/details?id=appdev.kjv"));
    }

    @Test
    public void backAsksBeforeExit() {
        // Back asks first: cancel keeps the screen and confirm finishes it.
        books.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(books.isFinishing());
        books.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(books.isFinishing());
    }
}
