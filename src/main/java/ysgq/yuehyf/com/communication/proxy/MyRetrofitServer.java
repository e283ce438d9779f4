/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose implementation
 * Retrofit generates at runtime, so each method turns one annotated request into one Java call.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the service.
 * Responses become the bean types through the converter registered on that instance, except where
 * ResponseBody comes back raw. Methods returning Call do nothing until the caller runs execute or
 * enqueue, while methods returning Observable need an RxJava call adapter and start the request on
 * subscription. Query arguments go into the URL, Field arguments into a form-encoded body, and
 * Body arguments are sent as the caller-built RequestBody.
 */
package ysgq.yuehyf.com.communication.proxy;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ysgq.yuehyf.com.communication.bean.GsonAddressBean;
import ysgq.yuehyf.com.communication.bean.GsonAfterDetailOfflineOTC;
import ysgq.yuehyf.com.communication.bean.GsonAiMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonBaseBean;
import ysgq.yuehyf.com.communication.bean.GsonCoursePracticeBean;
import ysgq.yuehyf.com.communication.bean.GsonCourseingByStudentOnlineAI;
import ysgq.yuehyf.com.communication.bean.GsonGetCourseMusicBoxBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicBoxDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean2;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean2;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean3;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByCourseId2Bean;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByMusicIdBean;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByMusicIdBean2;
import ysgq.yuehyf.com.communication.bean.GsonGetRecentUsedMusicLibraryBean;
import ysgq.yuehyf.com.communication.bean.GsonGetSchoolListBean;
import ysgq.yuehyf.com.communication.bean.GsonGetSubjectListBean;
import ysgq.yuehyf.com.communication.bean.GsonGetVersionBean;
import ysgq.yuehyf.com.communication.bean.GsonGoPeiLDBean;
import ysgq.yuehyf.com.communication.bean.GsonIsHaveBetaPermissionBean;
import ysgq.yuehyf.com.communication.bean.GsonMainCourseStartDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonMoreAccountListBean;
import ysgq.yuehyf.com.communication.bean.GsonOrgStudentsBean;
import ysgq.yuehyf.com.communication.bean.GsonOtmtoOneDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonPianoVersionBean;
import ysgq.yuehyf.com.communication.bean.GsonRoomTokenVsServiceTypeVo;
import ysgq.yuehyf.com.communication.bean.GsonSecretKey;
import ysgq.yuehyf.com.communication.bean.GsonServerListBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleIntBean;
import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI;
import ysgq.yuehyf.com.communication.bean.GsonStringsBean;
import ysgq.yuehyf.com.communication.bean.GsonTeacherCourseInfoBean;
import ysgq.yuehyf.com.communication.bean.GsonTeacherFeedBackBean;
import ysgq.yuehyf.com.communication.bean.GsonTeacherMyCourseBean;
import ysgq.yuehyf.com.communication.bean.GsonTearcherComplexBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.bean.GsonTokensBean;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean;
import ysgq.yuehyf.com.communication.bean.GsonYinYuanParamBean;
import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.bean.H5VersionBean;
import ysgq.yuehyf.com.communication.bean.HttpResult;
import ysgq.yuehyf.com.communication.bean.PPTFileBean;
import ysgq.yuehyf.com.communication.bean.PianoReportLockBean;
import ysgq.yuehyf.com.communication.bean.SoundSourceBean;
import ysgq.yuehyf.com.communication.bean.TeacherPracticeTimeVO;
import ysgq.yuehyf.com.communication.entry.ElectronicTimeRangeData;
import ysgq.yuehyf.com.communication.entry.ElectronicUserFaultBean;
import ysgq.yuehyf.com.communication.entry.GsonCourseBean;
import ysgq.yuehyf.com.communication.entry.PhraseInfo;
import ysgq.yuehyf.com.communication.entry.practice.DecompositionPracticeBean;
import ysgq.yuehyf.com.communication.entry.practice.MusicAuthBean;
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean;
import ysgq.yuehyf.com.communication.entry.practice.VoinceBean;

/**
 * Retrofit的接口
 */
public interface MyRetrofitServer {

    /**
     * The systemType value is fixed inside the path string rather than passed as a Query argument,
     * so Retrofit sends it as part of the relative URL and this method takes no arguments.
     * getVersion just below differs only in that literal value, so changing the system type means
     * editing the annotation, not any call site. No Body or Field is declared, so Retrofit
     * supplies an empty request body for the POST. A returned Call can be executed or enqueued
     * once, and a retry needs clone() to get a fresh Call.
     */
    @POST("base-api/mobile/sys/version?systemType=31")
    Call<GsonGetVersionBean> getTVVersion();
    //钢琴获取最新版本
    @POST("base-api/mobile/sys/version?systemType=9")
    Call<GsonGetVersionBean> getVersion();

    //是否有内测权限
    @GET("sys-api/mobile/eduBeta/isHaveBetaPermission")
    Call<GsonIsHaveBetaPermissionBean> isHaveBetaPermission(@Query("systemType") String systemType, @Query("versionNumber") int versionNumber);


    /**
     * All three loginPad overloads post to the same path, and Java overload resolution at the call
     * site decides which extra query parameters go out. Username and type travel in the URL query
     * string, while password is a form field in the request body. That field is why FormUrlEncoded
     * is required, since Retrofit rejects a Field parameter on a method without it. For example,
     * loginPad("u", "p", 1, 0, "d") yields ?username=u&type=1&terminal=0&deviceNo=d with body
     * password=p. The primitive int values are sent on each call, but a null String query or field
     * value is left out rather than sent as text.
     */
    @FormUrlEncoded
    @POST("user-api/mobile/user/loginPad")
    Call<GsonUserInfoBean> loginPad(@Query("username") String username, @Field("password") String password, @Query("type") int type);

