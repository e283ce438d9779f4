/*
 * Times DianpingRecordDialogActivity's setup. The static proxy takes the wall clock before and
 * after onCreate$original and logs the activity and the difference in milliseconds with Log.e
 * under the tag "insertTest". The Lancet annotations target onCreate of leaf Activity subclasses.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class DianpingRecordDialogActivity$_boostWeave {
   /**
    * The class only holds the static proxy and is never instantiated.
    */
   private DianpingRecordDialogActivity$_boostWeave() {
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
   static void MethodProxy_onCreate2(DianpingRecordDialogActivity activity, Bundle bundle) {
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
