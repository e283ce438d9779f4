package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.herewhite.sdk.Room;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.MoreStudentAdapter;
import com.melveren.pianoclass_tearcher.bean.EduCourseFeeVo;
import com.melveren.pianoclass_tearcher.utils.ClassTimeJifeiUtils;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.MyNetMidiDevice;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * 线上一对多陪练课堂：学生列表、上台、全体讲话/视频、白板、批注、计费
 */
public class One2MorePeilianActivity extends OnlineClassActivity {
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
    CheckBox ivTalk;
    CheckBox ivshipin;
    View rlTearcher;
    ImageView ivTearcher;
    QNSurfaceView surfaceTearcher;
    View ivHand;
    View rl_switchxianlu;
    ImageView iv_back;
    View rlHand;
    TextView tvHandCount;
    View rlLuyin;
    View rl_back;
    ImageView ivCall;
    CheckBox cbZhutan;
    CheckBox cbBanzou;
    CheckBox cbShifan;
    View jianyi;
    QNSurfaceView stageTeacherSurface;
    QNSurfaceView stageStudentSurface;

    ClassTimeJifeiUtils jifeimode;
    MoreStudentAdapter studentAdapter;
    /** The student on stage, null in the group classroom. */
    String studentUserID;
    private final List<StudentBean> studeList = new ArrayList<>();
    private final List<String> hands = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivCall.setVisibility(getIntent().getBooleanExtra("isShowCall", false) ? View.VISIBLE : View.GONE);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        jifeimode = new ClassTimeJifeiUtils(this);
        studentAdapter = new MoreStudentAdapter(this, new ArrayList<>(), R.layout.item_student_more);
        listStudent.setLayoutManager(new LinearLayoutManager(this));
        listStudent.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(position -> onStage(studentAdapter.getDatas().get(position).getStudentUserId()));
        startClass(tvPeilianTime);
        RetrofitUtils.getInstance().teacherStartCourseComplex(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    void setVideoViews() {
        videoRTCHelper.setViewLocaltoInit(surfaceTearcher, stageStudentSurface);
        videoRTCHelper.setAutoSub(false);
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        if (result instanceof GsonTearcherComplexBean) {
            studeList.clear();
            studeList.addAll(((GsonTearcherComplexBean) result).getResultData());
            refreshStudents();
            RetrofitUtils.getInstance().room(courseId).enqueue(mcallpolicy.getCallbackInstance(this));
        } else if (result instanceof GsonAddressBean) {
            try {
                GsonAddressBean.ResultDataBean resultDataBean = ((GsonAddressBean) result).getResultData();
                MyNetMidiDevice myNetMidiDevice = application.getService().getMyNetMidiDevice();
                // The piano is stopped, readdressed and configured, with 50 ms pauses between
                // steps. Any exception here is ignored.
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

    @Override
    protected void onResume() {
        super.onResume();
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            getAddress();
        }
    }

    private void getAddress() {
        // Without a network this only shows a toast, and the request is still sent.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
        }
        RetrofitUtils.getInstance()
                .getTcpAddress()
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly. Leaving always goes through the confirm
        // dialog.
        ShowCloseCourse();
    }

    private void ShowCloseCourse() {
        if (!dialogResurm) {
            return;
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                // Order on leaving: mark the arena state, tell the room the course is over, then
                // leave the RTC and whiteboard rooms.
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
        List<StudentBean> beans = studentAdapter.getDatas();
        beans.clear();
        for (StudentBean b : studeList) {
            b.setOnling(videoRTCHelper.otherUser.contains(b.getStudentUserId()));
            if (b.isOnling()) beans.add(b);
        }
        studentAdapter.notifyDataSetChanged();
        bt_yunyin.setVisibility(beans.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    private void onStage(String uid) {
        if (uid.equals(studentUserID)) return;
        if (studentUserID != null) offStage();
        studentUserID = uid;
        rl2.setVisibility(View.VISIBLE);
        videoRTCHelper.subscribeTracks(uid);
        videoRTCHelper.sendSystemMessage("QiniuShowStudent" + uid);
        EduCourseFeeVo vo = new EduCourseFeeVo();
        vo.setCourseId(courseId);
        vo.setFeeType("1");
        vo.setServiceType(String.valueOf(serviceType));
        vo.setArticulation("2");
        vo.setRatio("640x480");
        vo.setModel("2");
        jifeimode.updateInfo(vo);
        EduCourseLogVo log = new EduCourseLogVo();
        log.setClientDevice(PkgUtil.isPad(mContext) ? "1" : "2");
        log.setVersion("3.9.4-103");
        log.setUserId(GlobalUtils.uid);
        log.setCourseId(courseId);
        log.setRemarks("老师在一对多课堂与" + studentUserID + "进行连线");
        Map<String, Object> temp = new HashMap<>();
        temp.put("brand", log.getBrand());
        temp.put("clientDevice", log.getClientDevice());
        temp.put("clientType", log.getClientType());
        temp.put("version", log.getVersion());
        temp.put("model", log.getModel());
        temp.put("remarks", log.getRemarks());
        temp.put("sysVersion", log.getSysVersion());
        temp.put("userId", log.getUserId());
        temp.put("courseId", log.getCourseId());
        temp.put("personId", studentUserID);//学生ID
        // The course log result and any failure are ignored.
        RetrofitUtils.getInstance().insertCourseLog(RetrofitUtils.getJsonRequestBody(temp)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {

            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

            }
        });
    }

    private void offStage() {
        videoRTCHelper.sendSystemMessage("QiniuleaveStudent" + studentUserID);
        videoRTCHelper.unSubscribeTracks();
        studentUserID = null;
        rl2.setVisibility(View.GONE);
        jifeimode.submitclassyspfeiyongtime();
    }

    @Override
    public void joinRoomSuccess(Room room) {
        EduCourseFeeVo vo = new EduCourseFeeVo();
        vo.setCourseId(courseId);
        vo.setFeeType("2");
        jifeimode.updateInfo(vo);
        super.joinRoomSuccess(room);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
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
        if (studentUserID != null) offStage();
    }

    public void onClickXiangling2() {
        onClickXiangling();
    }

    public void onflashClick() {
        ivTalk.setChecked(!ivTalk.isChecked());
        videoRTCHelper.sendSystemMessage("QiniuTalkEvent" + (ivTalk.isChecked() ? 1 : 0));
    }

    public void onClickShiping() {
        ivshipin.setChecked(!ivshipin.isChecked());
        videoRTCHelper.sendSystemMessage("QiniuVideoEvent" + (ivshipin.isChecked() ? 1 : 0));
    }

    public void onClickjiti() {
        onCloseClick();
        hands.clear();
        rlHand.setVisibility(View.GONE);
    }

    public void onClickSuCai(View view) {
        CheckBox box = view.getId() == R.id.rl_shifan ? cbShifan : view.getId() == R.id.rl_midi ? cbZhutan : cbBanzou;
        box.setChecked(!box.isChecked());
    }

    @Override
    protected void onDestroy() {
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
        if (uid.equals(studentUserID)) offStage();
        hands.remove(uid);
        refreshStudents();
    }

    @Override
    public void onSysMessagereceiver(String msg, String senderId) {
        if (TextUtils.isEmpty(msg)) return;
        // A student playing is recorded with the time, for the list to show.
        if ("QiniuMIDI".equals(msg)) {//学生弹奏midi
            for (StudentBean b : studeList) {
                if (b.getStudentUserId().equals(senderId)) {
                    b.setIsplay(true);
                    b.setLastTime(System.currentTimeMillis());
                    break;
                }
            }
        } else if (msg.startsWith("QiniuHandEvent")) {
            // A suffix of "1" raises the hand, and any other suffix lowers it.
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
            rlHand.setVisibility(hands.isEmpty() ? View.GONE : View.VISIBLE);
            tvHandCount.setText(String.valueOf(hands.size()));
        }
        studentAdapter.notifyDataSetChanged();
    }
}
