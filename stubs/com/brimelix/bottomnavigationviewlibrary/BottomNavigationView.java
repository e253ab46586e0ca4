// Stand-in for the maker's tab-bar library, which no registry serves: a row of tabs, each a title
// under its icon; the chosen one shows its pressed icon in the active colour.
package com.brimelix.bottomnavigationviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationView extends LinearLayout {
    private final List<BottomNavigationItem> items = new ArrayList<>();
    private OnBottomNavigationItemClickListener listener;
    private int activeColor;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(BottomNavigationItem item) {
        final int index = items.size();
        items.add(item);
        TextView tab = new TextView(getContext());
        tab.setText(item.title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        show(index, false);
    }

    public void setItemActiveColorWithoutColoredBackground(int color) {
        activeColor = color;
    }

    public void isColoredBackground(boolean colored) {
    }

    public void setOnBottomNavigationItemClickListener(OnBottomNavigationItemClickListener listener) {
        this.listener = listener;
    }

    public void selectTab(int index) {
        for (int i = 0; i < items.size(); i++) {
            show(i, i == index);
        }
        if (listener != null) {
            listener.onNavigationItemClick(index);
        }
    }

    private void show(int index, boolean active) {
        BottomNavigationItem item = items.get(index);
        TextView tab = (TextView) getChildAt(index);
        tab.setTextColor(active ? activeColor : Color.GRAY);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, active ? item.pressedIcon : item.icon, 0, 0);
    }
}
