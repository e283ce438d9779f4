/*
 * Holds the pre-class data of an online one-to-many lesson and serves as the course header. The
 * header's picture and time come from teacherHeaderPic and practiceTime.
 */
package com.melveren.feature_course.http.bean

import com.melveren.feature_course.databinding.bean.ICourseHeadTop
import java.util.ArrayList
import ysgq.yuehyf.com.communication.entry.NOtmStudentInfosBean

/**
 * 在线课-1V多 课前信息.
 */
data class GsonOnlineMoreSparringPreBean(
    var name: String?,
    var practiceTime: String?,
    var teacherName: String?,
    var teacherHeaderPic: String?,
    var isPiano: Boolean?,
    var studentList: ArrayList<NOtmStudentInfosBean>?
) : ICourseHeadTop {
    override var received: Boolean = false
    override var inRoom: Boolean = false
    override val headpic: String?
        get() = teacherHeaderPic
    /**
     * The header name is the lesson name, not teacherName.
     */
    override val headName: String?
        get() = name
    override val headTime: String?
        get() = practiceTime
}
