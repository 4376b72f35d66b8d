/*
 * Shows one chapter's verses and lets the user move between chapters, select verses to share, and
 * pick a color through a bookmark dialog. onCreate reads the "position" extra into chapterIndex
 * and takes the book from the static ChapterActivity.bookIndex and bookName. It then calls
 * loadChapter, which copies that chapter's entries from SplashScreen.books into the static verses
 * list shown by VerseAdapter. Verse taps go through the adapter's listener to
 * toggleVerseSelection, which keeps selectedVerses and the visibility of the ll bar in step, and
 * shareVerses reads the same selection. Much of the state is static, so values such as fontSize
 * and chapterIndex outlive each instance.
 */
package com.eltavia.quotesmaster;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appdev.kjv.R;

import b.t.y;

import c.b.a.f_2;
import c.b.a.g_2;
import c.b.a.h_2;

import app.bible.BookmarkDao;
import app.bible.BookmarkSaveListener;
import app.bible.ColorPickerListener;
import app.bible.NoOpDialogListener;
import app.bible.VerseAdapter;
import app.bible.VerseAdapter.VerseSelectListener;
import app.bible.VerseEntry;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * Shows the verses of one chapter. Here chapterIndex is the chapter within the book, while
 * ChapterActivity.bookIndex is the book.
 */
public class VerseActivity extends AppCompatActivity {

    /**
     * Zero-based chapter within the book. It is set from the extra in onCreate and moved one step
     * at a time by nextChapter and previousChapter.
     */
    public static int chapterIndex;
    /**
     * One-based chapter number as text, used in titles and in shared text.
     */
    public static String chapterLabel;
    public static int selectionColor = Color.parseColor("#ce0555");
    public BookmarkDao dbHelper;
    public static String bookName;
    public VerseAdapter verseAdapter;
    /**
     * loadChapter clears and refills this same list in place, then notifies the adapter that was
     * built with it.
     */
    public static ArrayList<VerseEntry> verses =new ArrayList<>();
    /**
     * Keys are zero-based verse positions in the shown chapter. Deselecting deletes the key, so
     * every stored value is true and size() counts the selected verses.
     */
    public static SparseBooleanArray selectedVerses =new SparseBooleanArray();
    /**
     * Number of chapters in the current book, set in onCreate. nextChapter keeps chapterIndex
     * below it.
     */
    public static int chapterCount;
    public FloatingActionButton shareFab;
    public FloatingActionButton colorFab;
    public LinearLayout ll;
    public TextView chapterTitle;
    public RecyclerView recyclerView;
    public TextView selectedVerseView;
    /**
     * Static, so a zoom level set in one instance carries over to the next. Each zoom item moves
     * it by 2, so from 16, two zoom-ins give 20.
     */
    public static float fontSize=16f;
    public Bundle extras=null;
    public static int highlightColor = -16775424;
    /**
     * Set in onCreate and passed to showRateDialog by the rate menu item.
     */
    public static Context appContext;
    /**
     * t is a zero-based chapter index and must be below chapterCount. The selection is cleared first
     * because its keys refer to verse positions in the previous chapter. For example, t = 2 gives
     * the label "3".
     */
    public final void loadChapter(int t) {
        // Hiding ll here matches toggleVerseSelection, which shows ll only while the selection is
        // not empty.
        if (VerseActivity.selectedVerses.size() > 0) {
            VerseActivity.selectedVerses.clear();
            ll.setVisibility(View.GONE);
        }

        VerseActivity.verses.clear();

        // Copies the entries one by one and repeats the nested lookup on every pass. The book at
        // bookIndex and chapter t must exist, or get throws.
        for(int verseEntries = 0; verseEntries<SplashScreen.books.get(ChapterActivity.bookIndex).chapters.get(t).verses.size(); ++verseEntries) {
            VerseActivity.verses.add(SplashScreen.books.get(ChapterActivity.bookIndex).chapters.get(t).verses.get(verseEntries));
        }

        chapterLabel = "" + (t + 1);
        // The adapter is told only after the list is refilled, so it redraws the new chapter.
        verseAdapter.notifyDataSetChanged();
        chapterTitle.setText(bookName + ":" + chapterLabel);
        setTitle(bookName+": Ch. "+chapterLabel);
    }

