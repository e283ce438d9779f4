/*
 * Times the portrait activity's creation. The static proxy records the wall-clock time, runs the
 * real onCreate through onCreate$original, then logs the elapsed milliseconds at error level under
 * the tag insertTest. The Lancet annotations aim it at Activity.onCreate on leaf classes.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;

class JiepaiSetActivity$JiepaiSetActivityPortrait$_boostWeave {
    private JiepaiSetActivity$JiepaiSetActivityPortrait$_boostWeave() {}
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    static void MethodProxy_onCreate2(JiepaiSetActivity.JiepaiSetActivityPortrait _this, Bundle bundle) {
        long id = System.currentTimeMillis();
        _this.onCreate$original(bundle);
        long lastCostTime = System.currentTimeMillis() - id;
        Log.e("insertTest", (Activity)_this + " onCreate cost " + lastCostTime + " ms");
    }
}
