/*
 * Thin static wrappers over android.util.Log that skip null or empty messages, and in the tagged
 * overloads also null or empty tags. The overloads without a tag log under LOG_TAG.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志管理类
 */
public final class TLog {

    private TLog() {
    }

    //日志开关
    private static final boolean DEBUG = true;
    private static final String LOG_TAG = "superFileLog";

    public static void e(String msg) {
        // TextUtils.isEmpty treats null and "" alike, so a null message logs nothing instead of
        // the text null.
        if (!TextUtils.isEmpty(msg)) {
            Log.e(LOG_TAG, "" + msg);
        }
    }

    public static void i(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(LOG_TAG, "" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void d(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.d(LOG_TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
        }
    }

}
