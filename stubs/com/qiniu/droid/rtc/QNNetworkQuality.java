// Stand-in for Qiniu QNDroidRTC, which no registry serves: a user's network grades.
package com.qiniu.droid.rtc;

public class QNNetworkQuality {
    public QNNetworkGrade uplinkNetworkGrade = QNNetworkGrade.INVALID;
    public QNNetworkGrade downlinkNetworkGrade = QNNetworkGrade.INVALID;
}
