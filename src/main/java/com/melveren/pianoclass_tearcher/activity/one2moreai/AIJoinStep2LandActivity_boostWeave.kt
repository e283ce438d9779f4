/*
 * Times the parent onCreate of AIJoinStep2LandActivity. MethodProxy_onCreate2 reads the wall
 * clock, runs onCreateOriginal, reads the clock again and logs the difference in milliseconds at
 * error level under the tag insertTest. The Lancet annotations mark it as an insert into
 * Activity.onCreate. The private constructor leaves only the static companion entry point.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal class `AIJoinStep2LandActivity_boostWeave` private constructor() {
    companion object {
        @JvmStatic
        @Insert(mayCreateSuper = true)
        @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
        @TargetMethod(methodName = "onCreate")
        fun `MethodProxy_onCreate2`(weaveTarget: AIJoinStep2LandActivity, savedInstanceState: Bundle?) {
            val currentTimeMillis = System.currentTimeMillis()
            weaveTarget.`onCreateOriginal`(savedInstanceState)
            // If onCreateOriginal throws, this line and the log are never reached. The wall clock
            // can also jump, so the difference is only approximate.
            val currentTimeMillis1 = System.currentTimeMillis()
            Log.e("insertTest", weaveTarget.toString() + " onCreate cost " + (currentTimeMillis1 - currentTimeMillis) + " ms")
        }
    }
}
