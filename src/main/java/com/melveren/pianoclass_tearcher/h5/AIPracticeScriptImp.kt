/*
 * Exposes methods to the page in a WebView through @JavascriptInterface, turning page calls into
 * activity launches, EventBus posts and WebView navigation. The constructor registers the instance
 * as a lifecycle observer when the WebView's context is an AppCompatActivity. The two music
 * launchers share a two-second debounce through onBaseClicked. playAndSingEvent fetches details
 * first, stores them in the companion musicFileList, and only then picks which player activity to
 * open.
 */
package com.melveren.pianoclass_tearcher.h5

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver

import com.melveren.pianoclass_tearcher.activity.PlayVideoActivity
import com.melveren.pianoclass_tearcher.activity.practice.PracticePianoActivity
import com.melveren.pianoclass_tearcher.activity.practice.SVGPlayActivity
import com.melveren.pianoclass_tearcher.activity.practice.SVGPlaySingActivity
import com.melveren.pianoclass_tearcher.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean2
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class AIPracticeScriptImp(val webView: WebView) : DefaultLifecycleObserver {
    /**
     * Only an AppCompatActivity context offers a lifecycle to join; with any other context the
     * object stays unregistered.
     */
    init {
        val context = webView.context
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
    }
    @JavascriptInterface
    fun musicDetailsEvent(musicId:String?,musiclibraryId:String?,musicName:String?,courseId:String?,aiType:Int,isAssistant:Int) {
        // A second call 1500 ms after an accepted one is dropped, while one at 2000 ms or later
        // goes through.
        if (!onBaseClicked()){
            return
        }
        // Devices at API level N or below get a toast instead of the practice screen.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            ToastUtils.showToast(webView.context, "系统版本过低，暂不支持使用该模块")
            return
        }
        val intent = Intent(webView.context, PracticePianoActivity::class.java)
        intent.putExtra("id", musicId)
        intent.putExtra("musiclibraryId", musiclibraryId)
        intent.putExtra("name", musicName)
        intent.putExtra("courseId",courseId)
        intent.putExtra("aiType", aiType)
        // The page passes isAssistant as an Int; only 1 becomes true, and any other value becomes
        // false.
        intent.putExtra("isAssistant", isAssistant == 1)
        webView.context.startActivity(intent)
    }

    @JavascriptInterface
    fun playAndSingEvent(musicId:String?) {
        if (!onBaseClicked()){
            return
        }
        // The cutoff here is M, one level lower than the one in musicDetailsEvent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            ToastUtils.showToast(webView.context, "系统版本过低，暂不支持使用该模块")
            return
        }
        // The detail request is asynchronous, so the activity can only be chosen once the reply
        // arrives.
        RetrofitUtils.getInstance().getUserLibraryMusicPlaySingDetail(musicId).enqueue(object : Callback<GsonGetMusicFileListBean2>{
            override fun onResponse(call: Call<GsonGetMusicFileListBean2>, response: Response<GsonGetMusicFileListBean2>) {
                // An unsuccessful HTTP status, an empty body or a reply not marked successful ends
                // without a toast; only onFailure shows one.
                if (response.isSuccessful){
                    response.body()?.let {
                        if (it.isSuccess){
                            // Stored in the companion field, which is shared by all instances and
                            // exposed to Java as a static field by @JvmField; each later
                            // successful reply overwrites it.
                            musicFileList = it.resultData
                            musicFileList?.let {
                                // An isPlay value of 1 opens SVGPlayActivity; any other value
                                // opens SVGPlaySingActivity.
                                val intent: Intent = if (it.isPlay==1) {
                                    Intent(webView.context, SVGPlayActivity::class.java)
                                }else{
                                    Intent(webView.context, SVGPlaySingActivity::class.java)
                                }
                                intent.putExtra("id",musicId)
                                webView.context.startActivity(intent)
                            }
                        }


                    }
                }
            }
            override fun onFailure(call: Call<GsonGetMusicFileListBean2>, t: Throwable) {
                ToastUtils.showToast(webView.context,"加载失败")
            }
        })

    }

    companion object {
        @JvmField
        var musicFileList: GsonGetMusicFileListBean2.ResultDataBean? = null
    }

    /**
     * Milliseconds of the last accepted call; the starting value of 0 lets the first call through.
     */
    private var lastTime_base: Long = 0
    // Ignores calls made within 2 seconds of the last accepted one
    protected fun onBaseClicked(): Boolean {
        val thisTime = System.currentTimeMillis()
        if (thisTime - lastTime_base < 2000) return false
        lastTime_base = thisTime
        return true
    }

    @JavascriptInterface
    fun closePage() {
        // JavaScript interface calls arrive off the main thread, so the navigation is posted to
        // run on the WebView's UI thread.
        webView.post(object : Runnable {
            override fun run() {
                // Walks back through the WebView history first, and finishes the hosting Activity
                // only when there is nothing left to go back to.
                if (webView.canGoBack()){
                    webView.goBack()
                }else{
                    val context = webView.context
                    if (context is Activity){
                        context.finish()
                    }
                }
            }
        })
    }

    @JavascriptInterface
    fun goMusicScoreList(){
        // The event posted is a bare String, carrying no other data.
        EventBus.getDefault().post("goMusicScoreList")
    }
    @JavascriptInterface
    fun outMusicScoreList(){
        EventBus.getDefault().post("musicScoreListBack")
    }

    @JavascriptInterface
    fun playVideo(url:String){
        // No debounce applies here; each call starts PlayVideoActivity with focusfull set to
        // false.
        val intent = Intent(webView.context, PlayVideoActivity::class.java)
        intent.putExtra("videopath", url)
        intent.putExtra("focusfull", false)
        webView.context.startActivity(intent)
    }
}
