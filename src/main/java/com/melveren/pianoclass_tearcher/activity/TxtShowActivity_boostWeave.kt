/*
 * Wraps TxtShowActivity's setup in a timing measurement. The proxy takes wall-clock readings
 * around onCreateOriginal, which performs super.onCreate, layout inflation and the text load
 * request, then logs the elapsed milliseconds. The annotations mark it for insertion into onCreate
 * of leaf Activity subclasses.
 */
package com.melveren.pianoclass_tearcher.activity

import android.os.Bundle
import android.util.Log

import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal class TxtShowActivity_boostWeave private constructor() {
    companion object {
        // Runs the activity's onCreate and logs how long it took
        @TargetMethod(
            methodName = "onCreate"
        )
        @Insert(
            mayCreateSuper = true
        )
        @TargetClass(
            value = "android.app.Activity",
            scope = Scope.LEAF
        )
        @JvmStatic
        fun MethodProxy_onCreate2(`object`: TxtShowActivity, bundle: Bundle?) {
            val start = System.currentTimeMillis()
            // The elapsed time only covers starting the load; whatever loadTxtFile finishes later
            // through its listener is not counted.
            `object`.onCreateOriginal(bundle)
            val end = System.currentTimeMillis()
            // For example, clock readings of 5000 and 5030 produce "cost 30 ms" at error level
            // under insertTest.
            Log.e("insertTest", "${`object`.toString()} onCreate cost ${end - start} ms")
        }

    }
}
