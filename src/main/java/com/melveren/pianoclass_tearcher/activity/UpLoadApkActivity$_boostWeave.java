/*
 * Times UpLoadApkActivity's onCreate. The activity's onCreate calls this proxy, which runs
 * onCreate$original and logs the wall-clock milliseconds it took under the insertTest tag.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class UpLoadApkActivity$_boostWeave {

    private UpLoadApkActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(UpLoadApkActivity activity, Bundle savedInstanceState) {
        long cost = System.currentTimeMillis();
        // onCreate$original only enqueues the upload, so the logged time leaves out the network
        // transfer.
        activity.onCreate$original(savedInstanceState);
        cost = System.currentTimeMillis() - cost;
        Log.e("insertTest", activity + " onCreate cost " + cost + " ms");

    }
}
