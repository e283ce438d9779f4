// Stand-in for Qiniu QNDroidRTC, which no registry serves: track info handed to the app's callbacks.
package com.qiniu.droid.rtc;

public class QNTrackInfo {
}
