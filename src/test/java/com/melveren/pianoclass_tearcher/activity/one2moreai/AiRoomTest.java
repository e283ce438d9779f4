/*
 * Drives the teacher's AI classroom end to end under Robolectric, against the BackendRule server
 * and its record store. preClass logs in and opens the pre-class web page through the router, and
 * enter has that page start the room. The tests then push students in and out through the RTC
 * engine's listener, reached by reflection, and click the room's panels and buttons. Each test
 * asserts what the screen shows and what records the backend gained. Tests that change the default
 * time zone rely on the @After hook to put it back.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.router.PageNavigation;
import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.KeHouDanWebViewActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.qiniu.droid.rtc.QNClientEventListener;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.TimeZone;

import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI;
import ysgq.yuehyf.com.communication.entry.UserInfo;

/** Pre-class page, the AI practice room, one student in it, the replay of a student's practice,
 * the lesson widgets on a student's panel. */
@RunWith(RobolectricTestRunner.class)
public class AiRoomTest {
    /**
     * Supplies the login token, the record store that tests seed and inspect, the server URL, and
     * the static await poller used for every asynchronous result.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The zone is captured when the test instance is built, before any test body changes it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Without this, the UTC default set by the countdown test would leak into any test that
        // runs after it in the same JVM.
        TimeZone.setDefault(zone);
    }

    /** The pre-class page as ClassMainFragment.getAiRoomData opens it for AI course 40010. */
    private KeQianWebViewActivity preClass() {
        // The room and page read the signed-in teacher from the application object, so the token
        // from backend.login and the seeded teacher and branch ids are installed before anything
        // is opened.
        UserInfo user = new UserInfo();
        user.setToken(backend.login());
        user.setUserId("10001");
        user.setBranchId("20001");
        ((MyApplication) app).setUserInfo(user);
        Bundle b = new Bundle();
        // The page URL is built on the test server's base URL, so the web view loads from it;
        // courseId and language travel in the query.
        b.putString("url", backend.backend().url() + "classFeedbackAPPv2/pages/before-Class/index?courseId=40010&language=0");
        b.putString("courseId", "40010");
        b.putString("branchId", "20001");
        b.putString("title", "AI教室一班");
        b.putInt("courseType", 7);
        // Going through the router rather than building the activity directly exercises the same
        // path the class list uses; the started intent is then caught by the shadow and turned
        // into a real activity.
        PageNavigation.jumpActivity("/app/KeQianWebViewActivity", b);
        return Robolectric.buildActivity(KeQianWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** goClassroom from the page's JavaScript: the room intent it starts. */
    private Intent enter() throws Exception {
        KeQianWebViewActivity page = preClass();
        // goClassroom checks the overlay permission first; without it the page only shows a toast,
        // as the permission test shows.
        ShadowSettings.setCanDrawOverlays(true);
        page.goClassroom();
        // The room is started only after asynchronous backend calls, so the poll peeks without
        // consuming; the following get then takes that same intent.
        BackendRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private OneToMoreAiRoomActivity room() throws Exception {
        return Robolectric.buildActivity(OneToMoreAiRoomActivity.class, enter()).setup().get();
    }

    /** The Qiniu engine's room events, as the RTC service reports a student. */
    private static QNClientEventListener engine(OneToMoreAiRoomActivity room) {
        // Follows videoRTCHelper, then mClient, then listener by field name, so renaming any of
        // those fields breaks every test that simulates a student.
        Object client = ReflectionHelpers.getField(ReflectionHelpers.getField(room, "videoRTCHelper"), "mClient");
        return ReflectionHelpers.getField(client, "listener");
    }

    @Test
    public void preClassPageStartsTheLessonAndOpensTheRoom() throws Exception {
        KeQianWebViewActivity page = preClass();
        // Only the path is compared, so the host and the courseId and language query parameters
        // can change without failing this check.
        assertEquals("/classFeedbackAPPv2/pages/before-Class/index",
                Uri.parse(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()).getPath());
        Intent room = enter();
        assertEquals(OneToMoreAiRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room-40010", room.getStringExtra("videoroomtokern"));
        assertEquals("AI教室一班", room.getStringExtra("title"));
        // The student list comes from the start-course response, carried as a parcelable list; the
        // first entry is 30003.
        List<GsonStartCourseOnlineAI.ResultDataBean.StudentListBean> students = room.getParcelableArrayListExtra("student_course");
        assertEquals("30003", students.get(0).getStudentUserId());
        assertEquals(2, backend.store().get("courses", "courseId", "40010").get("courseStatus").getAsInt());
        // The course log is written after the room opens, so the test polls before reading the
        // first record's room id.
        BackendRule.await(() -> !backend.store().records("courseLog").isEmpty());
        assertEquals("room-40010", backend.store().records("courseLog").get(0).get("roomId").getAsString());
    }

    @Test
    public void roomNotifiesJoinsReportsFeesAndEndsOnTheReport() throws Exception {
        // the lesson ends in 20 minutes of a machine in UTC, while the app reads server times as GMT+8
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The end time is taken from the machine clock after the zone switch, twenty minutes
        // ahead.
        LocalDateTime end = LocalDateTime.now().plusMinutes(20);
        JsonObject course = backend.store().get("courses", "courseId", "40010");
        // dayOffset counts the days between the store's today and the end date; it is 1 when those
        // twenty minutes cross midnight, so the course still ends twenty minutes away.
        course.addProperty("dayOffset", ChronoUnit.DAYS.between(backend.store().today(), end.toLocalDate()));
        course.addProperty("endTime", end.format(DateTimeFormatter.ofPattern("HH:mm")));
        OneToMoreAiRoomActivity room = room();
        TextView title = room.findViewById(R.id.ai_room_toolbar_title);
        // The title carries the joined count over the enrolled count: 0 of the 2 seeded students.
        assertEquals("AI教室一班(0/2)", title.getText().toString());
        TextView left = room.findViewById(R.id.ai_room_tv_time);
        // The countdown text appears only once the room's timer has run, hence the poll on its
        // prefix rather than an immediate read.
        BackendRule.await(() -> left.getText().toString().startsWith(room.getString(R.string.distance_class1)));
        // The report button stays hidden while the end lies ahead; the rank test moves the end to
        // 00:00 to make it show.
        assertEquals(View.GONE, room.findViewById(R.id.ai_room_report_tv).getVisibility());

        // A join with student id 30003 and an empty second argument raises the count to 1/2 and
        // makes the room post a notice listing that student.
        engine(room).onUserJoined("30003", "");
        assertEquals("AI教室一班(1/2)", title.getText().toString());
        BackendRule.await(() -> backend.store().records("roomNotice").size() == 1);
        // studentUserIds is stored as a JSON array, so its string form is the quoted id inside
        // brackets.
        assertEquals("[\"30003\"]", backend.store().records("roomNotice").get(0).get("studentUserIds").toString());

        // A student leaving makes the room file a course-fee record, which arrives asynchronously.
        engine(room).onUserLeft("30003");
        BackendRule.await(() -> !backend.store().records("courseFee").isEmpty());

        room.onBackPressed();
        // Back press alone only opens the confirm dialog; clicking btn_confim on it is what ends
        // the lesson.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick();
        BackendRule.await(() -> room.isFinishing());
        // Status 3 is the value the overlay test seeds to make goClassroom refuse with "the course
        // has ended".
        assertEquals(3, backend.store().get("courses", "courseId", "40010").get("courseStatus").getAsInt());
        // After ending, the room opens the after-class report page, whose ai-class path is checked
        // below.
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(KeHouDanWebViewActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("/classFeedbackAPPv2/pages/ai-class/index", Uri.parse(report.getStringExtra("webUrl")).getPath());
    }

    @Test
    public void reportButtonSlidesInThePracticeTimeRank() throws Exception {
        // With the end moved to 00:00 the room shows the report button once its data arrives,
        // which the poll below waits for.
        backend.store().get("courses", "courseId", "40010").addProperty("endTime", "00:00");
        OneToMoreAiRoomActivity room = room();
        View report = room.findViewById(R.id.ai_room_report_tv);
        BackendRule.await(() -> report.getVisibility() == View.VISIBLE);
        report.performClick();
        RecyclerView rank = room.findViewById(R.id.rv_time_rank);
        // The rank list lays out four rows; rows 1 and 3 carry the two seeded students' names.
        BackendRule.await(() -> rank.getChildCount() == 4);
        assertEquals("赵乐", ((TextView) rank.getChildAt(1).findViewById(R.id.tv_stu_name)).getText().toString());
        assertEquals("陈思", ((TextView) rank.getChildAt(3).findViewById(R.id.tv_stu_name)).getText().toString());
        // the seed's longest time, 1500, is above a bar's default maximum of 100
        ProgressBar longest = rank.getChildAt(3).findViewById(R.id.pb_stu_time);
        assertEquals(1500, longest.getMax());
        assertEquals(1500, longest.getProgress());
    }

    @Test
    public void studentPanelShowsTheStudentAndRewardsOnTheServer() throws Exception {
        OneToMoreAiRoomActivity room = room();
        // Student 30004 must be in the room for its tile to be clickable at position 1.
        engine(room).onUserJoined("30004", "");
        RecyclerView tiles = room.findViewById(R.id.ai_room_student_rv);
        tiles.getChildAt(1).performClick();
        // Idling the main looper runs the pending fragment transaction that shows the student
        // panel.
        shadowOf(Looper.getMainLooper()).idle();

        WebView data = room.findViewById(R.id.room_analysis_rv);
        // The analysis web view is loaded with the picked student's id as its userId query
        // parameter.
        assertEquals("30004", Uri.parse(shadowOf(data).getLastLoadedUrl()).getQueryParameter("userId"));
        BackendRule.await(() -> "AI智能教室".contentEquals(((TextView) room.findViewById(R.id.tv_course_name)).getText()));

        room.findViewById(R.id.iv_reward).performClick();
        // One reward on the server shows as "x1" on the student's tile, and the record names
        // 30004.
        BackendRule.await(() -> "x1".contentEquals(((TextView) tiles.getChildAt(1).findViewById(R.id.iv_stars)).getText()));
        JsonObject reward = backend.store().records("reward").get(0);
        assertEquals("30004", reward.get("studentUserId").getAsString());
    }

    @Test
    public void studentPanelToolsWorkAfterTheRoomIsRecreated() throws Exception {
        ActivityController<OneToMoreAiRoomActivity> c = Robolectric.buildActivity(OneToMoreAiRoomActivity.class, enter()).setup();
        ((RecyclerView) c.get().findViewById(R.id.ai_room_student_rv)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate tears the activity down and builds it again from saved state, like a
        // configuration change.
        c.recreate();
        OneToMoreAiRoomActivity room = c.get();
        // The bell opens a dialog; finding iv_bg in it shows the rebuilt panel's tools are wired
        // to the new activity.
        room.findViewById(R.id.cb_bell).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_bg));
        // picking a student again refreshes the rebuilt panel instead of adding a second one
        ((RecyclerView) room.findViewById(R.id.ai_room_student_rv)).getChildAt(1).performClick();
        assertEquals(1, room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AiRoomPianoAnalysisFragment).count());
    }

    @Test
    public void replayOpensOnTheLatestFaultsAndSumsThemUp() throws Exception {
        // Only a login is needed here, because the replay screen is opened directly with its
        // intent rather than from the room.
        backend.login();
        // as KeHouDanWebViewActivity.checkData for a duet practice (type 1)
        Intent i = new Intent(app, AIJoinCheckReportComposeActivity.class).putExtra("practiceType", 1)
                .putExtra("courseId", "40010").putExtra("musicId", "60001").putExtra("studentUserId", "30003");
        AIJoinCheckReportComposeActivity replay = Robolectric.buildActivity(AIJoinCheckReportComposeActivity.class, i).setup().get();
        // The four time zones load asynchronously; once they are there, the default selection is
        // the latest range, 10-15.
        BackendRule.await(() -> replay.getZones().size() == 4);
        assertEquals("10-15" + replay.getString(R.string.fspacecuoyin), replay.selectText.getText().toString());
        assertEquals(2, replay.getFaultDetailDTOs().get(0).getStaff());
        // Zone 1 has isHave 0, meaning the seed holds no faults for that range.
        assertEquals(0, replay.getZones().get(1).getIsHave());

        replay.selectText.performClick();
        RecyclerView times = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_time_list);
        // Robolectric lays out no popup content, so the list is measured and laid out at 500 by
        // 1000 by hand before its rows exist to click.
        times.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        times.layout(0, 0, 500, 1000);
        // The fourth row picks the summed view: the label switches to the cumulative text and the
        // fault list reloads with 2 entries.
        times.getChildAt(3).performClick();
        BackendRule.await(() -> replay.getFaultDetailDTOs().size() == 2);
        assertEquals(replay.getString(R.string.leiji) + replay.getString(R.string.fspacecuoyin), replay.selectText.getText().toString());
    }

    @Test
    public void studentPanelShowsTheLastCommentOnTheStudent() throws Exception {
        JsonObject fb = new JsonObject();
        fb.addProperty("courseId", "40011");
        fb.addProperty("teacherComment", "左手再慢一点");
        // The feedback is seeded under course 40011, not 40010, so the panel shows the student's
        // last comment from another lesson.
        backend.store().add("feedback", fb);
        OneToMoreAiRoomActivity room = room();
        ((RecyclerView) room.findViewById(R.id.ai_room_student_rv)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackendRule.await(() -> "左手再慢一点".contentEquals(((TextView) room.findViewById(R.id.tv_dianpin)).getText()));
        // With a comment present, the comment player shows and rl_play stays hidden.
        assertEquals(View.GONE, room.findViewById(R.id.rl_play).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.commentPlay).getVisibility());
        // the student's practice days, and the box without pages shows those marked after class
        assertEquals(View.VISIBLE, room.findViewById(R.id.practiceView).getVisibility());
        // Idling lets the score list fill before its first row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) room.findViewById(R.id.list_qupu)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_page is checked for null first because the page counter exists only once the score
        // box is built; 1/2 means the first of two pages.
        BackendRule.await(() -> room.findViewById(R.id.tv_page) != null && "1/2".contentEquals(((TextView) room.findViewById(R.id.tv_page)).getText()));
    }

    @Test
    public void classroomNeedsTheOverlayPermissionAndAnOpenCourse() throws Exception {
        KeQianWebViewActivity page = preClass();
        // With overlays refused, goClassroom stops at a toast and starts nothing.
        ShadowSettings.setCanDrawOverlays(false);
        page.goClassroom();
        BackendRule.await(() -> page.getString(R.string.xuanfu_auth).equals(ShadowToast.getTextOfLatestToast()));
        // The course is then marked ended, so the second attempt fails on the course check rather
        // than on the permission check.
        backend.store().get("courses", "courseId", "40010").addProperty("courseStatus", 3);
        ShadowSettings.setCanDrawOverlays(true);
        page.goClassroom();
        BackendRule.await(() -> "the course has ended".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt queued an activity start.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rewardsStopAtFiveStarsAndTakeOneBack() throws Exception {
        // Five reward records for 30003 fill the stars before the room opens.
        for (int n = 0; n < 5; n++) {
            JsonObject r = new JsonObject();
            r.addProperty("courseId", "40010");
            r.addProperty("studentUserId", "30003");
            backend.store().add("reward", r);
        }
        OneToMoreAiRoomActivity room = room();
        ((RecyclerView) room.findViewById(R.id.ai_room_student_rv)).getChildAt(0).performClick();
        room.findViewById(R.id.iv_reward).performClick();
        // At five stars the reward button only shows a toast and is dimmed to alpha 0.5; no sixth
        // record is written.
        assertEquals(room.getString(R.string.already_full_start), ShadowToast.getTextOfLatestToast());
        assertEquals(0.5f, room.findViewById(R.id.iv_reward).getAlpha(), 0);
        // Taking one back drops the store to 4 records and restores the button to full alpha.
        room.findViewById(R.id.iv_delreward).performClick();
        BackendRule.await(() -> backend.store().records("reward").size() == 4);
        BackendRule.await(() -> room.findViewById(R.id.iv_reward).getAlpha() == 1f);
    }
}
