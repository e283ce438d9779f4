package com.melveren.feature_course.http.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

/**
 * One student of a 1V多 sparring course: its sheet music, marks and the teacher's comment.
 */
data class MoreSparringStudent(
    var studentUserId: String?,
    var studentName: String?,
    var studentHeaderPic: String?,
    var teacherComment: String?,
    var audioPath: String?,
    var courseMusicList: MutableList<CourseMusicBox>?,
    var courseFileInfoList: MutableList<MusicListBean>?
)
