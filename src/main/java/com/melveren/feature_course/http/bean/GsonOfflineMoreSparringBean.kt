/*
 * Reply of a course with one teacher and many students for sparring. The same object also serves
 * as the model for the header row and the action bar.
 */
package com.melveren.feature_course.http.bean

import com.example.commonlib.databinding.bean.IActionBar
import com.melveren.feature_course.databinding.bean.ICourseHeadTop

/**
 * 离线课/在线课 1V多 对练: course info and one entry per student.
 */
data class GsonOfflineMoreSparringBean(
    var name: String?,
    var practiceTime: String?,
    var teacherName: String?,
    var isPiano: Boolean?,
    var isPianoCourse: Boolean?,
    var type: Int?,
    var studentList: MutableList<MoreSparringStudent>?
) : ICourseHeadTop, IActionBar {
    override var received: Boolean = false
    override var inRoom: Boolean = true
    /**
     * The header picture comes from the first student only. An empty or null student list gives no
     * picture.
     */
    override val headpic: String?
        get() = studentList?.firstOrNull()?.studentHeaderPic
    override val headName: String?
        get() = name
    override val headTime: String?
        get() = practiceTime
    /**
     * Falls back to an empty title when the name is missing, because the bar title cannot be null.
     */
    override val barTitle: String
        get() = name ?: ""
    override val barPreMain: Boolean
        get() = false
}
