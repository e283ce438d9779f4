/*
 * Times each onCreate of FinishedPeiLianDanActivity. The activity's onCreate hands itself and its
 * Bundle to this static proxy, which runs onCreate$original between two wall-clock readings and
 * logs the elapsed milliseconds at error level under the tag insertTest.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class FinishedPeiLianDanActivity$_boostWeave {
    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(FinishedPeiLianDanActivity activity, Bundle bundle) {
        long start = System.currentTimeMillis();
        // If onCreate$original throws, the exception propagates and nothing is logged.
        activity.onCreate$original(bundle);
        long cost = System.currentTimeMillis() - start;
        String tag = "insertTest";
        StringBuilder sb = new StringBuilder();
        sb.append((Activity) activity);
        sb.append(" onCreate cost ");
        sb.append(cost);
        sb.append(" ms");
        Log.e(tag, sb.toString());
    }

    private FinishedPeiLianDanActivity$_boostWeave() {
    }
}
