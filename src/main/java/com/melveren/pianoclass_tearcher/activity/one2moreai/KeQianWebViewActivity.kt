/*
 * Shows a course web page in a WebView and lets that page call back into the app through this
 * activity, which it registers as a JavaScript bridge under two names. getIntentData fills the
 * course fields from the launching intent before showWebView loads mUrl, so the bridge methods
 * already see the course id, branch and type when the page calls them. From the page, the bridge
 * can open a score detail screen or a video player, supply request headers, start the AI practice
 * room, or close the page. Back handling first walks the WebView's own history and only leaves the
 * activity when none is left.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.example.commonlib.router.jump
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.ChengGuoPlayVideoActivity
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.utils.JsonUtil
import com.melveren.pianoclass_tearcher.utils.SystemUtil
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.utils.UmengUtils
import com.melveren.pianoclass_tearcher.view.toolbar.ToolbarView


import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI
import ysgq.yuehyf.com.communication.entry.EduCourseLogVo
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
/**
 * These extension properties call findViewById on every access instead of caching the view, so
 * each use looks the view up again in the current layout.
 */
private val KeQianWebViewActivity.webView get() = findViewById<android.webkit.WebView>(R.id.webView)
private val KeQianWebViewActivity.mToolbar get() = findViewById<ToolbarView>(R.id.mToolbar)
private val KeQianWebViewActivity.progress_bar get() = findViewById<View>(R.id.progressBar)

class KeQianWebViewActivity : BaseActivity() {

    private var mUrl = ""
    private var mTitle = ""
    private var mCourseId = ""
    private var mCourseName = ""
    private var mBranchId = ""
    // getIntentData always overwrites this, and a missing "courseType" extra becomes 0, not 1.
    private var mCourseType: Int = 1
    private var mAlertDialog: AlertDialog? = null

    companion object {
        /**
         * Only url, title and courseName are set here, so an activity started this way reads
         * courseType as 0 and courseId and branchId as empty.
         */
        fun startActivity(context: Context, title: String, url: String, courseName: String = "") {
            val intent = Intent(context, KeQianWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("courseName", courseName)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any WebView is created; it lets draw() render the whole document
        // rather than just the visible part, which is what captureWebView relies on.
        WebView.enableSlowWholeDocumentDraw();
        setContentView(R.layout.activity_evaluation_webview)
        // Must come before showWebView, because mUrl stays empty until the extras are read.
        getIntentData()
        initView()
        initListener()
        showWebView(mUrl)
    }

    private fun initView() {
        mToolbar.visibility = View.GONE
    }

    private fun getIntentData() {
        mTitle = intent.getStringExtra("title") ?: ""
        mUrl = intent.getStringExtra("url") ?: ""
        // A null or empty courseName falls back to the title, e.g. courseName "" with title
        // "Lesson 3" gives "Lesson 3".
        mCourseName = intent.getStringExtra("courseName").takeUnless { it.isNullOrEmpty() } ?: mTitle
        mCourseType = intent.getIntExtra("courseType", 0)
        mBranchId = intent.getStringExtra("branchId") ?: ""
        mCourseId = intent.getStringExtra("courseId") ?: ""
    }

    //跳转曲谱详情
    @JavascriptInterface
    fun gotoQupuDetails(musicId: String, musicName: String, courseId: String) {
        // Called from page JavaScript; the three values plus a fixed tag are packed into a bundle
        // and handed to the router by path.
        val bundle = Bundle()
        bundle.putString("tag", "10")
        bundle.putString("id", musicId)
        bundle.putString("courseId", courseId)
        bundle.putString("name", musicName)
        jump("/app/QupuBookDetailActivity", bundle)
    }

    //跳转演奏视频详情
    @JavascriptInterface
    fun gotoVideoPlayerDetails(
        videoPath: String,
        midiPath: String,
        cover: String,
        title: String,
        videoId : String
    ) {
        // An empty videoId turns sharing off and leaves out title, cover and id; otherwise those
        // three are passed so the player can share the video.
        val intent = Intent(this, ChengGuoPlayVideoActivity::class.java)
        intent.putExtra("videopath", videoPath)
        intent.putExtra("midipath", midiPath)
        if (TextUtils.isEmpty(videoId)) {
            intent.putExtra("isCanShare", false)
        }else{
            intent.putExtra("content", title)
            intent.putExtra("cover", cover)
            intent.putExtra("id", videoId)
        }
        startActivity(intent)
    }

    private fun showWebView(url: String) {
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.databaseEnabled=true
        // Web database storage goes into the app-private "cache" directory.
        webSettings.setDatabasePath(applicationContext.getDir("cache",Context.MODE_PRIVATE).path);
        webSettings.domStorageEnabled=true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT;
        webSettings.useWideViewPort = true //将图片调整到适合webView的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true)
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.builtInZoomControls = true
        //隐藏原生的缩放控件
        webSettings.displayZoomControls = false

        //缓存
        webSettings.setAppCacheEnabled(true)

        //支持http和https 链接
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;

        //在当前WebView内打开链接
        webView.webViewClient = object : WebViewClient() {
            // Links whose host matches the host of the first loaded URL stay in this WebView; any
            // other link, including ones with no host such as "tel:123", is handed to the system,
            // and runCatching drops the failure if no app can open it. Returning true means the
            // WebView never navigates on its own.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (Uri.parse(url).host == Uri.parse(mUrl).host) {
                    webView.loadUrl(url)
                } else {
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
                return true
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                // The progress bar is visible from page start until onPageFinished hides it.
                progress_bar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progress_bar.visibility = View.GONE
            }

            // Any certificate error cancels the load instead of proceeding.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                //证书校验失败时不加载页面
                handler?.cancel();
            }
        }

        //处理alert弹出框
        webView.webChromeClient = object : WebChromeClient() {}
        // The same activity is exposed under two names, so page scripts written for either name
        // reach the same bridge methods.
        webView.addJavascriptInterface(this, "android")
        webView.addJavascriptInterface(this, "CarodApp")
        webView.loadUrl(url)
    }

