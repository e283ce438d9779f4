package com.melveren.feature_course.http.bean

/**
 * Room data of an online 1V1 main lesson.
 */
class OnlineOneMainRTCRoomBean : BaseOnlineRTCRoomBean()
