package com.melveren.pianoclass_tearcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melveren.pianoclass_tearcher.activity.mine.LoginActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstRunAsksConsentThenOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertFalse(SharedPreferencesUtils.getBoolean("hasconfirm", false));

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.first_dialog).getVisibility());

        activity.findViewById(R.id.confim).performClick();

        assertTrue(SharedPreferencesUtils.getBoolean("hasconfirm", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