    //向H5传递Header参数
    @JavascriptInterface
    fun getRequestData(): String {
        // LinkedHashMap keeps the insertion order, so the JSON string handed to the page lists the
        // keys in this order.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["userId"] = GlobalUtils.uid;

        map["Authorization"] = GlobalUtils.token
        map["phone"] = SharedPreferencesUtils.getString("phone", "")

        map["branchId"] = GlobalUtils.branchId
        map["version"] = GlobalUtils.versioncode
        map["deviceSN"] = DeviceUtils.getUniqueDeviceId()
        map["language"] = GlobalUtils.isFantiStr()
        map["appType"] = "2"
        map["deviceModel"] = Build.MODEL
        map["systemType"] = "1"
        map["Referer"] = "https://api.example"
        return JsonUtil.parseBeanToJson(map)
    }


    //开启AI线上练琴
    @JavascriptInterface
    fun goClassroom() {
        // The progress dialog is closed in both the success and the error callback.
        showProgressDialog()
        // The flag is true only for course type 7: the number is turned into a string and compared
        // with "7".
        val aiRoomCompat = AiRoomCompat(mContext, "" + mCourseType == "7")
        // On success the room screen is opened first, and then an entry record is built from the
        // response's room token, the logged-in user's branch and id, and device details, and sent
        // through the same AiRoomCompat.
        aiRoomCompat
            .startAiRoom(
                mCourseId,
                sucess = {
                    stopProgressDialog()
                    gotoAiRoomActivity(
                        it.resultData.rtcRoomToken,
                        it.resultData.serviceType,
                        it.resultData.endTime,
                        this.mCourseName,
                        this.mCourseId,
                        this.mBranchId,
                        it.resultData.studentList
                    )
                    //老师开启AI线上钢琴课
                    val log = HashMap<String, Any>()
                    val vo = EduCourseLogVo()
                    log["clientDevice"] = vo.clientDevice
                    log["clientType"] = vo.clientType
                    log["version"] = "4.5.2-126"
                    log["sysVersion"] = SystemUtil.getSystemVersion()
                    log["brand"] = SystemUtil.getDeviceBrand()
                    log["remarks"] = "老师进入AI练琴课程"
                    log["courseId"] = mCourseId
                    log["model"] = SystemUtil.getDeviceModel()
                    log["type"] = "2"
                    log["busiType"] = "1"
                    log["branchId"] = MyApplication.getContext().userInfoData.branchId
                    log["roomId"] = it.resultData.rtcRoomToken
                    log["userId"] = MyApplication.getContext().userInfoData.userId
                    aiRoomCompat.inOutRoomLog(log)
                },
                error = {
                    ToastUtils.showToast(mContext, it)
                    stopProgressDialog()
                }
            )
    }

