/*
 * Runs the teacher side of an online one-to-many sparring classroom on top of OnlineClassActivity.
 * The course's students are fetched once, and only those the RTC room reports present are listed.
 * The teacher can put one student on stage: that student's tracks are subscribed, video billing
 * starts and the piano linkage can be switched on. Raised hands and playing students are tracked
 * from system messages. For the linkage, three worker threads started in onCreate and interrupted
 * in onDestroy pass notes through shared queues: ResloverMidi parses the local piano's bytes,
 * SendThread sends them to the whiteboard, and SendToPianoThread plays the on-stage student's
 * whiteboard notes on the local piano. mHandler on the main looper handles message 1 (restore
 * audio), 3 (hide the tip), 1012 (report lost notes every 30 s) and 2020 (bind the piano
 * callback).
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.domain.EventEntry;
import com.herewhite.sdk.domain.EventListener;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.MoreStudentAdapter;
import com.melveren.pianoclass_tearcher.bean.EduCourseFeeVo;
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_tearcher.utils.ClassTimeJifeiUtils;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.MidiData;
import com.melveren.pianoclass_tearcher.utils.MyNetMidiDevice;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ysgq.yuehyf.com.communication.bean.GsonAddressBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTearcherComplexBean;
import ysgq.yuehyf.com.communication.entry.EduCourseLogVo;
import ysgq.yuehyf.com.communication.entry.StudentBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 线上一对多陪练课堂：学生列表、上台、全体讲话/视频、白板、批注、计费、钢琴联动
 */
public class One2MorePeilianActivity extends OnlineClassActivity implements RTCMidiSendCallBack {
    TextView toolbarTitle;
    Button bt_yunyin1;
    TextView tv_up;
    RecyclerView listStudent;
    RelativeLayout rl1;
    RelativeLayout rl2;
    TextView back;
    TextView tvTime;
    TextView tvPeilianTime;
    TextView tvPeilianTime2;
    View rl_shexiangtou;
    /**
     * ivTalk and ivshipin hold the whole-class talk and video switches; their state is broadcast
     * as a trailing 1 or 0 on QiniuTalkEvent and QiniuVideoEvent.
     */
    CheckBox ivTalk;
    CheckBox ivshipin;
    View rlTearcher;
    ImageView ivTearcher;
    QNSurfaceView surfaceTearcher;
    View ivHand;
    View rl_switchxianlu;
    ImageView iv_back;
    View rlHand;
    /**
     * Shows hands.size() while at least one hand is up.
     */
    TextView tvHandCount;
    View rlLuyin;
    View rl_back;
    ImageView ivCall;
    /**
     * These three boxes are toggled by onClickSuCai according to the clicked row's id.
     */
    CheckBox cbZhutan;
    CheckBox cbBanzou;
    CheckBox cbShifan;
    View jianyi;
    QNSurfaceView stageTeacherSurface;
    QNSurfaceView stageStudentSurface;
    /**
     * Mirrors isLiandong; it is looked up in onCreate and set by onLiandongClicked and
     * cleanLiandong.
     */
    CheckBox liandong;

