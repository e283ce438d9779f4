// Stand-in for Qiniu QNDroidRTC, which no registry serves: a track fed with the app's own frames; they go nowhere here.
package com.qiniu.droid.rtc;

public class QNCustomVideoTrack extends QNLocalTrack {
    QNCustomVideoTrack(String tag) {
        super(tag, true);
    }

    public void play(QNSurfaceView view) {
    }

    public void pushVideoFrame(QNVideoFrame frame) {
    }
}
