/*
 * Keeps a score screen in step with incoming MIDI and with beat callbacks from the score engine.
 * SendAMidi queues raw chunks and wakes the ResloverMidi thread, which copies them into a shared
 * 128-byte buffer and cuts 8-byte packets. Those packets reach synchronizedSVGSheet only while
 * svgInitParam.isStart is set and isSing is not. Beat callbacks registered on guidoscorebase go
 * through mHandler to the main thread, where they show the beat dialog, play click sounds or start
 * the accompaniment. Subclasses supply the score sync and override switchLogic, and svgInitParam
 * must be assigned before any callback arrives.
 */
package com.melveren.pianoclass_tearcher.activity.practice.imp

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.dou361.ijkplayer.utils.ByteToInputStream
import com.example.commonlib.view.JiepaiDialog
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.SoundHelper2
import com.melveren.pianoclass_tearcher.utils.SoundHelper3
import com.melveren.svg.SVGControlVM
import com.melveren.svg.SVGInitParam
import com.melveren.svg.inter.ISVGTools

import fr.grame.android.drawcommand.GmnUtils

import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.guidoscorebase

import java.nio.ByteBuffer
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Lifecycle-bound base for score screens. onCreate binds the context and starts the MIDI parsing
 * thread, onStop ends that thread, onStart after a stop starts a new one, and onDestroy releases
 * the voice player.
 */
