/*
 * Runs the phrase-by-phrase step. initData reads the piece and prepares the score, and
 * onCommonData opens the input gate and places the pupil at the current phrase. SendAMidi cuts the
 * piano's data into 8-byte records and hands each one to the engine's decompositionExercise, which
 * answers through callbackbyDecompositionExercise1. A right answer or a tied note advances with
 * playRight; the third wrong answer in a row calls playError. currentIndex, currentYuejuIndex,
 * nextIndex and staffVoiceRect together hold the position. playRight moves inside a phrase,
 * startAtYueju jumps to a phrase, and switchStaff ends a hand with a dialog.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep1Binding
import com.melveren.pianoclass_tearcher.utils.SingleJiepaiHelp
import com.melveren.pianoclass_tearcher.utils.SoundHelper3
import com.orhanobut.hawk.Hawk
import dramebex.EResult
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.aClassInfo
import dramebex.SVGMidiKeyList
import dramebex.guidoscorebase
import fr.grame.android.drawcommand.GmnUtils
import ysgq.yuehyf.com.androidframework.ScreenUtil

/**
 * Step 1: phrase by phrase, one hand after the other. Each played chord is checked against the next
 * note of the current staff; a wrong note three times in a row plays it back (listen again).
 */
open class SVGPracticePianoStep1Activity :
    BaseSVGPracticeActivity<ActivityPracticePianoSvgStep1Binding>(R.layout.activity_practice_piano_svg_step1),
    OnDecompositionExerciseListener1, aClassInfo {

    var addTaskView: WebView? = null
    private var msoundhelper: SoundHelper3? = null
    private var singleJiepaiHelp: SingleJiepaiHelp? = null

    /**
     * Note index within currentStaff that the next played chord is checked against.
     */
    var currentIndex = 0
    /**
     * The phrase being practised; startAtYueju keeps it between 0 and yuejuCount - 1.
     */
    var currentYuejuIndex = 0
    private var yuejuCount = 0
    /**
     * Note index where the following phrase begins. It is -1 when there is no boundary to stop at,
     * in free practice or in the last phrase.
     */
    private var nextIndex = -1
    /**
     * True means the whole staff from note 0 with no phrase boundaries; tvSelect sets it to false
     * for phrase-by-phrase work.
     */
    var isFreePractice = true
    var staffVoiceRect: SVGMidiKeyList? = null
    /**
     * The note highlighted before; updataProgress gets it together with the new note.
     */
    private var staffVoiceRectLast: SVGMidiKeyList? = null
    /**
     * Wrong answers since the last right one or reset. At 1 the Skip button shows; at 3 the notes
     * are played back and the count returns to 0.
     */
    var errorPlayTimes = 0
    /**
     * Gate for SendAMidi: false until onCommonData and again once a staff is complete, so input at
     * those times is ignored.
     */
    var start = false

    var isListening = false
    var listenPianoTime = 0L
    var happenplayerror = false

    private val isLoop: Boolean
        get() = binding.tvLoop.isChecked

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        // Global engine listeners; onDestroy clears them only if they still point here.
        guidoscorebase.ailistener = this
        guidoscorebase.rstcallback = this
    }

    private fun initView() {
        addTaskView = binding.addtask
        HelpUtilsComment.helpUtilsComment.initViewPager(this, AISettingsFragment.Companion.ModelType.PHRASE, this)
        HelpUtilsComment.helpUtilsComment.initIndicator()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvHelp.setOnClickListener {
            binding.addtask.visibility = View.GONE
            HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(GravityCompat.END)
        }
        binding.tvListenPiano.setOnClickListener { listenPiano() }
        binding.tvListenPiano1.setOnClickListener { listenPiano() }
        // Both replay buttons restart the current phrase on the current staff.
        binding.tvReplay.setOnClickListener { startAtYueju(currentYuejuIndex, currentStaff) }
        binding.tvReplay1.setOnClickListener { startAtYueju(currentYuejuIndex, currentStaff) }
        binding.tvSelect.setOnClickListener {
            // Switches to phrase mode and starts again from the first phrase.
            isFreePractice = false
            startAtYueju(0, currentStaff)
        }
        binding.btnSkip.setOnClickListener { skip() }
        binding.tvJiepai.setOnCheckedChangeListener { _, checked ->
            singleJiepaiHelp?.stopClicked()
            if (checked) singleJiepaiHelp?.startClicked(playBean?.speed ?: 90)
        }
    }

    open fun initData() {
        // Read before readIntent, which does not set playBean.
        playBean = intent.getParcelableExtra("playBeans")
        // readIntent(1) records step 1; false means the page is closing for lack of phrase info.
        if (!readIntent(1)) return
        msoundhelper = SoundHelper3()
        singleJiepaiHelp = SingleJiepaiHelp(this)
        yuejuCount = phraseInfo?.phraseList?.size ?: 0
        initScore(1)
        // The !! is only reached after readIntent has confirmed phraseInfo is not null.
        dianziqupuHelper?.setPracticeType(1, PracticeUtil.setPhraseInfos(phraseInfo!!, playBean?.speed ?: 90))
        dianziqupuHelper?.setScrollListener(this)
        dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(this))
        GmnUtils.getInstance().setMidiPlayMode(true)
        loadScore(intent.getStringExtra("eleFile"), intent.getStringExtra("gmnFilePath"))
    }

    override fun pageClient(statu: Int): WebViewClient =
        if (statu == 5) SVGPracticePianoStep1FirstPageClient(this) else SVGPracticePianoStep1SecondPageClient(this)

    override fun onScoreLoaded() {
        PracticeUtil.initJPQ(phraseInfo!!, playBean?.speed ?: 90, dianziqupuHelper, 1)
    }

    /** Marks the first phrase and starts. */
    override fun onCommonData() {
        start = true
        startAtYueju(currentYuejuIndex, currentStaff)
    }

    /** @param staff 0 both hands, 1 right, 2 left */
    open fun startAtYueju(yueju: Int, staff: Int) {
        // Out-of-range phrases wrap to 0. With 4 phrases, 4 becomes 0 and -1 becomes 0.
        currentYuejuIndex = if (yueju >= yuejuCount) 0 else Math.max(0, yueju)
        currentStaff = staff
        dianziqupuHelper?.clearProgress()
        dianziqupuHelper?.clear()
        // Free practice always starts at note 0 of the staff. Otherwise the engine looks for the
        // first note of the staff between the phrase's start and end beats.
        currentIndex = if (isFreePractice) 0 else GmnUtils.getInstance().yueJuStartIndex(
            PracticeUtil.getYuejuStartBeats(currentYuejuIndex), PracticeUtil.getYuejuEndBeats(currentYuejuIndex), currentStaff)
        // A negative index means the staff has no note in this phrase. For one hand the phrase is
        // tried again with both hands (staff 0); for both hands nothing starts.
        if (currentIndex < 0) {
            if (staff != 0) startAtYueju(currentYuejuIndex, 0)
            return
        }
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        dianziqupuHelper?.updataProgress(staffVoiceRect, currentStaff)
        staffVoiceRectLast = staffVoiceRect
        // Computed the same way as currentIndex, but for the next phrase, so playRight knows where
        // this phrase ends.
        nextIndex = if (isFreePractice || currentYuejuIndex + 1 >= yuejuCount) -1 else GmnUtils.getInstance().yueJuStartIndex(
            PracticeUtil.getYuejuStartBeats(currentYuejuIndex + 1), PracticeUtil.getYuejuEndBeats(currentYuejuIndex + 1), currentStaff)
        // A fresh phrase starts with no errors and with Skip hidden.
        errorPlayTimes = 0
        binding.btnSkip.visibility = View.GONE
    }

    override fun SendAMidi(data: ByteArray) {
        runOnUiThread {
            hasmidi = true
            var i = 0
            // Each 8-byte record becomes a 7-byte array made of bytes 0–2 and 4–7, with byte 3
            // dropped. For 16 bytes, records start at 0 and 8. A tail shorter than 8 bytes is
            // ignored, and once start is false the rest is skipped.
            while (start && i + 8 <= data.size) {
                GmnUtils.getInstance().decompositionExercise(data.copyOfRange(i, i + 3) + data.copyOfRange(i + 4, i + 8), currentStaff, currentIndex)
                i += 8
            }
        }
    }

    override fun callbackbyDecompositionExercise1(data: Array<EResult>, tick: Int, isRight: Int) {
        // A tied note (lianYin 1) counts as right whatever was played.
        if (isRight == 1 || staffVoiceRect?.lianYin == 1) {
            playRight()
        } else if (++errorPlayTimes == 3) {
            playError()
        } else if (errorPlayTimes == 1) {
            binding.btnSkip.visibility = View.VISIBLE
        }
    }

    /** Moves to the next note; at a phrase end goes on (or loops); past the staff's last note the staff is done. */
    open fun playRight() {
        errorPlayTimes = 0
        binding.btnSkip.visibility = View.GONE
        currentIndex++
        val rect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        if (rect.index < 0 || (rect.listCountHigh <= 0 && rect.listCountLow <= 0)) {
            switchStaff()
            return
        }
        // Reaching the next phrase's first note restarts at that phrase, or at the same one when
        // Loop is checked, instead of marking the note.
        if (nextIndex != -1 && currentIndex >= nextIndex) {
            startAtYueju(if (isLoop) currentYuejuIndex else currentYuejuIndex + 1, currentStaff)
            return
        }
        staffVoiceRect = rect
        dianziqupuHelper?.updataProgress(staffVoiceRectLast, currentStaff, rect)
        staffVoiceRectLast = rect
        // Tied notes are passed at once by recursing, so a run of ties advances several notes in
        // one call.
        if (rect.lianYin == 1) playRight()
    }

    /** Plays the expected notes to the piano once, then waits for them again. */
    open fun playError() {
        errorPlayTimes = 0
        msoundhelper?.play(1010)
        val down = ArrayList<Byte>()
        for (n in GmnUtils.getInstance().demonstrationOrderArrayStaff(currentStaff, currentIndex)) {
            // Adds seven bytes per expected note with the note's key second. Notes of the other
            // hand are skipped unless staff is 0.
            if (n.staff == currentStaff || currentStaff == 0) down.addAll(listOf(-112, n.key.toByte(), 30, 0, 0, 0, 0))
        }
        // Nothing is sent when no note matched.
        if (down.isNotEmpty()) myPianoService?.myNetMidiDevice?.sendBytes(down.toByteArray())
    }

    fun skip() {
        // Skipping counts as a right answer and moves on one note.
        playRight()
    }

    /** The staff is through: right hand leads to left, left to both hands, both hands end the step. */
    open fun switchStaff() {
        // Closes the input gate while the completion dialog is showing.
        start = false
        val title = getString(if (isFreePractice) R.string.zhengqu_practice else R.string.jichu_practice) +
            PracticeUtil.getStrFromStaff(this, currentStaff) + getString(R.string.completed)
        val dialog = AlertDialog.Builder(this).setView(R.layout.dialog_dianzan_step1).show()
        dialog.findViewById<TextView>(R.id.tv_data)?.text = title
        val confim = dialog.findViewById<Button>(R.id.btn_confim)!!
        // Both hands done ends the step: step 2 is stored as the piece's last step, and confirm
        // closes the page.
        if (currentStaff == 0) {
            Hawk.put(musicId + "lastStayAt", 2)
            confim.text = PracticeUtil.getStrFromStaff1(this, currentStaff)
            confim.setOnClickListener { dialog.dismiss(); finish() }
        } else {
            // For one hand a countdown runs on the button. Tapping cancels it and calls onFinish
            // at once, so both paths end the same way.
            val timer = SVGPracticePianoStep1CountdownTimer(confim, PracticeUtil.getStrFromStaff1(this, currentStaff), dialog, this).start()
            confim.setOnClickListener { timer.cancel(); timer.onFinish() }
        }
    }

    open fun listenPiano() {
        isListening = !isListening
        // Right hand plays playBeanr, left hand playBeanl, both hands playBean; a missing hand
        // bean falls back to playBean.
        val bean = when (currentStaff) { 1 -> playBeanr; 2 -> playBeanl; else -> playBean } ?: playBean
        // A second tap, or no bean to play, stops playback and leaves isListening false.
        if (!isListening || bean == null) {
            isListening = false
            stopplaymidi()
            return
        }
        happenplayerror = true
        isAccompany = true
        hastools = true
        updateerrorInfo()
        starttime = System.currentTimeMillis()
        // Beats times 30 gives ticks: a phrase from beat 8 to 16 plays ticks 240 to 480.
        midistarttick = PracticeUtil.getYuejuStartBeats(currentYuejuIndex) * 30
        midiendtick = PracticeUtil.getYuejuEndBeats(currentYuejuIndex) * 30
        dianziqupuHelper?.setStartEndPlay(midistarttick, midiendtick)
        myPianoService?.playMidiRestart(bean.filePath, 0, 1f, 0)
    }

    /**
     * Empty hook for subclasses, called when listen-again starts.
     */
    open fun updateerrorInfo() {}

    override fun achievementcallback(fenshu: IntArray) {}

    override fun Estop() {
        // Reports only while listen-again is playing. Clearing isAccompany stops a second report,
        // and this path passes isFull true where stopplaymidi passes false.
        if (!isAccompany) return
        isAccompany = false
        isListening = false
        // Elapsed whole seconds since listenPiano started; 12.7 s reports 12.
        toolsUsenotFull(2, ((System.currentTimeMillis() - starttime) / 1000).toInt(), true)
    }

    override fun stopplaymidi() {
        myPianoService?.playMidiStop()
        if (isAccompany) {
            isAccompany = false
            toolsUsenotFull(2, ((System.currentTimeMillis() - starttime) / 1000).toInt(), false)
        }
    }

    override fun onResume() {
        super.onResume()
        singleJiepaiHelp?.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Stops any listen-again playback when the page leaves the screen.
        stopplaymidi()
        singleJiepaiHelp?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity checks keep a listener that another page registered later.
        if (guidoscorebase.ailistener === this) guidoscorebase.ailistener = null
        if (guidoscorebase.rstcallback === this) guidoscorebase.rstcallback = null
        msoundhelper?.release()
    }
}
