package com.melveren.adapter.provider

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.SheetMusicAdapter
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IOfflineMainNewCourse
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding

/**
 * Card of this lesson's new sheet music and marks (item type 13). The page supplies both adapters
 * and fills them in onViewCreated.
 */
class OfflineNewCourseProvider(init: OfflineNewCourseProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    var mSheetMusicAdapter: SheetMusicAdapter? = null
    var mMarksAdapter: RecyclerView.Adapter<*>? = null
    var onUploadMark: () -> Unit = {}
    var onViewCreated: (ProviderOfflineNewCourseBinding.(IOfflineMainNewCourse) -> Unit)? = null

    override val itemViewType: Int = 13
    override val layoutId: Int = R.layout.provider_offline_new_course

    init {
        init()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val binding = ProviderOfflineNewCourseBinding.bind(viewHolder.itemView)
        binding.rvQupu.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvQupu.adapter = mSheetMusicAdapter
        binding.listMark.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listMark.adapter = mMarksAdapter
        binding.btnBiaoji.setOnDelayClickListener { onUploadMark() }
    }

    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        val binding = DataBindingUtil.getBinding<ProviderOfflineNewCourseBinding>(helper.itemView) ?: return
        val course = item as IOfflineMainNewCourse
        binding.newCourse = course
        onViewCreated?.invoke(binding, course)
        binding.executePendingBindings()
    }
}
