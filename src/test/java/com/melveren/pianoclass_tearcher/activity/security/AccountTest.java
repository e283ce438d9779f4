/*
 * Robolectric tests that drive the account screens against the fake backend of BackendRule. Each
 * test types into EditTexts, clicks views and polls with BackendRule.await until a reply has
 * changed the screen or the screen finishes. It then checks the next started intent and the
 * backend store's records, such as the teacher's password, the activation flag and whose token is
 * held. The helpers read the SMS code the store recorded for PHONE and the teacher's stored
 * password, so they are called only after the screen's request has been awaited.
 */
package com.melveren.pianoclass_tearcher.activity.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.WelcomeActivity;
import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.activity.XiaoMiNotifyClickActivity;
import com.melveren.pianoclass_tearcher.activity.mine.LoginActivity;
import com.melveren.pianoclass_tearcher.activity.mine.ResetPasswordActivity;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Code login, weak-password change and the routed SMS password screen, password recovery, identity check, push click. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Every screen here is given this number, and code() reads the SMS code the store keeps under
     * it.
     */
    private static final String PHONE = "13800000000";
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Casts without checking, so an id that is not an EditText fails with ClassCastException; the
     * text is set at once, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The store returns an array for the phone, and index 1 is what the tests type as the code; if
     * nothing was sent yet the array is null and this throws, which is why each caller awaits the
     * send first.
     */
    private String code() {
        return backend.store().smsCode(PHONE)[1];
    }

    /**
     * Reads the plain password field of the store's teacher record, so a test can see whether a
     * change reached the backend.
     */
    private String password() {
        return backend.store().teacher().get("password").getAsString();
    }

    @Test
    public void smsCodeLogsInAndMainOpens() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to code login, after which the password field takes the SMS code.
        a.findViewById(R.id.tv_code_login).performClick();
        type(a, R.id.et_login_phone, PHONE);
        a.findViewById(R.id.tv_send).performClick();
        // Both parts are needed: the store must hold a code for code() to read, and a disabled
        // send button shows the count-down has started.
        BackendRule.await(() -> backend.store().smsCode(PHONE) != null && !a.findViewById(R.id.tv_send).isEnabled());
        type(a, R.id.et_login_password, code());
        ((CheckBox) a.findViewById(R.id.isagree)).setChecked(true);
        a.findViewById(R.id.btn_login).performClick();
        // Login answers asynchronously, so the test waits for the screen to finish before reading
        // the started intent.
        BackendRule.await(a::isFinishing);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Even after a code login the Main intent carries the teacher's stored password, here the
        // store's "Piano2024".
        assertEquals("Piano2024", next.getStringExtra("password"));
        assertEquals("10001", GlobalUtils.uid);
    }

    @Test
    public void weakPasswordIsReplaced() throws Exception {
        // Logs in to the backend first, because the change-password screen works on an existing
        // session.
        backend.login();
        // The phone saved here is appended to the new password before hashing, as the last
        // assertion shows.
        SharedPreferencesUtils.saveString("phone", PHONE);
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // The old password must match the store's teacher password, "Piano2024".
        type(a, R.id.et_old_number, "Piano2024");
        type(a, R.id.et_new_number, "Keys2025a");
        type(a, R.id.et_new_confirm_number, "Keys2025a");
        a.findViewById(R.id.tv_submit).performClick();
        BackendRule.await(a::isFinishing);

        assertEquals("Keys2025a", password());
        // Preferences keep only UtilsTool.md5 of new password plus phone, e.g. md5("Keys2025a" +
        // "13800000000"), never the plain text.
        assertEquals(UtilsTool.md5("Keys2025a" + PHONE), SharedPreferencesUtils.getString("password"));
    }

    @Test
    public void smsCodeRecoversPassword() throws Exception {
        // Account 10002 gets a distinct name so the second dialog row can be told apart by its
        // text.
        backend.store().find("accounts", "userId", "10002").addProperty("name", "王丽（城西）");
        FindPasswordActivity a = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(a, R.id.et_phone, PHONE);
        a.findViewById(R.id.tv_send).performClick();
        BackendRule.await(() -> !a.findViewById(R.id.tv_send).isEnabled());
        type(a, R.id.et_auth_code, code());
        a.findViewById(R.id.tv_next).performClick();
        // the phone holds two accounts: the dialog lists both by name, the second is picked
        BackendRule.await(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        // first the list is closed and a new code sent and typed: Next lists them again, with that code
        ((DialogFragment) a.getSupportFragmentManager().getFragments().get(0)).dismiss();
        // Lets a second of main-looper time pass so the dismissal completes before the next send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wait after the second send ends on a toast shown after this count.
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.tv_send).performClick();
        BackendRule.await(() -> ShadowToast.shownToastCount() > toasts);
        type(a, R.id.et_auth_code, code());
        a.findViewById(R.id.tv_next).performClick();
        BackendRule.await(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        // Runs pending main-thread work so the new dialog's view and its list exist before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView accounts = ((DialogFragment) a.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.rv_content);
        RecyclerView.Adapter adapter = accounts.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // A holder of view type 0 is created and bound to position 1 by hand, so the second row is
        // read without depending on layout.
        RecyclerView.ViewHolder second = adapter.createViewHolder(accounts, 0);
        adapter.bindViewHolder(second, 1);
        assertEquals("王丽（城西）", ((TextView) second.itemView.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the row starts the set-password screen for a result, with the picked account's
        // userId as an extra.
        second.itemView.performClick();

        Intent set = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("10002", set.getStringExtra("userId"));
        FindPasswordSetActivity s = Robolectric.buildActivity(FindPasswordSetActivity.class, set).setup().get();
        type(s, R.id.et_new_password, "Keys2025a");
        s.findViewById(R.id.tv_next).performClick();
        BackendRule.await(s::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("Keys2025a", backend.store().find("accounts", "userId", "10002").get("password").getAsString());
        // The teacher 10001 keeps "Piano2024", so only the picked account was changed.
        assertEquals("Piano2024", password());
    }

    @Test
    public void routedScreenSetsPasswordBySmsCode() throws Exception {
        // Goes through the route as callers do; the intent it starts is handed to the screen so it
        // gets the extras a real navigation gives.
        ARouter.getInstance().build("/app/ResetPasswordNewActivity").navigation();
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResetPasswordNewActivity a = Robolectric.buildActivity(ResetPasswordNewActivity.class, routed).setup().get();
        type(a, R.id.et_phone, PHONE);
        a.findViewById(R.id.tv_send).performClick();
        // the count-down starts once the reply (with the code's id) is in
        BackendRule.await(() -> ((TextView) a.findViewById(R.id.tv_send)).getText().toString().startsWith(a.getString(R.string.re_get)));
        type(a, R.id.et_auth_code, code());
        type(a, R.id.et_password, "Keys2025a");
        a.findViewById(R.id.btn_next).performClick();
        BackendRule.await(a::isFinishing);

        assertEquals("Keys2025a", password());
    }

    @Test
    public void verifiedIdentityActivatesAndLogsIn() throws Exception {
        // Extras are keyed by the screen's own constants, giving the phone and the user to verify.
        Intent intent = new Intent().putExtra(IdentityVerifyActivity.INTENT_PHONE, PHONE)
                .putExtra(IdentityVerifyActivity.INTENT_USER_ID, "10001");
        IdentityVerifyActivity a = Robolectric.buildActivity(IdentityVerifyActivity.class, intent).setup().get();
        // No send is clicked: the test waits until tv_phone is visible, and the code typed next
        // has already been requested by the screen.
        BackendRule.await(() -> a.findViewById(R.id.tv_phone).getVisibility() == View.VISIBLE);
        type(a, R.id.et_auth_code, code());
        a.findViewById(R.id.tv_confirm).performClick();
        BackendRule.await(a::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Confirming activates the teacher (isActivation 1) and leaves a token the store resolves
        // to user 10001.
        assertEquals(1, backend.store().teacher().get("isActivation").getAsInt());
        assertEquals("10001", backend.store().userOfToken(GlobalUtils.token).get("userId").getAsString());
    }

    @Test
    public void pushClickOpensTheApp() {
        // Needs no backend: on setup the screen starts the welcome screen and finishes itself.
        XiaoMiNotifyClickActivity a = Robolectric.buildActivity(XiaoMiNotifyClickActivity.class).setup().get();

        assertEquals(WelcomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
