/*
 * Runs a video class over the QNRTC SDK: it joins a room, publishes a microphone track, a
 * phone-camera track and a custom track fed with WiFi-camera frames, subscribes to remote tracks
 * and lays local and remote video out on two pairs of views. Local tracks wait in needpublishTrack
 * until the CONNECTED callback sets isLoginSuccess, then they are published and recorded in
 * ispublishedTrack; the initPubsh* methods move tracks between these two lists to switch between
 * audio-only, phone-camera and WiFi-camera setups. MIDI data rides on the published audio as extra
 * data: an encrypt listener appends it and a decrypt listener on the remote audio parses it back.
 * Text messages are queued and sent from a dedicated handler thread, and a static semaphore makes
 * a camera start wait for the previous stop. Results reach the app through RTCvedioCallback, and
 * leaveRoom or resetRoom ends the session and deinitializes the SDK.
 */
package com.melveren.pianoclass_tearcher.videocallimple;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.qiniu.droid.rtc.QNAudioDecryptListener;
import com.qiniu.droid.rtc.QNAudioEncryptListener;
import com.qiniu.droid.rtc.QNAudioFrameListener;
import com.qiniu.droid.rtc.QNAudioQualityPreset;
import com.qiniu.droid.rtc.QNAudioScene;
import com.qiniu.droid.rtc.QNAudioVolumeInfo;
import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.QNCameraEventListener;
import com.qiniu.droid.rtc.QNCameraVideoTrack;
import com.qiniu.droid.rtc.QNCameraVideoTrackConfig;
import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNConnectionDisconnectedInfo;
import com.qiniu.droid.rtc.QNConnectionState;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNCustomVideoTrack;
import com.qiniu.droid.rtc.QNCustomVideoTrackConfig;
import com.qiniu.droid.rtc.QNLocalTrack;
import com.qiniu.droid.rtc.QNLogConfig;
import com.qiniu.droid.rtc.QNLogLevel;
import com.qiniu.droid.rtc.QNMediaRelayState;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrack;
import com.qiniu.droid.rtc.QNMicrophoneAudioTrackConfig;
import com.qiniu.droid.rtc.QNNetworkGrade;
import com.qiniu.droid.rtc.QNNetworkQuality;
import com.qiniu.droid.rtc.QNNetworkQualityListener;
import com.qiniu.droid.rtc.QNPublishResultCallback;
import com.qiniu.droid.rtc.QNRTC;
import com.qiniu.droid.rtc.QNRTCClient;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteUser;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrackStats;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTrack;
import com.qiniu.droid.rtc.QNTranscodingLiveStreamingTrack;
import com.qiniu.droid.rtc.QNVideoCaptureConfigPreset;
import com.qiniu.droid.rtc.QNVideoEncoderConfig;
import com.qiniu.droid.rtc.QNVideoFrame;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.callback.RTCvedioCallback;
import com.melveren.pianoclass_tearcher.utils.MidiData;
import com.melveren.pianoclass_tearcher.utils.RTCVideoHelper;
import com.melveren.rtcmodule.util.RtcConstants;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;

import org.qnwebrtc.RendererCommon;
import org.qnwebrtc.Size;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.GlobleStaticString;

public class QNVideoCallImple extends RTCVideoHelper {
    protected final String phoneCameraH = "phoneCameraH";
    protected final String phoneCameraL = "phoneCameraL";
    /**
     * Remote tracks subscribed through subscribeTracks or subscribeAuto; setPlayVolume walks it to
     * tell whether remote audio is subscribed, and unSubscribeTracks empties it.
     */
    private final List<QNRemoteTrack> subTrack;
    /**
     * Remote tracks published by each user, keyed by user ID and filled only when autoSub is off;
     * onUserPublished adds to it, onUserUnpublished trims it and the subscribe methods read it.
     */
    private final Map<String, List<QNRemoteTrack>> QNTrackMap;
    private final QNBeautySetting qnBeautySetting;

    /**
     * Every transcoding entry created by addTranscodingTracks, searched by track ID so the same
     * track gets the same entry on later merges.
     */
    private final List<QNTranscodingLiveStreamingTrack> mTranscodingLiveStreamingTracks = new ArrayList<>();
    /**
     * Chooses whose tracks the merge uses: true for the local tracks, false for the remote ones.
     * It starts true.
     */
    private boolean mIsLocalUserConfig = true;
    /**
     * Room client; leaveRoom sets it to null, after which the methods that check it return early.
     */
    QNRTCClient mEngine;
    private QNCameraVideoTrackConfig cameraVideoTrackConfigHigh;
    private QNCameraVideoTrackConfig cameraVideoTrackConfigLow;
    private QNCameraVideoTrack mLocalVideoTrack;
    private QNCustomVideoTrack mLocalVideoTrack2;
    private QNMicrophoneAudioTrack mLocalAudioTrack;
    private QNRemoteAudioTrack mRemoteAudioTrack;
    private QNRemoteVideoTrack mRemoteVideoTrack, mRemoteVideoTrack2;

    /**
     * Views are cast to QNSurfaceView when a track plays on them: pair 1 shows the phone cameras,
     * pair 2 the WiFi cameras.
     */
    View local1, remote1;
    View local2, remote2;
    View mhalf;
    /**
     * TECH puts the local track in local1 (or local2) and the remote one in remote1 (or remote2);
     * STU swaps the two within the pair.
     */
    RTCVideoHelper.VIDEOSHOW mCurrentLocalView = RTCVideoHelper.VIDEOSHOW.TECH, mCurrentWifiView = RTCVideoHelper.VIDEOSHOW.STU;
    RTCvedioCallback videoRoomStatuechange;

    boolean isLoginSuccess = false, isPublish = false, ishightbitrate = true;//处在麦克风和高分辨率的切换状态
    private List<QNLocalTrack> ispublishedTrack;//当前正在推的流
    private List<QNLocalTrack> needpublishTrack;//需要推的流
    String userID, userName, roomID;
    /**
     * The remote track last laid out by setRoleLocalViewMode, so that method skips only when both
     * the mode and the remote track are unchanged.
     */
    QNRemoteTrack remoteVideoTrack;

    /**
     * Voice-call stream volume saved by openSpeaker and restored by closeSpeaker; 0 until
     * openSpeaker runs.
     */
    private int currVolume = 0;
    /**
     * Handler bound to handlerThread's looper, so it drains messageq off the caller's thread.
     */
    MesHandler msghandler;
    /**
     * Static and shared with captureStoppedSem across instances: true means no capture is known to
     * be running, so startPreview must take the permit before starting one.
     */
    private static boolean hasrequestStopPreview = true;
    /**
     * One-permit semaphore. The permit is held while capture runs and returned in onCaptureStopped
     * or leaveRoom, so a new start waits until the previous capture has stopped.
     */
    private static Semaphore captureStoppedSem;
    /**
     * A concurrent queue, because the sendSystemMessage overloads add entries on the caller's
     * thread while MesHandler polls them on handlerThread.
     */
    ConcurrentLinkedQueue<MessageQuere> messageq = new ConcurrentLinkedQueue<>();
    HandlerThread handlerThread;

    /**
     * Crop buffer and offsets for sendWIFICamData; they are computed when setwh is false and
     * reused for later frames.
     */
    byte[] newbytes;
    int ylen, uvlen, ystart, uvstart, lastwidth = 0, lastheight = 0;
    boolean setwh = false;

    AudioManager audioManager;
    Context mContext;
    private boolean mExceptionVIDESHOW = false;//判断是否WIFI相机当前出现异常 如果是 则将本地摄像头传给远端
    /**
     * Remote playback volume derived from a 0-100 setting; applied on subscribe, in mountVoice and
     * in setPlayVolume.
     */
    double volume;
    List<QNRemoteTrack> autosublist = null;//AUTO模式下，订阅接口保存流

