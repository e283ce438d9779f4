/*
 * Runs one class session on the live-room SDK: it logs into a room, publishes a main stream on
 * channel 0 (camera or audio only) and an optional auxiliary stream on channel 1 (fed by an
 * external camera's frames), and plays the peer's matching streams into caller-supplied views.
 * Stream IDs are built as room + user + "1" for main and "2" for auxiliary, and every callback
 * routes by that suffix. Publish and play quality reports feed shared counters that a Handler
 * turns into status strings for RTCvedioCallback. An audio hook carries MIDI data inside outgoing
 * audio frames and strips it from incoming ones. jionRoom must run before publishing or mixing,
 * and views must be set before login completes.
 */
package com.melveren.pianoclass_tearcher.videocallimple;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.callback.RTCvedioCallback;
import com.melveren.pianoclass_tearcher.callback.WifiCamDataCallBack;
import com.melveren.pianoclass_tearcher.utils.MidiData;
import com.melveren.pianoclass_tearcher.utils.RTCVideoHelper;
import com.zego.zegoavkit2.audioencryptdecrypt.IZegoAudioEncryptDecryptCallback;
import com.zego.zegoavkit2.audioencryptdecrypt.ZegoAudioEncryptDecrypt;
import com.zego.zegoavkit2.entities.ZegoStreamRelayCDNInfo;
import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfo;
import com.zego.zegoavkit2.mixstream.IZegoMixStreamExCallback;
import com.zego.zegoavkit2.mixstream.IZegoMixStreamRelayCDNCallback;
import com.zego.zegoavkit2.mixstream.ZegoMixStreamConfig;
import com.zego.zegoavkit2.mixstream.ZegoMixStreamInfo;
import com.zego.zegoavkit2.mixstream.ZegoMixStreamOutput;
import com.zego.zegoavkit2.mixstream.ZegoMixStreamResultEx;
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class JGVideoCallImple extends RTCVideoHelper {

    /**
     * Views that preview and playback are attached to: local1/remote1 for the main streams,
     * local2/remote2 for the auxiliary streams, and mhalf as an alternate target for the remote
     * main stream. They are filled by setViewLocaltoInit, setViewLocaltoInit2 and
     * setHalfViewLocaltoInit.
     */
    View local1, remote1, local2, remote2, mhalf;
    HashMap<String, List<String>> streamlist = new HashMap<>();
    String userID, userName, roomID;
    Context mContext;
    /**
     * Engine taken from the application object; this class configures and drives it but does not
     * create it.
     */
    ZegoLiveRoom zegoLiveRoom;
    /**
     * Receiver of every room, quality, message and MIDI event; the Handler and several callbacks
     * return early when it is null.
     */
    RTCvedioCallback videoRoomStatuechange = null;
    //当前推流是主流还是WIFI流
    boolean isLocalPublished = false, isWifiPublished = false;
    //当前推摄像头还是麦克风流还是两个流？
    PUBLISHMODE mCurrentMode = PUBLISHMODE.IDEL;
    /**
     * TECH puts the local preview into local1 and the remote main stream into remote1; STU swaps
     * them. Any value other than TECH also sends the preview to remote1 in initPubshObjects.
     */
    VIDEOSHOW mCurrentLocalView = VIDEOSHOW.TECH;
    /**
     * Same choice for the auxiliary pair local2/remote2, starting with the swapped STU layout.
     */
    VIDEOSHOW mCurrentWifiView = VIDEOSHOW.STU;
    /**
     * Set when the layout wanted the local auxiliary preview in remote2 but no remote auxiliary
     * stream existed yet, so the preview went to local2 instead. It is also set when a remote
     * auxiliary stream arrives under TECH while nothing is published on channel 1. The first later
     * stream event or initPubshExtObject call that sees it moves the views back and clears it.
     */
    private boolean mExceptionVIDESHOW = false;
    /**
     * Epoch seconds of the last successful login; the join handler compares it with the current
     * time.
     */
    private long loginTime = 0;
    private boolean isfirstOne = false;
    boolean localupquality = false;
    /**
     * Worst-case publish numbers (quality level, loss rate, round trip) gathered across both
     * published channels and read by the Handler's 1001 case.
     */
    private int locallostrote = 0, localqualite = 0, localrrt = 0;
    /**
     * Last status strings passed to onNetStatueUpate for the remote and local side. A new status
     * is reported only when it differs from these.
     */
    String lastQualityStr = "", lastSelfQualityStr = "";
    /**
     * Downlink loss in percent and remote quality level 0 to 3, written by the play-quality
     * callback and read by the Handler.
     */
    private int localdownlostrote = 0, remotequalite = 0;
    /**
     * Whether the remote auxiliary stream last showed more than 100 kbps of video; the callback
     * fires only when this flips.
     */
    private boolean lastwificonnected = false;

    /**
     * Created with no Looper argument, so it runs on the thread that built this object. Case 1001
     * turns the merged publish numbers into the local status, and case 1002 turns remotequalite
     * into the remote status. Quality callbacks remove any pending message of the same kind before
     * sending, so at most one evaluation of each kind waits.
     */
    private final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (videoRoomStatuechange == null) {
                return;
            }
            String qlitystr = "";
            switch (msg.what) {
                case 1001:

                    // Example: level 0 with loss 25, round trip 50 and downlink loss 0 fails the
                    // first test and passes 25 > 20, giving yiban. The third branch yields
                    // lianghao, the same as the default.
                    switch (localqualite) {
                        case 0:
                            qlitystr = GlobleStaticString.lianghao;
                            if (locallostrote > 30 || localrrt > 300 || localdownlostrote > 20) {
                                qlitystr = GlobleStaticString.jiaocha;
                            } else if (locallostrote > 20 || localrrt > 100 || localdownlostrote > 10) {
                                qlitystr = GlobleStaticString.yiban;
                            } else if (locallostrote > 10 || localrrt > 60 || localdownlostrote > 3) {
                                qlitystr = GlobleStaticString.lianghao;
                            }
                            break;
                        // At level 1 only downlink loss can lower the status: 15 percent gives
                        // yiban and 25 gives jiaocha.
                        case 1:
                            qlitystr = GlobleStaticString.lianghao;
                            if (localdownlostrote > 20) {
                                qlitystr = GlobleStaticString.jiaocha;
                            } else if (localdownlostrote > 10) {
                                qlitystr = GlobleStaticString.yiban;
                            }
                            break;
                        case 2:
                            qlitystr = GlobleStaticString.yiban;
                            if (localdownlostrote > 20) {
                                qlitystr = GlobleStaticString.jiaocha;
                            }
                            break;
                        // Levels outside 0 to 3 leave qlitystr empty, and that empty string is
                        // still reported if it differs from the last one.
                        case 3:
                            qlitystr = GlobleStaticString.jiaocha;
                            break;
                    }
                    // Only a change is reported. The local status goes in the first argument and
                    // null in the remote slot.
                    if (!lastSelfQualityStr.equals(qlitystr)) {
                        videoRoomStatuechange.onNetStatueUpate(qlitystr, null);
                    }
                    lastSelfQualityStr = qlitystr;
                    break;
                case 1002:
                    // Remote levels 0 and 1 both map to lianghao, so they look the same to the
                    // callback.
                    switch (remotequalite) {
                        case 0:
                            qlitystr = GlobleStaticString.lianghao;
                            break;
                        case 1:
                            qlitystr = GlobleStaticString.lianghao;
                            break;
                        case 2:
                            qlitystr = GlobleStaticString.yiban;
                            break;
                        case 3:
                            qlitystr = GlobleStaticString.jiaocha;
                            break;
                    }
                    if (!lastQualityStr.equals(qlitystr)) {
                        videoRoomStatuechange.onNetStatueUpate(null, qlitystr);
                    }
                    lastQualityStr = qlitystr;
                    break;
            }

        }
    };
    /**
     * Width last used for the channel 1 encode settings. sendWIFICamData compares it, together
     * with currentheight, against each frame to decide whether to rebuild the settings.
     */
    private int currentwidth = 1024;
    /**
     * Audio hook whose callback is installed in jionRoom and removed again in leaveRoom.
     */
    private final ZegoAudioEncryptDecrypt mZegoAudioEncryptDecrypt = new ZegoAudioEncryptDecrypt();
    /**
     * Sender used by sendMidiMessage to attach MIDI text to the media stream as side information.
     */
    private final ZegoMediaSideInfo zegoMediaSideInfo = new ZegoMediaSideInfo();
    private int currentheight = 576;
    private final boolean ismsgSendbyvideo = true;

    /**
     * Crop cache for sendWIFICamData. lastwidth/lastheight are the frame size the offsets were
     * computed for, clearing setwh forces a recompute, and newbytes is the reused output buffer of
     * ylen + uvlen bytes.
     */
    int lastwidth = 0, lastheight = 0;
    boolean setwh = false;
    byte[] newbytes;
    int ylen, uvlen, ystart, uvstart;
    String selfnetworkstatue = GlobleStaticString.lianghao;
    List<String> neweaststatue = new ArrayList<>();

    public JGVideoCallImple(Context ctx, RTCvedioCallback videoRoomStatuechange1) {
        mContext = ctx;
        // A non-Activity Context or a foreign Application throws ClassCastException.
        zegoLiveRoom = ((MyApplication) ((Activity) mContext).getApplication()).getZegoLiveRoom();
        this.videoRoomStatuechange = videoRoomStatuechange1;
        // Playback volume is restored from preferences key "volmue", defaulting to 100, and
        // applied whenever a remote main stream starts playing.
        volme = SharedPreferencesUtils.getInt("volmue", 100);

    }

    /**
     * 加入房间，初始化一些参数
     */
    @Override
    public void jionRoom(String roomID, String userID, String userName) {
        // The user identity is set globally before login and kept in fields, because stream IDs
        // and mixer inputs are later built from roomID + userID.
        ZegoLiveRoom.setUser(userID, userName);
        this.userID = userID;
        this.userName = userName;
        this.roomID = roomID;
        zegoLiveRoom.setRoomConfig(true, true);
        // 编码方式
        if (SharedPreferencesUtils.getInt("VideoEnCoder", 0) == 0) {
            ZegoLiveRoom.requireHardwareEncoder(true);
            ZegoLiveRoom.requireHardwareDecoder(true);
        }
        // A new mixer is created on every join. startMergeStreamLayouts and stopMergeStream use
        // it, so they depend on this call having run.
        zsm = new ZegoStreamMixer();
        zsm.setMixStreamExCallback(new IZegoMixStreamExCallback() {
            @Override
            public void onMixStreamExConfigUpdate(int i, String s, ZegoMixStreamResultEx zegoMixStreamResultEx) {
                Log.e("LTZ", "混流回调: 结果 状态:" + i + " streamid:" + s);
            }
        });
        // Only the first relay entry is inspected, and states 0, 1 and 2 are only logged; an empty
        // array is ignored.
        zsm.setRelayCDNStateCallback(new IZegoMixStreamRelayCDNCallback() {
            @Override
            public void onMixStreamRelayCDNStateUpdate(ZegoStreamRelayCDNInfo[] zegoStreamRelayCDNInfo, String s) {
                Log.e("LTZ", "混流回调: onMixStreamRelayCDNStateUpdate");
                if (zegoStreamRelayCDNInfo.length > 0) {
                    if (zegoStreamRelayCDNInfo[0].state == 2) {
                        Log.e("LTZCDN", "可能七牛那边RTMP连接没释放，还在重连中. " + zegoStreamRelayCDNInfo[0].rtmpURL);
                    } else if (zegoStreamRelayCDNInfo[0].state == 1) {
                        Log.e("LTZCDN", "CND转推正常. " + zegoStreamRelayCDNInfo[0].rtmpURL);
                    } else if (zegoStreamRelayCDNInfo[0].state == 0) {
                        Log.e("LTZCDN", "CND停止转推. " + zegoStreamRelayCDNInfo[0].rtmpURL);
                    }
                }
            }
        });
        // Room and player callbacks are registered before loginRoom so that the login result and
        // early stream updates reach them.
        zegoLiveRoom.setZegoRoomCallback(roomcallback);
        zegoLiveRoom.setZegoLivePlayerCallback(zegoPlayerCallback);
        zegoLiveRoom.loginRoom(roomID, 1, logincallback);
        // 设置推流视频质量
        ZegoAvConfig config = new ZegoAvConfig(2);
        config.setVideoEncodeResolution(480, 640);
        config.setVideoFPS(25);
        zegoLiveRoom.setAVConfig(config, 0);
        ZegoAvConfig config2 = new ZegoAvConfig(2);
        config2.setVideoEncodeResolution(currentwidth, (int) (currentwidth / scale));
        config2.setVideoFPS(25);
        zegoLiveRoom.setAVConfig(config2, 1);
        zegoLiveRoom.setLatencyMode(4);
        // Preference "AudioEnCoder2": 0 keeps the SDK defaults. Values 1 and 2 both enable echo
        // cancellation, disable gain control and set 128 kbps audio. Value 1 adds noise
        // suppression and turns echo cancellation off when a headset is detected; value 2 does the
        // reverse.
        switch (SharedPreferencesUtils.getInt("AudioEnCoder2", 0)) {
            case 0:
                break;
            case 1:
                zegoLiveRoom.enableAEC(true);
                zegoLiveRoom.enableAGC(false);
                zegoLiveRoom.enableNoiseSuppress(true);
                zegoLiveRoom.enableAECWhenHeadsetDetected(false);
                zegoLiveRoom.setAudioBitrate(128000);
                break;
            case 2:
                zegoLiveRoom.enableAEC(true);
                zegoLiveRoom.enableAGC(false);
                zegoLiveRoom.enableAECWhenHeadsetDetected(true);
                zegoLiveRoom.enableNoiseSuppress(false);
                zegoLiveRoom.setAudioBitrate(128000);
                break;
        }

        zegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] userList, int updateType, String roomID) {
                // updateFlag 1 adds the user to otherUser and 2 removes them; getRoomMemeberNum
                // and getUserInRoom read that list.
                for (ZegoUserState user : userList) {
                    if (user.updateFlag == 1) {
                        otherUser.add(user.userID);
                        // loginTime is the login time in epoch seconds. A user who joins
                        // within 2 s of our login counts as already present, which makes us not
                        // the first.
                        isfirstOne = (System.currentTimeMillis() / 1000 -  loginTime) > 2 ? false : true;
                        videoRoomStatuechange.onRemoteUserJionRoom(user.userID);
                    } else if (user.updateFlag == 2) {
                        otherUser.remove(user.userID);
                        videoRoomStatuechange.onRemoteUserLeaveRoom(user.userID);
                        // Setting the remote status to offline1 without reporting it makes the
                        // next play-quality result count as a change and be reported.
                        lastQualityStr = GlobleStaticString.offline1;
                    }
                    Log.e("LTZ", "房间人员信息" + user.userID + " ");
                }
            }

            @Override
            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] messageList) {
                for (ZegoRoomMessage message : messageList) {
                    Log.e("LTZ", "收到房间消息：" + message.content);
                    // Only type 1 room messages and type 2 big-room messages are forwarded as
                    // system messages; all others are only logged or dropped.
                    if (message.messageType == 1) {
                        videoRoomStatuechange.onSysMessagereceiver(message.content, message.fromUserID);
                    }
                }
            }

            @Override
            public void onUpdateOnlineCount(String roomID, int count) {
                Log.e("LTZ", "房间ID：" + roomID + "房间总人数" + count);
            }

            @Override
            public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messageList) {
                for (ZegoBigRoomMessage message : messageList) {
                    if (message.messageType == 2) {
                        Log.e("LTZ", "房间消息：" + message.content);
                        videoRoomStatuechange.onSysMessagereceiver(message.content, message.fromUserID);
                    }
                }
            }

        });
        zegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int i, String s, HashMap<String, Object> hashMap) {
                Log.e("LTZ", "stateCode:" + i + " streame:" + s);
                if (videoRoomStatuechange == null) {
                    return;
                }
                // A nonzero state code is reported as an error. Code 0 reports lianghao as the
                // local status but leaves lastSelfQualityStr unchanged, so the next quality report
                // is compared with the older value.
                if (i != 0) {
                    videoRoomStatuechange.onError(i, "即构推流失败");
                } else {
                    videoRoomStatuechange.onNetStatueUpate(GlobleStaticString.lianghao, null);
                }
            }

            @Override
            public void onJoinLiveRequest(int i, String s, String s1, String s2) {
                Log.e("LTZ", "fromUserID:" + s + " fromUserName:" + s1);
            }

            @Override
            public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {
                if (videoRoomStatuechange == null) {
                    return;
                }
                Log.e("LTZ", "推流 丢包率：" + zegoPublishStreamQuality.pktLostRate + " 延迟：" +
                        zegoPublishStreamQuality.rtt + " 质量：" + zegoPublishStreamQuality.quality + "流ID：" + s);
                String qlity = "";
                // With both channels publishing, a main-stream report resets the counters to its
                // own values and schedules an evaluation 2.8 s later. An auxiliary report then
                // raises them to the worse of the two and evaluates at once, cancelling the
                // delayed one. Example: main level 1, loss 5, round trip 40, then auxiliary level
                // 2, loss 12, round trip 80, gives level 2, loss 12, round trip 80, and yiban
                // unless downlink loss is over 20.
                if (isWifiPublished) {
                    //合流后 取最差的质量做为最终质量上传
                    myHandler.removeMessages(1001);
                    if (s.endsWith("2")) {
                        // Quality levels are combined as the maximum, so levels 1 and 2 give 2.
                        // The result is never lower than either input.
                        localqualite = Math.max(localqualite, zegoPublishStreamQuality.quality);
                        locallostrote = Math.max(locallostrote, zegoPublishStreamQuality.pktLostRate);
                        localrrt = Math.max(localrrt, zegoPublishStreamQuality.rtt);
                        myHandler.sendEmptyMessage(1001);
                        return;
                    } else {
                        localqualite = zegoPublishStreamQuality.quality;
                        locallostrote = zegoPublishStreamQuality.pktLostRate;
                        localrrt = zegoPublishStreamQuality.rtt;
                        myHandler.sendEmptyMessageDelayed(1001, 2800);
                        return;
                    }
                } else {
                    // With only the main stream, level 0 is refined by loss and round-trip
                    // thresholds; for example loss 35 gives jiaocha and round trip 150 gives
                    // yiban. Other levels map directly.
                    switch (zegoPublishStreamQuality.quality) {
                        case 0:
                            qlity = GlobleStaticString.lianghao;
                            if (zegoPublishStreamQuality.pktLostRate > 30 || zegoPublishStreamQuality.rtt > 300) {
                                qlity = GlobleStaticString.jiaocha;
                            } else if (zegoPublishStreamQuality.pktLostRate > 20 || zegoPublishStreamQuality.rtt > 100) {
                                qlity = GlobleStaticString.yiban;
                            } else if (zegoPublishStreamQuality.pktLostRate > 10 || zegoPublishStreamQuality.rtt > 60) {
                                qlity = GlobleStaticString.lianghao;
                            }
                            break;
                        case 1:
                            qlity = GlobleStaticString.lianghao;
                            break;
                        case 2:
                            qlity = GlobleStaticString.yiban;
                            break;
                        case 3:
                            qlity = GlobleStaticString.jiaocha;
                            break;
                    }
                }
                // Reported only on change; an unknown level produces an empty string.
                if (!lastSelfQualityStr.equals(qlity)) {
                    videoRoomStatuechange.onNetStatueUpate(qlity, null);
                }
                lastSelfQualityStr = qlity;
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {

            }

            @Override
            public void onCaptureAudioFirstFrame() {

            }

            @Override
            public void onCaptureVideoFirstFrame() {

            }
        });
        // Raw recorded audio is passed straight on. Recording is turned on by
        // enableSelectedAudioRecord in the publish set-up methods, at 48 kHz mono.
        zegoLiveRoom.setZegoAudioRecordCallback(new IZegoAudioRecordCallback2() {
            @Override
            public void onAudioRecordCallback(byte[] bytes, int i, int i1, int i2, int i3) {
                videoRoomStatuechange.onAudioRecordCallback(bytes, i, i1, i2, i3);
            }
        });
        mZegoAudioEncryptDecrypt.setAudioEncryptDecryptCallback(new IZegoAudioEncryptDecryptCallback() {

            @Override
            public int onAudioEncryptDecrypt(String s, ByteBuffer inbuffer, int inlen, ByteBuffer outbuffer, int outlen) {
                // Streams whose ID contains GlobalUtils.uid take the sending branch, which may
                // prepend MIDI; all other streams take the receiving branch, which looks for that
                // header and removes it.
                if (s.contains(GlobalUtils.uid)) {
                    int offset = 0;
                    MidiData midiData = videoRoomStatuechange.loadmidi();
                    //不能超过数组长度
                    if (inlen > outlen) {
                        inlen = outlen;
                    }
                    // Header layout is 0xff, then 0x80 OR the MIDI length, then the MIDI bytes,
                    // then an 8-byte big-endian timestamp, with the audio after it. The receiver
                    // reads the length from the low six bits, so a MIDI payload must stay at or
                    // under 63 bytes to be read back.
                    if (midiData != null) {
                        //标记头
                        outbuffer.put((byte) 0xff);
                        //第二个位是一个标记位
                        outbuffer.put((byte) (0x80 | midiData.mdatas.length));
                        //MIDI数据
                        outbuffer.put(midiData.mdatas);
                        //封装一个时间戳
                        outbuffer.put(long2byte(midiData.mtimespace));
                        //附加头的长度
                        offset = 2 + midiData.mdatas.length + 8;
                    }
                    //原始音频数据
                    outbuffer.put(inbuffer);
                    // The reported size covers header plus audio. Example: 3 MIDI bytes give a
                    // 13-byte header, so 960 audio bytes return 973.
                    return inlen + offset;
                } else {
                    // Used when no header is found: the copy is capped at the output capacity, so
                    // inlen 1000 with outlen 960 copies and returns 960.
                    int outsize = inlen > outlen ? outlen : inlen;
                    // Recognised only if there are at least 10 bytes, the first is 0xff, the
                    // second has its high bit set, and the stated MIDI length fits inside inlen;
                    // otherwise the frame passes through unchanged.
                    if (inlen >= 10 && (inbuffer.get(0) & 0xFF) == 0xff && (inbuffer.get(1) & 0x80) == 0x80
                            && 10 + (inbuffer.get(1) & 0x3f) <= inlen) {
                        MidiData md = new MidiData();
                        //去掉前面加的数据
                        int len = inbuffer.get(1) & 0x3f;
                        // Example: second byte 0x83 gives length 3. The MIDI is at offsets 2 to 4,
                        // the timestamp at 5 to 12, and the audio starts at 13.
                        md.mdatas = new byte[len];
                        for (int i = 2; i < 2 + len; i++) {
                            md.mdatas[i - 2] = inbuffer.get(i);
                        }
                        byte[] timeby = new byte[8];
                        for (int i = 2 + len; i < 10 + len; i++) {
                            timeby[i - 2 - len] = inbuffer.get(i);
                        }
                        // The timestamp is rebuilt with byteArrayToLong, the inverse of the
                        // long2byte call on the sending side.
                        md.mtimespace = byteArrayToLong(timeby);
                        Log.e("LTZ", "即构这边传输MIDI");
                        videoRoomStatuechange.onMidireceiver(md);
                        // Only the audio after the header is passed on, capped at outlen. Example:
                        // inlen 973 with 3 MIDI bytes gives min(960, outlen).
                        int payload = Math.min(inlen - len - 10, outlen);
                        ((Buffer) inbuffer).position(10 + len);
                        //控制inlen
                        ((Buffer) inbuffer).limit(10 + len + payload);
                        // Because position and limit were narrowed above, this bulk put copies
                        // exactly the payload bytes that follow the header.
                        outbuffer.put(inbuffer);
                        //返回时outlen要小相应数量 否则 FC
                        return payload;
                    } else {
                        //如果有消息需要处理，从这里拦截，源数据不做拦截处理。
                        for (int i = 0; i < outsize; i++) {
                            // Absolute get(i) reads from the start of inbuffer without moving its
                            // position.
                            outbuffer.put(inbuffer.get(i));
                        }
                    }
                    return outsize;
                }
            }
        });
    }

    /**
     * Writes the value big-endian, most significant byte first. Example: 0x0102 becomes
     * 0,0,0,0,0,0,1,2.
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
     * Inverse of long2byte. The array must hold at least 8 bytes.
     */
    public long byteArrayToLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Each byte is masked with 0xff before being shifted in, so a negative byte such as -1
            // adds 0xff rather than spreading sign bits; bytes ...,0x01,0xff give 0x1ff.
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /**
     * Reads the first four bytes as a big-endian int by absolute index, whatever the buffer's
     * position. len only matters when it is zero, which returns -1. Example: bytes 0,0,1,0 give
     * 256.
     */
    public int getIntFrom(ByteBuffer buff, int len) {
        if (len == 0) return -1;
        int a = ((buff.get(0) & 0xff) << 24);
        int b = ((buff.get(1) & 0xff) << 16);
        int c = ((buff.get(2) & 0xff) << 8);
        int d = buff.get(3) & 0xff;
        return a | b | c | d;
    }

    /**
     * Decodes bytes 4 to len-1 with the platform default charset, skipping the 4-byte prefix. len
     * 0 returns an empty string, and len from 1 to 3 makes the array size negative and throws.
     */
    public String getStringFrom(ByteBuffer buff, int len) {
        if (len == 0) return "";
        byte[] bd = new byte[len - 4];
        for (int i = 0; i < len - 4; ++i) {
            bd[i] = buff.get(i + 4);
        }
        return new String(bd);
    }

    /**
     * Tears down in order: previews, remote playback, preview views on both channels, logout, then
     * the audio hook. Publishing is not stopped here, which is why resetRoom calls stopPublish
     * first. currentPlayStream and currentPlayStream2 keep their values.
     */
    @Override
    public void leaveRoom() {
        //释放本地view
        stopPreview();
        //释放远端view
        if (currentPlayStream != null) {
            // Detaching the view before stopping playback releases the remote surfaces.
            zegoLiveRoom.updatePlayView(currentPlayStream.streamID, null);
            zegoLiveRoom.stopPlayingStream(currentPlayStream.streamID);
        }
        if (currentPlayStream2 != null) {
            zegoLiveRoom.updatePlayView(currentPlayStream2.streamID, null);
            zegoLiveRoom.stopPlayingStream(currentPlayStream2.streamID);
        }
        //当退出房间时，需要将手机预览也销毁掉
        zegoLiveRoom.setPreviewView(null, 0);
        zegoLiveRoom.setPreviewView(null, 1);
        zegoLiveRoom.logoutRoom();
        mZegoAudioEncryptDecrypt.setAudioEncryptDecryptCallback(null);
    }

    @Override
    public void stopPreview() {
        // Channel 1 preview is stopped only while it is publishing, and the camera is turned off
        // only in modes that turned it on.
        if (isWifiPublished) {
            zegoLiveRoom.stopPreview(1);
        }
        if (isLocalPublished) {
            if (mCurrentMode == PUBLISHMODE.CAMERA || mCurrentMode == PUBLISHMODE.DOUBLEMODE) {
                zegoLiveRoom.enableCamera(false);
            }
            zegoLiveRoom.stopPreview(0);
        }
    }

    @Override
    public void startPreview() {
        // The camera is enabled only in modes that use it; audio-only and WIFICAM leave it as it
        // is.
        if (mCurrentMode == PUBLISHMODE.CAMERA || mCurrentMode == PUBLISHMODE.DOUBLEMODE) {
            zegoLiveRoom.enableCamera(true);
        }
        zegoLiveRoom.enableBeautifying(5);
        //竖屏问题
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the channel 0 capture is rotated by 270; in portrait rotation is
            // cleared to 0.
            zegoLiveRoom.setCaptureFrameRotation(270, 0);
        } else {
            zegoLiveRoom.setCaptureFrameRotation(0, 0);
        }
        zegoLiveRoom.startPreview(0);
        // Channel 0 preview always starts, channel 1 only while the auxiliary stream is
        // publishing.
        if (isWifiPublished) {
            zegoLiveRoom.startPreview(1);
        }
    }

    @Override
    public void setMirr(boolean mirr) {
        if (!mirr) {
            zegoLiveRoom.setVideoMirrorMode(1, 0);
        } else {
            zegoLiveRoom.setVideoMirrorMode(2, 0);
        }
    }

    @Override
    public void initPubshOnlyAudio() {
        // Switching to audio only first stops any channel 1 publish started by DOUBLEMODE or
        // WIFICAM.
        if (mCurrentMode == PUBLISHMODE.DOUBLEMODE || mCurrentMode == PUBLISHMODE.WIFICAM) {
            isWifiPublished = false;
            zegoLiveRoom.stopPublishing(1);

        }
        zegoLiveRoom.enableCamera(false);
        // The main stream is started at most once; the flag prevents a second startPublishing with
        // the same ID.
        if (!isLocalPublished) {
            zegoLiveRoom.startPublishing(this.roomID + userID + "1", "Main", 0);
            isLocalPublished = true;
        }
        // Unlike initPubshObjects, recording is re-enabled on every call here, even when already
        // publishing.
        ZegoAudioRecordConfig config = new ZegoAudioRecordConfig();
        config.mask = 1;
        config.sampleRate = 48000;
        config.channels = 1;
        zegoLiveRoom.enableSelectedAudioRecord(config);
        mCurrentMode = PUBLISHMODE.AUDIOONLY;
    }

    @Override
    public void initPubshObjects() {
        zegoLiveRoom.enableCamera(true);
        // The preview goes to local1 under TECH; any other layout, including HALF, puts it in
        // remote1.
        if (mCurrentLocalView == VIDEOSHOW.TECH) {
            zegoLiveRoom.setPreviewView(local1, 0);
            zegoLiveRoom.setPreviewViewMode(1);
        } else {
            zegoLiveRoom.setPreviewView(remote1, 0);
            zegoLiveRoom.setPreviewViewMode(1);
        }
        zegoLiveRoom.startPreview(0);
        if (mCurrentMode == PUBLISHMODE.DOUBLEMODE || mCurrentMode == PUBLISHMODE.WIFICAM) {
            isWifiPublished = false;
            zegoLiveRoom.stopPublishing(1);

        }
        // Recording is enabled only together with the first publish, so a later call that finds
        // the stream already publishing skips it.
        if (!isLocalPublished) {
            isLocalPublished = true;
            zegoLiveRoom.startPublishing(this.roomID + userID + "1", "Main", 0);
            ZegoAudioRecordConfig config = new ZegoAudioRecordConfig();
            config.mask = 1;
            config.sampleRate = 48000;
            config.channels = 1;
            zegoLiveRoom.enableSelectedAudioRecord(config);
        }
        mCurrentMode = PUBLISHMODE.CAMERA;
    }

    /**
     * @param isWifiCam 是wifi还是手机Camera
     */
    @Override
    public void initPubshExtObject(boolean isWifiCam) {
        // From IDEL, audio-only publishing on channel 0 is set up first. In other modes only the
        // camera is switched: off for an external camera, on for the phone camera.
        if (mCurrentMode == PUBLISHMODE.IDEL) {
            initPubshOnlyAudio();
        } else {
            if (isWifiCam) {
                zegoLiveRoom.enableCamera(false);
            } else {
                zegoLiveRoom.enableCamera(true);
            }
        }
        // Under TECH the channel 1 preview goes to local2. If an earlier call had to fall back,
        // the remote auxiliary stream is first moved into remote2.
        if (mCurrentWifiView == VIDEOSHOW.TECH) {
            zegoLiveRoom.setPreviewViewMode(1, 1);
            if (mExceptionVIDESHOW) {
                mExceptionVIDESHOW = false;
                //学生
                if (currentPlayStream2 != null) {
                    zegoLiveRoom.setViewMode(1, currentPlayStream2.streamID);
                    zegoLiveRoom.updatePlayView(currentPlayStream2.streamID, remote2);
                }
            }
            zegoLiveRoom.setPreviewView(local2, 1);
            videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, true);
        } else {
            zegoLiveRoom.setPreviewViewMode(1, 1);
            // Under STU the preview belongs in remote2, but with no remote auxiliary stream it
            // falls back to local2 and sets mExceptionVIDESHOW; the stream-added handler later
            // moves it.
            if (currentPlayStream2 == null) {
                mExceptionVIDESHOW = true;
                zegoLiveRoom.setPreviewView(local2, 1);
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
            } else {
                zegoLiveRoom.setPreviewView(remote2, 1);
            }
        }
        // The auxiliary stream ID ends in "2", which the peer's callbacks use to recognise it; it
        // is published only once.
        if (!isWifiPublished) {
            isWifiPublished = true;
            zegoLiveRoom.startPublishing2(this.roomID + userID + "2", "Aux", 0, 1);
        }
        zegoLiveRoom.startPreview(1);
        if (isWifiCam) {
            mCurrentMode = PUBLISHMODE.WIFICAM;
        } else {
            mCurrentMode = PUBLISHMODE.DOUBLEMODE;
        }
    }

    /**
     * 双流模式预览
     */
    @Override
    public void initPubshDoubleView() {
        // Both previews go together into the local pair under TECH, otherwise into the remote
        // pair.
        if (mCurrentLocalView == VIDEOSHOW.TECH) {
            zegoLiveRoom.setPreviewView(local1, 0);
            zegoLiveRoom.setPreviewViewMode(1);
            zegoLiveRoom.setPreviewView(local2, 1);
            zegoLiveRoom.setPreviewViewMode(1, 1);
        } else {
            zegoLiveRoom.setPreviewView(remote1, 0);
            zegoLiveRoom.setPreviewViewMode(1);
            zegoLiveRoom.setPreviewView(remote2, 1);
            zegoLiveRoom.setPreviewViewMode(1, 1);
        }
        // If the main stream is not yet publishing, initPubshObjects starts it (and sets CAMERA);
        // either way the mode ends as DOUBLEMODE.
        if (!isLocalPublished) {
            initPubshObjects();
        } else {
            zegoLiveRoom.enableCamera(true);
            zegoLiveRoom.startPreview(0);
        }
        mCurrentMode = PUBLISHMODE.DOUBLEMODE;
    }

    @Override
    public void mountVoice(boolean mic, boolean speaker) {
        zegoLiveRoom.enableMic(mic);
        zegoLiveRoom.enableSpeaker(speaker);
    }

    @Override
    public int getRoomMemeberNum() {
        // The count is the users seen in join/leave events plus this user, so an empty list gives
        // 1.
        return otherUser.size() + 1;
    }

    @Override
    public void resetRoom() {
        // Publishing is stopped before leaving because leaveRoom does not stop it.
        stopPublish();
        leaveRoom();
    }

    public void stopPublish() {
        // Channel 0 is always stopped. Channel 1 is stopped only if it was publishing in WIFICAM
        // or DOUBLEMODE, but its flag is cleared in any case.
        isLocalPublished = false;
        zegoLiveRoom.stopPublishing(0);
        if (isWifiPublished) {
            isWifiPublished = false;
            if (mCurrentMode == PUBLISHMODE.WIFICAM || mCurrentMode == PUBLISHMODE.DOUBLEMODE) {
                zegoLiveRoom.stopPublishing(1);
            }
        }
    }

    @Override
    public void setViewLocaltoInit(View local1, View remote1) {
        this.local1 = local1;
        this.remote1 = remote1;
    }

    @Override
    public void setHalfViewLocaltoInit(View halfView) {
        this.mhalf = halfView;
    }

    @Override
    public void setHalfChange(int half) {
        // Does nothing without a remote main stream. 1 moves it into mhalf and marks HALF; any
        // other value moves it back to remote1 and marks TECH. The local preview is not moved.
        if (zegoLiveRoom == null || currentPlayStream == null) {
            return;
        }
        if (half == 1) {
            mCurrentLocalView = VIDEOSHOW.HALF;
            zegoLiveRoom.updatePlayView(currentPlayStream.streamID, mhalf);
        } else {
            mCurrentLocalView = VIDEOSHOW.TECH;
            zegoLiveRoom.updatePlayView(currentPlayStream.streamID, remote1);
        }
    }

    /**
     * Stream that was playing when the main layout was last applied. The reference comparison lets
     * a new stream object force a redo even if the layout value has not changed.
     */
    ZegoStreamInfo lastCurrentPlayStream;

    @Override
    public void setRoleLocalViewMode(VIDEOSHOW v) {
        if (mCurrentLocalView == v && lastCurrentPlayStream == currentPlayStream) {
            return;
        }
        lastCurrentPlayStream = currentPlayStream;
        mCurrentLocalView = v;
        // STU puts the local preview in remote1 and plays the remote main stream in local1; TECH
        // restores the opposite.
        if (v == VIDEOSHOW.STU) {
            zegoLiveRoom.setPreviewViewMode(1);
            zegoLiveRoom.setPreviewView(remote1, 0);
            if (currentPlayStream != null) {
                zegoLiveRoom.setViewMode(1, currentPlayStream.streamID);
                zegoLiveRoom.updatePlayView(currentPlayStream.streamID, local1);
            }
        } else {
            zegoLiveRoom.setPreviewView(local1, 0);
            zegoLiveRoom.setPreviewViewMode(1);
            if (currentPlayStream != null) {
                zegoLiveRoom.setViewMode(1, currentPlayStream.streamID);
                zegoLiveRoom.updatePlayView(currentPlayStream.streamID, remote1);
            }
        }
    }

    @Override
    public void setViewLocaltoInit2(View local2, View remote2) {
        this.local2 = local2;
        this.remote2 = remote2;
    }

    ZegoStreamInfo lastCurrentPlayStream2;

    @Override
    public void setRoleWifiViewMode(VIDEOSHOW v) {
        // Returns early only when both the layout and the auxiliary stream object are unchanged.
        // Otherwise the fallback flag is cleared and the layout is rebuilt.
        if (mCurrentWifiView == v && lastCurrentPlayStream2 == currentPlayStream2) {
            return;
        }
        mExceptionVIDESHOW = false;
        mCurrentWifiView = v;
        lastCurrentPlayStream2 = currentPlayStream2;
        // Under TECH the remote auxiliary stream is attached to remote2 only while this side also
        // publishes channel 1; otherwise only the tip callback is told there is nothing to show.
        if (v == VIDEOSHOW.TECH) {
            //如果wifi有流才播放
            if (isWifiPublished) {
                if (currentPlayStream2 != null) {
                    zegoLiveRoom.setViewMode(1, currentPlayStream2.streamID);
                    zegoLiveRoom.updatePlayView(currentPlayStream2.streamID, remote2);
                }
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, true);
            } else {
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.TECH, false);
            }
            // local2 is hidden and shown again, and the preview is attached to it 200 ms later on
            // the Handler's thread.
            local2.setVisibility(View.INVISIBLE);
            local2.setVisibility(View.VISIBLE);
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zegoLiveRoom.setPreviewView(local2, 1);
                    zegoLiveRoom.setPreviewViewMode(1, 1);
                }
            }, 200);
        } else {
            //拍摄画面
            zegoLiveRoom.setPreviewView(remote2, 1);
            zegoLiveRoom.setPreviewViewMode(1, 1);

            //老师画面
            local2.setVisibility(View.INVISIBLE);
            local2.setVisibility(View.VISIBLE);
            // The delayed task reads currentPlayStream2 when it runs; if the stream was removed in
            // the meantime, the exception is caught and printed.
            if (currentPlayStream2 != null) {
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            zegoLiveRoom.setViewMode(1, currentPlayStream2.streamID);
                            zegoLiveRoom.updatePlayView(currentPlayStream2.streamID, local2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 200);
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
            } else {
                videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, false);
            }

        }
    }

    @Override
    public void switchCamera(boolean isfront) {
        zegoLiveRoom.setFrontCam(isfront);
    }

    @Override
    public void sendSystemMessage(String str, String teacherid) {
        zegoLiveRoom.sendRoomMessage(1, 2, str, new IZegoRoomMessageCallback() {
            @Override
            public void onSendRoomMessage(int i, String s, long l) {
            }
        });
    }

    @Override
    public void sendSystemMessage(String str) {
        zegoLiveRoom.sendRoomMessage(1, 2, str, new IZegoRoomMessageCallback() {
            @Override
            public void onSendRoomMessage(int i, String s, long l) {
            }
        });
    }

    @Override
    public void sendMidiMessage(String mdatas, int timespace) {
        // The text's default-charset bytes are copied into a direct buffer and flipped so that the
        // bytes from position 0 to the limit are exactly that text.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(mdatas.getBytes().length);
        byteBuffer.put(mdatas.getBytes(), 0, mdatas.getBytes().length);
        ((Buffer) byteBuffer).flip();
        zegoMediaSideInfo.sendMediaSideInfo(byteBuffer, mdatas.getBytes().length, false, 0);
    }

    @Override
    public void sendWIFICamData(byte[] buffData, int width, int height, long pts) {
        // Frames are handled only while the auxiliary stream is publishing; otherwise they are
        // dropped.
        if (isWifiPublished) {
            // Aux encoding is rebuilt when the width changes. Because currentheight starts at 576,
            // not the height set at join, the first frame always rebuilds it.
            if (currentwidth != width || currentheight != (int) (width / scale)) {
                // Channel 1 is stopped, reconfigured to width x (width / scale) at 25 fps, and
                // restarted under the same stream ID, so the peer sees the stream return with the
                // new size.
                zegoLiveRoom.stopPublishing(1);
                currentwidth = width;
                ZegoAvConfig config2 = new ZegoAvConfig(2);
                config2.setVideoEncodeResolution(width, (int) (width / scale));
                config2.setVideoFPS(25);
                currentheight = (int) (width / scale);
                zegoLiveRoom.setAVConfig(config2, 1);
                zegoLiveRoom.startPublishing2(this.roomID + userID + "2", "Aux", 0, 1);
            }
            //发送之前判断宽高比是不是合适
            if (lastwidth != width || lastheight != height) {
                // A new frame size invalidates the cached crop offsets below.
                lastwidth = width;
                lastheight = height;
                setwh = false;
            }
            if (!setwh) {
                setwh = true;
                // The frame is treated as a full Y plane of width x height bytes, followed by a
                // chroma plane with one width-byte row for every two image rows. The crop keeps
                // width / scale rows ending 65 rows above the bottom.
                ylen = (int) (width * width / scale);
                uvlen = (int) (width / 2 * (width / scale));
                newbytes = new byte[ylen + uvlen];
                // Example with scale 2, width 640, height 480: ylen 204800 (320 rows), uvlen
                // 102400, ystart 640 x 95 = 60800, and uvstart 307200 + 47 x 640 = 337280.
                ystart = (int) (width * (height - 65 - width / scale));
                uvstart = width * height + ((height - 65 - (int) (width / scale)) >> 1) * width;
            }
            // The Y rows and then the chroma rows are packed back to back into newbytes, giving a
            // frame of width x (width / scale).
            System.arraycopy(buffData, ystart, newbytes, 0, ylen);
            System.arraycopy(buffData, uvstart, newbytes, ylen, uvlen);
            // The cropped frame goes to the device object from the application, if one is set,
            // rather than directly to the engine.
            WifiCamDataCallBack wifiCamDataCallBack = ((MyApplication) ((Activity) mContext).getApplication()).getDevice();
            if (wifiCamDataCallBack != null) {

                wifiCamDataCallBack.sendNewWifiCamData(newbytes, width, (int) (width / scale), pts);
            }
        }
    }

    @Override
    public boolean isOtherWifiPublish() {
        // True while a remote auxiliary stream is tracked; the stream-deleted event sets it back
        // to null.
        if (currentPlayStream2 == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isLocalWifiPublish() {
        if (isWifiPublished) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFirstUser() {
        // Reflects only the most recent join event.
        return isfirstOne;
    }

    ZegoStreamMixer zsm;
    int mixtype = 0;
    /**
     * Playback volume applied when remote main streams start; setPlayVolume updates it.
     */
    int volme = 100;

    @Override
    public void startMergeStreamLayouts(int type) {
        // Mixing needs the remote main stream. The later null check always passes, so the inputs
        // are always this user's main stream and the remote one.
        if (currentPlayStream == null) {
            return;
        }
        mixtype = type;
        List<ZegoMixStreamInfo> inputlist = new ArrayList<>();
        ZegoMixStreamConfig sc = new ZegoMixStreamConfig();
        // Both inputs cover the full output rectangle from (0,0) to (1,1).
        ZegoMixStreamInfo stream = new ZegoMixStreamInfo();
        stream.top = 0;
        stream.left = 0;
        stream.bottom = 1;
        stream.right = 1;
        stream.streamID = roomID + userID + "1";
        inputlist.add(stream);
        if(currentPlayStream!=null){
            stream = new ZegoMixStreamInfo();
            stream.top = 0;
            stream.left = 0;
            stream.bottom = 1;
            stream.right = 1;
            stream.streamID = currentPlayStream.streamID;
            inputlist.add(stream);
        }
        // Output is 2-channel audio at 64 kbps, sent to an RTMP URL ending in roomID. roomID is
        // also the task ID.
        sc.inputStreamList = inputlist.toArray(new ZegoMixStreamInfo[inputlist.size()]);
        sc.channels = 2;
        sc.outputAudioConfig = 0;
        sc.outputAudioBitrate = 64000;
        sc.outputBitrate = 1;
        sc.outputFps = 1;
        List<ZegoMixStreamOutput> outputlist = new ArrayList<>();
        ZegoMixStreamOutput outputto = new ZegoMixStreamOutput();
        outputto.isUrl = true;
        outputto.target = "rtmp://publish.live.example/pianolive/" + roomID;
        outputlist.add(outputto);
        sc.outputList = outputlist.toArray(new ZegoMixStreamOutput[outputlist.size()]);
        zsm.mixStreamEx(sc, roomID);
    }

    @Override
    public void stopMergeStream() {
        // 创建混流配置
        ZegoMixStreamConfig sc = new ZegoMixStreamConfig();
        // Resubmits the mix under the same task ID, roomID, with no inputs and resets mixtype to
        // 0.
        sc.inputStreamList = null;
        mixtype = 0;
        Log.e("LTZ", "混流回调 干坏事了吧");
        List<ZegoMixStreamOutput> outputlist = new ArrayList<>();
        ZegoMixStreamOutput outputto = new ZegoMixStreamOutput();
        outputto.isUrl = true;
        outputto.target = "rtmp://play.live.example/pianolive/" + roomID;
        outputlist.add(outputto);
        sc.outputList = outputlist.toArray(new ZegoMixStreamOutput[outputlist.size()]);
        // 启动混流
        zsm.mixStreamEx(sc, roomID);
    }



    @Override
    public boolean getUserInRoom(String targetUser) {
        // Linear search with equals, so duplicate entries still give true.
        if(otherUser==null){
            return false;
        }
        for(String str:otherUser){
            if(str.equals(targetUser)){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setPlayVolume(int volume) {
        // The value is stored even when there is no engine, so later streams use it, but false is
        // returned.
        this.volme = volume;
        if(zegoLiveRoom!=null){
            zegoLiveRoom.setPlayVolume(volume);
            return true;
        }else{
            return false;
        }
    }

    /**
     * Remote main and auxiliary streams currently played, or null. They are set from the login
     * stream list or stream-added events and cleared by stream-deleted events.
     */
    ZegoStreamInfo currentPlayStream, currentPlayStream2;
    IZegoLoginCompletionCallback logincallback = new IZegoLoginCompletionCallback() {
        @Override
        public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList) {
            // Every login result first reports the remote status as offline1 and records it, so
            // the next play-quality result counts as a change.
            Log.e("CCLTZ","statue:" + errorCode + " StreamInfos:" + streamList.length);
            videoRoomStatuechange.onNetStatueUpate(null, GlobleStaticString.offline1);
            lastQualityStr = GlobleStaticString.offline1;
            // On success the mic is enabled, loginTime recorded, and any streams already in the
            // room are played.
            if (errorCode == 0) {
                zegoLiveRoom.enableMic(true);
                videoRoomStatuechange.roomStateChange(errorCode);
                loginTime = (System.currentTimeMillis() / 1000);
                if (streamList.length > 0) {
                    for (ZegoStreamInfo zinfo : streamList) {
                        // Existing streams are played only if the matching view was already set:
                        // remote1 for the main stream, remote2 for the auxiliary one.
                        if (zinfo.streamID.endsWith("1") && remote1 != null) {
                            currentPlayStream = zinfo;
                            if (mCurrentLocalView == VIDEOSHOW.TECH) {
                                zegoLiveRoom.startPlayingStream(zinfo.streamID, remote1);
                            } else {
                                zegoLiveRoom.startPlayingStream(zinfo.streamID, local1);
                            }
                            zegoLiveRoom.setViewMode(1, zinfo.streamID);
                            zegoLiveRoom.setPlayVolume(volme);
                            zegoLiveRoom.enableSpeaker(true);
                            videoRoomStatuechange.onSubscribed(zinfo.userID, null, null);
                            videoRoomStatuechange.onRemotePublished(zinfo.userID, null);
                        } else if (zinfo.streamID.endsWith("2") && remote2 != null) {
                            currentPlayStream2 = zinfo;
                            if (mCurrentWifiView == VIDEOSHOW.TECH) {
                                // Under TECH, playback into remote2 is delayed 1 s through local2
                                // when this side is not publishing channel 1, and starts at once
                                // when it is.
                                if (!isWifiPublished) {
                                    local2.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //先播放再设置VIDEOMODE
                                            zegoLiveRoom.startPlayingStream(zinfo.streamID, remote2);
                                            zegoLiveRoom.setViewMode(1, zinfo.streamID);
                                        }
                                    }, 1000);
                                } else {
                                    zegoLiveRoom.startPlayingStream(zinfo.streamID, remote2);
                                }
                            } else {
                                // Under STU, a fallback preview is moved to remote2 if channel 1
                                // is publishing, and the remote auxiliary stream goes to local2
                                // after 1 s.
                                if (mExceptionVIDESHOW) {
                                    mExceptionVIDESHOW = false;
                                    if (isWifiPublished) {
                                        zegoLiveRoom.setPreviewViewMode(1, 1);
                                        zegoLiveRoom.setPreviewView(remote2, 1);
                                    }

                                }
                                local2.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        zegoLiveRoom.startPlayingStream(zinfo.streamID, local2);
                                        zegoLiveRoom.setViewMode(1, zinfo.streamID);
                                        videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
                                    }
                                }, 1000);
                            }
                        }
                    }
                }
            } else if (errorCode == 21200007 || errorCode == 21200028 || errorCode == 51200007
                    || errorCode == 51200028 || errorCode == 62001001 || errorCode == 60001001||
                    errorCode ==60001003 ||errorCode ==60001004 ||errorCode ==60001005 ||errorCode ==60001006 ||errorCode ==62010006) {
                // Only the listed codes are forwarded as errors; other failures are only logged.
                videoRoomStatuechange.onError(errorCode, "即构加入房间失败");
            }
        }
    };

    IZegoRoomCallback roomcallback = new IZegoRoomCallback() {

        @Override
        public void onDisconnect(int i, String s) {

        }

        @Override
        public void onStreamUpdated(int i, ZegoStreamInfo[] streamInfos, String s) {
            if (videoRoomStatuechange == null) {
                return;
            }
            // 2001 means streams were added and 2002 that they were deleted; other codes are
            // ignored.
            if (i == 2001) {
                for (ZegoStreamInfo info : streamInfos) {
                    // Unlike login, an added main stream plays even if the target view was never
                    // set.
                    if (info.streamID.endsWith("1")) {
                        currentPlayStream = info;
                        if (mCurrentLocalView == VIDEOSHOW.TECH) {
                            zegoLiveRoom.startPlayingStream(info.streamID, remote1);
                        } else {
                            zegoLiveRoom.startPlayingStream(info.streamID, local1);
                        }
                        zegoLiveRoom.setPlayVolume(volme);
                        zegoLiveRoom.enableSpeaker(true);
                        videoRoomStatuechange.onSubscribed(info.userID, null, null);
                        videoRoomStatuechange.onRemotePublished(info.userID, null);
                    } else if (info.streamID.endsWith("2")) {
                        // Under TECH the stream always plays into remote2; the flag is set only
                        // when this side is not publishing channel 1, so that initPubshExtObject
                        // can later lay out the views.
                        currentPlayStream2 = info;
                        if (mCurrentWifiView == VIDEOSHOW.TECH) {
                            if (!isWifiPublished) {
                                //当前老师Wifi没有流
                                mExceptionVIDESHOW = true;
                                zegoLiveRoom.startPlayingStream(info.streamID, remote2);
                            } else {
                                zegoLiveRoom.startPlayingStream(info.streamID, remote2);
                            }
                        } else {
                            // Under STU a fallback preview is moved from local2 to remote2 if
                            // channel 1 is publishing, then the remote stream takes local2.
                            if (mExceptionVIDESHOW) {
                                mExceptionVIDESHOW = false;
                                if (isWifiPublished) {
                                    //当前老师是Wifi有流
                                    zegoLiveRoom.setPreviewView(remote2, 1);
                                    zegoLiveRoom.setPreviewViewMode(1, 1);
                                }
                            }
                            zegoLiveRoom.startPlayingStream(info.streamID, local2);
                            videoRoomStatuechange.onLocalSurfaceWifiShowtip(VIDEOSHOW.STU, true);
                        }
                    }
                    // Every added stream gets view mode 1, including IDs that end in neither "1"
                    // nor "2".
                    zegoLiveRoom.setViewMode(1, info.streamID);
                }
            } else if (i == 2002) {
                //流删除
                for (ZegoStreamInfo info : streamInfos) {
                    // Any deleted ID not ending in "1" clears currentPlayStream2.
                    zegoLiveRoom.stopPlayingStream(info.streamID);
                    if (info.streamID.endsWith("1")) {
                        currentPlayStream = null;
                    } else {
                        currentPlayStream2 = null;
                    }
                }

            }
        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

        }

        @Override
        public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

        }

        @Override
        public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String s) {

        }

        @Override
        public void onNetworkQuality(String s, int i, int i1) {

        }

        @Override
        public void onReconnect(int i, String s) {

        }

        @Override
        public void onTempBroken(int i, String s) {

        }

        @Override
        public void onKickOut(int errorcode, String msg, String userID) {
            // Forwards only the message; the error code and user are not passed on.
            videoRoomStatuechange.onKickedOut(msg);
        }

        @Override
        public void onTokenWillExpired(String s, int i) {

        }
    };


    IZegoLivePlayerCallback zegoPlayerCallback = new IZegoLivePlayerCallback() {

        @Override
        public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality) {
            if (videoRoomStatuechange == null) {
                return;
            }
            Log.e("JLTZ", "拉流 码率：" + quality.vkbps + " 丢包率：" +
                    quality.pktLostRate + " 延迟：" + quality.rtt + " 质量：" + quality.quality + "流ID：" + streamId + " 宽高：" + quality.width + "x" + quality.height);
            //忽略空的质量回调
            if (quality.vkbps == 0 && quality.pktLostRate == 0 && quality.quality == 3) {
                // Reports with zero video bitrate, zero loss and quality 3 are treated as empty
                // and ignored.
                return;
            }
            if (streamId.endsWith("2")){
                // Fires only when the remote auxiliary bitrate crosses 100 kbps; exactly 100
                // changes nothing.
                if(lastwificonnected==false&&quality.vkbps >100){
                    lastwificonnected = true;
                    videoRoomStatuechange.remotewificameraNotify(lastwificonnected);
                }else if(lastwificonnected ==true&&quality.vkbps <100){
                    lastwificonnected = false;
                    videoRoomStatuechange.remotewificameraNotify(lastwificonnected);
                }
            }
            float downloselost;
            //rtt 是单程延时的两倍
            int delayOut;
            float remoteloss;
            // One-way remote delay is estimated as end-to-end delay minus play delay minus half
            // the round trip; it is only logged.
            delayOut = (int) (quality.peerToPeerDelay - quality.delay - quality.rtt / 2.0);
            //pktLostRate 是下行丢包率 peerToPeerPktLostRate是端到端的
            float localloss = quality.pktLostRate / 255f;
            //远端的丢包率=端到端的丢包率[下行丢包率*（1-上行丢包率）+ 上行丢包率]
            remoteloss = 1f;
            // Loss rates come on a 0 to 255 scale. Solving end-to-end = 1 - (1 - local)(1 -
            // remote) for remote: local 51 (0.2) and end-to-end 102 (0.4) give 1 - 0.6 / 0.8 =
            // 0.25. A local loss of 255 leaves remoteloss at 1.
            if (1 - localloss != 0) {
                remoteloss = 1 - ((1 - quality.peerToPeerPktLostRate / 255f) / (1 - localloss));
            }
            //自己下行的丢包率
            downloselost = quality.pktLostRate / 255f;
            // Only a diagnostic log; nothing below depends on it.
            Log.e("JLTZ", "远端延迟：" + delayOut + " 远端丢包率：" + remoteloss + " 端到端:" + quality.peerToPeerPktLostRate + " 自己下行:" + quality.pktLostRate);
            String qlity = "";

            // With a remote auxiliary stream, results are merged through the Handler's 1002 case;
            // without one, the status is computed and reported here.
            if (currentPlayStream2 != null) {

                //双流
                myHandler.removeMessages(1002);
                // An auxiliary report raises remotequalite and the downlink loss to the worse of
                // the stored and new values, then evaluates at once, cancelling any pending
                // evaluation.
                if (streamId.endsWith("2")){
                    if(remoteloss>0.2){
                        remotequalite = 3;
                    }else if(remoteloss>0.10){
                        remotequalite =remotequalite>2 ? remotequalite:2;
                    }else if(remoteloss>0.03){
                        remotequalite = remotequalite>1 ? remotequalite:1;
                    }else{
                        remotequalite = remotequalite>0 ? remotequalite:0;
                    }
                    // Downlink loss is stored in percent: 0.2 becomes 20.
                    localdownlostrote =  localdownlostrote> (int)(downloselost*100) ? localdownlostrote :(int)(downloselost*100);
                    // The 1002 case of the Handler maps remotequalite to a status string.
                    myHandler.sendEmptyMessage(1002);
                }else {
                    // A main-stream report overwrites rather than raises. Above 0.2 gives 3, above
                    // 0.10 gives 2, and above 0.03 or exactly 0 gives 1; values between give 0.
                    // Levels 0 and 1 show the same status.
                    if(remoteloss>0.2){
                        remotequalite = 3;
                    }else if(remoteloss>0.10){
                        remotequalite = 2;
                    }else if(remoteloss>0.03){
                        remotequalite = 1;
                    }else if(remoteloss==0){
                        remotequalite = 1;
                    }else{
                        remotequalite = 0;
                    }
                    localdownlostrote =  (int)(downloselost*100) ;
                    // Evaluation waits 2.5 s so that an auxiliary report arriving in that time can
                    // merge in first.
                    myHandler.sendEmptyMessageDelayed(1002, 2500);
                }



            } else {
                //单流
                if(remoteloss>0.2){
                  // Example: remote loss 0.25 gives jiaocha, 0.15 gives yiban, and anything at or
                  // below 0.10 gives lianghao.
                  qlity = GlobleStaticString.jiaocha;
                }else if(remoteloss>0.10){
                    qlity = GlobleStaticString.yiban;
                }else if(remoteloss>0.03){
                    qlity = GlobleStaticString.lianghao;
                }else{
                    qlity =  GlobleStaticString.lianghao ;
                }
                if (!lastQualityStr.equals(qlity)) {
                    videoRoomStatuechange.onNetStatueUpate(null, qlity);
                }
                lastQualityStr = qlity;
                // Kept for the local evaluation in the Handler's 1001 case, which also considers
                // downlink loss.
                localdownlostrote = (int)(downloselost*100) ;
            }
        }

        @Override
        public void onPlayStateUpdate(int stateCode, String streamId) {
        }

        @Override
        public void onVideoSizeChangedTo(String streamId, int width, int height) {

        }

        @Override
        public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

        }

        @Override
        public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

        }


    };

}
