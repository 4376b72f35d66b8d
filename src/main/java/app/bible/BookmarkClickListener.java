/*
 * Passes a row click to the BookmarkListener with the bound bookmark, the clicked view and the
 * holder's adapter position as it stands at the moment of the click.
 */
package app.bible;

import android.view.View;

import com.eltavia.quotesmaster.BookMarksActivity;

public class BookmarkClickListener implements View.OnClickListener {

  public final BookmarkAdapter.BookmarkViewHolder holder;
  public final BookmarkAdapter.BookmarkListener listener;
  public final Bookmark bookmark;

  public BookmarkClickListener(BookmarkAdapter.BookmarkViewHolder holder, BookmarkAdapter.BookmarkListener listener, Bookmark bookmark) {
    this.holder = holder;
    this.listener = listener;
    this.bookmark=bookmark;
  }

  @Override
  public void onClick(View view) {
    // Read at click time, so removals since binding are counted; this can be
    // RecyclerView.NO_POSITION during layout changes.
    int position=holder.getAdapterPosition();
    listener.onBookmarkClick(bookmark, position, view);
  }
}
