package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical grid of [spanCount] columns for the AI room's student tiles. Params that are already
 * grid params are kept as they are, so a subclass that rejects them in checkLayoutParams keeps the
 * spans assigned to each tile.
 */
open class ExGridLayoutManager(spanCount: Int, context: Context) :
    GridLayoutManager(context, spanCount) {

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        lp as? LayoutParams ?: super.generateLayoutParams(lp)
}
