/*
 * Binds verse entries to RecyclerView rows. Each row shows the reference in red, then the verse
 * text, sized by VerseActivity.fontSize. A row's color comes from the verse selection first, then
 * from a bookmark lookup in the shared BookmarkDao.database, and otherwise falls back to black.
 * Clicks go through a VerseClickListener, which forwards the verse and the holder's current
 * position to the VerseSelectListener given at construction.
 */
package app.bible;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appdev.kjv.R;

import com.eltavia.quotesmaster.VerseActivity;

import java.util.ArrayList;

public class VerseAdapter extends RecyclerView.Adapter {

    /**
     * Static and overwritten by every onCreateViewHolder call, so it refers to the most recently
     * created holder, not to any particular row.
     */
    public static VerseHolder holder;
    public final VerseSelectListener listener;
    public Context context;
    public ArrayList<VerseEntry> verses;

    public interface VerseSelectListener {
        void onVerseClick(VerseEntry verse, int position, View view);
    }

    public VerseAdapter(Context context, ArrayList<VerseEntry> verses, VerseSelectListener listener) {
        new SparseBooleanArray();
        this.verses = verses;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item, parent, false);
        holder = new VerseHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return this.verses.size();
    }

    public class VerseHolder extends RecyclerView.ViewHolder {

        public TextView verseText;

        public VerseHolder(View itemView) {
            super(itemView);
            verseText = (TextView)itemView.findViewById(R.id.verse);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VerseHolder holder = (VerseHolder) viewHolder;
        //set on-click listener to handle click events
        VerseEntry verse = verses.get(position);
        holder.itemView.setOnClickListener(new VerseClickListener(holder, listener, verse));
        VerseEntry entry = this.verses.get(position);
        // For reference "3" the row reads as a red "3", a period and a space, then the verse text.
        // The text is parsed as HTML too, so any markup inside it is rendered.
        String html = "<font color='#ba0c29'>" + entry.reference + "</font>. " + entry.text;
        // The two-argument fromHtml with flags 0 runs only above API 24; API 24 itself and lower
        // versions take the single-argument form.
        Spanned text = Build.VERSION.SDK_INT > 24 ? Html.fromHtml(html, 0) : Html.fromHtml(html);
        holder.verseText.setText(text);
        holder.verseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, VerseActivity.fontSize);
        // A selected verse gets the selection color and returns before the bookmark query, so
        // selection overrides any bookmark color.
        if(VerseActivity.selectedVerses.size() > 0){
            //highlight only those verses that selected and the rest should be as it where
            if(VerseActivity.selectedVerses.indexOfKey(position) >= 0){
                holder.verseText.setTextColor(VerseActivity.selectionColor);
                return;
            }
        }

        // The bookmark color is queried again on every bind. A result of 0 means no matching row,
        // so a stored color of 0 also ends up black.
        int color = getBookmarkColor(entry.reference);
        if(color != 0){
            holder.verseText.setTextColor(color);
        }else{
            holder.verseText.setTextColor(Color.BLACK);
        }
    }

    /**
     * Matches the current VerseActivity.bookName and chapterLabel, plus the reference compared
     * against V_NO cast to text, and reads COLORS from the first row only. BookmarkDao.database
     * must already be open, as BookMarksActivity.onCreate leaves it.
     */
    private int getBookmarkColor(String reference){
        Cursor cursor = BookmarkDao.database.query("BOOKMARKS_TABLE", BookmarkDao.columns, "BOOKS = ? AND CHAPTERS = ? AND CAST(V_NO AS TEXT) = ?", new String[]{VerseActivity.bookName, VerseActivity.chapterLabel, reference}, null, null, null);
        cursor.moveToFirst();
        int color=0;
        if(cursor.getCount() > 0){
            color = cursor.getInt(cursor.getColumnIndex("COLORS"));
        }
        cursor.close();
        return color;
    }

}
