package com.melveren.pianoclass_tearcher.activity.practice

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.example.commonlib.base.BusEvent
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.utils.UmengUtils
import fr.grame.android.drawcommand.GmnUtils
import dramebex.AreaInfo
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.NotpreficientListener
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.aClassInfo
import dramebex.Interface.jiuCuo2
import dramebex.Interface.onScorllListener
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.GlobalUtils

@Suppress("NonConstantResourceId", "unused")
open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(), OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener, RTCMidiSendCallBack, aClassInfo, jiuCuo2, onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener, AISettingsFragment.OnSwitchSettingCallBack {

    companion object {
        /**
         * Shared by all instances of this activity and its subclasses.
         */
        var lastResult: Recentresult? = null
    }

    var playBean: MusicMp3ListBean? = null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var isStart: Boolean = false
    private var isLoadingError: Boolean = false
    private var svgPath: String? = null
    private var topDiff: Int = 0
    var isExistHTML: Boolean = false
    var isPageFinished: Boolean = false
    private var myPianoService: MyPianoService? = null
    var isLoadFinishAll: Boolean = false
    var isLoadCommonData: Boolean = false
    private var jiepaicode: Int = 0
    var jiepaiName = 0
    private var isScrolling: Boolean = false
    private var leftPos = 0

    private var rightPos = 0

    private var currentresult: Recentresult? = null

    private val buffer: ByteBuffer = ByteBuffer.allocate(128)
    private var minput: ConcurrentLinkedQueue<ByteArray> = ConcurrentLinkedQueue<ByteArray>()

    private fun scrollyUpdate(animator: ValueAnimator) {
        // Scrolling is vertical only. The animator must produce Float values, or this cast fails.
        binding.webView.scrollTo(0, (animator.animatedValue as Float).toInt())
    }

    private fun scrollyEnd() {
        isScrolling = false
    }

    override fun callbackbyJiePaiClick(isheave: Int) {
        // Callback may come from a non-UI thread, so handling is moved to the main thread.
        runOnUiThread { jiePaiClickOnUi(isheave) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // Taps on the beat are ignored unless dialogResurm is set.
        if ("jiepai" == event.msg && dialogResurm) {//点击节拍
            startJiepai()
        } else if ("sZhilan" == event.msg) {
            HelpUtilsComment.getHelpUtilsComment().drawlayOut.closeDrawer(Gravity.END)
            showGuide(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun OnMainEvent(event: String) {
        // Close only when neither Wi-Fi nor Bluetooth is connected.
        if ("CONNECTED_CHANGE" == event && (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle)) {
            finish()
        } else if ("CLOSE_WITH_CONNECT" == event && (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi)) {
            // Pending MIDI bytes and queued packets are dropped so stale input is not evaluated.
            buffer.clear()
            Log.e("LTZ", "buffer OnMainEvent remine:" + buffer.remaining())
            minput.clear()
        } else if ("CLOSE_WITHOUT_CONNECT" == event) {
            ToastUtils.showLongToast(this, getString(R.string.connect_error))
            finish()
        }
    }

    override fun unpreficientscopescallback(scopes: Array<AreaInfo>, size: Int) {
        Log.d("jumper", "size==========={${size}}")

        // The result is created on first use, and each callback replaces the previous regions and
        // count.
        if (currentresult == null) {
            currentresult = Recentresult(null, null, ArrayList<Double>(), ArrayList<Int>(), null, 0, 0)
        }
        currentresult!!.unperrect = scopes
        currentresult!!.unperrectsize = size
        if (size > 0) {
            for (i in 0 until size) {
                // Each region is shaded in its own UI-thread task, because this callback may
                // arrive off the main thread.
                runOnUiThread {
                    if (PracticeUtil.getFirstFanfuSTick() != 0) {//复读地方单独标记
                        // Scopes come in pairs, so 2 * i is a region's start and 2 * i + 1 its
                        // end, and the array must hold at least 2 * size entries. The repeat ticks
                        // are divided by 30 to compare them in beat-count units. The repeat
                        // section gets its own shade only when a region fully covers it.
                        if (scopes[2 * i].beatcount <= PracticeUtil.getFirstFanfuSTick() / 30 && scopes[2 * i + 1].beatcount >= PracticeUtil.getFanfuEndSTick() / 30) {
                            PracticeUtil.setUnSkilledRegionShade(
                                PracticeUtil.getFirstFanfuLogicTick() / 30, PracticeUtil.getFirstFanfuSTick() / 30, 1, 1, binding.webView, leftPos, rightPos
                            )
                        }
                    }

                    PracticeUtil.setUnSkilledRegionShade(PracticeUtil.getMusicScoreBeatCount(scopes[2 * i].beatcount), PracticeUtil.getMusicScoreBeatCount(scopes[2 * i + 1].beatcount), scopes[2 * i].staff, scopes[2 * i + 1].staff, binding.webView, leftPos, rightPos)
                }
            }
        }
    }

    private var mOptionsItems2: MutableList<Int> = ArrayList()

    open var mStatisticsPageStr = ""

    open var enableStatistic = false

    fun statistics(module: String, name: String, value: String?) {
        if (enableStatistic) {
            // The event key is page, module and name joined by underscores; nothing is sent while
            // enableStatistic is false.
            UmengUtils.toClick(this@SVGPracticePianoStep3Activity, mStatisticsPageStr + "_" + module + "_" + name, value)
        }
    }

    fun statistics(name: String, value: String?) {
        statistics("智能测评", name, value)
    }

    private var lineCount: Int = 0

    fun getCommonData() {
        // This runs only once, after both the score load (status 3) and the page load have
        // finished, whichever of the two comes last. isLoadCommonData blocks any repeat.
        if (isLoadFinishAll && isPageFinished && !isLoadCommonData) {
            Log.d("jumper", "getCommonData")
            mOptionsItems2.clear()
            // Tempo options that convert evenly to the current beat unit
            for (i in 20..208) {
                // Only tempos where i * 4 divides evenly by jiepaiName are kept. With jiepaiName 8
                // that gives 20, 22, … 208; with 4 it gives every value.
                if (i * 4 % jiepaiName == 0) {
                    mOptionsItems2.add(i)
                }
            }
            // Playback range covers the whole score, from tick 0 to the total tick.
            dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
            lineCount = GmnUtils.getInstance().getLineCount()
            binding.webView.evaluateJavascript("javascript:getCommonData('$lineCount')", null)
            setSuducode(playBean?.speed ?: getDefualtSpeed())
            setChangeSudu(GmnUtils.getInstance().getSpeed(getMusicId(), getSuducode()))
            // The displayed speed is scaled by jiepaiName / 4, so 60 with jiepaiName 8 is shown as
            // 120.
            getTvSpeed().text = getString(R.string.speed1, getChangeSudu() * jiepaiName / 4)
            dianziqupuHelper?.updateProgressToStart(0)
            isLoadCommonData = true
            PracticeUtil.dissMissDialog(progressBar)
            if (AISettingsFragment.getSetting(
                    AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal,
                    AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE
                )
            ) {
                // Protector-eye mode uses a warm background instead of white.
                dianziqupuHelper!!.changeBgColor("#FFF8EB")
            } else {
                dianziqupuHelper!!.changeBgColor("#FFFFFF")
                findViewById<FrameLayout>(R.id.rootView).setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            // The delay gives the page time to lay out before jumping. Jumping to the current
            // position happens only in portrait.
            mHandler.postDelayed({
                if (!ScreenUtil.isLandOrientScreen(this)) {
                    jumptocurrent()
                }
                showGuide(false)
                dissmissKaKaLoading()
            }, 1200L)
        }
    }

    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper", "status=$statu errorCode=$errorCode")
        when (statu) {
            2 -> {
                // Status 5 has already loaded the HTML, so status 2 must not load it again.
                if (isExistHTML) {
                    return
                }
                mContext.runOnUiThread {
                    binding.webView.loadUrl("file://$svgPath")
                    binding.webView1.loadUrl("file://$svgPath")
                    // Only webView's page finish sets isPageFinished; webView1 does not report it.
                    binding.webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            isPageFinished = true
                            getCommonData()
                        }
                    }
                }
            }
            3 -> {
                isLoadFinishAll = true
                PracticeUtil.initJPQ(phraseInfo!!, playBean?.speed ?: getDefualtSpeed(), dianziqupuHelper, 3)
                mContext.runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    leftPos = GmnUtils.getInstance().getLeftPosition(1)
                    rightPos = GmnUtils.getInstance().getRightPosition(1)
                    // Offset is the first staff's top plus 20.
                    topDiff = GmnUtils.getInstance().svgStaffRect(0, 0).rectStaffHight.top + 20
                    setWeakBeat(GmnUtils.getInstance().weakBeat())
                    // The !! throws if the helper is null at this point.
                    jiepaicode = dianziqupuHelper?.jiepaicode!!
                    jiepaiName = dianziqupuHelper?.jiepaiName!!
                    getCommonData()
                }
            }
            4 -> {
                Log.e("jumper", "GuidoLoadingErrorCode=$errorCode")
                mContext.runOnUiThread {
                    isLoadingError = true
                    ToastUtils.showToast(mContext, getString(R.string.loading_error))
                    dissmissKaKaLoading()
                    finish()
                }
            }
            5 -> {
                isExistHTML = true
                mContext.runOnUiThread {
                    binding.webView.loadUrl("file://$svgPath")
                    binding.webView1.loadUrl("file://$svgPath")
                    binding.webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            isPageFinished = true
                            getCommonData()
                        }
                    }
                }
            }
        }
    }

    var delay: Long = 0
    private var isFirstStop: Boolean = true

    private val mHandler = Handler()

    private var weakBeat: Int = 0

    var delayByUser: Long = 0

    private var phraseInfo: MusicPhraseInfo? = null

    private var isMidiEmpty = true
    open fun preparePaiFinish() {
        // isStart keeps repeat calls from resetting the start time and clearing input mid-run.
        if (!isStart) {
            isMidiEmpty = true
            isFirstStop = true
            isStart = true
            if (GlobalUtils.isConnetBle) {
                // The start time is backdated 210 ms for Bluetooth and 190 ms otherwise.
                MyPianoService.midiStartTime = System.currentTimeMillis() - 200 - 10
            } else {
                MyPianoService.midiStartTime = System.currentTimeMillis() - 200 + 10
            }

            myPianoService?.setNotify(true)

            GmnUtils.getInstance().aiEvaluate_clearInputData()
        }
    }

}
