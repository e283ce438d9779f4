/*
 * Once the WebView finishes a page, sets the activity's pageFinished flag and then calls
 * getCommonData, logging that call.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

class LoadStatuWebClient1(private val activity: SVGPlaySingActivity?) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        activity!!.pageFinished = true
        activity.getCommonData()
        Log.e("jumper", "getCommonData")
    }
}
