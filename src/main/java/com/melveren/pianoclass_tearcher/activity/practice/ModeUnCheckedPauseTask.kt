/*
 * Pauses playerHelp_dizao on the activity if it is non-null; otherwise nothing happens.
 */
package com.melveren.pianoclass_tearcher.activity.practice

internal class ModeUnCheckedPauseTask(private var activity: SVGPlaySingActivity?) {

    fun invoke() {
        activity.let {
            activity!!.playerHelp_dizao?.pause()
        }
    }

}
