/*
 * Exercises the books screen's navigation drawer and the daily reminder. Helpers open the drawer
 * through the toolbar's navigation button, tap a menu row and report which screen or link the app
 * tried to start. The tests cover the testament switch, the screens and links each item starts,
 * the alarm set on first run and its notification, the reminder switch kept across restarts, the
 * boot and alarm receivers, and the ad views.
 */
package com.eltavia.quotesmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import appdev.kjv.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class DrawerReminderTest {
    /**
     * Each test gets a fresh instance, so these handles belong to that test's application.
     */
    Application app = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    NotificationManager notes = app.getSystemService(NotificationManager.class);
    BooksActivity books;

    void open() {
        // The static testament flag outlives a single activity; resetting it makes the grid start
        // on the Old Testament.
        BooksActivity.newTestament = false;
        Robolectric.buildActivity(SplashScreen.class).setup();
        startBooks();
    }

    void startBooks() {
        books = Robolectric.buildActivity(BooksActivity.class).setup().get();
    }

    // opens the drawer from the toolbar's icon, taps the item's row, and sees the drawer close
    void tap(int id) {
        DrawerLayout drawer = books.findViewById(R.id.drawer_layout);
        Toolbar bar = books.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The navigation button is found by its content description rather than by an id.
        bar.findViewsWithText(found, bar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        found.clear();
        CharSequence title = books.navigationView.getMenu().findItem(id).getTitle();
        books.navigationView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String started() {
        Intent next = shadowOf(books).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : String.valueOf(next.getData());
    }

    @Test
    public void drawerTestamentItemsRefillTheGrid() {
        open();
        tap(R.id.new_testament);
        assertEquals("New Testament", books.getTitle());
        // Both the grid and the static book list are refilled: 27 books starting with Matthew,
        // then 39 starting with Genesis.
        assertEquals(27, BooksActivity.booksGrid.getAdapter().getCount());
        assertEquals("Matthew", BooksActivity.books.get(0).name);
        tap(R.id.old_testament);
        assertEquals("Old Testament", books.getTitle());
        assertEquals(39, BooksActivity.booksGrid.getAdapter().getCount());
        assertEquals("Genesis", BooksActivity.books.get(0).name);
    }

    @Test
    public void drawerItemsStartTheirScreens() {
        open();
        tap(R.id.bookmarks_nav);
        assertEquals(BookMarksActivity.class.getName(), started());
        tap(R.id.verse_of_day);
        assertEquals(VerseOfDay.class.getName(), started());
        tap(R.id.nav_share);
        Intent chooser = shadowOf(books).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the promo string followed by the package name.
        assertEquals(books.getString(R.string.promo_msg) + "appdev.kjv", send.getStringExtra(Intent.EXTRA_TEXT));
        String dev = books.getString(R.string.developername);
        tap(R.id.nav_moreapps);
        assertEquals("market://search?q=" + dev, started());
        // no app takes market: links, only the browser the web address
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + dev));
        // A bare ResolveInfo is enough to make this exact intent resolvable.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        tap(R.id.nav_moreapps);
        assertEquals(web.getData().toString(), started());
    }

    @Test
    public void firstRunSchedulesTheDailyDevotion() {
        open();
        // First open stores showalarm=true in the alarmsubscribe preferences and schedules a daily
        // alarm.
        assertTrue(app.getSharedPreferences("alarmsubscribe", 0).getBoolean("showalarm", false));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // Firing sends the alarm's PendingIntent, and idling lets the receiver post notification
        // id 8758.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Today's devotion", shadowOf(shadowOf(notes).getNotification(8758)).getContentTitle());
    }

    // the drawer's switch as shown, whether the daily alarm is set, and the stored mode_type
    void seeReminder(boolean checked, int alarmsSet, int modeType) {
        assertEquals(checked, reminder().isChecked());
        assertEquals(alarmsSet, alarms.getScheduledAlarms().size());
        // The default of -1 shows when mode_type was never stored; 1 is stored with the reminder
        // on and 0 with it off.
        assertEquals(modeType, app.getSharedPreferences(books.prefsName, 0).getInt("mode_type", -1));
    }

    Switch reminder() {
        return (Switch) books.navigationView.getMenu().findItem(R.id.notification).getActionView();
    }

    @Test
    public void reminderSwitchChoiceSurvivesARestart() {
        open();
        seeReminder(true, 1, 1);
        reminder().performClick();
        seeReminder(false, 0, 0);
        // A new BooksActivity opened without the splash must read the stored choice back, not
        // reset it.
        startBooks();
        seeReminder(false, 0, 0);
        reminder().performClick();
        seeReminder(true, 1, 1);
        startBooks();
        seeReminder(true, 1, 1);
    }

    @Test
    public void alarmPostsNothingUnsubscribedAndBootReschedules() {
        // Nothing has opened the app here, so no subscription is stored and the alarm receiver
        // posts nothing.
        broadcast(new Intent(app, AlarmReceiver.class));
        assertEquals(0, shadowOf(notes).size());
        // The boot broadcast alone schedules the daily alarm again.
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().interval);
    }

    @Test
    public void readBibleNotificationOpensSplash() throws Exception {
        broadcast(new Intent(app, NotificationReceiver.class));
        Notification n = shadowOf(notes).getNotification(38596);
        assertEquals("Read Bible", shadowOf(n).getContentTitle());
        // Sending the notification's PendingIntent starts the splash screen, which is recorded on
        // the application.
        n.contentIntent.send();
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screensWithAdsStillShow() {
        open();
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(books.bannerAd.isShown());
        assertTrue(BooksActivity.booksGrid.getChildCount() > 0);
        ChapterActivity ch = Robolectric.buildActivity(ChapterActivity.class, new Intent().putExtra("position", 0)).setup().get();
        assertTrue(ch.adView.isShown());
        assertEquals("Genesis", ch.getTitle());
        assertTrue(((ViewGroup) ch.findViewById(R.id.grid_viewer)).getChildCount() > 0);
    }
}
