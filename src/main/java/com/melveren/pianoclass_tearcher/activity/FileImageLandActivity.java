/*
 * Reuses FileImageActivity unchanged. Its onCreate goes through the timing proxy, which calls
 * onCreate$original, which runs the parent's onCreate.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;

public class FileImageLandActivity extends FileImageActivity {
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FileImageLandActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
