/*
 * Runs QupuSearchActivity's onCreate through QupuSearchActivityLandTimer, which calls back into
 * onCreateOriginal to reach the parent implementation.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;

public class QupuSearchActivityLand extends QupuSearchActivity {
    final void onCreateOriginal(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
     }
    @Override
    public void onCreate(Bundle savedInstanceState) {
         QupuSearchActivityLandTimer.onCreateWithTiming(this, savedInstanceState);
     }
}
