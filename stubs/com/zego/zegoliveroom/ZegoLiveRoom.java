// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: the live room engine; nothing connects, so no room, stream or quality callbacks arrive.
package com.zego.zegoliveroom;

import android.app.Application;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;

public class ZegoLiveRoom {
    public interface SDKContextEx {
        long getLogFileSize();

        String getSoFullPath();

        String getLogPath();

        String getSubLogFolder();

        IZegoLogHookCallback getLogHookCallback();

        Application getAppContext();
    }

    public static void setSDKContext(SDKContextEx context) {
    }

    public static void setTestEnv(boolean test) {
    }

    public static void setAudioDeviceMode(int mode) {
    }

    public static void setConfig(String config) {
    }

    public static String version() {
        return "";
    }

    public static void setUser(String userID, String userName) {
    }

    public static void requireHardwareEncoder(boolean required) {
    }

    public static void requireHardwareDecoder(boolean required) {
    }

    /**
     * Returns false and never calls the callback in this stub; the ZEGO SDK returns whether init
     * started and reports the result there.
     */
    public boolean initSDK(long appID, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        return false;
    }

    public boolean unInitSDK() {
        return true;
    }

    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
    }

    IZegoIMCallback imCallback;

    public void setZegoIMCallback(IZegoIMCallback callback) {
        imCallback = callback;
    }

    public void setZegoAudioRecordCallback(IZegoAudioRecordCallback2 callback) {
    }

    /**
     * Returns false with no callback here; the ZEGO SDK sends the login and reports its result to
     * the callback.
     */
    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        return false;
    }

    public boolean logoutRoom() {
        return true;
    }

    public void setAVConfig(ZegoAvConfig config, int channelIndex) {
    }

    public void setLatencyMode(int mode) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableNoiseSuppress(boolean enable) {
    }

    public void enableAECWhenHeadsetDetected(boolean enable) {
    }

    public void setAudioBitrate(int bitrate) {
    }

    public void enableMic(boolean enable) {
    }

    public void enableSpeaker(boolean enable) {
    }

    public void enableCamera(boolean enable) {
    }

    public void enableBeautifying(int feature) {
    }

    public void setFrontCam(boolean front) {
    }

    public void setCaptureFrameRotation(int rotation, int channelIndex) {
    }

    public void setVideoMirrorMode(int mode, int channelIndex) {
    }

    public void setPreviewView(View view, int channelIndex) {
    }

    public void setPreviewViewMode(int mode) {
    }

    public void setPreviewViewMode(int mode, int channelIndex) {
    }

    public void startPreview(int channelIndex) {
    }

    public void stopPreview(int channelIndex) {
    }

    /**
     * Returns false in this stub and no stream goes out; the ZEGO SDK starts publishing and
     * reports state to the publisher callback.
     */
    public boolean startPublishing(String streamID, String title, int flag) {
        return false;
    }

    public boolean startPublishing2(String streamID, String title, int flag, int channelIndex) {
        return false;
    }

    public void stopPublishing(int channelIndex) {
    }

    public void enableSelectedAudioRecord(ZegoAudioRecordConfig config) {
    }

    public boolean startPlayingStream(String streamID, View view) {
        return false;
    }

    public void stopPlayingStream(String streamID) {
    }

    public void updatePlayView(String streamID, View view) {
    }

    public void setViewMode(int mode, String streamID) {
    }

    public void setPlayVolume(int volume) {
    }

    public boolean sendRoomMessage(int type, int category, String content, IZegoRoomMessageCallback callback) {
        return false;
    }
}
