/*
 * Loads one lesson's detail from the server and spreads it over the review, new-course and
 * feedback lists, filling a missing comment or recording from what the teacher kept on this
 * device. getWisdomMainDetail must run first, because it stores the course id and package name
 * that every later call reads. Adding or deleting a lesson video reloads the detail. tempSave and
 * endCourse send the comment and flower count, handing any local recording to FileUploader, and
 * endCourse chooses its request by ldCourseStatus.
 */
package com.melveren.aicourse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.httpRun
import com.example.commonlib.utils.FileUploader
import com.example.commonlib.utils.FolderUtil
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IOfflineMainNewCourse
import com.melveren.adapter.bean.IOfflineMainPrevCourse
import com.melveren.aicourse.bean.WisdomMainDetail
import com.melveren.aicourse.http.OfflineAiCourseApiService
import com.melveren.course.db.CourseAppDataBase
import com.melveren.feature_course.http.CourseApiService
import java.io.File
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.entry.VideoListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Shared by the AI one-to-one lesson page and its review, new-course and feedback pages.
 * ldCourseStatus: 1 in class, 3 class ended and the comment is still to be written, 4 ended and
 * commented (the page moves on to the submit page).
 */
class OfflineOneMainAiCourseVM : BaseViewModel() {
    private val mService = RetrofitUtils.getInstance(OfflineAiCourseApiService::class.java)
    private val mCourseService = RetrofitUtils.getInstance(CourseApiService::class.java)

    val ldCourseId = MutableLiveData<String>()
    val ldCourseStatus = MutableLiveData<Int>()
    val ldtmpsaveEvent = MutableLiveData<Int>()
    internal val _ldTempSaveCourse = MutableLiveData<Boolean>()

    private val _ldWisdomMainDetail = MutableLiveData<HttpResult<WisdomMainDetail>>()
    val ldWisdomMainDetail: LiveData<HttpResult<WisdomMainDetail>> = _ldWisdomMainDetail
    private val _ldReviewDetail = MutableLiveData<IOfflineMainPrevCourse>()
    val ldReviewDetail: LiveData<IOfflineMainPrevCourse> = _ldReviewDetail
    private val _ldNewDetail = MutableLiveData<IOfflineMainNewCourse>()
    val ldNewDetail: LiveData<IOfflineMainNewCourse> = _ldNewDetail
    private val _ldFeedbackDetail = MutableLiveData<List<CourseMultiEntity>>()
    val ldFeedbackDetail: LiveData<List<CourseMultiEntity>> = _ldFeedbackDetail

    /** The pages of this lesson edit it; read once when their lists are built. */
    var isTeaching = true
    /**
     * Sent by endCourse. Each load that returns a detail overwrites it with the server's
     * flowerNum, so an edit made before a reload is lost.
     */
    var flowNum = 5

    private var mPackageName = ""

    /**
     * Empty until getWisdomMainDetail has set ldCourseId, so any request made before that carries
     * an empty courseId.
     */
    private val courseId: String
        get() = ldCourseId.value ?: ""

    fun getWisdomMainDetail(packageName: String, courseId: String) {
        // Stored before the request because restoreComment and the courseId getter read these
        // values.
        mPackageName = packageName
        ldCourseId.value = courseId
        httpRun(mService.getWisdomMainDetail(courseId), {
            val detail = it.resultData
            if (detail != null) {
                restoreComment(detail)
                flowNum = detail.flowerNum
            }
            // With no detail, the review and new-course pages get empty placeholders and the
            // feedback list becomes null. With a detail, each page gets a copy tagged with its own
            // item type, so the feedback list holds three rows built from the same data.
            _ldReviewDetail.value = detail?.copy(itemType = ITEM_PREV_COURSE) ?: EmptyPrevCourse()
            _ldNewDetail.value = detail?.copy(itemType = ITEM_NEW_COURSE) ?: EmptyMainCourse()
            _ldFeedbackDetail.value = detail?.let { d ->
                listOf(d.copy(itemType = ITEM_EVALUATE), d.copy(itemType = ITEM_VIDEO), d.copy(itemType = ITEM_COMMENT))
            }
            // Only the first load sets status 1. A status set later, such as 3 or 4, survives the
            // reloads that follow saving or deleting a video.
            if (ldCourseStatus.value == null) {
                ldCourseStatus.value = 1
            }
            _ldWisdomMainDetail.value = it
        }, { msg, _ ->
            _ldWisdomMainDetail.value = HttpResult(null, msg)
        })
    }

    /**
     * A comment the teacher kept on this device (text or recording) stands in for a missing one.
     */
    private fun restoreComment(detail: WisdomMainDetail) {
        val entity = CourseAppDataBase.instance.daoTeacherComment.queryByCourseId(courseId)
        if (detail.teacherComment.isNullOrEmpty()) {
            detail.teacherComment = entity?.comment
        }
        if (detail.audioPath.isNullOrEmpty()) {
            // A path stored on the device wins over the default recording path, and either one is
            // used only if its file still exists.
            val local = entity?.audioPath ?: FolderUtil.getCourseRecordPathOne(mPackageName, courseId)
            if (File(local).exists()) {
                detail.audioPath = local
            }
        }
    }

