/*
 * Loads a teacher's offline one-to-one course detail into ldClassInfo and sends the teacher's
 * edits back as either a temporary save or an end-course request. Both save paths build their
 * parameter map from the loaded detail plus the time and repeat fields held here. If an audio file
 * is local, it is uploaded first and the request is sent only from the upload callback. courseId
 * must be assigned before any call, and getOfflineOneMain should have filled ldClassInfo before a
 * save, or the defaults below are sent. Saving or deleting videos, and deleting a music box, each
 * reload the detail afterwards.
 */
package com.melveren.aicourse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.httpRun
import com.example.commonlib.str
import com.example.commonlib.utils.FileUploader
import com.example.commonlib.utils.ToastUtil
import com.melveren.aicourse.http.OfflineAiCourseApiService
import com.melveren.feature_course.R
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean
import com.melveren.feature_course.viewmodel.BaseCourseVM
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.VideoListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OfflineOneAiMainVM : BaseCourseVM() {
    /**
     * mService serves the offline detail, temp-save and end-course endpoints; mCourseService
     * serves video save and delete.
     */
    private val mService = RetrofitUtils.getInstance(OfflineAiCourseApiService::class.java)
    private val mCourseService = RetrofitUtils.getInstance(CourseApiService::class.java)
    /**
     * Every request reads this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseId: String
    /**
     * Holds the last detail result; tempSave and endCourse read their field values back from here.
     */
    private val _classInfo = MutableLiveData<HttpResult<GsonOfflineOneMainBean>>()
    val ldClassInfo: LiveData<HttpResult<GsonOfflineOneMainBean>> = _classInfo
    private val _ldSaveVideo = MutableLiveData<HttpResult<String>>()
    private val _ldEndCourse = MutableLiveData<Boolean>()
    val _ldSaveCourse = MutableLiveData<Boolean>()
    private val _ldTempSaveCourse = MutableLiveData<Boolean>()

    /**
     * Hour and minute of the start and end time, each zero-padded into HH:mm; the defaults produce
     * "19:30" and "20:30".
     */
    var startShi = 19
    var startFen = 30
    var endShi = 20
    var endFen = 30
    /**
     * Sent as-is as weekRepeat and dateTime.
     */
    var weeks = ""
    var dateTimes = ""
    /**
     * 保存
     */
    fun tempSave(mp3File: File?): LiveData<Boolean> {
        // With no detail loaded, it is null and the defaults apply: flowerNum and every score
        // become 5, and name and teacherComment become empty strings.
        ldClassInfo.value?.resultData.let {
            val params = mutableMapOf<String, Any>()
            params["courseId"] = courseId
            params["flowerNum"] = it?.flowerNum ?: 5
            params["name"] = it?.name ?: ""
            params["teacherComment"] = it?.teacherComment ?: ""
            params["score1"] = it?.score1 ?: 5
            params["score2"] = it?.score2 ?: 5
            params["score3"] = it?.score3 ?: 5
            params["score4"] = it?.score4 ?: 5
            params["score5"] = it?.score5 ?: 5
            // For example, startShi 9 and startFen 5 give "09:05".
            params["startTime"] = "%02d".format(startShi) + ":" + "%02d".format(startFen)
            params["endTime"] = "%02d".format(endShi) + ":" + "%02d".format(endFen)
            params["dateTime"] = dateTimes
            params["weekRepeat"] = weeks
            // Shared by all three audio branches so the request is built once; success publishes
            // the server's isSuccess and an error publishes false.
            val invoke: (param: MutableMap<String, Any>) -> Unit = { pms ->
                val body = RetrofitUtils.getGsonRequestBody(pms)
                httpRun(mService.teacherCourseTempEndOfflineOTOWM(body), {
                    _ldTempSaveCourse.value = it.isSuccess
                }, { _, _ ->
                    _ldTempSaveCourse.value = false
                })
            }
            if (mp3File != null) {
                // A path starting with "http" counts as already uploaded, so the audioPath stored
                // in the loaded detail is sent instead of uploading again.
                if (!mp3File.path.startsWith("http")) {
                    FileUploader {
                        suffix = "mp3"
                        // An empty returned path still sends the request, just without audioPath.
                        onSuccess = { path ->
                            if (path.isNotEmpty()) {
                                params["audioPath"] = path
                            }
                            invoke(params)
                        }
                        // An upload failure publishes false and sends no save request.
                        onError = {
                            ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
                            _ldTempSaveCourse.value = false
                        }
                    }.upload(mp3File)
                } else {
                    params["audioPath"] = _classInfo.value!!.resultData!!.audioPath!!
                    invoke(params)
                }
            } else {
                invoke(params)
            }
        }
        // The same LiveData instance is returned on every call; the result is set later by the
        // callbacks, so callers must observe it.
        return _ldTempSaveCourse
    }

    /**
     * 老师线下一对一详情
     */
    fun getOfflineOneMain() {
        // Marks showNewCourseMarks true before publishing, and passes an empty list to
        // setSheetMusic when the music list is absent. An error publishes an HttpResult that
        // carries only the message, through the same LiveData.
        httpRun(mService.teacherCourseAfterDetailOfflineOTOWM(courseId, GlobalUtils.uid), onSuccess = {
            it.resultData?.showNewCourseMarks = true
            if (it.resultData?.mainCourseMusicList == null) {
                setSheetMusic(arrayListOf())
            } else {
                setSheetMusic(it.resultData?.mainCourseMusicList!!)
            }
            _classInfo.value = it
        }, onError = {s,t->
            _classInfo.value = HttpResult(resultMsg = s)
        })
    }
    /**
     * 保存课程视频
     */
    fun saveCourseVideo(bean: VideoListBean) {
        // Copies the video's cover, midi, title and video paths. On success the result is
        // published and the detail is reloaded so it includes the new video; an error publishes an
        // empty HttpResult.
        val params = mutableMapOf<String, Any>()
        params["courseId"] = courseId
        params["cover"] = bean.cover
        params["midiPath"] = bean.midiPath
        params["title"] = bean.title
        params["videoPath"] = bean.videoPath
        httpRun(mCourseService.saveCourseVideo(RetrofitUtils.getGsonRequestBody(params)), onSuccess = {
            _ldSaveVideo.value = it
            getOfflineOneMain()
        }, onError = {s,t->
            _ldSaveVideo.value = HttpResult()
        })
    }

    /**
     * Shares _ldSaveVideo with saveCourseVideo and reloads the detail after a successful delete.
     */
    fun delCourseVideo(id: String) {
        httpRun(mCourseService.deleteCourseVideo(courseId, id), onSuccess = {
            _ldSaveVideo.value = it
            getOfflineOneMain()
        }, onError = { s, t->
            _ldSaveVideo.value = HttpResult()
        })
    }

    /**
     * Both ids come from the music box itself rather than from courseId.
     */
    fun delCourseQupu(musicbox: CourseMusicBox) {
        // A network failure only shows a toast. Any response, even an error status, triggers a
        // reload of the detail.
        RetrofitUtils.getInstance().removeCourseMusicBox(musicbox.eduCourseMusicId, musicbox.courseId).enqueue(object: Callback<GsonSimpleBean> {
            override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                ToastUtil.toast(str(R.string.request_fail))
            }

            override fun onResponse(call: Call<GsonSimpleBean>, response: Response<GsonSimpleBean>) {
                getOfflineOneMain()
            }
        })
    }
    /**
     * 老师完成课程
     * @param isEndCourse 是否 下课
     */
    fun endCourse(mp3File: File?, isEndCourse: Boolean = false): LiveData<Boolean> {
        // Checks run in order and each failure toasts, publishes false and skips the request.
        ldClassInfo.value?.resultData.let {
            // A name is always required.
            if (it?.name.isNullOrEmpty()) {
                ToastUtil.toast(str(R.string.course_name_nonull))
                _ldEndCourse.value = false
                return@let _ldEndCourse
            }
            // Sending an audio file skips the comment check entirely.
            if (mp3File == null) {
                if (it?.teacherComment.isNullOrEmpty()) {
                    // Without audio or comment: ending class fails only when the detail type is 2,
                    // and any other call always fails. For example, isEndCourse true with type 1
                    // passes.
                    if (isEndCourse) {
                        if (ldClassInfo.value?.resultData?.type == 2) {
                            ToastUtil.toast(str(R.string.plz_finish_comment))
                            _ldEndCourse.value = false
                            return@let _ldEndCourse
                        }
                    } else {
                        ToastUtil.toast(str(R.string.plz_finish_comment))
                        _ldEndCourse.value = false
                        return@let _ldEndCourse
                    }
                }
            }

            val params = mutableMapOf<String, Any>()
            params["courseId"] = courseId
            // Both student keys take the detail's studentUserId, or an empty string when there is
            // no detail.
            params["studentUserId"] = it?.studentUserId ?: ""
            params["studentId"] = it?.studentUserId ?: ""
            params["userId"] = GlobalUtils.uid
            params["flowerNum"] = it?.flowerNum ?: 5
            params["name"] = it?.name ?: ""
            // Unlike tempSave, teacherComment is omitted rather than sent empty when it is null.
            it?.teacherComment?.let { tc ->
                params["teacherComment"] = tc
            }
            params["startTime"] = "%02d".format(startShi) + ":" + "%02d".format(startFen)
            params["endTime"] = "%02d".format(endShi) + ":" + "%02d".format(endFen)
            params["dateTime"] = dateTimes
            params["weekRepeat"] = weeks
            // Same audio branching as tempSave: upload a local file, reuse the stored path for
            // http paths, or send without audio.
            if (mp3File != null) {
                if (!mp3File.path.startsWith("http")) {
                    FileUploader {
                        suffix = "mp3"
                        onSuccess = { path ->
                            if (path.isNotEmpty()) {
                                params["audioPath"] = path
                            }
                            requestEndCourse(params, isEndCourse)
                        }
                        onError = {
                            ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
                            _ldEndCourse.value = false
                        }
                    }.upload(mp3File)
                } else {
                    params["audioPath"] = _classInfo.value!!.resultData!!.audioPath!!
                    requestEndCourse(params, isEndCourse)
                }
            } else {
                requestEndCourse(params, isEndCourse)
            }
        }
        return _ldEndCourse
    }

    private fun requestEndCourse(params: MutableMap<String, Any>, isEndCourse: Boolean) {
        val body = RetrofitUtils.getGsonRequestBody(params)
        // Success publishes the server's isSuccess. On error the throwable's message is toasted
        // when present, and false is published.
        httpRun(mService.offlineOTOWM(body), onSuccess = {
            _ldEndCourse.value = it.isSuccess
        }, onError = { s: String, t: Throwable ->
            t.message?.let { ToastUtil.toast(it) }
            _ldEndCourse.value = false
        })
    }

}
