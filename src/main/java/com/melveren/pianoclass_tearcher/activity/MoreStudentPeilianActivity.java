/*
 * Runs the teacher's side of a one-to-many practice class that combines a shared whiteboard, a
 * video room and a connected piano. Server replies arrive in OnSuccess, which joins the
 * whiteboard, fills the student list and sets the piano address. The video helper reports members,
 * messages and network status through the RTCvedioCallback methods. Picking a student subscribes
 * to that student's tracks and starts billing, and courseTag and tearchTag hold the view being
 * shown, which students learn of through system messages. Three worker threads move MIDI: local
 * piano notes are parsed, grouped and broadcast on the whiteboard, and the linked student's
 * whiteboard notes are replayed on the local piano, while mHandler runs the delayed UI work,
 * reconnects and reports.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.ijkplayer.utils.ByteToInputStream;
import com.example.commonlib.utils.PopUtils;
import com.google.gson.Gson;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.EventEntry;
import com.herewhite.sdk.domain.EventListener;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNRemoteAudioTrack;
import com.qiniu.droid.rtc.QNRemoteTrack;
import com.qiniu.droid.rtc.QNRemoteVideoTrack;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_tearcher.adapter.MoreStudentAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.bean.EduCourseFeeVo;
import com.melveren.pianoclass_tearcher.callback.OnItemClickListener;
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_tearcher.callback.RTCvedioCallback;
import com.melveren.pianoclass_tearcher.eventbus.ListEvent;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.BitmapUtils;
import com.melveren.pianoclass_tearcher.utils.ClassTimeJifeiUtils;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.MD5Util;
import com.melveren.pianoclass_tearcher.utils.MidiData;
import com.melveren.pianoclass_tearcher.utils.MyNetMidiDevice;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.PermissionChecker;
import com.melveren.pianoclass_tearcher.utils.PianoUtilSet;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.RTCVideoHelper;
import com.melveren.pianoclass_tearcher.utils.SoundHelper;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.WhiteHelp;
import com.melveren.pianoclass_tearcher.videocallimple.QNVideoCallImple;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonAddressBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTearcherComplexBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean;
import ysgq.yuehyf.com.communication.entry.EduCourseLogVo;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.StudentBean;
import ysgq.yuehyf.com.communication.proxy.CallBackProxy;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 功能描述:老师一对多陪练课堂视图，视频通话使用七牛
 */
