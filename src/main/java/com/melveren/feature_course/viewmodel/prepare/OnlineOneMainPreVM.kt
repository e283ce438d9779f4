/*
 * Loads the before-class info of an online 1V1 course, saves the leave message held in that loaded
 * result, and requests the room data for entering class. courseId must be set before any call,
 * because each request reads it. The page gets results through LiveData and binds edit mode
 * through an ObservableBoolean.
 */
package com.melveren.feature_course.viewmodel.prepare

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.execute
import com.example.commonlib.httpRun
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean
import com.melveren.feature_course.http.bean.OnlineOneMainRTCRoomBean
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * 在线课-1V1 课前: course info, the leave message the teacher edits (ldEditModel) and entering the
 * class room.
 */
class OnlineOneMainPreVM : BaseViewModel() {
    lateinit var courseId: String
    private val mCourseService = RetrofitUtils.getInstance(CourseApiService::class.java)

    val ldEditModel = ObservableBoolean(false)

    private val _ldClassInfo by lazy { MutableLiveData<HttpResult<GsonOnlineOneMainPrepareBean>>() }
    val ldClassInfo: LiveData<HttpResult<GsonOnlineOneMainPrepareBean>> = _ldClassInfo

    private val _ldRoom by lazy { MutableLiveData<OnlineOneMainRTCRoomBean?>() }
    val ldRoom: LiveData<OnlineOneMainRTCRoomBean?> = _ldRoom

    fun getOnlineOneMainPrepare() {
        httpRun(mCourseService.getOnlineOneMainPrepare(courseId), {
            // On failure it posts a result with no data and the message. Observers get a value
            // either way and must check resultData for null.
            _ldClassInfo.value = it
        }, { msg, _ ->
            _ldClassInfo.value = HttpResult(null, msg)
        })
    }

    /**
     * Saves the leave message and leaves edit mode.
     */
    fun saveLeaveMessage() {
        val map = mutableMapOf<String, Any>()
        map["courseId"] = courseId
        // Sends the message as it stands in the loaded result, so the editor has to write into
        // that object. If nothing has been loaded, an empty string is sent.
        map["leaveMessage"] = ldClassInfo.value?.resultData?.leaveMessage ?: ""
        execute(mCourseService.addMessage(RetrofitUtils.getGsonRequestBody(map)), {
            if (it.isSuccess) {
                ldEditModel.set(false)
            } else {
                it.replyMsg?.let { msg -> ToastUtil.toast(msg) }
            }
        }, { msg, _ ->
            ToastUtil.toast(msg)
        })
    }

    fun inClassRoom(): LiveData<OnlineOneMainRTCRoomBean?> {
        httpRun(mCourseService.inOnlineOneClass(courseId), {
            _ldRoom.value = it.resultData
        }, { _, e ->
            e.message?.let { ToastUtil.toastCenter(it) }
            // On failure it posts null after showing any error message, so observers of the
            // returned LiveData must handle a null room.
            _ldRoom.value = null
        })
        return ldRoom
    }
}
