/*
 * Loads the service line list and exposes it as LiveData. getServerList sends the Retrofit call
 * through execute and sets the returned GsonServerListBean on the private mutable holder, which
 * observers read through result_livedata.
 */
package com.melveren.pianoclass_tearcher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.execute
import ysgq.yuehyf.com.communication.bean.GsonServerListBean
import ysgq.yuehyf.com.communication.proxy.MyRetrofitServer
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class ServerListDataViewModel : BaseViewModel() {
    private val _result by lazy { MutableLiveData<GsonServerListBean>() }
    val result_livedata: LiveData<GsonServerListBean> = _result

    val server: MyRetrofitServer = RetrofitUtils.getInstance()

    fun getServerList() {
        val call = server.getserviceLineList()
        execute(call, {
            _result.value = it
        })
    }
}
