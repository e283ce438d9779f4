/*
 * When the MIDI download succeeds, moves to the UI thread, where the step-2 activity prepares the
 * MIDI from the returned path and then starts its jiepai.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil

/**
 * 文件名: SVGPracticePianoStep2MidiCallback
 */
class SVGPracticePianoStep2MidiCallback(private val activity: SVGPracticePianoStep2Activity) :
    SaveMidiUtil.onDownComplete {

    override fun onSuccess(urlMidi: String) {
        activity.runOnUiThread {
            activity.prepareMidi(urlMidi)
            activity.startJiepai()
        }
    }
}
