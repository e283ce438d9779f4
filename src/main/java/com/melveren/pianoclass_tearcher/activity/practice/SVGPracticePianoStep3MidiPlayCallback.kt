/*
 * After the MIDI download succeeds, starts local playback of fileInfo's file through the step-3
 * piano service, sets the hand from the shared Ref, then prepares the MIDI, all on the callback's
 * thread.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil

import download.FileInfo

import kotlin.jvm.internal.Ref

/**
 * 文件名: SVGPracticePianoStep3MidiPlayCallback
 */
class SVGPracticePianoStep3MidiPlayCallback(
    private val activity: SVGPracticePianoStep3Activity,
    private val fileInfo: FileInfo,
    private val beat: Ref.DoubleRef,
    private val sudu: Float,
    private val hand: Ref.IntRef
) : SaveMidiUtil.onDownComplete {

    /**
     * Without a playBean the tempo uses defualtSpeed; speed 120, jiepaiName 3, beat 1 give
     * 60000/120/0.75 = 666.
     */
    override fun onSuccess(urlMidi: String) {
        (activity.myPianoService?.playLocalMidiStart(
            fileInfo.filePath,
            (60000 / (activity.playBean?.speed
                ?: activity.defualtSpeed) / (activity.jiepaiName / 4f) * beat.element).toInt(),
            sudu,
            0
        ))
        activity.myPianoService?.setHand(
            hand.element
        )
        activity.prepareMidi(urlMidi)
    }
}
