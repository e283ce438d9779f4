/*
 * Draws a vertical, optionally cyclic list of adapter texts around selectedIndex and turns drags
 * into index steps. selectedIndex is the item on the centre line and dragOffset is its pixel
 * shift. Each row is itemHeight tall, the selected text size times the line spacing, so changing
 * either one changes measuring, drawing and drag thresholds. wrap folds an index into range on a
 * cyclic wheel and drops it on a non-cyclic one. Release clears the shift and reports the index.
 */
package com.example.commonlib.view.wheelview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.example.commonlib.view.wheelview.adapter.WheelAdapter
import kotlin.math.roundToInt

/**
 * Vertical wheel picker: the item on the centre line is selected. Dragging turns the wheel, which
 * snaps to the nearest item on release and reports its index.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    var adapter: WheelAdapter<*>? = null
        set(value) {
            field = value
            // A new adapter always starts at item 0, whatever was selected before.
            selectedIndex = 0
            dragOffset = 0f
            invalidate()
        }

    /**
     * Read on every draw and drag, so a change takes effect on the next frame.
     */
    var isCyclic = true

    private var selectedIndex = 0
    private var dragOffset = 0f
    private var lastY = 0f
    private var lineSpacingMultiplier = 1.6f
    private var textColorOut = Color.GRAY
    private var textColorCenter = Color.BLACK
    private var normalTextSize = 40f
    private var selectedTextSize = 48f
    private val visibleCount = 5
    private var listener: OnItemSelectedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setTextColorOut(color: Int) {
        textColorOut = color
        invalidate()
    }

    fun setTextColorCenter(color: Int) {
        textColorCenter = color
        invalidate()
    }

    /** Size in px of the items off the centre line. */
    fun setNormalTextSize(px: Int) {
        normalTextSize = px.toFloat()
        invalidate()
    }

    /** Size in px of the selected item. */
    fun setSelectedTextSize(px: Int) {
        selectedTextSize = px.toFloat()
        invalidate()
    }

    /** Size in px of every item. */
    fun setTextSize(px: Int) {
        normalTextSize = px.toFloat()
        selectedTextSize = px.toFloat()
        invalidate()
    }

    fun setLineSpacingMultiplier(multiplier: Float) {
        lineSpacingMultiplier = multiplier
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    fun getCurrentItem(): Int = selectedIndex

    /**
     * Example: selected size 48 px and multiplier 1.6 give rows of 76.8 px.
     */
    private val itemHeight get() = selectedTextSize * lineSpacingMultiplier

    private fun wrap(index: Int, count: Int): Int? = when {
        index in 0 until count -> index
        // Indices out of range fold back in, e.g. -1 with 10 items gives 9 and 12 gives 2; without
        // cyclic mode, or with no items, the index has no item.
        isCyclic && count > 0 -> ((index % count) + count) % count
        else -> null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The preferred height fits five rows, e.g. 76.8 × 5 = 384 px, and the parent's spec can
        // override it.
        val h = (itemHeight * visibleCount).roundToInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val adapter = adapter ?: return
        val count = adapter.getItemsCount()
        if (count == 0) return
        val centerY = height / 2f
        // Draws one extra row above and below the visible five (d from -3 to 3), so rows sliding
        // in during a drag are already painted.
        val half = visibleCount / 2 + 1
        for (d in -half..half) {
            // Rows past either end of a non-cyclic wheel are skipped.
            val index = wrap(selectedIndex + d, count) ?: continue
            val y = centerY + d * itemHeight + dragOffset
            // Only the row at d 0 gets the selected style, even while dragOffset moves it off the
            // lines.
            val selected = d == 0
            paint.textSize = if (selected) selectedTextSize else normalTextSize
            paint.color = if (selected) textColorCenter else textColorOut
            canvas.drawText(adapter.getItemText(index), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
        paint.color = textColorOut
        // The two lines mark the selected row's band, one itemHeight tall around the centre.
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = adapter?.getItemsCount() ?: 0
        if (count == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                // The offset grows by each move's delta, measured from the previous event rather
                // than from the down point.
                dragOffset += event.y - lastY
                lastY = event.y
                // Each half row of drag steps the index by one and pulls the offset back by a row.
                // At the ends of a non-cyclic wheel the offset keeps following the finger.
                // Example: itemHeight 76.8 and offset 100 step once, leaving 23.2.
                while (dragOffset > itemHeight / 2 && (isCyclic || selectedIndex > 0)) {
                    // The !! holds because count is above zero here: wrap always returns an index
                    // when cyclic, and otherwise the loop condition keeps the index in range.
                    selectedIndex = wrap(selectedIndex - 1, count)!!
                    dragOffset -= itemHeight
                }
                while (dragOffset < -itemHeight / 2 && (isCyclic || selectedIndex < count - 1)) {
                    selectedIndex = wrap(selectedIndex + 1, count)!!
                    dragOffset += itemHeight
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragOffset = 0f
                invalidate()
                // Reported on every release or cancel, even when the index did not change.
                listener?.onItemSelected(selectedIndex)
            }
        }
        return true
    }
}
