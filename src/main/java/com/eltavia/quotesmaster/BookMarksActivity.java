/*
 * Shows the saved bookmarks in a RecyclerView, with swipe handling from BookmarkSwipeCallback.
 * onCreate opens the bookmarks database, stores it in the static BookmarkDao.database that other
 * code also queries, loads every bookmark into the static bookmarks list and wires the adapter. An
 * empty list brings up an alert whose Ok button is a DeleteConfirmListener. initSwipe attaches the
 * ItemTouchHelper to the list by setting its fields directly, and the static back helpers let
 * other classes close the screen.
 */
package com.eltavia.quotesmaster;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appdev.kjv.R;

import app.bible.Bookmark;
import app.bible.BookmarkAdapter;
import app.bible.BookmarkDao;
import app.bible.BookmarkSwipeCallback;
import app.bible.DeleteConfirmListener;

import b.s.a_2;

import java.util.ArrayList;

public class BookMarksActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public static ArrayList<Bookmark> bookmarks;
    public BookmarkAdapter adapter;
    public Paint paint = new Paint();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_marks);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setSupportActionBar(myToolbar);
        this.setTitle("Bookmarks");
        myToolbar.setNavigationContentDescription("Back Button");
        myToolbar.setNavigationIcon(R.drawable.backar);
        // The toolbar arrow goes through the same back handling as the system back button.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //load bookmarks
        BookmarkDao dao = new BookmarkDao(this);
        // The writable database goes into the static BookmarkDao.database, the same field
        // VerseAdapter.getBookmarkColor queries, so verse rows depend on this having run.
        BookmarkDao.database = dao.helper.getWritableDatabase();
        // Static so other classes can reach the loaded list; each onCreate replaces it with a
        // freshly loaded one.
        bookmarks = dao.getAllBookmarks();
        recyclerView = (RecyclerView)findViewById(R.id.bookmarks);

        // The click callback is empty, so tapping a bookmark row triggers no action from this
        // activity.
        BookmarkAdapter.BookmarkListener bookmarkListener = new BookmarkAdapter.BookmarkListener() {
            @Override
            public void onBookmarkClick(Bookmark bookmark, int position, View v) {

            }
        };
        adapter = new BookmarkAdapter(this, bookmarks, bookmarkListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        initSwipe();

        // With no bookmarks, a dialog is built around the inflated dialog_alert view. Setting
        // mView and clearing mViewLayoutResId and mViewSpacingSpecified matches what
        // AlertDialog.Builder.setView(View) sets.
        if(bookmarks.size() == 0){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BookMarksActivity.this);
            View mView = getLayoutInflater().inflate(R.layout.dialog_alert,null);
            // set the custom view on the dialog parameters
            AlertController.AlertParams params = alertDialogBuilder.P;
            params.mView = mView;
            params.mViewLayoutResId = 0;
            params.mViewSpacingSpecified = false;
            DeleteConfirmListener okListener = new DeleteConfirmListener(BookMarksActivity.this);
            params = alertDialogBuilder.P;
            params.mPositiveButtonText = "Ok";
            // The Ok button is handled by a DeleteConfirmListener built with this activity.
            params.mPositiveButtonListener = okListener;
            params.mTitle = "Notification!";
            alertDialogBuilder.show();
        }

    }

    /**
     * Does nothing when the helper already points at recyclerView. Otherwise it first detaches
     * from the old list, clearing its pending animations, velocity tracker and gesture detector.
     * It then registers with the new list as item decoration, item touch listener and child-attach
     * listener.
     */
    private void initSwipe(){
        // Passes 0 and the combined LEFT | RIGHT flags as the callback's direction arguments, so
        // both horizontal directions are given.
        BookmarkSwipeCallback simpleCallback = new BookmarkSwipeCallback(this, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        // attach the touch helper to the list, detaching it from any previous list first
        RecyclerView target = recyclerView;
        RecyclerView attached = itemTouchHelper.r;
        if (attached != target) {
            if (attached != null) {
                attached.removeItemDecoration((RecyclerView.ItemDecoration) itemTouchHelper);
                itemTouchHelper.r.removeOnItemTouchListener(itemTouchHelper.B);
                itemTouchHelper.r.removeOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) itemTouchHelper);
                for (int i = itemTouchHelper.p.size() - 1; i >= 0; i--) {
                    ItemTouchHelper.RecoverAnimation recoverAnimation = itemTouchHelper.p.get(0);
                    itemTouchHelper.m.clearView(recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.x = null;
                itemTouchHelper.y = -1;
                // The VelocityTracker is recycled and its field set to null, so the released
                // tracker is not used again.
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                ItemTouchHelper.ItemTouchHelperGestureListener gestureListener = itemTouchHelper.A;
                if (gestureListener != null) {
                    gestureListener.b_4 = false;
                    itemTouchHelper.A = null;
                }
                if (itemTouchHelper.z != null) {
                    itemTouchHelper.z = null;
                }
            }
            itemTouchHelper.r = target;
            if (target != null) {
                // Swipe escape velocities come from dimension resources and the touch slop from
                // ViewConfiguration, so these thresholds scale with screen density.
                Resources resources = target.getResources();
                itemTouchHelper.f = resources.getDimension(a_2.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(a_2.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.addItemDecoration((RecyclerView.ItemDecoration) itemTouchHelper);
                itemTouchHelper.r.addOnItemTouchListener(itemTouchHelper.B);
                itemTouchHelper.r.addOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) itemTouchHelper);
                // A fresh gesture listener and detector are made for the new list, taking the
                // place of the ones cleared during detach.
                itemTouchHelper.A = itemTouchHelper.new ItemTouchHelperGestureListener();
                itemTouchHelper.z = new GestureDetectorCompat(itemTouchHelper.r.getContext(), itemTouchHelper.A);
            }
        }
    }

    /**
     * Goes through onBackPressed, so any back handling of the activity applies, unlike the two
     * helpers below, which call finish directly.
     */
    public static void backFromListener(BookMarksActivity activity) {
        activity.onBackPressed();
    }

    public static void backFromMenu(BookMarksActivity activity) {
        activity.finish();
    }

    public static void backFromDialog(BookMarksActivity activity) {
        activity.finish();
    }
}
