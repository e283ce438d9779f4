package com.melveren.rtcmodule.callback;

import com.melveren.pianoclass_tearcher.utils.MidiData;
import com.melveren.rtcmodule.util.RTCTrackInfo;

import java.util.List;

/**
 * Events of a one-to-many RTC room, delivered to the screen that hosts it.
 */
public interface RTCVideoCallback {
    /** Which video a view shows: the student's, the teacher's, or both halves. */
    enum VIDEOSHOW {
        STU, TECH, HALF
    }

    void roomStateChange(int newstat);

    void onRTCReleaseSuccess();

    MidiData loadmidi();

    void onRoomLeft();

    void onRemoteUserJionRoom(String useid);

    void onRemoteUserLeaveRoom(String useid);

    void onRemotePublished(String useId, List<RTCTrackInfo> list);

    void onSubscribed(String useId, List<RTCTrackInfo> list);

    void onRemoteUnpublished(String useId, List<RTCTrackInfo> list);

    void onNetStatueUpate(String self, String other);

    void remotewificameraNotify(boolean isconneced);

    void onKickedOut(String useId);

    void onSysMessagereceiver(String content, String userId);

    void onLocalSurfaceWifiShowtip(VIDEOSHOW videoshow, boolean Online);

    void onError(int code, String msg);
}
