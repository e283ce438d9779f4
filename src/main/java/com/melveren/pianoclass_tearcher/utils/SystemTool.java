/*
 * Queries two system services through the caller's Context: the activity service for free memory
 * and the connectivity service for whether the current network is Wi-Fi; neither method keeps
 * state.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SystemTool {

    /**
     * Memory the system can still hand out, in MB.
     */
    public static int getDeviceUsableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // availMem is in bytes, and the integer division by 1,048,576 truncates, so 1,610,612,736
        // bytes gives 1536.
        return (int) (mi.availMem / (1024 * 1024));
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public static boolean isWiFi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