    fun saveCourseVideo(packageName: String, bean: VideoListBean) {
        val map = mutableMapOf<String, Any>()
        map["courseId"] = courseId
        // Missing fields are sent as empty strings. The success block reloads the detail so the
        // video list shows the change.
        map["cover"] = bean.cover ?: ""
        map["midiPath"] = bean.midiPath ?: ""
        map["title"] = bean.title ?: ""
        map["videoPath"] = bean.videoPath ?: ""
        httpRun(mCourseService.saveCourseVideo(RetrofitUtils.getGsonRequestBody(map)), {
            getWisdomMainDetail(packageName, courseId)
        }, SaveCourseVideoErrorCallback)
    }

    fun delCourseVideo(packageName: String, id: String) {
        httpRun(mCourseService.deleteCourseVideo(courseId, id), {
            getWisdomMainDetail(packageName, courseId)
        }, DelCourseVideoErrorCallback)
    }

    /**
     * Keeps the lesson's feedback without ending it; audio is a local recording to upload first.
     */
    fun tempSave(audio: File?, comment: String?, flowNum: Int): LiveData<Boolean> {
        // The flowNum parameter shadows the property, so the count sent is the caller's and not
        // the loaded one. studentUserId is empty if no detail has loaded yet.
        val map = mutableMapOf<String, Any?>()
        map["courseId"] = courseId
        map["userId"] = GlobalUtils.uid
        map["studentUserId"] = ldWisdomMainDetail.value?.resultData?.studentUserId ?: ""
        map["flowerNum"] = flowNum
        map["teacherComment"] = comment ?: ""
        val invoker = { params: Map<String, Any?> ->
            httpRun(mService.teacherCourseTempEndOfflineOTOWM(RetrofitUtils.getGsonRequestBody(params)),
                TempSaveResultHandler(this), TempSaveErrorHandler(this))
        }
        // A null or missing file means the map is sent directly, without audio. Otherwise the map
        // and the request function go together into the upload config.
        if (audio != null && audio.exists()) {
            FileUploader(TempSaveUploadConfig(map, invoker, this)).upload(audio)
        } else {
            invoker(map)
        }
        // The same LiveData is returned on every call, so an observer added later also receives
        // the last result it already holds.
        return _ldTempSaveCourse
    }

    /**
     * In class (status 1 or 2) this ends the class; afterwards it submits the feedback kept on this
     * device.
     */
    fun endCourse() {
        val entity = CourseAppDataBase.instance.daoTeacherComment.queryByCourseId(courseId)
        val detail = ldWisdomMainDetail.value?.resultData
        // Unlike restoreComment, the comment and recording kept on the device take precedence over
        // the server's. With no loaded detail, comment is null and the request carries an empty
        // comment and no audio.
        val comment = detail?.copy(
            teacherComment = entity?.comment ?: detail.teacherComment,
            audioPath = entity?.audioPath ?: detail.audioPath
        )
        val map = mutableMapOf<String, Any?>()
        map["courseId"] = courseId
        map["userId"] = GlobalUtils.uid
        map["studentUserId"] = detail?.studentUserId ?: ""
        map["flowerNum"] = flowNum
        map["teacherComment"] = comment?.teacherComment ?: ""
        // A missing status counts as 0 and so is treated as in class. For example, status 3 sends
        // offlineOTOWM, while status 1 or null sends teacherCourseEndOfflineOTOWM.
        val inClass = (ldCourseStatus.value ?: 0) <= 2
        val invoker = { params: Map<String, Any?> ->
            val body = RetrofitUtils.getGsonRequestBody(params)
            if (inClass) {
                httpRun(mService.teacherCourseEndOfflineOTOWM(body), DianpingResultHandler(comment, this), { _, t -> t.message?.let { ToastUtil.toast(it) } })
            } else {
                httpRun(mService.offlineOTOWM(body), EndCourseResultHandler(comment, this), { _, t -> t.message?.let { ToastUtil.toast(it) } })
            }
        }
        val audio = comment?.audioPath
        // Only a local path to an existing file goes to FileUploader. A value starting with http,
        // or a path whose file is gone, is sent unchanged in audioPath.
        if (!audio.isNullOrEmpty() && !audio.startsWith("http") && File(audio).exists()) {
            FileUploader(EndCourseUploadConfig(map, invoker)).upload(File(audio))
        } else {
            if (!audio.isNullOrEmpty()) {
                map["audioPath"] = audio
            }
            invoker(map)
        }
    }

    companion object {
        /**
         * Item types copied onto the detail so that one WisdomMainDetail can fill several rows of
         * a multi-type list.
         */
        const val ITEM_EVALUATE = 9
        const val ITEM_VIDEO = 6
        const val ITEM_COMMENT = 5
        const val ITEM_PREV_COURSE = 12
        const val ITEM_NEW_COURSE = 13
    }
}
