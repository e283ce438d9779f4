package com.melveren.pianoclass_tearcher.activity.practice

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.example.commonlib.utils.ScreenUtils
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3Binding
import com.melveren.pianoclass_tearcher.utils.PkgUtil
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
import dramebex.SVGMidiKeyList
import dramebex.SVGPageInfo
import dramebex.guidoscorebase
import java.nio.ByteBuffer
import ysgq.yuehyf.com.androidframework.ScreenUtil

class SVGPracticePianoStep3Activity : BaseDataBindingActivity<ActivityPracticePianoSvgStep3Binding>(), OnJiepaiCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiFinishCallbackListener, RTCMidiSendCallBack, aClassInfo, jiuCuo2, onScorllListener,
    EleCallback, GuidoLoadStatu, NotpreficientListener, AISettingsFragment.OnSwitchSettingCallBack {
    lateinit var tvBanzou: CheckBox
    lateinit var tvJiepai: CheckBox
    lateinit var tvPlay: CheckBox
    lateinit var tvRepeat: TextView
    lateinit var tvSpeed: RadioButton

    private val buffer = ByteBuffer.allocate(128)
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var isPlaying = false
    private var isFirstScene = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        if (!ScreenUtils.isNavigationBarPresent(this)) {
            hideBottomUIMenu()
        }
        // Flipping a fresh buffer sets its limit to 0, so it holds no readable bytes until
        // written.
        buffer.flip()
        initView()
        initData()
        // Registers this activity as the receiver for the score engine's callbacks.
        guidoscorebase.rstcallback = this
        guidoscorebase.jiucuo2 = this
        guidoscorebase.notpreficientListener = this
        guidoscorebase.jpFinishlistener = this
        guidoscorebase.jplistener = this
        guidoscorebase.jpProgresslistener = this
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.notifyButton(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutParams = binding.webView.getLayoutParams()
            // Landscape score width is derived from screen height: a 1080 px height gives 1080 *
            // 14 / 9 = 1680 px.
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
            // Drawer takes 3/5 of the screen width on a pad and 4/5 otherwise, so a 1000 px width
            // gives 600 or 800.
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
        val pad: Boolean = com.example.commonlib.utils.PkgUtil.isPad(this)
        // Button references are rebound only before playback starts and on the first scene.
        // Otherwise the current bindings are kept.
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
        binding.horizontal.visibility = View.VISIBLE
        tvRepeat = binding.tvRepeat1
        tvJiepai = binding.tvJiepai1
        tvSpeed = binding.tvSpeed1
        tvBanzou = binding.tvBanzou1
        try {
            // Carries the play button's text and tag over to the newly shown button. On the first
            // call tvPlay is not yet initialized, and the resulting exception is ignored.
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
        val screenWidth = ScreenUtil.getScreenWidth(mContext).toFloat()
        dianziqupuHelper?.setScreenWidth(screenWidth)
        val instance = GmnUtils.getInstance()
        val list: SVGMidiKeyList? = instance.svgStaffProgressRect(
            this.getCurrentStaff(), dianziqupuHelper!!
                .getmCurrentTick() / 30
        )
        // Scrolls only when a staff rect was found and its top is positive; otherwise the view
        // stays where it is.
        if (list != null && list
                .rectStaffHight != null && list.rectStaffHight.top > 0
        ) {

            val view = findViewById<WebView>(com.umeng.R.id.webView)
            binding.webView?.let {
                // Runs 200 ms later, so the page list, current page and tick are read at that
                // point, not when this method is called.
                it.postDelayed({
                    val svgPageInfo: SVGPageInfo? = dianziqupuHelper?.getPageInfos()?.get(0)
                    // Scale from score units to screen pixels, truncated to an integer: a 1080 px
                    // screen and a page width of 400 give 2. Falls back to 3 when there is no
                    // first page info.
                    var i = if (svgPageInfo == null) {
                        3
                    } else {
                        (screenWidth / (svgPageInfo.width)).toInt()
                    }
                    val currentPage = dianziqupuHelper!!.getcurrentpage()
                    var num = 0
                    // Adds up the scaled heights of every page before the current one, so the
                    // scroll target is an offset into the whole stacked document. For example,
                    // current page 3, i = 2 and page heights of 1000 give num = 2000 + 2000 =
                    // 4000.
                    if (currentPage > 1 && currentPage <= dianziqupuHelper?.getPageInfos()!!.size) {
                        val i1 = currentPage - 1
                        var i3 = 0
                        if (i1 > 0) {
                            do {
                                val height = if (i3 < dianziqupuHelper?.getPageInfos()!!.size - 1)
                                    dianziqupuHelper?.getPageInfos()!![i3].height else
                                    dianziqupuHelper?.getPageInfos()!![i3].height
                                num += height * i
                                i3++
                            } while (i3 < i1)
                        }
                    }
                    val currentTick = dianziqupuHelper!!.getmCurrentTick()
                    Log.e("Atag", "currenttick:${currentTick}scrollto:${list.rectStaffHight.top}")
                    // Final y is the page offset plus the staff top scaled by i, less 10 px. With
                    // num = 4000, top = 150 and i = 2 that is 4290.
                    view?.scrollTo(
                        0,
                        num + (list.rectStaffHight.top * i) - 10
                    )
                }, 200)
            }
        }

    }
}
