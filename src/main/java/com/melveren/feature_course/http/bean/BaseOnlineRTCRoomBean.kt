package com.melveren.feature_course.http.bean

/**
 * Room data shared by the online lessons' "enter class" replies.
 */
open class BaseOnlineRTCRoomBean {
    var rtcRoomToken: String? = null
    var endTime: String? = null
    var serviceType: Int? = null
    var isShowCall: Boolean? = null
    var isRecording: Int? = null
}
