/*
 * Shows a web page in a WebView, with the title, URL and course name taken from the launch intent
 * that startActivity fills. onCreate turns on whole-document drawing before the layout is
 * inflated, so captureWebView can render the full page height into a bitmap. It then reads the
 * extras, sets up the toolbar and share button, and loads the URL. Page scripts call back through
 * the object named "android" to close the screen or to open a feedback page built from ids they
 * pass. The share dialog's buttons route through onClick, which either shares a capture or saves
 * it once storage permission is granted.
 */
package com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.example.commonlib.router.jump
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.utils.BitmapUtils
import com.melveren.pianoclass_tearcher.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.PermissionChecker
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.utils.UmengUtils
import com.melveren.pianoclass_tearcher.view.toolbar.ToolbarView


import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils
/**
 * Each of these looks the view up again on every access, so they only work after setContentView
 * has run.
 */
private val EvaluationWebViewActivity.webView get() = findViewById<android.webkit.WebView>(R.id.webView)
private val EvaluationWebViewActivity.mToolbar get() = findViewById<ToolbarView>(R.id.mToolbar)
private val EvaluationWebViewActivity.ivShare get() = findViewById<android.widget.ImageView>(R.id.iv_share)
private val EvaluationWebViewActivity.progress_bar get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)

class EvaluationWebViewActivity : BaseActivity(), View.OnClickListener {

