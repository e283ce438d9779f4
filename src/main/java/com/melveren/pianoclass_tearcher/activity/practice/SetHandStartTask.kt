/*
 * When currentIndex is non-zero, seeks playerHelp to delayOnePaiforRensheng as an Int and starts
 * it; index zero does nothing.
 */
package com.melveren.pianoclass_tearcher.activity.practice

internal class SetHandStartTask(private val activity: SVGPlaySingActivity?) {

    fun invoke() {
        if (activity!!.currentIndex != 0) {
            activity.playerHelp?.seekTo(activity.delayOnePaiforRensheng.toInt())
            activity.playerHelp?.start()
        }
    }

}