    /*
     * tyle=0(普通账户登陆) type=1(扫码登录)
     * */
    @FormUrlEncoded
    @POST("user-api/mobile/user/loginPad")
    Call<GsonUserInfoBean> loginPad(@Query("username") String username, @Field("password") String password, @Query("type") int type, @Query("systemType")String systemType);

    /*
    * //type=1 手机验证码登陆 terminal 0钢琴 1电子琴 2六键琴
    * */
    @FormUrlEncoded
    @POST("user-api/mobile/user/loginPad")
    Call<GsonUserInfoBean> loginPad(@Query("username") String username, @Field("password") String password, @Query("type") int type, @Query("terminal") int terminal, @Query("deviceNo") String deviceNo);

    /**
     * Takes no arguments and is sent as a plain GET, so the whole result comes back in one
     * VoinceBean, with no paging, filter or version parameter to narrow it. As with the other Call
     * methods, the request starts only when the caller executes or enqueues the returned Call. A
     * network failure, or a reply the converter cannot map onto VoinceBean, surfaces there and not
     * at the moment this method is invoked.
     */
    @GET("base-api/mobile/voiceTip/getAll")
    Call<VoinceBean> getAllTips();

    //老师课程信息
    @POST("course-api/mobile/eduCourse/teacherCourseInfo")
    Call<GsonTeacherCourseInfoBean> teacherCourseInfo(@Query("userId") String userId, @Query("yearMonth") String yearMonth);

    //老师课程信息
    @POST("course-api/mobile/eduCourse/teacherCourseInfoNew")
    Call<GsonTeacherCourseInfoBean> teacherCourseInfoNew(@Query("userId") String userId, @Query("yearMonth") String yearMonth);

    //老师首页课程列表
    @GET("course-api/mobile/teacherCourseIndexPoly/teacherMainPageIndex")
    Observable<HttpResult<List<GsonCourseBean>>> teacherCourse(@Query("courseDate") String courseDate);

    //获取老师的学生列表
    @POST("user-api/mobile/eduTeacherStudent/getTeacherStudentList")
    Call<GsonOrgStudentsBean> getTeacherStudentList(@Body RequestBody requestBody);

    //获取学生孩子列表
    /*type   2钢琴获取 6智能钢琴
     * 分组获取机构学生*/
    @GET("user-api/mobile/user/getMyEduUserList")
    Observable<GsonMoreAccountListBean> getMyEduUserList(@Query("phoneNumber") String phoneNumber,@Query("type")String type);

    //切换账号
    /*
     * studentUserId 学生id
     * phoneNumber 家长手机号
     * password 登录密码
     * */
    @POST("user-api/mobile/user/switchAccount")
    Observable<GsonUserInfoBean> switchAccount(@Body RequestBody requestBody);

    //获取用户信息
    @GET("user-api/mobile/eduUser/getEduUserByPhoneNumAndUserId")
    Observable<GsonUserInfoBean> getUserInfo(@Query("userId") String userId);


    //保存练习情况
    @POST("course-api/mobile/eduCourse/teacherSavePractice")
    Call<GsonSimpleBean> teacherSavePractice(@Body RequestBody body);

    //报课
    @POST("course-api/mobile/eduCourseFee/insertCourseFeeList")
    Call<GsonBaseBean> insertCourseFeeList(@Body RequestBody body);

    //阿里云上传文件
    @POST("base-api/mobile/qiniu/getUploadToken")
    Call<GsonTokenBean> postToken();

    //阿里云上传文件,RxJava
    @POST("base-api/mobile/qiniu/getUploadToken")
    Observable<GsonTokenBean> postToken1();

    /**
     * Returns an Observable, so calling this method sends nothing. The RxJava adapter issues the
     * GET when the Observable is subscribed, and subscribing twice issues two separate requests,
     * so callers that share the result should subscribe once. Both busiType and musicId are
     * appended as query parameters, and a null for either drops that parameter from the URL
     * instead of sending an empty value. Network and conversion errors arrive through onError
     * rather than as a thrown exception.
     */
    @GET("music-api/mobile/eduMusicfileMidiplayparam/getEduMusicfileMidiplayparamByMusicId")
    Observable<GsonYinYuanParamBean> getEduMusicfileMidiplayparamByMusicId(@Query("busiType") String busiType, @Query("musicId") String musicId);

    /**
     * A POST whose arguments all go into the query string. For example, userId=12 and courseId=34
     * produce ?userId=12&courseId=34 on the relative path. No Body or Field is declared, so the
     * request carries an empty body, and the server reads both values from the URL. The reply is
     * mapped onto GsonCoursePracticeBean, and a null id is omitted from the URL rather than
     * rejected on the client.
     */
    @POST("course-api/mobile/eduCourse/coursePractice")
    Call<GsonCoursePracticeBean> coursePractice(@Query("userId") String userId, @Query("courseId") String courseId);

    //获取打印图片上传的token
    @POST("base-api/mobile/qiniu/getImageUploadToken")
    Call<GsonTokenUSER_img> getImageUploadToken();

