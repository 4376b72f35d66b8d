/*
 * Shows the chapters of one book as a grid of numbers and opens VerseActivity for the tapped
 * chapter. onCreate turns the "position" extra into bookIndex, adding 39 when
 * BooksActivity.newTestament is set. It then reads the book's name and chapter count from
 * SplashScreen.books and fills chapterNumbers with labels from "1" up. The static bookIndex,
 * bookName and activityContext outlive the activity, so VerseActivity and the menu handlers read
 * whatever the last onCreate left. The options menu flips the testament flag and returns to
 * BooksActivity, opens bookmarks, or shows the rating dialog.
 */
package com.eltavia.quotesmaster;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import appdev.kjv.R;

import c.c.b.b.a.d_2;

import app.bible.ChapterAdapter;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chapter numbers of one book as a grid. bookIndex and bookName are static because
 * VerseActivity reads them to find and label the book.
 */
public class ChapterActivity extends AppCompatActivity {

    public static int bookIndex;
    /**
     * Set in onCreate, and handed to showRateDialog by the rate menu item.
     */
    public static Context activityContext;
    public static String bookName;
    /**
     * Holds one label per chapter, "1" up to the chapter count. It is rebuilt on each onCreate and
     * handed to ChapterAdapter.
     */
    public List<String> chapterNumbers=null;
    public AdView adView;

    /**
     * Static so that VerseActivity can show the same dialog. The negative button's listener is
     * empty, so tapping it only closes the dialog. The positive button opens the store page for
     * this app's own package id using the market scheme. If no app handles that intent, it uses
     * the web address instead.
     */
    public static void showRateDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
       String title = context.getResources().getString(R.string.rate_us);
        builder.P.mTitle = title;
        String message = context.getResources().getString(R.string.rate_this);
        builder.P.mMessage = message;
       String laterLabel = context.getResources().getString(R.string.no);
        builder.setNegativeButton(laterLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
       String rateLabel = context.getResources().getString(R.string.rate_us);
        builder.setPositiveButton(rateLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse(new StringBuilder("market://details?id=").append( context.getPackageName() ).toString());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri );
                try {
                    context.startActivity(goToMarket);
                }
                catch (ActivityNotFoundException e) {
                    // no store app installed, fall back to the browser
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append( context.getPackageName() ).toString())));
                }
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_chapter);
        activityContext=this;
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
       // Without extras, bookIndex keeps whatever static value it had before.
       Bundle extras=getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent. For example, position 3 in the
            // new-testament list gives bookIndex 42.
            int position=extras.getInt("position");
            bookIndex=position;
            // new testament books follow the 39 old testament books
            if(BooksActivity.newTestament)
                bookIndex+=39;
        }
        chapterNumbers =new ArrayList<>();
        // Only a NullPointerException is caught, as when SplashScreen.books stayed null.
        // bookName then keeps its previous value.
        try
        {
            bookName = SplashScreen.books.get(bookIndex).name;
        }
        catch ( NullPointerException e)
        {
        }
        setTitle(bookName);

        try
        {
            // The bound is read again on each pass. For a book with 3 chapters, k runs from 1 to 3
            // and the grid shows "1", "2", "3". If the lookup throws NullPointerException, the
            // list stays empty and the grid shows nothing.
            for(int k=1;k<= SplashScreen.books.get(bookIndex).chapters.size();k++)
            {
                chapterNumbers.add(""+k);
            }
        }
        catch (NullPointerException ns)
        {

        }
        GridView chapterGridView =(GridView) findViewById(R.id.grid_viewer);
        ChapterAdapter adapter = new ChapterAdapter(ChapterActivity.this, R.layout.chapter_item, chapterNumbers);
        chapterGridView.setAdapter(adapter);
        chapterGridView.smoothScrollToPosition(0);
        chapterGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is the zero-based chapter within this book. VerseActivity
                // pairs it with the static bookIndex to find the book.
                Intent startingIntent=new Intent(ChapterActivity.this,VerseActivity.class);
                startingIntent.putExtra("position",position);
                startActivity(startingIntent);
            }
        });
        adView = findViewById(R.id.chAdView);
        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Passes the static context set in onCreate rather than this.
        if (id == R.id.rateapp) {
                ChapterActivity.showRateDialog(activityContext);
            return true;
        }
        if (id == R.id.testament) {
            // Both branches flip BooksActivity.newTestament and then start BooksActivity with
            // FLAG_ACTIVITY_CLEAR_TOP. When a BooksActivity is already in the task, that flag
            // brings it to the front and finishes the activities above it.
            if(BooksActivity.newTestament)
            {
                BooksActivity.newTestament=false;
                Intent oldintent=new Intent(this,BooksActivity.class);
                oldintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(oldintent);
            }
            else
            {
                BooksActivity.newTestament=true;
                Intent newIntent=new Intent(this,BooksActivity.class);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                startActivity(newIntent);
            }}
        else if(id==R.id.bmark)
        {
            // The same CLEAR_TOP flag means an existing BookMarksActivity in the task is reused
            // and the screens above it close.
            Intent bookmarkIntent=new Intent(this,BookMarksActivity.class);
            bookmarkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(bookmarkIntent);
        }
        // The testament and bookmark items also reach this line, as does any other item, so the
        // superclass still sees them. Only the rate item returns true early.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.chapters_menu, menu);
        return true;
    }

}
