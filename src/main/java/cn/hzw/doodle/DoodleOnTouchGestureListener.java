/*
 * Turns gestures into stroke calls or into item selection and dragging, using picture coordinates
 * from the view's toX and toY. selectsItems makes that choice on every callback, from the view's
 * edit mode and pen. Dragging is armed in onDown only when the finger lands on the item already
 * selected, so an item must be tapped once before it can be moved. DoodleTouchDetector calls
 * onUpOrCancel at the end of each touch, which ends both the stroke and the drag.
 */
package cn.hzw.doodle;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * Touch behaviour of a board: the brush and eraser draw strokes; with the text or picture pen, or
 * in edit mode, a tap selects the item under the finger (or asks to create one) and dragging moves
 * the selected item.
 */
public class DoodleOnTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Told of selection changes, and of taps on empty board while selecting, so the caller can
     * create a text or picture at that point.
     */
    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    private final DoodleView mDoodle;
    private final ISelectionListener mSelectionListener;
    /**
     * At most one item is selected at a time; setSelectedItem keeps each item's selected flag in
     * step with this field.
     */
    private IDoodleSelectableItem mSelectedItem;
    private boolean mSupportScaleItem = true;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * The item's location when dragging began; onScroll offsets it by the finger's travel from
     * mDownX and mDownY.
     */
    private float mItemX;
    private float mItemY;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        mDoodle = doodle;
        mSelectionListener = listener;
    }

    private boolean selectsItems() {
        DoodlePen pen = mDoodle.getPen();
        return mDoodle.isEditMode() || pen == DoodlePen.TEXT || pen == DoodlePen.BITMAP;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        float x = mDoodle.toX(e.getX());
        float y = mDoodle.toY(e.getY());
        mDownX = x;
        mDownY = y;
        mDragging = false;
        if (selectsItems()) {
            // Pressing an item that is not selected does nothing here; a tap selects it first.
            if (mSelectedItem != null && mSelectedItem.contains(x, y)) {
                mDragging = true;
                mItemX = mSelectedItem.getLocationX();
                mItemY = mSelectedItem.getLocationY();
            }
        } else {
            mDoodle.startStroke(x, y);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float x = mDoodle.toX(e2.getX());
        float y = mDoodle.toY(e2.getY());
        if (selectsItems()) {
            if (mDragging && mSelectedItem != null) {
                // Uses the total travel since onDown rather than summing distanceX and distanceY,
                // so no error builds up. Example: item at (100, 50), down at (120, 60), finger now
                // at (150, 90) gives a location of (130, 80).
                mSelectedItem.setLocation(mItemX + x - mDownX, mItemY + y - mDownY);
                mDoodle.refresh();
            }
        } else {
            mDoodle.moveStroke(x, y);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (!selectsItems()) return true;
        float x = mDoodle.toX(e.getX());
        float y = mDoodle.toY(e.getY());
        // Returns the topmost item under the finger, or null on empty board, which clears the
        // selection and asks the listener to create an item.
        IDoodleSelectableItem item = mDoodle.findItemAt(x, y);
        if (item != null) {
            setSelectedItem(item);
        } else {
            setSelectedItem(null);
            if (mSelectionListener != null) mSelectionListener.onCreateSelectableItem(mDoodle, x, y);
        }
        return true;
    }

    void onUpOrCancel(MotionEvent e) {
        mDragging = false;
        // Also runs in selecting mode, where mCurrent is already null.
        mDoodle.endStroke();
    }

    public void setSelectedItem(IDoodleSelectableItem item) {
        IDoodleSelectableItem old = mSelectedItem;
        // Selecting the same item again, or null twice, fires no callbacks.
        if (old == item) return;
        mSelectedItem = item;
        // The old item is deselected and reported before the new one.
        if (old != null) {
            old.setSelected(false);
            if (mSelectionListener != null) mSelectionListener.onSelectedItem(mDoodle, old, false);
        }
        if (item != null) {
            item.setSelected(true);
            if (mSelectionListener != null) mSelectionListener.onSelectedItem(mDoodle, item, true);
        }
        mDoodle.refresh();
    }

    public IDoodleSelectableItem getSelectedItem() {
        return mSelectedItem;
    }

    public void setSupportScaleItem(boolean supportScaleItem) {
        mSupportScaleItem = supportScaleItem;
    }

    public boolean isSupportScaleItem() {
        return mSupportScaleItem;
    }
}
