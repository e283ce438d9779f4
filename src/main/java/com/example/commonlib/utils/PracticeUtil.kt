package com.example.commonlib.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.example.commonlib.R
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import dramebex.ELEMusiceScoreHelper1
import dramebex.JsUtils
import dramebex.SVGMidiKeyList
import dramebex.guidorect
import fr.grame.android.drawcommand.GmnUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import pl.droidsonroids.gif.GifDrawable
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import java.io.File
import java.io.IOException

/**
 * Helpers of the practice screens. [voince] maps a voice prompt code to its local audio file; the
 * prompts are spoken by the animated mascot (kakatip).
 */
object PracticeUtil {

    @JvmField
    var voince: HashMap<Int, String> = HashMap()

    /** Length in ms of the voice prompt [code], 0 when it is not there. */
    @JvmStatic
    fun getAudioFileVoiceTime(code: Int): Long =
        voince[code]?.let { MediaPlayerHelp.getVideoOrAudioDuration(it) } ?: 0L

    /** Lets the mascot talk for as long as the voice prompt [code] lasts. */
    @JvmStatic
    fun showAnim(code: Int, imageView: ImageView, resources: Resources) {
        imageView.setImageDrawable(GifDrawable(resources, R.drawable.kakatip))
        imageView.postDelayed({ stopAnim(imageView) }, getAudioFileVoiceTime(code))
    }

    @JvmStatic
    fun stopAnim(imageView: ImageView) {
        (imageView.drawable as? GifDrawable)?.stop()
    }

    /** Shows or hides the mascot, running its animation only while shown. */
    @JvmStatic
    fun showVisableAnim(visible: Boolean, imageView: ImageView) {
        imageView.visibility = if (visible) View.VISIBLE else View.GONE
        (imageView.drawable as? GifDrawable)?.let { if (visible) it.start() else it.stop() }
    }

    /** [start, end) beat counts of the phrases (乐句) of the piece in practice. */
    private val phrases: MutableList<IntArray> = ArrayList()
    private var barBeats = 64
    private var weakBeats = 0

    /** Repeats (反复) of the score: the metronome tick where the jump back happens (S) and the score tick it jumps to (logic); 0 = none. */
    private var firstFanfuSTick = 0
    private var firstFanfuLogicTick = 0
    private var secondFanfuSTick = 0
    private var secondFanfuLogicTick = 0
    private var fanfuEndSTick = 0

    /** Hand code of the reports: staff 1 (upper) is the right hand 1, staff 2 the left hand 2, both hands 3. */
    @JvmStatic
    fun staff2hand(staff: Int): Int = when (staff) {
        1 -> 1
        2 -> 2
        else -> 3
    }

    /** Hand code of the score helper's player: 1 right, 2 left, 0 both. */
    @JvmStatic
    fun staff2hand1(staff: Int): Int = if (staff == 1 || staff == 2) staff else 0

    @JvmStatic
    fun getStrFromStaff(context: Context, staff: Int): String = context.getString(
        when (staff) {
            1 -> R.string.staff1
            2 -> R.string.staff2
            else -> R.string.staff0
        }
    )

    /** Label of the step after practising [staff]: right hand → left hand → both hands → done. */
    @JvmStatic
    fun getStrFromStaff1(context: Context, staff: Int): String = when (staff) {
        1 -> context.getString(R.string.staff2)
        2 -> context.getString(R.string.staff0)
        else -> context.getString(R.string.completed)
    }

    /** Beat count of a phrase bound "section_beat_beatCount", e.g. "1_4_96" gives 96. */
    @JvmStatic
    fun getBeatCount(beat: String?): Int = beat?.split("_")?.getOrNull(2)?.toIntOrNull() ?: 0

    /** Keeps the phrases of [phraseInfo] and returns them as [start, end) beat counts. */
    @JvmStatic
    fun setPhraseInfos(phraseInfo: MusicPhraseInfo, speed: Int): List<IntArray> {
        phrases.clear()
        phraseInfo.phraseList?.forEach { phrase ->
            val items = phrase.itemList
            if (!items.isNullOrEmpty()) {
                phrases.add(intArrayOf(getBeatCount(items[0].startBeat), getBeatCount(items[items.size - 1].endBeat)))
            }
        }
        GmnUtils.getInstance().setJPQspeed(speed)
        return phrases
    }

