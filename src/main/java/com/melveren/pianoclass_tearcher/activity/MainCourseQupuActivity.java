/*
 * Runs a lesson's score screen. It shows a pager of score pages that can be marked up with pen,
 * text and stamp annotations, and gives access to the files and playback tools of the selected
 * score box. The box list, the starting index and the mode flags come from the launching intent.
 * getData shows the box's pages and, when the box has a music id, asks for its detail; OnSuccess
 * then refills the shared file lists and builds the list adapters. GraffitiHelp draws on whichever
 * DoodleView the doodleView field holds. The pager listener and vpAdapter keep that field on the
 * visible page, while PlaySucaiHelp owns playback and is told about lifecycle steps, back presses
 * and connection changes. Connection state is read from GlobalUtils flags on resume and on
 * CONNECTED_CHANGE events, and metronome starts arrive as bus events.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hzw.doodle.DoodleBitmap;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleView;

import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.PopUtils;
import com.example.commonlib.utils.VolUtil;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.DialogPlayVideoActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.DianpingRecordDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.mine.BleConnectActivity;
import com.melveren.pianoclass_tearcher.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_tearcher.activity.web.HtmlNoTopActivity;
import com.melveren.pianoclass_tearcher.adapter.ClassOfficeViewAdapter;
import com.melveren.pianoclass_tearcher.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.MidiPlayAdapter3;
import com.melveren.pianoclass_tearcher.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.Qupubox2Adapter;
import com.melveren.pianoclass_tearcher.adapter.ShipinJiangjieAdapter;
import com.melveren.pianoclass_tearcher.adapter.StaffTagPagerAdapter;
import com.melveren.pianoclass_tearcher.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.callback.OnItemClickListener;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.GraffitiHelp;
import com.melveren.pianoclass_tearcher.utils.MaterialVolumeToolImp;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.PlaySucaiHelp;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.utils.WhiteHelp;
import com.melveren.pianoclass_tearcher.view.MyViewPager;

import fr.grame.android.drawcommand.GmnUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.GsonStringsBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class MainCourseQupuActivity extends BaseActivity {

    /**
     * Resized to 16:9 in initView and handed to sucaiHelp, which plays video inside it.
     */
    @BindView(R.id.app_video_box)
    View app_video_box;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.app_video_finish)
    View app_video_finish;

    /**
     * Pager of score pages; each page has its own DoodleView, obtained from StaffTagPagerAdapter
     * by index.
     */
    @BindView(R.id.vp_main)
    MyViewPager vpMain;
    @BindView(R.id.pageshow)
    TextView pageshow;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.tv_text)
    RadioButton tvText;


    @BindView(R.id.tv_eraser)
    RadioButton tvEraser;
    @BindView(R.id.iv_piano_connection)
    TextView ivPianoConnection;


    /**
     * Lists the boxes in qupuBoxList for showQupuChose. Its item listener in initView switches the
     * current box.
     */
    private Qupubox2Adapter qupuboxAdapter;
    /**
     * Page images for the current box. The list object is kept and refilled by addqpMore, and
     * vpAdapter hands this same list to a new StaffTagPagerAdapter.
     */
    private final List<MusicListBean> listpic = new ArrayList<>();
    /**
     * Built in onCreate$original after initView has run, so initView and anything it calls see
     * null here.
     */
    GraffitiHelp graffitiHelp;
    @BindView(R.id.tv_piant)
    TextView tvPiant;

    /**
     * Built by OnSuccess only when the matching detail list is non-empty. They are not reset by
     * cleanData, so the click paths check resultData's lists before showing them.
     */
    private ShipinJiangjieAdapter shipinAdapter;
    private ClassOfficeViewAdapter jiaoanadapter;
    private ClassOfficeViewAdapter kejianadapter;

    /**
     * These four share smartFileList, accompanyFileList and demonstrationFileList by reference and
     * post to sucaiHelp.mHandler, so refilling those lists and notifying is enough to update them.
     */
    private MidiPlayAdapter2 midiPlayAdapter2;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;
    private MidiPlayAdapter3 midiPlayAdapter3;

    private String courseId;

    private String type;
    /**
     * DoodleView of the page currently shown, or null until the pager has produced one. Every
     * annotation action returns early while it is null.
     */
    DoodleView doodleView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private String branchId;
    /**
     * Created in initView, so it exists before onStart, onResume and getData use it.
     */
    PlaySucaiHelp sucaiHelp;
    /**
     * Pen icons for tv_piant: grey when the pen is not the active tool, and one icon per colour
     * otherwise.
     */
    private Drawable penci_click;
    private Drawable penci_unclickedl;
    /**
     * Replaced in onCreate$original by the intent's "data" extra before initView builds
     * qupuboxAdapter on it. A missing extra leaves it null.
     */
    private List<CourseMusicBox> qupuBoxList = new ArrayList<>();
    /**
     * Filled from the detail response. smart feeds both MIDI adapters, accompany feeds the MP3
     * adapter and demonstration feeds the video adapter.
     */
    private final List<MusicMp3ListBean> smartFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList<>();
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList<>();
    private View tv_lianqin;
    private View rl_chengguo;
    private View rl_midi;
    private View rl_shifan;
    private View rl_banzou;
    /**
     * False switches to the reduced layout: no volume control and no playback tools, with bottom
     * metronome and comment buttons instead.
     */
    private boolean isPiano = true;
    /**
     * Detail of the current box's music. It is null until OnSuccess receives it and is set back to
     * null by cleanData on every box change.
     */
    private GsonGetMusicFileListBean.ResultDataBean resultData;
    /**
     * Index of the current box in qupuBoxList, used by getData and lianqin. The page-change
     * listener's own position parameter shadows it.
     */
    private int position;
    /**
     * Holds whichever bottom list dialog was opened last (box, video or office list), so mHandler
     * and the item listeners dismiss that one.
     */
    AlertDialog alertDialog;
    private Drawable penci_click_yellow;
    private Drawable penci_click_blue;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    /**
     * drawable is the piano icon, drawable1 disconnected, drawable2 rainbow and drawable3 light.
     * Their bounds are set in onCreate$original because setCompoundDrawables draws nothing without
     * bounds.
     */
    private Drawable drawable;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    /**
     * The More popup; onMoreClicked creates a new one on every click.
     */
    PopUtils morePopUtils;
    @BindView(R.id.tv_right2)
    TextView ivRight3;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Optional "studentId" extra. When present it is added to the recording file name and passed
     * to GraffitiHelp.
     */
    private String studentID;

    /**
     * Read from the "toolTag" extra with default 1. The value 3 hides the practice-task entry and
     * the result-recording entry.
     */
    private int toolTag = 1;
    /**
     * When true the practice-task entry is hidden but the result-recording entry stays.
     */
    private boolean isTiyan;
    @BindView(com.melveren.feature_course.R.id.tv_code)
    TextView tvCode;
    @BindView(com.melveren.feature_course.R.id.tv_code1)
    TextView tvCode1;


    /**
     * Recording file path passed as "outfileurl" to DianpingRecordDialogActivity. It is set once
     * by initAudioRecord.
     */
    String outfilepath;

    /**
     * Must run after courseId and studentID are read from the intent. The directory from
     * FileUtils.getFile is joined with no separator, so courseId "c1" and studentId "s9" give
     * "<dir>c1s9.mp3", and without a student id "<dir>c1.mp3".
     */
    private void initAudioRecord() {

        if (!TextUtils.isEmpty(studentID)) {
            outfilepath = FileUtils.getFile(this, "mp3") + courseId + studentID + ".mp3";
        } else {
            outfilepath = FileUtils.getFile(this, "mp3") + courseId + ".mp3";
        }
    }

    /**
     * Bound to cb_jiepai1, but the QiniuJiepaiEvent handler swaps it for tv_jiepai_bottom on a
     * non-piano pad. From then on goJiepai and the popup read that view.
     */
    @BindView(R.id.cb_jiepai1)
    CheckBox cbJiepai;
    @BindView(R.id.cb_banzou)
    CheckBox cbBanzou;
    @BindView(R.id.cb_midi)
    CheckBox cbMidi;
    @BindView(R.id.cb_shifan)
    CheckBox cbShifan;

    @BindView(R.id.cb_chengguo)
    CheckBox cbChengGuo;
    @BindView(R.id.cb_dianp)
    CheckBox cbDianp;


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rl_play)
    View rlPlay;
    /**
     * Created only when isPiano is true, by initVoince.
     */
    private MaterialVolumeToolImp volumeToolImp;

    // messages from the office adapters: 3002 opens the chosen lesson plan, 3003 the chosen courseware
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3002) {
                if (alertDialog != null)
                    alertDialog.dismiss();
                showWeb2(jiaoanadapter.playBean.getFilePath(), jiaoanadapter.playBean.getName());
            } else if (msg.what == 3003) {
                if (alertDialog != null)
                    alertDialog.dismiss();
                showWeb2(kejianadapter.playBean.getFilePath(), kejianadapter.playBean.getName());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only forwards this activity and the bundle to MethodProxy_onCreate2; the activity's own
        // setup steps are written in onCreate$original.
        MainCourseQupuActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    /**
     * Order matters here. Views are bound before anything touches them, initView creates sucaiHelp
     * before getData calls cleanData on it, and graffitiHelp is created before getData, whose
     * addqpMore builds the pager around it.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_course_qupu);
        ButterKnife.bind(this);

        // Box list, start index and course identifiers. All later loading goes through
        // qupuBoxList.get(position).
        qupuBoxList = (List<CourseMusicBox>) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", 0);
        courseId = getIntent().getStringExtra("courseId");

        type = getIntent().getStringExtra("type");
        isPiano = getIntent().getBooleanExtra("isPiano", true);
        // toolTag and isTiyan are read here and applied to the bottom entries at the end of this
        // method and again to the More popup.
        toolTag = getIntent().getIntExtra("toolTag", 1);

        isTiyan = getIntent().getBooleanExtra("isTiyan", false);

        branchId = getIntent().getStringExtra("branchId");
        drawable = getDrawable(R.drawable.icon_dev_piano_white);
        drawable2 = getDrawable(R.drawable.icon_dev_rainbow_white);
        drawable3 = getDrawable(R.drawable.icon_dev_light_white);
        drawable1 = getDrawable(R.drawable.icon_disconnection_white);
        // 24 dp converted to pixels for the connection icons shown by onResume and OnMainEvent.
        int iconSize = ScreenUtil.dip2px(this, 24);
        drawable.setBounds(0, 0, iconSize, iconSize);
        drawable1.setBounds(0, 0, iconSize, iconSize);
        drawable2.setBounds(0, 0, iconSize, iconSize);
        drawable3.setBounds(0, 0, iconSize, iconSize);


        // The student id must be known before initAudioRecord builds outfilepath and before
        // choosing the GraffitiHelp constructor below.
        try {
            studentID = getIntent().getStringExtra("studentId");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // initView runs while graffitiHelp and doodleView are still null, so sucaiHelp first gets
        // nulls; onReady passes them again once the pages exist.
        initView();
        initAudioRecord();

        // Both constructors take the same callback; they differ only in whether a student id is
        // passed. When ready it picks the first page's doodle view once and hands it to sucaiHelp.
        GraffitiHelp.CallBack graffitiCallBack = new GraffitiHelp.CallBack() {
            @Override
            public void onReady() {
                // Picks page 0 only when no page view is known yet. vpAdapter or the page listener
                // may already have set doodleView.
                if (doodleView == null) {
                    doodleView = ((StaffTagPagerAdapter) vpMain.getAdapter()).getDoodleView(0);
                    if (doodleView != null) {
                        runOnUiThread(() -> graffitiHelp.setTouch(doodleView));
                    }
                }
                // Runs on every onReady, so sucaiHelp is refreshed even when doodleView was
                // already set.
                sucaiHelp.setGraffitiHelp(graffitiHelp, doodleView, tvPiant);
            }

            @Override
            public void uploadSuccess() {
                stopProgressDialog();
            }

            @Override
            public void uploadFailed() {
                stopProgressDialog();
            }
        };
        // An empty id is treated like a missing one, matching initAudioRecord.
        if (studentID != null && !"".equals(studentID)) {
            graffitiHelp = new GraffitiHelp(mContext, courseId, type, studentID, graffitiCallBack);
        } else {
            graffitiHelp = new GraffitiHelp(mContext, courseId, type, graffitiCallBack);
        }
        // Guards against a missing list or an index past its end. In that case nothing is loaded
        // and the title stays unset.
        if (qupuBoxList != null && qupuBoxList.size() > position) {
            CourseMusicBox courseMusicBox = qupuBoxList.get(position);
            getData(courseMusicBox.getMusicId(), courseMusicBox.getMusicList());
            toolbarTitle.setText(courseMusicBox.getEduCourseMusicName());
            sucaiHelp.setMusicName(courseMusicBox.getEduCourseMusicName());
        }

        tv_lianqin = findViewById(R.id.tv_lianqin);

        rl_chengguo = findViewById(R.id.rl_chengguo);
        rl_shifan = findViewById(R.id.rl_shifan);
        rl_midi = findViewById(R.id.rl_midi);
        rl_banzou = findViewById(R.id.rl_banzou);
        // Each optional view is looked up with a null check, so layouts without it still work. The
        // volume, connection and right-side buttons are hidden in this mode.
        if (!isPiano) {
            if (findViewById(R.id.scroll_left) != null)
                findViewById(R.id.scroll_left).setVisibility(View.GONE);


            RelativeLayout jiepaiBottom = findViewById(R.id.rl_jiepai_bottom);
            if (jiepaiBottom != null) {
                jiepaiBottom.setVisibility(View.VISIBLE);
                jiepaiBottom.setOnClickListener(v -> goJiepai());
            }
            RelativeLayout dianpBottom = findViewById(R.id.rl_dianp_bottom);
            if (dianpBottom != null) {
                dianpBottom.setVisibility(View.VISIBLE);
                dianpBottom.setOnClickListener(v -> dianping());
            }


            ivRight.setVisibility(View.GONE);
            flRight.setVisibility(View.GONE);
            ivRight3.setVisibility(View.GONE);
        }
        if (tv_lianqin != null)
            tv_lianqin.setOnClickListener(v -> lianqin());
        // With toolTag 3 and isTiyan false, both the practice entry and the result entry are
        // hidden. With isTiyan true only the practice entry goes, whatever toolTag is.
        if (toolTag == 3 || isTiyan) {
            if (tv_lianqin != null)
                tv_lianqin.setVisibility(View.GONE);
            if (!isTiyan && rl_chengguo != null)
                rl_chengguo.setVisibility(View.GONE);
        }


    }


    @Override
    protected void onResume() {
        super.onResume();

        // goLandscape is set by the result-recording entry of the More popup, so returning to this
        // screen re-applies the app language while it stays true.
        if (GlobalUtils.goLandscape) {
            GJHHelper.initAppLanguage(this, true);
        }
        // The icon is the light icon when either DengTiao flag is set. Otherwise it is the rainbow
        // icon for an AI piano that must connect audio BLE, and the piano icon for anything else.
        // The same choice is repeated in OnMainEvent for live changes.
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            ivRight3.setAlpha(1);
            if (!GlobalUtils.isDengTiao && !GlobalUtils.isA1DengTiao) {
                if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle)
                    ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
                else
                    ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
            } else {
                ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
            }
            ivPianoConnection.setText(R.string.connect);
            ivPianoConnection.setAlpha(1f);

        } else {
            ivRight3.setAlpha(.6f);
            // With no connection, any MIDI still running in the service is paused so it does not
            // keep playing unheard.
            if (application.getService() != null && application.getService().sp != null && application.getService().sp.isRunning)
                application.getService().playMidiPause();
            ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
            ivPianoConnection.setText(R.string.not_connected);
            ivPianoConnection.setAlpha(.6f);

        }

        // Registered again on every resume. onPause passes null to setmMidiSenderCallback while
        // the screen is not in front.
        if (application.getService() != null && sucaiHelp != null) {
            application.getService().setMidiSendCallBack(sucaiHelp);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (application.getService() != null)
            application.getService().setmMidiSenderCallback(null);

    }

    @Override
    protected void onDestroy() {
        // Volume observers are released before the base teardown.
        VolUtil.release(this);
        super.onDestroy();
        // Playback cleanup runs inside a try that ignores any exception, so a failure here does
        // not stop the activity from closing.
        try {
            GlobalUtils.isSettingLidu = false;
            sucaiHelp.onStop();
        } catch (Exception e) {
        }
    }


    private void initView() {

        // ivRight is replaced by the flRight connection button, which opens the connection dialog.
        ivRight.setVisibility(View.GONE);
        flRight.setVisibility(View.VISIBLE);

        flRight.setOnClickListener(v -> {

            showConnectDialog();
        });
        // On a pad the video box leaves room of size100 beside it. Its height is 9/16 of its
        // width, so a width of 1080 px gives 1080 * 9 / 16 = 607 px with integer division.
        int videoWidth;
        if (PkgUtil.isPad(mContext))
            videoWidth = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size100);
        else
            videoWidth = ScreenUtil.getScreenWidth(mContext);

        ScreenUtil.setWH(app_video_box,
                videoWidth, videoWidth * 9 / 16
        );
        app_video_top_box.setBackgroundResource(R.color.transition);
        app_video_finish.setVisibility(View.GONE);
        this.findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);
        penci_unclickedl = getResources().getDrawable(R.drawable.penci_unclickedl);
        penci_click = getResources().getDrawable(R.drawable.hongbi);
        penci_click_yellow = getResources().getDrawable(R.drawable.penci_click);
        penci_click_blue = getResources().getDrawable(R.drawable.lanbi);

        penci_unclickedl.setBounds(0, 0, penci_unclickedl.getMinimumWidth(), penci_unclickedl
                .getMinimumHeight());
        penci_click.setBounds(0, 0, penci_click.getMinimumWidth(), penci_click
                .getMinimumHeight());
        // The yellow and blue icons reuse the red icon's minimum size, so all three pen icons take
        // the same space.
        penci_click_yellow.setBounds(0, 0, penci_click.getMinimumWidth(), penci_click
                .getMinimumHeight());
        penci_click_blue.setBounds(0, 0, penci_click.getMinimumWidth(), penci_click
                .getMinimumHeight());
        ivRight.setImageResource(R.drawable.disconnected);
        // sucaiHelp is wired to the play area, the video box, the code labels and the checkboxes
        // it toggles, then to the four file adapters created next.
        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay, "");
        sucaiHelp.setCourseId(courseId);
        sucaiHelp.setApp_video_box(app_video_box);
        sucaiHelp.setTvCode(tvCode, tvCode1);
        sucaiHelp.setChengGuo(cbChengGuo);
        sucaiHelp.setTvJiepai(cbShifan, cbMidi, cbBanzou, cbJiepai);
        sucaiHelp.setMp3View(findViewById(R.id.rl_play1));
        // graffitiHelp and doodleView are still null at this call; onReady supplies them later.
        sucaiHelp.setGraffitiHelp(graffitiHelp, doodleView, tvPiant);
        // Both MIDI adapters show smartFileList, with different item layouts and the mode values 1
        // and 2.
        midiPlayAdapter2 = new MidiPlayAdapter2(mContext, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler, 1);
        midiPlayAdapter3 = new MidiPlayAdapter3(mContext, smartFileList, R.layout.item_lianqin_data2, sucaiHelp.mHandler, 2);

        mp3PlayAdapter2 = new Mp3PlayAdapter2(mContext, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler, 1);
        videoPlayAdapter2 = new VideoPlayAdapter2(mContext, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler, 1);
        // The adapters report their item taps through sucaiHelp.mHandler, so picking a file is
        // handled inside PlaySucaiHelp rather than here.
        sucaiHelp.setAdapter(midiPlayAdapter2, midiPlayAdapter3, mp3PlayAdapter2, videoPlayAdapter2);

        // Boxes cannot be deleted from this list.
        qupuboxAdapter = new Qupubox2Adapter(mContext, qupuBoxList, R.layout.item_qupubox2);
        qupuboxAdapter.setCoulddel(false);
        qupuboxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                UmengUtils.toClick(mContext, "线下主课上课", "更换曲谱盒子");
                // Switching boxes runs the same load path as startup. getData ends in addqpMore,
                // which stops the progress dialog shown here. Any exception, such as a bad index,
                // is swallowed and the box stays unchanged.
                try {
                    CourseMusicBox courseMusicBox = qupuBoxList.get(i);
                    showProgressDialog(getString(R.string.updata_qupu_ing));
                    toolbarTitle.setText(courseMusicBox.getEduCourseMusicName());
                    sucaiHelp.setMusicName(courseMusicBox.getEduCourseMusicName());
                    // position must change before getData, because getData and lianqin read
                    // qupuBoxList.get(position).
                    position = i;
                    getData(courseMusicBox.getMusicId(), courseMusicBox.getMusicList());
                    if (alertDialog != null)
                        alertDialog.dismiss();

                } catch (Exception e) {
                }
            }
        });

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a one-based counter, for example "2/5" on the second of five pages.
                pageshow.setText((position + 1) + "/" + listpic.size());

                StaffTagPagerAdapter pagerAdapter = (StaffTagPagerAdapter) vpMain.getAdapter();
                // Drawing follows the visible page: the field moves to this page's DoodleView and
                // touch input is rebound to it.
                doodleView = pagerAdapter.getDoodleView(position);
                graffitiHelp.setTouch(doodleView);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The volume control exists only in piano mode, so volumeToolImp stays null otherwise.
        if (isPiano) {
            initVoince();
        }
    }

    private void initVoince() {


        int size24 = (int) getResources().getDimension(R.dimen.size24);
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        ivRight3.setVisibility(View.VISIBLE);
        // The listener below fires for each volume step and for the first setting made by
        // initVolumeSetting.
        volumeToolImp = new MaterialVolumeToolImp(false);

        volumeToolImp.setVolumeChangeListener((key, res, text) -> {
            Drawable volumeIcon = ContextCompat.getDrawable(MainCourseQupuActivity.this, res);
            if (volumeIcon != null) {
                volumeIcon.setBounds(0, 0, size24, size24);
                ivRight3.setCompoundDrawables(null, volumeIcon, null, null);
            }
            ivRight3.setText(text);
            // Re-registers the volume observer for the key reported with the new step.
            VolUtil.initVolObserver(MainCourseQupuActivity.this, key, ivRight3);
        });
        volumeToolImp.initVolumeSetting();

        // After a step the button is disabled for 1.5 s, so taps in that window are ignored. The
        // delayed task then turns MIDI play mode off and clears the service's prepared flag, and
        // re-enables the button unless the activity is finishing.
        ivRight3.setOnClickListener(view -> {
            volumeToolImp.stepSettingVolume();
            ivRight3.setClickable(false);
            new Handler().postDelayed(() -> {
                GmnUtils.getInstance().setMidiPlayMode(false);
                application.getService().setPrepareFinished(false);
                if (!isFinishing())
                    ivRight3.setClickable(true);
            }, 1500);
        });

    }

    private void showConnectDialog() {
        // Wi-Fi wins: the BLE dialog opens whenever Wi-Fi is not connected, whether BLE is
        // connected or not.
        if (GlobalUtils.isConnetWifi)
            startActivity(new Intent(this, WifiConnectDialogActivity.class));
        else
            startActivity(new Intent(this, BleConnectDialogActivity.class));
    }

    @OnClick(R.id.tv_piant)
    public void onTvPiantClicked(View view) {
        UmengUtils.toClick(mContext, "线下主课上课", "点击选择画笔");
        // Opening the colour popup switches to the red pen straight away, which is why the red
        // item below only closes the popup.
        setPiantColor(WhiteHelp.PeColor.Red);

        PopUtils propUtil = new PopUtils(mContext, R.layout.pop_piant);
        // Places the popup above the button: shifted right by half the button width minus size15,
        // and up by size94.
        propUtil.showAsDropDown(view, view.getWidth() / 2 - mContext.getResources().getDimensionPixelOffset(R.dimen.size15), -mContext.getResources().getDimensionPixelOffset(R.dimen.size94));

        View iv_yellow = propUtil.getView(R.id.iv_yellow);
        iv_yellow.setOnClickListener(v -> {
            UmengUtils.toClick(mContext, "线下主课上课", "选择黄色画笔");
            propUtil.dismiss();
            setPiantColor(WhiteHelp.PeColor.Yellow);
        });
        View iv_red = propUtil.getView(R.id.iv_red);
        iv_red.setOnClickListener(v -> {
            UmengUtils.toClick(mContext, "线下主课上课", "选择红色画笔");
            propUtil.dismiss();
        });
        View iv_blue = propUtil.getView(R.id.iv_blue);
        iv_blue.setOnClickListener(v -> {
            UmengUtils.toClick(mContext, "线下主课上课", "选择蓝色画笔");
            propUtil.dismiss();
            setPiantColor(WhiteHelp.PeColor.Blue);
        });
    }


    private void setPiantColor(WhiteHelp.PeColor penColor) {
        // Without a page view nothing changes, including the pen icon.
        if (doodleView == null)
            return;
        tvEraser.setChecked(false);
        tvText.setChecked(false);
        graffitiHelp.setPenColor(doodleView, penColor);
        // Only these three colours change the icon and text colour; any other value keeps the pen
        // applied but leaves the button as it was.
        switch (penColor) {
            case Red:
                tvPiant.setCompoundDrawables(null, penci_click, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.red_ff7));
                break;
            case Blue:
                tvPiant.setCompoundDrawables(null, penci_click_blue, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.blue_69));
                break;
            case Yellow:
                tvPiant.setCompoundDrawables(null, penci_click_yellow, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }

    @OnClick(R.id.tv_text)
    public void onTvTextClicked() {
        UmengUtils.toClick(mContext, "线下主课上课", "选择文字批注");
        // The text tool is set before the dialog opens, and the pen button is greyed to show the
        // pen is no longer active.
        if (doodleView == null)
            return;
        graffitiHelp.setText(doodleView);
        tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
        tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
        tvEraser.setChecked(false);
        // The typed text is placed on the page by this dialog's confirm button.
        showTextSignDialog();
    }

    @OnClick(R.id.tv_eraser)
    public void onTvEraserClicked() {
        UmengUtils.toClick(mContext, "线下主课上课", "选择橡皮");
        // The eraser is chosen on graffitiHelp after the pen and text buttons are reset.
        if (doodleView == null)
            return;
        tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
        tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
        tvText.setChecked(false);
        graffitiHelp.setERASER(doodleView);
    }

    @OnClick(R.id.tv_clean)
    public void onTvCleanClicked() {
        UmengUtils.toClick(mContext, "线下主课上课", "清除标记");
        if (doodleView == null)
            return;
        // Marks are cleared only from the dialog's confirm callback; cancel does nothing.
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.initDialog(getString(R.string.clear_marks));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                graffitiHelp.clean(doodleView);
            }

            @Override
            public void cancle() {

            }
        });
    }

    @OnClick(R.id.close)
    public void onCloseClicked() {
        UmengUtils.toClick(mContext, "线下主课上课", "关闭视频播放");
        // The boolean from onBackPressed is ignored here; cleanPlay(0) then runs in every case.
        sucaiHelp.onBackPressed();
        sucaiHelp.cleanPlay(0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回按钮
                // The gain is reset to "0" when Back is pressed; onBackPressed does the same.
                application.getService().setLiduGain("0");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_jieping)
    public void onTvJiepingClicked() {
        UmengUtils.toClick(mContext, "线下主课上课", "保存截图");
        // Nothing is captured while no page view exists.
        if (doodleView == null)
            return;

        // The upload result reaches the GraffitiHelp callback, whose uploadSuccess and
        // uploadFailed both stop this progress dialog.
        graffitiHelp.getPic(doodleView);
        showProgressDialog(getString(R.string.uploading_pic_wait));
    }


    private void lianqin() {
        UmengUtils.toClick(mContext, "线下主课上课", "选择练琴任务");
        // The three lists are merged only to learn whether any tool files exist; the count sets
        // the hastools value in the URL.
        List<MusicMp3ListBean> toollist = new ArrayList<>();
        if (demonstrationFileList != null)
            toollist.addAll(demonstrationFileList);
        if (smartFileList != null)
            toollist.addAll(smartFileList);
        if (accompanyFileList != null)
            toollist.addAll(accompanyFileList);

        String musicId = "";
        String eduCourseMusicId = "";
        String name = "";
        // The music id and name come from the loaded detail when there is one; otherwise they stay
        // empty.
        if (resultData != null) {
            musicId = resultData.getMusicId();
            name =
                    resultData.getName();
        }
        // An empty or "0" music id falls back to the current box's course-music id and name. Any
        // exception, such as a null box list, leaves them empty.
        try {
            if (TextUtils.isEmpty(musicId) || "0".equals(musicId)) {
                eduCourseMusicId = qupuBoxList.get(position).getEduCourseMusicId();
                name =
                        qupuBoxList.get(position).getEduCourseMusicName();
            }

        } catch (Exception e) {
        }
        Bundle bundle = new Bundle();

        // There are two URL forms. With no tool files and a course-music id, that id is sent.
        // Otherwise "hastools" (0/1) and "hasai" (0/1, from the AI button's visibility) are
        // appended. Only the name is encoded; the other values are concatenated as they are.
        if (toollist.size() <= 0 && !TextUtils.isEmpty(eduCourseMusicId)) {
            bundle.putString("remarks", APIManager.H5_HOST + "classFeedbackAPPv2/pages/piano-task/index?musicId=" + musicId + "&eduCourseMusicId=" + eduCourseMusicId +
                    "&name=" + Uri.encode(name) +
                    "&courseId=" + courseId + "&branchId=" + branchId +

                    "&userId=" + GlobalUtils.uid + "&type=" + type + "&language=" + GlobalUtils.isFantiStr());
        } else {
            bundle.putString("remarks", APIManager.H5_HOST + "classFeedbackAPPv2/pages/" +
                    "piano-task/index?musicId=" + musicId +
                    "&name=" + Uri.encode(name) +
                    "&courseId=" + courseId + "&branchId=" + branchId +
                    "&userId=" + GlobalUtils.uid + "&type=" + type +
                    "&hastools=" + (toollist.size() > 0 ? 1 : 0) + "&language=" + GlobalUtils.isFantiStr()
                    + "&hasai=" + (findViewById(R.id.aijumpto).getVisibility() == View.VISIBLE ? 1 : 0));
        }
        // Extras read by HtmlNoTopActivity, alongside the URL under "remarks".
        bundle.putBoolean("isStatic", true);
        bundle.putBoolean("back", false);
        openActivity(HtmlNoTopActivity.class, bundle
        );
    }

    @OnClick(R.id.tv_dianp)
    public void onDianpClicked() {
        dianping();
    }

    private void dianping() {

        // Without microphone permission an explanation dialog is shown and the request goes out
        // under code 2; the flow continues in onRequestPermissionsResult.
        int permission = PermissionChecker.checkSelfPermission(mContext,
                Manifest.permission.RECORD_AUDIO);
        if (permission != PermissionChecker.PERMISSION_GRANTED) {
            // Kept in a field so onRequestPermissionsResult can dismiss it.
            permissiontip = com.melveren.pianoclass_tearcher.utils.PermissionChecker.showMicPhonePermissionDialog(this);
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            return;
        }

        UmengUtils.toClick(mContext, "线下主课上课", "选择课堂点评");

        Bundle bundle = new Bundle();
        bundle.putString("outfileurl", outfilepath);
        openActivity(DianpingRecordDialogActivity.class, bundle);
    }

    AlertDialog permissiontip;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 belongs to this screen. When the first result is granted, the same
        // recording dialog opens that dianping would have opened.
        if (requestCode == 2) {
            permissiontip.dismiss();
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UmengUtils.toClick(mContext, "线下主课上课", "选择课堂点评");

                Bundle bundle = new Bundle();
                bundle.putString("outfileurl", outfilepath);
                openActivity(DianpingRecordDialogActivity.class, bundle);
            } else
                Toast.makeText(this, R.string.without_auth_cant_record, Toast.LENGTH_SHORT).show();

        }
    }

    private void showTextSignDialog() {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        AlertDialog dialog = dialogUtils.initDialog(R.layout.dialog_white_text_tools);
        // The dialog is not cancelable, so only the confirm and cancel buttons close it.
        dialog.getWindow().setLayout((int) mContext.getResources().getDimension(R.dimen.size350), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.show();
        // Waits 200 ms off the main thread, then focuses and clicks the text field and toggles the
        // keyboard on the UI thread, so this runs after show().
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mContext.runOnUiThread(() -> {
                    dialogUtils.getView(R.id.pizhu).requestFocus();
                    dialogUtils.getView(R.id.pizhu).callOnClick();

                    MainCourseQupuActivity.showSoftInput(mContext);
                });
            }
        }.start();

        dialogUtils.getView(R.id.btn_confirm).setOnClickListener(view -> {

            // Blank or space-only input returns early, so the dialog stays open until real text is
            // entered or cancel is pressed.
            String center_text = "" + ((EditText) dialogUtils.getView(R.id.pizhu)).getText();
            center_text = center_text.trim();
            if (TextUtils.isEmpty(center_text))
                return;
            // The paint uses the doodle's current size, so the measured width matches the drawn
            // text.
            TextPaint tp = new TextPaint();
            tp.setTextSize(doodleView.getSize());
            int w = (int) tp.measureText(center_text);
            int h1 = (int) tp.getFontMetrics().bottom;
            // Centres the text in the page bitmap. For a 1000 x 800 bitmap, text width 200 and
            // font bottom 10, x = (1000 - 200) / 2 = 400 and y = (800 - 10) / 2 = 395.
            int center_x = (doodleView.getDoodleBitmap().getWidth() - w) / 2;
            int center_y = (doodleView.getDoodleBitmap().getHeight() - h1) / 2;
            // Uses a copy of the current colour, so later colour changes do not alter this text.
            DoodleText mainText = new DoodleText(doodleView, center_text, doodleView.getSize(),
                    doodleView.getColor().copy(), center_x, center_y);
            doodleView.addItem(mainText);
            // The new text becomes the selected item, so the teacher can drag it from the centre
            // straight away.
            graffitiHelp.getTouchGestureListener().setSelectedItem(mainText);
            doodleView.refresh();

            dialog.dismiss();
        });
        dialogUtils.getView(R.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * 弹出键盘
     *
     * @param activity
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager ims = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so a call made while it is already showing hides it.
        ims.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick(R.id.tv_up)
    public void onTvUpClicked() {
        UmengUtils.toClick(mContext, "线下主课上课", "选择曲谱");
        showQupuChose();
    }


    /**
     * Reached through mHandler messages 3002 and 3003 with the tapped file's path and name.
     */
    private void showWeb2(String url, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("path", url);
        bundle.putString("name", name);
        openActivity(OfficeShowActivity.class, bundle);
    }

    @OnClick({R.id.rl_banzou, R.id.rl_chengguo, R.id.rl_jiangjie, R.id.rl_kejian, R.id.rl_jiaoan, R.id.rl_zuoye, R.id.rl_midi, R.id.rl_jiepai,
            R.id.rl_shifan, R.id.tv_shiyin, R.id.tv_yinyuexing, R.id.tv_zhifa, R.id.tv_yanzoufa, R.id.tv_qiangruo, R.id.tv_lianguan, R.id.tv_jiezou})
    public void onJiaoanClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chengguo:
                UmengUtils.toClick(mContext, "线下主课上课", "成果录制");
                // Each entry stops playback with its own code before its check: 1 teaching plan, 2
                // course ware, 3 interpretation, 4 job, 5 demonstration, 6 smart, 7 accompany, 8
                // metronome and 9 result.
                sucaiHelp.cleanPlay(9);
                List<MusicMp3ListBean> list01 = new ArrayList<>();
                if (smartFileList != null)
                    list01.addAll(smartFileList);
                if (accompanyFileList != null)
                    list01.addAll(accompanyFileList);
                // On API 24 and up only files with platformType "1" are kept. On older versions
                // the list passes through unfiltered. The More popup's result entry filters on a
                // different field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    list01.removeIf(s -> !"1".equals(s.getPlatformType()));
                }
                sucaiHelp.showPeiYue(list01);
                break;
            // Each quick-note case resets the pen, text and eraser buttons, then stamps a picture
            // from GJHHelper.getLocalDrawableId, which picks a drawable for the given string
            // resource.
            case R.id.tv_shiyin:
                UmengUtils.toClick(mContext, "线下主课上课", "添加快捷批注识音问题");
                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_shiyin)));
                break;
            case R.id.tv_lianguan:
                UmengUtils.toClick(mContext, "线下主课上课", "添加快捷批注连贯性问题");
                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_lianguang)));
                break;
            case R.id.tv_qiangruo:
                UmengUtils.toClick(mContext, "线下主课上课", "添加快捷批注强弱问题");
                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_qiangruo)));
                break;
            case R.id.tv_yanzoufa:
                UmengUtils.toClick(mContext, "线下主课上课", "添加快捷批注演奏法问题");
                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_yanzoufa)));
                break;
            case R.id.tv_zhifa:
                UmengUtils.toClick(mContext, "线下主课上课", "添加快捷批注指法问题");
                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_zhifa)));
                break;
            case R.id.tv_yinyuexing:
                UmengUtils.toClick(mContext, "线下主课上课", "添加快捷批注音乐性问题");
                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_yinyuexing)));
                break;
            case R.id.tv_jiezou:
                UmengUtils.toClick(mContext, "线下主课上课", "添加快捷批注节奏问题");
                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_jiezou)));

                break;
            // Same toggle as the bottom metronome button.
            case R.id.rl_jiepai:
                goJiepai();

                break;
            case R.id.rl_jiangjie:
                UmengUtils.toClick(mContext, "线下主课上课", "查看视频讲解");
                // A toast answers a missing detail or an empty interpretation list. The return
                // leaves the whole method.
                sucaiHelp.cleanPlay(3);
                if (resultData == null || resultData.getInterpretationFileList() == null || resultData.getInterpretationFileList().size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_video_explain));
                    return;
                }
                showJiangjie();
                break;
            case R.id.rl_jiaoan:
                UmengUtils.toClick(mContext, "线下主课上课", "查看教案");
                sucaiHelp.cleanPlay(1);
                if (resultData == null || resultData.getTeachingPlanFileList() == null || resultData.getTeachingPlanFileList().size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_jiaoan));
                    return;
                }
                showpupOffice(1);
                break;
            case R.id.rl_kejian:
                UmengUtils.toClick(mContext, "线下主课上课", "查看课件");
                sucaiHelp.cleanPlay(2);
                if (resultData == null || resultData.getCourseWareFileList() == null || resultData.getCourseWareFileList().size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_kejian));
                    return;
                }
                showpupOffice(2);
                break;
            case R.id.rl_zuoye:
                UmengUtils.toClick(mContext, "线下主课上课", "查看作业");
                sucaiHelp.cleanPlay(4);
                // The job text is shown in a no-button dialog titled with the score name; its
                // close icon dismisses it.
                if (resultData == null || TextUtils.isEmpty(resultData.getJob())) {
                    ToastUtils.showToast(mContext, getString(R.string.no_zuoye));
                    return;
                }
                DialogUtils dialogUtils21 = new DialogUtils(mContext);
                AlertDialog alertDialog21 = dialogUtils21.initDialog(R.layout.dialog_no_button);
                dialogUtils21.setText(R.id.tv_title, toolbarTitle.getText() + "作业");
                dialogUtils21.setText(com.melveren.feature_course.R.id.tv_code, resultData.getJob());
                dialogUtils21.getView(R.id.iv_close).setOnClickListener(v -> alertDialog21.dismiss());

                break;
            case R.id.rl_banzou:
                UmengUtils.toClick(mContext, "线下主课上课", "查看智能伴奏");
                sucaiHelp.cleanPlay(7);
                // Emptiness is checked on the shared lists, which OnSuccess refills for the
                // current box.
                if (accompanyFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_banzou1));
                    return;
                }
                // Accompany files open with mode 2 and smart files with mode 0 below; these are
                // the values showpupMidi receives.
                sucaiHelp.showpupMidi(2);
                break;
            case R.id.rl_midi:
                UmengUtils.toClick(mContext, "线下主课上课", "查看分手助弹");
                sucaiHelp.cleanPlay(6);
                if (smartFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_zhutan1));
                    return;
                }
                sucaiHelp.showpupMidi(0);
                break;
            case R.id.rl_shifan:
                UmengUtils.toClick(mContext, "线下主课上课", "查看演奏示范");
                sucaiHelp.cleanPlay(5);
                if (demonstrationFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_shifan));
                    return;
                }
                sucaiHelp.showpupVideo();
                break;
        }
    }

    private void goJiepai() {
        UmengUtils.toClick(mContext, "线下主课上课", "选择节拍器");
        sucaiHelp.cleanPlay(8);
        // A checked box means the metronome is running, so a tap stops it and hides the code
        // labels. Otherwise JiepaiSetActivity opens, and the start arrives later as a
        // QiniuJiepaiEvent string.
        if (cbJiepai.isChecked()) {
            cbJiepai.setChecked(false);
            sucaiHelp.stopJiepai();
            tvCode.setVisibility(View.GONE);
            tvCode1.setVisibility(View.GONE);
        } else {
            openActivity(JiepaiSetActivity.JiepaiSetActivityPortrait.class);

        }
    }

    private void addkuaijiebiaoqian(Bitmap bitmap) {
        if (doodleView == null)
            return;
        Rect rect = new Rect();
        doodleView.getLocalVisibleRect(rect);
        // Centres the stamp on the page bitmap. For a 1000 x 800 page and a 120 x 60 stamp, the
        // top-left is (500 - 60, 400 - 30) = (440, 370). It is passed with size 220.
        int centerX = doodleView.getBitmap().getWidth() / 2;
        int centerY = doodleView.getBitmap().getHeight() / 2;
        DoodleBitmap mainBitmap = new DoodleBitmap(doodleView, bitmap, 220, centerX - (bitmap.getWidth() / 2), centerY - (bitmap.getHeight() / 2));
        graffitiHelp.setBitmap(doodleView, mainBitmap);
    }

    private void showJiangjie() {
        // The adapter exists only if a detail with interpretation files has been loaded.
        if (shipinAdapter == null) {
            ToastUtils.showToast(mContext, getString(R.string.no_video_explain));
            return;
        }

        DialogUtils dialogUtils = new DialogUtils(mContext);
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialogUtils.getView(R.id.tv_title)).setText(R.string.video_explain);
        RecyclerView playlist = dialogUtils.getView(R.id.playlist);
        playlist.setLayoutManager(new LinearLayoutManager(mContext));
        playlist.setAdapter(shipinAdapter);
        View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_chose:
                    alertDialog.dismiss();
                    break;
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(clickListener);
        // The tapped index is looked up in resultData's list, the same list the adapter was built
        // from.
        shipinAdapter.setOnItemClickListener(position -> {
            UmengUtils.toClick(mContext, "线下主课上课", "视频讲解");
            // Video in sucaiHelp is torn down before the player activity starts, so two videos do
            // not play at once.
            sucaiHelp.videoDestory();
            MusicMp3ListBean mp3ListBean = resultData.getInterpretationFileList().get(position);
            shipinAdapter.setChosePosition(mp3ListBean);
            shipinAdapter.notifyDataSetChanged();
            Intent intent = new Intent(mContext, DialogPlayVideoActivity.class);
            intent.putExtra("videopath", mp3ListBean.getFilePath());
            intent.putExtra("midipath", mp3ListBean.getRelevanceMidPath());
            intent.putExtra("pianoType", mp3ListBean.getRecordPianoType());
            mContext.startActivity(intent);
            alertDialog.dismiss();
        });
    }


    /**
     * officeType 1 shows the teaching plan adapter and 2 the course ware adapter; taps come back
     * through mHandler.
     */
    private void showpupOffice(int officeType) {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_title = dialogUtils.getView(R.id.tv_title);
        if (officeType == 1)
            tv_title.setText(R.string.jiaoan);
        else if (officeType == 2)
            tv_title.setText(R.string.kejian);
        RecyclerView playlist = dialogUtils.getView(R.id.playlist);
        playlist.setLayoutManager(new LinearLayoutManager(mContext));
        if (officeType == 1)
            playlist.setAdapter(jiaoanadapter);
        else if (officeType == 2)
            playlist.setAdapter(kejianadapter);

        View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_chose:
                    alertDialog.dismiss();
                    break;
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(clickListener);
    }

    @OnClick({R.id.iv_left, R.id.iv_right2})
    public void onViewClicked(View view) {
        UmengUtils.toClick(mContext, "线下主课上课", "曲谱翻页");
        // Local copy of the pager index; it shadows the position field, which here keeps the box
        // index.
        int position = vpMain.getCurrentItem();
        switch (view.getId()) {
            case R.id.iv_left:
                // At the first page the left tap does nothing. After moving, the arrow hides on
                // reaching page 0 and the right arrow comes back.
                if (position <= 0) {
                    return;
                }
                vpMain.setCurrentItem(--position);
                if (position <= 0) {
                    ivLeft.setVisibility(View.INVISIBLE);
                }
                if (ivRight2.getVisibility() != View.VISIBLE)
                    ivRight2.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_right2:
                // With three pages, a right tap on page 1 moves to page 2, the last index, and
                // hides the right arrow. On page 2 the tap returns at once.
                if (position == listpic.size() - 1) {
                    return;

                }

                vpMain.setCurrentItem(++position);
                if (position == listpic.size() - 1) {
                    ivRight2.setVisibility(View.INVISIBLE);
                }
                if (ivLeft.getVisibility() != View.VISIBLE)
                    ivLeft.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Starts the metronome with sucaiHelp's own settings, but only while this screen is in
        // front.
        if ("jiepai".equals(event.msg)) {
            Log.e("LTZ333", "jiepai from MainCourseQupuActivity playsucaihelper:" + sucaiHelp);
            // isForeground keeps a background instance of this screen from starting a second
            // metronome.
            if (isForeground())
                sucaiHelp.startJiepai();

        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String event) {

        // Mirrors the connection display of onResume for changes that happen while the screen is
        // open.
        if ("CONNECTED_CHANGE".equals(event)) {

            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {

                if (!GlobalUtils.isDengTiao && !GlobalUtils.isA1DengTiao) {
                    if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle)
                        ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
                    else
                        ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
                } else {
                    ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
                }
                ivPianoConnection.setText(R.string.connect);
                ivPianoConnection.setAlpha(1f);
                ivRight3.setAlpha(1f);
                // sucaiHelp hears of the change only while the accompany or MIDI checkbox is
                // ticked.
                if (cbBanzou.isChecked() || cbMidi.isChecked())
                    sucaiHelp.connectionChange(true);


            } else {

                ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
                ivPianoConnection.setText(R.string.not_connected);
                ivPianoConnection.setAlpha(.6f);
                ivRight3.setAlpha(.6f);
                // Playback is paused before the connection loss is reported.
                if (sucaiHelp != null)
                    sucaiHelp.pause();
                if (cbBanzou.isChecked() || cbMidi.isChecked())
                    sucaiHelp.connectionChange(false);
            }

        } else if (event.startsWith("QiniuJiepaiEvent")) {
            // The event string must look like "QiniuJiepaiEvent/<beats>/<bpm>/<note value>", as
            // JiepaiSetActivity posts it, with the three fields numeric. It is handled 500 ms later
            // on the main thread through mHandler rather than at once. For example,
            // "QiniuJiepaiEvent/1/240/4" starts the metronome at bpm 220 (clamped), 1 beat and
            // note value 4.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On a non-piano pad the field is replaced for good by the bottom metronome
                    // view, and later toggles read that view.
                    if (!isPiano && PkgUtil.isPad(MainCourseQupuActivity.this))
                        cbJiepai = findViewById(R.id.tv_jiepai_bottom);
                    cbJiepai.setChecked(true);
                    String[] split = event.split("/");
                    String beatsText = split[1];
                    String bpmText = split[2];
                    String noteValueText = split[3];
                    int bpm = Integer.parseInt(bpmText);
                    if (bpm > 220) {
                        bpm = 220;
                    } else if (bpm < 20) {
                        bpm = 20;
                    }
                    int beats = Integer.parseInt(beatsText);
                    Log.e("aaa", "" + bpm + "/" + beats);
                    sucaiHelp.startJiepai(bpm, beats, Integer.parseInt(noteValueText));
                }
            }, 500);

        }
    }

    private void vpAdapter() {
        // Resets the arrows for page 0. An empty list hides both and keeps the old pager adapter.
        ivLeft.setVisibility(View.INVISIBLE);
        if (listpic == null || listpic.size() == 0) {
            ivRight2.setVisibility(View.INVISIBLE);
            return;
        }
        // One page hides the right arrow too, so a single page shows "1/1" and no arrows.
        if (listpic.size() == 1)
            ivRight2.setVisibility(View.INVISIBLE);
        else
            ivRight2.setVisibility(View.VISIBLE);

        pageshow.setText("1/" + listpic.size());
        // A new adapter on every call, so annotation views from the previous box are dropped.
        vpMain.setAdapter(new StaffTagPagerAdapter(this, listpic, graffitiHelp));
        StaffTagPagerAdapter pagerAdapter = (StaffTagPagerAdapter) vpMain.getAdapter();
        // Page 0's view may not exist yet. It is then null here, and onReady or the page listener
        // sets it later.
        doodleView = pagerAdapter.getDoodleView(0);
        if (doodleView != null)
            graffitiHelp.setTouch(doodleView);


    }

    public void addqpMore(List<MusicListBean> data) {
        // A null list keeps the previous pages in listpic; the pager is still rebuilt around them.
        if (data != null) {
            this.listpic.clear();
            this.listpic.addAll(data);
        }
        // Also stops any progress dialog, whether this call came from a box switch or a response.
        vpAdapter();
        stopProgressDialog();

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void getData(String musicId, List<MusicListBean> musicItemList) {
        // The AI button stays hidden until a detail with isAssistant 1 arrives.
        findViewById(R.id.aijumpto).setVisibility(View.GONE);
        // With no network the current pages and files stay as they are.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            return;
        }
        // Old files and detail are cleared before loading, so lookups from the previous box find
        // nothing while the new one loads.
        cleanData();
        // With no music id and no local pages, the pages are fetched by course-music id: type "12"
        // uses the observable run on the IO scheduler and delivered on the main thread, and other
        // types use the callback that reaches OnSuccess.
        if (TextUtils.isEmpty(musicId) || "0".equals(musicId)) {
            if (musicItemList == null || musicItemList.isEmpty()) {
                CourseMusicBox courseMusicBox = qupuBoxList.get(position);
                if ("12".equals(getIntent().getStringExtra("type")))
                    RetrofitUtils.getInstance().getCourseMusicAfterByCourseMusicIdList(courseMusicBox.getEduCourseMusicId()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bean -> {
                                try {

                                    List<MusicListBean> data = new ArrayList<>();
                                    for (String picPath : bean.getResultData()) {
                                        data.add(new MusicListBean(picPath));
                                    }
                                    addqpMore(data);
                                } catch (Exception e) {
                                }

                            }, throwable -> {
                                Log.d("jumper", "获取曲谱盒子失败");
                            });
                else
                    RetrofitUtils.getInstance().getCourseMusicBeforeByCourseMusicIdList(courseMusicBox.getEduCourseMusicId()).enqueue(mcallpolicy.getCallbackInstance(this));
            }


        } else {
            // With a course id the detail request includes it; both forms are answered in
            // OnSuccess.
            if (TextUtils.isEmpty(courseId))
                RetrofitUtils.getInstance().getMusicDetail(musicId).enqueue(mcallpolicy.getCallbackInstance(this));
            else
                RetrofitUtils.getInstance().getMusicDetailForAi(musicId, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
        }
        // Local pages, when the box has them, are shown at once and do not wait for the network
        // reply.
        addqpMore(musicItemList);

    }

    private void cleanData() {
        // Code 0 stops all playback before the lists are emptied.
        sucaiHelp.cleanPlay(0);
        resultData = null;
        smartFileList.clear();
        accompanyFileList.clear();
        demonstrationFileList.clear();
    }

    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        super.OnSuccess(url, object);
        if (object instanceof GsonGetMusicFileListBean) {

            // A detail response also gives sucaiHelp the book and music ids, used for its own
            // playback.
            resultData = ((GsonGetMusicFileListBean) object).getResultData();
            sucaiHelp.setBookId(resultData.getMusiclibraryId(), resultData.getMusicId());
            List<MusicMp3ListBean> interpretationFileList = resultData.getInterpretationFileList();
            List<MusicMp3ListBean> teachingPlanFileList = resultData.getTeachingPlanFileList();
            List<MusicMp3ListBean> courseWareFileList = resultData.getCourseWareFileList();

            // Pages from the detail replace those shown by getData.
            addqpMore(resultData.getMusicItemList());

            // Cleared again so a reply replaces the lists instead of adding to them. An adapter is
            // notified only when its source list is present.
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


            // Built only for non-empty lists, which the click handlers check through resultData
            // before opening them.
            if (interpretationFileList != null && interpretationFileList.size() > 0) {
                shipinAdapter = new ShipinJiangjieAdapter(mContext, interpretationFileList, R.layout.item_qupubox);
            }
            if (teachingPlanFileList != null && teachingPlanFileList.size() > 0) {
                jiaoanadapter = new ClassOfficeViewAdapter(mContext, teachingPlanFileList, R.layout.item_midiplaylist3, mHandler);
            }
            if (courseWareFileList != null && courseWareFileList.size() > 0) {
                kejianadapter = new ClassOfficeViewAdapter(mContext, courseWareFileList, R.layout.item_midiplaylist3, mHandler);
            }
            // A value of 1 shows the AI button. It starts PracticePianoActivity for this music,
            // passing aiType 3 and isAssistant true.
            if (resultData.getIsAssistant() == 1) {
                findViewById(R.id.aijumpto).setVisibility(View.VISIBLE);
                findViewById(R.id.aijumpto).
                        setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, PracticePianoActivity.class);
                            intent.putExtra("id", resultData.getMusicId());
                            intent.putExtra("musiclibraryId", resultData.getMusiclibraryId());
                            intent.putExtra("name", resultData.getName());
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("aiType", 3);
                            intent.putExtra("qupufromtype", type);
                            intent.putExtra("isAssistant", true);
                            mContext.startActivity(intent);

                        });
            } else
                findViewById(R.id.aijumpto).setVisibility(View.GONE);
        } else if (object instanceof GsonStringsBean) {
            try {

                // A string-list reply holds only page paths; each becomes a MusicListBean, and
                // there is no detail, so the AI button stays hidden.
                List<MusicListBean> data = new ArrayList<>();
                for (String picPath : ((GsonStringsBean) object).getResultData()) {
                    data.add(new MusicListBean(picPath));
                }
                addqpMore(data);
                findViewById(R.id.aijumpto).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void OnFailed(int statusCode, String info) {
        super.OnFailed(statusCode, info);
    }

    private void showQupuChose() {

        DialogUtils dialogUtils = new DialogUtils(mContext);
        // Same bottom dialog as the office and video lists. Picking a box runs the listener from
        // initView, which also closes this dialog.
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialogUtils.getView(R.id.tv_title)).setText(R.string.class_qupu);
        RecyclerView playlist = dialogUtils.getView(R.id.playlist);
        playlist.setLayoutManager(new LinearLayoutManager(mContext));
        playlist.setAdapter(qupuboxAdapter);
        View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_chose:
                    alertDialog.dismiss();
                    break;
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(clickListener);
    }

    @OnClick(R.id.tv_more)
    public void onMoreClicked(View v) {
        UmengUtils.toClick(mContext, "线下主课上课", "添加快捷批注识音问题");

        morePopUtils = new PopUtils(mContext, R.layout.pop_xianxia);
        // A tap outside the entries closes the popup.
        morePopUtils.rootView.setOnClickListener(view -> {
            morePopUtils.dismiss();
        });
        CheckBox cb_jiepai = morePopUtils.getView(R.id.cb_jiepai1);
        CheckBox cb_banzou = morePopUtils.getView(R.id.cb_banzou);
        CheckBox cb_zhutan = morePopUtils.getView(R.id.cb_zhutan);
        CheckBox cb_shifan = morePopUtils.getView(R.id.cb_shifan);
        CheckBox cb_chengguo = morePopUtils.getView(R.id.cb_chengguo);
        CheckBox cb_dianp = morePopUtils.getView(R.id.cb_dianp);
        // The popup checkboxes copy the screen's ones when it opens and do not write back.
        cb_jiepai.setChecked(cbJiepai.isChecked());
        cb_zhutan.setChecked(cbMidi.isChecked());
        cb_banzou.setChecked(cbBanzou.isChecked());
        cb_shifan.setChecked(cbShifan.isChecked());
        cb_chengguo.setChecked(cbChengGuo.isChecked());
        cb_dianp.setChecked(cbDianp.isChecked());

        // On API 23 and up an unchecked comment box gets a white tint; a checked one keeps its own
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cb_dianp.isChecked()) {
                cb_dianp.setCompoundDrawableTintList(null);
            } else {
                cb_dianp.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            }
        }

        // The popup closes after a case that breaks. Cases that return early leave it open.
        View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                case R.id.ll_jiaoan:
                    UmengUtils.toClick(mContext, "线下主课上课", "选择教案");
                    sucaiHelp.cleanPlay(1);
                    if (resultData == null || resultData.getTeachingPlanFileList() == null || resultData.getTeachingPlanFileList().size() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.no_jiaoan));
                        return;
                    }
                    showpupOffice(1);
                    break;
                case R.id.ll_kejian:
                    UmengUtils.toClick(mContext, "线下主课上课", "选择课件");
                    sucaiHelp.cleanPlay(2);
                    if (resultData == null || resultData.getCourseWareFileList() == null || resultData.getCourseWareFileList().size() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.no_kejian));
                        return;
                    }
                    showpupOffice(2);
                    break;
                case R.id.ll_jiangjie:
                    UmengUtils.toClick(mContext, "线下主课上课", "选择视频讲解");
                    sucaiHelp.cleanPlay(3);
                    if (resultData == null || resultData.getInterpretationFileList() == null || resultData.getInterpretationFileList().size() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.no_video_explain));
                        return;
                    }
                    // Unlike the screen button, this entry needs a Wi-Fi or BLE connection and
                    // opens BleConnectActivity without one.
                    if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                        openActivity(BleConnectActivity.class);
                        return;
                    }
                    showJiangjie();
                    break;
                case R.id.ll_lianqin:
                    UmengUtils.toClick(mContext, "线下主课上课", "练琴任务");
                    lianqin();

                    break;

                case R.id.ll_dianp:
                    UmengUtils.toClick(mContext, "线下主课上课", "课堂点评");
                    Bundle bundle = new Bundle();
                    bundle.putString("outfileurl", outfilepath);
                    openActivity(DianpingRecordDialogActivity.class, bundle);

                    break;
                case R.id.ll_jiepai:
                    UmengUtils.toClick(mContext, "线下主课上课", "选择节拍器");
                    sucaiHelp.cleanPlay(8);
                    if (cbJiepai.isChecked()) {
                        cbJiepai.setChecked(false);
                        sucaiHelp.stopJiepai();
                        tvCode.setVisibility(View.GONE);
                        tvCode1.setVisibility(View.GONE);
                    } else {
                        openActivity(JiepaiSetActivity.JiepaiSetActivityPortrait.class);

                    }
                    break;
                case R.id.ll_shifan:
                    UmengUtils.toClick(mContext, "线下主课上课", "选择演奏示范");
                    sucaiHelp.cleanPlay(5);
                    if (demonstrationFileList.size() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.no_shifan));
                        return;
                    }
                    sucaiHelp.showpupVideo();
                    break;
                case R.id.ll_zhutan:
                    UmengUtils.toClick(mContext, "线下主课上课", "选择分手助弹");
                    sucaiHelp.cleanPlay(6);
                    if (smartFileList.size() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.no_zhutan1));
                        return;
                    }
                    // Needs a Wi-Fi or BLE connection; without one the BLE dialog opens in place
                    // of the list.
                    if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                        mContext.openActivity(BleConnectDialogActivity.class);
                        return;
                    }
                    sucaiHelp.showpupMidi(0);
                    break;
                case R.id.ll_banzou:
                    UmengUtils.toClick(mContext, "线下主课上课", "选择智能伴奏");
                    sucaiHelp.cleanPlay(7);
                    if (accompanyFileList.size() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.no_banzou1));
                        return;
                    }
                    sucaiHelp.showpupMidi(2);
                    break;
                case R.id.ll_chengguo:
                    // Set before recording so onResume re-applies the language on return.
                    GlobalUtils.goLandscape = true;
                    UmengUtils.toClick(mContext, "线下主课上课", "成果录制");
                    sucaiHelp.cleanPlay(9);
                    List<MusicMp3ListBean> list = new ArrayList<>();
                    if (demonstrationFileList != null)
                        list.addAll(demonstrationFileList);
                    if (smartFileList != null)
                        list.addAll(smartFileList);
                    if (accompanyFileList != null)
                        list.addAll(accompanyFileList);
                    // This list also takes the demonstration files and drops those with fileType
                    // "3". A null fileType here throws.
                    if (list.size() > 0) {
                        Iterator<MusicMp3ListBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            MusicMp3ListBean mp3ListBean = iterator.next();
                            if (mp3ListBean.getFileType().equals("3")) {
                                iterator.remove();
                            }
                        }
                    }
                    sucaiHelp.showPeiYue(list);
                    break;
            }
            morePopUtils.dismiss();
        };

        morePopUtils.getView(R.id.ll_jiaoan).setOnClickListener(clickListener);
        morePopUtils.getView(R.id.ll_kejian).setOnClickListener(clickListener);
        morePopUtils.getView(R.id.ll_jiangjie).setOnClickListener(clickListener);
        morePopUtils.getView(R.id.ll_lianqin).setOnClickListener(clickListener);
        morePopUtils.getView(R.id.ll_dianp).setOnClickListener(clickListener);
        morePopUtils.getView(R.id.ll_jiepai).setOnClickListener(clickListener);

        LinearLayout ll_shifan = morePopUtils.getView(R.id.ll_shifan);
        ll_shifan.setOnClickListener(clickListener);
        LinearLayout ll_zhutan = morePopUtils.getView(R.id.ll_zhutan);
        ll_zhutan.setOnClickListener(clickListener);
        LinearLayout ll_banzou = morePopUtils.getView(R.id.ll_banzou);
        ll_banzou.setOnClickListener(clickListener);
        LinearLayout ll_chengguo = morePopUtils.getView(R.id.ll_chengguo);
        ll_chengguo.setOnClickListener(clickListener);

        // Shown before the visibility changes below, which still take effect on the open popup.
        morePopUtils.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

        // Applies the same mode rules as onCreate$original, using the popup's own entries.
        if (!isPiano) {
            ll_shifan.setVisibility(View.GONE);
            ll_zhutan.setVisibility(View.GONE);
            ll_banzou.setVisibility(View.GONE);
            ll_chengguo.setVisibility(View.GONE);
            morePopUtils.getView(R.id.ll_lianqin).setVisibility(View.GONE);
        }
        if (toolTag == 3 || isTiyan) {
            morePopUtils.getView(R.id.ll_lianqin).setVisibility(View.GONE);
            if (!isTiyan)
                ll_chengguo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // sucaiHelp already exists here because onCreate$original builds it in initView.
        sucaiHelp.onStart();
    }

    @Override
    public void onBackPressed() {
        // The gain is reset before sucaiHelp gets the chance to handle Back.
        application.getService().setLiduGain("0");
        // When sucaiHelp handles Back, for example by closing its own player, the activity stays
        // open.
        if (sucaiHelp.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
