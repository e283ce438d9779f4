/*
 * Times ImageShowActivity's creation. The proxy reads the clock, runs onCreateOriginal and logs
 * the elapsed milliseconds at error level under "insertTest", so the log includes the layout, view
 * binding and image request.
 */
package com.melveren.pianoclass_tearcher.activity

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal object ImageShowActivity_boostWeave {
    @JvmStatic
    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    fun MethodProxy_onCreate2(context: ImageShowActivity, savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        context.onCreateOriginal(savedInstanceState)
        val endTime = System.currentTimeMillis()
        Log.e("insertTest", "$context onCreate cost ${endTime-startTime} ms")
    }
}
