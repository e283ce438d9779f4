package com.melveren.pianoclass_tearcher.activity.practice

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.VolUtil
import com.example.commonlib.view.guide.SoundHelper4
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.practice.adapter.BanzouMusicAdapter
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.FluidUtil
import com.melveren.pianoclass_tearcher.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.melveren.pianoclass_tearcher.utils.PianoUtilSet
import com.melveren.pianoclass_tearcher.utils.PkgUtil
import com.melveren.pianoclass_tearcher.utils.SoundHelper2
import com.melveren.pianoclass_tearcher.utils.SoundHelper3
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.ysgq.fluidsynth.FluidsynthNative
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
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(),
    OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener, RTCMidiSendCallBack,
    aClassInfo, jiuCuo2, onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener ,
    AISettingsFragment.OnSwitchSettingCallBack{


    private var playBean: MusicMp3ListBean? = null
    private var musicId: String? = null
    private var eleFile: String? = null
    private var gmnFilePath: String? = null
    private var musicFileId: String? = null
    private var svgPath: String? = null
    private var phraseInfo: MusicPhraseInfo? = null
    private var urlMidi: String? = null
    private var playBeanl: MusicMp3ListBean? = null
    private var playBeanr: MusicMp3ListBean? = null
    private var playBeans: MusicMp3ListBean? = null
    private var fluid: FluidsynthNative? = null
    private var myPianoService: MyPianoService? = null
    private var enterTime: Long = 0
    private var disposableObserver: Disposable? = null
    private var soundHelper: SoundHelper2? = null
    private var isOnlyDouble = false
    private var playBeanList: MutableList<MusicMp3ListBean>? = null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var drawableLeft: Drawable? = null
    private var drawableRight: Drawable? = null
    private var drawableHands: Drawable? = null
    private var stop: ByteArray? = null
    private var msoundhelper: SoundHelper3? = null
    private var msoundhelper4: SoundHelper4? = null
    private var volumeToolImp: MaterialVolumeToolImp? = null
    private var mResloverMidi = ResloverMidi()
    private val pianoUtilSet: PianoUtilSet = object : PianoUtilSet() {
        // Every 4-byte message goes out through the service's network MIDI device, which is looked
        // up on each write.
        override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
            application.service.myNetMidiDevice.writeNoVolConfigMsg(data1, data2, data3, data4)
        }
    }

    companion object {
        /**
         * Held in the companion, so it outlives this activity and is shared by every instance.
         */
        var lastResult: Recentresult? = null
    }

    private fun initView() {
        if (ScreenUtil.isLandOrientScreen(this)) {
            notifyButton(true)
            binding.webView.run {
                val lp = this.layoutParams
                // In landscape the score view is made wider than the screen height, e.g. a height
                // of 1080 gives 1080 * 14 / 9 = 1680.
                lp.width = ScreenUtil.getScreenHeight(mContext) * 14 / 9
                this.layoutParams = lp
            }
        } else {
            notifyButton(false)
            binding.webView.run {
                val lp = this.layoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = lp
            }

            val screenWidth = ScreenUtil.getScreenWidth(mContext)
            binding.drawerRight.run {
                val lp = this.layoutParams
                // The drawer takes 3/5 of the screen width on a pad and 4/5 otherwise, e.g. 1080 *
                // 4 / 5 = 864.
                lp.width = (if (PkgUtil.isPad(this@SVGPracticePianoStep3Activity)) 3 else 4) * screenWidth / 5
                this.layoutParams = lp
            }
            binding.llSwitchContent.run {
                val lp = this.layoutParams
                lp.width = screenWidth * (if (PkgUtil.isPad(this@SVGPracticePianoStep3Activity)) 3 else 4) / 5
                this.layoutParams = lp
            }
            binding.vpContent.requestLayout()
        }
        // Without braces, this condition guards only the next line.
        if (GlobalUtils.isDengTiao)
        getTvBanzou().visibility = View.GONE
        // This seven-byte message is built once here and kept in `stop` for later use.
        stop = byteArrayOf(0xB0.toByte(), 0x78, 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte())
        drawableLeft = ResourcesCompat.getDrawable(resources, R.drawable.icon_handl1, null)
        drawableLeft?.setBounds(0, 0, drawableLeft?.minimumWidth ?: 0, drawableLeft?.minimumHeight ?: 0)
        drawableRight = ResourcesCompat.getDrawable(resources, R.drawable.icon_handr1, null)
        drawableRight?.setBounds(0, 0, drawableRight?.minimumWidth ?: 0, drawableRight?.minimumHeight ?: 0)
        drawableHands = ResourcesCompat.getDrawable(resources, R.drawable.icon_hands_click, null)
        drawableHands?.setBounds(0, 0, drawableHands?.minimumWidth ?: 0, drawableHands?.minimumHeight ?: 0)

        // 初始化音量管理
        val imageSize = ScreenUtil.dip2px(this@SVGPracticePianoStep3Activity, 24f)
        volumeToolImp = MaterialVolumeToolImp(true)
        volumeToolImp!!.setVolumeChangeListener(object : MaterialVolumeToolImp.VolumeChangeListener {
            override fun onVolumeChanged(volumeStr: String, drawableId: Int, volumeDesc: String) {
                val drawable = ContextCompat.getDrawable(mContext, drawableId)
                drawable?.let {
                    it.setBounds(0, 0, imageSize, imageSize)
                    binding.tvVolume.setCompoundDrawables(null, it, null, null)
                }

                VolUtil.initVolObserver(this@SVGPracticePianoStep3Activity, volumeStr, binding.tvVolume)
            }
        })
        volumeToolImp!!.justinitVolumeUI()
        HelpUtilsComment.helpUtilsComment.initViewPager(this, AISettingsFragment.Companion.ModelType.APPRAISAL, this)
        HelpUtilsComment.helpUtilsComment.initIndicator()
        // Clicks are throttled to one per 500 ms. The task and accompaniment panels are hidden
        // before the help drawer opens.
        binding.tvHelp.setOnDelayClickListener(500) {
            binding.addtask.visibility = View.GONE
            binding.llBanzouMusic.visibility = View.GONE
            HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(GravityCompat.END)
        }
    }


    fun initData() {
        // Reuse the running synth and create one only when none exists yet.
        fluid = FluidUtil.getInstance().getFluid() ?: FluidUtil.getInstance().initFluid(this)
        if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
            // The rainbow switch is sent only to these two piano types: 0x01 when the saved
            // setting is on, 0x00 when it is off.
            if(AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal,AISettingsFragment.Companion.SettingItem.RAINBOW)) {
                pianoUtilSet.sendRainBowSwitch(0x01.toByte())
            }else{
                pianoUtilSet.sendRainBowSwitch(0x00.toByte())
            }
        }
        GmnUtils.getInstance().isJiePaiPlaying = false
        enterTime = System.currentTimeMillis()
        if(isForeground){
            showKaKaLoading(true)
        }
        PracticeUtil.showTimer(progressBar)
        // On API levels below 26 this only warns, and loading continues.
        if (Build.VERSION.SDK_INT < 26)
            ToastUtils.showLongToast(this, getString(R.string.lower_than8))
        setMusicId(intent.getStringExtra("id"))
        svgPath = MyApplication.getContext().svgPathDir + "/" + getMusicId() + ".html"
        setMusiclibraryId(intent.getStringExtra("musiclibraryId"))
        eleFile = intent.getStringExtra("eleFile")
        gmnFilePath = intent.getStringExtra("gmnFilePath")
        musicFileId = intent.getStringExtra("musicFileId")
        playBeanl = intent.getParcelableExtra("playBeanl") as MusicMp3ListBean?
        playBeanr = intent.getParcelableExtra("playBeanr") as MusicMp3ListBean?
        playBeans = intent.getParcelableExtra("accompanyplayBeans") as MusicMp3ListBean?
        playBeanList = GlobalUtils.accompanyplayBeansList
        // Only accompaniment entries with accompanyType 2 are kept. A null global list leaves this
        // null, and the !! on the next line then throws.
        playBeanList = playBeanList?.toMutableList()?.filter { it.accompanyType==2 }?.toMutableList()
        binding.tvBanzouMusic.visibility = if(playBeanList!!.size>0) View.VISIBLE else View.GONE
        if (playBeanList!!.size > 0)
            // Durations are filled in on the IO dispatcher while the adapter below is already
            // bound, so rows can appear before their duration text is set.
            lifecycleScope.launch(Dispatchers.IO) {
                playBeanList?.forEach {
                    val duration = MediaPlayerHelp.getVideoOrAudioDuration(it.filePath)
                    // Integer division turns milliseconds into "mm:ss", e.g. 125000 ms gives
                    // 125000/1000/60 = 2 and 125000/1000%60 = 5, so "02:05".
                    it.duration =
                        "${DecimalFormat("00").format(duration / 1000 / 60)}:${
                            DecimalFormat("00").format(
                                duration / 1000 % 60
                            )
                        }"
                }
            }
        phraseInfo = intent.getParcelableExtra("phraseInfo")
        // finish() does not return from initData, so the steps below still run with phraseInfo
        // null.
        if (phraseInfo == null) {
            ToastUtils.showToast(this, getString(R.string.qupu_data_error))
            finish()
        }
        playBeans?.setHand(2)
        playBean = playBeans
        if (playBean == null) {
            getTvBanzou().isChecked = false
        }
        getTvJiepai().isClickable = playBean != null
        getTvJiepai().isEnabled = playBean != null
        // True whenever either the left-hand or the right-hand track is missing.
        isOnlyDouble = playBeanl == null || playBeanr == null
        mResloverMidi.start()
        val isJiepai = SharedPreferencesUtils.getBoolean("PlaySucaiHelp_jiepai", true)
        // The metronome starts checked when there is no accompaniment, or otherwise from the saved
        // preference, which defaults to true.
        getTvJiepai().isChecked = playBeans == null || isJiepai
        val urlStr = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        // A 14-digit second-resolution timestamp followed by epoch millis, so two recordings
        // started in the same second still get different file names.
        urlMidi = MyApplication.getContext().midiPathDir + "/" + urlStr + System.currentTimeMillis() + ".mid"
        myPianoService = application?.service

        // Records step 3 as the last step visited for this piece, keyed by music id plus
        // "lastStayAt".
        Hawk.put(getMusicId() + "lastStayAt", 3)
        msoundhelper = com.melveren.pianoclass_tearcher.utils.SoundHelper3()
        msoundhelper4 = SoundHelper4(this, 5)
        soundHelper = SoundHelper2(this, R.raw.tick, R.raw.tock)
        // The score helper and the download start only when an eleFile is given. The Disposable is
        // kept so the download can be disposed later.
        if (!TextUtils.isEmpty(eleFile)) {
            initDianziQupu(binding.webView)
            disposableObserver = PracticeUtil.downloadMusicXml(eleFile, svgPath, gmnFilePath, this, dianziqupuHelper)
        }
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        PracticeUtil.initWebView(binding.webView)
        PracticeUtil.initWebView(binding.webView1)
        // getMusicId()!! throws if the "id" extra was absent. The replay button only shows when
        // the shared lastResult belongs to this same piece.
        if (lastResult != null && lastResult?.musicId != null && getMusicId()!! == lastResult?.musicId!!) {
            binding.tvHuikan.visibility = View.VISIBLE
        }

        binding.recycleBanzou.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val adapter = BanzouMusicAdapter(
            this,
            (playBeanList),
            R.layout.item_banzou_music,
            false
        )
        binding.recycleBanzou.adapter = adapter
        adapter.setOnItemClickListener(BanzouMusicAdapter.OnItemClickListener { position: Int ->
            if (position > 0 && position <= playBeanList!!.size) {
                val bundle = Bundle()
                // This entry is always replaced by one of the two branches below.
                bundle.putParcelable("playBeans", playBean)
                bundle.putString("musicId", musicId)
                bundle.putString("musiclibraryId", musiclibraryId)

                if (position == 1) {
                    bundle.putParcelable("playBeans", playBean)
                    bundle.putString("playBeansId", musicId)
                } else {
                    bundle.putParcelable("playBeans", playBeanList!![position - 2])
                    bundle.putString("playBeansId", playBeanList!![position - 2].musicKeyId)
                }
                toNextClassWithBundle(mContext, PianoPracticeStepList::class.java, bundle)
                if(isChineseStyle){
                    finishAnimation(R.anim.slide_in_left, R.anim.slide_out_right)
                }else{
                    finishAnimation(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        })
        onClick()
    }


}
