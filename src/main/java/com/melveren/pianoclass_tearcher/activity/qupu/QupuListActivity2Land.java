/*
 * Subclass whose onCreate routes through QupuListActivity2Land$_boostWeave for timing, which calls
 * onCreate$original to run the parent onCreate.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;

public class QupuListActivity2Land extends QupuListActivity2 {
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle bundle) {
        QupuListActivity2Land$_boostWeave.MethodProxy_onCreate2(this, bundle);
    }
}
