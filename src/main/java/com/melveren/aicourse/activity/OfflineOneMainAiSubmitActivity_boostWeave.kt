/*
 * Measures how long the activity's onCreate takes. It reads the time before and after calling
 * onCreateOriginal, then logs the difference at error level under the tag insertTest.
 */
package com.melveren.aicourse.activity

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal class OfflineOneMainAiSubmitActivity_boostWeave private constructor() {
    companion object {
        @Insert(mayCreateSuper = true)
        @TargetClass(value="android.app.Activity",scope= Scope.LEAF)
        @TargetMethod(methodName = "onCreate")
        @JvmStatic
        fun MethodProxy_onCreate2(activity:OfflineOneMainAiSubmitActivity, savedInstanceState: Bundle?) {
            val startTime = System.currentTimeMillis()
            // Runs the activity's whole setup, including super.onCreate, between the two time
            // readings.
            activity.onCreateOriginal(savedInstanceState)
            val endTime = System.currentTimeMillis()
            Log.e("insertTest",
                "${activity} onCreate cost ${endTime - startTime} ms"
            )

        }
    }
}
