/*
 * Provides a second JavaScript bridge for a WebView. It gives the page request data such as the
 * user ID, token and device fields, and it handles closing the page, logoff, the microphone
 * permission check, and audio recording with upload. Recording runs in this order: recordingStart
 * clears recordMp3File and starts RecordAudioHelp, and recordingFinish stops it. The helper's
 * completion listener then stores the file and calls uploadMp3File, which gets an upload token
 * through Retrofit and sends the file with the Qiniu UploadManager. The upload ends by calling the
 * page's recordFinshiCallback with the file URL and the duration. The IJavaScriptCallback shows a
 * progress dialog when the upload starts and dismisses it when the upload ends.
 */
package com.melveren.pianoclass_tearcher.h5

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.example.commonlib.str
import com.example.commonlib.utils.ToastUtil
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.mine.LoginActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.utils.JsonUtil
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.utils.RecordAudioHelp

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class CommonJavaScriptImp(val context: Context, val webview: WebView, val callback: IJavaScriptCallback) {
    private val TAG = "CommonJavaScriptImp"
    /**
     * A Handler created with no Looper is bound to the thread that constructs this object;
     * unRegisterSuccess posts its logoff work there instead of running it on the JavaScript bridge
     * thread.
     */
    private val mHandle = Handler()
    /**
     * Created on first use, so no UploadManager exists until a recording is uploaded.
     */
    private val uploadManager: UploadManager by lazy {
        UploadManager()
    }
    private var recordMp3File: File? = null
    /**
     * The completion listener is the usual route to an upload: it records the file, then uploads
     * it at once.
     */
    private val mRecordAudioHelp= RecordAudioHelp(context).apply {
        setOnRecordAudioHelperListener(object : RecordAudioHelp.RecordAudioHelperListener{
            override fun onRecordComplete(filePath: File) {
                recordMp3File = filePath
                uploadMp3File(recordMp3File!!)
            }

        })
    }

    @JavascriptInterface
    fun getRequestData(): String {
        // The page receives one JSON object with these string fields; appType and systemType are
        // fixed values.
        val map = mutableMapOf<String, String>()
        map["userId"] = GlobalUtils.uid
        map["Authorization"] = GlobalUtils.token
        map["phone"] = SharedPreferencesUtils.getString("phone", "")
        map["branchId"] = GlobalUtils.branchId
        map["version"] = GlobalUtils.versioncode
        map["deviceSN"] = DeviceUtils.getUniqueDeviceId()
        map["language"] = GlobalUtils.isFantiStr()
        map["appType"] = "2"
        map["deviceModel"] = Build.MODEL
        map["systemType"] = "1"
        map["Referer"] = "https://prodapi.example"
        return JsonUtil.parseBeanToJson<MutableMap<String, String>>(map)
    }

    @JavascriptInterface
    fun finishPage() {
        Log.i("hkd", "js interface finishpage")
        // Closes the page only when the context is an Activity.
        if (context is Activity) {
            context.finish()
        }
        else if (context is Fragment) {
            context.activity?.finish()
        }
    }

    @JavascriptInterface
    fun unRegisterSuccess() {
        // Clears the session before announcing it. The wifi connection is dropped, the user fields
        // and the stored userInfo are cleared, and then a "FinishAction" broadcast goes to any
        // receivers of that action.
        mHandle.post {
            // 断开和电音板的连接
            MyApplication.getContext()?.service?.disconnectWifi()
            //清除用户数据
            GlobalUtils.uid = null
            GlobalUtils.userInfo = null
            SharedPreferencesUtils.remove("userInfo")
            context.sendBroadcast(Intent("FinishAction"))
            ToastUtils.showToast(context, context.getString(R.string.logoff_success))
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK replaces the whole task with the login screen, so
            // Back cannot return to signed-in pages.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            if (context is Activity) {
                context.finish()
            }
            else if (context is Fragment) {
                context.activity?.finish()
            }
        }
    }

    @JavascriptInterface
    fun haspermission(): Boolean {
        // When audio recording is not granted, the method posts the tip event, requests the
        // permission with request code 100, and returns false at once. The grant arrives later at
        // the Activity, so the page must call again. This branch requires the context to be a
        // FragmentActivity.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PermissionChecker.PERMISSION_GRANTED) {
            EventBus.getDefault().post("showpermissiontip_audio")
            //申请权限
            (context as FragmentActivity).requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 100)
            return false
        }
        return true
    }

    @JavascriptInterface
    fun recordingStart() {
        // Clearing the field lets recordingFinish tell whether the listener has already delivered
        // a file for this recording.
        recordMp3File = null
        mRecordAudioHelp.startRecord()
    }

    @JavascriptInterface
    fun recordingFinish() {
        Log.e(TAG, "recordingFinish")
        // If a file is already stored, it is uploaded directly and the recorder is not stopped.
        // Otherwise stopRecord runs, and its completion reaches the upload through the listener.
        if (recordMp3File != null) {
            recordMp3File?.let {
                uploadMp3File(it)
            }
            return
        }
        mRecordAudioHelp.stopRecord()
    }

    /**
     * Uses the same argument format as the other bridge's execJs, but calls evaluateJavascript
     * directly, so callers must already be on the WebView's thread. A Kotlin lambda, if given, is
     * wrapped as a ValueCallback.
     */
    fun execJs(method: String, params: List<*>, valuesCallback: ((String) -> Unit)? = null) {
        val builder = StringBuilder()
        params.forEachIndexed { position, data ->
            if (data is String) {
                builder.append("'").append(data).append("'")
            }
            else {
                builder.append(data)
            }
            if (position < params.size - 1) {
                builder.append(",")
            }
        }
        val js = "javascript:$method($builder)"
        Log.e(TAG, js)
        webview.evaluateJavascript(js, if (valuesCallback == null) null else ValueCallback<String> {  valuesCallback(it)  })
    }

    /**
     * 上传录音文件
     * @param filePath
     */
    private fun uploadMp3File(filePath: File) {
        // Every path below dismisses the dialog: a failed request, an unsuccessful response, a
        // null body, and a finished upload whether it succeeded or not.
        callback.showProgressDialog()
        RetrofitUtils.getInstance().getFileUploadToken("mp3").enqueue(object : Callback<GsonTokenUSER_img?> {
            override fun onResponse(call: Call<GsonTokenUSER_img?>, response: Response<GsonTokenUSER_img?>) {
                if (response.isSuccessful) {
                    val user_img = response.body()
                    user_img?.let { img ->
                        uploadManager.put(filePath,
                            img.resultData.path,
                            img.resultData.token,
                            UpCompletionHandler { _: String?, info: ResponseInfo, _: JSONObject? ->
                                if (info.isOK) {
                                    // The public URL joins visitUrl and path with a slash; for
                                    // example, visitUrl "v" and path "a.mp3" give "v/a.mp3".
                                    val audioPath: String = img.resultData.visitUrl.toString() + "/" + img.resultData.path
                                    // Sends the URL and the value from getDuration divided by
                                    // 1000. The local file is deleted only after a successful
                                    // upload.
                                    execJs("recordFinshiCallback", mutableListOf(audioPath, RecordAudioHelp.getDuration(filePath.absolutePath) / 1000))
                                    filePath.delete()
                                } else {
                                    ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
                                }
                                callback.dismissProgressDialog()
                            },
                            UploadOptions(null, "audio/mp3", true, null, null))
                    }
                    // Cleared once the token response is handled, before the upload finishes.
                    recordMp3File = null
                    // A successful response with no body starts no upload, so the dialog is
                    // dismissed here.
                    if (user_img == null) {
                        callback.dismissProgressDialog()
                    }
                } else {
                    ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
                    callback.dismissProgressDialog()
                }
            }

            override fun onFailure(call: Call<GsonTokenUSER_img?>, t: Throwable) {
                ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
                callback.dismissProgressDialog()
            }
        })
    }
}
