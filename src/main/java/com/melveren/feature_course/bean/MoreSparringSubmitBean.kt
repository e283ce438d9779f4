/*
 * Holds the recorded audio path, the target student's id and the teacher comment for one answer
 * submission.
 */
package com.melveren.feature_course.bean

/**
 * 上交答案
 */
class MoreSparringSubmitBean {
    var audioPath: String = ""
    var studentUserId: String = ""
    var teacherComment: String = ""
}
