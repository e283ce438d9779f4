/*
 * Subclass for the previous-lesson layout. Its setCourse casts the item and stores it in the
 * binding's preCourse variable.
 */
package com.melveren.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IOfflineMainPrevCourse
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding

/**
 * Card of the previous lesson's sheet music and key marks (item type 12).
 */
class OfflinePreviousCourseProvider(init: OfflinePreviousCourseProvider.() -> Unit = {}) :
    OfflineCourseProvider<ProviderOfflinePreviousCourseBinding, IOfflineMainPrevCourse>() {
    // Must equal the entity's itemType for this provider to be chosen.
    override val itemViewType: Int = 12
    override val layoutId: Int = R.layout.provider_offline_previous_course

    init {
        init()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) =
        ProviderOfflinePreviousCourseBinding.bind(viewHolder.itemView).run { bindLists(rvQupu, listMark, btnBiaoji) }

    // An item of type 12 must implement IOfflineMainPrevCourse, or the cast throws.
    override fun ProviderOfflinePreviousCourseBinding.setCourse(item: CourseMultiEntity) =
        (item as IOfflineMainPrevCourse).also { preCourse = it }
}
