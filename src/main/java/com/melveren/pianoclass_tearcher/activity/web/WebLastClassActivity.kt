/*
 * Shows a class-record web page in a WebView and connects it to native screens. initWebView
 * configures the view, loads a page under APIManager.H5_HOST, and after every finished load passes
 * a JSON parameter object into the page's classInfoParameter function. The page calls back through
 * the methods exposed to JavaScript to get session data, close the screen, open report,
 * score-sheet or video screens, or save an image to the gallery. The back key and the optional
 * back button both go through back(). The studentUserId intent extra feeds both the page
 * parameters and getRequestData.
 */
package com.melveren.pianoclass_tearcher.activity.web

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.router.jump
import com.google.gson.Gson
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.ChengGuoPlayVideoActivity
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinCheckReportActivity
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinCheckReportComposeActivity
import com.melveren.pianoclass_tearcher.utils.JsonUtil
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.view.DownloadProgressDialog

import java.io.FileNotFoundException

import org.greenrobot.eventbus.EventBus

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.download.AppDownLoadHelper
import ysgq.yuehyf.com.communication.download.AppDownLoadManager
import ysgq.yuehyf.com.communication.download.AppProgressListener
import ysgq.yuehyf.com.communication.entry.AiRoomAnalysisBean
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

open class WebLastClassActivity : BaseActivity(){

