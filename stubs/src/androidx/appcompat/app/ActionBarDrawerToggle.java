// Stand-in for ActionBarDrawerToggle: the toolbar's navigation icon opens and closes the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public interface Delegate {
        boolean isNavigationVisible();

        void setActionBarUpIndicator(Drawable icon, int descRes);
    }

    public Delegate mActivityImpl;
    public DrawerLayout mDrawerLayout;
    public DrawerArrowDrawable mSlider = new DrawerArrowDrawable();
    public boolean mDrawerIndicatorEnabled = true;
    public int mOpenDrawerContentDescRes, mCloseDrawerContentDescRes;
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, final Toolbar toolbar, int openRes, int closeRes) {
        mDrawerLayout = drawer;
        mOpenDrawerContentDescRes = openRes;
        mCloseDrawerContentDescRes = closeRes;
        mActivityImpl = new Delegate() {
            public boolean isNavigationVisible() {
                return toolbar.getVisibility() == View.VISIBLE;
            }

            public void setActionBarUpIndicator(Drawable icon, int descRes) {
                toolbar.setNavigationIcon(icon);
                toolbar.setNavigationContentDescription(descRes);
            }
        };
        toolbar.setNavigationOnClickListener(v -> {
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) mDrawerLayout.closeDrawer(Gravity.START);
            else mDrawerLayout.openDrawer(Gravity.START);
        });
    }

    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    public void onDrawerOpened(View drawer) {
        setPosition(1f);
        // Here the icon and the description are both set on every open, whatever
        // mDrawerIndicatorEnabled holds; androidx changes only the description, and only while the
        // indicator is enabled.
        mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
    }

    public void onDrawerClosed(View drawer) {
        setPosition(0f);
        mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
    }
}
