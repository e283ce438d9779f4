/*
 * Collects a title and description for a recorded performance, then either saves it locally as a
 * draft or uploads its cover image, optional MIDI file and MP4 video to Qiniu storage. The
 * intent's type extra picks which fields and hints show and how empty input is defaulted, while
 * the fileName extra or a saved WorkDB supplies the local file paths. Releasing first requests
 * upload tokens; OnSuccess stores the returned keys and tokens and starts upLoadFile, whose video
 * callback either posts a BusEvent for the screen named by whereFrom or builds a submit map. A
 * GsonBaseBean response shows success, removes an uploaded draft and closes the screen. Saving
 * writes the WorkDB on a worker thread and closes the screen through the main handler.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.base.BusEvent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.ShowNextAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.database.AppDatabase;
import com.melveren.pianoclass_tearcher.database.dao.WorkDao;
import com.melveren.pianoclass_tearcher.database.entity.WorkDB;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ysgq.yuehyf.com.communication.bean.GsonBaseBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenBean;
import ysgq.yuehyf.com.communication.entry.VedioURL;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class ShowNextActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Value 1 means different things on the two handlers: on descCountHandler it refreshes the
     * description counter, while MyThread sends it to handler, where it shows the staging toast
     * and schedules the close.
     */
    private static final int MESSAGE_FILTER = 1;
    @BindView(R.id.tv_fenlei)
    View tv_fenlei;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_store)
    View btn_store;
    public String uptoken = null;
    private ImageView ivCover;
    private TextView btnRelease;
    private EditText etWorkName;
    /**
     * Draft record built in the save dialog's confirm callback and read by MyThread on its worker
     * thread.
     */
    private WorkDB workDB;
    private WorkDao workDao;
    private MyThread insertThread;
    private DescCountHandler descCountHandler;

    private EditText etWorkDsc;

    /**
     * Storage keys, upload tokens and public base URLs for the image, video and MIDI uploads;
     * OnSuccess fills all nine from the token response before upLoadFile runs.
     */
    String imgpath;
    String imgtoken;
    String imageVisitUrl;
    String videopath;
    String videotoken;
    String videoVisitUrl;
    String midipath;
    String miditoken;
    String midiVisitUrl;
    private UploadManager uploadManager;
    private String workname;
    private String workdsc;
    /**
     * Public URL of the uploaded video, formed as videoVisitUrl + "/" + key in the video callback.
     */
    private String works = null;
    private String cover = null;
    private String midi = " ";
    private TextView tvPushProgress;
    /**
     * True only for the open_class type; release then requires a teacher name and a description,
     * and the video callback routes to submit instead of submitOther.
     */
    private boolean ispublicclass = false;
    private TextView edit_num;
    private EditText et_teacher_name;

    @BindView(R.id.recy_classify)
    RecyclerView recyClassify;
    private String type;
    private ShowNextAdapter adapter;

    /**
     * Main-thread handler: what 1 toasts the staging tip and schedules what 2 after 1.5 s, and
     * what 2 closes the screen; what 3 re-enables the release button two seconds after a release
     * tap.
     */
    private final Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Toast.makeText(ShowNextActivity.this, ShowNextActivity.this.getResources().getString(R.string.staging_tip), Toast.LENGTH_SHORT).show();
                    ShowNextActivity.this.handler.sendEmptyMessageDelayed(2, 1500);
                    return;
                case 2:
                    ShowNextActivity.this.finish();
                    return;
                case 3:
                    // The indicator is visible while an upload runs, so the button stays disabled;
                    // the video callback re-enables it itself on failure.
                    if (mBufferingIndicator.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    btnRelease.setClickable(true);
                    break;

            }
        }
    };
    /**
     * Base name shared by the local .mp4, .jpeg and .mid files; for the upload type it is replaced
     * by the saved draft's name.
     */
    private String fileName;
    /**
     * Timestamp of the last save; a confirm that yields the same millisecond string is skipped, so
     * two confirms in one millisecond store only one record.
     */
    private String oldTime;
    private String saveTime;
    private boolean isPort = true;
    /**
     * Its visibility serves as the upload-in-progress flag that what 3 checks; upLoadFile shows it
     * and the video callback hides it on failure.
     */
    private RelativeLayout mBufferingIndicator;
    private String cduration;
    private String stime;
    private String urlMp4;
    private String urlIMG;
    private String urlMidi;
    /**
     * Starts from the isnomidifile extra; initUI forces it true when no MIDI file exists on disk,
     * and while true the MIDI path is left out of a saved draft and no MIDI upload is started.
     */
    private boolean nomidi = false;
    /**
     * Set by the image or MIDI completion callback on a non-OK result and read by the video
     * callback; upLoadFile resets it to false on each run.
     */
    private boolean uploadFailed;

    Menu mMenu;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Debounce: dropping the pending message before posting a new one makes the counter
        // refresh only after typing pauses for 500 ms.
        descCountHandler.removeMessages(MESSAGE_FILTER);
        descCountHandler.sendEmptyMessageDelayed(MESSAGE_FILTER, 500);
    }


    class DescCountHandler extends Handler {
        /**
         * Shows the current length over a fixed 15, e.g. seven characters display as "7/15".
         */
        public void handleMessage(Message msg) {
            // 更新描述字数
            edit_num.setText(etWorkDsc.getText().toString().length() + "/15");
        }
    }


    /**
     * 页面创建
     *
     * @param savedInstanceState
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shownext_publish);
        // The layout must be set before ButterKnife.bind and initUI, since both look up views in
        // it.
        ButterKnife.bind(this);
        initUI();
        initData();
        initDb();
    }

    // 经计时包装后调用 onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ShowNextActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (workDB != null) {
            workDB = null;
        }
        // Clearing pending messages keeps a delayed close (what 2) or button re-enable (what 3)
        // from running after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void initDb() {
        // Needed for saving and for deleting an uploaded draft; MyThread skips the insert while
        // workDao is null.
        workDao = AppDatabase.getInstance().workDao();
    }

    private void initData() {
        // One UploadManager serves the image, MIDI and video uploads started in upLoadFile.
        uploadManager = new UploadManager();
    }

    private void initUI() {

        // The type extra is compared with localized string resources below, so the caller must
        // pass the same resource text.
        type = getIntent().getStringExtra("type");
        isPort = getIntent().getBooleanExtra("isPort", true);
        fileName = getIntent().getStringExtra("fileName");

        nomidi = getIntent().getBooleanExtra("isnomidifile", false);

        // Paths come from fileName in the app's media folders, e.g. fileName "abc" gives
        // videoDir/abc.mp4, imgDir/abc.jpeg and midiDir/abc.mid.
        if (fileName != null) {
            urlMp4 = MyApplication.getContext().getVideoPathDir() + "/" + fileName + ".mp4";
            urlIMG = MyApplication.getContext().getImgPathDir() + "/" + fileName + ".jpeg";
            // A MIDI path is built only while GlobalUtils.isConnetBle or isConnetWifi is set;
            // otherwise urlMidi is empty and nomidi becomes true below.
            if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
                urlMidi = MyApplication.getContext().getMidiPathDir() + "/" + fileName + ".mid";
            } else {
                urlMidi = "";
            }
        }

        /**  midi文件不存在**/
        if (TextUtils.isEmpty(urlMidi) ||
                !(new File(urlMidi)).exists()) {
            // Also covers a null fileName, where urlMidi stays null and TextUtils.isEmpty treats
            // it as empty.
            nomidi = true;
        }

        Log.e("Show Next", "urlMp4" + urlMp4);
        Log.e("Show Next", "urlIMG" + urlIMG);
        Log.e("Show Next", "urlMidi" + urlMidi);
        edit_num = (TextView) findViewById(R.id.edit_num);
        et_teacher_name = (EditText) findViewById(R.id.et_teacher_name);

        findViewById(R.id.iv_back).setVisibility(View.GONE);
        findViewById(R.id.cancle).setVisibility(View.VISIBLE);


        findViewById(R.id.ll_back).setOnClickListener(this);
        etWorkName = (EditText) findViewById(R.id.et_work_name);
        etWorkDsc = (EditText) findViewById(R.id.et_work_dsc);
        descCountHandler = new DescCountHandler();
        etWorkDsc.addTextChangedListener(this);
        btnRelease = ((TextView) findViewById(R.id.btn_release));
        ivCover = ((ImageView) findViewById(R.id.iv_cover));
        ivCover.setOnClickListener(this);
        tvPushProgress = ((TextView) findViewById(R.id.tv_push_progresss));
        mBufferingIndicator = ((RelativeLayout) findViewById(R.id.buffering_indicator));
        btnRelease.setOnClickListener(this);

        // The classes, homework and open_class branches hide the category list and the store
        // button, so only release is offered; classes also hides the description field and its
        // counter.
        if (getString(R.string.classes).equals(type)) {
            etWorkName.setHint(R.string.submit_class_name);
            etWorkDsc.setHint(R.string.submit_class_desc);
            hiddenEditMenu();
            tv_fenlei.setVisibility(View.GONE);
            recyClassify.setVisibility(View.GONE);
            btn_store.setVisibility(View.GONE);
            etWorkDsc.setVisibility(View.GONE);
            edit_num.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else if (getString(R.string.homework).equals(type)) {
            tv_fenlei.setVisibility(View.GONE);
            recyClassify.setVisibility(View.GONE);
            btn_store.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.submit_homework_title);
            etWorkName.setHint(R.string.submit_homework_name);
            etWorkDsc.setHint(R.string.submit_homework_desc);
            hiddenEditMenu();
        } else if (getString(R.string.open_class).equals(type)) {
            tv_fenlei.setVisibility(View.GONE);
            recyClassify.setVisibility(View.GONE);
            btn_store.setVisibility(View.GONE);
            // Only this branch sets ispublicclass and shows the teacher name field that release
            // then requires.
            ispublicclass = true;
            ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.submit_open_class_title);
            etWorkName.setHint(R.string.submit_open_class_name);
            etWorkDsc.setHint(R.string.submit_open_class_desc);
            findViewById(R.id.view1).setVisibility(View.VISIBLE);
            et_teacher_name.setVisibility(View.VISIBLE);
            hiddenEditMenu();
        } else if (getString(R.string.upload).equals(type)) {
            // Reopens a saved draft from the data extra: its name, description and file paths
            // replace those built from the fileName extra above.
            WorkDB workDB = (WorkDB) getIntent().getSerializableExtra("data");
            if (workDB != null) {
                String fileName = workDB.getFileName();
                this.fileName = fileName;
                etWorkName.setText(workDB.getWorkName());
                etWorkDsc.setText(workDB.getWorkDesc());
                Log.e("Show Next", "fileName" + fileName);
                urlMp4 = workDB.getUrlMp4();
                urlIMG = workDB.getUrlImg();
                urlMidi = workDB.getUrlMid();
                // Only clears nomidi; if the draft's MIDI file is missing, nomidi keeps the value
                // set earlier.
                if (!TextUtils.isEmpty(urlMidi) && (new File(urlMidi)).exists()) {
                    nomidi = false;
                }
            }
            findViewById(R.id.btn_store).setOnClickListener(this);
            // type is overwritten with the release string, so checks against the upload string in
            // onClick no longer match; OnSuccess reads the type extra from the intent instead, so
            // draft deletion still sees upload.
            type = getString(R.string.release);
            ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.submit_normal_title);
        } else {
            // Any other or missing type becomes a normal release with saving enabled.
            type = getString(R.string.release);
            findViewById(R.id.btn_store).setOnClickListener(this);
            ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.submit_normal_title);
            showEditMenu();
        }
        ivCover.setVisibility(View.VISIBLE);
        // Loads the cover from the local image file as a file URI.
        ImageLoader.getInstance().displayImage("file://" + urlIMG, ivCover, ImageLoadoptions.getFangOptions());

        recyClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    /**
     * Does nothing while mMenu is null; showEditMenu follows the same rule.
     */
    private void hiddenEditMenu() {
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                mMenu.getItem(i).setVisible(false);
            }
        }
    }

    private void showEditMenu() {
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                mMenu.getItem(i).setVisible(true);
            }
        }
    }

    public void onClick(View v) {

        // Read on every click before the switch, so release uses the trimmed text as it was at tap
        // time.
        workname = etWorkName.getText().toString().trim();
        workdsc = etWorkDsc.getText().toString().trim();

        switch (v.getId()) {
            case R.id.btn_store:
                /**  保存作品**/
                if (etWorkName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etWorkName.getText().toString())) {
                    // Reached only when the name field is visible and its raw text is empty; a
                    // name of only spaces passes and becomes empty after trimming.
                    ToastUtils.showToast(getApplicationContext(),getString(R.string.submit_normal_etip_name));
                    return;
                }
                DialogUtils dialog  = new DialogUtils(mContext);
                dialog.showDialog(mContext,getString(R.string.confirm_save_videofile));
                dialog.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        // Reread here so any edit made while the dialog was showing is the one
                        // saved.
                        workname = etWorkName.getText().toString().trim();
                        workdsc = etWorkDsc.getText().toString().trim();
                        Log.e("clic","click");
                        saveTime = "" + System.currentTimeMillis();
                        workDB = new WorkDB();
                        if (!saveTime.equals(oldTime)) {
                            oldTime = saveTime;
                            workDB.setSaveTime(saveTime);
                            workDB.setFileName(fileName);
                            workDB.setWorkName(workname);
                            workDB.setWorkDesc(workdsc);
                            workDB.setUrlMp4(urlMp4);
                            if (!nomidi) {
                                workDB.setUrlMid(urlMidi);
                            }
                            workDB.setUrlImg(urlIMG);
                            workDB.setType("1");
                            workDB.setUserid(GlobalUtils.uid);

                            // Each save starts a new thread for the insert; when it ends, MyThread
                            // posts what 1 to handler, which toasts and closes the screen 1.5 s
                            // later.
                            insertThread = new MyThread();
                            insertThread.start();
                        }
                    }

                    @Override
                    public void cancle() {

                    }

                });
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_cover:
                // Plays the local MP4 with the MIDI path, which may be empty or point at a missing
                // file when nomidi is set.
                Bundle bundle = new Bundle();
                bundle.putString("videopath", urlMp4);
                bundle.putString("midipath", urlMidi);
                openActivity(PlayVideoActivity.class, bundle);
                break;

            case R.id.btn_release:
                // Only an empty name blocks release, with a message chosen by type; since initUI
                // rewrote the upload type to release, that case takes the else branch, which shows
                // the same text.
                if (etWorkName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etWorkName.getText().toString())) {
                    if (getString(R.string.open_class).equals(type)) {
                        Toast.makeText(this, R.string.submit_open_class_etip_name, Toast.LENGTH_SHORT).show();
                    } else if (getString(R.string.classes).equals(type)) {
                        Toast.makeText(this, R.string.submit_class_etip_name, Toast.LENGTH_SHORT).show();
                    } else if (getString(R.string.homework).equals(type)) {
                        Toast.makeText(this, R.string.submit_homework_etip_name, Toast.LENGTH_SHORT).show();
                    } else if (getString(R.string.upload).equals(type)) {
                        Toast.makeText(this, R.string.submit_normal_etip_name, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.submit_normal_etip_name, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // Open classes require both teacher name and description; other types fill an
                // empty description with a default, except homework, which uses the classname
                // extra and stops if that is empty too.
                if (ispublicclass) {
                    if (TextUtils.isEmpty(et_teacher_name.getText().toString())) {
                        Toast.makeText(this, R.string.submit_open_class_etip_teacher, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etWorkDsc.getText().toString())) {
                        Toast.makeText(this, R.string.submit_open_class_etip_desc, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (TextUtils.isEmpty(etWorkDsc.getText().toString())) {
                    if (getString(R.string.classes).equals(type)) {
                        etWorkDsc.setText(R.string.submit_class_desc_default);
                        workdsc = getResources().getString(R.string.submit_class_desc_default);
                    } else if (getString(R.string.homework).equals(type)) {
                        String classname = getIntent().getStringExtra("classname");
                        if (TextUtils.isEmpty(classname)) {
                            Toast.makeText(this, R.string.submit_homework_etip_desc, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            etWorkDsc.setText(classname);
                            workdsc = classname;
                        }
                    } else if (getString(R.string.upload).equals(type)) {
                        etWorkDsc.setText(R.string.submit_normal_desc_default);
                        workdsc = getResources().getString(R.string.submit_normal_desc_default);
                    } else {
                        etWorkDsc.setText(R.string.submit_normal_desc_default);
                        workdsc = getResources().getString(R.string.submit_normal_desc_default);
                    }
                }

                // Disabling the button blocks repeat taps; message 3 re-enables it after 2 s
                // unless the upload indicator is visible, so it comes back if no upload has
                // started by then.
                btnRelease.setClickable(false);
                this.handler.sendEmptyMessageDelayed(3, 2000L);
                getTokern();
                break;
        }
    }

    private void getTokern() {
        // The token request is enqueued even when no network is detected; the toast is only a
        // notice.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
        }
        RetrofitUtils.getInstance().postToken().enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * Worker that inserts workDB through workDao, then posts what 1 to handler even when workDao
     * was null and nothing was stored.
     */
    class MyThread extends Thread {

        public void run() {
            super.run();
            if (workDao != null) {
                workDao.addUserWork(workDB);
            }
            handler.sendEmptyMessage(MESSAGE_FILTER);

        }


    }

    @Override
    //成功
    public void OnSuccess(HttpUrl url, Object obj) {
        // Token response: keeps the storage key, upload token and public base URL for each of the
        // three files, then starts the uploads with them.
        if (obj instanceof GsonTokenBean) {
            GsonTokenBean tokenBean = (GsonTokenBean) obj;
            GsonTokenBean.ResultDataBean resultData = tokenBean.getResultData();
            midipath = resultData.getMidiPath();
            miditoken = resultData.getMidiToken();
            midiVisitUrl = resultData.getMidiVisitUrl();
            imgpath = resultData.getImagePath();
            imgtoken = resultData.getImageToken();
            imageVisitUrl = resultData.getImageVisitUrl();
            videopath = resultData.getVideoPath();
            videotoken = resultData.getVideoToken();
            videoVisitUrl = resultData.getVideoVisitUrl();
            upLoadFile();
        } else if (obj instanceof GsonBaseBean) {
            if (ispublicclass) {
                Toast.makeText(ShowNextActivity.this, R.string.openclass_submit_success, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ShowNextActivity.this, R.string.work_submit_success, Toast.LENGTH_SHORT).show();
                // Read from the intent because initUI replaced the upload type in the field with
                // release.
                String type = getIntent().getStringExtra("type");
                if (getString(R.string.upload).equals(type)) {
                    WorkDB workDB = (WorkDB) getIntent().getSerializableExtra("data");
                    if (workDB != null) {
                        //上传作品成功，删除未上传的作品
                        workDao.deleteOldPerson(workDB.getFileName());
                        // The posted string tells EventBus subscribers that an uploaded draft was
                        // removed.
                        EventBus.getDefault().post(getString(R.string.upload));
                    }
                }
            }
            // Closes the screen after either success toast.
            finish();
        }

    }

    /**
     * 上传公共课
     */
    private void submit(VedioURL url) {
        try {
            if (!NetHelper.isNetWorkAvailable(mContext)) {
                ToastUtils.showNoNetToast(mContext);
            }
            // Collects the open-class fields; bizType 4 and the branch id go with the teacher name
            // typed on this screen.
            Map<String, Object> map = new HashMap<>();
            map.put("version", PkgUtil.getClientVersion(mContext));
            map.put("userId", GlobalUtils.uid);
            map.put("title", url.title);
            map.put("content", url.content);
            map.put("videoCover", url.videoCover);
            map.put("videoPath", url.video);
            map.put("midiPath", url.midiUrl);
            map.put("author", et_teacher_name.getText().toString());
            map.put("bizType", 4);
            map.put("bizId", GlobalUtils.branchId);
        } catch (Exception e) {
            ToastUtils.showToast(mContext, getString(R.string.submit_fail));
            e.printStackTrace();
        }
    }


    /**
     * 上传所有作品
     */

    private void submitOther(VedioURL url) {
        try {
            if (!NetHelper.isNetWorkAvailable(mContext)) {
                ToastUtils.showNoNetToast(mContext);
            }
            // Unlike submit, the author is the signed-in user's nickname, bizType is 1, and a
            // category id is added when the adapter has a chosen entry.
            Map<String, Object> map = new HashMap<>();
            map.put("version", PkgUtil.getClientVersion(mContext));
            map.put("userId", GlobalUtils.uid);
            map.put("title", url.title);
            map.put("content", url.content);
            map.put("videoCover", url.videoCover);
            map.put("videoPath", url.video);
            map.put("midiPath", url.midiUrl);
            map.put("author", GlobalUtils.userInfo.getNiceng());
            // Any exception while building the map, including one from adapter, ends in the
            // submit-fail toast below.
            if (adapter.getChoseBean() != null) {
                map.put("communitytypeId", adapter.getChoseBean().getId());
            }
            map.put("bizType", 1);
        } catch (Exception e) {
            ToastUtils.showToast(mContext, getString(R.string.submit_fail));
            e.printStackTrace();
        }
    }

    /**
     * Starts three independent uploads. The image and MIDI callbacks set cover and midi, or mark a
     * failure. The video callback builds the VedioURL, so midi keeps its initial " " when no MIDI
     * upload is started.
     */
    private void upLoadFile() {
        Log.e("test", "getTime" + System.currentTimeMillis());
        // 视频上传进度条的开始的显示
        mBufferingIndicator.setVisibility(View.VISIBLE);
        // Reset per run so a failure from an earlier attempt does not block a retry.
        tvPushProgress.setText("0%");
        uploadFailed = false;

        // Uploads the local JPEG under key imgpath with imgtoken; the UploadOptions give the MIME
        // type and turn on CRC checking.
        uploadManager.put(urlIMG, imgpath, imgtoken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        String msg = key + ", " + info + ", " + response;
                        Log.e("qiniutest", msg);
                        // A failed image upload is recorded for the video callback; cover is still
                        // set from the returned key.
                        if (!info.isOK()) uploadFailed = true;
                        cover = imageVisitUrl + "/" + key;
                        Log.e("url", msg + "\n" + "http://cdn.example/" + key);
                    }

                }

                , new UploadOptions(null, "image/jpeg", true, null, null));

        // Needs both a non-empty path and nomidi false.
        if (!TextUtils.isEmpty(urlMidi) && !nomidi) {
            uploadManager.put(urlMidi, midipath
                    , miditoken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            String msg = key + ", " + info + ", " + response;
                            Log.e("qiniutest", msg);
                            if (!info.isOK()) uploadFailed = true;
                            midi = midiVisitUrl + "/" + key;

                            Log.e("url", msg + "\n" + "http://cdn.example/" + key);
                        }

                    }

                    , new UploadOptions(null, "audio/x-midi", true, null, null));
        }


        // Only the video callback continues the flow, whether the image and MIDI uploads have
        // finished or not.
        uploadManager.put(this.urlMp4, videopath
                , videotoken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // uploadFailed reflects only the image or MIDI failures already reported
                        // when this callback runs; on failure the indicator hides and the button
                        // is re-enabled for a retry.
                        if (!info.isOK() || uploadFailed) {
                            mBufferingIndicator.setVisibility(View.GONE);
                            btnRelease.setClickable(true);
                            ToastUtils.showToast(mContext, getString(R.string.upload_error_again));
                            return;
                        }
                        tvPushProgress.setVisibility(View.GONE);
                        String msg = key + ", " + info + ", " + response;
                        Log.e("qiniutest", msg);
                        // With base B and returned key K the video URL is B/K.
                        works = videoVisitUrl + "/" + key;
                        VedioURL vedioURL = new VedioURL();
                        vedioURL.midiUrl = midi;
                        vedioURL.video = works;
                        // Built from imgpath, the requested key, so it does not wait for the image
                        // callback.
                        vedioURL.videoCover = imageVisitUrl +"/"+ imgpath;
                        vedioURL.title = workname;
                        vedioURL.content = workdsc;

                        if (ispublicclass) {
                            /**  上传公共课**/
                            submit(vedioURL);
                        } else {
                            // 课堂作品
                            String whereFrom = getIntent().getStringExtra("whereFrom");
                            // A whereFrom extra means the calling screen takes the result: its
                            // name picks the BusEvent message, the VedioURL rides along as data,
                            // and this screen closes without submitting.
                            if (!TextUtils.isEmpty(whereFrom)) {
                                BusEvent event = new BusEvent();
                                // An unrecognised whereFrom still posts the event, with no message
                                // set.
                                if ("PracticeRecordActivity".equals(whereFrom)) {
                                    /**  练琴记录 上传视频成功**/
                                    event.setMsg("UPDATE_VEDIO_DONE_PRACTICE");

                                } else if ("TeachingActivity".equals(whereFrom)) {
                                    /**  课上作品**/
                                    event.setMsg("UPDATE_VEDIO_DONE");
                                } else if ("LookTaskDetailsActivity".equals(whereFrom)) {
                                    /**  同步作品详情**/
                                    event.setMsg("UPDATE_VEDIO_DONE_LOOK_DETAIL");
                                } else if ("GoClassActivity".equals(whereFrom)) {/**  开始上课**/
                                    event.setMsg("UPDATE_CLASS_VIDEOUPDATE");
                                } else if ("StartClassDetailActivity".equals(whereFrom)) {/**课上布置作品**/
                                    event.setMsg("UPDATE_HOMEWORK_VIDEOUPDATE");
                                } else if ("StartClassActivity".equals(whereFrom)) {/**作品录制详情**/
                                    event.setMsg("UPDATE_HOMEWORK_VIDEOUPDATE_1");
                                }
                                /**  上传完成**/
                                event.setData(vedioURL);
                                EventBus.getDefault().post(event);
                                finish();
                            } else {
                                /**  正常上传 上传作品**/
                                submitOther(vedioURL);
                            }
                        }


                    }

                }
                , new UploadOptions(null, "video/mp4", true, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // percent runs from 0 to 1 and is truncated, e.g. 0.427 shows "42%".
                        tvPushProgress.setText((int) (percent * 100) + "%");
                    }
                }, null));
    }

}
