/*
 * Startup screen that routes the user either to the login screen or to the main screen. On first
 * run it shows an agreement dialog whose text links to two web pages. Confirming saves the
 * hasconfirm flag and then routes at once. On later runs it waits three seconds on a timer before
 * routing. Both paths stop on a rooted device or emulator and show a toast instead. onCreate
 * passes through a timing proxy before the real setup in onCreate$original, and onDestroy cancels
 * the timer so that no routing happens once the activity is gone.
 */
package com.melveren.pianoclass_tearcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.example.commonlib.utils.ToastUtil;
import com.lahm.library.EasyProtectorLib;
import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.activity.mine.LoginActivity;
import com.melveren.pianoclass_tearcher.activity.web.HtmlActivity;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.IntentSpan;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.manager.APIManager;

public class WelcomeActivity extends BaseActivity {
    /**
     * Kept as a field only so onDestroy can cancel a pending timer.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup lives in onCreate$original. This method only hands off to the timing proxy,
        // which then calls onCreate$original itself.
        WelcomeActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    /**
     * Final and package-private, so the proxy class in the same package can call it and subclasses
     * cannot change it.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        needCheckBle = false;
        needHideKeyb = false;
        getWindow().getDecorView().setBackgroundColor(0xff000000);

        // When the launch only brought an existing task to the front, this screen closes at once
        // and initData never runs, so no dialog or timer is started.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        initData();
    }

    /**
     * Returns height divided by width in pixels. For example, 2400 by 1080 gives about 2.22.
     */
    public float getScreenRate() {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        final float H = displayMetrics.heightPixels;
        final float W = displayMetrics.widthPixels;
        return H / W;
    }

    private void initData() {
        // hasconfirm defaults to false and is set to true only by the confirm button below, so the
        // dialog appears until the user accepts it.
        if (!SharedPreferencesUtils.getBoolean("hasconfirm", false)) {
            findViewById(R.id.first_dialog).setVisibility(View.VISIBLE);
            TextView tvXieyi = findViewById(R.id.tv_xieyi);
            SpannableString text = new SpannableString(getString(R.string.loading_agree_xieyi2));
            Bundle bundle = new Bundle();
            bundle.putString("remarks", APIManager.H5_HOST + "sys/agreement.html");
            Intent webIntent = new Intent(getApplicationContext(), HtmlActivity.class);
            webIntent.putExtras(bundle);
            Bundle bundle2 = new Bundle();

            bundle2.putString("remarks", APIManager.H5_HOST + "sys/privacys.html");
            Intent webIntent2 = new Intent(getApplicationContext(), HtmlActivity.class);
            webIntent2.putExtras(bundle2);
            String xieyi = text.toString();
            int startIndex = xieyi.indexOf(getString(R.string.fwxy));
            int endIndex = startIndex + getString(R.string.fwxy).length();
            int startIndex2 = xieyi.indexOf(getString(R.string.yszc1));
            int endIndex2 = startIndex2 + getString(R.string.yszc1).length();
            // Each link span runs from one character before the phrase to one after it. If fwxy
            // sits at index 10 with length 4, the span covers 9 up to 15. The text must therefore
            // contain each phrase with a character on both sides, or setSpan throws.
            text.setSpan(new IntentSpan(webIntent), startIndex - 1, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new IntentSpan(webIntent2), startIndex2 - 1, endIndex2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // lastIndexOf links a second occurrence of each phrase. If a phrase occurs only once,
            // the same range simply receives a second span.
            startIndex = xieyi.lastIndexOf(getString(R.string.fwxy));
            endIndex = startIndex + getString(R.string.fwxy).length();
            startIndex2 = xieyi.lastIndexOf(getString(R.string.yszc1));
            endIndex2 = startIndex2 + getString(R.string.yszc1).length();
            text.setSpan(new IntentSpan(webIntent), startIndex - 1, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new IntentSpan(webIntent2), startIndex2 - 1, endIndex2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvXieyi.setText(text);
            // Without LinkMovementMethod, the TextView would not deliver clicks to the
            // IntentSpans.
            tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
            findViewById(R.id.back).setOnClickListener(v -> finish());
            findViewById(R.id.confim).setOnClickListener(v -> {
                // On a rooted device or emulator, the toast shows, the dialog stays open, and
                // hasconfirm stays false.
                if (EasyProtectorLib.checkIsRoot() || EasyProtectorLib.checkIsRunningInEmulator(v.getContext(), null)) {
                    ToastUtil.showCenterToast(v.getContext(), getString(R.string.notsafetydevicetip));
                    return;
                }
                SharedPreferencesUtils.saveBoolean("hasconfirm", true);
                application.checkProtocol();
                if (application.getUserInfoData() == null) {
                    openActivity(LoginActivity.class);
                    finish();
                } else {
                    openActivity(MainActivity.class);
                    finish();
                }
            });
        } else {
            if (EasyProtectorLib.checkIsRoot() || EasyProtectorLib.checkIsRunningInEmulator(this, null)) {
                ToastUtil.showCenterToast(this, this.getString(R.string.notsafetydevicetip));
                return;
            }
            findViewById(R.id.first_dialog).setVisibility(View.GONE);
            timer = new CountDownTimer(3000, 3000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Both branches finish this screen after opening the next one, so Back does
                    // not return here.
                    if (application.getUserInfoData() == null) {
                        openActivity(LoginActivity.class);
                        finish();
                    } else {
                        openActivity(MainActivity.class);
                        finish();
                    }
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening another activity after this one is destroyed.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
