/*
 * Screen helpers that convert dimensions, check orientation and window size, and keep the display
 * on. Each one reads the given context or activity and keeps no state between calls.
 */
package com.example.commonlib.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.Log
import android.view.WindowManager
import androidx.annotation.DimenRes
import com.melveren.pianoclass_tearcher.utils.PkgUtil

object ScreenUtils {

    @JvmStatic
    fun isPad(context: Context): Boolean = PkgUtil.isPad(context)

    @JvmStatic
    fun isLand(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun dimenToPx(context: Context, @DimenRes id: Int): Int =
        context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** True when the window is shorter or narrower than the display, i.e. a navigation bar takes room. */
    @JvmStatic
    fun isNavigationBarPresent(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        // getRealSize includes system decorations and getSize leaves them out, so any difference
        // on either axis counts.
        return real.x != usable.x || real.y != usable.y
    }

    /** Keeps the screen on while the activity is shown. */
    @JvmStatic
    fun keepBright(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @JvmStatic
    fun printResolution(context: Context) {
        val dm = context.resources.displayMetrics
        // Logs to logcat only; nothing is returned.
        Log.d("ScreenUtils", "resolution ${dm.widthPixels}x${dm.heightPixels}, density ${dm.density}, dpi ${dm.densityDpi}")
    }
}
