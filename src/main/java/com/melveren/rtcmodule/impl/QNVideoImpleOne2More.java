/*
 * Adapts the Qiniu RTC client to the RTCOne2MoreBase contract. One microphone track lives as long
 * as the object, and one camera track is created on demand and rebuilt when quality changes; both
 * are published only once the client reports CONNECTED, so mountVoice and setHight store the
 * wanted state while offline. Remote tracks announced by the listener are kept per user in
 * mPublished and subscribed only on request. On onSubscribed, video is attached to the surface
 * stored in mWindows and audio gets the stored volume. resetRoom leaves the room but keeps the
 * tracks; release destroys them and deinitialises the SDK.
 */
package com.melveren.rtcmodule.impl;

import android.content.Context;
import android.view.SurfaceView;

import com.melveren.rtcmodule.callback.RTCVideoCallback;
import com.melveren.rtcmodule.intface.RTCOne2MoreBase;
import com.melveren.rtcmodule.util.RTCTrackInfo;
import com.melveren.rtcmodule.util.RtcConstants;
import com.qiniu.droid.rtc.QNAudioQualityPreset;
import com.qiniu.droid.rtc.QNAudioVolumeInfo;
import com.qiniu.droid.rtc.QNCameraVideoTrack;
import com.qiniu.droid.rtc.QNCameraVideoTrackConfig;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNConnectionDisconnectedInfo;
import com.qiniu.droid.rtc.QNConnectionState;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNLocalTrack;
import com.qiniu.droid.rtc.QNMediaRelayState;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrack;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrackConfig;
import com.qiniu.droid.rtc.QNPublishResultCallback;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNVideoCaptureConfigPreset;
import com.qiniu.droid.rtc.QNVideoEncoderConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One-to-many room on Qiniu RTC: the teacher publishes microphone and camera; students' tracks are
 * kept per user and subscribed on demand; video goes to the surface set for that user and type.
 */
public class QNVideoImpleOne2More extends RTCOne2MoreBase {
    /**
     * These are the tags for the camera tracks; a receiver's typeOf reads CAMERA_L as the small
     * 160x120 type and any other unrecognised video tag as 640x480.
     */
    private static final String CAMERA_H = "phoneCameraH";
    private static final String CAMERA_L = "phoneCameraL";
    private final QNRTCClient mClient;
    private final QNMicrophoneAudioTrack mAudioTrack;
    private QNCameraVideoTrack mCameraTrack;
    /**
     * The quality, lens, connection, voice and capture flags let setHight, switchCamera and the
     * connection listener rebuild or republish without being told again.
     */
    private boolean mHigh = true;
    private boolean mFront = true;
    private boolean mConnected;
    private boolean mJoined;
    private boolean mVoicePublished;
    private boolean mCapturing;
    private String mUserId;
    private double mVolume = 1;
    /**
     * Holds the tracks each remote user has published, in arrival order; subscribe requests search
     * this map.
     */
    private final Map<String, List<QNRemoteTrack>> mPublished = new ConcurrentHashMap<>();
    /**
     * Holds subscribed remote video by user and kind key, so a surface set later can still be
     * attached.
     */
    private final Map<String, QNRemoteVideoTrack> mSubscribedVideo = new ConcurrentHashMap<>();
    /**
     * Access is guarded by synchronizing on the list, so setPlayVolume can walk it while other
     * calls add or remove tracks.
     */
    private final List<QNRemoteAudioTrack> mSubscribedAudio = new ArrayList<>();
    private final Map<String, SurfaceView> mWindows = new ConcurrentHashMap<>();

