/*
 * Hosts a three-page course screen where a vertical tab strip on the side and a view pager of
 * review, new-lesson and feedback fragments are bound so that tapping and swiping keep them in
 * step. On start it reads a course id from the intent and asks the view model for the main detail.
 * The observed result either reveals the content or shows a retry view. A second observed course
 * status, acted on after a 500 ms delay, either moves the pager or opens the submit screen and
 * closes this one. Video results from onActivityResult or an event bus message are sent to
 * recording screens or saved through the view model.
 */
package com.melveren.aicourse.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.example.commonlib.base.BaseApplication.Companion.mApplication
import com.example.commonlib.base.BaseViewBindingActivity
import com.example.commonlib.bindFragment
import com.example.commonlib.bindMagicIndicator
import com.example.commonlib.hide
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.show
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.ToastUtil
import com.example.commonlib.view.magicindicator.SelectPagerTitleView
import com.example.commonlib.view.magicindicator.VerticalNavigator
import com.example.commonlib.view.magicindicator.VerticalWrapPagerIndicator
import com.melveren.aicourse.fragment.OfflineOneMainFeedbackFragment
import com.melveren.aicourse.fragment.OfflineOneMainNewFragment
import com.melveren.aicourse.fragment.OfflineOneMainReviewFragment
import com.melveren.aicourse.viewmodel.OfflineOneMainAiCourseVM
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ActivityOfflineOneMainAiCourseBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.entry.VedioURL
import ysgq.yuehyf.com.communication.entry.VideoListBean

class OfflineOneMainAiActivity : BaseViewBindingActivity<ActivityOfflineOneMainAiCourseBinding>() {

    /**
     * Stays empty when the intent has no id, and an empty id turns off the initial load, retry and
     * the previous-review jump.
     */
    private var courseId = ""
    /**
     * Makes the status-3 page switch happen only once, so later status updates do not pull the
     * user back to that page.
     */
    private var isFirst = true
    /**
     * Each pair is a tab title and its selector icon, and the tab index is used directly as the
     * pager item, so this order must match the fragment list in createViewPager.
     */
    val mIndicatorData = arrayOf(
        Pair("回课", R.drawable.selector_offline_one_ai_review),
        Pair("新课", R.drawable.selector_offline_one_ai_class),
        Pair("课后单", R.drawable.selector_offline_one_ai_feedback),
    )
    /**
     * Activity-scoped view model whose detail, course id, status and temporary-save live data are
     * read and observed here.
     */
    private val viewModel by viewModels<OfflineOneMainAiCourseVM>()

    override fun initBinding(): ActivityOfflineOneMainAiCourseBinding {
        return ActivityOfflineOneMainAiCourseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        intent?.let {
            courseId = it.getStringExtra("courseId") ?: ""
        }
        createIndicator()
        createViewPager()
        setClicks()
        // The progress dialog is closed only by the ldWisdomMainDetail observer, so each request
        // started here relies on that live data emitting.
        if (courseId.isNotEmpty()) {
            showProgressDialog()
            viewModel.getWisdomMainDetail(packageName, courseId)
        }
    }

    /**
     * 点击事件
     */
    private fun setClicks() {
        binding.apply {
            tvRetry.setOnDelayClickListener {
                if (courseId.isNotEmpty()) {
                    showProgressDialog()
                    viewModel.getWisdomMainDetail(packageName, courseId)
                }
            }
            ivBack.setOnDelayClickListener {
                onBackPressed()
            }
            tvPreviousReview.setOnDelayClickListener {
                if (courseId.isNotEmpty()) {
                    val bundle = Bundle()
                    // Takes the student id from the last loaded detail, so before any detail
                    // arrives the extra is null.
                    bundle.putString("studentUserId", viewModel.ldWisdomMainDetail.value?.resultData?.studentUserId)
                    jump("/web/WebLastClassLandActivity", bundle)
                }
            }
        }
    }

    override fun observe() {
        viewModel.ldWisdomMainDetail.observe(this) {
            stopProgressDialog()
            // Success shows the content and hides retry, and failure does the reverse, so the
            // retry view is the only way back after an error.
            if (it.isSuccess()) {
                binding.apply {
                    tvRetry.hide(true)
                    llContent.show()
                }
            } else {
                binding.apply {
                    tvRetry.show()
                    llContent.hide(true)
                }
            }
        }
        viewModel.ldCourseStatus.observe(this) {
            //延迟500ms:状态3首次切换页面,状态4跳转提交页并关闭
            binding.vpContent.postDelayed({
                // Only statuses 3 and 4 do anything, and every other value is ignored.
                if (it == 3) {
                    if (isFirst) {
                        binding.vpContent.currentItem = 3
                        isFirst = false
                    }
                } else if (it == 4) {
                    val bData = Bundle()
                    bData.putString("courseId", courseId)
                    jump("/course/OfflineOneMainAiSubmitActivity", bData)
                    // Finishing here means back from the submit screen does not return to this
                    // screen.
                    finish()
                }
            }, 500)
        }
    }

