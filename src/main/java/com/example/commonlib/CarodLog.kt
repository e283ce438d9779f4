/*
 * Sends debug messages to Logcat; @JvmStatic lets Java call CarodLog.d directly.
 */
package com.example.commonlib

import android.util.Log

object CarodLog {

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
