/*
 * Measures how long the activity's own onCreate body takes: the Lancet-annotated proxy reads the
 * clock, runs onCreate$original, reads it again and logs the difference with the activity's
 * toString under the tag insertTest.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ChoseYinseTuttimanagerActivity$_boostWeave {
    private ChoseYinseTuttimanagerActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(ChoseYinseTuttimanagerActivity activity, Bundle bundle) {
        // Wall-clock milliseconds, so a start of 1000 and an end of 1037 log "onCreate cost 37
        // ms".
        long startTime = System.currentTimeMillis();
        activity.onCreate$original(bundle);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
