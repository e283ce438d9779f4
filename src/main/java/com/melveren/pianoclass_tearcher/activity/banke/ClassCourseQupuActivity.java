/*
 * Runs a classroom screen for one selected CourseMusicBox. Its score pages sit in a ViewPager, and
 * GraffitiHelp lets the teacher draw, erase, type or stamp images on each page's DoodleView.
 * PlaySucaiHelp plays the related MIDI, MP3 and video files. Creation goes from the intent extras
 * to initView, which builds the pager, the helper and the list adapters, and then to initData,
 * which creates GraffitiHelp and calls getData. getData clears the shared media lists and requests
 * music details; OnSuccess refills those lists, while addqpMore loads the pages. A configuration
 * change while no video is open repeats this sequence on a fresh layout.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.JiepaiSetActivity;
import com.melveren.pianoclass_tearcher.activity.OfficeShowActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.DialogPlayVideoActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.mine.BleConnectActivity;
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
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.PlaySucaiHelp;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.utils.WhiteHelp;
import com.melveren.pianoclass_tearcher.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 班课上课，课上曲谱盒子
 */

public class ClassCourseQupuActivity extends BaseActivity {


    /**
     * Both code text views go to PlaySucaiHelp through setTvCode, and startJiepai hides both of
     * them when it stops the beat.
     */
    @BindView(com.melveren.feature_course.R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.pageshow)
    TextView pageshow;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_eraser)
    RadioButton tvEraser;
    @BindView(R.id.tv_text)
    RadioButton tvText;
    @BindView(R.id.tv_piant)
    TextView tvPiant;
    @BindView(com.melveren.feature_course.R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.whitecontrl)
    LinearLayout whitecontrl;
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;

    /**
     * Playback container passed to the PlaySucaiHelp constructor in initView.
     */
    @BindView(R.id.rl_play)
    View rlPlay;
    /**
     * Video frame that initView and onConfigurationChanged size to the screen width at 16:9.
     * onVideoOpen shows it and onVideoClose hides it. A landscape change with a video open looks
     * it up again from the current layout.
     */
    @BindView(R.id.fl_full)
    FrameLayout fl_full;
    /**
     * Not bound by ButterKnife; initView looks it up, and onConfigurationChanged may move it into
     * fl_full.
     */
    View app_video_box;
    @BindView(R.id.app_video_finish)
    View app_video_finish;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(com.example.commonlib.R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Ticked when a QiniuJiepaiEvent starts the beat, cleared by startJiepai, and copied into the
     * more popup's beat checkbox each time that popup opens.
     */
    @BindView(R.id.cb_jiepai1)
    CheckBox cbJiepai1;
    /**
     * Assigned only on phones whose layout has fl_jiepai, so it can stay null; the event handler
     * checks it before ticking it.
     */
    CheckBox tvJiepai;


    /**
     * These four checkboxes go to sucaiHelp.setTvJiepai. cbMidi and cbBanzou also decide whether
     * connection changes are forwarded to the helper.
     */
    @BindView(R.id.cb_shifan)
    CheckBox cbShifan;
    @BindView(R.id.cb_midi)
    CheckBox cbMidi;
    @BindView(R.id.cb_banzou)
    CheckBox cbBanzou;
    @BindView(R.id.cb_jiepai)
    CheckBox cbJiepai;

    /**
     * initView creates sucaiHelp during onCreate, so by the time onStart runs the helper normally
     * exists and gets the start call.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(sucaiHelp!=null){
            sucaiHelp.onStart();
        }
    }

    /**
     * The playback helper gets the back key first. When it returns true it has handled the key,
     * and the activity is not finished.
     */
    @Override
    public void onBackPressed() {
        if(sucaiHelp.onBackPressed()){
            return;
        }
        super.onBackPressed();
    }

    /**
     * Toolbar pen icons. initView loads them and gives each one bounds, because
     * setCompoundDrawables draws only drawables that already have bounds.
     */
    private Drawable penci_unclickedl;
    private Drawable penci_click;
    private Drawable penci_click_yellow;
    private Drawable penci_click_blue;


    /**
     * Created once with an offscreen limit of 20, so up to 20 pages on each side of the current
     * one keep their views and drawings. Later initView calls move this same pager into the new
     * layout instead of creating another.
     */
    private MyViewPager cahceViewPager;
    /**
     * A new one is created in vpAdapter whenever the pages are built. getDoodleView(index) on it
     * supplies each page's drawing surface.
     */
    private StaffTagPagerAdapter mStaffTagPagerAdapter;
    PopUtils morePopUtils;
    /**
     * Read from the intent and true when the extra is missing. It decides whether the connect
     * icon, the more button and the media rows are shown.
     */
    private boolean isPiano;


    /**
     * Created anew in every initView call. Lifecycle, back-key, connection and beat events are
     * forwarded to it, and the service uses it as the MIDI send callback.
     */
    private PlaySucaiHelp sucaiHelp;

    /**
     * Created only once in initData and reused after configuration changes, because initData skips
     * creation when it is already set.
     */
    private GraffitiHelp graffitiHelp;
    /**
     * Drawing surface of the page now shown. It is null until the pager adapter yields a view for
     * page 0, and every drawing action returns early while it is null.
     */
    private DoodleView doodleView;
    private ClassOfficeViewAdapter kejianadapter;
    private ClassOfficeViewAdapter jiaoanadapter;
    private ShipinJiangjieAdapter shipinAdapter;


    /**
     * Passed to both PlaySucaiHelp and GraffitiHelp; onConfigurationChanged re-reads it from the
     * intent along with type.
     */
    private String courseId;

    private String type;
    private Qupubox2Adapter qupuboxAdapter;
    AlertDialog alertDialog;
    /**
     * Replaced by the intent's data extra in onCreate, which can be null; initData checks for null
     * before using it.
     */
    private List<CourseMusicBox> qupuBoxList = new ArrayList<>();
    /*
     * 选中显示的是第几个推荐曲谱盒子
     */
    private int position;

    /**
     * Message codes handled by mHandler, which is given to both ClassOfficeViewAdapter instances.
     * Each code dismisses the open list dialog and opens the matching adapter's playBean in
     * OfficeShowActivity.
     */
    private static final int GET_JIAOAN_OPEN = 3002;
    private static final int GET_KEJIAN_OPEN = 3003;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private MidiPlayAdapter3 midiPlayAdapter3;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;


    /**
     * Built without an explicit Looper, so it binds to the thread that creates the activity and
     * handles messages there.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_JIAOAN_OPEN:
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    // jiaoanadapter exists only after OnSuccess received a non-empty teaching-plan
                    // list. Its playBean must be set before this message arrives.
                    showWeb2(jiaoanadapter.playBean.getFilePath(),jiaoanadapter.playBean.getName());
                    break;
                case GET_KEJIAN_OPEN:
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    showWeb2(kejianadapter.playBean.getFilePath(),kejianadapter.playBean.getName());
                    break;
            }
        }
    };

    /**
     * Real creation body, reached only through the timing proxy from onCreate. The intent extras
     * must be read before initView, which hands courseId to the new PlaySucaiHelp. initView must
     * run before initData, which relies on sucaiHelp and the pager.
     */
    final void onCreate$original(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;

        setContentView(R.layout.activity_qupu_class_course);

        // Binding comes after setContentView so that every @BindView field finds its view in the
        // inflated layout.
        ButterKnife.bind(this);

        // Unchecked cast of the serialized extra; a missing extra leaves the list null, and
        // initData then loads nothing.
        qupuBoxList = (List<CourseMusicBox>) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", 0);
        courseId = getIntent().getStringExtra("courseId");
        type = getIntent().getStringExtra("type");
        isPiano = getIntent().getBooleanExtra("isPiano", true);

        initView();

        initData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the weave proxy, which runs onCreate$original and logs how long it took.
        ClassCourseQupuActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }





    /**
     * GraffitiHelp is built on the first call only. Its onReady callback fills doodleView from
     * page 0 when none is set yet, enables touch on it and hands it to the playback helper. The
     * two upload callbacks close the progress dialog that onTvJiepingClicked opens.
     */
    private void initData() {
        if (graffitiHelp == null) {
            graffitiHelp = new GraffitiHelp(mContext, courseId,type, new GraffitiHelp.CallBack() {
                @Override
                public void onReady() {
                    if(doodleView==null) {
                        // The cast requires the pager's adapter to be the StaffTagPagerAdapter
                        // installed by vpAdapter.
                        doodleView = ((StaffTagPagerAdapter) cahceViewPager.getAdapter()).getDoodleView(0);
                        if (doodleView != null) {
                            // Touch setup is posted to the UI thread, so it takes effect on that
                            // thread whichever thread onReady is called on.
                            runOnUiThread(() -> graffitiHelp.setTouch(doodleView));
                        }
                        sucaiHelp.setGraffitiHelp(graffitiHelp,doodleView,tvPiant);
                    }
                }

                @Override
                public void uploadSuccess() {
                    stopProgressDialog();

                }

                @Override
                public void uploadFailed() {
                    stopProgressDialog();
                }
            });

        }

        // Nothing loads when the list is missing or position is past its end (for example position
        // 3 with three boxes), so the title and the pages stay empty.
        if (qupuBoxList != null && qupuBoxList.size() > position) {
            CourseMusicBox courseMusicBox = qupuBoxList.get(position);
            getData(courseMusicBox.getMusicId(), courseMusicBox.getMusicList());
            toolbarTitle.setText(courseMusicBox.getEduCourseMusicName());
            sucaiHelp.setMusicName(courseMusicBox.getEduCourseMusicName());
        }

        initToolVisable();
    }

    /**
     * Phones and pads use different controls. On phones the more button shows only for piano and
     * fl_jiepai only when isPiano is false, and tapping fl_jiepai toggles the beat through
     * tvJiepai. On pads the demonstration, MIDI and accompaniment rows show only for piano.
     */
    private void initToolVisable() {
        findViewById(R.id.iv_right).setVisibility(isPiano?View.VISIBLE:View.GONE);
        if(!PkgUtil.isPad(this)) {
            findViewById(R.id.tv_more).setVisibility(isPiano?View.VISIBLE:View.GONE);
            FrameLayout flJiepai = findViewById(R.id.fl_jiepai);
            if(flJiepai!=null) {
                flJiepai.setVisibility(isPiano ? View.GONE : View.VISIBLE);
                tvJiepai = findViewById(R.id.tv_jiepai);
                flJiepai.setOnClickListener(v -> {
                    startJiepai(tvJiepai);
                });
            }
        }else {
            findViewById(R.id.rl_banzou).setVisibility(isPiano?View.VISIBLE:View.GONE);
            findViewById(R.id.rl_midi).setVisibility(isPiano?View.VISIBLE:View.GONE);
            findViewById(R.id.rl_shifan).setVisibility(isPiano?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Refreshes the connection icon each time the screen returns. When neither Wi-Fi nor BLE is
     * connected it pauses MIDI playback the service is running. It also registers the current
     * playback helper as the service's MIDI send callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            ivRight.setImageResource(R.drawable.connected);

        } else {
            ivRight.setImageResource(R.drawable.disconnected);
            if(application.getService()!=null) {
                if (application.getService().sp != null && application.getService().sp.isRunning) {
                    application.getService().playMidiPause();
                }
            }
        }
        if(application.getService()!=null) {
            application.getService().setMidiSendCallBack(sucaiHelp);
        }
    }

    /**
     * While the screen is not in front, the service's sender callback is cleared.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(application.getService()!=null) {
            application.getService().setmMidiSenderCallback(null);
        }
    }

    /**
     * Any exception from stopping the helper is ignored, so destruction continues.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            sucaiHelp.onStop();
        }catch (Exception e){}


    }


    /**
     * Without a network it only shows a toast and closes the progress dialog, and the old data
     * stays. Otherwise it stops playback and empties the media lists. It requests details when
     * musicId is non-empty and not "0", with the result arriving in OnSuccess. Then it either
     * builds the pages from musicList or only notifies the existing pager adapter.
     */
    private void getData(String musicId, List<MusicListBean> musicList) {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            return;
        }

        cleanData();

        // With an empty or "0" musicId no request is made, so the media lists stay empty, while
        // the pages still load from musicList.
        if (!TextUtils.isEmpty(musicId) && !"0".equals(musicId)) {
            // 有对应的曲谱 从曲谱库获取资源文件
            RetrofitUtils.getInstance().getMusicDetail(musicId).enqueue(mcallpolicy.getCallbackInstance(this));
        }

        //处理乐谱
        if (!isInit) {
            // isInit stays true after the first build. The box picker resets it so a new box
            // rebuilds the pages, whereas a configuration change leaves it true so the reused
            // pager adapter is only notified.
            isInit = true;
            addqpMore(musicList);
        } else {
            mStaffTagPagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Holder in the current layout into which the pager is added.
     */
    private LinearLayout viewPagerContent;
    /**
     * Set by the video listener. While it is true, onConfigurationChanged does not rebuild the
     * layout, so the views of the playing video are kept.
     */
    private boolean isVideoOpen = false;

    /**
     * Can run again after setContentView, so it must cope with a pager that already exists and
     * with a new set of views.
     */
    private void initView() {
        viewPagerContent = findViewById(R.id.view_pager_content);
        app_video_box = findViewById(R.id.app_video_box);
        // The existing pager is reused so its pages and drawings survive. It is detached from its
        // old parent first, because addView throws when the child already has a parent.
        if (cahceViewPager != null) {
            viewPagerContent.removeAllViews();
            ((ViewGroup) cahceViewPager.getParent()).removeAllViews();
            // The pager's params are LinearLayout params because it was last added to
            // viewPagerContent, which is a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cahceViewPager.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            cahceViewPager.setLayoutParams(layoutParams);
            viewPagerContent.addView(cahceViewPager);
        } else if (cahceViewPager == null) {
            // On first creation up to 20 pages on each side stay attached, so paging away does not
            // destroy their DoodleViews.
            cahceViewPager = new MyViewPager(this);
            cahceViewPager.setOffscreenPageLimit(20);
            viewPagerContent.removeAllViews();
            viewPagerContent.addView(cahceViewPager);
        }


        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        // Integer 16:9 height: for example a width of 1080 px gives 1080 * 9 / 16 = 607 px.
        ScreenUtil.setWH(fl_full, screenWidth, screenWidth * 9 / 16);
        app_video_top_box.setBackgroundResource(R.color.transition);
        app_video_finish.setVisibility(View.GONE);
        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);


        penci_unclickedl = getResources().getDrawable(R.drawable.penci_unclickedl);
        penci_click = getResources().getDrawable(R.drawable.hongbi);
        penci_click_yellow = getResources().getDrawable(R.drawable.penci_click);
        penci_click_blue = getResources().getDrawable(R.drawable.lanbi);

        penci_unclickedl.setBounds(0, 0, penci_unclickedl.getMinimumWidth(), penci_unclickedl.getMinimumHeight());
        penci_click.setBounds(0, 0, penci_click.getMinimumWidth(), penci_click.getMinimumHeight());
        penci_click_yellow.setBounds(0, 0, penci_click.getMinimumWidth(), penci_click.getMinimumHeight());
        penci_click_blue.setBounds(0, 0, penci_click.getMinimumWidth(), penci_click.getMinimumHeight());

        ivRight.setImageResource(R.drawable.disconnected);


        // A fresh helper is built on every call, so after a configuration change it is bound to
        // the new layout's views; the old helper is stopped beforehand in onConfigurationChanged.
        sucaiHelp = new PlaySucaiHelp(application, mContext, rlPlay, "banke");
        sucaiHelp.setCourseId(courseId);
        sucaiHelp.setApp_video_box(fl_full);
        sucaiHelp.setTvCode(tvCode, tvCode1);
        sucaiHelp.setTvJiepai(cbShifan, cbMidi, cbBanzou, cbJiepai);
        sucaiHelp.setMp3View(findViewById(R.id.rl_play1));


        // The lists passed here are the activity's final media lists, which OnSuccess refills
        // before calling notifyDataSetChanged on these adapters. Both MIDI adapters get
        // smartFileList, and all four use the helper's handler.
        midiPlayAdapter2 = new MidiPlayAdapter2(mContext, smartFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler,1);
        midiPlayAdapter3 = new MidiPlayAdapter3(mContext, smartFileList, R.layout.item_lianqin_data2, sucaiHelp.mHandler,2);
        mp3PlayAdapter2 = new Mp3PlayAdapter2(mContext, accompanyFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler,1);
        videoPlayAdapter2 = new VideoPlayAdapter2(mContext, demonstrationFileList, R.layout.item_midiplaylist3, sucaiHelp.mHandler,1,ivRotate);
        sucaiHelp.setAdapter(midiPlayAdapter2,midiPlayAdapter3,mp3PlayAdapter2,videoPlayAdapter2);
        // Opening a video hides the rotate button and shows the frame. Closing it restores the
        // toolbar and whiteboard tools, which may have been hidden in landscape.
        sucaiHelp.setVideoListener(new PlaySucaiHelp.VideoListener() {
            @Override
            public void onVideoOpen() {
                isVideoOpen = true;
                ivRotate.setVisibility(View.GONE);
                fl_full.setVisibility(View.VISIBLE);
                // In landscape the video takes over and the toolbar and whiteboard tools are
                // hidden.
                if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    whitecontrl.setVisibility(View.GONE);
                    rl_top.setVisibility(View.GONE);
                }
            }

            @Override
            public void onVideoClose() {
                isVideoOpen = false;
                ivRotate.setVisibility(View.VISIBLE);
                whitecontrl.setVisibility(View.VISIBLE);
                rl_top.setVisibility(View.VISIBLE);
                fl_full.setVisibility(View.GONE);
            }
        });


        // Lists the boxes from the intent. showQupuChose shows it, and its click listener switches
        // the box in place.
        qupuboxAdapter = new Qupubox2Adapter(mContext, qupuBoxList, R.layout.item_qupubox2);

        // Picking a box resets isInit so getData rebuilds the pages, updates the title and the
        // helper's music name, and dismisses the picker. It shows a progress dialog that addqpMore
        // closes. Any exception is swallowed, so a failed switch leaves the screen as it was.
        qupuboxAdapter.setOnItemClickListener(position -> {
            UmengUtils.toClick(mContext,"线下主课上课","更换曲谱盒子");
            try {
                isInit = false;
                CourseMusicBox courseMusicBox = qupuBoxList.get(position);
                // Written back into the intent because onConfigurationChanged reads position from
                // there when it rebuilds; the position field itself is not changed here.
                getIntent().putExtra("position", position);
                showProgressDialog(getString(R.string.updata_qupu_ing));
                toolbarTitle.setText(courseMusicBox.getEduCourseMusicName());
                sucaiHelp.setMusicName(courseMusicBox.getEduCourseMusicName());
                getData(courseMusicBox.getMusicId(), courseMusicBox.getMusicList());
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            } catch (Exception e) {
            }
        });

        // After every page change the label reads index + 1 over the page count (for example index
        // 2 of 5 shows 3/5), and drawing input moves to that page's DoodleView.
        cahceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageshow.setText((position + 1) + "/" + listpic.size());

                doodleView = ((StaffTagPagerAdapter) cahceViewPager.getAdapter()).getDoodleView(position);
                graffitiHelp.setTouch(doodleView);

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Toggles between portrait and landscape using the stored requestedOrientation. Any other
     * stored value, such as a reverse orientation from getScreenOrientation, makes the click do
     * nothing.
     */
    @OnClick(R.id.iv_rotate)
    public void onIvRotateClicked(View view) {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            ivRotate.setImageResource(R.mipmap.icon_vertical);
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            ivRotate.setImageResource(R.mipmap.icon_horizontal);
        }
    }

    /**
     * False until getData first builds the pages.
     */
    private boolean isInit = false;
    /**
     * Starts as portrait and is replaced after every configuration change by the orientation that
     * getScreenOrientation computes.
     */
    int requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Called instead of a restart only for configuration changes the manifest declares as handled.
     * With no video open it stops the helper and redoes the onCreate sequence on the new layout.
     * With a video open and landscape recorded it only resizes the video frame and moves the video
     * box. Both paths then refresh the connection icon.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isVideoOpen) {
            if (sucaiHelp != null) {
                // The helper is stopped before its views are replaced by the new layout; the new
                // helper is started after initView.
                sucaiHelp.onStop();
            }
            // Captures the requested orientation before the rebuild; it is overwritten again at
            // the end of this method.
            requestedOrientation = getRequestedOrientation();
            setContentView(R.layout.activity_qupu_class_course);

            ButterKnife.bind(this);
            qupuBoxList = (List<CourseMusicBox>) getIntent().getSerializableExtra("data");
            position = getIntent().getIntExtra("position", 0);
            courseId = getIntent().getStringExtra("courseId");
            type = getIntent().getStringExtra("type");
            initView();
            sucaiHelp.onStart();
            // initData keeps the existing GraffitiHelp, and getData finds isInit already true, so
            // the reused pager adapter is only notified and is not rebuilt.
            initData();
            // The new helper replaces the stopped one as the service's MIDI send callback.
            if(application.getService()!=null) {
                application.getService().setMidiSendCallBack(sucaiHelp);
            }
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Reached only with a video open, comparing against the orientation stored after the
            // previous change.
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            ScreenUtil.setWH(fl_full, screenWidth, screenWidth * 9 / 16);

            //如果是在主页面打开的，将主页面的视频放入全屏页面播放
            ViewGroup parent = (ViewGroup) app_video_box.getParent();
            // When the video box is not directly under the window content view, it is moved into
            // fl_full, looked up again from the current layout.
            if (parent.getId() != android.R.id.content) {
                fl_full = findViewById(R.id.fl_full);
                parent.removeView(app_video_box);
                fl_full.removeAllViews();
                fl_full.addView(app_video_box);
            }

            //设置toolbar
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                rl_top.setVisibility(View.VISIBLE);
                whitecontrl.setVisibility(View.VISIBLE);
            } else {
                rl_top.setVisibility(View.VISIBLE);
                whitecontrl.setVisibility(View.VISIBLE);
            }
        }

        // Recomputed from the display, so the rotate button and the next change compare against
        // the actual orientation.
        requestedOrientation = getScreenOrientation();
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            ivRight.setImageResource(R.drawable.connected);

        } else {
            ivRight.setImageResource(R.drawable.disconnected);
            if(application.getService()!=null) {
                if (application.getService().sp != null && application.getService().sp.isRunning) {
                    application.getService().playMidiPause();
                }
            }
        }


    }


    /**
     * Maps display rotation to an ActivityInfo orientation. It first decides whether the device's
     * natural orientation is portrait by checking whether the width and height agree with the
     * rotation. For example, rotation 90 with 1920 x 1080 counts as natural portrait and gives
     * LANDSCAPE. Rotation 0 with 1920 x 1080 falls to the else branch and also gives LANDSCAPE,
     * and so does a square screen at rotation 0.
     */
    public int getScreenOrientation() {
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
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        return orientation;
    }


    /**
     * Selects the red pen at once, then opens the color popup. Yellow and blue there call
     * setPiantColor; every choice closes the popup.
     */
    @OnClick(R.id.tv_piant)
    public void onTvPiantClicked(View view) {
        UmengUtils.toClick(mContext,"线下主课上课","点击选择画笔");
        setPiantColor(WhiteHelp.PeColor.Red);

        PopUtils popUtils = new PopUtils(mContext, R.layout.pop_piant);

        // The x offset is half the button width minus the size15 dimension. The negative y offset
        // of size94 lifts the popup up from its drop-down position below the button.
        popUtils.showAsDropDown(view, view.getWidth() / 2 - mContext.getResources().getDimensionPixelOffset(R.dimen.size15)
                , -mContext.getResources().getDimensionPixelOffset(R.dimen.size94));


        popUtils.getView(R.id.iv_yellow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtils.toClick(mContext,"线下主课上课","选择黄色画笔");
                popUtils.dismiss();
                setPiantColor(WhiteHelp.PeColor.Yellow);
            }
        });
        popUtils.getView(R.id.iv_red).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtils.toClick(mContext,"线下主课上课","选择红色画笔");
                popUtils.dismiss();

            }
        });
        popUtils.getView(R.id.iv_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtils.toClick(mContext,"线下主课上课","选择蓝色画笔");
                popUtils.dismiss();
                setPiantColor(WhiteHelp.PeColor.Blue);
            }
        });
    }

    /**
     * Does nothing until a page's DoodleView exists. Eraser and text are turned off so only the
     * pen is active.
     */
    private void setPiantColor(WhiteHelp.PeColor penColor) {
        if(doodleView==null){
            return;
        }
        // Unchecking the eraser and text buttons keeps the toolbar showing only the pen as the
        // active tool.
        tvEraser.setChecked(false);
        tvText.setChecked(false);
        graffitiHelp.setPenColor(doodleView,penColor);
        // Each color gets its own icon and text color on the pen button.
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


    /**
     * Opens the Wi-Fi dialog when Wi-Fi is connected; otherwise it opens the BLE dialog, which
     * includes the case where nothing is connected.
     */
    @OnClick(R.id.iv_right)
    public void onTvRightClicked() {
        UmengUtils.toClick(mContext,"线下班课上课","点击连接钢琴");
        if (GlobalUtils.isConnetWifi) {
            startActivity(new Intent(mContext, WifiConnectDialogActivity.class));
        } else {
            startActivity(new Intent(mContext, BleConnectDialogActivity.class));
        }
    }


    /**
     * Switches the current page to text mode, greys the pen button, unchecks the eraser and opens
     * the text dialog; nothing happens while no page is ready.
     */
    @OnClick(R.id.tv_text)
    public void onTvTextClicked() {
        UmengUtils.toClick(mContext,"线下主课上课","选择文字批注");
        if(doodleView==null){
            return;
        }
        graffitiHelp.setText(doodleView);
        tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
        tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
        tvEraser.setChecked(false);
        showTextSignDialog();
    }

    /**
     * 打开键盘
     */
    public static void showSoftInput(Activity activity) {
        // toggleSoftInput with SHOW_FORCED flips the keyboard state, so calling it while the
        // keyboard is already showing hides it.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);

    }

    /**
     * Shows a dialog that cannot be cancelled for entering a text note. A background thread waits
     * 200 ms after showing it, then on the UI thread focuses the text field, clicks it and raises
     * the keyboard.
     */
    private void showTextSignDialog() {

        DialogUtils dialogUtils = new DialogUtils(mContext);
        AlertDialog textDialog = dialogUtils.initDialog(R.layout.dialog_white_text_tools);
        textDialog.getWindow().setLayout((int) mContext.getResources().getDimension(R.dimen.size350), ViewGroup.LayoutParams.WRAP_CONTENT);
        textDialog.setCancelable(false);
        textDialog.show();

        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogUtils.getView(R.id.pizhu).requestFocus();
                        dialogUtils.getView(R.id.pizhu).callOnClick();
                        showSoftInput(mContext);
                    }
                });
            }
        }.start();

        dialogUtils.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input keeps the dialog open and adds nothing.
                String str = "" + ((EditText) dialogUtils.getView(R.id.pizhu)).getText();
                str = str.trim();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                // Centers the text on the doodle bitmap: x = (bitmap width - text width) / 2 and y
                // = (bitmap height - font bottom) / 2. For example, a 1000 x 800 bitmap with 200
                // px wide text and a bottom of 10 gives (400, 395).
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(doodleView.getSize());
                int tetWidth = (int) textPaint.measureText(str);
                int tetHeigt = (int) textPaint.getFontMetrics().bottom;
                int w = doodleView.getDoodleBitmap().getWidth();
                int h = doodleView.getDoodleBitmap().getHeight();
                // Uses the view's current size and a copy of its current color for the new item.
                DoodleText doodleText = new DoodleText(doodleView, str, doodleView.getSize(), doodleView.getColor().copy(), (w - tetWidth) / 2, (h - tetHeigt) / 2);
                doodleView.addItem(doodleText);
                //设置编辑的文字最上层
                graffitiHelp.getTouchGestureListener().setSelectedItem(doodleText);
                doodleView.refresh();
                textDialog.dismiss();
            }
        });
        dialogUtils.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textDialog.dismiss();
            }
        });
    }


    @OnClick(R.id.tv_eraser)
    public void onTvEraserClicked() {
        UmengUtils.toClick(mContext,"线下主课上课","选择橡皮");
        if(doodleView==null){
            return;
        }
        // Picking the eraser greys the pen button and unchecks text, so only the eraser looks
        // active.
        tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
        tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
        tvText.setChecked(false);
        graffitiHelp.setERASER(doodleView);
    }


    /**
     * Asks for confirmation first; only confirm clears the page's marks, and cancel leaves them.
     */
    @OnClick(R.id.tv_clean)
    public void onTvCleanClicked() {
        UmengUtils.toClick(mContext,"线下主课上课","清除标记");
        if(doodleView==null){
            return;
        }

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




    /**
     * Gives the helper the back-key handling and then stops playback with code 0, the same code
     * cleanData uses.
     */
    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        UmengUtils.toClick(mContext,"线下主课上课","关闭视频播放");
        sucaiHelp.onBackPressed();
        sucaiHelp.cleanPlay(0);
    }


    /**
     * Returns before showing the progress dialog when no page is ready, so no dialog opens without
     * a capture.
     */
    @OnClick(R.id.tv_jieping)
    public void onTvJiepingClicked() {
        UmengUtils.toClick(mContext,"线下主课上课","保存截图");
        if(doodleView==null){
            return;
        }
        graffitiHelp.getPic(doodleView);

        // The progress dialog stays open until GraffitiHelp reports uploadSuccess or uploadFailed.
        showProgressDialog(getString(R.string.uploading_pic_wait));
    }

    @OnClick(R.id.tv_up)
    public void onTvUpClicked() {
        UmengUtils.toClick(mContext,"线下主课上课","选择曲谱");
        showQupuChose();
    }

    /**
     * Opens the given file path and name in OfficeShowActivity through a bundle.
     */
    private void showWeb2(String filePath,String name) {
        Bundle bundle = new Bundle();
        bundle.putString("path", filePath);
        bundle.putString("name", name);
        openActivity(OfficeShowActivity.class, bundle);
    }

    /**
     * Handles the piano media rows, the result-recording row and the four quick-stamp buttons.
     * Each media case first calls sucaiHelp.cleanPlay with its own code (5, 6, 7 or 9) and shows a
     * toast instead of a list when its list is empty.
     */
    @OnClick({R.id.rl_shifan, R.id.rl_midi, R.id.rl_banzou, R.id.rl_chengguo, R.id.tv_shiyin, R.id.tv_lianguan, R.id.tv_zhifa, R.id.tv_jiezou})
    public void onJiaoanClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jiepai:
                startJiepai(cbJiepai1);
                break;
            case R.id.rl_shifan:
                UmengUtils.toClick(mContext,"线下主课上课","查看演奏示范");

                sucaiHelp.cleanPlay(5);
                if (demonstrationFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_shifan));
                } else {
                    sucaiHelp.showpupVideo();
                }

                break;
            case R.id.rl_midi:
                UmengUtils.toClick(mContext,"线下主课上课","查看分手助弹");

                sucaiHelp.cleanPlay(6);
                if (smartFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_zhutan1));
                } else {
                    sucaiHelp.showpupMidi(0);
                }
                break;
            case R.id.rl_banzou:
                UmengUtils.toClick(mContext,"线下主课上课","查看智能伴奏");

                sucaiHelp.cleanPlay(7);
                if (accompanyFileList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.no_banzou1));
                } else {
                    sucaiHelp.showpupMidi(2);
                }
                break;

            case R.id.rl_chengguo:
                UmengUtils.toClick(mContext,"线下主课上课","成果录制");

                sucaiHelp.cleanPlay(9);
                // Merges the three media lists and drops entries whose file type is "3". After
                // each removal i is decremented, so the element that shifted into slot i is also
                // checked. For example, types [1,3,3,2] become [1,2].
                List<MusicMp3ListBean> list = new ArrayList<>();
                if(demonstrationFileList!=null){
                    list.addAll(demonstrationFileList);
                }
                if(smartFileList!=null){
                    list.addAll(smartFileList);
                }
                if(accompanyFileList!=null){
                    list.addAll(accompanyFileList);
                }
                if(list.size()>0){
                    for(int i=0;i<list.size();i++){
                        if(list.get(i).getFileType().equals("3")){
                            list.remove(i);
                            i--;
                        }
                    }
                }
                sucaiHelp.showPeiYue(list);

                break;
            case R.id.tv_shiyin:
                UmengUtils.toClick(mContext,"线下主课上课","添加快捷批注识音问题");

                // Each stamp button clears the eraser, text and pen highlights, then places a
                // bitmap chosen through GJHHelper for the current language at the page center.
                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_shiyin)));
                break;
            case R.id.tv_lianguan:
                UmengUtils.toClick(mContext,"线下主课上课","添加快捷批注连贯性问题");

                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_lianguang)));
                break;

            case R.id.tv_zhifa:
                UmengUtils.toClick(mContext,"线下主课上课","添加快捷批注指法问题");

                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_zhifa)));

                break;
            case R.id.tv_jiezou:
                UmengUtils.toClick(mContext,"线下主课上课","添加快捷批注节奏问题");

                tvEraser.setChecked(false);
                tvText.setChecked(false);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                addkuaijiebiaoqian(BitmapFactory.decodeResource(getResources(), GJHHelper.getLocalDrawableId(this, R.string.language_jiezou)));

                break;
        }
    }

    /**
     * Works as a toggle driven by the checkbox passed in. When it is ticked, the beat stops, both
     * beat checkboxes are cleared and the code views are hidden. Otherwise the settings screen
     * opens, and the checkboxes are ticked again only when OnMainEvent or onEvent start the beat.
     */
    private void startJiepai(CheckBox tvJiepai) {
        UmengUtils.toClick(mContext, "线下主课上课", "选择节拍器");
        sucaiHelp.cleanPlay(8);
        if (tvJiepai.isChecked()) {
            cbJiepai1.setChecked(false);
            tvJiepai.setChecked(false);
            sucaiHelp.stopJiepai();

            tvCode.setVisibility(View.GONE);
            tvCode1.setVisibility(View.GONE);
        } else {
            openActivity(JiepaiSetActivity.JiepaiSetActivityPortrait.class);
        }
    }

    /**
     * Centers the stamp on the page bitmap: x = page width / 2 - stamp width / 2, so a 1000 px
     * page and a 120 px stamp give 440. Nothing happens while no page is ready.
     */
    private void addkuaijiebiaoqian(Bitmap myBitmap) {
        if(doodleView==null){
            return;
        }
        Rect rect = new Rect();
        doodleView.getLocalVisibleRect(rect);
        DoodleBitmap bitmap = new DoodleBitmap(doodleView, myBitmap, 220,
                doodleView.getBitmap().getWidth() / 2 - (myBitmap.getWidth() / 2),
                doodleView.getBitmap().getHeight() / 2 - (myBitmap.getHeight() / 2));
        graffitiHelp.setBitmap(doodleView, bitmap);
    }


    /**
     * 显示讲解
     */
    private void showJiangjie() {
        // shipinAdapter exists only after OnSuccess received a non-empty interpretation list;
        // until then a toast is shown instead of the dialog.
        if (shipinAdapter == null) {
            ToastUtils.showToast(mContext, getString(R.string.no_video_explain));
            return;
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        // Stored in the shared alertDialog field, which mHandler, the box picker and the office
        // lists also use, so dismissing through it closes only the most recently opened of these
        // dialogs.
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView)dialogUtils.getView(R.id.tv_title)).setText(R.string.video_explain);
        RecyclerView recyclerView = dialogUtils.getView(R.id.playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(shipinAdapter);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_chose:
                        alertDialog.dismiss();
                        break;

                }
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(onClickListener);
        // Stops the helper's video, marks the chosen item, and plays it in DialogPlayVideoActivity
        // with its video path, related MIDI path and piano type. The item is looked up by position
        // in resultData's interpretation list.
        shipinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UmengUtils.toClick(mContext,"线下主课上课","视频讲解");
                sucaiHelp.videoDestory();
                MusicMp3ListBean item = resultData.getInterpretationFileList().get(position);
                shipinAdapter.setChosePosition(item);
                shipinAdapter.notifyDataSetChanged();

                Intent intent = new Intent(mContext, DialogPlayVideoActivity.class);
                intent.putExtra("videopath", item.getFilePath());
                intent.putExtra("midipath", item.getRelevanceMidPath());
                intent.putExtra("pianoType", item.getRecordPianoType());
                mContext.startActivity(intent);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Type 1 fills the full-width bottom dialog with teaching plans and type 2 with courseware;
     * any other value leaves the title and the list empty. Both adapters were given mHandler,
     * whose cases open the chosen file.
     */
    private void showpupOffice(int type) {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView title = dialogUtils.getView(R.id.tv_title);
        if(type==1){
            title.setText(R.string.jiaoan);
        }else if(type==2){
            title.setText(R.string.kejian);
        }
        RecyclerView recyclerView = dialogUtils.getView(R.id.playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if(type==1){
            recyclerView.setAdapter(jiaoanadapter);
        }else if(type==2){
            recyclerView.setAdapter(kejianadapter);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_chose:
                        alertDialog.dismiss();
                        break;
                }
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(onClickListener);
    }


    /**
     * Moves the pager by one page and hides the arrow at the end it reaches. With three pages,
     * tapping right on index 1 moves to index 2 and hides the right arrow, and tapping left from
     * index 1 moves to index 0 and hides the left arrow.
     */
    @OnClick({R.id.iv_left, R.id.iv_right2})
    public void onViewClicked(View view) {
        UmengUtils.toClick(mContext,"线下主课上课","曲谱翻页");
        int p = cahceViewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.iv_left:
                if (p <= 0) {
                    return;
                }
                cahceViewPager.setCurrentItem(--p);
                if (p <= 0) {
                    ivLeft.setVisibility(View.INVISIBLE);
                }
                if (ivRight2.getVisibility() != View.VISIBLE) {
                    ivRight2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_right2:
                // On a one-page score p already equals size - 1, so the right arrow does nothing.
                if (p == listpic.size() - 1) {
                    return;
                }
                cahceViewPager.setCurrentItem(++p);
                if (p ==
                        listpic.size() - 1) {
                    ivRight2.setVisibility(View.INVISIBLE);
                }
                if (ivLeft.getVisibility() != View.VISIBLE) {
                    ivLeft.setVisibility(View.VISIBLE);
                }

                break;
        }
    }


    /**
     * Last music detail response. cleanData clears it, and the more popup checks it for null
     * before reading its lists.
     */
    private GsonGetMusicFileListBean.ResultDataBean resultData;
    /**
     * Score pages of the current box. Its size is the total in the page label and the limit for
     * the right arrow.
     */
    private final List<MusicListBean> listpic = new ArrayList<>();
    /**
     * The three media lists are final and filled in place, so the adapters built in initView keep
     * working across requests.
     */
    private final List<MusicMp3ListBean> smartFileList = new ArrayList<>();//智能弹奏
    private final List<MusicMp3ListBean> accompanyFileList = new ArrayList<>();//伴奏
    private final List<MusicMp3ListBean> demonstrationFileList = new ArrayList<>();//演奏示范

    /**
     * Handles two string events on the main thread. CONNECTED_CHANGE updates the connection icon
     * and pauses playback on disconnect; it tells the helper about the change only while the
     * accompaniment or MIDI checkbox is ticked. A QiniuJiepaiEvent message is handled 500 ms
     * later: it ticks the beat checkboxes and starts the beat from the message's fields.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String msg) {
        if ("CONNECTED_CHANGE".equals(msg)) {
            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                ivRight.setImageResource(R.drawable.connected);
                if (cbBanzou.isChecked() || cbMidi.isChecked()) {
                    sucaiHelp.connectionChange(true);
                }
            } else {
                ivRight.setImageResource(R.drawable.disconnected);
                //如果站俺播放中，停止播放
                if (sucaiHelp != null) {
                    sucaiHelp.pause();
                }
                if (cbBanzou.isChecked() || cbMidi.isChecked()) {
                    sucaiHelp.connectionChange(false);
                }
            }
        } else if (msg.startsWith("QiniuJiepaiEvent")) {
            mHandler.postDelayed(() -> {
                cbJiepai1.setChecked(true);
                if (tvJiepai != null) {
                    tvJiepai.setChecked(true);
                }
                // Expects the form QiniuJiepaiEvent/beats/bpm/noteValue with three integer fields.
                // Fewer fields or non-numbers throw inside the posted task.
                String[] split = msg.split("/");
                String beats = split[1];
                String yindu = split[2];
                String hengType = split[3];

                // The bpm (the second field) is clamped to 20..220, so 250 becomes 220 and 10
                // becomes 20. The beats field is passed on unclamped.
                int yinduInt = Integer.parseInt(yindu);
                if (yinduInt > 220) {
                    yinduInt = 220;
                }else if(yinduInt<20){
                    yinduInt = 20;
                }
                int beatsInt = Integer.parseInt(beats);
                Log.e("aaa", yinduInt + "/" + beatsInt);
                // The third field is parsed and passed on without a range check.
                sucaiHelp.startJiepai(yinduInt, beatsInt, Integer.parseInt(hengType));
            }, 500);

        }
    }

    /**
     * A jiepai bus event starts the helper's beat with its stored settings, but only while this
     * screen is in the foreground, so an instance in the background ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if ("jiepai".equals(event.msg)) {
            if (isForeground()) {
                sucaiHelp.startJiepai();
                cbJiepai.setChecked(true);
            }
        }
    }

    /**
     * Resets paging for a new page list. The left arrow is hidden, the right arrow shows only with
     * two or more pages, the label starts at 1/n, and a new StaffTagPagerAdapter is installed with
     * page 0's DoodleView taking touch. With no pages the pager is left untouched and doodleView
     * keeps its previous value.
     */
    private void vpAdapter() {
        ivLeft.setVisibility(View.INVISIBLE);
        if (listpic == null || listpic.size() == 0) {
            ivRight2.setVisibility(View.INVISIBLE);
        } else {
            if (listpic.size() == 1) {
                ivRight2.setVisibility(View.INVISIBLE);
            } else {
                ivRight2.setVisibility(View.VISIBLE);
            }
            pageshow.setText("1" + "/" + listpic.size());
            mStaffTagPagerAdapter = new StaffTagPagerAdapter(this, listpic, graffitiHelp);

            cahceViewPager.setAdapter(mStaffTagPagerAdapter);
            // When this is still null, GraffitiHelp's onReady callback fills doodleView later.
            doodleView = ((StaffTagPagerAdapter) cahceViewPager.getAdapter()).getDoodleView(0);

            if (doodleView != null) {
                graffitiHelp.setTouch(doodleView);
            }
        }
    }


    /**
     * Replaces the page list with the box's pages, rebuilds the pager and closes the progress
     * dialog that the box picker opened.
     */
    public void addqpMore(List<MusicListBean> musicList) {
        listpic.clear();
        listpic.addAll(musicList);
        vpAdapter();
        stopProgressDialog();
    }


    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Stops playback with code 0 and empties resultData and the three media lists, so a new
     * request starts from nothing. The office and explanation adapters stay until OnSuccess
     * replaces them.
     */
    private void cleanData() {
        sucaiHelp.cleanPlay(0);
        resultData = null;
        smartFileList.clear();
        accompanyFileList.clear();
        demonstrationFileList.clear();
    }



    /**
     * Acts only on GsonGetMusicFileListBean results. The three media lists are cleared again and
     * refilled, and each adapter is notified only when its list is present. The office and
     * explanation adapters are created only for non-empty lists; otherwise the previous ones
     * remain.
     */
    @Override
    public void OnSuccess(HttpUrl path, Object obj) {
        super.OnSuccess(path, obj);
        if (obj instanceof GsonGetMusicFileListBean) {
            resultData = ((GsonGetMusicFileListBean) obj).getResultData();
            // The helper learns the library and music IDs of the loaded detail.
            sucaiHelp.setBookId(resultData.getMusiclibraryId(),resultData.getMusicId());
            List<MusicMp3ListBean> interpretationFileList = resultData.getInterpretationFileList();
            List<MusicMp3ListBean> teachingPlanFileList = resultData.getTeachingPlanFileList();
            List<MusicMp3ListBean> courseWareFileList = resultData.getCourseWareFileList();

            smartFileList.clear();
            accompanyFileList.clear();
            demonstrationFileList.clear();

            if(resultData.getSmartFileList()!=null) {
                smartFileList.addAll(resultData.getSmartFileList());
                midiPlayAdapter2.notifyDataSetChanged();
            }
            if(resultData.getAccompanyFileList()!=null) {
                accompanyFileList.addAll(resultData.getAccompanyFileList());
                mp3PlayAdapter2.notifyDataSetChanged();
            }
            if(resultData.getDemonstrationFileList()!=null) {
                demonstrationFileList.addAll(resultData.getDemonstrationFileList());
                videoPlayAdapter2.notifyDataSetChanged();
            }






            if (interpretationFileList != null && interpretationFileList.size() > 0) {
                shipinAdapter = new ShipinJiangjieAdapter(mContext, interpretationFileList, R.layout.item_qupubox);
            }
            if (teachingPlanFileList != null && teachingPlanFileList.size() > 0) {
                jiaoanadapter = new ClassOfficeViewAdapter(mContext, teachingPlanFileList, R.layout.item_midiplaylist3, mHandler);
            }
            if (courseWareFileList != null && courseWareFileList.size() > 0) {
                kejianadapter = new ClassOfficeViewAdapter(mContext, courseWareFileList, R.layout.item_midiplaylist3, mHandler);
            }

        }



    }

    /**
     * Adds nothing to the base handling of a failed request.
     */
    @Override
    public void OnFailed(int flag, String error) {
        super.OnFailed(flag, error);
    }


    /**
     * 曲谱列表
     */
    private void showQupuChose() {
        // Full-width dialog at the bottom listing the boxes through qupuboxAdapter. The click
        // handler set in initView loads the chosen box and dismisses this dialog through
        // alertDialog.
        DialogUtils dialogUtils = new DialogUtils(mContext);
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView)dialogUtils.getView(R.id.tv_title)).setText(R.string.class_qupu);
        RecyclerView recyclerView = dialogUtils.getView(R.id.playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(qupuboxAdapter);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_chose:
                        alertDialog.dismiss();
                        break;

                }
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(onClickListener);
    }


    /**
     * Builds a new popup on each tap. Its checkboxes copy the current ticked states, and tapping
     * the backdrop closes it. Each row runs its action and then closes the popup, except when a
     * case returns early because a list is empty or a connection is missing, which leaves the
     * popup open.
     */
    @OnClick(R.id.tv_more)
    public void onMoreClicked(View v) {
        UmengUtils.toClick(mContext,"线下主课上课","添加快捷批注识音问题");
        morePopUtils = new PopUtils(mContext, R.layout.pop_xianxia);
        morePopUtils.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopUtils.dismiss();
            }
        });

        CheckBox tvJiepai = morePopUtils.getView(R.id.cb_jiepai1);
        CheckBox tvBanzou = morePopUtils.getView(R.id.cb_banzou);
        CheckBox tvZhutan = morePopUtils.getView(R.id.cb_zhutan);
        CheckBox tvShifan = morePopUtils.getView(R.id.cb_shifan);

        morePopUtils.getView(R.id.ll_lianqin).setVisibility(View.GONE);
        morePopUtils.getView(R.id.ll_dianp).setVisibility(View.GONE);

        tvJiepai.setChecked(cbJiepai1.isChecked());
        tvZhutan.setChecked(cbMidi.isChecked());
        tvBanzou.setChecked(cbBanzou.isChecked());
        tvShifan.setChecked(cbShifan.isChecked());

        View.OnClickListener onClickListener = v1 -> {
            switch (v1.getId()) {
                case R.id.ll_shifan:
                    UmengUtils.toClick(mContext,"线下主课上课","选择演奏示范");
                    sucaiHelp.cleanPlay(5);
                    if (demonstrationFileList.size() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.no_shifan));
                        return;
                    } else {
                        sucaiHelp.showpupVideo();
                    }


                    break;
                case R.id.ll_zhutan:
                    UmengUtils.toClick(mContext,"线下主课上课","选择分手助弹");

                    sucaiHelp.cleanPlay(6);
                    if (smartFileList.size() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.no_zhutan1));
                        return;
                    } else {
                        // MIDI playback needs a connected piano; without a connection the
                        // connection dialog opens and the popup stays open.
                        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                            sucaiHelp.showpupMidi(0);
                        } else {
                            if (GlobalUtils.isConnetWifi) {
                                startActivity(new Intent(mContext, WifiConnectDialogActivity.class));
                            } else {
                                startActivity(new Intent(mContext, BleConnectDialogActivity.class));
                            }
                            return;
                        }

                    }
                    break;
                case R.id.ll_banzou:
                    UmengUtils.toClick(mContext,"线下主课上课","选择智能伴奏");

                    sucaiHelp.cleanPlay(7);
                    if (accompanyFileList.size() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.no_banzou1));
                        return;
                    } else {
                        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                            sucaiHelp.showpupMidi(2);
                        } else {
                            if (GlobalUtils.isConnetWifi) {
                                startActivity(new Intent(mContext, WifiConnectDialogActivity.class));
                            } else {
                                startActivity(new Intent(mContext, BleConnectDialogActivity.class));
                            }
                            return;
                        }

                    }
                    break;

                case R.id.ll_jiepai:
                    UmengUtils.toClick(mContext,"线下主课上课","选择节拍器");
                    // The popup's own beat checkbox drives the toggle here, so its ticked state,
                    // copied from cbJiepai1, decides between stopping and opening settings.
                    startJiepai(tvJiepai);
                    break;
                case R.id.ll_jiaoan:
                    UmengUtils.toClick(mContext,"线下主课上课","选择教案");

                    // Teaching plans and courseware are offered only when resultData holds a
                    // non-empty list of that kind; otherwise a toast is shown.
                    sucaiHelp.cleanPlay(1);
                    if (resultData != null && resultData.getTeachingPlanFileList() != null && resultData.getTeachingPlanFileList().size() != 0) {
                        showpupOffice(1);

                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.no_jiaoan));
                        return;
                    }


                    break;

                case R.id.ll_kejian:
                    UmengUtils.toClick(mContext,"线下主课上课","选择课件");

                    sucaiHelp.cleanPlay(2);
                    if (resultData != null && resultData.getCourseWareFileList() != null && resultData.getCourseWareFileList().size() != 0) {
                        showpupOffice(2);
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.no_kejian));
                        return;
                    }
                    break;

                case R.id.ll_jiangjie:
                    UmengUtils.toClick(mContext,"线下主课上课","选择视频讲解");
                    sucaiHelp.cleanPlay(3);
                    // A video explanation also needs a Wi-Fi or BLE connection; without one
                    // BleConnectActivity opens.
                    if (resultData != null && resultData.getInterpretationFileList() != null && resultData.getInterpretationFileList().size() != 0) {
                        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                            showJiangjie();
                        } else {
                            openActivity(BleConnectActivity.class);
                            return;
                        }

                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.no_video_explain));
                        return;
                    }


                    break;
            }
            morePopUtils.dismiss();
        };

        morePopUtils.getView(R.id.ll_jiaoan).setOnClickListener(onClickListener);
        morePopUtils.getView(R.id.ll_kejian).setOnClickListener(onClickListener);
        morePopUtils.getView(R.id.ll_jiangjie).setOnClickListener(onClickListener);
        morePopUtils.getView(R.id.ll_shifan).setOnClickListener(onClickListener);
        morePopUtils.getView(R.id.ll_zhutan).setOnClickListener(onClickListener);
        morePopUtils.getView(R.id.ll_banzou).setOnClickListener(onClickListener);
        morePopUtils.getView(R.id.ll_jiepai).setOnClickListener(onClickListener);

        morePopUtils.getView(R.id.ll_chengguo).setVisibility(View.GONE);

        morePopUtils.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);


        // The three piano-only rows are hidden when isPiano is false.
        morePopUtils.getView(R.id.ll_shifan).setVisibility(isPiano?View.VISIBLE:View.GONE);
        morePopUtils.getView(R.id.ll_zhutan).setVisibility(isPiano?View.VISIBLE:View.GONE);
        morePopUtils.getView(R.id.ll_banzou).setVisibility(isPiano?View.VISIBLE:View.GONE);

    }
}
