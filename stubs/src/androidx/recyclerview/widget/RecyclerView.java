// Stand-in for androidx RecyclerView: a ListView showing an adapter's holders, with item decorations and touch listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ListView {

    /** The row view and the adapter position it is bound to. */
    public static abstract class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * This is the position last bound, so after a data change it can be stale until the row is
         * rebound; androidx returns -1 while an update is pending.
         */
        public int getAdapterPosition() {
            return position;
        }
    }

    /** Creates and binds the rows; every change makes the list rebind its rows. */
    public static abstract class Adapter {
        public final DataSetObservable mObservable = new DataSetObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /**
         * Every range change rebinds the whole list with no animation here; androidx updates and
         * animates only the items in the range.
         */
        public void notifyItemRangeChanged(int position, int count) {
            mObservable.notifyChanged();
        }

        public void notifyItemRangeRemoved(int position, int count) {
            mObservable.notifyChanged();
        }
    }

    /** Draws under the rows. */
    public static abstract class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    /** OnItemTouchListener: may take over a gesture from the rows. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e);

        void onTouchEvent(RecyclerView parent, MotionEvent e);
    }

    public LinearLayoutManager layout;
    public final List<ItemDecoration> decorations = new ArrayList<>();
    public final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    public final List<OnChildAttachStateChangeListener> attachListeners = new ArrayList<>();
    public OnItemTouchListener active;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        // The manager is only stored; the ListView lays the rows out itself, so orientation and
        // reverse have no effect.
        this.layout = layout;
    }

    public void setAdapter(final Adapter adapter) {
        setAdapter(new BaseAdapter() {
            public int getCount() {
                return adapter.getItemCount();
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View row, ViewGroup parent) {
                // The view type passed is always 0 here; androidx asks the adapter for each
                // position's view type and keeps separate holders per type.
                ViewHolder holder = row == null ? adapter.onCreateViewHolder(parent, 0) : (ViewHolder) row.getTag();
                holder.itemView.setTag(holder);
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }

            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.mObservable.registerObserver(observer);
            }

            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.mObservable.unregisterObserver(observer);
            }
        });
    }

    public void scrollToPosition(int position) {
        setSelection(position);
    }

    /** The holder of the row under (x, y), or null. */
    public ViewHolder holderAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        return position < 0 ? null : (ViewHolder) getChildAt(position - getFirstVisiblePosition()).getTag();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.remove(listener);
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.add(listener);
    }

    public void removeOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.remove(listener);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(attachListeners)) listener.onChildViewAttachedToWindow(child);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(attachListeners)) listener.onChildViewDetachedFromWindow(child);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this);
        super.dispatchDraw(canvas);
    }

    // A listener that intercepts gets the rest of the gesture; the rows get a cancel.
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) active = null;
        if (active != null) {
            active.onTouchEvent(this, e);
        } else {
            for (OnItemTouchListener listener : touchListeners) {
                if (listener.onInterceptTouchEvent(this, e)) {
                    active = listener;
                    break;
                }
            }
            if (active == null) return super.dispatchTouchEvent(e);
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) active = null;
        return true;
    }
}
