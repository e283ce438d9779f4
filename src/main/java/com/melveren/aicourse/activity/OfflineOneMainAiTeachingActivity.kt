/*
 * Runs a one-to-one teaching screen that renders a score sheet in a web view and lets the user
 * switch between two practice modes and three hand choices, adjust loop and metronome, play
 * demonstration videos, earn rewards and sing along. onCreate copies intent extras into the view
 * model and requests the music and reward data, and LiveData observers then push each result into
 * the injected sheet (initSVG, switchMode, switchHand) and into the views. Clicks and popups write
 * back into the same LiveData, so every mode or hand change flows through one observer. initData
 * must run before observe, because the observers index the label lists it fills. When neither
 * Bluetooth nor Wi-Fi is connected, the screen routes to a connection dialog.
 */
package com.melveren.aicourse.activity

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.bindDrawerLayout
import com.example.commonlib.bindFragment
import com.example.commonlib.hide
import com.example.commonlib.router.jump
import com.example.commonlib.setLeftDrawable
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.show
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.ToastUtil
import com.example.commonlib.view.HorizontalSelectedView
import com.melveren.aicourse.fragment.DefinitionOfNotesFragment
import com.melveren.aicourse.fragment.PianoSettingFragment
import com.melveren.aicourse.viewmodel.OfflineOneMainAiTeachingVM
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ActivityOfflineOneMainAiTeachingBinding
import com.melveren.svg.SVGControlVM
import com.melveren.svg.SVGInitParam
import com.melveren.svg.inter.ISVGSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/***
 * 一对一AI教学页面
 */
@AndroidEntryPoint
class OfflineOneMainAiTeachingActivity : Hilt_OfflineOneMainAiTeachingActivity() {

    private lateinit var binding: ActivityOfflineOneMainAiTeachingBinding

    private val viewModel: OfflineOneMainAiTeachingVM by viewModels()

    private val mSVGControlVM: SVGControlVM by viewModels()

    @Inject
    lateinit var mSVGSheet: ISVGSheet

