package com.example.commonlib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView

/**
 * Confirm dialogs and the one-shot animation dialog. The buttons report to the callback set by
 * [setCallBack].
 */
class DialogUtils(private val context: Context) {

    interface Callback {
        fun confim()
        fun cancle()
    }

    private var callBack: Callback? = null

    fun setCallBack(callBack: Callback) {
        this.callBack = callBack
    }

    fun initDialog(msg: String?): AlertDialog = initDialog(null, msg, null, null)

    /** Shows a dialog with the given title and message; null texts fall back to OK / Cancel. */
    fun initDialog(title: String?, msg: String?, confirm: String?, cancel: String?): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(confirm ?: context.getString(android.R.string.ok)) { _, _ -> callBack?.confim() }
            .setNegativeButton(cancel ?: context.getString(android.R.string.cancel)) { _, _ -> callBack?.cancle() }
            .show()

    /** Plays the animation once in a see-through dialog that closes when it ends. */
    fun showAnimDialog(animationView: LottieAnimationView): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(animationView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        dialog.show()
        animationView.playAnimation()
        return dialog
    }
}
