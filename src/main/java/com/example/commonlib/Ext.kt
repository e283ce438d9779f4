package com.example.commonlib

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import com.example.commonlib.base.BaseApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.HttpException
import ysgq.yuehyf.com.communication.bean.HttpResult

fun str(@StringRes id: Int): String = BaseApplication.mApplication.getString(id)

fun getAiType(): Int = aiType

val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/** Runs the call as an Observable; a reply that is not 2xx or has no body ends in an error. */
fun <T : Any> Call<T>.toRxJava(): Observable<T> = Observable.create { emitter ->
    val response = clone().execute()
    val body = response.body()
    if (response.isSuccessful && body != null) {
        emitter.onNext(body)
        emitter.onComplete()
    } else if (!emitter.isDisposed) {
        emitter.onError(HttpException(response))
    }
}

private fun <T> Observable<T>.onMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Sends the request and hands a reply with success set to [onSuccess]. A reply without success
 * goes to [errorCode], a failed request to [onError]; each falls back to the other when absent.
 */
fun <T> httpRun(
    observable: Observable<HttpResult<T>>,
    onSuccess: (HttpResult<T>) -> Unit,
    onError: ((String, Throwable) -> Unit)? = null,
    errorCode: ((String, Throwable) -> Unit)? = null
) {
    observable.onMain().subscribe({
        if (it.isSuccess) {
            onSuccess(it)
        } else {
            val msg = it.replyMsg ?: ""
            (errorCode ?: onError)?.invoke(msg, Exception(msg))
        }
    }, {
        (onError ?: errorCode)?.invoke(it.message ?: "", it)
    })
}

fun <T> Observable<HttpResult<T>>.httpRun(
    onSuccess: (HttpResult<T>) -> Unit,
    onError: ((String, Throwable) -> Unit)? = null
) = httpRun(this, onSuccess, onError)

/**
 * Sends the request on the io thread and hands the reply to [onSuccess] on the main thread; a
 * failed request goes to [onFailed] with its message, [onComplete] runs after a reply.
 */
fun <T> execute(
    observable: Observable<T>,
    onSuccess: (T) -> Unit,
    onFailed: ((String, Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable = observable.onMain().subscribe(
    { onSuccess(it) },
    { onFailed?.invoke(it.message ?: "", it) },
    { onComplete?.invoke() })

@JvmName("executeOn")
fun <T> Observable<T>.execute(
    onSuccess: (T) -> Unit,
    onFailed: ((String, Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable = execute(this, onSuccess, onFailed, onComplete)

/** Like [execute], but a failure is reported as its HTTP status (-1 when there is none) and message. */
fun <T> execute2(
    observable: Observable<T>,
    onSuccess: (T) -> Unit,
    onFailed: (Int, String) -> Unit
): Disposable = observable.onMain().subscribe({ onSuccess(it) }, {
    onFailed(if (it is HttpException) it.code() else -1, it.message ?: "")
})
