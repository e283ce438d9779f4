// Stand-in for Qiniu QNDroidRTC, which no registry serves: camera track settings.
package com.qiniu.droid.rtc;

public class QNCameraVideoTrackConfig {
    private final String tag;
    private QNVideoCaptureConfigPreset captureConfig;
    private QNVideoEncoderConfig encoderConfig;

    public QNCameraVideoTrackConfig(String tag) {
        this.tag = tag;
    }

    /**
     * Track creation reads only the tag; these settings go unused.
     */
    public QNCameraVideoTrackConfig setVideoCaptureConfig(QNVideoCaptureConfigPreset captureConfig) {
        this.captureConfig = captureConfig;
        return this;
    }

    public QNCameraVideoTrackConfig setVideoEncoderConfig(QNVideoEncoderConfig encoderConfig) {
        this.encoderConfig = encoderConfig;
        return this;
    }

    String getTag() {
        return tag;
    }
}
