/*
 * After the MIDI download succeeds, on the UI thread prepares the MIDI in the step-2 activity,
 * starts local playback of fileInfo's file through the piano service, then sets the hand from the
 * shared Ref.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil

import download.FileInfo

import kotlin.jvm.internal.Ref

/**
 * 文件名: SVGPracticePianoStep2MidiPlayCallback
 */
class SVGPracticePianoStep2MidiPlayCallback(
    private val activity: SVGPracticePianoStep2Activity,
    private val fileInfo: FileInfo,
    private val beat: Ref.DoubleRef,
    private val sudu: Float,
    private val hand: Ref.IntRef
) : SaveMidiUtil.onDownComplete {

    override fun onSuccess(urlMidi: String) {
        activity.runOnUiThread {
            activity.prepareMidi(urlMidi)
            // The second argument is 60000 / speed / (jiepaiName / 4) * beat, truncated; speed
            // 120, jiepaiName 4, beat 2 give 1000. Singing mode passes 1 in place of sudu.
            activity.myPianoService?.playLocalMidiStart(
                fileInfo.filePath,
                (60000 / activity.playBean!!.speed / (activity.jiepaiName / 4f) * beat.element).toInt(),
                if (activity.isSing) 1f else sudu,
                0
            )
            activity.myPianoService?.setHand(
                hand.element
            )
        }
    }
}
