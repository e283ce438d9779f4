/*
 * Shows a music score in a WebView and drives two mode-specific sheet handlers plus a sing-along
 * flow. initSVG gives both handlers the same param and vm, registers this object as the Guido load
 * callback and, when eleFile is set, downloads the score into svgPath once storage permission is
 * granted. LoadStatu then loads the HTML file into the WebView. onSVGReady runs on the current
 * handler only once both the load-finished and page-finished flags are true. switchMode swaps
 * mCurrentSVG and points the piano service's MIDI callback at it. initSing reuses or downloads an
 * mp3, then listenPiano1 resets playback, picks a play source and starts MIDI one second later.
 */
package com.melveren.pianoclass_tearcher.activity.practice.imp

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.example.commonlib.utils.PracticeUtil
import com.permissionx.guolindev.PermissionX
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.midi.MidiPlayer
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.PermissionChecker
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.svg.SVGControlVM
import com.melveren.svg.SVGInitParam
import com.melveren.svg.inter.ISVGSheet
import com.melveren.svg.inter.ISVGSings
import com.melveren.svg.inter.ISVGTools
import download.DownloadHelper
import download.FileInfo
import fr.grame.android.drawcommand.GmnUtils
import dramebex.Interface.GuidoLoadStatu
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.communication.bean.SingMusicFile

class SVGSheetMainImp @Inject constructor() : ISVGSheet, ISVGSings, GuidoLoadStatu {

    /**
     * Set in initSVG, so any method that reads it before then throws; onDestroy checks
     * isInitialized for this reason.
     */
    private lateinit var param: SVGInitParam
    private var vm: SVGControlVM? = null
    private var svgPath: String = ""
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set by load status 3, while isPageFinished is set by the WebView client; the two may arrive
     * in either order, and the second one triggers onSVGReady.
     */
    var isLoadFinishAll = false
    var isPageFinished = false
    /**
     * Local copy of the sing audio, named musicId plus the source file's extension; prepare hands
     * its path to the player.
     */
    var mp3File: File? = null
    /**
     * Keys are the mode numbers accepted by switchMode; key 0 is the starting handler.
     */
    private val mSVGImps: Map<Int, BaseSVGSheet> = mapOf(0 to SVGStep1Imp(), 1 to SVGStep2Imp())

    var mCurrentSVG: BaseSVGSheet? = mSVGImps[0]
    /**
     * Set by load status 5, after which status 2 returns early so the HTML page is not loaded a
     * second time.
     */
    var isExistHTML = false

