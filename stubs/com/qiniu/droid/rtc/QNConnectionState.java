// Stand-in for Qiniu QNDroidRTC, which no registry serves: room connection states.
package com.qiniu.droid.rtc;

public enum QNConnectionState { DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING, RECONNECTED }
