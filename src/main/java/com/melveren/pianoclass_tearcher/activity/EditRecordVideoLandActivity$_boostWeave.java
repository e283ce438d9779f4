/*
 * Wraps the landscape edit activity's onCreate with a timer: it runs the original onCreate through
 * onCreate$original and logs how many milliseconds it took. The activity's own onCreate delegates
 * to this proxy, so both sides must keep the same method names.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class EditRecordVideoLandActivity$_boostWeave {
    private EditRecordVideoLandActivity$_boostWeave() {
    }

    @Insert(mayCreateSuper = true)
    @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(EditRecordVideoLandActivity owner, Bundle savedInstanceState) {
        long time_ = System.currentTimeMillis();
        owner.onCreate$original(savedInstanceState);
        long Lancet_Sheep_Match_time_ = System.currentTimeMillis() - time_;
        Log.e("insertTest", (Activity) owner + " onCreate cost " + Lancet_Sheep_Match_time_ + " ms");
    }
}
