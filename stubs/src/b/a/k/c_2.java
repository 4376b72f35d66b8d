// Stand-in for ActionBarDrawerToggle: the toolbar's navigation icon opens and closes the drawer.
package b.a.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.m.a.d_2;

public class c_2 implements DrawerLayout.DrawerListener {
    public interface Delegate {
        boolean a();

        void a(Drawable icon, int descRes);
    }

    public Delegate a;
    public DrawerLayout b_4;
    public d_2 c = new d_2();
    public boolean e = true;
    public int f, g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawer, final Toolbar toolbar, int openRes, int closeRes) {
        b_4 = drawer;
        f = openRes;
        g = closeRes;
        a = new Delegate() {
            public boolean a() {
                return toolbar.getVisibility() == View.VISIBLE;
            }

            public void a(Drawable icon, int descRes) {
                toolbar.setNavigationIcon(icon);
                toolbar.setNavigationContentDescription(descRes);
            }
        };
        toolbar.setNavigationOnClickListener(v -> {
            if (b_4.e(Gravity.START)) b_4.a(Gravity.START);
            else b_4.open(Gravity.START);
        });
    }

    public void a(float position) {
        c.a(position);
    }

    public void onDrawerOpened(View drawer) {
        a(1f);
        a.a(c, g);
    }

    public void onDrawerClosed(View drawer) {
        a(0f);
        a.a(c, f);
    }
}
