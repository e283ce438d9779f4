/*
 * Lancet @Insert hook on Activity.onCreate for CropImageActivity that measures how long
 * onCreate$original takes.
 */
package com.melveren.pianoclass_tearcher.view;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class CropImageActivity$_boostWeave {
    private CropImageActivity$_boostWeave() {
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
    static void MethodProxy_onCreate2(CropImageActivity instance, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        instance.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        // Logs the elapsed wall-clock milliseconds at error level under the tag insertTest.
        Log.e("insertTest", instance + " onCreate cost " + (endTime - startTime) + " ms");
    }
}
