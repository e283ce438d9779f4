/*
 * Measures how long BleConnectActivity's creation steps take and logs the result.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class BleConnectActivityTiming {
    private BleConnectActivityTiming(){
    }

    /**
     * The Lancet annotations name Activity.onCreate as the target; BleConnectActivity.onCreate
     * also calls this method directly.
     */
    @Insert(mayCreateSuper = true)
    @TargetClass(value="android.app.Activity",scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void timeOnCreate(BleConnectActivity activity, Bundle bundle) {
        // Wall-clock milliseconds around onCreateOriginal, logged at error level with tag
        // insertTest; e.g. begin 1000 and end 1042 logs 42 ms.
        long begin = System.currentTimeMillis();
        activity.onCreateOriginal(bundle);

        long end = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (end - begin) + " ms");
    }


}
