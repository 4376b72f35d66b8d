/*
 * Fills one list row per Book with its name and a chapter count, inflating a row only when none is
 * given to reuse. The row's TextViews are cached in a BookViewHolder stored in the row tag.
 */
package app.bible;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import appdev.kjv.R;

import java.util.List;

public class BookAdapter extends ArrayAdapter {
  /**
   * Holds only the holder of the row bound last; each getView call replaces it.
   */
  public BookViewHolder holder;
  public Context context;
  public int layoutResId;
  public List<Book> books;

  public BookAdapter(Context context, int layoutResId, List books) {
    super(context, layoutResId, books);
    this.context = context;
    this.layoutResId = layoutResId;
    this.books = books;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;

    if (row == null) {
      // The cast requires the adapter to be built with an Activity context; any other Context
      // throws ClassCastException here.
      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
      row = inflater.inflate(layoutResId, parent, false);

      holder = new BookViewHolder();
      holder.nameView = (TextView) row.findViewById(R.id.bookname);
      holder.chaptersView = row.findViewById(R.id.noofchapters);
      // The tag lets recycled rows skip findViewById on later calls.
      row.setTag(holder);
    } else {
      holder = (BookViewHolder) row.getTag();
    }

    Book book = books.get(position);
    holder.nameView.setText(book.name);
    // A book with 50 chapters shows "Chapters 50".
    holder.chaptersView.setText("Chapters " + book.chapters.size());

    return row;
  }

  public static class BookViewHolder {
    public TextView nameView;
    public TextView chaptersView;
  }
}