    /**
     * Prepares the SDK for one session without joining a room. It starts the message thread,
     * builds the camera configs, initializes QNRTC with settings from preferences and the device
     * model, creates the client and the microphone track, and derives the playback volume.
     * jionRoom joins later.
     */
    public QNVideoCallImple(Context mContext, RTCvedioCallback videoRoomStatuechange) {
        super();
        this.subTrack = new ArrayList<>();
        QNTrackMap = new HashMap<>();
        qnBeautySetting = new QNBeautySetting(1.0f, 0.8f, 0.8f);

        this.mContext = mContext;
        this.videoRoomStatuechange = videoRoomStatuechange;
        // Sending runs on its own thread, so the 500 ms pause between sends in MesHandler never
        // blocks the caller.
        handlerThread = new HandlerThread("messageQue");
        handlerThread.start();
        msghandler = new MesHandler(handlerThread.getLooper());
        // The semaphore is static: only the first instance creates it and resets the flag, and
        // later instances inherit whatever permit state leaveRoom left.
        if (captureStoppedSem == null) {
            hasrequestStopPreview = true;
            captureStoppedSem = new Semaphore(1);
        }

        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // High config: capture at 1280x720 and encode at 640x480, 20 fps, with 900 as the encoder
        // bitrate value.
        cameraVideoTrackConfigHigh = new QNCameraVideoTrackConfig(phoneCameraH)
                .setVideoCaptureConfig(QNVideoCaptureConfigPreset.CAPTURE_1280x720)
                .setVideoEncoderConfig(new QNVideoEncoderConfig(640, 480, 20, 900));

        cameraVideoTrackConfigLow = new QNCameraVideoTrackConfig(phoneCameraL)
                .setVideoCaptureConfig(QNVideoCaptureConfigPreset.CAPTURE_640x480)
                .setVideoEncoderConfig(new QNVideoEncoderConfig(176, 144, 15, 200));

        QNRTCSetting setting = new QNRTCSetting();
        setting.setMaintainResolution(false);
        int encoderSetting = SharedPreferencesUtils.getInt("VideoEnCoder", 0);
        if (encoderSetting == 0) {
            setting.setHWCodecEnabled(!("LIO-AN00".equals(Build.MODEL)
                            || "TAS-AN00".equals(Build.MODEL)
                            || "OXF-AN10".equals(Build.MODEL) || "OXF-AN00".equals(Build.MODEL)
                            || "MRX-AL09".equals(Build.MODEL) || "BAH3-W09".equals(Build.MODEL)
                            || "M2102K1AC".equals(Build.MODEL) || "M2011K2C".equals(Build.MODEL)
                            || "NTH-AN00".equals(Build.MODEL) || "bla-al00".equalsIgnoreCase(Build.MODEL)
                            || "MEIZU 18s".equalsIgnoreCase(Build.MODEL) || "M2012K10C".equalsIgnoreCase(Build.MODEL)
                            || "M2012K11C".equalsIgnoreCase(Build.MODEL) || "REDME PRO".equalsIgnoreCase(Build.MODEL)
                            || "M2101K9C".equalsIgnoreCase(Build.MODEL) || "SM-G9810".equalsIgnoreCase(Build.MODEL)
                            || "ELZ-AN10".equalsIgnoreCase(Build.MODEL) || "ANY-AN00".equalsIgnoreCase(Build.MODEL)
                            || "V2136A".equalsIgnoreCase(Build.MODEL) || "nam-al00".equalsIgnoreCase(Build.MODEL)
                            || "pehm00".equalsIgnoreCase(Build.MODEL) || "pelm00".equalsIgnoreCase(Build.MODEL)
                            || "peem00".equalsIgnoreCase(Build.MODEL) || "sm-g9980".equalsIgnoreCase(Build.MODEL)
                            || "hebe-bd00".equalsIgnoreCase(Build.MODEL) || "pfjm10".equalsIgnoreCase(Build.MODEL)
                            || "hera-bd00".equalsIgnoreCase(Build.MODEL) || "v2054a".equalsIgnoreCase(Build.MODEL)
                            || "v2049A".equalsIgnoreCase(Build.MODEL) || "le2110".equalsIgnoreCase(Build.MODEL)
            ));
        } else if (encoderSetting == 1) {
            setting.setHWCodecEnabled(false);
        }
        encoderSetting = SharedPreferencesUtils.getInt("AudioEnCoder", 0);
        if (encoderSetting == 0) {
            if ("ANE-AL00".equals(Build.MODEL) || "SEA-AL00".equals(Build.MODEL)
                    || "LLD-AL10".equals(Build.MODEL)
                    || "vivo X6S A".equals(Build.MODEL) || "V1831A".equals(Build.MODEL)
                    || "OPPO R9st".equals(Build.MODEL)
                    || "BND-AL00".equals(Build.MODEL) || "LLD-AL20".equals(Build.MODEL)
                    || "BAH-W09".equals(Build.MODEL) || "V1913A".equals(Build.MODEL)) {
                setting.setAudioScene(QNAudioScene.VOICE_CHAT);
            } else if ("vivo X9Plus".equals(Build.MODEL)
                    || "Redmi 5".equals(Build.MODEL)) {
                setting.setAudioScene(QNAudioScene.VOICE_CHAT);
            }
        } else if (encoderSetting == 1) {
            setting.setAudioScene(QNAudioScene.VOICE_CHAT);
        } else if (encoderSetting == 2) {
            setting.setAudioScene(QNAudioScene.VOICE_CHAT);
        } else if (encoderSetting == 3) {
            setting.setAudioScene(QNAudioScene.VOICE_CHAT);
        }
        setting.setHWCodecEnabled(false);
        // Initialization has to come before createClient and the track factories below.
        // RtcConstants.mRTCInit records it so that destroy deinitializes only once.
        QNRTC.init(mContext, setting, null);
        RtcConstants.mRTCInit = true;
        QNRTC.setLogConfig(new QNLogConfig(mContext, QNLogLevel.VERBOSE));
        // The result of the log upload is only written to the log.
        QNRTC.uploadLog((message, status, responseMessage) -> Log.d("jumper", "log fileName" + message + "code :" + status + " remaining " + responseMessage));

        // roomCallback is a field initializer further down. Field initializers run before the
        // constructor body, so it is already set when the client is created here.
        mEngine = QNRTC.createClient(roomCallback);
        // The client does not subscribe on its own: remote tracks are subscribed in
        // onUserPublished when autoSub is on, or through subscribeTracks and subscribeAuto.
        mEngine.setAutoSubscribe(false);
        mEngine.setNetworkQualityListener(new IQNNetworkQuality());
        QNMicrophoneAudioTrackConfig craeteMicConfig
                = new QNMicrophoneAudioTrackConfig("TAG_AUDIO")
                .setAudioQuality(QNAudioQualityPreset.HIGH_STEREO);
        // The microphone track is created once per instance and queued again by every jionRoom;
        // its frame listener hands captured PCM to the app.
        mLocalAudioTrack = QNRTC.createMicrophoneAudioTrack(craeteMicConfig);
        mLocalAudioTrack.setAudioFrameListener(new IQNAudioFrameListener());
        int vol = SharedPreferencesUtils.getInt("volmue", 100);
        // Maps the setting, default 100, to a volume: 100 gives (200 - 100) / 100 = 1.0, 75 gives
        // 0.5 and 50 gives 0.0.
        volume = ((double) ((vol * 2) - 100)) / 100d;
        if ("SM-T580".equals(Build.MODEL)) {
            // On this model the slope is 5: 100 still gives 1.0, while 90 gives (450 - 400) / 100
            // = 0.5.
            volume = ((double) ((vol * 5) - 400)) / 100d;
        }
    }

