/*
 * Submits a recorded piece, passed in through intent extras. When the release button is pressed,
 * it uploads the local files to cloud storage using tokens from the server, then posts a record
 * that describes the work. Types 1 and 2 upload one MIDI file and then call addCourseFile. Type 3
 * asks for one token bundle, uploads a cover image, a video and an optional MIDI file side by
 * side, and counts their completions in onUploadDone; it calls addCourseFiles only when every
 * upload succeeded. isRunning blocks a second submission while one is in flight, and handler
 * message 1 serves as a 10-second inactivity timeout. OnSuccess tells a token reply apart from a
 * saved-record reply by the type of the response object.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.BusEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.MyNetMidiDevice;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.ColorArcProgressBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonTokenBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class SubmitMusicActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_work_dsc)
    EditText etWorkDsc;
    @BindView(R.id.cb_share)
    CheckBox cbShare;
    private String urlMidi;
    private String urlMidiUrl;

    private String mode;
    private String duration;
    private int jiepai1;
    private int jiepai2;
    private int shou;
    private int sudu;
    private String musicId;
    private String name;
    private int type;
    private String filename;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_cover_video)
    ImageView ivCoverVideo;
    String imgpath;
    String midipath;
    String imgtoken;
    String miditoken;
    String videotoken;
    private String urlIMG;
    String imageVisitUrl;
    String midiVisitUrl;
    private UploadManager uploadManager;

    //视频
    String videopath;
    String videoVisitUrl;
    private String urlMp4;
    @BindView(R.id.vedioplay)
    View vedioplay;
    AlertDialog zuoyeDialog;
    ColorArcProgressBar progress;

    /**
     * For type 3, true means no MIDI file is uploaded or sent; init forces it true when the MIDI
     * path is empty or the file does not exist.
     */
    private boolean isnomidifile = false;

    /**
     * Number of uploads still outstanding, set to 3 or 2 in upLoadFile; each completion callback
     * lowers it by one in onUploadDone, and reaching zero decides between saving and reporting
     * failure.
     */
    private int pendingUploads;
    /**
     * Set by any failed upload of the current batch and reset at the start of upLoadFile, so a
     * retry starts clean.
     */
    private boolean uploadFailed;
    private String uploadedVideoUrl;
    /**
     * Starts as "" per batch, so addCourseFiles leaves out midFilePath unless the MIDI upload
     * succeeded.
     */
    private String uploadedMidiUrl;

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the timeout, posted with a 10 s delay and re-posted on each upload
            // progress; when it fires, it closes the upload dialog and clears isRunning so the
            // user can press release again.
            if (msg.what == 1) {
                if (zuoyeDialog != null) {
                    try {
                        zuoyeDialog.dismiss();
                        zuoyeDialog = null;
                    } catch (Exception e) {
                    }
                }
                isRunning = false;
                Toast.makeText(SubmitMusicActivity.this, getString(R.string.upload_timeout), Toast.LENGTH_SHORT).show();
            }
        }
    };
    private MyNetMidiDevice myNetMidiDevice;
    private MyPianoService myPianoService;

    final void originalOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_music);
        ButterKnife.bind(this);
        init();
        getServives();
    }

    /**
     * Gets the MIDI device from the application's service and, if there is one, sends it a
     * three-byte config message; onEvent looks for the same bytes as hex text in incoming data.
     */
    private void getServives() {
        myPianoService = application.getService();
        myNetMidiDevice = myPianoService.getMyNetMidiDevice();
        if (myNetMidiDevice != null) {
            myNetMidiDevice.writeConfigMsg((byte) 0xF0, (byte) 0x0F, (byte) 0x09);
        }
    }

    /**
     * Defaults to 1 until onEvent parses a value; it is sent to the server as recordPianoType.
     */
    int pianoType = 1;

    @Subscribe(threadMode = ThreadMode.MAIN)//收Msg,在主线程
    public void onEvent(BusEvent event) {
        try {
            // Ble and Wifi data are handled the same way; a non-string payload or non-digit
            // characters throw, and the catch below only logs.
            if ("Ble".equals(event.getMsg())) {
                String data = ((String) event.getData()).toUpperCase();
                if (data.contains("F00F09")) {
                    // Parses the two characters at positions 6–7 as a decimal number, which follow
                    // the marker only when the text begins with it: "F00F0902…" gives 2.
                    pianoType = Integer.valueOf(data.substring(6, 8));
                }
            } else if ("Wifi".equals(event.getMsg())) {
                String data = ((String) event.getData()).toUpperCase();
                if (data.contains("F00F09")) {
                    pianoType = Integer.valueOf(data.substring(6, 8));
                }
            }
            // A parsed 3 is stored as 0; this runs after every event, so a stored 3 never remains.
            if (pianoType == 3) {
                pianoType = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // Defaults when an extra is missing: speed 60, beat 4/4, hand 0 and type 1.
        urlMidi = getIntent().getStringExtra("url");
        mode = getIntent().getStringExtra("mode");
        duration = getIntent().getStringExtra("duration");
        sudu = getIntent().getIntExtra("sudu", 60);
        jiepai1 = getIntent().getIntExtra("jiepai1", 4);
        jiepai2 = getIntent().getIntExtra("jiepai2", 4);
        shou = getIntent().getIntExtra("shou", 0);
        musicId = getIntent().getStringExtra("musicId");
        type = getIntent().getIntExtra("type", 1);//默认类型为 1
        name = getIntent().getStringExtra("name");
        //如果没有录midi文件回传这个值
        isnomidifile = getIntent().getBooleanExtra("isnomidifile", false);

        toolbarTitle.setText(R.string.work_edit);
        if (type == 1) {
            // shou indexes shouName, so only 0, 1 and 2 are valid here; any other value throws.
            tvName.setText(name + "-" + shouName[shou]);
        } else if (type == 2) {
            tvName.setText(name + "-" + getString(R.string.banzou1));
        } else if (type == 3) {
            vedioplay.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.INVISIBLE);
            tvName.setText(name + getString(R.string.shifan_));
            filename = getIntent().getStringExtra("fileName");
            if (filename != null) {
                // All three paths share the base name in the app's own directories: fileName "abc"
                // gives abc.mp4, abc.jpeg and abc.mid.
                urlMp4 = MyApplication.getContext().getVideoPathDir() + "/" + filename + ".mp4";
                urlIMG = MyApplication.getContext().getImgPathDir() + "/" + filename + ".jpeg";
                // Without a Bluetooth or Wi-Fi connection the MIDI path is left empty, which the
                // check below turns into isnomidifile.
                if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
                    urlMidi = MyApplication.getContext().getMidiPathDir() + "/" + filename + ".mid";
                } else {
                    urlMidi = "";
                }
                //加载封面
                ivCoverVideo.setImageBitmap(BitmapFactory.decodeFile(urlIMG));
            }
            if (isnomidifile || TextUtils.isEmpty(urlMidi) || !new File(urlMidi).exists()) {
                isnomidifile = true;
            }
        }

        if (GlobalUtils.userInfo != null) {
            // Pre-fills the maker name with the user's nickname, so the required-name check in
            // upMidi passes unless the user clears it.
            etWorkDsc.setText(GlobalUtils.userInfo.getNiceng());
        }
        etWorkDsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {//10个字符
                // Keeps at most 10 characters: pasting 12 deletes the last 2 and moves the cursor
                // to the end. The setText call fires this listener again, but the length is then
                // 10, so it does not loop.
                if (s.length() > 10) {
                    ToastUtils.showToast(mContext, getString(R.string.most_10));
                    etWorkDsc.setText(s.delete(10, s.length()));
                    etWorkDsc.setSelection(10);
                }
            }
        });

    }

    /**
     * Hand labels indexed by shou: 0 left, 1 right, 2 both.
     */
    private final String[] shouName = new String[]{
            "左手",
            "右手",
            "合手"
    };

    @OnClick({R.id.ll_back, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.btn_release:
                // The flag is set before any request starts; every failure path below resets it so
                // the button works again.
                if (isRunning) return;
                isRunning = true;
                // Types 1 and 2 go through upMidi; type 3 and higher go through the token-bundle
                // upload.
                if (type < 3) {
                    upMidi();
                } else {
                    upVideoFiles();
                }
                break;
        }
    }

    boolean isRunning = false;

    //视频图片上传 获取token
    private void upVideoFiles() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            // Only warns; the token request is still sent, and a failure comes back through
            // OnFailed.
            ToastUtils.showNoNetToast(mContext);
        }
        // The reply comes back through mcallpolicy's callback for this activity; a GsonTokenBean
        // reply is handled in OnSuccess.
        RetrofitUtils.getInstance().postToken().enqueue(mcallpolicy.getCallbackInstance(this));
    }


    private void upMidi() {
        // Without a MIDI path there is nothing to submit, so the screen closes instead of
        // resetting for a retry.
        if (TextUtils.isEmpty(urlMidi)) {
            ToastUtils.showToast(mContext, getString(R.string.midi_not_exsist));
            finish();
            return;
        }
        // A maker name is required; isRunning is reset so the user can fill it in and press
        // release again.
        if (TextUtils.isEmpty(etWorkDsc.getText().toString())) {
            ToastUtils.showToast(mContext, getString(R.string.input_maker));
            isRunning = false;
            return;
        }
        showProgressDialog(getString(R.string.uploading)).setCancelable(false);
        // The token reply supplies the upload token, the storage key (path) and the public base
        // URL.
        RetrofitUtils.getInstance().getMidiUploadToken().enqueue(new retrofit2.Callback<GsonTokenUSER_img>() {
            @Override
            public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                if (response.isSuccessful()) {
                    GsonTokenUSER_img body = response.body();
                    /**
                     * 真正的token
                     */
                    String upload_token = body.getResultData().getToken();
                    String path = body.getResultData().getPath();
                    GsonTokenUSER_img.ResultDataBean resultData = body.getResultData();
                    /**
                     * 真正的地址
                     */
                    String baseUrl = resultData.getVisitUrl() + "/";
                    if (uploadManager == null)
                        uploadManager = new UploadManager();
                    // The public URL is the base URL, a slash and the key: visitUrl "h" with path
                    // "m/1.mid" gives "h/m/1.mid".
                    urlMidiUrl = baseUrl + path;

                    // The local file is stored under that key; only after a successful upload is
                    // the record posted with urlMidiUrl.
                    uploadManager.put(urlMidi, path, upload_token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info,
                                                     JSONObject response) {
                                    if (info.isOK()) {
                                        addCourseFile(urlMidiUrl);
                                    } else {
                                        urlMidiUrl = null;
                                        isRunning = false;
                                        stopProgressDialog();
                                        ToastUtils.showToast(mContext, getString(R.string.upload_error_again));
                                    }
                                }
                            }, new UploadOptions(null, null, false,
                                    null, null));
                } else {
                    isRunning = false;
                    stopProgressDialog();
                    ToastUtils.showToast(mContext, getString(R.string.upload_error_again));
                }
            }

            @Override
            public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {
                isRunning = false;
                stopProgressDialog();
            }
        });

    }

    /**
     * 上传文件信息
     */
    private void addCourseFile(String... url) {
        // Without a musicId no record is posted; only the progress dialog is closed.
        if (TextUtils.isEmpty(musicId)) {
            stopProgressDialog();
            return;
        }
        // Only url[0] is used. Beat is sent as "jiepai1/jiepai2", for example "4/4", and isShare
        // is sent as 1 or 0 from the checkbox.
        Map map = new HashMap<String, String>();
        map.put("musicId", musicId);
        map.put("name", tvName.getText());
        map.put("filePath", url[0]);
        map.put("fileType", type);
        map.put("beat", jiepai1 + "/" + jiepai2);
        map.put("speed", sudu);
        map.put("hand", shou);
        map.put("mode", mode);
        map.put("recordPianoType", pianoType);
        map.put("duration", duration);
        map.put("isShare", cbShare.isChecked() ? 1 : 0);
        map.put("userName", etWorkDsc.getText().toString());
        map.put("userId", GlobalUtils.uid);
        RetrofitUtils.getInstance().addEduMusicFile(RetrofitUtils.getJsonRequestBody(map)
        ).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * 上传文件信息
     */
    private void addCourseFiles(String... url) {
        if (TextUtils.isEmpty(musicId)) {
            stopProgressDialog();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("musicId", musicId);
        map.put("name", tvName.getText());
        map.put("filePath", url[0]);
        // midFilePath is added only for a non-empty second URL, so a batch without MIDI sends no
        // such key.
        if (!TextUtils.isEmpty(url[1])) {
            map.put("midFilePath", url[1]);
        }
        map.put("fileType", type);
        map.put("recordPianoType", pianoType);
        map.put("duration", duration);
        // imgpath holds the image's visit URL, because the record is saved only after every
        // upload has succeeded.
        map.put("cover", imgpath);
        map.put("isShare", cbShare.isChecked() ? 1 : 0);
        map.put("userName", etWorkDsc.getText().toString());
        map.put("userId", GlobalUtils.uid);
        RetrofitUtils.getInstance().addEduMusicFile(RetrofitUtils.getJsonRequestBody(map)
        ).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl httpUrl, Object responseObj) {
        // A token bundle holds a key, a token and a public base URL for each of MIDI, image and
        // video; all are stored before the uploads start.
        if (responseObj instanceof GsonTokenBean) {
            GsonTokenBean body = (GsonTokenBean) responseObj;
            GsonTokenBean.ResultDataBean resultData = body.getResultData();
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
        } else {
            // Any other successful reply is taken as the saved record: the screen closes,
            // "submit_midi" is posted on the EventBus, and the pending timeout and upload dialog
            // are cleared.
            ToastUtils.showToast(mContext, getString(R.string.work_submit_success));
            finish();
            EventBus.getDefault().post("submit_midi");
            myHandler.removeMessages(1);
            if (zuoyeDialog != null) {//关闭掉正在进行的上传对话框
                try {
                    zuoyeDialog.dismiss();
                    zuoyeDialog = null;
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 如果是视频就上传文件
     */
    private void upLoadFile() {
        // Shows a non-cancelable progress dialog and starts the 10 s timeout before any upload
        // begins.
        DialogUtils dialog = new DialogUtils(mContext);
        zuoyeDialog = dialog.initDialog(R.layout.dialog_upfile_progress);
        zuoyeDialog.setCancelable(false);
        zuoyeDialog.show();
        myHandler.removeMessages(1);
        myHandler.sendEmptyMessageDelayed(1, 10000);
        progress = (ColorArcProgressBar) dialog.getView(R.id.iv_recoder);
        progress.setCurrentValues(0);
        progress.setMaxValues(100);
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        uploadFailed = false;
        uploadedMidiUrl = "";
        // Must match the number of put calls below, because each completion callback lowers the
        // count exactly once; the MIDI upload runs under the same condition.
        pendingUploads = (!TextUtils.isEmpty(urlMidi) && !isnomidifile) ? 3 : 2;
        //可以上传本地的图片
        uploadManager.put(urlIMG, imgpath, imgtoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        Log.e("qiniutest", key + ", " + info + ", " + response);
                        // Replaces the upload path with the public URL once the upload succeeds,
                        // which addCourseFiles later sends as cover.
                        if (info.isOK()) {
                            imgpath = imageVisitUrl + "/" + key;
                        }
                        onUploadDone(info.isOK());
                    }
                }, new UploadOptions(null, null, false,
                        null, null));
        // Same condition as the pendingUploads count above; keep them in step.
        if (!TextUtils.isEmpty(urlMidi) && !isnomidifile)
            uploadManager.put(urlMidi, midipath, miditoken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject response) {
                            Log.e("qiniutest", key + ", " + info + ", " + response);
                            // Keeps the public URL of the uploaded MIDI file, which is then sent
                            // as midFilePath.
                            if (info.isOK()) {
                                uploadedMidiUrl = midiVisitUrl + "/" + key;
                            }
                            onUploadDone(info.isOK());
                        }
                    }
                    , new UploadOptions(null, null, false, null, null));
        uploadManager.put(urlMp4, videopath, videotoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Set even when the upload failed; onUploadDone only uses it when no
                        // upload failed.
                        uploadedVideoUrl = videoVisitUrl + "/" + key;
                        if (isnomidifile) {
                            // Clears the MIDI path when there is no MIDI file, so the play screen
                            // receives an empty midipath.
                            urlMidi = "";
                        }

                        myHandler.removeMessages(1);
                        // Re-armed because the save request may still be pending after the video
                        // upload ends.
                        myHandler.sendEmptyMessageDelayed(1, 10000);
                        onUploadDone(info.isOK());
                    }
                }
                , new UploadOptions(null, null, false, new UpProgressHandler() {

                    @Override
                    public void progress(String key, double percent) {
                        // percent runs from 0.0 to 1.0 and is scaled to the bar's 0–100 range:
                        // 0.375 shows 37. Each progress call re-arms the timeout, so the timeout
                        // measures inactivity, not total time.
                        progress.setCurrentValues((int) (percent * 100));
                        myHandler.removeMessages(1);
                        myHandler.sendEmptyMessageDelayed(1, 10000);
                    }
                }, null));
    }

    /**
     * Runs once per upload. Example with 3 pending: the image succeeds, the MIDI fails and the
     * video succeeds; the count goes 2, 1, 0 and the batch ends with the error toast and no
     * record. If all succeed, the record is posted with the video and MIDI URLs.
     */
    private void onUploadDone(boolean ok) {
        if (!ok) {
            uploadFailed = true;
        }
        if (--pendingUploads > 0) {
            return;
        }
        if (!uploadFailed) {
            addCourseFiles(uploadedVideoUrl, uploadedMidiUrl);
            return;
        }
        myHandler.removeMessages(1);
        isRunning = false;
        if (zuoyeDialog != null) {
            try {
                zuoyeDialog.dismiss();
                zuoyeDialog = null;
            } catch (Exception e) {
            }
        }
        ToastUtils.showToast(mContext, getString(R.string.upload_error_again));
    }

    @Override
    public void OnFailed(int code, String message) {
        // A failed token or save request resets the submit flag and closes both the plain progress
        // dialog and the upload dialog.
        super.OnFailed(code, message);
        isRunning = false;
        stopProgressDialog();
        if (zuoyeDialog != null) {//关闭掉正在进行的上传对话框
            try {
                zuoyeDialog.dismiss();
                zuoyeDialog = null;
            } catch (Exception e) {
            }
        }
    }

    @OnClick(R.id.vedioplay)
    public void onPlayVideoClicked() {
        // Passes the local video path and the current MIDI path, which may be empty, to the
        // playback screen.
        Bundle bundle = new Bundle();
        bundle.putString("videopath", urlMp4);
        bundle.putString("midipath", urlMidi);
        openActivity(PlayVideoActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // Type 3 asks for confirmation before the recorded work is discarded; cancel keeps the
        // screen open.
        if (type == 3) {
            DialogUtils dialog = new DialogUtils(mContext);
            dialog.initDialog(getString(R.string.give_up_zuopin));
            dialog.setCallBack(new DialogUtils.Callback() {
                @Override
                public void cancle() {
                }

                @Override
                public void confim() {
                    SubmitMusicActivity.this.finish();
                }

            });
        } else {
            super.onBackPressed();
        }
    }

    //统计onCreate耗时
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to SubmitMusicActivityWeave.proxyOnCreate, which calls originalOnCreate; all
        // real setup lives there.
        SubmitMusicActivityWeave.proxyOnCreate(this, savedInstanceState);
    }
}
