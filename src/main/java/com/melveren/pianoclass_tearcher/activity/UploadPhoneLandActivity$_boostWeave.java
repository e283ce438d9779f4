/*
 * Times UploadPhoneLandActivity.onCreate: the helper reads the clock, runs the activity's
 * onCreate$original, and logs the elapsed milliseconds under the tag "insertTest". The Lancet
 * annotations mark it for insertion into the onCreate of leaf Activity subclasses, and the
 * activity's own onCreate also calls it directly.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class UploadPhoneLandActivity$_boostWeave {
    private UploadPhoneLandActivity$_boostWeave() {
    }
    @Insert(mayCreateSuper = true)
    @TargetClass(
            value = "android.app.Activity",
            scope = Scope.LEAF
    )
    @TargetMethod(
            methodName = "onCreate"
    )
    static void MethodProxy_onCreate2(UploadPhoneLandActivity activty, final Bundle savedInstanceState) {
        // Wall-clock time, e.g. a start of 1000 and an end of 1042 logs 42 ms.
        long stratTime = System.currentTimeMillis();
        activty.onCreate$original(savedInstanceState);
        long endTime = System.currentTimeMillis();
        long useTiume = endTime - stratTime;
        Log.e("insertTest", activty + " onCreate cost " + useTiume + " ms");
    }
}
