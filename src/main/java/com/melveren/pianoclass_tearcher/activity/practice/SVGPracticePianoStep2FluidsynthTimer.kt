/*
 * Every 100 ms for diff.element milliseconds, reads the synth's current tick as a fraction of its
 * total and shows it as elapsed mm:ss and seek-bar progress. On finish it stops MIDI, pauses
 * GmnUtils, rewinds the synth, resets the display and hands control back through
 * callbackbyJiePaiClick.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import com.melveren.pianoclass_tearcher.utils.CountDownTimer

import fr.grame.android.drawcommand.GmnUtils

import java.text.DecimalFormat

import kotlin.jvm.internal.Ref

/**
 * 文件名: SVGPracticePianoStep2FluidsynthTimer
 * 描述: 伴奏播放进度刷新
 */
class SVGPracticePianoStep2FluidsynthTimer(
    private val activity: SVGPracticePianoStep2Activity,
    private val diff: Ref.LongRef
) : CountDownTimer(diff.element, 100) {

    override fun onTick(millisUntilFinished: Long) {
        // A totalTick of 0 marks it as unread, so the total is fetched on the first tick and
        // reused.
        if (activity.totalTick == 0) activity.totalTick = activity.fluid?.totalTick()!!
        val currentTick = activity.fluid?.currentTick()!!
        val p = 1f * currentTick / activity.totalTick
        // Example: mp3Total 200000 and p 0.5 give 100000 ms, shown as 01:40, with progress 500.
        val msec = (activity.mp3Total * p).toInt()
        activity.binding.banzouPlayer.start.text = ("" + DecimalFormat("00").format(msec / 1000 / 60) + ":"
                + DecimalFormat("00").format(
            msec / 1000 % 60
        ))
        activity.binding.banzouPlayer.sbPlay.progress = (1000 * p).toInt()
    }

    override fun onFinish() {
        activity.stopplaymidi()
        GmnUtils.getInstance().pauseJPQ()
        activity.fluid?.stop()
        activity.fluid?.seekto(0)
        activity.binding.banzouPlayer.sbPlay.progress = 0
        activity.binding.banzouPlayer.start.text = "00:00"
        activity.playBanzou = false
        activity.callbackbyJiePaiClick()
    }
}
