package com.melveren.pianoclass_tearcher.activity.practice

import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import com.melveren.pianoclass_tearcher.utils.PianoUtilSet
import com.melveren.pianoclass_tearcher.utils.SoundHelper2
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
import java.io.File
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(), OnJiepaiCallbackListener,
    OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener, RTCMidiSendCallBack,
    aClassInfo, jiuCuo2, onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener, AISettingsFragment.OnSwitchSettingCallBack {

    companion object {
        var lastResult: Recentresult? = null
    }

    private var soundHelper: SoundHelper2? = null
    private var playerHelp1: MediaPlayerHelp? = null
    private var delay = 0L
    private var code: Int = 0
    @JvmField
    var jiepaiName = 0
    var isPlayBanzou = false
    private var isPlaying = false
    private var delayByUser = 0L; //用户设定的延迟时间
    private var jiepaicode: Int = 0
    private var fluid: FluidsynthNative? = null
    private var isLoadFinishAll = false
    private var isLoadingError = false
    var downFile: File? = null
    private val pianoUtilSet = object : PianoUtilSet() {
        override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
            application.service.myNetMidiDevice.writeNoVolConfigMsg(data1, data2, data3, data4)
        }
    }


    private fun applyJiePaiBeat(numerator: Int) {
        // Runs first because it sets full and advances code, and the accompaniment checks below
        // compare against those updated values.
        val isyuBeiPai = setYuBeiPai()
        // jiepaiName must be non-zero here or this throws. Example: jiepaiName 4 gives chazhi 16,
        // so getWeakBeat() 32 gives lastjiepai 2.
        val chazhi = 64 / jiepaiName
        val lastjiepai = getWeakBeat() / chazhi
        // The delay is computed only while it is still zero, so later calls keep the first value.
        // Example: user delay 50 with AI piano on other A2DP while playing gives 100+50+160 = 310,
        // and A1 light bar on A2DP adds 180 more.
        if (getDelay() == 0L) {
            setDelay(100 + getDelayByUser())
            if ((GlobalUtils.isAIPiano && GlobalUtils.isOtherBluA2DP || GlobalUtils.isA1DengTiao) && isPlaying()) {
                setDelay(getDelay() + 160)
            } else if (GlobalUtils.isCarodSound) {
                setDelay(getDelay() + 80)
            }
            if (GlobalUtils.isA1DengTiao && GlobalUtils.isOtherBluA2DP) {
                setDelay(getDelay() + 180)
            }
        }

        // Accompaniment starts on beat full+1, or lastjiepai beats earlier when a weak beat
        // exists. Setting isPlayBanzou makes the end-of-beat callback return without stopping.
        if ((currentPlayBeans?.preludeSection?.toInt() == 0) && isPlaying() && (code == full + 1 && getWeakBeat() == 0 || getWeakBeat() > 0 && code == full + 1 - lastjiepai)) {
            delayStart()
            isPlayBanzou = true
        }
        //除小节跳转外的伴奏播放
        if (!isPlaying() && (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao) && getTvBanzou().isChecked) {
            if (getWeakBeat() > 0) {
                if (code == full + 1 - lastjiepai) {
                    delayStart()
                }
            } else {
                if (code == full + 1) {
                    delayStart()
                }
            }
        }
        if (getTvJiepai().isChecked || isyuBeiPai) {
            // The click is muted while playerHelp1 is playing, except during the count-in.
            if (getPlayerHelp1()?.isPlaying != true || isyuBeiPai) {
                if (numerator == 1) {
                    getSoundHelper()?.play1()
                } else {
                    getSoundHelper()?.play2()
                }
            }
        }
    }

    private fun delayStart() {
        fluid?.seekto(0)
        mp3Start()
    }

    /**
     * Returns true while count-in beats are still being shown, and advances code on every call.
     * Example: jiepaicode 4 gives full 8; codes 0 to 6 show "1".."4" twice and code 7 switches to
     * tvCode1 (not playing).
     */
    fun setYuBeiPai(): Boolean {
        val binding = getBinding()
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
        if (isPlaying()) {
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
                // Guards the modulo against a zero jiepaicode.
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

    private var midiendtick = 0
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var lastTick = 0

    override fun callbackbyJiePaiClick(st: Int, et: Int) {
        // Sleeps on the calling thread before reporting; all view work below is posted with
        // runOnUiThread.
        if (delay > 0L) {
            Thread.sleep(delay)
        }
        midiendtick = et
        if (st == 0) {
            //预备拍结束
            if ((GlobalUtils.isAIPiano && GlobalUtils.isOtherBluA2DP) || GlobalUtils.isCarodSound || (GlobalUtils.isA1DengTiao && GlobalUtils.isOtherBluA2DP)) {
                // On Bluetooth audio paths the end of the count-in is shifted by 200 ms plus the
                // user delay.
                binding.webView.postDelayed({ preparePaiFinish() }, 200 + delayByUser)
            } else {
                preparePaiFinish()
            }
        }
        runOnUiThread {
            val binding = getBinding()
            // The preview opens 3840 ticks before each repeat start and closes when the repeat
            // start is reached.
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

            if (getBinding().llWebview.visibility == View.VISIBLE) {
                val height = Math.floor((binding.webView.contentHeight * binding.webView.scale).toDouble()).toInt()
                Log.e("SKY", "scrolly:${binding.webView.scrollY} height:${binding.webView.height} neirong:${height}")
                // Shrinks the score view once the scroll is within 16*30 = 480 px of the content
                // bottom, only if it is not already shrunk.
                if (binding.webView.scrollY+binding.webView.getHeight() > (height - 16 * 30)&&!isup) {
                    upwebview()
                }
            }
            dianziqupuHelper!!.zhutanupdateprogress(st, et)
            // A smaller et than last time means playback jumped back, so beats from st/30 over the
            // skipped span are redrawn. Example: lastTick 9600, et 7680, st 3840 gives beats 128
            // to 192.
            if (lastTick > 0 && (et >= 0)) { //普通跳转
                if (et < lastTick) {
                    PracticeUtil.getFanfuBeatLists(st / 30,
                        st / 30 + (lastTick - et) / 30,
                        getCurrentStaff(),
                        dianziqupuHelper!!, getBinding().webView)
                }
            }
            lastTick = et
        }
    }

    private var isup = false
    fun getIsup():Boolean{
        return isup
    }
    fun setIsup(isUp:Boolean){
        isup = isUp
    }
    /**
     * Toggles the score view height by 300 px; isup records which way it was last changed so the
     * next call undoes it.
     */
    fun upwebview(){
        val binding = getBinding()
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
        val layoutParams = getBinding().llWebview.layoutParams
        val screenheight = ScreenUtil.getScreenHeight(mContext)
        val screenwidth = ScreenUtil.getScreenWidth(mContext)
        // In landscape the width is screen height * 14/9, so a height of 900 gives 1400. multiple
        // scales score page units to this width.
        layoutParams.width =  if (resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE) screenheight * 14 / 9 else screenwidth
        val multiple = layoutParams.width.toFloat() / dianziqupuHelper?.getPageInfos()!![0].width

        val bean = GmnUtils.getInstance().svgStaffProgressRect(
            getCurrentStaff(), tick)
        if (bean.listCountHigh > 0) {
            var dis = (bean.rectStaffHight.bottom - bean.rectStaffHight.top)
            // The preview is twice the staff height, using the upper staff when it has content.
            layoutParams.height = (2 * dis * multiple).toInt()
        } else {
            var dis = (bean.rectStaffLow.bottom - bean.rectStaffLow.top)
            layoutParams.height = (2 * dis * multiple).toInt()
        }
        getBinding().llWebview.layoutParams = layoutParams
        getBinding().llWebview.visibility = View.VISIBLE
        getBinding().webView1.scrollTo(0, (bean.rectStaffHight.top * multiple).toInt())
    }

    fun dismissFanfuPreView() {
        getBinding().llWebview.visibility = View.GONE
    }

    /**
     * End-of-piece callback; it stops only if accompaniment was not started.
     */
    override fun callbackbyJiePaiClick() {
        if (delay > 0L) {
            Thread.sleep(delay)
        }
        if (isPlayBanzou) {
            return
        }
        runOnUiThread {
            Estop()
            getBinding().tvCode1.visibility = View.GONE
            getBinding().tvCode.visibility = View.GONE
        }
    }

    /**
     * Finishing is ignored until loading has either completed or failed.
     */
    override fun finish() {
        if (isLoadFinishAll || isLoadingError) {
            super.finish()
        }
    }

    private var starttime = 0L
    private var isAccompany = false
    private var hastools = false




    private fun sendScore2Dengtiao(score: Int) {
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            // 100 sends level 1, 95 to 99 sends level 2, and lower scores send nothing. Nothing is
            // sent without Wi-Fi or BLE.
            if (score >= 100) {
                //发送灯条指令
                pianoUtilSet.sendScore2Dengtiao(1.toByte())
            } else if (score >= 95) {
                pianoUtilSet.sendScore2Dengtiao(2.toByte())
            }
        }
    }

    private var full = 0
    /**
     * Start records the time and staff. Stop reports type 5 if not playing on a non-zero staff,
     * otherwise 6, with the elapsed seconds. A stop with no start reports 0 and 0 seconds.
     */
    fun settoolstatus(isstart: Boolean, isFull: Boolean?) {
        if (isstart) {
            isAccompany = isstart
            hastools = isstart
            starttime = System.currentTimeMillis()
            setLastStaff(getCurrentStaff())
        } else {
            if (isAccompany) {
                isAccompany = false
                toolsUsenotFull(
                    if (!isPlaying && getLastStaff() != 0) 5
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
        when (item.ordinal) {
            AISettingsFragment.Companion.SettingItem.AUTOFINISHED.ordinal -> {
                Log.e("LTZ", "自动停止设置变化")
            }

            AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE.ordinal -> {
                Log.e("LTZ", "护眼模式变化")
                if (AISettingsFragment.Companion.SettingItem.PROTECTOREYEMODE == item) {
                    if (AISettingsFragment.getSetting(AISettingsFragment.Companion.ModelType.APPRAISAL.ordinal, item)) {
                        // The eye-protection colour is applied to both the score and the root
                        // layout so they match.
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

    /**
     * -1 means the user has not changed the speed. Example: suducode 88 with jiepaiName 4 gives
     * 88.
     */
    fun getSpeed(): Int { //获取当前的速度
        return if (getChangeSudu() == -1) {
            getSuducode() * jiepaiName / 4
        } else {
            getChangeSudu() * jiepaiName / 4
        }
    }

    /**
     * Also fills jiepaiName from the denominator of beat, such as 8 from "3/8", which
     * applyJiePaiBeat later divides by.
     */
    fun getDefualtSpeed(): Int {
        if (jiepaiName == 0) {
            if (playBeanl != null) {
                val split = playBeanl?.beat?.split("/")
                split?.get(1)?.let { jiepaiName = it.toInt() }
            } else if (playBeanr != null) {
                val split = playBeanr?.beat?.split("/")
                split?.get(1)?.let { jiepaiName = it.toInt() }
            }
            // Falls back to 88 when no beat is known.
            if (jiepaiName == 0) return 88
        }
        // Example: 4 gives 360/4 = 90, 8 gives 45, and 16 gives 368/16 = 23.
        return when (jiepaiName) {
            16 -> {
                368 / jiepaiName
            }

            else -> {
                360 / jiepaiName
            }
        }
    }


    private var currentPlayBeans: MusicMp3ListBean? = null
    private var currentStaff = 0

    private var playBeanl: MusicMp3ListBean? = null
    private var playBeanr: MusicMp3ListBean? = null

}
