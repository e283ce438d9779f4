// Stand-in for the Qiniu storage SDK, which no registry serves: string helpers.
package com.qiniu.android.utils;

public class StringUtils {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
