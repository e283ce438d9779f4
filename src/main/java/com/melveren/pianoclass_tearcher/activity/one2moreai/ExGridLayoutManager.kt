package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Vertical grid of [spanCount] columns for the AI room's student tiles.
 */
open class ExGridLayoutManager(spanCount: Int, context: Context) :
    GridLayoutManager(context, spanCount)
