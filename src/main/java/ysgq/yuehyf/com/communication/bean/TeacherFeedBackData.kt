/*
 * Immutable bundle of a course's date-time text, room name, room students and time text.
 */
package ysgq.yuehyf.com.communication.bean

import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean

data class TeacherFeedBackData(
    val courseDateTimeStr: String,
    val roomName: String,
    val roomStudentList: List<OtmStudentInfosBean>,
    val timeStr: String
)