    @Override
    public void jionRoom(String roomID, String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
        this.roomID = roomID;
        isLoginSuccess = false;
        isPublish = false;
        ispublishedTrack = new ArrayList<>();
        needpublishTrack = new ArrayList<>();
        // At first only the mic is pending; the initPubsh* methods add the video tracks later.
        needpublishTrack.add(mLocalAudioTrack);

        // Custom track fed by sendWIFICamData. With width = 1280 its size, 1280 wide and 1280 /
        // scale high, equals the frames built there.
        mLocalVideoTrack2 = QNRTC.createCustomVideoTrack(new QNCustomVideoTrackConfig("wifiCamera")
                .setVideoEncoderConfig(new QNVideoEncoderConfig(1280, (int) (1280.0f / scale), 25, 900)));

        mLocalVideoTrack = QNRTC.createCameraVideoTrack(cameraVideoTrackConfigHigh);
        mLocalVideoTrack.setBeauty(qnBeautySetting);
        mLocalVideoTrack.setCameraEventListener(new IQNCaptureVideoCallback());

        ishightbitrate = true;
        // The outcome of the join arrives through onConnectionStateChanged.
        mEngine.join(roomID);
        if (SharedPreferencesUtils.getInt("AudioYangShenQI", 0) == 1) {
            openSpeaker();
        }
    }

    /**
     * Receives room and remote-user events from the client, keeps the publish lists and remote
     * track fields in step, and forwards most events to videoRoomStatuechange.
     */
    QNClientEventListener roomCallback = new QNClientEventListener() {
        @Override
        public void onConnectionStateChanged(QNConnectionState state, QNConnectionDisconnectedInfo reason) {
            // Events arriving after resetRoom cleared the callback, or after leaveRoom cleared the
            // engine, are dropped.
            if (videoRoomStatuechange == null)
                return;
            if (mEngine == null)
                return;
            Log.e("jumper", "onRoomStaeChanged:" + state.ordinal());
            // Reports 0 for CONNECTED or RECONNECTED and 1 for every other state.
            videoRoomStatuechange.roomStateChange(state == QNConnectionState.CONNECTED || state == QNConnectionState.RECONNECTED ? 0 : 1);
            if (state == QNConnectionState.CONNECTED) {
                isLoginSuccess = true;
                // isPublish keeps pending tracks from going out twice in one login. They are moved
                // into ispublishedTrack before the publish call, and then the pending list is
                // emptied.
                if (!isPublish) {
                    isPublish = true;
                    //推流
                    ispublishedTrack.addAll(needpublishTrack);
                    Log.e("jumper", "needpublishTrack size:" + needpublishTrack.size());
                    publish(needpublishTrack);
                    needpublishTrack.clear();
                }

            } else if (state == QNConnectionState.RECONNECTED) {
                // Covers a first successful connection that is reported as RECONNECTED: pending
                // tracks are published only if no login had succeeded and nothing was published
                // yet.
                if (!isLoginSuccess && !isPublish) {
                    isPublish = true;
                    //推流
                    ispublishedTrack.addAll(needpublishTrack);
                    Log.e("jumper", "needpublishTrack size:" + needpublishTrack.size());
                    publish(needpublishTrack);
                    needpublishTrack.clear();
                }
                isLoginSuccess = true;
                // In auto mode the last published list is subscribed again, undoing the
                // unsubscribe done while RECONNECTING.
                if(autoSub && autosublist != null)
                    mEngine.subscribe(autosublist);
            } else if (state == QNConnectionState.RECONNECTING) {
                if(autoSub && autosublist != null)
                    mEngine.unsubscribe(autosublist);
            }
        }


        @Override
        public void onUserJoined(String remoteUserId, String userData) {
            // otherUser feeds getRoomMemeberNum and is updated even when the app callback is null.
            otherUser.add(remoteUserId);
            if (videoRoomStatuechange == null)
                return;

            videoRoomStatuechange.onRemoteUserJionRoom(remoteUserId);
        }

        @Override
        public void onUserReconnecting(String s) {

        }

        @Override
        public void onUserReconnected(String s) {

        }

        @Override
        public void onUserLeft(String remoteUserId) {
            otherUser.remove(remoteUserId);
            if (videoRoomStatuechange == null)
                return;

            videoRoomStatuechange.onRemoteUserLeaveRoom(remoteUserId);
        }

        @Override
        public void onUserPublished(String userID, List<QNRemoteTrack> list) {
            // With autoSub on, the tracks are subscribed at once and only the latest list is kept
            // for reconnects. With it off, they are stored per user, appended when the user
            // already has an entry, until subscribeTracks or subscribeAuto asks for them.
            if (autoSub) {
                autosublist = list;
                mEngine.subscribe(list);
            } else {
                List<QNRemoteTrack> tracks = QNTrackMap.get(userID);
                if (tracks == null) {
                    QNTrackMap.put(userID, list);
                } else {
                    tracks.addAll(list);
                }
            }

            if (videoRoomStatuechange == null)
                return;
            videoRoomStatuechange.onRemotePublished(userID, list);
        }

        @Override
        public void onUserUnpublished(String userID, List<QNRemoteTrack> list) {
            if (mEngine == null)
                return;
            if (videoRoomStatuechange == null)
                return;
            // In auto mode the matching remote video field is cleared by tag, so
            // isOtherWifiPublish becomes false once a "wifiCamera" or "camera" track is gone.
            if (autoSub) {
                autosublist = null;
                mEngine.unsubscribe(list);
                for (QNTrack track : list) {
                    if (track.isVideo()) {
                        if ("wifiCamera".equals(track.getTag()) || "camera".equals(track.getTag())) {
                            mRemoteVideoTrack2 = null;
                        } else {
                            mRemoteVideoTrack = null;
                        }
                    }
                }
            } else {
                // Otherwise the tracks leave the user's stored list, so a later subscribeTracks no
                // longer subscribes them.
                List<QNRemoteTrack> tracks = QNTrackMap.get(userID);
                if (tracks != null)
                    tracks.removeAll(list);
                mEngine.unsubscribe(list);
            }

            videoRoomStatuechange.onRemoteUnpublished(userID, list);
        }

        // Plays each subscribed video track on the view chosen by the current modes, and sets up
        // remote audio for MIDI parsing and playback volume before passing the event on.
        @Override
        public void onSubscribed(String remoteUserId, List<QNRemoteAudioTrack> audioTracks, List<QNRemoteVideoTrack> videoTracks) {
            if (videoRoomStatuechange == null)
                return;
            for (QNRemoteVideoTrack remoteVideoTrack : videoTracks) {
                if (remoteVideoTrack.isVideo()) {
                    // The tags "wifiCamera" and "camera" mark the second stream, shown in the
                    // local2/remote2 pair; any other video tag is the phone camera, shown in
                    // local1/remote1.
                    if ("wifiCamera".equals(remoteVideoTrack.getTag()) || "camera".equals(remoteVideoTrack.getTag())) {
                        //订阅的是wifi相机
                        Log.e("LTZ", "订阅到第二路流");
                        mRemoteVideoTrack2 = remoteVideoTrack;
                        if (mCurrentWifiView == RTCVideoHelper.VIDEOSHOW.TECH) {
                            // In TECH mode, a remote WiFi stream that arrives while the local WiFi
                            // track is unpublished sets mExceptionVIDESHOW; either way the stream
                            // plays on remote2.
                            if (!ispublishedTrack.contains(mLocalVideoTrack2)) {
                                mExceptionVIDESHOW = true;
                                mRemoteVideoTrack2.play((QNSurfaceView) remote2);
                            } else {
                                mRemoteVideoTrack2.play((QNSurfaceView) remote2);
                            }
                        } else {
                            // In STU mode the remote stream takes local2. If the flag was set, the
                            // local WiFi track is first moved to remote2 and the flag is cleared.
                            if (mExceptionVIDESHOW) {
                                mLocalVideoTrack2.play((QNSurfaceView) remote2);
                                mExceptionVIDESHOW = false;
                            }
                            mRemoteVideoTrack2.play((QNSurfaceView) local2);
                            videoRoomStatuechange.onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW.STU, true);
                        }
                    } else {
                        //订阅的是手机摄像机
                        mRemoteVideoTrack = remoteVideoTrack;
                        // TECH keeps the local camera in local1 and the remote one in remote1; STU
                        // swaps them.
                        if (mCurrentLocalView == RTCVideoHelper.VIDEOSHOW.TECH) {
                            mRemoteVideoTrack.play((QNSurfaceView) remote1);//老师看
                            mLocalVideoTrack.play((QNSurfaceView) local1);
                        } else {
                            //学生看
                            mLocalVideoTrack.play((QNSurfaceView) remote1);//老师看
                            mRemoteVideoTrack.play((QNSurfaceView) local1);
                        }
                    }
                }
            }
            for (QNRemoteAudioTrack remoteAudioTrack : audioTracks) {
                if (remoteAudioTrack.isAudio()) {
                    //订阅 音频流
                    mRemoteAudioTrack = remoteAudioTrack;
                    // Each subscribed audio track gets a new decrypt listener, which parses MIDI
                    // extra data, and the stored volume, so a volume set while nothing was
                    // subscribed takes effect here.
                    mRemoteAudioTrack.setAudioDecryptListener(new IQNAudioDecryptListener());
                    mRemoteAudioTrack.setVolume(volume);
                }
            }
            videoRoomStatuechange.onSubscribed(remoteUserId, audioTracks, videoTracks);
        }

