/*
 * Draws a horizontal strip of integers centred on index and turns drags into index changes. Item i
 * is drawn at centre + (i - index) * itemWidth + offset, with five items per view width. During a
 * drag, once offset passes half an item, index steps by one, downX moves by one item so the finger
 * stays in place relative to the strip, and onSelect fires. Release snaps offset back to zero. A
 * release that never crossed the touch slop counts as a tap and fires onSelected.
 */
package com.example.commonlib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Horizontal number picker: the value in the middle is selected. Dragging moves the selection
 * (reported to the select listener with value and index); a tap confirms it (selected listener).
 */
class HorizontalSelectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var data: List<Int> = emptyList()
    private var index = 0
    private var offset = 0f
    private var downX = 0f
    private var moved = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val visibleCount = 5
    private var onSelect: ((Int, Int) -> Unit)? = null
    private var onSelected: ((Int) -> Unit)? = null

    private fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, resources.displayMetrics)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    var selectedStr: Int
        get() = data.getOrElse(index) { 0 }
        set(value) {
            // A value not in the list gives -1 from indexOf, which becomes 0 and selects the first
            // item.
            index = data.indexOf(value).coerceAtLeast(0)
            invalidate()
        }

    fun setData(list: List<Int>) {
        data = list
        // Keeps the old index if it still fits the new list; with an empty list it becomes 0.
        index = index.coerceIn(0, (list.size - 1).coerceAtLeast(0))
        invalidate()
    }

    fun setOnSelectListener(listener: (Int, Int) -> Unit) {
        onSelect = listener
    }

    fun setOnSelectedListener(listener: (Int) -> Unit) {
        onSelected = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        val itemWidth = width.toFloat() / visibleCount
        val y = height / 2f
        data.forEachIndexed { i, value ->
            val x = width / 2f + (i - index) * itemWidth + offset
            // Skips items lying more than one item width beyond either edge.
            if (x < -itemWidth || x > width + itemWidth) return@forEachIndexed
            val selected = i == index
            paint.textSize = sp(if (selected) 22f else 16f)
            paint.color = if (selected) Color.BLACK else Color.GRAY
            // Subtracting half of descent plus ascent centres the text vertically on y.
            canvas.drawText(value.toString(), x, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on an empty list leaves the touch to other views.
        if (data.isEmpty()) return false
        val itemWidth = width.toFloat() / visibleCount
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the slop is crossed, moved stays true for the rest of the gesture.
                if (abs(event.x - downX) > touchSlop) moved = true
                // offset is measured from downX. Example: width 500 gives itemWidth 100, so a drag
                // of +130 steps index down once, leaving offset 30 and downX shifted 100 to the
                // right.
                offset = event.x - downX
                while (offset > itemWidth / 2 && index > 0) {
                    index--
                    offset -= itemWidth
                    downX += itemWidth
                    onSelect?.invoke(data[index], index)
                }
                while (offset < -itemWidth / 2 && index < data.size - 1) {
                    index++
                    offset += itemWidth
                    downX -= itemWidth
                    onSelect?.invoke(data[index], index)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                offset = 0f
                invalidate()
                // Only an ACTION_UP without movement is a tap; ACTION_CANCEL just resets the
                // offset.
                if (!moved && event.action == MotionEvent.ACTION_UP) {
                    performClick()
                    onSelected?.invoke(data[index])
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
