/*
 * Times WelcomeActivity's onCreate. The proxy reads the wall-clock time, runs the real body
 * through onCreate$original, and logs the elapsed milliseconds at error level under the tag
 * insertTest. The annotations target Activity.onCreate in leaf classes, and
 * WelcomeActivity.onCreate also calls this proxy directly.
 */
package com.melveren.pianoclass_tearcher;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class WelcomeActivity$_boostWeave {
    private WelcomeActivity$_boostWeave() {
    }

    @Insert(
            mayCreateSuper = true
    )
    @TargetClass(
            value = "android.app.Activity",
            scope = Scope.LEAF
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void MethodProxy_onCreate2(WelcomeActivity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        activity.onCreate$original( bundle);
        long currentTimeMillis2 = System.currentTimeMillis();
        Log.e("insertTest", ((Activity) activity) + " onCreate cost " + (currentTimeMillis2 - currentTimeMillis) + " ms");
    }
}
