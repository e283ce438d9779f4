/*
 * Runs a phrase-by-phrase practice over a score drawn in a WebView: it labels the phrases, tracks
 * which note value the player must hit next on the chosen staff, colours played notes, and then
 * moves on, loops or finishes. onSVGReady posts the setup, which reads score metrics and calls
 * getCommonData once; that registers the JavaScript bridge and draws the labels, then startAtYueju
 * positions the practice. Incoming bytes go through synchronizedSVGSheet to GmnUtils, and results
 * come back in callbackbyDecompositionExercise1, which calls playRight or counts errors toward
 * playError. All of these share currentIndex, nextIndex, currentYuejuIndex,
 * staffVoiceRect/staffVoiceRectLast and the free/phrase and loop flags, and most of the work runs
 * posted on mHandler.
 */
package com.melveren.pianoclass_tearcher.activity.practice.imp

import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.example.commonlib.base.BusEvent
import com.example.commonlib.utils.PracticeUtil
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.practice.JSInterface
import com.melveren.pianoclass_tearcher.utils.CountDownTimer
import com.melveren.pianoclass_tearcher.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.SingleJiepaiHelp
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import fr.grame.android.drawcommand.GmnUtils
import dramebex.EResult
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.onScorllListener
import dramebex.JsUtils
import dramebex.SVGMidiKeyList
import dramebex.guidorect
import dramebex.guidoscorebase
import dramebex.notemidiinfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.phrase.PhraseList

/**
 * Listens both for matching results (as OnDecompositionExerciseListener1) and for score scrolling
 * (as onScorllListener). Staff values follow startAtYueju's doc: 0 is both hands, 1 the right hand
 * and 2 the left hand.
 */
class SVGStep1Imp : BaseSVGSheet(), OnDecompositionExerciseListener1, onScorllListener {


    private val TAG = "SVGStep1Imp"

    /**
     * 当前乐句的index
     */
    private var currentYuejuIndex = 0

    /**
     * 当前是第几个时值
     */
    private var currentIndex = 0

    /**
     *当前annotation 点击的时值
     */
    private var currentSelectIndex = 0

    /**
     * 乐句的数量
     */
    private var yuejuCount = 0

    /**
     * Index of the first note value of the next phrase on the current staff. It is -1 in free
     * practice or when no phrase follows. playRight compares currentIndex against it to detect
     * that the player has reached the end of a phrase.
     */
    private var nextIndex = 0

    private var startLine = 0

    /**
     * Read in onSVGReady with getLeftPosition(1). setFanfu passes it to setABShade and also pins
     * the loop start marker to it when the phrase's measure begins a line.
     */
    private var leftPos = 0

    private var rightPos = 0

    /**
     * Used by play() to shorten the metronome lead-in.
     */
    private var weakBeat = 0

    /**
     * Used by practiceFinish: dividing it by 30 gives the piece's end on the same scale as
     * rect.beatCount.
     */
    private var totalTick = 0

    /**
     * These defaults only hold until onSVGReady overwrites both fields from the helper, falling
     * back to 4 if the helper is null.
     */
    private var jiepaiCode = 3
    private var jiepaiName = 4
    private var lineCount = 0

    //整曲双手练习完成
    var isOver = false

    /**
     * Counts consecutive wrong results for the current note value. It is reset by a right play, a
     * skip, a note selection or playError. Reaching 3 triggers playError.
     */
    var errorPlayTimes = 0

    //当前staff,默认是0
    var currentStaff = mSVGControlVM?.ldHand?.value ?: 0

    /**
     * Raised when the first wrong result arrives after a playError. It publishes ldSkip=true so a
     * skip option can be shown, and it is cleared by the next right play or by a skip.
     */
    var skipFlag = false

    /**
     * Set by playRight when the player crosses into the next phrase. startAtYueju reads it to keep
     * the finished phrase's colours, to paint its last note and the new first note together, and
     * to move on instead of falling back to both hands when a phrase has no notes.
     */
    var isSwithYueju = false

    /**
     * Saved by switchStaff before the completion dialog opens, so the dialog's close button can
     * return to this staff and phrase.
     */
    var lastStaff = 0
    var lastYuejuIndex = 0

    private val isLoop: Boolean
        get() {
            return mSVGControlVM?.ldLoop?.value ?: false
        }

    /**
     * Starts true, which means the whole piece is practised without phrase boundaries (nextIndex
     * -1). Tapping a phrase label sets it to false for the rest of the session. When it is true,
     * running past the last note value calls practiceFinish instead of the phrase-end logic.
     */
    private var isFreePractice = true

    //每一行起始的拍子
    var lineStartBeats: MutableList<Int> = ArrayList()

    //用户弹奏的每一个时值的Rect
    private lateinit var staffVoiceRect: SVGMidiKeyList

    //刚刚弹奏过的虚线中点的时值
    private lateinit var staffVoiceRectLast: SVGMidiKeyList

    /**
     * Written by setFanfu from the first and last rects of the looped phrase. When the start rect
     * is not a section start, guidoBarRectStart refers to this same object, so moving its left
     * edge by -10 also changes guidorectStart.
     */
    var guidorectStart: guidorect? = null
    var guidorectEnd: guidorect? = null

    //是否正在滑动
    var isScrolling = false

    var line = 0

    //是否是第一次按错
    var isFirstError = false

    //是否正在听曲中
    var isListening = false

    //单机界面拍子节拍器
    var singleJiepaiHelp: SingleJiepaiHelp? = null

