// Stand-in for Qiniu QNDroidRTC, which no registry serves: a remote video track.
package com.qiniu.droid.rtc;

public class QNRemoteVideoTrack extends QNRemoteTrack {
    QNRemoteVideoTrack(String tag) {
        super(tag, true);
    }

    public void play(QNSurfaceView view) {
    }
}
