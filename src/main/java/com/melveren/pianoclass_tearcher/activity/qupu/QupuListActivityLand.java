/*
 * Subclass of QupuListActivity whose onCreate hands off to a timing helper, which runs the
 * inherited setup through onCreateOriginal.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;

public class QupuListActivityLand extends QupuListActivity{
    final void onCreateOriginal(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        QupuListActivityLandTimer.timeOnCreate(this,savedInstanceState);
    }
}
