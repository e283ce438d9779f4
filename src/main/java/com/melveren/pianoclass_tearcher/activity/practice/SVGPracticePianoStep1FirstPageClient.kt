/*
 * When the WebView finishes loading a page, marks the step-1 activity's page as finished, then
 * asks it to fetch its common data and logs that call.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 文件名: SVGPracticePianoStep1FirstPageClient
 */
class SVGPracticePianoStep1FirstPageClient(private val activity: SVGPracticePianoStep1Activity) :
    WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.pageFinished = true
        activity.getCommonData()
        Log.e("jumper", "getCommonData")

    }

}
