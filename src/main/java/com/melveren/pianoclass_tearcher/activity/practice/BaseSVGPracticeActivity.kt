/*
 * Base for the score practice steps. readIntent loads the piece, its left-hand, right-hand and
 * accompaniment beans and its phrase info from the launching intent, and takes the piano service
 * from the application. Subclasses call it before they use phraseInfo or myPianoService. A false
 * result means the page is already closing. Between onResume and onStop this activity is the
 * service's MIDI sender callback, so only the visible step gets the piano's notes. onStop hands
 * the service null.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.orhanobut.hawk.Hawk
import dramebex.Interface.onScorllListener
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo

/** A practice step on a piece's score, fed by the piano's MIDI while on screen. */
abstract class BaseSVGPracticeActivity<T : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BaseSVGActivity<T>(layoutId), RTCMidiSendCallBack, onScorllListener, AISettingsFragment.OnSwitchSettingCallBack {

    open var mStatisticsPageStr = ""
    open var enableStatistic = false
    open var courseId: String? = null
    var playBeanl: MusicMp3ListBean? = null
    var playBeanr: MusicMp3ListBean? = null
    var playBeans: MusicMp3ListBean? = null
    var playBean: MusicMp3ListBean? = null
    var phraseInfo: MusicPhraseInfo? = null
    var myPianoService: MyPianoService? = null
    var currentStaff = 0

    /**
     * Set by subclasses as soon as any MIDI data arrives, even while input is not being checked.
     */
    var hasmidi = false
    var hastools = false
    var isAccompany = false
    var sucaiId = ""
    /**
     * Tick range of the current accompaniment or listen-again playback, which subclasses set
     * before they hand it to the score helper.
     */
    var midistarttick = 0
    var midiendtick = 0
    /**
     * Set when accompaniment or listen-again playback starts; subclasses turn the time since then
     * into whole seconds for toolsUsenotFull.
     */
    protected var starttime = 0L

    /** Reads the piece from the intent and marks [step] as the last one opened; closes without its phrases. */
    fun readIntent(step: Int): Boolean {
        musicId = intent.getStringExtra("id")
        musiclibraryId = intent.getStringExtra("musiclibraryId")
        courseId = intent.getStringExtra("courseId")
        playBeanl = intent.getParcelableExtra("playBeanl")
        playBeanr = intent.getParcelableExtra("playBeanr")
        playBeans = intent.getParcelableExtra("accompanyplayBeans")
        phraseInfo = intent.getParcelableExtra("phraseInfo")
        if (phraseInfo == null) {
            closeWithToast(R.string.qupu_data_error)
            return false
        }
        // The key is the piece id followed by "lastStayAt", so each piece keeps its own last step.
        Hawk.put(musicId + "lastStayAt", step)
        myPianoService = application?.service
        return true
    }

    /**
     * Empty hook. The shown steps call it with tool type 2 for listen-again or 4 for
     * accompaniment, the seconds used, and a flag for whether it ran to the end.
     */
    open fun toolsUsenotFull(tooltype: Int, duration: Int, isFull: Boolean) {}

    /**
     * The score helper's scroll callback: the web view follows vertically, and x stays at 0.
     */
    override fun scrolly(y: Float) {
        webView.scrollTo(0, y.toInt())
    }

    override fun onSettingChange(item: AISettingsFragment.Companion.SettingItem) {}

    override fun onResume() {
        super.onResume()
        myPianoService?.setmMidiSenderCallback(this)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the callback here means a step that is no longer visible receives no more piano
        // input.
        myPianoService?.setmMidiSenderCallback(null)
    }
}