    //批量获取图片上传的token
    @POST("base-api/mobile/qiniu/getImageUploadTokens")
    Call<GsonTokensBean> getImageUploadTokens(@Query("amount") String amount);

    //获取视频上传的token 阿里
    @POST("base-api/mobile/qiniu/getFileUploadToken")
    Call<GsonTokenUSER_img> getFileUploadToken(@Query("suffix")String suffix);

    //获取midi上传的token 阿里
    @POST("base-api/mobile/qiniu/getMidiUploadToken")
    Call<GsonTokenUSER_img> getMidiUploadToken();

    //学生课评反馈(新师生课)
    //courseId
    @FormUrlEncoded
    @POST("course-api/mobile/aiClass/feedbackStudentListByCourseId")
    Call<GsonTeacherFeedBackBean> getTeacherFeedBackInfoByClass(@Field("courseId") String courseId);



    //学生课评反馈
    @Deprecated
    @FormUrlEncoded
    @POST("aicourse-api/mobile/airoom/feedbackStudentListByCourseId")
    Call<GsonTeacherFeedBackBean> getTeacherFeedBackInfo(@Field("courseId") String courseId);


    //课程音频上传
    @POST("course-api/mobile/eduCourseMusic/uploadEduCourseMusic")
    Call<GsonSimpleBean> uploadEduCourseMusic(@Query("courseId") String courseId, @Query("otherCourseId") String otherCourseId, @Query("eduMusicId") String eduMusicId, @Query("userId") String userId);

    //课程音频上传--一对多
    @POST("course-api/mobile/eduCourseMusicUpload/uploadEduCourseMusicOTM")
    Call<GsonSimpleBean> uploadEduCourseMusicOTM(@Query("courseId") String courseId,@Query("eduMusicIds") String eduMusicIds,@Query("studentUserId") String studentUserId);

    //课程音频上传--一对一多首
    @POST("course-api/mobile/eduCourseMusicUpload/uploadEduCourseMusicOTO")
    Call<GsonSimpleBean> uploadEduCourseMusicOTO(@Query("courseId") String courseId,@Query("eduMusicIds") String eduMusicIds);

    //老师就开始上课
    @POST("course-api/mobile/eduCourse/teacherStartCourseComplex")
    Call<GsonTearcherComplexBean> teacherStartCourseComplex(@Query("userId") String userId, @Query("courseId") String courseId);

    //开始上课（一对一开课）
    @GET("course-api/mobile/teacherStartCoursePoly/teacherStartCourseOnlineAI")
    Observable<GsonStartCourseOnlineAI> teacherStartCourseOnlineAI(@Query("courseId") String courseId);

    //是否开课
    @GET("course-api/mobile/eduAiCourse/getIsStartCourse")
    Observable<GsonSimpleBean> isStartCourse(@Query("courseId") String courseId);

    //更新房间课程状态
    @Deprecated
    @POST("aicourse-api/mobile/aicourse/updateRoomCourseStatus")
    Call<GsonSimpleBean> notifyClass(@Body RequestBody body);

    //更新房间课程状态
    @POST("course-api/mobile/eduAiCourse/updateRoomCourseStatus")
    Call<GsonSimpleBean> notifyClassByClass(@Body RequestBody body);

    //获取课程详情
    @GET("course-api/mobile/eduCourse/getMainCourseDetail")
    Call<GsonMainCourseStartDetailBean> mainCourseStartDetail(@Query("courseId") String courseId, @Query("userId") String userId);

    //查询课程消息
    @POST("course-api/mobile/eduCourse/findMessageApp")
    Call<GsonSimpleBean> findMessage(@Query("courseId") String courseId);

    //老师喜爱该课程
    @POST("course-api/mobile/eduCourse/teacherLikeCourse")
    Call<GsonSimpleBean> teacherLikeCourse(@Query("userId") String userId, @Query("courseId") String courseId);

    //老师放弃该课程
    @POST("course-api/mobile/eduCourse/teacherQuitCourse")
    Call<GsonSimpleBean> teacherQuitCourse(@Query("courseId") String courseId, @Query("teacherUserId") String teacherUserId);

    //老师结束课程
    @Deprecated
    @POST("aicourse-api/mobile/airoom/finishCourse")
    Call<GsonSimpleBean> teacherAiQuitCourse(@Query("courseId") String courseId);

    //老师结束课程
    @POST("course-api/mobile/aiClass/finishCourse")
    Call<GsonSimpleBean> teacherAiQuitCourseByClass(@Query("courseId") String courseId, @Query("studentFlag")int  studentFlag);

    //老师保存课程
    @POST("course-api/mobile/eduCourseMusic/teacherSaveCourseMusic")
    Call<GsonSimpleBean> teacherSaveCourseMusic(@Query("userId") String userId, @Query("courseId") String courseId, @Query("musicPath") String musicPath);

    //老师保存课程
    @POST("course-api/mobile/eduCourseMusic/teacherSaveCourseMusic")
    Call<GsonSimpleBean> teacherSaveCourseMusic(@Query("userId") String userId, @Query("courseId") String courseId, @Query("musicPath") String musicPath, @Query("fileType") String fileType);

    //老师我的课程列表
    @POST("course-api/mobile/eduCourse/teacherMyCourse")
    Call<GsonTeacherMyCourseBean> teacherMyCourse(@Body RequestBody body);

    //老师想在去陪练
    @POST("course-api/mobile/eduCourse/teacherGoPractice")
    Call<GsonGoPeiLDBean> teacherGoPractice(@Query("userId") String userId, @Query("courseId") String courseId);

