/*
 * Times the activity's onCreate. The Lancet annotations target Activity.onCreate on leaf classes,
 * and the activity's own onCreate hands control to this proxy. The proxy runs onCreate$original
 * between two clock reads.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class AIJoinCheckReportComposeActivityLand$_boostWeave {
    private AIJoinCheckReportComposeActivityLand$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(AIJoinCheckReportComposeActivityLand activity, Bundle savedInstanceState) {
        long begin = System.currentTimeMillis();
        activity.onCreate$original(savedInstanceState);
        long end = System.currentTimeMillis();
        // Logs the elapsed wall-clock milliseconds at error level under tag insertTest; for
        // example, begin 1000 and end 1042 log "... onCreate cost 42 ms".
        Log.e("insertTest", (Activity) activity + " onCreate cost " + (end - begin) + " ms");
    }
}
