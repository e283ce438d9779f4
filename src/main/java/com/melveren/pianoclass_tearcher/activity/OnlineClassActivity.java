/*
 * Runs the shared online-lesson screen that subclasses extend: it joins a video room and a
 * whiteboard room, keeps an elapsed-time clock and a countdown to the lesson end, and maps clicks
 * to whiteboard tools, page turns and system messages for the other side. onCreate reads the room
 * token, course id, end time and serviceType from the intent. startClass must then be called with
 * the countdown TextView; it creates WhiteHelp and runs initVideo. The whiteboard room is joined
 * only when OnSuccess receives a GsonWhiteBean carrying its uuid and token. Screenshots and picked
 * photos reach uploadPic through EventBus or a worker thread, are uploaded, and come back as new
 * whiteboard pages.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.herewhite.sdk.domain.Scene;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.callback.RTCvedioCallback;
import com.melveren.pianoclass_tearcher.utils.BitmapUtils;
import com.melveren.pianoclass_tearcher.utils.MidiData;
import com.melveren.pianoclass_tearcher.utils.RTCVideoHelper;
import com.melveren.pianoclass_tearcher.utils.SoundHelper;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.WhiteHelp;
import com.melveren.pianoclass_tearcher.videocallimple.JGVideoCallImple;
import com.melveren.pianoclass_tearcher.videocallimple.QNVideoCallImple;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import okhttp3.HttpUrl;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import pl.droidsonroids.gif.GifImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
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

    /**
     * Built in initVideo and rebuilt there on a room reset. It stays null until startClass runs,
     * which is why onDestroy checks it.
     */
    RTCVideoHelper videoRTCHelper;
    /**
     * Created in startClass. The whiteboard handlers and onDestroy call it without a null check,
     * so startClass has to run before any of them.
     */
    WhiteHelp whiteHelp;
    String courseId;
    /**
     * The "time" extra. It is parsed again by TimeUtils.parseServerTime on every countdown tick.
     */
    String endTime;
    String videoroomtokern;
    /**
     * Defaults to 1 when the extra is absent. A value of 1 selects QNVideoCallImple, and any other
     * value selects JGVideoCallImple.
     */
    int serviceType;
    private TextView timeLeft;
    /**
     * Both flags start true and are flipped by the camera handlers. initVideo reapplies mirror
     * whenever the helper is rebuilt.
     */
    private boolean ifFront = true;
    private boolean mirror = true;
    private SoundHelper ringSound;
    /**
     * Bound to the main looper, so the runnables it posts may touch views. onDestroy clears
     * everything it holds, including the countdown and the delayed hides.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms and shows the time left until endTime, or the time_come text
     * once it has passed. For example, an end of 10:30:00 at 10:29:15 gives left = 45000 ms, which
     * is formatted by getActiveTime. If endTime cannot be parsed, it returns without reposting and
     * the countdown stops.
     */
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
        // Views must be bound before tvLuyin is used below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        videoroomtokern = intent.getStringExtra("videoroomtokern");
        courseId = intent.getStringExtra("courseId");
        endTime = intent.getStringExtra("time");
        serviceType = intent.getIntExtra("serviceType", 1);
        // An isRecording value of 1 starts the box checked; any other value, or a missing extra,
        // leaves it unchecked.
        tvLuyin.setChecked(intent.getIntExtra("isRecording", 0) == 1);
        ringSound = new SoundHelper(this, R.raw.rang);
    }

    /** Joins the whiteboard and RTC rooms, starts the clock and counts down to the end on timeLeft. */
    void startClass(TextView timeLeft) {
        this.timeLeft = timeLeft;
        // Whiteboard disconnects and frame errors are reported with courseFault 1 and faultType 4,
        // and the rest is left to the default callbacks.
        whiteHelp = new WhiteHelp(mContext, white, this, new AbstractRoomCallbacks() {
            @Override
            public void onDisconnectWithError(Exception e) {
                super.onDisconnectWithError(e);
                saveCourseFault(1, "白板断线重连    onDisconnectWithError:" + e.getMessage(), 4);
            }

            @Override
            public void onCatchErrorWhenAppendFrame(long userId, Exception error) {
                saveCourseFault(1, "白板断线重连    onCatchErrorWhenAppendFrame:" + error.getMessage(), 4);
                super.onCatchErrorWhenAppendFrame(userId, error);
            }
        });
        initVideo();
        // The base is set to the current elapsed time, so the chronometer counts from the moment
        // startClass runs.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        handler.post(countdown);
    }

    /** Gives the RTC helper the screen's own video views, before it joins. */
    abstract void setVideoViews();

    void initVideo() {
        // On a reset, this replaces the old helper with a fresh one that joins again with the same
        // room token.
        videoRTCHelper = serviceType == 1 ? new QNVideoCallImple(this, this) : new JGVideoCallImple(this, this);
        // Called before setViewLocaltoInit2 so the subclass can supply the surface views that are
        // handed to the helper.
        setVideoViews();
        videoRTCHelper.setViewLocaltoInit2(localSurfaceView2, remoteSurfaceView2);
        // The same uid is passed for both user arguments.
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
        // Refreshes the page label once the whiteboard room is joined.
        showPage();
    }

    @Override
    public void joinRoomFail(SDKError e) {
        saveCourseFault(1, "joinRoomFail:" + e.getMessage(), 4);
        ToastUtils.showToast(mContext, e.getMessage());
    }

    //保存课堂异常信息
    void saveCourseFault(final int coursefault, final String reason, final int faulttype) {
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", GlobalUtils.uid);
        map.put("branchId", GlobalUtils.branchId);
        map.put("courseFault", coursefault);
        map.put("reason", reason);
        map.put("versionNum", "3.9.4");
        map.put("type", 0);
        map.put("courseId", courseId);
        map.put("faultType", faulttype);
        RetrofitUtils.getInstance().saveCourseFault(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
            }
        });
    }

    /**
     * Shows a 1-based page number. For example, index 0 of 3 shows "1/3" with only the right
     * arrow, and index 2 of 3 shows "3/3" with only the left arrow.
     */
    private void showPage() {
        int page = whiteHelp.getCurrentpage(), count = whiteHelp.getPagecount();
        pageshow.setText(page + 1 + "/" + count);
        ivLeft.setVisibility(page > 0 ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(page < count - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each case flips its checkbox first, then acts on the new state.
     */
    public void oncaidanClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jinyin:
                tvJingyin.setChecked(!tvJingyin.isChecked());
                // A checked tvJingyin means muted, so mountVoice receives false.
                videoRTCHelper.mountVoice(!tvJingyin.isChecked(), true);
                break;
            case R.id.rl_reset_class:
                ToastUtils.showToast(mContext, getString(R.string.reset_class_room));
                // The old room is reset before initVideo creates and joins a new helper.
                videoRTCHelper.resetRoom();
                initVideo();
                break;
            case R.id.rl_jiepai:
                cbJiepai.setChecked(!cbJiepai.isChecked());
                // Sends "QiniuJiepaiEvent/1" when the box is checked and "QiniuJiepaiEvent/0" when
                // it is not.
                videoRTCHelper.sendSystemMessage("QiniuJiepaiEvent/" + (cbJiepai.isChecked() ? 1 : 0));
                break;
            case R.id.rl_jingyong:
                cbJinyong.setChecked(!cbJinyong.isChecked());
                // Sends the event name followed by 0 when checked and by 1 when unchecked, with no
                // separator between them.
                videoRTCHelper.sendSystemMessage("QiniuTeacherTalkEvent" + (cbJinyong.isChecked() ? 0 : 1));
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_piant:
                // The pen goes back to whiteHelp.peColor and the eraser highlight is cleared.
                whiteHelp.setColor(whiteHelp.peColor);
                tvPiant.setSelected(true);
                tvEraser.setSelected(false);
                break;
            case R.id.tv_text:
                whiteHelp.textarea();
                tvText.setChecked(true);
                break;
            case R.id.tv_eraser:
                // Toggles between the "eraser" and "selector" states. The buttons change only when
                // setMemberState returns true.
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
                // Sends a like event with type "0" to the room and shows the gif locally for 2000
                // ms. The server is told about the like as well.
                whiteHelp.dispatchMagixEvent("OnlineTechingZanEvent", map);
                showzan.setBackgroundResource(R.drawable.dianzangif);
                showzan.setVisibility(View.VISIBLE);
                handler.postDelayed(() -> showzan.setVisibility(View.GONE), 2000);
                RetrofitUtils.getInstance().teacherLikeCourse(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
                break;
            case R.id.tv_jieping:
                View screen = getWindow().getDecorView();
                // Draws the whole window into an ARGB_8888 bitmap on the main thread.
                // OnEvent(Bitmap) then compresses and uploads it in the background, and the dialog
                // is closed in uploadPic's callbacks.
                Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(shot));
                showProgressDialog(getString(R.string.pic_uploading));
                EventBus.getDefault().post(shot);
                break;
            case R.id.tv_up:
                // A count above 19 means 20 pages already exist, which is the cap, so the picker
                // is not opened.
                if (whiteHelp.getPagecount() > 19) {
                    ToastUtils.showToast(mContext, getString(R.string.qupu_upload_most_, 20));
                    return;
                }
                Intent intent = new Intent(mContext, QupuMainActivity.class);
                intent.putExtra("tag", 1);
                // The course id is passed with a ":" appended.
                intent.putExtra("courseId", courseId + ":");
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_luyin:
                // Only the checkbox changes here; nothing else is called.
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

    // The score screens post the picked score's pages in its detail, after a list event that
    // carries only the score's id.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GsonGetMusicFileListBean.ResultDataBean score) {
        // Receives a score's pages from the score screens.
        List<MusicListBean> scorePages = score.getMusicItemList();
        // A list that would exceed 20 pages is refused whole.
        if (whiteHelp.getPagecount() + scorePages.size() > 20) {
            ToastUtils.showToast(mContext, getString(R.string.qupu_upload_most_, 20));
            return;
        }
        List<MusicListBean> musicList = new ArrayList<>();
        List<MusicListBean> currentbeans = new ArrayList<>();
        Scene[] scenes = whiteHelp.getScenes();
        if (scenes != null) {
            // Existing pages are collected by their ppt src so the same score is not inserted twice.
            for (Scene s : scenes) {
                if (s.getPpt() != null) {
                    currentbeans.add(new MusicListBean(s.getPpt().getSrc()));
                }
            }
        }
        for (int i = 0; i < scorePages.size(); i++) {
            MusicListBean musicListBean = scorePages.get(i);
            // contains relies on MusicListBean.equals to match a page against the src values
            // collected above.
            if (!currentbeans.contains(musicListBean)) {
                musicList.add(musicListBean);
            }
        }
        // If some pages were dropped as duplicates, a toast says so, but the remaining pages are
        // still inserted, even when none are left.
        if (musicList.size() < scorePages.size()) {
            ToastUtils.showToast(mContext, getString(R.string.qupu_already_exists));
        }
        whiteHelp.insertPPT(musicList);
        showPage();
    }

    /**
     * One upload manager is shared by the screenshot path and the photo path.
     */
    private UploadManager uploadManager = new UploadManager();

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void OnEvent(Bitmap bitmap) {
        // Compression and upload start off the main thread.
        byte[] bytes = BitmapUtils.Bitmap2BytesYasuo(bitmap);
        uploadPic(bytes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the upload button and result 1 from QupuMainActivity. Each path is
        // rotated and uploaded on its own thread.
        if (requestCode == 1 && resultCode == 1) {
            // Each path gets its own dialog call and its own thread, so several uploads can run at
            // once.
            List<String> paths = data.getStringArrayListExtra("path");
            for (final String path : paths) {
                if (path != null) {
                    // The rotation is read on the main thread so amendRotatePhoto can turn the
                    // photo upright before it is compressed.
                    final int degree = BitmapUtils.readPictureDegree(path);//读取图片旋转角度
                    showProgressDialog(getString(R.string.pic_uploading));
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Bitmap bitmap = BitmapUtils.amendRotatePhoto(path, degree);
                            uploadPic(BitmapUtils.Bitmap2BytesYasuo(bitmap));
                        }
                    }.start();

                }
            }
        }
    }

    /**
     * Fetches an upload token first, then uploads the bytes under the returned key. The page
     * insert is posted to the main handler 100 ms after a successful upload.
     */
    private void uploadPic(final byte[] bytes) {
        RetrofitUtils.getInstance().getImageUploadToken().enqueue(new Callback<GsonTokenUSER_img>() {
            @Override
            public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                // An unsuccessful HTTP reply closes the dialog and shows the response message.
                if (response.isSuccessful()) {
                    final GsonTokenUSER_img gsonTokenUSER_img = response.body();
                    final String token = gsonTokenUSER_img.getResultData().getToken();
                    final String imageKey = gsonTokenUSER_img.getResultData().getPath();
                    // The image URL is visitUrl + "/" + imageKey. The page is named "img_yh" plus the
                    // formatted current time.
                    final String visitUrl = gsonTokenUSER_img.getResultData().getVisitUrl() + "/";
                    uploadManager.put(bytes, imageKey, token, new UpCompletionHandler() {//上传
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            stopProgressDialog();
                            // A failed upload shows the SDK's error text and inserts no page.
                            if (!info.isOK()) {
                                ToastUtils.showToast(mContext, info.error);
                                return;
                            }
                            handler.postDelayed(() -> {
                                whiteHelp.insertPPT("img_yh" + TimeUtils.formatNotificationDate(System.currentTimeMillis()), visitUrl + imageKey);//将图片加入到课堂
                                showPage();
                            }, 100);
                        }
                    }, new UploadOptions(null, "image/jpeg", true, null, null));
                } else {
                    stopProgressDialog();
                    ToastUtils.showToast(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {
                stopProgressDialog();
                ToastUtils.showToast(mContext, t.getMessage());
            }
        });
    }

    public void onLRViewClicked(View view) {
        // With no whiteboard room joined yet, clicks are ignored.
        if (whiteHelp.getWhiteroom() == null) return;
        int page = whiteHelp.getCurrentpage();
        // Each arrow moves only within range. For example, with 3 pages a right click on index 2
        // leaves the page unchanged, though the label is still refreshed.
        if (view.getId() == R.id.iv_left && page > 0) whiteHelp.setSceneIndex(page - 1);
        if (view.getId() == R.id.iv_right && page < whiteHelp.getPagecount() - 1) whiteHelp.setSceneIndex(page + 1);
        showPage();
    }

    public void onClickXiangling() {
        // The ring plays locally and is signalled to the room.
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
        // Shows the whiteboard panel and hides the qupu button after notifying the room.
        videoRTCHelper.sendSystemMessage("OnlineTechingShowQupuEvent");
        rlWhite.setVisibility(View.VISIBLE);
        btnQupu.setVisibility(View.INVISIBLE);
    }

    public void onclickChangeCamera() {
        // Flips the camera flag and passes the new value on.
        ifFront = !ifFront;
        videoRTCHelper.switchCamera(ifFront);
    }

    public void onclickFanzhuan() {
        mirror = !mirror;
        videoRTCHelper.setMirr(mirror);
    }

    public void onPizhuClicked(View view) {
        Map<String, String> map = new HashMap<>();
        // Sends the clicked view's own text as the "text" field of the event.
        map.put("text", ((TextView) view).getText().toString());
        whiteHelp.dispatchMagixEvent("OnlineTechingPizhuEvent", map);
    }

    @Override
    protected void onDestroy() {
        // Pending posts are cleared first so no countdown tick or delayed hide runs after the
        // rooms are left.
        handler.removeCallbacksAndMessages(null);
        chronometer.stop();
        if (videoRTCHelper != null) videoRTCHelper.leaveRoom();
        whiteHelp.leaveRoom();
        super.onDestroy();
    }

    @Override
    public void onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW videoshow, boolean isShow) {
        // Shows or hides the local camera tip according to isShow.
        tv_shexiangtou.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Several callbacks here are intentionally empty in this class.
     */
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
        // A remote leave passes 1 to roomStateChange.
        roomStateChange(1);
    }

    @Override
    public void remotewificameraNotify(boolean isOff) {
        // When the remote camera is off, tv_upchange is hidden.
        tv_upchange.setVisibility(isOff ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRemotePublished(String userId, List<QNRemoteTrack> list) {
    }

    @Override
    public void onNetStatueUpate(String localstatue, String remotestatue) {
        // A null status leaves its label unchanged. Other values are prefixed with the teacher1 or
        // student1 text.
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
        // No MIDI data is supplied from this class.
        return null;
    }
}
