package com.melveren.pianoclass_tearcher.activity.practice

import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RadioButton
import com.dou361.ijkplayer.utils.ByteToInputStream
import com.example.commonlib.utils.PopUtils
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.melveren.pianoclass_tearcher.utils.ToastUtils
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
import dramebex.JsUtils
import java.util.concurrent.ConcurrentLinkedQueue
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(),
    OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener,
    RTCMidiSendCallBack, aClassInfo, jiuCuo2, onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener,
    AISettingsFragment.OnSwitchSettingCallBack {

    private var midistarttick = 0

    private var currentPlayBeans: MusicMp3ListBean? = null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var rstpf: IntArray? = null

    private var isPlaying = false
    private var isEnd = 0

    @JvmField
    var playBean: MusicMp3ListBean? = null

    @JvmField
    var myPianoService: MyPianoService? = null

    @JvmField
    var jiepaiName = 0
    private var jiepaicode = 0

    private var playerHelp1: MediaPlayerHelp? = null

    private var startTime: Long = 0
    private var topDiff = 0
    private var isStart = false

    private var mHands: RadioButton? = null
    private var leftHand: RadioButton? = null
    private var rightHand: RadioButton? = null
    private var drawableHands: Drawable? = null
    private var drawableLeft: Drawable? = null
    private var drawableRight: Drawable? = null

    private var isBanzouSelected: Boolean = false
    private var isPlayBanzou = false

    private val mHandler = Handler()

    open fun btnPlay() {
        // While isPlaying, starting is refused until the player reports prepared. A null
        // playerHelp1 gives null, not false, so it does not block.
        if (isPlaying) {
            if (playerHelp1?.isPrepare() == false) {
                ToastUtils.showToast(
                    this,
                    getString(R.string.downloading_wait)
                )
                return
            }
        }
        statistics("\u5f00\u59cb\u6d4b\u8bc4", "\u5f00\u59cb\u5f39\u594f")
        if (onBaseClicked()) {
            val millis = 110L
            var millis1 = 0L
            currentPlayBeans?.preludeSection?.let { prelude ->
                if (prelude.toInt() > 2) {
                    // With integer arithmetic, e.g. jiepaicode 4, preludeSection 4, speed 120 and
                    // jiepaiName 4 give 60*4000*4*2/(120*4) = 4000, plus 110 makes 4110 ms. Only
                    // sections beyond the first two add delay.
                    millis1 = (60 * 4000 * jiepaicode * (currentPlayBeans!!.preludeSection.toInt() - 2) / (currentPlayBeans!!.speed * jiepaiName)).toLong() + millis
                }
                // These extra 260 ms are added only inside the prelude branch, so they apply only
                // when preludeSection is non-null.
                if ((GlobalUtils.isAIPiano && GlobalUtils.isOtherBluA2DP || GlobalUtils.isA1DengTiao) && isPlaying()) {
                    millis1 += 260
                }
            }
            // The speed goes back to the bean's own speed before playback. changeSudu is cleared
            // to -1.
            if(isPlaying){
                currentPlayBeans?.let {
                    suducode = it.speed
                    changeSudu = -1
                }
            }
            JsUtils.clearTextShadow(binding.webView)
            JsUtils.clearABShades(binding.webView)
            binding.webView.scrollTo(0, topDiff)
            startTime = System.currentTimeMillis()
            tvPlay.text = getString(R.string.pause)
            tvPlay.isChecked = true
            isBanzouSelected = tvBanzou.isChecked
            val preludeSection = currentPlayBeans?.preludeSection
            // A null preludeSection also counts as "not 0", so the mp3 is rewound and started
            // whenever isPlaying is set.
            val biaozhiIsMP3: Boolean = (preludeSection?.toInt() == 0)
            if (!biaozhiIsMP3&&isPlaying) {
                mp3SeekTo(0)
                mp3Start()
                isPlayBanzou = true
            }
            //小节预备拍个数：（60秒*1000毫秒*拍号分母（小节预备拍必须为四分）*小节预备拍小节数）/（速度*拍号分母个数） 计算时间延时执行计时
            mHandler.postDelayed({
                setHand(playBean)
            }, millis1)
            setScore(0)
            resetTailColor()
            dianziqupuHelper?.markGray1( currentStaff )
        }
    }


    open fun btnFinish() {
        statistics("\u5f00\u59cb\u6d4b\u8bc4", "\u7ed3\u675f\u5f39\u594f")
        // 结束弹奏后 进入等待评测
        if (isStart && isEnd() == 1) {
            showProgressDialog(getString(R.string.testting))
            mHandler.postDelayed({
                stopProgressDialog()
            }, (1000 * 15).toLong())
            GmnUtils.getInstance().aijiucuofinishAllSongs(currentStaff)
        }
        tvPlay.text = getString(R.string.start)
        tvPlay.isChecked = false
        isStart = false
        stopMidiMixRecord()
        myPianoService?.playMidiStop()
        binding.tvCode.visibility = View.INVISIBLE
        binding.tvCode1.visibility = View.INVISIBLE
        myPianoService?.clickMidiTick = 0
        // && binds tighter than ||. This means isPlaying || (((isAIPiano && isOtherBluA2DP) ||
        // isA1DengTiao) && playBean != null).
        if (isPlaying || (GlobalUtils.isAIPiano&&GlobalUtils.isOtherBluA2DP||GlobalUtils.isA1DengTiao)&&playBean!=null) { //弹奏中结束时暂停播放
            mp3Pause()
        }
        GmnUtils.getInstance().pauseJPQ()

        // settoolstatus must read isEnd() before setEnd(0) resets it below.
        settoolstatus(isEnd() == 1,false)
        // The tick counter is zeroed so the next run starts counting from the beginning.
        midistarttick = 0

        setEnd(0)

    }


    private fun showHandPop() {
        val customPopup = PopUtils(mContext, R.layout.item_hand_pop)
        customPopup.rootView.setOnClickListener { customPopup.dismiss() }

        leftHand = customPopup.getView(R.id.tv_handl) as RadioButton
        rightHand = customPopup.getView(R.id.tv_handr) as RadioButton
        mHands = customPopup.getView(R.id.tv_hands1) as RadioButton
        leftHand?.text = getString(R.string.staff2_ceping)
        rightHand?.text = getString(R.string.staff1_ceping)
        mHands?.text = getString(R.string.staff0_ceping)
        // currentStaff 0 selects both hands, 1 the right hand and 2 the left hand. Any other value
        // leaves all three unchecked.
        when (currentStaff) {
            0 -> {
                mHands?.isChecked = true
            }
            1 -> {
                rightHand?.isChecked = true
            }
            2 -> {
                leftHand?.isChecked = true
            }
        }
        leftHand?.setOnClickListener {
            binding.tvHands.setCompoundDrawables(null, drawableLeft, null, null)
            binding.tvHands.text = getString(R.string.staff2_ceping)
            // The left-hand button takes playBeanr and sets currentStaff 2.
            playBean = playBeanr
            // Without a bean for this staff, accompaniment is unchecked and the tempo button is
            // disabled. The speed then falls back to defualtSpeed.
            if (playBean == null) {
                tvBanzou.isChecked = false
            }
            tvJiepai.isClickable = playBean != null
            tvJiepai.isEnabled = playBean != null

            //切换到左手时的速度
            if (playBean != null) {
                changeSudu = -1
                suducode = playBean?.speed ?: defualtSpeed
                changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
                // The shown speed is scaled by jiepaiName/4 with integer division, e.g. changeSudu
                // 120 and jiepaiName 8 show 240.
                tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
            } else {
                changeSudu = -1
                suducode = defualtSpeed
                changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
                tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
            }
            currentStaff = 2
            dianziqupuHelper?.markGray1(currentStaff)
            tvBanzou.text = getString(R.string.zhutan)
            stopJiuCuo()
            customPopup.dismiss()
        }

        rightHand?.setOnClickListener {
            binding.tvHands.setCompoundDrawables(null, drawableRight, null, null)
            binding.tvHands.text = getString(R.string.staff1_ceping)
            // The right-hand button takes playBeanl and sets currentStaff 1.
            playBean = playBeanl
            if (playBean == null) {
                tvBanzou.isChecked = false
            }
            tvJiepai.isClickable = playBean != null
            tvJiepai.isEnabled = playBean != null

            if (playBean != null) {
                changeSudu = -1
                suducode = playBean?.speed ?: defualtSpeed
                changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
                tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
            } else {
                changeSudu = -1
                suducode = defualtSpeed
                changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
                tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
            }
            currentStaff = 1
            dianziqupuHelper?.markGray1(currentStaff)
            tvBanzou.text = getString(R.string.zhutan)
            stopJiuCuo()
            customPopup.dismiss()
        }
        mHands?.setOnClickListener {
            binding.tvHands.setCompoundDrawables(null, drawableHands, null, null)
            binding.tvHands.text = getString(R.string.staff0_ceping)
            playBean = playBeans
            if (playBean == null) {
                tvBanzou.isChecked = false
            }

            tvJiepai.isClickable = playBean != null
            tvJiepai.isEnabled = playBean != null
            if (playBean != null) {
                changeSudu = -1
                suducode = playBean?.speed ?: defualtSpeed

                changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
                tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
            } else {
                changeSudu = -1
                suducode = defualtSpeed
                changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
                tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
            }
            currentStaff = 0
            dianziqupuHelper?.markGray1(currentStaff)
            // Only the both-hands choice labels the button as accompaniment. Single-hand choices
            // use the zhutan label.
            tvBanzou.text = getString(R.string.banzou)
            stopJiuCuo()
            customPopup.dismiss()
        }
        // The popup drops below tvHands, shifted left by size40 and down by size15.
        customPopup.showAsDropDown(
            binding.tvHands,
            -mContext.resources.getDimensionPixelOffset(R.dimen.size40),
            mContext.resources.getDimensionPixelOffset(R.dimen.size15)
        )
    }


    /**
     * SendAMidi queues incoming MIDI messages here. The queue allows concurrent add and poll
     * without locking.
     */
    private val minput = ConcurrentLinkedQueue<ByteArray>()
    private var mResloverMidi = ResloverMidi()

    override fun SendAMidi(midimsg: ByteArray) {

        // Any exception is swallowed, so a message that fails here is dropped without notice.
        try {
            Log.e("LTZ333", "SendAMidi " + ByteToInputStream.byteArrayToHexString(midimsg))
            hasmidi = true
            minput.add(midimsg)
            mResloverMidi.startSolve()
        } catch (e: Exception) {

        }
    }

    /**
     * The whole score array is kept in rstpf. The display uses only its first element, or 0 when
     * the array is empty.
     */
    override fun achievementcallback(fenshu: IntArray) { //单曲评测回调
        myPianoService?.playMidiStop()
        rstpf = fenshu
        // The UI changes are posted to the main thread with runOnUiThread.
        runOnUiThread {
            setScore(fenshu.getOrNull(0) ?: 0)
            stopProgressDialog()
            dianziqupuHelper?.markGray1(currentStaff)
        }
    }

}
