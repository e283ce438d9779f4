package com.melveren.feature_course.databinding.bean

/**
 * Header row of a course page (layout_peilian_top): student picture, name and time, and whether the
 * student is in the room or has received the class.
 */
interface ICourseHeadTop {
    val headpic: String?
    val headName: String?
    val headTime: String?
    var inRoom: Boolean
    var received: Boolean
}
