/*
 * Times FileImageLandActivity's onCreate. The proxy reads the wall clock, runs the real onCreate
 * body through onCreate$original, reads the clock again, and logs the difference at error level
 * under the tag "insertTest".
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class FileImageLandActivity$_boostWeave {
    private FileImageLandActivity$_boostWeave() {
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
    static void MethodProxy_onCreate2(FileImageLandActivity activity, Bundle savedInstanceState) {
        // Wall-clock time, so a clock change during onCreate can skew the result. For example, a
        // start of 1000 and an end of 1042 logs "cost 42 ms".
        long startTime = System.currentTimeMillis();

        activity.onCreate$original(savedInstanceState); // 调用onCreate函数

        long endTime = System.currentTimeMillis();
        Log.e("insertTest", (Activity) activity + " " + "onCreate" + " cost " + (endTime - startTime) + " ms");
    }
}
