/*
 * Counts down six seconds in one-second ticks on the dialog's confirm button, then dismisses the
 * dialog, starts the activity via startAtYueju and sets its start flag.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.melveren.pianoclass_tearcher.utils.CountDownTimer

/**
 * 文件名: SVGPracticePianoStep1CountdownTimer
 * 描述: 确认按钮倒计时，结束后关闭对话框并开始
 */
class SVGPracticePianoStep1CountdownTimer(private val confim:Button, private val sure:String, private val alertDialog: AlertDialog, private val activity: SVGPracticePianoStep1Activity) :
    CountDownTimer(6000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        Log.d("dxl", "mil : $millisUntilFinished")
        // Integer division truncates, so 2400 ms shows "(2s)" and any tick under 1000 ms shows the
        // plain label.
        val secondsLeft = millisUntilFinished / 1000
        if (secondsLeft == 0L) {
            confim.text = sure
        } else {
            confim.text = "$sure($secondsLeft" + "s)"
        }
    }

    override fun onFinish() {
        Log.e("dxl", "finish")
        confim.text = sure
        alertDialog.dismiss()
        // Staff 1 starts at (0, 2); every other staff value starts at (0, 0).
        if (activity.currentStaff == 1) {
            activity.startAtYueju(0, 2)
        } else if (activity.currentStaff == 2) {
            activity.startAtYueju(0, 0)
        } else {
            activity.startAtYueju(0, 0)
        }
        activity.start = true
    }

}
