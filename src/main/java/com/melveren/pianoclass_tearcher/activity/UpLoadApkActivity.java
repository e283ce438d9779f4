/*
 * Uploads an APK from external storage to Qiniu cloud storage as soon as the activity is created.
 * upLoad first asks the app's server for an upload token, a storage path and a visit URL. It then
 * hands the file to a lazily created UploadManager. The result is shown as a toast, and the public
 * address is logged on success. A progress dialog covers the whole exchange and is dismissed in
 * each outcome.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class UpLoadApkActivity extends BaseActivity {
    private UploadManager uploadManager;
    private String apkPath;
    private String apkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UpLoadApkActivity$_boostWeave.MethodProxy_onCreate2(UpLoadApkActivity.this,savedInstanceState);
    } final void onCreate$original (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apkPath = FileUtils.getSDPath() + "/yfyh/钢琴教学_老师端_v2.3.1_release.apk";
        // Only this second assignment takes effect; the first is overwritten before upLoad reads
        // apkPath.
        apkPath = FileUtils.getSDPath() + "/yfyh/钢琴教学_学生端_v2.3.1_release.apk";
        upLoad();
    }

    private void upLoad() {
        showProgressDialog(getString(R.string.uploading));
        // Requests a token for the "apk" category. The callbacks run asynchronously, after
        // onCreate$original has returned.
        RetrofitUtils.getInstance().getFileUploadToken("apk").enqueue(new Callback<GsonTokenUSER_img>() {
            @Override
            public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                if (response.isSuccessful()) {
                    GsonTokenUSER_img user_img = response.body();
                    String token = user_img.getResultData().getToken();
                    String path = user_img.getResultData().getPath();
                    // A trailing slash is added so path joins cleanly: visit URL "v" and path
                    // "f.apk" give apkUrl "v/f.apk".
                    String baseUrl = user_img.getResultData().getVisitUrl() + "/";

                    // Created once and reused if upLoad runs again in this activity.
                    if (uploadManager == null) {
                        uploadManager = new UploadManager();
                    }
                    apkUrl = baseUrl + path;
                    // The server's path is used as the object key, so the stored file matches
                    // apkUrl.
                    uploadManager.put(apkPath, path, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    // The dialog is dismissed first in both outcomes.
                                    stopProgressDialog();
                                    if (info.isOK()) {
                                        Log.e("UpLoadApkActivity", apkUrl);
                                        ToastUtils.showToast(mContext, getString(R.string.upload_success1));
                                    } else {
                                        ToastUtils.showToast(mContext, getString(R.string.upload_error_again));
                                        if (!mContext.isFinishing()) {
                                            stopProgressDialog();
                                        }
                                    }
                                }
                            }, new UploadOptions(null, null, true,
                                    null, null));
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.upload_error_again));
                    if (!mContext.isFinishing()) {
                        stopProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {
                // A network failure only dismisses the dialog; unlike the error-response branch,
                // it shows no toast.
                if (!mContext.isFinishing()) {
                    stopProgressDialog();
                }
            }
        });
    }
}
