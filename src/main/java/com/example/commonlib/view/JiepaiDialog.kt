package com.example.commonlib.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/**
 * Count-in before playing: each [show] shows the next beat number of two bars, 1 to the beat
 * count per bar, and closes the dialog once [full] beats have been counted.
 */
class JiepaiDialog(context: Context) : Dialog(context) {

    var code = 0
        private set
    var full = 0
        private set

    private val tvCode = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 96f)
    }

    init {
        setContentView(tvCode)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(jiepaicode: Int) {
        full = jiepaicode * 2
        if (code >= full) {
            dismiss()
            return
        }
        tvCode.text = ((code % jiepaicode) + 1).toString()
        code++
        if (!isShowing) show()
    }

    fun reset() {
        code = 0
        if (isShowing) dismiss()
    }
}
