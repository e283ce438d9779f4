// Stand-in for CalendarView (haibin), which no registry serves: holds a CalendarView over other content; expanded it shows the whole month, shrunk only the selected week. A vertical drag shrinks or expands it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;
    private float downY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
        }
        return null;
    }

    public boolean isExpand() {
        return expanded;
    }

    public boolean expand() {
        return setExpanded(true);
    }

    public boolean shrink() {
        return setExpanded(false);
    }

    /**
     * This stub switches at once with no animation, unlike the library's CalendarLayout, which
     * slides the content to shrink or expand.
     */
    private boolean setExpanded(boolean expand) {
        CalendarView view = calendarView();
        if (view == null || expanded == expand) return false;
        expanded = expand;
        view.setWeekMode(!expand);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                float slop = 24 * getResources().getDisplayMetrics().density;
                if (dy < -slop) shrink();
                else if (dy > slop) expand();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
