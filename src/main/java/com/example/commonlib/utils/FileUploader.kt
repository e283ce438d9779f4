package com.example.commonlib.utils

import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Uploads one file to the file store: a token for [suffix] is fetched first, then the file is put
 * under the path the server gave. [onSuccess] gets the public address, [onError] runs on any failure.
 */
class FileUploader(config: FileUploader.() -> Unit) {

    var suffix: String = ""
    var onSuccess: ((String) -> Unit)? = null
    var onError: (() -> Unit)? = null

    init {
        config()
    }

    fun upload(file: File) {
        RetrofitUtils.getInstance().getFileUploadToken(suffix).enqueue(object : Callback<GsonTokenUSER_img> {
            override fun onResponse(call: Call<GsonTokenUSER_img>, response: Response<GsonTokenUSER_img>) {
                val data = response.body()?.resultData
                if (!response.isSuccessful || data == null) {
                    onError?.invoke()
                    return
                }
                val url = data.visitUrl + "/" + data.path
                uploadManager.put(file.path, data.path, data.token, UpCompletionHandler { _, info, _ ->
                    if (info.isOK) onSuccess?.invoke(url) else onError?.invoke()
                }, UploadOptions(null, null, true, null, null))
            }

            override fun onFailure(call: Call<GsonTokenUSER_img>, t: Throwable) {
                onError?.invoke()
            }
        })
    }

    private companion object {
        val uploadManager by lazy { UploadManager() }
    }
}
