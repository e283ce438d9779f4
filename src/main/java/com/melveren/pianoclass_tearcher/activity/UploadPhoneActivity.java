/*
 * Lets a teacher pick images, upload each one to cloud storage with its own token, then register
 * the uploaded files against a course. The picked paths sit in qupuList, which the grid, the event
 * handler and the uploader all share. Pressing upload asks for one token per entry. OnSuccess then
 * starts one storage upload per token and builds the matching URLs in paths, while mHandler polls
 * the counters those uploads set. Once every upload succeeds, the handler submits: tag 0 sends a
 * named score through uploadPic, and any other tag sends a comma-joined path list through
 * uploadPic2.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huxq17.handygridview.HandyGridView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuFileDetailActivity;
import com.melveren.pianoclass_tearcher.adapter.UploadPhoneAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.eventbus.PicEvent;
import com.melveren.pianoclass_tearcher.utils.BitmapUtils;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.CropImageActivity;
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokensBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class UploadPhoneActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Course id after onCreate has stripped any ":" suffix; both submit calls send it.
     */
    private String courseId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.list)
    HandyGridView list;
    private UploadPhoneAdapter adapter;
    private final UploadManager uploadManager = new UploadManager();
    /**
     * isUp, upCount and upFailed are written by the upload callbacks and read by mHandler;
     * getTokens resets all three at the start of each round.
     */
    private boolean isUp;
    private int upCount;
    private boolean upFailed;
    /**
     * Local file paths of the picked images, in grid order; in OnSuccess, index i is paired with
     * token i.
     */
    protected ArrayList<String> qupuList;
    /**
     * Remote URLs built from the token reply, kept in the same order as qupuList.
     */
    private ArrayList<String> paths;
    /**
     * 1 selects picture mode, with no name field and the uploadPic2 submit; 0 needs a name and
     * submits through uploadPic.
     */
    private int tag;
    /**
     * Cap on picked entries, taken from the maxNumber extra, default 9.
     */
    private int maxNumber = 9;
    private String otherCourseId;
    private String studentId;
    @BindView(R.id.rl_1)
    View rl1;
    /**
     * Exactly one of these three picks the endpoint in uploadPic; onCreate sets it from the shape
     * of courseId.
     */
    private boolean isoto = false;
    private boolean isclass = false;
    private boolean isotm = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_upload_phone);
        ButterKnife.bind(this);
        // The courseId extra is split directly, so it must be present.
        courseId = getIntent().getStringExtra("courseId");
        // split drops trailing empty strings. "12:bk" gives ["12","bk"] and sets isclass. "12:"
        // gives ["12"], so it lands in the else branch, where endsWith(":") sets isotm. A plain
        // "12" sets isoto. A suffix other than bk or hzk sets none of the three.
        if (courseId.split(":").length > 1) {
            //是班级
            if (courseId.split(":")[1].equals("bk") || courseId.split(":")[1].equals("hzk")) {
                isclass = true;
            }
            courseId = courseId.split(":")[0];
        } else {
            // 有多个班级，只是选择了课程
            if (courseId.endsWith(":")) {
                isotm = true;
                courseId = courseId.split(":")[0];
            } else {
                //一个班级，选择了课程
                isoto = true;
            }
        }
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        tag = getIntent().getIntExtra("tag", 0);
        maxNumber = getIntent().getIntExtra("maxNumber", 9);
        studentId = getIntent().getStringExtra("studentId");
        // initView must run first, because toaddPhone reads qupuList and uses the adapter that
        // initView creates; the picker then opens at once.
        initView();
        toaddPhone();
    }

    private void toaddPhone() {
        // Example: with maxNumber 9 and 9 entries held, the tag-specific limit toast is shown and
        // nothing opens.
        if (qupuList.size() >= maxNumber) {
            if (tag == 1) {
                ToastUtils.showToast(mContext, getString(R.string.pic_most_, maxNumber));
            } else {
                ToastUtils.showToast(mContext, getString(R.string.qupu_upload_most_, maxNumber));
            }
        } else {
            startMultiImageSelector();
        }
    }

    protected void startMultiImageSelector() {
        // In offline AI mode the images come from the intent's select_result list and no picker is
        // shown.
        boolean isOfflineAi = getIntent().getBooleanExtra("isOfflineAi", false);
        //离线ai,直接收集传入的图片
        if (isOfflineAi) {
            ArrayList<String> strings = getIntent().getStringArrayListExtra("select_result");
            qupuList.addAll(strings);
            adapter.notifyDataSetChanged();
        } else {
            GlobalUtils.goLandscape = true;
            Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            //最多18张
            intent.putExtra("max_select_count", Math.min(18, maxNumber) - qupuList.size());
            intent.putExtra("select_count_mode", 1);
            CropImageActivity.type = 1;
            startActivityForResult(intent, 1);
        }

    }

    private void initView() {
        if (tag == 1) {
            toolbarTitle.setText(R.string.select_pic1);
            etName.setVisibility(View.GONE);
        } else {
            toolbarTitle.setText(R.string.chose_qupu);
        }
        tvRight.setText(R.string.upload);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Longer text is cut back to 30 characters and the caret is put at the end, e.g. a
                // 35-character paste keeps its first 30.
                if (s.length() > 30) {
                    ToastUtils.showToast(mContext, getString(R.string.most_30_text));
                    etName.setText(s.delete(30, s.length()));
                    etName.setSelection(30);
                }
            }
        });
        // The adapter holds this same list instance, so changes to qupuList only need
        // notifyDataSetChanged.
        qupuList = new ArrayList<>();
        adapter = new UploadPhoneAdapter(mContext, qupuList, R.layout.item_qupu_edit2);
        list.setAdapter(adapter);
        list.setMode(HandyGridView.MODE.LONG_PRESS);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!onBaseClicked()) return;
                // A position equal to the list size, one past the last path, opens the picker,
                // subject to the cap. Any other position opens the detail screen at that index
                // with the whole list.
                if (position == qupuList.size()) {
                    toaddPhone();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("data", qupuList);
                    bundle.putInt("position", position);
                    openActivity(QupuFileDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Edits the list on the main thread: type 0 removes the first entry equal to data, type 1
     * appends, and any other type inserts at position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(PicEvent event) {
        if (event.type == 0) {
            qupuList.remove(event.data);
            adapter.notifyDataSetChanged();
        } else if (event.type == 1) {
            qupuList.add(event.data);
            adapter.notifyDataSetChanged();
        } else {
            // Inserts only at 0..size-1, so with 3 entries position 3 is dropped rather than
            // appended.
            if (event.position < 0 || event.position > qupuList.size() - 1) return;
            qupuList.add(event.position, event.data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves only after the user confirms the dialog; cancel keeps the screen.
     */
    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        DialogUtils utils = new DialogUtils(mContext);
        utils.showDialog(mContext, getString(R.string.sure_to_finish));
        utils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                finish();
            }

            @Override
            public void cancle() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        onLlBackClicked();
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        // Picture mode (tag 1) skips the name check; both modes need at least one entry.
        if (tag == 0 && TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showToast(mContext, getString(R.string.input_qupu_name));
            return;
        }
        if (qupuList.size() < 1) {
            if (tag == 0) {
                ToastUtils.showToast(mContext, getString(R.string.plz_add_qupu));
            } else {
                ToastUtils.showToast(mContext, getString(R.string.plz_add_pic));
            }
            return;
        }
        // Shows the overlay and disables the button. OnFailed, a failed upload or a failed save
        // undoes both.
        rl1.setVisibility(View.VISIBLE);
        ///不允许再点击
        tvRight.setEnabled(false);
        getTokens();
    }

    private void getTokens() {
        // Clears the previous round's state so a retry starts from zero.
        isUp = false;
        upCount = 0;
        upFailed = false;
        RetrofitUtils.getInstance()
                .getImageUploadTokens(qupuList.size() + "")
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    private void uploadPic() {
        // Request body for the named-score submit; pathList carries the remote URLs built in
        // OnSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("amount", qupuList.size());
        params.put("courseId", courseId);
        params.put("name", etName.getText().toString());
        params.put("pathList", RetrofitUtils.getJsonStringArray(paths));
        // With a studentId the entry is filed under that student; otherwise it goes under the
        // current user's uid.
        if (!TextUtils.isEmpty(studentId)) {
            //把学生也加进来发布
            params.put("studentUserId", studentId);
        } else {
            params.put("userId", GlobalUtils.uid);
        }
        Call<GsonSimpleBean> obj = null;
        // The flags are checked in the order isclass, isotm, isoto; if none is set nothing is
        // sent. The reply arrives in OnSuccess as a GsonSimpleBean.
        if (isclass) {
            obj = RetrofitUtils.getInstance().createNewBox(RetrofitUtils.getJsonRequestBody(params));
        } else if (isotm) {
            obj = RetrofitUtils.getInstance().createCourseMusicOTM(RetrofitUtils.getJsonRequestBody(params));
        } else if (isoto) {
            obj = RetrofitUtils.getInstance().createCourseMusicOTO(RetrofitUtils.getJsonRequestBody(params));
        }
        if (obj == null) return;
        obj.enqueue(mcallpolicy.getCallbackInstance(this));
    }

    private void uploadPic2() {
        StringBuilder stringBuilder = null;
        // Paths are joined in list order, so [a, b, c] becomes
        // "a,b,c". At least one path is needed.
        for (String path : paths) {
            if (stringBuilder == null) {
                stringBuilder = new StringBuilder(path);
            } else {
                stringBuilder.append(",").append(path);
            }
        }
        // A missing or empty fileType extra falls back to "11".
        String fileType = getIntent().getStringExtra("fileType");
        if (TextUtils.isEmpty(fileType)) {
            fileType = "11";
        }
        RetrofitUtils.getInstance().teacherSaveCourseMusic(GlobalUtils.uid, this.courseId, stringBuilder.toString(), fileType).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                // With no body, the overlay is hidden and the button re-enabled so the user can
                // retry.
                if (response.body() == null) {
                    tvRight.setEnabled(true);
                    rl1.setVisibility(View.INVISIBLE);
                    return;
                }
                String replyCode = response.body().getReplyCode();
                // Reply code "0" shows the success toast and any other code shows the server
                // message; the screen closes either way.
                if ("0".equals(replyCode)) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.upload_success1));
                } else {
                    ToastUtils.showToast(UploadPhoneActivity.this, response.body().getReplyMsg());
                }
                finish();
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                ToastUtils.showToast(mContext, getString(R.string.upload_error_again));
                tvRight.setEnabled(true);
                rl1.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void OnSuccess(HttpUrl httpUrl, Object content) {
        super.OnSuccess(httpUrl, content);
        if (content instanceof GsonTokensBean) {
            List<GsonTokensBean.ResultDataBean> resultData = ((GsonTokensBean) content).getResultData();

            paths = new ArrayList<>();
            // total counts the tokens returned, so isUp needs that many successful uploads.
            final int total = resultData.size();
            // 轮询上传状态，上传成功后再提交
            mHandler.sendEmptyMessageDelayed(0, 2000);
            for (int i = 0; i < resultData.size(); i++) {
                GsonTokensBean.ResultDataBean resultDataBean = resultData.get(i);
                String path = resultDataBean.getPath();
                String token = resultDataBean.getToken();
                String visitUrl = resultDataBean.getVisitUrl();
                // The URL is visitUrl, a slash, then the storage key: visitUrl "v" and path
                // "k/a.jpg" give "v/k/a.jpg".
                paths.add(visitUrl + "/" + path);
                // Token i uploads local file i under key path, sent with MIME type image/jpeg.
                uploadManager.put(qupuList.get(i), path, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // isUp is set once every file of the round has uploaded, which lets
                            // the submit go ahead.
                            if (++upCount == total) isUp = true;
                        } else {
                            upFailed = true;
                            Log.e("rinfo", "上传失败");
                        }
                    }
                }, new UploadOptions(null, "image/jpeg", true, null, null));
            }
        } else if (content instanceof GsonSimpleBean) {
            // On this screen only uploadPic's reply is a GsonSimpleBean. Result code 2 and the
            // "changeCourseMusicBox" event tell other screens the list changed before this one
            // closes.
            setResult(2, new Intent());
            EventBus.getDefault().post("changeCourseMusicBox");
            finish();
        }
    }

    @Override
    public void OnFailed(int id, String replyMsg) {
        super.OnFailed(id, replyMsg);
        // Stops a pending poll from submitting after a failed call, and lets the user retry.
        isUp = false;
        tvRight.setEnabled(true);
        rl1.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Drops pending polls so no submit runs after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created on the main thread, so polling and submits run there. The loop stops once every
     * upload succeeds or one fails.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: with uploads started at 0 ms, checks run at 2000, 2500, 3000 ms and so on,
            // until isUp or upFailed is set.
            if (isUp) {
                if (tag == 0) {
                    uploadPic();
                } else {
                    uploadPic2();
                }
            } else if (upFailed) {
                tvRight.setEnabled(true);
                rl1.setVisibility(View.INVISIBLE);
            } else {
                this.sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理图片选择结果
        if (requestCode == 1) {
            // The rotation work runs on its own thread, while the paths join the list and the grid
            // right away.
            if (resultCode == RESULT_OK) {
                final ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                //如果选择了图片，就处理
                new Thread() {
                    @Override
                    public void run() {
                        for (String path : mSelectPath) {
                            // Only paths containing "DCIM" are checked. A non-zero EXIF angle
                            // makes the file be decoded, rotated by that angle and written back
                            // over itself as JPEG at quality 60. Any failure is printed and that
                            // file is left as it was.
                            if (path.contains("DCIM")) {
                                String fileUri = String.format("file://%s", path);
                                int angle = defineExifOrientation(fileUri);
                                if (angle != 0) {
                                    try {
                                        Bitmap bm = BitmapUtils.getLargerBitmap(new FileInputStream(path), MyApplication.getContext().getImgPathDir());
                                        Matrix matrix = new Matrix();
                                        matrix.postRotate(angle);
                                        Bitmap btm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                                        Log.e("LTZ", "old width:" + bm.getWidth() + " height:" + bm.getHeight() + " newbtm: " + "width:" + btm.getWidth() + " height:" + btm.getHeight());
                                        FileOutputStream fout = new FileOutputStream(path);
                                        btm.compress(Bitmap.CompressFormat.JPEG, 60, fout);
                                        fout.flush();
                                        fout.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }.start();
                qupuList.addAll(mSelectPath);
                adapter.notifyDataSetChanged();
            } else {
                // 没有已选图片，就退出
                if (qupuList.size() < 1) {
                    onBackPressed();
                }
            }
        }
    }

    /**
     * Returns the clockwise degrees from the EXIF orientation tag. It returns 0 when the tag is
     * normal, absent, unlisted or unreadable.
     */
    protected int defineExifOrientation(String path) {
        int ort = 0;
        try {
            ExifInterface oldExif = new ExifInterface(ImageDownloader.Scheme.FILE.crop(path));
            int orientation = oldExif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {

                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                // Mirrored orientations map to the rotation they share and the flip is ignored,
                // e.g. TRANSVERSE gives 90.
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    ort = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    ort = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    ort = 270;
                    break;
            }
        } catch (IOException e) {
            L.w("Can't read EXIF tags from file [%s]", path);
        }
        return ort;
    }
}