    private lateinit var myPianoService: MyPianoService
    private var mContext: FragmentActivity? = null
    private var disposableObserver: Disposable? = null
    private var isLoadingError = false
    override fun onCreate(owner: LifecycleOwner) {
        super<ISVGSheet>.onCreate(owner)
        // Each handler observes the host lifecycle directly, so it gets the owner's later
        // lifecycle events as well.
        mSVGImps.values.forEach { owner.lifecycle.addObserver(it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<ISVGSheet>.onDestroy(owner)
        disposableObserver?.dispose()
        // The global callback is cleared only while it still points to this instance, so another
        // instance that registered later keeps its callback.
        if (GmnUtils.getInstance().guidoLoadStatu === this) GmnUtils.getInstance().setguidoLoadStatuCallback(null)
        if (::param.isInitialized) unregisterSingReceiver()
    }

    private fun unregisterSingReceiver() {
        // The flag stops the receiver from being unregistered when it is not registered, which
        // Android rejects with an IllegalArgumentException.
        if (param.register == true) {
            mContext?.unregisterReceiver(receiver)
            param.register = false
        }
    }

    /**
     * Precondition: the view must be a WebView, or nothing is set up; its context must be a
     * FragmentActivity, or the cast below throws.
     */
    override fun initSVG(view: View, param: SVGInitParam, vm: SVGControlVM) {
        if (view !is WebView) return
        mSVGImps.values.forEach {
            it.svgInitParam = param
            it.mSVGControlVM = vm
        }

        myPianoService = MyApplication.getContext().service
        // The service starts out feeding MIDI to the mode-0 handler; switchMode moves this
        // callback when the mode changes.
        myPianoService.setmMidiSenderCallback(mCurrentSVG)
        param.webView = view
        this.param = param
        this.vm = vm
        mContext = view.context as FragmentActivity

        // For musicId "42" this is the svg directory plus "/42.html", the file both the download
        // and LoadStatu use.
        svgPath = FileUtil.getFile("svg") + "/" + param.musicId + ".html"
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        PracticeUtil.initWebView(param.webView)
        if (!TextUtils.isEmpty(param.eleFile)){
            mCurrentSVG?.initELEMusiceScoreHelper1(param.webView)
            // If permission is refused, the code shows a toast, opens the app's settings and
            // finishes the activity.
            PermissionX.init(mContext!!).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request{
                    allGranted, _, _ ->
                if (allGranted){
                    // Kept so onDestroy can dispose the download if the screen closes first.
                    disposableObserver = PracticeUtil.downloadMusicXml(param.eleFile,svgPath,"",mContext,param.dianziqupuHelper)
                }else{
                    ToastUtils.showLongToast(mContext,mContext?.getString(R.string.init_ele_error))
                    PermissionChecker.getAppDetailSettingIntent(mContext)
                    mContext?.finish()
                }

            }
        }

    }

    private fun setWebViewOnTouchListener() {
        // Returns false so the WebView still handles the touch after the handler has seen it.
        param.webView?.setOnTouchListener { v, event ->
            mCurrentSVG?.handlerScroll(v,event)
            false
        }
    }

    override fun getSVGTool(): ISVGTools? {
        return mCurrentSVG
    }

    override fun getSVGSings(): ISVGSings {
        return this
    }

    override fun switchMode(mode: Int) {
        // Returns early only when none of the three flags is set; a mode other than 0 or 1 keeps
        // the current handler but still runs the steps below.
        if (!isExistHTML && !isPageFinished && !isLoadFinishAll) {
            return
        }
        when (mode) {
            0 -> {
                param.currentMode = 0
                mCurrentSVG = mSVGImps[0]
                Log.e("ljx", "切换到基础模式了")
            }
            1 -> {
                param.currentMode = 1
                mCurrentSVG = mSVGImps[1]
                Log.e("ljx", "切换到提升模式了")
            }
        }
        // The handler's Guido listener is set again on every switch, so the newly selected handler
        // is the one receiving those events.
        mCurrentSVG?.setGuidoListener()
        // If loading is still incomplete, onSVGReady comes later from LoadStatu or onPageFinished
        // instead.
        if (isLoadFinishAll && isPageFinished)
            mCurrentSVG?.onSVGReady()
        MyApplication.getContext()?.service?.setmMidiSenderCallback(mCurrentSVG)
    }

    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper", "status=$statu errorCode=$errorCode")
        // Only statuses 2 to 5 are handled and all others are ignored; WebView work is posted to
        // the main looper.
        when (statu) {
            2 -> {
                if (isExistHTML) return

                mHandler.post {
                    param.webView?.loadUrl("file://$svgPath")
                    param.webView?.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            isPageFinished = true
                            if (isLoadFinishAll && isPageFinished) {
                                mCurrentSVG?.onSVGReady()
                            }
                        }
                    }
                }
            }
            3 -> {
                // Whichever of this flag and onPageFinished comes second starts onSVGReady.
                isLoadFinishAll = true
                if (isPageFinished)
                    mCurrentSVG?.onSVGReady()
                mHandler.post {

                }
            }
            4 -> {
                // For status 4 the error code is only logged; the user sees a generic toast.
                Log.e("jumper", "GuidoLoadingErrorCode=$errorCode")
                mHandler.post {
                    isLoadingError = true
                    ToastUtils.showToast(mContext,mContext?.getString(R.string.loading_error))
                }
            }
            5 -> {
                // Set before posting, so a status 2 that arrives afterwards is ignored.
                isExistHTML = true
                mHandler.post {
                    param.webView?.loadUrl("file://$svgPath")
                    param.webView?.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            isPageFinished = true
                            if (isLoadFinishAll && isPageFinished) {
                                mCurrentSVG?.onSVGReady()
                            }
                        }
                    }
                }
            }
        }


    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The action filter is musicId, the same value initSing registers and passes to the
            // download task; only a completed download starts the sing flow.
            if (intent != null && intent.action == param.musicId) {
                val fileInfo = intent.getSerializableExtra(DownloadHelper.EXTRA_FILE_INFO) as FileInfo?
                if (fileInfo != null && fileInfo.downloadStatus == FileInfo.STATUS_COMPLETE) {
                    Log.d("downloadStatus", "mp3下载完成++++")
                    vm?.ldSing?.value = true
                    param.isSing = true
                    listenPiano1()
                }
            }
        }
    }


    override fun prepare() {
        // The player helper is created once and reused; each call re-points it at mp3File.
        if (param.playerHelp == null) param.playerHelp = MediaPlayerHelp()
        param.playerHelp?.setPath(mp3File?.absolutePath)
        param.playerHelp?.setPlayListener(object : MediaPlayerHelp.PlayListener {

            override fun prepare() {

            }

            override fun noPrepare() {

            }

            override fun playTime(currentPosition: Int, totalTime: Int) {

            }

            override fun onCompletion(mp: MediaPlayer) {

            }
        }, false)

    }

    override fun initSing(singMusicBean: SingMusicFile) {
        param.dianziqupuHelper?.isSing = true
        param.singMusicBean = singMusicBean
        param.speed = singMusicBean.speed
        param.midipath = singMusicBean.midiFilePath
        val instance: DownloadHelper = DownloadHelper.getInstance()
        // For an audio path ending "song.mp3", suffix is ".mp3", so the file becomes the mp3
        // directory plus "/" + musicId + ".mp3".
        val suffix = singMusicBean.audioFilePath?.substring(singMusicBean.audioFilePath?.lastIndexOf(".")!!)
        val path = FileUtil.getFile("mp3") + "/" + param.musicId + suffix
        mp3File = File(path)

        param.dianziqupuHelper?.markGray1(0)
        // An existing file skips the download and starts listening at once.
        if (mp3File!!.exists()) { // 已下载 无需重复下载
            unregisterSingReceiver()
            vm?.ldSing?.value = true
            param.isSing = true
            listenPiano1()
            return
        }
        // Unregistering first ensures a repeated initSing never registers the receiver twice.
        unregisterSingReceiver()
        param.register = true
        instance.addTask(singMusicBean.audioFilePath, mp3File, param.musicId, "Referer&&https://api.example")
        instance.submit(mContext)

        val filter = IntentFilter()
        filter.addAction(param.musicId)
        mContext?.registerReceiver(receiver, filter)
    }

    /**
     * Clears every sing flag, stops playback and restores the play source for the currently
     * selected hand.
     */
    override fun singFinish() {
        vm?.ldSing?.value = false
        param.isSing = false
        param.isStart = false
        param.dianziqupuHelper?.isSing = false
        unregisterSingReceiver()
        stopListenPiano1()
        setPlayBean()//刷新播放源
        vm?.ldPlay?.value = false
    }



    override fun listenPiano1() {
        // Resetting hand to 0 makes setPlayBean choose the both-hands source first.
        vm?.ldHand?.value=0
        param.dianziqupuHelper?.markGray1(0)
        stopListenPiano1()
        param.isStart = false
        setPlayBean()
        // Falls back to speed 90 when there is no sing bean or no speed.
        param.playBean?.speed = param.singMusicBean?.speed?:90
        param.playBean?.filePath = param.singMusicBean?.midiFilePath
        // Sends a fixed seven-byte message to the piano before playback starts.
        myPianoService.sendDatatoPiano(byteArrayOf(0xb0.toByte(), 120, 0, 0, 0, 0, 0))
        param.dianziqupuHelper?.setRepeatMode(true)//是否循环播放
        // Repeat mode together with the range from tick 0 to the score's total tick loops the
        // whole piece.
        param.dianziqupuHelper?.setStartEndPlay(0,GmnUtils.getInstance().allMeterTotalTick())
        prepare()
        // 延迟1秒后播放midi
        mHandler.postDelayed({
            mCurrentSVG?.playMidi()
        },1000)
    }

    /**
     * 根据当前选择的手（0全部，2左手，其他为右手）确定播放源：
     * 优先使用对应的播放源，没有时退回到其他播放源并设置hand。
     */
    fun setPlayBean() {
        // Example: with hand 2 and playBeanl null, playBeans is used and its hand set to 0; with
        // hand 0 and both playBeans and playBeanr null, playBeanl is used even if it is null.
        when (vm?.ldHand?.value?:0) {
            0 -> { //none 全部（左右手）
                if (param.playBeans != null) {
                    param.playBean = param.playBeans
                } else if (param.playBeanr != null) {
                    param.playBean = param.playBeanr
                    param.playBean?.hand = 2
                } else {
                    param.playBean = param.playBeanl
                    param.playBean?.hand = 2
                }
            }
            2 -> { //LeftHand
                if (param.playBeanl != null) {
                    param.playBean = param.playBeanl
                } else {
                    param.playBean = param.playBeans
                    param.playBean?.hand = 0
                }
            }
            else -> { //RightHand
                if (param.playBeanr != null) {
                    param.playBean = param.playBeanr
                } else {
                    param.playBean = param.playBeans
                    param.playBean?.hand = 1
                }
            }
        }
    }


    private fun stopListenPiano1() {

        param.mJiepaiView?.reset() // 每次换歌或停止时清空拍子
        param.dianziqupuHelper?.updateProgressToStart(0)
        param.playerHelp?.stop()

        // Click ticks are reset in both MidiPlayer and the service, and the service is marked
        // unprepared, so the next playback starts from the beginning.
        MidiPlayer.setClickMidiTick(0)
        myPianoService.setClickMidiTick(0)
        myPianoService.setPrepareFinished(false)
        myPianoService.playMidiStop()
        GmnUtils.getInstance().pauseJPQ()
        mCurrentSVG?.singStop()
    }
}
