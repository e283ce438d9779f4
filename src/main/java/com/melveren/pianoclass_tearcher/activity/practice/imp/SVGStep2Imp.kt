/*
 * Runs a practice session over a score drawn in a WebView: it plays a MIDI accompaniment or a
 * jiepai, moves the progress bar and scroll position, and paints correction and weak-region
 * results onto the score. Once the SVG is ready it registers on EventBus and caches layout
 * offsets, beat data and line start beats. A play press goes through onPlayClick: the first press
 * calls setHand, which starts either the jiepai or MIDI playback through play and play2, and later
 * presses resume from where playback stopped. The fields currentTick, isPlaying, isPlayResume and
 * the tail-colour flags are shared state, and most callbacks post their work through mHandler.
 */
package com.melveren.pianoclass_tearcher.activity.practice.imp

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.lifecycle.LifecycleOwner

import com.example.commonlib.base.BusEvent
import com.example.commonlib.router.jump
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.midi.MidiPlayer

import fr.grame.android.drawcommand.GmnUtils

import dramebex.AreaInfo
import dramebex.EResult
import dramebex.Interface.NotpreficientListener
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.jiuCuo1
import dramebex.Interface.onScorllListener
import dramebex.JsUtils
import dramebex.guidoscorebase

import kotlin.math.max

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * Registers itself as listener for scrolling, correction, weak-region and jiepai callbacks, so the
 * score helper and guidoscorebase call back into the methods below.
 */
