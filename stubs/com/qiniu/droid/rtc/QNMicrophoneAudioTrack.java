// Stand-in for Qiniu QNDroidRTC, which no registry serves: the microphone track; no audio is captured here.
package com.qiniu.droid.rtc;

public class QNMicrophoneAudioTrack extends QNLocalTrack {
    QNMicrophoneAudioTrack(String tag) {
        super(tag, false);
    }

    public void setAudioFrameListener(QNAudioFrameListener listener) {
    }

    public void setAudioEncryptListener(QNAudioEncryptListener listener) {
    }
}