    //获取我的音频片段
    @GET("course-api/mobile/eduCourseMusic/getCourseMusicBox")
    Call<GsonGetCourseMusicBoxBean> getCourseMusicBox(@Query("userId") String userId, @Query("courseId") String courseId);

    //获取我的音频片段--一对多
    @GET("course-api/mobile/eduCourseMusic/getCourseMusicOnlineOTM")
    Call<GsonGetCourseMusicBoxBean> getCourseMusicOnlineOTM(@Query("studentUserId") String studentUserId, @Query("courseId") String courseId);

    //获取我的音频片段--一对一
    @GET("course-api/mobile/eduCourseMusic/getCourseMusicOnlineOTO")
    Call<GsonGetCourseMusicBoxBean> getCourseMusicOnlineOTO(@Query("courseId") String courseId);

    //获取我的筒册详情(暂时应用于课库之外)
    @GET("music-api/mobile/library/getCourseMusicDetail")
    Call<GsonGetMusicFileListBean> getMusicDetailForAi(@Query("musicId") String musicId, @Query("courseId") String courseId);

    //获取我的筒册详情(暂时应用于课库之外)
    @GET("music-api/mobile/library/getMusicDetail")
    Call<GsonGetMusicFileListBean> getMusicDetail(@Query("musicId") String musicId);

    // 乐谱半成品分解练习
    @GET("music-api/mobile/ElectronicScore/decompositionPractice")
    Call<DecompositionPracticeBean> decompositionPractice(@Query("musicId") String id);

    //获取我的筒册详情
    @GET("course-api/mobile/eduCourseMusic/getMusicBoxDetail")
    Call<GsonGetMusicBoxDetailBean> getMusicBoxDetail(@Query("eduCourseMusicId") String eduCourseMusicId);

    //获取个人体侧列表
    @POST("music-api/mobile/edu/getMusiclibraryDetail")
    Call<GsonGetMusiclibraryDetailBean> getMusiclibraryDetail(@Query("userId") String userId, @Query("musiclibraryId") String musiclibraryId, @Query("keyword") String keyword);

    //获取个人体侧列表
    @POST("music-api/mobile/edu/getMusiclibraryDetail2")
    Call<GsonGetMusiclibraryDetailBean2> getMusiclibraryDetail2(@Query("userId") String userId, @Query("musiclibraryId") String musiclibraryId, @Query("keyword") String keyword);

    //获取电子琴体侧
    @POST("music-api/mobile/ElectronicScore/getMusiclibraryDetail2")
    Call<GsonGetMusiclibraryDetailBean3> getEleMusicLibraryDetail2(@Query("musiclibraryId") String musiclibraryId, @Query("keywords") String keywords);



    //获取电子琴具体筒册
    @GET("music-api/mobile/ElectronicScore/getMusicDetail2")
    Call<GsonGetMusicFileListBean> getElectronicMusicDetail(@Query("musicId") String musicId, @Query("courseId") String courseId);

    //获取机构列表
    @GET("music-api/mobile/library/getSchoolList")
    Call<GsonGetSchoolListBean> getSchoolList(@Query("type") String type);

    //获取筒册卷(最近使用的)
    @GET("music-api/mobile/edu/getRecentUsedMusicLibrary")
    Call<GsonGetRecentUsedMusicLibraryBean> getRecentUsedMusicLibrary(@Query("userId") String userId, @Query("type") String type);

    //最近陪练列表 电子琴
    @GET("music-api/mobile/ElectronicScore/getRecentlyMusic")
    Call<RecentPracticeBean> getRecentlyMusic();

    //获取用户乐谱权限 电子琴
    @POST("music-api/mobile/ElectronicScore/getUserMusicAuth")
    Call<MusicAuthBean> getUserMusicAuth();

    //获取乐谱详情
    @GET("music-api/mobile/EduMusicInfo/getMusicPhraseInfo")
    Call<PhraseInfo> getMusicPhraseInfo(@Query("musicFileId") String musicFileId);

    //获取科目列表
    @GET("course-api/mobile/productSubject/getSubjectList")
    Call<GsonGetSubjectListBean> getSubjectList(@Query("userId") String userId);

    //获取筒册卷(搜索的)
    @GET("music-api/mobile/edu/getMusicLibraryBox")
    Call<GsongetMusicLibraryBoxBean> searchMusicLibraryBox(@Query("keyword") String keyword, @Query("subjectId") String subjectId, @Query("type") String type, @Query("versionType") String versionType);

    //获取筒册卷(全部的)
    @GET("music-api/mobile/ElectronicScore/getMusicLibrary")
    Call<GsongetMusicLibraryBoxBean> getMusicLibrary();


    //获取筒册卷(自己的)
    @GET("music-api/mobile/edu/getMyMusicLibraryBox")
    Call<GsongetMusicLibraryBoxBean> searchMyMusicLibraryBox(@Query("keyword") String keyword, @Query("subjectId") String subjectId, @Query("type") String type, @Query("versionType") String versionType);

    //获取筒册卷(自己最近使用的)
    @GET("music-api/mobile/edu/getMyMusicLibraryBoxRecentUsed")
    Call<GsonGetRecentUsedMusicLibraryBean> getMyMusicLibraryBoxRecentUsed(@Query("userId") String userId, @Query("type") String type);

