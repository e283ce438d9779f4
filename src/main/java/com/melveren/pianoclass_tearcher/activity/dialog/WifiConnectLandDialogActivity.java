/*
 * Landscape form of the Wi-Fi dialog; its only change is setting needland, so the Bluetooth button
 * opens the landscape Bluetooth dialog.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.os.Bundle;

public class WifiConnectLandDialogActivity extends WifiConnectDialogActivity {

    /**
     * needland is set after super.onCreate returns, so it is still false during the parent's setup
     * and first search; it is read only later, on a Bluetooth click.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needland = true;
    }

    // Delegates to the woven proxy that measures onCreate duration
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WifiConnectLandDialogActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

}