    /**
     * Billing helper. Fee type 1 with video settings is set per stage connection and fee type 2 on
     * whiteboard join. Video time is submitted on offStage, and video and whiteboard time in
     * onDestroy.
     */
    ClassTimeJifeiUtils jifeimode;
    MoreStudentAdapter studentAdapter;
    /** The student on stage, null in the group classroom. */
    String studentUserID;
    /**
     * All students of the course from the start reply; the adapter's own list keeps only the
     * online ones, while playing and hand flags are written on these beans.
     */
    private final List<StudentBean> studeList = new ArrayList<>();
    /**
     * Uids with a raised hand, without duplicates; a lowered hand or a student leaving removes its
     * uid, and onClickjiti empties it.
     */
    private final List<String> hands = new ArrayList<>();
    private boolean isLiandong;
    /**
     * Whether the piano got its config and "enjoy" message for the current linkage; onResume and
     * onStage reset it, and worker threads set it.
     */
    private boolean isinitPiano = false;
    /**
     * True from the first played note of a burst, while the recording is muted, until message 1
     * restores the audio.
     */
    private boolean isMuteLocal = false;
    /**
     * 0 between bursts of whiteboard notes; set by the first note of a burst and reset once
     * SendToPianoThread drains its queue.
     */
    private long currenttimestamp = 0;
    /**
     * Starts at 60 000 ms so the first measured delay replaces it. Example: delays of 300 then 250
     * give a baseline of 250, so a later note delayed 2750 is played and one delayed 2751 is
     * dropped.
     */
    private long lastmintime = 60 * 1000;//最小的时间差
    /**
     * Notes dropped since the last 1012 report; SendToPianoThread raises it and the handler resets
     * it after reporting.
     */
    private int lost_midi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivCall.setVisibility(getIntent().getBooleanExtra("isShowCall", false) ? View.VISIBLE : View.GONE);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        jifeimode = new ClassTimeJifeiUtils(this);
        studentAdapter = new MoreStudentAdapter(this, new ArrayList<>(), R.layout.item_student_more);
        listStudent.setLayoutManager(new LinearLayoutManager(this));
        listStudent.setAdapter(studentAdapter);
        // Tapping a student puts them on stage; tapping the one already on stage does nothing, as
        // onStage returns early.
        studentAdapter.setOnItemClickListener(position -> onStage(studentAdapter.getDatas().get(position).getStudentUserId()));
        startClass(tvPeilianTime);
        // Asks for the course's students; the GsonTearcherComplexBean reply lands in OnSuccess.
        RetrofitUtils.getInstance().teacherStartCourseComplex(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
        liandong = findViewById(R.id.liandong);
        findViewById(R.id.rl_liandong).setOnClickListener(this::onLiandongClicked);
        // The three workers wait on their own monitors until startSolve wakes them; onDestroy
        // interrupts them.
        mSendThread.start();
        mResloverMidi.start();
        mSendToPianoThread.start();
        // First lost-note report in 30 s; the handler reschedules it after each run.
        mHandler.sendEmptyMessageDelayed(1012, 30000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding the callback routes the local piano's bytes into SendAMidi.
        application.getService().setmMidiSenderCallback(this);//绑定钢琴音符知晓
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A pending 2020 would bind the piano callback again after stop.
        mHandler.removeMessages(2020);
        application.getService().setmMidiSenderCallback(null);//解绑钢琴音符知晓
    }

    @Override
    void setVideoViews() {
        // With auto-subscription off, onStage subscribes the chosen student's tracks itself.
        videoRTCHelper.setViewLocaltoInit(surfaceTearcher, stageStudentSurface);
        videoRTCHelper.setAutoSub(false);
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        // Handles two replies: the student list from onCreate and the piano's TCP address from
        // getAddress.
        super.OnSuccess(url, result);
        if (result instanceof GsonTearcherComplexBean) {
            studeList.clear();
            studeList.addAll(((GsonTearcherComplexBean) result).getResultData());
            refreshStudents();
            // The room request is sent only after the student list is stored and shown.
            RetrofitUtils.getInstance().room(courseId).enqueue(mcallpolicy.getCallbackInstance(this));
        } else if (result instanceof GsonAddressBean) {
            // Any exception here, including an interrupted sleep, is dropped without a message.
            try {
                GsonAddressBean.ResultDataBean resultDataBean = ((GsonAddressBean) result).getResultData();
                MyNetMidiDevice myNetMidiDevice = application.getService().getMyNetMidiDevice();
                synchronized (myNetMidiDevice) {
                    if (myNetMidiDevice != null) {
                        // The piano is stopped, given the new address, then sent the config
                        // message; each step is 50 ms after the previous one.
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

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is bound again 1 s after resume; onStop removes this message if it is still
        // pending.
        mHandler.sendEmptyMessageDelayed(2020, 1000);
        // Forces the config and "enjoy" message to be sent again before the next linked note.
        isinitPiano = false;
        // The address is fetched only while a Wi-Fi or Bluetooth piano connection is flagged.
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            getAddress();
        }
    }

    private void getAddress() {
        // Without a network only a toast is added; the address request below is sent either way.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
        }
        RetrofitUtils.getInstance()
                .getTcpAddress()
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; it goes through the leave dialog.
        ShowCloseCourse();
    }

    private void ShowCloseCourse() {
        // When dialogResurm is false, back does nothing.
        if (!dialogResurm) {
            return;
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                // On confirm the classroom state is set to 1, the students are told the course
                // ended, both rooms are left and the screen finishes; onDestroy then submits
                // billing.
                updateArena(1);
                videoRTCHelper.sendSystemMessage("QiniuOverCourse");//课程结束
                videoRTCHelper.leaveRoom();
                whiteHelp.leaveRoom();
                finish();
            }

            @Override
            public void cancle() {

            }
        });
        dialogUtils.initDialog(getString(R.string.sure_leave_jiaoshi));
    }

    //更新课堂状态
    private void updateArena(int state) {
        // Success and failure of the state update are both ignored.
        RetrofitUtils.getInstance().updateArena(courseId, state).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {

            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }
        });
    }

    /** Lists the course's students that the RTC room reported joined (and not left). */
    private void refreshStudents() {
        // Rebuilds the adapter's list in place from studeList, so the adapter keeps the same list
        // object.
        List<StudentBean> beans = studentAdapter.getDatas();
        beans.clear();
        for (StudentBean b : studeList) {
            // A student counts as online only while their uid is in videoRTCHelper.otherUser.
            b.setOnling(videoRTCHelper.otherUser.contains(b.getStudentUserId()));
            if (b.isOnling()) beans.add(b);
        }
        studentAdapter.notifyDataSetChanged();
        // bt_yunyin is shown only when no student is online.
        bt_yunyin.setVisibility(beans.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    private void onStage(String uid) {
        // Choosing the student already on stage changes nothing; otherwise the previous student is
        // taken off first, so at most one is on stage.
        if (uid.equals(studentUserID)) return;
        if (studentUserID != null) offStage();
        studentUserID = uid;
        isinitPiano = false;
        // The delay baseline is learned again from the new student's notes.
        lastmintime = 60 * 1000;//最小的时间差重置
        rl2.setVisibility(View.VISIBLE);
        // The student is subscribed and then announced to the class as "QiniuShowStudent" plus
        // their uid.
        videoRTCHelper.subscribeTracks(uid);
        videoRTCHelper.sendSystemMessage("QiniuShowStudent" + uid);
        // Video billing for this connection: fee type 1, the current service type and fixed
        // quality settings.
        EduCourseFeeVo vo = new EduCourseFeeVo();
        vo.setCourseId(courseId);
        vo.setFeeType("1");
        vo.setServiceType(String.valueOf(serviceType));
        vo.setArticulation("2");
        vo.setRatio("640x480");
        vo.setModel("2");
        jifeimode.updateInfo(vo);
        // A course log entry records the connection, with the student as personId.
        EduCourseLogVo log = new EduCourseLogVo();
        log.setClientDevice(PkgUtil.isPad(mContext) ? "1" : "2");
        log.setVersion("3.9.4-103");
        log.setUserId(GlobalUtils.uid);
        log.setCourseId(courseId);
        log.setRemarks("老师在一对多课堂与" + studentUserID + "进行连线");
        Map<String, Object> logParams = new HashMap<>();
        logParams.put("brand", log.getBrand());
        logParams.put("clientDevice", log.getClientDevice());
        logParams.put("clientType", log.getClientType());
        logParams.put("version", log.getVersion());
        logParams.put("model", log.getModel());
        logParams.put("remarks", log.getRemarks());
        logParams.put("sysVersion", log.getSysVersion());
        logParams.put("userId", log.getUserId());
        logParams.put("courseId", log.getCourseId());
        logParams.put("personId", studentUserID);//学生ID
        // The log reply is ignored either way.
        RetrofitUtils.getInstance().insertCourseLog(RetrofitUtils.getJsonRequestBody(logParams)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {

            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }
        });
    }

    private void offStage() {
        // The class is told first, as "QiniuleaveStudent" plus the uid, while studentUserID is
        // still set.
        videoRTCHelper.sendSystemMessage("QiniuleaveStudent" + studentUserID);
        videoRTCHelper.unSubscribeTracks();
        // cleanLiandong runs before studentUserID is cleared, as it needs the ID to remove the
        // "onMidi" listener.
        cleanLiandong();
        studentUserID = null;
        rl2.setVisibility(View.GONE);
        // Submits the video fee time of this stage connection.
        jifeimode.submitclassyspfeiyongtime();
    }

    @Override
    public void joinRoomSuccess(Room room) {
        // Whiteboard billing (fee type 2) is set before the parent handles the joined room.
        EduCourseFeeVo vo = new EduCourseFeeVo();
        vo.setCourseId(courseId);
        vo.setFeeType("2");
        jifeimode.updateInfo(vo);
        super.joinRoomSuccess(room);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // Clicking tv_piant also unchecks tvText.
        if (view.getId() == R.id.tv_piant) tvText.setChecked(false);
    }

    public void onRemote_surfaceClicked() {
        rlWhite.setVisibility(View.INVISIBLE);
        btnQupu.setVisibility(View.VISIBLE);
    }

    public void onCallClick() {
        callstu();
    }

    public void onCloseClick() {
        // With nobody on stage this does nothing.
        if (studentUserID != null) offStage();
    }

    public void onClickXiangling2() {
        onClickXiangling();
    }

    public void onflashClick() {
        // Flips the switch and broadcasts the new state: "QiniuTalkEvent1" for on,
        // "QiniuTalkEvent0" for off.
        ivTalk.setChecked(!ivTalk.isChecked());
        videoRTCHelper.sendSystemMessage("QiniuTalkEvent" + (ivTalk.isChecked() ? 1 : 0));
    }

    public void onClickShiping() {
        ivshipin.setChecked(!ivshipin.isChecked());
        videoRTCHelper.sendSystemMessage("QiniuVideoEvent" + (ivshipin.isChecked() ? 1 : 0));
    }

    public void onClickjiti() {
        // Returns to the group view: the stage student is dropped, every hand is cleared and the
        // hand badge hidden.
        onCloseClick();
        hands.clear();
        rlHand.setVisibility(View.GONE);
    }

    public void onClickSuCai(View view) {
        // rl_shifan toggles cbShifan, rl_midi toggles cbZhutan, and any other view toggles
        // cbBanzou.
        CheckBox box = view.getId() == R.id.rl_shifan ? cbShifan : view.getId() == R.id.rl_midi ? cbZhutan : cbBanzou;
        box.setChecked(!box.isChecked());
    }

    @Override
    protected void onDestroy() {
        // A worker interrupted while waiting clears its queue and exits; SendToPianoThread also
        // exits if interrupted in its 10 ms sleep.
        mSendThread.interrupt();
        mResloverMidi.interrupt();
        mSendToPianoThread.interrupt();
        // Drops pending 1, 3, 1012 and 2020 so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        jifeimode.submitclassyspfeiyongtime();
        jifeimode.submitclasswhitefeiyongtime();
        super.onDestroy();
    }

    @Override
    public void roomStateChange(int state) {
        refreshStudents();
    }

    @Override
    public void onRemoteUserLeaveRoom(String uid) {
        // A leaving stage student is taken off stage before the list is refreshed without them.
        if (uid.equals(studentUserID)) offStage();
        hands.remove(uid);
        refreshStudents();
    }

    @Override
    public void onSysMessagereceiver(String msg, String senderId) {
        // Every non-empty message redraws the student list at the end, even one matching neither
        // prefix.
        if (TextUtils.isEmpty(msg)) return;
        // "QiniuMIDI" marks the sender as playing and stamps the time.
        if ("QiniuMIDI".equals(msg)) {//学生弹奏midi
            for (StudentBean b : studeList) {
                if (b.getStudentUserId().equals(senderId)) {
                    b.setIsplay(true);
                    b.setLastTime(System.currentTimeMillis());
                    break;
                }
            }
        } else if (msg.startsWith("QiniuHandEvent")) {
            // Only the suffix "1" raises a hand. "QiniuHandEvent0", or any other suffix, lowers
            // it.
            boolean up = "1".equals(msg.replace("QiniuHandEvent", ""));
            if (up) {
                if (!hands.contains(senderId)) hands.add(senderId);
            } else {
                hands.remove(senderId);
            }
            for (StudentBean b : studeList) {
                if (b.getStudentUserId().equals(senderId)) {
                    b.setHand(up);
                    break;
                }
            }
            // The badge is hidden when no hand is up and otherwise shows the count.
            rlHand.setVisibility(hands.isEmpty() ? View.GONE : View.VISIBLE);
            tvHandCount.setText(String.valueOf(hands.size()));
        }
        studentAdapter.notifyDataSetChanged();
    }

    //--------------------------------WIFI钢琴联动--------------------------------

    //联动开关
    public void onLiandongClicked(View view) {
        // Acts as a toggle: a second click ends the linkage. Turning it on needs a student on
        // stage and a loaded whiteboard room.
        if (isLiandong) {
            cleanLiandong();
            return;
        }
        if (TextUtils.isEmpty(studentUserID)) {
            ToastUtils.showToast(mContext, "需要连接学生");
            return;
        }
        if (whiteHelp.getWhiteroom() == null) {
            ToastUtils.showToast(mContext, "白板还未加载完毕...");
            return;
        }
        isLiandong = true;
        liandong.setChecked(true);
        // Listens for the stage student's notes: for uid "42" the event name is "onMidi42".
        whiteHelp.addMagixEventListener("onMidi" + studentUserID, whiteeventlistener);
    }

    private void cleanLiandong() {
        isLiandong = false;
        liandong.setChecked(false);
        videoRTCHelper.mountVoice(!tvJingyin.isChecked(), true);//取消静音模式
        // The listener and the piano stop are handled only when both a whiteboard room and a stage
        // student exist.
        if (whiteHelp.getWhiteroom() != null && studentUserID != null) {
            whiteHelp.removeMagixEventListener("onMidi" + studentUserID);
            // The stop is sent on a new thread, so the caller does not wait for the piano.
            new Thread() {
                @Override
                public void run() {
                    application.getService().getMyNetMidiDevice().sendStop();
                }
            }.start();
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 ends a playing burst: audio follows the mute toggle again, isMuteLocal
            // clears and the tip hides.
            if (msg.what == 1) {
                // Restoring audio respects the mute toggle.
                videoRTCHelper.mountVoice(!tvJingyin.isChecked(), true);//取消静音模式
                isMuteLocal = false;
                btYunyin.setVisibility(View.INVISIBLE);
            } else if (msg.what == 3) {
                btYunyin.setVisibility(View.INVISIBLE);
            } else if (msg.what == 1012) {
                if (lost_midi > 0) {
                    saveCourseFault(lost_midi, "midi同步丢音" + lost_midi + "次", 5);
                    lost_midi = 0;
                }
                // Reschedules itself until onDestroy removes all messages.
                sendEmptyMessageDelayed(1012, 30000);
            } else if (msg.what == 2020) {//绑定钢琴
                application.getService().setmMidiSenderCallback(One2MorePeilianActivity.this);
            }
        }
    };

    // The buffer starts empty (flipped), so the first read waits for the piano's bytes.
    private final ByteBuffer buffer = (ByteBuffer) ByteBuffer.allocate(128).flip();
    /**
     * Raw byte chunks from SendAMidi, appended to buffer by ResloverMidi.
     */
    private final ConcurrentLinkedQueue<byte[]> minput = new ConcurrentLinkedQueue<>();
    /**
     * Parsed groups from ResloverMidi, waiting for SendThread.
     */
    private final ConcurrentLinkedQueue<MidiData> sendQueue = new ConcurrentLinkedQueue<>();
    /**
     * Notes from the stage student; the whiteboard listener adds them and SendToPianoThread sorts
     * and removes them, so the list is synchronized.
     */
    private final List<MidiData> playQueue = Collections.synchronizedList(new LinkedList<MidiData>());
    private final SendThread mSendThread = new SendThread();
    private final ResloverMidi mResloverMidi = new ResloverMidi();
    private final SendToPianoThread mSendToPianoThread = new SendToPianoThread();

    //接收联动学生的白板midi事件，转发到本地钢琴
    private final EventListener whiteeventlistener = new EventListener() {
        @Override
        public void onEvent(EventEntry eventEntry) {
            // Only events named after the student on stage are played.
            if (("onMidi" + studentUserID).equals(eventEntry.getEventName())) {
                // Notes are dropped when no Wi-Fi or Bluetooth piano connection is flagged.
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    return;
                }
                // This cancels the audio restore left pending by the previous burst.
                mHandler.removeMessages(1);
                // A thread is started for every note event. Apart from the first, it sends nothing
                // once isinitPiano is true.
                new Thread() {
                    @Override
                    public void run() {
                        // Piano configuration and the "enjoy" message go out once per linkage; a
                        // failure leaves isinitPiano false, so the next note retries.
                        if (!isinitPiano && (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle)) {
                            try {
                                // Config first, then "enjoy" 20 ms later; isinitPiano is set only
                                // if both calls return.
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
                    // A payload Gson cannot read is dropped with the exception.
                    MidiData midiData = new Gson().fromJson(eventEntry.getPayload().toString(), MidiData.class);
                    // This marks the start of a burst, from which SendToPianoThread's 200 ms send
                    // window counts.
                    if (currenttimestamp == 0) {
                        // Later notes of the same burst leave the mark unchanged.
                        currenttimestamp = System.currentTimeMillis();
                    }
                    // Queues the note and wakes SendToPianoThread.
                    PlayMidi(midiData);
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void SendAMidi(byte[] data) {
        try {
            // A note is forwarded only when someone besides this teacher is in the whiteboard room.
            if (whiteHelp.getRoomMembers() > 1) {//大于自己的数量
                // The chunk is queued as received; record framing happens in ResloverMidi.
                minput.add(data);
                mResloverMidi.startSolve();
            }
        } catch (Exception e) {
        }
    }

    //解析钢琴发出的音符
    class ResloverMidi extends Thread {
        /**
         * Turns the piano's bytes queued by SendAMidi into MidiData groups. Each record is 8 bytes
         * and its fifth byte is skipped. Records read in one pass are merged into one MidiData,
         * stamped with the time its first record was read; the last record in the buffer closes it.
         */
        @Override
        public void run() {
            // An open group survives between wake-ups until a record ends exactly at the buffer's
            // end.
            MidiData midiData = null;
            while (true) {
                // Waits while no chunk is queued; an interrupt here ends the loop.
                synchronized (this) {
                    try {
                        while (minput.isEmpty()) wait();
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                // Records are read only while holding the buffer's lock.
                synchronized (buffer) {
                    while (true) {
                        // More than 8 bytes left means this record is not the last one. Example:
                        // with 16 bytes, the first record joins the group and the next closes it.
                        // With 12 bytes, 4 bytes of a partial record are left after the first.
                        if (buffer.remaining() > 8) {//多于一条8字节消息
                            if (midiData == null) {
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
                            // Seven bytes are kept per record, in the order they were read.
                            byte[] bytes = new byte[]{Mftbles, sum, id1, id2, action1, action2, action3};
                            if (midiData.mdatas == null) {
                                midiData.mdatas = bytes;
                            } else {
                                midiData.appendMidi(bytes);
                            }
                        } else if (buffer.remaining() == 8) {//最后一条消息
                            if (midiData == null) {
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
                            // A closed group goes to SendThread, and the next record starts a new
                            // group with a new time stamp.
                            synchronized (One2MorePeilianActivity.this.sendQueue) {
                                One2MorePeilianActivity.this.sendQueue.add(midiData);
                            }
                            mSendThread.startSolve();
                            midiData = null;
                        } else {
                            // A partial record stays at the front and the next queued chunk is
                            // appended after it; with nothing queued it waits for the next wake-up.
                            if (minput.isEmpty()) {
                                break;
                            } else {
                                // compact moves the unread partial record to the front, put
                                // appends the next chunk behind it, and flip makes both readable.
                                buffer.compact();
                                buffer.put(minput.poll());
                                buffer.flip();
                            }
                        }
                    }
                }
            }
            // Runs only after an interrupt, dropping unparsed bytes.
            buffer.clear();
            minput.clear();
        }

        /**
         * The caller takes this thread's monitor only to notify.
         */
        public void startSolve() {
            synchronized (this) {
                notifyAll();
            }
        }
    }

    class SendThread extends Thread {
        /**
         * Forwards parsed groups to the whiteboard: up to four queued MidiData are merged into one
         * event named "onMidi" plus the teacher's own uid, dispatched only while linkage is on.
         */
        @Override
        public void run() {
            // The monitor is held for the whole loop and released only inside wait(), so
            // startSolve callers block while a batch is being sent.
            synchronized (this) {
                while (true) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        sendQueue.clear();
                        return;
                    }
                    // Without a whiteboard room, queued groups wait for the next wake-up.
                    if (whiteHelp.getWhiteroom() == null) continue;
                    // The tip stays visible while notes keep coming, and is hidden 1000 ms after
                    // the last batch.
                    mHandler.removeMessages(3);//需要取消静音操作
                    MidiData midiData = null;
                    int count = 0;
                    while (!sendQueue.isEmpty()) {
                        synchronized (sendQueue) {
                            MidiData midi = sendQueue.poll();
                            // Groups not marked isFile show the no-voice tip on the UI thread.
                            if (!midi.isFile) {
                                runOnUiThread(() -> {
                                    btYunyin.setText(getResources().getText(R.string.play_novoicetip));
                                    btYunyin.setVisibility(View.VISIBLE);
                                });
                            }
                            if (midiData == null) {
                                midiData = midi;
                            } else {
                                midiData.appendMidi(midi.mdatas);
                            }
                            // Every fourth group closes an event. Example: six queued groups send
                            // groups 1–4 merged here and groups 5–6 after the loop.
                            if (++count > 3) {
                                if (isLiandong)
                                    whiteHelp.dispatchMagixEvent("onMidi" + GlobalUtils.uid, midiData);
                                count = 0;
                                midiData = null;
                            }
                        }
                    }
                    // The tip hides 1000 ms after this batch unless the next batch cancels it
                    // first.
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                    // The remainder goes when the queue empties with fewer than four merged.
                    if (midiData != null) {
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

    /**
     * Called from the whiteboard listener; the queue is sorted later, so insertion order does not
     * matter.
     */
    public void PlayMidi(MidiData midiData) {
        playQueue.add(midiData);
        mSendToPianoThread.startSolve();
    }

    class SendToPianoThread extends Thread {
        /**
         * Plays the linked student's whiteboard notes on the local piano in MidiData order,
         * dropping notes that arrive too late.
         */
        @Override
        public void run() {
            // As in SendThread, the monitor is released only while waiting.
            synchronized (this) {
                while (true) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        playQueue.clear();
                        return;
                    }
                    // Without a whiteboard room, queued notes wait for the next wake-up.
                    if (whiteHelp.getWhiteroom() == null) continue;

                    while (!playQueue.isEmpty()) {
                        // Notes are held until 200 ms after the burst's mark
                        // (currenttimestamp); before then, the loop sleeps 10 ms and checks again.
                        if (currenttimestamp + 200 > System.currentTimeMillis()) {//还没有到发送时间
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                playQueue.clear();
                                return;
                            }
                            continue;
                        }
                        // Sorting before each removal lets a note that arrived late but sorts
                        // earlier go out first.
                        Collections.sort(playQueue);
                        MidiData data = playQueue.remove(0);
                        // Delay runs from the sender's parse time (mtimespace) to now, so it
                        // includes any clock difference between the two devices.
                        long delay = System.currentTimeMillis() - data.mtimespace;
                        // lastmintime keeps the smallest delay seen so far, so a fixed clock offset
                        // between the two devices is folded into the baseline.
                        if (lastmintime > delay) {
                            lastmintime = delay;
                        }
                        // A note more than 2500 ms behind the best delay is dropped and counted.
                        if (delay > lastmintime + 2500) {
                            // A dropped note also hides the tip and restores audio at once.
                            lost_midi += 1;
                            mHandler.sendEmptyMessage(3);
                            mHandler.sendEmptyMessage(1);//取消静音操作
                            continue;//延迟过大，丢弃该音符
                        }
                        // The first note of a burst mutes the recording; message 1, sent 1200 ms
                        // after the queue drains, reverses it.
                        if (!isMuteLocal) {//记录
                            isMuteLocal = true;
                            videoRTCHelper.mountVoice(false, false);//开启静音录制
                            runOnUiThread(() -> {
                                btYunyin.setText(getResources().getText(R.string.play_novoicetip));
                                btYunyin.setVisibility(View.VISIBLE);
                            });
                        }
                        // The bytes go to the piano unchanged, as parsed on the student's side.
                        application.getService().getMyNetMidiDevice().sendBytes(data.mdatas);
                    }
                    // The next note after the drain starts a new 200 ms window.
                    currenttimestamp = 0;
                    // Audio comes back 1200 ms later, unless a new note event removes message 1
                    // first.
                    mHandler.sendEmptyMessageDelayed(1, 1200);
                }
            }
        }

        /**
         * Wakes the loop; a wake-up sent while the thread is busy is not kept.
         */
        public void startSolve() {
            synchronized (this) {
                notifyAll();
            }
        }
    }
}
