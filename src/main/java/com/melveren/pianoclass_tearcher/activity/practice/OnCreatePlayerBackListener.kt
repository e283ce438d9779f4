/*
 * Implements OnPlayerBackListener with each override empty, so any play-finished, progress,
 * MIDI-data or stop notification sent to it is silently ignored.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import com.melveren.pianoclass_tearcher.midi.OnPlayerBackListener

import java.nio.ByteBuffer

internal class OnCreatePlayerBackListener : OnPlayerBackListener {
    override fun onPlayFinished() {

    }

    override fun onPorcessCallBack(currentprocess: Int) {

    }

    override fun onPorcessxjCallBack(clickMidiTick: Int, maxxiaojie: Int) {

    }

    override fun sendMidiData(buf: ByteBuffer?) {

    }

    override fun stopPianoWork() {

    }


}
