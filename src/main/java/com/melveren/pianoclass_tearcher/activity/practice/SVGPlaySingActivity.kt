/*
 * Runs the play-and-sing page. onCreate reads the piece from AIPracticeScriptImp.musicFileList. It
 * prepares two MediaPlayerHelp players, one for the sung track and one for the first accompaniment
 * file, then sets up the score and its metronome. Finally it registers this activity as the global
 * guidoscorebase metronome listeners. play starts the metronome task on a Default-dispatcher
 * coroutine and, in sing-along mode, the voice. pause undoes both. The metronome callbacks move
 * their work to the UI thread with runOnUiThread. onDestroy clears the global listeners only if
 * they still point at this activity, so a newer page's registration is kept.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_tearcher.h5.AIPracticeScriptImp
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.guidoscorebase
import fr.grame.android.drawcommand.GmnUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Play and sing: the score follows the accompaniment while the pupil sings (and plays); in sing-along
 * mode the recorded voice sings with them, one beat after the count-in.
 */
open class SVGPlaySingActivity :
    BaseSVGActivity<ActivityPracticePlaySingBinding>(R.layout.activity_practice_play_sing), OnJiepaiFinishCallbackListener,
    OnJiepaiProgressCallbackListener {

    var musicName: String? = null
    var playerHelp: MediaPlayerHelp? = null
    var playerHelp_dizao: MediaPlayerHelp? = null
    /**
     * Milliseconds in one beat of the sung track, set in onCreate.
     */
    var delayOnePaiforRensheng = 0.0
    var currentIndex = 0
    var isRenSing = false
    var needyubeipai = true
    var isFreePractice = true
    var isGenDeng = false
    var isPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = AIPracticeScriptImp.musicFileList
        // Without phrase info no score or metronome can be built, so the page closes and returns
        // before any of the setup below.
        if (bean?.musicPhraseInfoVO == null) {
            closeWithToast(R.string.qupu_data_error)
            return
        }
        musicId = intent.getStringExtra("id")
        musicName = bean.name
        musiclibraryId = bean.musiclibraryId
        SingInfoLogTask(this).invoke()
        val sing = bean.singMusicFile
        // A missing or non-positive tempo falls back to 90, which also avoids dividing by zero.
        // Tempo 120 gives 500 ms; no tempo gives 60000 / 90 ≈ 666.7 ms.
        delayOnePaiforRensheng = 60000.0 / (sing?.speed?.takeIf { it > 0 } ?: 90)
        playerHelp = MediaPlayerHelp().also { p -> sing?.audioFilePath?.let { p.setPath(it) } }
        playerHelp_dizao = MediaPlayerHelp().also { p ->
            p.setPlayListener(PrepareDizaoPlayListener())
            // Only the first accompaniment file is used; with none, the player gets no path.
            bean.audioAccompanyFileList?.firstOrNull()?.filePath?.let { p.setPath(it) }
        }
        binding.ivBack.setOnClickListener { finish() }
        // One button toggles, and isPlaying decides which way it goes.
        binding.tvPractice.setOnClickListener { if (isPlaying) pause() else play() }
        binding.tvListenPiano.setOnClickListener { ShiTingRestartTask(this).invoke() }
        binding.tvMode.setOnClickListener {
            // Leaving sing-along mode hands off to ModeUnCheckedPauseTask. Entering it only
            // changes what the next play starts.
            isRenSing = !isRenSing
            if (!isRenSing) ModeUnCheckedPauseTask(this).invoke()
        }
        initScore(2)
        // Marks the score helper as being in sing mode before the metronome is set up for it.
        dianziqupuHelper?.isSing = true
        PracticeUtil.initJPQ(bean.musicPhraseInfoVO, sing?.speed ?: 90, dianziqupuHelper, 2)
        // Global listeners: the score engine reports the end of the metronome run and its progress
        // to this page.
        guidoscorebase.jpFinishlistener = this
        guidoscorebase.jpProgresslistener = this
        loadScore(bean.electronicMusicFile, bean.gmnFilePath)
    }

    override fun pageClient(statu: Int): WebViewClient = LoadStatuWebClient1(this)

    override fun onCommonData() {
        // The playback range is the whole piece, from tick 0 to the total tick of all measures.
        dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
    }

    /** Accompaniment from the start, the score following it; the voice joins one beat in when singing along. */
    fun play() {
        isPlaying = true
        // needyubeipai is copied into a Ref box now, so changes to the field after launch do not
        // reach the task that is already running.
        val yubei = Ref.BooleanRef()
        yubei.element = needyubeipai
        lifecycleScope.launch(Dispatchers.Default) { StartJiepaiRunTask(this@SVGPlaySingActivity, yubei)() }
        if (isRenSing) {
            // At index 0 the voice player starts directly; at any other index SetHandStartTask
            // takes over.
            if (currentIndex == 0) playerHelp?.start() else SetHandStartTask(this).invoke()
        }
    }

    fun pause() {
        isPlaying = false
        ShiTingPauseTask(this).invoke()
        playerHelp?.pause()
        GmnUtils.getInstance().pauseJPQ()
    }

    override fun callbackbyJiePaiClick() {
        // The metronome has finished; pausing on the UI thread resets isPlaying, so the next tap
        // calls play again.
        runOnUiThread { pause() }
    }

    override fun callbackbyJiePaiClick(st: Int, et: Int) {
        // Passes the st..et tick range to the score helper on the UI thread.
        runOnUiThread { dianziqupuHelper?.zhutanupdateprogress(st, et) }
    }

    /**
     * Empty here: this page has no piano MIDI playback to stop.
     */
    override fun stopplaymidi() {}

    override fun Estop() {
        runOnUiThread { pause() }
    }

    override fun onStop() {
        super.onStop()
        // Only a running play is paused, so stopping the page while idle does nothing extra.
        if (isPlaying) pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity checks leave alone any listener that another page registered later.
        if (guidoscorebase.jpFinishlistener === this) guidoscorebase.jpFinishlistener = null
        if (guidoscorebase.jpProgresslistener === this) guidoscorebase.jpProgresslistener = null
        // Both players are stopped, the voice and the accompaniment.
        playerHelp?.stop()
        playerHelp_dizao?.stop()
    }
}
