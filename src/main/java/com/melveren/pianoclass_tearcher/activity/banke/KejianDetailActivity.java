/*
 * Shows a course-ware screen. A ZegoDocsView document is loaded by file id from one network query,
 * and MIDI, MP3 and video practice material from a music-detail query is handed to PlaySucaiHelp1
 * through three list adapters. Creation binds the views and runs initView, which reads intent
 * extras and builds the helper, then getData enqueues both requests, whose results arrive in
 * OnSuccess and are told apart by type. The field requestedOrientation mirrors the orientation
 * this class last requested, and isPlay, isVideoOpen and tag decide which overlay buttons show.
 * EventBus string events refresh the piano-connection icons, start the metronome or re-run
 * getData.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.BusEvent;
import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.JiepaiSetActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.QupuPage2Adapter;
import com.melveren.pianoclass_tearcher.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.eventbus.ListEvent;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import im.zego.zegodocs.ZegoDocsView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.PPTFileBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 课件
 */
public class KejianDetailActivity extends BaseActivity {

    /**
     * Video container; when a video is open in landscape, onConfigurationChanged sizes it to 16:9
     * and moves app_video_box into it.
     */
    @BindView(R.id.fl_full)
    FrameLayout fl_full;
    @BindView(R.id.app_video_box)
    View app_video_box;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Its checked state is read by onClickJiepai to choose between stopping the metronome and
     * opening its settings screen.
     */
    @BindView(R.id.tv_jiepai)
    CheckBox tvJiepai;
    @BindView(R.id.tv_shipin)
    CheckBox tvShipin;
    @BindView(R.id.tv_midi)
    CheckBox tvMidi;
    @BindView(R.id.tv_mp3)
    CheckBox tvMp3;
    /**
     * Hidden while isPlay is true by setStusBar, and hidden in OnSuccess when tag is not "1".
     */
    @BindView(R.id.rg_audio)
    View rgAudio;
    @BindView(com.example.commonlib.R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.app_video_finish)
    View app_video_finish;
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    @BindView(R.id.iv_piano_class)
    ImageView ivPianoClass;
    @BindView(R.id.iv_piano_connection)
    ImageView ivPianoConnection;
    @BindView(R.id.iv_kejian_back)
    ImageView ivKejianBack;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_play)
    CheckBox tvPlay;
    @BindView(R.id.tv_xunhuan)
    CheckBox tvXunhuan;
    @BindView(R.id.rl_play)
    View rlPlay;
    @BindView(R.id.iv_pptplay)
    ImageView ivPptPlay;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    private TextView mTvCode;
    private TextView mTvCode1;
    /**
     * initView adds the integers 20 to 208 inclusive, 189 values, on each call.
     */
    private final List<Integer> mOptionsItems2 = new ArrayList<>();
    /**
     * Created in initVideoView. It receives the lifecycle calls, and its mHandler is shared by all
     * three adapters.
     */
    private PlaySucaiHelp1 sucaiHelp;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private QupuPage2Adapter adapter;
    private String musicName;
    private String musicId;
    private boolean isFromDetail;
    /**
     * Refilled from the music detail in OnSuccess and given to a new QupuPage2Adapter there.
     */
    private final List<MusicListBean> qupuList = new ArrayList<>();
    /**
     * The adapters built in initVideoView hold these exact list instances, so OnSuccess clears and
     * refills them in place; assigning new lists would leave the adapters showing the old ones.
     */
    private final List<MusicMp3ListBean> smartFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList<>();
    /**
     * Stays null until the music detail arrives; the material click handler checks it before
     * playing anything, and onRightClicked posts it on EventBus when set.
     */
    private GsonGetMusicFileListBean.ResultDataBean resultData;
    /**
     * Read from the intent; initView turns "10" into "1", and "1" enables the connection-icon
     * updates and keeps the audio bar.
     */
    private String tag;


    //课件
    private ZegoDocsView zegoDocsView;
    /**
     * The 1-based page the document should show. The left and right buttons change it before
     * flipping, and loadFile flips to it after each load, so a reload returns to the same page.
     */
    private int page = 1;

    /**
     * Called from onCreate through the timing proxy. The layout must be set before
     * ButterKnife.bind so the bound fields resolve, and initView must run before getData because
     * OnSuccess uses sucaiHelp and the adapters that initVideoView creates.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_kejian_detail);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    /**
     * Each call builds a fresh ZegoDocsView inside fl_contener and loads the file once the view is
     * laid out. On error code 0 it shows "1/N", lays a touch-consuming overlay on top and flips to
     * page. Example: page is 3 and the document has 10 pages, so the label reads "1/10" first and
     * "3/10" once the flip succeeds.
     */
    private void loadFile(String fileId) {
        FrameLayout layout = findViewById(R.id.fl_contener);
        // Detaches the previous docs view, if any, so repeated loads do not stack views in the
        // container.
        if (zegoDocsView != null && zegoDocsView.getParent() != null) {
            ((ViewGroup) zegoDocsView.getParent()).removeView(zegoDocsView);
        }
        zegoDocsView = new ZegoDocsView(this);
        zegoDocsView.setManualScrollEnable(false);
        zegoDocsView.setScaleEnable(false);
        layout.addView(zegoDocsView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // post runs after the layout pass, so the logged height and width are measured sizes.
        zegoDocsView.post(() -> {
            Log.d("zegoDocsView", "长：" + zegoDocsView.getHeight()+"宽："+zegoDocsView.getWidth());
            zegoDocsView.loadFile(fileId, "", errorCode -> {
                Log.d("zegoDocsView", "errorCode：" + errorCode);
                // Only 0 counts as success; any other code is just logged and the page label stays
                // unchanged.
                if (errorCode == 0){
                    tvPages.setText("1/"+zegoDocsView.getPageCount());
                    View view = new View(this);
                    view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    // transparent overlay that swallows touches on the document
                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Because every event is consumed, pages change only through the left
                            // and right buttons.
                            return true;
                        }
                    });
                    zegoDocsView.addView(view);
                    zegoDocsView.flipPage(page,flipped -> {
                        if (flipped) {
                            tvPages.setText( zegoDocsView.getCurrentPage() + "/" + zegoDocsView.getPageCount());
                        }
                    });

                } });
        });
    }
    private final boolean fistLoad = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The icons are switched only when tag is "1". A Wi-Fi or BLE link counts as connected.
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            if ("1".equals(tag)) {
                ivRight.setImageResource(R.drawable.connected);
                ivPianoConnection.setImageResource(R.drawable.ic_kejian_piano_connection);
            }
        }else {
            if ("1".equals(tag)) {
                ivRight.setImageResource(R.drawable.disconnected);
                ivPianoConnection.setImageResource(R.drawable.ic_kejian_piano_not_connection);
            }
        }
        // Registers the helper for MIDI sends on every resume; onPause passes null to
        // setmMidiSenderCallback.
        application.getService().setMidiSendCallBack(sucaiHelp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // sucaiHelp is already set here, because onCreate runs initView before onStart.
        sucaiHelp.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        application.getService().setmMidiSenderCallback(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from the helper's teardown is caught and dropped, so it does not escape
        // onDestroy.
        try {
            sucaiHelp.onDestroy();
        }catch (Exception e){

        }
    }

    private void initVideoView() {
        // The helper is bound to rlPlay and then given the video container, the code labels, the
        // four check boxes and the MP3 view before the adapters are attached.
        sucaiHelp = new PlaySucaiHelp1(application, mContext, rlPlay);
        sucaiHelp.setCourseId(getIntent().getStringExtra("courseId"));
        sucaiHelp.setApp_video_box(fl_full);
        sucaiHelp.setTvCode(mTvCode,mTvCode1);
        sucaiHelp.setTvJiepai(tvShipin, tvMidi, tvMp3, tvJiepai);
        sucaiHelp.setMp3View(findViewById(R.id.rl_play1));
        sucaiHelp.setOnlyFullScreen();
        // All three adapters post to sucaiHelp.mHandler and share the lists that OnSuccess
        // refills.
        midiPlayAdapter2 = new MidiPlayAdapter2(this, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler, 0);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(this, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        videoPlayAdapter2 = new VideoPlayAdapter2(mContext, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler, 1, ivRotate);
        sucaiHelp.setAdapter(midiPlayAdapter2, mp3PlayAdapter2, videoPlayAdapter2);
        // Open and close events from the helper switch the overlay buttons and record isVideoOpen,
        // which onConfigurationChanged and the video button both read.
        sucaiHelp.setVideoListener(new PlaySucaiHelp1.VideoListener() {
            @Override
            public void onVideoClose() {
                // Cleared first so that setStusBar at the end of this callback takes its
                // not-video-open path.
                isVideoOpen = false;
                if (isFromDetail) {
                    if (isPlay) {
                        ivRotate.setVisibility(View.GONE);
                    } else {
                        ivRotate.setVisibility(View.VISIBLE);
                    }
                    ivPptPlay.setVisibility(View.GONE);
                }else{
                    ivRotate.setVisibility(View.GONE);
                }
                ivPianoClass.setVisibility(View.VISIBLE);
                ivPianoConnection.setVisibility(View.VISIBLE);
                ivKejianBack.setVisibility(View.VISIBLE);
                setStusBar(isPlay);
            }

            @Override
            public void onVideoOpen() {
                isVideoOpen = true;
                ivRotate.setVisibility(View.GONE);
                ivPptPlay.setVisibility(View.GONE);
                ivPianoClass.setVisibility(View.GONE);
                ivPianoConnection.setVisibility(View.GONE);
                ivKejianBack.setVisibility(View.GONE);
                // Only SCREEN_ORIENTATION_LANDSCAPE hides the top bar and audio bar; reverse
                // landscape leaves them visible.
                if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    rl_top.setVisibility(View.GONE);
                    rgAudio.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns the current screen orientation as an {@link ActivityInfo} orientation constant.
     */
    public int getScreenOrientation() {
        // The natural orientation is inferred by combining the display rotation with the current
        // pixel size, and the result is then mapped per rotation.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            // Natural-portrait device. Example: ROTATION_90 with 1920x1080 has width greater than
            // height, which lands here and gives LANDSCAPE.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            // Natural-landscape or square device. Example: ROTATION_0 with 1280x800 fails both
            // tests above and gives LANDSCAPE here.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        // Only four constants come back. Callers compare against LANDSCAPE and PORTRAIT, so a
        // REVERSE_ value matches neither.
        return orientation;
    }

    /**
     * Runs at creation and again after each re-inflation in onConfigurationChanged, so everything
     * it sets up is rebuilt then, including a new PlaySucaiHelp1.
     */
    private void initView() {
        findViewById(R.id.app_video_fullscreen).setVisibility(View.GONE);
        findViewById(R.id.app_video_fullscreen).setVisibility(View.GONE);
        // These ids come from the feature_course module's resources, not this app's R.
        mTvCode =  findViewById(com.melveren.feature_course.R.id.tv_code);
        mTvCode1 =  findViewById(com.melveren.feature_course.R.id.tv_code1);
        for (int i = 20; i <= 208; i++) {
            mOptionsItems2.add(i);
        }
        app_video_finish.setVisibility(View.GONE);
        app_video_top_box.setBackgroundResource(R.color.transition);
        // Reads isFromDetail, the display name, the music id used by getData and the tag.
        isFromDetail = getIntent().getBooleanExtra("isFromDetail", false);
        musicName = getIntent().getStringExtra("name");
        musicId = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        // The icons start disconnected; onResume, which runs after this, switches them to
        // connected when tag is "1" and a link is up.
        ivRight.setImageResource(R.drawable.disconnected);
        ivPianoConnection.setImageResource(R.drawable.ic_kejian_piano_not_connection);
        // After this, later checks only need to compare against "1".
        if ("10".equals(tag))tag = "1";
        toolbarTitle.setText(musicName);

        // Must come after the intent extras are read, because the helper takes courseId from the
        // intent.
        initVideoView();
        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);
        // When opened from the detail screen, the PPT play, rotate and class buttons start hidden.
        if (isFromDetail) {
            ivPptPlay.setVisibility(View.GONE);
            ivRotate.setVisibility(View.GONE);
            ivPianoClass.setVisibility(View.GONE);
        }
        // With isPlay false this shows the audio bar and hides the rotate button.
        setStusBar(isPlay);
        findViewById(R.id.left).setOnClickListener(view -> {
            if (zegoDocsView == null)return;
            // page is lowered before the flip and stays lowered even if the flip fails; the label
            // changes only on success. Example: page 2 goes to flipPage(1).
            if (page > 1) {
                zegoDocsView.flipPage(--page,flipped -> {
                    if (flipped) {
                        tvPages.setText( zegoDocsView.getCurrentPage() + "/" + zegoDocsView.getPageCount());
                    }
                });
            }
        });
        findViewById(R.id.right).setOnClickListener(view -> {
            if (zegoDocsView == null)return;
            // Bounded by the page count: on page 10 of 10 the tap does nothing.
            if (page < zegoDocsView.getPageCount()) {
                zegoDocsView.flipPage(++page,flipped -> {
                    if (flipped) {
                        tvPages.setText( zegoDocsView.getCurrentPage() + "/" + zegoDocsView.getPageCount());
                    }
                });
            }
        });
    }

    /**
     * Set by the helper's video listener, and it picks the branch taken in onConfigurationChanged.
     */
    private boolean isVideoOpen = false;

    private void getData() {
        // Offline, a toast is shown and neither request is sent.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        String courseWareId = getIntent().getStringExtra("courseWareId");
        // Both requests use the same callback, and OnSuccess tells the responses apart by their
        // type. The file-status request is sent even when musicId is empty.
        RetrofitUtils.getInstance().queryFileStatus(GlobalUtils.uid, courseWareId).enqueue(mcallpolicy.getCallbackInstance(this));
        if (TextUtils.isEmpty(musicId)) {
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
        } else {
            RetrofitUtils.getInstance().getMusicDetail(musicId).enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }


    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        super.OnSuccess(url, object);
        // A GsonGetMusicFileListBean fills the practice-material lists; a PPTFileBean carries the
        // document id for loadFile.
        if (object instanceof GsonGetMusicFileListBean) {
            qupuList.clear();
            resultData = ((GsonGetMusicFileListBean) object).getResultData();
            sucaiHelp.setBookId(resultData.getMusiclibraryId(), resultData.getMusicId());
            // Blank names, for the piece and for each accompaniment file, fall back to the name
            // passed in the intent.
            if (TextUtils.isEmpty(resultData.getName())){
                resultData.setName(musicName);
            }
            List<MusicListBean> list = resultData.getMusicItemList();
            if (list != null) {
                qupuList.addAll(list);
            }
            if (resultData.getAccompanyFileList() != null) {
                for (MusicMp3ListBean mp3ListBean:resultData.getAccompanyFileList()){
                    if (TextUtils.isEmpty(mp3ListBean.getName())){
                        mp3ListBean.setName(musicName);
                    }
                }
            }

            adapter = new QupuPage2Adapter(qupuList, this);
            if (!"1".equals(tag)) rgAudio.setVisibility(View.GONE);

            // Clearing first keeps repeated getData calls, after a configuration change or a
            // submit or delete event, from duplicating entries.
            smartFileList.clear();
            accompanyFileList.clear();
            demonstrationFileList.clear();

            // Each adapter is notified only when its list arrives non-null.
            if (resultData.getSmartFileList() != null) {
                smartFileList.addAll(resultData.getSmartFileList());
                midiPlayAdapter2.notifyDataSetChanged();
            }
            if (resultData.getAccompanyFileList() != null) {
                accompanyFileList.addAll(resultData.getAccompanyFileList());
                mp3PlayAdapter2.notifyDataSetChanged();
            }
            if (resultData.getDemonstrationFileList() != null) {
                demonstrationFileList.addAll(resultData.getDemonstrationFileList());
                videoPlayAdapter2.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        } else if (object instanceof PPTFileBean) {
            PPTFileBean.ResultDataBean data = ((PPTFileBean) object).getResultData();
            // A null or empty file id shows the cannot-read toast instead of loading.
            if (!StringUtils.isNullOrEmpty(data.getFileId())){
                loadFile(data.getFileId());
            }else{
                ToastUtils.showToast(mContext, mContext.getString(R.string.kejian_cant_read));
            }
        }
    }

    @Override
    public void OnFailed(int tag, String msg) {
        // Only defers to the base class; a failed request changes no state here.
        super.OnFailed(tag, msg);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    /**
     * Flipped by playKejian; while true, setStusBar hides the audio bar.
     */
    boolean isPlay = false;
    /**
     * playKejian sets it and setStusBar clears it within the same call, so it reads true only
     * during that call.
     */
    boolean isPptClick = false;

    public void playKejian(){
        isPptClick = true;
        // Example: the first tap in portrait sets isPlay true, requests landscape and hides the
        // audio bar.
        isPlay = !isPlay;

        // Only the two tracked orientations are handled; for any other value only isPlay flips and
        // the bars update.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (!isPlay) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            // In landscape the helper is registered again as the MIDI send callback.
            application.getService().setMidiSendCallBack(sucaiHelp);
        }else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        setStusBar(isPlay);

    }

    @OnClick(R.id.iv_pptplay)
    public void onPptplayClicked() {
        playKejian();
    }

    /**
     * Every path leaves ivRotate GONE. The audio bar is hidden exactly when isPlay is true.
     */
    private void setStusBar(boolean isPlay) {
        ivRotate.setVisibility(View.GONE);
        rgAudio.setVisibility(isPlay ? View.GONE : View.VISIBLE);
        isPptClick = false;
        if (isPlay) {
            ivRotate.setVisibility(View.GONE);
        } else if (isVideoOpen) {
            ivRotate.setVisibility(View.GONE);
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                rgAudio.setVisibility(View.VISIBLE);
            }
        }
    }

    private void changeRotate() {
        // requestedOrientation is updated next to each setRequestedOrientation call, because this
        // class tracks the request in its own field rather than reading it back. Any value other
        // than the two tracked ones leaves both unchanged.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

    @OnClick(R.id.iv_rotate)
    public void onIvRotateClicked(View view) {
        changeRotate();
    }

    /**
     * Starts as portrait, matching the first check in playKejian and changeRotate. In the
     * video-open branch of onConfigurationChanged it is overwritten with the measured orientation.
     */
    int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With no video open, the current helper is stopped, destroyed and restarted, then the
        // layout is inflated and bound again. initView replaces the helper with a new one, and
        // that new helper is the one registered for MIDI at the end.
        if (!isVideoOpen) {
            if (sucaiHelp != null) {
                sucaiHelp.onStop();
                sucaiHelp.onDestroy();
                sucaiHelp.onStart();
            }
            if (isPlay) {
                ivRotate.setVisibility(View.GONE);
            }
            setContentView(R.layout.activity_kejian_detail);
            ButterKnife.bind(this);
            initView();
            getData();
            application.getService().setMidiSendCallBack(sucaiHelp);
        } else {
            // Example: a screen width of 1920 gives fl_full a height of 1920 * 9 / 16 = 1080.
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                int width = ScreenUtil.getScreenWidth(mContext);
                ScreenUtil.setWH(fl_full, width, width * 9 / 16);
                ViewGroup viewParent = (ViewGroup) app_video_box.getParent();
                // The video box is moved into fl_full only when its parent is not the window's
                // content view.
                if (viewParent.getId() != android.R.id.content) {
                    viewParent.removeView(app_video_box);
                    fl_full.removeAllViews();
                    fl_full.addView(app_video_box);
                }
                app_video_box.setVisibility(View.VISIBLE);
                setStusBar(isPlay);
            }
            // Re-synced from the real rotation, so after ROTATION_270 on a phone it holds
            // REVERSE_LANDSCAPE and neither branch of changeRotate or playKejian matches.
            requestedOrientation = getScreenOrientation();
            getData();
        }
    }

    @OnClick(R.id.iv_piano_connection)
    public void onViewClicked() {
        // With no BLE or Wi-Fi link this opens the BLE connect dialog; otherwise it opens the
        // piano management screen, the same as onClassClicked.
        if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi)
            startActivity(new Intent(mContext, BleConnectDialogActivity.class));
        else openActivity(PianoTuttimanagerActivity.class);
    }

    @OnClick(R.id.iv_kejian_back)
    public void onRightClicked() {
        UmengUtils.toClick(mContext,"曲谱库详情","连接钢琴");
        // With tag "1" a connect dialog opens: the Wi-Fi one when Wi-Fi is connected, otherwise
        // the BLE one.
        if ("1".equals(tag)) {
            if (GlobalUtils.isConnetWifi){
                startActivity(new Intent(mContext, WifiConnectDialogActivity.class));
            }else{
                startActivity(new Intent(mContext, BleConnectDialogActivity.class));
            }
        } else {
            long tempTime = System.currentTimeMillis();
            long timeD = tempTime - lastTime;
            // Taps within 500 ms of the last accepted tap are dropped. Example: taps at 1000 and
            // 1300 ms give 300 < 500, so the second is ignored. lastTime starts at 0, so the first
            // tap always passes.
            if (timeD < 500) {
                return;
            }
            lastTime = tempTime;
            // Posts the intent's music id, then resultData if loaded, before finishing.
            EventBus.getDefault().post(new ListEvent<MusicListBean>(getIntent().getStringExtra("id"), null));
            if (resultData != null) EventBus.getDefault().post(resultData);
            finish();
        }
    }
    long lastTime;

    @OnClick(R.id.iv_piano_class)
    public void onClassClicked() {
        if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
            startActivity(new Intent(mContext, BleConnectDialogActivity.class));
        } else {
            openActivity(PianoTuttimanagerActivity.class);
        }
    }

    @OnClick(R.id.iv_play_close)
    public void onCloseClicked() {
        // The helper handles its back step first, then clears playback with code 0.
        sucaiHelp.onBanKeBackPressed();
        sucaiHelp.cleanPlay(0);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.fl_midi, R.id.fl_mp3, R.id.fl_shipin})
    public void onViewClicked(View view) {
        // Nothing plays until the music detail has arrived.
        if (resultData == null){
            ToastUtils.showToast(mContext, getString(R.string.loading_wait));
            return;
        }
        switch (view.getId()) {
            case R.id.fl_midi:
                UmengUtils.toClick(mContext,"曲谱库详情","播放分手助弹");
                sucaiHelp.cleanPlay(6);
                if (resultData == null){
                    ToastUtils.showToast(mContext, getString(R.string.loading_wait));
                    return;
                }
                sucaiHelp.showpupMidi(0);
                break;
            case R.id.fl_mp3:
                UmengUtils.toClick(mContext,"曲谱库详情","播放智能伴奏");
                sucaiHelp.cleanPlay(7);
                sucaiHelp.showpupMidi(2);
                break;
            case R.id.fl_shipin:
                // Ignored while a video is already open.
                if (isVideoOpen) return;
                UmengUtils.toClick(mContext,"曲谱库详情","播放演奏示范");
                sucaiHelp.cleanPlay(5);
                // An empty demonstration list shows the no-video toast and unchecks the video box
                // that the tap had toggled.
                if (demonstrationFileList == null || demonstrationFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_video));
                    tvShipin.setChecked(false);
                    return;
                } else {
                    sucaiHelp.showpupVideo();
                }
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String event) {
        if ("CONNECTED_CHANGE".equals(event)) {
            // Both "1" and "10" are accepted, though initView has already turned "10" into "1".
            // Losing the link also pauses the helper.
            if ("1".equals(tag)||"10".equals(tag)) {
                if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                    ivRight.setImageResource(R.drawable.connected);
                    ivPianoConnection.setImageResource(R.drawable.ic_kejian_piano_connection);
                } else {
                    ivRight.setImageResource(R.drawable.disconnected);
                    ivPianoConnection.setImageResource(R.drawable.ic_kejian_piano_not_connection);
                    if (sucaiHelp != null)
                        sucaiHelp.pause();
                }
            }

        } else if (event.startsWith("QiniuJiepaiEvent")) {
            // The no-argument Handler binds to the current looper, which is the main one because
            // of ThreadMode.MAIN, and the body runs 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvJiepai.setChecked(true);
                    // event format: QiniuJiepaiEvent/<beats>/<bpm>/<note value>
                    String[] parts = event.split("/");
                    // Example: "QiniuJiepaiEvent/4/250/4" gives beats 4 and note value 4, and bpm
                    // 250 is clamped to 220. Fewer than four parts, or a non-numeric field, makes
                    // this Runnable throw.
                    String beatsText = parts[1];
                    String bpmText = parts[2];
                    String noteValueText = parts[3];
                    int bpm = Integer.parseInt(bpmText);
                    if (bpm > 220) bpm = 220;
                    else if (bpm < 20) bpm = 20;
                    int beats = Integer.parseInt(beatsText);
                    Log.e("aaa", bpm + "/" + beats);
                    sucaiHelp.startJiepai(bpm, beats, Integer.parseInt(noteValueText));
                }
            }, 500);
        } else if ("submit_midi".equals(event)) {
            // Submit and delete events close the helper's dialog and reload the data; delete_0
            // also clears playback with code 0.
            sucaiHelp.dialogDismiss();
            getData();
        } else if ("delete_0".equals(event)) {
            sucaiHelp.dialogDismiss();
            getData();
            sucaiHelp.cleanPlay(0);
        } else if ("delete_1".equals(event)) {
            sucaiHelp.dialogDismiss();
            getData();
        }
    }

    /**
     * 开始节拍
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent msg) {
        if ("jiepai".equals(msg.msg)) {
            // Starts only when dialogResurm is set; otherwise the event is ignored.
            if (dialogResurm) sucaiHelp.startJiepai();
        }
    }

    /**
     * 开关(分手助弹)节拍
     */
    @OnClick(R.id.tv_jiepai)
    public void onClickJiepai() {
        // A checked box stops the metronome and clears the check; an unchecked one opens the
        // portrait metronome settings screen.
        if (tvJiepai.isChecked()) {
            sucaiHelp.stopJiepai();
            tvJiepai.setChecked(false);
        } else
            openActivity(JiepaiSetActivity.JiepaiSetActivityPortrait.class);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sucaiHelp.onStop();
    }

    @Override
    public void onBackPressed() {
        // If the helper consumes back, by returning true, the activity stays open.
        if (sucaiHelp.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Routes through the timing proxy, which calls onCreate$original and logs how long it
        // took.
        KejianDetailActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
