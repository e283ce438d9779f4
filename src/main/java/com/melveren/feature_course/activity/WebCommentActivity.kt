/*
 * Shows a web page in a full-screen WebView built in code. The page is the feedback page for the
 * course and student passed in the intent extras, with the display language appended, and it runs
 * with JavaScript and DOM storage turned on. The back key walks back through the page history
 * before it closes the screen.
 */
package com.melveren.feature_course.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.example.commonlib.H5Url
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * The teacher's comment of a lesson as the class feedback H5 page shows it.
 */
class WebCommentActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        val courseId = intent?.getStringExtra("courseId") ?: ""
        val studentUserId = intent?.getStringExtra("studentUserId") ?: ""
        webView.loadUrl(
            H5Url.build("/pages/feed-back/index") + "?courseId=" + courseId + "&studentUserId=" + studentUserId +
                "&language=" + GlobalUtils.isFantiStr()
        )
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
