/*
 * On each finished page load, sets the activity's pageFinished flag first and then calls
 * getCommonData, without logging.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.webkit.WebView
import android.webkit.WebViewClient

internal class LoadStatuWebClient4 (private val activity: SVGPlaySingActivity?) :
    WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        activity!!.pageFinished = true
        activity.getCommonData()
    }
}
