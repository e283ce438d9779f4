package com.melveren.pianoclass_tearcher.activity.practice

import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.example.commonlib.isLandscape
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.CountDownTimer
import com.melveren.pianoclass_tearcher.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.melveren.pianoclass_tearcher.utils.PkgUtil
import com.ysgq.fluidsynth.FluidsynthNative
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
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.bean.GsonYinYuanParamBean
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(),
    OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener,
    RTCMidiSendCallBack, aClassInfo, jiuCuo2, onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener,
    AISettingsFragment.OnSwitchSettingCallBack {

    companion object {
        /**
         * Shared across instances so a fresh screen can still find the latest result.
         */
        var lastResult: Recentresult? = null//最近一次的测评结果
    }

    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null//电子曲谱管理类
    open var musicId: String? = null//作品ID
    private var isPlaying: Boolean = false   //是否是伴奏播放模式
    private var urlMidi: String? = null   //当前播放midi地址
    private var audioPath: String? = null//伴奏地址
    var pauseTime: Int = 0//播放暂停时间
    var playerHelp1: MediaPlayerHelp? = null//播放器
    var downFile: File? = null//下载好的文件路径
    private var isRegister: Boolean = false//是否注册下载广播
    private var currentPlayBeans: MusicMp3ListBean? = null//当前伴奏数据实体
    private var fluid: FluidsynthNative? = null//fluidsynth用于播放midi
    private var isByfluid: Boolean = false//是否是用fluidsynth在播放midi
    var fluidTimer: CountDownTimer? = null//用于控制进度条
    var mp3Total: Long = 0//伴奏总时长
    internal var myPianoService: MyPianoService? = null
    private val mHandler = Handler()

    var playerHelp3: MediaPlayerHelp? = null//引导语的播放器
    var currentGuideStep = 0//当前引导页的下标

    //播放伴奏
    protected fun playBanzou() {
        // 伴奏类型为1时是midi，否则是mp3
        val isMidi = currentPlayBeans?.accompanyType == 1
        currentPlayBeans?.let {
            suducode = it.speed
            // Resets any speed the user picked so the accompaniment's own speed applies.
            changeSudu = -1
        }
        setBanzouMode(true)
        downFile = File(
            "${FileUtil.getFile(packageName, if (isMidi) "midi" else "mp3")}/${currentPlayBeans?.id}${if (isMidi) ".mid" else ".mp3"}"
        )
        // A file already downloaded earlier is played straight away with no network request.
        if (downFile!!.exists()) {
            prepareMidi(downFile?.absolutePath)
        } else if (isMidi) {
            //先获取midi播放参数，再下载midi
            RetrofitUtils.getInstance().getEduMusicfileMidiplayparamByMusicId("2", musicId)
                .subscribeOn(Schedulers.io())
                .subscribe({ bean: GsonYinYuanParamBean ->
                    SaveMidiUtil.setMidisoundparams(bean.resultData)
                    myPianoService?.downLoadMidi(audioPath, downFile?.absolutePath)
                }, {
                    Log.e("MIDIPlayParams", "getParams failed")
                })
            // The download callback is registered here and cleared in prepareMidi, so a later
            // download cannot start playback again.
            SaveMidiUtil.setCallBack(object : SaveMidiUtil.onDownComplete {
                override fun onSuccess(urlMidi: String?) {
                    // The download completes off the main thread, and playback setup touches
                    // views.
                    runOnUiThread { prepareMidi(urlMidi) }
                }
            })
        } else {
            //下载mp3，下载完成后通过广播通知
            val instance = DownloadHelper.getInstance()
            instance.addTask(audioPath, downFile, currentPlayBeans?.id, "Referer&&https://api.example")
            instance.submit(this)
            val filter = IntentFilter()
            // Records that the receiver needs unregistering later.
            isRegister = true
            // The broadcast action is the accompaniment id, so this receiver only hears about its
            // own download.
            filter.addAction(currentPlayBeans?.id)
            registerReceiver(receiver, filter)
        }
    }

    //播放midi
    fun prepareMidi(urlMidi: String?) {
        SaveMidiUtil.setCallBack(null)
        mp3Total = MediaPlayerHelp.getVideoOrAudioDuration(urlMidi)
        //如果是midi进行播放
        if ((urlMidi?.endsWith("midi") == true || urlMidi?.endsWith("mid") == true)
            && GlobalUtils.usefluidsynth
        ) {
            isByfluid = true
            prepareMidiByfluid(urlMidi)
        } else {
            isByfluid = false
            //如果是mp3，直接进行播放
            if (playerHelp1 == null) {
                playerHelp1 = MediaPlayerHelp()
            }
            playerHelp1?.setPath(urlMidi)
            playerHelp1?.setPlayListener(object : MediaPlayerHelp.PlayListener {
                override fun prepare() {
                    // 接拍起始Tick
                    val startPlayTick = GmnUtils.getInstance().startPlayTick
                    // 接拍结束Tick
                    val endPlayTick = GmnUtils.getInstance().endPlayTick
                    // 总音频Tick
                    val allMeterTotalTick = GmnUtils.getInstance().allMeterTotalTick()

                    val totalTime = playerHelp1!!.totalTime
                    // 进行快进
                    val toSeekTo = (startPlayTick.toLong() * totalTime / allMeterTotalTick).toInt()

                    // 暂停时间点
                    pauseTime = (endPlayTick.toLong() * totalTime / allMeterTotalTick).toInt()
                    playerHelp1?.seekTo(toSeekTo)
                    binding.banzouPlayer.totalTime.text =
                        DecimalFormat("00").format(totalTime / 1000 / 60) + ":" + DecimalFormat("00").format(
                            totalTime / 1000 % 60
                        )
                }

                // When playback ends, the screen leaves accompaniment mode and hands back to the
                // jiepai flow.
                override fun onCompletion(mp: MediaPlayer) {
                    setPlayBanzou(false)
                    callbackbyJiePaiClick()
                }

                override fun noPrepare() {

                }

                override fun playTime(time: Int, total: Int) {
                    binding.banzouPlayer.start.text =
                        DecimalFormat("00").format(time / 1000 / 60) + ":" + DecimalFormat("00").format(
                            time / 1000 % 60
                        )
                    // The progress bar runs from 0 to 1000, so 30000 ms of 120000 ms gives 250.
                    binding.banzouPlayer.sbPlay.progress = time * 1000 / total
                    // 播放时间大于等待时间则暂停播放
                    if (pauseTime in 1..time) {
                        playerHelp1?.pause()
                    }
                }

            })
        }
    }

    //初始化fluidsynth配置
    fun prepareMidiByfluid(urlMidi: String?) {
        fluid?.setMidiPath(urlMidi)
    }

    fun startFluidsynth() {
        // A changeSudu of -1 means no speed chosen by the user, so the speed stored with the
        // accompaniment is used.
        fluid?.setSpeed(if (changeSudu == -1) suducode else changeSudu)
        fluid?.start()
        if (isPlaying) {
            if (totalTick == 0) {
                binding.banzouPlayer.totalTime.text =
                    DecimalFormat("00").format(mp3Total / 1000 / 60) + ":" + DecimalFormat(
                        "00"
                    ).format(mp3Total / 1000 % 60)
                // The total tick count is read from the synth only once, while it is still 0, and
                // then reused.
                totalTick = fluid!!.totalTick()
            }
            val currentTick = fluid?.currentTick()
            // Maps the synth's tick position onto the track duration. For example, tick 480 of
            // 1920 in a 200000 ms track gives 50000 ms.
            val position = (currentTick!! / totalTick.toFloat() * mp3Total).toInt()

            var time = mp3Total - position
            // With under a second left, playback restarts from the beginning and the timer runs
            // for the full length.
            if (time < 1000) {
                fluid?.seekto(0)
                time = mp3Total
            }
            if (fluidTimer != null) {
                if (fluidTimer != null) {
                    fluidTimer!!.cancel()
                }
            }
            fluidTimer = object : CountDownTimer(time, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 根据剩余时间刷新已播放时间和进度条
                    val played = mp3Total - millisUntilFinished
                    binding.banzouPlayer.start.text =
                        DecimalFormat("00").format(played / 1000 / 60) + ":" + DecimalFormat("00").format(
                            played / 1000 % 60
                        )
                    // Guards the division when the duration is unknown and therefore 0.
                    if (mp3Total > 0) {
                        binding.banzouPlayer.sbPlay.progress = (played * 1000 / mp3Total).toInt()
                    }
                }

                override fun onFinish() {
                    setPlayBanzou(false)
                    callbackbyJiePaiClick()
                }
            }.start()
        }
    }

    internal var jiepaiName: Int = 0//接拍选择的小节数

    //播放，暂停，进度条拉动监听
    private fun mp3Start() {
        if (isByfluid) {
            startFluidsynth()
        } else {
            playerHelp1?.start()
        }
    }

    private fun mp3Pause() {
        if (isByfluid) {
            fluid?.stop()
            fluidTimer?.cancel()
        } else {
            playerHelp1?.pause()
        }
    }

    private fun mp3SeekTo(time: Int) {
        if (isByfluid) {
            fluid?.seekto(0)
        } else {
            playerHelp1?.seekTo(time)
        }
    }

    var totalTick = 0

    protected fun setBanzouMode(isPlaying: Boolean) {
        // Phones in portrait switch to the landscape layout while the accompaniment plays.
        if (!PkgUtil.isPad(this) && !ScreenUtil.isLandOrientScreen(this)) {
            if (isPlaying) {
                landView()
            } else {
                verticalView()
            }
        }
        this.isPlaying = isPlaying
        if (isPlaying) {
            tvBanzou.visibility = View.GONE
            tvJiepai.visibility = View.GONE
            tvSpeed.visibility = View.GONE
            binding.tvHuikan.visibility = View.GONE
            //重新绘制播放线
            dianziqupuHelper?.updataProgress(GmnUtils.getInstance().svgStaffProgressRect(0, 0), 0)
            dianziqupuHelper?.markGray1WithoutProgress(currentStaff)
        } else {
            if (!GlobalUtils.isDengTiao) {
                tvBanzou.visibility = View.VISIBLE
            }
            tvJiepai.visibility = View.VISIBLE
            tvSpeed.visibility = View.VISIBLE
            // The review button appears only when the latest result belongs to this piece.
            if (SVGPracticePianoStep3Activity.lastResult != null) {
                val musicId = SVGPracticePianoStep3Activity.lastResult!!.musicId
                if (musicId != null) {
                    if (this.musicId!! == musicId)
                        binding.tvHuikan.visibility = View.VISIBLE
                }
            }
            currentPlayBeans = null
            //计算进行当前选择的播放模式的速度
            val sudu = tvSpeed.text.split("(")[1].replace(")", "").toInt()
            // Scales the speed by 4 over the chosen bar count: 60 gives 60 for 4 bars and 120 for
            // 2. jiepaiName must not be 0.
            changeSudu = sudu * 4 / jiepaiName
            suducode = playBean?.speed ?: defualtSpeed
        }
    }

    //准备引导语音频
    open fun prepareGuide() {
        if (playerHelp3 == null) {
            playerHelp3 = MediaPlayerHelp()
        }
        try {
            playerHelp3!!.setAssetFileDescriptor(assets.openFd("xueqin_9.mp3"))
        } catch (e: IOException) {
        }
    }

    fun showGuide(isHelp: Boolean) {
        // The guide opens automatically only the first time. isHelp forces it to open again.
        val showGuide: Boolean = Hawk.get("showGuide3", false)
        if (showGuide && !isHelp) return
        // The flag is saved before the dialog is built, so it counts as seen even if the user
        // closes it at once.
        Hawk.put("showGuide3", true)
        prepareGuide()
        val dialogUtils = DialogUtils(mContext)
        var width = ScreenUtil.getScreenWidth(mContext)
        // For example, a 1080 px phone in portrait gets 900 px, landscape gets half the width, and
        // a pad in portrait gets 70%.
        width =
            if (PkgUtil.isPad(this) && !this.isLandscape)//如果是pad并且竖屏
                (width * 0.7).toInt()
            else if (PkgUtil.isPad(this) || this.isLandscape)//如果是pad横屏或者手机横屏
                width / 2
            else //如果是手机竖屏
                (width / 1.2).toInt()
        val dialog = dialogUtils.initDialog(
            R.layout.dialog_guide,
            width,
            (width * 0.67).toInt() + this.resources.getDimension(R.dimen.size40).toInt()
        )
        val imageView = dialogUtils.getView(R.id.image) as ImageView
        val title = dialogUtils.getView(R.id.title) as TextView
        dialogUtils.getView(R.id.close).setOnClickListener {
            dialog.dismiss()
        }
        val next = dialogUtils.getView(R.id.next) as TextView
        next.setOnClickListener {
            when (currentGuideStep) {
                1 -> {
                    title.text = "也可以不点「测试」，自己调整练习速度"
                    imageView.setImageResource(R.drawable.p3_2)
                    currentGuideStep = 2
                    next.text = "下一步(2/4)"
                    showAnim(14000L)
                    playerHelp3?.start()
                    // Drops any pending auto-advance so an older timer cannot skip the step just
                    // shown.
                    mHandler.removeCallbacksAndMessages(null)
                    // Step 2 advances to step 3 by itself after 12 s. The case for step 2 below
                    // does the same for a manual tap.
                    mHandler.postDelayed(
                        {
                            title.text = "电脑会进行整首曲子的测试，结束之后会得分"
                            imageView.setImageResource(R.drawable.p3_3)
                            currentGuideStep = 3
                            next.text = "下一步(3/4)"
                        }, 12000
                    )
                }
                2 -> {
                    title.text = "电脑会进行整首曲子的测试，结束之后会得分"
                    imageView.setImageResource(R.drawable.p3_3)
                    currentGuideStep = 3
                    next.text = "下一步(3/4)"
                }
                3 -> {
                    title.text = "得分的同时会生成分析表现，以便进一步提升技能"
                    showAnim(8000L)
                    imageView.setImageResource(R.drawable.p3_4)
                    currentGuideStep = 4
                    next.text = "完成"
                }
                else -> {
                    dialog.dismiss()
                }
            }
        }
        title.text = "测试是通过打分来判断曲目的熟练程度，可以根据当前的熟练程度，调整测评速度"
        imageView.setImageResource(R.drawable.p3_1)
        currentGuideStep = 1
        next.text = "下一步(1/4)"
        showAnim(8000L)
        playerHelp3!!.start()
        mHandler.removeCallbacksAndMessages(null)
        //延时后自动进入下一步
        mHandler.postDelayed({
            next.performClick()
        }, 8000)
    }

    private var time: Int = 0//时长
    protected var playBean: MusicMp3ListBean? = null//当前评测时的数据集合
}