abstract class BaseSVGSheet : RTCMidiSendCallBack, DefaultLifecycleObserver, ISVGTools,
    EleCallback,
    OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener {

    /**
     * Set in onCreate: an Activity owner fills both fields, while a Fragment owner sets only
     * mContext, from the fragment's context.
     */
    protected var mActivity: Activity? = null
    protected var mContext: Context? = null
    var mSVGControlVM: SVGControlVM? = null
    var myPianoService: MyPianoService? = null

    /**
     * 收到的midi数据同步到乐谱
     */
    abstract fun synchronizedSVGSheet(byteArray: ByteArray)
    /**
     * The beat callbacks, the parser thread and initELEMusiceScoreHelper1 all read this lateinit
     * field, so it must be assigned before any of them run.
     */
    lateinit var svgInitParam: SVGInitParam;
    /**
     * Click player for the beat, built in onCreate from the tick and tock sounds and played by
     * callbackbyJiePaiClick(isheave).
     */
    private var soundHelper: SoundHelper2? = null
    /**
     * Stop flag shared between the lifecycle calls and the parser thread; onStop clears it and
     * onStart sets it again.
     */
    var isThreadLoop = true
    /**
     * Runs the dialog, sound and progress updates on the main looper.
     */
    protected val mHandler = Handler(Looper.getMainLooper())

    open fun initELEMusiceScoreHelper1(_guido: WebView?) {
        // The helper is built only once, so a later call with another WebView keeps the first
        // helper.
        if (svgInitParam.dianziqupuHelper == null)
            svgInitParam.dianziqupuHelper =
                ELEMusiceScoreHelper1(
                    _guido,
                    1,
                    this
                )
    }

    open fun handlerScroll(v: View, event: MotionEvent): Boolean {
        return false
    }

    open fun onSVGReady() {
        Log.e("ljx", "onSVGReady")
        // SoundHelper3 is created lazily here, so playKaKaVoice, stopKaKaVoice and randomVoince do
        // nothing until the score is ready.
        if (msoundhelper == null) msoundhelper = SoundHelper3()
    }

    open fun singStop() {
        svgInitParam.mJiepaiView?.reset()
    }

    /**
     * 注册返回监听
     */
    open fun setGuidoListener() {
        // Assigning these replaces any listener set before, so beat callbacks go to the sheet that
        // registered last.
        guidoscorebase.jplistener = this
        guidoscorebase.jpProgresslistener = this
        guidoscorebase.jpFinishlistener = this
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Any other kind of owner leaves both context fields null, and SoundHelper2 then gets a
        // null context.
        when (owner) {
            is Activity -> {
                mContext = owner
                mActivity = owner
            }
            is Fragment -> {
                mContext = owner.context
                mActivity = null
            }
        }
        // The owner field is lateinit, so reading it before onCreate throws.
        this.owner = owner
        soundHelper = SoundHelper2(mContext, R.raw.tick, R.raw.tock)
        Log.e("ljx", "onCreate")
        myPianoService = MyApplication.getContext()?.service
        // Starts the first parser thread. onStart builds a new one only after onStop has cleared
        // isThreadLoop, because starting the same Thread twice throws.
        mResloverMidi.start()
        setGuidoListener()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // After onStop the parser thread has ended, and a Thread runs only once, so a new one
        // parses the MIDI input again.
        if (!isThreadLoop) {
            isThreadLoop = true
            mResloverMidi = ResloverMidi()
            mResloverMidi.start()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.e("ljx", "onStop")
        // The flag is cleared before the interrupt, so a thread blocked in wait catches the
        // InterruptedException, finds the flag off and leaves run.
        isThreadLoop = false
        mResloverMidi.interrupt()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Only the voice player is released here; soundHelper is not touched.
        msoundhelper?.release()
    }


    protected lateinit var owner: LifecycleOwner


    /**
     * Holds bytes copied from minput. The parser reads it in read mode and compacts it before each
     * append.
     */
    val buffer: ByteBuffer = ByteBuffer.allocate(128)
    /**
     * Raw MIDI chunks from SendAMidi. The concurrent queue lets SendAMidi add while the parser
     * polls.
     */
    var minput: ConcurrentLinkedQueue<ByteArray> = ConcurrentLinkedQueue()
    var mResloverMidi = ResloverMidi()

    /**
     * Waits until startSolve is first called. From then on the inner loop drains the buffer and
     * the queue until isThreadLoop is cleared, without waiting again.
     */
    inner class ResloverMidi : Thread() {
        override fun run() {
            while (isThreadLoop) {
                // Locks the thread object itself, which is the same monitor that startSolve
                // notifies.
                synchronized(this) {
                    try {
                        (this as Object).wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                while (isThreadLoop) {
                    synchronized(buffer) {
                        with(buffer) {
                            // Example: a 16-byte chunk leaves remaining 16, so this branch cuts
                            // bytes 0 to 7, and the next pass finds exactly 8 and takes the second
                            // packet.
                            if (remaining() > 8) {
                                // 每包8字节：取前3字节，跳过1字节，再取4字节
                                val packet = ByteArray(7)
                                get(packet, 0, 3)
                                get()
                                get(packet, 3, 4)
                                // The packet is consumed even when it is not passed on, so MIDI
                                // that arrives before the start or during singing is dropped, not
                                // held.
                                if (svgInitParam.isStart) {
                                    if (!svgInitParam.isSing) {
                                        synchronizedSVGSheet(packet)
                                    }
                                }
                                Log.e("LTZ", "buffer remine:" + remaining())
                            } else if (remaining() == 8) {
                                val packet = ByteArray(7)
                                get(packet, 0, 3)
                                get()
                                get(packet, 3, 4)
                                if (svgInitParam.isStart && !svgInitParam.isSing)
                                    synchronizedSVGSheet(packet)

                                Log.e("LTZ", "buffer remine:" + remaining())
                            } else if (!minput.isEmpty()) {
                                val chunk = minput.poll()
                                // A chunk shorter than 8 bytes is dropped when the buffer has
                                // nothing left over.
                                if (chunk.size >= 8 || remaining() != 0) {
                                    compact()
                                    put(chunk)
                                    flip()
                                    Log.e("LTZ", "buffer remine:" + remaining())
                                }
                            }
                        }
                    }

                }
            }
        }

        // Wakes the parser from its wait. The notify happens under the same monitor as the wait,
        // as Object.wait and notify require.
        fun startSolve() {
            synchronized(this) {
                (this as Object).notifyAll()
            }
        }
    }

    override fun SendAMidi(midimsg: ByteArray) {
        try {
            Log.e("step1", "SendAMidi " + ByteToInputStream.byteArrayToHexString(midimsg))
            // The chunk is queued before the parser is woken, so the woken thread finds it.
            minput.add(midimsg)
            mResloverMidi.startSolve()
        } catch (e: Exception) {
        }
    }

    /**
     * Creates the beat dialog on first use, only when a context exists, and shows it with the
     * helper's jiepaicode, which defaults to 4.
     */
    private fun setYuBeiPai() {
        mHandler.post {
                if (svgInitParam.mJiepaiView == null) {
                    svgInitParam.mJiepaiView = mContext?.let { JiepaiDialog(it) }
                }
                svgInitParam.mJiepaiView?.show(svgInitParam.dianziqupuHelper?.jiepaicode ?: 4)
        }

    }

    /**
     * True only when the view model exists and ldJiepaiEnable holds true; a null at any step
     * counts as disabled.
     */
    private val enableJiepai: Boolean
        get() = if (mSVGControlVM?.ldJiepaiEnable?.value ?: false) {
            true
        } else
            false

    override fun callbackbyJiePaiClick(isheave: Int) {
        mHandler.post {
            // setYuBeiPai posts again, so the dialog is shown only after this block has read code
            // and full. On the first click mJiepaiView may still be null, which makes code null
            // and full 0.
            setYuBeiPai()

            val weakBeat = GmnUtils.getInstance().weakBeat()
            // jiepaiName must be 1–64, otherwise 64 / jiepaiName is 0 and this throws. For
            // example, jiepaiName 4 with weakBeat 32 gives 32 / 16 = 2.
            val weakBeatCount =
                weakBeat / (64 / (svgInitParam.dianziqupuHelper?.jiepaiName ?: 4))
            val code = svgInitParam.mJiepaiView?.code
            val full = svgInitParam.mJiepaiView?.full ?: 0

            // The accompaniment starts on the last count-in beat. When singing with no weak beat,
            // that is code equal to full; with a weak beat it comes weakBeatCount beats earlier,
            // so full 4 with weakBeatCount 2 starts at code 2.
            if ((svgInitParam.isSing && code == full && weakBeat == 0)
                || ((weakBeat > 0 && code == full - weakBeatCount))
            ) {
                svgInitParam.playerHelp?.start(false)
            } else if (svgInitParam.playerHelp?.isPlaying == true) {
                //正在伴奏打截止  禁止

            } else if (!enableJiepai && mSVGControlVM?.ldSing?.value == false)//演唱禁止打节拍
            {
            } else {
                // The click is reached only when no accompaniment is playing and either beat
                // clicks are enabled or ldSing is not false (true or null). isheave 1 plays play1,
                // and any other value plays play2.
                if (isheave == 1) {
                    soundHelper?.play1()
                } else {
                    soundHelper?.play2()
                }
            }
        }
    }


    override fun callbackbyJiePaiClick() {

        Log.e("ljx", "callbackbyJiePaiClick 222")
    }

    override fun callbackbyJiePaiClick(st: Int, et: Int) {

        Log.e("ljx", "callbackbyJiePaiClick 333")
        // Outside singing, restarts the tagged tick when st matches the current position. When
        // paused, that position is the helper's current tick; otherwise it is GmnUtils'
        // startPlayTick.
        if (!svgInitParam.isSing) {
            if (svgInitParam.isPause1) {
                if (svgInitParam.dianziqupuHelper?.getmCurrentTick() == st) {
                    GmnUtils.getInstance().startTagTick(
                        ((svgInitParam.dianziqupuHelper?.getmCurrentTick()) ?: 0)
                    )
                }
            } else {
                if (GmnUtils.getInstance().startPlayTick == st)
                    GmnUtils.getInstance()
                        .startTagTick(GmnUtils.getInstance().startPlayTick)
            }
        }
        // The progress update runs on the main thread whatever the branch above did.
        mHandler.post {
            svgInitParam.dianziqupuHelper?.zhutanupdateprogress(st, et)
        }
    }

    /**
     * 切换到该乐谱编辑左右手
     */
    override fun switchHand(hand: Int) {
        // Rotates the hand value 0→1, 1→2, 2→0. Any other value leaves ldHand unchanged.
        when (hand) {
            0 -> mSVGControlVM?.ldHand?.value = 1
            1 -> mSVGControlVM?.ldHand?.value = 2
            2 -> mSVGControlVM?.ldHand?.value = 0
            else -> {}
        }
        // switchLogic then gets the resulting ldHand value, or 0 if it is null, even for an
        // unmatched hand. Nothing runs if the view model is null.
        mSVGControlVM?.ldHand?.let { switchLogic(it.value ?: 0) }

    }

    override fun play(type: Int) {
    }

    override fun onPlayClick() {

    }

    override fun Estop() {

    }

    override fun rePlay(hand: Int) {

    }

    override fun setSpeed(hand: Int) {

    }

    override fun setJiepai(jiepaisudu: Int) {

    }

    override fun enableLoop(enable: Boolean) {
        mSVGControlVM?.ldLoop?.value = enable
    }

    override fun enableJiepai(enable: Boolean) {
        mSVGControlVM?.ldJiepaiEnable?.value = enable

    }

    override fun enableZhutan(hand: Int) {
    }

    override fun progresscallback(progress: Int) {

    }

    override fun getJiepaiStatus(): Boolean {

        return false
    }

    open fun switchLogic(hand: Int) {

    }

    override fun stopplaymidi() {

    }
    /**
     * Voice player built in onSVGReady and released in onDestroy. It stays null until onSVGReady,
     * so the voice calls do nothing before then.
     */
    protected var msoundhelper:SoundHelper3? = null
    fun playKaKaVoice(id:Int){
        msoundhelper?.play(id)
    }
    fun stopKaKaVoice(){
        msoundhelper?.stop()
    }
    fun randomVoince(){
        val random = Random()
        // nextInt(5) gives 0 to 4: values 1 to 4 pick 1030 to 1033 and 0 picks 1029, so each of
        // the five ids has an equal chance.
        val num = random.nextInt(5)
        if(num == 1){
            msoundhelper?.play(1030)
        }else if(num == 2){
            msoundhelper?.play(1031)
        }else if(num == 3){
            msoundhelper?.play(1032)
        }else if(num == 4){
            msoundhelper?.play(1033)
        }else{
            msoundhelper?.play(1029)
        }
    }
}
