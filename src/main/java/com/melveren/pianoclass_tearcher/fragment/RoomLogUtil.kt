/*
 * Builds a parameter map describing a room log entry for one course and posts it as a JSON body
 * through RetrofitUtils.getRoomStatus. The request runs on the RxJava io scheduler and its outcome
 * is delivered on the Android main thread to optional success and failure callbacks.
 */
package com.melveren.pianoclass_tearcher.fragment

import com.melveren.pianoclass_tearcher.base.MyApplication

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import ysgq.yuehyf.com.communication.entry.EduCourseLogVo
import ysgq.yuehyf.com.communication.entry.TeacherCourseBean
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

object RoomLogUtil {

    @JvmStatic
    fun saveLog(teacherCourseBean: TeacherCourseBean?,onSuccess:(()->Unit)?=null,onFail:((String)->Unit)?=null){
        val vo = EduCourseLogVo()
        val map = HashMap<String, Any?>()
        map["clientDevice"] = vo.clientDevice
        map["clientType"] = vo.clientType
        map["appVersion"] = 126
        map["version"] = "4.5.2-126"
        map["remarks"] = ""
        map["courseId"] = teacherCourseBean?.courseId
        map["type"] = "2"
        map["busiType"] = "1"
        map["branchId"] = MyApplication.getContext().userInfoData.branchId
        map["roomId"] = teacherCourseBean?.roomId
        map["userId"] = MyApplication.getContext().userInfoData.userId
        RetrofitUtils.getInstance().getRoomStatus(
            RetrofitUtils.getJsonRequestBody(
                map
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                // A reply that arrives but is not marked successful goes to onFail with the
                // server's replyMsg; transport errors reach the second lambda instead.
                if(it.isSuccess){
                    onSuccess?.invoke()
                }else{
                    onFail?.invoke(it.replyMsg)
                }
            },{
                // A throwable without a message yields an empty string, so onFail always receives
                // non-null text.
                onFail?.invoke(it.message?:"")
            })
    }
}
