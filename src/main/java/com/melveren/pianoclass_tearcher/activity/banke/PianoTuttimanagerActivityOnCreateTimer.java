/*
 * Times activity creation: onCreateProxy, marked with Lancet's Insert and target annotations for
 * Activity.onCreate, runs onCreateOriginal and logs the elapsed milliseconds under the tag
 * insertTest.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class PianoTuttimanagerActivityOnCreateTimer {
    /**
     * The private constructor leaves the static proxy as the only entry point.
     */
    private PianoTuttimanagerActivityOnCreateTimer() {

    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void onCreateProxy(PianoTuttimanagerActivity activity, Bundle savedInstanceState) {
        long startTime=System.currentTimeMillis();
        activity.onCreateOriginal(savedInstanceState);

        long endTime = System.currentTimeMillis() ;
        Log.e("insertTest", activity +" onCreate cost "+(endTime - startTime)+"");
    }
}
