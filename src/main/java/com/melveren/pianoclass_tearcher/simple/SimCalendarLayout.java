/*
 * Reports the expanded or collapsed state of a calendar layout to an ExpandListener. Explicit
 * expand and shrink calls notify the listener at once and record the state in islong. Each finger
 * move reschedules a check 300 ms out, so the check runs only after movement stops. That check
 * reports collapse when the layout has ended up collapsed while the last explicit call was expand.
 */
package com.melveren.pianoclass_tearcher.simple;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.haibin.calendarview.CalendarLayout;

public class SimCalendarLayout extends CalendarLayout {


    public SimCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Removing the pending message before reposting it debounces the check. A drag of
                // many moves yields one check, 300 ms after the last move.
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 300);
                break;
        }
        return super.onTouchEvent(event);
    }

    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (expandListener != null) {
                // Fires only when the layout is collapsed and islong is true, and it then always
                // reports false.
                if(isExpand()!= islong && !isExpand()){
                    expandListener.isExpand(isExpand());
                    Log.e("aaa","handleMessage");
                }
            }
        }
    };

    /**
     * The state from the last expand or shrink call. It is updated only while a listener is set.
     */
    private boolean islong ;
    private ExpandListener expandListener ;
    /**
     * The listener hears about the change before the superclass performs it, and super's result is
     * returned unchanged.
     */
    @Override
    public boolean expand() {
        if (expandListener != null) {
            expandListener.isExpand(true);
            islong = true;
            Log.e("aaa","expand");
        }
        return super.expand();
    }

    @Override
    public boolean shrink() {
        if (expandListener != null) {
            islong = false;
            expandListener.isExpand(false);
            Log.e("aaa","shrink");
        }
        return super.shrink();
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public interface ExpandListener{
        void isExpand(boolean isExpand);
    }
}
