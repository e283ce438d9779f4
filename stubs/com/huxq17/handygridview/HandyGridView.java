// Stand-in for HandyGridView, which no registry serves: a GridView whose items can be dragged to a new place (after a long press in LONG_PRESS mode, at once in TOUCH mode); the adapter, if an OnItemMovedListener, is told of each move.
package com.huxq17.handygridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

public class HandyGridView extends GridView {
    public enum MODE { TOUCH, LONG_PRESS, NONE }

    private MODE mode = MODE.LONG_PRESS;
    private int dragPosition = INVALID_POSITION;

    public HandyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> {
            if (mode != MODE.LONG_PRESS || isFixed(position)) return false;
            dragPosition = position;
            return true;
        });
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public boolean isTouchMode() {
        return mode == MODE.TOUCH;
    }

    public boolean isLongPressMode() {
        return mode == MODE.LONG_PRESS;
    }

    private boolean isFixed(int position) {
        ListAdapter adapter = getAdapter();
        return !(adapter instanceof OnItemMovedListener) || ((OnItemMovedListener) adapter).isFixed(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == MODE.TOUCH && position != INVALID_POSITION && !isFixed(position)) dragPosition = position;
                break;
            case MotionEvent.ACTION_MOVE:
                // The item does not follow the finger in this stub, and the move is reported once
                // on release; HandyGridView moves the dragged item view with the finger.
                if (dragPosition != INVALID_POSITION) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (dragPosition != INVALID_POSITION) {
                    int from = dragPosition;
                    dragPosition = INVALID_POSITION;
                    if (position != INVALID_POSITION && position != from && !isFixed(position)) {
                        ((OnItemMovedListener) getAdapter()).onItemMoved(from, position);
                        invalidateViews();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
