/*
 * Shows the static my-piano layout after turning needCheckBle off; its only behaviour is a back
 * button that finishes the screen.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;

/**
 * The connected piano, opened from the Mine tab.
 */
public class MyPianoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        setContentView(R.layout.activity_my_piano);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }
}
