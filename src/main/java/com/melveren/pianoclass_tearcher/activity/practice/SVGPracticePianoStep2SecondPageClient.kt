/*
 * After the WebView reports a finished page load, sets the step-2 activity's pageFinished flag and
 * then calls its getCommonData.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 文件名: SVGPracticePianoStep2SecondPageClient
 */
class SVGPracticePianoStep2SecondPageClient(private val activity: SVGPracticePianoStep2Activity) :
    WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        activity.pageFinished=true
        activity.getCommonData()
    }

}
