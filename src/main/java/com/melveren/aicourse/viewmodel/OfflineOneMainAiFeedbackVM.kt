/*
 * Deletes one course video on the server and, once the server confirms, publishes that same bean
 * through ldDeleteVideo so observers know which item to remove. deleteVideo sends the request
 * asynchronously with enqueue and returns at once. The result arrives later in one of the two
 * callbacks, and only the success path changes state.
 */
package com.melveren.aicourse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.str
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_course.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.entry.VideoListBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OfflineOneMainAiFeedbackVM : BaseViewModel() {
    /**
     * Built lazily on first access; only this class writes it, while outside code observes it
     * through the read-only ldDeleteVideo.
     */
    private val mutableDeleteVideo by lazy {
        MutableLiveData<VideoListBean>()
    }
    val ldDeleteVideo: LiveData<VideoListBean>
        get() = mutableDeleteVideo


    fun deleteVideo(bean: VideoListBean) {
        RetrofitUtils.getInstance().delCourseFile(GlobalUtils.uid, bean.id)
            .enqueue(object : Callback<GsonSimpleBean> {
                override fun onResponse(
                    call: Call<GsonSimpleBean>,
                    response: Response<GsonSimpleBean>
                ) {
                    if (response.isSuccessful) {
                        val result = response.body()
                        // An HTTP error status, an empty body or a body whose isSuccess is false
                        // all fall through silently: no value is published and no toast is shown.
                        if (result != null && result.isSuccess) {
                            mutableDeleteVideo.value = bean
                        }
                    }
                }

                // A network failure publishes nothing; only a toast tells of it.
                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                    ToastUtil.toast(str(R.string.request_fail))
                }

            })
    }
}
