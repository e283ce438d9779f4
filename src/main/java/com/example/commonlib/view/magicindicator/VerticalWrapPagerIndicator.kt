/*
 * Paints one filled rectangle over a title cell. onPositionDataProvide stores the cells,
 * onPageScrolled moves rect between the cell at position and the next one by the scroll fraction,
 * and onDraw fills rect with fillColor.
 */
package com.example.commonlib.view.magicindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/** Fills the whole cell of the selected title of a [VerticalNavigator], following the scroll. */
class VerticalWrapPagerIndicator(context: Context?) : View(context), IPagerIndicator {

    /**
     * Read on every draw, so a change shows at the next invalidate.
     */
    var fillColor = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // A position outside the stored list leaves rect where it was.
        val current = positions.getOrNull(position) ?: return
        // The last position has no next cell, so it interpolates with itself and stays put.
        val next = positions.getOrNull(position + 1) ?: current
        // Example: current top 0, next top 100 and offset 0.25 give top 25; the other edges move
        // the same way.
        rect.set(
            current.mLeft + (next.mLeft - current.mLeft) * positionOffset,
            current.mTop + (next.mTop - current.mTop) * positionOffset,
            current.mRight + (next.mRight - current.mRight) * positionOffset,
            current.mBottom + (next.mBottom - current.mBottom) * positionOffset
        )
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = fillColor
        canvas.drawRect(rect, paint)
    }
}
