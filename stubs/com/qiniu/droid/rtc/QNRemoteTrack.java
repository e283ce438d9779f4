// Stand-in for Qiniu QNDroidRTC, which no registry serves: a track of a remote user.
package com.qiniu.droid.rtc;

public abstract class QNRemoteTrack extends QNTrack {
    QNRemoteTrack(String tag, boolean video) {
        super(tag, video);
    }
}
