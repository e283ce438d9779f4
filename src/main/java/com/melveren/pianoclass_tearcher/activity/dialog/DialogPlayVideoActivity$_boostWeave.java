/*
 * Measures how long DialogPlayVideoActivity's setup takes. The static proxy reads the wall clock,
 * runs onCreate$original, reads the clock again, and logs the activity with the elapsed
 * milliseconds at error level under the tag "insertTest". The Lancet annotations mark it as an
 * insertion into onCreate of leaf Activity subclasses.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class DialogPlayVideoActivity$_boostWeave {
   /**
    * The class only carries the static proxy and is never instantiated.
    */
   private DialogPlayVideoActivity$_boostWeave() {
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
   static void MethodProxy_onCreate2(DialogPlayVideoActivity activity, Bundle bundle) {
      long startTime = System.currentTimeMillis();
      activity.onCreate$original(bundle);
      long endTime = System.currentTimeMillis();
      StringBuilder builder = new StringBuilder();
      builder.append((Activity)activity);
      builder.append(" onCreate cost ");
      builder.append(endTime - startTime);
      builder.append(" ms");
      Log.e("insertTest", builder.toString());
   }
}
