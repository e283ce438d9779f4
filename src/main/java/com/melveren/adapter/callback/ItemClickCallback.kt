/*
 * Reports a tapped row to its listener by its position only.
 */
package com.melveren.adapter.callback

interface ItemClickCallback {
    fun itemClick(position: Int)
}
