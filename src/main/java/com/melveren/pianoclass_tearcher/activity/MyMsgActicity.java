/*
 * Shows the signed-in user's profile from GlobalUtils.userInfo and lets the user replace the head
 * image. Tapping the head opens an image picker. Its first result goes to uploadPic, which
 * requests an upload token. OnSuccess then uploads the file with Qiniu's UploadManager, and a
 * successful upload calls chgHeadpic, which sends the new image URL to the server and, on an HTTP
 * success, updates local user data and posts a HEAD_CHANGE event. imgPath, head and fileUrl carry
 * state between these asynchronous steps, so each step relies on the one before it having set
 * them.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.CropImageActivity;
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

public class MyMsgActicity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)   //姓名
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_nichen)
    TextView tvNichen;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_campus)
    TextView tvCampus;
    /**
     * One UploadManager is created per activity and reused for every upload it starts.
     */
    private final UploadManager uploadManager = new UploadManager();
    /**
     * Storage key returned with the token. It is the upload key and is appended to fileUrl to form
     * the new image address.
     */
    private String head;
    /**
     * Local file chosen in the picker. uploadPic sets it and OnSuccess reads it when the token
     * arrives.
     */
    private String imgPath;
    /**
     * The token's visit URL plus a trailing slash. For example, a visit URL V and path P give
     * fileUrl "V/" and a head address of "V/P".
     */
    private String fileUrl;

    /**
     * Runs only through onCreate and the weave class. ButterKnife.bind must follow setContentView
     * so the annotated views exist, and initView must follow bind because it writes to those
     * fields.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbarTitle.setText(R.string.personal_info);
        UserInfo userInfo = GlobalUtils.userInfo;

        // Without user data, only the head image and the name field change; the other fields keep
        // their layout text.
        if (userInfo == null) {
            ivHead.setImageResource(R.drawable.headsculpture_default);
            tvName.setText(R.string.error_restart_app);
        } else {
            ImageLoader.getInstance().displayImage(userInfo.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
            // tvName and tvNichen both show the nickname. Appending an empty string turns the
            // value into a String for setText.
            tvName.setText(userInfo.getNiceng() + "");
            // The phone number comes from shared preferences, not from userInfo.
            tvPhone.setText(SharedPreferencesUtils.getString("phone"));
            tvNichen.setText(userInfo.getNiceng() + "");
            tvOrganization.setText(userInfo.getOrgName());
            tvCampus.setText(userInfo.getBranchName());
        }
    }

    /**
     * Receives the responses of calls enqueued through mcallpolicy. Only the upload-token response
     * is handled here; anything else stops after the base class.
     */
    @Override
    public void OnSuccess(HttpUrl url, Object t) {
        super.OnSuccess(url, t);
        if (t instanceof GsonTokenUSER_img) {
            GsonTokenUSER_img gson = (GsonTokenUSER_img) t;
            String token = gson.getResultData().getToken();
            head = gson.getResultData().getPath();
            fileUrl = gson.getResultData().getVisitUrl() + "/";
            // Uploads the file at imgPath under key head using the fresh token. The options set
            // the content type to image/jpeg.
            uploadManager.put(imgPath, head, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Only a successful upload goes on to chgHeadpic; a failed one ends without a
                    // message.
                    if (info != null && info.isOK()) {
                        chgHeadpic();
                    }
                }
            }, new UploadOptions(null, "image/jpeg", true, null, null));
        }
    }

    @Override
    public void OnFailed(int status, String errReason) {
        super.OnFailed(status, errReason);
    }


    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_head)
    public void onIvHeadClicked() {
        // onBaseClicked acts as a gate: when it returns false the click is ignored.
        if (!onBaseClicked()) {
            return;
        }
        UmengUtils.toClick(mContext,"我的信息","点击头像");
        // The picker may return up to 5 paths, but onActivityResult uploads only the first one.
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("show_owen", false);
        intent.putExtra("max_select_count", 5);
        intent.putExtra("select_count_mode", 0);
        // type is a static field on CropImageActivity, so setting it here affects whatever reads
        // it next, not just this launch.
        CropImageActivity.type = 0;
        // onActivityResult checks only resultCode, not this request code 1.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //获取返回的图片列表
            List<String> paths = data.getStringArrayListExtra("select_result");
            // Only the first selected path is uploaded; any others are ignored.
            uploadPic(paths.get(0));
        }
    }

    private void uploadPic(String path) {
        // imgPath is stored before the null check, so a null path replaces any earlier value and
        // then stops.
        imgPath = path;
        if (path == null)
            return;

        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }

        // The token arrives asynchronously in OnSuccess through the callback that mcallpolicy
        // creates for this activity.
        RetrofitUtils.getInstance().getImageUploadToken().enqueue(mcallpolicy.getCallbackInstance(this));
    }


    private void chgHeadpic() {
        if (GlobalUtils.userInfo == null)
            return;
        // The request resends the current nickname together with the new head address, since the
        // same endpoint changes both.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalUtils.uid);
        map.put("headpic", fileUrl + head);
        map.put("niceng", GlobalUtils.userInfo.getNiceng());
        Call<GsonSimpleBean> gson = RetrofitUtils.getInstance().chgNichengOrHeadpic(RetrofitUtils.getJsonRequestBody
                (map));
        gson.enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean > call, Response<GsonSimpleBean> response) {
                // isSuccessful checks only the HTTP status; the GsonSimpleBean body is not
                // inspected.
                if(response.isSuccessful()) {
                    // The application's copy of the user info is updated, the head is redisplayed
                    // from the new address, and the HEAD_CHANGE string is posted on EventBus for
                    // other subscribers.
                    UserInfo userInfo = application.getUserInfoData();
                    userInfo.setHeadpic(fileUrl + head);
                    ImageLoader.getInstance().displayImage(fileUrl + head, ivHead, ImageLoadoptions.getHeadOptions());
                    application.setUserInfo(userInfo);
                    EventBus.getDefault().post("HEAD_CHANGE");
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                // A network failure is only logged; the old head image stays on screen.
                Log.e("aaa", "修改头像失败");
            }
        });
    }

    // Timing wrapper woven around onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the call to the weave class, which times onCreate$original. The super.onCreate
        // call happens inside onCreate$original.
        MyMsgActicity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
