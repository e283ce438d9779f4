/*
 * Measures how long FindPasswordActivity's creation takes. It records the wall-clock time, runs
 * onCreateOriginal with the saved-state bundle, and logs the difference in milliseconds under the
 * tag insertTest. The Lancet Insert, TargetClass and TargetMethod annotations name
 * Activity.onCreate as the insertion target.
 */
package com.melveren.pianoclass_tearcher.activity.security

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

//这是代理类FindPasswordActivity
internal class FindPasswordActivity_boostWeave private constructor() {

    companion object {

        @Insert(mayCreateSuper = true)
        @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
        @TargetMethod(methodName = "onCreate")
        @JvmStatic
        fun MethodProxy_onCreate2(activity: FindPasswordActivity, bundle: Bundle?) {

            val startTime = System.currentTimeMillis()
            activity.onCreateOriginal(bundle)
            val endTime = System.currentTimeMillis()
            Log.e("insertTest", "$activity onCreate cost ${endTime - startTime} ms")
        }
    }
}
