package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.service.MyPianoService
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
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean

open class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(),
                                       OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener,
                                       OnJiepaiFinishCallbackListener, RTCMidiSendCallBack, aClassInfo, jiuCuo2, onScorllListener, EleCallback, GuidoLoadStatu, NotpreficientListener,
                                       AISettingsFragment.OnSwitchSettingCallBack {
    // DataBinding对应的布局内的控件都在binding实例中，访问方式如：binding.tvTest.setText()
    // 控件的id名称就是变量名称的来源

    private var jiepaiName: Int = 0


    private var currentPlayBeans: MusicMp3ListBean? = null
    private var isBanzouSelected: Boolean = false
    private var isScrolling: Boolean = false

    private val mHandler = Handler()
    var myPianoService : MyPianoService? = null

    private var currentresult: Recentresult? = null
    private var midistarttick: Int = 0
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null

    private fun onClick() {

        binding.banzouPlayer.banzouPlayerClose.setOnClickListener {
            btnFinish()
            binding.banzouPlayer.rlBanzouPlayer.visibility = View.GONE
            binding.tvBanzouMusic.isChecked = false
            if(isPlaying){
                mp3Pause()
            }
            setBanzouMode(false)
            // Drops any pending delayed restart so closing the player does not resume playback
            // later.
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

            override fun onDrawerClosed(drawerView: View) {
                binding.llBanzouMusic.visibility = View.GONE
                // While the accompaniment plays, closing the drawer leaves the toggle checked.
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
            val zhutan = if (currentStaff == 0) getString(R.string.banzou) else getString(R.string.zhutan)
            statistics("工具栏", zhutan)
            // Without a playBean there is no part to play, so checking the toggle is refused and
            // undone.
            if (playBean != null) {
                stopJiuCuo()
            } else {
                if (isChecked) {
                    tvBanzou.isChecked = false
                    ToastUtils.showToast(this, if (currentStaff == 0) getString(R.string.no_banzou) else getString(R.string.no_zhutan))
                }
            }
        }

        binding.webView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                isScrolling = true
            } else if (event.action == MotionEvent.ACTION_UP) {
                // isScrolling stays true for 2000 ms after the finger lifts. A
                // removeCallbacksAndMessages(null) before then cancels the reset, so every such
                // path sets isScrolling itself or leaves it true.
                mHandler.postDelayed({ isScrolling = false }, 2000)
            }
            v.performClick()
            // Returning false passes the event on, so the WebView still scrolls by touch.
            false
        }

        findViewById<View>(R.id.iv_back).setOnClickListener {
            // A visible score button means the result scene is showing; back returns to practice
            // instead of closing.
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
            if (tvPlay.isChecked) {
                    // The previous result is cleared before a new run starts.
                    setCurrentresult(null)
                    isScrolling = false
                    btnPlay()
            } else {
                btnFinish()
            }
        }
        binding.tvHands.setOnClickListener {
            statistics("工具栏","切换手")
            // Scores with only both hands are forced back to staff 0.
            if (isOnlyDouble) {
                setLastStaff(0)
                ToastUtils.showToast(this, getString(R.string.only_sup_double))
            } else {
                showHandPop()
            }
        }
        tvRepeat.setOnClickListener {
            btnRepeat()
        }

        binding.tvVolume.setOnClickListener {
            volumeToolImp!!.stepSettingVolume()
            binding.tvVolume.isClickable = false
            // The volume button stays disabled for 1500 ms so repeated taps cannot queue several
            // volume steps.
            binding.tvVolume.postDelayed({
                if (!isFinishing) {
                    binding.tvVolume.isClickable = true
                }
                application.service.setPrepareFinished(false)
            }, 1500)
        }

        binding.tvHuikan.setOnClickListener {
            // lastResult lives in the companion object, so it outlives this activity; it is
            // replayed only when it belongs to the score now open. It must be non-null here.
            if (musicId == lastResult!!.musicId) {
                setScene(false)
                val size = lastResult!!.staff1detaild!!.size
                if (size > 0) {
                    // staff2detaild is read with staff1detaild's indices, so both lists need at
                    // least the same length.
                    for (i in 0 until size) {
                        jiucuo(lastResult!!.staff1detaild!![i])
                        jiucuo(lastResult!!.staff2detaild!![i])
                    }
                }
                val black = lastResult!!.unperrect
                // The unperfect list is passed on only when it is non-null and its stored size is
                // positive.
                if (black != null && lastResult!!.unperrectsize > 0) unpreficientscopescallback(black, lastResult!!.unperrectsize)
                if (lastResult!!.fenshu != null) rstpf = lastResult!!.fenshu
                if(lastResult!!.score != null) setScore((lastResult!!.score)!!)
            }
        }
    }

    private var playBeanList: MutableList<MusicMp3ListBean?>? = null

    private fun chooseBanzou(position: Int) {
        currentPlayBeans = playBeanList?.get(position)
        ToastUtils.showToast(this, String.format(getString(R.string.has_chose_acc), currentPlayBeans?.name))
        binding.banzouPlayer.rlBanzouPlayer.visibility = View.VISIBLE
        audioPath = currentPlayBeans?.filePath
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.END)
        binding.llBanzouMusic.visibility = View.GONE
        // With no speed on the bean, this falls back to 360 / jiepaiName, e.g. jiepaiName 4 gives
        // 90. jiepaiName must be non-zero when speed is null.
        setChangeSudu(currentPlayBeans?.speed ?: (360 / jiepaiName))
        playBanzou()
    }


    var isPlaying = false
    private var isStart = false
    var playBean: MusicMp3ListBean? = null
    private var rstpf: IntArray? = null
    private var code: Int = 0
    private var startTime: Long = 0

    open fun btnRepeat() {
        if(!onBaseClicked()){
            return
        }
        setEnd(0)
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
        setScore(0)
        currentresult = null
        resetTailColor()
        dianziqupuHelper?.markGray1(currentStaff)
        // Clears every pending post on mHandler, including an earlier restart and the isScrolling
        // reset, so only the restart below runs.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
        JsUtils.clearTextShadow(binding.webView)
        JsUtils.clearABShades(binding.webView)
        // The restart waits 1500 ms. With the accompaniment playing, it rewinds to 0 and starts
        // again; otherwise it only re-applies the hand setting.
        if (isPlaying) {
            code = 0
            mp3SeekTo(0)
            btnPlay()
        } else {
            setHand(playBean)
        }}, 1500)
    }


    private var topDiff = 0

    private var audioPath: String? = null


    /**
     * Shared by all instances of this activity and its subclasses.
     */
    companion object {
        var lastResult: Recentresult? = null
    }


    private var score = 0


    private var isOnlyDouble: Boolean = false


}
