/*
 * Times TianfuTest's onCreate: weaveOnCreate runs onCreateOriginal, takes the elapsed wall-clock
 * milliseconds and logs them at error level under the tag insertTest. The Lancet annotations aim
 * it at Activity.onCreate in leaf classes, and the private constructor prevents instances.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class TianfuTestWeaver {
    private TianfuTestWeaver(){ }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF,value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void weaveOnCreate(TianfuTest activity, Bundle savedInstanceState){
        long begin = System.currentTimeMillis();
        activity.onCreateOriginal(savedInstanceState);
        long cost = System.currentTimeMillis() - begin;
        Log.e("insertTest", activity + " onCreate cost " + cost +" ms");
    }
}
