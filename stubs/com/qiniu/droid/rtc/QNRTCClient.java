// Stand-in for Qiniu QNDroidRTC, which no registry serves: the room client; it never connects, so no room callbacks arrive and the room looks empty.
package com.qiniu.droid.rtc;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class QNRTCClient {
    private final QNClientEventListener listener;

    QNRTCClient(QNClientEventListener listener) {
        this.listener = listener;
    }

    public void setAutoSubscribe(boolean autoSubscribe) {
    }

    public void setNetworkQualityListener(QNNetworkQualityListener listener) {
    }

    /**
     * Join connects nowhere, so no listener callback fires and publish never reports a result.
     */
    public void join(String token) {
    }

    public void leave() {
    }

    public void publish(QNPublishResultCallback callback, List<? extends QNLocalTrack> tracks) {
    }

    public void unpublish(List<? extends QNLocalTrack> tracks) {
    }

    public void subscribe(List<? extends QNRemoteTrack> tracks) {
    }

    public void unsubscribe(List<? extends QNRemoteTrack> tracks) {
    }

    public void unsubscribe(QNRemoteTrack... tracks) {
    }

    /**
     * Always empty here, as no user can join.
     */
    public List<QNRemoteUser> getRemoteUsers() {
        return Collections.emptyList();
    }

    public Map<String, QNNetworkQuality> getUserNetworkQuality() {
        return Collections.emptyMap();
    }

    public Map<String, QNRemoteVideoTrackStats> getRemoteVideoTrackStats() {
        return Collections.emptyMap();
    }

    public void setTranscodingLiveStreamingTracks(String streamID, List<QNTranscodingLiveStreamingTrack> tracks) {
    }

    public void removeTranscodingLiveStreamingTracks(String streamID, List<QNTranscodingLiveStreamingTrack> tracks) {
    }

    public void sendMessage(List<String> users, String messageID, String message) {
    }
}
