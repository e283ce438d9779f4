/*
 * Times the activity's creation: ClassCourseActivity1.onCreate calls onCreateTimed, which runs
 * onCreateBody and logs the elapsed wall-clock time.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ClassCourseActivity1BoostWeave {
    private ClassCourseActivity1BoostWeave() {}

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity",scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void onCreateTimed(ClassCourseActivity1 _this,Bundle savedInstanceState){
        // The elapsed milliseconds are logged at error level under the tag "insertTest", together
        // with the activity's toString.
        long curr=System.currentTimeMillis();
        _this.onCreateBody(savedInstanceState);
        long use=System.currentTimeMillis()-curr;
        Log.e("insertTest",_this+" onCreate cost "+use + " ms");
    }
}
