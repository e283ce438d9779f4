package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;

/**
 * Inherits all of EditRecordVideoActivity; only the onCreate path differs.
 */
public class EditRecordVideoLandActivity extends EditRecordVideoActivity {
    /**
     * Keeps the parent onCreate reachable so the proxy can call it.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Routed through the woven proxy, which times the original onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        EditRecordVideoLandActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
