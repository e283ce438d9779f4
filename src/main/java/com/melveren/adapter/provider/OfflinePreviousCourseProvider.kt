package com.melveren.adapter.provider

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.SheetMusicAdapter
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IOfflineMainPrevCourse
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding

/**
 * Card of the previous lesson's sheet music and key marks (item type 12). The page supplies both adapters
 * and fills them in onViewCreated.
 */
class OfflinePreviousCourseProvider(init: OfflinePreviousCourseProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    var mSheetMusicAdapter: SheetMusicAdapter? = null
    var mMarksAdapter: RecyclerView.Adapter<*>? = null
    var onUploadMark: () -> Unit = {}
    var onViewCreated: (ProviderOfflinePreviousCourseBinding.(IOfflineMainPrevCourse) -> Unit)? = null

    override val itemViewType: Int = 12
    override val layoutId: Int = R.layout.provider_offline_previous_course

    init {
        init()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val binding = ProviderOfflinePreviousCourseBinding.bind(viewHolder.itemView)
        binding.rvQupu.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvQupu.adapter = mSheetMusicAdapter
        binding.listMark.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listMark.adapter = mMarksAdapter
        binding.btnBiaoji.setOnDelayClickListener { onUploadMark() }
    }

    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        val binding = DataBindingUtil.getBinding<ProviderOfflinePreviousCourseBinding>(helper.itemView) ?: return
        val course = item as IOfflineMainPrevCourse
        binding.preCourse = course
        onViewCreated?.invoke(binding, course)
        binding.executePendingBindings()
    }
}
