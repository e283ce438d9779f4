/*
 * Lets a teacher review one class course and submit a comment on it. It loads the course from the
 * server on every resume: student name and head image, practice time, course images, score lists,
 * demonstration videos and homework. The teacher can add a voice recording, a text comment, videos
 * and a flower rating. A draft (name, comment, mp3 path, video list) is kept in SharedPreferences
 * under "ClassCourseActivity" plus courseId; initView restores it and the back handler saves or
 * clears it. Submitting runs onConfimClicked, then upMp3, then an optional token fetch and audio
 * upload, then the preSubmit dialog, then submit, with the submitting flag set through the whole
 * chain. EventBus events add or remove videos or reload the data.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.H5Url;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.router.PageNavigation;
import com.example.commonlib.utils.GlideUtil;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.GlideLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.EditRecordVideoActivity;
import com.melveren.pianoclass_tearcher.activity.ShowActivity;
import com.melveren.pianoclass_tearcher.activity.UploadPhoneActivity;
import com.melveren.pianoclass_tearcher.adapter.ChoseTaskTimeAdapter;
import com.melveren.pianoclass_tearcher.adapter.NewVideoAdapter;
import com.melveren.pianoclass_tearcher.adapter.QupuMainCourseAdapter;
import com.melveren.pianoclass_tearcher.adapter.QupuboxMainCourseAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.LuyinHelp;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonAfterDetailOfflineOTC;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.VedioURL;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.interceptor.SaveData;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

public class ClassCourseActivity1 extends BaseActivity {
    /**
     * Backs qupuboxAdapter. getData refills it on each load, with the course music entries first
     * and the textbook entries after them.
     */
    private final List<CourseMusicBox> qupuBoxList = new ArrayList<>();
    private final List<CourseMusicBox> qupuBoxList2 = new ArrayList<>();
    @BindView(R.id.rl_yuyin)
    View rlYuyin;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.et_class_name)
    ForbidEmojiEditText etClassName;
    @BindView(R.id.iv_play_midi)
    ImageView ivPlayMidi;
    @BindView(R.id.tv_jianyi)
    ForbidEmojiEditText tvJianyi;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.tv_shouxing)
    TextView tvShouxing;
    @BindView(R.id.tv_zhifa)
    TextView tvZhifa;
    @BindView(R.id.tv_yanzou)
    TextView tvYanzou;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.shouxBar)
    MyRatingBar shouxBar;
    @BindView(R.id.zhifaBar)
    MyRatingBar zhifaBar;
    @BindView(R.id.yanzouBar)
    MyRatingBar yanzouBar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_homework)
    RecyclerView mRvHomeWork;
    @BindView(R.id.ll_homework)
    View llHomeWork;
    @BindView(R.id.list_new)
    RecyclerView listNew;
    @BindView(R.id.list_new_jietu)
    RecyclerView listNewJietu;
    @BindView(R.id.tv_now_time)
    TextView tvData;
    @BindView(R.id.tv_name)
    TextView tvCourse;
    @BindView(R.id.hideshow)
    TextView hideshow;
    @BindView(R.id.tv_delete) // 删除
    TextView tvDelete;
    @BindView(R.id.tv_reset) // 重录
    TextView tvReset;
    @BindView(R.id.xiangxipingjia)
    LinearLayout xiangxipingjia;
    @BindView(R.id.huaBar)
    MyRatingBar huaBar;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.rl_new_pic)
    View rlNewPic;
    private QupuboxMainCourseAdapter qupuboxAdapter;
    private QupuboxMainCourseAdapter lastQupuboxAdapter;
    private NewVideoAdapter mVideoAdapter;
    private LuyinHelp luyinHelp;
    /**
     * Icons for the expand and collapse toggle on hideshow. initView gives them bounds because
     * setCompoundDrawables draws a drawable only at the bounds it already has.
     */
    private Drawable shouqid;
    private Drawable zhankaid;
    private String teachingType;
    private Gson gson;
    private String courseId;
    /**
     * Filled from huaBar just before the submit request. The float star count is cast to int, so
     * any fraction is dropped.
     */
    private int flowerNum;
    private ClassCourseHomeworkAdapter homeworkAdapter;
    private String title;
    private boolean isPiano;
    private TextView tvPareTitle;
    private Button sureBtn;
    /**
     * Paths returned by the image picker. Only the first entry is passed on to the video editor.
     */
    private ArrayList<String> mImagePaths;
    private String lastCourseId;
    private ChoseTaskTimeAdapter choseTaskTimeAdapter;
    private String courseType;
    /**
     * Set to true when a submit starts and back to false on every rejection, failure or cancel, so
     * repeated taps cannot send two requests.
     */
    boolean submitting;
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 1;
    /**
     * Created on the first successful upload-token response and reused for later uploads.
     */
    private UploadManager uploadManager;
    /**
     * Demonstration videos shown in mRvVideo. They come from three sources: a restored draft
     * (which replaces this list outright), videos merged from the server, and videos added by
     * EventBus. Equality checks on VideoListBean keep entries from being added twice.
     */
    private List<VideoListBean> shifanList = new ArrayList<>();
    private  String branchId;

    /**
     * Because getData runs on every resume, the lists are reloaded whenever this screen returns to
     * the foreground, for example after the other screens it launches close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        if (application.getService() != null) {
            application.getService().stopScan();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The real setup lives in onCreateBody. This call goes through the timing helper, which
        // runs onCreateBody and logs how long it took.
        ClassCourseActivity1BoostWeave.onCreateTimed(this,savedInstanceState);
    }
    /**
     * ButterKnife.bind must come after setContentView and before initView, because initView reads
     * the bound views straight away.
     */
    final void onCreateBody(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_course1);
        ButterKnife.bind(this);
        sureBtn = findViewById(R.id.btn_confim);
        initView();
        if (null != application.getService()) {
            application.getService().stopScan();
        }
    }

    /**
     * Sets up the views, reads the intent extras, attaches the adapters and listeners, and then
     * restores any saved draft over the values that came from the intent.
     */
    private void initView() {
        // The class-name row is hidden, but etClassName still holds the name. upMp3 checks it, and
        // it is filled from the title extra or the draft.
        findViewById(R.id.rl_class_name).setVisibility(View.GONE);
        ((Button)findViewById(R.id.btn_new)).setText(R.string.go_class);
        gson = new Gson();
        luyinHelp = new LuyinHelp(rlYuyin, mContext, application);
        // getDrawable returns a drawable with empty bounds. Setting them to the minimum size makes
        // the icon visible when it is later passed to setCompoundDrawables.
        shouqid = getResources().getDrawable(R.drawable.shouqi1);
        shouqid.setBounds(0, 0,
                shouqid.getMinimumWidth(),
                shouqid.getMinimumHeight());
        zhankaid = getResources().getDrawable(R.drawable.zhankai1);
        zhankaid.setBounds(0, 0,
                zhankaid.getMinimumWidth(),
                zhankaid.getMinimumHeight());
        tvPareTitle = findViewById(R.id.tv_pre_title);
        tvPareTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        courseId = intent.getStringExtra("id");
        courseType = intent.getStringExtra("courseType");
        teachingType = intent.getStringExtra("teachingType");
        branchId = intent.getStringExtra("branchId");
        // When the extra is missing, the screen is treated as a piano course.
        isPiano = getIntent().getBooleanExtra("isPiano", true);
        // teachingType is checked before courseType, so with teachingType "2" the courseType is
        // ignored. In the first two branches, isWaiteDianping switches the button to submit_class
        // and hides btn_new. Otherwise the button keeps its layout text, and onConfimClicked
        // compares that text against finish_class and submit_class to decide what a click does.
        if ("2".equals(teachingType)) {
            tvPareTitle.setText(R.string.plz_beike_qupu1);
            if(intent.getBooleanExtra("isWaiteDianping",false)){
                sureBtn.setText(R.string.submit_class);
                findViewById(R.id.btn_new).setVisibility(View.GONE);
            }
        } else if ("3".equals(courseType)) {
            tvPareTitle.setText(R.string.plz_beike_ppt1);
            if(intent.getBooleanExtra("isWaiteDianping",false)){
                sureBtn.setText(R.string.submit_class);
                findViewById(R.id.btn_new).setVisibility(View.GONE);
            }
        } else {
            tvPareTitle.setText(R.string.plz_beike_qupu1);
        }
        // The title fills both the toolbar and the hidden name field. A non-empty classname in the
        // draft later overwrites the name field only.
        title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
            etClassName.setText(title);
        }


        listNew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        listNewJietu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)); // 视频列表
        listNew.addItemDecoration(new SpaceItemDecoration(10));
        listNewJietu.addItemDecoration(new SpaceItemDecoration(10));
        mRvVideo.addItemDecoration(new SpaceItemDecoration(10));
        lastQupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuBoxList2, R.layout.item_qupu_edit2, 1, courseId);
        // The last argument is 2 only when courseType is "3" and teachingType is "5" together, and
        // 1 in every other case.
        qupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuBoxList, R.layout.item_qupu_edit2, 1, courseId, "3".equals(getIntent().getStringExtra("courseType")) && "5".equals(teachingType) ? 2 : 1);
        listNew.setAdapter(qupuboxAdapter);
        qupuboxAdapter.setPiano(isPiano);
        choseTaskTimeAdapter = new ChoseTaskTimeAdapter(mContext, R.layout.item_task_time);
        mVideoAdapter = new NewVideoAdapter(mContext, shifanList, R.layout.item_new_video);
        // The video adapter gets the course id directly through its public field, not through the
        // constructor.
        mVideoAdapter.couseId = courseId;
        mRvVideo.setAdapter(mVideoAdapter);

        // The same rule applies to all five bars: a tap on position 0 to 3 (the first four stars)
        // shows the "needs work" text, and only the fifth star (position 4) the positive text.
        ratingBar.setmOnStarChangeListener((selectedNumber, position) -> {
            if (position < 4) {
                tvShiyin.setText(R.string.still_mistakes);
            } else {
                tvShiyin.setText(R.string.no_error);
            }
        });
        jiezouBar.setmOnStarChangeListener((selectedNumber, position) -> {
            if (position < 4) {
                tvJiezou.setText(R.string.still_not_accurate);
            } else {
                tvJiezou.setText(R.string.jiezou_accurate);
            }
        });

        shouxBar.setmOnStarChangeListener((selectedNumber, position) -> {
            if (position < 4) {
                tvShouxing.setText(R.string.still_finger_problem);
            } else {
                tvShouxing.setText(R.string.figer_right);
            }
        });
        zhifaBar.setmOnStarChangeListener((selectedNumber, position) -> {
            if (position < 4) {
                tvZhifa.setText(R.string.figer_error);
            } else {
                tvZhifa.setText(R.string.figer_accurate);
            }
        });
        yanzouBar.setmOnStarChangeListener((selectedNumber, position) -> {
            if (position < 4) {
                tvYanzou.setText(R.string.remark_not_clear_concept);
            } else {
                tvYanzou.setText(R.string.remark_clear_concept);
            }
        });

        // Caps the comment at 300 characters. Pasting 320 characters, for example, shows a toast
        // and keeps the first 300 with the caret at the end. The setText call fires this watcher
        // again, but the length is then 300, so the branch does not repeat.
        tvJianyi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tvJianyi.getText().length() > 300) {
                    ToastUtils.showToast(mContext, getString(R.string.long_limit));
                    s = s.subSequence(0, 300);
                    tvJianyi.setText(s);
                    tvJianyi.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This key is the same one that onLlBackClicked writes or removes, so a draft survives
        // only for the same courseId.
        String saveJson = SharedPreferencesUtils.getString("ClassCourseActivity" + courseId);
        if (!TextUtils.isEmpty(saveJson)) {
            SaveData saveData = gson.fromJson(saveJson, SaveData.class);
            String classname = saveData.getClassname();
            String jianyi = saveData.getJianyi();
            String mp3Path = saveData.getMp3Path();
            // This local shadows the field, which is why the assignment below uses
            // this.shifanList.
            List<VideoListBean> shifanList = saveData.getShifanList();
            if (!TextUtils.isEmpty(classname)) {
                etClassName.setText(classname);
            }
            if (!TextUtils.isEmpty(jianyi)) {
                tvJianyi.setText(jianyi);
            }
            if (!TextUtils.isEmpty(mp3Path)) {
                luyinHelp.mp3Path = mp3Path;
                File file = new File(luyinHelp.mp3Path);
                // A saved recording is restored only if its file still exists and is larger than 5
                // bytes and smaller than 100 MiB (104,857,600 bytes). recordState 2 marks the
                // recording as finished and shows the play, delete and re-record controls. In any
                // other case the path is dropped, so submit treats the course as having no
                // recording.
                if (file.exists() && file.length() > 5 && file.length() < 1024 * 1024 * 100) {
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
            if (shifanList != null) {
                this.shifanList = shifanList;
                mRvVideo.setVisibility(shifanList.size() == 0 ? View.GONE : View.VISIBLE);
                mVideoAdapter.setmData(shifanList);
            }

        }
        // The homework list is created empty. getData fills it through setNewInstance.
        homeworkAdapter = new ClassCourseHomeworkAdapter();
        mRvHomeWork.setLayoutManager(new LinearLayoutManager(this));
        mRvHomeWork.setAdapter(homeworkAdapter);
    }

    /**
     * Requests the course detail for courseId and the current user on the io scheduler and applies
     * the result on the main thread. Errors are swallowed, so a failed load leaves the previous
     * content on screen. A null resultData changes nothing.
     */
    private void getData() {
        RetrofitUtils.getInstance().getTeacherCourseBeforeDetailOfflineOTC(courseId,
                application.getUserInfoData().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lookAfter -> {
                    GsonAfterDetailOfflineOTC.ResultData resultData = lookAfter.getResultData();
                    if (null != resultData) {
                        tvCourse.setText(resultData.getClassName());
                        if (null != resultData.getHead()){
                            GlideUtil.INSTANCE.displayImage(this,ivHead,resultData.getHead(),GlideUtil.getHeadOpt());
                        }
                        tvData.setText(resultData.getPracticeTime());
                        // 课程图片
                        List<MusicListBean> picList = resultData.getCourseFileList();
                        // A fresh adapter is attached on each load. When the image list is null or
                        // empty, the whole image row is hidden.
                        if (picList == null || picList.size() == 0) {
                            rlNewPic.setVisibility(View.GONE);
                        } else {
                            rlNewPic.setVisibility(View.VISIBLE);
                            QupuMainCourseAdapter qupuMainCourseAdapter = new QupuMainCourseAdapter(mContext, picList, R.layout.item_qupu_main_edit);
                            listNewJietu.setAdapter(qupuMainCourseAdapter);
                        }
                        List<CourseMusicBox> courseMusicList = resultData.getCourseMusicList();
                        List<CourseMusicBox> textbookCourseList = resultData.getTextbookCourseList();
                        // Clearing before adding keeps repeated loads (one on each resume or
                        // event) from duplicating entries. The music entries come first and the
                        // textbook entries after them.
                        qupuBoxList.clear();
                        if (courseMusicList != null) {
                            qupuBoxList.addAll(courseMusicList);
                        }
                        if (textbookCourseList != null) {
                            qupuBoxList.addAll(textbookCourseList);
                        }
                        qupuboxAdapter.notifyDataSetChanged();
                        // With no entries, the prompt text appears in place of the empty list.
                        if (qupuBoxList.size() == 0) {
                            tvPareTitle.setVisibility(View.VISIBLE);
                            listNew.setVisibility(View.GONE);
                        } else {
                            tvPareTitle.setVisibility(View.GONE);
                            listNew.setVisibility(View.VISIBLE);
                        }
                        // 视频
                        if (shifanList != null && fromservice == null && null != resultData.getCourseVideoList() && resultData.getCourseVideoList().size() > 0) {
                            fromservice = resultData.getCourseVideoList();
                            for(VideoListBean oneVideo:fromservice){
                                if(!shifanList.contains(oneVideo)){
                                    shifanList.add(oneVideo);
                                }
                            }
                        }
                        mRvVideo.setVisibility(shifanList == null || shifanList.size() == 0 ? View.GONE : View.VISIBLE);
                        if(shifanList != null) {
                            mVideoAdapter.setmData(shifanList);
                        }
                        // 作业列表
                        List<GsonAfterDetailOfflineOTC.OfflineOTCJob> offlineOTCJobList = resultData.getOfflineOTCJobList();
                        // The homework section is hidden when the job list is null or empty.
                        homeworkAdapter.setNewInstance(offlineOTCJobList);
                        llHomeWork.setVisibility(null == offlineOTCJobList || offlineOTCJobList.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                }, throwable -> {
                });
    }
    /**
     * Videos the server already has for this course. submit leaves these out of videoList so that
     * only newly added videos are sent.
     */
    List<VideoListBean> fromservice;

    /**
     * Refreshes the video row after a removal and hides it when the list becomes empty.
     */
    private void setView2() {
        mRvVideo.setVisibility(shifanList.size() == 0 ? View.GONE : View.VISIBLE);
        mVideoAdapter.setmData(shifanList);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
        if ("UPDATE_HOMEWORK_VIDEOUPDATE".equals(busEvent.getMsg()) && busEvent.getData() != null) {
              VedioURL vedioURL = (VedioURL) busEvent.getData();
            if (!TextUtils.isEmpty(vedioURL.videoCover) && !TextUtils.isEmpty(vedioURL.video)) {
                VideoListBean videoListBean = new VideoListBean();
                videoListBean.setMidiPath(vedioURL.midiUrl);
                videoListBean.setVideoPath(vedioURL.video);
                videoListBean.setCover(vedioURL.videoCover);
                videoListBean.setTitle(vedioURL.content);
                if(shifanList.contains(videoListBean)){
                    return;
                }
                shifanList.add(videoListBean);
                mRvVideo.setVisibility(shifanList.size() == 0 ? View.GONE : View.VISIBLE);
                mVideoAdapter.setmData(shifanList);
            } else {
                ToastUtils.showToast(this, getString(R.string.video_destory));
            }
        }
    }

    /**
     * Receives the video to delete and removes the first equal entry, then updates the row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoListBean videoListBean) {
        shifanList.remove(videoListBean);
        setView2();
    }

    /**
     * Any posted MusicListBean only triggers a reload. Its contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicListBean musicListBean) {
        getData();
    }

    @Override
    public void OnMainEvent(String msg) {
        if ("removeOldMusic".equals(msg)) {
            getData();
        }
    }

    /**
     * The system back key goes through the same path as the toolbar back button, so a draft prompt
     * or a recording stop always runs first.
     */
    @Override
    public void onBackPressed() {
        onLlBackClicked();
    }
    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        UmengUtils.toClick(mContext,"班课","退出");
        // While recording (state 1), back first stops the recorder. When the recorder reports its
        // mp3 path, this method runs again to build the draft.
        if(null!= luyinHelp && luyinHelp.recordState == 1) {
            // 结束录音
            luyinHelp.onClickBack();
            luyinHelp.setOnLuyinListen(new LuyinHelp.OnLuyinListen() {
                @Override
                public void onResult(String mp3Path) {
                    onLlBackClicked();
                }
            });
        } else {
            String classname = etClassName.getText().toString();
            String jianyi = tvJianyi.getText().toString();
            // The draft takes only non-empty fields. The saved video list includes any videos
            // merged from the server. isHasData decides whether to ask the user at all.
            SaveData data = new SaveData();

            if (shifanList.size() > 0) {
                data.setShifanList(shifanList);
            }

            if (!TextUtils.isEmpty(classname)) {
                data.setClassname(classname);
            }
            if (!TextUtils.isEmpty(jianyi)) {
                data.setJianyi(jianyi);
            }
            if (!TextUtils.isEmpty(luyinHelp.mp3Path)) {
                data.setMp3Path(luyinHelp.mp3Path);
            }

            if (data.isHasData()) {
                DialogUtils dialog = new DialogUtils(mContext);
                // "Save" writes the draft as JSON and closes the screen. "Not save" removes any
                // stored draft for this course and also closes it.
                dialog.initDialog(null, mContext.getString(R.string.is_save_edit), mContext.getString(R.string.save), mContext.getString(R.string.not_save));

                dialog.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        SharedPreferencesUtils.saveString("ClassCourseActivity" + courseId, gson.toJson(data));
                        ClassCourseActivity1.this.finish();
                    }

                    @Override
                    public void cancle() {
                        SharedPreferencesUtils.remove("ClassCourseActivity" + courseId);
                        ClassCourseActivity1.this.finish();
                    }
                });
            } else {
                finish();
            }
        }

    }

    /**
     * The action is chosen by the button's current text. submitting blocks repeated submits. Every
     * failure or cancel path below resets it to false, and success closes the screen.
     */
    @OnClick(R.id.btn_confim)
    public void onConfimClicked() {
        UmengUtils.toClick(mContext,"班课","提交");
        if (sureBtn.getText().equals(getString(R.string.finish_class))) {
            endCourse();
        } else if (sureBtn.getText().equals(getString(R.string.submit_class))) {
            if (submitting) {
                return;
            }
            submitting = true;
            upMp3();
        }
    }

    @OnClick(R.id.btn_bj)
    public void onBtnBjClicked() {
        // Opens the photo upload screen for this course with tag 1.
        UmengUtils.toClick(mContext,"班课","上传相册的课堂批注");
        Intent intent = new Intent(mContext, UploadPhoneActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("tag", 1);
        startActivity(intent);
    }

    @OnClick(R.id.btn_vision)
    public void onBtnVisionClicked() {
        UmengUtils.toClick(mContext,"班课","上传课堂视频");
        // Shows videos and the camera but not images. The result comes back to onActivityResult
        // with REQUEST_SELECT_IMAGES_CODE.
        ImagePicker.getInstance()
                .setTitle(getString(R.string.choose_from_ablm))
                .showCamera(true)  //是否显示拍照
                .showImage(false)  //是否展示图片
                .showVideo(true)   //是否展示视频
                .filterGif(true)  //是否过滤GIF图片
                .setSingleType(false)  //true:图片和视频不能同时选择   false 可以同时选择
                .setImageLoader(new GlideLoader())   //设置自定义图片加载器
                .start(this, REQUEST_SELECT_IMAGES_CODE);
    }

    // 课堂曲谱
    @OnClick(R.id.btn_course)
    public void onCourseClicked(View view) {
        UmengUtils.toClick(mContext,"班课","上传课堂曲谱");
        // Allows at most 12 score entries: with 12 or more already listed, size > 11 holds and the
        // page does not open.
        if(qupuBoxList.size() > 11){
            ToastUtils.showToast(mContext, getString(R.string.most_12));
            return;
        }
        Bundle bundle = new Bundle();
        // Opens the music library web page. branchId and courseId are passed both in the page
        // bundle and in the business data.
        bundle.putString("remarks", H5Url.build("/pages/musicLibrary/index"));
        bundle.putBoolean("back",false);
        bundle.putString("branchId",branchId);
        bundle.putString("courseId",courseId);

        Bundle businessData = new Bundle();
        businessData.putString("branchId",branchId);
        businessData.putString("courseId",courseId);

        PageNavigation.jumpH5("/web/HtmlNoTopActivity", bundle, businessData);
    }

    /**
     * The tag is null before the first click. Casting it to boolean then throws, the exception is
     * caught, and isClose stays true, so the first click expands.
     */
    @OnClick(R.id.hideshow)
    public void onhideShowClicked() {
        UmengUtils.toClick(mContext,"班课","点击展开和收起");
        boolean isClose = true;
        try {
            isClose = (boolean) hideshow.getTag();
        } catch (Exception e) {
        }
        // The tag flips to false after expanding and to true after collapsing, so each click
        // toggles the detailed ratings.
        if (isClose) { // 展开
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
     * Checks run in this order: name present, recording stopped (re-entering here once the mp3
     * exists), a recording or a text comment present, and the comment not exactly "@". submitting
     * is reset on each rejection.
     */
    private void upMp3() {
        if ("".equals(etClassName.getText().toString())) {
            Toast.makeText(mContext, R.string.course_name_nonull, Toast.LENGTH_SHORT).show();
            submitting = false;
            return;
        }
        if(null!= luyinHelp && luyinHelp.recordState == 1) {
            // 结束录音
            luyinHelp.onClickBack();
            luyinHelp.setOnLuyinListen(new LuyinHelp.OnLuyinListen() {
                        @Override
                        public void onResult(String mp3Path) {
                            upMp3();
                        }
                    }
            );
        } else {
            String jianyi = tvJianyi.getText().toString();
            if (TextUtils.isEmpty(luyinHelp.mp3Path) && TextUtils.isEmpty(jianyi)) {
                ToastUtils.showToast(mContext, getString(R.string.plz_finish_comment));
                submitting = false;
                return;
            }
            if ("@".equals(jianyi)) {
                ToastUtils.showToast(mContext, getString(R.string.plz_comment_serious));
                submitting = false;
                return;
            }
            // Playback is stopped before the recording is uploaded or the confirm dialog opens.
            luyinHelp.onPlayStop();
            // With no recording, the confirm dialog opens directly, and audioPath is sent as
            // whatever mp3PathUrl currently holds.
            if (TextUtils.isEmpty(luyinHelp.mp3Path)) {
                preSubmit(1);
            } else {
                // The token response supplies the upload token, the storage key and a base URL.
                // The public audio URL is that base URL plus "/" plus the key: a base V and a key
                // K give "V/K". submit later sends this URL as audioPath.
                RetrofitUtils.getInstance().getFileUploadToken("mp3").enqueue(new Callback<GsonTokenUSER_img>() {
                    @Override
                    public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                        if (response.isSuccessful()) {
                            GsonTokenUSER_img body = response.body();
                            String token = body.getResultData().getToken();
                            String key = body.getResultData().getPath();
                            String visitUrl = body.getResultData().getVisitUrl() + "/";
                            if (null == uploadManager) {
                                uploadManager = new UploadManager();
                            }
                            // The URL is set before the upload finishes. If the upload fails it is
                            // cleared, so a later retry cannot send the URL of a file that was
                            // never stored.
                            luyinHelp.mp3PathUrl = visitUrl + key;
                            uploadManager.put(luyinHelp.mp3Path, key, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        preSubmit(1);
                                    } else {
                                        submitting = false;
                                        ToastUtils.showToast(mContext, getString(R.string.record_failed));
                                        luyinHelp.mp3PathUrl = null;
                                    }

                                }

                            }, new UploadOptions(null, "audio/mp3", true, null, null));
                        } else {
                            submitting = false;
                            ToastUtils.showToast(mContext, getString(R.string.record_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {
                        submitting = false;
                        ToastUtils.showToast(mContext, getString(R.string.record_failed));
                    }
                });
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must pick
     * confirm or cancel, and the cancel path resets submitting.
     */
    private void preSubmit(int isSubmit) {
        DialogUtils dialog = new DialogUtils(mContext);
        dialog.initDialog(getString(R.string.submit_kedan1))
                .setCancelable(false);
        dialog.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                submit(isSubmit);
            }

            @Override
            public void cancle() {
                submitting = false;
            }
        });
    }

    /**
     * The isSubmit argument is not read here. The request body is built from the current screen
     * state.
     */
    private void submit(int isSubmit) {
        // 判断网络
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            submitting = false;
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalUtils.uid);
        map.put("courseId", courseId);
        // With no videos, the videoList key is left out. If every video came from the server, an
        // empty array is sent.
        if(shifanList.size() > 0){
            List<HashMap<String, Object>> list = new ArrayList<>();
            for(VideoListBean oneVideo:shifanList){
                if(fromservice != null && fromservice.contains(oneVideo)){
                    continue;
                }
                HashMap<String,Object> oneVideoMap = new HashMap<>();
                oneVideoMap.put("cover",oneVideo.getCover());
                oneVideoMap.put("videoPath",oneVideo.getVideoPath());
                oneVideoMap.put("midiPath",oneVideo.getMidiPath());
                oneVideoMap.put("title",oneVideo.getTitle());
                list.add(oneVideoMap);
            }

            map.put("videoList", RetrofitUtils.getJsonArray(list));
        }

        flowerNum = (int) huaBar.getmSelectedNumber();
        map.put("flowerNum", flowerNum);
        // 评价
        map.put("audioPath", luyinHelp.mp3PathUrl);
        String jianyi = tvJianyi.getText().toString();
        if (!TextUtils.isEmpty(jianyi)) {
            // The comment is sent only when it is non-empty. The checks in upMp3 already ensure
            // that either this or an audio URL exists.
            map.put("teacherComment", jianyi);
        }
        RetrofitUtils.getInstance().addCourseAfterOrderOTC(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    GsonSimpleBean addCourse = response.body();
                    // Only replyCode "0" counts as success and closes the screen. Any other code
                    // shows the server message and allows another attempt.
                    if ("0".equals(addCourse.getReplyCode())) {
                        ClassCourseActivity1.this.finish();
                    } else {
                        ToastUtils.showToast(mContext, "" + addCourse.getReplyMsg());
                        submitting = false;
                    }
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.save_error));
                    submitting = false;
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                ToastUtils.showToast(mContext, getString(R.string.save_error));
                submitting = false;
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the recording helper, which is created in initView.
        if(luyinHelp!=null){
            luyinHelp.onPause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if(luyinHelp!=null) {
            luyinHelp.onStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera capture opens the show screen. A selection from the album sends only the first
        // chosen path to the video editor.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            boolean isCamera = data.getBooleanExtra("isCamera", false);
            if (isCamera) {//是摄影 去展示
                Bundle bundle = new Bundle();
                bundle.putString("type", getString(R.string.classes));
                bundle.putString("whereFrom", "StartClassDetailActivity");
                bundle.putBoolean("isFromMainCourse", true);
                openActivity(ShowActivity.class, bundle);
            } else {
                mImagePaths = data.getStringArrayListExtra("selectItems");
                Intent intent = new Intent(this, EditRecordVideoActivity.class);
                intent.putExtra("isnomidifile",false);
                intent.putExtra("isFromAblum", true);
                intent.putExtra("path", mImagePaths.get(0));
                startActivity(intent);
            }
        }
    }

    /**
     * Ends the class on the server. On success the button switches to submit_class and btn_new is
     * hidden, so the next click on the button takes the submit path. On failure the server message
     * or the thrown message is shown, falling back to a generic text when it is empty.
     */
    private void endCourse() {
        RetrofitUtils.getInstance().OfflineTeamClassStopCourse(courseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data12 -> {
                    if (data12.isSuccess()) {
                        ToastUtils.showToast(this, getString(R.string.finish_class_success));
                        sureBtn.setText(R.string.submit_class);
                        findViewById(R.id.btn_new).setVisibility(View.GONE);
                    } else {
                        if(TextUtils.isEmpty(data12.getReplyMsg())){
                            ToastUtils.showToast(this, getString(R.string.finish_class_faild));
                        } else {
                            ToastUtils.showToast(this,data12.getReplyMsg());
                        }
                    }
                }, throwable -> {
                    if(TextUtils.isEmpty(throwable.getMessage())){
                        ToastUtils.showToast(this, getString(R.string.finish_class_faild));
                    } else {
                        ToastUtils.showToast(this,throwable.getMessage());
                    }
                });
    }

}
