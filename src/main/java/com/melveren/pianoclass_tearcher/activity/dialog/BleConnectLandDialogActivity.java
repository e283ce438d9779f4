/*
 * Landscape form of the BLE connect dialog: it runs the parent's onCreate and then sets needland,
 * with onCreate routed through the timing proxy.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.os.Bundle;

public class BleConnectLandDialogActivity extends BleConnectDialogActivity {

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needland = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BleConnectLandDialogActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

}
