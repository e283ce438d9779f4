/*
 * Times the creation of SVGPlaySingLandActivity: proxyOnCreate reads the clock, runs the inherited
 * onCreate via onCreateOriginal, and logs the elapsed milliseconds under the insertTest tag. The
 * Lancet annotations target onCreate of leaf Activity classes.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

class SVGPlaySingLandActivityBoostWeave private constructor() {

    companion object {
        /**
         * hook SVGPlaySingLandActivity's onCreate
         */
        @Insert(mayCreateSuper = true)
        @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
        @TargetMethod(methodName = "onCreate")
        fun proxyOnCreate(activity: SVGPlaySingLandActivity, savedInstanceState: Bundle?) {
            val time_start = System.currentTimeMillis()
            // Must call onCreateOriginal, not onCreate, which would re-enter this proxy endlessly.
            activity.onCreateOriginal(savedInstanceState)
            val time_end = System.currentTimeMillis()

            Log.e("insertTest", "$activity onCreate cost ${time_end - time_start} ms")
        }
    }
}
