/*
 * Static helpers that read this app's package info, test a single permission, and classify the
 * device as tablet-sized by screen layout. The tablet result is computed once and cached for the
 * life of the process.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

public class PkgUtil {

    public static int getClientVersion(Context context) throws PackageManager.NameNotFoundException {
        final PackageInfo info = getPackageInfo(context);
        return info.versionCode;
    }

    public static String getClientVersionName(Context context) throws PackageManager.NameNotFoundException {
        final PackageInfo info = getPackageInfo(context);
        return info.versionName;
    }

    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 requests only the basic package fields. NameNotFoundException goes to the
        // caller.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
    public static boolean lacksPermission(Context context, String permission) {
        // True only when the permission is denied. Any other result, including granted, gives
        // false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
    /**
     * Cache for isPad: -1 means not yet computed, 1 means tablet and 0 means not. After the first
     * call the context passed in is no longer read.
     */
    private static int isPad = -1;

    public static boolean isPad(Context mContext) {
        if (isPad == -1) {
            //获取当前屏幕信息
            if ((mContext.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                isPad = 1;
            } else {
                isPad = 0;
            }
        }
        return isPad == 1;
    }
}
