package com.melveren.pianoclass_tearcher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.SDKError;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.callback.RTCvedioCallback;
import com.melveren.pianoclass_tearcher.utils.MidiData;
import com.melveren.pianoclass_tearcher.utils.RTCVideoHelper;
import com.melveren.pianoclass_tearcher.utils.SoundHelper;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.WhiteHelp;
import com.melveren.pianoclass_tearcher.videocallimple.JGVideoCallImple;
import com.melveren.pianoclass_tearcher.videocallimple.QNVideoCallImple;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import okhttp3.HttpUrl;
import pl.droidsonroids.gif.GifImageView;
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 线上课堂（一对一、一对多陪练）共用：音视频房间、白板、翻页、画笔/橡皮/文字、点赞、响铃、批注、计时
 */
public abstract class OnlineClassActivity extends BaseActivity implements RTCvedioCallback, WhiteHelp.WhiteLister {
    TextView tvWhite;
    View llBiaoqian;
    Chronometer chronometer;
    TextView pianoConnect;
    QNSurfaceView remoteSurfaceView2;
    QNSurfaceView localSurfaceView2;
    View rl_jinyin;
    FrameLayout rtcviewlayout;
    WhiteboardView white;
    TextView pageshow;
    GifImageView showzan;
    TextView tvPiant;
    RadioButton tvText;
    TextView tvEraser;
    CheckBox tvLuyin;
    CheckBox tvJingyin;
    ImageView ivLeft;
    ImageView ivRight;
    Button bt_yunyin;
    Button btYunyin;
    TextView other_networktip;
    TextView networktip;
    RelativeLayout rlWhite;
    View btnQupu;
    ImageView ivQiehuang;
    TextView tv_upchange;
    TextView tv_shexiangtou;
    CheckBox cbJiepai;
    CheckBox cbJinyong;
    LinearLayout whitecontrl;
    RelativeLayout rlLeft;

