package com.melveren.rtcmodule.intface;

import android.content.Context;
import android.view.SurfaceView;

import com.melveren.rtcmodule.callback.RTCVideoCallback;
import com.melveren.rtcmodule.util.RTCTrackInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One-to-many RTC room: the teacher joins, previews and publishes, and subscribes to students'
 * tracks on demand. Engine-specific subclasses keep the member list and report events through
 * the callback.
 */
public abstract class RTCOne2MoreBase {
    protected final Context mContext;
    protected final RTCVideoCallback mCallback;
    /** Remote members currently in the room, by user id. */
    protected final List<String> otherUser = new CopyOnWriteArrayList<>();

    protected RTCOne2MoreBase(Context context, RTCVideoCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public boolean getUserInRoom(String userId) {
        return userId != null && otherUser.contains(userId);
    }

    /** Remote members plus the local user, 0 before joining. */
    public abstract int getRoomMemeberNum();

    public abstract void jionRoom(String roomToken, String userId, String roomId);

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void switchCamera(boolean isFront);

    public abstract void setHight(boolean high);

    /** Starts or stops publishing the local microphone. */
    public abstract void mountVoice(boolean start, boolean isRecharge);

    /** Binds the track's user video to the surface; a null surface stops rendering it. */
    public abstract void setRenderWindow(RTCTrackInfo info, SurfaceView surfaceView);

    public abstract void subscribeTracks(RTCTrackInfo... infos);

    public abstract void unSubscribeTracks(RTCTrackInfo... infos);

    public abstract void subscribeTracksAudio(String userId);

    public abstract void unSubscribeTracksAudio(String userId);

    public abstract void sendSystemMessage(String message);

    public abstract void sendSystemMessage(String message, String userId);

    /** Playback gain of remote audio in percent, 0 to 200. */
    public abstract boolean setPlayVolume(int volume);

    /** Leaves the room, keeping the engine for a later join. */
    public abstract void resetRoom();

    public abstract void release();
}
