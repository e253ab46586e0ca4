/*
 * Passes scroll changes and two pull gestures to one listener. dispatchTouchEvent records where a
 * touch went down, and when it lifts, compares the distance with PULL_DP converted to pixels. The
 * event still goes on to ScrollView, so ordinary scrolling is unchanged.
 */
package com.brimelix.pzz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling, a pull down while at the top (onRefresh) and a pull up
 * while at the bottom (onGoOnMove).
 */
public class MyScrollView extends ScrollView {
    /** How far, in dp, a pull must go to count. */
    private static final int PULL_DP = 60;
    private ScrollViewListener scrollViewListener;
    /**
     * Y of the last ACTION_DOWN, read again at ACTION_UP.
     */
    private float downY;

    public interface ScrollViewListener {
        void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy);

        void onGoOnMove();

        void onRefresh();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && scrollViewListener != null) {
            float pull = ev.getY() - downY;
            float min = PULL_DP * getResources().getDisplayMetrics().density;
            // The largest scroll offset is the child's height minus this view's height, or 0 with
            // no child. A 2000px child in an 800px view gives 1200.
            int bottom = getChildCount() == 0 ? 0 : getChildAt(0).getHeight() - getHeight();
            // At density 2 a pull must go past 120px. A pull down counts only at scroll 0, and a
            // pull up only at or past the bottom.
            if (pull > min && getScrollY() <= 0) {
                scrollViewListener.onRefresh();
            } else if (pull < -min && getScrollY() >= bottom) {
                scrollViewListener.onGoOnMove();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
