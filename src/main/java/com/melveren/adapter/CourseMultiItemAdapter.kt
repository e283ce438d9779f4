package com.melveren.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.melveren.adapter.bean.CourseMultiEntity

/**
 * Course card list; each entity's itemType picks the provider that draws it.
 */
class CourseMultiItemAdapter : BaseProviderMultiAdapter<CourseMultiEntity>() {
    override fun getItemType(data: List<CourseMultiEntity>, position: Int): Int = data[position].itemType

    fun getItemProviderByType(type: Int): BaseItemProvider<CourseMultiEntity>? = getItemProvider(type)
}
