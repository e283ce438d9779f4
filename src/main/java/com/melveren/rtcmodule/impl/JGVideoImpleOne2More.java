/*
 * Adapts the ZEGO live-room engine to the RTCOne2MoreBase contract. The room and IM callbacks
 * registered in the constructor fill mStreams with streams announced at login or later, and
 * forward member, message and connection events to mCallback. Subscribe calls look up a stream by
 * user and kind, then start or retarget its playback, which mPlaying tracks; surfaces bound
 * beforehand wait in mWindows until playback starts. resetRoom stops all playback and logs out,
 * and release also clears the surfaces and detaches the callbacks.
 */
package com.melveren.rtcmodule.impl;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;

import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.rtcmodule.callback.RTCVideoCallback;
import com.melveren.rtcmodule.intface.RTCOne2MoreBase;
import com.melveren.rtcmodule.util.RTCTrackInfo;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One-to-many room on ZEGO: the teacher publishes the camera stream (room + user + "1"); each
 * student's streams (…"1" camera with sound, …"2" Wi-Fi camera) are played on demand into the
 * surface set for them; audio alone is a stream played without a view.
 */
public class JGVideoImpleOne2More extends RTCOne2MoreBase {
    /**
     * These are the update types compared in onStreamUpdated: added streams are recorded and
     * announced, and deleted ones are stopped and forgotten.
     */
    private static final int STREAM_ADDED = 2001;
    private static final int STREAM_DELETED = 2002;
    private final ZegoLiveRoom mZego;
    private String mRoomId;
    private String mUserId;
    private boolean mLogged;
    /**
     * Holds known remote streams by stream id, filled from the login result and from stream-added
     * events.
     */
    private final Map<String, ZegoStreamInfo> mStreams = new ConcurrentHashMap<>();
    /**
     * Holds the stream ids now playing; the results of add and remove decide whether the engine is
     * told to start or stop.
     */
    private final Set<String> mPlaying = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Holds surfaces bound by setRenderWindow, keyed by user and kind, so a surface can be set
     * before its stream appears.
     */
    private final Map<String, SurfaceView> mWindows = new ConcurrentHashMap<>();

    public JGVideoImpleOne2More(Context context, RTCVideoCallback callback) {
        super(context, callback);
        // The engine instance comes from the application, so the context must be an Activity whose
        // application is MyApplication, or the casts throw.
        mZego = ((MyApplication) ((Activity) context).getApplication()).getZegoLiveRoom();
        mZego.setZegoRoomCallback(roomCallback);
        mZego.setZegoIMCallback(imCallback);
    }

    /**
     * The kind comes only from the last character of the stream id: a trailing 2 marks the Wi-Fi
     * camera and anything else the camera stream.
     */
    private static RTCTrackInfo info(ZegoStreamInfo stream) {
        RTCTrackInfo info = new RTCTrackInfo();
        info.user_Id = stream.userID;
        info.trackId = stream.streamID;
        info.type = stream.streamID.endsWith("2") ? RTCTrackInfo.TrackType.V_WIFI_CAMERA
                : RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480;
        info.onling = true;
        return info;
    }

