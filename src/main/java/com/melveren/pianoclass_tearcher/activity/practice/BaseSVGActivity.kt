/*
 * Base for score screens. initScore sets the page path from musicId and creates the score helper,
 * and loadScore then downloads the score file through PracticeUtil. GmnUtils reports progress to
 * LoadStatu: statu 2 or 5 loads the saved HTML page with the subclass's client, 3 marks the score
 * read, and 4 closes with an error toast. getCommonData runs the page's getCommonData script and
 * onCommonData once, after both the score and the page have finished.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import fr.grame.android.drawcommand.GmnUtils
import io.reactivex.disposables.Disposable

/**
 * A score screen: the piece's score is downloaded and its page shown in the layout's webView;
 * [onCommonData] runs once, when both the score and its page are loaded.
 */
abstract class BaseSVGActivity<T : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BaseDataBindingActivity<T>(layoutId), GuidoLoadStatu, EleCallback {

    var musicId: String? = null
    var musiclibraryId: String? = null
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    var pageFinished = false
    /**
     * Set when statu 3 arrives; together with pageFinished and isLoadCommonData it gates
     * getCommonData.
     */
    private var isLoadFinishAll = false
    private var isLoadCommonData = false
    private var svgPath: String? = null
    private var disposable: Disposable? = null

    protected val webView: WebView
        get() = findViewById(R.id.webView)

    /** The client that calls [getCommonData] once the page is loaded (statu 5: the first page). */
    abstract fun pageClient(statu: Int): WebViewClient

    /** On the UI thread when the score is read, before [getCommonData]. */
    open fun onScoreLoaded() {}

    abstract fun onCommonData()

    fun initScore(type: Int) {
        // musicId must be set before this call, and initScore must precede loadScore, which uses
        // this path and the helper.
        svgPath = MyApplication.getContext().svgPathDir + "/" + musicId + ".html"
        PracticeUtil.initWebView(webView)
        dianziqupuHelper = ELEMusiceScoreHelper1(webView, type, this)
    }

    fun loadScore(eleFile: String?, gmnFile: String?) {
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        if (!TextUtils.isEmpty(eleFile)) {
            // With no eleFile nothing is downloaded, so getCommonData never passes its gate.
            disposable = PracticeUtil.downloadMusicXml(eleFile, svgPath, gmnFile, this, dianziqupuHelper)
        }
    }

    fun closeWithToast(message: Int) {
        ToastUtils.showToast(this, getString(message))
        finish()
    }

    override fun LoadStatu(statu: Int, errorCode: Int) {
        when (statu) {
            2, 5 -> runOnUiThread {
                webView.webViewClient = pageClient(statu)
                webView.loadUrl("file://$svgPath")
            }
            3 -> runOnUiThread {
                isLoadFinishAll = true
                dianziqupuHelper?.initELEQupu()
                onScoreLoaded()
                getCommonData()
            }
            4 -> runOnUiThread { closeWithToast(R.string.loading_error) }
        }
    }

    fun getCommonData() {
        // A call before both loads have finished, or after the first run, returns here. The body
        // runs at the first call that finds both loads finished.
        if (!isLoadFinishAll || !pageFinished || isLoadCommonData) return
        isLoadCommonData = true
        webView.evaluateJavascript("javascript:getCommonData('" + GmnUtils.getInstance().lineCount + "')", null)
        onCommonData()
    }

    override fun play(sudu: Int) {}

    override fun progresscallback(progress: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        // The load callback is cleared only while it still points to this screen, so one set by
        // another screen is kept.
        if (GmnUtils.getInstance().guidoLoadStatu === this) GmnUtils.getInstance().setguidoLoadStatuCallback(null)
    }
}
