/*
 * Runs a score practice screen. It reads a score id from the intent and requests the score detail.
 * From the response it fills accompanyFileList, smartFileList and demonstrationFileList, which the
 * banzou, zhutan and shifan controls and the PlaySucaiHelp popups play from. The three step images
 * open AIJoinStep1/2/3LandActivity, but only after a piano is connected, the score file and phrase
 * info have arrived and the firmware check has passed; the connection state lives in GlobalUtils
 * flags and is refreshed in onResume and OnMainEvent. Practice is reported through SendAMidi, the
 * MusicUseInfoReport callbacks and a one-minute CountDownTimer that calls uploadlianxidata, and a
 * first-run guide, tracked by a Hawk key, locks orientation while it is up.
 */
package com.melveren.pianoclass_tearcher.activity.practice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.commonlib.ConstantsKt;
import com.example.commonlib.ExtKt;
import com.example.commonlib.ViewKt;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.CommonUtil;
import com.example.commonlib.utils.PopUtils;
import com.example.commonlib.utils.PracticeUtil;
import com.example.commonlib.utils.ScreenUtils;
import com.example.commonlib.utils.VolUtil;
import com.example.commonlib.view.guide.GuideViewBundle;
import com.example.commonlib.view.guide.GuideViewFragment;
import com.example.commonlib.view.guide.SoundHelper4;
import com.orhanobut.hawk.Hawk;
import com.qiniu.android.utils.StringUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.JiepaiSetActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.DownloadYinyuanDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.LandDownloadYinyuanDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep1LandActivity;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep2LandActivity;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep3LandActivity;
import com.melveren.pianoclass_tearcher.activity.practice.adapter.AiQupuPicAdapter;
import com.melveren.pianoclass_tearcher.activity.web.ZipManagerKt;
import com.melveren.pianoclass_tearcher.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.callback.MusicUseInfoReport;
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.CountDownTimer;
import com.melveren.pianoclass_tearcher.utils.FluidUtil;
import com.melveren.pianoclass_tearcher.utils.MaterialVolumeToolImp;
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.PianoUtilSet;
import com.melveren.pianoclass_tearcher.utils.PlaySucaiHelp;
import com.melveren.pianoclass_tearcher.utils.SoundHelper3;
import com.melveren.pianoclass_tearcher.utils.SystemTool;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import download.DownloadHelper;

import fr.grame.android.drawcommand.GmnUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.aibean.ToolUploadItemBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.GsonStringsBean;
import ysgq.yuehyf.com.communication.bean.SingMusicFile;
import ysgq.yuehyf.com.communication.bean.SoundSourceBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.entry.PhraseInfo;
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo;
import ysgq.yuehyf.com.communication.entry.phrase.PhraseItemList;
import ysgq.yuehyf.com.communication.entry.phrase.PhraseList;
import ysgq.yuehyf.com.communication.entry.practice.VoinceBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * The two interfaces make this activity a listener: RTCMidiSendCallBack hands MIDI buffers to
 * SendAMidi, and MusicUseInfoReport receives tool use from the PlaySucaiHelp that registers this
 * activity in initsucaihelp.
 */
public class PracticePianoActivity extends BaseActivity implements RTCMidiSendCallBack, MusicUseInfoReport {
    public static int banzouAapterPos = -1;
    public static int zhutanAapterPos = -1;
    /**
     * Static, so the result of the firmware check outlives this instance. It is set true for AI
     * piano and DengTiao models or when a version reply is at least 1.48, and cleared by
     * pianoDisConnect. openNextActivity refuses to continue while it is false.
     */
    static boolean isRightVersion;
    String courseId;
    FrameLayout flEntry;
    private RecyclerView recyclerQupu;
    CheckBox banzou, zhutan, shifan;
    private CheckBox tvSucai;
    private CheckBox tvJiepai;
    View rlPlay, rlPlay1;
    private TextView title;
    private TextView tv_connect, tv_volume;
    private TextView tvSwitchContent;
    private DrawerLayout mDrawLayout;

    /**
     * Lets resetOrientationPortrait request portrait only once; resetOrientation sets it back to
     * true when the orientation is released again.
     */
    private boolean needset = true;
    private String eleFile;
    private String gmnFilePath;
    private String musicId;
    private ImageView notice1;
    /**
     * Picked from smartFileList in OnSuccess by hand value (2 to playBeans, 1 to playBeanr,
     * anything else to playBeanl) and handed to the step activities in openNextActivity; each
     * stays null when no matching item exists.
     */
    private MusicMp3ListBean playBeans, playBeanl, playBeanr;
    MusicMp3ListBean videoBean;
    private MusicMp3ListBean accompanyplayBeans;
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList<>(); // 伴奏音乐
    private final List<MusicMp3ListBean> smartFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList<>();
    private ImageView notice2;
    private ImageView notice3;
    private ImageView step1;
    private ImageView step2;
    private ImageView step3;
    private Handler mhandler;
    private Runnable runnable;
    /**
     * Set when a step activity is opened, so the next onResume re-arms the five-second finger
     * prompt through setFingerPoint(showVince); the connect button and notifyUi clear it.
     */
    private boolean showVince;

    private int defaultheight = 0;
    /**
     * True only while the first detail request from initData is in flight and no dialog has been
     * shown yet. onResume consumes it to show the loading dialog once, and the PhraseInfo response
     * also clears it.
     */
    private boolean isRequestData;
    private SoundHelper3 msoundhelper;
    boolean isEnable;
    private View view, view1, bgRecent;
    private ViewPager viewPager, viewPager1;
    private MagicIndicator indicator, indicator1;
    /**
     * Static tab titles read by every navigator built in initNavigator. onCreate rebuilds them
     * each time, and initView shrinks them to one entry for aiType 3 so the tab count matches the
     * single fragment initFragment creates.
     */
    private static String[] titles;
    List<String> pics = new ArrayList<>();
    private AiQupuPicAdapter mAdpter;
    int aitype = 0;
    private boolean isFromAIMainClass = false;
    private String musiclibraryId;
    private Drawable drawable, drawable1, drawable2, drawable3;
    private GifImageView kaka;
    ViewGroup viewPage;
    SoundHelper4 msoundhelper4;
    View guide0;
    View lastview = null;
    MusicPhraseInfo phraseInfo;
    SingMusicFile singMusicBean;
    MediaPlayerHelp playerHelp;
    MediaPlayerHelp playerHelp1;
    private boolean hasmidi;
    boolean hastools;
    boolean isAccompany;
    private CountDownTimer uploadTimer;
    /**
     * Holds the one id returned by getSnowflakeIdsByNumber for the current score and is sent as
     * electronicNumId; while it is still empty, onUserLeaveInModeUpload skips its final upload.
     */
    private String id = "";

    /**
     * Routes the four bytes of each PianoUtilSet write to the service's network MIDI device
     * through writeNoVolConfigMsg; checkVersion uses this instance to ask for the piano version.
     */
    PianoUtilSet pianoUtilSet = new PianoUtilSet() {
        @Override
        public void write(byte status, byte data1, byte data2, byte data3) {
            PracticePianoActivity.this.application.getService().getMyNetMidiDevice().writeNoVolConfigMsg(status, data1, data2, data3);
        }
    };

