/*
 * Passes every board event to a GestureDetector. On up or cancel it also calls the listener's
 * onUpOrCancel, because GestureDetector has no callback for the end of a scroll.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Feeds a board's touches to its gesture listener and tells it when a touch ends.
 */
public class DoodleTouchDetector {
    private final GestureDetector mDetector;
    private final DoodleOnTouchGestureListener mListener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        mListener = listener;
        mDetector = new GestureDetector(context, listener);
        // With long-press on, holding the finger still would stop GestureDetector from reporting
        // later scrolls.
        mDetector.setIsLongpressEnabled(false);
    }

    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mListener.onUpOrCancel(event);
        }
        return true;
    }
}
