/*
 * PagerAdapter over a list of ready-made Views: each page is the view at its position, added to
 * the container on instantiate and removed on destroy. setmListViews swaps in a new list and
 * notifies the pager.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class StaffTagPagerAdapter_bak extends PagerAdapter {

    private List<View> mListViews;

    public StaffTagPagerAdapter_bak() {}

    public StaffTagPagerAdapter_bak(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Positions at or beyond the current list end are skipped, so the view is removed only
        // while its position is still in range.
        if (position > mListViews.size() - 1) {
            return;
        }
        container.removeView(mListViews.get(position));
    }

    /**
     * With no getItemPosition override, the default POSITION_UNCHANGED applies, so pages that
     * already exist are kept after the swap.
     */
    public void setmListViews(List<View> lsview) {
        mListViews = lsview;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added straight into the pager, so it must not already have a parent.
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
