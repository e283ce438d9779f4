/*
 * Declares the teacher-side course endpoints as a Retrofit interface. A Retrofit instance
 * generates the implementation, and each method becomes one HTTP request to a path relative to its
 * base URL. GET methods send the course id as a query parameter, and some also send a user or
 * student id. Most POST methods take a RequestBody that the caller has already serialized with its
 * own media type. Nearly every method emits an HttpResult that wraps a typed payload, which needs
 * an RxJava call adapter and a body converter registered on that instance. Requests are cold:
 * nothing is sent until subscription, and every subscription sends the request again.
 */
package com.melveren.feature_course.http

import com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean
import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean
import com.melveren.feature_course.http.bean.GsonOnlineMoreSparringPreBean
import com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean
import com.melveren.feature_course.http.bean.GsonSparringAfterBean
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean
import com.melveren.feature_course.http.bean.MoreSparringDetailCourseInfo
import com.melveren.feature_course.http.bean.OnlineMoreSparringRTCRoomBean
import com.melveren.feature_course.http.bean.OnlineOneMainRTCRoomBean
import com.melveren.http.bean.GsonFeedback

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult

/**
 * 老师端接口汇总
 */
interface CourseApiService : CoursePublicApiService {

    /**
     * 反馈单-在线课-1V2
     */
    @Deprecated("课后反馈单的实现由H5实现")
    @GET("course-api/mobile/teacherAfterCourseDetailPoly/teacherCourseAfterDetailOnlineOTOM")
    fun getOnlineOneMainFeedback(@Query("courseId") courseId: String, @Query("userId") userId: String): Observable<HttpResult<GsonFeedback>>

    /**
     * 课中信息
     */
    @GET("course-api/mobile/teacherStartCoursePoly/teacherStartCourseOnlineOTO")
    fun inOnlineOneClass(@Query("courseId") courseId: String): Observable<HttpResult<OnlineOneMainRTCRoomBean>>

    /**
     * 在线课-1V1
     * 课前信息
     */
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOnlineOTOP")
    fun getOnlineOneSparringPrepare(@Query("courseId") courseId: String): Observable<HttpResult<GsonSparringPrepareBean>>

    /**
     * 离线课 多乐段 课前信息
     */
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOfflineOTMP1")
    fun getOfflineMoreSparring(@Query("courseId") courseId: String): Observable<HttpResult<GsonOfflineMoreSparringBean>>


    /**
     * 保存结课视频
     */
    @POST("course-api/mobile/eduCourseVideoPoly/saveCourseVideo")
    fun saveCourseVideo(@Body request: RequestBody): Observable<HttpResult<String>>

    /**
     * 在线课-1V1 反馈单
     */
    @GET("course-api/mobile/teacherAfterCourseDetailPoly/teacherCourseAfterDetailOnlineOTOM")
    fun getOnlineOneSparringFeedback(@Query("courseId") courseId: String, @Query("userId") userId: String): Observable<HttpResult<GsonFeedback>>

    /**
     * 离线课-1V1-课前信息
     */
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOfflineOTOP")
    fun getOfflineOneSparring(@Query("courseId") courseId: String): Observable<HttpResult<GsonSparringPrepareBean>>


    /**
     * 在线课-1V多
     * 课前信息
     */
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOnlineOTMP")
    fun getOnlineMoreSparringPre(@Query("courseId") courseId: String): Observable<HttpResult<GsonOnlineMoreSparringPreBean>>


    /**
     * ================================课中================================
     * 在线课-1V多
     * 课中信息
     */
    @GET("course-api/mobile/teacherStartCoursePoly/teacherStartCourseOnlineOTM")
    fun inOnlineMoreClass(@Query("courseId") courseId: String): Observable<HttpResult<OnlineMoreSparringRTCRoomBean>>

    /**
     * 在线课-1V1
     * 课前信息
     */
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOnlineOTOM")
    fun getOnlineOneMainPrepare(@Query("courseId") courseId: String): Observable<HttpResult<GsonOnlineOneMainPrepareBean>>

    /**
     * 离线课-1V多-课前信息
     */
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOfflineOTMP2")
    fun getOfflineMoreSparringOfStudent(@Query("courseId") courseId: String, @Query("studentUserId") studentUserId: String):
            Observable<HttpResult<MoreSparringDetailCourseInfo>>


    /**
     * ================================课后================================
     * 在线课-1V多
     * 保存并上传（提交作业）
     */
    @POST("course-api/mobile/eduCourse/teacherSavePractice")
    fun teacherSavePractice(@Body request: RequestBody): Observable<HttpResult<String>>


