/*
 * Measures how long AiPracticeActivity's setup takes. Its onCreate delegates to this proxy, which
 * Lancet's annotations bind to Activity.onCreate for leaf classes, and the proxy runs
 * onCreate$original between two timestamps.
 */
package com.melveren.pianoclass_tearcher.activity.practice;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class AiPracticeActivity$_boostWeave {
    private AiPracticeActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(AiPracticeActivity activity, Bundle savedInstanceState) {
        long begin = System.currentTimeMillis();
        activity.onCreate$original(savedInstanceState);
        long end = System.currentTimeMillis();
        // Logs the difference in milliseconds at error level with tag insertTest.
        Log.e("insertTest", (Activity) activity + " onCreate cost " + (end - begin) + " ms");
    }
}
