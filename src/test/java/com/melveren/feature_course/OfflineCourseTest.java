package com.melveren.feature_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.melveren.aicourse.activity.OfflineOneMainAiActivity;
import com.melveren.aicourse.activity.OfflineOneMainAiSubmitActivity;
import com.melveren.aicourse.adapter.OfflineOneMainTaskTimeAdapter;
import com.melveren.aicourse.viewmodel.OfflineOneAiMainVM;
import com.melveren.aicourse.activity.OfflineOneMainAiTeachingActivity;
import com.melveren.aicourse.viewmodel.OfflineOneMainAiCourseVM;
import com.melveren.feature_course.activity.offline.OfflineMoreSparringActivity;
import com.melveren.feature_course.activity.offline.OfflineMoreSparringSubmitActivity;
import com.melveren.feature_course.activity.offline.OfflineOneMainActivity;
import com.melveren.feature_course.activity.offline.OfflineOneMainSubmitActivity;
import com.melveren.feature_course.activity.offline.OfflineOneSparringActivity;
import com.melveren.feature_course.activity.offline.OfflineOneSparringSubmitActivity;
import com.melveren.feature_course.activity.online.OnlineMoreSparringPreActivity;
import com.melveren.feature_course.activity.online.OnlineMoreSparringSubmitActivity;
import com.melveren.feature_course.activity.online.OnlineOneMainPreActivity;
import com.melveren.feature_course.activity.online.OnlineOneSparringPreActivity;
import com.melveren.feature_course.viewmodel.prepare.OfflineMoreSparringVM;
import com.melveren.feature_course.viewmodel.prepare.OfflineOneMainVM;
import com.melveren.feature_course.viewmodel.prepare.OnlineMoreSparringPreVM;
import com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM;
import com.melveren.feature_course.viewmodel.prepare.OfflineOneSparringVM;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class OfflineCourseTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void agreedAndLoggedIn() {
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        ((MyApplication) RuntimeEnvironment.getApplication()).checkProtocol();
        backend.login();
    }

    private static <A extends FragmentActivity> A start(Class<A> c, String courseId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("courseId", courseId);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void offlineSparringShowsTheLessonTheServerHolds() throws Exception {
        OfflineOneSparringActivity a = start(OfflineOneSparringActivity.class, "40006");
        OfflineOneSparringVM vm = new ViewModelProvider(a).get(OfflineOneSparringVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        assertEquals("30001", vm.getLdClassInfo().getValue().getResultData().getStudentUserId());
    }

    @Test
    public void offlineMainLessonLoadsItsStudent() throws Exception {
        OfflineOneMainVM vm = new ViewModelProvider(start(OfflineOneMainActivity.class, "40004")).get(OfflineOneMainVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        assertEquals("30003", vm.getLdClassInfo().getValue().getResultData().getStudentUserId());
    }

    @Test
    public void aiMainLessonLoadsItsDetail() throws Exception {
        OfflineOneMainAiCourseVM vm = new ViewModelProvider(start(OfflineOneMainAiActivity.class, "40005")).get(OfflineOneMainAiCourseVM.class);
        BackendRule.await(() -> vm.getLdWisdomMainDetail().getValue() != null);
        assertEquals("30004", vm.getLdWisdomMainDetail().getValue().getResultData().getStudentUserId());
    }

    @Test
    public void sparringForManyListsEveryStudent() throws Exception {
        OfflineMoreSparringVM off = new ViewModelProvider(start(OfflineMoreSparringActivity.class, "40007")).get(OfflineMoreSparringVM.class);
        BackendRule.await(() -> off.getLdClassInfo().getValue() != null);
        assertEquals(2, off.getLdClassInfo().getValue().getResultData().getStudentList().size());
        OnlineMoreSparringPreVM on = new ViewModelProvider(start(OnlineMoreSparringPreActivity.class, "40003")).get(OnlineMoreSparringPreVM.class);
        BackendRule.await(() -> on.getLdClassInfo().getValue() != null);
        assertEquals(2, on.getLdClassInfo().getValue().getResultData().getStudentList().size());
        assertTrue(on.getLdClassInfo().getValue().getResultData().getInRoom());
    }

    @Test
    public void onlineMainLessonPrepareLoadsItsStudent() throws Exception {
        OnlineOneMainPreVM vm = new ViewModelProvider(start(OnlineOneMainPreActivity.class, "40001")).get(OnlineOneMainPreVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        assertEquals("30001", vm.getLdClassInfo().getValue().getResultData().getStudentUserId());
    }

    @Test
    public void endingSparringLessonClosesItOnTheServer() throws Exception {
        OfflineOneSparringVM vm = new ViewModelProvider(start(OfflineOneSparringSubmitActivity.class, "40006")).get(OfflineOneSparringVM.class);
        BackendRule.await(() -> vm.getLdClassInfo1().getValue() != null);
        vm.endCourse(null, true);
        BackendRule.await(() -> vm.getLdEndCourse().getValue() != null);
        assertTrue(vm.getLdEndCourse().getValue());
        assertEquals(3, backend.store().get("courses", "courseId", "40006").get("courseStatus").getAsInt());
    }

    /** Comments the lesson, submits and confirms; returns the after-class record the server stored. */
    private JsonObject submit(FragmentActivity a, LiveData<?> info) throws Exception {
        BackendRule.await(() -> info.getValue() != null);
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("手腕放松");
        a.findViewById(R.id.btn_confim).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(a::isFinishing);
        JsonObject r = backend.store().records("practiceTask").get(0);
        assertEquals("手腕放松", r.get("teacherComment").getAsString());
        return r;
    }

    @Test
    public void aiLessonFeedbackIsSubmitted() throws Exception {
        OfflineOneMainAiSubmitActivity a = start(OfflineOneMainAiSubmitActivity.class, "40005");
        JsonObject r = submit(a, new ViewModelProvider(a).get(OfflineOneAiMainVM.class).getLdClassInfo());
        assertEquals("offlineOTOWM", r.get("kind").getAsString());
        assertEquals("30004", r.get("studentUserId").getAsString());
    }

    @Test
    public void mainLessonFeedbackIsSubmitted() throws Exception {
        OfflineOneMainSubmitActivity a = start(OfflineOneMainSubmitActivity.class, "40004");
        assertEquals("offlineOTOM", submit(a, new ViewModelProvider(a).get(OfflineOneMainVM.class).getLdClassInfo()).get("kind").getAsString());
    }

    @Test
    public void aiTeachingRewardsTheStudent() throws Exception {
        backend.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineOneMainAiTeachingActivity.class)
                .putExtra("courseId", "40005").putExtra("studentUserId", "30004").putExtra("musicId", "60001");
        OfflineOneMainAiTeachingActivity a = Robolectric.buildActivity(OfflineOneMainAiTeachingActivity.class, intent).setup().get();
        a.findViewById(R.id.tv_reward).performClick();
        BackendRule.await(() -> !backend.store().records("reward").isEmpty());
        assertEquals("30004", backend.store().records("reward").get(0).get("studentUserId").getAsString());
    }

    @Test
    public void taskTimePickerSetsTheMinutes() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        OfflineOneMainTaskTimeAdapter ad = new OfflineOneMainTaskTimeAdapter();
        rv.setAdapter(ad);
        a.setContentView(rv);
        ad.setNewInstance(new ArrayList<>(List.of(new OfflineOneMainTaskTimeAdapter.TaskTime(0, 15))));
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) a.getSupportFragmentManager().getFragments().get(0)).requireView();
        View wheel = dialog.findViewById(R.id.wheel_view);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30" + a.getString(R.string.min), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void aiMainLessonTabShowsItsPage() throws Exception {
        OfflineOneMainAiActivity a = start(OfflineOneMainAiActivity.class, "40005");
        OfflineOneMainAiCourseVM vm = new ViewModelProvider(a).get(OfflineOneMainAiCourseVM.class);
        BackendRule.await(() -> vm.getLdWisdomMainDetail().getValue() != null);
        ArrayList<View> tab = new ArrayList<>();
        a.findViewById(R.id.indicator).findViewsWithText(tab, "新课", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) ((ViewGroup) a.findViewById(R.id.vp_content)).getChildAt(0);
        assertTrue(pages.getLayoutManager().findViewByPosition(1).getHeight() > 0);
    }

    /** Comments the first student of a one-to-many sparring lesson and submits; returns what the server stored for that student. */
    private JsonObject submitForMany(Class<? extends FragmentActivity> c, String courseId, String kind) throws Exception {
        FragmentActivity a = start(c, courseId);
        RecyclerView students = a.findViewById(R.id.rv_students);
        BackendRule.await(() -> students.getAdapter().getItemCount() == 2);
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("节奏稳");
        a.findViewById(R.id.btn_confim).performClick();
        BackendRule.await(a::isFinishing);
        JsonObject r = backend.store().records("practiceTask").get(0);
        assertEquals(kind, r.get("kind").getAsString());
        return r.getAsJsonArray("studentList").get(0).getAsJsonObject();
    }

    @Test
    public void sparringForManyResultsAreSubmittedPerStudent() throws Exception {
        JsonObject off = submitForMany(OfflineMoreSparringSubmitActivity.class, "40007", "offlineOTMP");
        assertEquals("30002", off.get("studentUserId").getAsString());
        assertEquals("节奏稳", off.get("teacherComment").getAsString());
    }

    @Test
    public void onlineSparringForManyResultsAreSubmitted() throws Exception {
        assertEquals("节奏稳", submitForMany(OnlineMoreSparringSubmitActivity.class, "40003", "onlineOTMP").get("teacherComment").getAsString());
    }

    /** Taps the enter button of an online lesson's prepare screen; returns the room screen the app opens. */
    private String enter(Class<? extends FragmentActivity> c, String courseId, int button) throws Exception {
        start(c, courseId).findViewById(button).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        BackendRule.await(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(courseId, next.getStringExtra("courseId"));
        assertEquals(2, backend.store().get("courses", "courseId", courseId).get("courseStatus").getAsInt());
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void onlinePrepareScreensEnterTheirRooms() throws Exception {
        assertEquals("PianoClassLearningActivity", enter(OnlineOneSparringPreActivity.class, "40002", R.id.btn_confim));
        assertEquals("One2MorePeilianActivity", enter(OnlineMoreSparringPreActivity.class, "40003", R.id.btn_onling_course));
    }
}
