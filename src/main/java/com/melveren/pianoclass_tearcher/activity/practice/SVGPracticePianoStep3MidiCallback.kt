/*
 * When the MIDI download succeeds, prepares the MIDI in the step-3 activity from the returned path
 * and starts its jiepai, with no thread switch.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil

/**
 * 文件名: SVGPracticePianoStep3MidiCallback
 */
class SVGPracticePianoStep3MidiCallback(private val activity: SVGPracticePianoStep3Activity) :
    SaveMidiUtil.onDownComplete {
    override fun onSuccess(urlMidi: String) {
        activity.prepareMidi(urlMidi)
        activity.startJiepai()
    }
}
