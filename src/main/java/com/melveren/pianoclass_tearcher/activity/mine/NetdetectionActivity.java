package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;

/**
 * Network check, opened from the Mine tab and the lesson calendar when a network is up.
 */
public class NetdetectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        setContentView(R.layout.activity_netdetection);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }
}
