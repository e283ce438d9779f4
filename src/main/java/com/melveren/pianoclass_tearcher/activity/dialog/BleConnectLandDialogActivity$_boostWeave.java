/*
 * Times BleConnectLandDialogActivity's onCreate. The activity's onCreate hands itself to the proxy
 * below, which runs the real body, onCreate$original, between two wall-clock readings. It then
 * logs the elapsed milliseconds at error level under the tag insertTest.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class BleConnectLandDialogActivity$_boostWeave {
    private BleConnectLandDialogActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(BleConnectLandDialogActivity activity, Bundle savedInstanceState) {
        // The measured span includes BleConnectDialogActivity's onCreate, because
        // onCreate$original calls super before setting needland.
        long start = System.currentTimeMillis();
        activity.onCreate$original(savedInstanceState);
        long end = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (end - start) + " ms");
    }
}
