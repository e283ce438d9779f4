// Stand-in for Qiniu QNDroidRTC, which no registry serves: a media track; it has no ID until published, which never happens here.
package com.qiniu.droid.rtc;

public abstract class QNTrack {
    private final String tag;
    private final boolean video;

    QNTrack(String tag, boolean video) {
        this.tag = tag;
        this.video = video;
    }

    public String getTrackID() {
        return "";
    }

    public String getTag() {
        return tag;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isAudio() {
        return !video;
    }
}
