// Stand-in for the OPPO push SDK, which no registry serves: its error log, written to logcat.
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("mcssdk", String.valueOf(msg));
    }
}
