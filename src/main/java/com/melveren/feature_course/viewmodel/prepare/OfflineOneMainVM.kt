/*
 * ViewModel for a one-to-one offline course's main page. It loads course details into ldClassInfo
 * from one of two endpoints and hands the course's music list to setSheetMusic. tempSave and
 * endCourse build a request from those loaded details and the time and date fields. When a local
 * mp3 is given, it is uploaded first and the request is sent from the upload callback. Video and
 * music-box changes reload the details afterwards, and courseId must be set before any call.
 */
package com.melveren.feature_course.viewmodel.prepare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.httpRun
import com.example.commonlib.str
import com.example.commonlib.utils.FileUploader
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_course.R
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean
import com.melveren.feature_course.viewmodel.BaseCourseVM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.VideoListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OfflineOneMainVM : BaseCourseVM() {
    /**
     * Declared lateinit, so every request method throws UninitializedPropertyAccessException if it
     * runs before this is assigned.
     */
    lateinit var courseId: String
    private val mCourseService = RetrofitUtils.getInstance(CourseApiService::class.java)
    /**
     * Holds both outcomes of a load: the server result on success, or HttpResult(null, msg) on
     * failure, so observers see a null resultData after an error.
     */
    private val _classInfo by lazy { MutableLiveData<HttpResult<GsonOfflineOneMainBean>>() }
    val ldClassInfo: LiveData<HttpResult<GsonOfflineOneMainBean>> = _classInfo

    /**
     * Receives the result of saving or deleting a video; a failure stores an empty HttpResult().
     */
    private val _ldSaveVideo by lazy { MutableLiveData<HttpResult<String>>() }
    private val _ldEndCourse = MutableLiveData<Boolean>()

    val _ldSaveCourse = MutableLiveData<Boolean>()
    internal val _ldTempSaveCourse = MutableLiveData<Boolean>()

    /**
     * Hour and minute fields that tempSave and endCourse zero-pad into "HH:mm" strings; for
     * example 9 and 5 give "09:05", and the defaults give "19:30" to "20:30".
     */
    var startShi = 19
    var startFen = 30
    var endShi = 20
    var endFen = 30
    var weeks = ""
    var dateTimes = ""

    /**
     * Returns the same LiveData on every call; its value is only set later, when the request or
     * upload finishes. Missing details fall back to 5 for flowers and scores and to empty text.
     */
    fun tempSave(mp3File: File?): LiveData<Boolean> {
        val bean = ldClassInfo.value?.resultData
        val map = mutableMapOf<String, Any>()
        map["courseId"] = courseId
        map["flowerNum"] = bean?.flowerNum ?: 5
        map["name"] = bean?.name ?: ""
        map["teacherComment"] = bean?.teacherComment ?: ""
        map["score1"] = bean?.score1 ?: 5
        map["score2"] = bean?.score2 ?: 5
        map["score3"] = bean?.score3 ?: 5
        map["score4"] = bean?.score4 ?: 5
        map["score5"] = bean?.score5 ?: 5
        map["startTime"] = "%02d".format(startShi) + ":" + "%02d".format(startFen)
        map["endTime"] = "%02d".format(endShi) + ":" + "%02d".format(endFen)
        map["dateTime"] = dateTimes
        map["weekRepeat"] = weeks

        // Sends the map and stores isSuccess on a reply; a request failure stores false.
        val invoker = { params: Map<String, Any> ->
            httpRun(
                mCourseService.tempSaveOfflineMainCourseInfo(
                    RetrofitUtils.getGsonRequestBody(
                        params
                    )
                ),
                { _ldTempSaveCourse.value = it.isSuccess },
                { _, _ -> _ldTempSaveCourse.value = false })
        }
        mp3File?.let {
            // A path starting with "http" is treated as already remote. Any other path is uploaded
            // first, and the save runs only inside onSuccess, so the upload always comes before
            // the request.
            if (!it.path.startsWith("http")) {
                FileUploader {
                    suffix = "mp3"
                    // An empty or null upload path leaves audioPath out of the map, but the save
                    // is still sent.
                    onSuccess = { path ->
                        if (path?.isNotEmpty() == true) {
                            map["audioPath"] = path
                        }
                        invoker(map)
                    }
                    // An upload failure shows a toast and reports false without sending the save.
                    onError = {
                        ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
                        _ldTempSaveCourse.value = false
                    }
                }.upload(it)
            } else {
                // already a remote file: reuse the stored audio path
                map["audioPath"] = _classInfo.value!!.resultData!!.audioPath!!
                // Reuses the audioPath already held in the loaded course details.
                invoker(map)
            }
        } ?: run {
            // With no file, tempSave sends no audioPath key at all, while endCourse sends an empty
            // one.
            invoker(map)
        }
        return _ldTempSaveCourse
    }

    /**
     * The music list goes to setSheetMusic before the result is published, so observers of
     * ldClassInfo see the sheet music already set. A null list is replaced by an empty one.
     */
    fun getOfflineOneMain() {
        httpRun(mCourseService.getOfflineOneMain(courseId), {
            it.resultData?.showNewCourseMarks = true
            if (it.resultData?.mainCourseMusicList == null) {
                setSheetMusic(arrayListOf())
            } else {
                setSheetMusic(it.resultData?.mainCourseMusicList!!)
            }
            _classInfo.value = it
        }, { msg, _ ->
            _classInfo.value = HttpResult(null, msg)
        })
    }


    /**
     * Uses the same handling as getOfflineOneMain but calls the after-class practice endpoint.
     */
    fun getOfflineOneMainAfterClass() {
        httpRun(mCourseService.teacherGetPracticeOfflineOneMain(courseId), {
            it.resultData?.showNewCourseMarks = true
            if (it.resultData?.mainCourseMusicList == null) {
                setSheetMusic(arrayListOf())
            } else {
                setSheetMusic(it.resultData?.mainCourseMusicList!!)
            }
            _classInfo.value = it
        }, { msg, _ ->
            _classInfo.value = HttpResult(null, msg)
        })
    }

    /**
     * Each of the four video fields must be non-null; a null one throws before any request is
     * made. On success the course details are reloaded.
     */
    fun saveCourseVideo(bean: VideoListBean) {
        val map = mutableMapOf<String, Any>()
        map["courseId"] = courseId
        map["cover"] = bean.cover!!
        map["midiPath"] = bean.midiPath!!
        map["title"] = bean.title!!
        map["videoPath"] = bean.videoPath!!
        httpRun(mCourseService.saveCourseVideo(RetrofitUtils.getGsonRequestBody(map)), {
            _ldSaveVideo.value = it
            getOfflineOneMain()
        }, { _, _ -> _ldSaveVideo.value = HttpResult() })
    }

    /**
     * On success, reloads the course details so the video list matches the server.
     */
    fun delCourseVideo(id: String) {
        httpRun(mCourseService.deleteCourseVideo(courseId, id), {
            _ldSaveVideo.value = it
            getOfflineOneMain()
        }, { _, _ -> _ldSaveVideo.value = HttpResult() })
    }

    /**
     * Calls the shared RetrofitUtils instance directly, not mCourseService.
     */
    fun delCourseQupu(musicbox: CourseMusicBox) {
        RetrofitUtils.getInstance().removeCourseMusicBox(
            musicbox.eduCourseMusicId,
            musicbox.courseId
        ).enqueue(object : Callback<GsonSimpleBean> {
            override fun onResponse(
                call: Call<GsonSimpleBean>,
                response: Response<GsonSimpleBean>
            ) {
                // Retrofit calls onResponse for any HTTP reply, including error codes, so the
                // reload runs even if the removal was rejected; network failures leave the data as
                // is and show a toast.
                getOfflineOneMain()
            }

            override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                ToastUtil.toast(str(R.string.request_fail))
            }
        })
    }

    /**
     * Checks run in this order: a course name is required, then the comment check, then the map is
     * built and the audio is handled as in tempSave.
     */
    fun endCourse(mp3File: File?, isEndCourse: Boolean): LiveData<Boolean> {
        val bean = ldClassInfo.value?.resultData
        if (bean?.name.isNullOrEmpty()) {
            ToastUtil.toast(str(R.string.course_name_nonull))
            _ldEndCourse.value = false
            return _ldEndCourse
        }
        // Sent as an integer flag: 1 when the course has at least one piano task, otherwise 0.
        val haspianoTask = if (bean?.pianoTasks != null && bean.pianoTasks.isNotEmpty()) {
            1
        } else {
            0
        }
        // A comment is demanded only when there is no audio, no comment and no piano task, and the
        // call is either a practice save or a type 2 course. For example, ending a type 1 course
        // with none of these still goes through.
        if (mp3File == null && bean?.teacherComment.isNullOrEmpty()) {
            if (haspianoTask == 0) {
                if (!isEndCourse) {
                    ToastUtil.toast(str(R.string.plz_finish_comment))
                    _ldEndCourse.value = false
                    return _ldEndCourse
                }
                if (ldClassInfo.value?.resultData?.type == 2) {
                    ToastUtil.toast(str(R.string.plz_finish_comment))
                    _ldEndCourse.value = false
                    return _ldEndCourse
                }
            }
        }
        val map = mutableMapOf<String, Any>()
        map["courseId"] = courseId
        map["studentUserId"] = bean?.studentUserId ?: ""
        map["studentId"] = bean?.studentUserId ?: ""
        map["userId"] = GlobalUtils.uid
        map["flowerNum"] = bean?.flowerNum ?: 5
        map["name"] = bean?.name ?: ""
        // A null comment leaves the key out of the map, while tempSave sends an empty string.
        bean?.teacherComment?.let {
            map["teacherComment"] = it
        }
        map["haspianoTask"] = haspianoTask
        map["score1"] = bean?.score1 ?: 5
        map["score2"] = bean?.score2 ?: 5
        map["score3"] = bean?.score3 ?: 5
        map["score4"] = bean?.score4 ?: 5
        map["score5"] = bean?.score5 ?: 5
        map["startTime"] = "%02d".format(startShi) + ":" + "%02d".format(startFen)
        map["endTime"] = "%02d".format(endShi) + ":" + "%02d".format(endFen)
        map["dateTime"] = dateTimes
        map["weekRepeat"] = weeks
        mp3File?.let {
            if (!it.path.startsWith("http")) {
                FileUploader {
                    suffix = "mp3"
                    onSuccess = { path ->
                        if (path?.isNotEmpty() == true) {
                            map["audioPath"] = path
                        }
                        requestEndCourse(map, isEndCourse)
                    }
                    onError = {
                        ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
                        _ldEndCourse.value = false
                    }
                }.upload(it)
            } else {
                // already a remote file: reuse the stored audio path
                map["audioPath"] = _classInfo.value!!.resultData!!.audioPath!!
                requestEndCourse(map, isEndCourse)
            }
        } ?: run {
            // With no file, audioPath is sent explicitly empty.
            map["audioPath"] = ""
            requestEndCourse(map, isEndCourse)
        }
        return _ldEndCourse
    }

    /**
     * When isEndCourse is false, the map goes to the practice-save endpoint and the early return
     * stops endOfflineMain from also being called.
     */
    internal fun requestEndCourse(map: Map<String, Any>, isEndCourse: Boolean) {
        if (isEndCourse.not()) {
            return httpRun(mCourseService.teacherSavePracticeOfflineOneMain(
                RetrofitUtils.getGsonRequestBody(map)
            ), {
                _ldEndCourse.value = it.isSuccess
            }, { _, tho ->
                tho.message?.let {
                    ToastUtil.toast(it)
                }
                _ldEndCourse.value = false
            })
        }
        // Ends the course itself, and reports the server's isSuccess through the same LiveData
        // that endCourse returns.
        httpRun(mCourseService.endOfflineMain(RetrofitUtils.getGsonRequestBody(map)), {
            _ldEndCourse.value = it.isSuccess
        }, { _, tho ->
            tho.message?.let {
                ToastUtil.toast(it)
            }
            _ldEndCourse.value = false
        })
    }
}
