/*
 * Keeps at most one toast on screen for the app. Every public entry point calls show, which
 * cancels the toast still held in mToast and then makes and shows a new short one, so quick calls
 * replace each other instead of queueing. The variants differ only in the context used and whether
 * the toast is centred.
 */
package com.example.commonlib.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.example.commonlib.base.BaseApplication

/**
 * One shared toast: a new message replaces the one on screen.
 */
object ToastUtil {

    private var mToast: Toast? = null

    private fun show(context: Context, msg: String?, center: Boolean) {
        mToast?.cancel()
        // Uses the application context, so the held toast never refers to an Activity.
        mToast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).apply {
            if (center) setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    @JvmStatic
    fun toast(msg: String?) = show(BaseApplication.mApplication, msg, false)

    @JvmStatic
    fun toastCenter(msg: String?) = show(BaseApplication.mApplication, msg, true)

    @JvmStatic
    fun showToast(msg: String?) = show(BaseApplication.mApplication, msg, false)

    @JvmStatic
    fun showToast(context: Context, msg: String?) = show(context, msg, false)

    @JvmStatic
    fun showCenterToast(msg: String?) = show(BaseApplication.mApplication, msg, true)

    @JvmStatic
    fun showCenterToast(context: Context, msg: String?) = show(context, msg, true)
}
