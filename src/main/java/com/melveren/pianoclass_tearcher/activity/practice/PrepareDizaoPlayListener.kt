/*
 * A MediaPlayerHelp.PlayListener whose four overrides are all empty, so preparation, play-time and
 * completion callbacks from the helper have no effect.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.media.MediaPlayer

import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp

internal class PrepareDizaoPlayListener : MediaPlayerHelp.PlayListener {

    override fun noPrepare() {

    }

    override fun prepare() {

    }

    override fun playTime(time: Int, total: Int) {

    }

    override fun onCompletion(mp: MediaPlayer) {

    }
}
