/*
 * Covers both paths of the welcome screen, chosen by the stored "hasconfirm" flag: on a first run
 * the consent dialog shows, and confirming it saves the flag, starts the SDKs, opens login and
 * finishes the screen; on a later run the dialog is hidden and, with a user held by the
 * application, the main screen opens after a delay. Log lines are read back through ShadowLog.
 */
package com.melveren.pianoclass_tearcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.activity.mine.LoginActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void firstRunAsksConsentThenOpensLogin() {
        // Preconditions: the test application is the app's own MyApplication, and the consent flag
        // starts unset, so the first-run path is the one taken.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertFalse(SharedPreferencesUtils.getBoolean("hasconfirm", false));

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.first_dialog).getVisibility());

        activity.findViewById(R.id.confim).performClick();

        assertTrue(SharedPreferencesUtils.getBoolean("hasconfirm", false));
        // the consent starts the SDKs: the face licence is asked for (its config read from the assets) and refused; Umeng gets the channel
        assertEquals(0.7f, FaceSDKManager.getInstance().getFaceConfig().blurnessValue, 0f);
        assertTrue(logged("FaceSDK", "初始化失败 = " + FaceSDKManager.ERROR_LICENSE_REFUSED + " "));
        assertTrue(logged("UMLTZ", "渠道包信息：official"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * True if any message logged under the tag starts with the given text; matching only the start
     * ignores whatever the message carries after it.
     */
    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(start));
    }

    @Test
    public void laterRunWaitsThenOpensMainForStoredUser() {
        // A later run: consent already given and a user with an id held by the application.
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.first_dialog).getVisibility());
        // Nothing is started after 2 s but the main screen is by 3 s, which pins the delay above 2
        // s and at most 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
