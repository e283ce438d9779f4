/*
 * Times the camera-instructions activity's onCreate: weaveOnCreate runs onCreateOriginal, measures
 * the wall-clock milliseconds it took and logs them at error level under the tag insertTest. The
 * Lancet annotations aim it at Activity.onCreate in leaf classes, and the private constructor
 * keeps the class from being instantiated.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ShexiangtoushuomingActivityWeaver {
    private ShexiangtoushuomingActivityWeaver(){ }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF,value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void weaveOnCreate(ShexiangtoushuomingActivity activity, Bundle savedInstanceState){
        long begin = System.currentTimeMillis();
        activity.onCreateOriginal(savedInstanceState);
        long cost = System.currentTimeMillis() - begin;
        Log.e("insertTest", activity + " onCreate cost " + cost +" ms");
    }
}
