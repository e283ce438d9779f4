/*
 * Hosts a full-screen WebView page whose URL, title and course name come from the launching
 * intent, and exposes this activity to the page's JavaScript so the page can open other screens,
 * request user and device data, start sharing, save images and close itself. onCreateOriginal
 * reads the intent, configures the WebView and loads the URL. mUrl then serves as the reference
 * host for in-page navigation and for deciding whether getRequestData hands out credentials. The
 * share dialogs either forward page-supplied links to ShareUtils or share a bitmap captured from
 * the whole rendered page, and mAlertDialog holds whichever dialog was built last.
 */
package com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.commonlib.router.jump
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.ChengGuoPlayVideoActivity
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinCheckReportActivity
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinCheckReportComposeActivity
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.utils.BitmapUtils
import com.melveren.pianoclass_tearcher.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.JsonUtil
import com.melveren.pianoclass_tearcher.utils.PermissionChecker
import com.melveren.pianoclass_tearcher.utils.ShareUtils
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.utils.UmengUtils
import com.melveren.pianoclass_tearcher.view.DownloadProgressDialog
import com.melveren.pianoclass_tearcher.view.toolbar.ToolbarView

import java.io.File
import java.util.LinkedHashMap


import org.greenrobot.eventbus.EventBus

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.download.AppDownLoadHelper
import ysgq.yuehyf.com.communication.download.AppDownLoadManager
import ysgq.yuehyf.com.communication.download.AppProgressListener
import ysgq.yuehyf.com.communication.entry.AiRoomAnalysisBean
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
/**
 * Each of these properties calls findViewById on every access, so they return views only after
 * setContentView has run and keep no cached reference.
 */
private val KeHouDanWebViewActivity.webView get() = findViewById<android.webkit.WebView>(R.id.webView)
private val KeHouDanWebViewActivity.mToolbar get() = findViewById<ToolbarView>(R.id.mToolbar)
private val KeHouDanWebViewActivity.ivShare get() = findViewById<android.widget.ImageView>(R.id.iv_share)
private val KeHouDanWebViewActivity.progress_bar get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)

class KeHouDanWebViewActivity : BaseActivity(), View.OnClickListener {
    // Set in getIntentData from the "webUrl" extra, or an empty string when absent, and read later
    // as the start host for the navigation and credential checks.
    private lateinit var mUrl: String
    private lateinit var mTitle: String
    private lateinit var mCourseName: String
    // Reassigned by both share-dialog builders; onClick dismisses whichever dialog was built last.
    private lateinit var mAlertDialog: AlertDialog

    // Written by onPageStarted on the UI thread and read by getRequestData on the JavaScript
    // bridge thread, so it is volatile to keep the latest value visible across threads.
    @Volatile
    private var mPageUrl: String? = null

    // onCreate is routed through the woven timing proxy, which calls onCreateOriginal
    override fun onCreate(savedInstanceState: Bundle?) {
        KeHouDanWebViewActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    // Called by the onCreate proxy. The order matters: the WebView drawing mode must be set before
    // the layout inflates the WebView, and mUrl must be read from the intent before showWebView
    // uses it.
    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets draw() render the whole document rather than only the visible part, which
        // captureWebView relies on; it has to be called before any WebView is created in the
        // process.
        WebView.enableSlowWholeDocumentDraw()
        setContentView(R.layout.activity_evaluation_webview)
        getIntentData()
        initView()
        initListener()
        showWebView(mUrl)
    }


    private fun initView() {
        mToolbar.visibility = View.GONE
    }

    // Missing extras become empty strings, so later reads of these lateinit fields never throw; an
    // empty mUrl parses to a null host, which turns off the host comparisons below.
    private fun getIntentData() {
        mTitle = intent.getStringExtra("title") ?: ""
        mUrl = intent.getStringExtra("webUrl") ?: ""
        mCourseName = intent.getStringExtra("courseName") ?: ""
    }


    // Called from page JavaScript on a bridge thread. It packs the music id, name and course id,
    // tag "10" and the isFromKehou flag into a bundle and routes to the
    // "/app/QupuBookDetailActivity" path.
    @JavascriptInterface
    fun gotoQupuDetails(musicId: String, musicName: String, courseId: String) {
        val bundle = Bundle().apply {
            putString("tag", "10")
            putString("id", musicId)
            putString("courseId", courseId)
            putString("name", musicName)
            putBoolean("isFromKehou", true)
        }
        jump("/app/QupuBookDetailActivity", bundle)
    }

