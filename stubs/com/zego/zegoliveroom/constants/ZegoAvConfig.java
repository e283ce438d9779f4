// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: the publish video settings, only held.
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {
    private final int level;
    private int encodeWidth, encodeHeight, fps;

    public ZegoAvConfig(int level) {
        this.level = level;
    }

    public void setVideoEncodeResolution(int width, int height) {
        encodeWidth = width;
        encodeHeight = height;
    }

    public void setVideoFPS(int fps) {
        this.fps = fps;
    }
}
