/*
 * Holds the data for practice after a lesson and exposes it to the course header and action bar
 * through two interfaces. The header values are read from the student fields on each access, so
 * later changes to those vars show up without copying.
 */
package com.melveren.feature_course.http.bean

import com.example.commonlib.databinding.bean.IActionBar
import com.melveren.feature_course.databinding.bean.ICourseHeadTop
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

/**
 * 课后对练接口
 */
data class GsonSparringAfterBean(
    var courseMusicInfoList: List<CourseMusicBox>?,
    var leaveMessage: String?,
    var courseFileInfoList: MutableList<MusicListBean>?,
    var name: String?,
    var practiceTime: String?,
    var studentHeaderPic: String?,
    var studentName: String?,
    var studentUserId: String?,
    var audioPath: String?,
    var teacherComment: String?,
    val isPiano: Boolean?, //true:钢琴
    val type: Int?
) : ICourseHeadTop, IActionBar {
    override var received: Boolean = false
    override var inRoom: Boolean = true

    override val headpic: String?
        get() = studentHeaderPic

    override val headName: String?
        get() = studentName

    override val headTime: String?
        get() = practiceTime

    /**
     * A null name gives an empty title, so name = null yields "" rather than null.
     */
    override val barTitle: String
        get() = name?:""

    /**
     * Always false here, unlike the prepare bean, which derives it from isMainCourse.
     */
    override val barPreMain: Boolean
        get() = false
}