    // Filled by the page's share call on the bridge thread; the click handlers below use the
    // method parameters rather than these fields.
    lateinit var mshareTitle: String
    lateinit var mshareBrief: String

    // Bridge methods run off the UI thread, so the dialog is built inside runOnUiThread. The save
    // button stays invisible here, which leaves the two WeChat targets; each dismisses the dialog
    // and then forwards the page's link, text and image URL to share1.
    @JavascriptInterface
    fun showShareDialog(url: String, shareTitle: String, shareBrief: String, imageUrl: String) {
        mshareTitle = shareTitle
        mshareBrief = shareBrief
        runOnUiThread {
        val dialogUtils = DialogUtils(mContext)
        mAlertDialog = dialogUtils.initDialog(R.layout.dialog_share, true)
        mAlertDialog.window!!.setGravity(Gravity.BOTTOM)
        mAlertDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvWechat = dialogUtils.getView(R.id.tv_wechat) as TextView
        val tvFriendsCircle = dialogUtils.getView(R.id.tv_friends_circle) as TextView
        val tvSaveVideo = dialogUtils.getView(R.id.tv_save_video) as TextView
        tvSaveVideo.visibility = View.INVISIBLE
        tvWechat.setOnClickListener {
            UmengUtils.toClick(mContext, "视频分享", "微信好友")
            mAlertDialog.dismiss()
            share1(shareTitle, shareBrief, url, imageUrl, SHARE_MEDIA.WEIXIN)
        }
        tvFriendsCircle.setOnClickListener {
            UmengUtils.toClick(mContext, "视频分享", "朋友圈")
            mAlertDialog.dismiss()
            share1(shareTitle, shareBrief, url, imageUrl, SHARE_MEDIA.WEIXIN_CIRCLE)

        }
        }
    }

    /**
     * 在线视频
     */
    @JavascriptInterface
    fun gotoVideoPlayerDetails(videoPath: String, midiPath: String, cover: String, title: String, videoId: String) {
        // An empty videoId passes isCanShare=false and skips the title, cover and id extras;
        // otherwise those three extras are added.
        val intent = Intent(this, ChengGuoPlayVideoActivity::class.java)
        intent.putExtra("videopath", videoPath)
        intent.putExtra("midipath", midiPath)
        if (TextUtils.isEmpty(videoId)) {
            intent.putExtra("isCanShare", false)
        } else {
            intent.putExtra("content", title)
            intent.putExtra("cover", cover)
            intent.putExtra("id", videoId)
        }
        startActivity(intent)
    }

    /**
     * @param type   练习类型
     * @param evaluationPractice   分析数据对象
     */
    @JavascriptInterface
    fun checkData(userId:String,courseId: String, type: String, musicId: String,evaluationPractice:String) {
        // Posts the "jumpOtherEvent" string on EventBus first, then picks the report screen from
        // type. Types 1 and 2 open the compose report; type 3 parses evaluationPractice with Gson
        // and copies its twelve score and file fields as extras. A non-numeric type makes toInt
        // throw NumberFormatException.
        EventBus.getDefault().post("jumpOtherEvent")
        val practiceType = type.toInt()
        when (type.toInt()) {
            // Assigning to intent calls setIntent, so the activity's own intent is replaced by the
            // report intent.
            1 -> intent = Intent(mContext, AIJoinCheckReportComposeActivity::class.java)
            2 -> intent = Intent(mContext, AIJoinCheckReportComposeActivity::class.java)
            3 -> {
                intent = Intent(mContext, AIJoinCheckReportActivity::class.java)
                val evaluationPracticeBean = Gson().fromJson(evaluationPractice, AiRoomAnalysisBean.ResultDataDTO.EvaluationPractice::class.java)
                intent.putExtra("fluencyScore",evaluationPracticeBean.fluencyScore)
                intent.putExtra("integrityScore",evaluationPracticeBean.integrityScore)
                intent.putExtra("intonationScore",evaluationPracticeBean.intonationScore)
                intent.putExtra("rhythmScore",evaluationPracticeBean.rhythmScore)
                intent.putExtra("speedScore",evaluationPracticeBean.speedScore)
                intent.putExtra("sumScore",evaluationPracticeBean.sumScore)
                intent.putExtra("score",evaluationPracticeBean.score)
                intent.putExtra("leftScore",evaluationPracticeBean.leftScore)
                intent.putExtra("rightScore",evaluationPracticeBean.rightScore)
                intent.putExtra("filePath",evaluationPracticeBean.filePath)
                intent.putExtra("xmlFile",evaluationPracticeBean.xmlFile)
                intent.putExtra("gmnFile",evaluationPracticeBean.gmnFilePath)

            }
        }
        // The practice type, course id, music id and student id are added after the when,
        // whichever branch ran, just before the launch.
        intent.putExtra("practiceType",practiceType)
        intent.putExtra("courseId",courseId)
        intent.putExtra("musicId",musicId)
        intent.putExtra("studentUserId",userId)
        startActivity(intent)
    }

