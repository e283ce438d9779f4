/*
 * Shows one student's recorded practice faults for a course and piece on a score rendered as HTML
 * in a WebView. initData fetches the list of time intervals. An interval that carries fault data,
 * or otherwise a follow-up search request, supplies the XML and GMN paths that downLoadxml turns
 * into a local HTML file. GmnUtils reports progress back through LoadStatu: status 2 or 5 loads
 * that file, and status 3 marks rendering finished. getCommonData waits for both that status and
 * the page load, then calls setData to draw the faults, with the drawing chosen by practiceType.
 * Picking another interval from the popup requests new data and redraws over the loaded score.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.permissionx.guolindev.PermissionX
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.practice.adapter.TimeRangSelectAdapter
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.JsonUtil
import com.melveren.pianoclass_tearcher.utils.PermissionChecker
import com.melveren.pianoclass_tearcher.utils.ToastUtils

import fr.grame.android.drawcommand.GmnUtils

import dramebex.ELEMusiceScoreHelper1
import dramebex.Interface.GuidoLoadStatu
import dramebex.JsUtils
import dramebex.SVGMidiKeyList
import dramebex.guidoscorebase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.HttpUrl

import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.ElectronicUserFaultBean
import ysgq.yuehyf.com.communication.entry.PhraseInfo
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.entry.practice.TimeRangBean
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * 一对多AI连弹回放
 */
open class AIJoinCheckReportComposeActivity : BaseActivity(), GuidoLoadStatu {

    /**
     * Read from the intent and sent with both network requests.
     */
    var musicId: String? = null

    var help: TextView? = null

    var webView: WebView? = null

    /**
     * Created at most once: by the preselected interval in initData, or by the first search
     * response in requestData, which first checks it for null. Released in onDestroy.
     */
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    /**
     * Remote XML path. downLoadxml takes its last path segment, without ".xml", as the name of the
     * cached HTML file.
     */
    var eleFile: String? = null

    var gmnFile: String? = null

    var decodeType: String? = null

    /**
     * Local HTML file that the WebView loads when Guido reports status 2 or 5.
     */
    var svgPath: String? = null

    var myPianoService: MyPianoService? = null

    /**
     * Set once the script's getCommonData has run. From then on, each new search response clears
     * the marks and redraws them itself instead of waiting for the load sequence.
     */
    var isLoadCommonData = false

    /**
     * Set by Guido status 3 and checked together with isPageFinished in getCommonData.
     */
    var isLoadFinishAll = false

    /**
     * Set when the score page has loaded. getCommonData runs from both the page load and Guido
     * status 3, and its gate waits for both.
     */
    var isPageFinished = false

    /**
     * Read from GmnUtils just before it is passed to the page script in getCommonData.
     */
    private var lineCount = 0

    /**
     * 1 draws wrong-note counts and adds a cumulative entry to the interval list; 2 draws early
     * and late marks. Defaults to 0 when the extra is missing.
     */
    var practiceType: Int = 0

    var courseId: String? = null

    var studentUserId: String? = null

    var phraseInfo: MusicPhraseInfo? = null

    /**
     * Replaced as a whole by each response, and read by setData at draw time.
     */
    var faultDetailDTOs: MutableList<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>? = null

    var unskilledRegions: MutableList<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions>? =
        null

    /**
     * Set by status 5. After that, status 2 no longer reloads the page.
     */
    var isExistHTML = false

    /**
     * Overwritten from every response, with 0 when the response has no value.
     */
    private var hand: Int = 3
    /**
     * The download subscription from PracticeUtil. OnSuccess replaces it, and onDestroy disposes
     * it.
     */
    var disposableObserver: Disposable? = null
    /**
     * Collects the subscriptions of both network requests so onDestroy can dispose them all at
     * once.
     */
    private val requestDisposables = CompositeDisposable()

    /**
     * Horizontal bounds read from GmnUtils at status 3 and passed to the unskilled-region shading.
     * Until status 3 they stay 0.
     */
    private var leftPos = 0
    private var rightPos = 0