    /**
     * 在线课-1V多
     * 保存点评
     */
    @POST("course-api/mobile/teacherPractice/savePractice/onlineOTMP")
    fun teacherSavePracticeOnlineMore(@Body request: RequestBody): Observable<HttpResult<String>>

    /**
     * 离线课-1V1
     * 保存点评
     */
    @POST("course-api/mobile/teacherPractice/savePractice/offlineOTOP")
    fun teacherSavePracticeOfflineOneSparring(@Body request: RequestBody): Observable<HttpResult<String>>

    /**
     * 离线课-1V多
     * 保存点评
     */
    @POST("course-api/mobile/teacherPractice/savePractice/offlineOTMP")
    fun teacherSavePracticeOfflineMore(@Body request: RequestBody): Observable<HttpResult<String>>

    /**
     * 离线课-1V1
     * 结课
     */
    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseEndOfflineOTOM")
    fun endOfflineMain(@Body request: RequestBody): Observable<HttpResult<String>>

    /**
     * 在线课-1V多
     * 获取课后已保存反馈单
     */
    @GET("course-api/mobile/teacherPractice/beforeSave/onlineOTMP")
    fun teacherGetPracticeOnlineMore(@Query("courseId") courseId: String): Observable<HttpResult<GsonOfflineMoreSparringBean>>

    /**
     * 离线课-1V1
     * 获取课后已保存反馈单
     */
    @GET("course-api/mobile/teacherPractice/beforeSave/offlineOTOP")
    fun teacherGetPracticeOfflineOneSparring(@Query("courseId") courseId: String): Observable<HttpResult<GsonSparringAfterBean>>

    /**
     * 离线课-1V多
     * 获取课后已保存反馈单
     */
    @GET("course-api/mobile/teacherPractice/beforeSave/offlineOTMP")
    fun teacherGetPracticeOfflineMore(@Query("courseId") courseId: String): Observable<HttpResult<GsonOfflineMoreSparringBean>>


    /**
     * ================================课后================================
     * 离线课-1V1
     * 保存并上交
     */
    @POST("course-api/mobile/teacherPractice/savePractice/offlineOTOM")
    fun teacherSavePracticeOfflineOneMain(@Body request: RequestBody): Observable<HttpResult<String>>

    /**
     * 离线课-1v1
     * 获取课后已保存反馈单
     */
    @GET("course-api/mobile/teacherPractice/beforeSave/offlineOTOM")
    fun teacherGetPracticeOfflineOneMain(@Query("courseId") courseId: String): Observable<HttpResult<GsonOfflineOneMainBean>>

    /**
     * Unlike most methods here, the response is not wrapped in HttpResult. The converter parses
     * the body straight into GsonSimpleBean, so the caller must read any status that bean carries
     * instead of relying on HttpResult handling. The body goes out exactly as the caller built it,
     * with its own content type. The message is posted only when the returned Observable is
     * subscribed, so subscribing twice posts it twice. A non-2xx response or a network failure
     * reaches the subscriber as onError and never as a bean.
     */
    @POST("course-api/mobile/eduCourse/addMessage")
    fun addMessage(@Body body: RequestBody): Observable<GsonSimpleBean>

    /**
     * Although this is declared as a POST, it sends the course id only as a URL query parameter.
     * Because there is no Body parameter, Retrofit posts an empty request body. Like addMessage,
     * it returns GsonSimpleBean without the HttpResult wrapper, so the same caller-side status
     * check applies. An empty courseId is still sent as an empty query value rather than omitted.
     * Retrofit drops a query parameter only when its value is null, and this parameter type is
     * non-null.
     */
    @POST("course-api/mobile/eduCourse/findMessageApp")
    fun findMessage(@Query("courseId") courseId: String): Observable<GsonSimpleBean>

    /**
     * 离线课-1V1
     * 保存并上交
     */
    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseEndOfflineOTOP")
    fun endOfflineSparring(@Body request: RequestBody): Observable<HttpResult<String>>

    /**
     * 在线课
     * 删除结课视频
     */
    @POST("course-api/mobile/eduCourseVideoPoly/removeCourseVideo")
    fun deleteCourseVideo(@Query("courseId") courseId: String, @Query("courseVideoId") courseVideoId: String): Observable<HttpResult<String>>

    /**
     * 离线课-1V1
     * 暂存反馈单
     */
    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseTempEndOfflineOTOM")
    fun tempSaveOfflineMainCourseInfo(@Body request: RequestBody): Observable<HttpResult<String>>

    /**
     * 离线课-1V多
     * 结课
     */
    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseEndOfflineOTMP")
    fun endOfflineMoreSparring(@Body request: RequestBody): Observable<HttpResult<String>>
}