    //按关键字获取筒册卷(自己的)
    @GET("music-api/mobile/edu/getMyMusicLibraryBoxByKeyword")
    Call<GsongetMusicLibraryBoxBean> getMyMusicLibraryBoxByKeyword(@Query("keyword") String keyword, @Query("subjectId") String subjectId, @Query("type") String type, @Query("versionType") String versionType);

    //添加筒册卷(体侧的)
    @POST("course-api/mobile/eduCourseMusic/createNewBox")
    Call<GsonSimpleBean> createNewBox(@Body RequestBody requestBody);
    //批量删除课程视频
    @POST("course-api/mobile/eduCourseMusic/removeCourseVideoBatch")
    Call<GsonSimpleBean> removeCourseVideoBatch(@Body RequestBody requestBody);



    //删除课程筒册
    @POST("course-api/mobile/eduCourseMusic/removeCourseMusicBox")
    Call<GsonSimpleBean> removeCourseMusicBox(@Query("courseMusicId") String musicboxId, @Query("courseId") String courseId);

    //获取TCP地址
    @POST("base-api/mobile/sys/getTcpAddress")
    Call<GsonAddressBean> getTcpAddress();

    //保存课程故障
    @POST("course-api/mobile/eduCourseFault/addCourseFault")
    Call<GsonSimpleBean> saveCourseFault(@Body RequestBody body);


    //添加乐谱
    @POST("music-api/mobile/library/addEduMusicFile")
    Call<GsonSimpleBean> addEduMusicFile(@Body RequestBody body);


    //删除乐谱
    @DELETE("music-api/mobile/library/deleteEduMusicFile")
    Call<GsonSimpleBean> deleteEduMusicFile(@Query("id") String id);

    /**
     * Sends the phone number only as the phonenum query parameter of a POST with an empty body.
     * The reply is a GsonSimpleBean, so the caller learns the outcome of the request from that
     * bean's fields rather than from a dedicated typed result. A null phonenum is omitted from the
     * URL by Retrofit, so the request still goes out without the parameter and any problem is
     * reported only by the server's answer.
     */
    @POST("user-api/mobile/user/getFPVerifiCode")
    Call<GsonSimpleBean> getFPVerifiCode(@Query("phonenum") String phonenum);

    /**
     * Unlike the neighbouring phone-number requests, this one sends its data as a caller-built
     * RequestBody. Retrofit passes that body's media type and bytes through unchanged, so both the
     * content format and the field names are decided by the caller. The reply is parsed into
     * GsonMoreAccountListBean, the same type getMyEduUserList returns, so the code that handles
     * that account list can also handle this reply. Being an Observable, the request runs only
     * once subscribed.
     */
    @POST("user-api/mobile/user/forgetPassword")
    Observable<GsonMoreAccountListBean> forgetPassword(@Body RequestBody body);

    /**
     * Same request shape as getFPVerifiCode: a POST with the phone number as the phonenum query
     * parameter and no body, answered by a GsonSimpleBean. Only the endpoint path differs, so the
     * two methods have identical signatures and can be swapped by mistake without any compile-time
     * error. Check the path before reusing either one.
     */
    @POST("user-api/mobile/user/getAVerifiCode")
    Call<GsonSimpleBean> getAVerifiCode(@Query("phonenum") String phonenum);

    /**
     * The request carries only a caller-built RequestBody, so what this endpoint changes is
     * decided entirely by what the caller puts in that body. The interface adds no query
     * parameters of its own. The reply is a GsonSimpleBean carrying just the outcome, not the
     * updated user record, so reading the new values back would take another request such as
     * getUserInfo.
     */
    @POST("user-api/mobile/user/chgNichengOrHeadpic")
    Call<GsonSimpleBean> chgNichengOrHeadpic(@Body RequestBody body);

    // 创建课程批注
    @POST("course-api/mobile/eduCourseNotation/createCourseNotation")
    Call<GsonSimpleBean> eduCourseNotation(@Body RequestBody body);

    // 意见反馈
    @POST("sys-api/mobile/feedback/addFeedback")
    Call<GsonSimpleBean> addFeedback(@Body RequestBody body);

    // 上报信息
    @POST("report-api/mobile/eduInformationReport/insertEduInformationReport")
    Call<GsonSimpleBean> eduInformationReport(@Body RequestBody body);

    /**
     * A GET keyed only by callId and answered with GsonSimpleIntBean, so the status arrives as
     * whatever that bean carries, with its meaning set by the server. Checking the status more
     * than once means calling this method again for each check, because a single Call instance
     * cannot be executed twice. A null callId is dropped from the URL rather than sent.
     */
    @GET("course-api/mobile/phone/status")
    Call<GsonSimpleIntBean> getCallStatus(@Query("callId") String callId);


    /*
    * system=0(安卓) type=0(课程上传日志) type=1(扫码日志  已废)  type=2（打开蓝牙） type=3（二维码上传日志）type=4(启动APP)
    * */
    @POST("user-api/mobile/yunsLoginLog/insertYunsLoginLog")
    Observable<GsonSimpleBean> insertYunsLoginLog(@Body RequestBody body);

    /**
     * Returns a Call, so the caller chooses between blocking execute and callback-based enqueue,
     * whereas insertYunsLoginLog above returns an Observable for a similar body-only POST. The
     * body is the caller's RequestBody, sent as-is with its own media type. No query parameters
     * are added, so every detail of the log entry must be inside that body.
     */
    @POST("course-api/mobile/eduCourseLog/insertCourseLog")
    Call<GsonSimpleBean> insertCourseLog(@Body RequestBody body);

