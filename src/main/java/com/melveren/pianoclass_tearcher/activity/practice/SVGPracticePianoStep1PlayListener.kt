/*
 * Gives MediaPlayerHelp a step-1 play listener whose completion, prepare, no-prepare and play-time
 * callbacks are all empty, so player events cause nothing.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.media.MediaPlayer

import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp

/**
 * 文件名: SVGPracticePianoStep1PlayListener
 */
class SVGPracticePianoStep1PlayListener : MediaPlayerHelp.PlayListener {
    override fun onCompletion(mp: MediaPlayer) {
    }

    override fun prepare() {
    }

    override fun noPrepare() {
    }

    override fun playTime(time: Int, total: Int) {
    }

}
