/*
 * Thin logging wrappers that all write at error level under a given or default tag.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.util.Log;

public class LogUtil {
    //打印级别
    private static final int logThreshold = 0;

    //打印
    public static void log(String tag, String msg, int level) {
        // With the threshold at 0, only positive levels are logged. Zero and negative levels are
        // dropped.
        if (level <= logThreshold) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        // Logs regardless of level.
        Log.e(tag, msg);

    }
    public static void log(String msg) {
        Log.e("LogUtil", msg);
    }
}
