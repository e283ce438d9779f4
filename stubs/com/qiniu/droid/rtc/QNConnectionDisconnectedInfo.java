// Stand-in for Qiniu QNDroidRTC, which no registry serves: why a connection ended.
package com.qiniu.droid.rtc;

public class QNConnectionDisconnectedInfo {
}
