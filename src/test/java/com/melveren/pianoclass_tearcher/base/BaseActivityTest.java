/*
 * Tests of the BaseActivity behaviour every screen inherits, run on SettingActivity: a piano-lock
 * frame posted on EventBus opens the lock screen, progress dialogs replace each other, and the
 * lifecycle runs with the AI piano flag on. lockScreenAfter posts one event and returns the
 * activity it started, or null, clearing the record so each call sees only its own start.
 */
package com.melveren.pianoclass_tearcher.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_tearcher.activity.PianoLockedActivity;
import com.melveren.pianoclass_tearcher.activity.mine.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** What every screen gets from BaseActivity, on the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Clearing the started activities after reading means the next call returns null unless its
     * own event started a screen.
     */
    private static Intent lockScreenAfter(String msg, String frame) {
        EventBus.getDefault().post(new BusEvent(msg, frame));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return next;
    }

    @Test
    public void pianoLockFrameOpensTheLockScreen() {
        // A screen must be set up first, since the event is handled by a live BaseActivity.
        Robolectric.buildActivity(SettingActivity.class).setup();
        // The service phone saved here is appended to the lock screen's desc_text.
        SharedPreferencesUtils.saveString("service_phone", "4001234");
        Intent locked = lockScreenAfter("Ble", "00f00f1f010201");
        assertEquals(PianoLockedActivity.class.getName(), locked.getComponent().getClassName());
        assertTrue(locked.getStringExtra("desc_text").endsWith("4001234"));
        // Wi-Fi frames are searched as sent: a lower-case header is not found.
        assertNull(lockScreenAfter("Wifi", "f00f1f010001"));
        // Unlock flag 00 opens nothing.
        assertNull(lockScreenAfter("Ble", "F00F1F010000"));
    }

    @Test
    public void oneProgressDialogAtATime() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A second call hides the first dialog, so only one shows at a time.
        Dialog first = a.showProgressDialog("a");
        Dialog second = a.showProgressDialog("b");
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        a.stopProgressDialog();
        assertFalse(second.isShowing());
    }

    @Test
    public void aScreenGoesToTheBackgroundAndBackWithAnAiPianoBeforeThePianoServiceIsSet() {
        // The static flag is reset in finally so later tests do not inherit it; the test passes if
        // the lifecycle round trip throws nothing.
        GlobalUtils.isAIPiano = true;
        try {
            Robolectric.buildActivity(SettingActivity.class).setup().pause().stop().start().resume();
        } finally {
            GlobalUtils.isAIPiano = false;
        }
    }
}
