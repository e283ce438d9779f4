package com.melveren.pianoclass_tearcher.activity.practice

import android.content.DialogInterface
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.utils.VolUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.melveren.pianoclass_tearcher.utils.PianoUtilSet
import com.melveren.pianoclass_tearcher.utils.PkgUtil
import com.melveren.pianoclass_tearcher.utils.SoundHelper3
import com.melveren.pianoclass_tearcher.view.RadarData
import com.melveren.pianoclass_tearcher.view.RadarView
import fr.grame.android.drawcommand.GmnUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.NotpreficientListener
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.aClassInfo
import dramebex.Interface.jiuCuo2
import dramebex.Interface.onScorllListener
import dramebex.guidoscorebase
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import kotlin.math.min
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(),
    OnJiepaiCallbackListener,
    OnJiepaiProgressCallbackListener,
    OnJiepaiFinishCallbackListener,
    RTCMidiSendCallBack,
    aClassInfo,
    jiuCuo2,
    onScorllListener,
    EleCallback,
    GuidoLoadStatu,
    NotpreficientListener,
    AISettingsFragment.OnSwitchSettingCallBack {

    companion object {
        /**
         * Kept in the companion so the last result outlives this activity instance and is seen by
         * the next one.
         */
        private var lastResult: Recentresult? = null
    }

    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var disposableObserver: Disposable? = null
    private var isBanzouSelected = false

    //是否播放伴奏
    var isPlaying = false
    private var isRegister = false

    //节拍名字
    var jiepaiName = 0
    private var msoundhelper: SoundHelper3? = null
    override var musicId: String? = null//曲谱id
    var myPianoService: MyPianoService? = null
    var playBean: MusicMp3ListBean? = null
    var playBeanList: List<MusicMp3ListBean>? = null
    private var playerHelp1: MediaPlayerHelp? = null
    private var rstpf: IntArray? = null
    private var stop: ByteArray? = null
    private val mHandler = Handler()

    private val pianoUtilSet: PianoUtilSet = object : PianoUtilSet() {
        override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
            // Piano writes go through the no-volume-config path of the network MIDI device.
            application.service.getMyNetMidiDevice().writeNoVolConfigMsg(data1, data2, data3, data4)
        }
    }

    var isFirstScene = true

    override fun onDestroy() {
        super.onDestroy()
        VolUtil.release(this)
        // Unregister only when registration happened. Unregistering an unregistered receiver
        // throws IllegalArgumentException.
        if (isRegister) unregisterReceiver(receiver)
        myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
        // Removes all pending posts so none run after destruction.
        mHandler.removeCallbacksAndMessages(null)
        if (isPlaying)
            playerHelp1?.stop()
        GmnUtils.getInstance().pauseJPQ()
        // Drops the static callback so the score engine stops calling into this destroyed
        // activity.
        guidoscorebase.rstcallback = null
        myPianoService?.playMidiStop()
        msoundhelper?.release()
        if (!disposableObserver?.isDisposed!!) disposableObserver?.dispose()
        pianoUtilSet.sendRainBowSwitch(1.toByte())
    }

    private fun showDialog() {
        try {
            val utils = DialogUtils(mContext)
            val dialog = utils.initDialog(R.layout.dialog_dianzan_step3_come_on)
            utils.getView(R.id.btn_confim).setOnClickListener { e: View? ->
                setScene(true)
                dialog.dismiss()
                statistics("测评结果", "弹窗", "再弹一次")
            }
            val imageView = utils.getView(R.id.iv_close) as ImageView
            imageView.setOnClickListener {
                dialog.dismiss()
                tvPlay.text = getString(R.string.start)
                tvPlay.isChecked = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDialog1() {
        showDialog1(false)
    }

    private fun showDialog1(isFromPinfen: Boolean) {
        try {
            val utils = DialogUtils(mContext)
            val dialog = utils.initDialog(R.layout.dialog_dianzan_step3)
            // Back closes only the dialog and consumes the key, so onKeyDown does not also run and
            // leave the screen.
            dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface: DialogInterface?, _: Int, keyEvent: KeyEvent ->
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        dialogInterface?.dismiss()
                        return@OnKeyListener true
                    }

                    else -> return@OnKeyListener false
                }
            })
            val radarView = utils.getView(R.id.radarView) as RadarView
            val data: MutableList<RadarData> = ArrayList()
            //选择伴奏时各项得分乘以1.1
            fenshu0 = (if (isBanzouSelected) (rstpf?.get(0) ?: 0) * 1.1 else rstpf?.get(0))?.toInt() ?: 0
            fenshu1 = (if (isBanzouSelected) (rstpf?.get(1) ?: 0) * 1.1 else rstpf?.get(1))?.toInt() ?: 0
            fenshu2 = (if (isBanzouSelected) (rstpf?.get(2) ?: 0) * 1.1 else rstpf?.get(2))?.toInt() ?: 0
            fenshu3 = (if (isBanzouSelected) (rstpf?.get(3) ?: 0) * 1.1 else rstpf?.get(3))?.toInt() ?: 0
            fenshu4 = (if (isBanzouSelected) (rstpf?.get(4) ?: 0) * 1.1 else rstpf?.get(4))?.toInt() ?: 0
            // A total score of 100 forces all five axes to 100, whatever rstpf holds.
            if (score == 100) {
                fenshu0 = 100
                fenshu1 = 100
                fenshu2 = 100
                fenshu3 = 100
                fenshu4 = 100
            }
            // The 1.1 scaling can exceed 100, so every axis is capped here. Axis order is index 1,
            // 2, 0, 3, 4, not array order.
            data.add(RadarData(getString(R.string.wanzheng), min(fenshu1, 100)))
            data.add(RadarData(getString(R.string.speed), min(fenshu2, 100)))
            data.add(RadarData(getString(R.string.yinzhun), min(fenshu0, 100)))
            data.add(RadarData(getString(R.string.jiezou), min(fenshu3, 100)))
            data.add(RadarData(getString(R.string.liuchang), min(fenshu4, 100)))
            radarView.setDataList(data)
            val btnGo = utils.getView(R.id.btn_close) as Button
            val imageView = utils.getView(R.id.iv_close) as ImageView
            val btnZuoye = utils.getView(R.id.btn_handwork) as Button
            val viewLine = utils.getView(R.id.line)

            //查看报告
            val btnBaogao = utils.getView(R.id.btn_confim) as Button
            // From scoring, only the homework button is shown. Otherwise the report and replay
            // buttons are shown with their divider.
            if (isFromPinfen) {
                btnZuoye.setVisibility(View.VISIBLE)
                viewLine.setVisibility(View.GONE)
                btnBaogao.setVisibility(View.GONE)
                btnGo.setVisibility(View.GONE)
            } else {
                btnZuoye.setVisibility(View.GONE)
                viewLine.setVisibility(View.VISIBLE)
                btnBaogao.setVisibility(View.VISIBLE)
                btnGo.setVisibility(View.VISIBLE)
            }
            btnBaogao.setOnClickListener { e: View? ->
                statistics("测评结果", "弹窗", "查看报告")
                setScene(false)
                dialog.dismiss()
            }
            val tvScore = utils.getView(R.id.tv_score) as TextView
            tvScore.text = "" + score

            //再弹一次
            btnGo.setOnClickListener { e: View? ->
                statistics("测评结果", "弹窗", "再弹一次")
                tvPlay.text = getString(R.string.start)
                tvPlay.isChecked = false
                // Clears the pending result so the next run starts a fresh evaluation.
                currentresult = null
                dialog.dismiss()
            }
            imageView.setOnClickListener { e: View? ->
                statistics("测评结果", "弹窗", "关闭弹窗")
                // The score view is hidden only in the first scene. There the play button must be
                // reset, because playback has already ended.
                if (binding.tvScore.visibility == View.GONE) {
                    tvPlay.text = getString(R.string.start)
                    tvPlay.isChecked = false
                }
                dialog.dismiss()
            }
            btnZuoye.setOnClickListener { e: View? -> dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Acts only on the first press, not on auto-repeat while held. From the score scene,
            // back returns to the practice scene instead of finishing.
            KeyEvent.KEYCODE_BACK -> if (event?.repeatCount == 0) {
                if (binding.tvScore.visibility == View.VISIBLE) {
                    setScene(true)
                } else finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    //切换界面场景
    private fun setScene(isFirstScene: Boolean) {
        this.isFirstScene = isFirstScene

        // Only phones in portrait switch layout: landscape for results, portrait for practice.
        // Pads and landscape screens keep their layout.
        if (!PkgUtil.isPad(this) && !ScreenUtil.isLandOrientScreen(this)) {
            if (!isFirstScene) {
                landView()
            } else {
                verticalView()
            }
        }
        if (isFirstScene) {
            tvJiepai.visibility = View.VISIBLE
            binding.v1.visibility = View.VISIBLE
            binding.tvHands.visibility = View.VISIBLE
            // The accompaniment toggle stays hidden when GlobalUtils.isDengTiao is set.
            if (!GlobalUtils.isDengTiao) tvBanzou.visibility = View.VISIBLE
            binding.tvVolume.visibility = View.VISIBLE
            tvSpeed.visibility = View.VISIBLE
            tvPlay.text = getString(R.string.start)
            tvPlay.visibility = View.VISIBLE
            tvPlay.isChecked = false
            binding.webView.visibility = View.VISIBLE
            binding.viewFenge.visibility = View.GONE
            binding.tvScore.visibility = View.GONE
            tvRepeat.visibility = View.VISIBLE
            dianziqupuHelper?.markGray1(currentStaff)
            // Playback review is offered only when the stored last result belongs to this same
            // score.
            lastResult?.musicId?.let {
                if (musicId!! == it) {
                    binding.tvHuikan.visibility = View.VISIBLE
                }
            }

            // The accompaniment-music button shows only when at least one track was loaded.
            binding.tvBanzouMusic.visibility = if ((playBeanList?.size ?: 0) > 0) View.VISIBLE else View.GONE
            //是否关掉伴奏
            if (isPlaying) {
                binding.tvBanzouMusic.isChecked = false
                // Reads the number inside the parentheses of the speed label, e.g. "(120)" gives
                // 120. With jiepaiName 8, 120 * 4 / 8 = 60 in integer division. A label without
                // "(" throws here.
                tvSpeed.text?.split("(")?.get(1)?.replace(")", "")?.let { finalStr ->
                    changeSudu = finalStr.toInt() * 4 / jiepaiName
                    suducode = playBean?.speed ?: defualtSpeed
                }
                isPlaying = false
            }
        } else {
            binding.tvBanzouMusic.visibility = View.GONE
            binding.tvVolume.visibility = View.GONE
            tvPlay.visibility = View.GONE
            tvJiepai.visibility = View.GONE
            binding.v1.visibility = View.GONE
            binding.tvHands.visibility = View.GONE
            tvBanzou.visibility = View.GONE
            tvSpeed.visibility = View.GONE
            binding.viewFenge.visibility = View.VISIBLE
            binding.tvScore.visibility = View.VISIBLE
            tvRepeat.visibility = View.GONE
            binding.tvHuikan.visibility = View.GONE
            binding.banzouPlayer.rlBanzouPlayer.visibility = View.GONE
        }
    }
}