    // Enables JavaScript, DOM storage and a database path in the app's private "cache" dir. It
    // also turns on a wide viewport and pinch zoom without on-screen zoom buttons, and
    // compatibility mode for mixed HTTP/HTTPS content.
    private fun showWebView(url: String) {
        val settings: WebSettings = webView.settings
        //支持js
        settings.javaScriptEnabled = true
        settings.databaseEnabled = true
        settings.databasePath = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        //增加对于手动放大缩小的支持
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setAppCacheEnabled(true)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //加载过程
        webView.webViewClient = object : WebViewClient() {
            // Delegates to the default handler, which cancels the request, so a page with a
            // certificate error does not load.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }

            // Records the page URL before anything else so that getRequestData judges the page now
            // loading, and shows the progress bar until onPageFinished hides it.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                mPageUrl = url
                super.onPageStarted(view, url, favicon)
                progress_bar.visibility = View.VISIBLE
            }

            // Hosts are compared case-insensitively. If the start URL is on host A and a link
            // points to host B, the link goes to an external ACTION_VIEW app, and a missing
            // handler is only logged. Links on the same host, or where either host is null, load
            // in this WebView. Returning true in both cases means the WebView never follows a link
            // by itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val targetHost = Uri.parse(url).host
                val startHost = Uri.parse(mUrl).host
                if (targetHost != null && startHost != null && !targetHost.equals(startHost, ignoreCase = true)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                webView.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progress_bar.visibility = View.GONE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {}
        // The same object is exposed under both "android" and "CarodApp", and it is registered
        // before loadUrl so the first page already sees it. Only methods marked
        // @JavascriptInterface are reachable from the page.
        webView.addJavascriptInterface(this, "android")
        webView.addJavascriptInterface(this, "CarodApp")
        webView.loadUrl(url)
    }

    // Returns false when mPageUrl is still null or either URL has no host; otherwise it returns
    // true only when the two hosts match, ignoring case.
    private fun isPageFromStartHost(): Boolean {
        val startHost = Uri.parse(mUrl).host ?: return false
        val pageHost = mPageUrl?.let { Uri.parse(it).host } ?: return false
        return startHost.equals(pageHost, ignoreCase = true)
    }

    // Returns an empty serialized map unless the current page is on the start host, so pages on
    // other hosts get no user id or token. Otherwise it fills a LinkedHashMap, whose insertion
    // order fixes the JSON key order, with user, token, phone, branch, version, device and
    // language values plus fixed app, system and referer entries.
    @JavascriptInterface
    fun getRequestData(): String {
        val map: MutableMap<String, Any> = LinkedHashMap()
        if (!isPageFromStartHost()) {
            return JsonUtil.parseBeanToJson(map)
        }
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
        return JsonUtil.parseBeanToJson(map)
    }

    // finishPage and closePage do the same thing; both hop to the UI thread because the WebView
    // calls in back() must run there.
    @JavascriptInterface
    fun finishPage() {
        runOnUiThread { back() }
    }

    @JavascriptInterface
    fun closePage() {
        runOnUiThread { back() }
    }

    // Steps back in the WebView history when possible. On the first page it asks the page to run
    // returnClick and then finishes without waiting for the script's result.
    fun back() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            webView.evaluateJavascript("javascript:returnClick()", null)
            finish()
        }
    }

    // Consumes the back key so that it goes through back() instead of the default handling, which
    // means a hardware back press on the first page also calls returnClick.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Unlike back(), this path does not call returnClick; it is reached from the toolbar's back
    // click.
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    // The toolbar is hidden in initView, so its back listener only takes effect if the toolbar is
    // shown again; the share icon opens the screenshot share dialog.
    private fun initListener() {
        mToolbar.setToolbarClickListener(object : ToolbarView.ToolbarClickListener {
            override fun onBackClick() {
                onBackPressed()
            }

            override fun onTitleClick() {}
        })
        ivShare.setOnClickListener { showShareDialog() }
    }

    // Builds the screenshot share dialog with this activity as the click listener for all three
    // buttons and relabels the third button as save picture; onClick handles the choice.
    fun showShareDialog() {
        val dialogUtils = DialogUtils(mContext)
        mAlertDialog = dialogUtils.initDialog(R.layout.dialog_share, true)
        mAlertDialog.window?.setGravity(Gravity.BOTTOM)
        mAlertDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvWechat = dialogUtils.getView(R.id.tv_wechat) as TextView
        val tvFriendsCircle = dialogUtils.getView(R.id.tv_friends_circle) as TextView
        val tvSaveVideo = dialogUtils.getView(R.id.tv_save_video) as TextView
        tvSaveVideo.text = getString(R.string.save_picture)
        tvWechat.setOnClickListener(this)
        tvFriendsCircle.setOnClickListener(this)
        tvSaveVideo.setOnClickListener(this)
    }

    // Dismisses the dialog before any action. Each WeChat target shares a fresh capture of the
    // page. Save asks PermissionX for write-storage permission; if granted, it writes the capture
    // to a stream named "pizhu_" plus the current milliseconds. If refused, it shows an error
    // toast and calls PermissionChecker.getAppDetailSettingIntent.
    override fun onClick(v: View) {
        mAlertDialog.dismiss()
        when (v.id) {
            R.id.tv_wechat -> {
                UmengUtils.toClick(mContext, "天赋报告分享", "微信好友")
                share(captureWebView(), SHARE_MEDIA.WEIXIN)
            }
            R.id.tv_friends_circle -> {
                UmengUtils.toClick(mContext, "天赋报告分享", "朋友圈")
                share(captureWebView(), SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.tv_save_video -> PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                    if (allGranted) {
                        UmengUtils.toClick(mContext, "天赋报告分享", "保存图片")
                        BitmapUtils.saveBitmap(
                            captureWebView(),
                            BitmapUtils.getImageOutputStream(
                                contentResolver,
                                "pizhu_" + System.currentTimeMillis()
                            )
                        )
                        ToastUtils.showCenterToast(this, getString(R.string.save_success))
                    } else {
                        ToastUtils.showLongToast(this, getString(R.string.save_file_error))
                        PermissionChecker.getAppDetailSettingIntent(this)
                    }
                }
        }
    }


    // The height is contentHeight times the current scale; for example 2000 × 1.5 gives 3000
    // pixels at the view's width. RGB_565 uses two bytes per pixel, so that capture on a
    // 1080-pixel-wide view takes about 6.5 MB.
    private fun captureWebView(): Bitmap {
        val scale: Float = webView.getScale()
        //webview的高度重新采集
        val bitmap = Bitmap.createBitmap(webView.width, (webView.contentHeight * scale).toInt(), Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

    // Forwards the page's link, title, image URL and description to ShareUtils. Success and error
    // are shown as toasts and the error is also logged; start and cancel do nothing.
    private fun share1(title: String, diescription: String, url: String, imageUrl: String, sharePlatform: SHARE_MEDIA) {
        ShareUtils.share(this, url, title, imageUrl, diescription, sharePlatform, object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {
            }

            override fun onResult(share_media: SHARE_MEDIA) {
                ToastUtils.showToast(this@KeHouDanWebViewActivity, getString(R.string.share_success))
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                Log.e(KeHouDanWebViewActivity.Companion.javaClass.name, throwable.toString())
                ToastUtils.showToast(this@KeHouDanWebViewActivity, throwable.message)
            }

            override fun onCancel(share_media: SHARE_MEDIA) {}
        })
    }

    // Wraps the bitmap in a UMImage set to QUALITY compression and shares it with the fixed text
    // "hello" to the chosen platform through ShareAction.
    private fun share(bitmap: Bitmap, shareMedia: SHARE_MEDIA) {
        val image = UMImage(this, bitmap)
        image.compressStyle = UMImage.CompressStyle.QUALITY
        ShareAction(this)
            .withText("hello")
            .withMedia(image)
            .setPlatform(shareMedia)
            .share()
    }

    /**
     * View转化为Bitmap
     */
    private fun convertViewToBitmap(view: View, bitmapWidth: Int, bitmapHeight: Int): Bitmap? {
        // Returns null if the allocation throws OutOfMemoryError, after asking the VM to collect
        // garbage; ARGB_4444 takes two bytes per pixel.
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

    // Downloads the image at url into the shared Pictures folder through MediaStore. On Android 11
    // and later it first checks read-storage permission; if that is missing, it requests it and
    // returns, so the page must call again after the grant. Earlier versions skip the check.
    @JavascriptInterface
    fun saveImg(url: String) {
        //用来标识请求照片权限的标识符
        val REQUEST_EXTERNAL_PHOTO_STORAGE = 1
        //android 11 判断有没有权限，没有就去申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_EXTERNAL_PHOTO_STORAGE)
                return
            }
        }
        runOnUiThread {
        // Returns while the download manager still holds a helper tagged "save_img", the same tag
        // the builder below sets, so calls made during a running save start nothing new.
        if (AppDownLoadManager.getInstance().getHelperByTag("save_img") != null) {
            return@runOnUiThread
        }
        var insertedUri: Uri? = null
        var shownDialog: DownloadProgressDialog? = null
        try {
            val values = ContentValues()
            // The display name and title are the text after the last slash, so "a/b/pic.jpg" gives
            // "pic.jpg". A URL with no slash gives lastIndexOf -1, the range becomes empty and the
            // whole string is kept.
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, url.replaceRange(0, url.lastIndexOf("/") + 1, ""))
            values.put(MediaStore.Images.ImageColumns.TITLE, url.replaceRange(0, url.lastIndexOf("/") + 1, ""))
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator)
            // The uri and dialog are copied to insertedUri and shownDialog so the catch block can
            // delete the new MediaStore row and close the dialog if a later step throws. A null
            // uri from insert throws at the !! below and takes that path.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            insertedUri = uri
            val progressDialog = DownloadProgressDialog(this)
            shownDialog = progressDialog
            progressDialog.show()
            AppDownLoadHelper.Builder()
                .setOutputStream(contentResolver.openOutputStream(uri!!))
                .setTag("save_img")
                .setUrl(url)
                .setDownLoadListener(object : AppProgressListener {

                    override fun onStart() {
                        Log.i("tag", "========开始")
                    }

                    override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                        // The percentage is computed from the byte counts, so 512 of 2048 bytes
                        // gives 25. With contentLength 0 the float division gives Infinity, or NaN
                        // when nothing was read, and toInt turns these into Int.MAX_VALUE or 0.
                        val progress: Int = ((bytesRead * 100.0f) / contentLength).toInt()
                        Log.i("tag", "========$progress")
                        progressDialog.updateProgress(progress)
                    }


                    // After the download completes, the dialog is closed and a media-scan
                    // broadcast is sent with the content URI.
                    override fun onCompleted() {
                        ToastUtils.showToast(mContext, getString(R.string.download_finish))
                        progressDialog?.cancel()
                        val intent = Intent()
                        //执行动作
                        intent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                        //执行的数据
                        intent.data = uri
                        sendBroadcast(intent)
                    }


                    // On failure the row inserted above is deleted, so no empty image entry is
                    // left in the gallery.
                    override fun onError(err: String) {
                        ToastUtils.showToast(mContext, getString(R.string.download_error))
                        progressDialog?.cancel()
                        contentResolver.delete(uri, null, null)
                    }
                })
                .create()
                .execute()
        } catch (e: Exception) {
            e.printStackTrace()
            insertedUri?.let { contentResolver.delete(it, null, null) }
            shownDialog?.cancel()
            ToastUtils.showToast(mContext, getString(R.string.download_error))
        }
        }
    }

    companion object {
        /**
         * The extra keys here must match the ones read in getIntentData; courseName defaults to an
         * empty string.
         */
        fun startActivity(context: Context, title: String, url: String, courseName: String = "") {
            val intent = Intent(context, KeHouDanWebViewActivity::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("title", title)
            intent.putExtra("courseName", courseName)
            context.startActivity(intent)
        }
    }
}
