package com.melveren.feature_course.http.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * 离线课-1V多 one student's course: sheet music and the main course it reviews.
 */
data class MoreSparringDetailCourseInfo(
    var courseMusicInfoList: List<CourseMusicBox>?,
    var mainCourseInfo: GsonMainCourseReviewBean?
)
