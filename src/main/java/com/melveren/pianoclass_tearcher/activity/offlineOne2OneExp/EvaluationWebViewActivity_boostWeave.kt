/*
 * Woven at build time into onCreate of leaf Activity subclasses, adding an override where none
 * exists. It records the start time, runs the original onCreate through Origin.callVoid, then logs
 * the elapsed milliseconds with the activity under the tag insertTest.
 */
package com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Origin
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.This
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal class EvaluationWebViewActivity_boostWeave {
    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    fun onCreate(bundle: Bundle?) {
        val startTime = System.currentTimeMillis()
        Origin.callVoid()
        Log.e("insertTest", "${This.get()} onCreate cost ${(System.currentTimeMillis() - startTime)} ms")

    }
}
