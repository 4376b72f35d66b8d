/*
 * Lets the user delete a bookmark by swiping its row sideways. A left swipe draws a red background
 * with a delete icon under the row. Dragging is refused, so only the swipe directions given to the
 * constructor take effect. After each deletion the table is read again. Once it is empty, a static
 * BookMarksActivity method is called, and which one depends on the swipe direction.
 */
package app.bible;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import appdev.kjv.R;

import com.eltavia.quotesmaster.BookMarksActivity;

import java.util.List;

public class BookmarkSwipeCallback extends ItemTouchHelper.SimpleCallback
{

    public final BookMarksActivity activity;

    public BookmarkSwipeCallback(BookMarksActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false rejects every drag move.
        return false;
    }

    // Directions 4 and 8 are the two horizontal swipes
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (direction == ItemTouchHelper.LEFT) {
            // removeItem deletes from both the database and the adapter, so the query that follows
            // sees only the remaining rows.
            activity.adapter.removeItem(position);
            Toast.makeText(activity, "Item deleted", Toast.LENGTH_SHORT).show();
            List<Bookmark> remaining = BookmarkDao.getAllBookmarks();
            if (remaining.size() == 0) {
                // A left swipe that empties the table calls backFromListener.
                BookMarksActivity.backFromListener(activity);
            }
        } else if (direction == ItemTouchHelper.RIGHT) {
            activity.adapter.removeItem(position);
            Toast.makeText(activity, "Item deleted", Toast.LENGTH_SHORT).show();
            List<Bookmark> remaining = BookmarkDao.getAllBookmarks();
            if (remaining.size() == 0) {
                // A right swipe that empties the table calls backFromMenu instead.
                BookMarksActivity.backFromMenu(activity);
            }
        }
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            // The margin is a third of the row height. For a 90-pixel row the icon is 30 by 30,
            // centered vertically, and 30 pixels in from the right edge.
            float iconMargin = (float) (itemView.getBottom() - itemView.getTop()) / 3;
            // dX is negative while the row moves left; rightward swipes get no custom drawing.
            if (dX < 0) {
                activity.paint.setColor(Color.parseColor("#D32F2F"));
                // Spans from the row's shifted right edge to its original one, so the red area
                // grows as the swipe goes on.
                RectF background = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                canvas.drawRect(background, activity.paint);
                // The icon is decoded again on every draw call during the swipe.
                Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.delete);
                RectF iconRect = new RectF(itemView.getRight() - 2 * iconMargin, itemView.getTop() + iconMargin, itemView.getRight() - iconMargin, itemView.getBottom() - iconMargin);
                canvas.drawBitmap(icon, null, iconRect, activity.paint);
            }
        }
        // The superclass still moves the row by dX over the painted background.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isActive);
    }
}
