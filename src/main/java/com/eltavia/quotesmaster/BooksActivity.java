/*
 * The main screen, listing one testament's books in a grid, split from SplashScreen.books at index
 * 39. A navigation drawer switches testaments, opens bookmarks or verse of the day, shares the app
 * and searches the store. The static books list, grid, adapter and newTestament flag carry the
 * current testament between instances. Drawer choices refill books in place and notify the
 * adapter, and a grid tap passes the tapped position within the current list to ChapterActivity. A
 * drawer switch turns the daily reminder on or off and saves its state as mode_type in the
 * "prefs890" preferences.
 */
package com.eltavia.quotesmaster;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import appdev.kjv.R;

import app.bible.Book;
import app.bible.BookAdapter;
import app.bible.DailyReminder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class BooksActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static List<Book> books;
    public static GridView booksGrid;
    public static BookAdapter booksAdapter;
    /**
     * Static, so the testament picked in the drawer is used again by the next onCreate; it starts
     * false, which shows the Old Testament.
     */
    public static boolean newTestament;
    public NavigationView navigationView;
    public Context context;
    /**
     * Holds mode_type, the saved state of the reminder switch; the reminder alarm itself checks
     * showalarm in the separate "alarmsubscribe" preferences.
     */
    public String prefsName = "prefs890";
    public int modeType;
    public AdView bannerAd;
    public c.c.b.b.a.h_2 interstitialAd;

    /**
     * Back does not leave at once. A dialog offers No, which only closes the dialog, and Exit,
     * which dismisses it and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = alertDialogBuilder.P;
        // The app name is read through the builder's context, which is this activity.
        params.mTitle = params.mContext.getText(R.string.app_name);
        String exitstring = getResources().getString(R.string.exit_application);
        alertDialogBuilder.P.mMessage = exitstring;
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener(){
            @Override
            public void onClick (DialogInterface arg0, int arg1) {

            }
        });
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.exit),new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        this.setTitle(null);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // A new list is made on each creation, so the static list left by an earlier instance is
        // dropped here.
        books = new ArrayList<>();
        if (!newTestament){
            // SplashScreen.books holds the Old Testament in its first 39 entries and the New
            // Testament after them. It needs at least 39 entries, or get throws.
            for (int i = 0; i < 39; i++) {
                books.add(SplashScreen.books.get(i));
            }
            this.setTitle(getResources().getString(R.string.old_testament));
        }else{
            for (int i = 39; i < SplashScreen.books.size(); i++) {
                books.add(SplashScreen.books.get(i));
            }
            this.setTitle(getResources().getString(R.string.new_testament));
        }
        this.context = this;
        booksGrid = (GridView)findViewById(R.id.books_viewer);
        booksAdapter = new BookAdapter(this,R.layout.books_item, books);
        booksGrid.setAdapter(booksAdapter);
        booksGrid.smoothScrollToPosition(0);

        booksGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // pos indexes the filtered books list, not SplashScreen.books. In New Testament
            // mode, pos 0 is books index 39.
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long id) {
                Intent intent = new Intent(BooksActivity.this, ChapterActivity.class);
                intent.putExtra("position",pos);
                startActivity(intent);
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Defaults to 1, so the reminder switch starts on when nothing has been saved yet.
        modeType = sharedPreferences.getInt("mode_type", 1);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, myToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // sync the drawer indicator with the current drawer state
        toggle.setPosition(toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? 1f : 0f);
        if (toggle.mDrawerIndicatorEnabled) {
            DrawerArrowDrawable arrowDrawable = toggle.mSlider;
            int descriptionRes = toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
            // The hidden-navigation-icon warning is logged at most once per toggle, because the
            // flag is set right after the first log.
            if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.mWarnedForDisplayHomeAsUp = true;
            }
            toggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, descriptionRes);
        }
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        MenuItem priority=(MenuItem)navigationView.getMenu().findItem(R.id.notification);
        SwitchCompat s = (SwitchCompat) priority.getActionView();
        // The listener is attached before setChecked below, so restoring the saved state fires it
        // whenever the value differs from the switch's current state. For example, with mode_type
        // 1 and an unchecked switch, setChecked(true) calls DailyReminder.schedule on this
        // creation.
        s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking cancels the daily alarm and checking schedules it; the choice is then
                // saved as 0 or 1 under mode_type.
                if(!isChecked) {
                    modeType = 0;
                    DailyReminder.cancel(context,AlarmReceiver.class);
                }else {
                    modeType = 1;
                    DailyReminder.schedule(context, AlarmReceiver.class);
                }
                int nm_type = modeType;
                SharedPreferences sharedPreferences = getSharedPreferences(prefsName,Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("mode_type", nm_type);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process already see the new value.
                editor.apply();
            }
        });
        if(modeType == 1){
            s.setChecked(true);
        }else s.setChecked(false);

        //ad initialization
        bannerAd = (AdView) findViewById(R.id.booksAdView);
        c.c.b.b.a.d_2 adRequest = new c.c.b.b.a.d_2.a_2()
                .a();
        bannerAd.a(adRequest);

        interstitialAd = new c.c.b.b.a.h_2(this);
        interstitialAd.a("YOUR_AD_UNIT_ID");
        c.c.b.b.a.d_2 adRequest2 = new c.c.b.b.a.d_2.a_2()
                .a();
        interstitialAd.a.a(adRequest2.a);
        interstitialAd.a(new c.c.b.b.a.b_2() {
            @Override
            public void d() {
                interstitialAd.a.b();
            }
        });
        // everdone marks that the first-launch setup has run. Until then, showalarm is set to true
        // and the reminder is scheduled once. Both flags are written in one apply, so the setup is
        // skipped on later launches.
        SharedPreferences preferences = getSharedPreferences("alarmsubscribe",Context.MODE_PRIVATE);
        boolean b=preferences.getBoolean("everdone",false);
        if(!b){
            SharedPreferences sharedPreferences3 = getSharedPreferences("alarmsubscribe",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences3.edit();
            editor.putBoolean("showalarm",true);
            editor.putBoolean("everdone",true);
            editor.apply();
            DailyReminder.schedule(this,AlarmReceiver.class);
        }
    }

    //side menu clicks
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch handles one drawer item. Whatever the item, the drawer is closed at the end
        // and true is returned, so the item shows as selected.
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.bookmarks_nav) {
            intent = new Intent(this,BookMarksActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing BookMarksActivity in
            // the task rather than stacking a second copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
       else if (id == R.id.new_testament) {
            // The list is cleared and refilled in place and the adapter notified, so the grid
            // redraws with the same adapter. Positions sent to ChapterActivity then count from
            // SplashScreen.books index 39.
            books.clear();
            for (int i = 39; i < SplashScreen.books.size(); i++) {
                books.add(SplashScreen.books.get(i));
            }
            this.setTitle(getResources().getString(R.string.new_testament));
            // Stored in the static flag so that a later onCreate rebuilds the same testament.
            newTestament = true;
            booksAdapter.notifyDataSetChanged();
        }
       else if (id == R.id.old_testament) {
            books.clear();
            // Same range as i < 39 in onCreate: books indexes 0 to 38.
            for (int i = 0; i <= 38; i++) {
                books.add(SplashScreen.books.get(i));
            }
            this.setTitle(getResources().getString(R.string.old_testament));
            newTestament = false;
            booksAdapter.notifyDataSetChanged();
        }
        else if (id == R.id.verse_of_day) {
            intent = new Intent(this,VerseOfDay.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else if (id == R.id.nav_share) {
            // The share text is promo_msg with the package name appended directly; no separator is
            // added here.
            String shareBody = getResources().getString(R.string.promo_msg) + this.getPackageName();
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.setType("text/plain");
            Intent share = Intent.createChooser(sharingIntent, getResources().getString(R.string.share));
            startActivity(share);

        }
        else if (id == R.id.nav_moreapps) {
            // The market: scheme needs an app that handles it. If none does, the
            // ActivityNotFoundException leads to the same search on the web store.
            Uri uri = Uri.parse("market://search?q="+getResources().getString(R.string.developername));
            Intent it = new Intent(Intent.ACTION_VIEW,uri);
            try {
                startActivity(it);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q="+getResources().getString(R.string.developername))));
            }
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer closes for every item, including the ones that start another activity.
        drawer.closeDrawer(Gravity.START);
        return true;
    }
}
