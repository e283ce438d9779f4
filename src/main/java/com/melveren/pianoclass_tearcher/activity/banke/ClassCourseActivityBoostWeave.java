/*
 * Times the creation of ClassCourseActivity: proxyOnCreate, which that activity's onCreate calls,
 * runs onCreateOriginal between two wall-clock readings and logs the elapsed milliseconds under
 * the tag "insertTest".
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

/**
 * 借助Lancet, 为Activity.onCreate方法自动打入一段插桩代码，记录该方法耗时
 */
class ClassCourseActivityBoostWeave {

    //私有化构造函数，用户不能直接实例化这个类
    private ClassCourseActivityBoostWeave () {}

    /**
     * The Lancet annotations name Activity.onCreate in leaf subclasses as the insertion target.
     */
    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF,value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void proxyOnCreate(ClassCourseActivity activity, Bundle bn) {

        long cur = System.currentTimeMillis();
        activity.onCreateOriginal(bn);
        long cost = System.currentTimeMillis() - cur;
        Log.e("insertTest", activity + " onCreate cost " + cost + " ms");
    }


}
