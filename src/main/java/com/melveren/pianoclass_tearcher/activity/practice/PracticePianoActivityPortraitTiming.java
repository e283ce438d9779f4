/*
 * Wraps the portrait activity's onCreate in a timer: logOnCreateCost reads the clock, runs
 * onCreateOriginal, which calls PracticePianoActivity.onCreate, and logs the elapsed milliseconds
 * under "insertTest".
 */
package com.melveren.pianoclass_tearcher.activity.practice;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class PracticePianoActivityPortraitTiming {
    private PracticePianoActivityPortraitTiming() {
    }

    // Logs how long the wrapped onCreate took.
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void logOnCreateCost(PracticePianoActivity.PracticePianoActivityPortrait instance, Bundle savedInstanceState) {
        // Wall-clock time, so the logged cost covers the whole superclass onCreate, including
        // inflation and view setup.
        long start = System.currentTimeMillis();
        instance.onCreateOriginal(savedInstanceState);
        long end = System.currentTimeMillis();
        Log.e("insertTest", instance + " onCreate cost " + (end - start) + " ms");
    }
}
