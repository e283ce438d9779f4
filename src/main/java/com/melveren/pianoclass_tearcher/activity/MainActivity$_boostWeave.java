/*
 * Times each MainActivity.onCreate. The proxy reads the wall clock, runs the real body through
 * onCreate$original, reads the clock again, and logs the difference together with the activity's
 * toString under the tag "insertTest".
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

/**
 * AOP 插桩生成的包装类，统计 onCreate 耗时
 */
class MainActivity$_boostWeave {

    private MainActivity$_boostWeave() {}

    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity",scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(MainActivity original_this, Bundle savedInstanceState) {
        long _startAt = System.currentTimeMillis();

        // 调用原方法
        original_this.onCreate$original(savedInstanceState);

        long _endAt = System.currentTimeMillis();
        // The cost uses wall-clock milliseconds, so a clock change during onCreate can skew it.
        // For example, 1000 then 1045 logs "cost 45 ms".
        long _cost = (_endAt - _startAt);
        Log.e(
                "insertTest",
                ((Activity)original_this) + " onCreate"
                        + " cost " + _cost + " ms"
        );
    }
}
