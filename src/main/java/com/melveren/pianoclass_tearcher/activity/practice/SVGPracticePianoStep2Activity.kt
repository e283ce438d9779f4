/*
 * Runs the whole-piece step. onCommonData reads and shows the tempo and marks the current staff,
 * and after that onPlayClick plays, pauses or resumes. setHand starts a run with either the
 * metronome or a MIDI hand on the piano leading. Meanwhile SendAMidi feeds the pupil's notes to
 * songPractice, and jiucuocallback colours the errors the engine returns. isPlaying, isStart and
 * isPlayResume say whether a run is going, whether input is checked and whether a pause can be
 * resumed; Estop clears all three. The accompaniment runs on its own: playBanzou hands the MIDI
 * file to SaveMidiUtil, prepareMidi starts the Fluidsynth synth with a timer, and stopBanzou ends
 * it.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebViewClient
import androidx.core.view.GravityCompat
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep2Binding
import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil
import com.melveren.pianoclass_tearcher.utils.CountDownTimer
import com.melveren.pianoclass_tearcher.utils.FluidUtil
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.ysgq.fluidsynth.FluidsynthNative
import dramebex.EResult
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.jiuCuo1
import dramebex.guidoscorebase
import fr.grame.android.drawcommand.GmnUtils
import java.io.File
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader
import kotlin.jvm.internal.Ref
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.FileUtils

/**
 * Step 2: the whole piece (or one hand) at the set speed, the other hand or the metronome leading;
 * wrong notes are coloured as they are played.
 */
