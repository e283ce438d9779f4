/*
 * Exposes methods that JavaScript in a WebView can call to open group-teaching screens, close the
 * page and open courseware by file extension. The constructor registers the object as a lifecycle
 * observer of the hosting AppCompatActivity, so each pause calls the page's returnClick function
 * through execJs. Video and image files open straight from their URL. Text, PDF and Office files
 * are first downloaded through DownThreadService, and the viewer is started from its File callback
 * with the local path.
 */
package com.melveren.pianoclass_tearcher.h5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.example.commonlib.router.jump
import com.melveren.pianoclass_tearcher.activity.ImageShowActivity
import com.melveren.pianoclass_tearcher.activity.PdfShowActivity
import com.melveren.pianoclass_tearcher.activity.TBSFileViewActivity
import com.melveren.pianoclass_tearcher.activity.TxtShowActivity
import com.melveren.pianoclass_tearcher.utils.DownThreadService

import java.io.File
import java.io.InputStream

import ysgq.yuehyf.com.communication.entry.MusicListBean

class AndroidJavaScriptImp(val webView: WebView): DefaultLifecycleObserver {

    init {
        // The observer is registered only when the WebView's context is an AppCompatActivity; with
        // any other context, onPause never runs and the page never receives returnClick.
        if (webView.context is AppCompatActivity) {
            (webView.context as AppCompatActivity).lifecycle.addObserver(this)
        }
    }

    @JavascriptInterface
    fun jumpOfflineGroupTeaching(busiType: String, busild: String, branchId: String, courseId: String) {
        val bundle = Bundle()
        // The parameter busild is stored under the key "busiId", which is the key the target
        // screen receives.
        bundle.putString("busiId", busild)
        bundle.putString("busiType", busiType)
        bundle.putString("branchId", branchId)
        bundle.putString("courseId", courseId)
        jump("/groupCourse/OfflineGroupClassTeachingActivity", bundle)
    }

    @JavascriptInterface
    fun closePage() {
        // JavascriptInterface methods run on a WebView background thread, so navigation is posted
        // to the WebView's thread. If the page has history it goes back; otherwise the hosting
        // Activity is finished.
        webView.post {
            if (webView.canGoBack()) {
                webView.goBack()
            }
            else {
                (webView.context as? Activity)?.finish()
            }
        }
    }

    //根据文件类型查看课件
    @JavascriptInterface
    fun classinstruct(vediourl: String) {
        // Matching uses a case-sensitive suffix of the whole string. "a.MP4", or a URL with a
        // query string after the extension, matches no branch, and the call then does nothing.
        if (vediourl.endsWith("mp4") ||
            vediourl.endsWith("rmvb") ||
            vediourl.endsWith("rm") ||
            vediourl.endsWith("mkv") ||
            vediourl.endsWith("avi") ||
            vediourl.endsWith("wmv")
        ) {
            //播放视频
            val bundle = Bundle()
            bundle.putString("videopath", vediourl)
            // The video screen gets the URL as its path, and both flags set to true.
            bundle.putBoolean("isClassinstr", true)
            bundle.putBoolean("isLoop", true)
            jump("/app/PlayVideoActivityLand", bundle)
        }
        else if (vediourl.endsWith("jpeg") || vediourl.endsWith("png") || vediourl.endsWith("jpg")) {
            //显示图片
            val intent = Intent(webView.context, ImageShowActivity::class.java)
            intent.putExtra("data", MusicListBean(vediourl))
            (webView.context as? Activity)?.startActivity(intent)
        }
        else if (vediourl.endsWith("txt")) {
            //显示文本
            val service = DownThreadService()
            service.setPath(vediourl, "com.melveren.pianoclass_tearcher")
            service.setCallBack(object : DownThreadService.onDownComplete {
                // Only the File overload acts. The InputStream overload and onFail do nothing, so
                // a failed download gives the page no feedback.
                override fun onSuccess(inputStream: InputStream?) {}
                override fun onSuccess(file: File?) {
                    val intent = Intent(webView.context, TxtShowActivity::class.java)
                    // If the callback passes a null file, the extra is null.
                    intent.putExtra("txturl", file?.path)
                    (webView.context as? Activity)?.startActivity(intent)
                }

                override fun onFail() {}
            })
            service.open()
            service.start()
        }
        else if (vediourl.endsWith("pdf")) {
            //显示pdf
            val service = DownThreadService()
            service.setPath(vediourl, "com.melveren.pianoclass_tearcher")
            service.setCallBack(object : DownThreadService.onDownComplete {
                override fun onSuccess(inputStream: InputStream?) {}
                override fun onSuccess(file: File?) {
                    val intent = Intent(webView.context, PdfShowActivity::class.java)
                    intent.putExtra("pdfurl", file?.path)
                    // Unlike the txt branch, this starts the activity from the WebView's context
                    // whether or not that context is an Activity.
                    webView.context?.startActivity(intent)
                }

                override fun onFail() {}
            })
            service.open()
            service.start()
        }
        else if (vediourl.endsWith("ppt") || vediourl.endsWith("pptx") ||
            vediourl.endsWith("doc") || vediourl.endsWith("docx")) {
            //显示ppt 或 word
            val service = DownThreadService()
            service.setPath(vediourl, "com.melveren.pianoclass_tearcher")
            service.setCallBack(object : DownThreadService.onDownComplete {
                override fun onSuccess(inputStream: InputStream?) {}
                override fun onSuccess(file: File?) {
                    // Word and PowerPoint files are handed to TBSFileViewActivity with the
                    // downloaded path.
                    TBSFileViewActivity.viewFile(webView.context, file?.path)
                }

                override fun onFail() {}
            })
            service.open()
            service.start()
        }
    }

    @JavascriptInterface
    fun collectiveCourseAfterFunction(textbookCourseId: String) {
        val bundle = Bundle()
        bundle.putString("busiId", textbookCourseId)
        // Opens the same route as jumpOfflineGroupTeaching, with busiType fixed to "1" and the
        // feedback flag set.
        bundle.putString("busiType", "1")
        bundle.putBoolean("feedback", true)
        jump("/groupCourse/OfflineGroupClassTeachingActivity", bundle)
    }

    /**
     * Builds a call expression from the method name and parameters. Strings are wrapped in single
     * quotes, with no escaping, and other values use their string form, separated by commas. For
     * example, ("f", ["a", 3]) gives "javascript:f('a',3)", and null params give "javascript:f()".
     * Evaluation is posted to the WebView's thread, and the result goes to valuesCallback if one
     * is given.
     */
    private fun execJs(method: String, params: List<*>? = null, valuesCallback: ValueCallback<String>? = null) {
        val builder = StringBuilder()
        params?.forEachIndexed { position, data ->
            if (data is String) {
                builder.append("'").append(data).append("'")
            }
            else {
                builder.append(data)
            }
            if (position < params.size - 1) {
                builder.append(",")
            }
        }
        val js = "javascript:$method($builder)"
        Log.e("ljx", js)
        webView.post {
            webView.evaluateJavascript(js, valuesCallback)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Tells the page the host is pausing; no arguments and no result callback.
        execJs("returnClick")
    }

}
