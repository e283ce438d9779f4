/*
 * Measures how long the landscape score activity's creation takes. The static proxy reads the wall
 * clock, runs the activity's onCreate$original, reads the clock again and logs the difference in
 * milliseconds at error level under the tag insertTest.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuBookDetailActivity$QupuBookDetailLandActivity$_boostWeave {

    private QupuBookDetailActivity$QupuBookDetailLandActivity$_boostWeave() {
    }

    /**
     * The Lancet annotations target onCreate of leaf subclasses of android.app.Activity. The
     * QupuBookDetailLandActivity override also calls this method directly.
     */
    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(QupuBookDetailActivity.QupuBookDetailLandActivity activity, Bundle bundle) {
        long beforeTime = System.currentTimeMillis();
        // This runs the full QupuBookDetailActivity.onCreate setup. If it throws, the log line is
        // never reached.
        activity.onCreate$original(bundle);
        long afterTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (afterTime - beforeTime) + " ms");
    }
}
