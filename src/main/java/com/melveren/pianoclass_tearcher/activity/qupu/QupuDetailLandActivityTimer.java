/*
 * Measures how long QupuDetailLandActivity's onCreateOriginal takes and logs the result. The
 * Lancet annotations mark the method as an insert hook on Activity.onCreate for leaf subclasses,
 * and the landscape activity's onCreate also calls it directly.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuDetailLandActivityTimer {
    private QupuDetailLandActivityTimer() {
    }
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void logOnCreateTime(QupuDetailActivity.QupuDetailLandActivity _this, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        _this.onCreateOriginal(savedInstanceState);
        // Wall-clock difference in milliseconds, e.g. a start of 1000 and an end of 1042 logs 42.
        long costTime = System.currentTimeMillis() - start;
        Log.e("insertTest", _this + " onCreate cost "+costTime + " ms");
    }
}
