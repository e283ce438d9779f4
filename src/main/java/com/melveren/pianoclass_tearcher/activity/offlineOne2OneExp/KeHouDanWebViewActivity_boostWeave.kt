/*
 * Wraps KeHouDanWebViewActivity's onCreate with a timer: the proxy reads the clock, runs
 * onCreateOriginal, reads the clock again and logs the elapsed milliseconds, together with the
 * activity's toString, at error level under the "insertTest" tag.
 */
package com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal class KeHouDanWebViewActivity_boostWeave private constructor() {
    companion object {
        @JvmStatic
        @Insert(mayCreateSuper = true)
        @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
        @TargetMethod(methodName = "onCreate")
        fun MethodProxy_onCreate2(instance: KeHouDanWebViewActivity, savedInstanceState: Bundle?) {
                // Both readings use currentTimeMillis, so the result has only millisecond
                // resolution; an onCreate taking 0.4 ms logs 0 ms.
                val MethodProxy_onCreate2_start = System.currentTimeMillis()
                instance.onCreateOriginal(savedInstanceState)
                val MethodProxy_onCreate2_end = System.currentTimeMillis()
                Log.e("insertTest", "$instance onCreate cost ${(MethodProxy_onCreate2_end - MethodProxy_onCreate2_start)} ms")
        }
    }
}
