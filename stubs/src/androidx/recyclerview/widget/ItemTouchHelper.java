// Stand-in for androidx ItemTouchHelper: drag a list row sideways to swipe it away, or let it spring back.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import java.util.ArrayList;
import java.util.List;

public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public static final int ACTION_STATE_SWIPE = 1, LEFT = 4, RIGHT = 8;

    /** The allowed directions and the hooks. */
    public static abstract class SimpleCallback {
        public final int dragDirs;
        public final int swipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        /**
         * Only swiping is handled, so onMove is never called here; androidx calls it when a
         * long-pressed row is dragged over another.
         */
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /** Moves the row by (dX, dY). */
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean active) {
            // Only the translation changes here; the androidx default also raises the active row's
            // elevation above its neighbours.
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

        public void clearView(RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }
    }

    /** RecoverAnimation: carries a released row out (swiped) or back to its place. */
    public class RecoverAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public final RecyclerView.ViewHolder e;
        public final int direction;
        public float x;

        public RecoverAnimation(RecyclerView.ViewHolder viewHolder, float from, float to, int direction) {
            e = viewHolder;
            this.direction = direction;
            x = from;
            // The duration is fixed at 200 ms here; androidx takes it from the callback, which
            // defers to the list's item animator when there is one.
            ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(200);
            animator.addUpdateListener(this);
            animator.addListener(this);
            p.add(this);
            animator.start();
        }

        public void onAnimationUpdate(ValueAnimator animator) {
            x = (Float) animator.getAnimatedValue();
            r.invalidate();
        }

        public void onAnimationEnd(Animator animator) {
            p.remove(this);
            if (direction != 0) m.onSwiped(e, direction);
            m.clearView(e);
            r.invalidate();
        }
    }

    /** ItemTouchHelperGestureListener; b_4 = react to long press. */
    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean b_4 = true;
    }

    public RecyclerView r;
    public SimpleCallback m;
    public List<RecoverAnimation> p = new ArrayList<>();
    public View x;
    public int y = -1;
    public VelocityTracker t;
    public ItemTouchHelperGestureListener A;
    public GestureDetectorCompat z;
    public float f;
    public float g;
    public int q;
    public RecyclerView.ViewHolder selected;
    public float downX, downY, dX;

    public final RecyclerView.OnItemTouchListener B = new RecyclerView.OnItemTouchListener() {
        public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
                if (t != null) t.recycle();
                t = VelocityTracker.obtain();
            }
            if (t != null) t.addMovement(e);
            if (action == MotionEvent.ACTION_MOVE && selected == null) {
                float dx = e.getX() - downX;
                // Allowed directions come from the fixed swipeDirs here; androidx asks the
                // callback for each row's movement flags, so rows can differ.
                if (Math.abs(dx) > q && Math.abs(dx) > Math.abs(e.getY() - downY) && (m.swipeDirs & (dx < 0 ? LEFT : RIGHT)) != 0) {
                    selected = parent.holderAt(downX, downY);
                    dX = dx;
                    parent.invalidate();
                }
            }
            return selected != null;
        }

        public void onTouchEvent(RecyclerView parent, MotionEvent e) {
            int action = e.getActionMasked();
            t.addMovement(e);
            if (action == MotionEvent.ACTION_MOVE) {
                dX = e.getX() - downX;
                // only the callback's directions
                if ((m.swipeDirs & (dX < 0 ? LEFT : RIGHT)) == 0) dX = 0;
                parent.invalidate();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                release(action == MotionEvent.ACTION_UP);
            }
        }
    };

    public ItemTouchHelper(SimpleCallback callback) {
        m = callback;
    }

    // Past half the row's width, or flung at escape velocity the same way, the row is swiped.
    public void release(boolean up) {
        t.computeCurrentVelocity(1000, g);
        float velocity = t.getXVelocity();
        t.recycle();
        t = null;
        int width = selected.itemView.getWidth();
        int direction = dX < 0 ? LEFT : RIGHT;
        boolean swiped = up && dX != 0 && (Math.abs(dX) > width / 2f || Math.abs(velocity) >= f && velocity < 0 == dX < 0);
        new RecoverAnimation(selected, dX, swiped ? Math.signum(dX) * width : 0, swiped ? direction : 0);
        selected = null;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        for (RecoverAnimation recover : new ArrayList<>(p)) m.onChildDraw(canvas, parent, recover.e, recover.x, 0, ACTION_STATE_SWIPE, false);
        if (selected != null) m.onChildDraw(canvas, parent, selected, dX, 0, ACTION_STATE_SWIPE, true);
    }

    public void onChildViewAttachedToWindow(View view) {
    }

    // A row that leaves the list mid-drag is let go.
    public void onChildViewDetachedFromWindow(View view) {
        if (selected != null && selected.itemView == view) {
            m.clearView(selected);
            selected = null;
        }
    }
}
