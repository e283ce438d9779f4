package com.melveren.feature_course.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.TimePicker
import com.melveren.feature_course.R

/**
 * 24-hour picker of the daily practice time. The dialog stays open after confirming, so the
 * caller dismisses it once the picked time is accepted.
 */
object PianoTaskPicker {
    @JvmStatic
    fun show(context: Context, hour: Int, minute: Int, onPicked: (DialogInterface, Int, Int) -> Unit) {
        val picker = TimePicker(context)
        picker.setIs24HourView(true)
        picker.hour = hour
        picker.minute = minute
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.every_day_practice_time)
            .setView(picker)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                onPicked(dialog, picker.hour, picker.minute)
            }
        }
        dialog.show()
    }
}
