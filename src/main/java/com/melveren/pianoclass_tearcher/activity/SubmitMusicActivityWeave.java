/*
 * Measures how long SubmitMusicActivity's setup takes. proxyOnCreate reads the clock, runs
 * originalOnCreate, and logs the elapsed milliseconds under the tag "insertTest". The Lancet
 * annotations target Activity.onCreate in leaf classes.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class SubmitMusicActivityWeave {
    private SubmitMusicActivityWeave(){}
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static  void proxyOnCreate(SubmitMusicActivity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        activity.originalOnCreate(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", activity + " onCreate cost " + (endTime - startTime) + " ms");
    }



}
