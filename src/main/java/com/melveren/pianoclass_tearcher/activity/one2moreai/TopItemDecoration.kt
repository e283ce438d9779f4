/*
 * Item decoration that sets only the top offset of every item to a fixed pixel count, leaving the
 * other sides untouched.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels above every item.
 */
class TopItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = space
    }
}
