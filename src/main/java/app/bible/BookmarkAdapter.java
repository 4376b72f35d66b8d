/*
 * Shows bookmarks in a RecyclerView, one row each, with a book, chapter and verse header above the
 * verse text in the bookmark's color. Row clicks go through BookmarkClickListener to the
 * BookmarkListener passed in. removeItem deletes an entry from the database table and from the
 * list together.
 */
package app.bible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appdev.kjv.R;

import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter {

  public Context context;
  public ArrayList<Bookmark> bookmarks;
  public final BookmarkListener listener;

  public BookmarkAdapter(Context context, ArrayList<Bookmark> bookmarks,
                         BookmarkListener listener) {
    this.bookmarks=bookmarks;
    this.context=context;
    this.listener=listener;
  }

  public class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;
    public TextView contentText;

    public BookmarkViewHolder(View itemView) {
      super(itemView);
      headerText =itemView.findViewById(R.id.bookmark_header);
      contentText = itemView.findViewById(R.id.bookmark_content);

    }
  }

  public void removeItem(int position){
    Bookmark bookmark=bookmarks.get(position);
    int id=bookmark.id;
    // Deletes by ID through BookmarkDao's static database, which must be open, before the
    // in-memory entry is dropped, so the table and the list stay in step.
    BookmarkDao.database.delete("BOOKMARKS_TABLE","ID = "+id,null);
    bookmarks.remove(position);
    // Removes the row at position from the display.
    notifyItemRangeRemoved(position,1);
    // Rebinds from the removed position to the end, since each of those rows moved up one place.
    notifyItemRangeChanged(position,bookmarks.size());
  }



  public interface BookmarkListener {
    void onBookmarkClick(Bookmark bookmark, int position, View v);

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.bookmark_item, parent, false);
    BookmarkViewHolder holder = new BookmarkViewHolder(view);
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    final BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
    final Bookmark bookmark = bookmarks.get(position);
    // Each bind makes a new listener holding this holder and bookmark; the holder supplies the
    // current position when the click happens.
    holder.itemView.setOnClickListener(new BookmarkClickListener(holder,listener,bookmark));
    Bookmark item = bookmarks.get(position);
    // Book "John", chapter "3" and verse number "16" give the header "John:3-16".
    String header = item.bookName+":"+item.chapters+"-"+item.verseNumber;
    holder.headerText.setText(header);
    holder.contentText.setText(item.verses);
    // The stored int is applied directly as a packed color value.
    holder.contentText.setTextColor(item.color);
  }

  @Override
  public int getItemCount() {
    return bookmarks.size();
  }
}
