/*
 * Counts down on a dialog's confirm button, showing the seconds left. When the count ends it
 * closes the dialog, calls imp.startAtYueju(0, …) and sets isStart.
 */
package com.melveren.pianoclass_tearcher.activity.practice.imp

import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.melveren.pianoclass_tearcher.utils.CountDownTimer

class ShowDialogTimer(
    private val confim: Button,
    private val sureText: String?,
    private val alertDialog: AlertDialog,
    private val imp: SVGStep1Imp
) : CountDownTimer(6000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        Log.d("dxl", "mil : $millisUntilFinished")
        // Whole seconds, rounded down: 3500 ms shows sureText(3s), and anything under 1000 ms
        // shows sureText alone.
        val s = millisUntilFinished / 1000
        confim.text = if (s == 0L) sureText else "$sureText($s" + "s)"
    }

    override fun onFinish() {
        Log.e("dxl", "finish")
        confim.text = sureText
        alertDialog.dismiss()
        // currentStaff 1 passes 2 as the second argument, and any other staff passes 0. isStart is
        // set only after this call.
        if (imp.currentStaff == 1) imp.startAtYueju(0, 2) else if (imp.currentStaff == 2) imp.startAtYueju(
            0,
            0
        ) else imp.startAtYueju(0, 0)
        imp.svgInitParam.isStart = true
    }
}