    /**
     * Set to this in onCreate; checkData and the download callbacks use it to build Intents and
     * show toasts.
     */
    lateinit var ctx:Context
    lateinit var webView:WebView
    /**
     * Page address set in initWebView; shouldOverrideUrlLoading compares each link's host against
     * it.
     */
    private var url:String?=null
    /**
     * Must run after webView is bound. It assigns url before loadUrl, so url is already set when
     * the host check first runs.
     */
    private fun initWebView() {
        webView.isVerticalScrollBarEnabled = false //取消纵向滚动条
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true) //设置窗口权限
        webView.settings.mixedContentMode= WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE  //网页Https下图片内容显示
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.webChromeClient = WebChromeClient()
        // Remote debugging is turned on only when the manifest marks the app debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after every finished load, so the parameters are sent again after each
                // navigation inside the WebView.
                val map = mutableMapOf<String, Any>()
                map["branchId"] = GlobalUtils.branchId
                map["studentUserId"] =intent.getStringExtra("studentUserId")?:""
                map["userId"] = GlobalUtils.uid
                map["type"] = "teacher"
                map["system"] = "1"
                map["version"] = "4.5.2"
                map["language"] = GlobalUtils.isFantiStr()
                val jsonObject = RetrofitUtils.getJson(map)
               // Escapes double quotes so the JSON can sit inside a single-quoted JS string. For
               // example, {"type":"teacher"} becomes {\"type\":\"teacher\"}, which JavaScript
               // reads back as the original text.
               var data =jsonObject.toString().replace("\"", "\\\"")
                webView. evaluateJavascript("javascript:classInfoParameter('$data')", null)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Links on the same host stay in the WebView (false). Any other host goes to the
                // system through ACTION_VIEW. runCatching absorbs the error when no app can handle
                // it, and the navigation is still consumed.
                if (Uri.parse(url).host == Uri.parse(this@WebLastClassActivity.url).host) return false
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                return true
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            // Default handling cancels the load on certificate errors
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)
            }
        }
        // The same object is registered under both names, so the page can reach identical methods
        // through either window.android or window.CarodApp.
        webView.addJavascriptInterface(this, "android")
        webView.addJavascriptInterface(this, "CarodApp")
        url = "${APIManager.H5_HOST}classFeedbackAPPv2/pages/classRecord/index"
        webView.loadUrl(url!!)
    }
    @JavascriptInterface
    fun getRequestData(): String {
        val map = mutableMapOf<String, Any>()
        map["userId"] = GlobalUtils.uid
        map["Authorization"] = GlobalUtils.token
        map["phone"] = SharedPreferencesUtils.getString("phone", "")
        map["branchId"] = GlobalUtils.branchId
        map["version"] = GlobalUtils.versioncode
        val imeiAndroidid: String = DeviceUtils.getUniqueDeviceId()
        map["deviceSN"] = imeiAndroidid
        map["studentUserId"] =intent.getStringExtra("studentUserId")?:""
        map["language"] = GlobalUtils.isFantiStr()
        map["appType"] = "2"
        map["deviceModel"] = Build.MODEL
        map["systemType"] = "1"
        map["Referer"] = "https://prodapi.example"
        return JsonUtil.parseBeanToJson(map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_comment)
        ctx=this
        webView = findViewById(R.id.webview)
        initWebView()
        // The back button gets a listener only when the caller passes canback=true. Otherwise this
        // code sets no click handler on it.
        if(intent.getBooleanExtra("canback",false)){
            findViewById<View>(R.id.iv_back).setOnClickListener {
                back()
            }
        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every back-key press is consumed and sent to back(), so the system's default back
        // handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun back(){
        // With history present, goBack is called twice in a row. Without history, the page's
        // returnClick function is invoked and the activity finishes at once, without waiting for
        // the script's result.
        if (webView.canGoBack()) {
            webView.goBack()//返回上一页面
            webView.goBack()//返回上一页面
        } else {
            webView.evaluateJavascript("javascript:returnClick()", null)
            finish()
        }
    }

    @JavascriptInterface
    fun closePage(){
        // Bridge calls arrive off the UI thread, and back() touches the WebView, so it is posted
        // with runOnUiThread.
        runOnUiThread { back() }
    }

    fun execJs(method: String, params:List<Any>, valuesCallback: ((String) -> Unit)? = null) {
        // Builds the argument list by hand. String items are wrapped in single quotes as they are,
        // and other items use their toString form. For example, execJs("f", listOf("a", 2, true))
        // evaluates javascript:f('a',2,true). If a callback is given, it receives the script's
        // result string.
        val sb = StringBuilder()
        for((index, item) in params.withIndex()){
            if(item is String) sb.append("'${item}'")
            else sb.append(item)
            if(index < params.size - 1) sb.append(",")
        }
        val jsFormat = "javascript:${method}($sb)"
        webView.evaluateJavascript(jsFormat, if(valuesCallback == null) null else ValueCallback { valuesCallback(it) })
    }

    @JavascriptInterface
    fun checkData(userId:String,courseId:String,type:String,musicId: String,evaluationPractice:String) {
        // Posts the string "jumpOtherEvent" on EventBus before navigating. type goes through
        // toInt, so a non-numeric value throws NumberFormatException. Types 1 and 2 open the
        // compose report screen. Type 3 opens the other report screen and copies the scores and
        // file paths parsed from evaluationPractice. The new Intent replaces the activity's own
        // intent property, so later reads of intent extras in this activity see it.
        EventBus.getDefault().post("jumpOtherEvent")
        when(type.toInt()){
            1->{
                intent = Intent(ctx, AIJoinCheckReportComposeActivity::class.java);
            }
            2->{
                intent = Intent(ctx, AIJoinCheckReportComposeActivity::class.java);
            }
            3->{
                intent = Intent(ctx, AIJoinCheckReportActivity::class.java);
                var data:AiRoomAnalysisBean.ResultDataDTO.EvaluationPractice=Gson().fromJson(evaluationPractice, AiRoomAnalysisBean.ResultDataDTO.EvaluationPractice::class.java)
                intent.putExtra("fluencyScore",data.fluencyScore)
                intent.putExtra("integrityScore",data.integrityScore)
                intent.putExtra("intonationScore",data.intonationScore)
                intent.putExtra("rhythmScore",data.rhythmScore)
                intent.putExtra("speedScore",data.speedScore)
                intent.putExtra("sumScore",data.sumScore)
                intent.putExtra("score",data.score)
                intent.putExtra("leftScore",data.leftScore)
                intent.putExtra("rightScore",data.rightScore)
                intent.putExtra("filePath",data.filePath)
                intent.putExtra("xmlFile",data.xmlFile)
                intent.putExtra("gmnFile",data.gmnFilePath)
            }
        }
        // These shared extras are added for every type after the type-specific setup.
        intent.putExtra("practiceType", type.toInt())
        intent.putExtra("courseId", courseId)
        intent.putExtra("musicId", musicId)
        intent.putExtra("studentUserId", userId)
        startActivity(intent)
    }
    @JavascriptInterface
    fun gotoQupuDetails(musicId:String,musicName:String,courseId:String){
        val bundle = Bundle()
        bundle.putString("tag", "10")
        bundle.apply {
            putString("id", musicId)
            putString("courseId", courseId)
            putString("name", musicName)
        }
        // Navigates by route path with tag "10" plus the score's id, courseId and name.
        jump("/app/QupuBookDetailActivity", bundle)
    }
    @JavascriptInterface
    fun gotoVideoPlayerDetails(videoPath:String,midiPath:String,cover:String,title:String,videoId:String){


        val intent = Intent(this, ChengGuoPlayVideoActivity::class.java)
        intent.putExtra("videopath", videoPath)
        intent.putExtra("midipath", midiPath)
        // An empty videoId passes isCanShare=false. Otherwise the title, cover and id are
        // attached.
        if (TextUtils.isEmpty(videoId)) {
            intent.putExtra("isCanShare", false)
        } else {
            intent.putExtra("content", title)
            intent.putExtra("cover", cover)
            intent.putExtra("id", videoId)
        }
        this.startActivity(intent)
    }

    /**
     * 保存到图库
     */
    @JavascriptInterface
    @Throws(FileNotFoundException::class)
    fun saveImg(url:String){
        // First inserts an empty JPEG gallery entry named by the current time in milliseconds.
        // From Android Q it goes under the Pictures relative path. Then, on the UI thread, it
        // shows a progress dialog and streams the download from url into that entry's output
        // stream.
        val sdk = Build.VERSION.SDK_INT
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString())
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        if (sdk >= Build.VERSION_CODES.Q) values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures")
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        runOnUiThread {
        var alertDialog= DownloadProgressDialog(this)
        alertDialog.show()
        val helper = AppDownLoadManager.getInstance().getHelperByTag("save_img")
        // Only one download tagged "save_img" runs at a time. If one is already registered, the
        // dialog is closed and the newly inserted gallery entry is deleted so no empty row
        // remains.
        if (helper == null) {
            AppDownLoadHelper.Builder()
                .setOutputStream(contentResolver.openOutputStream(uri!!))
                .setTag("save_img")
                .setUrl(url)
                .setDownLoadListener(object : AppProgressListener {
                    override fun onStart() {
                        Log.i("tag", "========开始")
                    }

                    override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                        // Float math gives the percentage. For example, 512 of 2048 bytes gives
                        // 100*512/2048 = 25.
                        val progress = (100.0f * bytesRead / contentLength).toInt()
                        Log.i("tag", "========$progress")
                        alertDialog.updateProgress(progress)
                    }


                    override fun onCompleted() {
                        ToastUtils.showToast(ctx,getString(R.string.download_finish));
                        alertDialog.cancel()
                        // Broadcasts a media scan for the inserted entry's URI once the download
                        // completes.
                        val scanIntent  = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        scanIntent.data = uri
                        sendBroadcast(scanIntent)
                    }

                    override fun onError(err: String) {
                        ToastUtils.showToast(ctx,getString(R.string.download_error));
                        alertDialog.cancel()
                        // On failure the gallery entry, which may be partly written, is removed.
                        uri?.let { contentResolver.delete(it, null, null) }
                    }
                }).create().execute()
        } else {
            alertDialog.cancel()
            uri?.let { contentResolver.delete(it, null, null) }
        }
        }
    }

}
