/*
 * Wraps the onCreate of MainCourseQupuActivity to time it. The static proxy reads the clock, runs
 * the original body through onCreate$original, and logs the elapsed milliseconds at error level
 * under the tag insertTest.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

 class MainCourseQupuActivity$_boostWeave {
    private MainCourseQupuActivity$_boostWeave() {
    }

    @Insert(
            mayCreateSuper = true
    )
    @TargetClass(
            scope = Scope.LEAF,
            value = "android.app.Activity"
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void MethodProxy_onCreate2(MainCourseQupuActivity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // If the original body throws, the exception passes straight through and nothing is
        // logged.
        activity.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", (Activity)activity + " onCreate cost " + (endTime - startTime) + " ms");
    }


}
