/*
 * Shows the pages of a music score in a ViewPager, together with the score's playback material: a
 * MIDI assist track, MP3 accompaniment, demonstration video and a metronome. Depending on the
 * launch "tag", it shows either piano connection and volume controls or a button that attaches the
 * score to a course. onCreate turns the "courseId" extra into one kind flag, initView builds the
 * three list adapters and hands them to the shared PlaySucaiHelp, and getData starts the detail
 * request whose OnSuccess refills those lists and the pager. PlaySucaiHelp is the state that every
 * click, checkbox and event handler drives. onResume registers it as the MIDI send callback,
 * onStart starts it and onDestroy stops it. String events on the EventBus refresh the connection
 * icons, start the metronome or reload the data.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.example.commonlib.base.BusEvent;
import com.example.commonlib.utils.PopUtils;
import com.example.commonlib.utils.VolUtil;
import com.orhanobut.hawk.Hawk;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.JiepaiSetActivity;
import com.melveren.pianoclass_tearcher.activity.RecodeMusicActivity;
import com.melveren.pianoclass_tearcher.activity.ShowActivityLand;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.DownloadYinyuanDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_tearcher.activity.web.ZipManagerKt;
import com.melveren.pianoclass_tearcher.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.QupuPage2Adapter;
import com.melveren.pianoclass_tearcher.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.eventbus.ListEvent;
import com.melveren.pianoclass_tearcher.fragment.RecordBottomSheetFragment;
import com.melveren.pianoclass_tearcher.utils.FluidUtil;
import com.melveren.pianoclass_tearcher.utils.MaterialVolumeToolImp;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.PianoUtilSet;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.PlaySucaiHelp;
import com.melveren.pianoclass_tearcher.utils.SystemTool;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import fr.grame.android.drawcommand.GmnUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.SoundSourceBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * The launch tag decides the layout. "1" and "10" get the piano connection and volume controls,
 * and initView then rewrites "10" to "1" after hiding rb_1. Any other tag gets the "add course"
 * button.
 */
