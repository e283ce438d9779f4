package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_tearcher.h5.AIPracticeScriptImp
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.guidoscorebase
import fr.grame.android.drawcommand.GmnUtils
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Play and sing: the score follows the accompaniment while the pupil sings (and plays); in sing-along
 * mode the recorded voice sings with them, one beat after the count-in.
 */
open class SVGPlaySingActivity :
    BaseDataBindingActivity<ActivityPracticePlaySingBinding>(R.layout.activity_practice_play_sing),
    GuidoLoadStatu, EleCallback, OnJiepaiFinishCallbackListener {

    var musicId: String? = null
    var musicName: String? = null
    var musiclibraryId: String? = null
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    var playerHelp: MediaPlayerHelp? = null
    var playerHelp_dizao: MediaPlayerHelp? = null
    var delayOnePaiforRensheng = 0.0
    var currentIndex = 0
    var isRenSing = false
    var needyubeipai = true
    var isFreePractice = true
    var isGenDeng = false
    var isPlaying = false
    var pageFinished = false
    private var isLoadFinishAll = false
    private var isLoadCommonData = false
    private var svgPath: String? = null
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = AIPracticeScriptImp.musicFileList
        if (bean?.musicPhraseInfoVO == null) {
            ToastUtils.showToast(this, getString(R.string.qupu_data_error))
            finish()
            return
        }
        musicId = intent.getStringExtra("id")
        musicName = bean.name
        musiclibraryId = bean.musiclibraryId
        SingInfoLogTask(this).invoke()
        val sing = bean.singMusicFile
        delayOnePaiforRensheng = 60000.0 / (sing?.speed?.takeIf { it > 0 } ?: 90)
        playerHelp = MediaPlayerHelp().also { p -> sing?.audioFilePath?.let { p.setPath(it) } }
        playerHelp_dizao = MediaPlayerHelp().also { p ->
            p.setPlayListener(PrepareDizaoPlayListener())
            bean.audioAccompanyFileList?.firstOrNull()?.filePath?.let { p.setPath(it) }
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvPractice.setOnClickListener { if (isPlaying) pause() else play() }
        binding.tvListenPiano.setOnClickListener { ShiTingRestartTask(this).invoke() }
        binding.tvMode.setOnClickListener {
            isRenSing = !isRenSing
            if (!isRenSing) ModeUnCheckedPauseTask(this).invoke()
        }
        svgPath = MyApplication.getContext().svgPathDir + "/" + musicId + ".html"
        PracticeUtil.initWebView(binding.webView)
        dianziqupuHelper = ELEMusiceScoreHelper1(binding.webView, 2, this)
        dianziqupuHelper?.isSing = true
        PracticeUtil.initJPQ(bean.musicPhraseInfoVO, sing?.speed ?: 90, dianziqupuHelper, 2)
        guidoscorebase.jpFinishlistener = this
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        if (!TextUtils.isEmpty(bean.electronicMusicFile)) {
            disposable = PracticeUtil.downloadMusicXml(bean.electronicMusicFile, svgPath, bean.gmnFilePath, this, dianziqupuHelper)
        }
    }

    override fun LoadStatu(statu: Int, errorCode: Int) {
        when (statu) {
            2, 5 -> runOnUiThread {
                binding.webView.webViewClient = LoadStatuWebClient1(this)
                binding.webView.loadUrl("file://$svgPath")
            }
            3 -> runOnUiThread {
                isLoadFinishAll = true
                dianziqupuHelper?.initELEQupu()
                getCommonData()
            }
            4 -> runOnUiThread {
                ToastUtils.showToast(this, getString(R.string.loading_error))
                finish()
            }
        }
    }

    fun getCommonData() {
        if (!isLoadFinishAll || !pageFinished || isLoadCommonData) return
        isLoadCommonData = true
        binding.webView.evaluateJavascript("javascript:getCommonData('" + GmnUtils.getInstance().lineCount + "')", null)
        dianziqupuHelper?.setStartEndPlay(0, GmnUtils.getInstance().allMeterTotalTick())
    }

    /** Accompaniment from the start, the score following it; the voice joins one beat in when singing along. */
    fun play() {
        isPlaying = true
        val yubei = Ref.BooleanRef()
        yubei.element = needyubeipai
        lifecycleScope.launch(Dispatchers.Default) { StartJiepaiRunTask(this@SVGPlaySingActivity, yubei)() }
        if (isRenSing) {
            if (currentIndex == 0) playerHelp?.start() else SetHandStartTask(this).invoke()
        }
    }

    fun pause() {
        isPlaying = false
        ShiTingPauseTask(this).invoke()
        playerHelp?.pause()
        GmnUtils.getInstance().pauseJPQ()
    }

    override fun callbackbyJiePaiClick() {
        runOnUiThread { pause() }
    }

    override fun play(sudu: Int) {}

    override fun stopplaymidi() {}

    override fun progresscallback(progress: Int) {}

    override fun Estop() {
        runOnUiThread { pause() }
    }

    override fun onStop() {
        super.onStop()
        if (isPlaying) pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (guidoscorebase.jpFinishlistener === this) guidoscorebase.jpFinishlistener = null
        disposable?.dispose()
        playerHelp?.stop()
        playerHelp_dizao?.stop()
    }
}