    private fun createViewPager() {
        binding.apply {
            vpContent.bindFragment(
                this@OfflineOneMainAiActivity, listOf(
                    OfflineOneMainReviewFragment(),
                    OfflineOneMainNewFragment(),
                    OfflineOneMainFeedbackFragment()
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles request code 1 only. A camera flag in the result opens the recording screen, and
        // anything else is treated as an album pick.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("isCamera", false)) {
                val bundle = Bundle()
                // Uses the course id held in the view model, not the id read from the intent.
                bundle.putString("courseId", viewModel.ldCourseId.value)
                jump("/app/ChengGuoRecordActivityLand", bundle)
            } else {
                val selectItems = data?.getStringArrayListExtra("selectItems")
                val bundle = Bundle()
                bundle.putBoolean("isnomidifile", false)
                bundle.putBoolean("isFromAblum", true)
                // Only the first selected path is passed on, and it is null if the result carried
                // no data or no list.
                bundle.putString("path", selectItems?.get(0))
                jump("/app/EditRecordVideoActivity", bundle)
            }
        }
    }


    /**
     * 保存视频回课
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(vedioURL: VedioURL?) {
        // Null events are ignored, and a video is saved only when both cover and video URL are
        // present, otherwise a toast is shown.
        if (vedioURL != null) {
            if (!TextUtils.isEmpty(vedioURL.videoCover) && !TextUtils.isEmpty(vedioURL.video)) {
                val bean = VideoListBean()
                bean.midiPath = vedioURL.midiUrl
                bean.videoPath = vedioURL.video
                bean.cover = vedioURL.videoCover
                bean.title = vedioURL.content
                viewModel.saveCourseVideo(packageName, bean)
            } else ToastUtil.toast(getString(R.string.video_destory))
        }
    }

    /**
     * Both the system back key and ivBack come here. Choosing save sets ldtmpsaveEvent to 1 and
     * keeps the activity open, while choosing not to save finishes it.
     */
    override fun onBackPressed() {
        DialogUtils(this).apply {
            initDialog(null, getString(R.string.is_save_edit), getString(R.string.save), getString(R.string.not_save))
            setCallBack(object : DialogUtils.Callback {
                override fun confim() {
                    // Nothing here saves or closes the screen, so the save work is left to
                    // whatever observes ldtmpsaveEvent.
                    viewModel.ldtmpsaveEvent.value = 1
                }

                override fun cancle() {
                    finish()
                }
            })
        }
    }


    /**
     * 创建magicIndicator
     */
    private fun createIndicator(): MagicIndicator {
        // Builds the side tab strip. Its adapter creates one title view per entry in
        // mIndicatorData and one background indicator, and the pager is then bound to it.
        val navigator = VerticalNavigator(binding.indicator.context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mIndicatorData.size
            }

            override fun getTitleView(context: Context?, index: Int): SelectPagerTitleView {
                val view = SelectPagerTitleView(context)
                ContextCompat.getDrawable(this@OfflineOneMainAiActivity, mIndicatorData[index].second)?.apply {
                    // setCompoundDrawables draws nothing without bounds, so the icon gets its
                    // intrinsic size here.
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    view.compoundDrawablePadding = mApplication.resources.getDimensionPixelSize(R.dimen.size4)
                    view.setCompoundDrawables(this, null, null, null)
                }
                view.text = mIndicatorData[index].first
                // The size is given in raw pixels from a dimension resource, so the dimension is
                // not scaled a second time as sp.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mApplication.resources.getDimensionPixelSize(R.dimen.size16).toFloat())
                view.setNormalColor(ContextCompat.getColor(mApplication, R.color.gray_99))
                view.setSelectedColor(ContextCompat.getColor(mApplication, R.color.orange_f7))
                view.gravity = Gravity.START
                // This is set again for every tab with the same value, so it only has to be right
                // once the first title view is built.
                navigator.leftPadding = mApplication.resources.getDimensionPixelSize(R.dimen.size17)
                view.setPadding(
                    mApplication.resources.getDimensionPixelSize(R.dimen.size17),
                    mApplication.resources.getDimensionPixelSize(R.dimen.size13),
                    0,
                    mApplication.resources.getDimensionPixelSize(R.dimen.size13)
                )
                // A tap sets the selection and moves the pager, and the pager binding then updates
                // the indicator highlight.
                view.setOnClickListener {
                    it.isSelected = true
                    binding.vpContent.currentItem = index
                }
                return view
            }

            override fun getIndicator(context: Context?): VerticalWrapPagerIndicator {
                return VerticalWrapPagerIndicator(context).apply {
                    // The selected tab is marked by this filled background, not by a line.
                    fillColor = ContextCompat.getColor(mApplication, R.color.gray_bg)
                }
            }
        }
        binding.indicator.navigator = navigator
        // Links pager page changes back to the tab strip so that swiping also moves the selection.
        binding.vpContent.bindMagicIndicator(binding.indicator)
        return binding.indicator
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when a course id and an earlier detail both exist. On the first resume no
        // detail exists yet, so the request from initView is not sent twice. No progress dialog is
        // shown for this refresh.
        val courseID = viewModel.ldCourseId.value
        if (courseID != null && !TextUtils.isEmpty(courseID) && viewModel.ldWisdomMainDetail.value != null) {
            viewModel.getWisdomMainDetail(packageName, courseID)
        }
    }
}