    public PracticePianoActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen; the bottom system UI is hidden only when ScreenUtils reports no navigation
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!ScreenUtils.isNavigationBarPresent(this)) {
            hideBottomUIMenu();
        }
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_practice_piano);
        // Orientation is left to the sensor here; notifyUi, showGuide and the player events may
        // lock it later.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Built before initView, because initView may replace this array with the single aiType 3
        // title; running them the other way round would undo that.
        titles = new String[]{getString(R.string.recent_practice_qumu), getString(R.string.jcml)};
        initView();
        initData();
        // The service can be null if it has not started yet. onResume starts it, and the
        // "clearMidiCallback" event re-registers both callbacks later.
        if (application.getService() != null) {
            application.getService().stopScan();
            application.getService().setmMidiSenderCallback(this);
        }
    }

    private void initView() {
        rlPlay = findViewById(R.id.rl_play);
        rlPlay1 = findViewById(R.id.rl_play1);
        viewPage = findViewById(R.id.viewPage);
        banzou = findViewById(R.id.tv_banzou);
        zhutan = findViewById(R.id.tv_zhutan);
        shifan = findViewById(R.id.tv_video);
        tvSucai = findViewById(R.id.tv_sucai);
        tvJiepai = findViewById(R.id.tv_jiepai);
        flEntry = findViewById(R.id.fl_entry);
        recyclerQupu = findViewById(R.id.recycler_qupu);
        title = findViewById(R.id.title);
        tv_connect = findViewById(R.id.tv_connect);
        tv_volume = findViewById(R.id.tv_volume);

        notice1 = findViewById(R.id.step1_nocice);
        notice2 = findViewById(R.id.step2_nocice);
        notice3 = findViewById(R.id.step3_nocice);
        step1 = findViewById(R.id.step1);
        step2 = findViewById(R.id.step2);
        step3 = findViewById(R.id.step3);
        // Each step image is looked up from a per-language string resource through GJHHelper.
        step1.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_step1));
        step2.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_step2));
        step3.setImageResource(GJHHelper.getLocalDrawableId(this, R.string.language_step3));
        kaka = findViewById(R.id.iv_kaka);
        // On a landscape phone the second tip view is shown instead, and kaka is switched to it so
        // showAnim and stopAnim act on the visible one; onConfigurationChanged repeats this swap.
        if (!ScreenUtils.isPad(this) && ScreenUtils.isLand(this)) {
            kaka.setVisibility(View.GONE);
            kaka = findViewById(R.id.iv_kaka1);
            kaka.setVisibility(View.VISIBLE);
        }
        mDrawLayout = findViewById(R.id.drawerLayout);
        mDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        view = findViewById(R.id.ll_switch_content);
        viewPager = findViewById(R.id.vp_content);
        indicator = findViewById(R.id.indicator);
        view1 = findViewById(R.id.ll_switch_content1);
        viewPager1 = findViewById(R.id.vp_content1);
        indicator1 = findViewById(R.id.indicator1);
        bgRecent = findViewById(R.id.bg_recent_bottom);
        // Must run after view, view1 and bgRecent are found, because it sizes them. Its background
        // click listener reads tvSwitchContent only when clicked, after the next line has set it.
        initSwitchView();
        tvSwitchContent = findViewById(R.id.tv_switch_content);

        drawable = getDrawable(R.drawable.icon_dev_piano);
        drawable2 = getDrawable(R.drawable.icon_dev_rainbow);
        drawable3 = getDrawable(R.drawable.icon_dev_light);
        drawable1 = getDrawable(R.drawable.icon_disconnection);
        // setCompoundDrawables draws with each drawable's own bounds, so the four connection icons
        // and the volume icon are all sized to 24 dp.
        int iconSize = ScreenUtil.dip2px(this, 24);
        drawable.setBounds(0, 0, iconSize, iconSize);
        drawable1.setBounds(0, 0, iconSize, iconSize);
        drawable2.setBounds(0, 0, iconSize, iconSize);
        drawable3.setBounds(0, 0, iconSize, iconSize);
        volumeToolImp = new MaterialVolumeToolImp(true);
        // On each volume change the top drawable of tv_volume is replaced with the new icon, and
        // VolUtil's observer is reinitialised with the new volume.
        volumeToolImp.setVolumeChangeListener((name, iconRes, volume) -> {
            Drawable drawableLeft = ContextCompat.getDrawable(this, iconRes);
            if (drawableLeft != null) {
                drawableLeft.setBounds(0, 0, iconSize, iconSize);
                tv_volume.setCompoundDrawables(null, drawableLeft, null, null);
            }
            VolUtil.initVolObserver(this, volume, tv_volume);
        });
        GmnUtils.getInstance().setVolumejb(2);
        onClick();
        // aiType 3 switches to a single-tab layout: isFromAIMainClass makes initFragment build one
        // fragment, and titles is cut to one entry to match.
        aitype = getIntent().getIntExtra("aiType", 0);
        if (aitype == 3) {
            isFromAIMainClass = true;
            titles = new String[]{getString(R.string.classing_main_qumu)};
        }
    }

    private void initData() {
        // PracticeUtil.voince is static, so the tips list is fetched once per process; the
        // VoinceBean branch of OnSuccess fills it and queues downloads.
        if (PracticeUtil.voince.isEmpty()) {
            RetrofitUtils.getInstance().getAllTips().enqueue(mcallpolicy.getCallbackInstance(this));
        }
        mhandler = new Handler();
        // Without network the method stops here, so musicId stays unread and the sound helpers,
        // PlaySucaiHelp, fragments and guide are not set up.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            return;
        }
        musicId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        musiclibraryId = getIntent().getStringExtra("musiclibraryId");
        courseId = getIntent().getStringExtra("courseId");
        title.setText(name);
        // An empty id shows a failure toast and leaves isRequestData false, so onResume shows no
        // loading dialog.
        if (TextUtils.isEmpty(musicId)) {
            isRequestData = false;
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
        } else {
            isRequestData = true;
            RetrofitUtils.getInstance().getElectronicMusicDetail(musicId, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
        }
        // SoundHelper3 is created one second later; the finger-prompt runnable returns early while
        // it is still null.
        mhandler.postDelayed(() -> msoundhelper = new SoundHelper3(), 1000);
        msoundhelper4 = new SoundHelper4(this, 6);
        checkVersion();
        setFingerPoint(true);
        initsucaihelp();
        // The guide flag becomes true only once the first-run guide has been shown. On the very
        // first launch the sound source check is therefore skipped and showGuide runs instead.
        if ((boolean) Hawk.get("showGuide0", false)) {
            checkSoundSourse();
        }
        initFragment();
        // A pad or landscape layout uses the side drawer for the tab list; a portrait phone binds
        // the same fragments later, in showpupSwitchContent, the first time the panel opens.
        if (ScreenUtils.isPad(this) || ScreenUtils.isLand(this)) {
            ViewKt.bindFragment(viewPager, getSupportFragmentManager(), fragments, null, true);
            ViewKt.bindDrawerLayout(viewPager, fragments, mDrawLayout, PracticePianoActivity.this, Gravity.END);
            indicator.setNavigator(initNavigator(viewPager));
            ViewPagerHelper.bind(indicator, viewPager);
        }
        showGuide();
    }

    /**
     * Decides from two files in the voince directory. With neither present it fetches the sound
     * source and offers a download; with the zip but no sf2 it fetches again and unpacks through
     * dealZip; whenever the sf2 is present nothing happens.
     */
    private void checkSoundSourse() {
        File f = new File(FileUtils.getFile(this, "voince") + "yinyuan.zip");
        File f2 = new File(FileUtils.getFile(this, "voince") + "carodSoundSource.sf2");
        if (!f.exists() && !f2.exists()) {
            RetrofitUtils.getInstance().getSoundSource()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            soundSourceBeanBaseResponse -> {
                                try {
                                    // More than 1800 usable memory picks entry 1, otherwise entry
                                    // 2. Any failure is swallowed and soundSource keeps its previous
                                    // value, which is null on first use.
                                    if (SystemTool.getDeviceUsableMemory(this) > 1800) soundSource = soundSourceBeanBaseResponse.getResultData().get(1);
                                    else soundSource = soundSourceBeanBaseResponse.getResultData().get(2);
                                } catch (Exception e) {
                                }
                                if (soundSource != null) {
                                    checkDownload(soundSource);
                                }
                            },
                            throwable -> {
                                Log.d("jumper", "获取SoundSourceBean失败");
                            }
                    );
        } else if (f.exists() && !f2.exists()) {
            // Same selection as the branch above, but the zip is already on disk, so only its md5
            // is passed to dealZip.
            RetrofitUtils.getInstance().getSoundSource()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            soundSourceBeanBaseResponse -> {
                                try {
                                    if (SystemTool.getDeviceUsableMemory(this) > 1800) soundSource = soundSourceBeanBaseResponse.getResultData().get(1);
                                    else soundSource = soundSourceBeanBaseResponse.getResultData().get(2);
                                } catch (Exception e) {
                                }
                                if (soundSource != null) {
                                    ZipManagerKt.dealZip(this, soundSource.getMd5());
                                }
                            },
                            throwable -> {
                                Log.d("jumper", "获取SoundSourceBean失败");
                            }
                    );
        }
    }

    /**
     * Also read by onResume, which calls dealZip on every resume once a sound source has been
     * fetched.
     */
    SoundSourceBean.ResultDataBean soundSource;

    /**
     * The download prompt opens on at most three calls overall: the persisted counter goes 0, 1,
     * 2, and from 3 on nothing opens.
     */
    private void checkDownload(SoundSourceBean.ResultDataBean soundSource) {
        int count = Hawk.get("showDownloadAiTimes", 0);
        if (count < 3) {
            count++;
            Hawk.put("showDownloadAiTimes", count);

            Class<?> dialog = DownloadYinyuanDialogActivity.class;
            if (ScreenUtils.isLand(this)) {
                dialog = LandDownloadYinyuanDialogActivity.class;
            }
            Intent intent = new Intent(this, dialog);
            intent.putExtra("md5", soundSource.getMd5());
            intent.putExtra("size", soundSource.getSize());
            intent.putExtra("url", soundSource.getUrl());
            startActivity(intent);
        }
    }

    /**
     * Passing false does nothing and does not cancel an earlier prompt. With true, the notices are
     * refreshed, and five seconds later, if the activity is in the foreground, the prompt for the
     * step stored under musicId+"lastStayAt" plays: 0 or 1 uses code 1000, 2 uses 1014 and 3 uses
     * 1024, while other values play nothing. While the guide is up only the animation runs,
     * without sound.
     */
    private void setFingerPoint(boolean show) {
        if (!show) return;
        initNoticeUi();
        runnable = () -> {
            if (msoundhelper == null) {
                return;
            }
            if (isForeground()) {
                int stayAt = (int) Hawk.get(musicId + "lastStayAt", 0);
                if (stayAt == 0 || stayAt == 1) {
                    if (!showguide) msoundhelper.play(1000);
                    showAnim(mhandler, 1000);
                } else if (stayAt == 2) {
                    if (!showguide) msoundhelper.play(1014);
                    showAnim(mhandler, 1014);
                } else if (stayAt == 3) {
                    if (!showguide) msoundhelper.play(1024);
                    showAnim(mhandler, 1024);
                }
            }
        };
        mhandler.postDelayed(runnable, 5000);
    }

    /**
     * Shows exactly one of the three step notices for stored values 0 to 3; any other value leaves
     * their visibility as it was.
     */
    private void initNoticeUi() {
        int stayAt = (int) Hawk.get(musicId + "lastStayAt", 0);
        if (stayAt == 0 || stayAt == 1) {
            notice1.setVisibility(View.VISIBLE);
            notice2.setVisibility(View.GONE);
            notice3.setVisibility(View.GONE);
        } else if (stayAt == 2) {
            notice1.setVisibility(View.GONE);
            notice2.setVisibility(View.VISIBLE);
            notice3.setVisibility(View.GONE);
        } else if (stayAt == 3) {
            notice1.setVisibility(View.GONE);
            notice2.setVisibility(View.GONE);
            notice3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back resets the volume tool and flushes the partial practice minute before the default
     * handling finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            volumeToolImp.reset();
            onUserLeaveInModeUpload();
        }
        return super.onKeyDown(keyCode, event);
    }

    private MidiPlayAdapter2 midiPlayAdapter2;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;

    PlaySucaiHelp sucaiHelp;
    private MaterialVolumeToolImp volumeToolImp;

    /**
     * The three adapters wrap the same list instances that OnSuccess later clears and refills, so
     * notifyDataSetChanged there is enough to update the popups. classPlatform, courseType and
     * teachingType are read here from the intent, before any detail response writes the server's
     * values into it.
     */
    private void initsucaihelp() {
        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay, "");
        sucaiHelp.setTvCode(findViewById(com.melveren.feature_course.R.id.tv_code), findViewById(com.melveren.feature_course.R.id.tv_code1));
        sucaiHelp.setTvJiepai(shifan, zhutan, banzou, tvJiepai);
        sucaiHelp.setAi(true, musiclibraryId, getIntent().getIntExtra("classPlatform", 2), getIntent().getIntExtra("courseType", 7), getIntent().getIntExtra("teachingType", 7));
        sucaiHelp.setMp3View(rlPlay1);
        midiPlayAdapter2 = new MidiPlayAdapter2(this, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler, 0);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(this, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        videoPlayAdapter2 = new VideoPlayAdapter2(this, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler);
        sucaiHelp.setAdapter(midiPlayAdapter2, mp3PlayAdapter2, videoPlayAdapter2);
        sucaiHelp.onStart();
        sucaiHelp.setMusicUseInfoReport(this);
        if (application.getService() != null) {
            application.getService().setMidiSendCallBack(sucaiHelp);
        }
    }

    private void onClick() {
        // tvSucai acts as a button: it unchecks itself at once and opens a popup whose rows are
        // hidden for empty lists. The popup's check boxes replace the main ones in sucaiHelp's
        // set.
        tvSucai.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvSucai.setChecked(false);
            PopUtils popUtils = new PopUtils(this, R.layout.item_pop_sucai);
            LinearLayout ll_shifan = popUtils.getView(R.id.ll_shifan);
            LinearLayout ll_zhutan = popUtils.getView(R.id.ll_zhutan);
            LinearLayout ll_banzou = popUtils.getView(R.id.ll_banzou);

            if (accompanyFileList.size() == 0) {
                ll_banzou.setVisibility(View.GONE);
            }
            if (smartFileList.size() == 0) {
                ll_zhutan.setVisibility(View.GONE);
            }
            if (demonstrationFileList.size() == 0) {
                ll_shifan.setVisibility(View.GONE);
            }

            CheckBox cb_shifan = popUtils.getView(R.id.cb_shifan);
            CheckBox cb_zhutan = popUtils.getView(R.id.cb_zhutan);
            CheckBox cb_banzou = popUtils.getView(R.id.cb_banzou);
            sucaiHelp.setTvJiepai(cb_shifan, cb_zhutan, cb_banzou, tvJiepai);
            ll_shifan.setOnClickListener(v -> {
                shifan();
                popUtils.dismiss();
            });
            ll_zhutan.setOnClickListener(v -> {
                popUtils.dismiss();
                zhutan();
            });
            ll_banzou.setOnClickListener(v -> {
                popUtils.dismiss();
                banzou();
            });
            // Anchored under tvSucai, moved left by size50 and down by size15.
            popUtils.showAsDropDown(tvSucai, -mContext.getResources().getDimensionPixelOffset(R.dimen.size50), mContext.getResources().getDimensionPixelOffset(R.dimen.size15), Gravity.BOTTOM);
        });
        if (banzou != null) banzou.setOnClickListener(v -> {
            banzou();
        });
        if (zhutan != null) zhutan.setOnClickListener(v -> {
            zhutan();
        });
        if (shifan != null) shifan.setOnClickListener(v -> {
            shifan();
        });
        // cleanPlay(8) runs on every toggle. Unchecking restores the entry panel (only when
        // isEnable), the switch button and free orientation, stops jiepai and hides both code
        // views. Checking opens the settings screen unless the tag is "back".
        tvJiepai.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sucaiHelp.cleanPlay(8);
            if (!isChecked) {
                if (isEnable) flEntry.setVisibility(View.VISIBLE);
                tvSwitchContent.setVisibility(View.VISIBLE);
                resetOrientation();
                tvJiepai.setTag("");
                sucaiHelp.stopJiepai();
                findViewById(com.melveren.feature_course.R.id.tv_code).setVisibility(View.GONE);
                findViewById(com.melveren.feature_course.R.id.tv_code1).setVisibility(View.GONE);
            } else {
                // "back" marks a check set in code by the QiniuJiepaiEvent handler after settings
                // returned; without this test, that setChecked would open the settings screen
                // again.
                if (!"back".equals(tvJiepai.getTag())) {
                    Class myclass;
                    if (ScreenUtils.isPad(this)) myclass = JiepaiSetActivity.class;
                    else myclass = JiepaiSetActivity.JiepaiSetActivityPortrait.class;
                    openActivity(myclass);
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            volumeToolImp.reset();
            onUserLeaveInModeUpload();
            finish();
        });
        tv_connect.setOnClickListener(v -> {
            showVince = false;
            UmengUtils.toClick(mContext, "练习曲谱", "连接钢琴");
            checkConnected();
        });
        // Steps the volume, then 1.5 seconds later clears the service's prepare-finished flag.
        tv_volume.setOnClickListener(v -> {
            volumeToolImp.stepSettingVolume();
            mhandler.postDelayed(() -> {
                application.getService().setPrepareFinished(false);
            }, 1500);
        });
        findViewById(R.id.step1).setOnClickListener(v -> {
            openNextActivity(1);
        });
        findViewById(R.id.step2).setOnClickListener(v -> {
            openNextActivity(2);
        });
        findViewById(R.id.step3).setOnClickListener(v -> {
            openNextActivity(3);
        });
        // Clicks closer together than 500 ms are ignored. On a pad or in landscape the tab list is
        // the end drawer. On a portrait phone the "checked" tag toggles the bottom panel and its
        // dimmed background, and the fragments are bound on the first open.
        ViewKt.setOnDelayClickListener(tvSwitchContent, 500, view -> {
            if (ScreenUtils.isPad(this) || ScreenUtils.isLand(this)) mDrawLayout.openDrawer(Gravity.END);
            else {
                if ("checked".equals(tvSwitchContent.getTag())) {
                    tvSwitchContent.setTag("");
                    bgRecent.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                } else {
                    tvSwitchContent.setTag("checked");
                    view1.setVisibility(View.VISIBLE);
                    bgRecent.setVisibility(View.VISIBLE);
                    if (!showSwitch) showpupSwitchContent();
                }
            }
        });
    }

    /**
     * Called after each detail load. tvSucai is hidden when all three lists are empty, and each
     * button whose list is empty is dimmed to half alpha and disabled.
     */
    private void checkSucaiVisable() {
        if (accompanyFileList.size() == 0 && smartFileList.size() == 0 && demonstrationFileList.size() == 0) {
            if (tvSucai != null) tvSucai.setVisibility(View.GONE);
        } else {
            if (tvSucai != null) tvSucai.setVisibility(View.VISIBLE);
        }
        if (banzou != null) {
            if (accompanyFileList.size() == 0) {
                banzou.setAlpha(0.5f);
                banzou.setEnabled(false);
            } else {
                banzou.setAlpha(1f);
                banzou.setEnabled(true);
            }
        }
        if (zhutan != null) {
            if (smartFileList.size() == 0) {
                zhutan.setAlpha(0.5f);
                zhutan.setEnabled(false);
            } else {
                zhutan.setAlpha(1f);
                zhutan.setEnabled(true);
            }
        }
        if (shifan != null) {
            if (demonstrationFileList.size() == 0) {
                shifan.setAlpha(0.5f);
                shifan.setEnabled(false);
            } else {
                shifan.setAlpha(1f);
                shifan.setEnabled(true);
            }
        }
    }

    /**
     * cleanPlay runs before the empty check, so a tap stops current playback even when there is
     * nothing to show.
     */
    private void shifan() {
        sucaiHelp.cleanPlay(5);
        if (demonstrationFileList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.no_shifan));
            return;
        }
        sucaiHelp.showpupVideo();
    }

    /**
     * Works from accompanyFileList and opens the MIDI popup with argument 2; zhutan below uses
     * smartFileList with argument 0.
     */
    private void banzou() {
        sucaiHelp.cleanPlay(7);
        if (accompanyFileList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.no_banzou1));
            return;
        }
        sucaiHelp.showpupMidi(2);
    }

    private void zhutan() {
        sucaiHelp.cleanPlay(6);
        if (smartFileList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.no_zhutan1));
            return;
        }
        sucaiHelp.showpupMidi(0);
    }

    /**
     * Guards run in order: the long-click gate, then the connection check (which opens the connect
     * dialog instead), then score file, phrase info and firmware version, each of which ends with
     * a toast. Steps 1 and 2 pick their own activities, and any other value opens step 3.
     */
    private void openNextActivity(int step) {
        if (!onLongBaseClicked()) {
            return;
        }
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            checkConnected();
        } else {
            if (StringUtils.isNullOrEmpty(eleFile)) {
                ToastUtils.showToast(this, getString(R.string.get_puqu_error));
                return;
            }
            if (phraseInfo == null) {
                ToastUtils.showToast(this, getString(R.string.get_qupu_info));
                return;
            }
            if (!isRightVersion) {
                checkVersion();
                ToastUtils.showToast(this, getString(R.string.test_gujian));
                return;
            }
            Class claz;
            switch (step) {
                case 1:
                    claz = AIJoinStep1LandActivity.class;
                    break;
                case 2:
                    claz = AIJoinStep2LandActivity.class;
                    break;
                default:
                    claz = AIJoinStep3LandActivity.class;
                    break;
            }
            // Marks that the next onResume re-arms the finger prompt once the user returns from
            // the step.
            showVince = true;
            Bundle bundle = new Bundle();
            bundle.putString("id", musicId);
            bundle.putString("musiclibraryId", musiclibraryId);
            bundle.putParcelable("playBeanl", playBeanl);
            bundle.putParcelable("playBeanr", playBeanr);
            bundle.putParcelable("playBeans", playBeans);
            bundle.putParcelable("accompanyplayBeans", accompanyplayBeans);
            bundle.putString("eleFile", eleFile);
            bundle.putString("gmnFilePath", gmnFilePath);
            bundle.putString("musicFileId", musicFileId);
            bundle.putParcelable("phraseInfo", phraseInfo);
            bundle.putParcelable("singMusicBean", singMusicBean);
            bundle.putInt("aiType", aitype);

            // The type fields come from the intent, which OnSuccess overwrites with the server's
            // values, so the defaults apply only before a detail response.
            bundle.putString("courseId", courseId);
            bundle.putInt("teachingType", getIntent().getIntExtra("teachingType", 7));
            bundle.putInt("courseType", getIntent().getIntExtra("courseType", 7));
            bundle.putInt("classPlatform", getIntent().getIntExtra("classPlatform", 2));

            bundle.putString("qupufromtype", getIntent().getStringExtra("qupufromtype"));

            // After launching, the service's MIDI callback is cleared and sucaiHelp is stopped;
            // onResume restarts sucaiHelp. needRelease makes the next detail response, or
            // onDestroy, clear the phrase infos and release GmnUtils.
            openActivity(claz, bundle);
            if (application.getService() != null) {
                application.getService().setMidiSendCallBack(null);
            }
            if (sucaiHelp != null) sucaiHelp.onStop();
            needRelease = true;
        }
    }

    private String musicFileId;
    private boolean needRelease;

    /**
     * Responses are told apart by type: score detail, tips list, phrase info and the id batch.
     * Every request this activity enqueues returns here.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object objclass) {
        super.OnSuccess(url, objclass);
        if (objclass instanceof GsonGetMusicFileListBean) {
            // Cleared first, so a detail with a null list leaves that list empty instead of
            // holding the previous score's files.
            smartFileList.clear();
            accompanyFileList.clear();
            demonstrationFileList.clear();
            GsonGetMusicFileListBean.ResultDataBean resultDataBean = ((GsonGetMusicFileListBean) objclass).getResultData();
            BuglyLog.e("AIInfo", ("name:" + resultDataBean.getName()) + "fileId:" + resultDataBean.getMusicFileId());
            // Written back into the intent, so later reads for uploads and step bundles get the
            // server's values.
            getIntent().putExtra("teachingType", resultDataBean.getTeachingType());
            getIntent().putExtra("courseType", resultDataBean.getCourseType());
            getIntent().putExtra("classPlatform", resultDataBean.getClassPlatform());
            musicFileId = resultDataBean.getMusicFileId();

            //这里是曲谱播放结束之后返回，需要清除音源
            if (needRelease) {
                PracticeUtil.clearPhraseInfos();
                GmnUtils.getInstance().Release();
                needRelease = false;
            }

            // The loading dialog stays up until the phrase info arrives; without a file id it is
            // closed now.
            if (musicFileId != null) {
                RetrofitUtils.getInstance().getMusicPhraseInfo(musicFileId).enqueue(mcallpolicy.getCallbackInstance(this));
            } else {
                stopProgressDialog();
            }
            // The flush and timer restart run before musicId and musiclibraryId are replaced
            // below, so the partial minute is reported under the previous score's ids.
            if (musiclibraryId != null && musicId != null) {
                onUserLeaveInModeUpload();
                inituploadTimer();
            }
            // A fresh id is requested for every detail load and stored by the GsonStringsBean
            // branch.
            HashMap<String, Object> map = new HashMap<>();
            map.put("number", 1);
            RetrofitUtils.getInstance().getSnowflakeIdsByNumber(RetrofitUtils.getJsonRequestBody(map)).enqueue(mcallpolicy.getCallbackInstance(this));
            musiclibraryId = resultDataBean.getMusiclibraryId();
            musicId = resultDataBean.getMusicId();

            if (fragments.size() > 1 && fragments.get(0) != null)
                fragments.get(0).notifyDataChanged(musiclibraryId, musicId);
            if (fragments.size() > 1 && fragments.get(1) != null)
                fragments.get(1).notifyDataChanged(musiclibraryId, musicId);

            title.setText(resultDataBean.getName());


            // A new adapter is set on each load and filled with the cover of every music item.
            pics.clear();
            mAdpter = new AiQupuPicAdapter(this, pics, R.layout.item_ai_qupu);
            recyclerQupu.setLayoutManager(new LinearLayoutManager(this));
            recyclerQupu.setAdapter(mAdpter);
            if (resultDataBean.getMusicItemList() != null && resultDataBean.getMusicItemList().size() > 0) {
                for (MusicListBean picbean : resultDataBean.getMusicItemList()) {
                    pics.add(picbean.getCover());
                }
                mAdpter.setmData(pics);
            }

            singMusicBean = resultDataBean.getSingMusicFile();
            if (resultDataBean.getSmartFileList() != null) {
                smartFileList.clear();
                smartFileList.addAll(resultDataBean.getSmartFileList());
                midiPlayAdapter2.notifyDataSetChanged();
            }


            // noGmnFile means both score paths are empty. Audio accompaniment is added when there
            // is no score file or isAssistant is not 1; for example, isAssistant 1 with a gmn path
            // keeps only the MIDI accompaniment.
            eleFile = resultDataBean.getElectronicMusicFile();
            gmnFilePath = resultDataBean.getGmnFilePath();
            boolean noGmnFile = StringUtils.isNullOrEmpty(eleFile) && StringUtils.isNullOrEmpty(gmnFilePath);
            if (resultDataBean.getAccompanyFileList() != null || resultDataBean.getAudioAccompanyFileList() != null) {
                accompanyFileList.clear();
                if (resultDataBean.getAccompanyFileList() != null) {
                    accompanyFileList.addAll(resultDataBean.getAccompanyFileList());
                }
                if ((noGmnFile || resultDataBean.getIsAssistant() != 1) && resultDataBean.getAudioAccompanyFileList() != null) {
                    accompanyFileList.addAll(resultDataBean.getAudioAccompanyFileList());
                }
                mp3PlayAdapter2.notifyDataSetChanged();
            }
            if (resultDataBean.getDemonstrationFileList() != null) {
                demonstrationFileList.clear();
                demonstrationFileList.addAll(resultDataBean.getDemonstrationFileList());
                videoPlayAdapter2.notifyDataSetChanged();
            }
            checkSucaiVisable();
            // Reset before the scan, so a score without matching smart files leaves them null.
            // With two items of the same hand the later one wins, and items of platformType "3"
            // are skipped.
            playBeans = null;
            playBeanl = null;
            playBeanr = null;
            if (smartFileList != null && smartFileList.size() >= 1) {
                for (MusicMp3ListBean item : smartFileList) {
                    if (!"3".equals(item.getPlatformType())) {
                        if (item.getHand() == 2) {
                            playBeans = item;
                        } else if (item.getHand() == 1) {
                            playBeanr = item;
                        } else {
                            playBeanl = item;
                        }
                    }
                }
            }
            // Only the first entry of the MIDI accompaniment list is used; the audio list goes
            // into GlobalUtils.accompanyplayBeansList instead.
            accompanyplayBeans = null;
            if (resultDataBean.getAccompanyFileList() != null && resultDataBean.getAccompanyFileList().size() > 0) {
                accompanyplayBeans = resultDataBean.getAccompanyFileList().get(0);
            }
            GlobalUtils.accompanyplayBeansList.clear();
            if (resultDataBean.getAudioAccompanyFileList() != null) {
                GlobalUtils.accompanyplayBeansList.addAll(resultDataBean.getAudioAccompanyFileList());
            }

            // Enabled only when a score file exists and isAssistant is 1; otherwise the entry
            // panel is hidden.
            notifyUi(noGmnFile ? false : resultDataBean.getIsAssistant() == 1);
        } else if (objclass instanceof VoinceBean) {
            // Each tip's local path is the voince directory, then the code value, then
            // GlobalUtils.isFantiStr(), then the URL's extension; code 12 with a URL ending ".mp3"
            // gives directory + "12" + suffix + ".mp3". A download is queued when that file is
            // missing or the URL stored in Hawk under the code differs. The map gets the path for
            // every item, and submit starts all queued tasks.
            List<VoinceBean.ResultDataBean> data = ((VoinceBean) objclass).getResultData();
            PracticeUtil.voince = new HashMap<>();
            DownloadHelper downloadHelper = DownloadHelper.getInstance();
            for (VoinceBean.ResultDataBean item : data) {
                String localPath;
                String extent = item.getVoicePath().substring(item.getVoicePath().lastIndexOf("."));
                localPath = FileUtils.getFile(this, "voince") + item.getCodeValue() + GlobalUtils.isFantiStr() + extent;
                File file = new File(localPath);
                //跟后台数据对比差异，并下载新音频至本地
                if (!file.exists() || !item.getVoicePath().equals(Hawk.get(String.valueOf(item.getCodeValue())))) {
                    downloadHelper.addTask(item.getVoicePath(), file, item.getId(), "Referer&&https://api.example");
                }
                PracticeUtil.voince.put(item.getCodeValue(), localPath);
                Hawk.put("" + item.getCodeValue(), item.getVoicePath());
            }
            downloadHelper.submit(this);
        } else if (objclass instanceof PhraseInfo) {
            // The max beat is the third "_" field of the last item's end beat in the last phrase,
            // so "2_4_64" gives 64. An empty list, a short field or a non-number throws and is
            // ignored, and then no max beat is set.
            stopProgressDialog();
            isRequestData = false;
            phraseInfo = ((PhraseInfo) objclass).getResultData();
            try {
                List<PhraseList> list = this.phraseInfo.getPhraseList();
                List<PhraseItemList> lastPhraseItems = list.get(list.size() - 1).getItemList();
                String endBeat = lastPhraseItems.get(lastPhraseItems.size() - 1).getEndBeat();
                int maxbeat = Integer.parseInt(endBeat.split("_")[2]);
                sucaiHelp.setMaxBeat(maxbeat);
            } catch (Exception e) {
            }
        } else if (objclass instanceof GsonStringsBean) {
            GsonStringsBean idsBean = (GsonStringsBean) objclass;
            // Only a batch of exactly one id is kept.
            if (idsBean.getResultData().size() == 1) {
                id = idsBean.getResultData().get(0);
            }
        }
    }

    /**
     * The orientation is left alone while the guide is up, since showGuide has locked it.
     * Disabling cancels the pending finger prompt and closes the loading dialog; enabling
     * refreshes the notices.
     */
    private void notifyUi(boolean enable) {
        if (!showguide) setRequestedOrientation(enable ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        showVince = false;
        isEnable = enable;
        flEntry.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (!isEnable) {
            mhandler.removeCallbacks(runnable);
            stopProgressDialog();
        } else {
            initNoticeUi();
        }
    }

    /**
     * sucaiHelp.onStart pairs with the onStop in openNextActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (sucaiHelp != null) sucaiHelp.onStart();
        // Shows the loading dialog once, for the request made in initData.
        if (isRequestData && !TextUtils.isEmpty(musicId)) {
            isRequestData = false;
            showProgressDialog(getString(R.string.qupu_loading));
        }

        // Starts the piano service if it is not running, as a foreground service on Android O and
        // later.
        if (application.getService() == null) {
            Intent intent = new Intent(this, MyPianoService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }

        if (shifan != null) {
            shifan.setChecked(false);
        }

        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            pianoDisConnect();
        } else {
            // Icon choice: drawable3 for the two DengTiao models, drawable2 for an AI piano that
            // must connect audio BLE, and drawable otherwise. Those three model flags also pass
            // the firmware check without any version reply.
            if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao)
                tv_connect.setCompoundDrawables(null, drawable3, null, null);
            else if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                tv_connect.setCompoundDrawables(null, drawable2, null, null);
            } else {
                tv_connect.setCompoundDrawables(null, drawable, null, null);
            }
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                isRightVersion = true;
            }
            tv_connect.setText(getString(R.string.piano_connected));
        }
        // showVince is true only after a step activity was opened, so the prompt re-arms only on
        // return from one.
        setFingerPoint(showVince);
        volumeToolImp.justinitVolumeUI();
        if (soundSource != null)
            ZipManagerKt.dealZip(this, soundSource.getMd5());
    }


    @Override
    public void OnMainEvent(String tag) {
        super.OnMainEvent(tag);
        // CONNECTED_CHANGE mirrors onResume's connection handling and also informs sucaiHelp; on
        // connect it calls checkVersion.
        if ("CONNECTED_CHANGE".equals(tag)) {
            if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                pianoDisConnect();
                sucaiHelp.connectionChange(false);
            } else {
                if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                    isRightVersion = true;
                }
                if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao)
                    tv_connect.setCompoundDrawables(null, drawable3, null, null);
                else if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                    tv_connect.setCompoundDrawables(null, drawable2, null, null);
                } else {
                    tv_connect.setCompoundDrawables(null, drawable, null, null);
                }
                tv_connect.setText(getString(R.string.piano_connected));
                checkVersion();
                sucaiHelp.connectionChange(true);
            }
        } else if (tag.startsWith("QiniuJiepaiEvent")) {
            // The tag is "QiniuJiepaiEvent/beats/bpm/noteValue", as JiepaiSetActivity posts it. It
            // is applied one second later, and the speed (bpm) is clamped to 20 to 220, so 300
            // becomes 220.
            mhandler.postDelayed(() -> {
                flEntry.setVisibility(View.GONE);
                tvSwitchContent.setVisibility(View.GONE);
                resetOrientationPortrait();
                // The "back" tag is set before setChecked so the check listener does not reopen
                // the settings screen.
                tvJiepai.setTag("back");
                tvJiepai.setChecked(true);
                String[] parts = tag.split("/");
                String beatsText = parts[1];
                String noteValueText = parts[3];
                int speed = Integer.parseInt(parts[2]);
                if (speed > 220) {
                    speed = 220;
                } else if (speed < 20) {
                    speed = 20;
                }
                int beats = Integer.parseInt(beatsText);
                Log.e("aaa", speed + "/" + beats);
                sucaiHelp.startJiepai(speed, beats, Integer.parseInt(noteValueText));
            }, 1000);
        } else if (tag.equals("jiepaiBack")) {
            tvJiepai.setChecked(false); //如果返回时未点击，取消结拍状态显示
            if (banzou != null)
                banzou.setChecked(false);
            if (zhutan != null)
                zhutan.setChecked(false);
            if (shifan != null)
                shifan.setChecked(false);
        } else if (tag.equals("showPlayer")) {
            flEntry.setVisibility(View.GONE);
            tvSwitchContent.setVisibility(View.GONE);
            resetOrientationPortrait();
        } else if (tag.equals("hidePlayer")) {
            if (isEnable) flEntry.setVisibility(View.VISIBLE);
            tvSwitchContent.setVisibility(View.VISIBLE);
            resetOrientation();
        } else if (tag.equals("clearMidiCallback")) {
            if (application.getService() != null) {
                application.getService().setmMidiSenderCallback(this);
                application.getService().setMidiSendCallBack(sucaiHelp);
            }
        }
    }

    /**
     * Shows the disconnected icon and text and forgets the firmware result, so the next connection
     * is checked again.
     */
    private void pianoDisConnect() {
        tv_connect.setCompoundDrawables(null, drawable1, null, null);
        tv_connect.setText(R.string.not_connected);
        isRightVersion = false;
    }

    /**
     * The Wi-Fi dialog opens when the Wi-Fi flag is set and the BLE dialog otherwise; both
     * orientation branches open the same dialogs with the same bundle.
     */
    private void checkConnected() {
        Bundle bundle = new Bundle();
        if (ScreenUtils.isLand(this)) {
            if (GlobalUtils.isConnetWifi) {
                bundle.putBoolean("showTips", true);
                openActivity(WifiConnectDialogActivity.class, bundle);
            } else {
                bundle.putBoolean("showTips", true);
                openActivity(BleConnectDialogActivity.class, bundle);
            }
        } else {
            if (GlobalUtils.isConnetWifi) {
                bundle.putBoolean("showTips", true);
                openActivity(WifiConnectDialogActivity.class, bundle);
            } else {
                bundle.putBoolean("showTips", true);
                openActivity(BleConnectDialogActivity.class, bundle);
            }
        }
    }

    /**
     * Posts refreshAiRecent on EventBus. If a step activity was opened, the phrase infos are
     * cleared and GmnUtils is released 500 ms later. The upload timer is cancelled without a final
     * upload.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VolUtil.release(this);
        if (sucaiHelp != null) sucaiHelp.onStop();

        FluidUtil.getInstance().release();
        GlobalUtils.isSettingLidu = false;
        GmnUtils.getInstance().clearSpeed(musicId);
        BusEvent event = new BusEvent();
        event.setMsg("refreshAiRecent");
        EventBus.getDefault().post(event);

        if (needRelease) {
            mhandler.postDelayed(() -> {
                PracticeUtil.clearPhraseInfos();
                GmnUtils.getInstance().Release();
            }, 500);
        }
        if (msoundhelper != null) msoundhelper.release();
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
    }

    /**
     * Sets the tip image and stops its GIF after the given milliseconds; the int overload first
     * converts a voice code to its duration through PracticeUtil.
     */
    private void showAnim(Handler mhandler, long time) {
        kaka.setImageResource(R.drawable.kakatip);
        mhandler.postDelayed(() -> {
            stopAnim();
        }, time);
    }

    private void showAnim(Handler mhandler, int num) {
        showAnim(mhandler, PracticeUtil.getAudioFileVoiceTime(num));
    }

    /**
     * Casts, so kaka's drawable must be a GifDrawable at this point.
     */
    private void stopAnim() {
        ((GifDrawable) kaka.getDrawable()).stop();
    }

    /**
     * Asks only when connected and not yet verified; replies containing F00F02 are parsed in
     * onEventMainThread.
     */
    private void checkVersion() {
        if ((GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) && !isRightVersion) {
            pianoUtilSet.getPianoVersion();
        }
    }

    /**
     * Stops both guide players and drops every pending handler task, including the finger prompt,
     * the delayed jiepai start and the delayed flag reset.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (playerHelp != null) playerHelp.stop();
        if (playerHelp1 != null) playerHelp1.stop();
        mhandler.removeCallbacksAndMessages(null);
    }

    /**
     * "Ble" replies from AI piano or DengTiao models are accepted without parsing, and others are
     * parsed when they carry the marker. "Wifi" replies are parsed whenever they carry it.
     * "jiepai" starts only while the activity is in the foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        if ("Ble".equals(event.getMsg())) {
            String reply = ((String) event.getData()).toUpperCase();
            if (GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao) {
                isRightVersion = true;
            }
            if (!GlobalUtils.isAIPiano && !GlobalUtils.isDengTiao && !GlobalUtils.isA1DengTiao && reply.contains("F00F02")) {
                checkVersionReply(reply);
            }
        } else if ("Wifi".equals(event.getMsg())) {
            String reply = ((String) event.getData()).toUpperCase();
            if (reply.contains("F00F02")) {
                checkVersionReply(reply);
            }
        } else if ("jiepai".equals(event.msg) && mContext.isForeground()) {
            sucaiHelp.startJiepai();
        } else if ("showAnim".equals(event.msg)) {
            // The data is "key&beat". Beat 2 starts the first guide track, beat 3 switches to the
            // second, and beat 1 only plays a sound. Any other beat stops both tracks before
            // playing. Both players come from prepare, which showGuide calls.
            Long key = Long.parseLong(((String) event.data).split("&")[0]);
            int beat = Integer.parseInt(((String) event.data).split("&")[1]);
            if (beat == 2) {
                playerHelp.start();
            } else {
                if (beat == 3) {
                    playerHelp.stop();
                    playerHelp1.start();
                } else {
                    if (beat != 1) {
                        playerHelp.stop();
                        playerHelp1.stop();
                    }
                    msoundhelper4.play(beat);
                }
            }
        } else if ("dismissGuide" == event.msg) {
            // Hides the guide target and frees the orientation that showGuide locked.
            guide0.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Loads the two guide tracks from assets. An IOException is swallowed and leaves that player
     * without a source.
     */
    void prepare() {
        if (playerHelp == null) {
            playerHelp = new MediaPlayerHelp();
        }
        try {
            playerHelp.setAssetFileDescriptor(getAssets().openFd("qumu_2.mp3"));
        } catch (IOException e) {
        }
        if (playerHelp1 == null) {
            playerHelp1 = new MediaPlayerHelp();
        }
        try {
            playerHelp1.setAssetFileDescriptor(getAssets().openFd("qumu_3.mp3"));
        } catch (IOException e) {
        }
    }

    private void checkVersionReply(String reply) {
        // The two bytes after the marker are major and minor, compared as numbers, so "0130" gives
        // 1.48 and passes, and "0105" gives 1.5 and fails.
        String[] split = reply.split("F00F02");
        if (split.length > 1) {
            String versionHex = split[1];
            // Needs at least four hex characters after the marker; a shorter reply makes substring
            // throw.
            String majorHex = versionHex.substring(0, 2);
            String minorHex = versionHex.substring(2, 4);
            int major = Integer.parseInt(majorHex, 16);
            int minor = Integer.parseInt(minorHex, 16);
            isRightVersion = major > 1 || (major == 1 && minor >= 48);
            if (!isRightVersion) {
                ToastUtils.showToast(this, getString(R.string.version_148));
            }
        }
    }

    /**
     * One day in milliseconds: the upload timer's total length, which ticks every minute.
     */
    private final long onedayminsecondtime = 86400000L;
    private long lastupdatetime = 0l;
    private int updatetime = 0;

    /**
     * Without a running timer this does nothing. With no electronic score file and an id present,
     * the time since the last tick is uploaded when it is at most 60 s; leaving 25 s after a tick
     * reports 25. Otherwise the timer is just cancelled, and in both cases it is cleared.
     */
    private void onUserLeaveInModeUpload() {
        if (uploadTimer == null)
            return;
        if (StringUtils.isNullOrEmpty(eleFile) && !id.equals("")) {
            uploadTimer.cancel();
            uploadTimer = null;
            int recordTime = (int) ((System.currentTimeMillis() - lastupdatetime) / 1000);
            if (recordTime <= 60) {
                uploadlianxidata(false, recordTime);
            }
        } else {
            uploadTimer.cancel();
            uploadTimer = null;
        }
    }

    /**
     * Callers cancel the old timer first through onUserLeaveInModeUpload. Each tick reports a full
     * 60 s and moves lastupdatetime forward, so leaving reports only the remainder.
     */
    private void inituploadTimer() {
        lastupdatetime = System.currentTimeMillis();
        updatetime = 0;
        uploadTimer = new CountDownTimer(onedayminsecondtime, 60000) {
            @Override
            public void onTick(long millisUntilFinished) {
                lastupdatetime = System.currentTimeMillis();
                updatetime = 60;
                uploadlianxidata(false, updatetime);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void SendAMidi(byte[] midiBuffer) {
        // Checks the status nibble: 0x90 note on, 0x80 note off and 0xB0 control change count as
        // playing, and other messages do not. midiBuffer needs at least one byte.
        if ((midiBuffer[0] & 0xF0) == 0x90 || (midiBuffer[0] & 0xF0) == 0x80 || (midiBuffer[0] & 0xF0) == 0xB0) {
            hasmidi = true;
        }
    }

    /**
     * Builds one report. Course fields are added only when courseId is set. A duration part is
     * added only when MIDI or tool use was seen and recordTime is positive, and a tool part when
     * tool items are queued. Nothing is sent when neither part applies, for example after a silent
     * minute with no tools.
     */
    public void uploadlianxidata(Boolean isComplete, long recordTime) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("aiType", ConstantsKt.getAiType());
        if (!TextUtils.isEmpty(courseId)) {
            map.put("courseId", courseId);
            map.put("teachingType", getIntent().getIntExtra("teachingType", 7));
            map.put("courseType", getIntent().getIntExtra("courseType", 7));
            map.put("classPlatform", getIntent().getIntExtra("classPlatform", 2));
        }
        map.put("type", 0); // 1:点赞 0：练习曲谱
        map.put("isElectronic", StringUtils.isNullOrEmpty(eleFile) ? 0 : 1);
        map.put("musicId", musicId);
        map.put("musiclibraryId", musiclibraryId);
        map.put("systemType", 2);//系统类型 1：ios，2：android
        map.put("userType", CommonUtil.isTeacher() ? 2 : 1); //1学生，2老师
        map.put("userId", GlobalUtils.uid);
        boolean isUpload = false;
        if (hasmidi || hastools) {
            HashMap<String, Object> electronicNumDTO = new HashMap<>();
            if (recordTime > 0) {
                electronicNumDTO.put("practiceDuration", recordTime);//时长
                electronicNumDTO.put("isComplete", isComplete ? 1 : 0);//是否完整播完
                electronicNumDTO.put("isEffectiveDuration", hasmidi ? 1 : 0);//是否有效
                electronicNumDTO.put("isAccompany", hastools ? 1 : 0);//是否使用伴奏
                electronicNumDTO.put("electronicNumId", id);
                map.put("electronicNumDTO", RetrofitUtils.getJson(electronicNumDTO));
            }

            // The flags reset even when recordTime was 0. hastools stays set while isAccompany is
            // true, so a running accompaniment counts in the next minute too.
            hasmidi = false;
            if (!isAccompany) hastools = false;
            isUpload = true;
        }

        if (toolUploadItemBeans.size() > 0) {
            HashMap<String, Object> insertMusicElectronicToolDTO = new HashMap<>();
            List<HashMap<String, Object>> toolItemList = new ArrayList<>();
            for (ToolUploadItemBean item : toolUploadItemBeans) {
                HashMap<String, Object> toolItem = new HashMap<>();
                toolItem.put("hand", item.getHand());
                toolItem.put("toolType", item.getToolType());
                toolItem.put("duration", item.getDuration());   // 音源时长
                toolItem.put("isComplete", item.getIsComplete());  // 是否播放完毕
                toolItem.put("playAmount", item.getPlayAmount());  // 播放次数
                toolItem.put("startNum", item.getPhraseNum());
                toolItem.put("endNum", item.getEndNum());
                toolItem.put("musicFileId", item.getId());
                toolItemList.add(toolItem);
            }
            // Items are cleared once copied, so each tool use is reported once.
            toolUploadItemBeans.clear();
            insertMusicElectronicToolDTO.put("toolItemList", RetrofitUtils.getJsonArray(toolItemList));
            insertMusicElectronicToolDTO.put("taskPianoId", "");
            map.put("insertMusicElectronicToolDTO", RetrofitUtils.getJson(insertMusicElectronicToolDTO));
            isUpload = true;
        }
        if (isUpload) {
            RetrofitUtils.getInstance().insertElectronicReported(RetrofitUtils.getJsonRequestBody(map)).enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    @Override
    public void updateToolsUseStatus(boolean usetools) {
        // hastools is sticky: it turns true here and only uploadlianxidata clears it, and only
        // while no accompaniment is in use.
        this.isAccompany = usetools;
        if (usetools) {
            hastools = true;
        }
    }

    private ArrayList<ToolUploadItemBean> toolUploadItemBeans = new ArrayList<>();

    @Override
    public void toolsUsenotFull(int toolType, int startTime, int endTime, String id, int duration, Boolean isComplete) {
        // Zero-length uses are dropped. Completion maps to 2 or 5. For tool type 6 the start and
        // end times are divided by 1000, so 12000 and 20000 give 12 and 20. Durations over 600 are
        // capped, so 900 becomes 600.
        if (duration == 0) return;
        Log.e("LTZ33", "playFinished: " + "startTime:" + startTime + " endTime:" + endTime
                + " duration:" + duration);
        ToolUploadItemBean uploadItemBean = new ToolUploadItemBean();
        uploadItemBean.setDuration(duration); // 播放时长
        uploadItemBean.setIsComplete(isComplete ? 2 : 5);// 是否播放完毕
        uploadItemBean.setPlayAmount(1); // 播放次数
        uploadItemBean.setToolType(toolType);
        uploadItemBean.setId(id);
        if (toolType == 6) { // 跟弹工具
            int startNum = startTime / 1000;
            int endNum = endTime / 1000;
            uploadItemBean.setPhraseNum(startNum); // 开始小节数
            uploadItemBean.setEndNum(endNum); // 结束小节数
        }
        if (duration > 600) {
            uploadItemBean.setDuration(600);
        }
        toolUploadItemBeans.add(uploadItemBean);
    }

    /**
     * Set once the portrait panel's pager is bound; onConfigurationChanged clears it on return to
     * portrait so the panel binds again.
     */
    boolean showSwitch;

    public void showpupSwitchContent() {
        showSwitch = true;
        ViewKt.bindFragment(viewPager1, getSupportFragmentManager(), fragments, null, true);
        indicator1.setNavigator(initNavigator(viewPager1));
        ViewPagerHelper.bind(indicator1, viewPager1);
    }

    private final List<SwitchContentFragment> fragments = new ArrayList<>();

    /**
     * Picking a score in one tab refreshes the other tab and reloads the detail, which arrives in
     * OnSuccess. callBack goes to the type 1 fragment and callBack2 to the others.
     */
    private final SwitchContentFragment.OnSwitchContentCallBack callBack = bean -> {
        if (bean != null) {
            if (fragments.size() > 0 && fragments.get(1) != null) fragments.get(1).notifyDataChanged(bean.getMusicLibraryId(), bean.getMusicId());
            showProgressDialog();
            RetrofitUtils.getInstance().getElectronicMusicDetail(bean.getMusicId(), courseId).enqueue(mcallpolicy.getCallbackInstance(this));
        }
    };
    private final SwitchContentFragment.OnSwitchContentCallBack callBack2 = bean -> {
        if (bean == null) return;
        if (fragments.size() > 0 && fragments.get(0) != null) fragments.get(0).notifyDataChanged(bean.getMusicLibraryId(), bean.getMusicId());
        showProgressDialog();
        RetrofitUtils.getInstance().getElectronicMusicDetail(bean.getMusicId(), courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    };

    /**
     * aiType 3 gets one fragment of type 0 with the course id. Otherwise types 1 and 2 are
     * created, and only type 2 gets the library id.
     */
    private void initFragment() {
        if (fragments.size() > 0) fragments.clear();
        if (isFromAIMainClass) {
            fragments.add(SwitchContentFragment.newInstance(0, "", musicId, callBack2, courseId));
        } else {
            fragments.add(SwitchContentFragment.newInstance(1, "", musicId, callBack, ""));
            fragments.add(SwitchContentFragment.newInstance(2, musiclibraryId, musicId, callBack2, ""));
        }
    }

    /**
     * 初始化导航控制器
     *
     * @param viewPager 关联的viewPager
     * @return 导航控制器
     */
    private CommonNavigator initNavigator(ViewPager viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(PracticePianoActivity.this);
        // The tab count comes from the static titles, so it must match the fragment count;
        // clicking a title selects its page.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.gray_99)); //灰色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.gray_3b));  //黑色
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//指示器宽度模式
                indicator.setLineWidth(ScreenUtils.dip2px(context, 32));
                indicator.setLineHeight(ScreenUtils.dip2px(context, 3));
                indicator.setRoundRadius(ScreenUtils.dip2px(context, 3));
                indicator.setColors(ContextCompat.getColor(context, R.color.orange_f7));
                return indicator;
            }
        });
        return commonNavigator;
    }

    /**
     * The drawer panel is half the screen width. On a portrait phone the bottom panel is half the
     * screen height, and tapping its dimmed background closes it.
     */
    private void initSwitchView() {
        ViewGroup.LayoutParams pa = view.getLayoutParams();
        pa.width = ScreenUtil.getScreenWidth(mContext) / 2;
        view.setLayoutParams(pa);
        if (!ScreenUtils.isPad(this) && !ScreenUtils.isLand(this)) {
            ViewGroup.LayoutParams pa1 = view1.getLayoutParams();
            pa1.height = ScreenUtil.getScreenHeight(mContext) / 2;
            view1.setLayoutParams(pa1);
        }
        if (bgRecent != null) {
            bgRecent.setOnClickListener(view -> {
                if ("checked".equals(tvSwitchContent.getTag())) {
                    tvSwitchContent.setTag("");
                    view1.setVisibility(View.GONE);
                    bgRecent.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Pending handler tasks are dropped first. On phones the fragments are rebuilt: landscape
     * closes an open bottom panel and rebinds the drawer, while portrait closes an open drawer and
     * forgets the panel binding. Whatever was open is reopened by a click 200 ms later.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mhandler.removeCallbacksAndMessages(null);
        initSwitchView();
        if (!ScreenUtils.isPad(this)) {
            initFragment();
            boolean reopen = false;
            if (ScreenUtils.isLand(this)) {
                if (view1.getVisibility() == View.VISIBLE)
                    reopen = true;
                if (reopen) {
                    tvSwitchContent.setTag("");
                    bgRecent.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                }

                ViewKt.bindFragment(viewPager, getSupportFragmentManager(), fragments, null, true);
                ViewKt.bindDrawerLayout(viewPager, fragments, mDrawLayout, PracticePianoActivity.this, Gravity.END);
                indicator.setNavigator(initNavigator(viewPager));
                ViewPagerHelper.bind(indicator, viewPager);
            } else {
                reopen = mDrawLayout.isDrawerOpen(Gravity.END);
                if (reopen) {
                    mDrawLayout.closeDrawer(Gravity.END);
                }
                showSwitch = false;
            }
            if (reopen) {
                mhandler.postDelayed(() -> tvSwitchContent.performClick(), 200);
            }
        }
        // The tip view is swapped to the one for the new orientation, reset to its still image and
        // shown.
        if (!ScreenUtils.isPad(this)) {
            kaka.setVisibility(View.GONE);
            if (ScreenUtils.isLand(this)) {
                kaka = findViewById(R.id.iv_kaka1);
            } else {
                kaka = findViewById(R.id.iv_kaka);
            }
            kaka.setImageResource(R.drawable.kakatip);
            stopAnim();
            kaka.setVisibility(View.VISIBLE);
        }
        // The same adapter is set again so the score pages lay out for the new size.
        if (mAdpter != null) {
            recyclerQupu.setAdapter(mAdpter);
            mAdpter.notifyDataSetChanged();
        }
        int layoutDirection = newConfig.getLayoutDirection();
    }

    /**
     * Pads are never locked. On phones this frees the orientation and allows the next portrait
     * lock.
     */
    private void resetOrientation() {
        if (ScreenUtils.isPad(this)) return;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        needset = true;
    }

    /**
     * Locks portrait on phones only once until resetOrientation runs.
     */
    private void resetOrientationPortrait() {
        final int orientation = getResources().getConfiguration().orientation;
        if (!ScreenUtils.isPad(this) && needset) {
            needset = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * True from showGuide on; it silences the finger prompt and stops notifyUi from changing
     * orientation.
     */
    boolean showguide = false;
    GuideViewFragment fGuide;

    private void showGuide() {
        // The flag is stored before the guide shows, so the guide appears at most once even if
        // this launch is cut short.
        if ((boolean) Hawk.get("showGuide0", false)) return;

        Hawk.put("showGuide0", true);

        prepare();
        showguide = true;
        // The current orientation stays locked while the guide is up.
        setRequestedOrientation(ExtKt.isLandscape(this) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        kaka.setVisibility(View.GONE);
        // Landscape phones use the second guide target view.
        if (!ScreenUtils.isPad(this) && ScreenUtils.isLand(this)) guide0 = findViewById(R.id.guide1);
        else guide0 = findViewById(R.id.guide);
        guide0.setVisibility(View.VISIBLE);

        GuideViewBundle bundle1 = new GuideViewBundle.Builder().setTargetView(guide0)
                .setHintView(View.inflate(PracticePianoActivity.this, R.layout.guideview_step0, null)).setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size180), 0, 0, 0).setTransparentSpace(0, 0, 0, 0)
                .setOutlineType(1).setHintViewDirection(3).setIndex(1).build();

        GuideViewBundle bundle2 = new GuideViewBundle.Builder().setTargetView(tv_connect)
                .setHintView(View.inflate(PracticePianoActivity.this, R.layout.guideview_step1, null)).setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size200), 0, 0, 0).setTransparentSpace(0, 0, 0, 0)
                .setOutlineType(1).setHintViewDirection(4).setIndex(2).build();

        // Phones point the third step at tvSucai, pads at the sucai view.
        GuideViewBundle bundle3 = new GuideViewBundle.Builder().setTargetView(!ScreenUtils.isPad(this) ? tvSucai : findViewById(R.id.sucai))
                .setHintView(View.inflate(PracticePianoActivity.this, R.layout.guideview_step2, null)).setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, ScreenUtils.isPad(this) ? R.dimen.size60 : R.dimen.size80), 0, 0, 0).setTransparentSpace(0, 0, 0, 0).setOutlineType(1)
                .setHintViewDirection(4).setIndex(3).build();

        GuideViewBundle bundle4 = new GuideViewBundle.Builder().setTargetView(guide0).setTargetView2(step1)
                .setHintView(View.inflate(PracticePianoActivity.this, R.layout.guideview_step3, null)).setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size70), 0, 0, 0).setTransparentSpace(0, 0, 0, 0).setOutlineType(1)
                .setHintViewDirection(3).setIndex(4).build();

        GuideViewBundle bundle5 = new GuideViewBundle.Builder().setTargetView(guide0).setTargetView2(step2)
                .setHintView(View.inflate(PracticePianoActivity.this, R.layout.guideview_step4, null)).setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size70), 0, 0, 0).setTransparentSpace(0, 0, 0, 0).setOutlineType(1)
                .setHintViewDirection(3).setIndex(5).build();

        GuideViewBundle bundle6 = new GuideViewBundle.Builder().setTargetView(guide0).setTargetView2(step3)
                .setHintView(View.inflate(PracticePianoActivity.this, R.layout.guideview_step5, null)).setDismissOnClicked(true)
                .setHintViewMargin(-ScreenUtils.dimenToPx(PracticePianoActivity.this, R.dimen.size180), 0, 0, 0).setTransparentSpace(0, 0, 0, 0).setOutlineType(1)
                .setHintViewDirection(3).setIndex(6).build();

        // The six bundles are shown in index order. The guide is built not cancelable and each
        // step dismisses on click.
        fGuide = new GuideViewFragment.Builder().addGuidViewBundle(bundle1).addGuidViewBundle(bundle2).addGuidViewBundle(bundle3)
                .addGuidViewBundle(bundle4).addGuidViewBundle(bundle5).addGuidViewBundle(bundle6)
                .setCancelable(false).build(6);
        fGuide.show(getSupportFragmentManager(), "hit");
    }

    /**
     * onCreate hands off to the timing helper, which calls onCreateOriginal and so
     * PracticePianoActivity.onCreate; without that call the activity would not set up at all.
     */
    public static class PracticePianoActivityPortrait extends PracticePianoActivity {

        final void onCreateOriginal(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            PracticePianoActivityPortraitTiming.logOnCreateCost(this, savedInstanceState);
        }

    }

}
