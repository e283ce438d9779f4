// Stand-in for MagicIndicator, which no registry serves: a row of tab titles with an indicator drawn over them; it marks the selected tab and hands the titles' positions to the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int currentIndex;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        init();
    }

    /**
     * Everything is rebuilt from the adapter on each call, from setAdapter, a data change, attach
     * or notifyDataSetChanged, and a selection past the new count falls back to tab 0.
     */
    private void init() {
        removeAllViews();
        titleContainer = null;
        indicator = null;
        if (adapter == null) return;
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setFillViewport(true);
        titleContainer = new LinearLayout(getContext());
        scroll.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (currentIndex >= adapter.getCount()) currentIndex = 0;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            int contentWidth = v.getWidth();
            // The content box is the measured text of a TextView, centred on the view and capped
            // at its width, while other views span their whole width; the library instead asks
            // titles that implement IMeasurablePagerTitleView. For example, left 100, width 200
            // and text 80 give content from 160 to 240.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                contentWidth = (int) Math.min(tv.getPaint().measureText(String.valueOf(tv.getText())), v.getWidth());
            }
            data.mContentLeft = data.horizontalCenter() - contentWidth / 2;
            data.mContentRight = data.mContentLeft + contentWidth;
            data.mContentTop = data.mTop;
            data.mContentBottom = data.mBottom;
            positions.add(data);
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        applySelection();
    }

    private void applySelection() {
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = titleContainer.getChildAt(i);
            if (v instanceof IPagerTitleView) {
                if (i == currentIndex) ((IPagerTitleView) v).onSelected(i, count);
                else ((IPagerTitleView) v).onDeselected(i, count);
            }
        }
        if (indicator != null) indicator.onPageSelected(currentIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (titleContainer == null || positionOffset == 0) return;
        int count = titleContainer.getChildCount();
        View leaving = titleContainer.getChildAt(position);
        View entering = titleContainer.getChildAt(position + 1);
        // Unlike the library, titles here always get leftToRight true and the raw offset, whatever
        // the scroll direction, and the title row is never scrolled to follow the page.
        if (leaving instanceof IPagerTitleView) ((IPagerTitleView) leaving).onLeave(position, count, positionOffset, true);
        if (entering instanceof IPagerTitleView) ((IPagerTitleView) entering).onEnter(position + 1, count, positionOffset, true);
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        applySelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }
}
