/*
 * Timing wrapper that the Lancet annotations insert in place of ChengGuoPlayVideoActivity's
 * onCreate. It runs the activity's original onCreate body and logs how long that body took.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

 class ChengGuoPlayVideoActivity$_boostWeave {

    private ChengGuoPlayVideoActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(ChengGuoPlayVideoActivity chengGuoPlayVideoActivity, Bundle bundle) {
        // System.currentTimeMillis gives wall-clock milliseconds, so the logged difference is in
        // ms. For example, readings of 1200 and 1450 log a cost of 250 ms.
        long nanoTimeBegin = System.currentTimeMillis();
        chengGuoPlayVideoActivity.onCreate$original(bundle);
        long nanoTimeEnd = System.currentTimeMillis();
        Log.e("insertTest", (Activity)chengGuoPlayVideoActivity + " onCreate cost " + (nanoTimeEnd - nanoTimeBegin) + " ms");

    }

}
