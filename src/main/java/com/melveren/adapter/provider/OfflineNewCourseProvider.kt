package com.melveren.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IOfflineMainNewCourse
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding

/**
 * Card of this lesson's new sheet music and marks (item type 13).
 */
class OfflineNewCourseProvider(init: OfflineNewCourseProvider.() -> Unit = {}) :
    OfflineCourseProvider<ProviderOfflineNewCourseBinding, IOfflineMainNewCourse>() {
    override val itemViewType: Int = 13
    override val layoutId: Int = R.layout.provider_offline_new_course

    init {
        init()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) =
        ProviderOfflineNewCourseBinding.bind(viewHolder.itemView).run {
            bindLists(rvQupu, listMark, btnBiaoji)
            // "Add scores" does what the sheet list's add tile does (the page adds one while teaching).
            btnQupu.setOnDelayClickListener { mSheetMusicAdapter?.headerLayout?.getChildAt(0)?.performClick() }
        }

    override fun ProviderOfflineNewCourseBinding.setCourse(item: CourseMultiEntity) =
        (item as IOfflineMainNewCourse).also { newCourse = it }
}
