/*
 * Every 100 ms for diff.element milliseconds, converts the synth's current tick into a fraction of
 * its total and shows it as elapsed mm:ss and seek-bar progress. On finish it stops and rewinds
 * the synth, resets both displays, clears isPlayBanzou and calls callbackbyJiePaiClick.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import com.melveren.pianoclass_tearcher.utils.CountDownTimer

import java.text.DecimalFormat

import kotlin.jvm.internal.Ref

/**
 * 文件名: SVGPracticePianoStep3FluidsynthTimer
 * 描述: 伴奏播放进度刷新
 */
class SVGPracticePianoStep3FluidsynthTimer(
    private val activity: SVGPracticePianoStep3Activity,
    private val diff: Ref.LongRef
) :
    CountDownTimer(diff.element, 100) {

    override fun onTick(millisUntilFinished: Long) {
        // A totalTick of 0 marks it as unread, so the total is fetched once and reused.
        if (activity.totalTick == 0) activity.totalTick = activity.fluid?.totalTick()!!
        val currentTick = activity.fluid?.currentTick()!!
        val p = 1f * currentTick / activity.totalTick
        // Example: mp3Total 90000 and p 0.25 give 22500 ms, shown as 00:22, with progress 250.
        val msec = (activity.mp3Total * p).toInt()
        activity.binding.banzouPlayer.start.text = ("" + DecimalFormat("00").format(msec / 1000 / 60) + ":"
                + DecimalFormat("00").format(
            msec / 1000 % 60
        ))
        activity.binding.banzouPlayer.sbPlay.progress = (1000 * p).toInt()
    }

    override fun onFinish() {
        activity.fluid?.stop()
        activity.fluid?.seekto(0)
        activity.binding.banzouPlayer.sbPlay.progress = 0
        activity.binding.banzouPlayer.start.text = "00:00"
        activity.isPlayBanzou = false
        activity.callbackbyJiePaiClick()
    }
}
