/*
 * Loads and updates an offline one-on-one accompaniment course by course id. getOfflineOneSparring
 * fills ldClassInfo with the preparation data. getOfflineOneSparringAfterClass fills ldClassInfo1
 * with the after-class data, and endCourse reads the student id and teacher comment from it.
 * endCourse first uploads the local audio file if one exists, then realEndCourse either saves the
 * comment or ends the course. Deleting a music box or a video reloads the matching data.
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
import com.melveren.feature_course.http.bean.GsonSparringAfterBean
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean
import com.melveren.feature_course.viewmodel.BaseCourseVM

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

//线下伴奏
class OfflineOneSparringVM : BaseCourseVM() {
    /**
     * Must be assigned before any request method runs, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var courseId: String
    private val mCourseService =
        RetrofitUtils.getInstance(CourseApiService::class.java)

    /**
     * On error it receives a result with null data and the error string, so observers see failures
     * as well as successes.
     */
    private val _classInfo: MutableLiveData<HttpResult<GsonSparringPrepareBean>> by lazy {
        MutableLiveData<HttpResult<GsonSparringPrepareBean>>()
    }

    /**
     * endCourse takes teacherComment and studentUserId from here, so this data should be loaded
     * before endCourse is called.
     */
    private val _classInfo1 : MutableLiveData<HttpResult<GsonSparringAfterBean>> by lazy {
        MutableLiveData<HttpResult<GsonSparringAfterBean>>()
    }

    val ldClassInfo: LiveData<HttpResult<GsonSparringPrepareBean>>
        get() = _classInfo

    val ldClassInfo1 : LiveData<HttpResult<GsonSparringAfterBean>>
        get() = _classInfo1


    /**
     * Holds the result of endCourse. It is false after a validation, upload or request failure,
     * and otherwise holds the server's success flag.
     */
    val ldEndCourse = MutableLiveData<Boolean>()

    /**
     * Set only by the save branch of realEndCourse, to the server's success flag.
     */
    val _ldSaveCourse = MutableLiveData<Boolean>()

    /**
     * 获取线下一对一伴奏课信息
     */
    fun getOfflineOneSparring() {
        httpRun(mCourseService.getOfflineOneSparring(courseId), {
            _classInfo.value = it
        }, errorCode = { str, _ ->
            _classInfo.value = HttpResult(null, str)
        })
    }

    fun getOfflineOneSparringAfterClass(){
        httpRun(mCourseService.teacherGetPracticeOfflineOneSparring(courseId), {
            _classInfo1.value = it
        }, errorCode = { str, _ ->
            _classInfo1.value = HttpResult(null, str)
        })
    }

    // 删除伴奏曲谱
    fun delCourseQupu(musicbox: CourseMusicBox) {
        // Uses a plain callback instead of httpRun, so any response, including an error status,
        // reloads the preparation data.
        RetrofitUtils.getInstance().removeCourseMusicBox(musicbox.eduCourseMusicId, musicbox.courseId)
            .enqueue(object : Callback<GsonSimpleBean> {
                override fun onResponse(
                    call: Call<GsonSimpleBean>,
                    response: Response<GsonSimpleBean>
                ) {
                    getOfflineOneSparring()
                }

                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                    // A failure only shows its message and leaves every LiveData unchanged.
                    t.message?.let { ToastUtil.toast(it) }
                }
            })

    }

    /**
     * 下发结束点评上课参数
     */
    fun endCourse(mp3File: File?,isEndCourse: Boolean): LiveData<Boolean> {
        val classInfo = ldClassInfo1.value?.resultData
        // Only a save with no audio and no comment is refused. For example, a null file, an empty
        // comment and isEndCourse false give a toast and false. With isEndCourse true, the request
        // goes on with empty strings.
        if (mp3File == null && classInfo?.teacherComment.isNullOrEmpty()&&!isEndCourse) {
            ToastUtil.toast(str(R.string.plz_finish_comment))
            ldEndCourse.value = false
            return ldEndCourse
        }
        val params = mutableMapOf<String, Any>()
        params["courseId"] = courseId
        params["userId"] = GlobalUtils.uid
        params["studentUserId"] = classInfo?.studentUserId ?: ""
        params["teacherComment"] = classInfo?.teacherComment ?: ""
        // Only a file that exists is uploaded. The returned path becomes audioPath before
        // realEndCourse runs, so the request waits for the upload.
        if (mp3File != null && mp3File.exists()) {
            FileUploader {
                suffix = "mp3"
                onSuccess = {
                    params["audioPath"] = it
                    realEndCourse(params,isEndCourse)
                }
                onError = {
                    ToastUtil.toast(str(R.string.comment_failed))
                    ldEndCourse.value = false
                }
            }.upload(mp3File)
        } else {
            mp3File?.path?.also {
                if (it.startsWith("http")) {
                    params["audioPath"] = it.replaceFirst(Regex("^(https?):/"), "$1://")
                }
            }
            realEndCourse(params,isEndCourse)
        }
        // Returned at once; its value arrives later from the upload or request callbacks.
        return ldEndCourse
    }

    private fun realEndCourse(params: Map<String, Any>,isEndCourse: Boolean) {
        // When false, the data is saved and a success goes to _ldSaveCourse, a failure to
        // ldEndCourse, which endCourse returned. When true, the course is ended and the result
        // goes to ldEndCourse.
        if(!isEndCourse){
            httpRun(mCourseService.teacherSavePracticeOfflineOneSparring(
                RetrofitUtils.getGsonRequestBody(params)
            ), {
                _ldSaveCourse.value = it.isSuccess
            }, errorCode = { str, thr ->
                thr.message?.also { ToastUtil.toast(it) }
                ldEndCourse.value = false
            })
        }else{
            httpRun(mCourseService.endOfflineSparring(
                RetrofitUtils.getGsonRequestBody(params)
            ), {
                ldEndCourse.value = it.isSuccess
            }, errorCode = { str, thr ->
                thr.message?.also { ToastUtil.toast(it) }
                ldEndCourse.value = false
            })
        }

    }
    /**
     * A successful delete reloads the after-class data, and errors are ignored.
     */
    fun delCourseVideo(id :String){
        httpRun(mCourseService.deleteCourseVideo(courseId,id),{
            getOfflineOneSparringAfterClass()
        },{_,_ ->
        })
    }
}