    RTCVideoHelper videoRTCHelper;
    WhiteHelp whiteHelp;
    String courseId;
    String endTime;
    String videoroomtokern;
    int serviceType;
    private TextView timeLeft;
    private boolean ifFront = true;
    private boolean mirror = true;
    private SoundHelper ringSound;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            Date end = TimeUtils.parseServerTime(endTime);
            if (end == null) return;
            long left = end.getTime() - new Date().getTime();
            timeLeft.setText(left > 0 ? TimeUtils.getActiveTime(left) : getString(R.string.time_come));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pianoclasslearning);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        videoroomtokern = intent.getStringExtra("videoroomtokern");
        courseId = intent.getStringExtra("courseId");
        endTime = intent.getStringExtra("time");
        serviceType = intent.getIntExtra("serviceType", 1);
        tvLuyin.setChecked(intent.getIntExtra("isRecording", 0) == 1);
        ringSound = new SoundHelper(this, R.raw.rang);
    }

    /** Joins the whiteboard and RTC rooms, starts the clock and counts down to the end on timeLeft. */
    void startClass(TextView timeLeft) {
        this.timeLeft = timeLeft;
        whiteHelp = new WhiteHelp(mContext, white, this, new AbstractRoomCallbacks() {
        });
        initVideo();
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        handler.post(countdown);
    }

    /** Gives the RTC helper the screen's own video views, before it joins. */
    abstract void setVideoViews();

    void initVideo() {
        videoRTCHelper = serviceType == 1 ? new QNVideoCallImple(this, this) : new JGVideoCallImple(this, this);
        setVideoViews();
        videoRTCHelper.setViewLocaltoInit2(localSurfaceView2, remoteSurfaceView2);
        videoRTCHelper.jionRoom(videoroomtokern, GlobalUtils.uid, GlobalUtils.uid);
        videoRTCHelper.initPubshObjects();
        videoRTCHelper.setMirr(mirror);
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        if (result instanceof GsonWhiteBean) {
            GsonWhiteBean.ResultDataBean bean = ((GsonWhiteBean) result).getResultData();
            whiteHelp.joinRoom(bean.getUuid(), bean.getRoomToken());
        }
    }

    @Override
    public void joinRoomSuccess(Room room) {
        showPage();
    }

    @Override
    public void joinRoomFail(SDKError e) {
        ToastUtils.showToast(mContext, e.getMessage());
    }

    private void showPage() {
        int page = whiteHelp.getCurrentpage(), count = whiteHelp.getPagecount();
        pageshow.setText(page + 1 + "/" + count);
        ivLeft.setVisibility(page > 0 ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(page < count - 1 ? View.VISIBLE : View.GONE);
    }

    public void oncaidanClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jinyin:
                tvJingyin.setChecked(!tvJingyin.isChecked());
                videoRTCHelper.mountVoice(!tvJingyin.isChecked(), true);
                break;
            case R.id.rl_reset_class:
                ToastUtils.showToast(mContext, getString(R.string.reset_class_room));
                videoRTCHelper.resetRoom();
                initVideo();
                break;
            case R.id.rl_jiepai:
                cbJiepai.setChecked(!cbJiepai.isChecked());
                videoRTCHelper.sendSystemMessage("QiniuJiepaiEvent/" + (cbJiepai.isChecked() ? 1 : 0));
                break;
            case R.id.rl_jingyong:
                cbJinyong.setChecked(!cbJinyong.isChecked());
                videoRTCHelper.sendSystemMessage("QiniuTeacherTalkEvent" + (cbJinyong.isChecked() ? 0 : 1));
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_piant:
                whiteHelp.setColor(whiteHelp.peColor);
                tvPiant.setSelected(true);
                tvEraser.setSelected(false);
                break;
            case R.id.tv_text:
                whiteHelp.textarea();
                tvText.setChecked(true);
                break;
            case R.id.tv_eraser:
                if (whiteHelp.setMemberState(tvEraser.isSelected() ? "selector" : "eraser")) {
                    tvEraser.setSelected(!tvEraser.isSelected());
                    tvPiant.setSelected(false);
                }
                break;
            case R.id.tv_clean:
                whiteHelp.cleanAll();
                break;
            case R.id.tv_dianzan:
                Map<String, String> map = new HashMap<>();
                map.put("type", "0");
                whiteHelp.dispatchMagixEvent("OnlineTechingZanEvent", map);
                showzan.setBackgroundResource(R.drawable.dianzangif);
                showzan.setVisibility(View.VISIBLE);
                handler.postDelayed(() -> showzan.setVisibility(View.GONE), 2000);
                RetrofitUtils.getInstance().teacherLikeCourse(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
                break;
            case R.id.tv_jieping:
                whiteHelp.reBackCenter();
                break;
            case R.id.tv_up:
                if (whiteHelp.getPagecount() > 19) {
                    ToastUtils.showToast(mContext, getString(R.string.qupu_upload_most_, 20));
                    return;
                }
                Intent intent = new Intent(mContext, QupuMainActivity.class);
                intent.putExtra("tag", 1);
                intent.putExtra("courseId", courseId + ":");
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_luyin:
                tvLuyin.setChecked(!tvLuyin.isChecked());
                break;
            case R.id.rl1:
                rlWhite.setVisibility(rlWhite.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.iv_back:
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    public void onLRViewClicked(View view) {
        if (whiteHelp.getWhiteroom() == null) return;
        int page = whiteHelp.getCurrentpage();
        if (view.getId() == R.id.iv_left && page > 0) whiteHelp.setSceneIndex(page - 1);
        if (view.getId() == R.id.iv_right && page < whiteHelp.getPagecount() - 1) whiteHelp.setSceneIndex(page + 1);
        showPage();
    }

    public void onClickXiangling() {
        ringSound.play();
        videoRTCHelper.sendSystemMessage("QiniuRingEvent");
    }

    public void callstu() {
        videoRTCHelper.sendSystemMessage("QiniuCallStudent");
        ToastUtils.showToast(mContext, getString(R.string.connecting));
    }

    public void onMoreClicked(View view) {
        whitecontrl.setVisibility(whitecontrl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onQupuClicked() {
        videoRTCHelper.sendSystemMessage("OnlineTechingShowQupuEvent");
        rlWhite.setVisibility(View.VISIBLE);
        btnQupu.setVisibility(View.INVISIBLE);
    }

    public void onclickChangeCamera() {
        ifFront = !ifFront;
        videoRTCHelper.switchCamera(ifFront);
    }

    public void onclickFanzhuan() {
        mirror = !mirror;
        videoRTCHelper.setMirr(mirror);
    }

    public void onPizhuClicked(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("text", ((TextView) view).getText().toString());
        whiteHelp.dispatchMagixEvent("OnlineTechingPizhuEvent", map);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        chronometer.stop();
        if (videoRTCHelper != null) videoRTCHelper.leaveRoom();
        whiteHelp.leaveRoom();
        super.onDestroy();
    }

    @Override
    public void onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW videoshow, boolean isShow) {
        tv_shexiangtou.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLocalPublished() {
    }

    @Override
    public void onAudioRecordCallback(byte[] bytes, int sampleRate, int channelCount, int bitsPerSample, int channels) {
    }

    @Override
    public void onRTCReleaseSuccess() {
    }

    @Override
    public void onKickedOut(String msg) {
        ToastUtils.showToast(mContext, msg);
        finish();
    }

    @Override
    public void onRoomLeft() {
    }

    @Override
    public void onRemoteUserJionRoom(String uid) {
        roomStateChange(0);
        RetrofitUtils.getInstance().startCourseChangeStatus(courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void onSubscribed(String remoteUserId, List<QNRemoteAudioTrack> audioTracks, List<QNRemoteVideoTrack> videoTracks) {
    }

    @Override
    public void onRemoteUnpublished(String userId, List<QNRemoteTrack> list) {
    }

    @Override
    public void onRemoteUserLeaveRoom(String uid) {
        roomStateChange(1);
    }

    @Override
    public void remotewificameraNotify(boolean isOff) {
        tv_upchange.setVisibility(isOff ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRemotePublished(String userId, List<QNRemoteTrack> list) {
    }

    @Override
    public void onNetStatueUpate(String localstatue, String remotestatue) {
        if (localstatue != null) networktip.setText(getString(R.string.teacher1) + localstatue);
        if (remotestatue != null) other_networktip.setText(getString(R.string.student1) + remotestatue);
    }

    @Override
    public void onError(int errorCode, String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onMidireceiver(MidiData data) {
    }

    @Override
    public MidiData loadmidi() {
        return null;
    }
}