class SVGStep2Imp : BaseSVGSheet(), jiuCuo1, NotpreficientListener, OnJiepaiCallbackListener,
    OnJiepaiFinishCallbackListener, onScorllListener, OnJiepaiProgressCallbackListener {

    private val TAG: String = "SVGStep2Imp"
    private var playBean: MusicMp3ListBean? = null
    /**
     * Vertical offset set in onSVGReady from the top of the first staff plus 20 px; scrolly adds
     * it to every auto-scroll, and onPlayClick scrolls to it on a fresh start.
     */
    private var topDiff: Int = 0
    /**
     * True while a finger is down or moving, and cleared 2 s after ACTION_UP, so auto-scroll does
     * not fight the user's own scrolling.
     */
    private var isScrolling: Boolean = false
    private var leftPos: Int = 0
    private var rightPos: Int = 0
    private var abShadeStartTick = 0
    /**
     * Weak-beat value read once in onSVGReady; resumePlay receives it times 30.
     */
    private var weakBeat = 0
    private var isStaff1 = false
    private var isStaff2 = false
    private var isTailSame = false
    /**
     * When true, start ticks come from startPlayTick and the jiepai runs from startPlayTick to
     * endPlayTick instead of over the whole piece.
     */
    private var isabmode = false
    /**
     * Tail state is taken from the first result of each correction batch in jiucuo and decides
     * which of the three tail colours below is tracked.
     */
    private var tailType = 0
    private var tailColor = 0
    private var tailColor1 = 0
    private var tailColor2 = 0

    // 节拍器
    private var jiepaicode = 4
    private var jiepaiName = 4
    /**
     * -1 means no speed override, so suducode is used; play2 treats any value below 20, -1
     * included, as playback rate 1.
     */
    private var changeSudu = -1
    /**
     * Base speed, starting at 90 and replaced by playBean.speed in startJiepai and switchLogic.
     */
    private var suducode = 90
    /**
     * Index passed to measureStartTick and svgStaffProgressRect; when it is 0, setReplayProgress
     * starts from tick 0 without asking GmnUtils.
     */
    private var clickBeatCount = 0
    /**
     * When 0, rePlay restarts without moving the progress bar; switchLogic sets it back to 0.
     */
    private var currentSelectIndex = 0
    private var currentTick = 0
    /**
     * Whether playback is running now. isPlayResume says whether the next play press resumes
     * instead of restarting; Estop, onStop and rePlay clear it.
     */
    private var isPlaying = false
    private var isPlayResume = false
    private var lineCount = 0

    private var lineStartBeats: MutableList<Int> = mutableListOf()
    var isLoadCommonData = false
    private var currentStaff = 0

    init {
        // Reads the hand selected in the view model at construction; with no view model or no
        // value, staff 0 is used.
        currentStaff = mSVGControlVM?.ldHand?.value ?: 0
    }

    private fun isLoop() = mSVGControlVM?.ldLoop?.value ?: false

    override fun initELEMusiceScoreHelper1(webView: WebView?){
        super.initELEMusiceScoreHelper1(webView)
        svgInitParam.dianziqupuHelper?.setScrollListener(this@SVGStep2Imp)//设置滚动监听
        // Width is derived from screen height at a 14:9 ratio, e.g. a height of 1080 gives 1680.
        svgInitParam.dianziqupuHelper?.screenWidth = (ScreenUtil.getScreenHeight(webView?.context) * 14.0 / 9).toFloat()
        GmnUtils.getInstance().setMidiPlayMode(true)
    }

    /**
     * 重新播放
     * [hand]：重播时不需要切手，此值不用。
     */
    override fun rePlay(hand: Int) {
        // Stops current output first; the restart is posted 500 ms later so the stop settles
        // before setHand starts again.
        setPause()
        isPlayResume = false
        if (currentSelectIndex == 0) {
            mHandler.postDelayed({
                isPlaying = false
                mSVGControlVM?.ldPlay?.value = true
                setHand(playBean)
            }, 500)
        } else {
            mHandler.postDelayed({
                isPlaying = false
                mSVGControlVM?.ldPlay?.value = true
                setHand(playBean)
                svgInitParam.dianziqupuHelper?.updataProgress(
                    GmnUtils.getInstance().svgStaffProgressRect(
                        currentStaff,
                        clickBeatCount
                    ), currentStaff
                )
            }, 500)

        }
    }

    override fun onPlayClick() {
        // Flips the shared play flag; the branch below then either starts or resumes playback, or
        // pauses it.
        mSVGControlVM?.ldPlay?.value = !(mSVGControlVM?.ldPlay?.value ?: false)
        if (mSVGControlVM?.ldPlay?.value == true && !isPlaying) {
            isPlaying = true
            if (!isPlayResume) {
                svgInitParam.webView?.scrollTo(0, topDiff)
                setReplayProgress()
                setHand(playBean)
                isPlayResume = true
            } else {
                // Resume passes weakBeat * 30 to the helper, e.g. weakBeat 2 gives 60, then
                // resumes the jiepai and calls play(true) so the score is not grayed again.
                svgInitParam.dianziqupuHelper?.resumePlay(weakBeat * 30)
                GmnUtils.getInstance().resumeJPQ(true)
                play(true)
            }
        } else {
            isPlaying = false
            pause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // After 5 s, if the context is still an Activity and playback is on in mode 1, plays the
        // voice and sets the animation code chosen by currentStaff; staffs other than 0, 1 and 2
        // get neither.
        mHandler.postDelayed(Runnable {
            if (mContext !is Activity) return@Runnable
            if (isPlaying && mSVGControlVM?.mCurrentMode == 1) {
                if (currentStaff == 0) {
                    playKaKaVoice(1021)
                    mSVGControlVM?.ldAnim?.value = 1021
                } else if (currentStaff == 1) {
                    playKaKaVoice(1015)
                    mSVGControlVM?.ldAnim?.value = 1015

                } else if (currentStaff == 2) {
                    playKaKaVoice(1018)
                    mSVGControlVM?.ldAnim?.value = 1018

                }
            }
        }, 5000)
    }

    override fun onSVGReady(){
        super.onSVGReady()
        mHandler.post {
            // The guard keeps a second onSVGReady from registering twice, which EventBus rejects
            // with an exception.
            if (!EventBus.getDefault().isRegistered(this@SVGStep2Imp)) {
                EventBus.getDefault().register(this@SVGStep2Imp)
            }
            // E.g. a first-staff top of 100 gives topDiff 120.
            topDiff = GmnUtils.getInstance()?.svgStaffRect(0, 0)!!.rectStaffHight.top + 20
            leftPos = GmnUtils.getInstance().getLeftPosition(1)
            rightPos = GmnUtils.getInstance().getRightPosition(1)
            weakBeat = GmnUtils.getInstance().weakBeat()

            jiepaicode = svgInitParam.dianziqupuHelper?.jiepaicode ?: 4
            jiepaiName = svgInitParam.dianziqupuHelper?.jiepaiName ?: 4

            // Sets up the jiepai with the phrase info and the bean's speed, or 90 when there is no
            // bean.
            PracticeUtil.initJPQ(svgInitParam.phraseInfo!!, playBean?.speed ?: 90, svgInitParam.dianziqupuHelper, 2)

            // Runs last so line data is read after the offsets and jiepai settings above are in
            // place.
            getCommonData()
        }
    }

    fun getCommonData() {
        // Guarded by isLoadCommonData so line data is requested and the progress bar is drawn only
        // once per instance; with lineCount 0 the loop adds nothing.
        if (!isLoadCommonData) {
            Log.d("jumper", "getCommonData")
            lineCount = GmnUtils.getInstance().getLineCount()
            (1..lineCount).forEach {
                lineStartBeats.add(GmnUtils.getInstance().getStartBeatCount(it))//请求行开始节拍数
            }
            // Sends the line count to the page as a quoted string argument.
            svgInitParam.webView?.evaluateJavascript(
                "javascript:getCommonData('$lineCount')", null
            )
            svgInitParam.dianziqupuHelper?.markGray1WithoutProgress(currentStaff)
            svgInitParam.dianziqupuHelper?.updataProgress(
                GmnUtils.getInstance()?.svgStaffRect(
                    currentStaff,
                    0
                ), currentStaff
            )
            isLoadCommonData = true
        }
    }

    /**
     * Always returns false so the WebView still scrolls normally; on ACTION_UP while playback is
     * not started it returns before performClick.
     */
    override fun handlerScroll(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                isScrolling = true
            }

            MotionEvent.ACTION_UP -> {
                mHandler.postDelayed(Runnable {
                    isScrolling = false
                }, 2000)
                if (!svgInitParam.isStart) {
                    return false
                }
            }
        }
        v.performClick()
        return false
    }

    override fun setGuidoListener() {
        super.setGuidoListener()
        // These are static fields on guidoscorebase, so the most recent instance to call this
        // receives the correction and weak-region callbacks.
        guidoscorebase.jiucuo1 = this@SVGStep2Imp
        guidoscorebase.notpreficientListener = this@SVGStep2Imp
    }

    override fun scrolly(y: Float) {  //滚动到播放位置
        // E.g. y 300 with topDiff 120 scrolls to 420; skipped while the user is scrolling.
        if (!isScrolling) svgInitParam.webView?.scrollTo(0, (y + topDiff).toInt())
    }

    override fun Estop() {
        // 停止播放
        isPlayResume = false
        // Marks the run as finished; the score is grayed again only in loop mode, because loop
        // mode replays at once.
        svgInitParam.isStart = false
        stopplaymidi()
        if (isLoop()) {
            svgInitParam.dianziqupuHelper?.markGray1WithoutProgress(currentStaff)
        }
        svgInitParam.mJiepaiView?.reset()
        Log.e("FFFLTZ", "播完了改进度：0")
        GmnUtils.getInstance()?.getTrackTotalCount(currentStaff)
        GmnUtils.getInstance()?.getRightTotalCount(currentStaff)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        mSVGControlVM?.ldPlay?.value = false
        isPlaying = false
        isPlayResume = false
        stopplaymidi()
    }

    /**
     * sudu -1 stops and restarts through setHand; any other value, such as the 1 passed
     * internally, starts play2 from the beginning without the paused flag.
     */
    override fun play(sudu: Int) {
        resetTailColor()
        svgInitParam.dianziqupuHelper?.markGray1WithoutProgress(currentStaff)
        if (sudu == -1) {
            setPause()
            setHand(playBean)
        } else {
            if (isabmode) {
                currentTick = GmnUtils.getInstance()?.startPlayTick!!
                svgInitParam.dianziqupuHelper?.currenttick = currentTick
                myPianoService?.setClickMidiTick(currentTick)
            }
            play2(playBean, false)
        }
    }

    fun setHand(playBean: MusicMp3ListBean?) {
        // Clears buffered data and moves the tick to the start of clickBeatCount on both the
        // helper and the piano service before a new run.
        buffer.clear()
        currentTick = GmnUtils.getInstance()?.measureStartTick(clickBeatCount)!!
        svgInitParam.dianziqupuHelper?.currenttick = currentTick
        myPianoService?.setClickMidiTick(currentTick)

        svgInitParam.isStart = true
        hasMidi = false
        resetTailColor()
        svgInitParam.dianziqupuHelper?.markGray1WithoutProgress(currentStaff)

        // 手模式
        if (playBean == null || TextUtils.isEmpty(playBean.filePath)) {
            svgInitParam.dianziqupuHelper?.setHand(
                if (changeSudu == -1) suducode else changeSudu,
                PracticeUtil.staff2hand1(currentStaff)
            )
            startJiepai()
        } else {
            // 弹唱伴奏模式
            if (svgInitParam.isSing) {
                svgInitParam.dianziqupuHelper?.setHand(svgInitParam.speed, 2)
            } else {
                svgInitParam.dianziqupuHelper?.setHand(
                    if (changeSudu == -1) suducode else changeSudu,
                    playBean.hand
                )
            }

            // Only file paths containing ".mid" start playback here; without a Wi-Fi or BLE
            // connection the connect dialog route opens and the method returns without playing.
            if (playBean.filePath.contains(".mid")) {
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    "/app/BleConnectDialogActivity".jump()
                    return
                }
                play(1)
            }
        }
    }

    /**
     * Unlike pause, this stops the MIDI and resets the click tick to 0, so the next start does not
     * resume the old position.
     */
    private fun setPause() {
        svgInitParam.isStart = false
        stopplaymidi()
        GmnUtils.getInstance()?.pauseJPQ()
    }

    override fun stopplaymidi() {
        MidiPlayer.setClickMidiTick(0)
        myPianoService?.setClickMidiTick(0)
        myPianoService?.playMidiStop()
    }

    /**
     * Results are split by staff: staff 1 goes to the right-hand list and every other staff to the
     * left. Each non-empty group is passed to jiucuo on its own, right hand first, so tail state
     * is updated per staff.
     */
    override fun jiucuocallback(data: Array<EResult>) {
        Log.e("jumper", "jiucuocallback")
        mHandler.post {
            val rightHandState: MutableList<EResult> = ArrayList() //右手uncertain数据
            val leftHandState: MutableList<EResult> = ArrayList() //左手uncertain数据
            for (result in data) {
                if (result.staff == 1) {
                    rightHandState.add(result)
                } else {
                    leftHandState.add(result)
                }
            }
            if (rightHandState.size > 0) {
                jiucuo(rightHandState)
            }
            if (leftHandState.size > 0) {
                jiucuo(leftHandState)
            }
        }
    }

    override fun unpreficientscopescallback(scopes: Array<AreaInfo>, size: Int) {
        Log.d("jumper", "size==========={" + size + "}")
        mHandler.post {
            // scopes holds 2 * size entries as start/end pairs, so size 2 reads entries 0-1 and
            // 2-3; the start and end staff of each pair can differ.
            if (size > 0) {
                // 每个区域由相邻的起点、终点两项组成
                (0 until size).forEach {
                    val startBeatcount = scopes[it * 2].beatcount
                    val endbeatcount = scopes[it * 2 + 1].beatcount
                    val staffStart = scopes[it * 2].staff
                    val staffEnd = scopes[it * 2 + 1].staff
                    PracticeUtil.setUnSkilledRegionShade(
                        startBeatcount,
                        endbeatcount,
                        staffStart,
                        staffEnd,
                        svgInitParam.webView,
                        leftPos,
                        rightPos
                    )
                }
            }
        }
    }

    private fun setReplayProgress() {
        // Outside AB mode the start is the tick of clickBeatCount, or 0 when that index is 0; in
        // AB mode it is the AB start tick.
        currentTick = if (!isabmode) {
            if (clickBeatCount == 0) 0 else GmnUtils.getInstance()?.measureStartTick(clickBeatCount)!!
        } else {
            GmnUtils.getInstance()?.startPlayTick!!
        }
        svgInitParam.dianziqupuHelper?.currenttick = currentTick
        myPianoService?.setClickMidiTick(currentTick)
    }

    private fun jiucuo(data: List<EResult>) {
        // The staff and tailType of the first result govern the whole batch, so callers must pass
        // one staff per call, as jiucuocallback does.
        val staff = data[0].staff
        tailType = data[0].tailType
        if (tailType == 1 && staff == 1) {
            tailColor1 = 1
            isStaff1 = true
        }
        if (tailType == 1 && staff == 2) {
            tailColor2 = 1
            isStaff2 = true
        }
        // v is the highest jcType plus one and at least 1, e.g. jcTypes 0 and 2 give v 3.
        var v = 1
        for (i in 0..data.size - 1) {
            val jcType = data[i].jcType
            val jcjzType = data[i].jcjzType
            Log.d("jumper", "key:{" + data[i].key + "}v:{" + jcType + "}jcjzType:{" + jcjzType + "}")
            v = max(v, data[i].jcType + 1)
        }
        // Tail type 1 opens tracking; while a flag is set, its colour keeps the highest v seen.
        // Type 2 closes per-staff tracking and type 3 closes the shared one.
        if (tailType == 1) {
            tailColor = 1
            isTailSame = true
        }
        if (isStaff1 && staff == 1) {
            tailColor1 = max(v, tailColor1)
        }
        if (isStaff2 && staff == 2) {
            tailColor2 = max(v, tailColor2)
        }
        if (isTailSame) {
            tailColor = max(v, tailColor)
        }
        if (tailType == 2 && staff == 1) {
            isStaff1 = false
        }
        if (tailType == 2 && staff == 2) {
            isStaff2 = false
        }
        if (tailType == 3) {
            isTailSame = false
        }

        // The first result with a given endTime gets tail false, and later results with the same
        // endTime get tail true.
        val ends = ArrayList<Int>()
        for (i in 0..data.size - 1) {
            var tail = false
            if (ends.contains(data[i].endTime)) {
                tail = true
            } else {
                ends.add(data[i].endTime)
                tail = false
            }
            // jcType 0, 1 and 2 are drawn with mode 1, 2 and 3; other values draw nothing.
            when (data[i].jcType) {
                0 -> {
                    svgInitParam.dianziqupuHelper?.showairesult2(
                        data[i],
                        v,
                        1,
                        tailColor1,
                        tailColor2,
                        tailType == 3,
                        tailColor, tail
                    )
                }

                1 -> {
                    svgInitParam.dianziqupuHelper?.showairesult2(
                        data[i],
                        v,
                        2,
                        tailColor1,
                        tailColor2,
                        tailType == 3,
                        tailColor, tail
                    )
                }

                2 -> {
                    // The element id is built from tick values divided by 30, e.g. startTime 960,
                    // staff 1, endTime 1440, voice 1, key 60 gives "32_1_48_1_60".
                    JsUtils.setTextShadow(
                        svgInitParam.webView,
                        (data[i].startTime / 30).toString() + "_" + data[i].staff + "_" + data[i].endTime / 30 + "_" + data[i].voice + "_" + data[i].key,
                        data[i].jcjzType
                    )
                    svgInitParam.dianziqupuHelper?.showairesult2(
                        data[i],
                        v,
                        3,
                        tailColor1,
                        tailColor2,
                        tailType == 3,
                        tailColor,
                        tail
                    )
                }
            }

        }
    }

    private fun pause() {
        // Keeps the MIDI position, unlike setPause, and sets isPause1 so the next startJiepai
        // consumes that flag and skips the progress reset.
        svgInitParam.isPause1 = true
        svgInitParam.isStart = false
        myPianoService?.playMidiPause()
        svgInitParam.mJiepaiView?.reset()
        GmnUtils.getInstance()?.pauseJPQ()
    }

    private fun play(isPause: Boolean) {
        resetTailColor()
        // A resumed run keeps the colours already drawn; a fresh run grays the score first.
        if (!isPause) svgInitParam.dianziqupuHelper?.markGray1WithoutProgress(currentStaff)
        play2(playBean, isPause)
    }

    private fun play2(
        playBean: MusicMp3ListBean?,
        isPause: Boolean
    ) {
        val sudu: Float
        svgInitParam.isStart = true
        hasMidi = false
        // Rate is the override speed over the base speed, e.g. 120 over 90 gives about 1.33.
        sudu = if (changeSudu < 20) 1f else changeSudu.toFloat() / suducode

        var jiepaiDelayed = jiepaicode.toDouble()
        if (!isPause) {
            // E.g. jiepaicode 4, weakBeat 32, jiepaiName 4 gives 4 - 1 = 3 beats of lead-in;
            // resumes keep the full jiepaicode.
            jiepaiDelayed -= (GmnUtils.getInstance().weakBeat() * jiepaiName / 128f).toDouble()
        }
        // 乐谱节拍转化为毫秒的公式为(60s秒/音乐速度)*音乐节拍
        if (playBean == null || TextUtils.isEmpty(playBean.filePath)) {
            startJiepai(isPause)
            return
        }
        myPianoService?.setPianoType(playBean.recordPianoType)
        // 60 * 1000 / speed is integer division done before multiplying, so speed 90 gives 666,
        // and 666 * 3 beats gives a 1998 ms delay.
        myPianoService?.playMidiRestart(
            playBean.filePath, (60 * 1000 / playBean.speed * jiepaiDelayed).toInt(), sudu, 0
        )
    }

    private var hasMidi = false
    /**
     * Called at each play start, so correction colours begin at 1 and no tracking flag carries
     * over from an earlier run.
     */
    private fun resetTailColor() {
        tailColor1 = 1
        tailColor2 = 1
        tailColor = 1
        isStaff1 = false
        isStaff2 = false
        isTailSame = false
    }

    /**
     * The vararg works as an optional flag: with no argument or false, the progress bar is moved
     * after start.
     */
    private fun startJiepai(vararg isPause: Boolean) {
        // The speed lookup gets suducode as its default; a result of -1 falls back to suducode for
        // the jiepai speed.
        changeSudu = GmnUtils.getInstance()?.getSpeed(svgInitParam.musicId, suducode)!!
        GmnUtils.getInstance().setJPQspeed(if (changeSudu == -1) suducode else changeSudu)
        // The jiepai start runs on a new thread; the lines after it run without waiting for it.
        object : Thread() {
            override fun run() {
                svgInitParam.dianziqupuHelper?.startJiePai(
                    if (isabmode) GmnUtils.getInstance().startPlayTick else 0, if (isabmode) GmnUtils.getInstance()?.endPlayTick ?: -1 else -1, true
                )
            }
        }.start()
        suducode = playBean?.speed ?: 90
        if (isPause.isNotEmpty() && isPause[0]) return
        // A pending pause flag is consumed once here, so the first start after pause keeps the
        // current progress.
        if (svgInitParam.isPause1) {
            svgInitParam.isPause1 = false
            return
        }
        svgInitParam.dianziqupuHelper?.updataProgress(
            GmnUtils.getInstance().svgStaffProgressRect(
                currentStaff,
                clickBeatCount
            ), currentStaff
        )
    }

    override fun callbackbyJiePaiClick() {
        super.callbackbyJiePaiClick()
        // When the jiepai finishes, playback stops; loop mode restarts at once except in sing
        // mode, otherwise the play flag is cleared.
        mHandler.post {
            Estop()
            if (isLoop() && !svgInitParam.isSing) {
                play(1)
            } else {
                mSVGControlVM?.ldPlay?.value = false
            }
        }
    }

    override fun synchronizedSVGSheet(needsendvalue: ByteArray) {
        // Forwards incoming bytes to GmnUtils together with the staff being practised.
        GmnUtils.getInstance()?.songPractice(needsendvalue, currentStaff)
    }

    override fun playMidi() {
        // Takes the bean from the shared params and fixes the hand to 2 at svgInitParam.speed
        // before starting.
        playBean = svgInitParam.playBean
        svgInitParam.dianziqupuHelper?.setHand(svgInitParam.speed, 2)
        play(1)
    }

    override fun skip() {
        TODO("Not yet implemented")
    }

    /**
     * Delivered on the main thread; only a "jiepai" message in mode 1 restarts the jiepai.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        if ("jiepai" == event.msg && svgInitParam.currentMode == 1) {
            startJiepai()
        }
    }

    /**
     * Switching hand resets the selection, uses the bean from playBeanr and redraws gray and
     * progress from the start of the new staff.
     */
    override fun switchLogic(hand: Int) {
        super.switchLogic(hand)
        currentSelectIndex = 0
        currentStaff = hand
        playBean = svgInitParam.playBeanr
        svgInitParam.dianziqupuHelper?.markGray1WithoutProgress(currentStaff)
        svgInitParam.dianziqupuHelper?.clearProgress()
        val rect = GmnUtils.getInstance()?.svgStaffProgressRect(currentStaff, 0)
        svgInitParam.dianziqupuHelper?.updataProgress(rect, currentStaff)
        // The start tick is recomputed only when the play flag is on while nothing is playing,
        // before setPause stops output.
        if (mSVGControlVM?.ldPlay?.value == true && !isPlaying) {
            setReplayProgress()
        }
        setPause()
        // With a bean, its speed becomes the base and the override is looked up again; without
        // one, the old speeds stay.
        playBean?.apply {
            changeSudu = -1
            suducode = speed
            changeSudu = GmnUtils.getInstance().getSpeed(svgInitParam.musicId, suducode)
        }
    }

}
