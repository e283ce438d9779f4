/*
 * After the WebView reports a finished page load, sets the step-3 activity's isPageFinished flag
 * and then calls its getCommonData.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 文件名: SVGPracticePianoStep3FirstPageClient
 */
class SVGPracticePianoStep3FirstPageClient(private val activity: SVGPracticePianoStep3Activity) :
    WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        activity.isPageFinished=true
        activity.getCommonData()
    }

}
