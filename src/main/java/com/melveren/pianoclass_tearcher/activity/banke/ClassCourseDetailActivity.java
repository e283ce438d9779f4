/*
 * Shows a student's course practice record. onCreate$original binds the layout, initData reads the
 * course id and options from the intent and prepares the lists, and getData starts the practice
 * and task requests. OnSuccess tells the replies apart by type. The practice reply fills in names,
 * videos, screenshots and the five scores, then requests the course music box. The music box reply
 * decides whether the lesson section is shown, and it reads rlNewPic's visibility, which the
 * practice reply has already set. The audio path and teacher comment go to a PlayMp3Help that is
 * created on first use and stopped in onStop.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.NewVideoAdapter;
import com.melveren.pianoclass_tearcher.adapter.QupuMainCourseAdapter;
import com.melveren.pianoclass_tearcher.adapter.QupuboxMainCourseAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.PlayMp3Help;
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonCoursePracticeBean;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByCourseId2Bean;
import ysgq.yuehyf.com.communication.bean.GsonStudentCourseDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonStudentPracticeBillBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

@Deprecated
public class ClassCourseDetailActivity extends BaseActivity {

    @BindView(R.id.hideshow)
    TextView hideshow;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_dianpin)
    TextView tvDianpin;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_play_midi)
    ImageView ivPlayMidi;
    @BindView(R.id.sb_play)
    SeekBar sbPlay;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.rl_play2)
    RelativeLayout rlPlay2;
    /**
     * Collapse and expand arrows for hideshow. They get bounds in onCreate$original because
     * setCompoundDrawables draws with the drawable's own bounds, and with empty bounds the arrow
     * would not show.
     */
    private Drawable shouqid;
    private Drawable zhankaid;


    /**
     * Read from the intent with a default of true and passed on to the music box adapter.
     */
    private boolean isPiano;
    @BindView(R.id.tv_name)
    TextView tvStuName;
    @BindView(R.id.tv_now_time)
    TextView tvTime;
    @BindView(R.id.huaBar)
    MyRatingBar huaBar;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.shouxBar)
    MyRatingBar shouxBar;
    @BindView(R.id.tv_shouxing)
    TextView tvShouxing;
    @BindView(R.id.zhifaBar)
    MyRatingBar zhifaBar;
    @BindView(R.id.tv_zhifa)
    TextView tvZhifa;
    @BindView(R.id.yanzouBar)
    MyRatingBar yanzouBar;
    @BindView(R.id.tv_yanzou)
    TextView tvYanzou;
    @BindView(R.id.xiangxipingjia)
    LinearLayout xiangxipingjia;
    @BindView(R.id.list_new)
    RecyclerView listNew;

    @BindView(R.id.list_new_jietu)
    RecyclerView listNewJietu;
    @BindView(R.id.rl_new_pic)
    RelativeLayout rlNewPic;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.rl_tou)
    View rlTou;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rl_set_time)
    View rl_set_time;
    @BindView(R.id.list_task_time)
    RecyclerView listTaskTime;
    @BindView(R.id.list_task)
    RecyclerView listTask;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_xuesbx)
    View ll_xuesbx;
    @BindView(R.id.rl_shangke)
    View rl_shangke;
    @BindView(R.id.ll_shangke)
    View ll_shangke;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rlYuyin;

    private QupuboxMainCourseAdapter qupuboxAdapter;

    private String courseId;
    private String status;
    private PlayMp3Help mp3Help;
    private QupuboxMainCourseAdapter qupuboxAdapter2;

    /**
     * Reassigned by each practice reply. mVideoAdapter is built over the initial empty list and
     * only sees later lists when setView() passes them through setmData.
     */
    List<VideoListBean> courseVideoList = new ArrayList<>();
    private NewVideoAdapter mVideoAdapter;

    /**
     * Final and refilled in place by the music box reply, followed by notifyDataSetChanged.
     */
    private final List<CourseMusicBox> qupuList = new ArrayList<>();
    private final List<CourseMusicBox> qupuBoxList2 = new ArrayList<>();

    /**
     * Order matters here. The views must exist before ButterKnife.bind, the arrows need bounds
     * before the first toggle, and initData must set courseId and the adapters before getData
     * starts requests whose replies use them.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_course_detail);
        ButterKnife.bind(this);
        shouqid = getResources().getDrawable(R.drawable.shouqi1);
        shouqid.setBounds(0, 0, shouqid.getMinimumWidth(), shouqid.getMinimumHeight());
        zhankaid = getResources().getDrawable(R.drawable.zhankai1);
        zhankaid.setBounds(0, 0, zhankaid.getMinimumWidth(), zhankaid.getMinimumHeight());
        initData();
        showProgressDialog();
        getData();
    }

    private void initData() {
        tv_1.setText("");
        int tWidth = ScreenUtil.getScreenWidth(mContext);
        int size70 = getResources().getDimensionPixelOffset(R.dimen.size70);
        courseId = getIntent().getStringExtra("id");
        isPiano = getIntent().getBooleanExtra("isPiano", true);
        tvTitle.setText(getIntent().getStringExtra("title"));
        
        rlTou.setVisibility(View.VISIBLE);
        vTop.setVisibility(View.VISIBLE);
        //RecyclerView管理
        listNew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listNewJietu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listTask.setLayoutManager(new LinearLayoutManager(mContext));

        listTaskTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL , false));
        listNew.addItemDecoration(new SpaceItemDecoration(10));
        listNewJietu.addItemDecoration(new SpaceItemDecoration(10));
        mRvVideo.addItemDecoration(new SpaceItemDecoration(10));
        mVideoAdapter = new NewVideoAdapter(mContext, courseVideoList, R.layout.item_new_video, false);
        mRvVideo.setAdapter(mVideoAdapter);
        // style becomes 2 only when courseType is "3" and teachingType is "5". A missing extra
        // compares unequal, so courseType "3" with no teachingType gives 1.
        int style = 1;
        if ("3".equals(getIntent().getStringExtra("courseType"))&& "5".equals(getIntent().getStringExtra("teachingType"))){
            style = 2;
        } else {
            style = 1;
        }
        qupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuList, R.layout.item_qupu_edit2, 3,courseId,style);
        listNew.setAdapter(qupuboxAdapter);
        qupuboxAdapter.setPiano(isPiano);
    }

    private void getData() {
        // Both requests use the same callback, so their replies are told apart by type in
        // OnSuccess and may arrive in either order.
        RetrofitUtils.getInstance().coursePractice(GlobalUtils.uid, courseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
        //获取当前课程下的任务id集合
        RetrofitUtils.getInstance().getPianoTaskByCourseIdTwo(courseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * 获取新增曲谱
     */
    private void getCourseMusicBox() {
        // Called only from the practice-reply branch, after rlNewPic's visibility has been
        // decided; the music box branch depends on that.
        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, courseId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object json) {
        super.OnSuccess(url, json);
        // This branch expects both getEduCourseDetailVo and getPracticeBillVo to be non-null,
        // since it calls methods on them directly.
        if (json instanceof  GsonCoursePracticeBean){
            GsonCoursePracticeBean.ResultDataBean resultData = ((GsonCoursePracticeBean) json).getResultData();
            GsonStudentCourseDetailBean.ResultDataBean eduCourseDetailVo = resultData.getEduCourseDetailVo();
            // Replaces the list the video adapter was built with; setView() below hands the new
            // list to the adapter.
            courseVideoList = eduCourseDetailVo.getCourseVideoList();
            status = eduCourseDetailVo.getStatus();
            tvCourseName.setText(eduCourseDetailVo.getName());
            tvStuName.setText(eduCourseDetailVo.getStudentName());
            tvTime.setText(resultData.getPracticeBillVo().getPracticeTime());
            ivHead.setImageResource(R.drawable.my_tearch);
            setView();
            //新增的曲谱截图图片
            List<MusicListBean> screenShotsList = eduCourseDetailVo.getScreenShotsList();
            // A null or empty list hides the screenshot section. A non-empty list gets a new
            // QupuMainCourseAdapter on every practice reply.
            if (screenShotsList == null || screenShotsList.size() == 0) {
                rlNewPic.setVisibility(View.GONE);
            } else {
                rlNewPic.setVisibility(View.VISIBLE);
                QupuMainCourseAdapter qupuAdapter = new QupuMainCourseAdapter(mContext, screenShotsList, R.layout.item_qupu_main_edit, 1);
                listNewJietu.setAdapter(qupuAdapter);
            }

            // Sent only after rlNewPic has been shown or hidden, because the music box reply
            // decides the lesson section partly from that visibility.
            getCourseMusicBox();
            //课程列表
            List<EduCourseDetail2VoSub> oneToOneCourseList = eduCourseDetailVo.getOneToOneCourseList();
            List<EduCourseDetail2VoSub> oneToManyCourseList = eduCourseDetailVo.getOneToManyCourseList();
            List<EduCourseDetail2VoSub> mDatas = new ArrayList<>();

            if (oneToOneCourseList!=null){
                for (EduCourseDetail2VoSub eduCourseDetail2VoSub : oneToOneCourseList) {
                    mDatas.add(eduCourseDetail2VoSub.setType(0));
                }
            }
            if (oneToManyCourseList!=null){
                for (EduCourseDetail2VoSub eduCourseDetail2VoSub : oneToManyCourseList) {
                    mDatas.add(eduCourseDetail2VoSub.setType(1));
                }
            }

            // Scores and audio are filled last, from the same practice bill that supplied the time
            // above.
            setView(resultData.getPracticeBillVo());

        } else if (json instanceof GsonGetCourseMusicBoxBean) {
            List<CourseMusicBox> data = ((GsonGetCourseMusicBoxBean) json).getResultData();
            // Cleared before refilling so that a repeated reply does not duplicate entries, and an
            // empty reply leaves the list empty.
            qupuList.clear();
            // The lesson section shows if there are music boxes or if the screenshot section is
            // visible. For example, no music boxes and no screenshots hides both ll_shangke and
            // rl_shangke.
            if (data != null && data.size() > 0) {
                qupuList.addAll(data);
                ll_shangke.setVisibility(View.VISIBLE);
                rl_shangke.setVisibility(View.VISIBLE);
            } else {
                if (rlNewPic.getVisibility() == View.VISIBLE) {
                    ll_shangke.setVisibility(View.VISIBLE);
                    rl_shangke.setVisibility(View.VISIBLE);
                } else {
                    ll_shangke.setVisibility(View.GONE);
                    rl_shangke.setVisibility(View.GONE);
                }
            }
            qupuboxAdapter.notifyDataSetChanged();
        } else if (json instanceof GsonGetPianoTaskByCourseId2Bean) {
        }
    }

    @Override
    public void OnFailed(int type, String errorin) {
        super.OnFailed(type, errorin);
        // On any failure the video section is still shown, with whatever courseVideoList holds,
        // which is empty until a practice reply arrives.
        setView();
    }

    /**
     * Shows the video section and pushes the current courseVideoList into the adapter. It runs
     * after a practice reply and after any failure.
     */
    private void setView() {
        //课程视频
        rlVideo.setVisibility(View.VISIBLE);
        mVideoAdapter.setmData(courseVideoList);
    }

    /**
     * Maps the flower count and five scores to the rating bars through s2int, so a null or empty
     * value shows as 0 selected. The score names go to the matching labels.
     */
    private void setView(GsonStudentPracticeBillBean.ResultDataBean practiceBillVo) {
        huaBar.setSelectedNumber(s2int(practiceBillVo.getFlowerNum()));
        ratingBar.setSelectedNumber(s2int(practiceBillVo.getScore1()));
        jiezouBar.setSelectedNumber(s2int(practiceBillVo.getScore2()));
        shouxBar.setSelectedNumber(s2int(practiceBillVo.getScore3()));
        zhifaBar.setSelectedNumber(s2int(practiceBillVo.getScore4()));
        yanzouBar.setSelectedNumber(s2int(practiceBillVo.getScore5()));
        tvShiyin.setText(practiceBillVo.getScoreName1());
        tvJiezou.setText(practiceBillVo.getScoreName2());
        tvShouxing.setText(practiceBillVo.getScoreName3());
        tvZhifa.setText(practiceBillVo.getScoreName4());
        tvYanzou.setText(practiceBillVo.getScoreName5());
        ll_xuesbx.setVisibility(View.VISIBLE);
        rlYuyin.setVisibility(View.VISIBLE);
        String audioPath = practiceBillVo.getAudioPath();
        String teacherComment = practiceBillVo.getTeacherComment();
        // Only the first bill creates the player bound to rlYuyin; later bills reuse it through
        // setAudioPath.
        if (mp3Help == null) {
            mp3Help = new PlayMp3Help(rlYuyin, audioPath,teacherComment);
        } else {
            mp3Help.setAudioPath(audioPath,teacherComment);
        }
    }

    @OnClick(R.id.hideshow)
    public void onhideShowClicked() {
        UmengUtils.toClick(mContext, "一对一主课课后单", "收起-展开");
        // The tag starts as null. Casting null to Boolean and unboxing it throws a
        // NullPointerException, which is caught, so flag stays true and the first tap expands the
        // details.
        boolean flag = true;
        try {
            flag = (Boolean) hideshow.getTag();
        } catch (Exception e) {
        }

        // true expands the details, shows the collapse arrow and stores false, so the next tap
        // takes the else branch and collapses.
        if (flag) {
            hideshow.setText(R.string.pick_up);
            hideshow.setCompoundDrawables(null, null, shouqid, null);
            xiangxipingjia.setVisibility(View.VISIBLE);
            hideshow.setTag(false);
        } else {
            hideshow.setText(R.string.expand_more);
            hideshow.setCompoundDrawables(null, null, zhankaid, null);
            xiangxipingjia.setVisibility(View.VISIBLE);
            xiangxipingjia.setVisibility(View.GONE);
            hideshow.setTag(true);
        }
    }



    /**
     * Null or empty gives 0, and "4" gives 4. A non-numeric string such as "4.5" lets
     * Integer.valueOf's NumberFormatException propagate to the caller.
     */
    private int s2int(String number) {
        if (!TextUtils.isEmpty(number)) {
            return Integer.valueOf(number);
        }
        return 0;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback when the activity is no longer visible. mp3Help stays null until the
        // first practice bill arrives.
        if (mp3Help != null) {
            mp3Help.onPlayStop();
        }
    }

    /**
     * Tapping the back area closes the activity.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Goes through the timing proxy, which then runs onCreate$original. Setup placed directly
        // here would fall outside that measurement.
        ClassCourseDetailActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
