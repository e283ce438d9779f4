// Stand-in for Qiniu QNDroidRTC, which no registry serves: a track placed in a mixed live stream.
package com.qiniu.droid.rtc;

public class QNTranscodingLiveStreamingTrack {
    private String trackID;

    public String getTrackID() {
        return trackID;
    }

    public void setTrackID(String trackID) {
        this.trackID = trackID;
    }
}
