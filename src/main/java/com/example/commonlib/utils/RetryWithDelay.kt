package com.example.commonlib.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** For retryWhen: retries up to [maxRetries] times, [delayMillis] ms apart, then passes the error on. */
class RetryWithDelay(private val maxRetries: Int, private val delayMillis: Int) :
    Function<Observable<out Throwable>, Observable<*>> {

    private var retryCount = 0

    override fun apply(attempts: Observable<out Throwable>): Observable<*> =
        attempts.flatMap { error ->
            if (++retryCount <= maxRetries) Observable.timer(delayMillis.toLong(), TimeUnit.MILLISECONDS)
            else Observable.error<Any>(error)
        }
}
