package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebView
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.SoundHelper3
import fr.grame.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EResult
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.NotpreficientListener
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.aClassInfo
import dramebex.Interface.jiuCuo2
import dramebex.Interface.onScorllListener
import dramebex.JsUtils
import dramebex.guidoscorebase
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.androidframework.ScreenUtil

open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>()
    , OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener, RTCMidiSendCallBack, aClassInfo, jiuCuo2, onScorllListener, EleCallback, NotpreficientListener, GuidoLoadStatu
    , AISettingsFragment.OnSwitchSettingCallBack {
    companion object {
        var lastResult: Recentresult?=null
    }

    private var msoundhelper:SoundHelper3?=null
    private var isStart = false
    private var isFirstStop = true
    private var midistarttick = 0
    private var startTime = 0L

    var isTailSame=false
    var tailColor=0
    var tailColor1=0
    var tailColor2=0
    var isStaff1=false
    var isStaff2=false
    var tailType=0

    var myPianoService: MyPianoService?=null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    private var rstpf: IntArray? = null


    private val buffer = ByteBuffer.allocate(128)
    private var minput= ConcurrentLinkedQueue<ByteArray>()
    private var mResloverMidi= ResloverMidi()

    private val mHandler= Handler()

    val idsForClear: MutableList<String> = ArrayList()

    private fun achievementCallback(fenshu:IntArray){
        stopProgressDialog()
        score=100
        val rstpf = this.rstpf!!
        // every rating item deducts its shortfall from 100 with its own weight
        var cutscore=0f
        // With accompaniment the weights sum to 0.7, so items 1, 3 and 4 weigh less. Without it
        // they sum to 1.0.
        if(isBanzouSelected){
            cutscore+=((100-rstpf[0])*0.4).toFloat()
            cutscore+=((100-rstpf[1])*0.05).toFloat()
            cutscore+=((100-rstpf[2])*0.15).toFloat()
            cutscore+=((100-rstpf[3])*0.05).toFloat()
            cutscore+=((100-rstpf[4])*0.05).toFloat()
        }else{
            cutscore+=((100-rstpf[0])*0.4).toFloat()
            cutscore+=((100-rstpf[1])*0.15).toFloat()
            cutscore+=((100-rstpf[2])*0.15).toFloat()
            cutscore+=((100-rstpf[3])*0.15).toFloat()
            cutscore+=((100-rstpf[4])*0.15).toFloat()
        }
        var cutlr=0;
        cutlr+=(100-rstpf[1])/10
        cutlr+=(100-rstpf[3])/10;
        cutlr+=(100-rstpf[4])/10
        Log.e("Vltz","scalematrix: $cutlr")
        // The +1 makes up for truncation and min caps at 100, so all five items at 100 give 100.
        // With no accompaniment and every item at 90: cutscore = 5 × 10 × weight = 10, so score =
        // 90 + 1 = 91.
        score=kotlin.math.min((score-cutscore).toInt()+1,100)
        // If rounding lifted the score to 100 while item 0 is below 100, item 0's weighted
        // shortfall is subtracted again, truncated to an int.
        if(score==100){
            if(rstpf[0]<100)
                score-=((100-rstpf[0])*(0.4)).toInt()
        }
        // Only a passing score replaces lastResult. Below 50 an earlier lastResult stays, and the
        // replay view stays visible if one exists.
        if(score>=50) {
            if(AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal,
                    AISettingsFragment.Companion.SettingItem.KAKATIP)) {
                when {
                    score >= 80 -> {
                        msoundhelper?.play(1028)
                        showAnim(1028)
                    }
                    score >= 60 -> {
                        msoundhelper?.play(1027)
                        showAnim(1027)
                    }
                    else -> {
                        msoundhelper?.play(1026)
                        showAnim(1026)
                    }
                }
            }
            if(currentresult==null)
                currentresult= Recentresult(null, null, ArrayList(), ArrayList(), null, 0, 0)
            currentresult!!.fenshu=fenshu
            currentresult!!.score=score
            binding.tvHuikan.visibility=View.VISIBLE
            currentresult!!.musicId=musicId
            lastResult=currentresult
            showDialog1()
        }
        else{
            // Heavy shortfalls can push the score below zero, so it is clamped to 0 here.
            score=if (score>0) score else 0
            if(AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal,
                    AISettingsFragment.Companion.SettingItem.KAKATIP)) {
                msoundhelper?.play(1025)
                showAnim(1025)

            }
            if(lastResult==null)
                binding.tvHuikan.visibility=View.GONE

            currentresult?.musicId=""
            showDialog()
        }
        sendScore2Dengtiao(score)
        // Elapsed practice time in whole seconds since startTime.
        setTime(((System.currentTimeMillis() - startTime).toInt())/1000)
    }

    override fun jiucuocallback(data: Array<EResult>) {
        // The results are written into binding and the WebView, so this runs on the UI thread.
        runOnUiThread {
            val data1 = mutableListOf<EResult>()
            val data2 = mutableListOf<EResult>()
            if(currentresult==null)
                currentresult= Recentresult(null, null, ArrayList(), ArrayList(), null, 0, 0)
            // Staff 1 goes to data1, and every other staff value goes to data2.
            for (eResult in data) {
                if(eResult.staff==1)
                    data1.add(eResult)
                else
                    data2.add(eResult)
            }
            // Both lists get one entry per callback, even when empty, so their indexes stay
            // aligned.
            currentresult!!.staff1detaild!!.add(data1)
            currentresult!!.staff2detaild!!.add(data2)
            if(data1.size>0)jiucuo(data1)
            if(data2.size>0)jiucuo(data2)
        }
    }

    private fun resetTailColor(){
        tailColor=1
        tailColor1=1
        tailColor2 = 1
        isStaff1=false
        isStaff2=false
        isTailSame=false
    }

    // Marks the corrected notes of one staff in the score and keeps the tail colours of
    // the running tie/slur (tailType 1 starts it, 2 ends it per staff, 3 ends the shared one)
    private fun jiucuo(data: List<EResult>) {
        if (data.isEmpty()) {
            return
        }
        val staff = data[0].staff
        tailType = data[0].tailType
        // Tie starts are checked before the colour update and tie ends after it. A batch that
        // closes a tie still colours it.
        if (tailType == 1 && staff == 1) {
            tailColor1 = 1
            isStaff1 = true
        }
        if (tailType == 1 && staff == 2) {
            tailColor2 = 1
            isStaff2 = true
        }
        var maxColor = 1
        // maxColor is at least 1 and otherwise the highest jcType + 1 in the batch.
        for (eResult in data) {
            maxColor = kotlin.math.max(maxColor, eResult.jcType + 1)
        }
        if (tailType == 1) {
            tailColor = 1
            isTailSame = true
        }
        if (isStaff1 && staff == 1) {
            tailColor1 = kotlin.math.max(maxColor, tailColor1)
        }
        if (isStaff2 && staff == 2) {
            tailColor2 = kotlin.math.max(maxColor, tailColor2)
        }
        if (isTailSame) {
            tailColor = kotlin.math.max(maxColor, tailColor)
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
        // A second result with the same endTime on the same staff is passed on as isRepeated.
        val endKeys = ArrayList<String>()
        for (eResult in data) {
            val isRepeated: Boolean
            if (endKeys.contains(eResult.endTime.toString() + "_" + eResult.staff)) {
                isRepeated = true
            } else {
                endKeys.add(eResult.endTime.toString() + "_" + eResult.staff)
                isRepeated = false
            }
            val beatCount = PracticeUtil.getMusicScoreBeatCount(eResult.startTime / 30)
            // Example: startTime 960 and endTime 1920 give 32 and 64, so endBeat = 64 − 32 +
            // beatCount.
            val endBeat = eResult.endTime / 30 - eResult.startTime / 30 + beatCount
            val shadowId = beatCount.toString() + "_" + eResult.staff + "_" + endBeat + "_" + eResult.voice + "_" + eResult.key
            if (eResult.startTime < 3840) {
                Log.e("LTZ", "eResult:" + eResult.startTime + " typ:" + eResult.jcType)
            }
            // A shadow left from an earlier run for the same note is cleared before the note is
            // marked again.
            if (idsForClear.contains(shadowId)) {
                binding.webView.evaluateJavascript("javascript:clearShadow('$shadowId')", null)
            }
            // jcType 1 maps to mark 2, jcType 2 to mark 3, and anything else to mark 1.
            if (eResult.jcType == 1) {
                dianziqupuHelper?.showairesult2(eResult, maxColor, 2, tailColor1, tailColor2, tailType == 3, tailColor, isRepeated)
            } else if (eResult.jcType == 2) {
                if (eResult.jcjzType != 0) {
                    JsUtils.setTextShadow(binding.webView, shadowId, eResult.jcjzType)
                    // The id is remembered so clearShadow can remove this text shadow later.
                    idsForClear.add(shadowId)
                }
                dianziqupuHelper?.showairesult2(eResult, maxColor, 3, tailColor1, tailColor2, tailType == 3, tailColor, isRepeated)
            } else {
                dianziqupuHelper?.showairesult2(eResult, maxColor, 1, tailColor1, tailColor2, tailType == 3, tailColor, isRepeated)
            }
        }
    }

    override fun progresscallback(progress: Int) {
        midistarttick = progress
    }


    override fun Estop() {
        // setEnd(1) always runs. The auto-finish steps below run only while in the foreground with
        // AUTOFINISHED on.
        setEnd(1)

        if(isForeground()) {
            if(AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal,
                    AISettingsFragment.Companion.SettingItem.AUTOFINISHED)) {
                // Shadow ids from this run are forgotten, so the next run starts without clearing
                // them.
                idsForClear.clear()
                GmnUtils.getInstance().isJiePaiPlaying = false
                isStart=false
                showProgressDialog(getString(R.string.testting))
                // The 15 s timer dismisses the dialog even if no result arrives.
                // achievementCallback also dismisses it on success.
                mHandler.postDelayed(
                    {
                        stopProgressDialog()
                    }, 15000
                )
                GmnUtils.getInstance().aijiucuofinishAllSongs(currentStaff);
                stopMidiMixRecord()
                myPianoService?.playMidiStop()
                Log.e("FFFLTZ", "播完了改进度：0")
                settoolstatus(false, true)
                midistarttick = 0
            }
        }
    }

    override fun stopplaymidi() {
        myPianoService?.playMidiStop()
    }

    fun initDianziQupu(webView: WebView) {

        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 3, this)
        dianziqupuHelper?.setScrollListener(this)
        val width = ScreenUtil.getScreenHeight(mContext)

        // Example: a value of 1080 from getScreenHeight gives a score width of 1080 × 14 / 9 =
        // 1680.
        dianziqupuHelper?.setScreenWidth((width *14/9.0).toFloat())
        GmnUtils.getInstance().setMidiPlayMode(true)
    }
    
    override fun onStop() {
        super.onStop()
        mp3Pause()
        settoolstatus(false, false)
        myPianoService?.playMidiStop()
        guidoscorebase.rstcallback=null
        guidoscorebase.jiucuo2 = null
        guidoscorebase.notpreficientListener = null
        // The jiepai listeners are released only while this activity still owns them, so another
        // registered listener is left untouched.
        if (guidoscorebase.jpProgresslistener == this) {
            PracticeUtil.releaseJPQ()
            guidoscorebase.jpFinishlistener = null
            guidoscorebase.jplistener = null
            guidoscorebase.jpProgresslistener = null
            myPianoService?.setmMidiSenderCallback(null)
            EventBus.getDefault().post("clearMidiCallback")
        }
        setEnd(0)
        isStart=false
        isFirstStop=false
        mResloverMidi.interrupt()
        minput.clear()
        buffer.clear()
        // The activity always finishes once stopped, so onResume only has to re-register the MIDI
        // callback for the current visible session.
        finish()
    }
    override fun onResume() {
        super.onResume()
        myPianoService?.setmMidiSenderCallback(this)
    }

}