    @JvmStatic
    fun clearPhraseInfos() {
        phrases.clear()
        firstFanfuSTick = 0
        firstFanfuLogicTick = 0
        secondFanfuSTick = 0
        secondFanfuLogicTick = 0
        fanfuEndSTick = 0
    }

    /** Sets up the metronome (节拍器) of a practice step (type 1 phrases, 2 whole piece, 3 evaluation). */
    @JvmStatic
    fun initJPQ(phraseInfo: MusicPhraseInfo, speed: Int, helper: ELEMusiceScoreHelper1?, type: Int) {
        val phraseList = setPhraseInfos(phraseInfo, speed)
        helper?.setPracticeType(type, phraseList)
        helper?.setHand(speed, 0)
        val code = helper?.jiepaicode ?: 4
        val name = helper?.jiepaiName ?: 4
        barBeats = code * 64 / Math.max(name, 1)
        weakBeats = GmnUtils.getInstance().weakBeat()
    }

    @JvmStatic
    fun releaseJPQ() {
        GmnUtils.getInstance().pauseJPQ()
    }

    @JvmStatic
    fun getYuejuStartBeats(index: Int): Int = phrases.getOrNull(index)?.get(0) ?: 0

    @JvmStatic
    fun getYuejuEndBeats(index: Int): Int = phrases.getOrNull(index)?.get(1) ?: -1

    /** Phrase holding [beatCount]: the last one starting at or before it, 0 when none. */
    @JvmStatic
    fun getYueJuStartIndex(beatCount: Int): Int {
        var index = 0
        for (i in phrases.indices) if (phrases[i][0] <= beatCount) index = i
        return index
    }

    /** One-based bar (小节) of [beatCount]; a pickup bar of weakBeat beats counts as bar 1. */
    @JvmStatic
    fun getXiaojieIndex(beatCount: Int): Int {
        if (weakBeats > 0) {
            return if (beatCount < weakBeats) 1 else (beatCount - weakBeats) / barBeats + 2
        }
        return beatCount / barBeats + 1
    }

    /** Chords of [staff] in phrase [index]; with [isFanfu] the ones of a repeated pass too. */
    @JvmStatic
    fun yueJuStartBeatLists(index: Int, staff: Int, helper: ELEMusiceScoreHelper1, isFanfu: Boolean): MutableList<SVGMidiKeyList> {
        val list: MutableList<SVGMidiKeyList> = ArrayList()
        val phrase = phrases.getOrNull(index) ?: return list
        val gmn = GmnUtils.getInstance()
        var i = gmn.yueJuStartIndex(phrase[0], phrase[1], staff)
        while (i >= 0) {
            val rect = gmn.svgStaffRect(staff, i)
            if (rect.index < 0 || phrase[1] in 0..rect.beatCount) break
            list.add(rect)
            i++
        }
        if (isFanfu && firstFanfuSTick != 0 && list.isNotEmpty()) {
            list.removeAll { it.beatCount * 30 >= fanfuEndSTick }
        }
        return list
    }

    @JvmStatic
    fun getStaffVoiceRect(index: Int, staff: Int): SVGMidiKeyList = GmnUtils.getInstance().svgStaffRect(staff, index)

    @JvmStatic
    fun getMusicScoreBeatCount(beatCount: Float): Int = getMusicScoreBeatCount(beatCount.toInt())

    /** Score beat of a played (unrolled) beat: after a repeat jump the played beat maps back into the repeated bars. */
    @JvmStatic
    fun getMusicScoreBeatCount(beatCount: Int): Int {
        val tick = beatCount * 30
        return when {
            secondFanfuSTick != 0 && tick >= secondFanfuSTick -> (tick - secondFanfuSTick + secondFanfuLogicTick) / 30
            firstFanfuSTick != 0 && tick >= firstFanfuSTick -> (tick - firstFanfuSTick + firstFanfuLogicTick) / 30
            else -> beatCount
        }
    }

    /** Played beat of a score beat, the inverse of [getMusicScoreBeatCount] for a first pass. */
    @JvmStatic
    fun getSumBeatCount(beatCount: Int): Int = beatCount

    @JvmStatic
    fun getFirstFanfuSTick(): Int = firstFanfuSTick

    @JvmStatic
    fun getFirstFanfuLogicTick(): Int = firstFanfuLogicTick

