/*
 * Holds the data for practice before a lesson, including the previous course id and a main course
 * review, and exposes it to the course header and action bar interfaces. The header and title
 * getters read the constructor fields on each access.
 */
package com.melveren.feature_course.http.bean

import com.example.commonlib.databinding.bean.IActionBar
import com.melveren.feature_course.databinding.bean.ICourseHeadTop
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * 课前对练接口
 */
data class GsonSparringPrepareBean(
    var courseMusicInfoList: List<CourseMusicBox>?,
    var isMainCourse: Boolean?,
    var leaveMessage: String?,
    var mainCourseInfo: GsonMainCourseReviewBean?,
    var name: String?,
    var practiceTime: String?,
    var prevCourseId: String?,
    var studentHeaderPic: String?,
    var studentName: String?,
    var teacherName: String?,
    var studentUserId: String?,
    val isPiano: Boolean?,        //true:钢琴
    val isPianoCourse: Boolean?,   //true:钢琴
    val type: Int?,
    var prevCourseIscomment: Int?
) : ICourseHeadTop, IActionBar {
    override var received: Boolean = false
    override var inRoom: Boolean = true

    override val headpic: String?
        get() = studentHeaderPic

    override val headName: String?
        get() = studentName

    override val headTime: String?
        get() = practiceTime

    override val barTitle: String
        get() = name?:""

    /**
     * A null isMainCourse counts as false, so barPreMain is true only when the flag is explicitly
     * true.
     */
    override val barPreMain: Boolean
        get() = isMainCourse?:false
}
