/*
 * Runs the verse-of-the-day screen against a local VerseServer that is started before each test
 * and stopped after it. The tests check that today's page shows and is cached, and that previous
 * and today step the day. They also check that a failed connection check shows a dialog whose
 * buttons go back, open settings or retry. Finally, the toolbar menu must share the text, copy it
 * and share the image through a content URI whose read permission is revoked once the share
 * returns.
 */
package com.eltavia.quotesmaster;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

import appdev.kjv.R;
import verseserver.VerseServer;

@RunWith(RobolectricTestRunner.class)
public class VerseOfDayTest {
    /**
     * Day keys are month, day and four-digit year with no separators, in the same form the screen
     * shows and stores.
     */
    final SimpleDateFormat key = new SimpleDateFormat("MMddyyyy");
    /**
     * Yesterday is now minus 86,400,000 ms, one day, formatted the same way.
     */
    final String today = key.format(new Date()), yesterday = key.format(new Date(System.currentTimeMillis() - 86400000L));
    VerseServer server;

    @Before
    public void start() throws Exception {
        (server = VerseServer.start(0)).pointAppHere();
    }

    @After
    public void stop() {
        server.stop();
    }

    static VerseOfDay open() {
        return Robolectric.buildActivity(VerseOfDay.class).setup().get();
    }

    static String text(TextView view) { return view.getText().toString(); }

    // Page and image load on background threads that post to the main looper: run it until the day shows.
    static void showsDay(VerseOfDay vod, String day) throws InterruptedException {
        // At most 200 rounds of idling plus 50 ms sleeps, about 10 s, give the background loads
        // real time to finish before the asserts.
        for (int i = 0; i < 200 && !(text(vod.dayView).equals(day) && vod.verseImage.getDrawable() != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(day, text(vod.dayView));
        assertNotNull(vod.verseImage.getDrawable());
    }

    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsCachesAndStepsDays() throws Exception {
        VerseOfDay vod = open();
        showsDay(vod, today);
        String verse = text(vod.verseView);
        assertFalse(verse.isEmpty() || text(vod.commentaryView).isEmpty());
        // The served thoughts and prayer both contain the verse text.
        assertTrue(text(vod.thoughtsView).contains(verse) && text(vod.prayerView).contains(verse));
        assertEquals("Image credits to Verse Server", text(vod.imageCreditView));
        // No content credit is supplied, so the label ends with the empty contentBy.
        assertEquals("Textual content by ", text(vod.contentCreditView));

        vod.previousButton.performClick();
        showsDay(vod, yesterday);
        assertNotEquals(verse, text(vod.verseView));
        vod.todayButton.performClick();
        showsDay(vod, today);
        assertEquals(verse, text(vod.verseView));
        // Returning to today stores that day under the key day in the VODSP preferences.
        assertEquals(today, vod.getSharedPreferences("VODSP", 0).getString("day", null));

        // With the server gone, a second screen must fill everything from the cache at once, with
        // no offline dialog.
        server.stop();
        VerseOfDay again = open();
        assertEquals(verse, text(again.verseView));
        assertTrue(text(again.dayView).equals(today) && again.verseImage.getDrawable() != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineDialogGoesBackOpensSettingsAndRetries() throws Exception {
        // Binding and then closing a loopback socket leaves a port nothing listens on, so the
        // connection check pointed at kjv.check.port fails.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("kjv.check.port", "" + closed.getLocalPort());
        }
        VerseOfDay vod = open();
        var screen = shadowOf(vod);
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connection Fail", shadowOf(offline).getTitle().toString());
        // The negative button leaves for the books screen.
        click(offline, BUTTON_NEGATIVE);
        assertEquals(BooksActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

        vod.previousButton.performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Each failed check builds a new dialog.
        assertNotSame(offline, again);
        click(again, BUTTON_POSITIVE);
        Intent settings = screen.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        // A cancelled return from settings checks again and, still offline, shows another dialog.
        screen.receiveResult(settings, Activity.RESULT_CANCELED, null);
        AlertDialog stillOffline = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(again, stillOffline);

        server.pointAppHere();
        // Once the app points at the live server, the neutral button retries and loads the day
        // that previous stepped to, yesterday.
        click(stillOffline, BUTTON_NEUTRAL);
        showsDay(vod, yesterday);
    }

    /** Records the read permissions that the app takes back. */
    @Implements(className = "android.app.ContextImpl")
    public static class RevokeRecorder extends ShadowContextImpl {
        /**
         * Static so the recorded URIs outlive the shadow instances; nothing clears the list.
         */
        static final List<Uri> revoked = new ArrayList<>();

        @Implementation
        protected void revokeUriPermission(Uri uri, int modeFlags) { revoked.add(uri); }
    }

    @Test
    @Config(shadows = RevokeRecorder.class)
    public void menuSharesTextCopiesAndSharesImage() throws Exception {
        VerseOfDay vod = open();
        showsDay(vod, today);
        var screen = shadowOf(vod);
        Toolbar bar = vod.findViewById(R.id.vod_toolbar);

        bar.getMenu().performIdentifierAction(R.id.share_vod, 0);
        var share = screen.getNextStartedActivityForResult();
        String text = share.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Verse of the Day") && text.contains(text(vod.verseView)) && text.contains(text(vod.prayerView)));
        // The share's result brings up a confirmation dialog.
        screen.receiveResult(share.intent, Activity.RESULT_OK, null);
        assertEquals("Content has been shared", message());

        bar.getMenu().performIdentifierAction(R.id.copy_vod, 0);
        assertEquals(text, vod.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", message());

        bar.getMenu().performIdentifierAction(R.id.share_img, 0);
        assertEquals("Share image", message());
        // Advances the looper two seconds so the image is saved and its share started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        var image = screen.getNextStartedActivityForResult();
        Uri uri = image.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://appdev.kjv.provider/pictures/ShareImage.jpg", uri.toString());
        // Read permission stays granted while the chooser is open and is revoked only once its
        // result returns.
        assertFalse(RevokeRecorder.revoked.contains(uri));
        File saved = new File(vod.getExternalFilesDir(null), "pictures/ShareImage.jpg");
        assertTrue(saved.length() > 0);
        Cursor served = vod.getContentResolver().query(uri, null, null, null, null);
        // The provider's SIZE column must match the saved file's length.
        assertTrue(served.moveToFirst() && served.getLong(served.getColumnIndex(OpenableColumns.SIZE)) == saved.length());
        screen.receiveResult(image.intent, Activity.RESULT_OK, null);
        assertTrue(RevokeRecorder.revoked.contains(uri));

        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Request code 764 with a denial toasts and starts nothing; a grant toasts and opens the
        // image chooser.
        vod.onRequestPermissionsResult(764, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Storage Permission Denied. Will not share image", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getNextStartedActivityForResult());
        vod.onRequestPermissionsResult(764, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted. Can share now", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, screen.getNextStartedActivityForResult().intent.getAction());
    }
}