    lateinit var selectText: TextView

    /**
     * Start time for the three-second guard in finish().
     */
    var enterTime: Long = 0

    /**
     * initView has to run before initData, because the response handlers write to webView and
     * selectText.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_check_report)
        initStatusBar(findViewById<ViewGroup>(R.id.rootView))
        initView()
        initData()
    }

    open fun initView() {
        help = findViewById(R.id.tv_help)
        webView = findViewById(R.id.webView)
        // The page can finish loading before or after Guido status 3, so both paths call
        // getCommonData and let its flag check decide.
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                isPageFinished = true
                getCommonData()
            }
        }
        selectText = findViewById(R.id.tv_select)
        selectText.visibility = View.VISIBLE
        val viewFenge = findViewById<View>(R.id.view_fenge)
        viewFenge.visibility = View.VISIBLE
        onClick()
    }

    open fun initData() {
        enterTime = System.currentTimeMillis()
        // The dialog can't be cancelled. Only Guido status 3 or 4, or a failed interval request,
        // stops it.
        showProgressDialog(getString(R.string.ele_loading), false)

        practiceType = intent.getIntExtra("practiceType", 0)
        musicId = intent.getStringExtra("musicId")
        courseId = intent.getStringExtra("courseId")
        studentUserId = intent.getStringExtra("studentUserId")
        myPianoService = application.service
        PracticeUtil.initWebView(webView)
        // zones is rebuilt from scratch from this response.
        zones.clear()
        requestDisposables.add(RetrofitUtils.getInstance()
            .getTimeIntervalList(courseId, musicId, "$practiceType", studentUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ electronicTimeRangeData ->
                var isHave = 0
                var isInitPause = false
                for (resultDTO in electronicTimeRangeData.resultData!!) {
                    val timeRangBean =
                        TimeRangBean(resultDTO.start, resultDTO.end, resultDTO.isHave)
                    if (timeRangBean.isHave == 1) {
                        isHave = 1
                    }
                    // An interval with a faultVO is preselected, and its files are used directly,
                    // so no search request is made.
                    if (resultDTO.faultVO != null) {
                        timeRangBean.isselect = true
                        if (practiceType == 1) {
                            selectText.text =
                                timeRangBean.title + resources.getString(R.string.fspacecuoyin)
                        } else {
                            selectText.text = timeRangBean.title
                        }
                        eleFile = resultDTO.faultVO?.xmlFile
                        gmnFile = resultDTO.faultVO?.gmnFilePath
                        faultDetailDTOs = resultDTO.faultVO?.faultDetailDTOs
                        unskilledRegions = resultDTO.faultVO?.unfamiliarDTOS

                        hand = resultDTO.faultVO?.hand ?: 0

                        // The callback is registered before the download starts so that every load
                        // status reaches LoadStatu.
                        GmnUtils.getInstance().setguidoLoadStatuCallback(this@AIJoinCheckReportComposeActivity)

                        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 4, null)
                        dianziqupuHelper?.setScreenWidth(
                            ScreenUtil.getScreenWidth(
                                mContext
                            )
                        )
                        GmnUtils.getInstance().setMidiPlayMode(true)
                        downLoadxml()
                        isInitPause = true
                    }
                    zones.add(timeRangBean)
                }
                // When no interval was preselected, one search is made with time 0, so no
                // timeInterval is sent.
                if (!isInitPause) {
                    requestData(0)
                }
                // The cumulative entry has start and end set to -1. Choosing it calls
                // requestData(-1), and since -1 is not above 0, it sends the same body as
                // requestData(0).
                if (practiceType == 1) {
                    val timeRangBean = TimeRangBean(-1, -1, isHave)
                    timeRangBean.title = resources.getString(R.string.leiji)
                    timeRangBean.isselect = !isInitPause
                    zones.add(timeRangBean)
                    if (!isInitPause) {
                        selectText.text = resources.getString(R.string.ljcy)
                    }
                }
            }) {
                // On failure the dialog is stopped and nothing is loaded.
                Log.d("jumper", "getTimeIntervalList:获取错误数据异常")
                stopProgressDialog()
            })
    }

    /**
     * Builds the search body in a fixed key order. hand is always sent as 0, and timeInterval only
     * for positive times. For example, time 120 adds "timeInterval":120, while 0 or -1 leave it
     * out.
     */
    fun requestData(time: Int) {
        val params: MutableMap<String?, Any?> = LinkedHashMap()
        params["courseId"] = courseId
        params["type"] = practiceType
        params["hand"] = 0
        if (time > 0) {
            params["timeInterval"] = time
        }
        params["musicId"] = musicId
        params["userId"] = studentUserId
        val requestBody = RetrofitUtils.getJsonRequestBody(JsonUtil.parseMapToJson(params))

        requestDisposables.add(RetrofitUtils.getInstance().getSearchData(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ electronicUserFaultBean ->
                eleFile = electronicUserFaultBean.resultData?.xmlFile
                gmnFile = electronicUserFaultBean.resultData?.gmnFilePath
                faultDetailDTOs = electronicUserFaultBean.resultData?.faultDetailDTOs
                unskilledRegions = electronicUserFaultBean.resultData?.unfamiliarDTOS
                hand = electronicUserFaultBean.resultData?.hand ?: 0
                // The first response creates the helper and starts the download. Later responses
                // only replace the fault data.
                if (dianziqupuHelper == null) {
                    GmnUtils.getInstance().setguidoLoadStatuCallback(this@AIJoinCheckReportComposeActivity)
                    dianziqupuHelper = ELEMusiceScoreHelper1(webView, 4, null)
                    dianziqupuHelper?.setScreenWidth(
                        ScreenUtil.getScreenWidth(
                            mContext
                        )
                    )
                    GmnUtils.getInstance().setMidiPlayMode(true)
                    downLoadxml()
                }
                // Before common data has loaded, setData runs later through getCommonData. After
                // that, the old marks and count labels are cleared and the new data is drawn after
                // one second.
                if (isLoadCommonData) {
                    dianziqupuHelper?.clear()
                    JsUtils.clearCuoyinNumberText(webView)
                    Handler().postDelayed({ setData() }, 1000)
                }
            }) { Log.d("jumper", "getSearchData:获取错误数据异常") })
    }

    /**
     * 下载GMN和XML文件形成SVG
     */
    open fun downLoadxml() {
        // For ".../abc/song1.xml" the name is "song1". A null eleFile throws on !!, and the
        // current time in milliseconds becomes the name instead.
        var musicName = try {
            eleFile!!.split("/").toTypedArray()[eleFile?.split("/")
                ?.toTypedArray()!!.size - 1].replace(".xml", "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            "" + System.currentTimeMillis()
        }
        svgPath = "${MyApplication.getContext().svgPathDir}/$musicName.html"
        // When eleFile is empty, no download starts.
        if (!TextUtils.isEmpty(eleFile)) {
            // Storage permission is asked for before the download. If it is denied, a toast is
            // shown, the app settings page opens and finish() is called, which is still subject to
            // the three-second guard.
            PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                    if (allGranted) {
                        disposableObserver = PracticeUtil.downloadMusicXml(
                            eleFile, svgPath, gmnFile, this@AIJoinCheckReportComposeActivity,
                            dianziqupuHelper
                        )
                    } else {
                        ToastUtils.showLongToast(this, getString(R.string.init_ele_error))
                        PermissionChecker.getAppDetailSettingIntent(this)
                        finish()
                    }
                }
        }
    }

    /**
     * A PhraseInfo response stores its result and starts a new download with an empty GMN path.
     * This replaces disposableObserver without disposing the earlier one.
     */
    override fun OnSuccess(url: HttpUrl?, data: Any?) {
        super.OnSuccess(url, data)
        if (data is PhraseInfo) {
            phraseInfo = data.resultData
            disposableObserver = PracticeUtil.downloadMusicXml(
                eleFile, svgPath, "", this@AIJoinCheckReportComposeActivity,
                dianziqupuHelper
            )
        }
    }

    open fun onClick() {
        // The help dialog receives true for every practiceType except 1.
        help?.setOnClickListener { v: View? ->
            PracticeUtil.showDialog2(
                this@AIJoinCheckReportComposeActivity,
                practiceType != 1
            )
        }
        selectText.setOnClickListener { view: View? ->
            initPopList()
        }
        // The back icon goes through the guarded finish().
        findViewById<View>(R.id.iv_back).setOnClickListener { v: View? -> finish() }
    }

    /**
     * Shared by initData and the popup adapter. The isselect flags on its entries decide which one
     * the adapter highlights.
     */
    val zones: MutableList<TimeRangBean> = ArrayList()

    /**
     * Builds a new popup on each tap. Tapping an entry whose isHave is 0 only closes the popup.
     * Any other entry becomes the only selected one, its title is shown, and requestData is called
     * with its end value.
     */
    private fun initPopList() {
        val pop = PopUtils(mContext, R.layout.item_expand_time_pop)
        pop.rootView.setOnClickListener { v: View? -> pop.dismiss() }
        val rv = pop.getView(R.id.rv_time_list) as RecyclerView
        val adapter = TimeRangSelectAdapter(
            mContext,
            zones,
            R.layout.item_timerang_select
        )
        adapter.setOnItemClickListener { pos: Int ->
            pop.dismiss()
            if (zones[pos].isHave == 0) {
                return@setOnItemClickListener
            }
            for (z in zones) {
                z.isselect = zones[pos] == z
            }
            if (practiceType == 1) {
                selectText.text = zones[pos].title + resources.getString(R.string.fspacecuoyin)
            } else {
                selectText.text = zones[pos].title
            }
            requestData(zones[pos].end)
        }
        rv.adapter = adapter
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = manager
        pop.showAsDropDown(
            selectText,
            0,
            mContext.resources.getDimensionPixelOffset(R.dimen.size15)
        )
    }

    /**
     * Posts one shading call per region to the UI thread. Beat times are divided by 30 with
     * integer division, so startBeatTime 65 becomes 2.
     */
    private fun initUnskill(unskilledRegions: MutableList<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions>?) {
        if (unskilledRegions == null) {
            return
        }
        for (i in unskilledRegions.indices) {
            runOnUiThread {
                PracticeUtil.setUnSkilledRegionShade(
                    unskilledRegions[i].startBeatTime / 30,
                    unskilledRegions[i].endBeatTime / 30,
                    unskilledRegions[i].startStaff,
                    unskilledRegions[i].endStaff,
                    webView, leftPos, rightPos
                )
            }
        }
    }

    /**
     * Marks each fault in list order. A fault counts as hexian when an earlier fault had the same
     * mapIndexEnd and staff, and then only its notehead and measure are coloured. Type 3 is
     * rewritten to 0 in the shared list, which a later redraw also sees. The resulting (colorType,
     * paintColorType) pairs are: type 0 or 3 gives (1,1), 1 gives (2,2), 2 gives (3,3) and 4 gives
     * (3,3). Other types are not drawn.
     */
    private fun earlyOrDelay(datas: MutableList<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs>) {
        var isHexian = false
        var offset = 0

        val handKeyList = mutableListOf<String>()
        for (eResult in datas) {
            val key = "${eResult.mapIndexEnd}_${eResult.staff}"
            if (handKeyList.contains(key)) {
                isHexian = true
            } else {
                isHexian = false
                handKeyList.add(key)
            }

            if (eResult.type == 3) {
                eResult.type = 0
            }
            var colorType = eResult.type + 1
            if (eResult.type == 4) {
                colorType = 3
            }
            when (eResult.type) {
                0 -> showairesult(eResult, colorType, 1, isHexian)
                1 -> showairesult(eResult, colorType, 2, isHexian)
                2 -> showairesult(eResult, colorType, 3, isHexian)
                4 -> showairesult(eResult, colorType, 3, isHexian)
                else -> {}
            }

            // Type 2 faults also get a text shadow. status 1 gives offset 2, status 2 gives offset
            // 1, and any other status gives 0.
            if (eResult.type == 2) {
                offset = if (eResult.status == 1) {
                    2
                } else {
                    if (eResult.status == 2) {
                        1
                    } else {
                        0
                    }
                }
                JsUtils.setTextShadow(
                    webView,
                    "${(eResult.mapIndex) / 30}_${eResult.staff}_${(eResult.mapIndexEnd) / 30}_${eResult.voice}_${eResult.makeIndexKey}",
                    offset
                )
            }
        }
    }

    /**
     * Builds element keys from integer-divided indexes. With mapIndex 95, mapIndexEnd 125, staff 1
     * and voice 2, the keys are "3_1_4_2", then "3_1_4_2_" plus makeIndexKey, then "3_1". Any
     * exception is printed and that fault is skipped.
     */
    fun showairesult(
        eResult: ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs,
        colorType: Int,
        paintColorType: Int,
        isHexian: Boolean
    ) {
        try {
            val start = eResult.mapIndex / 30
            val end = eResult.mapIndexEnd / 30
            val key = "${start}_${eResult.staff}_${end}_${eResult.voice}"
            val futouKey = "${start}_${eResult.staff}_${end}_${eResult.voice}_${eResult.makeIndexKey}"
            if (!isHexian) {
                JsUtils.setElementValue(webView, key, colorType, 2)
            }
            JsUtils.setElementValue(
                webView,
                futouKey,
                paintColorType,
                1
            )

            val measureKey = "${start}_${eResult.staff}"
            JsUtils.setElementValue(webView, measureKey, paintColorType, 1)

            Log.d("jumper", "showairesult2 futou: $futouKey")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The GmnUtils callback is cleared only while it still points at this activity, so a
     * registration made by another instance stays in place.
     */
    override fun onDestroy() {
        super.onDestroy()
        requestDisposables.dispose()
        guidoscorebase.rstcallback = null
        if (GmnUtils.getInstance().guidoLoadStatu === this) GmnUtils.getInstance().setguidoLoadStatuCallback(null)
        if (dianziqupuHelper != null) {
            dianziqupuHelper!!.releaseResource()
        }
        if (myPianoService != null) {
            myPianoService!!.playMidiStop()
        }
        if (disposableObserver != null) {
            if (!disposableObserver!!.isDisposed) {
                disposableObserver!!.dispose()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Because repeatCount must be 0, holding the key does not call finish() again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Calls within 3000 ms of initData are ignored. This covers the back key, onStop, a permission
     * denial and the status 4 error. For example, pressing back 2.5 s after opening does nothing.
     */
    override fun finish() {
        if (System.currentTimeMillis() - enterTime > 3000) {
            super.finish()
        }
    }

    /**
     * staff 2 uses the first low notehead rect and staff 1 the first high one. The label "x" plus
     * count is placed at that rect's right edge, 12 above its top, with size 20 by 20. Any other
     * staff, or a staff with no notes, draws nothing.
     */
    private fun cuoyinNumberText(
        staffVoiceRect: SVGMidiKeyList,
        count: Int,
        staff: Int //左手 右手
    ) {
        if (staff == 2 && !staffVoiceRect.isNoteEmpty(2)) {
            val rectFutouLowList = staffVoiceRect.rectFutouLowList
            if (webView != null) {
                webView!!.evaluateJavascript(
                    "javascript:cuoyinNumberText('" + rectFutouLowList[0].right +
                            "','" + (rectFutouLowList[0].top - 12) + "','20','20'" +
                            ",'" + staffVoiceRect.page + "','x" + count + "')", null
                )
            }
        } else if (staff == 1 && !staffVoiceRect.isNoteEmpty(1)) {
            val rectFutouHightList = staffVoiceRect.rectFutouHightList
            if (webView != null) {
                webView!!.evaluateJavascript(
                    "javascript:cuoyinNumberText('" + rectFutouHightList[0].right +
                            "','" + (rectFutouHightList[0].top - 12) + "','20','20'" +
                            ",'" + staffVoiceRect.page + "','x" + count + "')", null
                )
            }
        }
    }

    /**
     * Each call waits 500 ms and then checks all three flags. Because isLoadCommonData is set
     * inside, the script call and the setData scheduled 2 s later happen at most once, even though
     * both the page load and status 3 call this.
     */
    fun getCommonData() {
        Handler().postDelayed({
            if (isLoadFinishAll && isPageFinished && !isLoadCommonData) {
                Log.d("jumper", "getCommonData")

                lineCount = GmnUtils.getInstance().lineCount

                webView?.evaluateJavascript("javascript:getCommonData('$lineCount')", null)

                isLoadCommonData = true

                Handler().postDelayed({ setData() }, 2000)
            }

        }, 500)
    }

    /**
     * Draws whatever fault data is current. For any practiceType, the unskilled-region shading is
     * posted one second later.
     */
    fun setData() {
        if (practiceType == 2) {
            dianziqupuHelper?.markRest(0, 0)
            if (faultDetailDTOs != null) {
                earlyOrDelay(faultDetailDTOs!!)
            }
        } else if (practiceType == 1) {

            val cuoyinKey: ArrayList<String?> = ArrayList()
            val cuoyinNumbers = ArrayList<Int>()

            if (faultDetailDTOs != null) {
                for (i in faultDetailDTOs!!.indices) {

                    // With mapIndex 95 and then 100 on staff 1, both give measure 3 and key "3_1".
                    // Only the first fault's wrongHand is written as a label, but getFuGanRect
                    // runs for both.
                    val measure = faultDetailDTOs!![i].mapIndex / 30
                    val svgStaffVoiceRect =
                        GmnUtils.getInstance().svgStaffNoteRect(faultDetailDTOs!![i].staff, measure)
                    val key = measure.toString() + "_" + faultDetailDTOs!![i].staff
                    if (!cuoyinKey.contains(key)) {
                        cuoyinNumberText(
                            svgStaffVoiceRect,
                            faultDetailDTOs!![i].wrongHand,
                            faultDetailDTOs!![i].staff
                        )
                        cuoyinKey.add(key)
                        cuoyinNumbers.add(faultDetailDTOs!![i].wrongHand)
                    }
                    val svgStaffProgressRect = GmnUtils.getInstance()
                        .svgStaffProgressRect(faultDetailDTOs!![i].staff, measure)
                    dianziqupuHelper?.getFuGanRect(svgStaffProgressRect, faultDetailDTOs!![i].staff, 2)

                }
            }

        }
        Handler().postDelayed({ initUnskill(unskilledRegions) }, 1000)
    }

    /**
     * Status updates are moved to the UI thread with runOnUiThread before any view is touched.
     * Statuses other than 2 to 5 are only logged.
     */
    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper", "status=$statu errorCode=$errorCode")
        if (statu == 2) {
            if (isExistHTML) {
                return
            }
            mContext.runOnUiThread { webView?.loadUrl("file://$svgPath") }
        } else if (statu == 3) {
            isLoadFinishAll = true
            mContext.runOnUiThread {
                dianziqupuHelper?.initELEQupu()
                getCommonData()
                if (isLoadCommonData) {
                }
                stopProgressDialog()
                // Read with argument 1 after initELEQupu, for later use by initUnskill.
                leftPos = GmnUtils.getInstance().getLeftPosition(1)
                rightPos = GmnUtils.getInstance().getRightPosition(1)
            }
        } else if (statu == 4) {
            Log.e("jumper", "GuidoLoadingErrorCode=$errorCode")
            mContext.runOnUiThread {
                // On a load error the dialog is stopped and finish() is called, which is still
                // subject to the three-second guard.
                ToastUtils.showToast(mContext, this.getString(R.string.loading_error))
                mContext.stopProgressDialog()
                finish()
            }
        } else if (statu == 5) {
            isExistHTML = true
            mContext.runOnUiThread { webView?.loadUrl("file://$svgPath") }
        }
    }

    /**
     * Leaving the foreground closes the screen unless the three-second guard blocks it.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