    //获取白板房间
    @POST("base-api/mobile/white/room3")
    Call<GsonWhiteBean> room(@Query("courseId") String courseId);

    /**
     * Returns raw ResponseBody, so no converter runs and the caller receives the unparsed reply.
     * The caller has to read that ResponseBody fully or close it, or the underlying OkHttp
     * connection is not released back to the pool. The uuid goes out as a query parameter of a
     * POST with an empty body. A null uuid is omitted from the URL, and the server sees the
     * request without it.
     */
    @POST("base-api/mobile/white/close2")
    Call<ResponseBody> close(@Query("uuid") String uuid);

    //按动态地址下载文件
    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    //下载最新功能文件
    @GET
    @Streaming
    Call<ResponseBody> downloadLatestFeature(@Url String fileUrl);

    //课程截图
    @POST("course-api/mobile/teacherCourse/screenShots")
    Call<GsonSimpleBean> screenShots(@Body RequestBody body);

    //一对多 添加布置曲目
    @POST("course-api/mobile/teacherCourse/addPianoTask")
    Call<GsonSimpleBean> addPianoTask(@Body RequestBody body);

    //一对多 课程曲目
    @POST("course-api/mobile/teacherCourse/getPianoTaskByMusicIdTwo")
    Call<GsonGetPianoTaskByMusicIdBean2> getPianoTaskByMusicIdTwo(@Query("courseId") String courseId,@Query("musicId") String musicId,@Query("time") String time);




    //一对多 删除布置曲目及时间
    @POST("course-api/mobile/teacherCourse/deletePianoTaskAndTime")
    Call<GsonSimpleBean> deletePianoTaskAndTime(@Query("courseId") String courseId,@Query("musicId") String musicId);

    //一对多 课程曲目
    @POST("course-api/mobile/teacherCourse/getPianoTaskByMusicId")
    Call<GsonGetPianoTaskByMusicIdBean> getPianoTaskByMusicId(@Query("courseId") String courseId,@Query("musicId") String musicId);

    //一对多 按课程获取布置曲目
    @POST("course-api/mobile/teacherCourse/getPianoTaskByCourseIdTwo")
    Call<GsonGetPianoTaskByCourseId2Bean> getPianoTaskByCourseIdTwo(@Query("courseId") String courseId);

    //更新课程arena
    @POST("course-api/mobile/teacherCourse/updateArena")
    Call<GsonSimpleBean> updateArena(@Query("courseId") String courseId, @Query("arena") int arena);

    //删除课程文件
    @POST("course-api/mobile/teacherCourse/delCourseFile")
    Call<GsonSimpleBean> delCourseFile(@Query("userId") String userId, @Query("courseFileId") String courseFileId);

    //课程后期布置
    @POST("course-api/mobile/teacherCourse/addCourseAfterOrderOTC")
    Call<GsonSimpleBean> addCourseAfterOrderOTC(@Body RequestBody body);

    //添加教材课程
    @POST("course-api/mobile/eduCourseTextbookCourse/addTextbookCourse")
    Observable<GsonSimpleBean> addTextbookCourse(@Body RequestBody body);

    //更新课程
    @POST("course-api/mobile/teacherCourse/updateCourseNew")
    Call<GsonSimpleBean> updateCourseNew(@Body RequestBody body);

    //线下团课下课
    @POST("course-api/mobile/teacherCourse/OfflineTeamClassStopCourse")
    Observable<GsonSimpleBean> OfflineTeamClassStopCourse(@Query("courseId") String courseId);

    // 结束课程
    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseEndOnlineOTOT")
    Observable<GsonSimpleIntBean> teacherCourseEndOnlineOTOT(@Query("courseId") String courseId);

    // 一对多下课
    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseEndOnlineOTMP")
    Call<GsonSimpleBean> otmStopCourse(@Body RequestBody body);

    //更新课程服务类型
    @POST("course-api/mobile/eduCourse/updateServiceType")
    Call<GsonSimpleBean>updateServiceType(@Query("courseId") String courseId, @Query("serviceType")int type);

    //一对多 创建课程音频
    @POST("course-api/mobile/eduCourseMusicUpload/createCourseMusicOTM")
    Call<GsonSimpleBean> createCourseMusicOTM(@Body RequestBody requestBody);

    //一对一 创建课程音频
    @POST("course-api/mobile/eduCourseMusicUpload/createCourseMusicOTO")
    Call<GsonSimpleBean> createCourseMusicOTO(@Body RequestBody requestBody);

    //通知学生上课
    @POST("course-api/mobile/eduCourse/startCourseChangeStatus")
    Call<GsonSimpleBean> startCourseChangeStatus(@Query("courseId") String courseId);

    //拨打电话
    @FormUrlEncoded
    @PUT("course-api/mobile/phone/call")
    Call<GsonSimpleBean> Startcall(@Field("courseId") String courseId);

    //批量拨打电话
    @FormUrlEncoded
    @PUT("course-api/mobile/phone/callBatch")
    Call<GsonSimpleBean> callBatch(@Field("courseId") String courseId,@Field("studentUserIds") String studentUserId);

    //注销登录token
    @DELETE("user-api/mobile/auth/token")
    Call<GsonSimpleBean> userapiauth(@Query("token")String token);

