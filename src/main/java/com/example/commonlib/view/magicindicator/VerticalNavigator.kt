/*
 * Implements the MagicIndicator navigator as a vertical list. notifyDataSetChanged rebuilds one
 * title per adapter position inside titleContainer and inserts the adapter's indicator beneath
 * them. onLayout then reports each title's bounds to that indicator, and page callbacks are passed
 * on to the titles and the indicator. selected survives rebuilds and decides both which title is
 * marked and where the indicator sits after layout.
 */
package com.example.commonlib.view.magicindicator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Navigator that stacks the titles of its adapter top to bottom, with the adapter's indicator
 * drawn behind them. [leftPadding] indents the column.
 */
class VerticalNavigator(context: Context?) : FrameLayout(context!!), IPagerNavigator {

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            // Moving the observer from the old adapter to the new one means only the current
            // adapter's changes trigger a rebuild.
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            notifyDataSetChanged()
        }

    var leftPadding = 0
        set(value) {
            field = value
            // Only the left edge of the title column gets padding.
            titleContainer.setPadding(value, 0, 0, 0)
        }

    private val titleContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    private val observer = object : DataSetObserver() {
        override fun onChanged() = notifyDataSetChanged()
    }

    init {
        addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Children that are not IPagerTitleView are skipped, so list indices match container positions
     * only while every child is a title.
     */
    private fun titles() = (0 until titleContainer.childCount).mapNotNull { titleContainer.getChildAt(it) as? IPagerTitleView }

    override fun notifyDataSetChanged() {
        titleContainer.removeAllViews()
        (indicator as? View)?.let { removeView(it) }
        val adapter = adapter ?: return
        for (i in 0 until adapter.count) {
            titleContainer.addView(adapter.getTitleView(context, i) as View,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        // Clamps a stale selection into the new range, e.g. selected 5 with 3 titles becomes 2;
        // with no titles it becomes 0.
        selected = selected.coerceAtMost((adapter.count - 1).coerceAtLeast(0))
        titles().forEachIndexed { i, t -> if (i == selected) t.onSelected(i, adapter.count) else t.onDeselected(i, adapter.count) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Content bounds are set equal to the outer bounds, so an indicator that reads either one
        // gets the whole title cell, given in titleContainer coordinates.
        val positions = (0 until titleContainer.childCount).map { i ->
            val v = titleContainer.getChildAt(i)
            PositionData().apply {
                mLeft = v.left
                mTop = v.top
                mRight = v.right
                mBottom = v.bottom
                mContentLeft = v.left
                mContentTop = v.top
                mContentRight = v.right
                mContentBottom = v.bottom
            }
        }
        indicator?.onPositionDataProvide(positions)
        // After each layout, puts the indicator on the selected title with no scroll offset.
        indicator?.onPageScrolled(selected, 0f, 0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        val count = titleContainer.childCount
        // count is the number of container children, which after a rebuild equals the adapter's
        // count.
        titles().forEachIndexed { i, t -> if (i == position) t.onSelected(i, count) else t.onDeselected(i, count) }
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    /**
     * Builds the titles when the navigator is attached to a MagicIndicator.
     */
    override fun onAttachToMagicIndicator() = notifyDataSetChanged()

    override fun onDetachFromMagicIndicator() {}
}
