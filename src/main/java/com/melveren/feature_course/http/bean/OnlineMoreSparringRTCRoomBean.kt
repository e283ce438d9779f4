/*
 * Holds the student list for a multi-student online accompaniment room, along with the base room
 * fields.
 */
package com.melveren.feature_course.http.bean

import java.util.ArrayList

import ysgq.yuehyf.com.communication.entry.NOtmStudentInfosBean

data class OnlineMoreSparringRTCRoomBean(
    val studentList: ArrayList<NOtmStudentInfosBean>?
) : BaseOnlineRTCRoomBean()
