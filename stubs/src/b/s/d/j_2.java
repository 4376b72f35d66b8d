// Stand-in for androidx ItemTouchHelper: drag a list row sideways to swipe it away, or let it spring back.
package b.s.d;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class j_2 extends RecyclerView.m implements RecyclerView.p {

    /** SimpleCallback: the allowed directions (4 = left, 8 = right) and the hooks. */
    public static abstract class g_2 {
        public final int dragDirs;
        public final int swipeDirs;

        public g_2(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        /** onMove */
        public abstract boolean a(RecyclerView recyclerView, RecyclerView.c0 viewHolder, RecyclerView.c0 target);

        /** onSwiped */
        public abstract void a(RecyclerView.c0 viewHolder, int direction);

        /** onChildDraw: moves the row by (dX, dY). */
        public void a(Canvas canvas, RecyclerView recyclerView, RecyclerView.c0 viewHolder, float dX, float dY, int actionState, boolean active) {
            viewHolder.a.setTranslationX(dX);
            viewHolder.a.setTranslationY(dY);
        }

        /** clearView */
        public void a(RecyclerView.c0 viewHolder) {
            viewHolder.a.setTranslationX(0);
            viewHolder.a.setTranslationY(0);
        }
    }

    /** RecoverAnimation: carries a released row out (swiped) or back to its place. */
    public class f_2 extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public final RecyclerView.c0 e;
        public final int direction;
        public float x;

        public f_2(RecyclerView.c0 viewHolder, float from, float to, int direction) {
            e = viewHolder;
            this.direction = direction;
            x = from;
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
            if (direction != 0) m.a(e, direction);
            m.a(e);
            r.invalidate();
        }
    }

    /** ItemTouchHelperGestureListener; b_4 = react to long press. */
    public class e_2 extends GestureDetector.SimpleOnGestureListener {
        public boolean b_4 = true;
    }

    public RecyclerView r;
    public g_2 m;
    public List<f_2> p = new ArrayList<>();
    public View x;
    public int y = -1;
    public VelocityTracker t;
    public e_2 A;
    public b.h.k.c_2 z;
    public float f;
    public float g;
    public int q;
    public RecyclerView.c0 selected;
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
                if (Math.abs(dx) > q && Math.abs(dx) > Math.abs(e.getY() - downY) && (m.swipeDirs & (dx < 0 ? 4 : 8)) != 0) {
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
                if ((m.swipeDirs & (dX < 0 ? 4 : 8)) == 0) dX = 0;
                parent.invalidate();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                release(action == MotionEvent.ACTION_UP);
            }
        }
    };

    public j_2(g_2 callback) {
        m = callback;
    }

    // Past half the row's width, or flung at escape velocity the same way, the row is swiped.
    public void release(boolean up) {
        t.computeCurrentVelocity(1000, g);
        float velocity = t.getXVelocity();
        t.recycle();
        t = null;
        int width = selected.a.getWidth();
        int direction = dX < 0 ? 4 : 8;
        boolean swiped = up && dX != 0 && (Math.abs(dX) > width / 2f || Math.abs(velocity) >= f && velocity < 0 == dX < 0);
        new f_2(selected, dX, swiped ? Math.signum(dX) * width : 0, swiped ? direction : 0);
        selected = null;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        for (f_2 recover : new ArrayList<>(p)) m.a(canvas, parent, recover.e, recover.x, 0, 1, false);
        if (selected != null) m.a(canvas, parent, selected, dX, 0, 1, true);
    }

    public void onChildViewAttachedToWindow(View view) {
    }

    // A row that leaves the list mid-drag is let go.
    public void onChildViewDetachedFromWindow(View view) {
        if (selected != null && selected.a == view) {
            m.a(selected);
            selected = null;
        }
    }
}
