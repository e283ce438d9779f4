/*
 * Shows GuideViewBundle steps one at a time in a full-screen translucent dialog. onCreateDialog
 * creates the GuideLayer and posts the first showStep. showStep binds the current bundle to the
 * layer, which works out hole rectangles from the targets' screen positions, places the hint, and
 * draws a dark overlay with those holes cleared. A click on the layer advances current and binds
 * the next step. Any dismissal runs onDismiss, which posts the closing event. Builder holds the
 * steps and the cancelable flag until build copies them into a new fragment.
 */
package com.example.commonlib.view.guide

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.example.commonlib.base.BusEvent
import org.greenrobot.eventbus.EventBus

/**
 * Full-screen guide: dims the screen, cuts out the target views of the current step and shows its
 * hint. A tap goes to the next step. Each step posts BusEvent("showAnim", "time&index"); closing
 * posts BusEvent("dismissGuide").
 */
class GuideViewFragment : DialogFragment() {

    /**
     * Filled only by Builder.build; current indexes into it.
     */
    private val bundles = mutableListOf<GuideViewBundle>()
    private var current = 0
    private lateinit var layer: GuideLayer

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        layer = GuideLayer(requireContext())
        dialog.setContentView(layer)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Deferred through the layer's message queue instead of running inside onCreateDialog,
        // before the layer is on screen.
        layer.post { showStep() }
        return dialog
    }

    private fun showStep() {
        // No bundle at current, for example with an empty guide, closes the dialog at once.
        val bundle = bundles.getOrNull(current) ?: return dismissAllowingStateLoss()
        layer.bind(bundle)
        // The payload is the current time in ms and the step's index, joined by '&'.
        EventBus.getDefault().post(BusEvent("showAnim", "${System.currentTimeMillis()}&${bundle.index}"))
        layer.setOnClickListener {
            // A step with dismissOnClicked false ignores taps, so the guide stays on that step.
            if (!bundle.dismissOnClicked) return@setOnClickListener
            current++
            if (current < bundles.size) showStep() else dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().post(BusEvent("dismissGuide"))
    }

    private class GuideLayer(context: Context) : FrameLayout(context) {
        private val holes = mutableListOf<RectF>()
        private var oval = false
        /**
         * CLEAR mode turns every pixel it covers transparent, which cuts the holes into the
         * dimming.
         */
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setWillNotDraw(false)
            // The software layer gives the view its own bitmap, so the CLEAR paint erases only the
            // overlay this view has drawn.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        fun bind(bundle: GuideViewBundle) {
            removeAllViews()
            holes.clear()
            oval = bundle.outlineType == 1
            // Target positions are made relative to this layer by subtracting the layer's own
            // screen location.
            val origin = IntArray(2).also { getLocationOnScreen(it) }
            val s = bundle.transparentSpace
            listOfNotNull(bundle.targetView, bundle.targetView2).forEach { v ->
                val loc = IntArray(2).also { v.getLocationOnScreen(it) }
                val left = loc[0] - origin[0]
                val top = loc[1] - origin[1]
                // Example: a target at (100, 200), sized 50x40, with transparentSpace (10, 10, 10,
                // 10) gives the hole (90, 190, 160, 250).
                holes.add(RectF((left - s[0]).toFloat(), (top - s[1]).toFloat(),
                    (left + v.width + s[2]).toFloat(), (top + v.height + s[3]).toFloat()))
            }
            bundle.hintView?.let { hint ->
                (hint.parent as? ViewGroup)?.removeView(hint)
                addView(hint, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                // Measured without bounds so its size is known for placement before layout runs.
                hint.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                // The hint is placed against the first hole only; with no target it is placed
                // against the layer's origin.
                val target = holes.firstOrNull() ?: RectF()
                val m = bundle.hintViewMargin
                val x: Float
                val y: Float
                when (bundle.hintViewDirection) {
                    // Direction 1 puts the hint left of the hole, 2 above it, and 3 right of it;
                    // any other value, including the default 4, puts it below.
                    1 -> { x = target.left - hint.measuredWidth; y = target.top }
                    2 -> { x = target.left; y = target.top - hint.measuredHeight }
                    3 -> { x = target.right; y = target.top }
                    else -> { x = target.left; y = target.bottom }
                }
                // Margins shift the hint: left and top move it right and down, right and bottom
                // move it left and up.
                hint.translationX = x + m[0] - m[2]
                hint.translationY = y + m[1] - m[3]
            }
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            // Alpha B3 is about 70% opaque black.
            canvas.drawColor(0xB3000000.toInt())
            holes.forEach { if (oval) canvas.drawOval(it, clear) else canvas.drawRect(it, clear) }
            super.onDraw(canvas)
        }
    }

    class Builder {
        private val bundles = mutableListOf<GuideViewBundle>()
        private var cancelable = true

        fun addGuidViewBundle(bundle: GuideViewBundle) = apply { bundles.add(bundle) }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** Builds the guide from the first [count] steps added. */
        fun build(count: Int): GuideViewFragment = GuideViewFragment().also {
            // A count larger than the number of steps added simply takes all of them.
            it.bundles.addAll(bundles.take(count))
            it.isCancelable = cancelable
        }
    }
}
