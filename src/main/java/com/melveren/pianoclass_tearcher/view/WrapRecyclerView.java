/*
 * Keeps a RecyclerView's adapter wrapped in a WrapRecyclerAdapter, which is what the view actually
 * displays, so header views can be added. setAdapter moves the change observer to the new inner
 * adapter and installs the wrapper. mDataObserver turns every change of the inner adapter into a
 * full refresh of the wrapper.
 */
package com.melveren.pianoclass_tearcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.ui.WrapRecyclerAdapter;

/**
 * RecyclerView that takes header views: the adapter it is given is wrapped in a
 * WrapRecyclerAdapter, and changes of the inner adapter are passed on to the wrapper.
 */
public class WrapRecyclerView extends RecyclerView {
    /**
     * The adapter actually set on the RecyclerView and the one addHeaderView goes to.
     */
    private WrapRecyclerAdapter mWrapRecyclerAdapter;
    /**
     * The caller's inner adapter, set only when it had to be wrapped; mDataObserver is registered
     * on it.
     */
    private Adapter mAdapter;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Range events are not translated: each one becomes a full refresh of the wrapper,
            // whatever positions were reported.
            if (mWrapRecyclerAdapter != null) mWrapRecyclerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public WrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering from the old inner adapter first stops its changes from refreshing a
        // wrapper that is no longer shown.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
            mAdapter = null;
        }
        if (adapter == null) {
            mWrapRecyclerAdapter = null;
            super.setAdapter(null);
            return;
        }
        // An adapter that already is a WrapRecyclerAdapter is used as it stands, with no observer
        // and no inner adapter recorded.
        if (adapter instanceof WrapRecyclerAdapter) {
            mWrapRecyclerAdapter = (WrapRecyclerAdapter) adapter;
        } else {
            mWrapRecyclerAdapter = new WrapRecyclerAdapter(adapter);
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(mWrapRecyclerAdapter);
        // Runs after super.setAdapter, so the wrapper is already attached to this view.
        mWrapRecyclerAdapter.adjustSpanSize(this);
    }

    /**
     * Must follow setAdapter; without an adapter there is nothing to carry the header.
     */
    public void addHeaderView(View view) {
        if (mWrapRecyclerAdapter != null) {
            mWrapRecyclerAdapter.addHeaderView(view);
        }
    }
}