        @Override
        public void onMediaRelayStateChanged(String s, QNMediaRelayState qnMediaRelayState) {

        }

        @Override
        public void onMessageReceived(QNCustomMessage qnCustomMessage) {
            if (videoRoomStatuechange != null) {
                // Passes the message content and the sender's user ID to the app.
                videoRoomStatuechange.onSysMessagereceiver(qnCustomMessage.getContent(), qnCustomMessage.getUserID());
            }
        }

        @Override
        public void onUserVolumeIndication(List<QNAudioVolumeInfo> list) {

        }

    };


    /**
     * Big-endian encoding: byte i takes bits 56 - 8i through 63 - 8i, so 258 (0x0102) becomes
     * 0,0,0,0,0,0,1,2. byteArrayToLong reverses it.
     */
    public byte[] long2byte(long res) {
        byte[] buffer = new byte[8];
        for (int i = 0; i < 8; i++) {
            int offset = 64 - (i + 1) * 8;
            buffer[i] = (byte) ((res >> offset) & 0xff);
        }
        return buffer;
    }

    /**
     * Reads the first eight bytes as a big-endian long, shifting in one byte per step. The & 0xff
     * stops sign extension, so 0,0,0,0,0,0,1,2 gives 258. Fewer than eight bytes throws.
     */
    public long byteArrayToLong(byte[] bytes) {
        long values = 0;
        for (int i = 0; i < 8; i++) {
            values <<= 8;
            values |= (bytes[i] & 0xff);
        }
        return values;
    }

    /**
     * Saves the voice-call volume for closeSpeaker. Then, only when the speakerphone is off, it
     * switches to in-call mode, turns the speaker on and raises the voice-call stream to its
     * maximum. Failures are printed and ignored.
     */
    private void openSpeaker() {
        try {
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);// 获取当前值
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes openSpeaker only while the speakerphone is on: normal mode, speaker off and the saved
     * volume restored.
     */
    public void closeSpeaker() {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void leaveRoom() {
        if (mEngine == null)
            return;
        try {
            if (mEngine != null) {
                mEngine.leave();
                mEngine = null;
            }
            destroy();
            handlerThread.quit();
            mEngine = null;
            Log.e("OOLTZ", "leaveRoom mEngine = NULL");
            // The static permit is given back if it was held and the flag is reset, so a later
            // instance's startPreview does not block on a capture that will never report stopping.
            if (captureStoppedSem != null) {
                if (captureStoppedSem.availablePermits() == 0)
                    captureStoppedSem.release();
                hasrequestStopPreview = true;
            }
            closeSpeaker();
        } catch (Exception e) {

        }
    }

    @Override
    public void stopPreview() {
        if (mEngine == null)
            return;
        Log.e("OOLTZ", "startCapture stopCapture");
        if (!hasrequestStopPreview) {
            Log.e("OOLTZ", "startCapture stopCapture real");
            mLocalVideoTrack.stopCapture();
            hasrequestStopPreview = true;
        }
    }

    @Override
    public void startPreview() {
        if (mEngine == null)
            return;
        Log.e("jumper", "captureStoppedSem. startPreview" + hasrequestStopPreview);
        if (hasrequestStopPreview) {
            try {
                captureStoppedSem.acquire();
                Log.e("jumper", "captureStoppedSem. startPreview acquire in startCapture");
                mLocalVideoTrack.startCapture();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("jumper", "captureStoppedSem. startPreview end" + hasrequestStopPreview);
        hasrequestStopPreview = false;
    }

    @Override
    public void setMirr(boolean mirr) {
        if (mEngine == null)
            return;
        mLocalVideoTrack.setMirror(mirr);
    }

    @Override
    public void initPubshOnlyAudio() {
        if (mEngine == null)
            return;
        List<QNLocalTrack> list = new ArrayList<>();
        if (ispublishedTrack.contains(mLocalVideoTrack)) {
            list.add(mLocalVideoTrack);
            mLocalVideoTrack.play(null);
        }
        if (ispublishedTrack.contains(mLocalVideoTrack2)) {
            list.add(mLocalVideoTrack2);
        }
        if (list.size() > 0) {
            if (mEngine != null)
                mEngine.unpublish(list);
            ispublishedTrack.removeAll(list);
        }
        needpublishTrack.clear();
        // Clearing needpublishTrack first drops any video queued before login, so only the mic can
        // be published later.
        if (!ispublishedTrack.contains(mLocalAudioTrack)) {
            needpublishTrack.add(mLocalAudioTrack);
            if (isLoginSuccess) {
                isPublish = true;
                publish(needpublishTrack);
                ispublishedTrack.addAll(needpublishTrack);
                needpublishTrack.clear();
            } else {
                isPublish = false;
            }
        }
        mLocalAudioTrack.setMuted(false);
    }

    @Override
    public void initPubshObjects() {
        if (mEngine == null) {
            //前置判空
            Log.e("jumper", "mEngine. == NULL initPubshObjects");
            return;
        }
        List<QNLocalTrack> list = new ArrayList<>();
        if (ispublishedTrack.contains(mLocalVideoTrack2)) {
            list.add(mLocalVideoTrack2);
        }
        if (!ishightbitrate && ispublishedTrack.contains(mLocalVideoTrack)) {
            list.add(mLocalVideoTrack);
        }
        if (list.size() > 0) {
            if (mEngine != null)
                mEngine.unpublish(list);
            ispublishedTrack.removeAll(list);
        }
        needpublishTrack.clear();
        if (!ispublishedTrack.contains(mLocalAudioTrack)) {
            needpublishTrack.add(mLocalAudioTrack);
        }
        if (!ispublishedTrack.contains(mLocalVideoTrack)) {
            needpublishTrack.add(mLocalVideoTrack);
            Log.e("jumper", "needpublishTrack.add SIZE:" + needpublishTrack.size());
            // The local camera goes to local1 in TECH mode, or in STU mode when no remote camera
            // is there to fill local1; otherwise it goes to remote1.
            if (mCurrentLocalView == RTCVideoHelper.VIDEOSHOW.TECH) {
                mLocalVideoTrack.play((QNSurfaceView) local1);
            } else {
                if (mRemoteVideoTrack == null) {
                    mLocalVideoTrack.play((QNSurfaceView) local1);
                } else {
                    mLocalVideoTrack.play((QNSurfaceView) remote1);
                }
            }
        }
        Log.e("jumper", "mEngine. isLoginSuccess " + isLoginSuccess);
        // Before login the tracks stay pending and isPublish is cleared, so the CONNECTED callback
        // publishes them.
        if (isLoginSuccess) {
            isPublish = true;
            if (needpublishTrack.size() > 0) {
                ispublishedTrack.addAll(needpublishTrack);
                Log.e("jumper", "initPubshObjects publishTracks(needpublishTrack):" + needpublishTrack.size());
                publish(needpublishTrack);
                needpublishTrack.clear();
            }
        } else {
            isPublish = false;
        }
        mLocalAudioTrack.setMuted(false);
    }

    /**
     * WiFi-camera mode. With isWifiCam, the phone camera is unpublished after login and only the
     * microphone and WiFi camera go out. Without isWifiCam, the phone camera is published as well.
     */
    @Override
    public void initPubshExtObject(boolean isWifiCam) {
        if (mEngine == null) {
            return;
        }
        if (videoRoomStatuechange == null)
            return;
        // The pending list is rebuilt from scratch: the mic and the WiFi track, each only if not
        // already published.
        needpublishTrack.clear();
        if (!ispublishedTrack.contains(mLocalAudioTrack)) {
            needpublishTrack.add(mLocalAudioTrack);
        }
        if (!ispublishedTrack.contains(mLocalVideoTrack2)) {
            needpublishTrack.add(mLocalVideoTrack2);
            // TECH shows the local WiFi track in local2 and, if the flag had parked the remote
            // stream elsewhere, plays that stream on remote2 again. STU leaves local2 to the
            // remote stream and puts the local track in remote2; with no remote stream yet, the
            // local track fills local2 and the flag is set.
            if (mCurrentWifiView == RTCVideoHelper.VIDEOSHOW.TECH) {
                if (mExceptionVIDESHOW) {
                    mExceptionVIDESHOW = false;
                    if (mRemoteVideoTrack2 != null) {
                        mRemoteVideoTrack2.play((QNSurfaceView) remote2);
                    }
                }
                mLocalVideoTrack2.play((QNSurfaceView) local2);//老师看
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW.TECH, true);
            } else {
                //学生看
                if (mRemoteVideoTrack2 == null) {
                    mExceptionVIDESHOW = true;
                    mLocalVideoTrack2.play((QNSurfaceView) local2);
                    videoRoomStatuechange.onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW.STU, true);
                } else {
                    mLocalVideoTrack2.play((QNSurfaceView) remote2);
                }
            }
        }
        ((QNSurfaceView) local2).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        ((QNSurfaceView) remote2).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        // Without isWifiCam the phone camera is queued too and drawn on local1 (TECH) or remote1
        // (STU).
        if (!isWifiCam) {
            //常规摄像头要公用
            if (!ispublishedTrack.contains(mLocalVideoTrack)) {
                needpublishTrack.add(mLocalVideoTrack);
                if (mCurrentLocalView == RTCVideoHelper.VIDEOSHOW.TECH) {
                    mLocalVideoTrack.play((QNSurfaceView) local1);
                } else {
                    mLocalVideoTrack.play((QNSurfaceView) remote1);
                }
            }
        }
        // The unpublish of the phone camera and the publish of pending tracks happen only after
        // login; before that, everything waits for the CONNECTED callback.
        if (isLoginSuccess) {
            isPublish = true;
            if (isWifiCam) {
                if (ispublishedTrack.contains(mLocalVideoTrack)) {
                    List<QNLocalTrack> list = new ArrayList<>();
                    list.add(mLocalVideoTrack);
                    mEngine.unpublish(list);
                    ispublishedTrack.remove(mLocalVideoTrack);
                }
            }
            if (needpublishTrack.size() > 0) {
                Log.e("LTZ", "此处已推WIFI CAM流");
                //推流
                publish(needpublishTrack);
                ispublishedTrack.addAll(needpublishTrack);
                needpublishTrack.clear();
            }
        } else {
            isPublish = false;
        }
        mLocalAudioTrack.setMuted(false);
    }

    /**
     * 推普通摄像头双画面
     */
    @Override
    public void initPubshDoubleView() {
        if (mEngine == null)
            return;
        List<QNLocalTrack> list = new ArrayList<>();
        if (ishightbitrate && ispublishedTrack.contains(mLocalVideoTrack)) {
            list.add(mLocalVideoTrack);
        }
        if (list.size() > 0) {
            if (mEngine != null)
                mEngine.unpublish(list);
            ispublishedTrack.removeAll(list);
        }
        needpublishTrack.clear();
        if (!ispublishedTrack.contains(mLocalAudioTrack)) {
            needpublishTrack.add(mLocalAudioTrack);
        }
        if (!ispublishedTrack.contains(mLocalVideoTrack)) {
            needpublishTrack.add(mLocalVideoTrack);
            if (mCurrentLocalView == RTCVideoHelper.VIDEOSHOW.TECH) {
                mLocalVideoTrack.play((QNSurfaceView) local1);
            } else {
                if (mRemoteVideoTrack == null) {
                    mLocalVideoTrack.play((QNSurfaceView) local1);
                } else {
                    mLocalVideoTrack.play((QNSurfaceView) remote1);
                }
            }
        }
        if (isLoginSuccess) {
            isPublish = true;
            if (needpublishTrack.size() > 0) {
                //推流
                publish(needpublishTrack);
                ispublishedTrack.addAll(needpublishTrack);
                needpublishTrack.clear();
            }
        } else {
            isPublish = false;
        }
        mLocalAudioTrack.setMuted(false);
    }


    @Override
    public void mountVoice(boolean microPhone, boolean isplay) {
        if (mEngine == null)
            return;
        mLocalAudioTrack.setMuted(!microPhone);
        if (mRemoteAudioTrack != null)
            mRemoteAudioTrack.setVolume(isplay ? volume : 0);
    }

    @Override
    public int getRoomMemeberNum() {
        // Remote users tracked through onUserJoined and onUserLeft, plus the local user: one other
        // user joined gives 2.
        return otherUser.size() + 1;
    }

    @Override
    public void resetRoom() {
        if (mEngine == null)
            return;
        if (mLocalVideoTrack == null) {
            leaveRoom();
            return;
        }
        videoRoomStatuechange = null;
        mLocalVideoTrack.play(null);
        destroyLocalTracks();
        mEngine.unpublish(ispublishedTrack);
        // With mContext null the network quality listener stops reporting.
        mContext = null;
        ispublishedTrack.clear();
        QNTrackMap.clear();
        Log.e("jumper", "stopCapture resetRoom");
        if (subTrack != null)
            subTrack.clear();
        leaveRoom();
    }

    @Override
    public void setViewLocaltoInit(View local1, View remote1) {
        this.local1 = local1;
        this.remote1 = remote1;
    }

    @Override
    public void setHalfViewLocaltoInit(View mhalf) {
        this.mhalf = mhalf;
    }

    @Override
    public void setHalfChange(int type) {
        if (mEngine == null)
            return;
        if (type == 1) {
            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.play((QNSurfaceView) mhalf);
            }
        } else {
            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.play((QNSurfaceView) remote1);
            }
            if (mLocalVideoTrack != null) {
                mLocalVideoTrack.play((QNSurfaceView) local1);
            }
        }
    }

    @Override
    public void setRoleLocalViewMode(VIDEOSHOW viewmod) {
        if (mCurrentLocalView == viewmod && remoteVideoTrack == mRemoteVideoTrack) {
            return;
        }
        if (mEngine == null)
            return;
        mCurrentLocalView = viewmod;
        remoteVideoTrack = mRemoteVideoTrack;
        // STU puts the local camera in remote1 and the remote camera in local1; TECH does the
        // reverse. The remote side is skipped while no remote camera is subscribed.
        if (viewmod == RTCVideoHelper.VIDEOSHOW.STU) {
            mLocalVideoTrack.play((QNSurfaceView) remote1);
            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.play((QNSurfaceView) local1);
            }
        } else {
            mLocalVideoTrack.play((QNSurfaceView) local1);
            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.play((QNSurfaceView) remote1);
            }
        }
    }

    @Override
    public void setViewLocaltoInit2(View local2, View remote2) {
        this.local2 = local2;
        this.remote2 = remote2;

    }

    @Override
    public void setRoleWifiViewMode(VIDEOSHOW viewmod) {
        if (mCurrentWifiView == viewmod)
            return;
        if (mEngine == null)
            return;
        // A manual mode change cancels the fallback flag set by initPubshExtObject or
        // onSubscribed.
        mExceptionVIDESHOW = false;
        mCurrentWifiView = viewmod;
        if (mEngine == null)
            return;
        if (viewmod == RTCVideoHelper.VIDEOSHOW.TECH) {
            if (mRemoteVideoTrack2 != null) {
                mRemoteVideoTrack2.play((QNSurfaceView) remote2);
            }
            local2.setVisibility(View.INVISIBLE);
            local2.setVisibility(View.VISIBLE);
            {
                new Handler().postDelayed(() -> {
                    if (mEngine == null)
                        return;
                    mLocalVideoTrack2.play((QNSurfaceView) local2);
                    // The tip reports whether the local WiFi track is published.
                    videoRoomStatuechange.onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW.TECH, ispublishedTrack.contains(mLocalVideoTrack2));
                }, 100);
            }
        } else {
            mLocalVideoTrack2.play((QNSurfaceView) remote2);
            local2.setVisibility(View.INVISIBLE);
            local2.setVisibility(View.VISIBLE);
            {
                new Handler().postDelayed(() -> {
                    if (mEngine == null)
                        return;
                    if (mRemoteVideoTrack2 != null) {
                        mRemoteVideoTrack2.play((QNSurfaceView) local2);
                        // In STU the tip is true only when a remote WiFi stream exists to show.
                        videoRoomStatuechange.onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW.STU, true);
                    } else {
                        videoRoomStatuechange.onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW.STU, false);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void switchCamera(boolean front) {
        if (mEngine == null)
            return;
        mLocalVideoTrack.switchCamera(null);
    }

    /**
     * userId becomes the only recipient and message the content. Sending is deferred to the
     * message thread.
     */
    @Override
    public void sendSystemMessage(String message, String userId) {
        if (mEngine == null)
            return;
        ArrayList arraylist = new ArrayList();
        arraylist.add(userId);
        MessageQuere qu = new MessageQuere();
        qu.userlist = arraylist;
        qu.msg = message;
        messageq.add(qu);
        // One wake-up is enough for any number of entries, since the handler drains the whole
        // queue.
        msghandler.sendEmptyMessage(1);

    }


    @Override
    public void sendSystemMessage(String message) {
        if (mEngine == null)
            return;
        MessageQuere qu = new MessageQuere();
        qu.userlist = null;
        qu.msg = message;
        messageq.add(qu);
        msghandler.sendEmptyMessage(1);
    }

    @Override
    public void sendMidiMessage(String key, int value) {

    }

    @Override
    public void sendWIFICamData(byte[] bt, int width, int height, long time) {
        if (mLocalVideoTrack2 == null)
            return;
        if (TextUtils.isEmpty(mLocalVideoTrack2.getTrackID()))
            return;
        // When this check passes, setwh is cleared and the crop buffer and offsets below are
        // rebuilt.
        if ((lastheight !=width || lastwidth != height )) {
            lastwidth = width;
            lastheight = height;
            setwh = false;
        }
        // Crops a band of width / scale rows out of a semi-planar 4:2:0 frame of width bytes per
        // row and height rows. The Y plane comes first, and one interleaved chroma row follows for
        // every two luma rows. The band ends at row height - 65.
        if (!setwh) {
            setwh = true;
            // Example with width = 1280, height = 960 and scale = 2: the band is 640 rows, ylen =
            // 1280 * 640 = 819200 and uvlen = 640 * 640 = 409600, which is half of ylen. Then top =
            // 895, ystart = 255 * 1280 = 326400 and uvstart = 1228800 + 127 * 1280 = 1391360.
            ylen = (int) ((width * width) / scale);
            uvlen = (int) ((width >> 1) * (width / scale));
            newbytes = new byte[ylen + uvlen];
            float top;
            top = height - 65;
            ystart = (int) ((top - width / scale) * width);
            uvstart = width * height + ((int) (top - width / scale) >> 1) * width;
        }

        // The luma band is copied first, then the chroma band is appended right after it. The
        // result is one contiguous frame of width width and height width / scale. bt must hold at
        // least uvstart + uvlen bytes or arraycopy throws.
        System.arraycopy(bt, ystart, newbytes, 0, ylen);
        System.arraycopy(bt, uvstart, newbytes, ylen, uvlen);

        // The same newbytes array is handed over for every frame.
        QNVideoFrame videoFrame = new QNVideoFrame();
        videoFrame.width = width;
        videoFrame.buffer = newbytes;
        // With width 1280 and scale 2 the pushed frame is 640 rows high.
        videoFrame.height = (int) (width / scale);
        videoFrame.timestampNs = time;
        mLocalVideoTrack2.pushVideoFrame(videoFrame);
    }

    @Override
    public boolean isOtherWifiPublish() {
        return mRemoteVideoTrack2 != null;
    }

    @Override
    public boolean isLocalWifiPublish() {
        return ispublishedTrack.contains(mLocalVideoTrack2);
    }

    @Override
    public boolean isFirstUser() {
        // True from construction until leaveRoom clears mEngine.
        return mEngine != null;
    }


    @Override
    public void setAutoSub(boolean autoSub) {
        super.setAutoSub(autoSub);
        if (!autoSub)
            mEngine.setAutoSubscribe(false);
    }

    @Override
    public void stopMergeStream() {
        if (mEngine == null)
            return;
        removeTranscodingTracks();
    }

    boolean needremerge = false;

    @Override
    public void startMergeStreamLayouts(int type) {
        if (mEngine == null)
            return;
        if (!TextUtils.isEmpty(mLocalAudioTrack.getTrackID())) {
            needremerge = false;
        } else {
            needremerge = true;

        }
        addTranscodingTracks();
    }

    /**
     * Builds the transcoding list: one video and one audio entry for the configured side, reusing
     * the entry cached for that track ID or creating and caching a new one. The list goes to the
     * client with a null first argument.
     */
    public void addTranscodingTracks() {
        List<QNTranscodingLiveStreamingTrack> qnList = new ArrayList<>();
        // With mIsLocalUserConfig true the local IDs are used; otherwise the remote track must
        // exist, which this check confirms before the loop reads its ID.
        if (mIsLocalUserConfig || mRemoteVideoTrack != null) {
            QNTranscodingLiveStreamingTrack videoTrack = null;
            for (QNTranscodingLiveStreamingTrack transcodingLiveStreamingTrack : mTranscodingLiveStreamingTracks) {
                if (mIsLocalUserConfig && transcodingLiveStreamingTrack.getTrackID().equals(mLocalVideoTrack.getTrackID())) {
                    videoTrack = transcodingLiveStreamingTrack;
                    break;
                }
                if (!mIsLocalUserConfig && transcodingLiveStreamingTrack.getTrackID().equals(mRemoteVideoTrack.getTrackID())) {
                    videoTrack = transcodingLiveStreamingTrack;
                    break;
                }
            }
            if (videoTrack == null) {
                videoTrack = new QNTranscodingLiveStreamingTrack();
                videoTrack.setTrackID(mIsLocalUserConfig ? mLocalVideoTrack.getTrackID() : mRemoteVideoTrack.getTrackID());
                mTranscodingLiveStreamingTracks.add(videoTrack);
            }
            qnList.add(videoTrack);
        }
        if (mIsLocalUserConfig || mRemoteAudioTrack != null) {
            QNTranscodingLiveStreamingTrack audioTrack = null;
            for (QNTranscodingLiveStreamingTrack transcodingLiveStreamingTrack : mTranscodingLiveStreamingTracks) {
                if (mIsLocalUserConfig && transcodingLiveStreamingTrack.getTrackID().equals(mLocalAudioTrack.getTrackID())) {
                    audioTrack = transcodingLiveStreamingTrack;
                    break;
                }
                if (!mIsLocalUserConfig && transcodingLiveStreamingTrack.getTrackID().equals(mRemoteAudioTrack.getTrackID())) {
                    audioTrack = transcodingLiveStreamingTrack;
                    break;
                }
            }
            if (audioTrack == null) {
                audioTrack = new QNTranscodingLiveStreamingTrack();
                audioTrack.setTrackID(mIsLocalUserConfig ? mLocalAudioTrack.getTrackID() : mRemoteAudioTrack.getTrackID());
                mTranscodingLiveStreamingTracks.add(audioTrack);
            }
            qnList.add(audioTrack);
        }
        mEngine.setTranscodingLiveStreamingTracks(null, qnList);
    }

    /**
     * Collects the cached entries whose IDs match the configured side's current video or audio
     * track and asks the client to remove them in one call; nothing is sent when none match. The
     * cache keeps these entries, so a later add reuses them.
     */
    public void removeTranscodingTracks() {
        List<QNTranscodingLiveStreamingTrack> tracksRemoved = new ArrayList<>();
        for (QNTranscodingLiveStreamingTrack transcodingLiveStreamingTrack : mTranscodingLiveStreamingTracks) {
            if (mIsLocalUserConfig) {
                if (transcodingLiveStreamingTrack.getTrackID().equals(mLocalVideoTrack.getTrackID()) ||
                        transcodingLiveStreamingTrack.getTrackID().equals(mLocalAudioTrack.getTrackID())) {
                    tracksRemoved.add(transcodingLiveStreamingTrack);
                }
            }
            if (!mIsLocalUserConfig) {
                if (transcodingLiveStreamingTrack.getTrackID().equals(mRemoteVideoTrack.getTrackID()) ||
                        transcodingLiveStreamingTrack.getTrackID().equals(mRemoteAudioTrack.getTrackID())) {
                    tracksRemoved.add(transcodingLiveStreamingTrack);
                }
            }
        }
        if (!tracksRemoved.isEmpty()) {
            mEngine.removeTranscodingLiveStreamingTracks(null, tracksRemoved);
        }
    }

    @Override
    public boolean getUserInRoom(String userid) {
        if (mEngine == null)
            return false;
        for (QNRemoteUser user : mEngine.getRemoteUsers()) {
            if (user.getUserID().equals(userid)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void subscribeTracks(String userID) {
        super.subscribeTracks(userID);
        if (!QNTrackMap.containsKey(userID))
            return;
        List<QNRemoteTrack> list = QNTrackMap.get(userID);
        if (list == null)
            return;
        // Clearing first drops tracks that subscribeAuto added for any user.
        subTrack.clear();
        subTrack.addAll(list);
        mEngine.subscribe(subTrack);
    }

    @Override
    public void subscribeAuto(String userID) {
        super.subscribeTracks(userID);
        if (!QNTrackMap.containsKey(userID))
            return;
        List<QNRemoteTrack> list = QNTrackMap.get(userID);
        if (list == null)
            return;
        for (QNRemoteTrack track : list) {
            if (track.isAudio()) {
                subTrack.add(track);
                List<QNRemoteTrack> newlist = new ArrayList<>();
                newlist.add(track);
                mEngine.subscribe(newlist);
                break;
            }
        }
    }

    @Override
    public void unsubscribeAuto(String userID) {
        super.unsubscribeAuto(userID);
        if (mEngine == null)
            return;
        if (!QNTrackMap.containsKey(userID))
            return;
        List<QNRemoteTrack> list = QNTrackMap.get(userID);
        if (list == null)
            return;
        for (QNRemoteTrack track : list) {
            if (track.isAudio()) {
                subTrack.remove(track);
                List<QNRemoteTrack> newlist = new ArrayList<>();
                newlist.add(track);
                mEngine.unsubscribe(newlist);
                break;
            }
        }
    }

    @Override
    public void unSubscribeTracks() {
        super.unSubscribeTracks();
        if (mEngine == null)
            return;
        if (subTrack != null) {
            mEngine.unsubscribe(mRemoteAudioTrack);
            mEngine.unsubscribe(mRemoteVideoTrack);
            mEngine.unsubscribe(mRemoteVideoTrack2);
            subTrack.clear();
        }
    }

    /**
     * A new instance is passed with every publish. On success it installs a fresh audio encrypt
     * listener that appends MIDI data to outgoing audio, tells the app, and repeats the merge if
     * needremerge was set.
     */
    class IQNPublishResultCallback implements QNPublishResultCallback {
        @Override
        public void onPublished() {
            mLocalAudioTrack.setAudioEncryptListener(new QNAudioEncryptListener() {
                @Override
                public int onPutExtraData(ByteBuffer byteBuffer, int i) {
                    if (videoRoomStatuechange == null)
                        return 0;
                    MidiData data = videoRoomStatuechange.loadmidi();
                    if (data == null)
                        return 0;
                    byteBuffer.rewind();
                    byteBuffer.put((byte) 0xff);
                    int len = data.mdatas.length;
                    // onGetExtraData keeps only the low six bits of this byte, so the MIDI data
                    // must stay under 64 bytes to be read back whole.
                    byteBuffer.put((byte) (len | 0x80));

                    byteBuffer.put(data.mdatas);
                    byteBuffer.put(long2byte(data.mtimespace));
                    byteBuffer.flip();
                    return byteBuffer.remaining();
                }

                @Override
                public int onEncrypt(ByteBuffer byteBuffer, int i, ByteBuffer byteBuffer1) {
                    return 0;
                }

                @Override
                public int onSetMaxEncryptSize(int i) {
                    return 0;
                }
            });

            Log.e("jumper", "onLocalPublished");
            if (videoRoomStatuechange == null)
                return;
            if (mEngine == null)
                return;
            videoRoomStatuechange.onLocalPublished();
            // needremerge was set by startMergeStreamLayouts when the mic track had no ID yet.
            if (needremerge)
                startMergeStreamLayouts(0);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            Log.d("jumper", "onPublished onError: " + errorMessage);
        }
    }

    /**
     * All publishing goes through here, each call with a fresh result callback.
     */
    private void publish(List<QNLocalTrack> publishTracks) {
        Log.d("jumper", "======publish:" + publishTracks.size());
        mEngine.publish(new IQNPublishResultCallback(), publishTracks);
    }


    @Override
    public boolean setPlayVolume(int volmuevalue) {
        volume = ((double) ((volmuevalue * 2) - 100)) / 100d;
        if ("SM-T580".equals(Build.MODEL)) {
            volume = ((double) ((volmuevalue * 5) - 400)) / 100d;
        }
        if (mEngine == null) {
            return false;
        }
        for (QNTrack track : subTrack) {
            if (track.isAudio()) {
                mRemoteAudioTrack.setVolume(volume);
            }
        }
        if (autosublist != null) {
            for (QNTrack track : autosublist) {
                if (track.isAudio()) {
                    mRemoteAudioTrack.setVolume(volume);
                }
            }
        }
        return true;
    }


    /**
     * 销毁音视频源
     */
    private void destroyLocalTracks() {
        // 关闭本地视频采集，并销毁本地视频轨道
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack.destroy();
            // Each field is nulled after destroy, so a second call skips it.
            mLocalVideoTrack = null;
        }
        if (mLocalVideoTrack2 != null) {
            mLocalVideoTrack2.destroy();
            mLocalVideoTrack2 = null;
        }
        // 关闭本地音频采集，并销毁本地音频轨道
        if (mLocalAudioTrack != null) {
            mLocalAudioTrack.destroy();
            mLocalAudioTrack = null;
        }
    }

    @Override
    public void destroy() {
        if (RtcConstants.mRTCInit) {
            QNRTC.deinit();
            RtcConstants.mRTCInit = false;
        }
    }

    /**
     * Passes each captured microphone frame to onAudioRecordCallback as a new array of size bytes.
     * An exception, such as fewer than size bytes being left in the buffer, is printed and that
     * frame is skipped.
     */
    class IQNAudioFrameListener implements QNAudioFrameListener {

        @Override
        public void onAudioFrameAvailable(ByteBuffer buffer, int size, int bitsPerSample, int sampleRate, int channelCount) {
            try {
                if (videoRoomStatuechange == null)
                    return;
                byte[] data = new byte[size];
                buffer.remaining();
                buffer.get(data, 0, size);
                buffer.flip();
                videoRoomStatuechange.onAudioRecordCallback(data, sampleRate, channelCount, bitsPerSample, channelCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class IQNAudioDecryptListener implements QNAudioDecryptListener {

        @Override
        public void onGetExtraData(ByteBuffer dataBufferBytes, int totalSize) {
            // Parses the block written by onPutExtraData. Bytes 0xff, 0x83, three MIDI bytes and
            // eight time bytes give len = 0x83 & 0x3f = 3 and need 2 + 3 + 8 = 13 bytes within
            // available; a shorter block is ignored.
            MidiData datas = new MidiData();
            // Reads never go past the smaller of the reported size and the buffer limit.
            int available = Math.min(totalSize, dataBufferBytes.limit());
            if (totalSize > 0 && available >= 2) {
                dataBufferBytes.rewind();
                byte marker = (byte) (dataBufferBytes.get(0)& 0xFF);
                byte lengthFlag = (byte) (dataBufferBytes.get(1)& 0x80);
                // Only blocks that start with 0xff and whose second byte has its top bit set are
                // treated as MIDI; anything else is ignored.
                if (marker == (byte) 0xff && lengthFlag == (byte) 0x80) {
                    //消耗2个byte去校验
                    int consumed = 2;
                    // The absolute get(index) calls leave the buffer position where it was.
                    int len = dataBufferBytes.get(consumed - 1) & 0x3f;
                    if (consumed + len + 8 > available) {
                        return;
                    }
                    datas.mdatas = new byte[len];
                    for (int i = consumed; i < consumed + len; i++) {
                        datas.mdatas[i - consumed] = dataBufferBytes.get(i);
                    }
                    consumed = consumed + len;
                    byte[] timeBytes = new byte[8];
                    for (int i = consumed; i < consumed + 8; i++) {
                        timeBytes[i - consumed] = dataBufferBytes.get(i);
                    }
                    datas.mtimespace = byteArrayToLong(timeBytes);

                    {
                        if (videoRoomStatuechange != null) {
                            videoRoomStatuechange.onMidireceiver(datas);
                            Log.e("LTZ", "七牛这边传输MIDI");
                        }
                    }
                }
            }
        }

        @Override
        public int onDecrypt(ByteBuffer encrypted, int encryptedSize, ByteBuffer dataBufferBytes) {
            return 0;
        }

        @Override
        public int onSetMaxDecryptSize(int maxDecryptedSize) {
            return 0;
        }
    }


    /**
     * Keeps hasrequestStopPreview and the semaphore in step with the camera's capture events.
     */
    class IQNCaptureVideoCallback implements QNCameraEventListener {

        @Override
        public void onCaptureStarted() {
            // When the flag is still true at start, the permit is taken here, so the next start
            // still waits for this capture to stop.
            if (hasrequestStopPreview) {
                try {
                    Log.e("jumper", "captureStoppedSem.acquire()");
                    captureStoppedSem.acquire();
                    Log.e("jumper", "captureStoppedSem.acquire() end");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                hasrequestStopPreview = false;
            }
        }

        @Override
        public void onCaptureStopped() {
            hasrequestStopPreview = true;
            Log.e("jumper", "captureStoppedSem.release()");
            // Released only while the permit is held, so the count never goes above one.
            if (captureStoppedSem.availablePermits() == 0) {
                captureStoppedSem.release();
            }
            Log.e("jumper", "captureStoppedSem.release() end");
        }

        @Override
        public void onError(int code, String message) {
            Log.e("jumper", "onError: i:" + code + " s:" + message);
            // Only these five codes reach the app; all others are just logged.
            if (code == 10001 || code == 10002 ||
                    code == 10004 || code == 21001
                    || code == 20500) {
                if (videoRoomStatuechange != null)
                    videoRoomStatuechange.onError(code, message);
            }
        }

        @Override
        public int[] onCameraOpened(List<Size> sizes, List<Integer> fpsList) {
            return new int[0];
        }

        @Override
        public void onPushImageError(int code, String message) {

        }

    }

    /**
     * Turns uplink grades into status texts for the local user and for the first remote user in
     * the map, sending a text only when the grade's group differs from the one last seen.
     * selfGrade starts null, so the first report always sends the local text.
     */
    class IQNNetworkQuality implements QNNetworkQualityListener {
        @Override
        public void onNetworkQualityNotified(QNNetworkQuality qnNetworkQuality) {
            if (videoRoomStatuechange == null || mContext == null)
                return;
            switch (qnNetworkQuality.uplinkNetworkGrade) {
                // default covers EXCELLENT, GOOD and any grade not listed. All of these show one
                // text, so moving between EXCELLENT and GOOD sends nothing.
                default:
                    if (selfGrade != QNNetworkGrade.EXCELLENT && selfGrade != QNNetworkGrade.GOOD) {
                        videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.lianghao), null);
                    }
                    break;
                case FAIR:
                    if (selfGrade != QNNetworkGrade.FAIR) {
                        videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.yiban), null);
                    }
                    break;
                case POOR:
                    if (selfGrade != QNNetworkGrade.POOR) {
                        videoRoomStatuechange.onNetStatueUpate(mContext.getString(R.string.jiaocha), null);
                    }
                    break;
                case INVALID:
                    if (selfGrade != QNNetworkGrade.INVALID) {
                        videoRoomStatuechange.onNetStatueUpate(GlobleStaticString.offline1, null);
                    }
            }
            selfGrade = qnNetworkQuality.uplinkNetworkGrade;
            // The loop body ends with break, so only the first entry in the map's iteration order
            // is reported.
            Iterator<Map.Entry<String, QNNetworkQuality>> ite = mEngine.getUserNetworkQuality().entrySet().iterator();
            for (; ite.hasNext(); ) {
                QNNetworkQuality value = ite.next().getValue();
                switch (value.uplinkNetworkGrade) {
                    default:
                        if (otherGrade != QNNetworkGrade.EXCELLENT && otherGrade != QNNetworkGrade.GOOD) {
                            videoRoomStatuechange.onNetStatueUpate(null, mContext.getString(R.string.lianghao));
                        }
                        break;
                    case FAIR:
                        if (otherGrade != QNNetworkGrade.FAIR) {
                            videoRoomStatuechange.onNetStatueUpate(null, mContext.getString(R.string.yiban));
                        }
                        break;
                    case POOR:
                        if (otherGrade != QNNetworkGrade.POOR) {
                            videoRoomStatuechange.onNetStatueUpate(null, mContext.getString(R.string.jiaocha));
                        }
                        break;
                    case INVALID:
                        if (otherGrade != QNNetworkGrade.INVALID) {
                            videoRoomStatuechange.onNetStatueUpate(null, GlobleStaticString.offline1);
                        }
                        break;
                }
                otherGrade = value.uplinkNetworkGrade;
                break;
            }
            Iterator<Map.Entry<String, QNRemoteVideoTrackStats>> videoStatsIt = mEngine.getRemoteVideoTrackStats().entrySet().iterator();
            for (; videoStatsIt.hasNext(); ) {
                QNRemoteVideoTrackStats remotevideo = videoStatsIt.next().getValue();
                // Only the first remote video stats entry is checked. A landscape frame (width
                // above height) reports true when downlink bitrate is above 100 and false
                // otherwise; portrait frames report nothing.
                if (remotevideo.uplinkFrameWidth > remotevideo.uplinkFrameHeight) {
                    if (remotevideo.downlinkBitrate > 100)
                        videoRoomStatuechange.remotewificameraNotify(true);
                    else
                        videoRoomStatuechange.remotewificameraNotify(false);
                }
                Log.d("jumper", "QNRemoteVideoTrackStats远端======宽：" + remotevideo.uplinkFrameWidth + "==高：" + remotevideo.uplinkFrameHeight);
                break;
            }
        }
    }

    /**
     * Last grades reported, used to suppress repeats; null until the first notification.
     */
    QNNetworkGrade selfGrade, otherGrade;

    /**
     * One pending outgoing message; userlist holds the single recipient, or is null when the
     * message was queued without a recipient list.
     */
    class MessageQuere {
        ArrayList userlist;
        String msg;
    }

    class MesHandler extends Handler {
        public MesHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drains every queued entry per wake-up, so extra wake-ups find the queue empty.
            // Entries are still polled and discarded while mEngine is null.
            while (messageq.size() > 0) {
                MessageQuere mq = messageq.poll();
                if (mEngine != null)
                    try {
                        // The sleep runs on handlerThread and spaces sends at least 500 ms apart;
                        // an exception from one send is printed and the loop goes on.
                        mEngine.sendMessage(mq.userlist, "123456", mq.msg);
                        Log.e("TEvent", "QN SEND:" + mq.msg);
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }
}