public class QupuBookDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView((R.id.fl_right))
    FrameLayout flRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right2)
    TextView ivRight2;
    @BindView(R.id.iv_piano_connection)
    TextView ivPianoConnection;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.tv_yidiao)
    CheckBox tvYidiao;
    @BindView(R.id.tv_shipin)
    CheckBox tvShipin;
    @BindView(R.id.tv_midi)
    CheckBox tvMidi;
    @BindView(R.id.tv_mp3)
    CheckBox tvMp3;
    @BindView(R.id.tv_jiepai)
    CheckBox tvJiepai;
    @BindView(R.id.fl_full)
    View fl_full;
    @BindView(R.id.app_video_box)
    View app_video_box;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.tv_play)
    CheckBox tvPlay;
    @BindView(R.id.tv_xunhuan)
    CheckBox tvXunhuan;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.app_video_finish)
    View app_video_finish;
    @BindView(R.id.bottom_sheet_frame)
    FrameLayout bottomSheetFrame;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rg_audio)
    View rgAudio;
    @BindView(R.id.rl_play)
    View rlPlay;
    /**
     * These two IDs come from the feature_course module's R class. Turning the metronome off in
     * onViewClicked hides both views again.
     */
    @BindView(com.melveren.feature_course.R.id.tv_code)
    TextView tvCode;
    @BindView(com.melveren.feature_course.R.id.tv_code1)
    TextView tvCode1;

    //录音的Fragment
    RecordBottomSheetFragment fragment;

    /**
     * rb_1 is visible only for tag "1" and while neither the MIDI panel nor the MP3 panel is open.
     */
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    /**
     * Connection icons, each given 24dp bounds in initView. setCompoundDrawables needs bounds to
     * be set, or the icon draws with zero size. drawable1 is used when neither Wi-Fi nor BLE is
     * connected, drawable3 when isDengTiao or isA1DengTiao is set, drawable2 when isAIPiano and
     * ismustconnectAudioBle are both set, and drawable otherwise.
     */
    private Drawable drawable;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;//演奏示范
    private QupuPage2Adapter adapter;
    /**
     * The same list instance is handed to QupuPage2Adapter. OnSuccess clears and refills it, and
     * the page counter reads its size.
     */
    private List<MusicListBean> qupuList = new ArrayList<>();
    /**
     * smartFileList, accompanyFileList and demonstrationFileList are passed by reference to the
     * three adapters in initView. OnSuccess refills them in place and notifies the adapters, so
     * these fields must keep the same instances.
     */
    private List<MusicMp3ListBean> smartFileList = new ArrayList<>();//智能伴奏
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private List<MusicMp3ListBean> accompanyFileList = new ArrayList<>();
    private List<MusicMp3ListBean> demonstrationFileList = new ArrayList<>();//视频
    private String musicName;
    /**
     * True when the tag is not "1" or "10", and also when it is "10". onCheckBoxChanged uses it to
     * decide whether rb_1 comes back when a panel closes.
     */
    private boolean hiddenRb1;
    /**
     * Holds only the part before ":" once onCreate has run. The raw extra, suffix included, is
     * what PlaySucaiHelp receives.
     */
    private String courseId;

    private String studentId;

    /**
     * Filled once in initView with the integers 20 through 208 inclusive, which is 189 values.
     */
    private List<Integer> mOptionsItems2 = new ArrayList<>();
    private MaterialVolumeToolImp volumeToolImp;
    private PlaySucaiHelp sucaiHelp;
    private String tag;
    private String otherCourseId;
    /**
     * After onCreate at most one of isoto, isclass and isotm is true, and all three stay false
     * when courseId is empty. onFlConnectClicked picks the upload request from them.
     */
    private boolean isoto = false;
    private boolean isclass = false;
    private boolean isotm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_qupu_net_detail);
        // Binding must happen before initView, which reads the bound views straight away.
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        if (!TextUtils.isEmpty(courseId)) {
            // Examples: "42:bk" or "42:hzk" sets isclass and leaves "42". "42:xyz" sets no flag
            // and leaves "42". "42:" splits to just ["42"], because String.split drops trailing
            // empty strings, so it falls to the endsWith branch and sets isotm. "42" sets isoto
            // and stays unchanged.
            if (courseId.split(":").length > 1) {
                String suffix = courseId.split(":")[1];
                isclass = suffix.equals("bk") || suffix.equals("hzk");
                courseId = courseId.split(":")[0];
            } else {
                if (courseId.endsWith(":")) {
                    isotm = true;
                    courseId = courseId.split(":")[0];
                } else {
                    isoto = true;
                }
            }
        }

        otherCourseId = getIntent().getStringExtra("otherCourseId");

        studentId = getIntent().getStringExtra("studentId");
        initView();
        // The dialog is shown before getData. getData dismisses it itself on the no-network and
        // missing-id paths.
        showProgressDialog();
        getData();

        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            // Only tag "1" is checked here. initView has already rewritten "10" to "1", so both
            // launch tags update the icon.
            if ("1".equals(tag)) {
                ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
                ivPianoConnection.setText(R.string.not_connected);
                ivRight2.setAlpha(0.6f);
            }
        } else {
            if ("1".equals(tag)) {
                if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao)
                    ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
                else if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                    ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
                } else {
                    ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
                }
                ivPianoConnection.setText(R.string.connect);
                ivRight2.setAlpha(1.0f);
            }
            // This runs for any tag whenever Wi-Fi or BLE is connected. It sends the switch value
            // 1 through pianoUtilSet, which writes to the service's network MIDI device.
            if ((GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao)) {
                pianoUtilSet.sendRainBowSwitch((byte) 1);
            }
        }
        // Re-attaches sucaiHelp on every resume, because onPause passes null to
        // setmMidiSenderCallback.
        if (application.getService() != null && sucaiHelp != null) {
            application.getService().setMidiSendCallBack(sucaiHelp);
        }
        // bean is set only by a sound-source response in getData. Returning here, for example from
        // the download dialog, hands its md5 to dealZip again.
        if (bean != null) {
            ZipManagerKt.dealZip(this, bean.getMd5());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // sucaiHelp is created in initView during onCreate, which always runs before onStart, so
        // it is non-null here.
        sucaiHelp.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (application.getService() != null)
            application.getService().setmMidiSenderCallback(null);
    }

    @Override
    protected void onDestroy() {
        // Volume observers are released before super.onDestroy. The try block then swallows any
        // exception from stopping playback, resetting isSettingLidu or releasing FluidUtil.
        VolUtil.release(this);
        super.onDestroy();
        try {
            sucaiHelp.onStop();
            GlobalUtils.isSettingLidu = false;
            FluidUtil.getInstance().release();
        } catch (Exception e) {

        }
    }

    private void initView() {
        for (int i = 20; i <= 208; i++) mOptionsItems2.add(i);

        drawable = getDrawable(R.drawable.icon_dev_piano_white);
        drawable2 = getDrawable(R.drawable.icon_dev_rainbow_white);
        drawable3 = getDrawable(R.drawable.icon_dev_light_white);
        drawable1 = getDrawable(R.drawable.icon_disconnection_white);
        // 24dp converted to pixels is used for every compound icon in this screen, including the
        // volume icons set by the listener.
        int iconSize = ScreenUtil.dip2px(this, 24);
        drawable.setBounds(0, 0, iconSize, iconSize);
        drawable1.setBounds(0, 0, iconSize, iconSize);
        drawable2.setBounds(0, 0, iconSize, iconSize);
        drawable3.setBounds(0, 0, iconSize, iconSize);
        app_video_finish.setVisibility(View.GONE);
        app_video_top_box.setBackgroundResource(R.color.transition);
        musicName = getIntent().getStringExtra("name");
        tag = getIntent().getStringExtra("tag");
        if ("1".equals(tag) || "10".equals(tag)) {
            ivRight.setVisibility(View.GONE);
            flRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.disconnected);
            tvRight.setVisibility(View.GONE);
            rb_1.setVisibility(View.VISIBLE);

            volumeToolImp = new MaterialVolumeToolImp(false);
            ivRight2.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            // On each volume change, the listener swaps ivRight2's icon and label and re-binds
            // VolUtil's observer to the new key.
            volumeToolImp.setVolumeChangeListener((key, iconRes, label) -> {
                Drawable drawableVol = ContextCompat.getDrawable(QupuBookDetailActivity.this, iconRes);
                if (drawableVol != null) {
                    drawableVol.setBounds(0, 0, iconSize, iconSize);
                    ivRight2.setCompoundDrawables(null, drawableVol, null, null);
                }
                ivRight2.setText(label);
                VolUtil.initVolObserver(this, key, ivRight2);

            });
            // The listener is attached before initVolumeSetting runs, so any callback made during
            // initialisation reaches ivRight2.
            volumeToolImp.initVolumeSetting();

            // Each tap steps the volume setting and blocks further taps for 1500 ms. After the
            // delay it switches GmnUtils MIDI play mode off and clears the service's prepare flag.
            // The button is re-enabled only if the activity is not finishing.
            ivRight2.setOnClickListener(view -> {
                volumeToolImp.stepSettingVolume();
                ivRight2.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GmnUtils.getInstance().setMidiPlayMode(false);
                        application.getService().setPrepareFinished(false);
                        if (!isFinishing())
                            ivRight2.setClickable(true);
                    }
                }, 1500);

            });

        } else {
            rb_1.setVisibility(View.INVISIBLE);
            tvRight.setText(R.string.add_course);
            hiddenRb1 = true;
            flRight.setVisibility(View.GONE);
        }
        // Tag "10" uses the piano layout set up above but keeps rb_1 hidden, and from here on
        // behaves as "1".
        if ("10".equals(tag)) {
            hiddenRb1 = true;
            rb_1.setVisibility(View.INVISIBLE);
            tag = "1";
        }
        toolbarTitle.setText(musicName);
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The counter is one-based. Position 0 of a 5-page score shows "1/5".
                tvPages.setText((position + 1) + "/" + qupuList.size());
            }
        });

        // The pager fills the screen minus the size60 width and the qpheight height.
        // onCheckBoxChanged restores this same height when both panels close.
        int w = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size60);
        int h = ScreenUtil.getScreenHeight(mContext) - getResources().getDimensionPixelOffset(R.dimen.qpheight);
        ScreenUtil.setWH(viewPage, w, h);
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        // The video box is 16:9 at full screen width. For example, 1920 px wide gives 1920 * 9 /
        // 16 = 1080 px high.
        ScreenUtil.setWH(fl_full, screenWidth, screenWidth * 9 / 16);


        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay, "");
        // This passes the unsplit extra, so a value such as "42:bk" reaches PlaySucaiHelp with its
        // suffix.
        sucaiHelp.setCourseId(getIntent().getStringExtra("courseId"));

        sucaiHelp.setApp_video_box(fl_full);
        sucaiHelp.setTvCode(tvCode, tvCode1);
        sucaiHelp.setTvJiepai(tvShipin, tvMidi, tvMp3, tvJiepai);
        sucaiHelp.setMp3View(findViewById(R.id.rl_play1));

        // All three adapters post to sucaiHelp.mHandler. That is how a row tap reaches the shared
        // player.
        midiPlayAdapter2 = new MidiPlayAdapter2(this, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler, 0);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(this, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        videoPlayAdapter2 = new VideoPlayAdapter2(this, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);

        sucaiHelp.setAdapter(midiPlayAdapter2, mp3PlayAdapter2, videoPlayAdapter2);
        // For tag "1" this opens the connection dialog. For other tags it sends the course upload
        // request.
        flRight.setOnClickListener(view -> onFlConnectClicked());

    }

    /**
     * The Wi-Fi dialog opens only while Wi-Fi is connected. Otherwise, including when nothing is
     * connected, the BLE dialog opens.
     */
    private void showConnectDialog() {
        if (GlobalUtils.isConnetWifi) startActivity(new Intent(this, WifiConnectDialogActivity.class));
        else startActivity(new Intent(this, BleConnectDialogActivity.class));
    }

    /**
     * Null until the first detail response arrives. Click handlers check it and show the "loading"
     * toast instead of acting.
     */
    private GsonGetMusicFileListBean.ResultDataBean resultData;

    private void getData() {

        // Without a network connection, both the score request and the sound-source check are
        // skipped.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            return;
        }
        String id = getIntent().getStringExtra("id");
        // A missing "id" only skips the score request. The sound-source check below still runs.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
            stopProgressDialog();
        } else {
            // When there is no course the plain detail request is used, otherwise the AI variant
            // with courseId. Both report back through the BaseActivity callback policy, and
            // OnSuccess below handles the GsonGetMusicFileListBean result.
            if (TextUtils.isEmpty(courseId)) {
                RetrofitUtils.getInstance()
                        .getMusicDetail(id)
                        .enqueue(mcallpolicy.getCallbackInstance(this));
            } else {
                RetrofitUtils.getInstance()
                        .getMusicDetailForAi(id, courseId)
                        .enqueue(mcallpolicy.getCallbackInstance(this));
            }

        }

        // Each file name is appended to the directory string with plain concatenation. No
        // separator is added here.
        File yinyuanZip = new File(FileUtils.getFile(this, "voince") + "yinyuan.zip");
        File sf2 = new File(FileUtils.getFile(this, "voince") + "carodSoundSource.sf2");
        // If neither file exists, the sound-source info is fetched and a download is offered. If
        // only the zip exists, the same info is fetched so dealZip can process the zip with its
        // md5. If the sf2 file exists, nothing is fetched.
        if (!yinyuanZip.exists() && !sf2.exists()) {
            RetrofitUtils.getInstance()
                    .getSoundSource()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((soundSourceBean) -> {
                                try {
                                    // Result index 1 is chosen when SystemTool reports more than
                                    // 1800 usable memory, otherwise index 2. A list too short for
                                    // that index throws, the exception is swallowed, and bean
                                    // keeps its previous value.
                                    bean = soundSourceBean.getResultData().get(SystemTool.getDeviceUsableMemory(this) > 1800 ? 1 : 2);
                                } catch (Exception e) {

                                }
                                if (bean == null) return;
                                checkDownload(bean);
                            },
                            (throwable) -> {
                                Log.d("jumper", "获取SoundSourceBean失败");
                            });
        }else if(yinyuanZip.exists() && !sf2.exists()){
            RetrofitUtils.getInstance()
                    .getSoundSource()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((soundSourceBean) -> {
                                try {
                                    bean = soundSourceBean.getResultData().get(SystemTool.getDeviceUsableMemory(this) > 1800 ? 1 : 2);
                                } catch (Exception e) {
                                }
                                if (bean == null)
                                    return;
                                ZipManagerKt.dealZip(this, bean.getMd5());
                            },
                            (throwable) -> {
                                Log.d("jumper", "获取SoundSourceBean失败");
                            });
        }
    }

    private SoundSourceBean.ResultDataBean bean;

    private void checkDownload(SoundSourceBean.ResultDataBean resultDataBean) {
        // The download prompt is shown at most three times in total, counted in Hawk storage.
        // Stored counts 0, 1 and 2 each show the dialog and store 1, 2 and 3. Once the count
        // reaches 3, the method returns without showing anything.
        int showQpTimes = Hawk.get("showDownloadQpTimes", 0);
        if (showQpTimes >= 3) return;
        Hawk.put("showDownloadQpTimes", showQpTimes + 1);
        Intent intent = new Intent(this, DownloadYinyuanDialogActivity.class);
        intent.putExtra("md5", resultDataBean.getMd5());
        intent.putExtra("size", resultDataBean.getSize());
        intent.putExtra("url", resultDataBean.getUrl());
        startActivity(intent);
    }

    @Override
    public void OnSuccess(HttpUrl url, Object data) {
        super.OnSuccess(url, data);
        // Other response types pass through to the BaseActivity handling only.
        if (data instanceof GsonGetMusicFileListBean) {
            qupuList.clear();
            resultData = ((GsonGetMusicFileListBean) data).getResultData();

            sucaiHelp.setBookId(resultData.getMusiclibraryId(), resultData.getMusicId());
            // An empty name from the server falls back to the "name" extra, which is also the
            // toolbar title.
            if (TextUtils.isEmpty(resultData.getName()))
                resultData.setName(musicName);
            List<MusicListBean> musicItemList = resultData.getMusicItemList();
            if (musicItemList != null)
                qupuList.addAll(musicItemList);
            if (resultData.getAccompanyFileList() != null) {
                // Accompaniment entries without a name get the score name, before they are copied
                // into accompanyFileList below.
                for (MusicMp3ListBean accompanyFile : resultData.getAccompanyFileList()) {
                    if (TextUtils.isEmpty(accompanyFile.getName())) accompanyFile.setName(musicName);
                }
            }
            // Each response builds a new adapter over the refilled qupuList. setAdapter below
            // resets the pager to page one, which matches the "1/" counter text.
            adapter = new QupuPage2Adapter(qupuList, this);
            // The audio group stays visible only for tag "1", which includes the rewritten "10".
            if (!"1".equals(tag)) rgAudio.setVisibility(View.GONE);
            smartFileList.clear();
            accompanyFileList.clear();
            demonstrationFileList.clear();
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
            viewPage.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            tvPages.setText("1/" + qupuList.size());


            // The AI practice shortcut appears only inside a course and when the score has
            // isAssistant equal to 1. It passes aiType 0 when the screen was opened with
            // isFromKehou, otherwise 3.
            if (!TextUtils.isEmpty(courseId) && resultData.getIsAssistant() == 1) {
                findViewById(R.id.aijumpto).setVisibility(View.VISIBLE);
                findViewById(R.id.aijumpto).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, PracticePianoActivity.class);
                    intent.putExtra("id", resultData.getMusicId());
                    intent.putExtra("musiclibraryId", resultData.getMusiclibraryId());
                    intent.putExtra("name", resultData.getName());
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("isAssistant", true);
                    intent.putExtra("aiType", getIntent().getBooleanExtra("isFromKehou", false) ? 0 : 3);
                    mContext.startActivity(intent);
                });
            }
        }

    }


    @Override
    public void OnFailed(int failedCode, String error) {
        super.OnFailed(failedCode, error);
    }

    /**
     * Time of the last accepted upload tap, used to ignore taps within 500 ms of it.
     */
    private long lastTime;

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_piano_connection)
    public void onViewivClicked() {
        showConnectDialog();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        onFlConnectClicked();
    }

    public void onFlConnectClicked() {
        UmengUtils.toClick(mContext, "曲谱库详情", "连接钢琴");
        // Piano-mode screens reuse this handler only to open the connection dialog.
        if ("1".equals(tag)) {
            showConnectDialog();
            return;
        }
        long time = System.currentTimeMillis();
        if (time - lastTime < 500) return;
        lastTime = time;
        // The button stays disabled until a non-success response re-enables it.
        tvRight.setClickable(false);
        Call<GsonSimpleBean> call = null;
        // A missing otherCourseId is sent as an empty string to uploadEduCourseMusic.
        if (TextUtils.isEmpty(otherCourseId)) otherCourseId = "";
        // GlobalUtils.uid is sent unless the screen was opened with a "studentId" extra.
        String studentId = GlobalUtils.uid;
        if (!TextUtils.isEmpty(this.studentId)) studentId = this.studentId;
        // The ListEvent with the score id is posted before the request and whatever its outcome.
        EventBus.getDefault().post(new ListEvent<>(getIntent().getStringExtra("id"), null));
        if (isclass) {
            call = RetrofitUtils.getInstance()
                    .uploadEduCourseMusic(courseId, otherCourseId, getIntent().getStringExtra("id"), studentId);
        } else if (isotm) {
            call = RetrofitUtils.getInstance()
                    .uploadEduCourseMusicOTM(courseId, getIntent().getStringExtra("id"), studentId);
        } else if (isoto) {
            call = RetrofitUtils.getInstance()
                    .uploadEduCourseMusicOTO(courseId, getIntent().getStringExtra("id"));
        }
        // When none of isclass, isotm or isoto is set, no request is sent.
        if (call == null) return;
        call.enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    GsonSimpleBean data = response.body();

                    // A reply code of "0" counts as success. It shows the success toast, posts
                    // "changeCourseMusicBox" and closes the screen. Any other code shows the
                    // server's message.
                    if ("0".equals(data.getReplyCode())) {
                        ToastUtils.showToast(mContext, getString(R.string.qupu_uploading_success));
                        EventBus.getDefault().post("changeCourseMusicBox");
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, data.getReplyMsg());
                        tvRight.setClickable(true);
                    }
                } else {
                    ToastUtils.showToast(mContext, response.message());
                    tvRight.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                // A transport failure closes the screen without showing a toast.
                finish();
            }
        });
        // This is posted right after enqueue, before any response arrives, and only once the
        // detail data has loaded.
        if (resultData != null) EventBus.getDefault().post(resultData);
    }


    @OnClick(R.id.app_video_finish)
    public void onCloseClicked() {
        // Lets the helper close its player view before playback is cleared.
        sucaiHelp.onBackPressed();
        sucaiHelp.cleanPlay(0);
    }


    @OnClick(R.id.iv_left_1)
    public void onAddClicked(View v) {
        // The add menu is ignored while the MIDI player panel is showing.
        if (rlPlay.getVisibility() == View.VISIBLE) return;

        sucaiHelp.cleanPlay(0);
        PopUtils popUtils = new PopUtils(mContext, R.layout.pop_addqupu);
        popUtils.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUtils.dismiss();
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail data may not have loaded yet when the popup is tapped. In that case
                // the toast is shown and the popup stays open.
                if (resultData == null) {
                    ToastUtils.showToast(mContext, getString(R.string.loading_wait));
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_shipin:
                        UmengUtils.toClick(mContext, "曲谱库详情", "添加演奏示范");
                        Bundle bundle1 = new Bundle();
                        // The "type" extra is 3 for the demonstration video, 2 for accompaniment
                        // and 1 for split-hand assist.
                        bundle1.putInt("type", 3);
                        bundle1.putString("name", resultData.getName());
                        bundle1.putString("musicId", getIntent().getStringExtra("id"));
                        openActivity(ShowActivityLand.class, bundle1);
                        break;
                    case R.id.ll_banzou:
                        UmengUtils.toClick(mContext, "曲谱库详情", "添加智能伴奏");
                        // Both recording options need a Wi-Fi or BLE connection. Without one, the
                        // BLE connection dialog opens instead.
                        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                            openActivity(BleConnectDialogActivity.class);
                        } else {
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("type", 2);
                            bundle4.putString("name", resultData.getName());
                            bundle4.putString("musicId", getIntent().getStringExtra("id"));
                            openActivity(RecodeMusicActivity.class, bundle4);
                        }
                        break;
                    case R.id.ll_zhutan:
                        UmengUtils.toClick(mContext, "曲谱库详情", "添加分手助弹");
                        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                            openActivity(BleConnectDialogActivity.class);
                        } else {
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("type", 1);
                            bundle3.putString("name", resultData.getName());
                            bundle3.putString("musicId", getIntent().getStringExtra("id"));
                            openActivity(RecodeMusicActivity.class, bundle3);
                        }
                        break;
                }
                popUtils.dismiss();
            }
        };

        popUtils.getView(R.id.ll_shipin).setOnClickListener(onClickListener);
        popUtils.getView(R.id.ll_banzou).setOnClickListener(onClickListener);
        popUtils.getView(R.id.ll_zhutan).setOnClickListener(onClickListener);


        // Negative offsets move the drop-down left by size62 and up by size200 relative to the
        // anchor.
        popUtils.showAsDropDown(v, -mContext.getResources().getDimensionPixelOffset(R.dimen.size62), -mContext.getResources().getDimensionPixelOffset(R.dimen.size200));
        popUtils.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup, by either an option or the root view, unchecks rb_1.
                rb_1.setChecked(false);
            }
        });
    }

    /**
     * Changes the alpha of the whole window, where 1.0 is opaque, and adds the dim-behind flag.
     */
    private void changeDimOfWindow(float alpha) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = alpha;
        window.setAttributes(windowParams);
    }

    /**
     * Forwards each four-byte message to the service's network MIDI device, so the service must
     * exist when sendRainBowSwitch runs in onResume.
     */
    private PianoUtilSet pianoUtilSet = new PianoUtilSet() {
        @Override
        public void write(byte b1, byte b2, byte b3, byte b4) {
            application.getService().getMyNetMidiDevice()
                    .writeNoVolConfigMsg(b1, b2, b3, b4);

        }
    };

    @OnClick({R.id.fl_jiepai, R.id.fl_midi, R.id.fl_mp3, R.id.fl_shipin})
    public void onViewClicked(View v) {
        // All four buttons do nothing but show the loading toast until the score details have
        // arrived.
        if (resultData == null) {
            ToastUtils.showToast(mContext, getString(R.string.loading_wait));
            return;
        }
        switch (v.getId()) {
            case R.id.fl_shipin:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放演奏示范");
                // Each button passes its own code (5 to 8) to cleanPlay before opening its player.
                sucaiHelp.cleanPlay(5);
                // With no demonstration videos, the checkbox that the click toggled is unchecked
                // again.
                if (demonstrationFileList == null || demonstrationFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_video));
                    tvShipin.setChecked(false);
                    return;
                }
                sucaiHelp.showpupVideo();
                break;

            case R.id.fl_midi:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放分手助弹");
                sucaiHelp.cleanPlay(6);
                if (resultData == null) {
                    ToastUtils.showToast(mContext, getString(R.string.loading_wait));
                    return;
                }
                sucaiHelp.showpupMidi(0);
                break;

            case R.id.fl_mp3:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放智能伴奏");
                sucaiHelp.cleanPlay(7);
                sucaiHelp.showpupMidi(2);
                break;


            case R.id.fl_jiepai:
                UmengUtils.toClick(mContext, "曲谱库详情", "播放节拍器");
                sucaiHelp.cleanPlay(8);
                // A tap while the metronome is running stops it. Otherwise the settings screen
                // opens, and it reports back through the "QiniuJiepaiEvent" string handled in
                // OnMainEvent.
                if (tvJiepai.isChecked()) {
                    tvJiepai.setChecked(false);
                    sucaiHelp.stopJiepai();
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.GONE);
                    return;
                }
                openActivity(JiepaiSetActivity.JiepaiSetActivityPortrait.class);
                break;


        }
    }

    @OnCheckedChanged({R.id.tv_midi, R.id.tv_mp3})
    public void onCheckBoxChanged(CompoundButton buttonView) {
        switch (buttonView.getId()) {
            case R.id.tv_midi:
            case R.id.tv_mp3:
                // Opening a panel shrinks the pager to the space above it, using that panel's own
                // view, and hides rb_1.
                if (buttonView.isChecked()) {
                    if (adapter != null)
                        adapter.setHasResetSize(true);
                    rb_1.setVisibility(View.INVISIBLE);
                    if (buttonView.getId() == R.id.tv_midi) {
                        reSetViewPagerHeightFollowView(findViewById(R.id.rl_play));
                    } else {
                        reSetViewPagerHeightFollowView(findViewById(R.id.rl_play1));
                    }
                } else {
                    if (adapter != null)
                        adapter.setHasResetSize(false);
                    if (!hiddenRb1) rb_1.setVisibility(View.VISIBLE);
                    else rb_1.setVisibility(View.INVISIBLE);
                }
                CompoundButton tv_midi = findViewById(R.id.tv_midi);
                CompoundButton tv_mp3 = findViewById(R.id.tv_mp3);
                // The full pager height is restored only once both panels are closed. One closing
                // while the other is open leaves the shrunken height.
                if ((!tv_midi.isChecked()) && (!tv_mp3.isChecked())) {
                    ViewGroup.LayoutParams layoutParams = viewPage.getLayoutParams();
                    int screenHeight = ScreenUtil.getScreenHeight(mContext);
                    int qpheight = getResources().getDimensionPixelOffset(R.dimen.qpheight);
                    layoutParams.height = screenHeight - qpheight;
                    viewPage.setLayoutParams(layoutParams);
                }

                break;
        }
    }

    /**
     * On tablets the pager keeps its height. The listener fires on the target's next layout pass,
     * removes itself, and expects FrameLayout.LayoutParams on the target.
     */
    private void reSetViewPagerHeightFollowView(final View targetView) {
        if (targetView == null) return;

        if (PkgUtil.isPad(this)) return;
        targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                ViewGroup.LayoutParams layoutParams = viewPage.getLayoutParams();
                // 设置layoutParams
                if (layoutParams != null) {
                    int height;
                    if (v.getVisibility() == View.VISIBLE) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                        // Example: pager 900 px, panel 300 px, margins 20 + 10 and qpheight 100
                        // give 900 - 300 - 30 - 100 = 470 px.
                        height = viewPage.getMeasuredHeight() - v.getMeasuredHeight()
                                - (params.topMargin + params.bottomMargin)
                                - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                    } else {
                        height = ScreenUtil.getScreenHeight(mContext)
                                - getResources().getDimensionPixelOffset(R.dimen.qpheight);
                    }
                    layoutParams.height = height;
                    viewPage.setLayoutParams(layoutParams);
                }
                targetView.removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String event) {
        if ("CONNECTED_CHANGE".equals(event)) {
            // "10" has already become "1" in initView, so this matches every piano-mode screen.
            if ("1".equals(tag) || "10".equals(tag)) {
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
                    ivPianoConnection.setText(R.string.not_connected);
                    ivRight2.setAlpha(0.6f);
                    // When the connection drops, playback pauses, and an open MIDI or MP3 panel is
                    // told the connection is lost.
                    if (sucaiHelp != null) sucaiHelp.pause();
                    if (tvMp3.isChecked() || tvMidi.isChecked())
                        sucaiHelp.connectionChange(false);
                } else {
                    if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao)
                        ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
                    else if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                        ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
                    } else {
                        ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
                    }
                    ivPianoConnection.setText(R.string.connect);
                    ivRight2.setAlpha(1.0f);

                    if (tvMp3.isChecked() || tvMidi.isChecked())
                        sucaiHelp.connectionChange(true);
                }
            }
        } else if (event.startsWith("QiniuJiepaiEvent")) {
            // Waits 500 ms before checking the metronome box and starting it with the values from
            // the event.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvJiepai.setChecked(true);
                    // Expected form is "QiniuJiepaiEvent/beats/bpm/noteValue", as JiepaiSetActivity
                    // posts it. For example, "QiniuJiepaiEvent/3/250/4" calls startJiepai(220, 3, 4),
                    // because only the bpm is clamped, to the range 20..220. A missing field or a
                    // non-numeric one throws inside this Runnable.
                    String[] split = event.split("/");
                    String beatsText = split[1];
                    String bpmText = split[2];
                    String noteValueText = split[3];
                    int bpm = Integer.parseInt(bpmText);
                    if (bpm > 220) bpm = 220;
                    else if (bpm < 20) bpm = 20;
                    int beats = Integer.parseInt(beatsText);
                    Log.e("aaa", bpm + "/" + beats);

                    sucaiHelp.startJiepai(bpm, beats, Integer.parseInt(noteValueText));
                }
            }, 500);
        } else if ("submit_midi".equals(event)) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Restarts the metronome with the helper's stored settings, only when dialogResurm is
        // true.
        if ("jiepai".equals(event.msg) && dialogResurm) sucaiHelp.startJiepai();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both this and onBackPressed reset the gain to "0" on a back press, so the reset runs
        // before the helper decides whether to consume it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            application.getService().setLiduGain("0");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        application.getService().setLiduGain("0");
        // When the helper reports true, for example by closing an open player, the screen stays
        // open.
        if (sucaiHelp.onBackPressed()) return;
        super.onBackPressed();
    }

    public static class QupuBookDetailLandActivity extends QupuBookDetailActivity {

        /**
         * Runs the full parent setup, which already sets goLandscape. The proxy calls this in
         * place of the normal onCreate body.
         */
        final void onCreate$original(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            GlobalUtils.goLandscape = true;
        }

        // Runs onCreate$original through the timing proxy
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            QupuBookDetailActivity$QupuBookDetailLandActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
        }
    }

    /**
     * Needs showBottomSheetFragment to have run first, so that fragment is set. The removal
     * commits synchronously even after the state is saved.
     */
    public void cancelFragment() {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        bottomSheetFrame.setVisibility(View.GONE);
    }

    /**
     * Needs the detail data loaded, because the fragment is built from resultData's name and the
     * intent's "id".
     */
    private void showBottomSheetFragment(int type) {
        bottomSheetFrame.setVisibility(View.VISIBLE);
        fragment = RecordBottomSheetFragment.newInstant(type, resultData.getName(),getIntent().getStringExtra("id"));
        getSupportFragmentManager().beginTransaction().add(R.id.bottom_sheet_frame, fragment).commitNowAllowingStateLoss();
    }

}
