package com.melveren.rtcmodule.util;

public class RtcConstants {
    /**
     * True while the Qiniu RTC engine is initialised; set on init and cleared on deinit.
     */
    public static boolean mRTCInit = false;
}
