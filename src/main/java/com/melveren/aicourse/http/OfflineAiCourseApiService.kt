/*
 * Declares Retrofit endpoints for the offline course flow, each returning an RxJava Observable of
 * an HttpResult wrapper, so no request is sent until a caller subscribes. GET calls pass ids as
 * query parameters, while POST calls take a RequestBody that the caller has already serialized,
 * media type included.
 */
package com.melveren.aicourse.http

import com.melveren.aicourse.bean.WisdomMainDetail
import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ysgq.yuehyf.com.communication.bean.HttpResult

interface OfflineAiCourseApiService {
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOfflineOTOWM")
    fun getWisdomMainDetail(
        @Query("courseId") courseId: String,
    ): Observable<HttpResult<WisdomMainDetail>>

    /**
     * End and temporary end take the same body type, return the same String result and differ only
     * in path.
     */
    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseEndOfflineOTOWM")
    fun teacherCourseEndOfflineOTOWM(
        @Body requestBody: RequestBody,
    ): Observable<HttpResult<String>>

    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseTempEndOfflineOTOWM")
    fun teacherCourseTempEndOfflineOTOWM(
        @Body requestBody: RequestBody,
    ): Observable<HttpResult<String>>

    @POST("course-api/mobile/teacherPractice/savePractice/offlineOTOWM")
    fun offlineOTOWM(
        @Body requestBody: RequestBody,
    ): Observable<HttpResult<String>>

    /**
     * Unlike the before-course detail, this lookup also needs userId.
     */
    @GET("course-api/mobile/teacherAfterCourseDetailPoly/teacherCourseAfterDetailOfflineOTOWM")
    fun teacherCourseAfterDetailOfflineOTOWM(
        @Query("courseId") courseId: String,
        @Query("userId") userId: String,
    ): Observable<HttpResult<GsonOfflineOneMainBean>>
}
