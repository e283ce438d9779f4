// Stand-in for Qiniu QNDroidRTC, which no registry serves: network quality reports.
package com.qiniu.droid.rtc;

public interface QNNetworkQualityListener {
    void onNetworkQualityNotified(QNNetworkQuality quality);
}
