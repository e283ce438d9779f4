/*
 * Holds a static hook that is annotated to be inserted into onCreate of leaf subclasses of
 * android.app.Activity. The hook runs ShowActivityLand.onCreateOriginal and logs the wall-clock
 * cost in milliseconds under the tag insertTest. ShowActivityLand.onCreate calls it directly.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ShowActivityLand$_boostWeave {
    private ShowActivityLand$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(ShowActivityLand activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        activity.onCreateOriginal(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
