/*
 * Drops leftover milliseconds instead of rounding; minutes past 99 print with three digits.
 */
package com.example.commonlib.utils

object DecimalUtil {

    /** Milliseconds as "mm:ss", e.g. 90500 gives "01:30". */
    @JvmStatic
    fun getFormatData(millis: Int): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
