/*
 * Defines the operations an RTC video backend offers the app: joining and leaving a room, choosing
 * what to publish, laying out local and Wi-Fi camera views, previewing, sending messages and
 * camera frames, and reporting on room members. Each subclass must supply the abstract methods.
 * The subscribe, publish, render-window, merge-stream, getUserInRoom and destroy methods have
 * bodies here that do nothing or return false, so they take effect only where a subclass overrides
 * them. The shared state is roomType, autoSub, scale and the otherUser list.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.view.View;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.rtcmodule.util.RTCTrackInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class RTCVideoHelper {

    public enum RoomType{
        AI,OTHER
    }

    public float scale = 4.0f;

    //控制view视图的模式 技术 学生 一半一半
    public enum VIDEOSHOW{
        STU,TECH,HALF
    }

    public enum PUBLISHMODE{
        IDEL, // 待机
        AUDIOONLY,//只推送音频
        CAMERA,// 推本地内置摄像头
        WIFICAM, // 推wifi摄像头
        DOUBLEMODE, // 同时推送
    }
    /**
     * Starts as OTHER. Because the field is protected, only setRoomType, subclasses or classes in
     * this package change it.
     */
    protected RoomType roomType = RoomType.OTHER;
    /**
     * Public and true by default, so it can be changed through setAutoSub or by direct assignment.
     */
    public boolean autoSub = true;

    public void setAutoSub(boolean autoSub) {
        this.autoSub = autoSub;
    }

    public void setRoomType(RoomType roomType){
        this.roomType = roomType;
    }
    public abstract void initPubshObjects();

    public abstract void initPubshDoubleView();

    public  abstract void initPubshOnlyAudio();

    public abstract void mountVoice(boolean mic,boolean speaker);

    public abstract void initPubshExtObject(boolean changeMode);

    public abstract void setRoleLocalViewMode(VIDEOSHOW videoshow);

    public abstract void setRoleWifiViewMode(VIDEOSHOW videoshow);

    public abstract void setViewLocaltoInit(View view1, View view2);
    public abstract void setHalfViewLocaltoInit(View view1);
    public abstract void setViewLocaltoInit2(View view1, View view2);

    public abstract void setHalfChange(int stat);

    public abstract void resetRoom();

    public abstract void setMirr(boolean mirror);

    public void destroy(){

    }

    public abstract void jionRoom(String roomID, String userID, String userName);

    public abstract void leaveRoom();

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void switchCamera(boolean isFront);

    public abstract void sendWIFICamData(byte[] frame, int VideoWidth, int VideoHeigh, long outPtsUs);


    public abstract void sendSystemMessage(String labelMessage);

    public abstract void sendMidiMessage(String labelMessage,int type);

    public abstract boolean setPlayVolume(int volume);

    public abstract void sendSystemMessage(String labelMessage,String useId);

    public abstract int getRoomMemeberNum();

    public abstract boolean isFirstUser();

    /**
     * Returns false for every id here; real membership comes only from an override.
     */
    public boolean getUserInRoom(String puserid){
        return false;
    }

    /**
     * Created empty once per helper and public, so the subclass and outside callers read and
     * change the same list.
     */
    public List<String> otherUser = new ArrayList<>();

    public void setRenderWindow(RTCTrackInfo info, QNSurfaceView qnSurfaceView){

    }

    public abstract boolean isLocalWifiPublish();

    public abstract boolean isOtherWifiPublish();

    //手动订阅通道，智能琴
    public void subscribeTracks(String userId){

    }

    //自动订阅通道
    public void subscribeAuto(String puserid){

    }
    public void unsubscribeAuto(String puserid){

    }

    //取消订阅通道，智能琴
    public void unSubscribeTracks(){

    }

    //发布通道,智能琴
    public void publishSelfTracks(List<RTCTrackInfo> trackInfos){

    }

    //取消发布通道,智能琴
    public void unPublishSelfTracks(List<RTCTrackInfo> trackInfos){

    }

    //订阅通道,else琴
    public void subscribeTracks(List<RTCTrackInfo> trackInfos){

    }

    //取消订阅通道,else琴
    public void unSubscribeTracks(List<RTCTrackInfo> trackInfos){

    }


    /**
     * This empty body ignores layoutType; the value matters only to an override.
     */
    public void startMergeStreamLayouts(int layoutType) {

    }

    public void stopMergeStream(){

    }


}