    @JvmStatic
    fun getSecondFanfuSTick(): Int = secondFanfuSTick

    @JvmStatic
    fun getSecondFanfuLogicTick(): Int = secondFanfuLogicTick

    @JvmStatic
    fun getFanfuEndSTick(): Int = fanfuEndSTick

    /** Marks the chords of a repeated pass from beat [start] to [end] as the current range. */
    @JvmStatic
    fun getFanfuBeatLists(start: Int, end: Int, staff: Int, helper: ELEMusiceScoreHelper1, webView: WebView?) {
        JsUtils.clearABShades(webView)
        val first = GmnUtils.getInstance().svgStaffProgressRect(staff, getMusicScoreBeatCount(start))
        if (first.index >= 0) helper.updataProgress(first, staff)
        setUnSkilledRegionShade(getMusicScoreBeatCount(start), getMusicScoreBeatCount(end), staff, staff, webView, 0, 0)
    }

    /** Shades the unskilled beats [start, end] on the score page. */
    @JvmStatic
    fun setUnSkilledRegionShade(start: Int, end: Int, startStaff: Int, endStaff: Int, webView: WebView?, leftPos: Int, rightPos: Int) {
        val gmn = GmnUtils.getInstance()
        val startRect = gmn.svgStaffProgressRect(startStaff, start)
        val endRect = gmn.svgStaffProgressRect(endStaff, end)
        webView?.evaluateJavascript(
            "javascript:setUnSkilledRegion('" + start + "','" + end + "','" + startStaff + "','" + endStaff + "','" +
                    Math.max(startRect.effectiveRect.left, leftPos) + "','" + (if (rightPos > 0) Math.min(endRect.effectiveRect.right, rightPos) else endRect.effectiveRect.right) +
                    "','" + startRect.page + "','" + endRect.page + "')", null
        )
    }

    /** Shades the loop range (AB) of the phrase from beat [start] to [end]. */
    @JvmStatic
    fun setABShade(start: Int, end: Int, staff: Int, webView: WebView?, leftPos: Int, rightPos: Int, rectStart: guidorect, rectEnd: guidorect) {
        webView?.evaluateJavascript(
            "javascript:setABShade('" + start + "','" + end + "','" + staff + "','" + Math.max(rectStart.left, leftPos) + "','" +
                    (if (rightPos > 0) Math.min(rectEnd.left, rightPos) else rectEnd.left) + "')", null
        )
    }

    @JvmStatic
    fun byteMerger(a: ByteArray?, b: ByteArray): ByteArray = (a ?: ByteArray(0)) + b

    /** Sets up a WebView for the score page. */
    @JvmStatic
    fun initWebView(webView: WebView?) {
        webView ?: return
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
    }

    /**
     * Gets the score page to [svgPath] and reports to the engine's load listener: 5 + 3 when the page is
     * there already, otherwise it is downloaded from [eleFile]: 2 + 3, or 4 on failure.
     */
    @JvmStatic
    fun downloadMusicXml(eleFile: String?, svgPath: String?, gmnFile: String?, activity: Activity?, helper: ELEMusiceScoreHelper1?): Disposable {
        return Observable.fromCallable {
            val page = File(svgPath!!)
            if (page.exists() && page.length() > 0) return@fromCallable 5
            OkHttpClient().newCall(Request.Builder().url(eleFile!!).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                page.parentFile?.mkdirs()
                page.writeBytes(response.body!!.bytes())
            }
            2
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ status ->
            GmnUtils.getInstance().guidoLoadStatu?.LoadStatu(status, 0)
            GmnUtils.getInstance().guidoLoadStatu?.LoadStatu(3, 0)
        }, {
            GmnUtils.getInstance().guidoLoadStatu?.LoadStatu(4, -1)
        })
    }

    @JvmStatic
    fun showTimer(progressBar: ProgressBar?) {
        progressBar?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun dissMissDialog(progressBar: ProgressBar?) {
        progressBar?.visibility = View.GONE
    }

    /** Help on the colours of the checked notes; [isAppraisal] for the whole-piece report. */
    @JvmStatic
    fun showDialog2(activity: Activity, isAppraisal: Boolean) {
        AlertDialog.Builder(activity)
            .setTitle(if (isAppraisal) R.string.zhengqu_practice else R.string.jichu_practice)
            .setView(View.inflate(activity, R.layout.notetips_content, null))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
