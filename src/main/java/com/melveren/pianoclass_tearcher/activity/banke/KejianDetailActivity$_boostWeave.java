/*
 * Times each run of KejianDetailActivity's onCreate body. KejianDetailActivity.onCreate forwards
 * to MethodProxy_onCreate2, which calls onCreate$original between two clock reads and logs the
 * elapsed milliseconds at error level under the tag "insertTest".
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class KejianDetailActivity$_boostWeave {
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
  static void MethodProxy_onCreate2(KejianDetailActivity instance, Bundle savedInstanceState) {
    // Wall-clock time, so a clock change during onCreate skews the logged cost.
    long __TimeCost__Start = System.currentTimeMillis();
    instance.onCreate$original(savedInstanceState);
    long __TimeCost__End = System.currentTimeMillis();
    Log.e("insertTest", instance + " onCreate cost " + (__TimeCost__End - __TimeCost__Start) + " ms");
  }

  private KejianDetailActivity$_boostWeave() {
  }
}
