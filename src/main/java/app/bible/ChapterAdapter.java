/*
 * Fills one list row per chapter with its number string beside a fixed "Chapter" label, inflating
 * only when no row is given to reuse. It expects an Activity context and a list of Strings, and
 * caches views in a ChapterViewHolder kept in the row tag.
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

public class ChapterAdapter extends ArrayAdapter {
  public Context context;
  public int layoutResId;
  public List<String> chapterNames;
    /**
     * Holds only the holder of the row bound last; each getView call replaces it.
     */
    public ChapterViewHolder holder;

  public ChapterAdapter(Context context, int layoutResId, List chapterNames) {
    super(context, layoutResId, chapterNames);
    this.context = context;
    this.layoutResId = layoutResId;
    this.chapterNames = chapterNames;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;

      if (row == null) {
      // Throws ClassCastException unless the context passed in is an Activity.
      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        row = inflater.inflate(layoutResId, parent, false);

      holder = new ChapterViewHolder();
      holder.numberView = row.findViewById(R.id.number);
      holder.nameView = row.findViewById(R.id.chaptername);
        // Reused rows recover their views from this tag instead of searching the layout again.
        row.setTag(holder);
    } else {
      holder = (ChapterViewHolder) row.getTag();
    }

    // Items are already strings, so an item "12" shows as "12" next to the "Chapter" label.
    String chapterNumber = chapterNames.get(position);
    holder.numberView.setText(chapterNumber);
    holder.nameView.setText("Chapter");

    return row;
  }

  public static class ChapterViewHolder {
    public TextView numberView;
    public TextView nameView;
  }
}
