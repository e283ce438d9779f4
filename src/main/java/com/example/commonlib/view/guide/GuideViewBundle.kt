package com.example.commonlib.view.guide

import android.view.View

/**
 * One step of a [GuideViewFragment]: the views to light up ([targetView], optionally
 * [targetView2]) and the hint shown beside them in [hintViewDirection] (1 left, 2 above, 3 right,
 * 4 below), shifted by the margins. [outlineType] 0 cuts a rectangle, 1 an oval; the
 * transparent space widens the cut.
 */
class GuideViewBundle private constructor(builder: Builder) {

    val targetView: View? = builder.targetView
    val targetView2: View? = builder.targetView2
    val hintView: View? = builder.hintView
    val dismissOnClicked: Boolean = builder.dismissOnClicked
    val hintViewMargin: IntArray = builder.hintViewMargin
    val transparentSpace: IntArray = builder.transparentSpace
    val outlineType: Int = builder.outlineType
    val hintViewDirection: Int = builder.hintViewDirection
    val index: Int = builder.index

    class Builder {
        internal var targetView: View? = null
        internal var targetView2: View? = null
        internal var hintView: View? = null
        internal var dismissOnClicked = true
        internal var hintViewMargin = IntArray(4)
        internal var transparentSpace = IntArray(4)
        internal var outlineType = 0
        internal var hintViewDirection = 4
        internal var index = 0

        fun setTargetView(view: View?) = apply { targetView = view }
        fun setTargetView2(view: View?) = apply { targetView2 = view }
        fun setHintView(view: View?) = apply { hintView = view }
        fun setDismissOnClicked(dismiss: Boolean) = apply { dismissOnClicked = dismiss }
        fun setHintViewMargin(left: Int, top: Int, right: Int, bottom: Int) =
            apply { hintViewMargin = intArrayOf(left, top, right, bottom) }
        fun setTransparentSpace(left: Int, top: Int, right: Int, bottom: Int) =
            apply { transparentSpace = intArrayOf(left, top, right, bottom) }
        fun setOutlineType(type: Int) = apply { outlineType = type }
        fun setHintViewDirection(direction: Int) = apply { hintViewDirection = direction }
        fun setIndex(index: Int) = apply { this.index = index }
        fun build() = GuideViewBundle(this)
    }
}
