/*
 * Carries the prepare-stage course data for one student and maps it onto ICourseHeadTop, so header
 * code can read the student's picture, name and practice time.
 */
package com.melveren.feature_course.http.bean

import com.melveren.feature_course.databinding.bean.ICourseHeadTop

import ysgq.yuehyf.com.communication.entry.CourseMusicBox

data class GsonOnlineOneMainPrepareBean(
    var courseMusicInfoList: List<CourseMusicBox>?,
    var leaveMessage: String?,
    var name: String?,
    var practiceTime: String?,
    var prevCourseId: String?,
    var studentHeaderPic: String?,
    var studentUserId: String?,
    var studentName: String?,
    var teacherName: String?,
    var isPiano: Boolean,
    var prevCourseIscomment: Int?
) : ICourseHeadTop {
    /**
     * These getters are computed on each read, so later changes to the underlying var fields show
     * up.
     */
    override val headpic get() = studentHeaderPic

    override val headName get() = studentName

    override val headTime get() = practiceTime

    /**
     * Always reads true, and any assigned value is discarded.
     */
    override var inRoom
        get() = true
        set(value) {}

    /**
     * Always reads false, and the setter ignores its input.
     */
    override var received
        get() = false
        set(value) {}
}
