// Stand-in for Qiniu QNDroidRTC, which no registry serves: network quality grades.
package com.qiniu.droid.rtc;

public enum QNNetworkGrade { INVALID, EXCELLENT, GOOD, FAIR, POOR }
