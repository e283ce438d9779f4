/*
 * Uploads a batch of local files to Qiniu storage and then tells the backend where they went.
 * onCreate builds one UploadManager, stored in a static field, on the first start and reuses it
 * later. onHandleIntent runs on the IntentService worker thread. It asks the server for one upload
 * token per file and uploads each file under the path paired with its token. It then blocks on a
 * latch until every upload callback has fired. Only if no upload failed does it save the
 * comma-joined paths for the course and post a completion string on EventBus.
 */
package com.melveren.pianoclass_tearcher.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.FileRecorder;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;
import ysgq.yuehyf.com.communication.bean.GsonTokensBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class UpdateService extends IntentService {
    private final String TAG = UpdateService.class.toString();
    /**
     * Shared by every instance in the process. It is created once, by whichever onCreate first
     * finds it null.
     */
    static UploadManager uploadManager;
    boolean isfinished = false;

    public UpdateService() {
        super("UpdateService");
    }

    public UpdateService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Later service starts keep the existing manager, so the configuration below is applied
        // only once per process.
        if (uploadManager == null) {
            String key = getCacheDir().getPath() + "/" + "temp_update";
            // If the FileRecorder constructor throws, fr stays null and that null is passed to
            // recorder() below.
            FileRecorder fr = null;
            try {
                fr = new FileRecorder(key);
            } catch (Exception e) {
            }

            // The record key is the upload key, then "_._", then the reversed absolute file path.
            // For example, key "k" and file "/a/b.jpg" give "k_._gpj.b/a/".
            KeyGenerator keyGen = new KeyGenerator() {
                public String gen(String key, File file) {

                    // 该返回值可替换为基于key、文件内容、上下文的其它信息生成的文件唯一标识

                    return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                }

                public String gen(String key, String dir) {
                    return null;
                }
            };


            Configuration configuration = new Configuration.Builder()
                    .chunkSize(512 * 1024)//分片上传时，每片的大小
                    .putThreshold(4096 * 1024)//启用分片上传阀值
                    .connectTimeout(10)//链接超时
                    .useHttps(true)//是否使用https上传
                    .responseTimeout(60)//服务器响应超时
                    .recorder(fr, keyGen)//记录上传进度的文件
                    .zone(FixedZone.zone0)//设置区域
                    .build();
            uploadManager = new UploadManager(configuration);
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Local file paths, matched by index with the token list returned below.
        List<String> localqupu = intent.getStringArrayListExtra("localqupu");
        String courseId = intent.getStringExtra("courseId");
        try {
            // Requests exactly as many tokens as there are files, sending the count as a string.
            // execute() is synchronous, which is acceptable on this worker thread.
            Response<GsonTokensBean> response = RetrofitUtils.getInstance().getImageUploadTokens("" + localqupu.size()).execute();
            GsonTokensBean tokensBean = response.body();
            // A missing body or missing token list ends the request silently, with no upload and
            // no event.
            if (tokensBean == null || tokensBean.getResultData() == null) return;
            List<GsonTokensBean.ResultDataBean> tokens = tokensBean.getResultData();
            // Too few tokens aborts before any upload. Any extra tokens beyond the file count are
            // ignored.
            if (tokens.size() < localqupu.size()) return;
            String path = null;
            // One count per file. Each completion handler counts down exactly once, whether its
            // upload succeeded or failed.
            final CountDownLatch latch = new CountDownLatch(localqupu.size());
            // A one-element array lets the anonymous handler set the flag, because a plain local
            // boolean could not be assigned from inside it.
            final boolean[] failed = {false};
            for (int i = 0; i < localqupu.size(); i++) {
                GsonTokensBean.ResultDataBean resultDataBean = tokens.get(i);
                String filepath = resultDataBean.getPath();
                String token = resultDataBean.getToken();
                String visitUrl = resultDataBean.getVisitUrl();
                // Paths are joined in file order, not completion order. For example, three files
                // give "p0,p1,p2".
                if (path == null) path = filepath;
                else path += "," + filepath;

                // The completion handler logs, records a failure and counts down. The paths are
                // saved and the event posted only after every upload has succeeded.
                uploadManager.put(localqupu.get(i), filepath, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    Log.e(TAG, "Upload Success");
                                } else {
                                    failed[0] = true;
                                    Log.i(TAG, "Upload Fail");
                                }
                                latch.countDown();
                            }
                        }, new UploadOptions(null, "image/jpeg", true,
                                null, null));
            }
            try {
                // Waits for all callbacks, so the method does not return before the upload outcome
                // is known.
                latch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and abandons the batch without saving anything.
                Thread.currentThread().interrupt();
                return;
            }
            // A single failed file means no path is saved and no event is posted.
            if (failed[0]) return;
            // The save response is not inspected. The event below is posted whenever this call
            // returns without an IOException.
            RetrofitUtils.getInstance().teacherSaveCourseMusic(GlobalUtils.uid,courseId,path).execute();
            EventBus.getDefault().post("QUPUUPDATEFINISHED");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
