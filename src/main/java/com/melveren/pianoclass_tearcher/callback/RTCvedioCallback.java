/*
 * Lists the callbacks a video-call room reports to its listener: room state and errors, local
 * publishing, remote users joining, leaving, publishing and unpublishing tracks, and subscriptions
 * delivering remote audio and video tracks. It also covers network status, system messages, raw
 * recorded audio and MIDI, received through onMidireceiver and returned by loadmidi. Every method
 * is abstract, so an implementer must supply all of them.
 */
package com.melveren.pianoclass_tearcher.callback;

import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.melveren.pianoclass_tearcher.utils.MidiData;
import com.melveren.pianoclass_tearcher.utils.RTCVideoHelper;

import java.util.List;

/**
 * Events of a video-call room as the RTC implementations report them.
 */
public interface RTCvedioCallback {
    void roomStateChange(int state);

    void onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW videoshow, boolean isShow);

    void onLocalPublished();

    void onAudioRecordCallback(byte[] bytes, int sampleRate, int channelCount, int bitsPerSample, int channels);

    void onRTCReleaseSuccess();

    void onKickedOut(String msg);

    void onRoomLeft();

    void onRemoteUserJionRoom(String uid);

    void onSubscribed(String remoteUserId, List<QNRemoteAudioTrack> audioTracks, List<QNRemoteVideoTrack> videoTracks);

    void onRemoteUnpublished(String userId, List<QNRemoteTrack> list);

    void onRemoteUserLeaveRoom(String uid);

    void remotewificameraNotify(boolean isOff);

    void onRemotePublished(String userId, List<QNRemoteTrack> list);

    void onNetStatueUpate(String localstatue, String remotestatue);

    void onSysMessagereceiver(String msg, String senderId);

    void onError(int errorCode, String msg);

    void onMidireceiver(MidiData data);

    MidiData loadmidi();
}