    /**
     * Created with the activity, before onCreate, with up to 10 streams on the music stream;
     * onDestroy releases it.
     */
    private val mStarSound = SoundPool(10, AudioManager.STREAM_MUSIC, 0).apply {
        autoPause()
        autoResume()
    }
    /**
     * Set by each reward's load call but not read in this class.
     */
    private var mSoundCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Delegates to the static proxy, which times onCreateOriginal and logs the cost, so all
        // setup lives in onCreateOriginal.
        OfflineOneMainAiTeachingActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the sheet as a lifecycle observer lets it follow this activity's lifecycle
        // events from creation on.
        lifecycle.addObserver(mSVGSheet)
        binding = ActivityOfflineOneMainAiTeachingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: observers index MODE_DESC and HAND_DESC, and the click listeners must be
        // in place before defaultView checks cbLoop, so that enableLoop fires.
        initData()
        createRightView()
        setClick()
        observe()
        viewModel.getEleMusic(intent.getStringExtra("musicId"))
        viewModel.getRewards()
        defaultView()
    }

    /**
     * Indices line up with mode values 0–1 and MODE_DRAWABLES, and with hand values 0–2 and
     * HAND_DRAWABLES; they are filled in initData, and reading them earlier throws.
     */
    lateinit var MODE_DESC: List<String>
    lateinit var HAND_DESC: List<String>

    private fun initData() {
        MODE_DESC = listOf(
            getString(R.string.jichu_mode),
            getString(R.string.tishen_mode)
        )
        HAND_DESC = listOf(
            getString(R.string.staff1),
            getString(R.string.staff2),
            getString(R.string.staff0)
        )
        viewModel.mStudentUserId = intent.getStringExtra("studentUserId")
        viewModel.mCourseId = intent.getStringExtra("courseId")
    }

    private fun defaultView() {
        // Checking the box programmatically also fires the cbLoop listener from setClick, so
        // looping is enabled on the sheet as well as in ldLoop.
        binding.cbLoop.isChecked = true
        mSVGControlVM.ldLoop.value = true
    }

    private fun createRightView() {
        binding.llRight.updateLayoutParams {
            // The end drawer takes half the screen width, for example 1170 px on a 2340 px wide
            // screen.
            width = ScreenUtil.getScreenWidth(this@OfflineOneMainAiTeachingActivity) / 2
        }
        // Pager order must match titles: index 0 is the piano settings page and index 1 the note
        // definitions page.
        val fragments = listOf<Fragment>(
            PianoSettingFragment(),
            DefinitionOfNotesFragment()
        )
        binding.drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        binding.vpContent.bindFragment(supportFragmentManager, fragments, null, true)
        binding.vpContent.bindDrawerLayout(
            fragments,
            binding.drawerlayout,
            this,
            GravityCompat.END,
        )
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Two titles, matching the two fragments in the pager.
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.normalColor = ContextCompat.getColor(context, R.color.gray_99)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.gray_3b)
                titleView.text = titles[index]
                titleView.setOnClickListener {
                    binding.vpContent.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // A 32 dp line becomes 96 px at density 3.
                indicator.lineWidth = ScreenUtil.dip2px(context, 32f).toFloat()
                indicator.lineHeight = ScreenUtil.dip2px(context, 3f).toFloat()
                indicator.roundRadius = ScreenUtil.dip2px(context, 3f).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.orange_f7))
                return indicator
            }
        }
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.vpContent)
        if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
            jump("/app/BleConnectDialogActivity")
        }
    }

    private fun observe() {
        viewModel.let { vm ->
            vm.mCurrentModel.observe(this) {
                mSVGControlVM.mCurrentMode = it
                mSVGSheet.switchMode(it)
                binding.tvModeSelect.text = MODE_DESC[it]
                val drawable1 = ContextCompat.getDrawable(
                    BaseApplication.mApplication,
                    MODE_DRAWABLES[it]
                )
                // setCompoundDrawables draws each drawable within its own bounds, so without
                // setBounds the icons would have zero size.
                drawable1?.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
                val drawable2 = ContextCompat.getDrawable(
                    BaseApplication.mApplication,
                    R.drawable.icon_down
                )
                drawable2?.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.intrinsicHeight)
                binding.tvModeSelect.setCompoundDrawables(drawable1, null, drawable2, null)
                if (it == 0) {
                    handlerModeStep1View()
                } else if (it == 1) {
                    handlerModeStep2View()
                }
            }
            vm.mCurrentHand.observe(this) {
                // Falls back to index 0 when the hand value is null; the drawable below uses the
                // emitted value directly.
                binding.tvHandSelect.text = HAND_DESC[viewModel.mCurrentHand.value ?: 0]
                val drawable = ContextCompat.getDrawable(
                    BaseApplication.mApplication,
                    HAND_DRAWABLES[it]
                )
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvHandSelect.setCompoundDrawables(null, drawable, null, null)
                // svgTool can be null until the sheet is initialised, in which case the switch is
                // skipped.
                mSVGSheet.svgTool?.switchHand(it)
            }
            vm.ldEleMusicDetail.observe(this) {
                // A later detail without a sing file keeps the earlier bean, so the sing button
                // stays visible once a file is known.
                if (it.singMusicFile != null) {
                    singMusicBean = it.singMusicFile
                }
                binding.tvSing.visibility = if (singMusicBean == null) View.GONE else View.VISIBLE
            }
            vm.ldSVGInitParam.observe(this) {
                // Each new init parameter re-initialises the sheet inside binding.webview, sharing
                // mSVGControlVM for playback state.
                param = it
                mSVGSheet.initSVG(binding.webview, it, mSVGControlVM)
            }
            mSVGControlVM.ldPlay.observe(this) {
                if (it) {
                    binding.ivPlay.setImageResource(R.drawable.icon_player_pause1)
                } else {
                    binding.ivPlay.setImageResource(R.drawable.icon_player_play1)
                }
            }
            vm.ldShowRewardAnim.observe(this) {
                showRewardDialog()
            }
            vm.ldReward.observe(this) {
                binding.tvReward.text = getString(R.string.jiangli, it)
            }
            mSVGControlVM.ldSing.observe(this) {
                if (it) {
                    // Singing mode swaps the toolbar, bottom bar and sing button for the sing
                    // panel, and leaving it restores them.
                    binding.llToolbar.visibility = View.GONE
                    binding.llBottom.visibility = View.GONE
                    binding.tvSing.visibility = View.GONE
                    binding.llSing.visibility = View.VISIBLE
                } else {
                    binding.llToolbar.visibility = View.VISIBLE
                    binding.llBottom.visibility = View.VISIBLE
                    binding.tvSing.visibility = View.VISIBLE
                    binding.llSing.visibility = View.GONE
                }
            }
            mSVGControlVM.ldSkip.observe(this) {
                binding.btnSkip.visibility = if (it) View.VISIBLE else View.GONE
            }
            mSVGControlVM.ldAnim.observe(this) {
                // -1 stops the character animation; any other value is passed on as the animation
                // to show.
                if (it != null && it == -1) {
                    PracticeUtil.stopAnim(binding.ivKaka)
                } else {
                    PracticeUtil.showAnim(it!!, binding.ivKaka, resources)
                }
            }
        }
    }

    private fun showRewardDialog() {
        val animationView = LottieAnimationView(this).apply {
            setAnimation("star.json")
        }
        // Each reward shows the star animation and loads the sound again; the listener plays the
        // sample id reported by the load callback once (loop 0) at normal rate (1f).
        DialogUtils(this).showAnimDialog(animationView)
        mSoundCode = mStarSound.load(this, R.raw.star, 1)
        mStarSound.setOnLoadCompleteListener { soundPool, sampleId, status ->
            mStarSound.play(sampleId, 50f, 50f, 1, 0, 1f)
        }
    }

    /**
     * Mode 1 layout: the metronome box wraps its text and uses the second icon, and speed,
     * playback, reset and loop controls are shown.
     */
    private fun handlerModeStep2View() = binding.apply {
        cbLoop.text = getString(R.string.loop)
        cbMetronome.text = getString(R.string.jp)
        val drawable1 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.jiepai2
        )
        drawable1?.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
        cbMetronome.setCompoundDrawables(null, drawable1, null, null)
        cbMetronome.layoutParams = cbMetronome.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        cbMetronome.show()
        cbLoop.show()
        tvSpeed.show()
        tvZhutan.show()
        tvReset.show()
        ivPlay.show()
    }

    /**
     * Mode 0 layout: the metronome box gets a fixed size55 width and the speed, zhutan and play
     * controls are hidden; loop and reset keep their visibility from before.
     */
    private fun handlerModeStep1View() = binding.apply {
        cbLoop.text = getString(R.string.repeat_practice)
        cbMetronome.text = getString(R.string.jpq)
        val drawable1 = ContextCompat.getDrawable(
            BaseApplication.mApplication,
            R.drawable.jiepai1
        )
        drawable1?.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
        cbMetronome.setCompoundDrawables(null, drawable1, null, null)
        cbMetronome.layoutParams = cbMetronome.layoutParams.apply {
            width = BaseApplication.mApplication.resources.getDimensionPixelSize(
                R.dimen.size55
            )
        }
        tvSpeed.hide(true)
        tvZhutan.hide(true)
        ivPlay.hide(true)
    }

    private fun setClick() {
        binding.apply {
            ivBack.setOnDelayClickListener {
                finish()
            }
            tvModeSelect.setOnDelayClickListener {
                showModeSelectWindow()
            }
            tvHandSelect.setOnDelayClickListener {
                showHandSelectWindow()
            }
            tvOtherSetting.setOnDelayClickListener {
                drawerlayout.openDrawer(GravityCompat.END)
            }
            // Also fires for programmatic changes, such as defaultView checking the box.
            cbLoop.setOnCheckedChangeListener { buttonView, isChecked ->
                mSVGSheet.svgTool?.enableLoop(isChecked)
            }
            tvReset.setOnDelayClickListener {
                // Replays with the current hand, or hand 2 when none has been chosen.
                mSVGSheet.svgTool?.rePlay(
                    viewModel.mCurrentHand.value ?: 2
                )
            }
            // In mode 1 the box only toggles the sheet's metronome; in mode 0 checking it opens
            // the speed picker and unchecking resets the label and sets the speed to 0.
            cbMetronome.setOnCheckedChangeListener { buttonView, isChecked ->
                if (viewModel.mCurrentModel.value == 1) {
                    mSVGSheet.svgTool?.enableJiepai(isChecked)
                } else {
                    if (isChecked) showSpeedSelectWindow() else {
                        cbMetronome.text = getString(R.string.jpq)
                        mSVGSheet.svgTool?.setJiepai(0)
                    }
                }
            }
            ivPlay.setOnDelayClickListener {
                mSVGSheet.svgTool?.onPlayClick()
            }
            tvSing.setOnDelayClickListener {
            }
            tvDemonstration.setOnDelayClickListener {
                // No demonstration video loaded: show a toast and stay on this screen.
                if (viewModel.ldVideo.value == null) {
                    ToastUtil.showToast(getString(R.string.no_shifan))
                    return@setOnDelayClickListener
                }
                // ldVideo is known to be non-null here; the safe calls below only satisfy its
                // nullable type.
                val element = viewModel.ldVideo.value
                // Passes the video and related MIDI paths together with the music and library ids,
                // and asks the player to loop.
                jump("/app/PlayVideoActivityLand", Bundle().apply {
                    putString("videopath", element?.filePath)
                    putString("midipath", element?.relevanceMidPath)
                    putBoolean("isLoop", true)
                    putString(
                        "id",
                        viewModel.ldEleMusicDetail.value?.musicId
                    )
                    putString(
                        "musiclibraryId",
                        viewModel.ldEleMusicDetail.value?.musiclibraryId
                    )
                })
            }
            tvReward.setOnDelayClickListener {
                viewModel.reward()
            }
            tvRecordAudio.setOnDelayClickListener {
                jump("/app/DianpingRecordDialogActivity", Bundle().apply {
                    putString("outfileurl", intent.getStringExtra("audioPath"))
                })
            }
            tvReplaySing.setOnDelayClickListener {
                mSVGSheet.svgSings?.listenPiano1()
            }
            tvSing.setOnDelayClickListener {
                // Relies on singMusicBean having been set by the music detail observer.
                mSVGSheet.svgSings?.initSing(singMusicBean!!)
            }
            finish.setOnDelayClickListener {
                mSVGSheet.svgSings?.singFinish()
            }
            tvResultsRecord.setOnDelayClickListener {
                jump("/app/ChengGuoRecordActivityLand", Bundle().apply {
                    putString("whereFrom", "OfflineOneMainAiTeachingActivity")
                    putString("courseId", viewModel.mCourseId)
                })
            }
            btnSkip.setOnDelayClickListener {
                mSVGSheet.svgTool?.skip()
            }
        }
    }

    /**
     * Set only from the music detail observer and never cleared.
     */
    private var singMusicBean: SingMusicFile? = null

    /**
     * mode select pop
     */
    private fun showModeSelectWindow() {
        // Each call builds a fresh popup; choosing an item writes mCurrentModel, whose observer
        // updates the sheet and labels, and then dismisses the popup.
        val popUtils = PopUtils(this, R.layout.pop_window_mode_select)
        val recyclerView = popUtils.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        val adapter = object : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(
            R.layout.item_mode_select
        ) {
            override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
                holder.getViewOrNull<CheckBox>(R.id.tv_view)?.apply {
                    this.text = item.second
                    when (item.first) {
                        0 -> {
                            setLeftDrawable(this, R.drawable.selector_offline_one_main_ai_step1)
                        }
                        1 -> {
                            setLeftDrawable(this, R.drawable.selector_offline_one_main_ai_step2)
                        }
                    }
                    // Only the row whose mode equals the current value shows as checked; none is
                    // checked while the value is null.
                    isChecked = item.first == viewModel.mCurrentModel.value
                }
                holder.itemView.setOnDelayClickListener {
                    viewModel.mCurrentModel.value = item.first
                    popUtils.dismiss()
                }
            }
        }
        recyclerView.adapter = adapter
        val list = mutableListOf<Pair<Int, String>>(
            0 to getString(R.string.jichu_mode),
            1 to getString(R.string.tishen_mode)
        )
        adapter.setNewInstance(list)
        popUtils.showAsDropDown(
            binding.tvModeSelect,
            0,
            BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size14)
        )
    }

    /**
     * hand select pop
     */
    private fun showHandSelectWindow() {
        val popUtils = PopUtils(this, R.layout.pop_window_mode_select)
        val recyclerView = popUtils.getView<RecyclerView>(R.id.recycler_view)
        // Replaces the layout's params so the horizontal row sizes to its three items, padded by
        // size10 on every side.
        recyclerView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size10)
        recyclerView.setPadding(padding, padding, padding, padding)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(
            R.layout.item_hand_select
        ) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                holder.getViewOrNull<CheckBox>(R.id.tv_view)?.apply {
                    // Labels each hand by appending a fixed suffix to its HAND_DESC entry.
                    this.text = HAND_DESC[item] + "练习"
                    val drawable = ContextCompat.getDrawable(context, HAND_DRAWABLES[item])
                    drawable?.apply {
                        setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        setCompoundDrawables(null, drawable, null, null)
                    }
                    isChecked = item == viewModel.mCurrentHand.value
                }
                holder.itemView.setOnDelayClickListener {
                    // Writing the hand triggers the mCurrentHand observer, which relabels
                    // tvHandSelect and switches the sheet's hand.
                    viewModel.mCurrentHand.value = item
                    popUtils.dismiss()
                }
            }
        }
        recyclerView.adapter = adapter
        val list = mutableListOf<Int>(
            0, 1, 2
        )
        adapter.setNewInstance(list)
        // Shifted left by size50 and down by size14 relative to tvHandSelect.
        popUtils.showAsDropDown(
            binding.tvHandSelect,
            - BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size50),
            BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size14)
        )
    }

    /**
     * Speed choices, built once on the first picker open: 20, 22, … 120, which gives 51 values.
     */
    var mOptionsItems2: MutableList<Int> = mutableListOf()

    var speedPopUtils: PopUtils? = null
    /**
     * Last chosen metronome speed; it starts at 60 and persists across picker openings.
     */
    var changeSudu = 60

    private fun showSpeedSelectWindow() {
        // Fill the list only once, so reopening the picker does not append duplicates.
        if (mOptionsItems2.size == 0) {
            var i = 20
            while (i <= 120) {
                mOptionsItems2.add(i)
                i += 2
            }
        }
        // Opening the picker applies the current speed straight away, so on the first open the
        // label shows 60 and the sheet gets setJiepai(60).
        speedPopUtils = PopUtils(this, R.layout.layout_speed2)
        speedPopUtils?.rootView?.setOnClickListener { speedPopUtils?.dismiss() }
        val hsv = speedPopUtils?.getView<HorizontalSelectedView>(R.id.list)
        hsv?.setData(mOptionsItems2)
        hsv?.selectedStr = changeSudu
        binding.cbMetronome.text = getString(R.string.jiepaiqi, changeSudu.toString())
        mSVGSheet.svgTool?.setJiepai(changeSudu)

        hsv?.setOnSelectedListener {
            speedPopUtils?.dismiss()
        }
        hsv?.setOnSelectListener { speed, index ->
            changeSudu = speed
            binding.cbMetronome.text = getString(R.string.jiepaiqi, changeSudu.toString())
            mSVGSheet.svgTool?.setJiepai(changeSudu)
        }
        speedPopUtils?.setOnDismissListener {
            // If the sheet reports the metronome off, the box is unchecked; when svgTool is null
            // the comparison is false and the box stays checked.
            if (mSVGSheet.svgTool?.getJiepaiStatus() == false) {
                binding.cbMetronome.isChecked = false
            }
        }
        speedPopUtils?.showAsDropDown(
            binding.cbMetronome, - BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size100),
            BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size20)
        )
    }

    override fun onStop() {
        super.onStop()
        // Ends any singing session when the screen leaves the foreground.
        mSVGSheet.svgSings?.singFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mStarSound.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun OnMainEvent(message: String?) {
        when {
            "CONNECTED_CHANGE" == message -> {
                // A connection change that leaves both Wi-Fi and Bluetooth down reopens the
                // connect dialog.
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    jump("/app/BleConnectDialogActivity")
                }
            }
            "CLOSE_WITH_CONNECT" == message -> {
                if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
                    // If the connect dialog closes without a connection, opens the settings drawer
                    // and shows a toast.
                    binding.drawerlayout.openDrawer(GravityCompat.END)
                    ToastUtil.showToast(this, getString(R.string.piano_connect_failed))
                }
            }
        }
    }

    companion object {
        /**
         * Mode icons indexed by mode value 0–1.
         */
        val MODE_DRAWABLES = listOf(
            R.drawable.step1_default,
            R.drawable.step2_default,
        )
        /**
         * Hand icons indexed by hand value 0–2, aligned with HAND_DESC.
         */
        val HAND_DRAWABLES = listOf(
            R.drawable.selector_right_hand,
            R.drawable.selector_left_hand,
            R.drawable.selector_double_hand,
        )
    }

    /**
     * Lazy so that getString runs only when the navigator first asks for titles, after the
     * activity has its resources.
     */
    private val titles by lazy { arrayOf(getString(R.string.gqsetting), getString(R.string.yinfushiyi)) }

    /**
     * Holds the latest init parameter handed to the sheet.
     */
    private var param: SVGInitParam? = null
}
