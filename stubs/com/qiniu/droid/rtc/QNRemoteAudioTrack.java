// Stand-in for Qiniu QNDroidRTC, which no registry serves: a remote audio track.
package com.qiniu.droid.rtc;

public class QNRemoteAudioTrack extends QNRemoteTrack {
    QNRemoteAudioTrack(String tag) {
        super(tag, false);
    }

    public void setVolume(double volume) {
    }

    public void setAudioDecryptListener(QNAudioDecryptListener listener) {
    }
}
