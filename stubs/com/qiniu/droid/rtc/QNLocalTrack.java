// Stand-in for Qiniu QNDroidRTC, which no registry serves: a track of this device.
package com.qiniu.droid.rtc;

public abstract class QNLocalTrack extends QNTrack {
    QNLocalTrack(String tag, boolean video) {
        super(tag, video);
    }

    public void setMuted(boolean muted) {
    }

    public void destroy() {
    }
}
