package com.melveren.feature_course.http.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

/**
 * The main course a sparring lesson follows: its comment, marks and sheet music.
 */
data class GsonMainCourseReviewBean(
    var name: String?,
    var teacherName: String?,
    var practiceTime: String?,
    var teacherComment: String?,
    var audioPath: String?,
    var courseFileList: List<MusicListBean>?,
    var courseMusicList: List<CourseMusicBox>?
)
