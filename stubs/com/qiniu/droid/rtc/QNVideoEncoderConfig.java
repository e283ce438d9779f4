// Stand-in for Qiniu QNDroidRTC, which no registry serves: encoder size, frame rate and bitrate.
package com.qiniu.droid.rtc;

public class QNVideoEncoderConfig {
    private final int width, height, frameRate, bitrate;

    public QNVideoEncoderConfig(int width, int height, int frameRate, int bitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }
}
