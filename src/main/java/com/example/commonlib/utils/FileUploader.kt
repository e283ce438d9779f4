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

    @JvmField
    var suffix: String = ""
    @JvmField
    var onSuccess: ((String) -> Unit)? = null
    @JvmField
    var onError: (() -> Unit)? = null

    init {
        config()
    }

    fun setSuffix(suffix: String) {
        this.suffix = suffix
    }

    fun setOnSuccess(onSuccess: (String) -> Unit) {
        this.onSuccess = onSuccess
    }

    fun setOnError(onError: () -> Unit) {
        this.onError = onError
    }

    /**
     * Uploads the files one after another, so [onSuccess] gets their addresses in list order; the
     * first failure stops the rest.
     */
    fun upload(paths: List<String?>) {
        if (paths.isEmpty()) return
        put(File(paths[0] ?: "")) {
            onSuccess?.invoke(it)
            upload(paths.drop(1))
        }
    }

    fun upload(file: File) {
        put(file) { onSuccess?.invoke(it) }
    }

    private fun put(file: File, done: (String) -> Unit) {
        RetrofitUtils.getInstance().getFileUploadToken(suffix).enqueue(object : Callback<GsonTokenUSER_img> {
            override fun onResponse(call: Call<GsonTokenUSER_img>, response: Response<GsonTokenUSER_img>) {
                val data = response.body()?.resultData
                if (!response.isSuccessful || data == null) {
                    onError?.invoke()
                    return
                }
                val url = data.visitUrl + "/" + data.path
                uploadManager.put(file.path, data.path, data.token, UpCompletionHandler { _, info, _ ->
                    if (info.isOK) done(url) else onError?.invoke()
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
