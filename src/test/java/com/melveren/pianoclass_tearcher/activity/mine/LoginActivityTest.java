/*
 * Drives LoginActivity through its password form against BackendRule's backend, then checks what a
 * login leaves behind. submit fills phone and password, ticks the agreement box and clicks log in.
 * Each test waits for the asynchronous answer, then asserts on the next started screen, the
 * session in GlobalUtils, saved preferences and the latest toast. The seeded pair 13800000000 /
 * Piano2024 resolves to user 10001.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Phone and password log in against the backend stand-in, in the account's stored language. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own BackendRule and store.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Fills the password form the way a user does and taps log in. */
    public static LoginActivity submit(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.isagree)).setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
        // Returning the same activity lets a caller chain submit onto buildActivity and keep the
        // instance for assertions.
        return activity;
    }

    @Test
    public void seededTeacherLogsInAndMainOpens() throws Exception {
        // Value 1 is what the language screen stores for Traditional Chinese, so the success toast
        // below is in Traditional script.
        Hawk.put("LanguageType10001", 1);
        LoginActivity activity = submit(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000000", "Piano2024");
        // The answer arrives off the click, so the test waits until the activity finishes itself
        // after a success.
        BackendRule.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The typed password is handed on to MainActivity as the "password" extra.
        assertEquals("Piano2024", next.getStringExtra("password"));
        assertEquals("10001", GlobalUtils.uid);
        // The global token must resolve in the backend store to the same user as uid, which ties
        // the token to this login.
        assertEquals("10001", backend.store().userOfToken(GlobalUtils.token).get("userId").getAsString());
        assertEquals("13800000000", SharedPreferencesUtils.getString("phone"));
        assertEquals("登入成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        // "nope" does not match the seeded password.
        LoginActivity activity = submit(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000000", "nope");
        // Any toast marks that the failed response has arrived.
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("wrong phone number or password", ShadowToast.getTextOfLatestToast());
        // A failure leaves the login screen open and starts no other screen.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
