package com.melveren.adapter.bean

/**
 * An item of the course multi-type list; itemType picks its provider.
 */
interface CourseMultiEntity {
    val itemType: Int
}