    public QNVideoImpleOne2More(Context context, RTCVideoCallback callback) {
        super(context, callback);
        // RtcConstants.mRTCInit follows the SDK state and is cleared again in release.
        QNRTC.init(context, new QNRTCSetting(), null);
        RtcConstants.mRTCInit = true;
        mClient = QNRTC.createClient(listener);
        // With auto-subscribe off, no remote track is received until subscribeTracks or
        // subscribeTracksAudio asks for it.
        mClient.setAutoSubscribe(false);
        mAudioTrack = QNRTC.createMicrophoneAudioTrack(new QNMicrophoneAudioTrackConfig("TAG_AUDIO")
                .setAudioQuality(QNAudioQualityPreset.HIGH_STEREO));
    }

    private QNCameraVideoTrack createCamera() {
        // High quality captures 1280x720 and encodes 640x480 at 20 fps with bitrate 900; low
        // quality captures 640x480 and encodes 176x144 at 15 fps with bitrate 200. The tag goes
        // with the track and tells receivers which one it is.
        QNCameraVideoTrackConfig config = mHigh
                ? new QNCameraVideoTrackConfig(CAMERA_H)
                .setVideoCaptureConfig(QNVideoCaptureConfigPreset.CAPTURE_1280x720)
                .setVideoEncoderConfig(new QNVideoEncoderConfig(640, 480, 20, 900))
                : new QNCameraVideoTrackConfig(CAMERA_L)
                .setVideoCaptureConfig(QNVideoCaptureConfigPreset.CAPTURE_640x480)
                .setVideoEncoderConfig(new QNVideoEncoderConfig(176, 144, 15, 200));
        return QNRTC.createCameraVideoTrack(config);
    }

    @Override
    public int getRoomMemeberNum() {
        return mConnected ? otherUser.size() + 1 : 0;
    }

    @Override
    public void jionRoom(String roomToken, String userId, String roomId) {
        mUserId = userId;
        // The camera track exists before joining so the connection listener can publish it; the
        // actual publish waits for CONNECTED.
        if (mCameraTrack == null) {
            mCameraTrack = createCamera();
        }
        mJoined = true;
        mClient.join(roomToken);
    }

    @Override
    public void startPreview() {
        if (mCameraTrack == null) mCameraTrack = createCamera();
        mCameraTrack.startCapture();
        // Capture is remembered so a camera rebuilt by setHight resumes it.
        mCapturing = true;
    }

    @Override
    public void stopPreview() {
        if (mCameraTrack != null) mCameraTrack.stopCapture();
        mCapturing = false;
    }

    @Override
    public void switchCamera(boolean isFront) {
        // Switching toggles lenses, so it runs only when the requested side differs from mFront;
        // the front camera is mirrored and the back one is not.
        if (mCameraTrack != null && isFront != mFront) {
            mCameraTrack.switchCamera(null);
            mFront = isFront;
            mCameraTrack.setMirror(isFront);
        }
    }

    @Override
    public void setHight(boolean high) {
        // Asking for the current quality does nothing; without a track only the flag changes, and
        // the next createCamera uses it.
        if (high == mHigh) return;
        mHigh = high;
        if (mCameraTrack == null) return;
        QNCameraVideoTrack old = mCameraTrack;
        // The old track is unpublished, stopped and destroyed first; the replacement then resumes
        // capture and publishing only where the old one had them, and is bound to the surface
        // stored under this user's camera key.
        if (mConnected) mClient.unpublish(Collections.singletonList(old));
        old.stopCapture();
        old.destroy();
        mCameraTrack = createCamera();
        if (mCapturing) mCameraTrack.startCapture();
        if (mConnected) publish(mCameraTrack);
        SurfaceView local = mWindows.get(key(mUserId, RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480));
        if (local instanceof QNSurfaceView) mCameraTrack.play((QNSurfaceView) local);
    }

    @Override
    public void mountVoice(boolean start, boolean isRecharge) {
        // The wanted state is stored even offline; the listener publishes audio on connect when it
        // is set.
        if (start == mVoicePublished) return;
        mVoicePublished = start;
        if (!mConnected) return;
        if (start) publish(mAudioTrack);
        else mClient.unpublish(Collections.singletonList(mAudioTrack));
    }

