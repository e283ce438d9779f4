/*
 * Lets a teacher score and comment on a student's course. On creation it requests the course data
 * (avatar, name, time, page images and a music-box grid). It ties five star bars to matching text
 * arrays, caps the written comment at 300 characters, and restores a recording or draft kept under
 * a courseId-based preference key. Submitting reads the five scores, stops any running recording,
 * uploads the audio with a server-issued token if a recording exists, and only then posts the
 * scores and comment. Leaving with text or audio asks whether to keep it as a draft for the next
 * visit.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupuPageEditAdapter;
import com.melveren.pianoclass_tearcher.adapter.QupuboxAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.LuyinHelp;
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonGoPeiLDBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.PeiLianDanBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

/**
 * 教的老师对学生进行课程评测
 */

public class CepingConfigActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_now_time)
    TextView tvTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.vp_qupu)
    ViewPager vpQupu;
    @BindView(R.id.tv_qupu_count)
    TextView tvQupu;
    @BindView(R.id.list_qupu)
    RecyclerView listQupu;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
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
    @BindView(R.id.tv_jianyi)
    EditText tvJianyi;
    @BindView(R.id.tv_jiezou1)
    TextView tvJiezou1;
    @BindView(R.id.tv_shiyin1)
    TextView tvShiyin1;
    @BindView(R.id.tv_shouxing1)
    TextView tvShouxing1;
    @BindView(R.id.tv_zhifa1)
    TextView tvZhifa1;
    @BindView(R.id.tv_yanzou1)
    TextView tvYanzou1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    @BindView(R.id.rl_note2)
    RelativeLayout rlNote2;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;

    /**
     * Read once from the intent extra "courseId". It keys the server requests, the default
     * recording file name and the draft preference entry.
     */
    String courseId;
    /**
     * Set by getData's reply. Until then commit sends empty strings for both student ids.
     */
    PeiLianDanBean peiLianDanBean;
    UploadManager uploadManager;
    /**
     * Filled from the star bars when submit is tapped and read later in commit, which may run only
     * after an async upload, so they keep the values from the moment of the tap.
     */
    int score1, score2, score3, score4, score5;
    List<String> list;
    /**
     * Recording helper. mp3Path is the local file and is null when there is none; mp3PathUrl is
     * the uploaded address. recordState 1 makes submit and back stop the recording first.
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
    private final
    List<CourseMusicBox> qupuList = new ArrayList<>();
    private QupuboxAdapter qupuboxAdapter;
    @BindView(R.id.sl_main)
    ScrollView slMain;
    /**
     * Each text array has five entries indexed by a bar's current level, so levels must stay
     * within 0..4. In these level arrays indices 1 and 2 share a text, as do 3 and 4.
     */
    final String[] shiyin = {GlobleStaticString.ceping_shiyin_1, GlobleStaticString.ceping_shiyin_2, GlobleStaticString.ceping_shiyin_2, GlobleStaticString.ceping_shiyin_3, GlobleStaticString.ceping_shiyin_3};
    final String[] shiyin2 = {GlobleStaticString.ceping_shiyin1_1, GlobleStaticString.ceping_shiyin1_2, GlobleStaticString.ceping_shiyin1_2, GlobleStaticString.ceping_shiyin1_3, GlobleStaticString.ceping_shiyin1_3};
    final String[] shiyin3 = {GlobleStaticString.ceping_shiyin2_1, GlobleStaticString.ceping_shiyin2_2, GlobleStaticString.ceping_shiyin2_2, GlobleStaticString.ceping_shiyin2_3, GlobleStaticString.ceping_shiyin2_3};
    final String[] shiyin4 = {GlobleStaticString.ceping_shiyin3_1, GlobleStaticString.ceping_shiyin3_2, GlobleStaticString.ceping_shiyin3_2, GlobleStaticString.ceping_shiyin3_3, GlobleStaticString.ceping_shiyin3_3};
    final String[] shiyin5 = {GlobleStaticString.ceping_shiyin4_1, GlobleStaticString.ceping_shiyin4_2, GlobleStaticString.ceping_shiyin4_2, GlobleStaticString.ceping_shiyin4_3, GlobleStaticString.ceping_shiyin4_3};
    /**
     * The advice arrays pair with the level arrays by index. In jianyi, jianyi2 and jianyi5,
     * indices 0 and 1 share an entry, while jianyi3 and jianyi4 have five distinct entries.
     */
    final String[] jianyi = {GlobleStaticString.ceping_jianyi1_1, GlobleStaticString.ceping_jianyi1_1, GlobleStaticString.ceping_jianyi1_2, GlobleStaticString.ceping_jianyi1_3, GlobleStaticString.ceping_jianyi1_4};
    final String[] jianyi2 = {GlobleStaticString.ceping_jianyi2_1, GlobleStaticString.ceping_jianyi2_1, GlobleStaticString.ceping_jianyi2_2, GlobleStaticString.ceping_jianyi2_3, GlobleStaticString.ceping_jianyi2_4};
    final String[] jianyi3 = {GlobleStaticString.ceping_jianyi3_1, GlobleStaticString.ceping_jianyi3_2, GlobleStaticString.ceping_jianyi3_3, GlobleStaticString.ceping_jianyi3_4, GlobleStaticString.ceping_jianyi3_5};
    final String[] jianyi4 = {GlobleStaticString.ceping_jianyi4_1, GlobleStaticString.ceping_jianyi4_2, GlobleStaticString.ceping_jianyi4_3, GlobleStaticString.ceping_jianyi4_4, GlobleStaticString.ceping_jianyi4_5};
    final String[] jianyi5 = {GlobleStaticString.ceping_jianyi5_1, GlobleStaticString.ceping_jianyi5_1, GlobleStaticString.ceping_jianyi5_2, GlobleStaticString.ceping_jianyi5_3, GlobleStaticString.ceping_jianyi5_4};
    /**
     * Created in initData, which onCreate always reaches, and reused by onLlBackClicked to write
     * the draft.
     */
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The body lives in onCreate$original; the proxy runs it and logs how long it took.
        CepingConfigActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_ceping);
        // Binding must come before any use of the bound views, including the getData reply.
        ButterKnife.bind(this);
        list = new ArrayList<>();
        courseId = getIntent().getStringExtra("courseId");
        tvTitle.setText(R.string.dianping);

        // Only enqueues the request. Retrofit delivers the reply on the main thread after onCreate
        // returns, so qupuboxAdapter, created further down, already exists when the reply is
        // handled.
        getData();

        luyinHelp = new LuyinHelp(findViewById(R.id.rl_yuyin), mContext, application);

        // Example: on a 1080 px screen where size70 resolves to 210 px, the pager is 870 px wide
        // and 870*4/3 = 1160 px high, a 3:4 portrait frame.
        int vpWidth = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen.size70);
        int vpHeight = vpWidth * 4 / 3;
        ScreenUtil.setWH(vpQupu, vpWidth, vpHeight);

        // The default recording is the "mp3" folder path plus courseId + ".mp3". It counts only
        // when it exists and is larger than 5 bytes and smaller than 100 MiB (104,857,600 bytes);
        // otherwise mp3Path is cleared to mean no recording.
        luyinHelp.mp3Path = FileUtils.getFile(this, "mp3") + courseId + ".mp3";
        File file = new File(luyinHelp.mp3Path);
        if (file.exists() && file.length() > 5 && file.length() < 1024 * 1024 * 100) {
            // Marks a usable recording: state 2, the play icon, and the delete and reset controls
            // shown. initData repeats this block for a draft's path.
            luyinHelp.recordState = 2;
            ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
            luyinHelp.onPlay(false);
            ivDelete.setVisibility(View.VISIBLE);
            ivReset.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvReset.setVisibility(View.VISIBLE);
        } else {
            luyinHelp.mp3Path = null;
        }  // 是否有已经保存的录音
        // The initial texts use index 4, the highest level index. Each listener then swaps the
        // pair of texts for the chosen level.
        tvShiyin.setText(shiyin[4]);
        tvShiyin1.setText(jianyi[4]);
        ratingBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int mCurrentLevel) {
                tvShiyin.setText(shiyin[mCurrentLevel]);
                tvShiyin1.setText(jianyi[mCurrentLevel]);
            }
        });
        tvJiezou.setText(shiyin2[4]);
        tvJiezou1.setText(jianyi2[4]);
        jiezouBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int mCurrentLevel) {
                tvJiezou.setText(shiyin2[mCurrentLevel]);
                tvJiezou1.setText(jianyi2[mCurrentLevel]);
            }
        });
        tvShouxing.setText(shiyin3[4]);
        tvShouxing1.setText(jianyi3[4]);
        shouxBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int mCurrentLevel) {
                tvShouxing.setText(shiyin3[mCurrentLevel]);
                tvShouxing1.setText(jianyi3[mCurrentLevel]);
            }
        });
        tvZhifa.setText(shiyin4[4]);
        tvZhifa1.setText(jianyi4[4]);
        zhifaBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int mCurrentLevel) {
                tvZhifa.setText(shiyin4[mCurrentLevel]);
                tvZhifa1.setText(jianyi4[mCurrentLevel]);
            }
        });
        tvYanzou.setText(shiyin5[4]);
        tvYanzou1.setText(jianyi5[4]);
        yanzouBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int mCurrentLevel) {
                tvYanzou.setText(shiyin5[mCurrentLevel]);
                tvYanzou1.setText(jianyi5[mCurrentLevel]);
            }
        });
        tvJianyi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After truncation, setText fires this callback again with exactly 300 characters,
                // which fails the check, so it does not loop. Example: pasting up to 350
                // characters keeps the first 300 and puts the cursor at 300.
                if (tvJianyi.getText().length() > 300)//这里是你的EditText属性设置最大长度
                {
                    ToastUtils.showToast(mContext, getString(R.string.long_limit));
                    CharSequence newCharSequence = s.subSequence(0, 300);//截取输入的前300个字符
                    tvJianyi.setText(newCharSequence);//更新显示
                    tvJianyi.setSelection(newCharSequence.length());//重置光标位置
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Three-column grid over qupuList. The adapter is also given courseId.
        listQupu.setLayoutManager(new GridLayoutManager(mContext, 3));
        listQupu.addItemDecoration(new SpaceItemDecoration(8));
        qupuboxAdapter = new QupuboxAdapter(mContext, qupuList, R.layout.item_qupu_edit2, courseId);
        listQupu.setAdapter(qupuboxAdapter);
        // Must run after the default-file check above. A saved draft's mp3Path replaces the
        // default, and if that draft file fails the size check, mp3Path ends as null even when the
        // default file was valid.
        initData();
    }

    /**
     * Restores a draft written by onLlBackClicked under "CepingConfigActivity" + courseId: a JSON
     * string map with optional "jianyi" and "mp3Path" entries. Missing or empty entries leave the
     * current views as they are.
     */
    private void initData() {
        // 获取已经保存过的编辑数据
        String json = SharedPreferencesUtils.getString("CepingConfigActivity" + courseId);
        // Created before the empty check so onLlBackClicked can use it even when no draft exists.
        gson = new Gson();
        if (!TextUtils.isEmpty(json)) {
            Map<String, String> map = gson.fromJson(json, (new TypeToken<Map<String, String>>() {
            }).getType());
            String jianyi = map.get("jianyi");
            String mp3Path = map.get("mp3Path");
            if (!TextUtils.isEmpty(jianyi)) tvJianyi.setText(jianyi);
            if (!TextUtils.isEmpty(mp3Path)) {
                luyinHelp.mp3Path = mp3Path;
                File file = new File(luyinHelp.mp3Path);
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
                }  // 是否有已经保存的录音
            }
        }
    }

    /**
     * Fetches the course data for the current user and courseId and fills the header, the page
     * pager and the music grid. A failed HTTP status, a null result or a network failure leaves
     * the screen unchanged and shows no message.
     */
    private void getData() {
        RetrofitUtils.getInstance().teacherGoPractice(GlobalUtils.uid, courseId).enqueue(new Callback<GsonGoPeiLDBean>() {
            @Override
            public void onResponse(Call<GsonGoPeiLDBean> call, Response<GsonGoPeiLDBean> response) {
                if (response.isSuccessful()) {
                    peiLianDanBean = response.body().getResultData();
                    if (peiLianDanBean != null) {
                        ImageLoader.getInstance().displayImage(peiLianDanBean.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
                        tvTime.setText(peiLianDanBean.getPracticeTime());
                        tvName.setText(peiLianDanBean.getName());
                        final List<MusicListBean> musicList = peiLianDanBean.getScreenShotsList();
                        if (null != musicList && musicList.size() > 0) {
                            // The counter starts at page 1. The listener converts the zero-based
                            // position, so position 2 of 5 shows 3/5.
                            tvQupu.setText("1/" + musicList.size());
                            QupuPageEditAdapter adapter = new QupuPageEditAdapter(musicList, mContext);
                            vpQupu.setAdapter(adapter);
                            vpQupu.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                @Override
                                public void onPageSelected(int position) {
                                    super.onPageSelected(position);
                                    tvQupu.setText((position + 1) + "/" + musicList.size());
                                }
                            });
                        } else {
                            // With no page images, the whole page-image section is hidden.
                            rlNote2.setVisibility(View.GONE);
                        }
                        List<CourseMusicBox> courseMusicDetails = peiLianDanBean.getCourseMusicDetails();
                        // Clearing first makes a repeated getData (from onEvent) replace the
                        // entries instead of appending. A null list leaves it empty, which hides
                        // rlNote.
                        qupuList.clear();
                        if (courseMusicDetails != null) {
                            qupuList.addAll(courseMusicDetails);
                        }
                        if (qupuList.size() > 0) {
                            rlNote.setVisibility(View.VISIBLE);
                        } else {
                            rlNote.setVisibility(View.GONE);
                        }
                        qupuboxAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<GsonGoPeiLDBean> call, Throwable t) {
            }
        });
    }

    /**
     * Receives replies from the base class's network callback. A music-box list reply refreshes
     * the grid the same way getData does; any other bean type finishes the activity.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        super.OnSuccess(url, bean);
        if (bean instanceof GsonGetCourseMusicBoxBean) {
            List<CourseMusicBox> list = ((GsonGetCourseMusicBoxBean) bean).getResultData();
            qupuList.clear();
            if (list != null) {
                qupuList.addAll(list);
            }
            if (qupuList.size() > 0) {
                rlNote.setVisibility(View.VISIBLE);
            } else {
                rlNote.setVisibility(View.GONE);
            }
            qupuboxAdapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    /**
     * Shows the message as a toast for every request code except 999, which still reaches the base
     * class.
     */
    @Override
    public void OnFailed(int requestCode, String msg) {
        super.OnFailed(requestCode, msg);
        if (requestCode != 999) ToastUtils.showToast(mContext, msg);
    }

    /**
     * Each of the five rows toggles its checkbox and shows or hides its detail layout in the same
     * step, keeping the two in line. Every tap is also reported to the analytics helper.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5})
    public void onrlClicked(View v) {
        UmengUtils.toClick(mContext, "提交体验单", "评星等级的列表");
        switch (v.getId()) {
            case R.id.rl_1:
                if (cb1.isChecked()) {
                    cb1.setChecked(false);
                    ll1.setVisibility(View.GONE);
                } else {
                    cb1.setChecked(true);
                    ll1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_2:
                if (cb2.isChecked()) {
                    cb2.setChecked(false);
                    ll2.setVisibility(View.GONE);
                } else {
                    cb2.setChecked(true);
                    ll2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_3:
                if (cb3.isChecked()) {
                    cb3.setChecked(false);
                    ll3.setVisibility(View.GONE);
                } else {
                    cb3.setChecked(true);
                    ll3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_4:
                if (cb4.isChecked()) {
                    cb4.setChecked(false);
                    ll4.setVisibility(View.GONE);
                } else {
                    cb4.setChecked(true);
                    ll4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_5:
                if (cb5.isChecked()) {
                    cb5.setChecked(false);
                    ll5.setVisibility(View.GONE);
                } else {
                    cb5.setChecked(true);
                    ll5.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Runs the same recording and draft check as the hardware back key.
                onLlBackClicked();
                break;
            case R.id.commit:
                UmengUtils.toClick(mContext, "提交体验单", "提交");
                // getmSelectedNumber is a float and the cast truncates, so 3.5 stars is sent as 3.
                score1 = (int) ratingBar.getmSelectedNumber();
                score2 = (int) jiezouBar.getmSelectedNumber();
                score3 = (int) shouxBar.getmSelectedNumber();
                score4 = (int) zhifaBar.getmSelectedNumber();
                score5 = (int) yanzouBar.getmSelectedNumber();
                // upMp3 validates the input and uploads the audio before commit sends anything, so
                // the scores must be read here first.
                upMp3();
                break;
        }
    }

    /**
     * Builds the JSON body for the save request. An empty comment is sent as "@"; upMp3 refuses a
     * typed comment of exactly "@", so that value can only mean an empty comment. flowerNum is
     * fixed at 5. audioPath carries mp3PathUrl, which only the upload path sets and an upload
     * failure clears.
     */
    private void commit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalUtils.uid);
        map.put("courseId", courseId);
        String pingjia = tvJianyi.getText().toString();
        map.put("teacherComment", TextUtils.isEmpty(pingjia) ? "@" : pingjia);
        if (peiLianDanBean == null) {
            map.put("studentUserId", "");
            map.put("studentId", "");
        } else {
            map.put("studentUserId", peiLianDanBean.getStudentUserId());
            map.put("studentId", peiLianDanBean.getStudentId());
        }
        map.put("flowerNum", 5);
        map.put("score1", score1);
        map.put("score2", score2);
        map.put("score3", score3);
        map.put("score4", score4);
        map.put("score5", score5);
        map.put("audioPath", luyinHelp.mp3PathUrl);
        // The reply goes through the base class callback into OnSuccess or OnFailed.
        RetrofitUtils.getInstance().teacherSavePractice(RetrofitUtils.getJsonRequestBody(map))
                .enqueue(mcallpolicy.getCallbackInstance(CepingConfigActivity.this));
    }

    /**
     * If a recording is in progress (state 1), asks the helper to stop it and re-runs itself from
     * the result callback. Otherwise it needs a recording or a comment, rejects a comment of
     * exactly "@" and stops playback. It then either commits at once when there is no recording,
     * or gets an upload token, uploads the file and commits only if the upload succeeds.
     */
    private void upMp3() {
        if (luyinHelp != null && luyinHelp.recordState == 1) {
            luyinHelp.onClickBack();
            luyinHelp.setOnLuyinListen(new LuyinHelp.OnLuyinListen() {
                @Override
                public void onResult(String mp3Path) {
                    upMp3();
                }
            });
        } else {
            String pingjia = tvJianyi.getText().toString();
            if (TextUtils.isEmpty(luyinHelp.mp3Path) && TextUtils.isEmpty(pingjia)) {
                ToastUtils.showToast(mContext, getString(R.string.plz_finish_comment));
                return;
            }
            if ("@".equals(pingjia)) {
                ToastUtils.showToast(mContext, getString(R.string.plz_comment_serious));
                return;
            }
            luyinHelp.onPlayStop();
            if (TextUtils.isEmpty(luyinHelp.mp3Path)) {
                commit();
                return;
            }
            showProgressDialog(getString(R.string.uploading));
            // The token reply supplies the token, the storage key and the visit host. mp3PathUrl
            // becomes host + "/" + key, so host "h" and key "a.mp3" give "h/a.mp3", and it is set
            // before the upload finishes.
            RetrofitUtils.getInstance().getFileUploadToken("mp3").enqueue(new Callback<GsonTokenUSER_img>() {
                @Override
                public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                    if (response.isSuccessful()) {
                        GsonTokenUSER_img body = response.body();
                        String token = body.getResultData().getToken();
                        String key = body.getResultData().getPath();
                        String host = body.getResultData().getVisitUrl() + "/";

                        // Created on the first upload and reused for later submissions.
                        if (uploadManager == null) uploadManager = new UploadManager();
                        luyinHelp.mp3PathUrl = host + key;
                        uploadManager.put(luyinHelp.mp3Path, key, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    commit();
                                } else {
                                    // Each failure path stops the progress dialog unless the
                                    // activity is already finishing and shows the error.
                                    // mp3PathUrl is cleared so the address of a failed upload is
                                    // not sent by a later commit.
                                    if (!mContext.isFinishing()) stopProgressDialog();
                                    luyinHelp.mp3PathUrl = null;
                                    ToastUtils.showToast(mContext, info.error);
                                }
                            }
                        }, new UploadOptions(null, null, true, null, null));
                    } else {
                        if (!mContext.isFinishing()) stopProgressDialog();
                        ToastUtils.showToast(mContext, response.message());
                    }
                }

                @Override
                public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {
                    if (!mContext.isFinishing()) stopProgressDialog();
                    ToastUtils.showToast(mContext, t.getMessage());
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Lets the recording helper respond when the activity stops; guarded because the helper is
        // created partway through onCreate.
        if (luyinHelp != null) luyinHelp.onStop();
    }

    /**
     * Any MusicListBean posted on EventBus reloads all course data on the main thread. The event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicListBean musicListBean) {
        getData();
    }

    /**
     * Replaces the default back action without calling super, so the activity closes only through
     * the finish() calls in onLlBackClicked.
     */
    @Override
    public void onBackPressed() {
        onLlBackClicked();
    }

    /**
     * A running recording (state 1) is stopped first, and this method re-runs from the result
     * callback. Then it collects the non-empty comment and recording path. If either exists, a
     * dialog offers to keep them as a draft or to delete the stored one, and both choices finish
     * the activity. With nothing to save it finishes at once and leaves any earlier draft in
     * place.
     */
    public void onLlBackClicked() {
        if (luyinHelp != null && luyinHelp.recordState == 1) {
            luyinHelp.onClickBack();
            luyinHelp.setOnLuyinListen(new LuyinHelp.OnLuyinListen() {
                @Override
                public void onResult(String mp3Path) {
                    onLlBackClicked();
                }
            });
        } else {
            String jianyi = tvJianyi.getText().toString();
            final Map<String, String> datas = new HashMap<>();
            if (!TextUtils.isEmpty(jianyi)) {
                datas.put("jianyi", jianyi);
            }
            if (!TextUtils.isEmpty(luyinHelp.mp3Path)) {
                datas.put("mp3Path", luyinHelp.mp3Path);
            }
            if (datas.size() > 0) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                dialogUtils.initDialog(null, mContext.getString(R.string.is_save_edit), mContext.getString(R.string.save), mContext.getString(R.string.not_save));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        UmengUtils.toClick(mContext, "提交体验单", "保留编辑");
                        // The map holds only the non-empty entries, under the same keys initData
                        // reads back.
                        SharedPreferencesUtils.saveString("CepingConfigActivity" + courseId, gson.toJson(datas));
                        finish();
                    }

                    @Override
                    public void cancle() {
                        UmengUtils.toClick(mContext, "提交体验单", "不保留编辑");
                        SharedPreferencesUtils.remove("CepingConfigActivity" + courseId);
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }
}
