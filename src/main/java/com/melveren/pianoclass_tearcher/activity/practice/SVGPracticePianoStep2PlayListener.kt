/*
 * Gives MediaPlayerHelp a step-2 play listener whose completion, prepare, no-prepare and play-time
 * callbacks are all empty, so player events cause nothing.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.media.MediaPlayer

import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp

/**
 * 文件名: SVGPracticePianoStep2PlayListener
 */
class SVGPracticePianoStep2PlayListener : MediaPlayerHelp.PlayListener {
    override fun onCompletion(mp: MediaPlayer) {

    }

    override fun prepare() {

    }

    override fun noPrepare() {

    }

    override fun playTime(time: Int, total: Int) {

    }

}
