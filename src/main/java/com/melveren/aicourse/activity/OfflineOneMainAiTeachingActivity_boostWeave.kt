/*
 * Times the activity's setup: MethodProxy_onCreate2 records the wall-clock time around
 * onCreateOriginal and logs the elapsed milliseconds at error level under the insertTest tag.
 */
package com.melveren.aicourse.activity

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal class OfflineOneMainAiTeachingActivity_boostWeave private constructor() {
    companion object {
        @Insert(mayCreateSuper = true)
        @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
        @TargetMethod(methodName = "onCreate")
        @JvmStatic
        fun MethodProxy_onCreate2(activity: OfflineOneMainAiTeachingActivity, bundle: Bundle?) {
            val currentTimeMillis = System.currentTimeMillis()
            activity.onCreateOriginal(bundle)
            val currentTimeMillis2 = System.currentTimeMillis()
            Log.e(
                "insertTest",
                activity.toString() + " onCreate cost " + (currentTimeMillis2 - currentTimeMillis) + " ms"
            )
        }
    }
}
