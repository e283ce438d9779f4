/*
 * Handles a tap on a push notification: onCreate shows a layout, and when the base class hands
 * over the message through onMessage, the screen opens WelcomeActivity and closes. onCreate runs
 * through the timing helper, which calls onCreate$original.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.WelcomeActivity;

public class XiaoMiNotifyClickActivity extends UmengNotifyClickActivity {

    private static final String TAG = XiaoMiNotifyClickActivity.class.getName();

    /**
     * Called by the timing helper; runs the base setup and then sets the layout.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html2);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        XiaoMiNotifyClickActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
