/*
 * Restarts playerHelp_dizao from position 0 only if it exists and is not playing, leaving ongoing
 * playback untouched.
 */
package com.melveren.pianoclass_tearcher.activity.practice

internal class ShiTingRestartTask(private val activity: SVGPlaySingActivity?) {

    fun invoke() {
        if (null != activity!!.playerHelp_dizao && !activity.playerHelp_dizao!!.isPlaying) {
            activity.playerHelp_dizao?.seekTo(0)
            activity.playerHelp_dizao?.startdizao(false)
        }
    }

}
