// Stand-in for Qiniu QNDroidRTC, which no registry serves: the camera track; no camera is opened here.
package com.qiniu.droid.rtc;

public class QNCameraVideoTrack extends QNLocalTrack {
    QNCameraVideoTrack(String tag) {
        super(tag, true);
    }

    public void setBeauty(QNBeautySetting setting) {
    }

    public void setCameraEventListener(QNCameraEventListener listener) {
    }

    public void play(QNSurfaceView view) {
    }

    public void startCapture() {
    }

    public void stopCapture() {
    }

    public void setMirror(boolean mirror) {
    }

    public void switchCamera(Object listener) {
    }
}
