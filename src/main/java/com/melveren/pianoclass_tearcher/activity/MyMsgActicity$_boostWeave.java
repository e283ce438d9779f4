/*
 * Times MyMsgActicity's onCreate. MethodProxy_onCreate2 reads the clock, runs onCreate$original,
 * and logs the elapsed milliseconds under the tag insertTest.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class MyMsgActicity$_boostWeave {
    /**
     * Only the static method is used, so no instances are made.
     */
    private MyMsgActicity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(MyMsgActicity activity, Bundle savedInstanceState) {
        // The two clock reads surround only onCreate$original, so the logged cost covers the super
        // call, layout inflation and view binding done there.
        long startTime = System.currentTimeMillis();
        activity.onCreate$original(savedInstanceState);
        long consumingTime = System.currentTimeMillis() - startTime;
        Log.e("insertTest", (Activity) activity + " onCreate cost " + consumingTime + " ms");
    }
}