    /**
     * Any requested type other than Wi-Fi camera, audio included, is treated as the camera kind,
     * so audio resolves to the camera stream; it returns the first match or null.
     */
    private ZegoStreamInfo streamOf(String userId, RTCTrackInfo.TrackType type) {
        for (ZegoStreamInfo s : mStreams.values()) {
            if (s.userID.equals(userId) && info(s).type == (type == RTCTrackInfo.TrackType.V_WIFI_CAMERA
                    ? RTCTrackInfo.TrackType.V_WIFI_CAMERA : RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Each stream is announced on its own; a repeated id replaces the stored entry and is
     * announced again.
     */
    private void addStreams(ZegoStreamInfo[] streams) {
        if (streams == null) return;
        for (ZegoStreamInfo s : streams) {
            mStreams.put(s.streamID, s);
            mCallback.onRemotePublished(s.userID, Collections.singletonList(info(s)));
        }
    }

    @Override
    public int getRoomMemeberNum() {
        // Counts remote members plus this user, so three remote ids give 4; it is 0 while not
        // logged in, including after a disconnect.
        return mLogged ? otherUser.size() + 1 : 0;
    }

    @Override
    public void jionRoom(String roomToken, String userId, String roomId) {
        // The token serves as both the login room id and the prefix of the published stream id.
        mRoomId = roomToken;
        mUserId = userId;
        ZegoLiveRoom.setUser(userId, userId);
        mZego.setRoomConfig(true, true);
        // Publishing and handling the existing stream list wait for the login result; state 0 is
        // reported on success, and state 1 plus an error on failure.
        mZego.loginRoom(roomToken, 1, (errorCode, streamList) -> {
            mLogged = errorCode == 0;
            mCallback.roomStateChange(mLogged ? 0 : 1);
            if (!mLogged) {
                mCallback.onError(errorCode, "loginRoom");
                return;
            }
            // The stream id is token, then user, then 1; token r7 and user t1 give r7t11, whose
            // trailing 1 makes info() read it as the camera kind.
            mZego.startPublishing(mRoomId + mUserId + "1", "Main", 0);
            addStreams(streamList);
        });
    }

    @Override
    public void startPreview() {
        mZego.enableCamera(true);
        mZego.startPreview(0);
    }

    @Override
    public void stopPreview() {
        mZego.stopPreview(0);
    }

    @Override
    public void switchCamera(boolean isFront) {
        mZego.setFrontCam(isFront);
    }

    @Override
    public void setHight(boolean high) {
        // High quality encodes 640x480 at 20 fps, low quality 176x144 at 15 fps.
        ZegoAvConfig config = new ZegoAvConfig(2);
        if (high) {
            config.setVideoEncodeResolution(640, 480);
            config.setVideoFPS(20);
        } else {
            config.setVideoEncodeResolution(176, 144);
            config.setVideoFPS(15);
        }
        mZego.setAVConfig(config, 0);
    }

    @Override
    public void mountVoice(boolean start, boolean isRecharge) {
        mZego.enableMic(start);
    }

    /**
     * Every type except Wi-Fi camera maps to the camera key, so the camera, small and audio types
     * share one window slot per user.
     */
    private String key(String userId, RTCTrackInfo.TrackType type) {
        return userId + "/" + (type == RTCTrackInfo.TrackType.V_WIFI_CAMERA ? "wifi" : "camera");
    }

    @Override
    public void setRenderWindow(RTCTrackInfo info, SurfaceView surfaceView) {
        // This user's own surface receives the local camera preview instead of a remote stream.
        if (info.user_Id != null && info.user_Id.equals(mUserId)) {
            mZego.setPreviewView(surfaceView, 0);
            return;
        }
        String key = key(info.user_Id, info.type);
        // Unbinding removes the key, so a later play of that stream starts without a view.
        if (surfaceView == null) mWindows.remove(key);
        else mWindows.put(key, surfaceView);
        ZegoStreamInfo stream = streamOf(info.user_Id, info.type);
        // Only a stream already playing is retargeted; otherwise play() picks up the stored
        // surface when it runs.
        if (stream != null && mPlaying.contains(stream.streamID)) {
            mZego.updatePlayView(stream.streamID, surfaceView);
        }
    }

    /**
     * Playback starts once per stream id and reports onSubscribed; a repeated call only swaps the
     * view, which is null when no surface is bound, as for audio-only playback.
     */
    private void play(ZegoStreamInfo stream) {
        RTCTrackInfo info = info(stream);
        SurfaceView view = mWindows.get(key(stream.userID, info.type));
        if (mPlaying.add(stream.streamID)) {
            mZego.startPlayingStream(stream.streamID, view);
            mZego.setViewMode(1, stream.streamID);
            mCallback.onSubscribed(stream.userID, Collections.singletonList(info));
        } else {
            mZego.updatePlayView(stream.streamID, view);
        }
    }

    /**
     * Stopping an id that is not playing does nothing, so both stream deletion and unsubscribe can
     * call this.
     */
    private void stop(ZegoStreamInfo stream) {
        if (mPlaying.remove(stream.streamID)) {
            mZego.stopPlayingStream(stream.streamID);
        }
    }

    @Override
    public void subscribeTracks(RTCTrackInfo... infos) {
        // Infos with no matching stream are skipped without any report.
        for (RTCTrackInfo info : infos) {
            ZegoStreamInfo stream = streamOf(info.user_Id, info.type);
            if (stream != null) play(stream);
        }
    }

    @Override
    public void unSubscribeTracks(RTCTrackInfo... infos) {
        for (RTCTrackInfo info : infos) {
            ZegoStreamInfo stream = streamOf(info.user_Id, info.type);
            if (stream != null) stop(stream);
        }
    }

    @Override
    public void subscribeTracksAudio(String userId) {
        ZegoStreamInfo stream = streamOf(userId, RTCTrackInfo.TrackType.AUDIO);
        if (stream != null) play(stream);
    }

    @Override
    public void unSubscribeTracksAudio(String userId) {
        ZegoStreamInfo stream = streamOf(userId, RTCTrackInfo.TrackType.AUDIO);
        // Audio and camera are one stream here, so it is stopped only when no camera surface is
        // bound for the user, which keeps a shown video playing.
        if (stream != null && !mWindows.containsKey(key(userId, RTCTrackInfo.TrackType.AUDIO))) stop(stream);
    }

    @Override
    public void sendSystemMessage(String message) {
        mZego.sendRoomMessage(1, 2, message, (errorCode, roomID, messageID) -> {
        });
    }

    /** ZEGO room messages reach every member; the receiver picks its own by the content. */
    @Override
    public void sendSystemMessage(String message, String userId) {
        sendSystemMessage(message);
    }

    @Override
    public boolean setPlayVolume(int volume) {
        // The volume is clamped to 0 through 200 before being passed on, so 250 becomes 200 and
        // -10 becomes 0.
        mZego.setPlayVolume(Math.max(0, Math.min(200, volume)));
        return true;
    }

    @Override
    public void resetRoom() {
        // Every playing stream is stopped from a snapshot before the set is cleared.
        for (String id : new ArrayList<>(mPlaying)) {
            mZego.stopPlayingStream(id);
        }
        mPlaying.clear();
        mStreams.clear();
        // Publishing and the preview binding are set up only after a successful login, so they are
        // undone only when mLogged is set; logout runs in every case.
        if (mLogged) {
            mZego.stopPublishing(0);
            mZego.setPreviewView(null, 0);
        }
        mZego.logoutRoom();
        mLogged = false;
        // Members are dropped so getRoomMemeberNum and getUserInRoom report an empty room.
        otherUser.clear();
        mCallback.onRoomLeft();
    }

    @Override
    public void release() {
        // Leaving first means onRoomLeft is reported before onRTCReleaseSuccess.
        resetRoom();
        mWindows.clear();
        // Detaching the listeners stops later engine events from reaching mCallback.
        mZego.setZegoRoomCallback(null);
        mZego.setZegoIMCallback(null);
        mCallback.onRTCReleaseSuccess();
    }

    private final IZegoIMCallback imCallback = new IZegoIMCallback() {
        @Override
        public void onUserUpdate(ZegoUserState[] userList, int updateType, String roomID) {
            for (ZegoUserState user : userList) {
                // Flag 1 records a member once, even if it repeats, and reports the join; flag 2
                // removes it and reports the leave; any other flag is ignored.
                if (user.updateFlag == 1) {
                    if (!otherUser.contains(user.userID)) otherUser.add(user.userID);
                    mCallback.onRemoteUserJionRoom(user.userID);
                } else if (user.updateFlag == 2) {
                    otherUser.remove(user.userID);
                    mCallback.onRemoteUserLeaveRoom(user.userID);
                }
            }
        }

        @Override
        public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] messageList) {
            for (ZegoRoomMessage message : messageList) {
                // Only messages of type 1 are forwarded, together with the sender id.
                if (message.messageType == 1) {
                    mCallback.onSysMessagereceiver(message.content, message.fromUserID);
                }
            }
        }

        @Override
        public void onUpdateOnlineCount(String roomID, int onlineCount) {
        }

        @Override
        public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messageList) {
        }
    };

    private final IZegoRoomCallback roomCallback = new IZegoRoomCallback() {
        @Override
        public void onKickOut(int reason, String roomID, String customReason) {
            mCallback.onKickedOut(mUserId);
        }

        @Override
        public void onDisconnect(int errorCode, String roomID) {
            // Clearing mLogged makes the member count 0 until onReconnect sets it again, and
            // resetRoom then skips stopPublishing.
            mLogged = false;
            mCallback.roomStateChange(1);
        }

        @Override
        public void onReconnect(int errorCode, String roomID) {
            mLogged = true;
            mCallback.roomStateChange(0);
        }

        @Override
        public void onTempBroken(int errorCode, String roomID) {
            // A temporary break is reported as state 1 but leaves mLogged set, unlike a full
            // disconnect.
            mCallback.roomStateChange(1);
        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
            if (type == STREAM_ADDED) {
                addStreams(streamList);
            } else if (type == STREAM_DELETED) {
                // Each deleted stream is stopped before it is forgotten, then reported as
                // unpublished with the kind read from its id.
                for (ZegoStreamInfo s : streamList) {
                    stop(s);
                    mStreams.remove(s.streamID);
                    mCallback.onRemoteUnpublished(s.userID, Collections.singletonList(info(s)));
                }
            }
        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID) {
        }

        @Override
        public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
            // Custom commands are reported the same way as room messages.
            mCallback.onSysMessagereceiver(content, userID);
        }

        @Override
        public void onRoomInfoUpdated(ZegoRoomInfo info, String roomID) {
        }

        @Override
        public void onNetworkQuality(String userID, int txQuality, int rxQuality) {
        }

        @Override
        public void onTokenWillExpired(String roomID, int remainTimeInSecond) {
        }
    };
}
