// Stand-in for Qiniu QNDroidRTC, which no registry serves: microphone track settings.
package com.qiniu.droid.rtc;

public class QNMicrophoneAudioTrackConfig {
    private final String tag;
    private QNAudioQualityPreset audioQuality;

    public QNMicrophoneAudioTrackConfig(String tag) {
        this.tag = tag;
    }

    public QNMicrophoneAudioTrackConfig setAudioQuality(QNAudioQualityPreset audioQuality) {
        this.audioQuality = audioQuality;
        return this;
    }

    String getTag() {
        return tag;
    }
}
