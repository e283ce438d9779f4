/*
 * Times the activity's real creation body and logs how long it took. The Lancet annotations target
 * onCreate of leaf Activity subclasses, and RecodeMusicActivity.onCreate calls
 * MethodProxy_onCreate2. That method runs onCreate$original between two wall-clock reads and logs
 * the difference under the tag "insertTest".
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class RecodeMusicActivity$_boostWeave {
    private RecodeMusicActivity$_boostWeave() {
    }

    @Insert(
            mayCreateSuper = true
    )
    @TargetClass(
            scope = Scope.LEAF,
            value = "android.app.Activity"
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void MethodProxy_onCreate2(RecodeMusicActivity _this, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        _this.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        // The cost is whole milliseconds of wall-clock time, so a fast creation can log 0 ms.
        String message = " onCreate cost " + (endTime - startTime) + " ms";
        Log.e("insertTest", (Activity) _this + message);
    }
}
