/*
 * Shows an offline course's review data: it watches the activity-scoped view model's review detail
 * and shows either a one-row list or an empty label. The only item provider builds a sheet-music
 * adapter and a marks adapter, routes their clicks to other screens and binds both lists when its
 * row view is created. onViewCreated reads the lateinit adapters, so the provider's setup block
 * must have run before any row is bound.
 */
package com.melveren.aicourse.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.hide
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.show
import com.melveren.adapter.ClassMarkRvAdapter
import com.melveren.adapter.SheetMusicAdapter
import com.melveren.adapter.bean.IOfflineMainPrevCourse
import com.melveren.adapter.callback.DelCallback
import com.melveren.adapter.provider.OfflinePreviousCourseProvider
import com.melveren.aicourse.viewmodel.OfflineOneMainAiCourseVM
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding

class OfflineOneMainReviewFragment : BaseOfflineOneMainFragment() {

    /**
     * Scoped to the host activity, so the course id, teaching flag and review detail are shared
     * with whatever else uses that activity's view model.
     */
    private val viewModel by activityViewModels<OfflineOneMainAiCourseVM>()

    /**
     * Reads nothing from the arguments bundle; all data comes from the shared view model.
     */
    override fun getIntentData(bundle: Bundle) {

    }

    override fun initView() {
        super.initView()

        // A non-null detail with at least one mark or one sheet is shown; null, or both lists null
        // or empty, shows the empty label. For example, no marks but 2 sheets still shows the
        // list.
        viewModel.ldReviewDetail.observe(this) {
            if (it != null) {
                if (!it.prevMarks.isNullOrEmpty() || !it.prevMusicSheets.isNullOrEmpty()) {
                    binding.tvEmpty.hide()
                    binding.rvContent.show()
                    // Passes a one-element list, so the provider binds exactly one row carrying
                    // both lists.
                    mAdapter.setNewInstance(mutableListOf(it))
                } else {
                    binding.rvContent.hide(true)
                    binding.tvEmpty.show()
                }

            } else {
                binding.rvContent.hide(true)
                binding.tvEmpty.show()
            }
        }
    }

    /**
     * Assigned inside the provider setup block; reading it before that block runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheetMusicAdapter: SheetMusicAdapter

    lateinit var marksAdapter: ClassMarkRvAdapter

    override fun getItemProviders(): List<OfflinePreviousCourseProvider> {

        return listOf(OfflinePreviousCourseProvider {
            // A tapped sheet opens the practice screen with its music id, name and library id
            // under the keys "id", "name" and "musiclibraryId".
            sheetMusicAdapter = SheetMusicAdapter().also {
                it.setOnItemClick {
                    val bundle = Bundle().also { b ->
                        b.putString("id", it.musicId)
                        b.putString("name", it.eduCourseMusicName)
                        b.putString("musiclibraryId", it.eduCourseMusicId)
                    }
                    jump("/app/PracticePianoActivity", bundle)
                }
                // Shown when the sheet list is empty: centred grey text, sized in pixels from a
                // dimension resource, full width and wrapping its height.
                it.setEmptyView(TextView(this@OfflineOneMainReviewFragment.context).also { tv ->
                    tv.text = getString(R.string.no_huike_qupu)
                    tv.setTextColor(
                        ContextCompat.getColor(
                            BaseApplication.mApplication,
                            R.color.gray_99
                        )
                    )
                    tv.gravity = Gravity.CENTER
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size14)
                            .toFloat()
                    )
                    tv.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
            // Also handed to the base class so it can reach the same adapter instance.
            mSheetMusicAdapter = sheetMusicAdapter

            //标记列表
            mMarksAdapter = ClassMarkRvAdapter {
                // Here this is the new marks adapter; keeping it lets onViewCreated load marks
                // into it.
                marksAdapter = this
                // Whether deletion is enabled depends on the teaching flag as read when the
                // adapter is built; later changes to it are not applied here.
                this.setEnableDelete(viewModel.isTeaching)
                setOnDeleteEmpty {
                    // When deleting empties the marks, row 0 is re-bound with a payload.
                    mAdapter.notifyItemChanged(0, Unit)
                }
                setMdelCallback(object : DelCallback {
                    override fun delSourceRequestByUser(sourceId: String) {
                        // Deleting a mark forwards the app's package name and the source id to the
                        // view model.
                        viewModel.delCourseVideo(this@OfflineOneMainReviewFragment.context!!.packageName, sourceId)
                    }
                })
            }

            //上传标记回调
            onUploadMark = {
                val bundle = Bundle()
                bundle.putString("courseId", viewModel.ldCourseId.value)
                bundle.putBoolean("show_camera", true)
                bundle.putInt("max_select_count", 9)
                bundle.putBoolean("select_count_mode", true);
                bundle.putString("fileType", "12")
                bundle.putInt("tag", 1)
                bundle.putBoolean("isOfflineAi", true)
                jump("/app/UploadSelectPhoneActivity", bundle)
            }

            // Kept because inside onViewCreated this is the row binding, not the provider.
            val provider = this
            onViewCreated = { course: IOfflineMainPrevCourse ->
                val binding: ProviderOfflinePreviousCourseBinding = this
                binding.tvEmpty.text = getString(R.string.no_huike_qupu)
                binding.tvMarkTitle.text = getString(R.string.zndbj)
                binding.btnBiaoji.setOnDelayClickListener {
                    // Calls through the provider, so whatever onUploadMark holds at tap time runs.
                    provider.onUploadMark.invoke()
                }

                binding.btnBiaoji.visibility = View.VISIBLE
                binding.ivBiaoji.setImageResource(R.drawable.zhongdian)

                sheetMusicAdapter.setNewInstance(course.prevMusicSheets?.toMutableList())
                marksAdapter.setNewInstance(course.prevMarks?.toMutableList())

                if (course.prevMarks.isNullOrEmpty()) {
                    // No marks: show the remark label and hide the marks list; otherwise the
                    // reverse.
                    binding.tvRemark.visibility = View.VISIBLE
                    binding.listMark.visibility = View.GONE
                } else {
                    binding.tvRemark.visibility = View.GONE
                    binding.listMark.visibility = View.VISIBLE
                }
            }
        })
    }

}