    /**
     * Success needs no action, and failures are forwarded to mCallback.onError.
     */
    private void publish(QNLocalTrack track) {
        mClient.publish(new QNPublishResultCallback() {
            @Override
            public void onPublished() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mCallback.onError(errorCode, errorMessage);
            }
        }, Collections.singletonList(track));
    }

    /**
     * Only the Wi-Fi camera gets its own key; every other type, including both local sizes and
     * audio, shares the camera key.
     */
    private static String key(String userId, RTCTrackInfo.TrackType type) {
        return userId + "/" + (type == RTCTrackInfo.TrackType.V_WIFI_CAMERA ? "wifi" : "camera");
    }

    /**
     * A wifiCamera or camera tag gives V_WIFI_CAMERA, a phoneCameraL tag gives the 160x120 type,
     * and phoneCameraH or any other video tag gives the 640x480 type.
     */
    private static RTCTrackInfo.TrackType typeOf(QNRemoteTrack track) {
        if (track.isAudio()) return RTCTrackInfo.TrackType.AUDIO;
        String tag = track.getTag();
        if ("wifiCamera".equals(tag) || "camera".equals(tag)) return RTCTrackInfo.TrackType.V_WIFI_CAMERA;
        return CAMERA_L.equals(tag) ? RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120
                : RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480;
    }

    private static List<RTCTrackInfo> infos(String userId, List<? extends QNRemoteTrack> tracks) {
        List<RTCTrackInfo> list = new ArrayList<>();
        for (QNRemoteTrack track : tracks) {
            RTCTrackInfo info = new RTCTrackInfo();
            info.user_Id = userId;
            info.trackId = track.getTrackID();
            info.type = typeOf(track);
            info.onling = true;
            list.add(info);
        }
        return list;
    }

    /**
     * Audio requests take every audio track of the user; video requests match the track id when it
     * is given, or else the exact typeOf type. An unknown user yields an empty list.
     */
    private List<QNRemoteTrack> find(RTCTrackInfo info, boolean audio) {
        List<QNRemoteTrack> found = new ArrayList<>();
        List<QNRemoteTrack> tracks = mPublished.get(info.user_Id);
        if (tracks == null) return found;
        for (QNRemoteTrack track : tracks) {
            boolean match = audio ? track.isAudio()
                    : (info.trackId != null ? info.trackId.equals(track.getTrackID()) : typeOf(track) == info.type);
            if (match) found.add(track);
        }
        return found;
    }

    @Override
    public void setRenderWindow(RTCTrackInfo info, SurfaceView surfaceView) {
        // The surface is stored for every user, this one included, so setHight can bind it to a
        // rebuilt camera.
        String key = key(info.user_Id, info.type);
        if (surfaceView == null) mWindows.remove(key);
        else mWindows.put(key, surfaceView);
        // A surface that is not a QNSurfaceView is passed on as null.
        QNSurfaceView view = surfaceView instanceof QNSurfaceView ? (QNSurfaceView) surfaceView : null;
        if (info.user_Id != null && info.user_Id.equals(mUserId)) {
            if (mCameraTrack != null) mCameraTrack.play(view);
            return;
        }
        // A remote track not yet subscribed is bound later, in onSubscribed, from mWindows.
        QNRemoteVideoTrack track = mSubscribedVideo.get(key);
        if (track != null) track.play(view);
    }

    @Override
    public void subscribeTracks(RTCTrackInfo... infos) {
        List<QNRemoteTrack> list = new ArrayList<>();
        // All matches go out in one subscribe call, and no call is made when there are none.
        for (RTCTrackInfo info : infos) list.addAll(find(info, false));
        if (!list.isEmpty()) mClient.subscribe(list);
    }

    @Override
    public void unSubscribeTracks(RTCTrackInfo... infos) {
        List<QNRemoteTrack> list = new ArrayList<>();
        for (RTCTrackInfo info : infos) {
            list.addAll(find(info, false));
            // The mapping is dropped even if no published track matched.
            mSubscribedVideo.remove(key(info.user_Id, info.type));
        }
        if (!list.isEmpty()) mClient.unsubscribe(list);
    }

    @Override
    public void subscribeTracksAudio(String userId) {
        // Only the user id is set, because find ignores the track id and type for audio.
        RTCTrackInfo info = new RTCTrackInfo();
        info.user_Id = userId;
        List<QNRemoteTrack> list = find(info, true);
        if (!list.isEmpty()) mClient.subscribe(list);
    }

    @Override
    public void unSubscribeTracksAudio(String userId) {
        RTCTrackInfo info = new RTCTrackInfo();
        info.user_Id = userId;
        List<QNRemoteTrack> list = find(info, true);
        synchronized (mSubscribedAudio) {
            mSubscribedAudio.removeAll(list);
        }
        if (!list.isEmpty()) mClient.unsubscribe(list);
    }

    @Override
    public void sendSystemMessage(String message) {
        // The message goes to every current remote member, with the current time in milliseconds
        // as its message id.
        mClient.sendMessage(new ArrayList<>(otherUser), String.valueOf(System.currentTimeMillis()), message);
    }

    @Override
    public void sendSystemMessage(String message, String userId) {
        mClient.sendMessage(Collections.singletonList(userId), String.valueOf(System.currentTimeMillis()), message);
    }

    @Override
    public boolean setPlayVolume(int volume) {
        // Percent becomes a gain factor after clamping, so 150 gives 1.5, 250 gives 2.0 and -5
        // gives 0.0; it is stored so later subscriptions get it too.
        mVolume = Math.max(0, Math.min(200, volume)) / 100d;
        synchronized (mSubscribedAudio) {
            for (QNRemoteAudioTrack track : mSubscribedAudio) track.setVolume(mVolume);
        }
        return true;
    }

    @Override
    public void resetRoom() {
        // Leaving is skipped when no flag or member shows the client is in a room.
        if (mJoined || mConnected || !otherUser.isEmpty()) {
            mClient.leave();
        }
        mJoined = false;
        mConnected = false;
        // The voice state is reset, so after a rejoin the microphone is published only after
        // mountVoice(true); the camera track is kept.
        mVoicePublished = false;
        otherUser.clear();
        mPublished.clear();
        mSubscribedVideo.clear();
        synchronized (mSubscribedAudio) {
            mSubscribedAudio.clear();
        }
        mCallback.onRoomLeft();
    }

    @Override
    public void release() {
        resetRoom();
        mWindows.clear();
        // Tracks are destroyed and the SDK deinitialised only here.
        if (mCameraTrack != null) {
            mCameraTrack.stopCapture();
            mCameraTrack.destroy();
            mCameraTrack = null;
        }
        mAudioTrack.destroy();
        QNRTC.deinit();
        RtcConstants.mRTCInit = false;
        mCallback.onRTCReleaseSuccess();
    }

    private final QNClientEventListener listener = new QNClientEventListener() {
        @Override
        public void onConnectionStateChanged(QNConnectionState state, QNConnectionDisconnectedInfo info) {
            // CONNECTED and RECONNECTED report state 0, and every other state reports 1.
            boolean connected = state == QNConnectionState.CONNECTED || state == QNConnectionState.RECONNECTED;
            mCallback.roomStateChange(connected ? 0 : 1);
            // Publishing happens only on a CONNECTED that finds mConnected clear; RECONNECTED does
            // not republish, and mConnected stays set until DISCONNECTED.
            if (state == QNConnectionState.CONNECTED && !mConnected) {
                mConnected = true;
                List<QNLocalTrack> tracks = new ArrayList<>();
                if (mCameraTrack != null) tracks.add(mCameraTrack);
                if (mVoicePublished) tracks.add(mAudioTrack);
                for (QNLocalTrack t : tracks) publish(t);
            } else if (state == QNConnectionState.DISCONNECTED) {
                mConnected = false;
            }
        }

        @Override
        public void onUserJoined(String remoteUserID, String userData) {
            if (!otherUser.contains(remoteUserID)) otherUser.add(remoteUserID);
            mCallback.onRemoteUserJionRoom(remoteUserID);
        }

        @Override
        public void onUserReconnecting(String remoteUserID) {
        }

        @Override
        public void onUserReconnected(String remoteUserID) {
        }

        @Override
        public void onUserLeft(String remoteUserID) {
            otherUser.remove(remoteUserID);
            // All of the user's published tracks, its subscribed audio and both of its video keys
            // are forgotten.
            List<QNRemoteTrack> gone = mPublished.remove(remoteUserID);
            if (gone != null) {
                synchronized (mSubscribedAudio) {
                    mSubscribedAudio.removeAll(gone);
                }
            }
            mSubscribedVideo.remove(key(remoteUserID, RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480));
            mSubscribedVideo.remove(key(remoteUserID, RTCTrackInfo.TrackType.V_WIFI_CAMERA));
            mCallback.onRemoteUserLeaveRoom(remoteUserID);
        }

        @Override
        public void onUserPublished(String remoteUserID, List<QNRemoteTrack> trackList) {
            // Tracks pile up per user across announcements, but only the newly announced ones are
            // reported.
            List<QNRemoteTrack> tracks = mPublished.get(remoteUserID);
            if (tracks == null) {
                tracks = new ArrayList<>();
                mPublished.put(remoteUserID, tracks);
            }
            tracks.addAll(trackList);
            mCallback.onRemotePublished(remoteUserID, infos(remoteUserID, trackList));
        }

        @Override
        public void onUserUnpublished(String remoteUserID, List<QNRemoteTrack> trackList) {
            List<QNRemoteTrack> tracks = mPublished.get(remoteUserID);
            if (tracks != null) tracks.removeAll(trackList);
            synchronized (mSubscribedAudio) {
                mSubscribedAudio.removeAll(trackList);
            }
            for (QNRemoteTrack track : trackList) {
                // The key comes from the track's tag, so a Wi-Fi track clears the wifi key and any
                // other video track the camera key.
                if (track.isVideo()) mSubscribedVideo.remove(key(remoteUserID, typeOf(track)));
            }
            mCallback.onRemoteUnpublished(remoteUserID, infos(remoteUserID, trackList));
        }

        @Override
        public void onSubscribed(String remoteUserID, List<QNRemoteAudioTrack> remoteAudioTracks,
                                 List<QNRemoteVideoTrack> remoteVideoTracks) {
            for (QNRemoteVideoTrack track : remoteVideoTracks) {
                // Video plays at once if a QNSurfaceView is already bound for that user and kind.
                String key = key(remoteUserID, typeOf(track));
                mSubscribedVideo.put(key, track);
                SurfaceView view = mWindows.get(key);
                if (view instanceof QNSurfaceView) track.play((QNSurfaceView) view);
            }
            synchronized (mSubscribedAudio) {
                for (QNRemoteAudioTrack track : remoteAudioTracks) {
                    // New audio gets the current volume, so earlier setPlayVolume calls apply to
                    // it.
                    track.setVolume(mVolume);
                    mSubscribedAudio.add(track);
                }
            }
            // The subscribed tracks are reported as one list, audio first and then video.
            List<QNRemoteTrack> all = new ArrayList<>(remoteAudioTracks);
            all.addAll(remoteVideoTracks);
            mCallback.onSubscribed(remoteUserID, infos(remoteUserID, all));
        }

        @Override
        public void onMessageReceived(QNCustomMessage message) {
            // Custom messages are reported to the screen along with the sender's id.
            mCallback.onSysMessagereceiver(message.getContent(), message.getUserID());
        }

        @Override
        public void onMediaRelayStateChanged(String relayRoom, QNMediaRelayState state) {
        }

        @Override
        public void onUserVolumeIndication(List<QNAudioVolumeInfo> list) {
        }
    };
}