public class MoreStudentPeilianActivity extends BaseActivity implements WhiteHelp.WhiteLister, RTCvedioCallback, RTCMidiSendCallBack {
    /**
     * ButterKnife fills these view fields in onCreate when bind is called, so none of them may be
     * touched before setContentView and bind have run.
     */
    @BindView(R.id.white)
    WhiteboardView white;
    @BindView(R.id.pageshow)
    TextView pageshow;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_white)
    RelativeLayout rlWhite;
    @BindView(R.id.list_student)
    RecyclerView listStudent;
    @BindView(R.id.local_surface_view2)
    QNSurfaceView localSurfaceView2;
    @BindView(R.id.liandong)
    ImageView liandong;
    @BindView(R.id.bt_yunyin2)
    Button btYunyin;
    @BindView(R.id.rl_jinyin)
    View rl_jinyin;
    @BindView(R.id.iv_jingyin)
    ImageView ivJingyin;
    @BindView(R.id.tv_jingyin)
    TextView tvJingyin;
    @BindView(R.id.tv_liandong)
    TextView tvLiandong;
    @BindView(R.id.tv_peilian_time)
    TextView tvPeilianTime;
    @BindView(R.id.networktip)
    TextView networktip;
    @BindView(R.id.iv_qiehuang)
    ImageView ivQiehuang;
    @BindView(R.id.remote_surface_view2)
    QNSurfaceView remoteSurfaceView2;
    @BindView(R.id.ll_showqupu)
    View btnQupu;
    @BindView(R.id.netword_bad)
    Button networdBad;
    @BindView(R.id.bt_yunyin)
    Button bt_yunyin;
    @BindView(R.id.rl_liandong)
    View rlLiandong;
    @BindView(R.id.iv_jiti)
    CheckBox ivJiti;
    @BindView(R.id.tv_jiti)
    CheckBox tvJiti;
    @BindView(R.id.btn_shangtai)
    Button btn_shangtai;
    @BindView(R.id.piano_connect)
    ImageButton pianoConnect;
    @BindView(R.id.other_networktip)
    TextView otherNetworktip;
    @BindView(R.id.tv_piano_connection)
    TextView tvConnect;
    @BindView(R.id.tv_piant)
    TextView tvPiant;
    @BindView(R.id.showzan)
    GifImageView showzan;
    @BindView(R.id.tv_eraser)
    TextView tvEraser;
    @BindView(R.id.tv_text)
    CheckBox tvText;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    /**
     * uuid and roomtokern come from the GsonWhiteBean reply in OnSuccess, and handler message 8
     * reuses them each time the whiteboard room is joined again.
     */
    private String uuid;
    private String roomtokern;
    /**
     * Read from the intent extra "videoroomtokern2" in initData and passed to the video helper on
     * every initVideo call, reconnects included.
     */
    private String videoroomtokern; //视频房间token

    /**
     * Each initVideo call replaces this with a new QNVideoCallImple and joins the video room
     * again.
     */
    private RTCVideoHelper videoRTCHelper;

    private String courseId;

    /**
     * Id of the student the teacher is connected with; null or empty means collective mode. It is
     * part of the whiteboard event name "onMidi" + id, so it must still hold the old id when that
     * listener is removed.
     */
    private String studentUserID;

    private WhiteHelp whiteHelp;

    private MoreStudentAdapter studentAdapter;
    /**
     * Whiteboard page count and zero-based current page, refreshed from whiteHelp by
     * setIvLeftRight and the arrow handlers; the label shows currentpage + 1.
     */
    private int pagecount = 1;
    private int currentpage = 0;
    private final int currentservertype = 1;
    private int tearchTag = 1;//1白板 2老师视角 3学生视角

    private int courseTag = 0;//0 集体 1 与学生连线 2 学生演示

    /**
     * Set once the piano has been sent its config message and "enjoy" by the whiteboard listener;
     * each place that sets it back to false makes the next incoming note send that setup again.
     */
    private boolean isinitPiano = false;

    /**
     * Non-null only between a successful whiteboard join and a disconnect or leave; most tool
     * buttons, the MIDI worker threads and the liandong toggles do nothing while it is null.
     */
    private Room whiteroom;
    /**
     * True while SendToPianoThread has muted local audio for playback; handler message 1 clears it
     * and restores the state chosen by the mute toggle.
     */
    private boolean isMuteLocal = false;
    /**
     * Set in onStop and cleared in onStart; the whiteboard disconnect callback schedules a rejoin
     * only while it is false.
     */
    private boolean stop = false;

    /**
     * Zero until the video room reports state 0 in roomStateChange; both liandong toggles refuse
     * to start while it is zero, and rejoinRoom and stopQiniu set it back to zero.
     */
    private long starttime = 0;
    /**
     * Burst mark shared by the whiteboard listener and SendToPianoThread; zero means no burst is
     * active.
     */
    private long currenttimestamp = 0;

    /**
     * Smallest delay seen between a note's mtimespace and its playback here. It starts at 60000 ms
     * and is set back to that when switching student, so the new student's first note sets the
     * baseline.
     */
    private long lastmintime = 60 * 1000;//最小的时间差

    private boolean isShowDialog;


    /**
     * Class end time from the intent extra "time"; handler message 2004 parses it every second for
     * the countdown and skips the update while it is null.
     */
    private String endTime;

    /**
     * Billing helper; kaishijifei feeds it fee records, and the submit calls in onStop,
     * unsubscribeTracks and onRemoteUserLeaveRoom close the running segments.
     */
    private ClassTimeJifeiUtils jifeimode;

    /**
     * Number of whiteboard notes dropped for too much delay. Being static, it is shared by all
     * instances; setABC zeroes it, and so does each report sent by message 1012.
     */
    private static int lost_midi = 0;

    /**
     * timer reports dropped notes every 30 s and timer2 drives the countdown every second;
     * onDestroy cancels both.
     */
    private Timer timer;
    private Timer timer2;

    private final String TAG = "MoreStudentPeilianActivity";

    /**
     * Full roster from the server, absent students included; the adapter holds only the ones
     * present in the video room.
     */
    private List<StudentBean> studeList = new ArrayList<>();

    /**
     * While true, SendThread broadcasts local piano notes on the whiteboard; it is only turned on
     * with a student connected and the whiteboard joined.
     */
    private boolean isLiandong;


    /**
     * Cleared in roomStateChange when the video room reaches state 0, so taps on either reset item
     * are ignored until then.
     */
    private boolean isReJoin;//是否正在重新加入

    /**
     * Prepares the horizontal student list, the stacking of the two video surfaces, the tool
     * drawables and both timers. onCreate calls it before initData, which needs studentAdapter to
     * attach its click listener.
     */
    private void setABC() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listStudent.setLayoutManager(linearLayoutManager);
        studentAdapter = new MoreStudentAdapter(mContext, new ArrayList<StudentBean>(), R.layout.item_student_more);
        listStudent.setAdapter(studentAdapter);
        // The remote surface goes into the media overlay layer so it draws above the local surface
        // when both are visible.
        localSurfaceView2.setZOrderMediaOverlay(false);
        remoteSurfaceView2.setZOrderMediaOverlay(true);
        btYunyin.setVisibility(View.GONE);
        remoteSurfaceView2.setVisibility(View.VISIBLE);
        btnQupu.setVisibility(View.GONE);
        otherNetworktip.setText(getString(R.string.student1) + getString(R.string.wait_line));
        penci_unclickedl = getResources().getDrawable(R.drawable.penci_unclickedl);
        penci_click = getResources().getDrawable(R.drawable.hongbi);
        penci_click_blue = getResources().getDrawable(R.drawable.lanbi);
        penci_click_yellow = getResources().getDrawable(R.drawable.penci_click);
        // setCompoundDrawables draws with each drawable's bounds, so the sizes are set once here
        // before the tool buttons start swapping drawables.
        penci_unclickedl.setBounds(0, 0, penci_unclickedl.getMinimumWidth(), penci_unclickedl.getMinimumHeight());
        penci_click.setBounds(0, 0, penci_click.getMinimumWidth(), penci_click.getMinimumHeight());
        penci_click_blue.setBounds(0, 0, penci_click.getMinimumWidth(), penci_click.getMinimumHeight());
        penci_click_yellow.setBounds(0, 0, penci_click.getMinimumWidth(), penci_click.getMinimumHeight());

        eraser_unclicked = getResources().getDrawable(R.drawable.eraser_unclicked);
        eraser_click = getResources().getDrawable(R.drawable.eraser_click);
        eraser_unclicked.setBounds(0, 0, eraser_unclicked.getMinimumWidth(), eraser_unclicked.getMinimumHeight());
        eraser_click.setBounds(0, 0, eraser_click.getMinimumWidth(), eraser_click.getMinimumHeight());
        // Zeroing the static counter keeps drops counted under an earlier instance out of this
        // class's reports.
        lost_midi = 0;
        timer = new Timer();
        // Timer tasks run on the timer's own thread, so they only post to mHandler; message 1012
        // then sends the report and zeroes the count. Example: three drops within one 30 s window
        // give a single report with count 3.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (lost_midi > 0) {
                    mHandler.sendEmptyMessage(1012);
                }
            }
        }, 30000, 30000);

        timer2 = new Timer();
        timer2.schedule(new TimerTask() {//每隔1秒钟刷新一次课程信息
            @Override
            public void run() {
                mHandler.sendEmptyMessage(2004);
            }
        }, 0, 1000);
    }

    /**
     * Order matters: views are bound before setABC, the adapter exists before initData sets its
     * listener, and initData creates videoRTCHelper before the roster reply from getStudents reads
     * its otherUser list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_student);
        ButterKnife.bind(this);
        setABC();
        initData();
        getStudents();
        checkPermission();
        initService();
    }


    /**
     * Starts the three MIDI worker threads, registers this activity as the piano service's MIDI
     * sender callback and starts billing again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        stop = false;
        isinitPiano = false;
        // A Thread can be started once only; on a later onStart these calls throw
        // IllegalThreadStateException, which the empty catch absorbs while the threads already
        // running carry on.
        try {
            mSendThread.start();
            mResloverMidi.start();
            mSendToPianoThread.start();
        } catch (Exception e) {

        }
        application.getService().setmMidiSenderCallback(this);//绑定钢琴音符知晓
        isinitPiano = false;
        kaishijifei();
    }

    /**
     * Restarts the camera preview stopped in onStop and clears toAddqupu, which the upload button
     * sets before opening the score picker.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (videoRTCHelper != null) {
            videoRTCHelper.startPreview();
        }
        toAddqupu = false;
    }

    /**
     * Message 2020 registers the MIDI sender callback again one second later. When a piano link is
     * up, the piano's TCP address is fetched again and isinitPiano is cleared so the next note
     * sends its setup.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHandler.sendEmptyMessageDelayed(2020, 1000);
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            getAddress();
            pianoConnect.setImageResource(R.drawable.gq_yilianjie);
            tvConnect.setText(R.string.connect);
            isinitPiano = false;
        } else {
            pianoConnect.setImageResource(R.drawable.gq_weilianjie);
            tvConnect.setText(R.string.not_connected);
        }
    }

    private boolean toAddqupu;

    /**
     * Cancels the listed pending handler work, detaches the MIDI callback and closes the running
     * billing segments; the worker threads keep running until onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stop = true;
        mHandler.removeMessages(1001);
        mHandler.removeMessages(1002);
        mHandler.removeMessages(1003);
        mHandler.removeMessages(1015);
        mHandler.removeMessages(2020);
        application.getService().setmMidiSenderCallback(null);//解绑钢琴音符知晓
        jifeimode.submitclassyspfeiyongtime();//结束一段钢琴计时
        jifeimode.submitclasswhitefeiyongtime();
        videoRTCHelper.stopPreview();
    }

    /**
     * stopQiniu interrupts the worker threads, whose waits then throw InterruptedException so each
     * clears its queue and exits; the timers are cancelled so no further 1012 or 2004 messages are
     * posted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopQiniu();
        mHandler.removeMessages(8);
        white.destroy();
        white = null;
        timer.cancel();
        timer2.cancel();
    }

    /**
     * Back never finishes directly; it opens the leave confirmation, which moves on to
     * One2MorePeilianActivity.
     */
    @Override
    public void onBackPressed() {
        ShowCloseCourse();

    }

    /**
     * Reads the intent extras, builds the helpers and joins the video room through initVideo; the
     * whiteboard is joined later, once the room token reply reaches OnSuccess.
     */
    private void initData() {
        videoroomtokern = getIntent().getStringExtra("videoroomtokern2");
        courseId = getIntent().getStringExtra("courseId");
        endTime = getIntent().getStringExtra("time");


        msoundhelper = new SoundHelper(MoreStudentPeilianActivity.this, R.raw.hecai);
        jifeimode = new ClassTimeJifeiUtils(this);

        // Both arguments are non-null here, so only the teacher tip is written and the method
        // returns before scheduling any watchdog message.
        onNetStatueUpate(getString(R.string.lianghao), getString(R.string.offline1));
        initVideo();
        whiteHelp = new WhiteHelp(mContext, white, MoreStudentPeilianActivity.this, addRoomCallbacks());
        // Three cases: with no student connected the new id is taken at once with no delay;
        // tapping the connected student only shows a toast; tapping another student first returns
        // to collective mode, which unsubscribes the old one, and connects after 2000 ms behind a
        // progress dialog.
        studentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                StudentBean bean = studentAdapter.getDatas().get(position);
                final String id = bean.getStudentUserId();
                long duration = 0;//切换完成需要的时间
                if (TextUtils.isEmpty(studentUserID)) {
                    studentUserID = id;
                } else {
                    if (studentUserID.equals(id)) {
                        ToastUtils.showToast(mContext, "正在与该学生交流");
                        return;
                    } else {
                        duration = 2000;
                        onJitijiaoshi();
                        showProgressDialog(getString(R.string.switching_student));
                    }
                }

                isinitPiano = false;
                // The piano stop is sent from a new thread after a 500 ms sleep, so the main
                // thread never blocks on it.
                new Thread() {//清除音频队列
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        application.getService().getMyNetMidiDevice().sendStop();
                    }
                }.start();

                // Reset so the first note from the new student sets a fresh delay baseline in
                // SendToPianoThread.
                lastmintime = 60 * 1000;//最小的时间差重置
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        studentUserID = id;
                        // The student is connected only if present in the video room; otherwise
                        // collective state is restored and the tile is marked offline.
                        if (videoRTCHelper.getUserInRoom(studentUserID)) {
                            rlWhite.setVisibility(View.VISIBLE);
                            localSurfaceView2.setVisibility(View.INVISIBLE);
                            remoteSurfaceView2.setVisibility(View.VISIBLE);
                            ivQiehuang.setVisibility(View.VISIBLE);
                            ivQiehuang.setImageResource(R.drawable.zhankai);
                            btnQupu.setVisibility(View.INVISIBLE);
                            changeLocal2(true);//本地画面显示角色改为老师
                            tearchTag = 1;
                            courseTag = 1;//当前课堂为与学生连线
                            /*
                             * 进入房间视为在线,并且手势为否
                             * */
                            bean.setOnling(true);
                            bean.setHand(false);//重置手势
                            studentAdapter.setBean(bean);

                            // With studentUserID now set, the kaishijifei call below also adds the
                            // video fee record.
                            subscribeTracks(studentUserID);
                            kaishijifei();//开始计费
                            btn_shangtai.setVisibility(View.VISIBLE);
                            btn_shangtai.setText(R.string.shangtai);
                            btn_shangtai.setBackgroundResource(R.drawable.shape_bg_gray_15);
                            ivJiti.setChecked(false);
                            tvJiti.setChecked(false);

                            // The course log is posted from a new thread and both Retrofit
                            // callbacks are empty, so its outcome is neither shown nor retried.
                            new Thread() {
                                @Override
                                public void run() {
                                    EduCourseLogVo vo = new EduCourseLogVo();
                                    vo.setClientDevice(PkgUtil.isPad(mContext) ? "1" : "2");
                                    vo.setVersion("3.9.4-103");
                                    vo.setUserId(GlobalUtils.uid);
                                    vo.setCourseId(courseId);
                                    vo.setRemarks("老师在一对多课堂与" + studentUserID + "进行连线");
                                    Map<String, Object> temp = new HashMap<>();
                                    temp.put("brand", vo.getBrand());
                                    temp.put("clientDevice", vo.getClientDevice());
                                    temp.put("clientType", vo.getClientType()
                                    );
                                    temp.put("version", vo.getVersion());
                                    temp.put("model", vo.getModel());
                                    temp.put("remarks", vo.getRemarks());
                                    temp.put("sysVersion", vo.getSysVersion());
                                    temp.put("userId", vo.getUserId());
                                    temp.put("courseId", vo.getCourseId());

                                    temp.put("personId", studentUserID);//学生ID
                                    RetrofitUtils.getInstance().insertCourseLog(RetrofitUtils.getJsonRequestBody(temp)).enqueue(new Callback<GsonSimpleBean>() {
                                        @Override
                                        public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {

                                        }

                                        @Override
                                        public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                                        }
                                    });
                                }
                            }.start();

                        } else {
                            // cleanLiandong runs while studentUserID still holds the id, so the
                            // matching whiteboard listener can be removed before the id is
                            // cleared.
                            cleanLiandong();
                            studentUserID = null;
                            courseTag = 0;
                            bean.setOnling(false);//设备未上线
                            ToastUtils.showToast(mContext, getString(R.string.wait_student_in));
                        }
                        studentAdapter.notifyDataSetChanged();
                    }
                }, duration);
            }
        });
    }

    /**
     * Joins the video room with the intent token, passing the teacher's uid as both user
     * arguments, and turns off automatic subscription so only the student picked in the list is
     * subscribed. The local view starts in STU mode and mirrored.
     */
    private void initVideo() {
        videoRTCHelper = new QNVideoCallImple(MoreStudentPeilianActivity.this, this);
        videoRTCHelper.setViewLocaltoInit(localSurfaceView2, remoteSurfaceView2);
        videoRTCHelper.jionRoom(videoroomtokern, GlobalUtils.uid, GlobalUtils.uid);
        videoRTCHelper.setAutoSub(false);
        videoRTCHelper.initPubshObjects();
        changeLocal2(false);//实时更新，显示角色为学生
        videoRTCHelper.setMirr(true);
    }

    /**
     * The system message tells the student they are being shown; the local view mode follows
     * tearchTag, TECH only on the whiteboard view, and the student's network tip reads good until
     * the first status update.
     */
    private void subscribeTracks(String uid) {
        remoteSurfaceView2.setVisibility(View.VISIBLE);
        ivQiehuang.setVisibility(View.VISIBLE);
        videoRTCHelper.subscribeTracks(uid);
        videoRTCHelper.sendSystemMessage("QiniuShowStudent" + uid);
        changeLocal2(tearchTag == 1);
        /*
         * 订阅学生后先显示学生网络良好
         * */
        if (PkgUtil.isPad(mContext)) {
            otherNetworktip.setText(getString(R.string.student1) + getString(R.string.lianghao));
        } else {
            otherNetworktip.setText(getString(R.string.student_network1) + getString(R.string.lianghao));
        }
    }

    /**
     * Order matters: cleanLiandong needs studentUserID to remove the student's MIDI listener, so
     * the id is cleared only afterwards, and the leave message uses the uid argument instead.
     */
    private void unsubscribeTracks(String uid) {
        cleanLiandong();
        studentUserID = null;
        videoRTCHelper.sendSystemMessage("QiniuleaveStudent" + uid);
        videoRTCHelper.unSubscribeTracks();
        application.getService().getMyNetMidiDevice().sendStop(); //重置钢琴
        if (btn_shangtai.getVisibility() == View.VISIBLE) {
            btn_shangtai.setVisibility(View.INVISIBLE);
        }
        jifeimode.submitclassyspfeiyongtime();//结束一段钢琴计时
        jifeimode.submitclasswhitefeiyongtime();
        /*
         * 即将离开设置离线
         * */
        studentAdapter.setBean(null);

        studentAdapter.notifyDataSetChanged();
    }

    /**
     * 开始计费
     */
    public void kaishijifei() {
        // Always records a fee of type 2; when a student is connected it also records type 1 with
        // the video settings below, so after a switch or restart both segments run.
        EduCourseFeeVo vo1 = new EduCourseFeeVo();
        vo1.setCourseId(courseId);
        vo1.setFeeType("2");
        jifeimode.updateInfo(vo1);
        if (studentUserID != null) {
            EduCourseFeeVo vo = new EduCourseFeeVo();
            vo.setCourseId(courseId);
            vo.setFeeType("1");
            vo.setServiceType("1");
            vo.setArticulation("2");
            vo.setRatio("640x480");
            vo.setModel("2");
            jifeimode.updateInfo(vo);
        }
    }

    /**
     * Applies tearchTag to the screen: 1 shows the whiteboard in TECH mode, 2 shows local video in
     * TECH mode, 3 shows local video in STU mode; 2 and 3 also show the score button for a while.
     */
    private void setTearchTagView() {
        ivQiehuang.setVisibility(View.VISIBLE);
        if (tearchTag == 1) {
            changeLocal2(true);
            rlWhite.setVisibility(View.VISIBLE);
            localSurfaceView2.setVisibility(View.INVISIBLE);
            ivQiehuang.setImageResource(R.drawable.zhankai);
            btnQupu.setVisibility(View.INVISIBLE);
        } else if (tearchTag == 2) {
            rlWhite.setVisibility(View.INVISIBLE);
            localSurfaceView2.setVisibility(View.VISIBLE);
            showQupuView();
            ivQiehuang.setImageResource(R.drawable.qiehuang);
            changeLocal2(true);
        } else if (tearchTag == 3) {
            ivQiehuang.setImageResource(R.drawable.qiehuang);
            rlWhite.setVisibility(View.INVISIBLE);
            localSurfaceView2.setVisibility(View.VISIBLE);
            showQupuView();
            changeLocal2(false);
        }
    }

    /**
     * true selects the helper's TECH view mode and false its STU mode.
     */
    private void changeLocal2(boolean isTeach) {
        if (isTeach) {
            videoRTCHelper.setRoleLocalViewMode(RTCVideoHelper.VIDEOSHOW.TECH);
        } else {
            videoRTCHelper.setRoleLocalViewMode(RTCVideoHelper.VIDEOSHOW.STU);
        }
    }

    /**
     * 显示曲谱按钮，10秒后隐藏
     */
    private void showQupuView() {
        // An earlier timed hide is cancelled first, so repeated calls restart the 10 s window
        // instead of hiding early.
        btnQupu.setVisibility(View.VISIBLE);
        mHandler.removeMessages(2005);
        mHandler.sendEmptyMessageDelayed(2005, 10000);
    }


    /**
     * 权限检测
     */

    private void checkPermission() {
        // Builds one prompt listing each missing permission among camera, microphone, storage and
        // location. The dialog shows only if at least one is missing and dialogResurm allows it;
        // confirming opens the app settings and finishes this screen.
        String mess = "";
        boolean ispush = false;
        if (PkgUtil.lacksPermission(mContext, Manifest.permission.CAMERA)) {
            mess += "需要访问您的摄像头，";
            ispush = true;
        } else {
            mess += "需要访问您的";
        }
        if (PkgUtil.lacksPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            mess += "语音，";
            ispush = true;
        }


        if (PkgUtil.lacksPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mess += "存储，";
            ispush = true;
        }
        if (PkgUtil.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mess += "位置信息，";
            ispush = true;
        }
        mess += "请到设置里开启权限";

        if (ispush && dialogResurm) {
            DialogUtils dialogUtils = new DialogUtils(mContext);
            dialogUtils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    PermissionChecker.getAppDetailSettingIntent(mContext);
                    MoreStudentPeilianActivity.this.finish();
                }

                @Override
                public void cancle() {

                }
            });
            dialogUtils.initDialog(mess, getString(R.string.go_setting));

        }

    }

    /**
     * Does nothing while the piano service is null; otherwise the anonymous PianoUtilSet forwards
     * each four-byte write to the device's writeNoVolConfigMsg.
     */
    private void initService() {
        final MyPianoService service = application.getService();
        if (service != null) {
            final MyNetMidiDevice myNetMidiDevice = service.getMyNetMidiDevice();
            new PianoUtilSet() {
                @Override
                public void write(byte b1, byte b2, byte b3, byte b4) {
                    myNetMidiDevice.writeNoVolConfigMsg(b1, b2, b3, b4);
                }
            };
        }
    }

    /**
     * Confirming sets class state 1 on the server, tells students the class is over and leaves
     * both rooms; 500 ms later the same intent, extras included, is sent to
     * One2MorePeilianActivity and this screen finishes.
     */
    private void ShowCloseCourse() {

        if (!dialogResurm) {
            return;
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                updateArena(1);
                videoRTCHelper.sendSystemMessage("QiniuOverCourse");//课程结束
                videoRTCHelper.leaveRoom();
                whiteHelp.leaveRoom();
                whiteroom = null;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = getIntent();
                        intent.setClass(mContext, One2MorePeilianActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 500);

            }

            @Override
            public void cancle() {

            }
        });
        dialogUtils.initDialog(getString(R.string.sure_leave_jiaoshi));
    }

    /**
     * Interrupting each worker ends its wait loop and the try absorbs anything these calls throw;
     * the whiteboard is then left and pending rejoin messages 8 dropped.
     */
    private void stopQiniu() {
        starttime = 0;
        try {
            mSendThread.interrupt();
            mResloverMidi.interrupt();
            mSendToPianoThread.interrupt();
            application.getService().setWifiScanCallback(null);
        } catch (Exception e) {

        }
        whiteHelp.leaveRoom();
        mHandler.removeMessages(8);
    }

    //获取课堂学生信息
    private void getStudents() {
        // The reply arrives in OnSuccess as a GsonTearcherComplexBean, which in turn starts the
        // whiteboard token request.
        RetrofitUtils.getInstance()
                .teacherStartCourseComplex(GlobalUtils.uid, courseId)
                .enqueue(new CallBackProxy().getCallbackInstance(MoreStudentPeilianActivity.this));
    }

    //获取房间信息
    private void getToken(String courseId) {
        // The reply arrives in OnSuccess as a GsonWhiteBean, which joins the whiteboard room.
        RetrofitUtils.getInstance()
                .room(courseId)
                .enqueue(mcallpolicy.getCallbackInstance(MoreStudentPeilianActivity.this));
    }

    private void getAddress() {
        // Without a network only a toast is shown; the request is still sent, and its
        // GsonAddressBean reply sets up the piano device in OnSuccess.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
        }
        RetrofitUtils.getInstance()
                .getTcpAddress()
                .enqueue(mcallpolicy.getCallbackInstance(MoreStudentPeilianActivity.this));
    }

    //更新课堂状态
    private void updateArena(int state) {
        // Both callbacks are empty, so the result is not checked; ShowCloseCourse passes 1 when
        // leaving.
        RetrofitUtils.getInstance().updateArena(courseId, state).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {

            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }
        });
    }

    //保存课堂异常信息
    private void saveCourseFault(final int coursefault, final String reason, final int faulttype) {
        // In this class faultType 4 is used for whiteboard problems and 5 for dropped MIDI, with
        // courseFault holding 1 or the drop count; the result is only logged.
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
                Log.e("aaa", "成功");
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                Log.e("aaa", "错误");
            }
        });

    }

    /**
     * Dispatches on the reply type. The URL check is separate from the type checks, so a
     * room-token reply also starts video again, while a piano address reply is handled only when
     * the URL does not match.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        if (object instanceof GsonWhiteBean) {
            GsonWhiteBean bean = (GsonWhiteBean) object;
            roomtokern = bean.getResultData().getRoomToken();
            uuid = bean.getResultData().getUuid();
            bt_yunyin.setText(R.string.join_room);//'加入房间'
            bt_yunyin.setVisibility(View.VISIBLE);
            whiteHelp.joinRoom(uuid, roomtokern);//加入房间
        } else if (object instanceof GsonTearcherComplexBean) {
            studeList = ((GsonTearcherComplexBean) object).getResultData();
            getToken(courseId);

            List<StudentBean> bs = new ArrayList<>();
            // Example: roster A, B, C with only B in otherUser gives the adapter [B], marked
            // online; if nobody has joined yet the list stays empty and onRemoteUserJionRoom adds
            // students later.
            if (videoRTCHelper.otherUser != null && videoRTCHelper.otherUser.size() > 0) {
                for (StudentBean b : studeList) {
                    if (videoRTCHelper.otherUser.contains(b.getStudentUserId())) {
                        b.setOnling(true);
                        bs.add(b);
                    }
                }
            }
            studentAdapter.setmData(bs);
        }

        if (url.toString().contains("qiniu/getRoomToken1")) {
            initVideo();
            changeLocal2(true);//实时更新，状态等
        } else if (object instanceof GsonAddressBean) {
            try {
                GsonAddressBean.ResultDataBean resultDataBean = ((GsonAddressBean) object).getResultData();
                MyNetMidiDevice myNetMidiDevice = application.getService().getMyNetMidiDevice();
                // While holding the device's monitor, it is stopped, given the new address and
                // sent its config message, with 50 ms pauses between steps; any exception drops
                // the update silently.
                synchronized (myNetMidiDevice) {
                    if (myNetMidiDevice != null) {
                        myNetMidiDevice.sendStop();
                        Thread.sleep(50);
                        myNetMidiDevice.setAddress(resultDataBean.getIp(), resultDataBean.getPort());
                        Thread.sleep(50);
                        myNetMidiDevice.writeConfigMsg((byte) 0xf0, (byte) 9, (byte) 1);
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Leaves failures to the base class.
     */
    @Override
    public void OnFailed(int recode, String mess) {
        super.OnFailed(recode, mess);
    }

    /**
     * A visible score button is hidden at once with its timed hide cancelled; otherwise it is
     * shown for 10 s.
     */
    @OnClick(R.id.liandong)
    public void onclickLocal() {
        if (videoRTCHelper == null) return;
        if (!onBaseClicked()) {
            return;
        }
        if (btnQupu.getVisibility() == View.VISIBLE) {
            mHandler.removeMessages(2005);//取消发送
            btnQupu.setVisibility(View.INVISIBLE);
        } else {
            showQupuView();
        }
    }

    /**
     * Cycles the view. Without a student, local video fills the screen with tearchTag 2. While a
     * student demonstrates (courseTag 2) nothing changes. Otherwise tearchTag goes 1→3, 2→3, 3→2,
     * with 3 announced as Event20 and 2 as Event21. Example: from the whiteboard (1), three taps
     * give 3, 2, 3 and send 20, 21, 20.
     */
    @OnClick(R.id.remote_surface_view2)
    public void onRemote_surfaceClicked() {
        showQupuView();
        if (TextUtils.isEmpty(studentUserID)) {
            rlWhite.setVisibility(View.INVISIBLE);
            localSurfaceView2.setVisibility(View.VISIBLE);
            remoteSurfaceView2.setVisibility(View.GONE);
            ivQiehuang.setVisibility(View.GONE);
            changeLocal2(true);
            courseTag = 0;
            tearchTag = 2;
            videoRTCHelper.sendSystemMessage("OnlineTechingSwitechSPEvent21");
        } else if (courseTag == 2) {
            ToastUtils.showToast(mContext, "学生正在演示，不能切换头像");
            return;
        } else {
            rlWhite.setVisibility(View.INVISIBLE);
            localSurfaceView2.setVisibility(View.VISIBLE);
            ivQiehuang.setImageResource(R.drawable.qiehuang);
            if (tearchTag == 1) {
                tearchTag = 3;
                videoRTCHelper.sendSystemMessage("OnlineTechingSwitechSPEvent20");
                changeLocal2(false);
                return;
            } else if (tearchTag == 2) {
                tearchTag = 3;
                changeLocal2(false);
            } else {
                tearchTag = 2;
                changeLocal2(true);
            }
            if (tearchTag == 2) {//切换视角
                videoRTCHelper.sendSystemMessage("OnlineTechingSwitechSPEvent21");
            } else {
                videoRTCHelper.sendSystemMessage("OnlineTechingSwitechSPEvent20");
            }
        }
    }

    /**
     * Returns to the whiteboard view with tearchTag 1 and tells students to show the score; the
     * local view is TECH only while a student is connected.
     */
    @OnClick(R.id.ll_showqupu)
    public void onQupuClicked() {
        if (courseTag == 2) {
            ToastUtils.showToast(mContext, "学生正在演示，不能显示曲谱");
            return;
        }
        videoRTCHelper.sendSystemMessage("OnlineTechingShowQupuEvent");
        rlWhite.setVisibility(View.VISIBLE);
        localSurfaceView2.setVisibility(View.INVISIBLE);
        remoteSurfaceView2.setVisibility(View.VISIBLE);
        ivQiehuang.setVisibility(View.VISIBLE);
        ivQiehuang.setImageResource(R.drawable.zhankai);
        btnQupu.setVisibility(View.INVISIBLE);
        tearchTag = 1;
        changeLocal2(!TextUtils.isEmpty(studentUserID));
    }

    /**
     * Popup whose two actions match rl_reset_class and rl_liandong; here the linking state is read
     * from isLiandong, not a view tag, and the popup is dismissed after handling except on the
     * early returns.
     */
    @OnClick(R.id.ll_more)
    public void onMoreClick(final View view) {
        if (!onBaseClicked()) {
            return;
        }
        final PopUtils popUtils = new PopUtils(mContext, R.layout.pop_learning2);
        popUtils.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUtils.dismiss();
            }
        });


        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (v.getId()) {
                    case R.id.ll_reset://重新加入课堂
                        // isReJoin blocks further taps until roomStateChange reports state 0.
                        if (isReJoin) return;
                        isReJoin = true;
                        ToastUtils.showToast(mContext, getString(R.string.reset_class_room));
                        rejoinRoom();
                        break;
                    case R.id.ll_liandong://联动按钮
                        // starttime stays 0 until the video room is joined, so linking is refused
                        // before then.
                        if (starttime == 0) {
                            ToastUtils.showToast(mContext, getString(R.string.join_room_wait));
                            return;
                        }
                        if (!isLiandong) {
                            if (TextUtils.isEmpty(studentUserID)) {
                                ToastUtils.showToast(mContext, "需要连接学生");
                                return;
                            }
                            if (whiteroom != null) {
                                isLiandong = true;

                                v.setTag("liandong");
                                // The listener name carries the student id, so only that student's
                                // onMidi events are replayed on this piano.
                                whiteHelp.addMagixEventListener("onMidi" + studentUserID, whiteeventlistener);
                                ToastUtils.showToast(mContext, "已联动学生");
                                Log.e("aaa", "addMagixEventListener" + "onMidi" + studentUserID);
                            } else {
                                ToastUtils.showToast(mContext, "白板还未加载完毕...");
                            }
                        } else {
                            v.setTag(null);
                            isLiandong = false;
                            // Restores the microphone to the state chosen by the mute toggle,
                            // which is on unless rl_jinyin carries its tag.
                            videoRTCHelper.mountVoice(rl_jinyin.getTag() == null, true);//取消静音模式
                            if (whiteroom != null) {
                                whiteHelp.removeMagixEventListener("onMidi" + studentUserID);
                                ToastUtils.showToast(mContext, getString(R.string.cancel_linkage));
                                new Thread() {
                                    @Override
                                    public void run() {
                                        application.getService().getMyNetMidiDevice().sendStop();
                                    }
                                }.start();
                            }
                        }
                        break;
                }
                popUtils.dismiss();
            }
        };
        popUtils.getView(R.id.ll_reset).setOnClickListener(listener);
        popUtils.getView(R.id.ll_liandong).setOnClickListener(listener);
        popUtils.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

    }

    /**
     * Returns to collective teaching: whiteboard shown, local view in STU mode, and any connected
     * student unsubscribed, which also ends linking and closes billing for that student. Both
     * check boxes are set so the button stays selected.
     */
    @OnClick(R.id.iv_jiti)
    public void onJitijiaoshi() {
        if (!onBaseClicked()) {
            return;
        }
        courseTag = 0;
        tearchTag = 1;
        changeLocal2(false);
        rlWhite.setVisibility(View.VISIBLE);
        localSurfaceView2.setVisibility(View.INVISIBLE);
        remoteSurfaceView2.setVisibility(View.VISIBLE);
        ivQiehuang.setImageResource(R.drawable.zhankai);
        btnQupu.setVisibility(View.INVISIBLE);

        if (studentUserID != null) {
            unsubscribeTracks(studentUserID);
        }
        ivJiti.setChecked(true);
        tvJiti.setChecked(true);
    }

    /**
     * The button text sets the direction: unless it reads cancel_yanshi, the student goes on stage
     * (courseTag 2, tearchTag 3, local video shown); otherwise courseTag returns to 1 and the
     * whiteboard shows again. Each direction sends its own system message naming the student.
     */
    @OnClick(R.id.btn_shangtai)
    public void onShangtai() {
        if (!onBaseClicked()) {
            return;
        }
        if (TextUtils.isEmpty(studentUserID)) {
            return;
        }

        if (!getString(R.string.cancel_yanshi).equals(btn_shangtai.getText())) {
            videoRTCHelper.sendSystemMessage("QiniuShangtaiEvent" + studentUserID);//学生上台演示
            courseTag = 2;
            tearchTag = 3;
            btn_shangtai.setText(R.string.cancel_yanshi);
            btn_shangtai.setBackgroundResource(R.drawable.shape_bg_orange_18);
            rlWhite.setVisibility(View.INVISIBLE);
            localSurfaceView2.setVisibility(View.VISIBLE);
            changeLocal2(false);
        } else {//取消该学生
            courseTag = 1;
            videoRTCHelper.sendSystemMessage("QiniuXiataiEvent" + studentUserID);//学生下台
            btn_shangtai.setText(R.string.shangtai);
            btn_shangtai.setBackgroundResource(R.drawable.shape_bg_gray_15);
            rlWhite.setVisibility(View.VISIBLE);
            localSurfaceView2.setVisibility(View.INVISIBLE);
            changeLocal2(true);
        }
    }

    /**
     * Camera in use, starting with the front one; each tap flips it before the helper is told
     * which to use.
     */
    private boolean ifFront = true;//前摄像头

    /**
     * 摄像头切换
     */
    @OnClick(R.id.ll_switchCamera)
    public void onclickChangeCamera() {
        if (!onBaseClicked()) {
            return;
        }
        ifFront = !ifFront;
        videoRTCHelper.switchCamera(ifFront);
        showQupuView();
    }


    /**
     * Starts true to match setMirr(true) in initVideo, then flips on each tap.
     */
    private boolean fanzhuan = true;//镜像状态

    @OnClick(R.id.ll_fanzhuan)
    public void onclickFanzhuan() {//镜像翻转
        if (!onBaseClicked()) {
            return;
        }
        if (videoRTCHelper != null) {
            fanzhuan = !fanzhuan;
            videoRTCHelper.setMirr(fanzhuan);
        }
        showQupuView();
    }

    /**
     * Whiteboard tools and piano link buttons. Eraser and text are toggles whose on state lives in
     * the view tag, and the UI changes only when setMemberState reports success. Choosing one tool
     * clears the other tools' highlight.
     */
    @OnClick({R.id.back, R.id.tv_dianzan, R.id.tv_eraser, R.id.tv_clean, R.id.tv_piant, R.id.tv_text, R.id.tv_up, R.id.tv_piano_connection, R.id.piano_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_eraser:
                if (whiteroom == null) {
                    return;
                }
                if (view.getTag() == null) {
                    // Example: the first tap sets the eraser and tags the view; the next switches
                    // to the selector and clears the tag, so the tag tells which state the next
                    // tap leaves.
                    if (whiteHelp.setMemberState("eraser")) {
                        view.setTag("eraser");
                        tvEraser.setCompoundDrawables(null, eraser_click, null, null);
                        tvEraser.setTextColor(getResources().getColor(R.color.orange));
                    }
                } else {
                    if (whiteHelp.setMemberState("selector")) {
                        view.setTag(null);
                        tvEraser.setCompoundDrawables(null, eraser_unclicked, null, null);
                        tvEraser.setTextColor(getResources().getColor(R.color.gray_4d));
                    }
                }
                tvPiant.setTag(null);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                break;
            case R.id.back:
                onBackPressed();

                break;
            case R.id.tv_dianzan:
                if (whiteroom != null) {
                    showdianZan(view);
                }

                break;

            case R.id.tv_clean:
                whiteHelp.cleanAll();
                break;
            case R.id.tv_piant://画笔
                if (whiteroom == null) {
                    return;
                }
                showPiant(view);
                if (tvEraser.getTag() != null) {
                    tvEraser.setTag(null);
                    tvEraser.setCompoundDrawables(null, eraser_unclicked, null, null);
                    tvEraser.setTextColor(getResources().getColor(R.color.gray_4d));
                }
                break;
            case R.id.tv_text://文本
                if (whiteroom == null) {
                    return;
                }
                if (view.getTag() == null) {
                    whiteHelp.textarea();
                    view.setTag("text");
                    tvText.setChecked(true);
                    white.requestFocus(View.FOCUS_DOWN);
                } else {
                    if (whiteHelp.setMemberState("selector")) {
                        view.setTag(null);
                        tvText.setChecked(false);
                    }
                }

                tvPiant.setTag(null);
                tvPiant.setCompoundDrawables(null, penci_unclickedl, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.gray_4d));
                tvEraser.setTag(null);
                tvEraser.setCompoundDrawables(null, eraser_unclicked, null, null);
                tvEraser.setTextColor(getResources().getColor(R.color.gray_4d));
                break;
            // Opening the picker is refused once 20 pages exist; picked images return in
            // onActivityResult with request code 1, and the ListEvent handler checks the same
            // 20-page cap.
            case R.id.tv_up://上传
                if (whiteHelp.getPagecount() > 19) {
                    ToastUtils.showToast(mContext, getString(R.string.qupu_upload_most_, 20));
                    return;
                }
                Intent intent = new Intent(mContext, QupuMainActivity.class);
                intent.putExtra("tag", 1);
                intent.putExtra("courseId", courseId + ":");
                startActivityForResult(intent, 1);
                toAddqupu = true;
                break;
            case R.id.piano_connect:
            case R.id.tv_piano_connection:
                // The Wi-Fi dialog opens while isConnetWifi is set; in every other case, linked or
                // not, BleConnectDialogActivity opens.
                if (GlobalUtils.isConnetWifi) {
                    startActivity(new Intent(mContext, WifiConnectDialogActivity.class));
                } else {
                    startActivity(new Intent(mContext, BleConnectDialogActivity.class));
                }
                break;
        }
    }

    /**
     * Created and sized in setABC; the tool buttons swap between these same instances.
     */
    private Drawable penci_unclickedl;
    private Drawable penci_click;
    private Drawable penci_click_blue;
    private Drawable penci_click_yellow;
    private Drawable eraser_unclicked;
    private Drawable eraser_click;

    /**
     * Shows the colour popup above the pen button; picking a colour sets it on the whiteboard and
     * highlights the pen, and opening the popup already clears any eraser highlight.
     */
    private void showPiant(View v) {
        final PopUtils popUtils = new PopUtils(mContext, R.layout.pop_piant);
        popUtils.showAsDropDown(tvPiant, tvPiant.getWidth() / 2 - mContext.getResources().getDimensionPixelOffset(R.dimen.size15), -mContext.getResources().getDimensionPixelOffset(R.dimen.size94));
        popUtils.getView(R.id.iv_yellow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popUtils.dismiss();
                setPiantColor(WhiteHelp.PeColor.Yellow);
            }
        });
        popUtils.getView(R.id.iv_red).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUtils.dismiss();
                setPiantColor(WhiteHelp.PeColor.Red);
            }
        });

        popUtils.getView(R.id.iv_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUtils.dismiss();
                setPiantColor(WhiteHelp.PeColor.Blue);
            }
        });

        if (tvEraser.getTag() != null) {
            tvEraser.setTag(null);
            tvEraser.setCompoundDrawables(null, eraser_unclicked, null, null);
            tvEraser.setTextColor(getResources().getColor(R.color.gray_4d));
        }
    }

    /**
     * Keeps the whiteboard pen colour and the pen button's icon and text colour in step; getScenes
     * calls it with whiteHelp.peColor to restore the button after a join.
     */
    private void setPiantColor(WhiteHelp.PeColor peColor) {
        switch (peColor) {
            case Yellow:
                whiteHelp.setColor(WhiteHelp.PeColor.Yellow);
                tvPiant.setCompoundDrawables(null, penci_click_yellow, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.orange));
                break;
            case Red:
                whiteHelp.setColor(WhiteHelp.PeColor.Red);
                tvPiant.setCompoundDrawables(null, penci_click, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.red_ff7));
                break;
            case Blue:
                whiteHelp.setColor(WhiteHelp.PeColor.Blue);
                tvPiant.setCompoundDrawables(null, penci_click_blue, null, null);
                tvPiant.setTextColor(getResources().getColor(R.color.blue_69));
                break;
        }
    }

    /**
     * The four choices map to zanType 0 to 3, which dianZan uses to pick the gif and fill the
     * event payload.
     */
    private void showdianZan(View v) {
        Log.e("vTZL", "当前赞");

        final PopUtils popUtils = new PopUtils(mContext, R.layout.pop_dianzan);
        popUtils.showAsDropDown(v, -mContext.getResources().getDimensionPixelOffset(R.dimen.size220), -mContext.getResources().getDimensionPixelOffset(R.dimen.size110));
        popUtils.getView(R.id.ll_bang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUtils.dismiss();
                dianZan(0);
            }
        });
        popUtils.getView(R.id.ll_jiayou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUtils.dismiss();
                dianZan(1);
            }
        });
        popUtils.getView(R.id.ll_guzhang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUtils.dismiss();
                dianZan(2);
            }
        });
        popUtils.getView(R.id.ll_bixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUtils.dismiss();
                dianZan(3);
            }
        });

    }

    /**
     * Plays the sound, shows the chosen gif, broadcasts OnlineTechingZanEvent with the type as a
     * string, reports the like and hides the gif 2 s later. Removing an older 2009 first lets a
     * quick second like stay up the full 2 s.
     */
    private void dianZan(int zanType) {
        msoundhelper.play();
        switch (zanType) {
            case 0://bang
                showzan.setBackgroundResource(R.drawable.dianzangif);
                break;
            case 1://jiayou
                showzan.setBackgroundResource(R.drawable.jiayougif);

                break;
            case 2://guzhang
                showzan.setBackgroundResource(R.drawable.guzhanggif);
                break;
            case 3://bixin
                showzan.setBackgroundResource(R.drawable.bixingif);
                break;
        }
        showzan.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("type", zanType + "");
        whiteHelp.dispatchMagixEvent("OnlineTechingZanEvent", map);
        RetrofitUtils.getInstance()
                .teacherLikeCourse(GlobalUtils.uid, courseId)
                .enqueue(new CallBackProxy().getCallbackInstance(MoreStudentPeilianActivity.this));
        mHandler.removeMessages(2009);
        mHandler.sendEmptyMessageDelayed(2009, 2000);
        Log.e(TAG, "getRoomMembers：" + whiteHelp.getRoomMembers());

    }

    /**
     * Reset, mute and liandong toggles; mute and liandong keep their on state in the view tag.
     */
    @OnClick({R.id.rl_jinyin, R.id.rl_liandong, R.id.rl_reset_class})
    public void oncaidanClicked(final View view) {
        switch (view.getId()) {
            case R.id.rl_reset_class://重新加入课堂
                if (isReJoin) return;
                isReJoin = true;
                ToastUtils.showToast(mContext, getString(R.string.reset_class_room));
                rejoinRoom();
                break;
            case R.id.rl_jinyin://静音开关
                if (view.getTag() == null) {
                    view.setTag("jinyin");
                    tvJingyin.setText(R.string.muted);
                    if (PkgUtil.isPad(mContext)) {
                        tvJingyin.setTextColor(getResources().getColor(R.color.orange));
                        ivJingyin.setImageResource(R.drawable.jingyin_clicked);
                    } else {
                        ivJingyin.setImageResource(R.drawable.jinyin_click);
                    }
                    // false for the muted state and true when unmuting, the same rule handler
                    // message 1 derives from this tag.
                    videoRTCHelper.mountVoice(false, true);
                } else {
                    view.setTag(null);
                    tvJingyin.setText(R.string.mute);
                    if (PkgUtil.isPad(mContext)) {
                        tvJingyin.setTextColor(getResources().getColor(R.color.gray_4d));
                        ivJingyin.setImageResource(R.drawable.jingyin_unclicked);
                    } else {
                        ivJingyin.setImageResource(R.drawable.jinyin_unclicked);
                    }
                    videoRTCHelper.mountVoice(true, true);
                }
                break;
            case R.id.rl_liandong://联动开关
                // Linking needs, in order, a joined video room, a connected student and a joined
                // whiteboard; each missing one stops here with a toast.
                if (starttime == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.join_room_wait));
                    return;
                }
                if (view.getTag() == null) {
                    if (TextUtils.isEmpty(studentUserID)) {
                        ToastUtils.showToast(mContext, "需要连接学生");
                        return;
                    }
                    if (whiteroom == null) {
                        ToastUtils.showToast(mContext, "白板还未加载完毕...");
                        return;
                    }
                    view.setTag("liandong");
                    isLiandong = true;
                    liandong.setImageResource(R.drawable.liandong_click);
                    tvLiandong.setTextColor(getResources().getColor(R.color.orange));

                    Log.e("aaa", "whiteroom != null");
                    // From here whiteeventlistener replays this student's notes on the local
                    // piano, and SendThread broadcasts local notes.
                    whiteHelp.addMagixEventListener("onMidi" + studentUserID, whiteeventlistener);
                    Log.e("aaa", "addMagixEventListener" + "onMidi" + studentUserID);
                } else {
                    isLiandong = false;
                    view.setTag(null);
                    liandong.setImageResource(R.drawable.liandong_unclicked);
                    tvLiandong.setTextColor(getResources().getColor(R.color.gray_4d));
                    videoRTCHelper.mountVoice(rl_jinyin.getTag() == null, true);//取消静音模式
                    if (whiteroom != null) {
                        whiteHelp.removeMagixEventListener("onMidi" + studentUserID);
                        new Thread() {
                            @Override
                            public void run() {
                                application.getService().getMyNetMidiDevice().sendStop();
                            }
                        }.start();
                    }
                }

                break;
        }
    }

    /**
     * Turns linking off and resets its button; the listener is removed and the piano stopped only
     * when both a whiteboard and a student are present. Callers must run it before clearing
     * studentUserID.
     */
    private void cleanLiandong() {
        isLiandong = false;
        rlLiandong.setTag(null);
        liandong.setImageResource(R.drawable.liandong_unclicked);
        tvLiandong.setTextColor(getResources().getColor(R.color.gray_4d));
        videoRTCHelper.mountVoice(rl_jinyin.getTag() == null, true);//取消静音模式
        if (whiteroom != null && studentUserID != null) {
            whiteHelp.removeMagixEventListener("onMidi" + studentUserID);
            new Thread() {
                @Override
                public void run() {
                    application.getService().getMyNetMidiDevice().sendStop();
                }
            }.start();
        }
    }

    /*左右界面切换*/
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onLRViewClicked(View view) {
        // Pages are zero-based and shown one-based. Example: with 3 pages at index 1, right moves
        // to 2, shows 3/3 and hides the right arrow; left from 1 moves to 0, shows 1/3 and hides
        // the left arrow.
        if (whiteroom == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left:
                currentpage = whiteHelp.getCurrentpage();
                if (currentpage > 0) {
                    whiteHelp.setSceneIndex(--currentpage);
                    pageshow.setText(currentpage + 1 + "/" + pagecount);
                    if (currentpage == 0) {
                        ivLeft.setVisibility(View.GONE);
                    }
                    if (currentpage < pagecount - 1 && ivRight.getVisibility() == View.GONE) {
                        ivRight.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case R.id.iv_right:
                currentpage = whiteHelp.getCurrentpage();
                if (currentpage < pagecount - 1) {
                    whiteHelp.setSceneIndex(++currentpage);
                    pageshow.setText(currentpage + 1 + "/" + pagecount);
                    if (currentpage == pagecount - 1) {
                        ivRight.setVisibility(View.GONE);
                    }

                    if (currentpage > 0 && ivLeft.getVisibility() == View.GONE) {
                        ivLeft.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }


    /**
     * Drops the student, cancels pending reconnects and leaves both rooms, then schedules the
     * whiteboard join after 1.5 s (message 8) and the video join after 3 s (message 1002).
     * starttime is zeroed, so linking waits until the video room reports state 0 again.
     */
    private void rejoinRoom() {
        onJitijiaoshi();
        mHandler.removeMessages(1003);
        mHandler.removeMessages(1002);
        starttime = 0;
        videoRTCHelper.resetRoom();
        whiteHelp.leaveRoom();//退出电子白板房间
        tvEraser.setTag(null);
        tvEraser.setCompoundDrawables(null, eraser_unclicked, null, null);
        tvEraser.setTextColor(getResources().getColor(R.color.gray_4d));
        mHandler.sendEmptyMessageDelayed(1002, 3 * 1000);
        mHandler.sendEmptyMessageDelayed(8, 1500);

    }

    /**
     * Whiteboard room callbacks; reconnects go through handler message 8 and errors are reported
     * with faultType 4.
     */
    private AbstractRoomCallbacks addRoomCallbacks() {
        return new AbstractRoomCallbacks() {
            @Override
            public void onPhaseChanged(RoomPhase phase) {
                if (phase == RoomPhase.disconnected) {
                    // Rejoins only while the view exists, the screen is not stopped and a room is
                    // held; clearing whiteroom first disables the tool buttons until the join
                    // succeeds.
                    if (white != null && !stop && whiteHelp.getWhiteroom() != null) {
                        whiteroom = null;
                        ToastUtils.showToast(MoreStudentPeilianActivity.this, "电子白板正在重连");
                        mHandler.sendEmptyMessageDelayed(8, 500);
                    }
                } else if (phase == RoomPhase.reconnecting) {//正在链接中
                    ToastUtils.showToast(MoreStudentPeilianActivity.this, "电子白板正在重连");
                }

            }

            @Override
            public void onDisconnectWithError(Exception e) {
                super.onDisconnectWithError(e);
                Log.e("whiteSdk", "onDisconnectWithError:" + e.getMessage());
                saveCourseFault(1, "白板断线重连    onDisconnectWithError:" + e.getMessage(), 4);
            }

            @Override
            public void onKickedWithReason(String reason) {
                Log.e("whiteSdk", "onKickedWithReason:" + reason);
                super.onKickedWithReason(reason);
            }

            //页面发生变化
            @Override
            public void onRoomStateChanged(RoomState state) {
                Log.e("whiteSdk", "onRoomStateChanged:");
                super.onRoomStateChanged(state);
                // When the tool goes back to selector, the text button is unchecked so it does not
                // stay marked while another tool is active.
                MemberState memberState = whiteHelp.getMemberState();
                if (memberState != null) {
                    if (memberState.getCurrentApplianceName().equals("selector")) {
                        if (tvText.getTag() != null) {
                            tvText.setTag(null);
                            tvText.setChecked(false);
                        }

                    }
                }
                try {

                    // Any zoom scale above zero recentres the board; exceptions while reading the
                    // state are ignored.
                    if (state.getZoomScale() > 0) {
                        whiteHelp.reBackCenter();
                    }
                } catch (Exception e) {

                }
                setIvLeftRight();
            }

            @Override
            public void onCatchErrorWhenAppendFrame(long userId, Exception error) {
                Log.e("whiteSdk", "onCatchErrorWhenAppendFrame:" + error.getMessage());
                saveCourseFault(1, "白板断线重连    onCatchErrorWhenAppendFrame:" + error.getMessage(), 4);

                super.onCatchErrorWhenAppendFrame(userId, error);
                // Errors mentioning currentSceneIndex are still reported to the server but not
                // shown as a toast.
                if (!error.getMessage().contains("currentSceneIndex")) {//过滤掉这条信息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(mContext, "白板异常");
                        }
                    });
                }
            }
        };
    }

    /**
     * Reads page state from whiteHelp, shows both arrows, then hides left on the first page and
     * right on the last; with one page both are hidden, and with pagecount 0 the label reads 1/1.
     */
    private void setIvLeftRight() {
        try {
            currentpage = whiteHelp.getCurrentpage();
            pagecount = whiteHelp.getPagecount();
            if (pagecount > 0) {
                pageshow.setText((currentpage + 1) + "/" + pagecount);
            } else {
                pageshow.setText("1/1");
            }
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            if (currentpage == 0) {
                ivLeft.setVisibility(View.GONE);
            }
            if (currentpage == pagecount - 1) {
                ivRight.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Adds picked scores as whiteboard pages on the main thread. The total must stay within 20
     * pages: 18 existing plus 3 picked is rejected whole. A score already backing a page, matched
     * with equals, is skipped, and a toast says so.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListEvent<MusicListBean> listEvent) {
        List<MusicListBean> m = listEvent.getList();
        if (whiteHelp.getPagecount() + m.size() > 20) {
            ToastUtils.showToast(mContext, getString(R.string.qupu_upload_most_, 20));
            return;
        }
        List<MusicListBean> musicList = new ArrayList<>();
        List<MusicListBean> currentbeans = new ArrayList<>();
        Scene[] scenes = whiteHelp.getScenes();
        if (scenes != null) {
            for (Scene s : scenes) {
                if (s.getPpt() != null) {
                    currentbeans.add(new MusicListBean(s.getPpt().getSrc()));
                }
            }
        }
        for (int i = 0; i < m.size(); i++) {
            MusicListBean musicListBean = m.get(i);
            if (!currentbeans.contains(musicListBean)) {
                musicList.add(musicListBean);
            }
        }
        if (musicList.size() < m.size()) {
            ToastUtils.showToast(mContext, "曲谱已存在");
        }
        whiteHelp.insertPPT(musicList);
    }


    private UploadManager uploadManager = new UploadManager();

    /**
     * Runs on an EventBus background thread, so compressing and starting the upload do not block
     * the UI.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void OnEvent(Bitmap bitmap) {
        byte[] bytes = BitmapUtils.Bitmap2BytesYasuo(bitmap);
        uploadPic(bytes);
    }

    /**
     * Only the picker result with request and result code 1 is used. Each non-null path is turned
     * by the rotation read from the file and uploaded on its own thread; a progress dialog opens
     * per path and uploadPic's callbacks close it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            final Intent intent = data;
            List<String> paths = intent.getStringArrayListExtra("path");
            for (final String path : paths) {
                if (path != null) {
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
     * Fetches an upload token, uploads the JPEG bytes under the returned path as key, then inserts
     * a page named img_yh plus the formatted time that points at visitUrl + "/" + path; a failed
     * token request or upload closes the dialog and shows a toast.
     */
    private void uploadPic(final byte[] bytes) {
        RetrofitUtils.getInstance().getImageUploadToken().enqueue(new Callback<GsonTokenUSER_img>() {
            @Override
            public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                if (response.isSuccessful()) {
                    final GsonTokenUSER_img gsonTokenUSER_img = response.body();
                    final String token = gsonTokenUSER_img.getResultData().getToken();
                    final String head = gsonTokenUSER_img.getResultData().getPath();
                    final String visitUrl = gsonTokenUSER_img.getResultData().getVisitUrl() + "/";
                    if (uploadManager == null) {
                        uploadManager = new UploadManager();
                    }
                    uploadManager.put(bytes, head, token, new UpCompletionHandler() {//上传
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            stopProgressDialog();
                            if (info == null || !info.isOK()) {
                                ToastUtils.showToast(mContext, "图片上传失败");
                                return;
                            }
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    whiteHelp.insertPPT("img_yh" + TimeUtils.formatNotificationDate(System.currentTimeMillis()), visitUrl + head);//将图片加入到课堂
                                }
                            }, 100);
                        }
                    }, new UploadOptions(null, "image/jpeg", true, null, null));
                }
            }

            @Override
            public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {
                stopProgressDialog();
                ToastUtils.showToast(mContext, "图片上传失败");
            }
        });
    }


    private SoundHelper msoundhelper;

    /**
     * Created with the activity on the main thread, so handleMessage runs there. Codes: 1 restores
     * audio, 3 hides the play tip, 4 to 7 set the teacher's network tip, 8 rejoins the whiteboard,
     * 9 resets the student tip, 1002 restarts video, 1011 reloads students, 1012 reports drops,
     * 2004 updates the countdown, 2005 hides the score button, 2009 hides the like gif, 2020
     * rebinds the MIDI callback.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Ends playback muting: the microphone returns to the mute toggle's state and
                // isMuteLocal is cleared, so the next replayed note mutes again.
                videoRTCHelper.mountVoice(rl_jinyin.getTag() == null, true);//取消静音模式
                isMuteLocal = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btYunyin.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (msg.what == 2) {
                networdBad.setVisibility(View.INVISIBLE);
            } else if (msg.what == 3) {
                btYunyin.setVisibility(View.INVISIBLE);
            } else if (msg.what == 4) {//好网络
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PkgUtil.isPad(mContext)) {
                            networktip.setText(getString(R.string.teacher1) + getString(R.string.lianghao));
                        } else {
                            networktip.setText(getString(R.string.teacher_network1) + getString(R.string.lianghao));
                        }
                    }
                });

            } else if (msg.what == 5) {//一般网络
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PkgUtil.isPad(mContext)) {
                            networktip.setText(getString(R.string.teacher1) + getString(R.string.yiban));
                        } else {
                            networktip.setText(getString(R.string.teacher_network1) + getString(R.string.yiban));
                        }
                    }
                });
            } else if (msg.what == 6) {//较差网络
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PkgUtil.isPad(mContext)) {
                            networktip.setText(getString(R.string.teacher1) + getString(R.string.jiaocha));
                        } else {
                            networktip.setText(getString(R.string.teacher_network1) + getString(R.string.jiaocha));
                        }
                    }
                });
            } else if (msg.what == 7) {//网络断线
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PkgUtil.isPad(mContext)) {
                            networktip.setText(getString(R.string.teacher1) + getString(R.string.offline));
                        } else {
                            networktip.setText(getString(R.string.teacher_network1) + getString(R.string.offline));
                        }
                        // A lost teacher link also silences the piano.
                        application.getService().getMyNetMidiDevice().sendStop();//停止钢琴发声
                    }
                });
            } else if (msg.what == 8) {
                // Removing other queued 8s first means several disconnect reports lead to a single
                // join.
                mHandler.removeMessages(8);
                whiteHelp.joinRoom(uuid, roomtokern);
            } else if (msg.what == 9) {
                // Fires 4 s after the last remote status update, marking the student as waiting
                // and stopping the piano.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PkgUtil.isPad(mContext)) {
                            otherNetworktip.setText(getString(R.string.student1) + getString(R.string.wait_line));
                        } else {
                            otherNetworktip.setText(getString(R.string.student_network1) + getString(R.string.wait_line));
                        }
                        application.getService().getMyNetMidiDevice().sendStop();//停止钢琴发声
                        mHandler.removeMessages(1007);
                        mHandler.sendEmptyMessageDelayed(1007, 1000);
                    }
                });
            } else if (msg.what == 1002) {//重连视频

                initVideo();
            } else if (msg.what == 1007) {

            } else if (msg.what == 1011) {
                mHandler.removeMessages(1011);
                RetrofitUtils.getInstance()
                        .teacherStartCourseComplex(GlobalUtils.uid, courseId)
                        .enqueue(new CallBackProxy().getCallbackInstance(MoreStudentPeilianActivity.this));

            } else if (msg.what == 1012) {
                saveCourseFault(lost_midi, "midi同步丢音" + lost_midi + "次", 5);
                lost_midi = 0;
            } else if (msg.what == 2002) {//刷新列表

                studentAdapter.notifyDataSetChanged();
            } else if (msg.what == 2004) {//课程剩余时间
                if (endTime == null) return;
                // Remaining milliseconds from now to endTime; a positive value, such as 90000, is
                // formatted by TimeUtils.getActiveTime, and zero or less shows the time-up text.
                long date = TimeUtils.parseServerTime(endTime).getTime() - new Date().getTime();
                if (date > 0) {
                    if (PkgUtil.isPad(mContext)) {
                        tvPeilianTime.setText(getString(R.string.distance_class1) + TimeUtils.getActiveTime(date));
                    } else {
                        tvPeilianTime.setText(TimeUtils.getActiveTime(date) + "");
                    }

                } else {
                    if (PkgUtil.isPad(mContext)) {
                        tvPeilianTime.setText(R.string.distance_class3);
                    } else {
                        tvPeilianTime.setText(R.string.time_come);
                    }

                }
            } else if (msg.what == 2005) {
                btnQupu.setVisibility(View.GONE);
            } else if (msg.what == 2009) {//点赞消失
                showzan.setVisibility(View.GONE);
            } else if (msg.what == 2020) {//绑定钢琴
                application.getService().setmMidiSenderCallback(MoreStudentPeilianActivity.this);
            }
        }
    };


    /**
     * State 0 means the video room is joined: isReJoin and starttime allow rejoin and linking
     * again, and the mute toggle is set back to unmuted. With one member in the room a tip is
     * shown.
     */
    @Override
    public void roomStateChange(int state) {
        if (state == 0) {
            isReJoin = false;
            starttime = System.currentTimeMillis();
            bt_yunyin.setVisibility(View.INVISIBLE);
            rl_jinyin.setTag(null);
            tvJingyin.setText(R.string.mute);
            if (PkgUtil.isPad(mContext)) {
                tvJingyin.setTextColor(getResources().getColor(R.color.gray_4d));
                ivJingyin.setImageResource(R.drawable.jingyin_unclicked);
            } else {
                ivJingyin.setImageResource(R.drawable.jinyin_unclicked);
            }
        }
        if (videoRTCHelper.getRoomMemeberNum() == 1) {
            bt_yunyin.setText(getResources().getText(R.string.stu_lefttip));
            bt_yunyin.setVisibility(View.VISIBLE);
        } else {
            bt_yunyin.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLocalSurfaceWifiShowtip(RTCVideoHelper.VIDEOSHOW videoshow, boolean isShow) {

    }

    @Override
    public void onLocalPublished() {

    }

    @Override
    public void onAudioRecordCallback(byte[] bytes, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onRTCReleaseSuccess() {

    }

    @Override
    public void onKickedOut(String s) {

    }

    @Override
    public void onRoomLeft() {

    }

    /**
     * Adds a roster student to the adapter once, marked online, then sends the newcomer the
     * current state as "QiniuSwitechSPEvent/courseTag/tearchTag/studentUserID". Example:
     * collective whiteboard view with no student gives "/0/1/null", since concatenating a null id
     * yields the text null.
     */
    @Override
    public void onRemoteUserJionRoom(String uid) {
        List<StudentBean> beans = studentAdapter.getDatas();
        for (StudentBean bb : studeList) {
            if (bb.getStudentUserId().equals(uid)) {
                bb.setOnling(true);
                if (!beans.contains(bb)) {
                    beans.add(bb);
                }
                studentAdapter.notifyDataSetChanged();
                break;
            }
        }
        videoRTCHelper.sendSystemMessage("QiniuSwitechSPEvent/" + courseTag + "/" + tearchTag + "/" + studentUserID, uid);
    }

    @Override
    public void onSubscribed(String remoteUserId, List<QNRemoteAudioTrack> audioTracks, List<QNRemoteVideoTrack> videoTracks) {

    }

    @Override
    public void onRemoteUnpublished(String s, List<QNRemoteTrack> list) {

    }

    /**
     * Clears the adapter's highlighted student if it left, removes the leaver from the shown list
     * and, if it was the connected student, returns to collective mode; billing segments are
     * closed on any leave.
     */
    @Override
    public void onRemoteUserLeaveRoom(String uid) {
        List<StudentBean> beans = studentAdapter.getDatas();
        for (StudentBean bb : studeList) {
            if (studentAdapter.getBean() != null) {
                if (uid.equals(studentAdapter.getBean().getStudentUserId())) {
                    studentAdapter.setBean(null);
                }
            }
            if (bb.getStudentUserId().equals(uid)) {
                bb.setOnling(false);
                beans.remove(bb);
                break;
            }
        }
        studentAdapter.notifyDataSetChanged();
        if (uid.equals(studentUserID)) {
            onJitijiaoshi();
        }
        jifeimode.submitclassyspfeiyongtime();
        jifeimode.submitclasswhitefeiyongtime();
    }

    @Override
    public void remotewificameraNotify(boolean isOff) {

    }

    @Override
    public void onRemotePublished(String s, List<QNRemoteTrack> list) {

    }



    /**
     * One status per call: a local status updates the teacher tip and returns; otherwise a remote
     * status updates the student tip and restarts the 4 s watchdog, message 9. With both null,
     * message 7 shows the teacher as offline after 4 s.
     */
    @Override
    public void onNetStatueUpate(String localstatue, String remotestatue) {

        if (localstatue != null) {
            if (PkgUtil.isPad(mContext)) {//显示详细的网络信息
                networktip.setText(getString(R.string.teacher1) + localstatue);
            } else {
                networktip.setText(getString(R.string.teacher_network2) + "1：" + localstatue);
            }
            return;
        } else if (remotestatue != null) {
            if (PkgUtil.isPad(mContext)) {
                otherNetworktip.setText(getString(R.string.student1) + remotestatue);
            } else {
                otherNetworktip.setText(getString(R.string.student_network2) + "1：" + remotestatue);
            }
            otherNetworktip.setVisibility(View.VISIBLE);
        }

        if (remotestatue != null) {
            mHandler.removeMessages(9);
            mHandler.sendEmptyMessageDelayed(9, 4000);

            mHandler.sendEmptyMessageDelayed(1007, 500);
        } else {
            mHandler.removeMessages(7);
            mHandler.sendEmptyMessageDelayed(7, 4000);
        }

    }

    /**
     * QiniuMIDI marks the sender as playing, with the time; QiniuHandEvent1 raises the sender's
     * hand and any other suffix lowers it. The list is refreshed after every non-empty message.
     */
    @Override
    public void onSysMessagereceiver(String msg, String senderId) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if ("QiniuMIDI".equals(msg)) {//学生弹奏midi
            for (StudentBean b : studeList) {
                if (b.getStudentUserId().equals(senderId)) {
                    b.setIsplay(true);
                    b.setLastTime(System.currentTimeMillis());
                    break;
                }
            }
        } else if (msg.startsWith("QiniuHandEvent")) {
            String type = msg.replace("QiniuHandEvent", "");
            for (StudentBean b : studeList) {
                if (b.getStudentUserId().equals(senderId)) {
                    if ("1".equals(type)) {
                        b.setHand(true);
                    } else {
                        b.setHand(false);
                    }

                    break;
                }
            }//学生举手
        }
        studentAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void onMidireceiver(MidiData data) {

    }

    /**
     * Stores the room, cancels a pending rejoin and attaches whiteeventlistener to three course
     * events; the listener acts only on onMidi events for the connected student and just logs the
     * rest. getScenes then restores page arrows and tool buttons.
     */
    @Override
    public void joinRoomSuccess(Room room) {
        Log.e("whiteSdk", "白板加入成功:");
        isinitPiano = false;
        tvWhite.setVisibility(View.GONE);
        bt_yunyin.setVisibility(View.GONE);
        mHandler.removeMessages(8);
        whiteroom = room;
        whiteHelp.addMagixEventListener("OnlineTechingInitlizedEvent", whiteeventlistener);
        whiteHelp.addMagixEventListener("OnlineTechingOverEvent", whiteeventlistener);
        whiteHelp.addMagixEventListener("OnlineTechingStartEvent", whiteeventlistener);
        getScenes();
    }

    /**
     * Reports the failure and schedules one retry after 500 ms unless a retry is already pending,
     * so failures keep retrying until a join succeeds.
     */
    @Override
    public void joinRoomFail(SDKError e) {
        saveCourseFault(1, "joinRoomFail:" + e.getMessage(), 4);
        if (mHandler.hasMessages(8)) {
            return;
        }
        ToastUtils.showToast(mContext, "电子白板正在重连");
        mHandler.sendEmptyMessageDelayed(8, 500);
    }

    //获取白板信息
    private void getScenes() {
        // Returns at once without a room; otherwise refreshes the page arrows, reapplies the
        // stored pen colour to the button and clears the eraser highlight.
        if (whiteroom == null) return;
        setIvLeftRight();
        setPiantColor(whiteHelp.peColor);

        if (tvEraser.getTag() != null) {
            tvEraser.setTag(null);
            tvEraser.setCompoundDrawables(null, eraser_unclicked, null, null);
            tvEraser.setTextColor(getResources().getColor(R.color.gray_4d));
        }

    }

    @Override
    public MidiData loadmidi() {
        return null;
    }


    //--------------------------------WIFI钢琴联动--------------------------------

    private final SendThread mSendThread = new SendThread();
    /**
     * Flipped right after allocation, so it starts in read mode with nothing left to read;
     * ResloverMidi compacts it, appends a queued chunk and flips again to refill it. Capacity is
     * 128 bytes.
     */
    private final ByteBuffer buffer = (ByteBuffer) ByteBuffer.allocate(128).flip();
    /**
     * Raw byte chunks from the piano callback, waiting for ResloverMidi.
     */
    private final ConcurrentLinkedQueue<byte[]> minput = new ConcurrentLinkedQueue<>();
    private final ResloverMidi mResloverMidi = new ResloverMidi();
    /**
     * Parsed note groups from the local piano, drained by SendThread.
     */
    private final ConcurrentLinkedQueue<MidiData> bytes = new ConcurrentLinkedQueue<>();
    /**
     * Notes from the linked student; the listener adds to it while SendToPianoThread sorts and
     * removes, hence the synchronized list.
     */
    private final List<MidiData> playbytes = Collections.synchronizedList(new LinkedList<MidiData>());
    private final SendToPianoThread mSendToPianoThread = new SendToPianoThread();

    //接收联动学生的白板midi事件，转发到本地钢琴
    private final EventListener whiteeventlistener = new EventListener() {
        // Replays the linked student's notes on the local piano. Other event names are only
        // logged, and nothing happens while no piano is connected. Each note cancels a pending
        // unmute, message 1, so local audio stays muted through a burst.
        @Override
        public void onEvent(EventEntry eventEntry) {
            Log.e(TAG, eventEntry.getEventName());
            if (("onMidi" + studentUserID).equals(eventEntry.getEventName())) {
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    Log.e(TAG, "WhiteMidiData 未连接");
                    return;
                }
                mHandler.removeMessages(1);
                new Thread() {
                    @Override
                    public void run() {
                        // The first note after isinitPiano is cleared sends the device config and
                        // "enjoy" with a 20 ms gap; if that throws, the flag stays false and the
                        // next note tries again.
                        if (!isinitPiano && (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle)) {
                            try {
                                application.getService().getMyNetMidiDevice().writeConfigMsg((byte) 0xf0, (byte) 9, (byte) 1);
                                Thread.sleep(20);
                                application.getService().getMyNetMidiDevice().sendMsg("enjoy", 100);
                                isinitPiano = true;
                            } catch (Exception e) {
                                isinitPiano = false;
                            }
                        }
                    }
                }.start();
                try {
                    // The payload JSON becomes a MidiData; a payload that fails to parse is
                    // ignored.
                    MidiData midiData = new Gson().fromJson(eventEntry.getPayload().toString(), MidiData.class);
                    // This marks the start of a burst. SendToPianoThread sends only once this
                    // mark is set, and the thread clears the mark to 0 after draining.
                    if (currenttimestamp == 0) {
                        currenttimestamp = System.currentTimeMillis();
                    }
                    PlayMidi(midiData);
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Called by the piano service with raw bytes from the local piano; they are queued only while
     * the whiteboard has a member besides this teacher, and the parser thread is woken.
     */
    @Override
    public void SendAMidi(byte[] data) {
        try {
            if (whiteHelp.getRoomMembers() > 1) {//大于自己的数量
                Log.e(TAG, "SendAMidi " + ByteToInputStream.byteArrayToHexString(data));
                minput.add(data);
                mResloverMidi.startSolve();
            }
        } catch (Exception e) {
        }

    }


    //解析钢琴发出的音符
    class ResloverMidi extends Thread {
        /**
         * Splits the byte stream into 8-byte messages and keeps 7 bytes of each, skipping the
         * fifth. Messages read while more than 8 bytes remain join one group; the one that leaves
         * exactly 8 closes it and the group is queued for SendThread. Example: one 16-byte chunk
         * gives a group of two messages, 14 bytes; two 8-byte chunks give two groups.
         */
        @Override
        public void run() {
            MidiData midiData = null;
            while (true) {
                // The thread sleeps while no bytes are queued. An interrupt, sent from stopQiniu,
                // ends the loop, and the buffer and input queue are then cleared.
                synchronized (this) {
                    try {
                        while (minput.isEmpty()) wait();
                    } catch (InterruptedException e) {
                        Log.e("LTZ", "InterruptedException");
                        e.printStackTrace();
                        break;
                    }
                }
                synchronized (buffer) {
                    while (true) {
                        if (buffer.remaining() > 8) {//多于一条8字节消息
                            if (midiData == null) {
                                Log.e("LTZ", "一组独立新消息");
                                midiData = new MidiData();
                                midiData.mtimespace = System.currentTimeMillis();//获取当前的时间戳
                            }
                            byte Mftbles = buffer.get();
                            byte sum = buffer.get();
                            byte id1 = buffer.get();
                            byte id2 = buffer.get();
                            buffer.get();//跳过一个字节
                            byte action1 = buffer.get();
                            byte action2 = buffer.get();
                            byte action3 = buffer.get();
                            byte[] bytes = new byte[]{Mftbles, sum, id1, id2, action1, action2, action3};
                            if (midiData.mdatas == null) {
                                midiData.mdatas = bytes;
                            } else {
                                midiData.appendMidi(bytes);
                            }
                        } else if (buffer.remaining() == 8) {//最后一条消息
                            if (midiData == null) {
                                Log.e("LTZ", "一个独立新消息");
                                midiData = new MidiData();
                                midiData.mtimespace = System.currentTimeMillis();//获取当前的时间戳
                            }
                            byte Mftbles = buffer.get();
                            byte sum = buffer.get();
                            byte id1 = buffer.get();
                            byte id2 = buffer.get();
                            buffer.get();//跳过一个字节
                            byte action1 = buffer.get();
                            byte action2 = buffer.get();
                            byte action3 = buffer.get();
                            byte[] bytes = new byte[]{Mftbles, sum, id1, id2, action1, action2, action3};
                            if (midiData.mdatas == null) {
                                midiData.mdatas = bytes;
                            } else {
                                midiData.appendMidi(bytes);
                            }
                            synchronized (MoreStudentPeilianActivity.this.bytes) {
                                MoreStudentPeilianActivity.this.bytes.add(midiData);
                            }
                            mSendThread.startSolve();
                            midiData = null;
                        } else {
                            // Fewer than 8 bytes left: with no chunk waiting, the partial message
                            // stays for the next wake-up; otherwise compact keeps the leftover in
                            // front, the next chunk is appended and flip returns to reading.
                            if (minput.isEmpty()) {
                                break;
                            } else {
                                buffer.compact();
                                buffer.put(minput.poll());
                                buffer.flip();
                            }
                        }


                        Log.e("LTZ", "buffer remine:" + buffer.remaining());
                    }
                }
            }
            // Reached only after an interrupt; any pending bytes are discarded.
            buffer.clear();
            minput.clear();
        }

        /**
         * notifyAll needs this thread object's monitor, the same one run waits on.
         */
        public void startSolve() {
            synchronized (this) {
                notifyAll();
            }
        }
    }

    /**
     * Woken by ResloverMidi, it drains queued groups, merges them four at a time and broadcasts
     * each batch as "onMidi" plus the teacher's uid while isLiandong is set. Example: six queued
     * groups go out as a batch of four and a batch of two. Each wake-up cancels the pending hide
     * of the play tip and schedules it 1 s later.
     */
    class SendThread extends Thread {
        @Override
        public void run() {
            synchronized (this) {
                while (true) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        bytes.clear();
                        return;
                    }
                    // Without a whiteboard room the wake-up is skipped, and queued groups wait for
                    // a later wake-up with a room.
                    if (whiteroom == null) continue;
                    mHandler.removeMessages(3);//需要取消静音操作
                    MidiData midiData = null;
                    int count = 0;
                    while (!bytes.isEmpty()) {
                        synchronized (bytes) {
                            MidiData midi = bytes.poll();
                            // Each note not marked isFile shows the play tip on the UI thread.
                            if (!midi.isFile) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        btYunyin.setText(getResources().getText(R.string.play_novoicetip));
                                        btYunyin.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                            if (midiData == null) {
                                midiData = midi;
                            } else {
                                midiData.appendMidi(midi.mdatas);
                            }
                            if (++count > 3) {
                                Log.e("LTZ", "发送了一个MIDI消息:" + Arrays.toString(midiData.mdatas));
                                if (isLiandong)

                                    whiteHelp.dispatchMagixEvent("onMidi" + GlobalUtils.uid, midiData);
                                count = 0;
                                midiData = null;
                            }
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                    if (midiData != null) {
                        Log.e("LTZ", "发送了一个MIDI消息:" + Arrays.toString(midiData.mdatas));
                        if (isLiandong)
                            whiteHelp.dispatchMagixEvent("onMidi" + GlobalUtils.uid, midiData);
                    }
                }
            }
        }

        public void startSolve() {
            synchronized (this) {
                notifyAll();
            }
        }
    }

    @Override
    public void playFinish() {

    }

    @Override
    public void process(int currentindex, int session) {
    }

    @Override
    public void processxj(int currentindex, int session) {

    }


    /**
     * Queues a note from the whiteboard listener and wakes SendToPianoThread.
     */
    public void PlayMidi(MidiData d) {
        Log.e("Vltz", "白板数据 " + MD5Util.byteArrayToHexString(d.mdatas));
        playbytes.add(d);
        mSendToPianoThread.startSolve();

    }

    /**
     * Woken by PlayMidi, it sorts queued notes by MidiData's own ordering, drops those that arrive
     * too late and writes the rest to the piano. The first note played mutes local audio; when the
     * queue drains, the burst mark is cleared and audio restored 1200 ms later unless a new note
     * cancels that.
     */
    class SendToPianoThread extends Thread {
        @Override
        public void run() {
            synchronized (this) {
                while (true) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        playbytes.clear();
                        return;
                    }
                    if (whiteroom == null) continue;

                    while (!playbytes.isEmpty()) {
                        // This gate is timed from currenttimestamp. The whiteboard listener sets
                        // it on the first note after a reset, and this thread sets it back to 0
                        // once the queue drains. Notes are sent only once that mark is set.
                        // Until then, the loop sleeps 10 ms and checks again without sending
                        // anything.
                        if (currenttimestamp == 0) {//还没有收到时间戳
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                playbytes.clear();
                                return;
                            }
                            continue;
                        }
                        Collections.sort(playbytes);
                        MidiData data = playbytes.remove(0);
                        // mtimespace comes from the payload, so its clock need not match this
                        // device's; measuring against the smallest delay seen cancels a constant
                        // offset. Example: baseline 300 ms, a note at 2900 ms exceeds 2800, so it
                        // is dropped and counted.
                        long currenttime = System.currentTimeMillis() - data.mtimespace;

                        if (lastmintime > currenttime) {
                            lastmintime = currenttime;
                        }


                        if (currenttime > lastmintime + 2500) {
                            Log.e("LTZMIDI", "白板有延迟：" + data.mtimespace + " currenttime:" + System.currentTimeMillis() + " 时间差值：" + currenttime);
                            lost_midi += 1;
                            // A dropped note hides the play tip and restores audio at once.
                            mHandler.sendEmptyMessage(3);
                            mHandler.sendEmptyMessage(1);//取消静音操作
                            continue;//延迟过大，丢弃该音符
                        }

                        if (!isMuteLocal) {//记录
                            isMuteLocal = true;
                            // Only the first played note of a burst mutes; isMuteLocal keeps later
                            // notes from repeating it.
                            videoRTCHelper.mountVoice(false, false);//开启静音录制
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btYunyin.setText(getResources().getText(R.string.play_novoicetip));
                                    btYunyin.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        application.getService().getMyNetMidiDevice().sendBytes(data.mdatas);
                    }
                    // Queue drained: clearing the mark makes the next whiteboard note start a new
                    // burst, and the audio restore is scheduled.
                    currenttimestamp = 0;
                    mHandler.sendEmptyMessageDelayed(1, 1200);
                }
            }
        }

        public void startSolve() {
            synchronized (this) {
                notifyAll();
            }
        }
    }


}
