/*
 * A Lancet hook, per its annotations, is inserted into the onCreate of leaf Activity classes. Here
 * it wraps onCreateOriginal, measures the call's wall-clock time in milliseconds and logs it under
 * the tag insertTest.
 */
package com.melveren.feature_course.activity.online

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

@Insert(
    mayCreateSuper = true
)
@TargetClass(
    value = "android.app.Activity",
    scope = Scope.LEAF
)
@TargetMethod(
    methodName = "onCreate"
)
/**
 * The JVM name matches the call made from OnlineMoreSparringSubmitActivity.onCreate.
 */
@JvmName(name = "MethodProxy_onCreate2")
internal fun OnlineMoreSparringSubmitActivity.MethodProxy_onCreate2(savedInstanceState:Bundle?) {
    val startTime = System.currentTimeMillis()
    //-->原来的方法调用
    onCreateOriginal(savedInstanceState)
    val endTime = System.currentTimeMillis()
    Log.e("insertTest", "$this onCreate cost ${endTime - startTime} ms")
}
