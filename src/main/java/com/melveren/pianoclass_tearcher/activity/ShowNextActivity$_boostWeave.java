/*
 * Wraps ShowNextActivity's onCreate so that each call runs onCreate$original between two
 * System.currentTimeMillis readings and logs the elapsed milliseconds at error level under the tag
 * insertTest. The Lancet annotations target onCreate of leaf Activity subclasses and allow a super
 * call to be created where the class has none.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class ShowNextActivity$_boostWeave {
   private ShowNextActivity$_boostWeave() {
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
   static void MethodProxy_onCreate2(ShowNextActivity activity, Bundle bundle) {
      long startTime = System.currentTimeMillis();
      activity.onCreate$original(bundle);
      long endTime = System.currentTimeMillis();
      Log.e("insertTest", (Activity)activity + " onCreate cost " + (endTime - startTime) + " ms");
   }
}
