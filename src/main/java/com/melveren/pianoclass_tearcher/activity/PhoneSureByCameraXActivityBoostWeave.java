/*
 * Times PhoneSureByCameraXActivity's creation. It is inserted into onCreate of leaf Activity
 * subclasses, calls onCreateOriginal, and logs the elapsed wall-clock milliseconds at error level
 * under the "insertTest" tag, with the activity's string form at the front.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class PhoneSureByCameraXActivityBoostWeave {
    private PhoneSureByCameraXActivityBoostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetMethod(methodName = "onCreate")
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    static void methodProxyOnCreate(PhoneSureByCameraXActivity activity, Bundle bundle) {
        long methodEnterTimeMills = System.currentTimeMillis();
        activity.onCreateOriginal(bundle);
        long methodExitTimeMills = System.currentTimeMillis();
        Log.e("insertTest", ((Activity) activity) + " onCreate cost " + (methodExitTimeMills - methodEnterTimeMills) + " ms");
    }
}
