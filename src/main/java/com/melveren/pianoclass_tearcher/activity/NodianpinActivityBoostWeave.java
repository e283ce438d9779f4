/*
 * Wraps the activity's creation in wall-clock timing. The Insert, TargetMethod and TargetClass
 * annotations aim it at onCreate of leaf Activity subclasses. It runs onCreateOriginal and logs
 * the elapsed milliseconds at error level under the "insertTest" tag.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class NodianpinActivityBoostWeave {
    private NodianpinActivityBoostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetMethod(methodName = "onCreate")
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    static void methodProxyOnCreate(NodianpinActivity activity, Bundle bundle) {
        // System.currentTimeMillis is wall-clock time, so a clock change during onCreate would
        // distort the logged cost.
        long methodEnterTimeMills = System.currentTimeMillis();
        activity.onCreateOriginal(bundle);
        long methodExitTimeMills = System.currentTimeMillis();
        Log.e("insertTest", ((Activity) activity) + " onCreate cost " + (methodExitTimeMills - methodEnterTimeMills) + " ms");
    }
}
