package com.melveren.adapter.callback

/**
 * Asks the screen to delete a source (video, mark, sheet) the user removed from a list.
 */
fun interface DelCallback {
    fun delSourceRequestByUser(sourceId: String)
}
