/*
 * Times the activity's onCreate: the woven method notes the wall-clock time, runs the real
 * onCreate body, and logs the elapsed milliseconds at error level under the tag "insertTest".
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class CepingConfigActivity$_boostWeave {
    private CepingConfigActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity",scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(CepingConfigActivity _this, Bundle savedInstanceState) {
        // The timing covers only the synchronous work of the original body; network replies that
        // it enqueues arrive later and are not counted.
        long itemMonitorId = System.currentTimeMillis();
        _this.onCreate$original(savedInstanceState);
        long itemMonitorEnd = System.currentTimeMillis();
        Log.e("insertTest", ((Activity) _this) + " onCreate cost " + (((long) (itemMonitorEnd - itemMonitorId)) + " ms"));
    }
}