    /**
     * Builds and shows a color-choosing dialog. The positive button is labelled with
     * R.string.bookmark and goes through a c.b.a.j.b_2 callback that wraps BookmarkSaveListener.
     * The negative button is labelled with R.string.no and uses NoOpDialogListener. Each of the
     * four blocks below runs only when the builder field it tests is true.
     */
    public final void openColorPicker(){
        c.b.a.j.c_2 colorPickerBuilder = new c.b.a.j.c_2( this );
        String title = getResources().getString(R.string.choose_color);
        colorPickerBuilder.a.P.mTitle = title;
        // default color
        colorPickerBuilder.n[0] = -16740675;
        c.b.a.k.c_2 renderer = y.a( c.b.a.c_2.c_3.FLOWER );
        colorPickerBuilder.c_4.setRenderer(renderer);
        int colorPickerSize = 12;
        colorPickerBuilder.c_4.setDensity(colorPickerSize);
       ColorPickerListener listener = new ColorPickerListener(this);
        colorPickerBuilder.c_4.a(listener);
        String text = getResources().getString(R.string.bookmark);
       BookmarkSaveListener bookmarkListener = new BookmarkSaveListener(this);
        c.b.a.j.b_2 buttonCallback = new c.b.a.j.b_2(colorPickerBuilder, bookmarkListener);
        AlertDialog.Builder colorPickerDialogBuilder = colorPickerBuilder.a;

        AlertController.AlertParams alertDialog = colorPickerDialogBuilder.P;
        // colorPickerDialogBuilder and noDialogBuilder are the same object, colorPickerBuilder.a.
        // Both buttons therefore land in one AlertParams and on the dialog shown at the end.
        alertDialog.mPositiveButtonText = text;
        alertDialog.mPositiveButtonListener = buttonCallback;
        String noDialog = getResources().getString(R.string.no);

        NoOpDialogListener noOpListener = new NoOpDialogListener(this);
        AlertDialog.Builder noDialogBuilder = colorPickerBuilder.a;
        AlertController.AlertParams noDialogParams = noDialogBuilder.P;
        noDialogParams.mNegativeButtonText = noDialog;
        noDialogParams.mNegativeButtonListener = noOpListener;

        Context context = noDialogBuilder.getContext();
        c.b.a.c_2 colorPicker = colorPickerBuilder.c_4;
        Integer[] initialColors = colorPickerBuilder.n;
        colorPicker.a(initialColors, colorPickerBuilder.b(initialColors).intValue());
        if (colorPickerBuilder.h) {
            LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(-1, c.b.a.j.c_2.a(context, f_2.default_slider_height));
            colorPickerBuilder.d = new c.b.a.l.c_2(context);
            colorPickerBuilder.d.setLayoutParams(sliderParams);
            colorPickerBuilder.b.addView(colorPickerBuilder.d);
            colorPickerBuilder.c_4.setLightnessSlider(colorPickerBuilder.d);
            colorPickerBuilder.d.setColor(colorPickerBuilder.a(colorPickerBuilder.n));
        }

        if (colorPickerBuilder.i) {
            LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(-1, c.b.a.j.c_2.a(context, f_2.default_slider_height));
            colorPickerBuilder.e = new c.b.a.l.b_2(context);
            colorPickerBuilder.e.setLayoutParams(alphaParams);
            colorPickerBuilder.b.addView(colorPickerBuilder.e);
            colorPickerBuilder.c_4.setAlphaSlider(colorPickerBuilder.e);
            colorPickerBuilder.e.setColor(colorPickerBuilder.a(colorPickerBuilder.n));
        }

        if (colorPickerBuilder.j) {
            LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(-2, -2);
            colorPickerBuilder.f = (EditText)View.inflate(context, h_2.picker_edit, null);
            colorPickerBuilder.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            colorPickerBuilder.f.setSingleLine();
            colorPickerBuilder.f.setVisibility(View.GONE);
            // hex text length: 9 with alpha, 7 without
            int maxLength = colorPickerBuilder.i ? 9 : 7;
            colorPickerBuilder.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            colorPickerBuilder.b.addView(colorPickerBuilder.f, editParams);
            int selectedColor = colorPickerBuilder.a(colorPickerBuilder.n);
            colorPickerBuilder.f.setText(y.a(selectedColor, colorPickerBuilder.i));

            colorPickerBuilder.c_4.setColorEdit(colorPickerBuilder.f);
        }

        if (colorPickerBuilder.k) {
            colorPickerBuilder.g = (LinearLayout)View.inflate(context, h_2.color_preview, null);
            colorPickerBuilder.g.setVisibility(View.GONE);
            colorPickerBuilder.b.addView(colorPickerBuilder.g);
            if (colorPickerBuilder.n.length != 0) {
               int k = 0;

                // Adds one preview per entry of colorPickerBuilder.n. It stops at the end of the
                // array, after colorPickerBuilder.l entries, or at the first null entry, whichever
                // comes first. For example, if n holds a color at index 0 and null at index 1, one
                // preview is added.
                while (k < colorPickerBuilder.n.length && k < colorPickerBuilder.l && colorPickerBuilder.n[k] != null) {
                   LinearLayout preview = (LinearLayout)View.inflate(context, h_2.color_selector, null);
                    ImageView colorView = (ImageView)preview.findViewById(g_2.image_preview);
                    colorView.setImageDrawable(new ColorDrawable(colorPickerBuilder.n[k]));
                    colorPickerBuilder.g.addView(preview);
                    k++;
                }
            } else {
               ImageView preview1 = (ImageView)View.inflate(context, h_2.color_selector, null);
                preview1.setImageDrawable(new ColorDrawable(-1));
            }

            colorPickerBuilder.g.setVisibility(View.VISIBLE);
            colorPickerBuilder.c_4.a(colorPickerBuilder.g, colorPickerBuilder.b(colorPickerBuilder.n));
        }
        // The dialog is built only after all the optional views are added, so they appear in it.
        colorPickerBuilder.a.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verses_activity);
        setTitle(null);
        appContext=this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Without extras, chapterIndex keeps its previous static value.
        extras = getIntent().getExtras();
        if (extras != null) {
            chapterIndex = extras.getInt("position");
        }
       chapterTitle = (TextView)findViewById(R.id.chapters);
        dbHelper = new BookmarkDao(this);
        // Opens the writable database and stores it in the static BookmarkDao.database.
        BookmarkDao.database=dbHelper.helper.getWritableDatabase();
        bookName = ChapterActivity.bookName;
        chapterLabel = (chapterIndex +1)+"";
        // The listener forwards each verse tap, with its adapter position and row view, to
        // toggleVerseSelection.
        verseAdapter=new VerseAdapter(this, verses, new VerseSelectListener() {
            @Override
            public void onVerseClick(VerseEntry verse, int position, View view) {
                toggleVerseSelection(position, view);
            }
        });
        // nextChapter reads this value, but loadChapter does not.
        chapterCount= SplashScreen.books.get(ChapterActivity.bookIndex).chapters.size();
        ll=(LinearLayout)findViewById(R.id.ll);
        // verseAdapter and ll are assigned above this call because loadChapter calls
        // notifyDataSetChanged on the adapter and may hide ll.
        loadChapter(chapterIndex);
        chapterTitle.setText(bookName+":"+chapterLabel);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerview);
        // vertical, not reversed
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(verseAdapter);
        MaterialButton nextButton=findViewById(R.id.nextChapter);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextChapter();
            }
        });
        MaterialButton previousButton=findViewById(R.id.previousChapter);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousChapter();
            }
        });
        shareFab = (FloatingActionButton)this.findViewById(R.id.fab);
        this.shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View realView) {
                shareVerses();
            }
        });
        colorFab = (FloatingActionButton)this.findViewById(R.id.kk);
        this.colorFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View realView) {
                openColorPicker();
            }
        });
        // The layout params are read and set back unchanged. The bar starts hidden until a verse
        // is selected.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.ll.getLayoutParams();
        this.ll.setLayoutParams(params);
        this.ll.setVisibility(View.GONE);
    }
    public final void nextChapter()
    {
        // The last valid index is chapterCount - 1. With 50 chapters, index 49 shows the toast
        // instead of advancing.
        if(chapterIndex<chapterCount-1) {
            chapterIndex++;
            loadChapter(chapterIndex);
            // Scrolls back to the top so the new chapter starts at its first verse.
            this.recyclerView.scrollToPosition(0);
        }
        else
        {
            Toast.makeText(this,getResources().getString(R.string.scroll_back),Toast.LENGTH_SHORT).show();
        }
    }
    public final void previousChapter()
    {
        // Index 0 has no previous chapter, so the toast is shown instead.
        if(chapterIndex>=1) {
            chapterIndex--;
            loadChapter(chapterIndex);
            this.recyclerView.scrollToPosition(0);
        }
        else
        {
            Toast.makeText(this,getResources().getString(R.string.scroll_forward),Toast.LENGTH_SHORT).show();
        }
    }


    public final void shareVerses() {
        if (selectedVerses.size() == 0) {
            Toast.makeText(this, getResources().getString(R.string.select_verses), Toast.LENGTH_SHORT).show();
        } else {
            String shareVerse="";
            // keyAt walks the keys in ascending order, so verses are shared in chapter order
            // whatever order they were tapped in. For example, selecting positions 4 then 0 in
            // chapter "3" of a book named John gives "John:3.1", its text, "John:3.5", and its
            // text, each on its own line.
            for (int i = 0; i < selectedVerses.size(); i++) {
                int key = selectedVerses.keyAt(i);

               shareVerse = shareVerse+ bookName+":"+chapterLabel + "." + (key + 1) + "\n";
                shareVerse = shareVerse + verses.get(key).text + "\n";
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareVerse);
            shareIntent.setType("text/plain");
            // The chooser lets the user pick the receiving app and is titled with R.string.share.
            startActivity(Intent.createChooser(shareIntent, this.getResources().getString(R.string.share)));

        }
    }

    public final void toggleVerseSelection(int position, View view) {
        // get returns false for a position that has never been selected.
        boolean selected = selectedVerses.get(position);
        TextView verseView=view.findViewById(R.id.verse);
        if (!selected) {
            // Remembers the row selected most recently. The color #ce0555 matches the initial
            // value of selectionColor.
            selectedVerseView=verseView;
            selectedVerses.append(position, true);
            selectedVerseView.setTextColor(Color.parseColor("#ce0555"));

        } else {
            selectedVerses.delete(position);
            // Deselected text goes back to black.
            verseView.setTextColor(Color.BLACK);
        }

        // Within this method, ll is visible exactly while at least one verse is selected.
        if (selectedVerses.size() > 0) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Which menu resource is inflated depends on the testament flag.
        if(!BooksActivity.newTestament){
            getMenuInflater().inflate(R.menu.verse_activity_menu_old, menu);}
        else
            getMenuInflater().inflate(R.menu.verse_activity_menu_new, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rateapp) {
            // Passes the static context set in onCreate.
            ChapterActivity.showRateDialog(appContext);
            return true;
        }
        else if (id == R.id.testament) {
            // Same testament switch as in ChapterActivity: flip BooksActivity.newTestament, then
            // return to BooksActivity with CLEAR_TOP.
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
            }
        }
        else if(id==R.id.bmark)
        {
            Intent bookmarkIntent=new Intent(this,BookMarksActivity.class);
            bookmarkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(bookmarkIntent);
        }
        else if(id==R.id.zoomin) {
            // Changes the static fontSize by 2 and rebinds every row through the adapter.
            fontSize += 2f;
            verseAdapter.notifyDataSetChanged();
        }
        else if(id==R.id.zoomout)
        {
            fontSize -= 2f;
            verseAdapter.notifyDataSetChanged();
        }


        // Every branch except the rate item reaches this superclass call.
        return super.onOptionsItemSelected(item);
    }

}
