/*
 * Measures how long the activity's onCreate takes. The Lancet @Insert, @TargetClass and
 * @TargetMethod annotations aim this proxy at Activity.onCreate with leaf scope. The proxy records
 * the wall-clock time around the activity's own creation body and logs the elapsed milliseconds at
 * error level under the tag insertTest.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ClassCourseQupuActivity$_boostWeave {

    private ClassCourseQupuActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(ClassCourseQupuActivity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // onCreate$original holds the real setup, so the measured span covers layout inflation,
        // view binding, initView and initData.
        activity.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", (Activity) activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
