package com.melveren.feature_course.http

import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import ysgq.yuehyf.com.communication.bean.HttpResult

/**
 * 老师端课程公共接口
 */
interface CoursePublicApiService {

    /**
     * 离线课-1V1主课 课前信息
     */
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOfflineOTOM")
    fun getOfflineOneMain(@Query("courseId") courseId: String): Observable<HttpResult<GsonOfflineOneMainBean>>
}
