/*
 * Times the feedback activity's creation: onCreateProxy, marked for Lancet insertion into
 * Activity.onCreate, runs onCreateOriginal, measures elapsed wall-clock milliseconds with
 * System.currentTimeMillis, and logs the activity and its cost at error level under tag
 * "insertTest".
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ClassCourseFeedbackActivityBoostWeave {
    private ClassCourseFeedbackActivityBoostWeave() {
    }


    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void onCreateProxy(ClassCourseFeedbackActivity _this, Bundle savedInstanceState) {
        long time = System.currentTimeMillis();
        _this.onCreateOriginal(savedInstanceState);
        long cost = System.currentTimeMillis() - time;
        Log.e("insertTest", _this + " onCreate cost " + cost + " ms");
    }
}
