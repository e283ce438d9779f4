package com.melveren.pianoclass_tearcher.activity.practice

import android.animation.ValueAnimator
import android.content.IntentFilter
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.RetryWithDelay
import com.orhanobut.hawk.Hawk
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadOptions
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity
import com.melveren.pianoclass_tearcher.adapter.SpeedAdapter
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.NetHelper
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import download.DownloadHelper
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import pl.droidsonroids.gif.GifDrawable
import ysgq.yuehyf.com.communication.bean.GsonTokenBean
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(),
    OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener, RTCMidiSendCallBack,
    aClassInfo, jiuCuo2, onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener, AISettingsFragment.OnSwitchSettingCallBack {
    var playBean: MusicMp3ListBean? = null
    var myPianoService: MyPianoService? = null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var isBanzouSelected: Boolean = false
    private var isStart: Boolean = false
    private var jiepaicode: Int = 0
    private var midiVisitUrl: String? = null
    private var midipath: String? = null
    private var miditoken: String? = null
    private var midistarttick: Int = 0
    var needuploadmidifirst: Boolean = false
    private var urlMidi: String? = null
    var jiepaiName: Int = 0
    private var isRegister: Boolean = false
    private var mOptionsItems2: MutableList<Int> = ArrayList()
    private var isMidiEmpty = true
    private var isFirstStop = true
    private val mHandler = Handler()
    private var sucaiId = ""

    private fun showSpeed() {
        statistics("工具栏", "速度")
        val utils = PopUtils(mContext, R.layout.layout_speed)
        utils.rootView.setOnClickListener { _: View? ->
            utils.dismiss()
        }
        val view1 = utils.getView(R.id.list)
        val recyclerView = view1 as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val speedAdapter = SpeedAdapter(mContext, mOptionsItems2, R.layout.item_speed)
        // -1 means the user has chosen no speed yet, so the base speed is adopted and shown.
        if (changeSudu == -1) {
            changeSudu = suducode
            tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
        }
        speedAdapter.setChoseBean(changeSudu * jiepaiName / 4)
        var i = 0
        val size = mOptionsItems2.size
        while (i < size) {
            if (mOptionsItems2[i] == changeSudu * jiepaiName / 4) {
                // Scrolls two rows back (one row for index 2, none for 0 or 1) so the selected
                // speed is not pinned to the left edge.
                if (i - 2 > 0) {
                    recyclerView.scrollToPosition(i - 2)
                } else if (i - 1 > 0) {
                    recyclerView.scrollToPosition(i - 1)
                } else {
                    recyclerView.scrollToPosition(i)
                }
            }
            i++
        }
        recyclerView.adapter = speedAdapter
        speedAdapter.onItemClickListener = SpeedAdapter.OnItemClickListener { position1: Int ->
            statistics("速度", "速度选择")
            speedAdapter.setChoseBean(mOptionsItems2[position1])
            // Inverse of the displayed value changeSudu * jiepaiName / 4. With jiepaiName 8,
            // picking 120 stores 60, which displays as 120 again. Integer division drops
            // remainders, so some picks may not round-trip exactly.
            changeSudu = mOptionsItems2[position1] * 4 / jiepaiName
            Log.e("SPEED", "Speed:" + mOptionsItems2[position1] + " - change:" + changeSudu)
            tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
            GmnUtils.getInstance().setSpeedlist(musicId, changeSudu)
            stopJiuCuo()
            utils.dismiss()
        }
        utils.setOnDismissListener {
            tvSpeed.isChecked = false
        }
        utils.showAsDropDown(
            tvSpeed,
            -mContext.resources.getDimensionPixelOffset(R.dimen.size105),
            mContext.resources.getDimensionPixelOffset(R.dimen.size20)
        )
    }

    private var code: Int = 0
    private var delay: Long = 0
    private var delayByUser: Long = 0

    fun startJiepai() {
        changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
        // While an mp3 is playing, or with no user choice, the metronome runs at the base speed,
        // not the user's.
        val s: Int = if (isPlaying || changeSudu == -1) suducode else changeSudu
        GmnUtils.getInstance().setJPQspeed(s)
        delayByUser = Hawk.get("delayTime", 0.toLong())
        delay = 0
        // startJiePai runs off the main thread, and the !! throws there if the helper is null.
        object : Thread() {
            override fun run() {
                dianziqupuHelper!!.startJiePai(true)
            }
        }.start()
        code = 0
        // Resets the base speed to the bean's speed, or the default when there is no bean.
        this.suducode = playBean?.speed ?: defualtSpeed
        // Maps level 1/2/3 to gain "0", "-40" or "-60". Any other level leaves the gain unchanged.
        if (GmnUtils.getInstance().volumejb == 1) {
            myPianoService?.setLiduGain("0")
        } else if (GmnUtils.getInstance().volumejb == 2) {
            myPianoService?.setLiduGain("-40")
        } else if (GmnUtils.getInstance().volumejb == 3) {
            myPianoService?.setLiduGain("-60")
        }
    }

    open fun setHand(playBean: MusicMp3ListBean?) {
        // Both ticks restart at 0 before either branch runs.
        dianziqupuHelper?.setCurrenttick(0)
        myPianoService?.setClickMidiTick(0)
        // Accompaniment plays only when no mp3 is playing, accompaniment is selected and the bean
        // has a file. Otherwise the metronome starts for the staff's hand.
        if (!isPlaying && isBanzouSelected && (playBean != null) && !TextUtils.isEmpty(playBean.filePath)) {
            setLlPlayShow()
            dianziqupuHelper?.setHand(if (changeSudu == -1) suducode else changeSudu, playBean.hand)
        } else {
            dianziqupuHelper?.setHand(
                if (changeSudu == -1) suducode else changeSudu,
                PracticeUtil.staff2hand1(currentStaff)
            )
            code = 0
            startJiepai()
        }
        GmnUtils.getInstance().isJiePaiPlaying = (false)
    }

    private var isPlaying = false

    private fun setLlPlayShow() {
        // Only .mid files are played, and only with a Wi-Fi or BLE link; otherwise the connect
        // dialog opens.
        if (playBean?.filePath?.contains(".mid") == true) {
            if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                mContext.openActivity(BleConnectDialogActivity::class.java)
            } else {
                play2(playBean)
                binding.tvCode.visibility = View.GONE
                binding.tvCode1.visibility = View.GONE
            }
        }
    }

    fun play2(playBean: MusicMp3ListBean?) {
        var mp3Rate = 1f
        // Values below 20, including the -1 "unset" marker, keep normal rate. Otherwise the rate
        // is the ratio, e.g. 90 / 60 gives 1.5.
        if (changeSudu < 20) {
            mp3Rate = 1f
        } else {
            mp3Rate = changeSudu / suducode.toFloat()
        }
        val weakbeat = GmnUtils.getInstance().weakBeat()
        // Start position in beat units: the beat code minus the weak-beat lead-in scaled by
        // jiepaiName / 128.
        val t = jiepaicode.toDouble() - weakbeat * jiepaiName / 128f

        // Throws if playBean or its recordPianoType is null.
        myPianoService?.setPianoType(playBean?.recordPianoType!!)
        val midiFile = FileUtils.getMidiFile(mContext, playBean?.id)
        val midFile = FileUtils.getMidFile(mContext, playBean?.id)
        if (midFile.exists()) {
            val right: Boolean
            val hand: Int
            // Staff 2 maps to hand 0, staff 1 to hand 1, anything else to hand 2.
            hand = if (this.currentStaff == 2) 0 else if (this.currentStaff == 1) 1 else 2
            right = GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle && hand == 2 ||
                (GlobalUtils.isA1DengTiao && hand == 2)

            // With both hands on an AI piano needing audio BLE, or on an A1 device, no local MIDI
            // is played; the metronome starts instead further down.
            if (!right) {
                // Offset in ms: ms per beat times t. At speed 60 with jiepaiName 4, one beat is
                // 1000 ms, so t = 2 starts at 2000.
                myPianoService?.playLocalMidiStart(
                    midFile.absolutePath,
                    ((60000 / (playBean?.speed ?: defualtSpeed) / (jiepaiName / 4f))*t).toInt(),
                    mp3Rate,
                    0
                )
                myPianoService?.setHand(hand)
            }
            prepareMidi(midiFile.absolutePath)
            if ((GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao)  && hand ==2)  {
                startJiepai()
            }
        } else {
            // Missing file: download it and listen for a broadcast whose action is the bean id.
            // isRegister records that the receiver must be unregistered.
            val downloadHelper = DownloadHelper.getInstance()
            downloadHelper.addTask(
                playBean?.filePath,
                midFile,
                playBean?.id,
                "Referer&&https://api.example"
            )
            downloadHelper.submit(this)
            val filter = IntentFilter()
            isRegister = true
            filter.addAction(playBean?.id)
            registerReceiver(receiver, filter)
        }
        sucaiId = playBean?.id ?: ""
        settoolstatus(true, null)
    }

    fun stopMidiMixRecord() {
        // Only the first stop ends the recording and uploads it; later stops skip this because the
        // flag is cleared below.
        if (isFirstStop) {
            if (GlobalUtils.isConnetBle) {
                myPianoService?.setNotify(false)
                myPianoService?.stopRecord(urlMidi)
            } else if (GlobalUtils.isConnetWifi) {
                myPianoService?.setNotify(false)
                myPianoService?.stopRecord(urlMidi)
            }
            if (!isMidiEmpty) {
                needuploadmidifirst = true
                // The token request is retried 3 times, 2000 ms apart. A final failure is only
                // logged, so no upload happens.
                RetrofitUtils.getInstance().postToken1()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(RetryWithDelay(3, 2000))
                    .subscribe(
                        { gsonTokenBean: GsonTokenBean ->
                            val resultData = gsonTokenBean.resultData
                            midipath = resultData.midiPath
                            miditoken = resultData.midiToken
                            midiVisitUrl = resultData.midiVisitUrl
                            upLoadFile()
                        }) { throwable: Throwable ->
                        Log.d("postToken1", throwable.message.toString())
                    }
            }
        }
        isFirstStop = false
    }

    private fun showAnim(time: Long) {
        PracticeUtil.showVisableAnim(true, binding.ivKaka)
        binding.ivKaka.setImageResource(R.drawable.kakatip)
        // Hides the tip after the given delay, which the Int overload takes from the audio clip's
        // length.
        mHandler.postDelayed({
            PracticeUtil.showVisableAnim(false, binding.ivKaka)
            stopAnim()
        }, time)
    }

    private fun showAnim(code: Int) {
        showAnim(PracticeUtil.getAudioFileVoiceTime(code).toLong())
    }

    /**
     * Requires ivKaka to hold a GifDrawable. Any other drawable throws ClassCastException.
     */
    private fun stopAnim() {
        (binding.ivKaka.drawable as GifDrawable).stop()
    }

    fun stopJiuCuo() {
        binding.tvCode.visibility = View.GONE
        binding.tvCode1.visibility = View.GONE
        isStart = false
        tvPlay.text = getString(R.string.start)
        tvPlay.isChecked = false
        stopMidiMixRecord()
        if (myPianoService != null) {
            myPianoService!!.playMidiStop()
            myPianoService!!.setClickMidiTick(0)
        }
        if (isPlaying) {
            mp3Pause()
        }
        GmnUtils.getInstance().pauseJPQ()
        settoolstatus(false, false)
        midistarttick = 0
    }

    private fun upLoadFile() {
        // Returning here leaves needuploadmidifirst true, as set before the token request.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext)
            return
        }
        try {
            // Stays true until the success callback or a thrown exception clears it.
            needuploadmidifirst = true
            uploadManager.put(urlMidi, midipath, miditoken,
                { key: String, info: ResponseInfo, res: JSONObject? ->
                    try {
                        val detail = "$key, $info, $res"
                        Log.e("qiniutest", detail)
                        midiPath = "$midiVisitUrl/$key"
                        needuploadmidifirst = false
                        toolsUsenotFull(-1, 0, false)
                        Log.e("url", "$detail\nhttp://cdn.example/$key")
                    } catch (e: Exception) {
                        Log.e("qiniutest", e.message.toString())
                    }
                },
                UploadOptions(null, "test-type", true, null, null))
        } catch (e: Exception) {
            needuploadmidifirst = false
        }
    }


    private var isScrolling = false
    override fun scrolly(y: Float) {
        // Drops scroll requests while an animation runs. The flag is released after 300 ms,
        // matching the animation duration.
        if (!isScrolling) {
            isScrolling = true
            val frequency = 300.toLong()
            val animator = ValueAnimator().apply {
                duration = frequency
                setFloatValues(binding.webView.scrollY.toFloat(), y)
                interpolator = AccelerateInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    binding.webView.scrollTo(0, value.toInt())
                    binding.webView.invalidate()
                }
            }
            binding.webView.postDelayed({ isScrolling = false }, 300)
            animator.start()
        }
    }
}
