// Stand-in for Material's NavigationView: rows of its menu's items (title + action view); a tap calls the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import appdev.kjv.R;

public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public Menu menu;
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(ta.getResourceId(R.styleable.NavigationView_menu, 0), menu);
        ta.recycle();
        // Rows are built once, for every item, including hidden ones; NavigationView tracks later
        // menu changes and item visibility.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            LinearLayout row = new LinearLayout(context);
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextSize(18);
            title.setPadding(32, 24, 32, 24);
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (item.getActionView() != null) row.addView(item.getActionView());
            // This throws when no listener is set; NavigationView ignores the tap in that case.
            row.setOnClickListener(v -> listener.onNavigationItemSelected(item));
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }

    public Menu getMenu() {
        return menu;
    }
}
