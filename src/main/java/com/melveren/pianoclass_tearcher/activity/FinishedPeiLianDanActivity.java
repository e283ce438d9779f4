/*
 * Shows a teacher's evaluation form for one courseId and sends it to the server. onCreate binds
 * views, checks for an mp3 file named after courseId and wires listeners; initData then restores a
 * draft from SharedPreferences, and getData fetches the student header, the screenshot pages and
 * the CourseMusicBox grid. Submitting runs onViewClicked, which copies the rating bars into the
 * score fields, then upMp3, which uploads the file through a Qiniu UploadManager when mp3Path is
 * set, and finally commit, which posts a JSON map through teacherSavePractice. The back path,
 * onLlBackClicked, writes or removes the same draft keys that initData reads. The label list, the
 * score fields, and luyinHelp's mp3Path and mp3PathUrl are the state these steps share.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.router.PageNavigation;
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
import java.util.Iterator;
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

public class FinishedPeiLianDanActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_now_time)
    TextView tvTime;
    @BindView(R.id.tv_qupu_count)
    TextView tvQupu;
    @BindView(R.id.vp_qupu)
    ViewPager vpQupu;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.list_qupu)
    RecyclerView listQupu;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_jiezou)
    TextView tvJiezou;
    @BindView(R.id.tv_jianyi)
    EditText tvJianyi;
    @BindView(R.id.iv_play_midi)
    ImageView ivPlayMidi;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_note2)
    RelativeLayout rlNote2;
    @BindView(R.id.xueshengbiaoxian)
    TextView xueshengbiaoxian;
    @BindView(R.id.huaBar)
    MyRatingBar huaBar;
    @BindView(R.id.ratingBar)
    MyRatingBar ratingBar;
    @BindView(R.id.jiezouBar)
    MyRatingBar jiezouBar;
    @BindView(R.id.shouxBar)
    MyRatingBar shouxBar;
    @BindView(R.id.zhifaBar)
    MyRatingBar zhifaBar;
    @BindView(R.id.yanzouBar)
    MyRatingBar yanzouBar;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.tv_shouxing)
    TextView tvShouxing;
    @BindView(R.id.tv_zhifa)
    TextView tvZhifa;
    @BindView(R.id.tv_yanzou)
    TextView tvYanzou;
    @BindView(R.id.sl_main)
    ScrollView slMain;
    @BindView(R.id.rb_lianguan_0)
    RadioButton rbLianguan0;
    @BindView(R.id.rb_lianguan_1)
    RadioButton rbLianguan1;
    @BindView(R.id.rb_sudu_0)
    RadioButton rbSudu0;
    @BindView(R.id.rb_sudu_1)
    RadioButton rbSudu1;
    @BindView(R.id.rb_duluo_0)
    RadioButton rbDuluo0;
    @BindView(R.id.rb_duluo_1)
    RadioButton rbDuluo1;
    @BindView(R.id.rb_lidu_0)
    RadioButton rbLidu0;
    @BindView(R.id.rb_lidu_1)
    RadioButton rbLidu1;
    @BindView(R.id.rb_qingxu_0)
    RadioButton rbQingxu0;
    @BindView(R.id.rb_qingxu_1)
    RadioButton rbQingxu1;
    @BindView(R.id.rb_cujian_0)
    RadioButton rbCujian0;
    @BindView(R.id.rb_cujian_1)
    RadioButton rbCujian1;
    @BindView(R.id.rl_jianyi)
    RelativeLayout rlJianyi;
    private QupuboxAdapter qupuboxAdapter;
    /**
     * Stays null until getData's response arrives; onStuHeadClicked and commit both check it
     * before use.
     */
    PeiLianDanBean peiLianDanBean;
    String courseId;
    /**
     * Created lazily on the first successful token response and reused for later uploads.
     */
    UploadManager uploadManager;
    /**
     * Holds the texts of the checked buttons in the order they were checked; onCheckedChanged
     * keeps it in sync. commit joins it with commas, and the draft stores it as a JSON array.
     */
    List<String> list;
    /**
     * These six values are captured from the bars just before the upload starts, because commit
     * reads them later from an asynchronous callback.
     */
    int flowerNum;
    int score1;
    int score2;
    int score3;
    int score4;
    int score5;
    int tag = 0;
    /**
     * Created in initData, which runs during onCreate, so onLlBackClicked can rely on it being
     * non-null.
     */
    Gson gson;
    /**
     * This instance is final and is filled in place by getData and OnSuccess; neither replaces it.
     */
    private final List<CourseMusicBox> qupuList = new ArrayList();

    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.rl_kehou)
    View rlKehou;

    /**
     * Runs as the body of onCreate, called from the timing proxy; super.onCreate is called here
     * rather than in onCreate itself.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished_peilian);
        // Binding must come after setContentView and before any @BindView field is touched below.
        ButterKnife.bind(this);
        list = new ArrayList<>();
        courseId = getIntent().getStringExtra("courseId");
        tag = getIntent().getIntExtra("tag", 0);
        tvTitle.setText(R.string.dianping);

        // The pager width is the screen width minus the size70 dimension, and its height is four
        // thirds of that width. For example, 1080 px minus 210 px gives 870 wide and 870*4/3 =
        // 1160 tall, using integer division.
        int widthimg = ScreenUtil.getScreenWidth(mContext) - getResources().getDimensionPixelOffset(R.dimen
                .size70);
        ScreenUtil.setWH(vpQupu, widthimg, widthimg * 4 / 3);
        luyinHelp = new LuyinHelp(findViewById(R.id.rl_yuyin), mContext, application);
        // The path is built by plain string concatenation onto whatever FileUtils.getFile returns
        // for "mp3".
        luyinHelp.mp3Path = FileUtils.getFile(this, "mp3") + courseId + ".mp3";
        File file = new File(luyinHelp.mp3Path);
        // The file is accepted only if its size is from 6 bytes up to just under 100 MiB
        // (104857600 bytes). Otherwise mp3Path is nulled, so upMp3 and onLlBackClicked treat it as
        // absent.
        if (file.exists() && file.length() > 5 && file.length() < 100 * 1024 * 1024) {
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
        // Listeners are attached before initData restores checked buttons, so restoring runs
        // onCheckedChanged, which adds each restored label to list.
        setCheckListing();

        // This listener and the four after it share one rule: a position below 4 picks the first
        // string and 4 or above picks the second. huaBar gets no listener.
        ratingBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int position) {
                if (position < 4) {
                    tvShiyin.setText(R.string.still_mistakes);
                } else {
                    tvShiyin.setText(R.string.no_error);
                }
            }
        });
        jiezouBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int position) {
                if (position < 4) {
                    tvJiezou.setText(R.string.still_not_accurate);
                } else {
                    tvJiezou.setText(R.string.jiezou_accurate);
                }

            }
        });

        shouxBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int position) {
                if (position < 4) {
                    tvShouxing.setText(R.string.still_finger_problem);
                } else {
                    tvShouxing.setText(R.string.figer_right);
                }

            }
        });

        zhifaBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int position) {
                if (position < 4) {
                    tvZhifa.setText(R.string.figer_error);
                } else {
                    tvZhifa.setText(R.string.figer_accurate);
                }
            }
        });
        yanzouBar.setmOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mSelectedNumber, int position) {
                if (position < 4) {
                    tvYanzou.setText(R.string.remark_not_clear_concept);
                } else {
                    tvYanzou.setText(R.string.remark_clear_concept);
                }
            }
        });

        tvJianyi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A paste that goes past 300 characters is cut back to the first 300. The setText
                // call fires onTextChanged again, but the length is then exactly 300, so it does
                // not recurse further.
                if (tvJianyi.getText().length() > 300) {
                    ToastUtils.showToast(mContext, getString(R.string.long_limit));
                    s = s.subSequence(0, 300);
                    tvJianyi.setText(s);
                    tvJianyi.setSelection(s.length());//设置光标在最后
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The grid has three columns, with SpaceItemDecoration(8) spacing between cells.
        listQupu.setLayoutManager(new GridLayoutManager(mContext, 3));
        listQupu.addItemDecoration(new SpaceItemDecoration(8));
        qupuboxAdapter = new QupuboxAdapter(mContext, qupuList, R.layout.item_qupu_edit2, courseId);
        listQupu.setAdapter(qupuboxAdapter);

        // initData must follow setCheckListing and the view setup, because restoring checks
        // buttons and sets bars on the views wired above. getData then overwrites the header and
        // grid asynchronously.
        initData();
        getData();
    }

    private void initData() {
        // The key is the class name followed by courseId, the same key onLlBackClicked saves or
        // removes, so each course keeps its own draft.
        String json = SharedPreferencesUtils.getString("FinishedPeiLianDanActivity" + courseId);
        gson = new Gson();
        if (!TextUtils.isEmpty(json)) {
            Map<String, String> map = gson.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
            String jianyi = map.get("jianyi");
            String mp3Path = map.get("mp3Path");
            if (!TextUtils.isEmpty(jianyi)) {
                tvJianyi.setText(jianyi);
            }
            // A saved path replaces the one chosen in onCreate and gets the same size check. If it
            // fails, mp3Path becomes null even when onCreate had accepted a file.
            if (!TextUtils.isEmpty(mp3Path)) {
                luyinHelp.mp3Path = mp3Path;
                File file = new File(luyinHelp.mp3Path);
                if (file.exists() && file.length() > 5 && file.length() < 100 * 1024 * 1024) {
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
            String zhbx = map.get("zhbx");
            if (!TextUtils.isEmpty(zhbx)) {
                // zhbx is the flower count written by onLlBackClicked as a decimal string, for
                // example "3".
                int flower = Integer.valueOf(zhbx);
                huaBar.setSelectedNumber(flower);
            }
            String yybx = map.get("yybx");
            if (!TextUtils.isEmpty(yybx)) {
                // yybx holds five comma-separated integers in the order ratingBar, jiezouBar,
                // shouxBar, zhifaBar, yanzouBar. For example, "4,5,3,0,2" sets ratingBar to 4 and
                // yanzouBar to 2.
                String[] split = yybx.split(",");
                ratingBar.setSelectedNumber(Integer.valueOf(split[0]));
                jiezouBar.setSelectedNumber(Integer.valueOf(split[1]));
                shouxBar.setSelectedNumber(Integer.valueOf(split[2]));
                zhifaBar.setSelectedNumber(Integer.valueOf(split[3]));
                yanzouBar.setSelectedNumber(Integer.valueOf(split[4]));
            }
            String performance1 = map.get("performance1");
            if (!TextUtils.isEmpty(performance1)) {
                // Checks the saved labels' buttons; their listener adds each label to list once.
                List<String> saved = gson.fromJson(performance1, new TypeToken<List<String>>() {
                }.getType());
                RadioButton[] radioButtons = {rbLianguan0, rbLianguan1, rbSudu0, rbSudu1, rbDuluo0, rbDuluo1, rbLidu0,
                        rbLidu1, rbQingxu0, rbQingxu1, rbCujian0, rbCujian1};
                for (RadioButton radioButton : radioButtons) {
                    // Labels are matched by the button's displayed text. A draft saved under
                    // another language's strings therefore checks nothing. If both buttons of a
                    // pair were saved, checking the second one unchecks the first.
                    if (saved.contains(radioButton.getText().toString())) {
                        radioButton.setChecked(true);
                    }
                }
            }
        }
    }

    private void getData() {
        // Retrofit runs this callback on the main thread, so the view updates below need no
        // posting.
        RetrofitUtils.getInstance().teacherGoPractice(GlobalUtils.uid, courseId).enqueue(new Callback<GsonGoPeiLDBean>() {
            @Override
            public void onResponse(Call<GsonGoPeiLDBean> call, Response<GsonGoPeiLDBean> response) {
                // Only successful responses with a non-null result are applied; onFailure is
                // empty, so a failed fetch leaves the views as they were.
                if (response.isSuccessful()) {
                    peiLianDanBean = response.body().getResultData();
                    if (peiLianDanBean != null) {
                        ImageLoader.getInstance().displayImage(peiLianDanBean.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
                        tvTime.setText(peiLianDanBean.getPracticeTime());
                        tvName.setText(peiLianDanBean.getName());
                        List musicList = peiLianDanBean.getScreenShotsList();
                        if (musicList != null && musicList.size() > 0) {
                            // The indicator starts at "1/N" and onPageSelected converts the
                            // zero-based index, so page index 2 of 5 shows "3/5".
                            tvQupu.setText("1/" + musicList.size());
                            QupuPageEditAdapter qupuPageEditAdapter = new QupuPageEditAdapter(musicList, mContext);
                            vpQupu.setAdapter(qupuPageEditAdapter);
                            vpQupu.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                @Override
                                public void onPageSelected(int position) {
                                    super.onPageSelected(position);
                                    tvQupu.setText(position + 1 + "/" + musicList.size());
                                }
                            });
                        } else {
                            // With no screenshots, rlNote2 is hidden; no code in this class shows
                            // it again.
                            rlNote2.setVisibility(View.GONE);
                        }

                        // This local list shadows the field of checked labels; it holds the
                        // course's CourseMusicBox entries.
                        List<CourseMusicBox> list = peiLianDanBean.getCourseMusicDetails();
                        qupuList.clear();
                        if (list != null)
                            qupuList.addAll(list);
                        if (qupuList.size() > 0) {
                            rlNote.setVisibility(View.VISIBLE);
                        } else {
                            rlNote.setVisibility(View.GONE);
                        }
                        qupuboxAdapter.notifyDataSetChanged();
                        qupuboxAdapter.isPiano = peiLianDanBean.getPiano();

                    }

                }
            }

            @Override
            public void onFailure(Call<GsonGoPeiLDBean> call, Throwable t) {

            }
        });
    }

    /**
     * All twelve buttons share this activity as their listener, so onCheckedChanged handles every
     * pair.
     */
    private void setCheckListing() {
        rbLianguan0.setOnCheckedChangeListener(this);
        rbLianguan1.setOnCheckedChangeListener(this);
        rbSudu0.setOnCheckedChangeListener(this);
        rbSudu1.setOnCheckedChangeListener(this);
        rbDuluo0.setOnCheckedChangeListener(this);
        rbDuluo1.setOnCheckedChangeListener(this);
        rbLidu0.setOnCheckedChangeListener(this);
        rbLidu1.setOnCheckedChangeListener(this);
        rbQingxu0.setOnCheckedChangeListener(this);
        rbQingxu1.setOnCheckedChangeListener(this);
        rbCujian0.setOnCheckedChangeListener(this);
        rbCujian1.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Buttons are identified by their text for the list and by their id for the pairing. If
        // two buttons had the same text, remove would drop the first matching entry.
        String text = buttonView.getText().toString();
        if (isChecked) {
            // CompoundButton calls the listener only on a real state change, so checking an
            // already checked button adds no duplicate.
            list.add(text);
            // Each case unchecks the other button of the pair, which calls this method again with
            // isChecked false and removes that label. For example, with rbSudu0 checked and list
            // [A], checking rbSudu1 gives [A, B] and then [B].
            switch (buttonView.getId()) {
                case R.id.rb_lianguan_0:
                    rbLianguan1.setChecked(false);
                    break;
                case R.id.rb_lianguan_1:
                    rbLianguan0.setChecked(false);
                    break;
                case R.id.rb_sudu_0:
                    rbSudu1.setChecked(false);
                    break;
                case R.id.rb_sudu_1:
                    rbSudu0.setChecked(false);
                    break;
                case R.id.rb_duluo_0:
                    rbDuluo1.setChecked(false);
                    break;
                case R.id.rb_duluo_1:
                    rbDuluo0.setChecked(false);
                    break;
                case R.id.rb_lidu_0:
                    rbLidu1.setChecked(false);
                    break;
                case R.id.rb_lidu_1:
                    rbLidu0.setChecked(false);
                    break;
                case R.id.rb_qingxu_0:
                    rbQingxu1.setChecked(false);
                    break;
                case R.id.rb_qingxu_1:
                    rbQingxu0.setChecked(false);
                    break;
                case R.id.rb_cujian_0:
                    rbCujian1.setChecked(false);
                    break;
                case R.id.rb_cujian_1:
                    rbCujian0.setChecked(false);
                    break;


            }
        } else {
            list.remove(text);
        }
    }

    @OnClick(R.id.iv_head)
    public void onStuHeadClicked() {
        // Does nothing until getData has filled peiLianDanBean.
        if (peiLianDanBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("studentUserId", peiLianDanBean.getStudentUserId());
        // The student detail page is opened by its router path, with studentUserId taken from the
        // loaded data.
        PageNavigation.jumpActivity("/web/StudentDeatailWebviewActivity", bundle);
    }


    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        super.OnSuccess(url, bean);
        // A GsonGetCourseMusicBoxBean refreshes the grid the same way getData does; any other bean
        // finishes the activity.
        if (bean instanceof GsonGetCourseMusicBoxBean) {
            List<CourseMusicBox> list = ((GsonGetCourseMusicBoxBean) bean).getResultData();
            qupuList.clear();
            if (list != null)
                qupuList.addAll(list);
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

    @Override
    public void OnFailed(int flag, String msg) {
        super.OnFailed(flag, msg);
        // Every flag other than 999 shows msg as a toast.
        if (flag != 999)
            ToastUtils.showToast(mContext, msg);
    }

    @OnClick({R.id.commit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onLlBackClicked();
                break;
            case R.id.commit:
                UmengUtils.toClick(mContext, "一对一陪练点评", "提交");
                // The (int) casts truncate the bar values, so 3.5 becomes 3.
                flowerNum = (int) huaBar.getmSelectedNumber();
                score1 = (int) ratingBar.getmSelectedNumber();
                score2 = (int) jiezouBar.getmSelectedNumber();
                score3 = (int) shouxBar.getmSelectedNumber();
                score4 = (int) zhifaBar.getmSelectedNumber();
                score5 = (int) yanzouBar.getmSelectedNumber();
                // The scores are stored in fields rather than passed as arguments, because commit
                // runs later from the upload callback.
                upMp3();
                break;
        }
    }

    private void commit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalUtils.uid);
        map.put("courseId", courseId);
        //老师评语
        String pingjia = tvJianyi.getText().toString();
        if (TextUtils.isEmpty(pingjia)) {
            // An empty comment is sent as "@". upMp3 rejects a typed "@", so this value can only
            // come from an empty box, and it reaches here only when a file was uploaded.
            pingjia = "@";
        }
        map.put("teacherComment", pingjia);
        // peiLianDanBean is null while getData has not returned, and then the student ids go as
        // empty strings.
        if (peiLianDanBean == null) {
            map.put("studentUserId", "");
            map.put("studentId", "");
        } else {
            map.put("studentUserId", peiLianDanBean.getStudentUserId());
            map.put("studentId", peiLianDanBean.getStudentId());
        }
        map.put("flowerNum", flowerNum);
        map.put("score1", score1);
        map.put("score2", score2);
        map.put("score3", score3);
        map.put("score4", score4);
        map.put("score5", score5);
        // Labels are joined in the order they were checked, so ["A", "B"] becomes "A,B", and an
        // empty list sends an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(next);
        }
        map.put("performance1", stringBuffer.toString());
        // mp3PathUrl is set in upMp3's token callback and cleared there if the upload fails.
        map.put("audioPath", luyinHelp.mp3PathUrl);
        RetrofitUtils.getInstance().teacherSavePractice(RetrofitUtils
                .getJsonRequestBody(map)).enqueue(mcallpolicy.getCallbackInstance(this));

    }

    private void upMp3() {
        // While recordState is 1, onClickBack is called and a listener is registered whose
        // onResult calls upMp3 again. Validation and upload happen on that second pass, once
        // recordState is no longer 1.
        if (luyinHelp != null && luyinHelp.recordState == 1) {
            luyinHelp.onClickBack();
            luyinHelp.setOnLuyinListen(new LuyinHelp.OnLuyinListen() {
                @Override
                public void onResult(String mp3path) {
                    upMp3();
                }
            });
        } else {
            String pingjia = tvJianyi.getText().toString();
            // A submission needs a valid mp3 path or non-empty text; an empty text box with no
            // file shows plz_finish_comment.
            if (TextUtils.isEmpty(luyinHelp.mp3Path) && TextUtils.isEmpty(pingjia)) {
                ToastUtils.showToast(mContext, getString(R.string.plz_finish_comment));
                return;
            }
            if ("@".equals(pingjia)) {
                ToastUtils.showToast(mContext, getString(R.string.plz_comment_serious));
                return;
            }
            // Playback is stopped before the upload, or before commit when there is no file.
            luyinHelp.onPlayStop();
            if (TextUtils.isEmpty(luyinHelp.mp3Path)) {
                commit();
            } else {
                showProgressDialog(getString(R.string.uploading));
                RetrofitUtils.getInstance().getFileUploadToken("mp3").enqueue(new Callback<GsonTokenUSER_img>() {
                    @Override
                    public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                        if (response.isSuccessful()) {
                            GsonTokenUSER_img body = response.body();
                            String token = body.getResultData().getToken();
                            String path = body.getResultData().getPath();
                            // The public URL is the visit URL, a slash and the path, so visit URL
                            // "V" and path "P" give "V/P". It is assigned before the upload so
                            // that commit can send it.
                            String host = body.getResultData().getVisitUrl() + "/";
                            if (uploadManager == null) {
                                uploadManager = new UploadManager();
                            }
                            luyinHelp.mp3PathUrl = host + path;

                            // The file is stored under the server-given path as the key, with MIME
                            // type audio/mp3 and CRC checking enabled in UploadOptions.
                            uploadManager.put(luyinHelp.mp3Path, path, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    if (info.isOK()) {
                                        commit();
                                    } else {
                                        // The dialog is stopped only if the activity is not
                                        // finishing, so a closing window is not touched.
                                        if (!mContext.isFinishing())
                                            stopProgressDialog();
                                        // The URL is cleared so a later submission without a
                                        // successful upload does not send it.
                                        luyinHelp.mp3PathUrl = null;
                                        ToastUtils.showToast(mContext, info.error);
                                    }
                                }
                            }, new UploadOptions(null, "audio/mp3", true, null, null));


                        } else {
                            // A token response that is not successful stops the dialog and shows
                            // the HTTP message; nothing is uploaded.
                            if (!mContext.isFinishing())
                                stopProgressDialog();
                            ToastUtils.showToast(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {
                        if (!mContext.isFinishing())
                            stopProgressDialog();
                        ToastUtils.showToast(mContext, t.getMessage());
                    }
                });
            }
        }
    }


    /**
     * Created in onCreate$original; methods that run afterwards use mp3Path without a null check
     * on this field.
     */
    private LuyinHelp luyinHelp;


    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers onStop running when onCreate$original never created the helper.
        if (luyinHelp != null)
            luyinHelp.onStop();
    }


    /**
     * Any MusicListBean event delivered on the main thread reloads everything through getData; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicListBean musicListBean) {
        getData();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so system back goes through the same path as iv_back,
        // and the activity closes only through the finish calls below.
        onLlBackClicked();
    }

    public void onLlBackClicked() {
        if (luyinHelp != null && luyinHelp.recordState == 1) {
            luyinHelp.onClickBack();
            // Same pattern as upMp3: while recordState is 1, the listener's onResult calls this
            // method again.
            luyinHelp.setOnLuyinListen(new LuyinHelp.OnLuyinListen() {
                @Override
                public void onResult(String mp3path) {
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
            if (list != null && !list.isEmpty()) {
                // Here the labels are saved as a JSON array, which initData parses back; commit
                // sends them comma-joined instead.
                datas.put("performance1", gson.toJson(list));
            }
            flowerNum = (int) huaBar.getmSelectedNumber();
            score1 = (int) ratingBar.getmSelectedNumber();
            score2 = (int) jiezouBar.getmSelectedNumber();
            score3 = (int) shouxBar.getmSelectedNumber();
            score4 = (int) zhifaBar.getmSelectedNumber();
            score5 = (int) yanzouBar.getmSelectedNumber();
            // The five bar values are written in the order initData reads them, so bars at 4, 5,
            // 3, 0 and 2 give "4,5,3,0,2".
            datas.put("yybx", score1 + "," + score2 + "," + score3 + "," + score4 + "," + score5);
            datas.put("zhbx", flowerNum + "");
            if (datas.size() > 0) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                dialogUtils.initDialog(null, mContext.getString(R.string.is_save_edit), mContext.getString(R.string.save), mContext.getString(R.string.not_save));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        UmengUtils.toClick(mContext, "一对一陪练点评", "保留编辑");
                        SharedPreferencesUtils.saveString("FinishedPeiLianDanActivity" + courseId, gson.toJson(datas));
                        finish();
                    }

                    @Override
                    public void cancle() {
                        UmengUtils.toClick(mContext, "一对一陪练点评", "不保留编辑");
                        SharedPreferencesUtils.remove("FinishedPeiLianDanActivity" + courseId);
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }

    /**
     * The framework calls this method, which routes through the proxy to onCreate$original;
     * calling onCreate$original directly would skip the timing log.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // timing wrapper around the real onCreate body
        FinishedPeiLianDanActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
