/*
 * Holds one static hook that ShowActivity.onCreate calls: it runs onCreateOriginal, measures how
 * long it takes and logs the result. The private constructor keeps the class from being
 * instantiated.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ShowActivityTiming {

    private ShowActivityTiming() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void timeOnCreate(ShowActivity activity, Bundle bundle) {
        // 统计 onCreate 耗时
        long startTime = System.currentTimeMillis();
        activity.onCreateOriginal(bundle);
        // Wall-clock milliseconds, logged at error level under the insertTest tag.
        long endTime = System.currentTimeMillis();
        Log.e("insertTest" ,activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
