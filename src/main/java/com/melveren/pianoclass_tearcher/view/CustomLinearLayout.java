/*
 * Layout that draws its first HandyGridView child last, so the grid sits on top of its siblings.
 * This happens only when that grid is in long-press or touch mode at attach time.
 * onAttachedToWindow records the grid's index and turns on custom drawing order, and
 * getChildDrawingOrder swaps that index with the last one.
 */
package com.melveren.pianoclass_tearcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huxq17.handygridview.HandyGridView;

public class CustomLinearLayout extends LinearLayout {
    /**
     * Index of the grid to draw last, or -1 when the default order is kept.
     */
    private int mGridViewIndex = -1;
    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof HandyGridView) {
                HandyGridView handyGridView = (HandyGridView) child;
                if (handyGridView.isLongPressMode() || handyGridView.isTouchMode()) {
                    setChildrenDrawingOrderEnabled(true);
                    mGridViewIndex = i;
                }
                // Only the first HandyGridView is considered.
                break;
            }

        }
    }

    @Override
    protected int getChildDrawingOrder(final int childCount, final int i) {
        // With 4 children and the grid at 1, steps 0 to 3 draw children 0, 3, 2 and 1, so the grid
        // is drawn last.
        if (mGridViewIndex != -1) {
            int position;
            if (i == mGridViewIndex) {
                position = childCount - 1;
            } else if (i == childCount - 1) {
                position = mGridViewIndex;
            } else {
                position = i;
            }
            return position;
        } else {
            return i;
        }
    }

}
