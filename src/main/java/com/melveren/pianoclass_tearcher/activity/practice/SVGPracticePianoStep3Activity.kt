/*
 * Runs one scored practice session for a piece. The score loads into a WebView through
 * ELEMusiceScoreHelper1 and GmnUtils, whose status callbacks (LoadStatu) lead to getCommonData
 * once both the layout data and the page are ready. A run goes btnPlay → setHand → startJiepai or
 * play2. Tick callbacks then count in, set isStart in preparePaiFinish, and move the progress
 * line. Piano MIDI arrives through SendAMidi, is queued in minput, unpacked by the ResloverMidi
 * thread and fed to GmnUtils.aijiucuoinput. Results come back through jiucuocallback,
 * unpreficientscopescallback and achievementcallback, which mark the score and open the rating
 * dialog. Listeners are set on the static guidoscorebase in onCreate and cleared in onStop and
 * onDestroy, and the companion lastResult is shared by every instance for the replay button.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dou361.ijkplayer.utils.ByteToInputStream
import com.example.commonlib.base.BusEvent
import com.example.commonlib.isLandscape
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.RetryWithDelay
import com.example.commonlib.utils.ScreenUtils
import com.example.commonlib.utils.VolUtil
import com.example.commonlib.view.guide.SoundHelper4
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity
import com.melveren.pianoclass_tearcher.activity.practice.adapter.BanzouMusicAdapter
import com.melveren.pianoclass_tearcher.adapter.SpeedAdapter
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.CountDownTimer
import com.melveren.pianoclass_tearcher.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.FluidUtil
import com.melveren.pianoclass_tearcher.utils.MaterialVolumeToolImp
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.melveren.pianoclass_tearcher.utils.NetHelper
import com.melveren.pianoclass_tearcher.utils.PianoUtilSet
import com.melveren.pianoclass_tearcher.utils.PkgUtil
import com.melveren.pianoclass_tearcher.utils.SoundHelper2
import com.melveren.pianoclass_tearcher.utils.SoundHelper3
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.utils.UmengUtils
import com.melveren.pianoclass_tearcher.view.RadarData
import com.melveren.pianoclass_tearcher.view.RadarView
import com.orhanobut.hawk.Hawk
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.ysgq.fluidsynth.FluidsynthNative
import download.DownloadHelper
import download.FileInfo
import dramebex.AreaInfo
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
import dramebex.SVGMidiKeyList
import dramebex.SVGPageInfo
import dramebex.guidoscorebase
import fr.grame.android.drawcommand.GmnUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import pl.droidsonroids.gif.GifDrawable
import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.bean.GsonTokenBean
import ysgq.yuehyf.com.communication.bean.GsonYinYuanParamBean
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(R.layout.activity_practice_piano_svg_step3), OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener, RTCMidiSendCallBack, aClassInfo, jiuCuo2, onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener, AISettingsFragment.OnSwitchSettingCallBack {

    companion object {
        /**
         * Shared by every instance of this screen. achievementCallback sets it only when a run
         * scores 50 or more. initData, setScene, setBanzouMode and the tvHuikan click read it, and
         * they use it only when its musicId equals this screen's musicId.
         */
        var lastResult: Recentresult? = null
    }

    private var audioPath: String? = null
    private var code = 0
    open var courseId: String? = null
    private var currentGuideStep = 0
    private var currentPlayBeans: MusicMp3ListBean? = null
    /**
     * Takes the values 0, 1 or 2, chosen by the tv_hands1, tv_handr and tv_handl popup options in
     * showHandPop. It is passed to markGray1, aijiucuoinput and svgStaffProgressRect. play2 maps
     * it in reverse to a hand index (2 → 0, 1 → 1, otherwise 2).
     */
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
    open var enableStatistic = false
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
    /**
     * Estop sets this to 1 when the evaluator reports the end of the piece. btnFinish asks for the
     * final evaluation only when isStart is also true and this is 1, then sets it back to 0.
     */
    open var isEnd = 0
    private var isExistHTML = false
    private var isLoadCommonData = false
    private var isLoadFinishAll = false
    private var isLoadingError = false
    private var isOnlyDouble = false
    var isPageFinished = false
    var isPlayBanzou = false
    var isPlaying = false
    var isRegister = false
    private var isScrolling = false
    private var isStaff1 = false
    private var isStaff2 = false
    private var isStart = false
    private var isTailSame = false
    private var isup = false
    /**
     * The beat unit, read from the score helper in LoadStatu status 3 or filled by defualtSpeed
     * from a bean's "x/y" beat text. Many speed conversions divide by it, so it must be non-zero
     * before any of them run.
     */
    internal var jiepaiName = 0
    /**
     * Beats per bar from the score helper. setYuBeiPai doubles it into full, the count-in length
     * in ticks.
     */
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
    var mp3Total: Long = 0
    private var msoundhelper: SoundHelper3? = null
    private var msoundhelper4: SoundHelper4? = null
    var musicFileId: String? = null
    open var musicId: String? = null
    open var musiclibraryId: String? = null
    internal var myPianoService: MyPianoService? = null
    var needuploadmidifirst = false
    /**
     * Zero means no stop point, because playTime only pauses when pauseTime lies in 1..time.
     */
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
    /**
     * Per-item scores from the evaluator. achievementCallback and showDialog1 read indices 0 to 4,
     * so the array needs at least five entries once a result arrives.
     */
    private var rstpf: IntArray? = null
    open var score = 0
    var soundHelper: SoundHelper2? = null
    private var startTime: Long = 0
    var starttime: Long = 0
    /**
     * Bytes sent to the piano device in onDestroy. They are built once in initView.
     */
    private var stop: ByteArray? = null
    private var svgPath: String? = null
    private var tailColor = 0
    private var tailColor1 = 0
    private var tailColor2 = 0
    private var tailType = 0
    open var time = 0
    private var topDiff = 0
    var totalTick = 0
    lateinit var tvBanzou: CheckBox
    lateinit var tvJiepai: CheckBox
    lateinit var tvPlay: CheckBox
    lateinit var tvRepeat: TextView
    lateinit var tvSpeed: RadioButton
    private var urlMidi: String? = null
    var volumeToolImp: MaterialVolumeToolImp? = null
    open var weakBeat = 0
    /**
     * Staging area for raw MIDI bytes, kept in read mode so that remaining() is the count of
     * unread bytes. onCreate and every clear are followed by flip, which leaves position and limit
     * at 0 (remaining 0) until ResloverMidi appends a chunk.
     */
    private val buffer: ByteBuffer = ByteBuffer.allocate(128)
    /**
     * Filled by SendAMidi on the service's callback thread and drained only by ResloverMidi. A
     * concurrent queue is used because those two threads touch it at once.
     */
    private var minput: ConcurrentLinkedQueue<ByteArray> = ConcurrentLinkedQueue()
    private var mResloverMidi = ResloverMidi()
    private var mOptionsItems2: MutableList<Int> = ArrayList()
    /**
     * preparePaiFinish sets this to true at each start. ResloverMidi sets it to false as soon as
     * one note record reaches the evaluator while isStart holds. stopMidiMixRecord uploads the
     * recording only when it is false.
     */
    private var isMidiEmpty = true
    /**
     * Lets stopMidiMixRecord stop the recording once per run. preparePaiFinish sets it to true,
     * and the first stop sets it back to false, so later stop paths in the same run skip the
     * recorder.
     */
    private var isFirstStop = true
    /**
     * Base speed in the stored unit. It is 90 until the piece loads, then comes from the bean or
     * from defualtSpeed.
     */
    open var suducode = 90
    /**
     * The user's chosen speed in the same unit as suducode. The value -1 means no choice, and
     * every reader then falls back to suducode. It is shown to the user as changeSudu * jiepaiName
     * / 4.
     */
    open var changeSudu = -1
    open var lastStaff = 1
    open var uploadManager: UploadManager = UploadManager()
    /**
     * Created with the no-argument Handler constructor during construction, so it posts to the
     * thread's looper. Several methods call removeCallbacksAndMessages(null), which drops every
     * pending post at once, including guide steps and the 15 s progress-dialog dismissals.
     */
    val mHandler = Handler()
    var sucaiId: String = ""

    // Forwards raw MIDI bytes to the connected piano without volume configuration
    val pianoUtilSet: PianoUtilSet = object : PianoUtilSet() {
        override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
            // Each byte goes unchanged to the network MIDI device of the application's service.
            // The sendRainBowSwitch and sendScore2Dengtiao calls on this object end here.
            application.service.myNetMidiDevice.writeNoVolConfigMsg(data1, data2, data3, data4)
        }
    }
    /**
     * Shadow ids set by jiucuo through JsUtils.setTextShadow. When a later mark reuses an id, its
     * shadow is cleared in the page first. Estop empties the list on auto-finish.
     */
    private val idsForClear: MutableList<String> = ArrayList()
    /**
     * True for the practice toolbar scene and false for the result scene. notifyButton only swaps
     * button sets while it is true.
     */
    private var isFirstScene = true
    open var mStatisticsPageStr = ""

    // Handles finished downloads: prepares the current MIDI, or fetches the play parameters and saves the downloaded MIDI
    private val receiver = object : BroadcastReceiver() {
        // The IntentFilter is registered with a bean id as its action, so the action tells which
        // download finished. A broadcast for any other id, or one whose status is not complete,
        // does nothing.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val fileInfo = intent.getSerializableExtra(DownloadHelper.EXTRA_FILE_INFO) as FileInfo?
                if (fileInfo != null && fileInfo.downloadStatus == FileInfo.STATUS_COMPLETE) {
                    Log.d("downloadStatus", "mp3下载完成++++")
                    val action = intent.action
                    // This is an accompaniment chosen in playBanzou. The file was saved to
                    // downFile, so it is prepared directly.
                    if (action == currentPlayBeans?.id) {
                        prepareMidi(downFile?.absolutePath)
                    } else if (action == playBean?.id) {
                        val speedRatio = if (changeSudu < 20) 1.0f else changeSudu.toFloat() / suducode
                        val weakBeat = GmnUtils.getInstance().weakBeat()
                        var jiepaiOffset = jiepaicode.toDouble()
                        jiepaiOffset -= (weakBeat * jiepaiName / 128.0f).toDouble()
                        // Maps currentStaff 2 → 1, 1 → 0 and anything else → 2. The request sends
                        // "1" for a single staff and "2" for staff 0.
                        var staffIndex = 2
                        if (currentStaff == 2) {
                            staffIndex = 1
                        } else if (currentStaff == 1) {
                            staffIndex = 0
                        }
                        val staffParam = if (currentStaff != 1 && currentStaff != 2) "2" else "1"
                        if ((GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao)
                            && staffIndex == 2
                        ) {
                            // The save callback is set before the request starts, so it is in
                            // place by the time saveMidi completes.
                            SaveMidiUtil.setCallBack(object : SaveMidiUtil.onDownComplete { override fun onSuccess(file: String) {
                                prepareMidi(FileUtils.getMidiFilePath(mContext, playBean?.id))
                            } })
                            // No observeOn is set, so the success body runs on the io scheduler.
                            RetrofitUtils.getInstance()
                                .getEduMusicfileMidiplayparamByMusicId(staffParam, musicId)
                                .subscribeOn(Schedulers.io())
                                .subscribe({ bean: GsonYinYuanParamBean ->
                                    SaveMidiUtil.midisoundparams = bean.resultData
                                    SaveMidiUtil.saveMidi(
                                        FileUtils.getMidiFilePath(mContext, playBean?.id),
                                        StandardMidiFileReader().getSequence(File(fileInfo.filePath))
                                    )
                                }, {
                                    Log.e("MIDIPlayParams", "getParams failed")
                                })
                        } else {
                            SaveMidiUtil.setCallBack(object : SaveMidiUtil.onDownComplete { override fun onSuccess(file: String) {
                                prepareMidi(FileUtils.getMidiFilePath(mContext, playBean?.id))
                            } })
                            RetrofitUtils.getInstance()
                                .getEduMusicfileMidiplayparamByMusicId(staffParam, musicId)
                                .subscribeOn(Schedulers.io())
                                .subscribe({ bean: GsonYinYuanParamBean ->
                                    SaveMidiUtil.midisoundparams = bean.resultData
                                    SaveMidiUtil.saveMidi(
                                        FileUtils.getMidiFilePath(mContext, playBean?.id),
                                        StandardMidiFileReader().getSequence(File(fileInfo.filePath))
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen is set before the layout is used, and the bottom UI is hidden only when the
        // device has no navigation bar.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        if (!ScreenUtils.isNavigationBarPresent(this)) {
            hideBottomUIMenu()
        }
        // Turns the fresh buffer into read mode with nothing to read, which ResloverMidi's
        // remaining() checks rely on.
        buffer.flip()
        // initView must run before initData. notifyButton inside initView assigns the lateinit
        // tvPlay, tvBanzou, tvJiepai, tvSpeed and tvRepeat, which initData reads at once.
        initView()
        initData()
        // Registers this screen as the static callback target for results, marks, weak-scope
        // shades and tick events. onStop clears the registrations.
        guidoscorebase.rstcallback = this
        guidoscorebase.jiucuo2 = this
        guidoscorebase.notpreficientListener = this
        guidoscorebase.jpFinishlistener = this
        guidoscorebase.jplistener = this
        guidoscorebase.jpProgresslistener = this
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Swaps the button set first, so jumptocurrent below runs against the new layout.
        this.notifyButton(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutParams = binding.webView.getLayoutParams()
            // In landscape the score width is the screen height times 14/9. A 1080 px height gives
            // 1680 px.
            layoutParams.width = ScreenUtil.getScreenHeight(mContext) * 14 / 9
            binding.webView.setLayoutParams(layoutParams)

            jumptocurrent()
            val layoutParams1 = binding.drawerRight.getLayoutParams()
            layoutParams1.width = getResources().getDimension(R.dimen.size400).toInt()
            binding.drawerRight.setLayoutParams(layoutParams1)

        } else {
            val layoutParams = binding.webView.getLayoutParams()
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.webView.setLayoutParams(layoutParams)
            val screenWidth: Int = ScreenUtil.getScreenWidth(mContext)
            val layoutParams1 = binding.drawerRight.getLayoutParams()
            // In portrait the drawer takes 3/5 of the width on pads and 4/5 on phones. A 1080 px
            // width gives 648 or 864 px.
            layoutParams1.width = screenWidth * (if (PkgUtil.isPad(this)) 3 else 4) / 5
            binding.drawerRight.setLayoutParams(layoutParams1)

            val layoutParams2 = binding.llSwitchContent.getLayoutParams()
            layoutParams2.width = screenWidth * (if (PkgUtil.isPad(this)) 3 else 4) / 5
            binding.llSwitchContent.setLayoutParams(layoutParams2)

            binding.vpContent.requestLayout()

            jumptocurrent()
        }
    }

    fun notifyButton(
        isLand: Boolean
    ) {
        // Swaps buttons only while not in accompaniment mode and while on the practice scene. Pads
        // always use the landscape set of views and never change their visibility here.
        val pad: Boolean = com.example.commonlib.utils.PkgUtil.isPad(this)
        if (!this.isPlaying && this.isFirstScene) {
            if (!pad) {
                if (isLand) {
                    this.landView()
                } else {
                    this.verticalView()
                }
            } else {
                tvPlay = binding.tvPlay1
                tvRepeat = binding.tvRepeat
                tvSpeed = binding.tvSpeed
                tvBanzou = binding.tvBanzou
                tvJiepai = binding.tvJiepai
            }
        }
    }

    fun verticalView() {
        // Points the shared lateinit references at the portrait views. It then calls onClick
        // again, because the listeners were set on whichever views the references held before.
        binding.horizontal.visibility = View.VISIBLE
        tvRepeat = binding.tvRepeat1
        tvJiepai = binding.tvJiepai1
        tvSpeed = binding.tvSpeed1
        tvBanzou = binding.tvBanzou1
        // On the very first call tvPlay is not initialized yet. Reading it throws, and the catch
        // skips copying the label and tag.
        try {
            binding.tvPlay.text = tvPlay.text
            binding.tvPlay.tag = tvPlay.tag
        } catch (ignored: Exception) {
        }
        tvPlay = binding.tvPlay
        binding.tvRepeat.visibility = View.GONE
        binding.tvJiepai.visibility = View.GONE
        binding.tvSpeed.visibility = View.GONE
        binding.tvBanzou.visibility = View.GONE
        binding.tvPlay.visibility = View.VISIBLE
        binding.tvPlay1.visibility = View.GONE
        onClick()
    }

    fun landView() {
        // Mirror of verticalView. The references point at the landscape views, the play label and
        // tag move to tvPlay1, and the listeners are attached again.
        binding.horizontal.visibility = View.GONE
        tvRepeat = binding.tvRepeat
        tvSpeed = binding.tvSpeed
        tvBanzou = binding.tvBanzou
        tvJiepai = binding.tvJiepai
        try {
            binding.tvPlay1.text = tvPlay.text
            binding.tvPlay1.tag = tvPlay.tag
        } catch (ignored: Exception) {
        }
        tvPlay = binding.tvPlay1
        binding.tvRepeat.visibility = View.VISIBLE
        binding.tvJiepai.visibility = View.VISIBLE
        binding.tvSpeed.visibility = View.VISIBLE
        binding.tvBanzou.visibility = View.VISIBLE
        binding.tvPlay1.visibility = View.VISIBLE
        binding.tvPlay.visibility = View.GONE
        onClick()
    }

    // Scrolls the score web view to the staff at the current playing tick.
    private fun jumptocurrent() {
        // The helper's screen width is refreshed before the lookup. The current tick is divided by
        // 30, as every tick-to-position lookup in this class does.
        val screenWidth = ScreenUtil.getScreenWidth(mContext).toFloat()
        dianziqupuHelper?.setScreenWidth(screenWidth)
        val list: SVGMidiKeyList? = GmnUtils.getInstance().svgStaffProgressRect(
            this.currentStaff, dianziqupuHelper!!
                .getmCurrentTick() / 30
        )
        // Does nothing when there is no staff rectangle or its top is not above 0.
        if (list != null && list
                .rectStaffHight != null && list.rectStaffHight.top > 0
        ) {

            val view = findViewById<WebView>(R.id.webView)
            binding.webView?.let {
                // The page sizes and the scroll are read 200 ms after the call, not at call time.
                it.postDelayed({
                    val svgPageInfo: SVGPageInfo? = dianziqupuHelper?.getPageInfos()?.get(0)
                    // Scale from score units to screen pixels, kept as a fraction: a 1080 px
                    // screen and a page width of 400 give 2.7. Falls back to 3 when there is no
                    // first page info.
                    var scale = if (svgPageInfo == null) {
                        3f
                    } else {
                        (screenWidth / (svgPageInfo.width))
                    }
                    val currentPage = dianziqupuHelper!!.getcurrentpage()
                    var pageOffset = 0f
                    // Adds up the scaled heights of every page before the current one, so the
                    // scroll target is an offset into the whole stacked document. For example,
                    // current page 3, scale = 2 and page heights of 1000 give pageOffset =
                    // 2000 + 2000 = 4000.
                    if (currentPage > 1 && currentPage <= dianziqupuHelper?.getPageInfos()!!.size) {
                        // Number of pages above the current one. Page 1 adds nothing to the
                        // offset.
                        val i1 = currentPage - 1
                        var i3 = 0
                        if (i1 > 0) {
                            do {
                                val height = if (i3 < dianziqupuHelper?.getPageInfos()!!.size - 1)
                                    dianziqupuHelper?.getPageInfos()!![i3].height else
                                    dianziqupuHelper?.getPageInfos()!![i3].height
                                pageOffset += height * scale
                                i3++
                            } while (i3 < i1)
                        }
                    }
                    val currentTick = dianziqupuHelper!!.getmCurrentTick()
                    Log.e("Atag", "currenttick:${currentTick}scrollto:${list.rectStaffHight.top}")
                    // Final y is the page offset plus the staff top times scale, less 10 px. With
                    // pageOffset = 4000, top = 150 and scale = 2 that is 4290.
                    view?.scrollTo(
                        0,
                        (pageOffset + (list.rectStaffHight.top * scale) - 10).toInt()
                    )
                }, 200)
            }
        }

    }

    private fun initView() {
        // Sets the same widths as onConfigurationChanged, for whichever orientation the screen
        // starts in.
        if (ScreenUtil.isLandOrientScreen(this)) {
            notifyButton(true)
            binding.webView.run {
                val lp = this.layoutParams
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
        // Without braces only the next line depends on isDengTiao. The accompaniment toggle is
        // hidden on those devices.
        if (GlobalUtils.isDengTiao)
        tvBanzou.visibility = View.GONE
        stop = byteArrayOf(0xB0.toByte(), 0x78, 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte())
        // Each drawable gets bounds equal to its minimum size. setCompoundDrawables, used in
        // showHandPop, draws nothing without bounds.
        drawableLeft = ResourcesCompat.getDrawable(resources, R.drawable.icon_handl1, null)
        drawableLeft?.setBounds(0, 0, drawableLeft?.minimumWidth ?: 0, drawableLeft?.minimumHeight ?: 0)
        drawableRight = ResourcesCompat.getDrawable(resources, R.drawable.icon_handr1, null)
        drawableRight?.setBounds(0, 0, drawableRight?.minimumWidth ?: 0, drawableRight?.minimumHeight ?: 0)
        drawableHands = ResourcesCompat.getDrawable(resources, R.drawable.icon_hands_click, null)
        drawableHands?.setBounds(0, 0, drawableHands?.minimumWidth ?: 0, drawableHands?.minimumHeight ?: 0)

        // 初始化音量管理
        val imageSize = ScreenUtil.dip2px(this@SVGPracticePianoStep3Activity, 24f)
        volumeToolImp = MaterialVolumeToolImp(true)
        // Each volume change puts the new icon at 24 dp above the volume label and ties the label
        // to the volume observer in VolUtil.
        volumeToolImp!!.volumeChangeListener = (object : MaterialVolumeToolImp.VolumeChangeListener {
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
        // The help drawer closes any open task or accompaniment panel before it opens. The delayed
        // listener ignores clicks closer than 500 ms apart.
        binding.tvHelp.setOnDelayClickListener(500) {
            binding.addtask.visibility = View.GONE
            binding.llBanzouMusic.visibility = View.GONE
            HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(GravityCompat.END)
        }
    }

    open fun initData() {
        // Reuses the shared synth from FluidUtil and creates one only when none exists yet.
        fluid = FluidUtil.getInstance().getFluid() ?: FluidUtil.getInstance().initFluid(this)
        // On these piano models the rainbow switch follows the saved RAINBOW setting. onDestroy
        // sends 1 again.
        if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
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
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            ToastUtils.showLongToast(this, getString(R.string.lower_than8))
        musicId = intent.getStringExtra("id")
        // The cached score page path is built from the "id" extra. A missing extra gives
        // ".../null.html".
        svgPath = MyApplication.getContext().svgPathDir + "/" + musicId + ".html"
        musiclibraryId = intent.getStringExtra("musiclibraryId")
        eleFile = intent.getStringExtra("eleFile")
        gmnFilePath = intent.getStringExtra("gmnFilePath")
        musicFileId = intent.getStringExtra("musicFileId")
        playBeanl = intent.getParcelableExtra("playBeanl")
        playBeanr = intent.getParcelableExtra("playBeanr")
        playBeans = intent.getParcelableExtra("accompanyplayBeans")
        playBeanList = GlobalUtils.accompanyplayBeansList
        // Keeps only the beans with accompanyType 2. The filter builds a new list, so the global
        // list is not changed.
        playBeanList = playBeanList?.toMutableList()?.filter { it.accompanyType==2 }?.toMutableList()
        // The list must be non-null here, because the !! throws otherwise.
        binding.tvBanzouMusic.visibility = if(playBeanList!!.size>0) View.VISIBLE else View.GONE
        if (playBeanList!!.size > 0)
            // Durations are read on the IO dispatcher and stored as mm:ss. For example, 125000 ms
            // gives "02:05".
            lifecycleScope.launch(Dispatchers.IO) {
                playBeanList?.forEach {
                    val duration = MediaPlayerHelp.getVideoOrAudioDuration(it.filePath)
                    it.duration =
                        "${DecimalFormat("00").format(duration / 1000 / 60)}:${
                            DecimalFormat("00").format(
                                duration / 1000 % 60
                            )
                        }"
                }
            }
        phraseInfo = intent.getParcelableExtra("phraseInfo")
        // Without phraseInfo the screen is marked as failed and closed, and the steps below are
        // skipped.
        if (phraseInfo == null) {
            ToastUtils.showToast(this, getString(R.string.qupu_data_error))
            isLoadingError = true
            finish()
            return
        }
        // The screen starts on the staff-0 bean, which matches currentStaff = 0. Without it the
        // accompaniment toggle is cleared and the tick button is disabled.
        playBeans?.setHand(2)
        playBean = playBeans
        if (playBean == null) {
            tvBanzou.isChecked = false
        }
        tvJiepai.isClickable = playBean != null
        tvJiepai.isEnabled = playBean != null
        // True when either single-staff bean is missing. The hand button then only shows a toast
        // and never opens the popup.
        isOnlyDouble = playBeanl == null || playBeanr == null
        // Started once here. The thread waits until SendAMidi wakes it through startSolve.
        mResloverMidi.start()
        val isJiepai = SharedPreferencesUtils.getBoolean("PlaySucaiHelp_jiepai", true)
        // The tick button starts checked when there is no staff-0 bean or when the saved
        // preference is true, which is its default.
        tvJiepai.isChecked = playBeans == null || isJiepai
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        // A unique local path for this session's recording, made from a formatted timestamp
        // followed by the current milliseconds. stopMidiMixRecord stops the recording into it and
        // uploads it.
        urlMidi = MyApplication.getContext().midiPathDir + "/" + timeStamp + System.currentTimeMillis() + ".mid"
        myPianoService = application?.service

        Hawk.put(musicId + "lastStayAt", 3)
        msoundhelper = com.melveren.pianoclass_tearcher.utils.SoundHelper3()
        msoundhelper4 = SoundHelper4(this, 5)
        soundHelper = SoundHelper2(this, R.raw.tick, R.raw.tock)
        // The score helper is created only when an eleFile extra is present. dianziqupuHelper
        // stays null otherwise.
        if (!TextUtils.isEmpty(eleFile)) {
            initDianziQupu(binding.webView)
            disposableObserver = PracticeUtil.downloadMusicXml(eleFile, svgPath, gmnFilePath, this, dianziqupuHelper)
        }
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        PracticeUtil.initWebView(binding.webView)
        PracticeUtil.initWebView(binding.webView1)
        // musicId!! throws if the "id" extra was absent. The replay button only shows when
        // the shared lastResult belongs to this same piece.
        if (lastResult != null && lastResult?.musicId != null && musicId!! == lastResult?.musicId!!) {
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
        // Position 0 is ignored. Position 1 opens the list with the current playBean, and
        // positions from 2 up map to playBeanList[position - 2], so position 3 picks index 1. The
        // first playBeans entry is overwritten in both branches.
        adapter.setOnItemClickListener(BanzouMusicAdapter.OnItemClickListener { position: Int ->
            if (position > 0 && position <= playBeanList!!.size) {
                val bundle = Bundle()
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
                // The slide direction follows isChineseStyle. The two animation pairs are mirror
                // images.
                if(isChineseStyle){
                    finishAnimation(R.anim.slide_in_left, R.anim.slide_out_right)
                }else{
                    finishAnimation(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        })
        onClick()
    }

    private fun onClick() {

        // Closing the player ends the run, pauses the audio if accompaniment is on, leaves
        // accompaniment mode and drops every pending handler post.
        binding.banzouPlayer.banzouPlayerClose.setOnClickListener {
            btnFinish()
            binding.banzouPlayer.rlBanzouPlayer.visibility = View.GONE
            binding.tvBanzouMusic.isChecked = false
            if(isPlaying){
                mp3Pause()
            }
            setBanzouMode(false)
            mHandler.removeCallbacksAndMessages(null)
        }

        binding.tvBanzouMusic.setOnCheckedChangeListener { buttonView, isChecked ->
            if (tvPlay.isChecked) {
                ToastUtils.showToast(this@SVGPracticePianoStep3Activity, getString(R.string.stop_play_first))
                binding.tvBanzouMusic.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                binding.llBanzouMusic.visibility = View.VISIBLE
                findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.END)
            } else {
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.END)
                binding.llBanzouMusic.visibility = View.GONE
                binding.banzouPlayer.rlBanzouPlayer.visibility = View.GONE
                if(isPlaying){
                    mp3Pause()
                }
                setBanzouMode(false)
                mHandler.removeCallbacksAndMessages(null)
            }
        }
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            // The toggle is cleared on close only when no accompaniment is playing, so a running
            // accompaniment keeps it checked.
            override fun onDrawerClosed(drawerView: View) {
                binding.llBanzouMusic.visibility = View.GONE
                if (!isPlaying) {
                    binding.tvBanzouMusic.isChecked = false
                }
            }

        })


        binding.tvScore.setOnClickListener {
            showDialog1(true)
            statistics("工具栏", "评分")
        }
        tvSpeed.setOnClickListener {
            showSpeed()
        }

        tvBanzou.setOnCheckedChangeListener { buttonView, isChecked ->
            val toolName = if (currentStaff == 0) getString(R.string.banzou) else getString(R.string.zhutan)
            statistics("工具栏", toolName)
            if (playBean != null) {
                stopJiuCuo()
            } else {
                if (isChecked) {
                    tvBanzou.isChecked = false
                    ToastUtils.showToast(this, if (currentStaff == 0) getString(R.string.no_banzou) else getString(R.string.no_zhutan))
                }
            }
        }

        // Touching the score sets isScrolling, and it clears 2 s after the finger lifts, so
        // scrolly does not auto-scroll while the user is reading. The listener returns false so
        // the WebView still scrolls.
        binding.webView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                isScrolling = true
            } else if (event.action == MotionEvent.ACTION_UP) {
                mHandler.postDelayed({ isScrolling = false }, 2000)
            }
            v.performClick()
            false
        }

        findViewById<View>(R.id.iv_back).setOnClickListener {
            // On the result scene, back returns to the practice scene. Otherwise it closes the
            // screen.
            if (binding.tvScore.visibility == View.VISIBLE) {
                setScene(true)
                statistics("测评结果","工具栏","返回")
            } else{
                statistics("工具栏","返回")
                finish()
            }
        }
        tvJiepai.setOnClickListener {
            statistics("工具栏","节拍")
            SharedPreferencesUtils.saveBoolean("PlaySucaiHelp_jiepai", tvJiepai.isChecked)
        }
        tvPlay.setOnClickListener {
            // CompoundButton toggles its checked state before the click listener runs, so checked
            // here means the user asked to start.
            if (tvPlay.isChecked) {
                    currentresult = null
                    isScrolling = false
                    btnPlay()
            } else {
                btnFinish()
            }
        }
        binding.tvHands.setOnClickListener {
            statistics("工具栏","切换手")
            if (isOnlyDouble) {
                lastStaff = 0
                ToastUtils.showToast(this, getString(R.string.only_sup_double))
            } else {
                showHandPop()
            }
        }
        tvRepeat.setOnClickListener {
            btnRepeat()
        }

        binding.tvVolume.setOnClickListener {
            // Each press steps the volume once. The label is disabled for 1.5 s, and after that
            // the service's prepare flag is reset.
            volumeToolImp!!.stepSettingVolume()
            binding.tvVolume.isClickable = false
            binding.tvVolume.postDelayed({
                if (!isFinishing) {
                    binding.tvVolume.isClickable = true
                }
                application.service.setPrepareFinished(false)
            }, 1500)
        }

        binding.tvHuikan.setOnClickListener {
            // Replays the stored result. The scene switches to results, the two stored mark lists
            // are redrawn pair by pair, then the weak-scope shades, per-item scores and total
            // score are restored. jiucuocallback always appends to both lists together, so their
            // sizes match.
            if (musicId == lastResult!!.musicId) {
                setScene(false)
                val size = lastResult!!.staff1detaild!!.size
                if (size > 0) {
                    for (i in 0 until size) {
                        jiucuo(lastResult!!.staff1detaild!![i])
                        jiucuo(lastResult!!.staff2detaild!![i])
                    }
                }
                val unperfect = lastResult!!.unperrect
                if (unperfect != null && lastResult!!.unperrectsize > 0) unpreficientscopescallback(unperfect, lastResult!!.unperrectsize)
                if (lastResult!!.fenshu != null) rstpf = lastResult!!.fenshu
                if(lastResult!!.score != null) score = (lastResult!!.score)!!
            }
        }
    }

    private fun chooseBanzou(position: Int) {
        // Without a speed on the bean the speed falls back to 360 / jiepaiName. jiepaiName 4 gives
        // 90.
        currentPlayBeans = playBeanList?.get(position)
        ToastUtils.showToast(this, String.format(getString(R.string.has_chose_acc), currentPlayBeans?.name))
        binding.banzouPlayer.rlBanzouPlayer.visibility = View.VISIBLE
        audioPath = currentPlayBeans?.filePath
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.END)
        binding.llBanzouMusic.visibility = View.GONE
        changeSudu = currentPlayBeans?.speed ?: (360 / jiepaiName)
        playBanzou()
    }

    open fun btnRepeat() {
        // onBaseClicked can refuse the click, in which case nothing is reset.
        if(!onBaseClicked()){
            return
        }
        // Stops the recorder, the service's MIDI and the audio, rewinds the score to the top and
        // resets the score and tail colors, all at once.
        isEnd = 0
        isStart = false
        isScrolling = false
        this.stopMidiMixRecord()
        myPianoService?.playMidiStop()
        settoolstatus(false,false)
        midistarttick = 0
        if (isPlaying) {
            mp3Pause()
        }
        GmnUtils.getInstance().pauseJPQ()
        binding.tvCode.setVisibility(View.INVISIBLE)
        binding.tvCode1.setVisibility(View.INVISIBLE)
        myPianoService?.setClickMidiTick(0)
        binding.webView.scrollTo(0,topDiff)
        startTime = System.currentTimeMillis()
        tvPlay.isChecked = true
        tvPlay.text = getString(R.string.pause)
        isBanzouSelected = tvBanzou.isChecked
        score = 0
        currentresult = null
        resetTailColor()
        dianziqupuHelper?.markGray1(currentStaff)
        // Pending posts are dropped, so an earlier delayed start cannot also fire. After 1.5 s the
        // shadows are cleared and the run restarts: accompaniment mode rewinds and calls btnPlay,
        // and otherwise setHand runs directly.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
        JsUtils.clearTextShadow(binding.webView)
        JsUtils.clearABShades(binding.webView)
        if (isPlaying) {
            code = 0
            mp3SeekTo(0)
            btnPlay()
        } else {
            setHand(playBean)
        }}, 1500)
    }

    open fun btnPlay() {
        if (isPlaying) {
            // In accompaniment mode nothing starts until the MediaPlayerHelp has prepared its
            // file.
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
                    // Count-in delay for a prelude longer than 2 bars. With jiepaicode 4,
                    // preludeSection 4, speed 90 and jiepaiName 4, the integer math gives 1920000
                    // / 360 = 5333, plus 110, so 5443 ms. A prelude of 2 or fewer bars leaves the
                    // delay at 0.
                    millis1 = (60 * 4000 * jiepaicode * (currentPlayBeans!!.preludeSection.toInt() - 2) / (currentPlayBeans!!.speed * jiepaiName)).toLong() + millis
                }
                // Some piano and Bluetooth audio combinations add 260 ms in accompaniment mode.
                if ((GlobalUtils.isAIPiano && GlobalUtils.isOtherBluA2DP || GlobalUtils.isA1DengTiao) && isPlaying) {
                    millis1 += 260
                }
            }
            if(isPlaying){
                // In accompaniment mode the speed is reset to the accompaniment bean's speed and
                // any user choice is cleared.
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
            // A prelude of 0 bars holds the audio back. jiePaiClickOnUi starts it through
            // delayStart when the count-in ends. Any other prelude starts the audio right away
            // from 0.
            val biaozhiIsMP3: Boolean = (currentPlayBeans?.preludeSection?.toInt() == 0)
            if (!biaozhiIsMP3&&isPlaying) {
                mp3SeekTo(0)
                mp3Start()
                isPlayBanzou = true
            }
            //小节预备拍个数：（60秒*1000毫秒*拍号分母（小节预备拍必须为四分）*小节预备拍小节数）/（速度*拍号分母个数） 计算时间延时执行计时
            mHandler.postDelayed({
                // The score progress and ticks start only after the prelude delay computed above.
                setHand(playBean)
            }, millis1)
            // The score and the tail colors reset at each start, and the score is grayed again for
            // the chosen staff.
            score = 0
            resetTailColor()
            dianziqupuHelper?.markGray1( currentStaff )
        }
    }

    open fun btnFinish() {
        statistics("\u5f00\u59cb\u6d4b\u8bc4", "\u7ed3\u675f\u5f39\u594f")
        // 结束弹奏后 进入等待评测
        if (isStart && isEnd == 1) {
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
        // The audio pauses in accompaniment mode, and also on those piano and Bluetooth audio
        // combinations whenever a bean is set.
        if (isPlaying || (GlobalUtils.isAIPiano&&GlobalUtils.isOtherBluA2DP||GlobalUtils.isA1DengTiao)&&playBean!=null) { //弹奏中结束时暂停播放
            mp3Pause()
        }
        GmnUtils.getInstance().pauseJPQ()

        // settoolstatus must read isEnd before it is reset to 0 below.
        settoolstatus(isEnd == 1,false)
        midistarttick = 0

        isEnd = 0

    }

    private fun showHandPop() {
        // Tapping outside the options closes the popup. Exactly one option is shown checked,
        // matching currentStaff.
        val customPopup = PopUtils(mContext, R.layout.item_hand_pop)
        customPopup.rootView.setOnClickListener { customPopup.dismiss() }

        leftHand = customPopup.getView(R.id.tv_handl) as RadioButton
        rightHand = customPopup.getView(R.id.tv_handr) as RadioButton
        mHands = customPopup.getView(R.id.tv_hands1) as RadioButton
        leftHand?.text = getString(R.string.staff2_ceping)
        rightHand?.text = getString(R.string.staff1_ceping)
        mHands?.text = getString(R.string.staff0_ceping)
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
            // The tv_handl option uses playBeanr and sets currentStaff to 2. The speed is
            // recomputed from the bean or from defualtSpeed and then passed through
            // GmnUtils.getSpeed.
            playBean = playBeanr
            // Without a bean for this staff, accompaniment is unchecked and the metronome button is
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
                // The label shows the converted speed, changeSudu * jiepaiName / 4. For example,
                // 45 with jiepaiName 8 shows 90.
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
            // Every hand change ends any run in progress and leaves the tick button enabled only
            // when the new staff has a bean.
            stopJiuCuo()
            customPopup.dismiss()
        }

        rightHand?.setOnClickListener {
            binding.tvHands.setCompoundDrawables(null, drawableRight, null, null)
            binding.tvHands.text = getString(R.string.staff1_ceping)
            // The tv_handr option uses playBeanl and sets currentStaff to 1. Otherwise it does the
            // same steps as the option above.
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
            // The tv_hands1 option goes back to the staff-0 bean, sets currentStaff to 0 and
            // relabels the accompaniment toggle.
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
            tvBanzou.text = getString(R.string.banzou)
            stopJiuCuo()
            customPopup.dismiss()
        }
        customPopup.showAsDropDown(
            binding.tvHands,
            -mContext.resources.getDimensionPixelOffset(R.dimen.size40),
            mContext.resources.getDimensionPixelOffset(R.dimen.size15)
        )
    }

    override fun SendAMidi(midimsg: ByteArray) {

        try {
            // Called by the piano service once onResume has registered this screen. The chunk is
            // queued and the resolver thread is woken. Any exception is swallowed so that the
            // service's thread keeps running.
            Log.e("LTZ333", "SendAMidi " + ByteToInputStream.byteArrayToHexString(midimsg))
            hasmidi = true
            minput.add(midimsg)
            mResloverMidi.startSolve()
        } catch (e: Exception) {

        }
    }

    override fun achievementcallback(fenshu: IntArray) { //单曲评测回调
        // Arrives off the UI thread. The scores are kept in rstpf before the UI work is posted,
        // because achievementCallback reads them from that field.
        myPianoService?.playMidiStop()
        rstpf = fenshu
        runOnUiThread {
            score = fenshu.getOrNull(0) ?: 0
            stopProgressDialog()
            dianziqupuHelper?.markGray1(currentStaff)
            achievementCallback(fenshu)
        }
    }

    private fun achievementCallback(fenshu:IntArray){
        // Each item's shortfall from 100 is cut at its own weight. In accompaniment mode the
        // weights are 0.4, 0.05, 0.15, 0.05 and 0.05, and otherwise 0.4 plus 0.15 for each of the
        // other four. For example, [90, 80, 100, 70, 100] without accompaniment cuts 4 + 3 + 0 +
        // 4.5 + 0 = 11.5, and 88.5 truncates to 88, plus 1, so 89.
        stopProgressDialog()
        score=100
        val rstpf = this.rstpf!!
        // every rating item deducts its shortfall from 100 with its own weight
        var cutscore=0f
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
        // cutlr is only logged and does not change the score.
        var cutlr=0;
        cutlr+=(100-rstpf[1])/10
        cutlr+=(100-rstpf[3])/10;
        cutlr+=(100-rstpf[4])/10
        Log.e("Vltz","scalematrix: $cutlr")
        // The +1 and the cap at 100 let a perfect run reach exactly 100. A score of 100 is cut
        // again by 0.4 of the shortfall in item 0.
        score=kotlin.math.min((score-cutscore).toInt()+1,100)
        if(score==100){
            if(rstpf[0]<100)
                score-=((100-rstpf[0])*(0.4)).toInt()
        }
        // From 50 up the result is kept as lastResult, the replay button appears and the rating
        // dialog opens. When tips are on, a sound and an animation are chosen by tier: 80 and
        // above, 60 to 79, and 50 to 59.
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
            // Below 50 the score is clamped to at least 0 and the result is not kept. The replay
            // button hides only when no earlier result exists, and the simpler dialog opens.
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
        // The device command is sent only at 95 and above. The session time is computed in whole
        // seconds from startTime.
        sendScore2Dengtiao(score)
        time = ((System.currentTimeMillis() - startTime).toInt())/1000
    }

    override fun jiucuocallback(data: Array<EResult>) {
        // Splits one batch by staff: staff 1 goes to one list and every other staff to the other.
        // Both lists are stored even when empty so replay can pair them by index, and only
        // non-empty lists are drawn.
        runOnUiThread {
            val data1 = mutableListOf<EResult>()
            val data2 = mutableListOf<EResult>()
            if(currentresult==null)
                currentresult= Recentresult(null, null, ArrayList(), ArrayList(), null, 0, 0)
            for (eResult in data) {
                if(eResult.staff==1)
                    data1.add(eResult)
                else
                    data2.add(eResult)
            }
            currentresult!!.staff1detaild!!.add(data1)
            currentresult!!.staff2detaild!!.add(data2)
            if(data1.size>0)jiucuo(data1)
            if(data2.size>0)jiucuo(data2)
        }
    }

    private fun resetTailColor(){
        // Runs before each start so tail colors from a previous run do not carry over.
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
        // Only the first entry's staff and tailType steer the tail state for the whole batch.
        if (data.isEmpty()) {
            return
        }
        val staff = data[0].staff
        tailType = data[0].tailType
        if (tailType == 1 && staff == 1) {
            tailColor1 = 1
            isStaff1 = true
        }
        if (tailType == 1 && staff == 2) {
            tailColor2 = 1
            isStaff2 = true
        }
        // The batch color is the largest jcType + 1 and is at least 1. jcTypes 0 and 2 give 3.
        var maxColor = 1
        for (eResult in data) {
            maxColor = kotlin.math.max(maxColor, eResult.jcType + 1)
        }
        if (tailType == 1) {
            tailColor = 1
            isTailSame = true
        }
        // While a tie is open on a staff, its tail color only rises and keeps the strongest mark
        // seen since the open. The flags close on type 2 for their staff, or on type 3 for the
        // shared tail.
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
        // A later entry with the same end time and staff as an earlier one in this batch is drawn
        // as repeated.
        val endKeys = ArrayList<String>()
        for (eResult in data) {
            val isRepeated: Boolean
            if (endKeys.contains(eResult.endTime.toString() + "_" + eResult.staff)) {
                isRepeated = true
            } else {
                endKeys.add(eResult.endTime.toString() + "_" + eResult.staff)
                isRepeated = false
            }
            // The id joins beat, staff, end beat, voice and key. If beatCount is 32, startTime 960
            // and endTime 1920 give endBeat 64 - 32 + 32 = 64 and an id like
            // "32_1_64_<voice>_<key>".
            val beatCount = PracticeUtil.getMusicScoreBeatCount(eResult.startTime / 30)
            val endBeat = eResult.endTime / 30 - eResult.startTime / 30 + beatCount
            val shadowId = beatCount.toString() + "_" + eResult.staff + "_" + endBeat + "_" + eResult.voice + "_" + eResult.key
            if (eResult.startTime < 3840) {
                Log.e("LTZ", "eResult:" + eResult.startTime + " typ:" + eResult.jcType)
            }
            if (idsForClear.contains(shadowId)) {
                binding.webView.evaluateJavascript("javascript:clearShadow('$shadowId')", null)
            }
            // jcType 1 draws with mode 2, and jcType 2 draws with mode 3 plus a text shadow when
            // jcjzType is non-zero. Any other type draws with mode 1.
            if (eResult.jcType == 1) {
                dianziqupuHelper?.showairesult2(eResult, maxColor, 2, tailColor1, tailColor2, tailType == 3, tailColor, isRepeated)
            } else if (eResult.jcType == 2) {
                if (eResult.jcjzType != 0) {
                    JsUtils.setTextShadow(binding.webView, shadowId, eResult.jcjzType)
                    idsForClear.add(shadowId)
                }
                dianziqupuHelper?.showairesult2(eResult, maxColor, 3, tailColor1, tailColor2, tailType == 3, tailColor, isRepeated)
            } else {
                dianziqupuHelper?.showairesult2(eResult, maxColor, 1, tailColor1, tailColor2, tailType == 3, tailColor, isRepeated)
            }
        }
    }

    override fun progresscallback(progress: Int) {
        // Kept so the next start can begin from the evaluator's reported position.
        midistarttick = progress
    }

    override fun Estop() {
        // isEnd = 1 always runs. The auto-finish steps below run only while in the foreground with
        // AUTOFINISHED on.
        isEnd = 1

        if(isForeground()) {
            if(AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal,
                    AISettingsFragment.Companion.SettingItem.AUTOFINISHED)) {
                // Auto-finish does what btnFinish does for a finished run without waiting for the
                // user: it asks for the final evaluation, closes the dialog after 15 s if no
                // result arrives, stops recording and MIDI, and reports the tool use as full.
                idsForClear.clear()
                GmnUtils.getInstance().isJiePaiPlaying = false
                isStart=false
                showProgressDialog(getString(R.string.testting))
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
        // The evaluator can ask for playback to stop. Only the service's MIDI is stopped.
        myPianoService?.playMidiStop()
    }

    fun initDianziQupu(webView: WebView) {

        // The score width is set from the screen height times 14/9, the same as the landscape
        // WebView width. A 1080 px height gives 1680.
        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 3, this)
        dianziqupuHelper?.setScrollListener(this)
        val screenHeight = ScreenUtil.getScreenHeight(mContext)

        dianziqupuHelper?.setScreenWidth((screenHeight *14/9.0).toFloat())
        GmnUtils.getInstance().setMidiPlayMode(true)
    }

    override fun onStop() {
        // Leaving the foreground pauses everything, unregisters the static listeners and empties
        // the MIDI pipeline. Then the screen asks to finish, which the finish override allows only
        // after loading ended or failed.
        super.onStop()
        mp3Pause()
        settoolstatus(false, false)
        myPianoService?.playMidiStop()
        guidoscorebase.rstcallback=null
        guidoscorebase.jiucuo2 = null
        guidoscorebase.notpreficientListener = null
        // The tick listeners are cleared only if this screen still owns them, so a registration
        // made by another screen is kept.
        if (guidoscorebase.jpProgresslistener == this) {
            PracticeUtil.releaseJPQ()
            guidoscorebase.jpFinishlistener = null
            guidoscorebase.jplistener = null
            guidoscorebase.jpProgresslistener = null
            myPianoService?.setmMidiSenderCallback(null)
            EventBus.getDefault().post("clearMidiCallback")
        }
        isEnd = 0
        isStart=false
        isFirstStop=false
        mResloverMidi.interrupt()
        minput.clear()
        buffer.clear()
        buffer.flip()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume so piano MIDI reaches SendAMidi.
        myPianoService?.setmMidiSenderCallback(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        VolUtil.release(this)
        // The receiver is unregistered only if play2 or playBanzou registered it.
        if (isRegister) unregisterReceiver(receiver)
        myPianoService?.getMyNetMidiDevice()?.sendBytes(stop)
        mHandler.removeCallbacksAndMessages(null)
        if (isPlaying)
            playerHelp1?.stop()
        GmnUtils.getInstance().pauseJPQ()
        guidoscorebase.rstcallback = null
        myPianoService?.playMidiStop()
        msoundhelper?.release()
        // Cancels a score download that is still running.
        if (disposableObserver?.isDisposed == false) disposableObserver?.dispose()
        if (GmnUtils.getInstance().guidoLoadStatu === this) GmnUtils.getInstance().setguidoLoadStatuCallback(null)
        // Leaves the rainbow switch on, whatever initData set.
        pianoUtilSet.sendRainBowSwitch(1.toByte())
    }

    private fun showDialog() {
        try {
            val utils = DialogUtils(mContext)
            val dialog = utils.initDialog(R.layout.dialog_dianzan_step3_come_on)
            // The retry button goes back to the practice scene. Close only resets the play button.
            utils.getView<View>(R.id.btn_confim).setOnClickListener { e: View? ->
                setScene(true)
                dialog.dismiss()
                statistics("测评结果", "弹窗", "再弹一次")
            }
            (utils.getView(R.id.iv_close) as ImageView).setOnClickListener {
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
            // Back only closes the dialog and does not reach onKeyDown.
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
            if (score == 100) {
                fenshu0 = 100
                fenshu1 = 100
                fenshu2 = 100
                fenshu3 = 100
                fenshu4 = 100
            }
            data.add(RadarData(getString(R.string.wanzheng), min(fenshu1, 100)))
            data.add(RadarData(getString(R.string.speed), min(fenshu2, 100)))
            data.add(RadarData(getString(R.string.yinzhun), min(fenshu0, 100)))
            data.add(RadarData(getString(R.string.jiezou), min(fenshu3, 100)))
            data.add(RadarData(getString(R.string.liuchang), min(fenshu4, 100)))
            radarView.setDataList(data)
            val btnGo = utils.getView(R.id.btn_close) as Button
            val imageView = utils.getView(R.id.iv_close) as ImageView
            val btnZuoye = utils.getView(R.id.btn_handwork) as Button
            val viewLine = utils.getView<View>(R.id.line)

            //查看报告
            val btnBaogao = utils.getView(R.id.btn_confim) as Button
            // When opened from the score button only the single close button shows. After a run,
            // the report, retry and close buttons show.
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
                // Viewing the report switches to the result scene, so the marks stay visible.
                setScene(false)
                dialog.dismiss()
            }
            (utils.getView(R.id.tv_score) as TextView).text = "" + score

            //再弹一次
            btnGo.setOnClickListener { e: View? ->
                statistics("测评结果", "弹窗", "再弹一次")
                tvPlay.text = getString(R.string.start)
                tvPlay.isChecked = false
                currentresult = null
                dialog.dismiss()
            }
            imageView.setOnClickListener { e: View? ->
                statistics("测评结果", "弹窗", "关闭弹窗")
                // Closing while still on the practice scene also resets the play button.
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
            // Only the first key-down of a press is handled. Held repeats fall through to the
            // default handling.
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

        // On portrait phones the result scene uses the landscape button set and the practice scene
        // uses the portrait set.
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
            lastResult?.musicId?.let {
                if (musicId!! == it) {
                    binding.tvHuikan.visibility = View.VISIBLE
                }
            }

            binding.tvBanzouMusic.visibility = if ((playBeanList?.size ?: 0) > 0) View.VISIBLE else View.GONE
            //是否关掉伴奏
            if (isPlaying) {
                binding.tvBanzouMusic.isChecked = false
                // Leaving accompaniment mode reads the shown speed back from the text after the
                // first "(" with ")" removed. A shown 90 with jiepaiName 4 gives changeSudu 90.
                tvSpeed.text?.split("(")?.get(1)?.replace(")", "")?.let { finalStr ->
                    changeSudu = finalStr.toInt() * 4 / jiepaiName
                    suducode = playBean?.speed ?: defualtSpeed
                }
                isPlaying = false
            }
        } else {
            // The result scene hides every practice control and the accompaniment player, and
            // leaves only the score and the result buttons.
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

    private fun showSpeed() {
        statistics("工具栏", "速度")
        val utils = PopUtils(mContext, R.layout.layout_speed)
        utils.rootView.setOnClickListener { _: View? ->
            utils.dismiss()
        }
        val recyclerView = utils.getView<View>(R.id.list) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val speedAdapter = SpeedAdapter(mContext, mOptionsItems2, R.layout.item_speed)
        // With no user choice, the current base speed becomes the choice so that the list can
        // highlight it.
        if (changeSudu == -1) {
            changeSudu = suducode
            tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
        }
        speedAdapter.setChoseBean(changeSudu * jiepaiName / 4)
        var i = 0
        val size = mOptionsItems2.size
        while (i < size) {
            // Scrolls so the selected entry sits two places from the left edge when possible.
            // Indices 1, 2 and 3 all scroll to position 1, and index 5 scrolls to 3.
            if (mOptionsItems2[i] == changeSudu * jiepaiName / 4) {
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
            // Options are in shown units and are converted back to changeSudu. With jiepaiName 8,
            // option 120 gives 60, which shows as 120 again. The choice is saved per piece through
            // setSpeedlist.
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

    fun startJiepai() {
        // Reads the saved speed for this piece. Accompaniment mode always ticks at the base speed.
        changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
        val jiepaiSpeed: Int = if (isPlaying || changeSudu == -1) suducode else changeSudu
        GmnUtils.getInstance().setJPQspeed(jiepaiSpeed)
        delayByUser = Hawk.get("delayTime", 0.toLong())
        // Resets the extra delay so that jiePaiClickOnUi computes it again on the first tick.
        delay = 0
        object : Thread() {
            override fun run() {
                // The helper's tick run starts on its own thread, so the callbacks arrive off the
                // UI thread.
                dianziqupuHelper!!.startJiePai(true)
            }
        }.start()
        code = 0
        // Resets the base speed to the bean's speed after the tick speed is set, so suducode
        // matches the active bean.
        this.suducode = playBean?.speed ?: defualtSpeed
        // Gain levels 1, 2 and 3 send "0", "-40" and "-60". Any other level sends nothing.
        if (GmnUtils.getInstance().volumejb == 1) {
            myPianoService?.setLiduGain("0")
        } else if (GmnUtils.getInstance().volumejb == 2) {
            myPianoService?.setLiduGain("-40")
        } else if (GmnUtils.getInstance().volumejb == 3) {
            myPianoService?.setLiduGain("-60")
        }
    }

    open fun setHand(playBean: MusicMp3ListBean?) {
        // Both the score and the service start from tick 0 on every start.
        dianziqupuHelper?.setCurrenttick(0)
        myPianoService?.setClickMidiTick(0)
        // An accompaniment toggle with a playable bean, outside accompaniment mode, plays the bean
        // through play2. Otherwise the score ticks for the current staff and the tick counter
        // starts from 0.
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

    private fun setLlPlayShow() {
        // Only files with ".mid" in their path are played. Without a Wi-Fi or Bluetooth connection
        // the connect dialog opens.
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
        var speedRatio = 1f
        // Speeds below 20, including -1, play at the recorded speed. Otherwise the ratio is the
        // choice over the base, so 120 over 90 gives about 1.33.
        if (changeSudu < 20) {
            speedRatio = 1f
        } else {
            speedRatio = changeSudu / suducode.toFloat()
        }
        val weakbeat = GmnUtils.getInstance().weakBeat()
        // Start position in beats, with the pickup taken off. jiepaicode 4, weakbeat 32 and
        // jiepaiName 4 give 4 - 1 = 3.
        val startBeats = jiepaicode.toDouble() - weakbeat * jiepaiName / 128f

        myPianoService?.setPianoType(playBean?.recordPianoType!!)
        val midiFile = FileUtils.getMidiFile(mContext, playBean?.id)
        val midFile = FileUtils.getMidFile(mContext, playBean?.id)
        // A cached file is played at once. A missing one is downloaded, and the receiver prepares
        // it when the broadcast for this id arrives.
        if (midFile.exists()) {
            val skipLocalMidi: Boolean
            val hand: Int
            hand = if (this.currentStaff == 2) 0 else if (this.currentStaff == 1) 1 else 2
            // These piano models do not play the local file for hand index 2. The ticks start
            // instead.
            skipLocalMidi = GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle && hand == 2 ||
                (GlobalUtils.isA1DengTiao && hand == 2)

            if (!skipLocalMidi) {
                // Offset in ms: ms per beat times startBeats. At speed 60 with jiepaiName 4, one
                // beat is 1000 ms, so startBeats = 2 starts at 2000.
                myPianoService?.playLocalMidiStart(
                    midFile.absolutePath,
                    ((60000 / (playBean?.speed ?: defualtSpeed) / (jiepaiName / 4f))*startBeats).toInt(),
                    speedRatio,
                    0
                )
                myPianoService?.setHand(hand)
            }
            prepareMidi(midiFile.absolutePath)
            if ((GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao)  && hand ==2)  {
                startJiepai()
            }
        } else {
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
        // Records the start of tool use. settoolstatus(false, …) reports the duration later.
        settoolstatus(true, null)
    }

    fun stopMidiMixRecord() {
        // Runs once per run, after preparePaiFinish has set isFirstStop. The recorder stops into
        // urlMidi, and the file is uploaded only if a note was fed during the run.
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
                // The upload token request is retried up to 3 times, 2 s apart. Failures are only
                // logged.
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
        // Shows the tip image and hides it after the given number of milliseconds. Calls with a
        // Long such as 8000L come here, not to the Int overload below.
        PracticeUtil.showVisableAnim(true, binding.ivKaka)
        binding.ivKaka.setImageResource(R.drawable.kakatip)
        mHandler.postDelayed({
            PracticeUtil.showVisableAnim(false, binding.ivKaka)
            stopAnim()
        }, time)
    }

    private fun showAnim(code: Int) {
        // Int codes are turned into the length of their voice clip before the tip is shown.
        showAnim(PracticeUtil.getAudioFileVoiceTime(code).toLong())
    }

    private fun stopAnim() {
        (binding.ivKaka.drawable as GifDrawable).stop()
    }

    fun stopJiuCuo() {
        // Ends a run without asking for a final evaluation, unlike btnFinish, and reports the tool
        // use as not full.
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
        // With no network a toast is shown and nothing is uploaded.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext)
            return
        }
        try {
            // Stays true until the upload callback or a thrown exception clears it.
            needuploadmidifirst = true
            uploadManager.put(urlMidi, midipath, miditoken,
                { key: String, info: ResponseInfo, res: JSONObject? ->
                    try {
                        val detail = "$key, $info, $res"
                        Log.e("qiniutest", detail)
                        // midiPath becomes the visit URL joined with the uploaded key on success,
                        // or null on failure.
                        midiPath = if (info.isOK) "$midiVisitUrl/$key" else null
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

    override fun scrolly(y: Float) {
        // Skipped while the user touches the score or an earlier animation runs. The flag clears
        // after the same 300 ms the animation takes.
        if (!isScrolling) {
            isScrolling = true
            val animMillis = 300.toLong()
            val animator = ValueAnimator().apply {
                duration = animMillis
                setFloatValues(binding.webView.scrollY.toFloat(), y)
                interpolator = AccelerateInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    binding.webView.scrollTo(0, value.toInt())
                    binding.webView.invalidate()
                }
            }
            binding.webView.postDelayed({ isScrolling = false }, animMillis)
            animator.start()
        }
    }

    override fun callbackbyJiePaiClick(isheave: Int) {
        // Tick callbacks come from the helper's thread, so the UI work is posted.
        runOnUiThread { jiePaiClickOnUi(isheave) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // A "jiepai" event starts the ticks only while dialogResurm is true. "sZhilan" closes the
        // help drawer and forces the guide to show.
        if ("jiepai" == event.msg && dialogResurm) {//点击节拍
            startJiepai()
        } else if ("sZhilan" == event.msg) {
            HelpUtilsComment.helpUtilsComment.drawlayOut.closeDrawer(Gravity.END)
            showGuide(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun OnMainEvent(event: String) {
        // Losing both connections closes the screen. A reconnect empties the MIDI buffer and queue
        // so that stale bytes are not evaluated.
        if ("CONNECTED_CHANGE" == event && (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle)) {
            finish()
        } else if ("CLOSE_WITH_CONNECT" == event && (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi)) {
            buffer.clear()
            buffer.flip()
            Log.e("LTZ", "buffer OnMainEvent remine:" + buffer.remaining())
            minput.clear()
        } else if ("CLOSE_WITHOUT_CONNECT" == event) {
            ToastUtils.showLongToast(this, getString(R.string.connect_error))
            finish()
        }
    }

    override fun unpreficientscopescallback(scopes: Array<AreaInfo>, size: Int) {
        // Scopes come in pairs: entry 2i starts a region and 2i + 1 ends it, so the array needs at
        // least 2 * size entries. Each pair posts its own UI task.
        Log.d("jumper", "size==========={${size}}")

        if (currentresult == null) {
            currentresult = Recentresult(null, null, ArrayList(), ArrayList(), null, 0, 0)
        }
        currentresult!!.unperrect = scopes
        currentresult!!.unperrectsize = size
        if (size > 0) {
            for (i in 0 until size) {
                runOnUiThread {
                    // When the first repeat region lies inside a weak scope, that repeat is shaded
                    // separately as well.
                    if (PracticeUtil.getFirstFanfuSTick() != 0) {//复读地方单独标记
                        if (scopes[2 * i].beatcount <= PracticeUtil.getFirstFanfuSTick() / 30 && scopes[2 * i + 1].beatcount >= PracticeUtil.getFanfuEndSTick() / 30) {
                            PracticeUtil.setUnSkilledRegionShade(
                                PracticeUtil.getFirstFanfuLogicTick() / 30, PracticeUtil.getFirstFanfuSTick() / 30, 1, 1, binding.webView, leftPos, rightPos
                            )
                        }
                    }

                    PracticeUtil.setUnSkilledRegionShade(PracticeUtil.getMusicScoreBeatCount(scopes[2 * i].beatcount), PracticeUtil.getMusicScoreBeatCount(scopes[2 * i + 1].beatcount), scopes[2 * i].staff, scopes[2 * i + 1].staff, binding.webView, leftPos, rightPos)
                }
            }
        }
    }

    fun statistics(module: String, name: String, value: String?) {
        // Events are sent only when enableStatistic is set. The key joins the page, module and
        // name with underscores.
        if (enableStatistic) {
            UmengUtils.toClick(this@SVGPracticePianoStep3Activity, mStatisticsPageStr + "_" + module + "_" + name, value)
        }
    }

    fun statistics(name: String, value: String?) {
        // Uses a fixed module label for this screen.
        statistics("智能测评", name, value)
    }

    fun getCommonData() {
        // Runs once, on whichever of LoadStatu 3 or onPageFinished comes last, since each sets its
        // own flag and calls this.
        if (isLoadFinishAll && isPageFinished && !isLoadCommonData) {
            Log.d("jumper", "getCommonData")
            mOptionsItems2.clear()
            // Tempo options that convert evenly to the current beat unit
            for (i in 20..208) {
                if (i * 4 % jiepaiName == 0) {
                    mOptionsItems2.add(i)
                }
            }
            dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
            lineCount = GmnUtils.getInstance().getLineCount()
            binding.webView.evaluateJavascript("javascript:getCommonData('$lineCount')", null)
            suducode = playBean?.speed ?: defualtSpeed
            changeSudu = GmnUtils.getInstance().getSpeed(musicId, suducode)
            tvSpeed.text = getString(R.string.speed1, changeSudu * jiepaiName / 4)
            dianziqupuHelper?.updateProgressToStart(0)
            isLoadCommonData = true
            PracticeUtil.dissMissDialog(progressBar)
            // Eye-protection mode tints only the score. Without it both the score and the root
            // view are white.
            if (AISettingsFragment.getSetting(
                    AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal,
                    AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE
                )
            ) {
                dianziqupuHelper!!.changeBgColor("#FFF8EB")
            } else {
                dianziqupuHelper!!.changeBgColor("#FFFFFF")
                findViewById<FrameLayout>(R.id.rootView).setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            // After 1.2 s, portrait screens scroll to the current staff, the first-time guide may
            // show and the loading view closes.
            mHandler.postDelayed({
                if (!ScreenUtil.isLandOrientScreen(this)) {
                    jumptocurrent()
                }
                showGuide(false)
                dissmissKaKaLoading()
            }, 1200L)
        }
    }

    override fun LoadStatu(statu: Int, errorCode: Int) {
        Log.d("jumper", "status=$statu errorCode=$errorCode")
        when (statu) {
            // Status 2 loads the cached page only if status 5 has not already done so. Both paths
            // set the page-finished flag and try getCommonData.
            2 -> {
                if (isExistHTML) {
                    return
                }
                mContext.runOnUiThread {
                    binding.webView.loadUrl("file://$svgPath")
                    binding.webView1.loadUrl("file://$svgPath")
                    binding.webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            isPageFinished = true
                            getCommonData()
                        }
                    }
                }
            }
            3 -> {
                // Status 3 readies the tick engine and reads the layout values that later methods
                // use: staff edges, the start scroll offset (first staff top plus 20), the pickup,
                // and the bar and beat values.
                isLoadFinishAll = true
                PracticeUtil.initJPQ(phraseInfo!!, playBean?.speed ?: defualtSpeed, dianziqupuHelper, 3)
                mContext.runOnUiThread {
                    dianziqupuHelper?.initELEQupu()
                    leftPos = GmnUtils.getInstance().getLeftPosition(1)
                    rightPos = GmnUtils.getInstance().getRightPosition(1)
                    topDiff = GmnUtils.getInstance().svgStaffRect(0, 0).rectStaffHight.top + 20
                    weakBeat = GmnUtils.getInstance().weakBeat()
                    jiepaicode = dianziqupuHelper?.jiepaicode!!
                    jiepaiName = dianziqupuHelper?.jiepaiName!!
                    getCommonData()
                }
            }
            4 -> {
                Log.e("jumper", "GuidoLoadingErrorCode=$errorCode")
                mContext.runOnUiThread {
                    // Status 4 marks the error so that the finish override lets the screen close.
                    isLoadingError = true
                    ToastUtils.showToast(mContext, getString(R.string.loading_error))
                    dissmissKaKaLoading()
                    finish()
                }
            }
            5 -> {
                isExistHTML = true
                mContext.runOnUiThread {
                    binding.webView.loadUrl("file://$svgPath")
                    binding.webView1.loadUrl("file://$svgPath")
                    binding.webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            isPageFinished = true
                            getCommonData()
                        }
                    }
                }
            }
        }
    }

    open fun preparePaiFinish() {
        // Runs once per run, at the first tick of the piece. It resets the record flags, backdates
        // the service's MIDI start by 210 ms over Bluetooth or 190 ms otherwise, turns on notify
        // and clears the evaluator's input.
        if (!isStart) {
            isMidiEmpty = true
            isFirstStop = true
            isStart = true
            if (GlobalUtils.isConnetBle) {
                MyPianoService.midiStartTime = System.currentTimeMillis() - 200 - 10
            } else {
                MyPianoService.midiStartTime = System.currentTimeMillis() - 200 + 10
            }

            myPianoService?.setNotify(true)

            GmnUtils.getInstance().aiEvaluate_clearInputData()
        }
    }

    private fun jiePaiClickOnUi(isheave: Int) {
        val isyuBeiPai = setYuBeiPai()
        // jiepaiName must be non-zero here or this throws. Example: jiepaiName 4 gives chazhi 16,
        // so weakBeat 32 gives lastjiepai 2.
        val chazhi = 64 / jiepaiName
        val lastjiepai = weakBeat / chazhi
        // The extra delay is computed once per run. It is 100 ms plus the user's setting, plus 160
        // ms in some accompaniment combinations or 80 ms for isCarodSound, plus 180 ms for
        // A1DengTiao with A2DP. A user delay of 50 in accompaniment mode on A1DengTiao with A2DP
        // gives 490.
        if (delay == 0L) {
            delay = 100 + delayByUser
            if ((GlobalUtils.isAIPiano && GlobalUtils.isOtherBluA2DP || GlobalUtils.isA1DengTiao) && isPlaying) {
                delay = delay + 160
            } else if (GlobalUtils.isCarodSound) {
                delay = delay + 80
            }
            if (GlobalUtils.isA1DengTiao && GlobalUtils.isOtherBluA2DP) {
                delay = delay + 180
            }
        }

        // With a 0-bar prelude the audio starts when the count reaches full + 1, or full + 1 -
        // lastjiepai when there is a pickup. jiepaicode 4 gives code 9, and weakBeat 32 with
        // jiepaiName 4 gives code 7. code has already been advanced by setYuBeiPai.
        if ((currentPlayBeans?.preludeSection?.toInt() == 0) && isPlaying && (code == full + 1 && weakBeat == 0 || weakBeat > 0 && code == full + 1 - lastjiepai)) {
            delayStart()
            isPlayBanzou = true
        }
        //除小节跳转外的伴奏播放
        if (!isPlaying && (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao) && tvBanzou.isChecked) {
            if (weakBeat > 0) {
                if (code == full + 1 - lastjiepai) {
                    delayStart()
                }
            } else {
                if (code == full + 1) {
                    delayStart()
                }
            }
        }
        // A tick sound plays when the tick button is checked or the count-in is running. While the
        // MediaPlayer plays, only count-in ticks sound. isheave 1 uses the first sound.
        if (tvJiepai.isChecked || isyuBeiPai) {
            if (playerHelp1?.isPlaying != true || isyuBeiPai) {
                if (isheave == 1) {
                    soundHelper?.play1()
                } else {
                    soundHelper?.play2()
                }
            }
        }
    }

    private fun delayStart() {
        // The synth is rewound before start so the accompaniment begins from its top.
        fluid?.seekto(0)
        mp3Start()
    }

    fun setYuBeiPai(): Boolean {
        val binding = binding
        // Returns true while the count-in is running. With jiepaicode 3 outside accompaniment
        // mode, ticks 0 to 4 show 1, 2, 3, 1, 2, tick 5 swaps to tvCode1, and tick 6 hides both
        // and returns false.
        full = jiepaicode * 2
        if (code == 0) {
            binding.tvCode.visibility = View.VISIBLE
            binding.tvCode1.visibility = View.GONE
        } else if (code >= full) {
            binding.tvCode.visibility = View.GONE
            binding.tvCode1.visibility = View.GONE
            code++
            return false
        }
        if (isPlaying) {
            //预备拍结束
            val maxPai = if (currentPlayBeans?.getPreludeSection()!!.toInt() == 0) {
                full
            } else {
                jiepaicode + currentPlayBeans!!.getPromptBeat().toInt()
            }
            if (code == maxPai - 1) {
                binding.tvCode.visibility = View.GONE
                binding.tvCode1.visibility = View.VISIBLE
            } else if (code > maxPai - 1) {
                binding.tvCode.visibility = View.GONE
                binding.tvCode1.visibility = View.GONE
                code++
                return false
            } else {
                if (jiepaicode != 0) {
                    binding.tvCode.text = "${code % jiepaicode + 1}"
                }
            }
        } else {
            if (full - code == 1) {
                binding.tvCode.visibility = View.GONE
                binding.tvCode1.visibility = View.VISIBLE
            } else {
                if (jiepaicode != 0) {
                    binding.tvCode.text = "${code % jiepaicode + 1}"
                }
            }
        }
        code++
        return true
    }

    override fun callbackbyJiePaiClick(st: Int, et: Int) {
        // Sleeps on the caller's thread, not the UI thread, so progress lines up with the delayed
        // audio.
        if (delay > 0L) {
            Thread.sleep(delay)
        }
        midiendtick = et
        // Start tick 0 ends the count-in. With Bluetooth audio the start is pushed back by 200 ms
        // plus the user's delay.
        if (st == 0) {
            //预备拍结束
            if ((GlobalUtils.isAIPiano && GlobalUtils.isOtherBluA2DP) || GlobalUtils.isCarodSound || (GlobalUtils.isA1DengTiao && GlobalUtils.isOtherBluA2DP)) {
                binding.webView.postDelayed({ preparePaiFinish() }, 200 + delayByUser)
            } else {
                preparePaiFinish()
            }
        }
        runOnUiThread {
            val binding = binding
            // A preview of each repeat is shown 3840 ticks before it starts and hidden when it
            // starts.
            if (st == PracticeUtil.getFirstFanfuSTick() - 3840) {
                this@SVGPracticePianoStep3Activity.showFanfuPreView(PracticeUtil.getFirstFanfuLogicTick() / 30)
            } else if (st == PracticeUtil.getFirstFanfuSTick()) {
                if (isup) {
                    upwebview()
                }
                dismissFanfuPreView()
            } else if (st == PracticeUtil.getSecondFanfuSTick() - 3840) {
                this@SVGPracticePianoStep3Activity.showFanfuPreView(PracticeUtil.getSecondFanfuLogicTick() / 30)
            } else if (st == PracticeUtil.getSecondFanfuSTick()) {
                if (isup) {
                    upwebview()
                }
                dismissFanfuPreView()
            }

            if (binding.llWebview.visibility == View.VISIBLE) {
                val height = Math.floor((binding.webView.contentHeight * binding.webView.scale).toDouble()).toInt()
                Log.e("SKY", "scrolly:${binding.webView.scrollY} height:${binding.webView.height} neirong:${height}")
                // When the view nears the bottom of its content (within 480 px), it shrinks once
                // so the last lines can scroll into view.
                if (binding.webView.scrollY+binding.webView.getHeight() > (height - 16 * 30)&&!isup) {
                    upwebview()
                }
            }
            dianziqupuHelper!!.zhutanupdateprogress(st, et)
            // An end tick below the previous one is a backward jump. The repeated span runs from
            // st/30 to st/30 + (lastTick - et)/30, so st 3840, et 3840 and lastTick 7680 give 128
            // to 256.
            if (lastTick > 0 && (et >= 0)) { //普通跳转
                if (et < lastTick) {
                    PracticeUtil.getFanfuBeatLists(st / 30,
                        st / 30 + (lastTick - et) / 30,
                        currentStaff,
                        dianziqupuHelper!!, binding.webView)
                }
            }
            lastTick = et
        }
    }

    fun getIsup():Boolean{
        return isup
    }

    fun setIsup(isUp:Boolean){
        isup = isUp
    }

    fun upwebview(){
        // Each call toggles the height by 300 px, and isup records which way it went.
        val binding = binding
        if (getIsup()) {
            binding.webView.layoutParams.height = binding.webView.height + 300
            binding.webView.requestLayout()
            setIsup(false)
        } else {
            binding.webView.layoutParams.height = binding.webView.height - 300
            binding.webView.requestLayout()
            setIsup(true)
        }
    }

    fun showFanfuPreView(tick: Int) {
        val layoutParams = binding.llWebview.layoutParams
        val screenheight = ScreenUtil.getScreenHeight(mContext)
        val screenwidth = ScreenUtil.getScreenWidth(mContext)
        layoutParams.width =  if (resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE) screenheight * 14 / 9 else screenwidth
        // The preview is twice the staff height, scaled to the view width. A 1080 px width over a
        // 540-wide page gives 2, so an 80-tall staff gives 320 px.
        val multiple = layoutParams.width.toFloat() / dianziqupuHelper?.getPageInfos()!![0].width

        val bean = GmnUtils.getInstance().svgStaffProgressRect(
            currentStaff, tick)
        if (bean.listCountHigh > 0) {
            var dis = (bean.rectStaffHight.bottom - bean.rectStaffHight.top)
            layoutParams.height = (2 * dis * multiple).toInt()
        } else {
            var dis = (bean.rectStaffLow.bottom - bean.rectStaffLow.top)
            layoutParams.height = (2 * dis * multiple).toInt()
        }
        binding.llWebview.layoutParams = layoutParams
        binding.llWebview.visibility = View.VISIBLE
        binding.webView1.scrollTo(0, (bean.rectStaffHight.top * multiple).toInt())
    }

    fun dismissFanfuPreView() {
        binding.llWebview.visibility = View.GONE
    }

    override fun callbackbyJiePaiClick() {
        // Called at the end of the piece and when the accompaniment finishes. While the
        // accompaniment is still playing it returns early, and the completion listeners clear
        // isPlayBanzou before they call it.
        if (delay > 0L) {
            Thread.sleep(delay)
        }
        if (isPlayBanzou) {
            return
        }
        runOnUiThread {
            Estop()
            binding.tvCode1.visibility = View.GONE
            binding.tvCode.visibility = View.GONE
        }
    }

    override fun finish() {
        // Until the score has loaded or failed, every finish request, including back and onStop,
        // is ignored.
        if (isLoadFinishAll || isLoadingError) {
            super.finish()
        }
    }

    private fun sendScore2Dengtiao(score: Int) {
        // Needs a Wi-Fi or Bluetooth connection. 100 and above sends 1, 95 to 99 sends 2, and
        // lower scores send nothing.
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            if (score >= 100) {
                //发送灯条指令
                pianoUtilSet.sendScore2Dengtiao(1.toByte())
            } else if (score >= 95) {
                pianoUtilSet.sendScore2Dengtiao(2.toByte())
            }
        }
    }

    fun settoolstatus(isstart: Boolean, isFull: Boolean?) {
        // A start stores the time and staff. A stop reports type 5 or 6 with the elapsed seconds
        // when a start was recorded, or type 0 otherwise.
        if (isstart) {
            isAccompany = isstart
            hastools = isstart
            starttime = System.currentTimeMillis()
            lastStaff = currentStaff
        } else {
            if (isAccompany) {
                isAccompany = false
                toolsUsenotFull(
                    if (!isPlaying && lastStaff != 0) 5
                    else 6, ((System.currentTimeMillis() - starttime) / 1000).toInt(),
                    isFull == true
                )
            } else {
                toolsUsenotFull(0, 0, isFull == true)
            }
        }
    }

    /**
     * 获取卡卡提示设置开关
     */
    val kakaKaiGuan: Boolean
        get() = AISettingsFragment.Companion.getSetting(
            AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal,
            AISettingsFragment.Companion.SettingItem.KAKATIP
        )

    override fun onSettingChange(item: AISettingsFragment.Companion.SettingItem) {
        // Only eye-protection mode changes anything here. It recolors the score and the root view
        // at once.
        when (item.ordinal) {
            AISettingsFragment.Companion.SettingItem.AUTOFINISHED.ordinal -> {
                Log.e("LTZ", "自动停止设置变化")
            }

            AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE.ordinal -> {
                Log.e("LTZ", "护眼模式变化")
                if (AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE == item) {
                    if (AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal, item)) {
                        dianziqupuHelper!!.changeBgColor("#FFF8EB")
                        findViewById<FrameLayout>(R.id.rootView).setBackgroundColor(Color.parseColor("#FFF8EB"));
                    } else {
                        dianziqupuHelper!!.changeBgColor("#FFFFFF")
                        findViewById<FrameLayout>(R.id.rootView).setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }

            AISettingsFragment.Companion.SettingItem.KAKATIP.ordinal -> {
                Log.e("LTZ", "卡卡提示变化")
            }
        }
    }

    val speed: Int get() { //获取当前的速度
        // The speed in shown units. Base 90 with jiepaiName 8 gives 180.
        return if (changeSudu == -1) {
            suducode * jiepaiName / 4
        } else {
            changeSudu * jiepaiName / 4
        }
    }

    /**
     * Also fills jiepaiName from the denominator of beat, such as 8 from "3/8", which the speed
     * conversions in this class divide by.
     */
    val defualtSpeed: Int get() {
        // jiepaiName 4 gives 360 / 4 = 90, and 8 gives 45. 16 uses 368, so 23. With no beans and
        // no beat unit, 88 is returned.
        if (jiepaiName == 0) {
            if (playBeanl != null) {
                val split = playBeanl?.beat?.split("/")
                split?.get(1)?.let { jiepaiName = it.toInt() }
            } else if (playBeanr != null) {
                val split = playBeanr?.beat?.split("/")
                split?.get(1)?.let { jiepaiName = it.toInt() }
            }
            if (jiepaiName == 0) return 88
        }
        return when (jiepaiName) {
            16 -> {
                368 / jiepaiName
            }

            else -> {
                360 / jiepaiName
            }
        }
    }

    //播放伴奏
    protected fun playBanzou() {
        // 伴奏类型为1时是midi，否则是mp3
        val isMidi = currentPlayBeans?.accompanyType == 1
        // A chosen accompaniment overrides the speed and clears any user choice before the mode
        // switch.
        currentPlayBeans?.let {
            suducode = it.speed
            changeSudu = -1
        }
        setBanzouMode(true)
        downFile = File(
            "${FileUtil.getFile(packageName, if (isMidi) "midi" else "mp3")}/${currentPlayBeans?.id}${if (isMidi) ".mid" else ".mp3"}"
        )
        // A cached file is played at once. MIDI fetches play parameters and then downloads through
        // the service, and SaveMidiUtil's callback prepares it. MP3 is downloaded and the receiver
        // prepares it.
        if (downFile!!.exists()) {
            prepareMidi(downFile?.absolutePath)
        } else if (isMidi) {
            //先获取midi播放参数，再下载midi
            RetrofitUtils.getInstance().getEduMusicfileMidiplayparamByMusicId("2", musicId)
                .subscribeOn(Schedulers.io())
                .subscribe({ bean: GsonYinYuanParamBean ->
                    SaveMidiUtil.midisoundparams = bean.resultData
                    myPianoService?.downLoadMidi(audioPath, downFile?.absolutePath)
                }, {
                    Log.e("MIDIPlayParams", "getParams failed")
                })
            SaveMidiUtil.setCallBack(object : SaveMidiUtil.onDownComplete {
                override fun onSuccess(urlMidi: String) {
                    runOnUiThread { prepareMidi(urlMidi) }
                }
            })
        } else {
            //下载mp3，下载完成后通过广播通知
            val instance = DownloadHelper.getInstance()
            instance.addTask(audioPath, downFile, currentPlayBeans?.id, "Referer&&https://api.example")
            instance.submit(this)
            val filter = IntentFilter()
            isRegister = true
            filter.addAction(currentPlayBeans?.id)
            registerReceiver(receiver, filter)
        }
    }

    //播放midi
    fun prepareMidi(urlMidi: String?) {
        // Clears the save callback first so a later save does not prepare a file again.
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

                override fun onCompletion(mp: MediaPlayer) {
                    isPlayBanzou = false
                    callbackbyJiePaiClick()
                }

                override fun noPrepare() {

                }

                override fun playTime(time: Int, total: Int) {
                    binding.banzouPlayer.start.text =
                        DecimalFormat("00").format(time / 1000 / 60) + ":" + DecimalFormat("00").format(
                            time / 1000 % 60
                        )
                    // Progress is in thousandths, so 30000 of 60000 ms gives 500.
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
        // Only sets the file. Playback begins in startFluidsynth.
        fluid?.setMidiPath(urlMidi)
    }

    fun startFluidsynth() {
        // The synth plays at the user's speed or the base speed. The timer and labels run only in
        // accompaniment mode.
        fluid?.setSpeed(if (changeSudu == -1) suducode else changeSudu)
        fluid?.start()
        if (isPlaying) {
            if (totalTick == 0) {
                binding.banzouPlayer.totalTime.text =
                    DecimalFormat("00").format(mp3Total / 1000 / 60) + ":" + DecimalFormat(
                        "00"
                    ).format(mp3Total / 1000 % 60)
                totalTick = fluid!!.totalTick()
            }
            // Converts the synth position to milliseconds. With less than 1 s left it rewinds and
            // counts the whole length again.
            val position = (fluid?.currentTick()!! / totalTick.toFloat() * mp3Total).toInt()

            var time = mp3Total - position
            if (time < 1000) {
                fluid?.seekto(0)
                time = mp3Total
            }
            // Any earlier timer is cancelled so that only one drives the player labels.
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
                    if (mp3Total > 0) {
                        binding.banzouPlayer.sbPlay.progress = (played * 1000 / mp3Total).toInt()
                    }
                }

                override fun onFinish() {
                    isPlayBanzou = false
                    callbackbyJiePaiClick()
                }
            }.start()
        }
    }

    //播放，暂停，进度条拉动监听
    private fun mp3Start() {
        // Every start, pause and seek goes to fluidsynth or to the MediaPlayerHelp, whichever
        // prepareMidi last chose.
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
        // fluidsynth always seeks to 0 and ignores the given time.
        if (isByfluid) {
            fluid?.seekto(0)
        } else {
            playerHelp1?.seekTo(time)
        }
    }

    protected fun setBanzouMode(isPlaying: Boolean) {
        // The isPlaying parameter shadows the field, so the field is written through
        // this.isPlaying.
        if (!PkgUtil.isPad(this) && !ScreenUtil.isLandOrientScreen(this)) {
            if (isPlaying) {
                landView()
            } else {
                verticalView()
            }
        }
        this.isPlaying = isPlaying
        // Entering the mode hides speed, tick and replay controls and redraws the progress line at
        // the start. Leaving clears the chosen accompaniment and reads the shown speed back into
        // changeSudu.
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
            // Scales the speed by 4 over the beat unit jiepaiName: 60 gives 60 in x/4 and 120 in
            // x/2. jiepaiName must not be 0.
            changeSudu = sudu * 4 / jiepaiName
            suducode = playBean?.speed ?: defualtSpeed
        }
    }

    //准备引导语音频
    open fun prepareGuide() {
        // The player is created once. If the asset fails to open, the exception is ignored and no
        // source is set.
        if (playerHelp3 == null) {
            playerHelp3 = MediaPlayerHelp()
        }
        try {
            playerHelp3!!.setAssetFileDescriptor(assets.openFd("xueqin_9.mp3"))
        } catch (e: IOException) {
        }
    }

    fun showGuide(isHelp: Boolean) {
        // The guide shows only once unless it is opened from help. The flag is saved before
        // anything is shown.
        val showGuide: Boolean = Hawk.get("showGuide3", false)
        if (showGuide && !isHelp) return
        Hawk.put("showGuide3", true)
        prepareGuide()
        val dialogUtils = DialogUtils(mContext)
        var width = ScreenUtil.getScreenWidth(mContext)
        // Pads in portrait use 0.7 of the width, pads and phones in landscape use half, and phones
        // in portrait use width / 1.2, so 1080 gives 900. The height is 0.67 of that plus a fixed
        // margin.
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
        dialogUtils.getView<View>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }
        val next = dialogUtils.getView(R.id.next) as TextView
        next.setOnClickListener {
            // Steps go 1 to 4, and the last press closes the dialog. Step 1 waits 12 s and then
            // moves to step 3 by itself.
            when (currentGuideStep) {
                1 -> {
                    title.text = "也可以不点「测试」，自己调整练习速度"
                    imageView.setImageResource(R.drawable.p3_2)
                    currentGuideStep = 2
                    next.text = "下一步(2/4)"
                    showAnim(14000L)
                    playerHelp3?.start()
                    mHandler.removeCallbacksAndMessages(null)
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
        // Drops every pending handler post, then taps next after 8 s.
        mHandler.removeCallbacksAndMessages(null)
        //延时后自动进入下一步
        mHandler.postDelayed({
            next.performClick()
        }, 8000)
    }

    /**
     * An empty callback that subclasses can override.
     */
    override fun play(sudu: Int) {}

    /**
     * Empty here, so settoolstatus and upLoadFile report nothing unless a subclass overrides this.
     */
    override fun toolsUsenotFull(tooltype: Int, duration: Int, isFull: Boolean) {}

    /**
     * staff1detaild and staff2detaild hold one list per jiucuocallback batch, kept in step.
     * unperrect holds start and end scope pairs, and unperrectsize counts the pairs.
     */
    data class Recentresult(var musicId: String?,var fenshu: IntArray?,var staff1detaild: java.util.ArrayList<List<EResult>>?,var staff2detaild: java.util.ArrayList<List<EResult>>?,
                            var unperrect: Array<AreaInfo>?,
                            var unperrectsize:Int,var score: Int?)

    inner class ResloverMidi : Thread() {


        /**
         * Waits on its own monitor until startSolve notifies it, then keeps unpacking while the
         * screen is not finishing.
         */
        override fun run() {
            while (!isFinishing) {
                synchronized(this) {
                    try {
                        (this as Object).wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                Log.e("LTZ", "buffer in ResloverMidi:" + buffer.remaining())
                while (!isFinishing) {
                    synchronized(buffer) {
                        // Each record is 8 bytes: three bytes, one skipped byte, then four bytes,
                        // packed into 7 bytes. The evaluator gets the record only while isStart
                        // holds.
                        if (buffer.remaining() > 8) {
                            val indata2 = ByteArray(7)
                            buffer.get(indata2, 0, 3)
                            buffer.get() //跳过第4个字节
                            buffer.get(indata2, 3, 4) //取出后4个字节
                            if (isStart) {
                                GmnUtils.getInstance()
                                    .aijiucuoinput(indata2, currentStaff)
                                isMidiEmpty = false
                            }
                            Log.e("LTZ", "buffer remine:" + buffer.remaining())
                        } else if (buffer.remaining() == 8) {
                            val indatas = ByteArray(7)
                            buffer.get(indatas, 0, 3)
                            buffer.get() //跳过第4个字节
                            buffer.get(indatas, 3, 4) //取出后4个字节
                            if (isStart) {
                                GmnUtils.getInstance()
                                    .aijiucuoinput(indatas, currentStaff)
                                isMidiEmpty = false
                            }
                            Log.e(
                                "LTZ",
                                "buffer remine:" + buffer.remaining()
                            )
                        } else if (!minput.isEmpty()) {
                            val chunk = minput.poll()
                            if (chunk!!.size >= 8 || buffer.remaining() != 0) {
                                Log.e(
                                    "LTZ",
                                    "buffer befor put remine:" + buffer.remaining()
                                )
                                buffer.compact()
                                buffer.put(chunk)
                                buffer.flip()
                                Log.e(
                                    "LTZ",
                                    "buffer remine:" + buffer.remaining()
                                )
                            }
                        }
                    }
                }

            }
            // When the screen finishes, the buffer and queue are emptied and the thread ends.
            buffer.clear()
            minput.clear()
        }

        fun startSolve() {
            // Takes the same monitor that run waits on, so a thread already waiting wakes up.
            synchronized(this) { (this as Object).notifyAll() }
        }
    }
}
