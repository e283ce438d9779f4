// Stand-in for Umeng common, which no registry serves: SDK set-up, which does nothing here.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
