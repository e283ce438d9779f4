/*
 * Builds the profile and settings screens with Robolectric against BackendRule. Each test checks
 * effects in the backend store, GlobalUtils' session, Hawk or shared preferences, toasts, logs and
 * started intents. The helpers idle the main looper, open the screen a settings row starts, read a
 * string resource in a chosen locale and deliver a real touch through the window. Language flags
 * in GlobalUtils and the default Locale outlive a test, so the tests that change them set English
 * and Locale.US again at the end.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.WelcomeActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.activity.MainActivityTest;
import com.melveren.pianoclass_tearcher.activity.MyMsgActicity;
import com.melveren.pianoclass_tearcher.activity.UpLoadApkActivity;
import com.melveren.pianoclass_tearcher.adapter.MainCourseListAdapter;
import com.melveren.pianoclass_tearcher.adapter.ServerListAdapter;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.view.ChangeServiceDialog;
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorActivity;
import com.melveren.pianoclass_tearcher.viewmodel.ServerListDataViewModel;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.MoreUserInfo;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Profile picture, language, about us (the last two and feedback from the settings rows), camera guide, server switch, APK upload, feedback and network check. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs the tasks due on the main looper, so posted work such as dialog fragment transactions
     * has taken effect before the test looks.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen a row of the settings screen starts. */
    static Intent fromSettings(int row) {
        // A new SettingActivity is built on every call; the returned intent is null when the row
        // click started nothing.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void pickedHeadPictureIsUploadedAndSavedAsTheTeachersHeadpic() throws Exception {
        UserInfo user = new UserInfo();
        // The user is set straight on MyApplication rather than through the login screen; the
        // token still comes from backend.login, so upload calls carry a token the backend knows.
        user.setToken(backend.login());
        user.setUserId("10001");
        user.setNiceng("王老师");
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);
        MyMsgActicity activity = Robolectric.buildActivity(MyMsgActicity.class).setup().get();
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.tv_nichen)).getText().toString());

        // Tapping the head image starts the picker for a result; the test answers as the picker
        // would, with a temporary three-byte JPEG under "select_result".
        activity.findViewById(R.id.iv_head).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File jpg = File.createTempFile("head", ".jpg");
        Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>(List.of(jpg.getPath()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The wait ends once the teacher's headpic in the store is no longer the empty string.
        BackendRule.await(() -> !"".equals(backend.store().teacher().get("headpic").getAsString()));

        String headpic = backend.store().teacher().get("headpic").getAsString();
        // The store key is what follows "/files/", whose length is 7; for ".../files/abc.jpg" the
        // key is "abc.jpg".
        String key = headpic.substring(headpic.indexOf("/files/") + 7);
        assertArrayEquals(new byte[]{1, 2, 3}, backend.store().file(key));
        // The nickname survives the picture update.
        assertEquals("王老师", backend.store().teacher().get("niceng").getAsString());
        // The local copy in GlobalUtils.userInfo may lag the store, so it has its own wait.
        BackendRule.await(() -> headpic.equals(GlobalUtils.userInfo.getHeadpic()));
    }

    @Test
    public void settingsMarkTheNewReleaseAndSwitchToAnotherAccountOfThePhone() throws Exception {
        String oldToken = backend.login();
        ArrayList<MoreUserInfo> accounts = new ArrayList<>();
        // Both accounts share one phone; the order 10002 then 10001 puts account 10001 at position
        // 1.
        for (String id : new String[]{"10002", "10001"}) {
            MoreUserInfo account = new MoreUserInfo();
            account.setId(id);
            account.setPhoneNumber("13800000000");
            accounts.add(account);
        }
        // as MineFragment opens it when a newer release is out and the phone has two accounts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("isNew", true).putParcelableArrayListExtra("moreAccount", accounts);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // The isNew extra shows the new-release marker.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_new).getVisibility());

        Hawk.put("LanguageType10001", 1); // the account switched to reads Traditional
        settings.findViewById(R.id.rl_switch_account).performClick();
        idle();
        // The list is never laid out here, so its rows are created and bound by hand below instead
        // of read as children.
        RecyclerView list = settings.getSupportFragmentManager().findFragmentByTag("SwitchAccountDialog").getView().findViewById(R.id.rv_content);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        // Binding position 1 makes the clicked row the 10001 account.
        adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        // Idling inside the wait lets main-thread work posted by the login response run; without
        // it the screen may never finish.
        BackendRule.await(() -> {
            idle();
            return settings.isFinishing();
        });
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // A new token is issued rather than the old session reused.
        assertFalse(oldToken.equals(GlobalUtils.token));
        assertEquals("10001", backend.store().userOfToken(GlobalUtils.token).get("userId").getAsString());
        assertEquals("登入成功", ShadowToast.getTextOfLatestToast());
        GlobalUtils.isFanti = false; // later tests start from the machine's English
        GlobalUtils.isEnglish = true;
        Locale.setDefault(Locale.US);
    }

    /** The text of a string resource in a language. */
    static String in(Locale locale, int id) {
        // Copies the app's configuration and swaps only the locale, so the string comes from that
        // language's resources without changing the app's own locale.
        Configuration c = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        c.setLocale(locale);
        return RuntimeEnvironment.getApplication().createConfigurationContext(c).getString(id);
    }

    /** Picks a row of the language screen, follows the restart from Welcome and checks the main screen's and Mine tab's words. */
    private void restartsIn(int row, int stored, Locale locale) throws InterruptedException {
        // The language screen is built from the intent its settings row really sends.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, fromSettings(R.id.rl_language)).setup().get();
        activity.findViewById(row).performClick();
        // The row's choice is stored under the 10001 account's key: 1 for Traditional, 0 for
        // Simplified, per the two calls in the test.
        assertEquals(stored, (int) Hawk.get("LanguageType10001"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means the restart drops the existing back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        // Advancing the main looper's clock by three seconds lets Welcome's delayed start of
        // MainActivity fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        MainCourseListAdapter lessons = MainActivityTest.lessons(main);
        BackendRule.await(() -> !lessons.getData().isEmpty());
        int offlineMain = 0;
        while (!"40004".equals(lessons.getData().get(offlineMain).getCourseId())) offlineMain++;
        // A throwaway FrameLayout serves as the parent so the row can be inflated and bound
        // outside the list.
        BaseViewHolder holder = lessons.onCreateViewHolder(new FrameLayout(main), 0);
        lessons.onBindViewHolder(holder, offlineMain);
        assertEquals(in(locale, R.string.kaike), ((TextView) holder.itemView.findViewById(R.id.btn_go_class)).getText().toString());
        main.findViewById(R.id.rl_mine).performClick();
        idle();
        assertEquals(in(locale, R.string.not_connected), ((TextView) main.findViewById(R.id.iv_piano_connection)).getText().toString());
    }

    @Test
    public void choosingTraditionalThenSimplifiedRestartsTheMainScreenInIt() throws Exception {
        UserInfo user = new UserInfo();
        user.setToken(backend.login());
        user.setUserId("10001");
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        GlobalUtils.uid = "10001";
        GlobalUtils.isEnglish = GlobalUtils.isFanti = false;
        // These checks make the restart assertions meaningful: if the two scripts gave the same
        // text, they would pass in either language.
        assertNotEquals(in(Locale.SIMPLIFIED_CHINESE, R.string.kaike), in(Locale.TRADITIONAL_CHINESE, R.string.kaike));
        assertNotEquals(in(Locale.SIMPLIFIED_CHINESE, R.string.not_connected), in(Locale.TRADITIONAL_CHINESE, R.string.not_connected));
        try {
            // Traditional comes first and Simplified second, so each restart changes the language
            // on screen.
            restartsIn(R.id.rl_language2, 1, Locale.TRADITIONAL_CHINESE);
            restartsIn(R.id.rl_language1, 0, Locale.SIMPLIFIED_CHINESE);
        } finally {
            // later tests start from the machine's English
            GlobalUtils.isEnglish = true;
            GlobalUtils.isFanti = false;
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void aboutUsShowsTheIcpNumberAndGoesBack() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, fromSettings(R.id.rl_about)).setup().get();
        // The expected line is icp_detail formatted with icp_code.
        String icp = activity.getString(R.string.icp_detail, activity.getString(R.string.icp_code));
        assertEquals(icp, ((TextView) activity.findViewById(R.id.icp_detailinfo)).getText().toString());
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraGuideOpensTheFourStepCheck() {
        SettingXitongActivity settings = Robolectric.buildActivity(SettingXitongActivity.class).setup().get();
        settings.findViewById(R.id.rl_shexiangtou).performClick();
        ShexiangtoushuomingActivity guide = Robolectric.buildActivity(ShexiangtoushuomingActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(guide.getString(R.string.cam_check), ((TextView) guide.findViewById(R.id.toolbar_title)).getText().toString());
        // The right button is reached by a window touch, not performClick, so the test fails if
        // another view covers it.
        tap(guide, guide.findViewById(R.id.btn_right));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ShexiangtouDetectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        ShexiangtouDetectionActivity check = Robolectric.buildActivity(ShexiangtouDetectionActivity.class, next).setup().get();
        int[] dots = {R.id.iv_dian1, R.id.iv_dian2, R.id.iv_dian3, R.id.iv_dian4};
        // Three steps right and one left leave step 3 current: dots 1 to 3 checked, dot 4 not.
        for (int i = 0; i < 3; i++) check.findViewById(R.id.btn_right).performClick();
        check.findViewById(R.id.btn_left).performClick();
        boolean[] shown = new boolean[4];
        for (int i = 0; i < 4; i++) shown[i] = ((CheckBox) check.findViewById(dots[i])).isChecked();
        assertArrayEquals(new boolean[]{true, true, true, false}, shown);
        // The first press returns to step 4 and the second goes past the last step, which finishes
        // the check.
        check.findViewById(R.id.btn_right).performClick();
        check.findViewById(R.id.btn_right).performClick();
        assertTrue(check.isFinishing());
    }

    /** A finger's tap at the view's centre, through the window: a view lying over it takes the tap. */
    public static void tap(Activity activity, View view) {
        // The centre comes from the view's window position; a view at (100, 200) sized 80 by 40
        // gets (140, 220).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // A down at time 0 and an up at 50 ms on one point form a tap; sending them to the decor
        // view lets hit-testing choose the view that gets it.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // A click on a view is posted on the up event, so the looper is idled for it to run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginScreenSwitchesToATypedServerAndKeepsIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.rl_login_change_service).performClick();
        idle();
        ChangeServiceDialog dialog = (ChangeServiceDialog) login.getSupportFragmentManager().findFragmentByTag("ChangeServiceDialog");
        RecyclerView rows = dialog.getView().findViewById(R.id.rv_change_service);
        // The dialog's list has no size in a test; measuring and laying it out creates its child
        // rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        EditText local = rows.getChildAt(0).findViewById(R.id.local_edit);
        // The typed address is the backend's URL plus "v2/".
        String typed = backend.backend().url() + "v2/";
        local.setText(typed);
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        idle();

        // The typed address becomes the base URL, the shown service name and what
        // APIManager.initApiUrl returns.
        assertEquals(typed, GlobalUtils.baseUrl);
        assertEquals(typed, ((TextView) login.findViewById(R.id.tv_service_name)).getText().toString());
        assertEquals(typed, APIManager.initApiUrl());
        // cache_h5url_type stays false after a typed address.
        assertFalse(SharedPreferencesUtils.getBoolean("cache_h5url_type", false));

        // A listed row is chosen by its name, not as a typed one.
        login.findViewById(R.id.rl_login_change_service).performClick();
        idle();
        dialog = (ChangeServiceDialog) login.getSupportFragmentManager().findFragmentByTag("ChangeServiceDialog");
        rows = dialog.getView().findViewById(R.id.rv_change_service);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        View test = rows.getChildAt(1);
        assertEquals("测试环境", ((TextView) test.findViewById(R.id.tv_service_name)).getText().toString());
        test.performClick();
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        idle();
        // The listed row brings its own fixed address as the base URL.
        assertEquals("https://api-test11.service.example", GlobalUtils.baseUrl);
        assertEquals(GlobalUtils.baseUrl, ((TextView) login.findViewById(R.id.tv_service_name)).getText().toString());
    }

    @Test
    public void apkIsUploadedToStorageAndItsAddressLogged() throws Exception {
        backend.login();
        // The APK must be in place before the screen is built, since building the screen alone
        // leads to the upload.
        File apk = new File(FileUtils.getSDPath() + "/yfyh/钢琴教学_学生端_v2.3.1_release.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{4, 5, 6});
        Robolectric.buildActivity(UpLoadApkActivity.class).setup();
        // A toast marks that the upload has ended.
        BackendRule.await(() -> ShadowToast.getLatestToast() != null);

        // The first log line under tag "UpLoadApkActivity" holds the uploaded file's address.
        String url = ShadowLog.getLogsForTag("UpLoadApkActivity").get(0).msg;
        assertTrue(url.startsWith(backend.backend().url() + "files/file/"));
        assertArrayEquals(new byte[]{4, 5, 6}, backend.store().file(url.substring(url.indexOf("/files/") + 7)));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.upload_success1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsStoredWithTheAddressOfItsUploadedPicture() throws Exception {
        backend.login();
        YijianActivity activity = Robolectric.buildActivity(YijianActivity.class, fromSettings(R.id.rl_yijian)).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("琴键有延迟");
        // The counter shows typed length over 200; "琴键有延迟" is five characters, so "5/200".
        assertEquals("5/200", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        RecyclerView pictures = activity.findViewById(R.id.rv_yijian);
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1000, 1000);
        // The first picture cell opens the picker, which allows at most 3 pictures.
        pictures.getChildAt(0).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(3, picker.getIntExtra("max_select_count", 0));
        // Showing a picture file needs --add-opens java.base/java.io (Robolectric closes its descriptor).
        pictures.suppressLayout(true);
        File jpg = File.createTempFile("feedback", ".jpg");
        Files.write(jpg.toPath(), new byte[]{7, 8});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(jpg.getPath()))));
        // Submitting uploads the picture and stores the feedback; the screen finishes once that is
        // done.
        activity.findViewById(R.id.submit).performClick();
        BackendRule.await(activity::isFinishing);

        // The first record in the store's "feedback" collection is this submission.
        JsonObject feedback = backend.store().records("feedback").get(0);
        assertEquals("琴键有延迟", feedback.get("content").getAsString());
        String image = feedback.get("images").getAsString();
        assertArrayEquals(new byte[]{7, 8}, backend.store().file(image.substring(image.indexOf("/files/") + 7)));
    }

    @Test
    public void networkCheckOnWifiDownloadsThenUploadsAndShowsBothSpeeds() throws Exception {
        backend.login();
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Reports a connected Wi-Fi network as active, so the check takes its Wi-Fi path.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetdetectionActivity activity = Robolectric.buildActivity(NetdetectionActivity.class).setup().get();
        TextView down = activity.findViewById(R.id.tv_down_speed), up = activity.findViewById(R.id.tv_up_speed);
        BackendRule.await(() -> {
            // Simulated time advances half a second per round so timed measurement work runs; the
            // wait ends once the upload speed has text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return up.length() > 0;
        });
        // Robolectric reports no per-app traffic (TrafficStats.UNSUPPORTED), so both rates are 0.
        assertEquals("0kb/s", down.getText().toString());
        assertEquals("0kb/s", up.getText().toString());
    }

    @Test
    public void serviceLinesComeFromTheBackendAndAChosenLineIsKept() throws Exception {
        ServerListDataViewModel model = new ServerListDataViewModel();
        // The fetch answers asynchronously into the model's LiveData; the wait ends once it holds
        // a value.
        model.getServerList();
        BackendRule.await(() -> model.getResult_livedata().getValue() != null);
        String line = model.getResult_livedata().getValue().getResultData().get(0).getServiceUrl();
        // The first service line listed is the backend's own URL.
        assertEquals(backend.backend().url(), line);

        ServerListAdapter adapter = new ServerListAdapter();
        adapter.setList(model.getResult_livedata().getValue().getResultData());
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(0).performClick();
        // Clicking a row keeps its address in Hawk under "currenturl".
        assertEquals(line, Hawk.get("currenturl"));
    }
}
