/*
 * Sets up a task WebView and a row of material toggles for an offline AI class. The WebView loads
 * links of the H5 host itself, hands other links to the system, and exposes one bridge object
 * under two names. initView builds one CheckBox per material. play and stop share the playing box,
 * the player and startTime, so at most one material plays at a time. Playback stops on a second
 * tap, on a tap of another box, on completion, or when the container leaves the window, and each
 * stop reports the seconds since the player actually started.
 */
package com.melveren.pianoclass_tearcher.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * 线下AI课上课工具：加任务的H5抽屉，以及左手/右手/伴奏素材的播放条（播放时长上报）。
 */
class OfflineClassingTools {
    /**
     * Created on the first play and reused for every later one.
     */
    private var playerHelp: MediaPlayerHelp? = null
    private var playing: CheckBox? = null
    /**
     * Set only when prepare really starts the player, and zero otherwise; stop reports only when
     * it is non-zero, so a play stopped before its file was ready sends nothing.
     */
    private var startTime = 0L

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initTaskWebView(webView: WebView, jsImp: Any) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Only the host part is compared, so any path on the H5 host stays inside the
                // WebView.
                if (Uri.parse(url).host == Uri.parse(APIManager.H5_HOST).host) {
                    view.loadUrl(url)
                } else {
                    // runCatching swallows the exception thrown when no app can open the link, so
                    // such taps do nothing.
                    runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
                // Returning true for every URL means the WebView never navigates on its own; pages
                // on the host load through the explicit loadUrl above.
                return true
            }
        }
        webView.webChromeClient = WebChromeClient()
        // Page scripts reach the same object as both window.android and window.CarodApp; on API 17
        // and later only methods annotated @JavascriptInterface are callable.
        webView.addJavascriptInterface(jsImp, "android")
        webView.addJavascriptInterface(jsImp, "CarodApp")
    }

    /**
     * One toggle per material in the given order; one plays at a time. Each finished or stopped
     * play is reported with its seconds (type 1 hand part, 3 accompaniment).
     */
    fun initView(activity: Activity, container: ViewGroup, courseId: String, musicId: String, fileList: List<MusicMp3ListBean>) {
        container.removeAllViews()
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Leaving the window stops playback and reports the time played, so closing the screen
            // mid-play still sends a report.
            override fun onViewDetachedFromWindow(v: View) {
                stop(courseId, musicId)
            }
        })
        container.visibility = if (fileList.isEmpty()) View.GONE else View.VISIBLE
        for (bean in fileList) {
            val cb = CheckBox(activity)
            cb.text = bean.name
            cb.setOnClickListener {
                // Read before stop clears playing. Tapping the playing box only stops it, while
                // tapping another box stops the current one and starts this one.
                val wasThis = playing === cb
                stop(courseId, musicId)
                if (!wasThis) play(cb, bean, courseId, musicId)
            }
            container.addView(cb)
        }
    }

    private fun play(cb: CheckBox, bean: MusicMp3ListBean, courseId: String, musicId: String) {
        // prepare starts playback only if this box is still the playing one, so a box stopped
        // before its file is ready never starts.
        val help = playerHelp ?: MediaPlayerHelp().also { playerHelp = it }
        playing = cb
        // The bean is kept on the tag so stop can find the hand value of whichever box is playing.
        cb.tag = bean
        cb.isChecked = true
        help.setPlayListener(object : MediaPlayerHelp.PlayListener {
            override fun prepare() {
                if (playing === cb) {
                    help.start()
                    startTime = System.currentTimeMillis()
                }
            }

            override fun playTime(time: Int, totalTime: Int) {}

            override fun noPrepare() {}

            override fun onCompletion(mp: MediaPlayer?) {
                stop(courseId, musicId)
            }
        }, false)
        help.setPath(bean.filePath)
    }

    private fun stop(courseId: String, musicId: String) {
        // Nothing playing makes stop a no-op, which lets the click and detach handlers call it
        // unconditionally.
        val cb = playing ?: return
        playing = null
        cb.isChecked = false
        playerHelp?.stop()
        val bean = cb.tag as MusicMp3ListBean
        if (startTime > 0) {
            // Whole seconds, truncated: 2900 ms reports 2, and a play under one second sends
            // nothing.
            val seconds = (System.currentTimeMillis() - startTime) / 1000
            startTime = 0
            // Any non-zero hand value gives type 1; zero gives 3.
            if (seconds > 0) report(courseId, musicId, seconds, if (bean.hand != 0) 1 else 3)
        }
    }

    private fun report(courseId: String, musicId: String, duration: Long, type: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["courseId"] = courseId
        params["duration"] = duration
        params["dateTime"] = TimeUtils.formatMessageTime(System.currentTimeMillis())
        params["musicId"] = musicId
        params["playAmount"] = 1
        params["systemType"] = 2
        params["type"] = type
        params["userType"] = 1
        // Sent as a JSON body on a background queue. Both callbacks are empty, so a failed report
        // is dropped without retry.
        RetrofitUtils.getInstance().eduInformationReport(RetrofitUtils.getJsonRequestBody(params))
            .enqueue(object : Callback<GsonSimpleBean> {
                override fun onResponse(call: Call<GsonSimpleBean>, response: Response<GsonSimpleBean>) {}
                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {}
            })
    }
}
