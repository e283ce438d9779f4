/*
 * Drives MainActivity under Robolectric against the BackendRule store. launch() stores the
 * logged-in teacher in the application as a login does, then builds the main screen; other test
 * classes reuse it together with the lesson-list helpers. The tests check the tab pager, the H5
 * bundle update recorded in Hawk, the login log, today's lesson list against the seed, and which
 * screen each lesson row starts.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melveren.feature_course.activity.offline.OfflineOneMainActivity;
import com.melveren.feature_course.activity.online.OnlineMoreSparringPreActivity;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.one2moreai.KeQianWebViewActivity;
import com.melveren.pianoclass_tearcher.adapter.MainCourseListAdapter;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.utils.DownLoadUtils;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ysgq.yuehyf.com.communication.entry.GsonCourseBean;
import ysgq.yuehyf.com.communication.entry.UserInfo;

/** The main screen's tabs, the day's lessons from the backend, the lesson rows' routes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Opens the main screen as the login leaves the app: the teacher stored, a session open. */
    static MainActivity launch(BackendRule backend) {
        // The token comes from the backend login, and the ids come from the store's teacher
        // record, so the app queries as that teacher.
        UserInfo user = new UserInfo();
        user.setToken(backend.login());
        user.setUserId(backend.store().teacher().get("userId").getAsString());
        user.setBranchId(backend.store().teacher().get("branchId").getAsString());
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The seed's lessons of the teacher for today, in start-time order. */
    public static List<String> seededLessonsOfToday(BackendRule backend) {
        List<JsonObject> today = new ArrayList<>();
        for (JsonElement e : backend.store().list("courses")) {
            JsonObject c = e.getAsJsonObject();
            // Only records with dayOffset 0 and teacher 10001 count; for example, a lesson at
            // dayOffset 1 or one of another teacher is left out.
            if (c.get("dayOffset").getAsInt() == 0 && "10001".equals(c.get("teacherUserId").getAsString())) today.add(c);
        }
        // startTime strings are compared as text, which matches time order only while they share
        // one fixed-width format.
        today.sort((a, b) -> a.get("startTime").getAsString().compareTo(b.get("startTime").getAsString()));
        List<String> names = new ArrayList<>();
        for (JsonObject c : today) names.add(c.get("pertainCourseName").getAsString());
        return names;
    }

    public static MainCourseListAdapter lessons(MainActivity activity) {
        return activity.classMainFragment.adapter;
    }

    public static List<String> shownLessons(MainCourseListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (GsonCourseBean b : adapter.getData()) names.add(b.getPertainCourseName());
        return names;
    }

    @Test
    public void opensOnTheAiTabSwitchesTabsAndLogsTheLogin() throws Exception {
        // a newer H5 bundle for this app (type 2) is fetched and unpacked
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("index.html"));
            z.write("<html></html>".getBytes(StandardCharsets.UTF_8));
        }
        // Serves the zip under files/h5.zip and sets release 2 to version 3 with that URL and MD5,
        // so the app finds a newer bundle.
        backend.store().putFile("h5.zip", zip.toByteArray());
        JsonObject h5 = backend.store().object("h5Releases").getAsJsonObject("2");
        h5.addProperty("version", 3);
        h5.addProperty("url", backend.backend().url() + "files/h5.zip");
        // The MD5 is computed over exactly the bytes served.
        h5.addProperty("md5", DownLoadUtils.md5ToString(MessageDigest.getInstance("MD5").digest(zip.toByteArray())));
        MainActivity activity = launch(backend);
        // H5LocalZipFile reaching 3 shows the bundle was fetched and taken; while the key is
        // absent the read returns the default 0.
        BackendRule.await(() -> Hawk.get("H5LocalZipFile", 0) == 3);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());
        // The pager has 4 pages, opens on page 1, and has cb_result checked.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_result)).isChecked());

        activity.findViewById(R.id.rl_mine).performClick();
        // The tab switch is posted, so the main looper is drained before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_mine)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_result)).isChecked());

        BackendRule.await(() -> !backend.store().records("loginLog").isEmpty());
        assertEquals(2, backend.store().records("loginLog").get(0).get("systemType").getAsInt());
    }

    @Test
    public void classTabListsTheTeachersLessonsOfToday() throws Exception {
        MainActivity activity = launch(backend);
        activity.findViewById(R.id.rl_class).performClick();
        List<String> expected = seededLessonsOfToday(backend);
        // Waits until the adapter holds as many rows as the seed has, then compares the names in
        // order.
        BackendRule.await(() -> activity.classMainFragment.adapter.getData().size() == expected.size());

        assertEquals(expected, shownLessons(activity.classMainFragment.adapter));
    }

    /** Taps the row of courseId in the day's list; returns the screen it starts. */
    static Intent tapRow(MainActivity activity, String courseId) throws InterruptedException {
        MainCourseListAdapter adapter = activity.classMainFragment.adapter;
        // Waits for the list to load before searching it.
        BackendRule.await(() -> !adapter.getData().isEmpty());
        // Finds the position of courseId; if it is not listed the search runs past the end and
        // throws, failing the test.
        int row = 0;
        while (!courseId.equals(adapter.getData().get(row).getCourseId())) row++;

        // Creates and binds a holder against the fragment's recyclerView, so the row's click
        // listener is attached without a layout pass.
        BaseViewHolder holder = adapter.onCreateViewHolder(activity.classMainFragment.getView().findViewById(R.id.recyclerView), 0);
        adapter.onBindViewHolder(holder, row);
        holder.itemView.performClick();
        // Each poll pops one intent and skips any that is MainActivity. Only the screen the row
        // started is returned.
        Intent[] next = new Intent[1];
        BackendRule.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    @Test
    public void lessonRowsOpenTheirScreens() throws Exception {
        // Grants the permissions up front, so the rows' permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        MainActivity activity = launch(backend);
        Intent offline = tapRow(activity, "40004");
        assertEquals(OfflineOneMainActivity.class.getName(), offline.getComponent().getClassName());
        // The offline row passes its courseId on in the intent.
        assertEquals("40004", offline.getStringExtra("courseId"));
        assertEquals(OnlineMoreSparringPreActivity.class.getName(), tapRow(activity, "40003").getComponent().getClassName());
        assertEquals(KeQianWebViewActivity.class.getName(), tapRow(activity, "40010").getComponent().getClassName());
    }
}
