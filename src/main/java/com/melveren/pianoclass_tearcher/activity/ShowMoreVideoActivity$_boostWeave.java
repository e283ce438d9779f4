/*
 * Times ShowMoreVideoActivity's creation: the proxy runs the activity's real onCreate body between
 * two wall-clock readings and logs the elapsed milliseconds at error level under the tag
 * insertTest.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ShowMoreVideoActivity$_boostWeave {
  private ShowMoreVideoActivity$_boostWeave() {
  }

  @Insert(
      mayCreateSuper = true
  )
  @TargetClass(
      scope = Scope.LEAF,
      value = "android.app.Activity"
  )
  @TargetMethod(
      methodName = "onCreate"
  )
  static void MethodProxy_onCreate2(ShowMoreVideoActivity parem1, Bundle parem2) {
    long start = System.currentTimeMillis();
    // An exception from the original body propagates and skips the log line.
    parem1.onCreate$original(parem2);
    long end = System.currentTimeMillis();
    Log.e("insertTest",(Activity)parem1+" onCreate cost "+(end - start)+ " ms");
  }
}
