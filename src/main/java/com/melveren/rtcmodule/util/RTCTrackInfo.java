package com.melveren.rtcmodule.util;

/**
 * One published or subscribed track of a room member: whose it is, its kind, and whether it is
 * currently live.
 */
public class RTCTrackInfo {
    public enum TrackType {
        AUDIO,
        V_LOCAL_SMALL_160X120,
        V_LOCAL_SMALL_640X480,
        V_WIFI_CAMERA
    }

    public String user_Id;
    public TrackType type = TrackType.AUDIO;
    public String trackId;
    public boolean onling;

    public boolean isOnling() {
        return onling;
    }

    public boolean isVideo() {
        return type != TrackType.AUDIO;
    }
}
