/*
 * Shows one student's practice analysis: it reads the student bean, course id and start time from
 * its arguments and builds a title bar, a two-tab pager with a line indicator, and a tool bar for
 * rewards, penalties, bell, audio and video. Tool actions go to viewCallBack, while reward and
 * penalty requests go through AiRoomCompat, and their subscriptions are cleared when the view is
 * destroyed. refreshData reuses the same fragment for another student, restyling it in place and
 * posting AiRoomRefreshStudent to the pages. onViewCreated must read the arguments before any
 * setup step, and viewCallBack must be set before any tool is used.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Chronometer
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.example.commonlib.bindFragment
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.show
import com.example.commonlib.utils.ScreenUtils
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.one2moreai.event.AiRoomRefreshStudent
import com.melveren.pianoclass_tearcher.activity.one2moreai.event.AiRoomShowQupuEvent
import com.melveren.pianoclass_tearcher.base.BaseFragment
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.utils.UmengUtils
import com.melveren.pianoclass_tearcher.view.MyViewPager

import io.reactivex.disposables.CompositeDisposable

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI

/**
 * The audio and video checkboxes share this one checked-change handler, which tells them apart by
 * view id in onCheckedChanged.
 */
class AiRoomPianoAnalysisFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    private val TAG = "AiRoomPianoAnalysis"

    /**
     * Filled by initViewPager in the same order as titles, so pager index 0 is the data page and
     * index 1 is the requirements page.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * The tab count comes from this list's size, and each title index is also the pager index that
     * its click selects.
     */
    private val titles = listOf(GlobleStaticString.lqsj_title, GlobleStaticString.lqyq_title)
    /**
     * Set by getIntentData or refreshData. rewardAmount is changed locally only after the server
     * accepts a reward or penalty, and it drives both the 0 and 5 limits and the reward icon's
     * alpha.
     */
    private lateinit var studentBean: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean
    private var courseId = ""
    private var startTime = ""
    /**
     * Public and lateinit, so any tool click or back action before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewCallBack: AiRoomAnalysisView
    private lateinit var mAiRoomCompat: AiRoomCompat
    /**
     * Remembers the last requested tool bar visibility, so a showToolBar call made before the view
     * exists is applied later by initView.
     */
    private var showToolBar = false
    /**
     * Holds the reward and penalty request subscriptions, which are cleared in onDestroyView.
     */
    private val disposable = CompositeDisposable()

    companion object {
        // getIntentData reads studentBeanType and courseIdType by their literal text, so these
        // values must stay equal to those literals.
        var studentBeanType = "studentBeanType"
        var courseIdType = "courseIdType"
        var startTimeType = "startTimeType"

        fun newInstance(
            courseId: String,
            startTime: String,
            bean: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean,
            viewCallBack: AiRoomAnalysisView
        ): AiRoomPianoAnalysisFragment {
            // The bean is stored with putSerializable, so StudentListBean must be Serializable for
            // the arguments to survive.
            val bundle = Bundle()
            bundle.putSerializable(studentBeanType, bean)
            bundle.putString(courseIdType, courseId)
            bundle.putString(startTimeType, startTime)
            return AiRoomPianoAnalysisFragment().also {
                it.arguments = bundle
                // The callback is set on the instance, not in the arguments bundle, so when the
                // system rebuilds the fragment the host activity sets it again in its onCreate.
                it.viewCallBack = viewCallBack
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.include_ai_room_piano_analysis,
            container,
            false
        ).also { view ->
            // consume clicks on the background
            view.setOnClickListener { }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs first because initView, initViewPager and the tool handlers all read
        // studentBean and courseId.
        getIntentData()

        mAiRoomCompat = AiRoomCompat(context, true)

        initView()
        initIndicator()
        initViewPager()
        initToolsFunction()
    }

    /**
     * Every tool view is looked up with !!, so the inflated layout must contain all five ids or
     * setup throws.
     */
    private fun initToolsFunction() {
        // 奖励
        view?.findViewById<View>(R.id.iv_reward)!!.setOnDelayClickListener {
            UmengUtils.toClick(context, "练琴房学员互动_工具栏", "奖励")
            // Rewards are capped at five stars locally. With rewardAmount at 5, the user gets a
            // toast and no request is sent; at 4, the request goes out.
            if (studentBean.rewardAmount>=5){
                ToastUtils.showCenterToast(context, getString(R.string.already_full_start))
                return@setOnDelayClickListener
            }
            insertCourseReward(courseId, studentBean.studentUserId)

        }
        // 惩罚
        view?.findViewById<View>(R.id.iv_delreward)!!.setOnDelayClickListener {
            UmengUtils.toClick(context, "练琴房学员互动_工具栏", "惩罚")
            // A penalty at zero stars is refused locally, so the count can never go below 0
            // through this screen.
            if (studentBean.rewardAmount<=0){
                ToastUtils.showCenterToast(context, getString(R.string.nomore_could_del_start))
                return@setOnDelayClickListener
            }
            delCourseReward(courseId, studentBean.studentUserId)
        }

        // 音频
        view?.findViewById<CheckBox>(R.id.cb_audio)!!.setOnCheckedChangeListener(this)
        // 响铃
        view?.findViewById<View>(R.id.cb_bell)!!.setOnDelayClickListener {
            UmengUtils.toClick(context, "练琴房学员互动_工具栏", "响铃")
            // The bell is only forwarded when the student has a non-empty user id; otherwise the
            // click does nothing beyond analytics.
            if (!TextUtils.isEmpty(studentBean.studentUserId)) {
                viewCallBack.onAnalysisBell(studentBean.studentUserId)
            }
        }
        // 视频
        view?.findViewById<CheckBox>(R.id.cb_video)!!.setOnCheckedChangeListener(this)
    }


    private fun insertCourseReward(courseId:String, studentId: String) {
        // The count changes only in the success branch. For example, 4 stars plus a successful
        // reply gives 5, notifies the host, and dims the icon. A failed reply shows the server
        // message, or an empty toast if there is none.
        mAiRoomCompat.insertCourseReward(courseId, studentId) { resp ->
            if (resp.isSuccess) {
                studentBean.rewardAmount += 1
                viewCallBack.onAnalysisReward(studentBean.studentUserId)
                Log.d(TAG, "星星数量:"+studentBean.rewardAmount)
                setRewardDisableStyle()
            } else {
                ToastUtils.showCenterToast(context, resp.replyMsg ?: "")
            }
        }.also {
            disposable.add(it)
        }
    }

    private fun delCourseReward(courseId:String, studentId: String) {
        // This mirrors insertCourseReward. For example, a successful penalty from 5 gives 4, which
        // restores the icon to full alpha.
        mAiRoomCompat.deleteCourseReward(courseId, studentId) { resp ->
            if (resp.isSuccess) {
                studentBean.rewardAmount -= 1
                viewCallBack.onAnalysisDelReward(studentBean.studentUserId)
                Log.d(TAG, "星星数量:"+studentBean.rewardAmount)

                setRewardDisableStyle()
            } else {
                ToastUtils.showCenterToast(context, resp.replyMsg ?: "")
            }
        }.also {
            disposable.add(it)
        }
    }

    /**
     * Dims the reward icon at five or more stars and restores it below that, so it must be called
     * after every count change and after switching students.
     */
    private fun setRewardDisableStyle(){
        if (studentBean.rewardAmount>=5){
            view?.findViewById<TextView>(R.id.iv_reward)!!.alpha = 0.5f
        }else{
            view?.findViewById<TextView>(R.id.iv_reward)!!.alpha = 1.0f
        }
    }

    private fun initView() {
        view?.findViewById<View>(R.id.ai_room_main_cl)!!.show()
        setTitleBarName()
        initPianoAnalysisView()

        showToolBar(showToolBar)

        // A new view only needs restyling when already at the cap; below it, the icon keeps the
        // alpha from its layout.
        if (studentBean.rewardAmount >= 5) {
            setRewardDisableStyle()
        }
    }

    private fun initPianoAnalysisView() {
        // Audio and video are switched off first through the listener-free setters, so no audio or
        // video callbacks fire while leaving. The cast requires the host activity to be
        // OneToMoreAiRoomActivity.
        view?.findViewById<View>(R.id.ai_room_piano_analysis_ll_back)!!.setOnClickListener {
            setAudioFunction(false)
            setVideoFunction(false)
            (activity as OneToMoreAiRoomActivity).pianoAnalysisBack()
        }
    }

    private fun getIntentData() {
        // This is a non-null cast, so a missing or wrongly typed student argument throws here.
        studentBean =
            arguments?.getSerializable("studentBeanType") as GsonStartCourseOnlineAI.ResultDataBean.StudentListBean
        courseId = arguments?.getString("courseIdType") ?: ""
        startTime = arguments?.getString(startTimeType) ?: ""
    }

    private fun setTitleBarName() {
        view?.findViewById<TextView>(R.id.ai_room_analysis_toolbar_title)!!.text =
            studentBean.studentName + GlobleStaticString.lqfxtitle
    }

    private fun initViewPager() {
        // The pages get the bean straight from the arguments through a safe cast, so a missing
        // bean reaches them as null. refreshData does not rebuild these pages; it posts
        // AiRoomRefreshStudent instead.
        arguments?.also { bundle ->
            val courseIdValue = bundle.getString(courseIdType) ?: ""
            val bean = bundle.getSerializable(studentBeanType) as? GsonStartCourseOnlineAI.ResultDataBean.StudentListBean
            fragments.clear()
            fragments.add(AiRoomPianoDataFragmentnew.newInstance(courseIdValue, bean))
            fragments.add(AiRoomPianoClaimFragment.newInstance(courseIdValue, bean))
            // The pages are added to the list before this check, but they are bound to the pager
            // only while attached to an activity.
            if (activity == null) {
                return
            }
            // Swiping is turned off, so pages change only through the tab title clicks that set
            // currentItem.
            view?.findViewById<MyViewPager>(R.id.vp_content)!!.setNoScroll(true)
            childFragmentManager.also {
                view?.findViewById<ViewPager>(R.id.vp_content)!!.bindFragment(it, fragments)
            }

        }
    }

    private fun initIndicator() {
        // The indicator is not tied to the pager by the library here. The page change listener
        // below forwards every scroll callback so that the underline follows the pager.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                //设置title
                val simplePagerTitleView = SimplePagerTitleView(context)
                // The colours, text and click handler are only applied when a context is supplied;
                // otherwise a blank title view is returned.
                context?.also {
                    simplePagerTitleView.normalColor = ContextCompat.getColor(it, R.color.gray_99)
                    simplePagerTitleView.selectedColor = ContextCompat.getColor(it, R.color.gray_3b)
                    simplePagerTitleView.text = titles[index]
                    simplePagerTitleView.setOnClickListener {
                        if (index == 0) {
                            UmengUtils.toClick(context, "练琴房练琴信息_tab切换", "练琴数据")
                        } else {
                            UmengUtils.toClick(context, "练琴房练琴信息_tab切换", "练琴要求")
                        }
                        view?.findViewById<MyViewPager>(R.id.vp_content)!!.currentItem = index
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                //设置游标图
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at lineWidth, a fixed 32dp converted to pixels,
                // rather than at the title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                //设置线宽
                linePagerIndicator.lineWidth = ScreenUtils.dip2px(context!!, 32f).toFloat()
                //设置线高
                linePagerIndicator.lineHeight = ScreenUtils.dip2px(context!!, 3f).toFloat()
                //设置线的圆角
                linePagerIndicator.roundRadius = ScreenUtils.dip2px(context!!, 3f).toFloat()
                //设置颜色
                context?.also {
                    linePagerIndicator.setColors(ContextCompat.getColor(it, R.color.orange_f7))
                }
                return linePagerIndicator
            }
        }
        view?.findViewById<MagicIndicator>(R.id.indicator)!!.navigator = commonNavigator

        view?.findViewById<MyViewPager>(R.id.vp_content)!!.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                view?.findViewById<MagicIndicator>(R.id.indicator)!!
                    .onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                view?.findViewById<MagicIndicator>(R.id.indicator)!!.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                view?.findViewById<MagicIndicator>(R.id.indicator)!!.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Switches the fragment to another student without recreating it: it updates courseId, the
     * bean, the reward style and the title, tells the pages through EventBus, and removes any open
     * score detail. startTime and the tool bar are left unchanged, and the view must exist because
     * setRewardDisableStyle uses !!.
     */
    fun refreshData(
        courseId: String,
        bean: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean
    ) {
        this.courseId = courseId
        studentBean = bean
        setRewardDisableStyle()
        setTitleBarName()
        EventBus.getDefault().post(AiRoomRefreshStudent(courseId, bean))
        closeQupuFragment()
    }

    fun showToolBar(isShow: Boolean) {
        showToolBar = isShow
        // The safe call makes this a no-op before the view exists, and the stored flag is applied
        // later in initView.
        view?.findViewById<LinearLayout>(R.id.ll_tool_bar)?.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    // 设置音频开关状态
    fun setAudioFunction(isOn: Boolean) {
        // The listener is detached while the box is set in code, so a programmatic change does not
        // reach onCheckedChanged or viewCallBack. It is reattached afterwards.
        view?.findViewById<CheckBox>(R.id.cb_audio)?.setOnCheckedChangeListener(null)
        view?.findViewById<CheckBox>(R.id.cb_audio)?.isChecked = isOn
        if (!isOn) {
            // Turning off also hides the timer and stops both its counting and the animation of
            // its left compound drawable.
            view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.visibility = View.GONE
            (view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.compoundDrawables[0] as? AnimationDrawable)?.stop()
            view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.stop()
        }
        view?.findViewById<CheckBox>(R.id.cb_audio)?.setOnCheckedChangeListener(this)
    }

    // 设置视频开关状态
    fun setVideoFunction(isOn: Boolean) {
        // Same detach, set and reattach sequence as the audio box, so the host is not told about a
        // state it set itself.
        view?.findViewById<CheckBox>(R.id.cb_video)?.setOnCheckedChangeListener(null)
        view?.findViewById<CheckBox>(R.id.cb_video)?.isChecked = isOn
        view?.findViewById<CheckBox>(R.id.cb_video)?.setOnCheckedChangeListener(this)
    }

    private fun setRingEnable(){
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing with the view drops pending reward callbacks, which would otherwise call
        // findViewById on a view that no longer exists.
        disposable.clear()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The box is disabled for 500 ms after each change, so rapid toggles cannot send
        // overlapping requests to the host.
        buttonView?.isClickable = false
        buttonView?.postDelayed({
            buttonView.isClickable = true
        }, 500)
        when (buttonView?.id) {
            // 音频
            R.id.cb_audio -> {
                if (!TextUtils.isEmpty(studentBean.studentUserId)) {
                    setRingEnable()
                    // The host's return value decides the timer. On success the timer restarts
                    // from zero, is shown and counts with its animation running; otherwise it is
                    // reset, hidden and stopped.
                    val isSuccess =
                        viewCallBack.onAnalysisAudio(isChecked, studentBean.studentUserId)
                    if (isSuccess) {
                        view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.base =
                            SystemClock.elapsedRealtime()
                        view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.visibility =
                            View.VISIBLE
                        (view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.compoundDrawables[
                            0
                        ] as? AnimationDrawable)?.start()
                        view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.start()
                    } else {
                        view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.base =
                            SystemClock.elapsedRealtime()
                        view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.visibility = View.GONE
                        (view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.compoundDrawables[
                            0
                        ] as? AnimationDrawable)?.stop()
                        view?.findViewById<Chronometer>(R.id.tv_audio_time)!!.stop()
                    }
                }
            }
            // 视频
            R.id.cb_video -> {
                // The analytics click is recorded before the id check, so it counts even when no
                // user id is present.
                UmengUtils.toClick(context, "练琴房学员互动_工具栏", "视频")
                if (!TextUtils.isEmpty(studentBean.studentUserId)) {
                    setRingEnable()
                    viewCallBack.onAnalysisVideo(isChecked, studentBean.studentUserId)
                }
            }

        }
    }

    // 显示曲谱详情fragment
    @Subscribe
    fun onShowQupuFragment(event: AiRoomShowQupuEvent) {
        // Builds the score detail fragment from the event and shows it in place of any current
        // one.
        showQupuFragment(AiRoomShowQupuFragment.newInstance(event))
    }

    private fun showQupuFragment(fragment: Fragment) {
        // replace puts at most one fragment, tagged showQupu, in show_qupu_container of the parent
        // manager, and closeQupuFragment finds it by that same tag. commit runs asynchronously.
        parentFragmentManager.beginTransaction()
            .replace(R.id.show_qupu_container, fragment, "showQupu")
            .commit()
    }

    private fun closeQupuFragment() {
        // When no score detail is open, the lookup returns null and nothing is committed.
        val fragment = parentFragmentManager.findFragmentByTag("showQupu")
        fragment?. let {
            parentFragmentManager.beginTransaction().remove(it).commit()
        }
    }
}
