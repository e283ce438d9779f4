/*
 * Serves a WebView page inside a DrawerLayout with @JavascriptInterface methods that return
 * request headers, close the drawer, check the audio permission and record audio. A recording runs
 * through RecordAudioHelp. Its completed file is kept in recordMp3File and passed to
 * uploadMp3File. That method fetches an upload token over Retrofit, sends the file with the Qiniu
 * UploadManager, and on success calls back into the page through execJs.
 */
package com.melveren.pianoclass_tearcher.h5

import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.core.content.PermissionChecker
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

import com.example.commonlib.str
import com.example.commonlib.utils.ToastUtil
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.utils.JsonUtil
import com.melveren.utils.RecordAudioHelp

import java.io.File
import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class AddTaskJavaScriptImp(val context: Context, val webview: WebView, val drawerLayout: DrawerLayout) {
    private val TAG = "AddTaskJavaScriptImp"

    /**
     * Handler() binds to the looper of the constructing thread; drawer closes are posted through
     * it so they run there rather than on the JavaScript thread.
     */
    private val mHandle = Handler()

    @JavascriptInterface
    fun closePage() {
        mHandle.post { drawerLayout.closeDrawers() }
    }

    @JavascriptInterface
    fun getRequestData(): String {
        // LinkedHashMap keeps insertion order for the headers handed to the page.
        val headers: LinkedHashMap<String, String> = LinkedHashMap()
        headers.put("userId", GlobalUtils.uid)
        headers.put("Authorization", GlobalUtils.token)
        headers.put("phone", SharedPreferencesUtils.getString("phone", ""))
        headers.put("branchId", GlobalUtils.branchId)
        headers.put("version", GlobalUtils.versioncode)
        headers.put("deviceSN", DeviceUtils.getUniqueDeviceId())
        headers.put("language", GlobalUtils.isFantiStr())
        headers.put("appType", "2")
        headers.put("deviceModel", Build.MODEL)
        headers.put("systemType",  "1")
        headers.put("Referer", "https://prodapi.example")
        // The page receives every header as a single JSON object string.
        return JsonUtil.parseBeanToJson(headers)
    }

    @JavascriptInterface
    fun finishPage() {
        mHandle.post { drawerLayout.closeDrawers() }
    }

    @JavascriptInterface
    fun haspermission(): Boolean {
        val result = PermissionChecker.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO)
        // On denial a tip event is posted and the system dialog is requested with code 100. The
        // page gets false and has to ask again after the user answers. context must be a
        // FragmentActivity here, or the cast throws.
        if (result != PermissionChecker.PERMISSION_GRANTED) {
            EventBus.getDefault().post("showpermissiontip_audio")
            (context as FragmentActivity).requestPermissions(arrayOf(android.Manifest.permission.RECORD_AUDIO), 100)
            return false
        }
        return true
    }

    @JavascriptInterface
    fun recordingStart() {
        // Clears any earlier file, so that recordingFinish stops this new recording instead of
        // re-uploading an old one.
        recordMp3File = null
        mRecordAudioHelp.startRecord()
    }

    private var recordMp3File: File? = null
    @JavascriptInterface
    fun recordingFinish() {
        Log.e(TAG, "recordingFinish")
        // A non-null file means the recording already completed but its upload has not cleared it
        // yet, so only the upload is repeated; otherwise the recorder is stopped.
        if (recordMp3File != null) {
            uploadMp3File(recordMp3File!!)
        } else {
            mRecordAudioHelp.stopRecord()
        }
    }

    // Calls a page function; string arguments are passed as single-quoted literals
    fun execJs(method: String, params: List<Any>, valuesCallback: ((String) -> Unit)? = null) {
        // Example: the params "it's" and 3 produce javascript:m('it\'s',3). Backslashes are
        // doubled before quotes are escaped, so the backslashes added for quotes are not doubled
        // again.
        var paramStr = StringBuilder()
        params.forEachIndexed { index, any ->
            if (any is String) {
                paramStr.append("'${any.replace("\\", "\\\\").replace("'", "\\'")}'")
            } else {
                // Anything that is not a String is appended through toString, so numbers and
                // booleans appear as bare literals.
                paramStr.append(any)
            }
            if (index < params.size - 1) {
                paramStr.append(",")
            }
        }
        val jsStr = "javascript:$method(${paramStr})"
        Log.e(TAG, jsStr)
        // evaluateJavascript must run on the UI thread; when a callback is given, it receives the
        // script's result as a JSON string.
        webview.evaluateJavascript(jsStr, if (valuesCallback != null) {
            ValueCallback { value -> valuesCallback(value) }
        } else {
            null
        })

    }

    /**
     * The listener stores the completed file before uploading it, so recordingFinish can retry
     * while the field is still set.
     */
    private val mRecordAudioHelp =
            RecordAudioHelp(context).apply {
                setOnRecordAudioHelperListener(object : RecordAudioHelp.RecordAudioHelperListener {
                    override fun onRecordComplete(filePath: File) {
                        recordMp3File = filePath
                        uploadMp3File(filePath)
                    }
                })
            }

    private fun uploadMp3File(filePath: File) {
        RetrofitUtils.getInstance().getFileUploadToken("mp3").enqueue(object : Callback<GsonTokenUSER_img> {
            override fun onResponse(call: Call<GsonTokenUSER_img>, response: Response<GsonTokenUSER_img>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        // The token reply supplies the upload token, the storage key and a base
                        // URL; the page later gets visitUrl + "/" + key.
                        val token = it.resultData.token
                        val key = it.resultData.path
                        val path = it.resultData.visitUrl + "/"
                        uploadManager.put(filePath, key, token, { _, info, jsonObject ->
                            if (info.isOK) {
                                // The page function receives the full file URL and getDuration's
                                // value divided by 1000; the local file is deleted only after a
                                // successful upload.
                                execJs("recordFinshiCallback", mutableListOf<Any>(path + key, RecordAudioHelp.getDuration(filePath.absolutePath) / 1000))
                                filePath.delete()
                            } else {
                                ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
                            }
                        }, UploadOptions(null, "audio/mp3", true, null, null))
                    }
                    // Cleared as soon as a token arrives, before the asynchronous upload finishes,
                    // so recordingFinish will not retry a failed upload.
                    recordMp3File = null
                } else {
                    ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
                }
            }

            override fun onFailure(call: Call<GsonTokenUSER_img>, t: Throwable) {
                ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
            }
        })
    }

    /**
     * Created on the first upload and reused for every later one.
     */
    private val uploadManager by lazy {
        UploadManager()
    }


}
