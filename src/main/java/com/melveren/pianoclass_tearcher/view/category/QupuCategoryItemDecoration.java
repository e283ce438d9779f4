/*
 * Sets item offsets for a grid. Every cell gets 8 dp below it, and cells in a row split the
 * horizontal gaps so each gives up the same width. Non-grid layouts and items spanning the full
 * row get only the bottom gap.
 */
package com.melveren.pianoclass_tearcher.view.category;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a category grid. Items spanning the whole row (a header)
 * get no side spacing.
 */
public class QupuCategoryItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int space = (int) (8 * view.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            outRect.set(0, 0, 0, space);
            return;
        }
        int spanCount = ((GridLayoutManager) lm).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() == spanCount) {
            outRect.set(0, 0, 0, space);
            return;
        }
        int column = lp.getSpanIndex();
        // With 3 spans and 24 px space, columns get left/right of 0/16, 8/8 and 16/0: each cell
        // gives up 16 px, every gap between cells is 24 px, and the outer edges get none.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