    //示范弹奏的按下/抬起 MIDI 数据
    var tempDownBytes: ByteArray? = null
    /**
     * Filled by playError with one group per demonstrated key. Both arrays are cleared only after
     * the release bytes have been sent.
     */
    var tempUpBytes: ByteArray? = null

    //对话框时间有限
    var dialogTimer: CountDownTimer? = null

    //加载数据完成
    private var isLoadCommonData = false

    /**
     * Marks a scroll on touch-down or move, so scrolly stops moving the WebView while the user
     * drags. The flag is cleared 2 s after the finger lifts. Returning false lets the touch
     * continue to the WebView.
     */
    override fun handlerScroll(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            isScrolling = true
        } else if (event.action == MotionEvent.ACTION_UP) {
            mHandler.postDelayed({
                isScrolling = false
            }, 2000)
        }
        v.performClick()
        return false
    }

    /**
     * Exposes the bridge to page script as "register_js". register() is called off the main
     * thread, so its body is posted to mHandler. A string without "_" is a 1-based phrase number;
     * a string with "_" is "voiceIndex_staff" for a tapped note.
     */
    private fun addJavascriptCallback() {
        svgInitParam.webView?.addJavascriptInterface(object : JSInterface {
            @JavascriptInterface
            override fun register(index: String?) {
                mHandler.post {
                    // A null argument throws here inside the posted block.
                    Log.d("JSInterface", index!!)
                    if (!index.contains("_")) {
                        //选中乐句
                        isFreePractice = false
                        // The label text is 1-based, so "3" starts phrase index 2. Choosing a
                        // phrase switches the session from free practice to phrase practice.
                        startAtYueju(index.toInt() - 1, currentStaff)
                    } else {
                        // Note taps are ignored while a piece is being listened to or sung.
                        if (isListening || svgInitParam.isSing) return@post
                        var split = index.split("_")
                        //选中第几个音符
                        var voiceIndex = split[0].toInt()
                        var staff = split[1].toInt()
                        // With one hand selected (1 or 2), a tap on the other staff is rejected.
                        // With both hands (0), a tap on either staff is accepted.
                        if (currentStaff != 0 && staff != currentStaff) {
                            ToastUtils.showToast(mContext, mContext?.getString(R.string.staff_error))
                            return@post
                        }

                        // The voice index is converted to a beat count and then to this staff's
                        // note-value entry. An entry with lianYin 1 is refused with one toast, and
                        // an entry with a negative index is refused with another.
                        var sumBeatCount = PracticeUtil.getSumBeatCount(voiceIndex)
                        val staffBeatCount =
                            GmnUtils.getInstance().tickStaffBeatCount(currentStaff, sumBeatCount)

                        if (staffBeatCount.lianYin == 1) {
                            ToastUtils.showToast(
                                mContext,
                                mActivity?.getString(R.string.yanyin_select_error)
                            )
                            return@post
                        }

                        if (staffBeatCount.index < 0) {
                            ToastUtils.showToast(
                                mContext,
                                mContext?.getString(R.string.xiuzhi_select_error)
                            )
                            return@post
                        }

                        // If the tapped note lies in a different phrase, that phrase is started
                        // first. startAtYueju resets currentIndex and the progress, so the
                        // assignments below must come after it.
                        var yueJuStartIndex = PracticeUtil.getYueJuStartIndex(voiceIndex)
                        if (currentYuejuIndex != yueJuStartIndex) {
                            startAtYueju(yueJuStartIndex, currentStaff)
                        }

                        staffVoiceRect =
                            GmnUtils.getInstance().svgStaffProgressRect(currentStaff, voiceIndex)

                        staffVoiceRectLast = staffVoiceRect

                        currentIndex = staffBeatCount.index

                        // Remembered so that rePlay can restart from this note; 0 is treated as
                        // nothing selected.
                        currentSelectIndex = staffBeatCount.index

                        // In free practice the whole staff is re-greyed without progress, because
                        // no phrase greying applies.
                        if (isFreePractice) {
                            svgInitParam.dianziqupuHelper?.clear()
                            svgInitParam.dianziqupuHelper?.markGray1WithoutProgress(currentStaff)
                        }
                        svgInitParam.dianziqupuHelper?.clearProgress()

                        svgInitParam.dianziqupuHelper?.updataProgress(staffVoiceRect, currentStaff)

                        // A new start point drops any pending skip offer and error count.
                        skipFlag = false
                        errorPlayTimes = 0
                        mSVGControlVM?.ldSkip?.value = false
                        isFirstError = false
                    }
                }
            }

        }, "register_js")
    }

    /**
     * Called first by setFanfu, so every phrase start removes the previous loop shading before any
     * new shading is drawn.
     */
    private fun clearABShade() {
        val pageSize = svgInitParam.dianziqupuHelper?.pageSize
        JsUtils.clearABShades(svgInitParam.webView)
        var i = 0
        // i++ makes the loop body see 1..pageSize, so pages are numbered from 1. A pageSize of 3
        // resets pages 1, 2 and 3. The -20,-20 size-0 shades are moved off view. A null helper
        // throws at pageSize!!.
        while (i++ < pageSize!!) {
            JsUtils.setABShadeStart(svgInitParam.webView, -20, -20, 0, 0, i)
            JsUtils.setABShadeEnd(svgInitParam.webView, -20, -20, 0, 0, i)
        }
    }

    /**
     * Draws one numbered label per phrase through the page's yuejuText(left, top, width, 50, page,
     * number). Each label is placed at the staff-0 rect of that phrase's first item's start beat.
     * The labels are numbered from 1, matching how register() reads them back.
     */
    fun initYueju(phraseLists: List<PhraseList>) {
        var beatCountLast = -1
        for (i in phraseLists.indices) {
            val beatCount =
                PracticeUtil.getBeatCount(phraseLists[i].itemList.get(0).startBeat)


            // When two consecutive phrases start at the same beat count, the second label is drawn
            // 30 above topMin instead of 10, so the two labels do not overlap.
            var isOneComment = beatCountLast == beatCount

            var staffVoiceRect1 = GmnUtils.getInstance().svgStaffProgressRect(0, beatCount)

            // The upper staff's rect is used unless it holds no notes, in which case the lower
            // staff's rect is used.
            val guidorect =
                if (staffVoiceRect1.listCountHigh == 0) staffVoiceRect1.rectStaffLow
                else staffVoiceRect1.rectStaffHight

            // A rect whose left is 10000 gets no label.
            if (guidorect.left != 10000)
                svgInitParam.webView?.evaluateJavascript(
                    "javascript:yuejuText('" +
                            guidorect.left + "','" +
                            (if (isOneComment) staffVoiceRect1.topMin - 30 else staffVoiceRect1.topMin - 10)
                            + "','" +
                            (guidorect.right - guidorect.left) + "','50','" +
                            staffVoiceRect1.page + "','" + (i + 1) + "')", null
                )
            beatCountLast = beatCount
        }
    }


    /**
     *
     * @param yueju
     * @param staff 0:双手，1右手，2左手
     */
    fun startAtYueju(yueju: Int, staff: Int) {
        if (yueju >= yuejuCount) {
            currentYuejuIndex = 0
        }

        // Resumes accepting played input. playError and showDialog clear this flag while they
        // wait.
        svgInitParam.isStart = true
        // Out-of-range indices wrap to 0 and negative indices clamp to 0. For example, with
        // yuejuCount 4, a yueju of 4 becomes 0 and a yueju of -1 becomes 0.
        currentYuejuIndex = if (yueju >= yuejuCount) 0 else Math.max(0, yueju)
        currentStaff = staff
        svgInitParam.dianziqupuHelper?.clearProgress()

        // The score is fully cleared and re-greyed only when nothing is playing back and this is
        // not a direct move into the next phrase. Looping always redraws.
        if (!isListening && (!isSwithYueju || isLoop)) {
            svgInitParam.dianziqupuHelper?.clear()
            setYuejuColor()
        }


        //记录新的乐句的第一个音符的index
        currentIndex = GmnUtils.getInstance()
            .yueJuStartIndex(
                PracticeUtil.getYuejuStartBeats(currentYuejuIndex),
                PracticeUtil.getYuejuEndBeats(currentYuejuIndex),
                currentStaff
            )
        // Gets this phrase's note-value rects for the staff, with the last flag false. setFanfu
        // asks for the same list with true.
        val list = PracticeUtil.yueJuStartBeatLists(
            currentYuejuIndex,
            currentStaff,
            svgInitParam.dianziqupuHelper!!,
            false
        )

        // An empty list means the staff has no notes in this phrase. During a phrase transition
        // the code skips to the next phrase, which wraps to 0 past the end; otherwise it retries
        // the same phrase with both hands.
        if (list.size == 0) {
            if (isSwithYueju) {
                startAtYueju(currentYuejuIndex + 1, staff)
            } else {
                startAtYueju(currentYuejuIndex, 0)
            }
            return
        }
        // The first note value of the phrase becomes the one the player must hit next.
        staffVoiceRect = list.get(0)

        if (!svgInitParam.isSing) {
            //不是演唱状态，更新Progress
            if (isSwithYueju && !isLoop) {
                //第一个音符和乐句末尾音符一起变绿
                svgInitParam.dianziqupuHelper?.updataProgress(staffVoiceRectLast, currentStaff, staffVoiceRect)
                // The flag is cleared only on this branch.
                isSwithYueju = false
            } else {
                svgInitParam.dianziqupuHelper?.updataProgress(staffVoiceRect, currentStaff)
            }

        }
        // Also tracks the rect that callbackbyDecompositionExercise1 colours and that playRight
        // paints from.
        staffVoiceRectLast = staffVoiceRect

        // In phrase practice, this looks ahead one phrase. For example, with 3 phrases and
        // currentYuejuIndex 1, nextIndex is the first index of phrase 2; on phrase 2 it is -1, so
        // playRight only ends the phrase when it runs off the staff.
        nextIndex = if (isFreePractice) -1 else {
            if (currentYuejuIndex + 1 < yuejuCount)
                GmnUtils.getInstance().yueJuStartIndex(
                    PracticeUtil.getYuejuStartBeats(currentYuejuIndex + 1),
                    PracticeUtil.getYuejuEndBeats(currentYuejuIndex + 1),
                    currentStaff
                )
            else -1
        }


        setFanfu()
    }


    /**
     * 点亮乐句里的音符
     */
    private fun setYuejuColor() {
        // Single-hand free practice greys that hand's staff, and phrase practice greys both staves
        // when phrases exist. Two-hand free practice greys nothing.
        val phraseInfo = svgInitParam.phraseInfo
        if (isFreePractice && currentStaff != 0) {
            //单手自由练习
            svgInitParam.dianziqupuHelper?.markGray(currentStaff)
        } else if (!isFreePractice) {
            if ((phraseInfo?.phraseList?.size ?: 0) > 0) {
                //乐句练习
                svgInitParam.dianziqupuHelper?.markGray(0)
            }
        }
    }

    /**
     * Draws A-B loop shading around the current phrase, but only in phrase practice with looping
     * on. Any earlier shading has already been cleared. Free practice returns right after the
     * clear, and an empty phrase list draws nothing.
     */
    private fun setFanfu() {
        clearABShade()
        if (isFreePractice) return
        var list =
            PracticeUtil.yueJuStartBeatLists(
                currentYuejuIndex,
                currentStaff,
                svgInitParam.dianziqupuHelper!!,
                true
            )
        if (isLoop && list.size != 0) {
            //循环范读的时候用
            val svgSelectBXRect = list[0]
            startLine = svgSelectBXRect.line
            val relStaff = svgSelectBXRect.relStaff
            guidorectStart = svgSelectBXRect.effectiveRect

            val endBXSelectBXRect = list[list.size - 1]
            val relStaff1 = endBXSelectBXRect.relStaff
            guidorectEnd = endBXSelectBXRect.effectiveRect

            // The start tick divided by 30 gives the measure's start on the beat scale that
            // lineStartBeats also holds.
            val measureLeftIndex =
                GmnUtils.getInstance().measureStartTick(svgSelectBXRect.beatCount) / 30
            var guidoBarRectStart: guidorect
            // A phrase that starts a section gets its start marker at the bar's left edge, pinned
            // to leftPos if that measure begins a line. Otherwise the marker sits 10 left of the
            // first note's rect.
            if (GmnUtils.getInstance().sectionStartBeatCounts.contains(svgSelectBXRect.beatCount)) {
                guidoBarRectStart =
                    GmnUtils.getInstance().svgGuidoBarRect(0, measureLeftIndex, false)
                if (lineStartBeats.contains(measureLeftIndex)) {
                    guidoBarRectStart.left = leftPos
                    guidoBarRectStart.right = leftPos
                }
            } else {
                guidoBarRectStart = guidorectStart!!
                guidoBarRectStart.left = guidoBarRectStart.left - 10
            }

            var guidoBarRectEnd: guidorect
            // The end marker works the same way: the bar rect at the measure's end when the last
            // note starts a section, and otherwise the last note's rect moved 10 right.
            if (GmnUtils.getInstance().sectionStartBeatCounts.contains(endBXSelectBXRect.beatCount)) {
                val measureIndex =
                    GmnUtils.getInstance().measureEndTick(endBXSelectBXRect.beatCount) / 30
                guidoBarRectEnd =
                    GmnUtils.getInstance().svgGuidoBarRect(0, measureIndex, false)
            } else {
                guidoBarRectEnd = guidorectEnd!!
                guidoBarRectEnd.left = guidoBarRectEnd.left + 10
            }

            PracticeUtil.setABShade(
                svgSelectBXRect.beatCount,
                endBXSelectBXRect.beatCount,
                currentStaff,
                svgInitParam.webView,
                leftPos,
                rightPos,
                guidoBarRectStart,
                guidoBarRectEnd
            )

            // The start and end markers use the note rects' top and height together with the
            // chosen left edge, so they span only the staff the rect belongs to, on that rect's
            // page.
            JsUtils.setABShadeStart(
                svgInitParam.webView,
                guidoBarRectStart.left,
                guidorectStart!!.top,
                guidorectStart!!.bottom - guidorectStart!!.top,
                relStaff,
                svgSelectBXRect.page
            )
            JsUtils.setABShadeEnd(
                svgInitParam.webView,
                guidoBarRectEnd.left,
                guidorectEnd!!.top,
                guidorectEnd!!.bottom - guidorectEnd!!.top,
                relStaff1,
                endBXSelectBXRect.page
            )
        }
    }

    /**
     * Hands the received bytes to GmnUtils together with the staff and the note value currently
     * expected. The result arrives in callbackbyDecompositionExercise1 through the ailistener set
     * in setGuidoListener.
     */
    override fun synchronizedSVGSheet(needsendvalue: ByteArray) {
        GmnUtils.getInstance()
            .decompositionExercise(needsendvalue, currentStaff, currentIndex)
    }

    override fun initELEMusiceScoreHelper1(webView: WebView?) {
        super.initELEMusiceScoreHelper1(webView)
        // Practice type 1 is configured with the phrase timings at the play speed, or 90 when no
        // speed is set. A null phraseInfo throws here.
        svgInitParam.dianziqupuHelper?.setPracticeType(
            1,
            PracticeUtil.setPhraseInfos(svgInitParam.phraseInfo!!, svgInitParam.playBean?.speed ?: 90)
        )
        // Makes this object receive scrolly calls, which keep the WebView following the score.
        svgInitParam.dianziqupuHelper?.setScrollListener(this)
        svgInitParam.dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(webView?.context))
        GmnUtils.getInstance().setMidiPlayMode(true)
    }

    /**
     * The setup is posted to mHandler. The EventBus check avoids registering twice, because
     * EventBus rejects a second registration of the same subscriber.
     */
    override fun onSVGReady() {
        super.onSVGReady()
        mHandler.post {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            svgInitParam.dianziqupuHelper?.initELEQupu()
            // These metrics must be read before getCommonData: startAtYueju relies on yuejuCount,
            // and setFanfu relies on leftPos and rightPos.
            leftPos = GmnUtils.getInstance().getLeftPosition(1)
            rightPos = GmnUtils.getInstance().getRightPosition(1)
            weakBeat = GmnUtils.getInstance().weakBeat()
            totalTick = GmnUtils.getInstance().allMeterTotalTick()
            jiepaiCode = svgInitParam.dianziqupuHelper?.jiepaicode ?: 4
            jiepaiName = svgInitParam.dianziqupuHelper?.jiepaiName ?: 4
            // With no phrases yuejuCount is 0, so every startAtYueju index wraps to phrase 0.
            yuejuCount = svgInitParam.phraseInfo?.phraseList?.size ?: 0

            PracticeUtil.initJPQ(
                svgInitParam.phraseInfo!!,
                svgInitParam.playBean?.speed ?: 90,
                svgInitParam.dianziqupuHelper,
                1
            )

            getCommonData()

        }
    }

    /**
     * The isLoadCommonData guard makes this run once, so a repeated onSVGReady does not add the
     * bridge again or append duplicate line starts.
     */
    private fun getCommonData() {
        if (!isLoadCommonData) {
            addJavascriptCallback()
            Log.d("jumper", "getCommonData")
            lineCount = GmnUtils.getInstance().lineCount
            for (i in 1 until lineCount + 1) {
                lineStartBeats.add(GmnUtils.getInstance().getStartBeatCount(i))
            }
            svgInitParam.webView?.evaluateJavascript(
                "javascript:getCommonData('" + lineCount + "')",
                null
            )
            isLoadCommonData = true
            svgInitParam.isStart = true
            svgInitParam.phraseInfo?.phraseList?.let { initYueju(it) }
            // Starts the practice on the remembered phrase and staff, which are phrase 0 and
            // ldHand at first.
            startAtYueju(Math.max(currentYuejuIndex, 0), currentStaff)
        }
    }

    /**
     * 判断弹奏结果
     * @param eResults 弹奏的结果
     * @param tick 当前弹奏的时值的拍子
     * @param isRight 弹奏的结果是否正确，1正确
     */
    override fun callbackbyDecompositionExercise1(
        eResults: Array<EResult>,
        tick: Int,
        isRight: Int
    ) {
        Log.e("ljx", "callbackbyDecompositionExercise1")
        // Results are dropped while isThreadLoop, inherited from the base class, is false.
        if (!isThreadLoop) return

        mHandler.post {
            for (result in eResults) {
                val color = if (result.jcType == 2) 3 else 2
                // Each result is matched against the current note value's upper-staff notes by key
                // and voice. A match colours two elements: the note id "beatCount_1_endBeat_voice"
                // and the key id with "_key" added. For example, beatCount 48, endBeat 64, voice 1
                // and key 60 give "48_1_64_1" and "48_1_64_1_60".
                if (result.staff == 1 && staffVoiceRectLast.listCountHigh > 0) {
                    for (i in 0..staffVoiceRectLast.midiKeyHigh.size - 1) {
                        if (staffVoiceRectLast.midiKeyHigh.get(i) == result.key &&
                            staffVoiceRectLast.voiceNumHigh.get(i) == result.voice
                        ) {
                            val id =
                                staffVoiceRectLast.beatCount.toString() + "_1_" + staffVoiceRectLast.endBeatCountHigh.get(
                                    i
                                ) + "_" + staffVoiceRectLast.voiceNumHigh.get(i)

                            val idKey = staffVoiceRectLast.beatCount.toString() + "_1_" +
                                            staffVoiceRectLast.endBeatCountHigh.get(i) + "_" +
                                            staffVoiceRectLast.voiceNumHigh.get(i) + "_" +
                                            staffVoiceRectLast.midiKeyHigh.get(i)

                            JsUtils.setElementValue(svgInitParam.webView, id, color, 2)
                            JsUtils.setElementValue(svgInitParam.webView, idKey, color, 2)
                        }
                    }
                } else if (result.staff == 2 && staffVoiceRectLast.listCountLow > 0) {
                    //判断弹奏的左手，下面和曲谱上同一个时值的音符的颜色
                    for (i in 0..staffVoiceRectLast.midiKeyLow.size - 1) {
                        if (staffVoiceRectLast.midiKeyLow.get(i) == result.key &&
                            staffVoiceRectLast.voiceNumLow.get(i) == result.voice
                        ) {
                            // The lower staff uses the same id scheme with "_2_" as the staff
                            // part.
                            val id_low =
                                staffVoiceRectLast.beatCount.toString() + "_2_" + staffVoiceRectLast.endBeatCountLow
                                    .get(i) + "_" + staffVoiceRectLast.voiceNumLow.get(i)

                            val idKey_low =
                                staffVoiceRectLast.beatCount.toString() + "_2_" + staffVoiceRectLast.endBeatCountLow
                                    .get(i) + "_" + staffVoiceRectLast.voiceNumLow.get(i) +
                                        "_" + staffVoiceRectLast.midiKeyLow.get(i)

                            JsUtils.setElementValue(svgInitParam.webView, id_low, color, 2)
                            JsUtils.setElementValue(svgInitParam.webView, idKey_low, color, 2)
                        }
                    }
                }
            }


            // A tied note value counts as right whatever was played, so the player is never asked
            // to strike it again.
            if (isRight == 1 || staffVoiceRect.lianYin == 1) {
                playRight()
                if (skipFlag) {
                    skipFlag = false
                    errorPlayTimes = 0
                    mSVGControlVM?.ldSkip?.value = false
                    isFirstError = false
                }

            } else {
                // After playError has set isFirstError, the first new wrong result raises the skip
                // offer. A third wrong result in a row triggers playError again.
                errorPlayTimes++

                if (errorPlayTimes == 1 && isFirstError) {
                    mSVGControlVM?.ldSkip?.value = true
                    skipFlag = true
                }

                if (errorPlayTimes == 3) {
                    playError()
                }
            }
        }
    }


    /**
     * Moves to the next note value. An empty rect, meaning a beatCount of 0 or less or no notes on
     * either staff, means the staff has run out, so switchStaff takes over. Otherwise the code
     * checks whether the phrase has ended and then paints progress from the last rect to this one.
     */
    fun playRight() {
        currentIndex++
        var rect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)

        if (rect.beatCount <= 0 || (rect.listCountHigh <= 0 && rect.listCountLow <= 0)) {
            switchStaff()
        } else {
            staffVoiceRect = rect
            // This runs before the phrase-end checks, so the voice prompt also plays when the
            // phrase restarts or advances.
            if (currentIndex >= nextIndex && nextIndex != -1) {
                randomVoince()
            }

            if (isLoop) {
                //如果是一个乐句循环播放
                if (currentIndex >= nextIndex && !isFreePractice && nextIndex != -1) {
                    isSwithYueju = true
                    // Looping keeps currentYuejuIndex and replays the same phrase from its first
                    // note value.
                    startAtYueju(currentYuejuIndex, currentStaff)
                    return
                }
            }

            if (!isLoop) {
                if (currentIndex >= nextIndex && !isFreePractice && nextIndex != -1) {
                    isSwithYueju = true
                    // The pre-increment stores the next phrase index before startAtYueju runs;
                    // startAtYueju wraps it to 0 past the last phrase.
                    startAtYueju(++currentYuejuIndex, currentStaff)
                    return
                }
            }

            // Paints progress from the previous note value to the new one, together with the FuGan
            // rect of the previous one.
            svgInitParam.dianziqupuHelper?.updataProgress(staffVoiceRectLast, currentStaff, staffVoiceRect)
            svgInitParam.dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)

            staffVoiceRectLast = staffVoiceRect
            // A tied next note value advances straight away through recursion, one index per tie.
            if (staffVoiceRect.lianYin == 1) {
                playRight()
            }
        }

        // Every call, including the switchStaff path, clears the error state.
        errorPlayTimes = 0
        isFirstError = false
    }

    /**
     * Signals code 1010, then blocks input for 2 s. After that delay it plays back the current
     * note value's notes through the MIDI device: the notes on the current staff, or all notes
     * when staff is 0, skipping notes whose matchindex is 2. The release bytes follow 1 s later.
     */
    fun playError() {
        isFirstError = true
        errorPlayTimes = 0
        mSVGControlVM?.ldAnim?.value = 1010
        playKaKaVoice(1010)

        svgInitParam.isStart = false
        mHandler.postDelayed(Runnable {
            if (!isThreadLoop) return@Runnable
            //下面是防止什么也不弹奏，有值的时候，才可以重弹你弹的错的那句。

            var arrayStaff: Array<notemidiinfo> = GmnUtils.getInstance()
                .demonstrationOrderArrayStaff(currentStaff, currentIndex)
            for (item in arrayStaff) {
                if (item.matchindex != 2) {
                    if (item.staff == currentStaff || currentStaff == 0) {
                        // Each key adds one 7-byte group to the press array and one to the release
                        // array. The two groups differ only in their first byte. Two keys give 14
                        // bytes in each array.
                        var bytesStart = byteArrayOf(
                            -112,
                            item.key.toByte(),
                            30,
                            0,
                            0,
                            0,
                            0
                        )
                        var bytesEnd = byteArrayOf(
                            -128,
                            item.key.toByte(),
                            30,
                            0,
                            0,
                            0,
                            0
                        )

                        // The first group starts the arrays, and later groups are appended with
                        // byteMerger.
                        if (tempDownBytes == null) {
                            tempDownBytes = bytesStart
                            tempUpBytes = bytesEnd
                        } else {
                            tempDownBytes = PracticeUtil.byteMerger(tempDownBytes, bytesStart)
                            tempUpBytes = PracticeUtil.byteMerger(tempUpBytes, bytesEnd)
                        }
                    }
                }
            }
            errorPlayTimes = 0
            // Input is enabled again only when there were notes to send and nothing is being
            // listened to.
            tempDownBytes?.let {
                if (!isListening) {
                    myPianoService?.myNetMidiDevice?.sendBytes(tempDownBytes)
                    mHandler.postDelayed({
                        if (!isListening) {
                            myPianoService?.myNetMidiDevice?.sendBytes(tempUpBytes)
                            myPianoService?.myNetMidiDevice?.sendBytes(byteArrayOf(-80, 120, 0, 0, 0, 0, 0))
                            tempDownBytes = null
                            tempUpBytes = null
                        }
                    }, 1000)
                    svgInitParam.isStart = true
                }
            }
        }, 2000)
    }

    /**
     * Called when the current staff has no note value left. Free practice goes to practiceFinish.
     * Phrase practice either ends at the last phrase with a completion dialog or, when looping at
     * the last phrase, restarts it.
     */
    fun switchStaff() {
        if (isFreePractice) {
            practiceFinish()
        } else {
            svgInitParam.dianziqupuHelper?.updataProgress(staffVoiceRect, currentStaff)
            svgInitParam.dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)

            lastStaff = currentStaff
            lastYuejuIndex = currentYuejuIndex
            // Without looping, the last phrase ends this hand's exercise. isOver becomes true only
            // after both hands have played. The next hand is right→left and anything else→both; if
            // that hand has no notes in this phrase, currentStaff moves to it before the dialog
            // text is built.
            if (!isLoop && currentYuejuIndex >= yuejuCount - 1) {
                isOver = currentStaff == 0

                svgInitParam.dianziqupuHelper?.updataProgress(staffVoiceRectLast, currentStaff)
                val newStaff = if (currentStaff == 1) 2 else 0
                var yueJuBeatLists = PracticeUtil.yueJuStartBeatLists(
                    currentYuejuIndex,
                    newStaff,
                    svgInitParam.dianziqupuHelper!!,
                    false
                )
                if (yueJuBeatLists.size == 0) {
                    currentStaff = newStaff
                }

                val text1 =
                    mContext?.getString(R.string.jichu_practice) + PracticeUtil.getStrFromStaff(
                        mContext!!,
                        currentStaff
                    ) + mContext?.getString(R.string.completed)

                showDialog(
                    text1,
                    PracticeUtil.getStrFromStaff1(mContext!!, currentStaff)
                )
                finishVoince()
                // The return skips randomVoince, because the finish sound plays instead.
                return
            }

            if (isLoop) {
                if (currentYuejuIndex >= yuejuCount - 1) {
                    startAtYueju(currentYuejuIndex, currentStaff)
                }
            }
        }
        randomVoince()
    }

    /**
     * Chooses the completion animation and sound code by staff: 1, 2, or any other value.
     */
    private fun finishVoince() {
        when (currentStaff) {
            1 -> {
                mSVGControlVM?.ldAnim?.value = 1012
                msoundhelper?.play(1012)
            }
            2 -> {
                mSVGControlVM?.ldAnim?.value = 1011
                msoundhelper?.play(1011)
            }
            else -> {
                mSVGControlVM?.ldAnim?.value = 1009
                msoundhelper?.play(1009)
            }
        }
    }

    /**
     * Waits for the remaining beats after the staff's last note value before showing the
     * whole-piece dialog. For example, totalTick 3840 gives 128; a last beatCount of 80 leaves 48,
     * which means 4000 ms. A value of 64 or more waits 5000 ms, other values of 32 to 63 wait 3000
     * ms, and anything below 32 shows the dialog at once.
     */
    private fun practiceFinish() {
        svgInitParam.dianziqupuHelper?.getFuGanRect(staffVoiceRectLast, currentStaff)
        val endIndex = GmnUtils.getInstance().getEndIndex(currentStaff)
        val rect = PracticeUtil.getStaffVoiceRect(endIndex, currentStaff)
        val leftBeats = totalTick / 30 - rect.beatCount
        var time: Int = if (leftBeats >= 64) {
            5000
        } else if (leftBeats == 48) {
            4000
        } else if (leftBeats >= 32) {
            3000
        } else {
            0
        }
        Handler().postDelayed({
            val text1 =
                mContext?.getString(R.string.zhengqu_practice) + PracticeUtil.getStrFromStaff(
                    mContext!!,
                    currentStaff
                ) + mContext?.getString(R.string.completed)
            showDialog(
                text1,
                PracticeUtil.getStrFromStaff1(mContext!!, currentStaff)
            )

            mSVGControlVM?.ldAnim?.value = 1009
            msoundhelper?.play(1009)
        }, time.toLong())
        // The voice prompt plays immediately, before the delayed dialog.
        randomVoince()
    }

    /**
     * Follows the score's vertical position unless the user has dragged within the last 2 s.
     */
    override fun scrolly(y: Float) {
        if (!isScrolling) {
            svgInitParam.webView?.scrollTo(0, y.toInt())
        }
    }

    /**
     * The lead-in length in beats is jiepaiCode minus weakBeat·jiepaiName/128. For example, 4 −
     * 32·4/128 = 3 beats, which at speed 90 is about 60000/90·3 ≈ 2000 ms. The 90 ms sleep blocks
     * the calling thread.
     */
    fun play() {
        var jiepaicodeFirst = jiepaiCode.toDouble() - weakBeat * jiepaiName / 128f
        svgInitParam.dianziqupuHelper?.currenttick = GmnUtils.getInstance().startPlayTick
        try {
            Thread.sleep(90)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        myPianoService?.playMidiRestart(
            svgInitParam.midipath,
            (60000 / svgInitParam.speed * jiepaicodeFirst).toInt(),
            1f,
            0
        )
    }

    /**
     * 从选中的时值重新弹奏，未选中时从当前乐句开始
     */
    override fun rePlay(hand: Int) {
        // With no selected note this restarts the current phrase. Otherwise it restarts from the
        // selected note value on a freshly greyed staff and clears the error and skip state.
        if (currentSelectIndex == 0) {
            startAtYueju(currentYuejuIndex, currentStaff)
        } else {
            staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentSelectIndex, currentStaff)
            svgInitParam.dianziqupuHelper?.clear()
            currentIndex = currentSelectIndex
            staffVoiceRectLast = staffVoiceRect

            svgInitParam.dianziqupuHelper?.markGray1WithoutProgress(currentStaff)

            svgInitParam.dianziqupuHelper?.updataProgress(staffVoiceRectLast, currentStaff, staffVoiceRect)

            skipFlag = false
            errorPlayTimes = 0
            mSVGControlVM?.ldSkip?.value = false
            isFirstError = false
        }
    }

    /**
     * A speed of 0 stops the metronome. Any other speed stops it and starts it again at that
     * speed.
     */
    override fun setJiepai(jiepaisudu: Int) {
        if (jiepaisudu == 0) {
            if (singleJiepaiHelp != null) {
                singleJiepaiHelp?.stopClicked()
            }
        } else {
            singleJiepaiHelp?.stopClicked()
            singleJiepaiHelp?.startClicked(jiepaisudu)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        singleJiepaiHelp?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The metronome is created on the first resume, so setJiepai and getJiepaiStatus do
        // nothing before then.
        if (singleJiepaiHelp == null) {
            singleJiepaiHelp = SingleJiepaiHelp(mContext)
        }
        singleJiepaiHelp?.onResume()
    }

    override fun getJiepaiStatus(): Boolean {
        return singleJiepaiHelp?.isScheduledWorked ?: false
    }

    /**
     * Sets the hand to 2 at the current speed and then starts playback with the lead-in from
     * play().
     */
    override fun playMidi() {
        svgInitParam.dianziqupuHelper?.setHand(svgInitParam.speed, 2)
        play()
    }

    // Called when a BusEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // A "jiepai" bus event starts the metronome only when currentMode is 0.
        if ("jiepai" == event.msg) {
            if (svgInitParam.currentMode == 0) {
                startJiepai()
            }
        }
    }

    private fun startJiepai() {
        // Runs on a new thread, so setting the speed and starting the metronome do not block the
        // main thread. A null helper throws on that thread.
        object : Thread() {
            override fun run() {
                GmnUtils.getInstance().setJPQspeed(svgInitParam.speed)
                svgInitParam.dianziqupuHelper!!.startJiePai(0, -1, true)
            }
        }.start()
    }

    override fun callbackbyJiePaiClick() {
        super.callbackbyJiePaiClick()
        // Estop is posted to mHandler, off the callback's own call stack.
        mHandler.post(Runnable { Estop() })
    }

    override fun setGuidoListener() {
        super.setGuidoListener()
        // Registers this object as the receiver of GmnUtils matching results.
        guidoscorebase.ailistener = this
    }

    override fun switchLogic(hand: Int) {
        super.switchLogic(hand)
        // Changing hands restarts from phrase 0 on the new staff and shows animation code 1010.
        startAtYueju(0, hand)
        mSVGControlVM?.ldAnim?.value = 1010
    }

    /**
     * Moves past the current note value without playing it. If no next entry exists (index -1), it
     * wraps to the staff's first rect at index 0. Progress is redrawn from the last rect to the
     * new one, and the error state is cleared.
     */
    override fun skip() {
        currentIndex++
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        if (staffVoiceRect.index == -1) {
            currentIndex = 0
            staffVoiceRect = GmnUtils.getInstance().svgStaffRect(currentStaff, 0)
        }
        svgInitParam.dianziqupuHelper?.clearProgress()
        svgInitParam.dianziqupuHelper?.updataProgress(staffVoiceRectLast, currentStaff, staffVoiceRect)
        staffVoiceRectLast = staffVoiceRect
        skipFlag = false
        errorPlayTimes = 0
        mSVGControlVM?.ldSkip?.value = false
        isFirstError = false
    }

    /**
     * Input stays paused while the dialog is open, and both buttons enable it again. In phrase
     * practice before both hands are done, a 5 s countdown clicks confirm automatically. Confirm
     * moves on from right hand to left hand to both hands. When all are done, free practice closes
     * the activity, and phrase practice stores 2 under musicId+"lastStayAt" and then closes.
     */
    fun showDialog(title: String?, sureText: String?) {
        try {
            svgInitParam.isStart = false
            val dialogUtils = DialogUtils(mContext)
            val dialog = dialogUtils.initDialogDontShow(R.layout.dialog_dianzan_step1)
            if (!dialog.isShowing)
                dialog.show()
            (dialogUtils.getView(R.id.tv_data) as TextView).text = title
            val confim = dialogUtils.getView(R.id.btn_confim) as Button
            if (!isFreePractice && !isOver) {
                // 倒计时结束后自动确认
                dialogTimer = object : CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // For example, 4200 ms remaining shows sureText followed by "(4)".
                        confim.text = sureText + "(" + millisUntilFinished / 1000 + ")"
                    }

                    override fun onFinish() {
                        if (dialog.isShowing) {
                            confim.performClick()
                        }
                    }
                }.start()
            } else {
                confim.text = sureText
            }
            confim.setOnClickListener { v ->
                dialogTimer?.cancel()

                svgInitParam.isStart = true
                mSVGControlVM?.ldAnim?.value = -1
                msoundhelper?.stop()
                dialog.dismiss()
                if (isFreePractice) {
                    when (currentStaff) {
                        1 -> {
                            startAtYueju(0, 2)
                        }
                        2 -> {
                            startAtYueju(0, 0)
                        }
                        else -> {
                            mActivity?.finish()
                        }
                    }
                } else {
                    if (isOver) {
                        Hawk.put(svgInitParam.musicId + "lastStayAt", 2)
                        mActivity?.finish()
                    } else {
                        when (currentStaff) {
                            1 -> {
                                startAtYueju(0, 2)
                            }
                            2 -> {
                                startAtYueju(0, 0)
                            }
                            else -> {
                                // In phrase practice that is not over, both hands and any other
                                // staff value restart from phrase 0 with both hands.
                                startAtYueju(0, 0)
                            }
                        }

                    }
                }
            }

            // Close repeats instead of moving on: it uses phrase 0 of the same staff, or, in
            // unfinished phrase practice, the phrase and staff that switchStaff saved. It also
            // resets isOver.
            dialogUtils.getView<View>(R.id.btn_close)
                .setOnClickListener { v ->
                    dialogTimer?.cancel()
                    svgInitParam.isStart = true
                    if (isFreePractice) {
                        startAtYueju(0, currentStaff)
                    } else {
                        if (isOver) startAtYueju(0, currentStaff)
                        else startAtYueju(lastYuejuIndex, lastStaff)
                    }
                    isOver = false
                    mSVGControlVM?.ldAnim?.value = -1
                    msoundhelper?.stop()
                    dialog.dismiss()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