open class SVGPracticePianoStep2Activity :
    BaseSVGPracticeActivity<ActivityPracticePianoSvgStep2Binding>(R.layout.activity_practice_piano_svg_step2),
    jiuCuo1, OnJiepaiFinishCallbackListener {

    var fluid: FluidsynthNative? = null
    private var fluidTimer: CountDownTimer? = null

    /**
     * Taken from the score helper once the score loads, 4 until then; the shown tempo is scaled by
     * jiepaiName / 4.
     */
    var jiepaiName = 4
    var suducode = 90
    /**
     * Speed from the engine for this piece; -1 makes speed fall back to suducode.
     */
    var changeSudu = -1
    val speed: Int
        get() = if (changeSudu == -1) suducode else changeSudu
    var totalTick = 0
    var mp3Total: Long = 0
    var isPlaying = false
    /**
     * Gate for SendAMidi: notes are checked only while a run is going.
     */
    var isStart = false
    /** A run has started and not stopped since: a play tap after a pause goes on from where it was. */
    var isPlayResume = false
    var isSing = false
    /**
     * When true, runs cover the engine's start to end tick instead of the whole piece.
     */
    var isabmode = false
    var playBanzou = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        guidoscorebase.jiucuo1 = this
        guidoscorebase.jpFinishlistener = this
    }

    private fun initView() {
        HelpUtilsComment.helpUtilsComment.initViewPager(this, AISettingsFragment.Companion.ModelType.PRACTICE, this)
        HelpUtilsComment.helpUtilsComment.initIndicator()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvHelp.setOnClickListener {
            binding.addtask.visibility = View.GONE
            binding.llBanzouMusic.visibility = View.GONE
            HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(GravityCompat.END)
        }
        binding.tvPlay.setOnClickListener { onPlayClick() }
        binding.tvRepeat.setOnClickListener { rePlay() }
        binding.tvAb.setOnCheckedChangeListener { _, checked -> isabmode = checked }
        binding.tvBanzou.setOnCheckedChangeListener { _, checked -> if (checked) playBanzou() else stopBanzou(false) }
        binding.tvHands.setOnClickListener {
            // Cycles through 0, 1, 2. Practising staff 1 has the piano play playBeanl, staff 2
            // playBeanr, and staff 0 leaves only the metronome.
            currentStaff = (currentStaff + 1) % 3
            setHand(when (currentStaff) { 1 -> playBeanl; 2 -> playBeanr; else -> null })
        }
    }

    open fun initData() {
        if (!readIntent(2)) return
        // Reuses a synth that already exists and creates one only if there is none.
        fluid = FluidUtil.getInstance().fluid ?: FluidUtil.getInstance().initFluid(this)
        // The accompaniment toggle is hidden when the piece has no accompaniment bean.
        binding.tvBanzou.visibility = if (playBeans == null) View.GONE else View.VISIBLE
        initScore(2)
        dianziqupuHelper?.setScrollListener(this)
        // Width derived from the height at 14:9; 1080 px high gives 1680.
        dianziqupuHelper?.setScreenWidth((ScreenUtil.getScreenHeight(this) * 14.0 / 9).toFloat())
        GmnUtils.getInstance().setMidiPlayMode(true)
        loadScore(intent.getStringExtra("eleFile"), intent.getStringExtra("gmnFilePath"))
    }

    override fun pageClient(statu: Int): WebViewClient =
        if (statu == 5) SVGPracticePianoStep2FirstPageClient(this) else SVGPracticePianoStep2SecondPageClient(this)

    override fun onScoreLoaded() {
        jiepaiName = dianziqupuHelper?.jiepaiName ?: 4
        PracticeUtil.initJPQ(phraseInfo!!, playBean?.speed ?: 90, dianziqupuHelper, 2)
    }

    override fun onCommonData() {
        suducode = playBean?.speed ?: 90
        // The engine gets the file's tempo as a default; a result of -1 leaves speed equal to
        // suducode.
        changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
        // The shown tempo is speed × jiepaiName / 4; 90 with jiepaiName 8 shows 180.
        binding.tvSpeed.text = getString(R.string.speed1, speed * jiepaiName / 4)
        dianziqupuHelper?.markGray1WithoutProgress(currentStaff)
        dianziqupuHelper?.updataProgress(GmnUtils.getInstance().svgStaffRect(currentStaff, 0), currentStaff)
    }

    fun onPlayClick() {
        // Pausing keeps isPlayResume, so the next tap resumes rather than restarting.
        if (isPlaying) {
            isPlaying = false
            isStart = false
            myPianoService?.playMidiPause()
            GmnUtils.getInstance().pauseJPQ()
        } else if (isPlayResume) {
            // the metronome from its beat, the piano's hand where it paused (from the start once it has ended)
            isPlaying = true
            isStart = true
            if (TextUtils.isEmpty(playBean?.filePath)) startJiepai()
            else if (myPianoService?.sp?.isRunning == true) myPianoService?.playMidiResurm() else setHand(playBean)
        } else {
            isPlaying = true
            // First play: a full start with the current lead.
            setHand(playBean)
        }
        // Keeps the button state in step with isPlaying in all three branches.
        binding.tvPlay.isChecked = isPlaying
    }

    /** Starts from the beginning with [playBean] leading: none plays the metronome, a MIDI hand plays on the piano. */
    open fun setHand(playBean: MusicMp3ListBean?) {
        this.playBean = playBean
        // Clears the previous run's evaluation input before the new start.
        GmnUtils.getInstance().aiEvaluate_clearInputData()
        // A-B mode starts at the engine's start tick, otherwise at tick 0; the service gets the
        // same tick.
        dianziqupuHelper?.currenttick = if (isabmode) GmnUtils.getInstance().startPlayTick else 0
        myPianoService?.setClickMidiTick(dianziqupuHelper?.currenttick ?: 0)
        dianziqupuHelper?.markGray1WithoutProgress(currentStaff)
        isStart = true
        isPlaying = true
        isPlayResume = true
        // No bean or an empty path means the metronome leads, with the hand derived from
        // currentStaff.
        if (playBean == null || TextUtils.isEmpty(playBean.filePath)) {
            dianziqupuHelper?.setHand(speed, PracticeUtil.staff2hand1(currentStaff))
            startJiepai()
        } else {
            dianziqupuHelper?.setHand(speed, playBean.hand)
            // Beats before the start: jiepaicode (4 when unknown) minus the weak-beat value ×
            // jiepaiName / 128. jiepaicode 4 and weakBeat 0 give 4.
            val beat = (dianziqupuHelper?.jiepaicode ?: 4) - GmnUtils.getInstance().weakBeat() * jiepaiName / 128.0
            myPianoService?.setHand(playBean.hand)
            // Second argument: 60000 / file tempo / (jiepaiName / 4) × beats, with the first
            // division in whole numbers. Tempo 120, jiepaiName 4 and 4 beats give 2000. The rate
            // is speed / suducode (60 / 90 ≈ 0.67), but always 1 when singing.
            myPianoService?.playMidiRestart(playBean.filePath, (60000 / playBean.speed / (jiepaiName / 4f) * beat).toInt(),
                if (isSing) 1f else speed.toFloat() / suducode, 0)
        }
    }

    fun startJiepai() {
        GmnUtils.getInstance().setJPQspeed(speed)
        // Outside A-B mode the end passed is -1.
        val st = dianziqupuHelper?.currenttick ?: 0 // the range start that setHand set, or the beat a pause left
        val et = if (isabmode) GmnUtils.getInstance().endPlayTick else -1
        // The metronome starts on its own new thread.
        Thread { dianziqupuHelper?.startJiePai(st, et, true) }.start()
    }

    open fun rePlay() {
        // Estop first clears the run flags and stops MIDI, so setHand starts from a clean state.
        Estop()
        setHand(playBean)
    }

    /** The accompaniment (a MIDI file) is saved with its play settings and then played by the synth. */
    fun playBanzou() {
        // Without an accompaniment bean nothing happens.
        val bean = playBeans ?: return
        isAccompany = true
        hastools = true
        starttime = System.currentTimeMillis()
        midistarttick = 0
        // The range covers the whole piece, up to the total tick of all measures.
        midiendtick = GmnUtils.getInstance().allMeterTotalTick()
        mp3Total = MediaPlayerHelp.getVideoOrAudioDuration(bean.filePath)
        SaveMidiUtil.setCallBack(SVGPracticePianoStep2MidiCallback(this))
        // The parsed sequence is saved under a path built from bean.id.
        SaveMidiUtil.saveMidi(FileUtils.getMidiFilePath(this, bean.id), StandardMidiFileReader().getSequence(File(bean.filePath)))
    }

    fun prepareMidi(urlMidi: String?) {
        // Ignored once stopBanzou has cleared isAccompany.
        if (!isAccompany) return
        fluid?.setMidiPath(urlMidi)
        fluid?.setSpeed(speed)
        fluid?.start()
        playBanzou = true
        totalTick = 0
        // mp3Total is passed to the timer boxed in a Ref.
        val diff = Ref.LongRef()
        diff.element = mp3Total
        // Any earlier timer is cancelled, so only one runs at a time.
        fluidTimer?.cancel()
        fluidTimer = SVGPracticePianoStep2FluidsynthTimer(this, diff).start()
    }

    private fun stopBanzou(isFull: Boolean) {
        fluidTimer?.cancel()
        fluid?.stop()
        playBanzou = false
        // The usage report happens once per accompaniment start, guarded by isAccompany.
        if (isAccompany) {
            isAccompany = false
            toolsUsenotFull(4, ((System.currentTimeMillis() - starttime) / 1000).toInt(), isFull)
        }
    }

    override fun SendAMidi(data: ByteArray) {
        runOnUiThread {
            hasmidi = true
            var i = 0
            // Same 8-to-7 byte slicing as step 1, gated by isStart.
            while (isStart && i + 8 <= data.size) {
                GmnUtils.getInstance().songPractice(data.copyOfRange(i, i + 3) + data.copyOfRange(i + 4, i + 8), currentStaff)
                i += 8
            }
        }
    }

    override fun jiucuocallback(result: Array<EResult>) {
        runOnUiThread {
            // Staff 1 results are coloured first, then all the others, each group in its own
            // jiucuo call; empty groups are skipped.
            result.filter { it.staff == 1 }.takeIf { it.isNotEmpty() }?.let { jiucuo(it) }
            result.filter { it.staff != 1 }.takeIf { it.isNotEmpty() }?.let { jiucuo(it) }
        }
    }

    /** Colours the wrong notes of one staff: jcType 0 missed, 1 wrong key, 2 wrong timing. */
    open fun jiucuo(result: List<EResult>) {
        // v is the largest jcType + 1 in the group and at least 1; types 0 and 2 give v = 3.
        var v = 1
        for (r in result) v = Math.max(v, r.jcType + 1)
        // Each note gets the group's v and its own jcType + 1; a tailType of 3 sets the flag.
        for (r in result) dianziqupuHelper?.showairesult2(r, v, r.jcType + 1, 1, 1, r.tailType == 3, 1, false)
    }

    override fun callbackbyJiePaiClick() {
        runOnUiThread {
            Estop()
            // With Loop checked and not singing, the finished run restarts at once.
            if (binding.tvLoop.isChecked && !isSing) setHand(playBean)
        }
    }

    override fun Estop() {
        isStart = false
        isPlaying = false
        // Clearing isPlayResume makes the next play tap start from the beginning.
        isPlayResume = false
        binding.tvPlay.isChecked = false
        stopplaymidi()
        GmnUtils.getInstance().pauseJPQ()
    }

    override fun stopplaymidi() {
        // The click tick goes back to 0 before MIDI playback stops.
        myPianoService?.setClickMidiTick(0)
        myPianoService?.playMidiStop()
    }

    override fun onStop() {
        super.onStop()
        Estop()
        // Leaving the screen ends both the run and the accompaniment, which is reported as not
        // full.
        stopBanzou(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity checks keep listeners that another page registered later.
        if (guidoscorebase.jiucuo1 === this) guidoscorebase.jiucuo1 = null
        if (guidoscorebase.jpFinishlistener === this) guidoscorebase.jpFinishlistener = null
    }
}
