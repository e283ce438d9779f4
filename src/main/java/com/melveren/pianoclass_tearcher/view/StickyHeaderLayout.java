/*
 * Keeps a copy of the adapter's position-0 row floating over the list. The first RecyclerView
 * added as a child gets a scroll listener. On each scroll, and when sticky is toggled,
 * updateStickyView checks whether the top laid-out row is past position 0. If it is, position 0 is
 * bound into this layout's own view holder and shown on top; otherwise that holder is hidden.
 */
package com.melveren.pianoclass_tearcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a RecyclerView. With sticky on, the list's first item (its header row) stays pinned at
 * the top once it has scrolled out of sight.
 */
public class StickyHeaderLayout extends FrameLayout {
    private RecyclerView mRecyclerView;
    private RecyclerView.ViewHolder mStickyHolder;
    private boolean isSticky = true;

    public StickyHeaderLayout(@NonNull Context context) {
        super(context);
    }

    public StickyHeaderLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first RecyclerView child is tracked; the pinned row added later through addView
        // also passes through here but is skipped because mRecyclerView is already set.
        if (mRecyclerView == null && child instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) child;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    updateStickyView();
                }
            });
        }
    }

    public void setSticky(boolean sticky) {
        if (isSticky != sticky) {
            isSticky = sticky;
            updateStickyView();
        }
    }

    public boolean isSticky() {
        return isSticky;
    }

    @SuppressWarnings("unchecked")
    private void updateStickyView() {
        if (mRecyclerView == null) return;
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        View first = mRecyclerView.getChildAt(0);
        // The header counts as gone only when the topmost laid-out child has an adapter position
        // above 0, e.g. once row 2 is on top; with no children first is null and nothing is
        // pinned.
        boolean headerGone = first != null && mRecyclerView.getChildAdapterPosition(first) > 0;
        if (!isSticky || adapter == null || adapter.getItemCount() == 0 || !headerGone) {
            if (mStickyHolder != null) mStickyHolder.itemView.setVisibility(GONE);
            return;
        }
        int type = adapter.getItemViewType(0);
        // The holder is reused while position 0 keeps the same view type; when the type changes
        // the old view is removed and a new one is created. Added after the RecyclerView, it draws
        // above it.
        if (mStickyHolder == null || mStickyHolder.getItemViewType() != type) {
            if (mStickyHolder != null) removeView(mStickyHolder.itemView);
            mStickyHolder = adapter.createViewHolder(mRecyclerView, type);
            addView(mStickyHolder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Rebinding on every scroll keeps the pinned copy in step with the adapter's current
        // position-0 data.
        adapter.bindViewHolder(mStickyHolder, 0);
        mStickyHolder.itemView.setVisibility(VISIBLE);
    }
}
