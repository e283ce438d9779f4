/*
 * Sends the AI classroom's network requests and, for most of them, picks between two server
 * endpoints using the isClass flag fixed at construction (true for the typical-lesson mode, false
 * for the trial lesson). Some methods go through the execute extension, and the ones that return
 * its Disposable let the caller cancel. Others enqueue a Retrofit Call directly, and those results
 * come back through lambdas or AiRoomCompatRequestCallback. The only shared state is the context,
 * the flag and the mServer instance, and none of the shown methods depends on another being called
 * first.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.content.Context
import android.util.Log

import com.example.commonlib.execute
import com.example.commonlib.toRxJava
import com.example.commonlib.utils.ToastUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.utils.JsonUtil
import com.melveren.pianoclass_tearcher.utils.ToastUtils

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI
import ysgq.yuehyf.com.communication.bean.GsonTeacherFeedBackBean
import ysgq.yuehyf.com.communication.entry.TeacherCourseBean
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * @Description: AI课堂的帮助类（做对AI典型课程兼容）
 */
class AiRoomCompat(
    private val context: Context,
    //true：AI典型课程，false：AI试听课
    val isClass: Boolean
) {

    /**
     * Kept once per instance, though reportAiRoomFee and inOutRoomLog call
     * RetrofitUtils.getInstance() again instead of using this field.
     */
    private val mServer = RetrofitUtils.getInstance()

    /**
     * Generic result callback; the code passed to onError is -1 for non-HTTP failures, and the
     * HTTP status only where inOutRoomLog sees an HttpException.
     */
    interface AiRoomCompatRequestCallback<T> {
        fun onError(code: Int, msg: String, throwable: Throwable)
        fun onSuccess(data: T)
    }


    /**
     * 开始AI上课
     */
    fun startAiRoom(
        courseId: String,
        sucess: (GsonStartCourseOnlineAI) -> Unit,
        error: (String) -> Unit
    ) {
        // The same start endpoint is used in both modes; isClass is not consulted here.
        mServer.teacherStartCourseOnlineAI(courseId)
            .execute({
                // A reply whose isSuccess is false also goes to error, with replyMsg or an empty
                // string, so error covers both server rejections and transport failures.
                if (it.isSuccess) sucess(it) else error(it.replyMsg ?: "")
            }, { _, e ->
                error(e.message ?: "")
            })
    }

    /**
     * 上报AI费用
     */
    fun reportAiRoomFee(listFee: List<Map<String, Any>>) {
        (if (isClass) {
            // The typical-lesson branch turns its Call into the Rx form with toRxJava, so both
            // branches can share the execute call below. For example, two fee maps become a body
            // like {"courseFeeLsit":[{...},{...}]}.
            val map = mutableMapOf("courseFeeLsit" to listFee)
            RetrofitUtils.getJsonRequestBody(JsonUtil.parseMapToJson(map))
                .let { RetrofitUtils.getInstance().insertCourseFeeList(it).toRxJava() }
        } else {
            // In trial mode the same list is sent under this key, and the service result is used
            // as it is.
            val map = mutableMapOf("aiCourseFeeSaveDTOList" to listFee)
            RetrofitUtils.getJsonRequestBody(JsonUtil.parseMapToJson(map)).let {
                RetrofitUtils.getInstance().reportAiRoomFee(it)
            }
        }).execute({
            // Fire-and-forget: the caller gets no result, and a reply that is null or not
            // successful logs nothing.
            if (it?.isSuccess() == true) {
                Log.e("ljx", "上报AI计费成功:${listFee}")
            }
        }, { _, _ ->
            Log.e("ljx", "上报AI计费失败:${listFee}")
        })
    }

    /**
     * 通知课堂
     */
    fun notifyClass(body: RequestBody) {
        (if (isClass) {
            // The response and the failure are both ignored, so the caller cannot learn whether
            // the notification arrived.
            mServer.notifyClassByClass(body)
        } else {
            mServer.notifyClass(body)
        }).enqueue(object : Callback<GsonSimpleBean> {
            override fun onResponse(call: Call<GsonSimpleBean>, response: Response<GsonSimpleBean>) {
            }

            override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
            }
        })
    }

    /**
     * 退出课程
     */
    fun teacherAiQuitCourse(
        courseId: String,
        hasStudent: Boolean,
        onFinished: (Boolean) -> Unit = {}
    ) {
        (if (isClass) {
            // Only the class endpoint receives hasStudent, encoded as 1 or 0; the trial endpoint
            // ignores it.
            mServer.teacherAiQuitCourseByClass(courseId, if (hasStudent) 1 else 0)
        } else {
            mServer.teacherAiQuitCourse(courseId)
        }).enqueue(object : Callback<GsonSimpleBean> {
            override fun onResponse(
                call: Call<GsonSimpleBean>,
                response: Response<GsonSimpleBean>
            ) {
                // Reports true only when a body is present and successful; an HTTP error with a
                // null body gives false.
                onFinished(response.body()?.isSuccess() ?: false)
            }

            override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                onFinished(false)
            }
        })
    }

    /**
     * 获取老师评价课程信息
     */
    fun getTeacherFeedBackInfo(
        courseId: String,
        callback: AiRoomCompatRequestCallback<GsonTeacherFeedBackBean>
    ) {
        (if (isClass) {
            mServer.getTeacherFeedBackInfoByClass(courseId)
        } else {
            mServer.getTeacherFeedBackInfo(courseId)
        }).enqueue(object : Callback<GsonTeacherFeedBackBean> {
            override fun onResponse(
                call: Call<GsonTeacherFeedBackBean>,
                response: Response<GsonTeacherFeedBackBean>
            ) {
                // If the body is null, for example on a non-2xx status, neither onSuccess nor
                // onError is called.
                response.body()?.let { callback.onSuccess(it) }
            }

            override fun onFailure(call: Call<GsonTeacherFeedBackBean>, t: Throwable) {
                // Transport failures are reported with code -1 and the throwable's message, or an
                // empty string.
                callback.onError(-1, t.message ?: "", t)
            }
        })
    }

    /**
     * 给学生一个星星
     */
    fun insertCourseReward(
        courseId: String,
        studentUserId: String,
        callback: (bean: GsonSimpleBean) -> Unit
    ): Disposable {
        // The condition is negated, so trial mode takes the first branch here.
        return (if (!isClass) {
            mServer.insertCourseReward(courseId, studentUserId)
        } else {
            mServer.insertCourseRewardByClass(courseId, studentUserId)
        }).execute(callback, { str, thr ->
            Log.e("ljx", "星星奖励失败：$str", thr)
            // The toast is shown on the application context, while its text is read from the
            // resources of the context passed in.
            ToastUtil.showCenterToast(
                MyApplication.getContext(),
                context.resources.getString(R.string.jlsbtip)
            )
        })
    }

    /**
     * 扣除一个星星
     */
    fun deleteCourseReward(
        courseId: String,
        studentUserId: String,
        callback: (bean: GsonSimpleBean) -> Unit
    ): Disposable {
        // This uses the class endpoint whatever the value of isClass.
        return (mServer.reduceCourseRewardByClass(courseId, studentUserId))
            .execute(callback, { str, thr ->
                Log.e("ljx", "星星惩罚失败：$str", thr)
                ToastUtil.showCenterToast(
                    MyApplication.getContext(),
                    context.resources.getString(R.string.cfxxtip)
                )
            })
    }

    /**
     * 奖励星星
     */
    fun insertCourseRewardList(
        body: RequestBody,
        onSuccess: (bean: GsonSimpleBean) -> Unit,
        onError: () -> Unit
    ): Disposable {
        // onError receives no code or message, only the fact that the call failed.
        return (if (!isClass) {
            mServer.insertCourseRewardList(body)
        } else {
            mServer.insertCourseRewardListByClass(body)
        }).execute(onSuccess, { _, _ ->
            onError.invoke()
        })
    }

    //进出房记录
    fun inOutRoomLog(
        params: HashMap<String, Any>,
        callback: AiRoomCompatRequestCallback<GsonSimpleBean>? = null
    ) {
        // The params map is serialized straight into the JSON body. With a null callback the call
        // is fire-and-forget.
        RetrofitUtils.getJsonRequestBody(params)
            .let { RetrofitUtils.getInstance().insertCourseLog(it).toRxJava() }
            .execute({
                callback?.onSuccess(it)
            }, { _, throwable ->
                if (throwable is HttpException) {
                    // An HttpException supplies the real status, such as 500, and its message.
                    callback?.onError(throwable.code(), throwable.message(), throwable)
                } else {
                    callback?.onError(-1, throwable.message ?: "", throwable)
                }
            })
    }

    //检查课程是否已开始，非AI典型课程直接回调成功
    fun isStartCourse(
        teacherCourseBean: TeacherCourseBean?,
        callback: AiRoomCompatRequestCallback<GsonSimpleBean>
    ) {
        // A null bean returns without invoking the callback at all.
        teacherCourseBean ?: return
        if (!isClass) {
            // Trial mode succeeds at once with an empty GsonSimpleBean and makes no request.
            callback.onSuccess(GsonSimpleBean())
        } else {
            mServer.isStartCourse(teacherCourseBean.courseId)
                .execute({ bean ->
                    callback.onSuccess(bean)
                }, { _, error -> ToastUtils.showToast(context, error.message)
                    // A toast of the error message is shown first, then the failure is passed on
                    // with code -1.
                    callback.onError(-1, error.message ?: "", error)
                })

        }
    }



}
