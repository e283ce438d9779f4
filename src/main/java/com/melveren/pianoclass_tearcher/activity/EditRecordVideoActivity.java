/*
 * Lets the user name a video that was just recorded or picked from the album, then uploads its
 * cover image, an optional MIDI file and the video, and announces the result. onCreate reads
 * intent extras into local paths, builds the upload manager and fills the cover and name views. A
 * submit tap saves a cover frame when there is none and requests upload tokens. The token callback
 * stores keys, tokens and visit URLs in fields and starts the three uploads, which share the
 * uploading and failure flags. Only the video's completion handler posts the VedioURL over
 * EventBus and finishes the screen.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.base.BusEvent;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.utils.GlideUtils;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonTokenBean;
import ysgq.yuehyf.com.communication.entry.VedioURL;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/***
 * 功能描述:作品录制结束后的页面
 */
public class EditRecordVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each of the three files has an upload key, a token and a public base URL here, all filled
     * from the token response before any upload starts.
     */
    String midipath;
    String miditoken;
    String midiVisitUrl;
    String imgpath;
    String imgtoken;
    String imageVisitUrl;
    String videopath;
    String videotoken;
    String videoVisitUrl;

    //七牛上传
    private UploadManager uploadManager;

    //路径
    private String urlMp4;
    /**
     * Empty for album videos, or when neither connection flag was set at start; in either case no
     * MIDI is uploaded.
     */
    private String urlMidi;
    /**
     * Local cover image path. It stays null for album videos until a frame is saved at submit
     * time.
     */
    private String urlIMG;
    /**
     * Stays empty unless the MIDI upload completes before the video upload, and that value is what
     * the result carries.
     */
    private String midi = "";
    private String cover = null;
    private String courseId = null;
    private String works;
    private String mMusicName;
    /**
     * When true, the video came from the album, so it has no saved cover or MIDI and is never
     * deleted after upload.
     */
    private boolean isFromAblum;
    private int mOrientation;

    /**
     * True when there is no MIDI file to show or upload. The intent extra is overridden by what is
     * found on disk.
     */
    private boolean nomidi;
    /**
     * Set while uploads run, so repeated submits or token responses can't start a second batch.
     * Only a failure clears it, because success finishes the activity.
     */
    private boolean mUploading;
    /**
     * Set by any failed cover or MIDI upload and read by the video completion handler.
     */
    private boolean uploadFailed;
    //标记文件名
    private String fileName;
    @BindView(com.example.commonlib.R.id.rl_top)
    ConstraintLayout mRlTop;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.et_work_dsc)
    ForbidEmojiEditText mEtWorkDsc;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_midi)
    TextView mTvMidi;
    @BindView(R.id.tv_push_progresss)
    TextView mTvPushProgresss;
    @BindView(R.id.buffering_msg)
    TextView mBufferingMsg;
    @BindView(R.id.buffering_progress)
    ProgressBar mBufferingProgress;
    @BindView(R.id.group_upload_progress)
    Group mGroupUploadProgress;
    @BindView(R.id.ll_back)
    View mLlBack;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.cancle)
    TextView mCancle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.v1)
    View mV1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_record_video);
        // Binding must come before initUI, which uses the bound views. initData must also come
        // first, because initUI reads the paths it sets.
        ButterKnife.bind(this);
        initData();
        initUI();
        initEvent();
    }

    private void initData() {
        fileName = getIntent().getStringExtra("fileName");
        nomidi = getIntent().getBooleanExtra("isnomidifile", false);
        isFromAblum = getIntent().getBooleanExtra("isFromAblum", false);
        mMusicName = getIntent().getStringExtra("musicName");
        courseId = getIntent().getStringExtra("courseId");
        mOrientation = getIntent().getIntExtra("orientation", 0);
        // Album videos keep the path they were given, which may be a content URI string, and have
        // no cover file.
        if (isFromAblum) { //作品在相册里的情况
            urlMp4 = getIntent().getStringExtra("path");
            urlMidi = "";
        } else if (fileName != null) {
            // Recorded files share the fileName stem across three directories; for example, "abc"
            // gives abc.mp4, abc.jpeg and abc.mid.
            urlMp4 = MyApplication.getContext().getVideoPathDir() + "/" + fileName + ".mp4";
            urlIMG = MyApplication.getContext().getImgPathDir() + "/" + fileName + ".jpeg";
            // A MIDI path is only built when GlobalUtils.isConnetBle or isConnetWifi is set.
            if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
                urlMidi = MyApplication.getContext().getMidiPathDir() + "/" + fileName + ".mid";
            } else {
                urlMidi = "";
            }
        }
        // An existing MIDI file overrides the isnomidifile extra. If the file is missing, the flag
        // is left as it is here, and initUI sets it to true.
        if (new File(urlMidi).exists()) {
            nomidi = false;
        }
        //配置七牛上传属性；
        FixedZone z0 = new FixedZone(new String[]{"upload-z0.qiniup.com"});
        Configuration config = new Configuration.Builder().
                zone(z0).
                connectTimeout(10).
                responseTimeout(60).
                build();
        uploadManager = new UploadManager(config);
        Log.e("Show Next", "urlMp4" + urlMp4);
        Log.e("Show Next", "urlIMG" + urlIMG);
        Log.e("Show Next", "urlMidi" + urlMidi);
    }

    private void initUI() {
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(R.string.edit_video_title);
        findViewById(R.id.ll_back).setOnClickListener(this);
        if (!TextUtils.isEmpty(mMusicName)) {
            mEtWorkDsc.setText(mMusicName);
            mEtWorkDsc.setSelection(mMusicName.length());
        }
        // Keeps the work name at 30 characters or fewer while the user types.
        mEtWorkDsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //录制视频姓名长度做限制
                if (s.length() > 30) {
                    ToastUtils.showToast(mContext, getString(R.string.tip_workname_limit));
                    // Deleting from index 30 and setting the text fires this watcher again with
                    // length 30, which ends the loop. For example, pasting up to 35 characters
                    // drops the last 5 and puts the cursor at the end.
                    mEtWorkDsc.setText(s.delete(30, s.length()));
                    mEtWorkDsc.setSelection(30);
                }
            }
        });
        // This also covers album videos, whose urlMidi is empty, so the MIDI label is hidden for
        // them.
        if (TextUtils.isEmpty(urlMidi) || !new File(urlMidi).exists()) {
            nomidi = true;
        }
        mTvMidi.setVisibility(nomidi ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(urlIMG)) {
            // A bounds-only decode fills outWidth and outHeight without loading pixels. Those
            // sizes are then used as the full crop area of the decoded bitmap.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(urlIMG, options);
            int originalHeight = options.outHeight;
            int originalWidth = options.outWidth;
            options.inJustDecodeBounds = false;
            Bitmap originalBitmap = BitmapFactory.decodeFile(urlIMG);
            Matrix m = new Matrix();
            // Orientation 0 keeps the image as it is. 8 rotates it 180 degrees. 9 rotates it 270
            // degrees and resizes the cover view. 1 only resizes the view. Any other value leaves
            // an identity matrix.
            if (mOrientation == 0) {
                m.setRotate(0);
            } else if (mOrientation == 8) {
                m.setRotate(+180);
            } else if (mOrientation == 1) {
                ScreenUtil.setWH(mIvCover, getResources().getDimensionPixelOffset(R.dimen.size160), getResources().getDimensionPixelOffset(R.dimen.size240));
            } else if (mOrientation == 9) {
                m.setRotate(270);
                ScreenUtil.setWH(mIvCover, getResources().getDimensionPixelOffset(R.dimen.size160), getResources().getDimensionPixelOffset(R.dimen.size240));
            }
            // Any exception while building the rotated bitmap is printed, and the cover image is
            // left unset.
            try {
                Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                        originalWidth, originalHeight, m, true);
                BitmapDrawable imgDrawable = new BitmapDrawable(rotatedBitmap);
                mIvCover.setImageDrawable(imgDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a cover file, the cover shows a frame taken from the video through
            // GlideUtils.
            GlideUtils.loadVideoScreenshot(this, urlMp4, mIvCover, 1000000L);
        }
    }

    private void initEvent() {
        mTvSubmit.setOnClickListener(this);
        mIvCover.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.iv_cover) {
            // Opens the player with both paths; the MIDI path may be empty.
            Bundle bundle = new Bundle();
            bundle.putString("videopath", urlMp4);
            bundle.putString("midipath", urlMidi);
            openActivity(PlayVideoActivity.class, bundle);
        } else if (id == R.id.tv_submit) {
            // Checks the trimmed name length again before anything is uploaded.
            if (mEtWorkDsc.getText().toString().trim().length() > 30) {
                ToastUtils.showToast(this, getResources().getString(R.string.tip_workname_limit));
                return;
            }
            if (mUploading) {
                return;
            }
            // The uploading flag is only set after the token arrives, so disabling the button for
            // 1500 ms absorbs quick double taps before then.
            mTvSubmit.setClickable(false);
            mTvSubmit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvSubmit.setClickable(true);
                }
            }, 1500);
            getTokern();
        }
    }

    private void getTokern() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
        }
        try {
            // Creates a cover by saving a frame from the video. Content URIs and file paths go
            // through different GlideUtils calls. An IOException stops the submit, and a null
            // result leaves urlIMG unset.
            if (TextUtils.isEmpty(urlIMG)) {
                String path;
                if (urlMp4.startsWith("content")) {
                    path = GlideUtils.saveUri(this, urlMp4);

                } else {
                    path = GlideUtils.saveFile(urlMp4);
                }
                if (path != null) {
                    urlIMG = path;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The token response comes back through the callback policy into OnSuccess.
        RetrofitUtils.getInstance().postToken().enqueue(mcallpolicy.getCallbackInstance(this));
    }


    // 七牛上传

    @Override
    public void OnSuccess(HttpUrl httpUrl, Object o) {
        // Responses of any other type are ignored here.
        if (o instanceof GsonTokenBean) {
            GsonTokenBean.ResultDataBean data = ((GsonTokenBean) o).getResultData();
            midipath = data.getMidiPath();
            miditoken = data.getMidiToken();
            midiVisitUrl = data.getMidiVisitUrl();
            imgpath = data.getImagePath();
            imgtoken = data.getImageToken();
            imageVisitUrl = data.getImageVisitUrl();
            videopath = data.getVideoPath();
            videotoken = data.getVideoToken();
            videoVisitUrl = data.getVideoVisitUrl();
            // The uploads start only after every key and token is stored, because each put reads
            // them.
            upLoadFile();
        }
    }

    /**
     * Starts the cover, midi and video uploads together with no ordering between them. Only the
     * video completion posts the result and closes the screen; the other two record URLs, or mark a
     * failure.
     */
    private void upLoadFile() {
        Log.e("test", "getTime" + System.currentTimeMillis());
        // Returns if a batch is already running, for example after a second token response.
        if (mUploading) {
            return;
        }
        mUploading = true;
        // Resetting the failure flag lets a retry succeed after an earlier failed attempt.
        uploadFailed = false;
        mGroupUploadProgress.setVisibility(View.VISIBLE);
        mTvPushProgresss.setText("0%");
        //保存图片到七牛
        uploadManager.put(urlIMG, imgpath, imgtoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置。
                Log.e("qiniutest", key + ", " + info + ", " + res);
                // A failed cover upload is recorded. The cover URL is still built from the visit
                // URL and the returned key.
                if (!info.isOK()) uploadFailed = true;
                cover = imageVisitUrl + "/" + key;
                Log.e("url", key + ", " + info + ", " + res + "\n" + "http://media-bucket.example" + "/" + key);
            }
        }, new UploadOptions(null, null, true, null, null));

        //保存midi到七牛
        if (!TextUtils.isEmpty(urlMidi) && !nomidi) {
            // The MIDI file is uploaded only when a path exists and nomidi is false.
            uploadManager.put(urlMidi, midipath, miditoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                    Log.e("qiniutest", key + ", " + info + ", " + res);
                    if (!info.isOK()) uploadFailed = true;
                    midi = midiVisitUrl + "/" + key;
                    Log.e("url", key + ", " + info + ", " + res + "\n" + "http://media-bucket.example" + "/" + key);
                }
            }, new UploadOptions(null, null, true, null, null));
        }

        //保存视频到七牛
        if (urlMp4.contains("content")) {
            // Strings containing "content" are uploaded as a URI through the ContentResolver; any
            // other path is uploaded as a file.
            uploadManager.put(Uri.parse(urlMp4), getContentResolver(), videopath, videotoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                    Log.e("qiniutest", key + ", " + info + ", " + res);
                    // Cover or MIDI failures count here only if those uploads completed first. On
                    // failure, the progress hides and the flag clears, so submit can be tapped
                    // again.
                    if (!info.isOK() || uploadFailed) {
                        mGroupUploadProgress.setVisibility(View.GONE);
                        mUploading = false;
                        return;
                    }
                    works = videoVisitUrl + "/" + key;
                    VedioURL vedioURL = new VedioURL();
                    vedioURL.midiUrl = midi;
                    vedioURL.video = works;
                    // The cover URL is built from the requested image key, not from the key the
                    // cover upload returned.
                    vedioURL.videoCover = imageVisitUrl + "/" + imgpath;
                    // A blank name falls back to the my_work string.
                    vedioURL.content = StringUtils.isNullOrEmpty(mEtWorkDsc.getText().toString().trim()) ? getString(R.string.my_work) : mEtWorkDsc.getText().toString().trim();
                    // Recorded files are deleted after a successful upload; album files are left
                    // alone.
                    if (!isFromAblum) {
                        FileUtils.deleteFile(new File(urlMp4));
                    }
                    BusEvent event = new BusEvent();
                    event.setMsg("UPDATE_HOMEWORK_VIDEOUPDATE");
                    event.setData(vedioURL);
                    // Posts the result twice, once wrapped in a BusEvent with a message tag and
                    // once as the bare VedioURL, so subscribers of either type receive it.
                    EventBus.getDefault().post(event);
                    //更新视频
                    EventBus.getDefault().post(vedioURL);
                    mGroupUploadProgress.setVisibility(View.GONE);
                    finish();
                }
            }, new UploadOptions(null, null, true, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    Log.e("QnUpload", key + " :" + percent);
                    // Percent runs from 0 to 1 and is shown as a truncated whole number; for
                    // example, 0.457 shows as 45%.
                    mTvPushProgresss.setText((int) (percent * 100) + "%");
                }
            }, null));
        } else {
            uploadManager.put(urlMp4, videopath, videotoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                    Log.e("qiniutest", key + ", " + info + ", " + res);
                    // Same failure rule as in the content-URI branch: only cover or MIDI failures
                    // that already completed are seen.
                    if (!info.isOK() || uploadFailed) {
                        mGroupUploadProgress.setVisibility(View.GONE);
                        mUploading = false;
                        return;
                    }
                    works = videoVisitUrl + "/" + key;
                    VedioURL vedioURL = new VedioURL();
                    vedioURL.midiUrl = midi;
                    vedioURL.video = works;
                    vedioURL.videoCover = imageVisitUrl + "/" + imgpath;
                    vedioURL.content = StringUtils.isNullOrEmpty(mEtWorkDsc.getText().toString().trim()) ? getString(R.string.my_work) : mEtWorkDsc.getText().toString().trim();
                    if (!isFromAblum) {
                        FileUtils.deleteFile(new File(urlMp4));
                    }
                    BusEvent event = new BusEvent();
                    event.setMsg("UPDATE_HOMEWORK_VIDEOUPDATE");
                    event.setData(vedioURL);
                    EventBus.getDefault().post(event);
                    //更新视频
                    EventBus.getDefault().post(vedioURL);
                    mGroupUploadProgress.setVisibility(View.GONE);
                    finish();
                }
            }, new UploadOptions(null, null, true, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // Same progress display as the content-URI branch, without the log line.
                    mTvPushProgresss.setText((int) (percent * 100) + "%");
                }
            }, null));
        }
    }
}
