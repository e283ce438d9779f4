/*
 * Builds a popup window around one inflated layout and lets callers look up its views by id.
 */
package com.example.commonlib.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Popup of one layout, sized as the layout's root asks; a touch outside closes it.
 */
class PopUtils(context: Context, @LayoutRes layoutId: Int) : PopupWindow() {

    /**
     * Inflating against an unattached FrameLayout keeps the root's layout_width and layout_height
     * as layout params, which init reads.
     */
    @JvmField
    val rootView: View = LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)

    init {
        contentView = rootView
        width = rootView.layoutParams.width
        height = rootView.layoutParams.height
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Throws when the id is not in the layout instead of returning null.
     */
    fun <T : View> getView(@IdRes id: Int): T = rootView.findViewById<T>(id)!!
}
