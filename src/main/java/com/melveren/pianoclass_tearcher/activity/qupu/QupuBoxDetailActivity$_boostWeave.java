/*
 * Lancet hook woven into QupuBoxDetailActivity.onCreate. It reads the wall-clock time, runs the
 * activity's onCreate$original, and logs the elapsed milliseconds at error level under the tag
 * insertTest.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuBoxDetailActivity$_boostWeave {
    /**
     * Private constructor, because only the static hook method is used.
     */
    private QupuBoxDetailActivity$_boostWeave() {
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
    static void MethodProxy_onCreate2(QupuBoxDetailActivity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // If onCreate$original throws, nothing is logged, since the timing has no finally block.
        activity.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        // Elapsed time is measured with currentTimeMillis, so a wall-clock change during onCreate
        // skews the logged cost.
        Log.e("insertTest", "" + (Activity) activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