    /**
     * A POST with userId and courseId as query parameters and no body, whose reply is parsed into
     * GsonRoomTokenVsServiceTypeVo. A null userId or courseId is dropped from the URL rather than
     * rejected on the client, so a missing id shows up only in the server's response or as a
     * conversion error. Like other Call methods, it runs only when executed or enqueued.
     */
    @POST("base-api/mobile/qiniu/getRoomTokenVsServiceType")
    Call<GsonRoomTokenVsServiceTypeVo> getRoomTokenVsServiceType(@Query("userId") String userId, @Query("courseId") String courseId);


    //找回密码
    @POST("user-api/mobile/user/changePasswordNew")
    Observable<GsonSimpleBean> changePasswordByMoreAccount(@Body RequestBody body);

    //登录时修改密码
    @POST("user-api/mobile/user/changeUserPassword")
    Observable<GsonSimpleBean> changeUserPasswordOnLogin(@Body RequestBody body);

    //分部获取密钥
    @POST("branch-api/mobile/branchSafety/issuedSecretKey")
    Observable<GsonSecretKey> issuedSecretKey();

    //钢琴上报锁定状态
    @POST("shopp-api/mobile/fleeingGood/pianoReport")
    Observable<PianoReportLockBean> pianoReportLock(@Body RequestBody body);

    //分部学生欠费状态
    @GET("transaction-api/mobile/productWageArrears/branchFeeStatus")
    Call<GsonSimpleBean> branchExpenseStatus(@Query("courseId") String courseId);

    //查询乐谱转换进度
    @POST("music-api/mobile/eduFileConvert/queryFileStatus")
    Call<PPTFileBean> queryFileStatus(@Query("userId")String userId, @Query("musicId")String musicId);

    //获取用户曲库乐谱列表
    @POST("music-api/mobile/library/getUserLibraryMusicList")
    Call<GsonGetMusiclibraryDetailBean3> getUserLibraryMusicList(@Query("musiclibraryId") String musiclibraryId, @Query("keywords") String keywords);

    //获取用户体侧的详情
    @GET("music-api/mobile/libraryPlaySing/getUserLibraryMusicPlaySingDetail2")
    Call<GsonGetMusicFileListBean2> getUserLibraryMusicPlaySingDetail(@Query("musicId") String musicId);

    //验证码登录
    @POST("user-api/mobile/user/codeLogin")
    Call<GsonUserInfoBean> codeLogin(@Query("username") String phone,@Query("scode") String code,@Query("smId") String smId,@Query("type") int type);

    //验证码登录
    @POST("user-api/mobile/user/codeLogin")
    Call<GsonUserInfoBean> codeLogin(@Query("username") String phone, @Query("scode")String code, @Query("smId") String smId, @Query("type") int type, @Query("systemType") String systemType);

    //上报电子琴临时课程漏拍信息
    @POST("music-api/mobile/electronicUser/insertElectronicReported")
    Call<GsonSimpleBean> insertElectronicReported(@Body RequestBody requestBody);


    //上报电子琴用户记录
    @POST("music-api/mobile/ElectronicScore/insertElectronicUserRecord")
    Call<GsonSimpleBean> insertElectronicUserRecord(@Body RequestBody requestBody);

    //老师查看学生实时反馈
    @GET("course-api/mobile/teacherCourseingPoly/teacherCourseingByStudentOnlineAI")
    Call<GsonCourseingByStudentOnlineAI> teacherCourseingByStudentOnlineAI(@Query("courseId") String courseId,@Query("studentUserId") String studentUserId);

    //老师查看学生实时反馈
    @GET("course-api//mobile/teacherCourseingPoly/teacherCourseingByStudentOnlineOTM")
    Call<GsonOtmtoOneDetailBean> teacherCourseingByStudentOnlineOTM(@Query("courseId") String courseId, @Query("studentUserId") String studentUserId);

    //实时反馈里面花朵数
    @GET("course-api/mobile/teacherCourseingPoly/updateFlowerNum")
    Observable<GsonSimpleIntBean> updateFlowerNum(@Query("courseId") String courseId);

    //课后资料列表
    @GET("course-api/mobile/teacherAfterCourseDetailPoly/teacherCourseAfterDetailOfflineOTC")
    Observable<GsonAfterDetailOfflineOTC> getTeacherCourseAfterDetailOfflineOTC(@Query("courseId") String courseId);

    //课前资料列表
    @GET("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOfflineOTC")
    Observable<GsonAfterDetailOfflineOTC> getTeacherCourseBeforeDetailOfflineOTC(@Query("courseId") String courseId, @Query("userId") String userId);

    //中央控制台详情
    @GET("course-api/mobile/teacherCentreCourseDetailPoly/teacherCourseCentreDetailOfflineOTOM")
    Call<RecentPracticeBean> teacherCourseCentreDetailOfflineOTOM(@Query("courseId") String courseId);

    //线上主课结束
    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseEndOnlineOTOM")
    Observable<GsonSimpleIntBean> closeOnlineOneMain(@Query("courseId") String courseId);

    //一对一陪练结束
    @POST("course-api/mobile/teacherEndCoursePoly/teacherCourseEndOnlineOTOP")
    Observable<GsonSimpleIntBean> closeOnlineOneSparring(@Query("courseId") String courseId);

    // 更新应用激活状态
    @POST("user-api/mobile/user/updateAppIsActivation")
    Observable<GsonSimpleBean> updateAppIsActivation(@Body RequestBody requestBody);

    // 获取硬件版本
    @GET("sys-api/mobile/sysHardwareVersion/getSysHardwareVersion")
    Observable<GsonPianoVersionBean> getSysHardwareVersion(@Query("type") String type, @Query("isNew") String isNew);

