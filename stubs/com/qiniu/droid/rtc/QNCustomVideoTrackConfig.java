// Stand-in for Qiniu QNDroidRTC, which no registry serves: custom video track settings.
package com.qiniu.droid.rtc;

public class QNCustomVideoTrackConfig {
    private final String tag;
    private QNVideoEncoderConfig encoderConfig;

    public QNCustomVideoTrackConfig(String tag) {
        this.tag = tag;
    }

    public QNCustomVideoTrackConfig setVideoEncoderConfig(QNVideoEncoderConfig encoderConfig) {
        this.encoderConfig = encoderConfig;
        return this;
    }

    String getTag() {
        return tag;
    }
}
