/*
 * Loads pre-class details for an online multi-student sparring course and enters its classroom,
 * both keyed by courseId. inClassRoom reads the value getOnlineMorePre published to ldClassInfo
 * for the title, piano flag and course student list extras, so calling it before that load
 * succeeds leaves them out. Request errors show their message as a centered toast.
 */
package com.melveren.feature_course.viewmodel.prepare

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.httpRun
import com.example.commonlib.router.jump
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.http.bean.GsonOnlineMoreSparringPreBean

import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OnlineMoreSparringPreVM : BaseViewModel() {
    /**
     * Must be assigned before either request, or reading it throws.
     */
    lateinit var courseId: String
    private val mCourseService = RetrofitUtils.getInstance(CourseApiService::class.java)

    private val _ldClassInfo by lazy { MutableLiveData<HttpResult<GsonOnlineMoreSparringPreBean>>() }
    val ldClassInfo: LiveData<HttpResult<GsonOnlineMoreSparringPreBean>> = _ldClassInfo

    fun getOnlineMorePre() {
        httpRun(mCourseService.getOnlineMoreSparringPre(courseId), {
            // A null resultData is still published, just without the in-room flag set.
            it.resultData?.inRoom = true
            _ldClassInfo.value = it
        }, { _, it ->
            it.message?.let { ToastUtil.toastCenter(it) }
        })
    }

    private val _inClassRoomLd by lazy { MutableLiveData<Unit>() }
    fun inClassRoom(): LiveData<Unit> {
        httpRun(mCourseService.inOnlineMoreClass(courseId), {
            it.resultData?.let { data ->
                jump("/app/MoreClassLearnRoomActivity", Bundle().apply {
                    putString("videoroomtokern", data.rtcRoomToken)
                    putString("courseId", courseId)
                    putString("time", data.endTime)
                    // Null serviceType defaults to 1 and null isRecording to 0; isShowCall is
                    // added only when present.
                    putInt("serviceType", data.serviceType ?: 1)
                    data.isShowCall?.let { putBoolean("isShowCall", it) }
                    putInt("isRecording", data.isRecording ?: 0)
                    ldClassInfo.value?.resultData?.name?.let { putString("title", it) }
                    ldClassInfo.value?.resultData?.isPiano?.let { putBoolean("isPiano", it) }
                    putParcelableArrayList("student_course", data.studentList)
                    ldClassInfo.value?.resultData?.studentList?.let {
                        putParcelableArrayList("student_mcourseinfo", it)
                    }
                })
            }

            // Emitted even when resultData was null and no jump happened.
            _inClassRoomLd.value = Unit
        }, { _, it ->
            it.message?.let { ToastUtil.toastCenter(it) }
            // Failure emits too, so observers of the same returned LiveData learn the request
            // ended either way.
            _inClassRoomLd.value = Unit
        })
        return _inClassRoomLd
    }
}
