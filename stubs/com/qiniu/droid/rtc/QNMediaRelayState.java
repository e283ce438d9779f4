// Stand-in for Qiniu QNDroidRTC, which no registry serves: a media relay state.
package com.qiniu.droid.rtc;

public enum QNMediaRelayState { SUCCESS, STOPPED }
