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

    /** ViewHolder: the row view and the adapter position it is bound to. */
    public static abstract class c0 {
        public final View a;
        public int position = -1;

        public c0(View itemView) {
            a = itemView;
        }

        public int c() {
            return position;
        }
    }

    /** Adapter: creates (b(parent, type)) and binds (b(holder, position)) a() rows. */
    public static abstract class f_2 {
        public final AdapterDataObservable a_5 = new AdapterDataObservable();

        public abstract c0 b(ViewGroup parent, int viewType);

        public abstract void b(c0 holder, int position);

        public abstract int a();
    }

    /** Every change makes the list rebind its rows. */
    public static class AdapterDataObservable extends DataSetObservable {
        public void a() {
            notifyChanged();
        }

        public void a(int position, int count) {
            notifyChanged();
        }

        public void b(int position, int count) {
            notifyChanged();
        }
    }

    /** ItemDecoration: draws under the rows. */
    public static abstract class m {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    /** OnChildAttachStateChangeListener. */
    public interface p {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    /** OnItemTouchListener: may take over a gesture from the rows. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e);

        void onTouchEvent(RecyclerView parent, MotionEvent e);
    }

    public LinearLayoutManager layout;
    public final List<m> decorations = new ArrayList<>();
    public final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    public final List<p> attachListeners = new ArrayList<>();
    public OnItemTouchListener active;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
    }

    public void setAdapter(final f_2 adapter) {
        setAdapter(new BaseAdapter() {
            public int getCount() {
                return adapter.a();
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View row, ViewGroup parent) {
                c0 holder = row == null ? adapter.b(parent, 0) : (c0) row.getTag();
                holder.a.setTag(holder);
                holder.position = position;
                adapter.b(holder, position);
                return holder.a;
            }

            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.a_5.registerObserver(observer);
            }

            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.a_5.unregisterObserver(observer);
            }
        });
    }

    /** scrollToPosition */
    public void h(int position) {
        setSelection(position);
    }

    /** The holder of the row under (x, y), or null. */
    public c0 holderAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        return position < 0 ? null : (c0) getChildAt(position - getFirstVisiblePosition()).getTag();
    }

    public void a(m decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void b(m decoration) {
        decorations.remove(decoration);
        invalidate();
    }

    public void a(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void b(OnItemTouchListener listener) {
        touchListeners.remove(listener);
    }

    public void a(p listener) {
        attachListeners.add(listener);
    }

    public void b(p listener) {
        attachListeners.remove(listener);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        for (p listener : new ArrayList<>(attachListeners)) listener.onChildViewAttachedToWindow(child);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        for (p listener : new ArrayList<>(attachListeners)) listener.onChildViewDetachedFromWindow(child);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (m decoration : decorations) decoration.onDraw(canvas, this);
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
