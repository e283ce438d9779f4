package com.melveren.pianoclass_tearcher.activity.practice

import android.content.DialogInterface
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.view.guide.SoundHelper4
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import fr.grame.android.drawcommand.GmnUtils
import dramebex.AreaInfo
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
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref

open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>() , OnJiepaiCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener, RTCMidiSendCallBack, aClassInfo, jiuCuo2,
    onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener, AISettingsFragment.OnSwitchSettingCallBack {

    companion object {
        /**
         * This lives in the companion, so it outlives any one activity instance.
         */
        var lastResult: Recentresult? = null

        // 引导弹窗“取消”按钮：停止声音和动画并关闭弹窗
        private fun onGuideCancel(
            activity: SVGPracticePianoStep3Activity,
            dialog: AlertDialog,
            view: View?
        ) {
            // Resetting to 0 makes a later click in onGuideNext a no-op.
            activity.currentGuideStep = 0
            activity.playerHelp3!!.stop()
            activity.msoundhelper4!!.stop()
            activity.stopAnim()
            PracticeUtil.showVisableAnim(false, activity.binding.ivKaka)
            dialog.dismiss()
        }

        // 引导弹窗“下一步”按钮：按当前步骤切换提示，6秒后自动进入下一步
        private fun onGuideNext(
            activity: SVGPracticePianoStep3Activity,
            title: Ref.ObjectRef<TextView?>,
            image: Ref.ObjectRef<ImageView?>,
            next: Ref.ObjectRef<TextView?>,
            dialog: AlertDialog,
            view: View?
        ) {
            // Steps advance 1→2→3→4, then close. Any other step value does nothing.
            when (activity.currentGuideStep) {
                1 -> {
                    title.element!!.text = "打开助弹/伴奏，可以辅助单手测评和合手测评"
                    image.element!!.setImageResource(R.drawable.p3_2)
                    activity.currentGuideStep = 2
                    next.element!!.text = "下一步(2/4)"
                    activity.showAnim(6000L)
                    activity.playerHelp3!!.stop()
                    activity.msoundhelper4!!.play(10)
                    // Pending callbacks are cleared first, so only one 6-second auto-advance is
                    // queued. It clicks "next" again, which re-enters this method.
                    activity.mHandler.removeCallbacksAndMessages(null)
                    activity.mHandler.postDelayed({ next.element!!.performClick() }, 6000)
                }

                2 -> {
                    title.element!!.text = "点击开始，两个预备拍后开始测评，测评完成后有五维打分"
                    image.element!!.setImageResource(R.drawable.p3_3)
                    activity.currentGuideStep = 3
                    next.element!!.text = "下一步(3/4)"
                    activity.showAnim(6000L)
                    activity.msoundhelper4!!.play(11)
                    activity.mHandler.removeCallbacksAndMessages(null)
                    activity.mHandler.postDelayed({ next.element!!.performClick() }, 6000)
                }

                3 -> {
                    title.element!!.text = "提供得分对应的具体测评报告，了解曲目的掌握情况"
                    image.element!!.setImageResource(R.drawable.p3_4)
                    activity.currentGuideStep = 4
                    next.element!!.text = "完成"
                    activity.showAnim(6000L)
                    activity.msoundhelper4!!.play(12)
                    activity.mHandler.removeCallbacksAndMessages(null)
                    activity.mHandler.postDelayed({ next.element!!.performClick() }, 6000)
                }

                4 -> {
                    activity.msoundhelper4!!.stop()
                    activity.currentGuideStep = 0
                    activity.stopAnim()
                    PracticeUtil.showVisableAnim(false, activity.binding.ivKaka)
                    dialog.dismiss()
                }
            }
        }

        private fun performNextClick(next: Ref.ObjectRef<TextView?>) {
            next.element!!.performClick()
        }

        // 拦截弹窗的所有按键
        private fun consumeDialogKey(dialogInterface: DialogInterface?, i: Int, keyEvent: KeyEvent): Boolean {
            // Returning true swallows every key, including Back, so the dialog closes only through
            // its buttons.
            return true
        }
    }

    private val buffer = ByteBuffer.allocate(128)
    /**
     * The queue needs no lock for producers. Only the buffer is guarded by synchronized(buffer).
     */
    private var minput = ConcurrentLinkedQueue<ByteArray?>()
    private var isMidiEmpty = true
    private var stop: ByteArray? = null

    private var isStart = false


    private var msoundhelper4: SoundHelper4? = null
    override fun play(sudu: Int) {}

    override fun toolsUsenotFull(tooltype: Int, duration: Int, isFull: Boolean) {}


    private var musicId: String? = null
    private var score = 0
    var playerHelp3: MediaPlayerHelp? = null

    data class Recentresult(var musicId: String?,var fenshu: IntArray?,var staff1detaild: java.util.ArrayList<List<EResult>>?,var staff2detaild: java.util.ArrayList<List<EResult>>?,
                            var unperrect: Array<AreaInfo>?,
                            var unperrectsize:Int,var score: Int?)


    inner class ResloverMidi : Thread() {


        override fun run() {
            while (!isFinishing) {
                // The lock is this thread object, the same monitor startSolve notifies on.
                // wait/notifyAll must hold it or they throw IllegalMonitorStateException.
                synchronized(this) {
                    try {
                        (this as Object).wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                Log.e("LTZ", "buffer in ResloverMidi:" + buffer!!.remaining())
                // Once woken, this loop polls until the activity is finishing and never goes back
                // to wait.
                while (!isFinishing) {
                    // Each MIDI record in the buffer is 8 bytes. The 4th byte is skipped, so the
                    // other 7 are passed on with the current staff. For example, 16 bytes
                    // remaining give two records.
                    synchronized(buffer) {
                        if (buffer!!.remaining() > 8) {
                            val indata2 = ByteArray(7)
                            buffer!!.get(indata2, 0, 3)
                            buffer!!.get() //跳过第4个字节
                            buffer!!.get(indata2, 3, 4) //取出后4个字节
                            // Records are consumed even when isStart is false, so input played
                            // before the start is dropped, not held for later.
                            if (isStart) {
                                GmnUtils.getInstance()
                                    .aijiucuoinput(indata2, getCurrentStaff())
                                isMidiEmpty = false
                            }
                            Log.e("LTZ", "buffer remine:" + buffer!!.remaining())
                        } else if (buffer!!.remaining() == 8) {
                            val indatas = ByteArray(7)
                            buffer!!.get(indatas, 0, 3)
                            buffer!!.get() //跳过第4个字节
                            buffer!!.get(indatas, 3, 4) //取出后4个字节
                            if (isStart) {
                                GmnUtils.getInstance()
                                    .aijiucuoinput(indatas, getCurrentStaff())
                                isMidiEmpty = false
                            }
                            Log.e(
                                "LTZ",
                                "buffer remine:" + buffer!!.remaining()
                            )
                        } else if (!minput.isEmpty()) {
                            val dd = minput.poll()
                            // A chunk under 8 bytes that arrives when the buffer is empty is
                            // polled and discarded.
                            if (dd!!.size >= 8 || buffer!!.remaining() != 0) {
                                Log.e(
                                    "LTZ",
                                    "buffer befor put remine:" + buffer!!.remaining()
                                )
                                // compact moves the unread tail to the front for writing, and flip
                                // switches back to reading. If the leftover plus the chunk exceed
                                // the 128-byte capacity, put throws BufferOverflowException.
                                buffer!!.compact()
                                buffer!!.put(dd)
                                buffer!!.flip()
                                Log.e(
                                    "LTZ",
                                    "buffer remine:" + buffer!!.remaining()
                                )
                            }
                        }
                    }
                }

            }
            // Empties the buffer and queue once the activity is finishing, so no leftover bytes
            // remain in them.
            buffer!!.clear()
            minput.clear()
        }

        fun startSolve() {
            // Wakes the worker blocked in run. It has no effect before run has reached wait.
            synchronized(this) { (this as Object).notifyAll() }
        }
    }
}
