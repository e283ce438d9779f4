package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list stacked from the bottom, so the newest tip sits at the lower edge.
 */
open class FrameLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {
    init {
        stackFromEnd = true
    }
}
