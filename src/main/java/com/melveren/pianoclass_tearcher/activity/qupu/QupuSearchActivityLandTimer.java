/*
 * Wraps the onCreate of a QupuSearchActivityLand with wall-clock timing: it runs the parent
 * onCreate through onCreateOriginal and logs the elapsed milliseconds at error level under the tag
 * "insertTest".
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuSearchActivityLandTimer {
    /**
     * The Lancet annotations mark this as code inserted into onCreate of leaf android.app.Activity
     * subclasses, creating a super call if none exists.
     */
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void onCreateWithTiming(QupuSearchActivityLand _this, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        _this.onCreateOriginal(savedInstanceState);
        long end = System.currentTimeMillis();
        Log.e("insertTest",_this+" onCreate cost "+(end-start)+" ms");
    }

    private QupuSearchActivityLandTimer() {
     }
}
