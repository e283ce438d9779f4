/*
 * Pauses playerHelp_dizao on the activity, skipping the call when it is null.
 */
package com.melveren.pianoclass_tearcher.activity.practice

internal class ShiTingPauseTask(private val activity: SVGPlaySingActivity?) {

    fun invoke() {
        activity!!.playerHelp_dizao?.pause()
    }
}
