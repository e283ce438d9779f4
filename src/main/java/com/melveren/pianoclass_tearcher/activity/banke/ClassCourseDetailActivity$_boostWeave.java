/*
 * Times ClassCourseDetailActivity's onCreate by measuring wall-clock milliseconds around
 * onCreate$original, then logs the activity and its cost at error level under the insertTest tag.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ClassCourseDetailActivity$_boostWeave {
    private ClassCourseDetailActivity$_boostWeave() {
    }

    /**
     * Lancet inserts this into Activity.onCreate of leaf subclasses and may create the super call.
     */
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity",
            scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(ClassCourseDetailActivity target, Bundle savedInstanceState) {

        long start = System.currentTimeMillis();
        target.onCreate$original(savedInstanceState);
        long cost = System.currentTimeMillis() - start;
        Log.e("insertTest", target  + " onCreate cost " + cost +" ms");
    }

}