    //获取学生奖励数量
    @POST("course-api/mobile/courseReward/getStudentRewardByCourseId")
    Observable<GsonSimpleBean> getStudentRewardByCourseId(@Query("courseId") String courseId, @Query("studentUserId") String studentUserId);

    // 减少学生课程奖励
    @POST("course-api/mobile/courseReward/reduceCourseReward")
    Observable<GsonSimpleBean> reduceCourseRewardByClass(@Query("courseId") String coureId, @Query("studentUserId") String studentUserId);

    // 增加学生课程奖励
    @POST("course-api/mobile/courseReward/insertCourseReward")
    Observable<GsonSimpleBean> insertCourseRewardByClass(@Query("courseId") String courseId, @Query("studentUserId") String studentUserId);

    //爵士课/记忆课/PIANO_N_AI_STUDENT系统打印获取奖励数(来自系统奖励)
    /*
     * rewardUserIds 奖励学生的id
     * courseId 课程id
     * courseType 课程类型
     * flag
     *       1 爵士课/记忆课打印
     *       2 PIANO_N_AI系统打印
     *       3 PIANO_N_AI老师端打印
     * */
    @Deprecated
    @POST("aicourse-api/courseReward/insertCourseRewardList")
    Observable<GsonSimpleBean> insertCourseRewardList(@Body RequestBody body);


    //增加学生课程奖励
    @Deprecated
    @POST("aicourse-api/courseReward/insertCourseReward")
    Observable<GsonSimpleBean> insertCourseReward(@Query("courseId") String courseId, @Query("studentUserId") String studentUserId);

    //爵士课/记忆课/PIANO_N_AI_STUDENT系统打印获取奖励数(来自系统奖励)
    /*
     * rewardUserIds 奖励学生的id
     * courseId 课程id
     * courseType 课程类型
     * flag
     *       1 爵士课/记忆课打印
     *       2 PIANO_N_AI系统打印
     *       3 PIANO_N_AI老师端打印
     * */
    @POST("course-api/mobile/courseReward/insertCourseRewardList")
    Observable<GsonSimpleBean> insertCourseRewardListByClass(@Body RequestBody body);

    // 校音语音配置
    @GET("sys-api/mobile/soundSource/getSoundSourceVOList")
    Observable<SoundSourceBean> getSoundSource();

    // 请求电子琴筒册辅助搜素
    @POST("music-api/mobile/electronicUserFault/getSearchData")
    Observable<ElectronicUserFaultBean> getSearchData(@Body RequestBody body);

    // 请求乐谱电子琴自动跳过配置
    @GET("music-api/mobile/electronicUserFault/getTimeIntervalList")
    Observable<ElectronicTimeRangeData> getTimeIntervalList(@Query("courseId") String courseId, @Query("musicId") String musicId, @Query("type") String type, @Query("userId") String userId);

    // 上报演唱曲目时长
    @POST("music-api/singmobile/singMusicDurationUp/insertSingMusicDurationUp")
    Observable<GsonSimpleBean> insertSingMusicDurationUp(@Body RequestBody body);

    // 上报弹奏曲目时长
    @POST("music-api/singmobile/strumMusicDurationUp/insertStrumMusicDurationUp")
    Observable<GsonSimpleBean> insertStrumMusicDurationUp(@Body RequestBody body);

    // 获取服务线路列表
    @GET("sys-api/mobile/serviceLine/getserviceLineList")
    Observable<GsonServerListBean> getserviceLineList();

    // 上报进出房间日志
    @Deprecated
    @POST("aicourse-api/mobile/airoom/inOutRoomLog")
    Observable<GsonSimpleBean> getRoomStatus(@Body RequestBody body);

    // 获取H5版本
    @GET("sys-api/mobile/sysVersionClientH5/getByType")
    Observable<H5VersionBean> getH5Version();

    // 老师一对一课时统计
    @GET("course-api/mobile/aiStatistic/teacherAiPracticeTimeSort")
    Observable<TeacherPracticeTimeVO> teacherAiPracticeTimeSort(@Query("courseId") String eduCourseId);

    /*
    * AI 相关接口
    * */

    // 通过关键字搜索乐谱
    @GET("music-api/mobile/ElectronicScore/getMusicLibraryByWords")
    Observable<GsonAiMusicLibraryBoxBean> getAiMusicLibraryByWords(@Query("keywords") String keywords);

    // 按数量获取雪花ID
    @POST("sys-api/mobile/snowflake/getSnowflakeIdsByNumber")
    Call<GsonStringsBean> getSnowflakeIdsByNumber(@Body RequestBody body);

    // 根据音频id获取参数
    @GET("course-api/mobile/eduCourseMusicBeforeItem/getCourseMusicBeforeByCourseMusicIdList")
    Call<GsonStringsBean> getCourseMusicBeforeByCourseMusicIdList(@Query("eduCourseMusicId") String eduCourseMusicId);

    // 根据音频id获取参数
    @GET("course-api/mobile/eduCourseMusicAfterItem/getCourseMusicAfterByCourseMusicIdList")
    Observable<GsonStringsBean> getCourseMusicAfterByCourseMusicIdList(@Query("eduCourseMusicId") String eduCourseMusicId);

    /*
    * 上报AI课程房间费用
    * */
    @Deprecated
    @POST("aicourse-api/mobile/aicourse/saveCourseFeeList")
    Observable<GsonSimpleBean> reportAiRoomFee(@Body RequestBody body);


}