    /**
     * 进入AI练琴房
     */
    private fun gotoAiRoomActivity(
        roomToken: String,
        serviceType: Int,
        endTime: String,
        title: String,
        courseId: String,
        branchId: String,
        studentList: List<GsonStartCourseOnlineAI.ResultDataBean.StudentListBean>?,
    ) {
        // The room needs the floating-window permission. Without it, a request is started and a
        // toast is shown, but the result callback is empty, so nothing continues on its own and
        // the page has to call goClassroom again.
        if (PermissionUtils.checkPermission(mContext)) {
            val intent = Intent()
            intent.putExtra("endTime", endTime)
            intent.putExtra("title", title)
            intent.putExtra("courseId", courseId)
            intent.putExtra("branchId", branchId)
            intent.putExtra("videoroomtokern", roomToken)
            intent.putExtra("serviceType", serviceType)
            intent.setClass(mContext, OneToMoreAiRoomActivity::class.java)
            // The student list is added only when it is non-null and non-empty, so the room screen
            // gets no "student_course" extra otherwise.
            if (!studentList.isNullOrEmpty()) {
                intent.putParcelableArrayListExtra("student_course", studentList as ArrayList<GsonStartCourseOnlineAI.ResultDataBean.StudentListBean>)
            }
            UmengUtils.toClick(mContext, "首页——练琴房入口", "进入练琴房")

            mContext.startActivity(intent)
        } else {
            PermissionUtils.requestPermission(mContext, object : OnPermissionResult {
                override fun permissionResult(isOpen: Boolean) {
                }
            })
            ToastUtils.showToast(mContext, resources.getString(R.string.xuanfu_auth))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subScribeFun2(event: String) {
        // Other screens can post this string event to close the page; any other string is ignored.
        if ("AiPracticeRoomFinish" == event) {
            finish()
        }
    }

    @JavascriptInterface
    fun finishPage() {
        // Bridge calls arrive off the main thread, so back() is posted to the UI thread, where the
        // WebView has to be used.
        runOnUiThread(Runnable { back() })
    }
    @JavascriptInterface
    fun closePage() {
        // Does exactly what finishPage does.
        runOnUiThread(Runnable { back() })
    }

    // Steps back through the web history while there is any; at the first page it calls the page's
    // returnClick function and then finishes without waiting for the script's result.
    fun back() {
        if (webView.canGoBack())
            webView.goBack();
        else{
            webView.evaluateJavascript("javascript:returnClick()", null)
            finish()
        }
    }

    // The hardware back key is consumed here and routed to back(), so it never reaches
    // onBackPressed.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    // Unlike back(), this does not call returnClick before leaving; it is reached through the
    // toolbar's back click, and that toolbar is hidden in initView.
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }


    private fun initListener() {
        mToolbar.setToolbarClickListener(object : ToolbarView.ToolbarClickListener {
            override fun onBackClick() {
                onBackPressed()
            }

            override fun onTitleClick() {

            }

        })
    }

    //截图
    private fun captureWebView(): Bitmap {
        // The bitmap covers the full page height in screen pixels: contentHeight is in CSS pixels
        // and is multiplied by the zoom scale, e.g. 2000 × 1.5 gives 3000 rows; RGB_565 uses two
        // bytes per pixel and has no alpha.
        val scale = webView.scale //获取显示比例

        // 根据显示的内容的实际分辨率创建
        val bitmap = Bitmap.createBitmap(
            webView.width,
            (webView.contentHeight * scale).toInt(),
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }


}
