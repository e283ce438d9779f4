/*
 * Lets a teacher fill in and submit the record for one class session: the course name, a text
 * comment of up to 300 characters, an optional voice comment, demonstration videos, a flower count
 * and the score lists. Creation runs through ClassCourseActivityBoostWeave.proxyOnCreate into
 * onCreateOriginal and initView, which read the intent extras and restore any draft saved under
 * "ClassCourseActivity" plus courseId. Each onResume reloads the course detail and the score box,
 * and both replies arrive in OnSuccess through the shared callback policy. Submitting goes
 * onConfimClicked → upMp3 → optional audio upload → preSubmit dialog → submit, and the submitting
 * flag blocks a second submit until one of these steps fails or is cancelled. Leaving the screen
 * offers to save the unsent inputs as a draft.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.BusEvent;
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
import com.melveren.pianoclass_tearcher.activity.qupu.QupuMainActivity;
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

/**
 * Extends BaseActivity, which supplies mContext, application, mcallpolicy and the OnSuccess,
 * OnFailed and OnMainEvent hooks overridden below.
 */
public class ClassCourseActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_new)
    RecyclerView listNew;
    @BindView(R.id.list_new_jietu)
    RecyclerView listNewJietu;
    @BindView(R.id.rl_new_pic)
    View rlNewPic;
    @BindView(R.id.et_class_name)
    ForbidEmojiEditText etClassName;
    @BindView(R.id.tv_now_time)
    TextView tvData;
    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.tv_name)
    TextView tvCourse;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.shouxBar)
    MyRatingBar shouxBar;
    @BindView(R.id.tv_shouxing)
    TextView tvShouxing;
    @BindView(R.id.huaBar)
    MyRatingBar huaBar;

    @BindView(R.id.zhifaBar)
    MyRatingBar zhifaBar;
    @BindView(R.id.tv_zhifa)
    TextView tvZhifa;
    @BindView(R.id.yanzouBar)
    MyRatingBar yanzouBar;
    @BindView(R.id.tv_yanzou)
    TextView tvYanzou;
    @BindView(R.id.tv_jianyi)
    ForbidEmojiEditText tvJianyi;

    /**
     * Looked up with findViewById rather than bound. Its prompt text is chosen in initView from
     * teachingType and courseType.
     */
    private TextView tvPareTitle;
    /**
     * Arrow icons swapped onto hideshow when the detail panel is collapsed or expanded. initView
     * gives them bounds because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable shouqid, zhankaid;
    /**
     * Filled from the course detail reply. When it is non-empty, OnSuccess loads that lesson's
     * score box into qupuBoxList2.
     */
    private String lastCourseId;
    private String title;
    //选择图片或视视频
    private static final int REQUEST_SELECT_IMAGES_CODE = 1;
    /**
     * Paths returned by the picker; only the first entry is used.
     */
    private ArrayList<String> mImagePaths;

    @BindView(R.id.xiangxipingjia)
    LinearLayout xiangxipingjia;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_play_midi)
    ImageView ivPlayMidi;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.hideshow)
    TextView hideshow;
    private ChoseTaskTimeAdapter choseTaskTimeAdapter;
    /**
     * Defaults to true when the caller sends no "isPiano" extra, and is handed to qupuboxAdapter.
     */
    private boolean isPiano;
    //视频
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    private NewVideoAdapter mVideoAdapter;
    /**
     * Written in submit from the flower rating bar and sent as "flowerNum".
     */
    private int flowerNum;
    //语音

    @BindView(R.id.rl_yuyin)
    View rlYuyin;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    private QupuboxMainCourseAdapter qupuboxAdapter, lastQupuboxAdapter;
    /**
     * Both lists are final because the adapters keep references to them. They are refreshed in
     * place with clear, addAll and notifyDataSetChanged, never reassigned.
     */
    private final List<CourseMusicBox> qupuBoxList = new ArrayList<>();//新内容获取
    private final List<CourseMusicBox> qupuBoxList2 = new ArrayList<>();//上节课内容获取
    /**
     * Serializes and parses SaveData drafts in SharedPreferences.
     */
    private Gson gson;
    private String courseId, branchId;
    private LuyinHelp luyinHelp;
    //存储视频
    private List<VideoListBean> shifanList = new ArrayList<>();
    private String courseType, teachingType;
    /**
     * Created lazily on the first audio upload and reused for later ones.
     */
    private UploadManager uploadManager;

    /**
     * Real creation body, reached only through the weave's proxyOnCreate. ButterKnife must bind
     * before initView, which reads the bound views. Any scan on the application's service is
     * stopped.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_course);
        ButterKnife.bind(this);
        initView();
        if (application.getService() != null)
            application.getService().stopScan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates everything, so proxyOnCreate must call onCreateOriginal or no layout is set.
        ClassCourseActivityBoostWeave.proxyOnCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after QupuMainActivity adds scores, so
        // both lists show the server's current state.
        getData();
        getCourseMusicBox();
        if (application.getService() != null)
            application.getService().stopScan();
    }

    private void initView() {
        gson = new Gson();
        luyinHelp = new LuyinHelp(rlYuyin, mContext, application);
        shouqid = getResources().getDrawable(R.drawable.shouqi1);
        /// 必须设置图片大小，否则不显示
        shouqid.setBounds(0, 0, shouqid.getMinimumWidth(), shouqid.getMinimumHeight());
        zhankaid = getResources().getDrawable(R.drawable.zhankai1);
        zhankaid.setBounds(0, 0, zhankaid.getMinimumWidth(), zhankaid.getMinimumHeight());
        tvPareTitle = findViewById(R.id.tv_pre_title);
        Intent intent = getIntent();
        // "id" becomes courseId, used in every request and as the suffix of the draft key.
        courseId = intent.getStringExtra("id");
        courseType = intent.getStringExtra("courseType");
        teachingType = intent.getStringExtra("teachingType");
        branchId = intent.getStringExtra("branchId");
        isPiano = intent.getBooleanExtra("isPiano", true);
        // teachingType "2" is checked first, so it wins over courseType "3". For example,
        // teachingType "2" with courseType "3" still shows plz_beike_qupu.
        if ("2".equals(teachingType)) {
            tvPareTitle.setText(R.string.plz_beike_qupu);
        } else if ("3".equals(courseType)) {
            tvPareTitle.setText(R.string.plz_beike_ppt);
        } else {
            tvPareTitle.setText(R.string.plz_beike_qupu);
        }
        title = intent.getStringExtra("title");
        // A non-empty title fills both the toolbar and the name field. A restored draft name set
        // further down overrides the field.
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
            etClassName.setText(title);
        }
        listNew.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        listNewJietu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRvVideo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        listNew.addItemDecoration(new SpaceItemDecoration(10));//设置边距
        listNewJietu.addItemDecoration(new SpaceItemDecoration(10));//设置边距
        mRvVideo.addItemDecoration(new SpaceItemDecoration(10));//设置边距
        lastQupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuBoxList2, R.layout.item_qupu_edit2, 1, courseId);//上节课内容
        //谱盒曲谱
        qupuboxAdapter = new QupuboxMainCourseAdapter(mContext, qupuBoxList, R.layout.item_qupu_edit2, 0, courseId, "3".equals(getIntent().getStringExtra("courseType")) && "5".equals(teachingType) ? 2 : 1);// 新内容
        listNew.setAdapter(qupuboxAdapter);
        qupuboxAdapter.setPiano(isPiano);
        choseTaskTimeAdapter = new ChoseTaskTimeAdapter(mContext, R.layout.item_task_time);
        mVideoAdapter = new NewVideoAdapter(mContext, shifanList, R.layout.item_new_video);
        mVideoAdapter.couseId = courseId;
        mRvVideo.setAdapter(mVideoAdapter);
        ratingBar.setmOnStarChangeListener((selectedNumber, position) -> {
            // Every rating bar here follows the same rule: a tap on position 0 to 3 (the first
            // four stars) shows the problem text, and only the fifth star the positive text.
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
        // huaBar gets no listener. Its selected number is read only in submit.
        yanzouBar.setmOnStarChangeListener((selectedNumber, position) -> {
            if (position < 4) {
                tvYanzou.setText(R.string.remark_not_clear_concept);
            } else {
                tvYanzou.setText(R.string.remark_clear_concept);
            }
        });
        tvJianyi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text longer than 300 characters is cut to its first 300 and the cursor moves to
                // the end. The setText call re-enters this watcher, but the length is then exactly
                // 300, so it stops. For example, pasting 320 characters leaves 300 and shows a
                // toast.
                if (tvJianyi.getText().length() > 300) {
                    ToastUtils.showToast(mContext, getString(R.string.long_limit));
                    CharSequence subSequence = charSequence.subSequence(0, 300);
                    tvJianyi.setText(subSequence);
                    tvJianyi.setSelection(subSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //设置保存记录
        String localRecord = SharedPreferencesUtils.getString("ClassCourseActivity" + courseId);
        // A draft written by onLlBackClicked under the same key. Only non-empty stored fields
        // overwrite what the intent set.
        if (!TextUtils.isEmpty(localRecord)) {
            SaveData data = gson.fromJson(localRecord, SaveData.class);

            String name = data.getClassname();
            String jianyi = data.getJianyi();
            String mp3path = data.getMp3Path();
            // This local shadows the field until it is copied over below. It is null when the
            // draft held no videos, because onLlBackClicked stores the list only when it is
            // non-empty.
            List<VideoListBean> shifanList = data.getShifanList();

            if (!TextUtils.isEmpty(name)) {
                etClassName.setText(name);
            }
            if (!TextUtils.isEmpty(jianyi)) {
                tvJianyi.setText(jianyi);
            }
            if (!TextUtils.isEmpty(mp3path)) {
                //恢复录音状态和音频界面的配置
                luyinHelp.mp3Path = mp3path;
                File file = new File(luyinHelp.mp3Path);
                // The saved recording is restored only if the file still exists and is larger than
                // 5 bytes and smaller than 100 MiB (104857600 bytes). Otherwise mp3Path is
                // cleared, so submission treats the draft as having no audio. recordState 2
                // differs from 1, the in-progress value that back and submit check.
                if (file.exists() && file.length() > 5 && file.length() < 104857600) {
                    luyinHelp.recordState = 2;
                    ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
                    luyinHelp.onPlay(false);//播放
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
    }

    /**
     * 获取相关内容
     */
    private void getData() {
        // The reply comes back through mcallpolicy as GsonMainCourseStartDetailBean and is handled
        // in OnSuccess.
        RetrofitUtils.getInstance().mainCourseStartDetail(courseId, GlobalUtils.uid).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * 获取谱盒
     */
    private void getCourseMusicBox() {
        // The reply comes back as GsonGetCourseMusicBoxBean and fills qupuBoxList in OnSuccess.
        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    private void getlastCourseMusicBox(String lastCourseId) {
        // Uses its own callback instead of mcallpolicy. This reply has the same type as the
        // current lesson's box, so routing it through OnSuccess would overwrite qupuBoxList with
        // the previous lesson's scores.
        RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, lastCourseId).enqueue(new Callback<GsonGetCourseMusicBoxBean>() {
            @Override
            public void onResponse(Call<GsonGetCourseMusicBoxBean> call, Response<GsonGetCourseMusicBoxBean> response) {
                GsonGetCourseMusicBoxBean body = response.body();
                // A null body or a failed call leaves qupuBoxList2 unchanged.
                if (body == null)
                    return;
                List<CourseMusicBox> resultData = body.getResultData();
                // Clearing first makes each reload replace the list instead of appending to it.
                qupuBoxList2.clear();
                if (resultData != null)
                    qupuBoxList2.addAll(resultData);
                lastQupuboxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GsonGetCourseMusicBoxBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void OnSuccess(HttpUrl url, Object data) {
        super.OnSuccess(url, data);
        if (data instanceof GsonMainCourseStartDetailBean) {
            GsonMainCourseStartDetailBean gsonMainCourseStartDetailBean = (GsonMainCourseStartDetailBean) data;
            GsonMainCourseStartDetailBean.ResultDataBean resultData = gsonMainCourseStartDetailBean.getResultData();
            // Assumes the detail reply always carries resultData.
            lastCourseId = resultData.getLastCourseId();
            tvCourse.setText(resultData.getName());
            ivHead.setImageResource(R.drawable.my_tearch);
            tvData.setText(resultData.getStartDateFormat());
            List<MusicListBean> screenShotsList = resultData.getScreenShotsList();//新曲谱
            //显示新曲谱
            if (screenShotsList == null || screenShotsList.size() == 0) {
                rlNewPic.setVisibility(View.GONE);
            } else {
                rlNewPic.setVisibility(View.VISIBLE);
                listNewJietu.setAdapter(new QupuMainCourseAdapter(mContext, screenShotsList, R.layout.item_qupu_main_edit));
            }
            if (!TextUtils.isEmpty(lastCourseId)) {
                //调用上节课接口，获取内容
                getlastCourseMusicBox(lastCourseId);
            }
            //存储评论对象
            List<EduCourseDetail2VoSub> oneToOneCourseList = resultData.getOneToOneCourseList();//评论集合
            List<EduCourseDetail2VoSub> oneToManyCourseList = resultData.getOneToManyCourseList();
            List<EduCourseDetail2VoSub> newList = new ArrayList<>();
            if (oneToOneCourseList != null) {
                for (EduCourseDetail2VoSub d : oneToOneCourseList) {
                    newList.add(d.setType(0));
                }
            }
            if (oneToManyCourseList != null) {
                for (EduCourseDetail2VoSub d : oneToManyCourseList) {
                    newList.add(d.setType(1));
                }
            }
        } else if (data instanceof GsonGetCourseMusicBoxBean) {
            GsonGetCourseMusicBoxBean body = (GsonGetCourseMusicBoxBean) data;
            List<CourseMusicBox> resultData = body.getResultData();
            // Same replace-in-place pattern as qupuBoxList2: clear, addAll if non-null, notify.
            qupuBoxList.clear();
            if (resultData != null)
                qupuBoxList.addAll(resultData);
            qupuboxAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnFailed(int requestCode, String reason) {
        super.OnFailed(requestCode, reason);
    }

    //设置视频
    private void setView2() {
        // Hides the video row when no videos remain, then hands the current list to the adapter.
        mRvVideo.setVisibility(shifanList.size() == 0 ? View.GONE : View.VISIBLE);
        mVideoAdapter.setmData(shifanList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//接受参数
    public void onEvent(BusEvent event) {
        // Only BusEvents with this message are handled, and their data is cast to VedioURL. A
        // video without a cover or a path is rejected with a toast and nothing is added.
        if ("UPDATE_HOMEWORK_VIDEOUPDATE".equals(event.getMsg())) {
            if (event.getData() != null) {
                //接受参数，添加视频数据
                VedioURL vedioURL = (VedioURL) event.getData();
                if (TextUtils.isEmpty(vedioURL.videoCover) || TextUtils.isEmpty(vedioURL.video)) {
                    ToastUtils.showToast(this, getString(R.string.video_destory));
                    return;
                }
                VideoListBean videoListBean = new VideoListBean();
                videoListBean.setMidiPath(vedioURL.midiUrl);
                videoListBean.setVideoPath(vedioURL.video);
                videoListBean.setCover(vedioURL.videoCover);
                videoListBean.setTitle(vedioURL.content);
                // contains relies on VideoListBean.equals, so a repeat of an equal video is not
                // added twice.
                if (!shifanList.contains(videoListBean)) {
                    shifanList.add(videoListBean);
                    mRvVideo.setVisibility(shifanList.size() == 0 ? View.GONE : View.VISIBLE);
                    mVideoAdapter.setmData(shifanList);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//删除视频
    public void onEvent(VideoListBean data) {
        // remove also matches by equals, and setView2 hides the row once the list becomes empty.
        shifanList.remove(data);
        setView2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//刷新数据
    public void onEvent(MusicListBean data) {
        // Any MusicListBean event reloads the course detail; the payload itself is ignored.
        getData();
    }

    //事件发消息刷新界面
    @Override
    public void OnMainEvent(String msg) {
        // "changeCourseMusicBox" reloads only the score box, and "removeOldMusic" reloads only the
        // course detail.
        if ("changeCourseMusicBox".equals(msg)) {//更新内容
            getCourseMusicBox();
        } else if ("removeOldMusic".equals(msg)) {
            getData();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key takes the same draft-saving path as the toolbar back button.
        onLlBackClicked();
    }

    @OnClick(R.id.iv_back)
    public void onLlBackClicked() {
        UmengUtils.toClick(mContext, "班课", "退出");
        // While a recording is in progress, it is stopped and a listener is registered that calls
        // this method again, so the draft is built after the recording ends.
        if (luyinHelp != null && luyinHelp.recordState == 1) {
            //停止语音管理
            luyinHelp.onClickBack();
            luyinHelp.setOnLuyinListen((result) -> {
                onLlBackClicked();
            });
        } else {
            String name = etClassName.getText().toString();
            String jianyi = tvJianyi.getText().toString();
            SaveData data = new SaveData();
            // Only non-empty inputs go into SaveData, and isHasData decides whether the save
            // prompt appears at all.
            if (shifanList.size() > 0) {
                data.setShifanList(shifanList);
            }
            if (!TextUtils.isEmpty(name)) {
                data.setClassname(name);
            }
            if (!TextUtils.isEmpty(jianyi)) {
                data.setJianyi(jianyi);
            }
            if (!TextUtils.isEmpty(luyinHelp.mp3Path)) {//语音
                data.setMp3Path(luyinHelp.mp3Path);
            }
            if (data.isHasData()) {
                DialogUtils utils = new DialogUtils(mContext);
                utils.initDialog(null, mContext.getString(R.string.is_save_edit), mContext.getString(R.string.save), mContext.getString(R.string.not_save));
                utils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        // Save stores the draft as JSON. Not saving removes any stored draft so
                        // the next visit starts empty. Both choices close the screen.
                        SharedPreferencesUtils.saveString("ClassCourseActivity" + courseId, gson.toJson(data));
                        finish();
                    }

                    @Override
                    public void cancle() {
                        SharedPreferencesUtils.remove("ClassCourseActivity" + courseId);
                        finish();
                    }
                });
            } else {
                // With nothing to save, the screen closes and any earlier stored draft stays
                // untouched.
                finish();
            }
        }
    }

    /**
     * Guards against double submission. It is set in onConfimClicked and reset to false on every
     * validation failure, upload or network error and dialog cancel. It stays true on success
     * because the activity finishes.
     */
    boolean submitting;

    @OnClick(R.id.confim)
    public void onConfimClicked() {
        UmengUtils.toClick(mContext, "班课", "提交");
        if (submitting)
            return;
        submitting = true;
        upMp3();
    }

    @OnClick(R.id.btn_bj)
    public void onBtnBjClicked() {
        UmengUtils.toClick(mContext, "班课", "上传相册的课堂批注");//上传相册的课堂批注
        Intent intent = new Intent(mContext, UploadPhoneActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("tag", 1);
        startActivity(intent);
    }

    @OnClick(R.id.btn_vision)
    public void onBtnVisionClicked() {
        UmengUtils.toClick(mContext, "班课", "上传课堂视频");//上传课堂视频
        ImagePicker.getInstance()
                .setTitle(getString(R.string.choose_from_ablm))//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(false)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .filterGif(true)//设置是否过滤gif图片
                .setSingleType(false)//设置图片视频可以同时选择
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
    }

    @OnClick({R.id.ll_course})
    public void onCourseClicked(View view) {
        UmengUtils.toClick(mContext, "班课", "上传课堂曲谱");//上传课堂曲谱
        // Caps the box at 12 scores. With 12 already listed, size is greater than 11, so the
        // picker does not open.
        if (qupuBoxList.size() > 11) {
            ToastUtils.showToast(mContext, getString(R.string.most_12));
            return;
        }
        Intent intent = new Intent(mContext, QupuMainActivity.class);
        intent.putExtra("size", qupuBoxList.size());
        intent.putExtra("showCamera", false);
        // The course id is sent with a ":bk" suffix; size lets the picker know how many slots are
        // already used.
        intent.putExtra("courseId", courseId + ":bk");
        intent.putExtra("type", "3".equals(courseType) && "5".equals(teachingType) ? "2" : "1");
        startActivity(intent);

    }

    @OnClick(R.id.hideshow)
    public void onhideShowClicked() {
        UmengUtils.toClick(mContext, "班课", "点击展开和收起");
        // The tag is null before the first tap. Casting null to boolean throws on unboxing, the
        // exception is caught, and isClose stays true, so the first tap expands the panel.
        boolean isClose = true;
        try {
            isClose = (boolean) hideshow.getTag();
        } catch (Exception e) {

        }
        if (isClose) {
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

    //上传音频
    private void upMp3() {
        // Only an exactly empty name is rejected here; whitespace passes.
        if ("".equals(etClassName.getText().toString())) {
            Toast.makeText(mContext, R.string.course_name_nonull, Toast.LENGTH_SHORT).show();
            submitting = false;
            return;
        }
        // Same pattern as back: an in-progress recording is stopped and upMp3 runs again from its
        // listener.
        if (luyinHelp != null && luyinHelp.recordState == 1) {//正在录音中
            luyinHelp.onClickBack();
            luyinHelp.setOnLuyinListen((result) -> {
                upMp3();
            });
        } else {
            String jianyi = tvJianyi.getText().toString();
            // Requires either a recorded voice comment or a non-empty text comment.
            if (TextUtils.isEmpty(luyinHelp.mp3Path) && TextUtils.isEmpty(jianyi)) {
                ToastUtils.showToast(mContext, getString(R.string.plz_finish_comment));
                submitting = false;
                return;
            }
            // A comment that is exactly "@" is rejected.
            if ("@".equals(jianyi)) {
                ToastUtils.showToast(mContext, getString(R.string.plz_comment_serious));
                submitting = false;
                return;
            }

            luyinHelp.onPlayStop();

            // Without audio, the flow goes straight to the confirmation dialog and mp3PathUrl is
            // sent unchanged.
            if (TextUtils.isEmpty(luyinHelp.mp3Path)) {//不存在音频就直接提交
                preSubmit(1);
            } else {
                // The token reply gives an upload token, an object path and a visit base.
                // mp3PathUrl is the base plus "/" plus the path, for example "base" and "a.mp3"
                // give "base/a.mp3", and it is set before the upload starts.
                RetrofitUtils.getInstance().getFileUploadToken("mp3").enqueue(new Callback<GsonTokenUSER_img>() {
                    @Override
                    public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                        if (response.isSuccessful()) {
                            GsonTokenUSER_img body = response.body();
                            String token = body.getResultData().getToken();
                            String path = body.getResultData().getPath();
                            String visitUrl = body.getResultData().getVisitUrl() + "/";
                            if (uploadManager == null)
                                uploadManager = new UploadManager();
                            luyinHelp.mp3PathUrl = visitUrl + path;
                            uploadManager.put(luyinHelp.mp3Path, path, token, (key, info, response1) -> {
                                        // A successful upload continues to the dialog. A failure
                                        // clears mp3PathUrl so the URL of a failed upload is not
                                        // sent, and it re-enables submitting.
                                        if (info.isOK()) {
                                            preSubmit(1);
                                        } else {
                                            submitting = false;
                                            ToastUtils.showToast(mContext, getString(R.string.record_failed));
                                            luyinHelp.mp3PathUrl = null;
                                        }
                                    }, new
                                            UploadOptions(null, "audio/mp3", true, null, null));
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
     * A non-cancelable confirmation dialog. Confirming calls submit, and cancelling only
     * re-enables the submit button path. Every shown caller passes 1.
     */
    private void preSubmit(int isSubmit) {
        DialogUtils utils = new DialogUtils(mContext);
        utils.initDialog(getString(R.string.finish_class_save_data)).setCancelable(false);
        utils.setCallBack(new DialogUtils.Callback() {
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

    private void submit(int isSubmit) {
        // Checks the network before building the request, so offline taps fail fast and can be
        // retried.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            submitting = false;
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalUtils.uid);
        map.put("courseId", courseId);
        String className = etClassName.getText().toString();
        if ("".equals(className)) {
            Toast.makeText(this, getString(R.string.course_name_nonull), Toast.LENGTH_SHORT).show();
            submitting = false;
            return;
        }
        // Names are limited to 20 characters; for example, a 21-character name is refused here.
        if (className.length() > 20) {
            Toast.makeText(mContext, getString(R.string.course_name_limiteTip), Toast.LENGTH_SHORT).show();
            submitting = false;
            return;
        }
        map.put("name", className);
        //视范
        if (shifanList.size() > 0) {
            List<HashMap<String, Object>> list = new ArrayList<>();
            for (VideoListBean videoListBean : shifanList) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("cover", videoListBean.getCover());
                hashMap.put("videoPath", videoListBean.getVideoPath());
                hashMap.put("midiPath", videoListBean.getMidiPath());
                hashMap.put("title", videoListBean.getTitle());
                list.add(hashMap);
            }
            map.put("videoList", RetrofitUtils.getJsonArray(list));
        }
        map.put("isSubmit", isSubmit);
        map.put("type", "2");
        // The selected flower count is truncated to int, stored in flowerNum and sent.
        map.put("flowerNum", (flowerNum = (int) huaBar.getmSelectedNumber()));
        //要给上传的服务器语音地址
        map.put("audioPath", luyinHelp.mp3PathUrl);
        String jianyi = tvJianyi.getText().toString();
        if (!TextUtils.isEmpty(jianyi)) {
            map.put("teacherComment", jianyi);
        }

        RetrofitUtils.getInstance().updateCourseNew(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    GsonSimpleBean body = response.body();
                    // A reply code of "0" closes the screen. Any other code shows the server's
                    // message and re-enables submitting.
                    if ("0".equals(body.getReplyCode())) {
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, "" + body.getReplyMsg());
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
        //需要停止语音
        if (luyinHelp != null) {
            luyinHelp.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //需要停止语音
        if (luyinHelp != null) {
            luyinHelp.onStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取选择返回
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            // A camera result opens ShowActivity with a bundle for this screen. An album result
            // opens EditRecordVideoActivity with only the first selected path.
            if (data.getBooleanExtra("isCamera", false)) {
                Bundle bundle = new Bundle();
                bundle.putString("type", getString(R.string.classes));
                bundle.putString("whereFrom", "StartClassDetailActivity");
                bundle.putBoolean("isFromMainCourse", true);
                openActivity(ShowActivity.class, bundle);
            } else {
                mImagePaths = data.getStringArrayListExtra("selectItems");
                Intent intent1 = new Intent(this, EditRecordVideoActivity.class);
                intent1.putExtra("isnomidifile", false);
                intent1.putExtra("isFromAblum", true);
                intent1.putExtra("path", mImagePaths.get(0));
                startActivity(intent1);
            }

        }
    }
}
