/*
 * Lets a teacher write and submit post-class feedback for one course, identified by the "id"
 * extra: a text comment, an optional voice recording, a flower rating and class videos. Each
 * resume, getData reloads the course from the server and fills the header, annotation images,
 * music lists, videos and homework. Leaving with unsent input offers to keep it as a draft in
 * SharedPreferences under "ClassCourseActivity" + courseId, and initView restores that draft on
 * the next open. Submitting runs onConfimClicked, then upMp3, which stops any recording and
 * uploads the mp3 through a token, then preSubmit, a confirm dialog, then submit, which posts
 * everything as JSON. The submitting flag blocks a second submit while one is running; failure and
 * cancel paths clear it, and success finishes the activity.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.H5Url;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.router.PageNavigation;
import com.example.commonlib.utils.GlideUtil;
import com.example.commonlib.utils.ToastUtil;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.GlideLoader;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.feature_course.adapter.practicetask.ChoseTaskTimeAdapter;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.EditRecordVideoActivity;
import com.melveren.pianoclass_tearcher.activity.ShowActivity;
import com.melveren.pianoclass_tearcher.activity.UploadPhoneActivity;
import com.melveren.pianoclass_tearcher.adapter.NewVideoAdapter;
import com.melveren.pianoclass_tearcher.adapter.QupuMainCourseAdapter;
import com.melveren.pianoclass_tearcher.adapter.QupuboxMainCourseAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.LuyinHelp;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonAfterDetailOfflineOTC;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonMainCourseStartDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.VedioURL;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.interceptor.SaveData;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

public class ClassCourseFeedbackActivity extends BaseActivity {

    /**
     * Request code passed to ImagePicker.start in onBtnVisionClicked; onActivityResult only acts
     * on results that carry this code.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 1;

    //课程id
    private String courseId;

    @BindView(R.id.tv_name)
    TextView tvCourse;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.tv_now_time)
    TextView tvData;

    @BindView(R.id.list_new)
    RecyclerView listNew;

    @BindView(R.id.list_new_jietu)
    RecyclerView listNewJietu;

    @BindView(R.id.rl_new_pic)
    View rlNewPic;

    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;

    @BindView(R.id.rv_homework)
    RecyclerView mRvHomeWork;

    @BindView(R.id.ll_homework)
    View llHomeWork;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Filled from the picker result; only its first path is forwarded to the video editor.
     */
    private ArrayList<String> mImagePaths;

    //录音
    @BindView(R.id.rl_yuyin)
    View rlYuyin;
    /**
     * Holds the recording state and the local mp3 path. recordState 1 makes back and submit call
     * onClickBack and wait for its result before going on; 2 is set when a saved recording is
     * restored.
     */
    private LuyinHelp luyinHelp;

    @BindView(R.id.iv_play_midi)
    ImageView ivPlayMidi;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.iv_reset)
    ImageView ivReset;

    @BindView(R.id.tv_reset)
    TextView tvReset;

    @BindView(R.id.tv_jianyi)
    ForbidEmojiEditText tvJianyi;

    @BindView(R.id.huaBar)
    MyRatingBar huaBar;

    /**
     * Given bounds equal to their minimum size in initView.
     */
    private Drawable shouqid;
    private Drawable zhankaid;

    private QupuboxMainCourseAdapter qupuboxAdapter;
    private QupuboxMainCourseAdapter lastQupuboxAdapter;
    private ClassCourseHomeworkAdapter homeworkAdapter;

    private Gson gson;//初始化一个gson，用于解析
    /**
     * Set from the start-detail response in OnSuccess.
     */
    private String lastCourseId;

    private TextView tvPareTitle;
    private ChoseTaskTimeAdapter choseTaskTimeAdapter;
    /**
     * Read from huaBar only when submit builds its parameters.
     */
    private int flowerNum;
    /**
     * Holds the subscription from the latest getData call so onDestroy can dispose it.
     */
    private Disposable disposable;
    private String teachingType;
    private String title;

    /**
     * Real onCreate body, reached from onCreate through the timing proxy. super.onCreate is called
     * here because onCreate itself does not call it. ButterKnife.bind must come before initView,
     * since initView reads the bound views.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_course_feedback);
        ButterKnife.bind(this);
        initView();

        application.getService().stopScan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the proxy, which runs onCreateOriginal and logs how long it took.
        ClassCourseFeedbackActivityBoostWeave.onCreateProxy(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen shows images or music added on other screens once
        // the user returns.
        getData();
        application.getService().stopScan();
    }

    /**
     * Shared by reference with qupuboxAdapter, so getData clears and refills this same list
     * instead of replacing it.
     */
    private final List<CourseMusicBox> qupuBoxList = new ArrayList<>();
    private final List<CourseMusicBox> qupuBoxList2 = new ArrayList<>();
    //试范(视频)
    private List<VideoListBean> shifanList = new ArrayList<>();
    /**
     * First non-null video list the server returned. Once set, later getData calls do not append
     * the server videos again, and submit skips these entries.
     */
    private List<VideoListBean> fromservice;
    private String courseType;

    private NewVideoAdapter mVideoAdapter;
    /**
     * Sets up views and adapters from the intent extras, then restores any saved draft. It runs
     * once from onCreateOriginal, before the first getData in onResume.
     */
    private void initView() {
        gson = new Gson();
        luyinHelp = new LuyinHelp(rlYuyin, mContext, application);

        shouqid = getResources().getDrawable(R.drawable.shouqi1);
        shouqid.setBounds(0, 0, shouqid.getMinimumWidth(), shouqid.getMinimumHeight());
        zhankaid = getResources().getDrawable(R.drawable.zhankai1);
        zhankaid.setBounds(0, 0, zhankaid.getMinimumWidth(), zhankaid.getMinimumHeight());

        tvPareTitle = findViewById(R.id.tv_pre_title);
        tvPareTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The course id keys the draft, is passed to the adapters, and is sent with every request.
        courseId = intent.getStringExtra("id");
        courseType = intent.getStringExtra("courseType");
        teachingType = intent.getStringExtra("teachingType");

        title = intent.getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            toolbarTitle.setText(title);
        }

        listNew.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        listNewJietu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRvVideo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        listNew.addItemDecoration(new SpaceItemDecoration(10));
        listNewJietu.addItemDecoration(new SpaceItemDecoration(10));
        mRvVideo.addItemDecoration(new SpaceItemDecoration(10));
        lastQupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuBoxList2, R.layout.item_qupu_edit2,1, courseId);
        // The last argument is 2 only when courseType is "3" and teachingType is "5". For example,
        // "3" with "4" gives 1.
        qupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuBoxList, R.layout.item_qupu_edit2, 0, courseId,
                "3".equals(getIntent().getStringExtra("courseType")) && "5".equals(teachingType) ? 2 : 1);
        listNew.setAdapter(qupuboxAdapter);
        choseTaskTimeAdapter = new ChoseTaskTimeAdapter(mContext, R.layout.item_task_time);

        mVideoAdapter = new NewVideoAdapter(mContext, shifanList, R.layout.item_new_video);
        // The video adapter gets the course id through a public field rather than its constructor.
        mVideoAdapter.couseId = courseId;
        mRvVideo.setAdapter(mVideoAdapter);

        homeworkAdapter = new ClassCourseHomeworkAdapter();
        mRvHomeWork.setLayoutManager(new LinearLayoutManager(this));
        mRvHomeWork.setAdapter(homeworkAdapter);

        //当输入文字大于300时,弹出toast并截断
        tvJianyi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input longer than 300 characters back to its first 300 and puts the cursor
                // at the end. A 305-character paste keeps characters 0 to 299. Calling setText
                // fires this watcher again, but the length is then 300, so it does not repeat.
                if (tvJianyi.getText().length() > 300) {
                    ToastUtils.showToast(mContext, getString(R.string.long_limit));
                    CharSequence s2 = s.subSequence(0, 300);
                    tvJianyi.setText(s2);
                    tvJianyi.setSelection(s2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //本地存储试课信息
        String saveJson = SharedPreferencesUtils.getString("ClassCourseActivity" + courseId);
        if (!TextUtils.isEmpty(saveJson)) {
            SaveData saveData = gson.fromJson(saveJson, SaveData.class);
            saveData.getClassname();
            String jianyi = saveData.getJianyi();
            String mp3Path = saveData.getMp3Path();
            List<VideoListBean> shifanList = saveData.getShifanList();
            if (!TextUtils.isEmpty(jianyi)) {
                tvJianyi.setText(jianyi);
            }
            if (!TextUtils.isEmpty(mp3Path)) {
                luyinHelp.mp3Path = mp3Path;
                File luyinFile = new File(luyinHelp.mp3Path);
                // Restores the recording only when the file exists and its size is over 5 bytes
                // and under 100 × 1024 × 1024 = 104,857,600 bytes. Otherwise the path is cleared
                // so submit will not try to upload it.
                if (luyinFile.exists() && luyinFile.length() > 5 && luyinFile.length() < 100 * 1024 * 1024) {
                    //有录音
                    luyinHelp.recordState = 2;
                    ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
                    luyinHelp.onPlay(false);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivReset.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvReset.setVisibility(View.VISIBLE);
                } else {
                    luyinHelp.mp3Path = null;
                }
            }
            // This local list, taken from the draft, replaces the field's list. The adapter and
            // submit then work on the restored videos, and server videos are appended after them
            // in getData.
            if (shifanList != null) {
                this.shifanList = shifanList;
                mRvVideo.setVisibility(shifanList.size() == 0 ? View.GONE : View.VISIBLE);
                mVideoAdapter.setmData(shifanList);
            }
        }
    }

    private void getData() {
        // Loads course details on the io scheduler and applies them on the main thread. A null
        // resultData leaves the views unchanged.
        disposable = RetrofitUtils.getInstance().getTeacherCourseAfterDetailOfflineOTC(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GsonAfterDetailOfflineOTC>() {
                    @Override
                    public void accept(GsonAfterDetailOfflineOTC gsonAfterDetailOTC) throws Exception {
                        GsonAfterDetailOfflineOTC.ResultData resultData = gsonAfterDetailOTC.getResultData();
                        if(resultData!=null) {
                            tvCourse.setText(resultData.getName());
                            GlideUtil.INSTANCE.displayImage(ClassCourseFeedbackActivity.this, ivHead, resultData.getHead(), GlideUtil.getHeadOpt());
                            tvData.setText(resultData.getPracticeTime());
                            List<MusicListBean> mMusicList = resultData.getCourseFileList();
                            if (mMusicList != null && mMusicList.size() != 0) {
                                rlNewPic.setVisibility(View.VISIBLE);
                                // A new adapter is built on each load. onBtnBjClicked reads its
                                // item count to enforce the limit of 9 images.
                                listNewJietu.setAdapter(new QupuMainCourseAdapter(mContext, mMusicList, R.layout.item_qupu_main_edit));
                            } else {
                                rlNewPic.setVisibility(View.GONE);
                            }

                            List<CourseMusicBox> courseMusicBox = resultData.getCourseMusicList();
                            List<CourseMusicBox> textbookCourse = resultData.getTextbookCourseList();
                            // Clears first so repeated loads do not pile up entries. Course music
                            // comes before textbook items, so 2 music items and 3 textbook items
                            // give a list of 5.
                            qupuBoxList.clear();
                            if (courseMusicBox != null) {
                                qupuBoxList.addAll(courseMusicBox);
                            }
                            if (textbookCourse != null) {
                                qupuBoxList.addAll(textbookCourse);
                            }
                            qupuboxAdapter.notifyDataSetChanged();

                            // With no music at all, a placeholder title is shown instead of the
                            // list.
                            if (qupuBoxList.size() == 0) {
                                tvPareTitle.setVisibility(View.VISIBLE);
                                listNew.setVisibility(View.GONE);
                            } else {
                                tvPareTitle.setVisibility(View.GONE);
                                listNew.setVisibility(View.VISIBLE);
                            }

                            // Server videos are appended only on the first load that returns them.
                            // A restored draft with 2 videos plus 3 from the server shows 5, and
                            // later reloads keep it at 5.
                            if(shifanList != null && fromservice == null && resultData.getCourseVideoList() != null) {
                                fromservice = resultData.getCourseVideoList();
                                shifanList.addAll(fromservice);
                            }
                            mRvVideo.setVisibility(shifanList != null && shifanList.size() != 0 ? View.VISIBLE: View.GONE);
                            if(shifanList != null) {
                                mVideoAdapter.setmData(shifanList);
                            }

                            // 课程回顾里的批注反馈部分
                            List<GsonAfterDetailOfflineOTC.OfflineOTCJob> offlineOTCJobList = resultData.getOfflineOTCJobList();
                            // Passes the annotation jobs, which may be null, to the homework
                            // adapter. The homework section is hidden when there are none.
                            homeworkAdapter.setNewInstance(offlineOTCJobList);
                            // 作业列表等于空时，隐藏作业选择布局
                            llHomeWork.setVisibility(offlineOTCJobList == null || offlineOTCJobList.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        super.OnSuccess(url, bean);
        if (bean instanceof GsonMainCourseStartDetailBean) {
            GsonMainCourseStartDetailBean.ResultDataBean resultData = ((GsonMainCourseStartDetailBean) bean).getResultData();
            lastCourseId = resultData.getLastCourseId();
            tvCourse.setText(resultData.getName());
            ivHead.setImageResource(R.drawable.my_tearch);
            tvData.setText(resultData.getStartDateFormat());
            List<MusicListBean> mMusicList = resultData.getScreenShotsList();
            if (mMusicList != null && mMusicList.size() != 0) {
                rlNewPic.setVisibility(View.VISIBLE);
                listNewJietu.setAdapter(new QupuMainCourseAdapter(mContext, mMusicList, R.layout.item_qupu_main_edit));
            } else {
                rlNewPic.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(lastCourseId)) {

            }
            List<EduCourseDetail2VoSub> oneToOneCourse = resultData.getOneToOneCourseList();
            List<EduCourseDetail2VoSub> oneToManyCourse = resultData.getOneToManyCourseList();
            List<EduCourseDetail2VoSub> allStudent = new ArrayList<>();
            if (oneToOneCourse != null) {
                for (EduCourseDetail2VoSub student : oneToOneCourse) {
                    allStudent.add(student.setType(0));
                }
            }
            if (oneToManyCourse != null) {
                for (EduCourseDetail2VoSub student : oneToManyCourse) {
                    allStudent.add(student.setType(1));
                }
            }
        } else if (bean instanceof GsonGetCourseMusicBoxBean) {

        }
    }
    @Override
    public void OnFailed(int id,String error) {
        super.OnFailed(id,error);

    }

    //全部试范(课程视频)
    private void setView2() {
        // Shows the video row only when the list has items, then refreshes the adapter.
        mRvVideo.setVisibility(shifanList.size() == 0 ? View.GONE : View.VISIBLE);
        mVideoAdapter.setmData(shifanList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Adds a video the user has just uploaded. It needs both a cover and a video URL; if
        // either is missing, a toast is shown and nothing is added.
        if ("UPDATE_HOMEWORK_VIDEOUPDATE".equals(event.getMsg())) {
            if (event.getData() == null) return;
            VedioURL upDataPath = (VedioURL) event.getData();
            if(TextUtils.isEmpty(upDataPath.videoCover) || TextUtils.isEmpty(upDataPath.video)){
                ToastUtils.showToast(ClassCourseFeedbackActivity.this, getString(R.string.video_destory));
                return;
            }
            VideoListBean bean = new VideoListBean();
            bean.setMidiPath(upDataPath.midiUrl);
            bean.setVideoPath(upDataPath.video);
            bean.setCover(upDataPath.videoCover);
            bean.setTitle(upDataPath.content);
            // Skips a video that is already listed, as judged by VideoListBean.equals.
            if (shifanList.contains(bean)) return;
            shifanList.add(bean);
            mRvVideo.setVisibility(shifanList.size() == 0 ? View.GONE : View.VISIBLE);
            mVideoAdapter.setmData(shifanList);
        }
    }

    //删除试范
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoListBean listBean) {
        // Removes the video by equals, then refreshes the row, which hides it once the list is
        // empty.
        shifanList.remove(listBean);
        setView2();

    }

    //教材库添加数据的刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicListBean listBean) {
        // A textbook-library addition only triggers a full reload; the event's own data is not
        // used.
        getData();
    }

    @Override
    public void OnMainEvent(String event) {
        // "changeCourseMusicBox" is accepted but does nothing; "removeOldMusic" reloads the
        // course.
        if ("changeCourseMusicBox".equals(event)) {
        } else if ("removeOldMusic".equals(event)) {
            getData();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through the same handler, so it also stops a running
        // recording and offers the draft prompt.
        onLlBackClicked();
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        UmengUtils.toClick(mContext, "班课", "退出");

        // While a recording is running, it is stopped first, and the handler runs again when
        // LuyinHelp reports the result.
        if (luyinHelp != null && luyinHelp.recordState == 1) {
            luyinHelp.onClickBack();
            luyinHelp.setOnLuyinListen(new LuyinHelp.OnLuyinListen() {
                @Override
                public void onResult(String result) {
                    onLlBackClicked();
                }
            });
        } else {
            String jianyi = tvJianyi.getText().toString();
            // The draft holds only the parts that are present: videos, comment and mp3 path. The
            // flower rating is not saved, and with no parts present the activity simply closes.
            SaveData saveData = new SaveData();
            if (shifanList.size() > 0) {
                saveData.setShifanList(shifanList);
            }
            if (!TextUtils.isEmpty(jianyi)) {
                saveData.setJianyi(jianyi);
            }
            if (!TextUtils.isEmpty(luyinHelp.mp3Path)) {
                saveData.setMp3Path(luyinHelp.mp3Path);
            }
            if (saveData.isHasData()) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                dialogUtils.initDialog(null, mContext.getString(R.string.is_save_edit), mContext.getString(R.string.save),mContext.getString(R.string.not_save));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        // Saving writes the draft as JSON. Not saving deletes any earlier draft,
                        // so the next open starts blank.
                        SharedPreferencesUtils.saveString("ClassCourseActivity" + courseId
                                , gson.toJson(saveData));
                        finish();
                    }

                    @Override
                    public void cancle() {
                        SharedPreferencesUtils.remove("ClassCourseActivity" + courseId);
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }

    /**
     * True from the submit tap until a failure, a cancel or the activity finishing. It blocks a
     * second tap from starting a parallel upload.
     */
    boolean submitting;
    @OnClick(R.id.iv_confim)
    public void onConfimClicked() {
        UmengUtils.toClick(mContext, "班课", "提交");
        if (submitting) return;
        submitting = true;
        upMp3();
    }


    @OnClick(R.id.cl_btn_bj)
    public void onBtnBjClicked() {
        /* 如果达9张，弹出toast */
        if (listNewJietu.getAdapter()!=null&&listNewJietu.getAdapter().getItemCount()>=9){
            ToastUtil.showCenterToast("最多可上传9张");
            return;
        }
        int count = 0;
        if (listNewJietu.getAdapter()!=null){
           count = listNewJietu.getAdapter().getItemCount();
        }
        //上传批注
        UmengUtils.toClick(mContext, "班课", "上传相册的课堂批注");
        Intent intent = new Intent(mContext, UploadPhoneActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("tag", 1);
        intent.putExtra("maxNumber",9-(count));
        startActivity(intent);
    }

    @OnClick(R.id.ll_review)
    public void onReviewClick(){
        Bundle bundle =new Bundle();
        // Opens the web feedback page. branchId and courseId are passed in both bundles handed to
        // jumpH5.
        bundle.putString("remarks",H5Url.build("/pages/feed-back/index"));
        bundle.putBoolean("back",false);
        bundle.putString("branchId", MyApplication.getContext().getUserInfoData().getBranchId());
        bundle.putString("courseId", courseId);
        Bundle bundle2 =new Bundle();
        bundle2.putString("branchId", MyApplication.getContext().getUserInfoData().getBranchId());
        bundle2.putString("courseId", courseId);
        PageNavigation.jumpH5("/web/HtmlNoTopActivity",bundle,bundle2);
    }

    @OnClick(R.id.cl_btn_vision)
    public void onBtnVisionClicked() {
        UmengUtils.toClick(mContext, "班课", "上传课堂视频");
        // Opens the picker for videos only, with the camera button, GIFs filtered out, and
        // selection not restricted to a single media type.
        ImagePicker.getInstance()
                .setTitle(getString(R.string.choose_from_ablm))

                .showCamera(true)  // 显示拍照按钮
                .showImage(false)   //不显示图片
                .showVideo(true)   //显示视频
                .filterGif(true)
                .setSingleType(false)
                .setImageLoader(new GlideLoader())   //设置图片加载器
                .start(this, REQUEST_SELECT_IMAGES_CODE);   //REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
    }

    /**
     * Created on the first successful token response and reused for later uploads.
     */
    private UploadManager uploadManager;

    /**
     * First step of submitting. It stops a running recording and waits for it, checks the comment,
     * then either goes straight to the confirm dialog when there is no recording, or uploads the
     * mp3 first.
     */
    private void upMp3() {
        if (luyinHelp != null && luyinHelp.recordState == 1) {
            luyinHelp.onClickBack();
            luyinHelp.setOnLuyinListen(new LuyinHelp.OnLuyinListen() {
                @Override
                public void onResult(String result) {
                    upMp3();
                }
            });
            return;
        }
        String jianyi = tvJianyi.getText().toString();
        // Requires a recording or a non-empty comment. A comment made only of "@" is rejected
        // separately, and both cases clear submitting.
        if (TextUtils.isEmpty(luyinHelp.mp3Path) && TextUtils.isEmpty(jianyi)) {
            ToastUtils.showToast(mContext, getString(R.string.plz_finish_comment));
            submitting=false;
            return;
        }
        if ("@".equals(jianyi)) {
            ToastUtils.showToast(mContext, getString(R.string.plz_comment_serious));
            submitting=false;
            return;
        }
        //先停止播放
        luyinHelp.onPlayStop();
        if (TextUtils.isEmpty(luyinHelp.mp3Path)) { //没有录音,直接上传文字
            preSubmit(1);
            return;
        }
        RetrofitUtils.getInstance().getFileUploadToken("mp3").enqueue(new Callback<GsonTokenUSER_img>() {
            @Override
            public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                if (response.isSuccessful()) {
                    GsonTokenUSER_img body = response.body();
                    String token = body.getResultData().getToken();
                    String putPath = body.getResultData().getPath();
                    // The public URL is visitUrl plus "/" plus putPath; for example "base" and
                    // "a/b.mp3" give "base/a/b.mp3". It is stored before the upload and cleared if
                    // the upload fails.
                    String visitUrl = body.getResultData().getVisitUrl() + "/";

                    if (uploadManager == null) {
                        uploadManager = new UploadManager();
                    }

                    luyinHelp.mp3PathUrl = visitUrl + putPath;
                    // Uploads the local mp3 under key putPath with the returned token as
                    // audio/mp3. Only a successful upload moves on to the confirm dialog.
                    uploadManager.put(luyinHelp.mp3Path, putPath, token, (key, info, response1) -> {
                                if (info.isOK()) {
                                    preSubmit(1);
                                } else {
                                    submitting=false;
                                    ToastUtils.showToast(mContext, getString(R.string.record_failed));
                                    luyinHelp.mp3PathUrl = null;
                                }
                            }, new UploadOptions(null
                                    , "audio/mp3", true, null, null));
                } else {
                    submitting=false;
                    ToastUtils.showToast(mContext, getString(R.string.record_failed));
                }

            }

            @Override
            public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {
                submitting=false;
                ToastUtils.showToast(mContext, getString(R.string.record_failed));
            }
        });
    }

    /**
     * Shows a confirm dialog that cannot be dismissed by tapping outside. Confirming calls submit
     * with what unchanged, and cancelling only clears submitting; both callers pass 1.
     */
    private void preSubmit(int what) {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.initDialog( getString(R.string.submit_finish_jtkclass)).setCancelable(false);

        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                submit(what);
            }

            @Override
            public void cancle() {
                submitting=false;
            }
        });
    }

    /**
     * Sends the feedback when a network is available and finishes the activity if the server
     * replies with code "0". Any other reply, an HTTP error or a failure shows a toast and clears
     * submitting.
     */
    private void submit(int what) {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            submitting=false;
            return;
        }


        Map<String, Object> params = new HashMap<>();
        params.put("userId", GlobalUtils.uid);
        params.put("courseId", courseId);

        if(shifanList.size() > 0) {
            List<HashMap<String, Object>> list = new ArrayList<>();
            for(VideoListBean videoListBean : shifanList) {
                if(fromservice != null && fromservice.contains(videoListBean)) {
                    continue;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("cover", videoListBean.getCover());
                map.put("videoPath", videoListBean.getVideoPath());
                map.put("midiPath", videoListBean.getMidiPath());
                map.put("title", videoListBean.getTitle());
                list.add(map);
            }
            // Videos are sent as a JSON array of cover/videoPath/midiPath/title objects; those the
            // server listed for the course are left out.
            params.put("videoList", RetrofitUtils.getJsonArray(list));
        }

        // 花数
        flowerNum = (int) huaBar.getmSelectedNumber();
        params.put("flowerNum", flowerNum);


            // The URL set in upMp3 after a successful upload, or null when no recording was
            // uploaded.
            params.put("audioPath", luyinHelp.mp3PathUrl);

        String jianyi = tvJianyi.getText().toString();
        if (!TextUtils.isEmpty(jianyi)) {
            params.put("teacherComment", jianyi);
        }

        RetrofitUtils.getInstance().addCourseAfterOrderOTC(RetrofitUtils.getJsonRequestBody(params)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    GsonSimpleBean body = response.body();
                    // Reply code "0" means success. Otherwise the server's message is shown as it
                    // stands.
                    if ("0".equals(body.getReplyCode())) {
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, "" + body.getReplyMsg());
                        submitting=false;
                    }
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.save_error));
                    submitting=false;
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                ToastUtils.showToast(mContext, getString(R.string.save_error));
                submitting=false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes pause and stop on to the recorder helper.
        if (luyinHelp != null) {
            luyinHelp.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (luyinHelp != null) {
            luyinHelp.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the latest getData callback from reaching the views after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            // A camera capture opens ShowActivity. A gallery pick sends the first selected path to
            // EditRecordVideoActivity, and the edited video comes back through the
            // UPDATE_HOMEWORK_VIDEOUPDATE event.
            if (data.getBooleanExtra("isCamera", false)) {
                Bundle bundle = new Bundle();
                bundle.putString("type", getString(R.string.classes));
                bundle.putString("whereFrom", "StartClassDetailActivity");
                bundle.putBoolean("isFromMainCourse", true);
                openActivity(ShowActivity.class, bundle);
            } else {
                mImagePaths = data.getStringArrayListExtra("selectItems");
                Intent intent = new Intent(this, EditRecordVideoActivity.class);
                intent.putExtra("isnomidifile",false);
                intent.putExtra("isFromAblum",true);
                intent.putExtra("path", mImagePaths.get(0));
                startActivity(intent);
            }
        }
    }

}
