/*
 * Shows a music score in a WebView. The activity takes the xml and gmn paths from the intent,
 * registers itself as GmnUtils' load-status callback, wraps the WebView in an
 * ELEMusiceScoreHelper1, and starts PracticeUtil.downloadMusicXml once storage permission is
 * granted. From there, LoadStatu drives everything. Status 2 or 5 loads the generated html into
 * the WebView, status 3 initialises the score and closes the progress dialog, and status 4 reports
 * an error and closes. getCommonData needs both the page and the score to be finished, and
 * onDestroy unregisters callbacks and disposes the download.
 */
package com.melveren.pianoclass_tearcher.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.example.commonlib.utils.PracticeUtil
import com.permissionx.guolindev.PermissionX
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.PermissionChecker
import com.melveren.pianoclass_tearcher.utils.ToastUtils

import fr.grame.android.drawcommand.GmnUtils

import dramebex.ELEMusiceScoreHelper1
import dramebex.Interface.GuidoLoadStatu
import dramebex.guidoscorebase

import io.reactivex.disposables.Disposable

import okhttp3.HttpUrl

import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.PhraseInfo
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo

class AiQupuDetailActivity  : BaseActivity(), GuidoLoadStatu{


    /**
     * Set in initData; finish ignores any call made within 3000 ms of this time.
     */
    private var enterTime: Long = 0
    private var webView: WebView?=null
    private var eleFile: String? = ""
    private var gmnFile: String? = ""
    private var disposableObserver: Disposable? = null
    var isPageFinished:Boolean=false
    /**
     * Set by status 5, so that a later status 2 does not load the html a second time.
     */
    var isExistHTML = false

    private var myPianoService: MyPianoService? = null

    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    var isLoadCommonData:Boolean=false
    /**
     * Together with isPageFinished, this gates getCommonData, because the two can arrive in either
     * order.
     */
    var isLoadFinishAll:Boolean=false
    var lineCount: Int=0
    var rightPos: Int=0
    var leftPos: Int=0
    var phraseInfo : MusicPhraseInfo?=null
    private var svgPath: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_check_report)
        initStatusBar(findViewById<ViewGroup>(R.id.rootView))
        initView()
        initData()
    }

    private fun initView() {
        webView = findViewById<WebView>(R.id.webView)

        onClick()
    }

    private fun initData() {
        enterTime = System.currentTimeMillis()
        showProgressDialog(getString(R.string.ele_loading), false)
        eleFile = intent.getStringExtra("xmlFile")
        gmnFile = intent.getStringExtra("gmnFile")
        myPianoService = (application as MyApplication).service
        // 设置加载回调
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 4, null)

        dianziqupuHelper?.screenWidth = ScreenUtil.getScreenWidth(mContext).toFloat()
        GmnUtils.getInstance().setMidiPlayMode(true)
        downLoadxml()

        PracticeUtil.initWebView(webView);

    }

    private fun downLoadxml() {
        // The file name comes from the last path segment with ".xml" removed, so "/x/song.xml"
        // gives "song". A null eleFile throws at !! and falls back to the current time in
        // milliseconds.
        var svgName: String = try {
            val split = eleFile!!.split("/");
            split[split.size - 1].replace(".xml", "");

        }catch ( e: java.lang.Exception){
            e.printStackTrace()
            System.currentTimeMillis().toString()
        }
        svgPath = MyApplication.getContext().svgPathDir + "/" + svgName+".html"
        // 下载乐曲文件用于显示
        if (!TextUtils.isEmpty(eleFile)) {
            PermissionX.init(this)
                    .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // The first download passes an empty gmnFile; only OnSuccess passes
                            // the intent's gmnFile.
                            disposableObserver = PracticeUtil.downloadMusicXml(eleFile = eleFile, svgPath = svgPath, gmnFile = "", this, dianziqupuHelper)
                        } else {
                            ToastUtils.showLongToast(this, getString(R.string.init_ele_error))
                            PermissionChecker.getAppDetailSettingIntent(this)
                            finish()
                        }
                    }
        }
    }

    /**
     * When a PhraseInfo response arrives, the phrase data is kept and the download runs again,
     * this time with gmnFile.
     */
    override fun OnSuccess(url: HttpUrl?, data: Any?) {
        super.OnSuccess(url, data)
        if (data is PhraseInfo) {
            phraseInfo = data.resultData
            disposableObserver = PracticeUtil.downloadMusicXml(eleFile = eleFile, svgPath = svgPath, gmnFile = gmnFile, this, dianziqupuHelper)
        }
    }

    private fun onClick() {
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        guidoscorebase.rstcallback = null
        dianziqupuHelper?.releaseResource()
        myPianoService?.playMidiStop()
        disposableObserver?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // The shared callback is cleared only if it still points at this activity, so a later
        // activity's registration survives.
        if (GmnUtils.getInstance().guidoLoadStatu === this) GmnUtils.getInstance().setguidoLoadStatuCallback(null)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The first back press closes through finish and consumes the event, which means the
        // 3-second guard applies to it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        // Within the first 3 seconds, back presses, load errors and onStop all leave the activity
        // open. For example, a status 4 at 2000 ms shows the toast but does not close.
        if (System.currentTimeMillis() - enterTime > 3000) super.finish()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground closes the activity, unless it is still within the 3-second
        // guard.
        finish()
    }
    fun getCommonData(){
        // Runs at most once, after both the page and the score have loaded, whichever finishes
        // last.
        if(isLoadFinishAll&&isPageFinished&&!isLoadCommonData){
            Log.d("jumper","getCommonData")
            lineCount = GmnUtils.getInstance().lineCount
            // A lineCount of 12 produces the call javascript:getCommonData('12') in the page.
            webView?.evaluateJavascript("javascript:getCommonData('" + lineCount + "')", null)
            isLoadCommonData=true
        }
    }
    override fun LoadStatu(status: Int, errcode: Int) {
        Log.d("jumper", "status=$status errorCode=$errcode")
        when (status) {
            2 -> {
                if (isExistHTML) return
                // WebView calls must run on the UI thread, and this callback may arrive on another
                // thread.
                mContext.runOnUiThread {
                    webView?.loadUrl("file://" + svgPath)
                    // The client is set after loadUrl is called, and its onPageFinished supplies
                    // the page half of the getCommonData condition.
                    webView?.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            isPageFinished=true
                            getCommonData()
                        }
                    }

                }
            }
            3 -> {
                // Ele加载完成
                isLoadFinishAll=true
                mContext.runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    getCommonData()
                    stopProgressDialog()
                    leftPos = GmnUtils.getInstance().getLeftPosition(1);
                    rightPos = GmnUtils.getInstance().getRightPosition(1);
                }
            }
            4 -> {
                Log.e("jumper", "GuidoLoadingErrorCode=" + errcode)
                mContext.runOnUiThread {
                    ToastUtils.showToast(mContext, getString(R.string.loading_error))
                    mContext.stopProgressDialog()
                    finish()
                }
            }
            5 -> {
                // The flag is set immediately, so any status 2 handled afterwards returns early.
                isExistHTML = true
                mContext.runOnUiThread {
                    webView?.loadUrl("file://" + svgPath)
                    webView?.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            isPageFinished=true
                            getCommonData()
                        }
                    }

                }
            }
        }
    }



}
