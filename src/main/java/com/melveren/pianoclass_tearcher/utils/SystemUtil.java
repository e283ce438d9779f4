/*
 * Reads the Android release string, device model and brand straight from the static Build fields.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.os.Build;

public class SystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
