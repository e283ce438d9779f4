/*
 * Measures how long QupuMainActivity's onCreate takes. timeOnCreate reads the wall clock, runs
 * onCreateOriginal, reads the clock again and logs the difference in milliseconds at error level
 * under the tag insertTest.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class QupuMainActivityTimer {

    private QupuMainActivityTimer() {

    }

    /**
     * 注解内联知识点
     * TargetClass.scope 和TargetClass后要替换的类名
     * TargetMethod.methodName 需要替换的方法(这里的方法参数需要定位和插入方法全都一致)
     * Insert 注意上面的 mayCreateSuper 必须设置为true，表示如果没有要替换的方法，则新建这个方法
     * */
    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void timeOnCreate(QupuMainActivity that, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // The call goes to onCreateOriginal, which holds the real setup, because calling onCreate
        // here would loop back into timeOnCreate.
        that.onCreateOriginal(savedInstanceState);
        long endTime = System.currentTimeMillis();
        Log.e("insertTest",that+" onCreate cost "+(endTime-startTime) +" ms");
    }
}
