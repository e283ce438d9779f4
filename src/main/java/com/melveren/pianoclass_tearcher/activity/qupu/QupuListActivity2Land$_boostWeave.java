/*
 * Wraps QupuListActivity2Land's onCreate with timing: MethodProxy_onCreate2 records the current
 * time, runs onCreate$original, then logs the elapsed milliseconds under the tag "insertTest". The
 * private constructor keeps the class from being instantiated.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuListActivity2Land$_boostWeave {

    private QupuListActivity2Land$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(QupuListActivity2Land qupuListActivity2Land, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        qupuListActivity2Land.onCreate$original(bundle);
        Log.e("insertTest", ((Activity) qupuListActivity2Land) + " onCreate cost " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
    }
}
