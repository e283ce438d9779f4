/*
 * Robolectric tests of the Mine tab of MainActivity against BackendRule's backend: the teacher's
 * name and piano state, the settings screen with the other accounts, the My students list with
 * search, and the update check. publish stores an APK's bytes in the backend and fills the release
 * or beta record with version 9.9 and the APK's MD5, so the app sees a newer build. awaitStarted
 * polls started intents until one matches a class or action, and the update tests check the
 * downloaded file's MD5 and the install intent.
 */
package com.melveren.pianoclass_tearcher.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.activity.ShowStudentActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuTestBase;
import com.melveren.pianoclass_tearcher.activity.web.StudentDeatailWebviewActivity;
import com.melveren.pianoclass_tearcher.activity.mine.InstallDialogActivity;
import com.melveren.pianoclass_tearcher.activity.mine.SettingActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.utils.DownLoadUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.MoreUserInfo;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** The Mine tab and its My students, the update check (beta first), download and install. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * The test application, cast to MyApplication to set the user and used for strings and the
     * cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The APK provider's roots cached by an earlier test are dropped. */
    @Before
    public void fileProvider() throws Exception {
        // sCache is a private static map of FileProvider reached by reflection; getDeclaredField
        // throws if the field is absent.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    MineFragment openMineTab() {
        // The user is set on the application with the token from backend.login, so MainActivity
        // opens logged in as 10001.
        UserInfo user = new UserInfo();
        user.setToken(backend.login());
        user.setUserId("10001");
        user.setNiceng("王老师");
        ((MyApplication) app).setUserInfo(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_mine).performClick();
        // Idling commits the tab's fragment transaction before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first MineFragment found; with none the test fails with an AssertionError.
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        throw new AssertionError("no Mine tab");
    }

    /** Offers an APK the backend holds as its release (systemType 9) or beta, newer than this build. */
    String publish(String kind, String text) throws Exception {
        // The APK is just the text's UTF-8 bytes, stored as kind + ".apk" and served under files/.
        byte[] apk = text.getBytes(StandardCharsets.UTF_8);
        backend.store().putFile(kind + ".apk", apk);
        String md5 = DownLoadUtils.md5ToString(MessageDigest.getInstance("MD5").digest(apk));
        String url = backend.backend().url() + "files/" + kind + ".apk";
        // A beta goes to the store's "betaRelease" object; anything else to release entry "9".
        JsonObject r = "beta".equals(kind) ? backend.store().object("betaRelease") : backend.store().object("releases").getAsJsonObject("9");
        // Each value is written under both names of its pair, with the same value.
        for (String f : new String[]{"versionNum", "version"}) r.addProperty(f, "9.9");
        for (String f : new String[]{"versionIntroduce", "remark"}) r.addProperty(f, text);
        for (String f : new String[]{"versionAddress", "url"}) r.addProperty(f, url);
        r.addProperty("md5", md5);
        // Version 9.9 and order 999 make the entry newer than the running build.
        r.addProperty("versionOrder", 999);
        return md5;
    }

    /** The next started activity of this class or action, skipping others. */
    static Intent awaitStarted(String name) throws InterruptedException {
        // A one-element array lets the lambda record the match for the return.
        Intent[] found = new Intent[1];
        BackendRule.await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // && binds tighter than ||: a match is the same action, or a component whose class
            // name is the same; each non-matching intent is taken and dropped.
            if (i != null && (name.equals(i.getAction()) || i.getComponent() != null && name.equals(i.getComponent().getClassName()))) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void showsTheTeacherThePianoStateTheMaterialUnlockAndOpensSettings() throws Exception {
        // The teacher's phone is saved from the store's record before the tab loads.
        SharedPreferencesUtils.saveString("phone", backend.store().teacher().get("phone").getAsString());
        MineFragment mine = openMineTab();
        // Waits until the name, the unlock_material flag and the other accounts have all come back
        // from the backend.
        BackendRule.await(() -> "王丽".equals(mine.tvName.getText().toString()) && SharedPreferencesUtils.getBoolean("unlock_material", false)
                && ReflectionHelpers.getField(mine, "moreAccountListBean") != null);
        assertEquals(app.getString(R.string.not_connected), mine.ivPianoConnection.getText().toString());

        mine.getView().findViewById(R.id.rl_myset).performClick();
        Intent settings = awaitStarted(SettingActivity.class.getName());
        List<MoreUserInfo> accounts = settings.getParcelableArrayListExtra("moreAccount");
        // The settings intent carries the phone's accounts; the second is 10002.
        assertEquals("10002", accounts.get(1).getId());
        assertFalse(settings.hasExtra("isNew"));
    }

    @Test
    public void myStudentsListsTheTeachersStudentsWithTheirLessonsAndATapOpensOne() throws Exception {
        openMineTab().getView().findViewById(R.id.fl_student).performClick();
        Intent intent = awaitStarted(ShowStudentActivity.class.getName());
        ShowStudentActivity students = Robolectric.buildActivity(ShowStudentActivity.class, intent).setup().get();
        RecyclerView list = students.findViewById(R.id.list);
        // The teacher has four students; the row at index 2 is 陈思 with one lesson.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 4);
        View row = QupuTestBase.row(list, 2);
        assertEquals("陈思", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(app.getString(R.string.study_course) + 1, ((TextView) row.findViewById(R.id.study_time)).getText().toString());
        // a search narrows the list; the clear button brings all the students back
        TextView search = students.findViewById(R.id.search_et_input);
        search.setText("陈思");
        // The search action filters the list to the one matching name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        students.findViewById(R.id.clean).performClick();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 4);
        row = QupuTestBase.row(list, 2);
        row.performClick();
        // Tapping the row opens the student detail page for student 30003.
        assertEquals("30003", awaitStarted(StudentDeatailWebviewActivity.class.getName()).getStringExtra("studentUserId"));
    }

    @Test
    public void offersTheBetaFirstDownloadsItFromTheBackendAndInstallsIt() throws Exception {
        publish("release", "release apk");
        String md5 = publish("beta", "beta apk");
        // "seen" is set so the test can check the update flow empties it.
        SharedPreferencesUtils.saveString("seen", "1");
        GlobalUtils.isEnglish = false;
        openMineTab();
        // The beta offer comes as a dialog inside MainActivity, not as InstallDialogActivity.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null);
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure);
        sure.performClick();

        Intent install = awaitStarted(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is named version plus "tearch_updata.apk", here "9.9tearch_updata.apk", in
        // the cache directory.
        File apk = new File(app.getCacheDir(), "9.9tearch_updata.apk");
        assertEquals(md5, DownLoadUtils.getMd5ByFile(apk.getPath()));
        // After the beta install "seen" is back to empty.
        assertEquals("", SharedPreferencesUtils.getString("seen", ""));
    }

    @Test
    public void withoutBetaTheReleaseDialogDownloadsTheApkAndInstallsItAfterTheMd5Check() throws Exception {
        String md5 = publish("release", "release apk");
        openMineTab();
        // With no beta, the release is offered through InstallDialogActivity, with the APK address
        // as "path".
        Intent dialog = awaitStarted(InstallDialogActivity.class.getName());
        assertEquals(backend.backend().url() + "files/release.apk", dialog.getStringExtra("path"));

        Robolectric.buildActivity(InstallDialogActivity.class, dialog).setup().get().findViewById(R.id.btn_sure).performClick();
        Intent install = awaitStarted(Intent.ACTION_VIEW);
        // The install intent points at the downloaded file, whose MD5 must equal the published
        // one.
        assertTrue(install.getData().toString().endsWith("9.9tearch_updata.apk"));
        assertEquals(md5, DownLoadUtils.getMd5ByFile(new File(app.getCacheDir(), "9.9tearch_updata.apk").getPath()));
    }
}
