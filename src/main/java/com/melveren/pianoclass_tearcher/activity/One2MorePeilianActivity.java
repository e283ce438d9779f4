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

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import ysgq.yuehyf.com.communication.bean.GsonTearcherComplexBean;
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
        }
    }

    /** Lists the course's students that are in the RTC room. */
    private void refreshStudents() {
        List<StudentBean> beans = studentAdapter.getDatas();
        beans.clear();
        for (StudentBean b : studeList) {
            b.setOnling(videoRTCHelper.getUserInRoom(b.getStudentUserId()));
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
        if (msg.startsWith("QiniuHandEvent")) {
            if ("1".equals(msg.replace("QiniuHandEvent", ""))) {
                if (!hands.contains(senderId)) hands.add(senderId);
            } else {
                hands.remove(senderId);
            }
            rlHand.setVisibility(hands.isEmpty() ? View.GONE : View.VISIBLE);
            tvHandCount.setText(String.valueOf(hands.size()));
        }
    }
}
