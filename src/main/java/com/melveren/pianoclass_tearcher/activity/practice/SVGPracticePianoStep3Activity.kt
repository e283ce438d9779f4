package com.melveren.pianoclass_tearcher.activity.practice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.example.commonlib.view.guide.SoundHelper4
import com.qiniu.android.storage.UploadManager
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.CountDownTimer
import com.melveren.pianoclass_tearcher.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.melveren.pianoclass_tearcher.utils.PianoUtilSet
import com.melveren.pianoclass_tearcher.utils.SoundHelper2
import com.melveren.pianoclass_tearcher.utils.SoundHelper3
import com.ysgq.fluidsynth.FluidsynthNative
import download.FileInfo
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
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader
import ysgq.yuehyf.com.communication.bean.GsonYinYuanParamBean
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(R.layout.activity_practice_piano_svg_step3), OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener, RTCMidiSendCallBack, aClassInfo, jiuCuo2, onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener, AISettingsFragment.OnSwitchSettingCallBack {

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and outlives a single
         * activity within the process.
         */
        var lastResult: Recentresult? = null
    }

    private var audioPath: String? = null
    private var code = 0
    open var courseId: String? = null
    private var currentGuideStep = 0
    private var currentPlayBeans: MusicMp3ListBean? = null
    open var currentStaff = 0
    var currentresult: Recentresult? = null
    private var delay: Long = 0
    private var delayByUser: Long = 0
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var disposableObserver: Disposable? = null
    private var downFile: File? = null
    private var drawableHands: Drawable? = null
    private var drawableLeft: Drawable? = null
    private var drawableRight: Drawable? = null
    private var eleFile: String? = null
    private var enableStatistic = false
    private var enterTime: Long = 0
    open var fenshu0 = 0
    open var fenshu1 = 0
    open var fenshu2 = 0
    open var fenshu3 = 0
    open var fenshu4 = 0
    var fluid: FluidsynthNative? = null
    private var fluidTimer: CountDownTimer? = null
    private var full = 0
    private var gmnFilePath: String? = null
    open var hasmidi = false
    var hastools = false
    var isAccompany = false
    var isBanzouSelected = false
    var isByfluid = false
    open var isChildClass = false
    open var isEnd = 0
    private var isExistHTML = false
    private var isLoadCommonData = false
    private var isLoadFinishAll = false
    private var isLoadingError = false
    private var isOnlyDouble = false
    private var isPageFinished = false
    private var isPlayBanzou = false
    var isPlaying = false
    var isRegister = false
    private var isScrolling = false
    private var isStaff1 = false
    private var isStaff2 = false
    private var isStart = false
    private var isTailSame = false
    private var isup = false
    internal var jiepaiName = 0
    private var jiepaicode = 0
    private var lastTick = 0
    private var leftHand: RadioButton? = null
    private var leftPos = 0
    private var lineCount = 0
    private var mHands: RadioButton? = null
    open var midiPath: String? = null
    private var midiVisitUrl: String? = null
    var midiendtick = 0
    private var midipath: String? = null
    var midistarttick = 0
    private var miditoken: String? = null
    private var mp3Total: Long = 0
    private var msoundhelper: SoundHelper3? = null
    private var msoundhelper4: SoundHelper4? = null
    var musicFileId: String? = null
    open var musicId: String? = null
    open var musiclibraryId: String? = null
    internal var myPianoService: MyPianoService? = null
    private var needuploadmidifirst = false
    var pauseTime: Int = 0 //当前暂停的时间
    var phraseInfo: MusicPhraseInfo? = null
    internal var playBean: MusicMp3ListBean? = null
    private var playBeanList: List<MusicMp3ListBean>? = null
    var playBeanl: MusicMp3ListBean? = null
    var playBeanr: MusicMp3ListBean? = null
    var playBeans: MusicMp3ListBean? = null
    var playerHelp1: MediaPlayerHelp? = null
    private var playerHelp3: MediaPlayerHelp? = null
    private var rightHand: RadioButton? = null
    private var rightPos = 0
    private var rstpf: IntArray? = null
    open var score = 0
    var soundHelper: SoundHelper2? = null
    private var startTime: Long = 0
    var starttime: Long = 0
    private var stop: ByteArray? = null
    private var svgPath: String? = null
    private var tailColor = 0
    private var tailColor1 = 0
    private var tailColor2 = 0
    private var tailType = 0
    open var time = 0
    private var topDiff = 0
    private var totalTick = 0
    lateinit var tvBanzou: CheckBox
    lateinit var tvJiepai: CheckBox
    lateinit var tvPlay: CheckBox
    lateinit var tvRepeat: TextView
    lateinit var tvSpeed: RadioButton
    private var urlMidi: String? = null
    var volumeToolImp: MaterialVolumeToolImp? = null
    open var weakBeat = 0
    /**
     * Fixed 128-byte capacity; it does not grow, so a single write larger than that overflows.
     */
    private val buffer: ByteBuffer = ByteBuffer.allocate(128)
    /**
     * A concurrent queue, so byte arrays can be offered and polled from different threads without
     * extra locking.
     */
    private var minput: ConcurrentLinkedQueue<ByteArray> = ConcurrentLinkedQueue()
    private var mResloverMidi = ResloverMidi()
    private var mOptionsItems2: MutableList<Int> = ArrayList()
    private var isMidiEmpty = true
    private var isFirstStop = true
    /**
     * Reference speed that changeSudu is divided by; at 90, a changeSudu of 90 keeps the ratio at
     * 1.0.
     */
    open var suducode = 90
    /**
     * -1 marks no speed chosen; the download receiver treats any value below 20 as the normal 1.0
     * ratio.
     */
    open var changeSudu = -1
    open var lastStaff = 1
    open var uploadManager: UploadManager = UploadManager()
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * posted work runs on that thread.
     */
    val mHandler = Handler()
    /**
     * Starts empty rather than null, so callers can read it before any value is assigned.
     */
    var sucaiId: String = ""

    // Forwards raw MIDI bytes to the connected piano without volume configuration
    val pianoUtilSet: PianoUtilSet = object : PianoUtilSet() {
        override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
            application.service.myNetMidiDevice.writeNoVolConfigMsg(data1, data2, data3, data4)
        }
    }
    private val idsForClear: MutableList<String> = ArrayList()
    private var isFirstScene = true
    private var mStatisticsPageStr = ""

    // Handles finished downloads: prepares the current MIDI, or fetches the play parameters and saves the downloaded MIDI
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val serializableExtra = intent.getSerializableExtra("yaoxiaowen_download_extra") as FileInfo?
                if (serializableExtra != null && serializableExtra.downloadStatus == 46) {
                    Log.d("downloadStatus", "mp3下载完成++++")
                    val action = intent.action
                    // The broadcast action carries the id of the finished download.
                    // currentPlayBeans is checked first, so if both beans share an id, only
                    // prepareMidi on the existing file runs.
                    if (action == currentPlayBeans?.id) {
                        prepareMidi(getDownFile()?.absolutePath)
                    } else if (action == playBean?.id) {
                        // Any changeSudu below 20, including the default -1, means no speed change
                        // (ratio 1.0); otherwise it is scaled against suducode, e.g. 45 / 90 gives
                        // 0.5.
                        val speedRatio = if (changeSudu < 20) 1.0f else changeSudu.toFloat() / suducode
                        val weakBeat = GmnUtils.getInstance().weakBeat()
                        var jiepaiOffset = jiepaicode.toDouble()
                        jiepaiOffset -= (weakBeat * jiepaiName / 128.0f).toDouble()
                        // Maps currentStaff 1 to 0, 2 to 1 and every other value to 2; only index
                        // 2 can enter the first branch below.
                        var staffIndex = 2
                        if (currentStaff == 2) {
                            staffIndex = 1
                        } else if (currentStaff == 1) {
                            staffIndex = 0
                        }
                        // The parameter request asks for "1" when a single staff (1 or 2) is
                        // selected and "2" otherwise.
                        val staffParam = if (currentStaff != 1 && currentStaff != 2) "2" else "1"
                        // && binds tighter than ||, so this reads as (isAIPiano &&
                        // ismustconnectAudioBle) || isA1DengTiao, and the staffIndex check applies
                        // to both.
                        if ((GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao)
                            && staffIndex == 2
                        ) {
                            // The callback must be set before saveMidi runs so the saved file is
                            // loaded once writing completes. It is a static field, so a later
                            // download replaces this one.
                            SaveMidiUtil.callBack = SaveMidiUtil.onDownComplete {
                                prepareMidi(FileUtils.getMidiFilePath(mContext, playBean?.id))
                            }
                            // There is no observeOn, so both lambdas run on an io thread, not the
                            // main thread.
                            RetrofitUtils.getInstance()
                                .getEduMusicfileMidiplayparamByMusicId(staffParam, musicId)
                                .subscribeOn(Schedulers.io())
                                .subscribe({ bean: GsonYinYuanParamBean ->
                                    SaveMidiUtil.midisoundparams = bean.resultData
                                    // Reads the downloaded MIDI from the download's own path and
                                    // writes it, with the fetched play params, to the per-id MIDI
                                    // path that the callback loads.
                                    SaveMidiUtil.saveMidi(
                                        FileUtils.getMidiFilePath(mContext, playBean?.id),
                                        StandardMidiFileReader().getSequence(File(serializableExtra.filePath))
                                    )
                                }, {
                                    // On failure nothing is saved and prepareMidi is never called
                                    // for this download.
                                    Log.e("MIDIPlayParams", "getParams failed")
                                })
                        } else {
                            SaveMidiUtil.callBack = SaveMidiUtil.onDownComplete {
                                prepareMidi(FileUtils.getMidiFilePath(mContext, playBean?.id))
                            }
                            RetrofitUtils.getInstance()
                                .getEduMusicfileMidiplayparamByMusicId(staffParam, musicId)
                                .subscribeOn(Schedulers.io())
                                .subscribe({ bean: GsonYinYuanParamBean ->
                                    SaveMidiUtil.midisoundparams = bean.resultData
                                    SaveMidiUtil.saveMidi(
                                        FileUtils.getMidiFilePath(mContext, playBean?.id),
                                        StandardMidiFileReader().getSequence(File(serializableExtra.filePath))
                                    )
                                }, {
                                    Log.e("MIDIPlayParams", "getParams failed")
                                })
                        }
                    }
                }
            }
        }
    }
}
