/*
 * Sets the gap around each RecyclerView item, either by copying one Rect or by spacing the sides
 * from mSpace.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int mSpace;
    private int type; // 0 纵向列表 ，1横向列表
    private Rect mRect;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mRect != null) {
            outRect.set(mRect);
            return;
        }
        if(type == 1)// 只考虑横向情况
            outRect.left = mSpace;
        else if(parent.getChildAdapterPosition(view) != 0)
            outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;

        outRect.top = mSpace;
    }

    public SpaceItemDecoration(int mSpace) {
        this.mSpace = mSpace;
    }

    public SpaceItemDecoration(Rect rect) {
        this.mRect = rect;
    }

    public SpaceItemDecoration(int mSpace, int type) {
        this.mSpace = mSpace;
        this.type = type;
    }
}