    // Set by showShareDialog and dismissed in onClick; the activity is registered as the click
    // listener only on that dialog's views, so the lateinit is filled before onClick reads it.
    private lateinit var mAlertDialog: AlertDialog
    // A missing extra becomes an empty string, and getIntentData must run before initView and
    // showWebView read these fields.
    private lateinit var mTitle: String
    private lateinit var mUrl: String
    private lateinit var mCourseName: String

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 允许绘制整个页面内容，便于截图
        WebView.enableSlowWholeDocumentDraw()
        setContentView(R.layout.activity_evaluation_webview)
        // The order matters: initView needs mTitle and showWebView needs mUrl, and both are set
        // here.
        getIntentData()
        initView()
        initListener()
        showWebView(mUrl)
    }

    private fun initView() {
        mToolbar.setTitle(mTitle)
        ivShare.visibility = View.GONE
    }

    /**
     * 得到数据
     */
    private fun getIntentData() {
        mTitle = intent.getStringExtra("title") ?: ""
        mUrl = intent.getStringExtra("webUrl") ?: ""
        mCourseName = intent.getStringExtra("courseName") ?: ""
    }


    @SuppressLint("JavascriptInterface")
    private fun showWebView(webUrl: String) {
        val webSettings = webView.settings
        //支持JavaScript
        webSettings.javaScriptEnabled = true
        //开启数据缓存
        webSettings.setDatabaseEnabled(true)
        // Mode 0 is Context.MODE_PRIVATE, so the database files stay in an app-private directory
        // named cache.
        webSettings.setDatabasePath(applicationContext.getDir("cache", 0).path)
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setSupportZoom(true) //支持缩放
        webSettings.setBuiltInZoomControls(true)
        webSettings.displayZoomControls = false
        webSettings.setAppCacheEnabled(true)
        // Compatibility mode lets an https page load some http subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // Any certificate error stops the load; the default super implementation also
                // cancels.
                handler?.cancel()
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progress_bar.visibility = View.VISIBLE
            }

            // Every link is loaded in this same WebView rather than handed to another app, and
            // returning true marks the URL as handled.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                webView.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progress_bar.visibility = View.GONE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {}
        // Page scripts see this activity as window.android, and only the @JavascriptInterface
        // methods can be called from them. Those calls arrive on a WebView background thread, not
        // the UI thread.
        webView.addJavascriptInterface(this, "android")
        webView.loadUrl(webUrl)
    }

    @JavascriptInterface
    fun startDetailPage(studentId: String, courseId: String) {
        val bundle = Bundle()
        // The URL is built from the host, the two ids, the global branch id and the language flag.
        // For example, courseId 12 and studentId 7 give "...?courseId=12&userId=7&branchId=...".
        bundle.putString(
                "webUrl",
                APIManager.H5_HOST + "classFeedbackAPPv2/pages/offline-feed/experience-course?courseId=$courseId&userId=$studentId&branchId=${GlobalUtils.branchId}&language=${GlobalUtils.isFantiStr()}&terminalType=teacher")
        bundle.putString("title", getString(R.string.feedback))
        bundle.putString("courseName", mCourseName)
        // Opens the feedback screen by router path, using the same title, webUrl and courseName
        // keys, then finishes so that Back does not return here.
        jump("/app/KeHouDanWebViewActivity", bundle)
        finish()
    }

    @JavascriptInterface
    fun finishPage() {
        finish()
    }

    @JavascriptInterface
    fun closePage() {
        finish()
    }

    private fun initListener() {
        mToolbar.setToolbarClickListener(object : ToolbarView.ToolbarClickListener {
            override fun onBackClick() {
                onBackPressed()
            }

            override fun onTitleClick() {

            }
        })
        ivShare.setOnClickListener {
            showShareDialog()
        }
    }

    /**
     * 打开分享弹窗
     */
    fun showShareDialog() {
        val dialog = DialogUtils(mContext)
        mAlertDialog = dialog.initDialog(R.layout.dialog_share, true)
        // Places the dialog at the bottom of the screen at full width.
        mAlertDialog.window?.setGravity(Gravity.BOTTOM)
        mAlertDialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT)
        val tv_wechat = dialog.getView(R.id.tv_wechat) as TextView
        val tv_friends_circle = dialog.getView(R.id.tv_friends_circle) as TextView
        val tv_save_video = dialog.getView(R.id.tv_save_video) as TextView
        // Only the label changes to the save-picture text; the view id still routes to the save
        // branch in onClick.
        tv_save_video.text = getString(R.string.save_picture)
        tv_wechat.setOnClickListener(this)
        tv_friends_circle.setOnClickListener(this)
        tv_save_video.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Dismissing first closes the dialog whichever of its three buttons was tapped.
        mAlertDialog.dismiss()
        when (v.id) {
            R.id.tv_wechat, R.id.tv_friends_circle -> {
                if (v.id == R.id.tv_wechat) UmengUtils.toClick(mContext,
                                                               "天赋报告分享",
                                                               "微信好友") else UmengUtils.toClick(
                        mContext,
                        "天赋报告分享",
                        "朋友圈")
                // The first button shares to a single chat and the second to the moments feed,
                // each with its own tracking label above.
                val media =
                        if (v.id == R.id.tv_wechat) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                share(captureWebView(), media)
            }
            R.id.tv_save_video -> {
                // The page is captured only inside the callback once permission is granted. If it
                // is refused, the user sees an error toast and is sent to the app settings page.
                PermissionX.init(this).permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request { allGranted, _, _ ->
                    if (allGranted) {
                        UmengUtils.toClick(mContext, "天赋报告分享", "保存图片")
                        val bitmap: Bitmap = captureWebView()
                        // The file name is "report_" plus the current millisecond time, so
                        // repeated saves do not share a name.
                        BitmapUtils.saveBitmap(
                                bitmap,
                                BitmapUtils
                                        .getImageOutputStream(contentResolver,
                                                              "report_" + System.currentTimeMillis())
                        )
                        ToastUtils.showCenterToast(this, getString(R.string.save_success))
                    } else {
                        ToastUtils.showLongToast(this,
                                                 getString(R.string.save_file_error))
                        PermissionChecker.getAppDetailSettingIntent(this)
                    }
                }
            }
        }
    }

    private fun captureWebView(): Bitmap {
        // Height is contentHeight times the zoom scale. For example, contentHeight 2000 at scale
        // 2.625 gives 5250 px, and with the 2-byte RGB_565 format a 1080-wide capture takes about
        // 11.3 MB. Before layout contentHeight is 0, and createBitmap throws for a zero height.
        val scale = webView.scale
        val bitmap = Bitmap.createBitmap(
                webView.width,
                (webView.contentHeight * scale).toInt(),
                Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

    private fun share(bitmap: Bitmap, type: SHARE_MEDIA) {
        // The bitmap is wrapped as a share image and sent to the platform chosen in onClick.
        val image = UMImage(this, bitmap)
        image.compressStyle = UMImage.CompressStyle.QUALITY
        ShareAction(this).withText("hello").withMedia(image)
                .setPlatform(type)
                .share()
    }

    /**
     * view转换成bitmap方法
     */
    private fun convertViewToBitmap(view: View, bitmapWidth: Int, bitmapHeight: Int): Bitmap? {
        // Returns null when allocation throws OutOfMemoryError; ARGB_4444 uses 2 bytes per pixel.
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        return bitmap
    }

    companion object {
        fun startActivity(
            context: Context,
            title: String,
            url: String,
            courseName: String = ""
        ) {
            val intent = Intent(context, EvaluationWebViewActivity::class.java)
            // These keys must match the ones getIntentData reads; courseName defaults to empty.
            intent.putExtra("webUrl", url)
            intent.putExtra("title", title)
            intent.putExtra("courseName", courseName)
            context.startActivity(intent)
        }
    }
}
