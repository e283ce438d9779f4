/*
 * Drives the teacher app's course screens under Robolectric against the fake server held by
 * BackendRule: offline, online and AI lessons for one or many students, with their prepare,
 * feedback and submit screens, upload pickers and task-time pickers. Each test accepts the user
 * agreement, logs in, starts a screen with a courseId extra and waits with BackendRule.await until
 * the view model's LiveData holds the server's answer. It then acts through views, dialogs or
 * touch events and checks the view model, the next started activity or the records kept in the
 * fake server's store. The submit, submitForMany and enter helpers share the common flows.
 */
package com.melveren.feature_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.squareup.picasso.PicassoProvider;
import com.melveren.aicourse.activity.OfflineOneMainAiActivity;
import com.melveren.aicourse.fragment.OfflineOneMainFeedbackFragment;
import com.melveren.aicourse.activity.OfflineOneMainAiSubmitActivity;
import com.melveren.aicourse.adapter.OfflineOneMainTaskTimeAdapter;
import com.melveren.aicourse.view.TaskPickerDialogFragment;
import com.melveren.aicourse.fragment.OfflineOneMainNewFragment;
import com.melveren.aicourse.viewmodel.OfflineOneAiMainVM;
import com.melveren.aicourse.activity.OfflineOneMainAiTeachingActivity;
import com.melveren.aicourse.viewmodel.OfflineOneMainAiCourseVM;
import com.melveren.aicourse.viewmodel.OfflineOneMainAiTeachingVM;
import com.melveren.adapter.OfflineMoreSparringStudentAdapter;
import com.melveren.adapter.bean.WeekDay;
import com.melveren.feature_course.activity.offline.OfflineMoreSparringActivity;
import com.melveren.feature_course.activity.offline.OfflineMoreSparringSubmitActivity;
import com.melveren.feature_course.activity.offline.OfflineOneMainActivity;
import com.melveren.feature_course.activity.offline.OfflineOneMainSubmitActivity;
import com.melveren.feature_course.activity.offline.OfflineOneSparringActivity;
import com.melveren.feature_course.activity.offline.OfflineOneSparringSubmitActivity;
import com.melveren.feature_course.activity.online.OnlineMoreSparringPreActivity;
import com.melveren.feature_course.adapter.practicetask.ChoseTaskTimeAdapter;
import com.melveren.feature_course.activity.online.OnlineMoreSparringSubmitActivity;
import com.melveren.feature_course.activity.online.OnlineOneMainPreActivity;
import com.melveren.feature_course.activity.online.OnlineOneSparringPreActivity;
import com.melveren.feature_course.viewmodel.prepare.OfflineMoreSparringVM;
import com.melveren.feature_course.viewmodel.prepare.OfflineOneMainVM;
import com.melveren.feature_course.viewmodel.prepare.OnlineMoreSparringPreVM;
import com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM;
import com.melveren.feature_course.viewmodel.prepare.OfflineOneSparringVM;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuTestBase;
import com.melveren.pianoclass_tearcher.activity.EditRecordVideoActivity;
import com.melveren.pianoclass_tearcher.activity.UploadPhoneActivity;
import com.melveren.pianoclass_tearcher.activity.practice.AiPracticeActivity;
import com.melveren.pianoclass_tearcher.activity.practice.imp.BaseSVGSheet;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.activity.mine.MineScreensTest;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.MediaStoreFake;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorLandActivity;
import com.melveren.view.LessonsEvaluateView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.VideoListBean;

@RunWith(RobolectricTestRunner.class)
public class OfflineCourseTest {
    /**
     * A fresh fake server for each test; its store holds the courses the screens load and the
     * records they write, and the assertions read both.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void agreedAndLoggedIn() {
        // Saving the agreement flag and calling checkProtocol lets the application get past its
        // agreement step before any screen starts.
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        ((MyApplication) RuntimeEnvironment.getApplication()).checkProtocol();
        backend.login();
    }

    /**
     * Takes an activity through create, start, resume and visible with the lesson id in the
     * "courseId" extra, which every screen here reads.
     */
    private static <A extends FragmentActivity> A start(Class<A> c, String courseId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("courseId", courseId);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void offlineSparringShowsTheLessonTheServerHolds() throws Exception {
        OfflineOneSparringActivity a = start(OfflineOneSparringActivity.class, "40006");
        OfflineOneSparringVM vm = new ViewModelProvider(a).get(OfflineOneSparringVM.class);
        // The class info is requested asynchronously, so the LiveData stays null until the fake
        // server has answered.
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        assertEquals("30001", vm.getLdClassInfo().getValue().getResultData().getStudentUserId());
    }

    private static int rows(View list) {
        // Throws ClassCastException if the view passed in is not a RecyclerView.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void offlineMainLessonKeepsTheTypedCommentOnBack() throws Exception {
        OfflineOneMainActivity a = start(OfflineOneMainActivity.class, "40004");
        OfflineOneMainVM vm = new ViewModelProvider(a).get(OfflineOneMainVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        assertEquals("30003", vm.getLdClassInfo().getValue().getResultData().getStudentUserId());
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("手指立起来");
        // The inner list at index 0 of the task-time list holds the days, and row 1 is tomorrow,
        // since the adapter's first day is today.
        View tomorrow = QupuTestBase.row(QupuTestBase.list(a.findViewById(R.id.list_task_time), 0), 1), box = tomorrow.findViewById(R.id.cb_1);
        // Real down and up events are sent one pixel inside the tick box, so the row's own touch
        // handling decides what the tap toggles.
        for (int e : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) // no practice tomorrow: a finger on its tick box
            tomorrow.dispatchTouchEvent(MotionEvent.obtain(0, 0, e, box.getX() + 1, box.getY() + 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Going back with an unsaved comment shows a confirm dialog, and its positive button saves
        // a feedback draft and closes the screen.
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(a::isFinishing);
        // The first feedbackDraft record must carry the comment exactly as it was typed.
        assertEquals("手指立起来", backend.store().records("feedbackDraft").get(0).get("teacherComment").getAsString());
        // reopened, the lesson keeps the practice days and times it saved
        OfflineOneMainActivity again = start(OfflineOneMainActivity.class, "40004");
        OfflineOneMainVM reopened = new ViewModelProvider(again).get(OfflineOneMainVM.class);
        BackendRule.await(() -> reopened.getLdClassInfo().getValue() != null);
        ChoseTaskTimeAdapter days = (ChoseTaskTimeAdapter) ((RecyclerView) again.findViewById(R.id.list_task_time)).getAdapter();
        // After reopening, tomorrow is not among the chosen days, because the saved draft left it
        // unticked.
        assertFalse(days.getChoseDay().contains(days.getData().get(1)));
        // The exercise start time "19:30" comes back from the server's stored lesson.
        assertEquals("19:30", reopened.getLdClassInfo().getValue().getResultData().getBeginExerciseTime());
    }

    @Test
    public void mainLessonSubmitScreenKeepsTheTypedCommentOnBack() throws Exception {
        // The submit screen shares OfflineOneMainVM with the lesson screen and saves the same
        // draft when the user goes back and confirms.
        OfflineOneMainSubmitActivity a = start(OfflineOneMainSubmitActivity.class, "40004");
        OfflineOneMainVM vm = new ViewModelProvider(a).get(OfflineOneMainVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("手指立起来");
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(a::isFinishing);
        assertEquals("手指立起来", backend.store().records("feedbackDraft").get(0).get("teacherComment").getAsString());
    }

    @Test
    public void practiceDaysAreNumberedFromMondayInAMondayFirstLocale() {
        Locale locale = Locale.getDefault();
        // A Monday-first locale is forced, and the finally block restores the previous default so
        // the other tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            WeekDay today = new ChoseTaskTimeAdapter().getData().get(0);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(today.time);
            // Calendar counts Sunday as 1 and Monday as 2: (2 + 5) % 7 + 1 = 1 for Monday, and (1
            // + 5) % 7 + 1 = 7 for Sunday.
            assertEquals((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1, today.getWeekI()); // Monday 1 … Sunday 7
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void offlineMainLessonLoadsItsStudent() throws Exception {
        OfflineOneMainActivity a = start(OfflineOneMainActivity.class, "40004");
        OfflineOneMainVM vm = new ViewModelProvider(a).get(OfflineOneMainVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        assertEquals("30003", vm.getLdClassInfo().getValue().getResultData().getStudentUserId());
        shadowOf(Looper.getMainLooper()).idle();
        // The lesson holds one practice task, and the previous-course card holds one mark.
        assertEquals(1, rows(a.findViewById(R.id.list_task)));
        assertEquals(1, rows(a.findViewById(R.id.previous_course).findViewById(R.id.list_mark)));
        assertEquals(View.GONE, a.findViewById(R.id.btn_onling_course).getVisibility()); // no "Go to class" on an offline lesson
        // The same upload cards are exercised on the submit screen in
        // mainLessonFeedbackIsSubmitted.
        tapsUploads(a);
    }

    /** A finger on the cards' Upload class video, Add scores and Upload marked photos opens the video picker (for a result), the score library, the photo picker. */
    private static void tapsUploads(FragmentActivity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the clock past the cards' 500 ms click guard, as on a phone
        View card = a.findViewById(R.id.new_course), video = a.findViewById(R.id.class_video).findViewById(R.id.btn_video);
        tapOnScreen(a, video);
        // The video picker is started for a result; reading it here also takes it off the started
        // list, so the next check sees the next activity.
        assertEquals(ImagePickerActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tapOnScreen(a, card.findViewById(R.id.btn_qupu));
        assertEquals(QupuMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tapOnScreen(a, card.findViewById(R.id.btn_biaoji));
        // The marked-photo upload is recognised by its "fileType" extra of "12".
        assertEquals("12", shadowOf(a).getNextStartedActivity().getStringExtra("fileType"));
    }

    private static void tapOnScreen(FragmentActivity a, View v) {
        // Scrolling the view into sight first lets the tap's screen coordinates land on the view
        // itself.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolled into sight
        MineScreensTest.tap(a, v);
    }

    @Test
    public void aiMainLessonRemovesAScoreBoxFromItsNewCourse() throws Exception {
        // The copy of score box 80001 gets its own id and is tied to course 40005, so the
        // new-course page shows a second sheet; deepCopy keeps the original record unchanged.
        JsonObject box = backend.store().get("scoreBoxes", "eduCourseMusicId", "80001").deepCopy();
        box.addProperty("eduCourseMusicId", "80099");
        box.addProperty("courseId", "40005");
        backend.store().list("scoreBoxes").add(box);
        OfflineOneMainAiActivity a = start(OfflineOneMainAiActivity.class, "40005");
        OfflineOneMainAiCourseVM vm = new ViewModelProvider(a).get(OfflineOneMainAiCourseVM.class);
        BackendRule.await(() -> vm.getLdWisdomMainDetail().getValue() != null);
        assertEquals("30004", vm.getLdWisdomMainDetail().getValue().getResultData().getStudentUserId());
        ((ViewPager2) a.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View newCourse = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OfflineOneMainNewFragment).findFirst().get().requireView();
        RecyclerView card = newCourse.findViewById(R.id.rv_content);
        // The card list is measured and laid out at phone size by hand, because it creates no
        // child views until it has been laid out.
        card.measure(0, 0);
        card.layout(0, 0, 1080, 1920);
        RecyclerView sheets = newCourse.findViewById(R.id.rv_qupu);
        // The close button on sheet row 1 removes the added box, and the await below waits for it
        // to disappear from the server store.
        sheets.getChildAt(1).findViewById(R.id.iv_close).performClick();
        BackendRule.await(() -> backend.store().find("scoreBoxes", "eduCourseMusicId", "80099") == null);

        // the bound card's "Add scores" and "Upload marked photos" open their pickers
        newCourse.findViewById(R.id.btn_qupu).performClick();
        // On the AI lesson, Add scores opens AiPracticeActivity, whereas on the offline lesson
        // card it opens QupuMainActivity.
        assertEquals(AiPracticeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // the picked photo goes on to the upload screen and is stored as the lesson's file
        MediaStoreFake.install().add("images", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8});
        Robolectric.setupContentProvider(PicassoProvider.class); // as the system does at start: it hands Picasso its context
        newCourse.findViewById(R.id.btn_biaoji).performClick();
        // The photo picker is built from the intent the lesson screen started, so it receives the
        // same extras.
        MultiImageSelectorLandActivity picker = Robolectric.buildActivity(MultiImageSelectorLandActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        GridView grid = picker.findViewById(R.id.grid);
        // With one photo stored, the grid fills asynchronously to two cells, and the photo is in
        // cell 1.
        BackendRule.await(() -> grid.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idle(); // the window lays out the grid with the photo's cell
        MineScreensTest.tap(picker, grid.getChildAt(1).findViewById(R.id.checkmark)); // a finger on the photo's check mark
        picker.findViewById(R.id.commit).performClick();
        // The upload screen is built from the intent the picker started after the commit.
        UploadPhoneActivity upload = Robolectric.buildActivity(UploadPhoneActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        upload.findViewById(R.id.tv_right).performClick();
        BackendRule.await(() -> { // the upload screen polls its uploads on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return upload.isFinishing();
        });
        // The stored cover URL ends in "/files/" followed by the file's key, so skipping the 7
        // characters of "/files/" gives the key used to look up the uploaded bytes.
        String url = backend.store().find("courseFiles", "courseId", "40005").get("cover").getAsString();
        assertNotNull(backend.store().file(url.substring(url.indexOf("/files/") + 7)));
    }

    @Test
    public void aiMainLessonLoadsItsDetailAndItsClassVideoComesFromThePicker() throws Exception {
        MediaStoreFake media = MediaStoreFake.install();
        media.add("images", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8});
        // add returns the path of the stored video, which the picker result and the editor intent
        // must carry unchanged.
        String video = media.add("video", "video/mp4", new byte[]{0, 0, 0, 24});
        OfflineOneMainAiActivity a = start(OfflineOneMainAiActivity.class, "40005");
        OfflineOneMainAiCourseVM vm = new ViewModelProvider(a).get(OfflineOneMainAiCourseVM.class);
        BackendRule.await(() -> vm.getLdWisdomMainDetail().getValue() != null);

        // the feedback page's class-video card opens the picker in landscape; the chosen video goes to the editor
        RecyclerView[] cards = new RecyclerView[1];
        // Polls until the feedback fragment has its view and its card adapter holds 3 cards; the
        // one-element array lets the lambda hand the RecyclerView it found back to the test.
        BackendRule.await(() -> a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OfflineOneMainFeedbackFragment && f.getView() != null)
                .map(f -> cards[0] = f.requireView().findViewById(R.id.rv_content)).anyMatch(rv -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3));
        cards[0].measure(0, 0);
        cards[0].layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the card's bindings run
        cards[0].findViewById(R.id.btn_video).performClick();
        // peek leaves the request in place, so MediaStoreFake.pick can answer that same request
        // next.
        assertTrue(shadowOf(a).peekNextStartedActivityForResult().intent.getBooleanExtra(ImagePickerActivity.EXTRA_LAND, false));
        // The result given back to the lesson lists only the video's path in "selectItems".
        assertEquals(List.of(video), MediaStoreFake.pick(a, 1).getStringArrayListExtra("selectItems"));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditRecordVideoActivity.class.getName(), edit.getComponent().getClassName());
        // The chosen video's path is passed to the editor as the "path" extra.
        assertEquals(video, edit.getStringExtra("path"));
    }

    @Test
    public void sparringForManyListsEveryStudent() throws Exception {
        OfflineMoreSparringActivity lesson = start(OfflineMoreSparringActivity.class, "40007");
        OfflineMoreSparringVM off = new ViewModelProvider(lesson).get(OfflineMoreSparringVM.class);
        BackendRule.await(() -> off.getLdClassInfo().getValue() != null);
        // Course 40007 holds two students, and both must be listed.
        assertEquals(2, off.getLdClassInfo().getValue().getResultData().getStudentList().size());
        RecyclerView students = QupuTestBase.list(lesson.findViewById(R.id.rv_students), 0);
        // Tapping row 1 selects that student, so the adapter's selected id must equal the id of
        // the second student in the class info.
        students.getChildAt(1).performClick();
        assertEquals(off.getLdClassInfo().getValue().getResultData().getStudentList().get(1).getStudentUserId(),
                ((OfflineMoreSparringStudentAdapter) students.getAdapter()).getSelectId());
        OnlineMoreSparringPreVM on = new ViewModelProvider(start(OnlineMoreSparringPreActivity.class, "40003")).get(OnlineMoreSparringPreVM.class);
        BackendRule.await(() -> on.getLdClassInfo().getValue() != null);
        assertEquals(2, on.getLdClassInfo().getValue().getResultData().getStudentList().size());
        // The online one-to-many lesson 40003 also lists two students and reports that the class
        // is in its room.
        assertTrue(on.getLdClassInfo().getValue().getResultData().getInRoom());
    }

    @Test
    public void onlineMainLessonPrepareLoadsItsStudent() throws Exception {
        OnlineOneMainPreActivity a = start(OnlineOneMainPreActivity.class, "40001");
        OnlineOneMainPreVM vm = new ViewModelProvider(a).get(OnlineOneMainPreVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        assertEquals("30001", vm.getLdClassInfo().getValue().getResultData().getStudentUserId());
        // the count follows the leave-message being typed
        a.getBinding().btnLiuyan.performClick();
        // The counter follows the typed text: "带上琴谱" has 4 characters, so it shows edit_text_num
        // formatted with 4.
        a.getBinding().etLiuyan.setText("带上琴谱");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.edit_text_num, 4), a.getBinding().tvCount.getText().toString());
    }

    @Test
    public void endingSparringLessonClosesItOnTheServer() throws Exception {
        OfflineOneSparringVM vm = new ViewModelProvider(start(OfflineOneSparringSubmitActivity.class, "40006")).get(OfflineOneSparringVM.class);
        // The submit screen fills ldClassInfo1, and endCourse is only called once that data has
        // loaded.
        BackendRule.await(() -> vm.getLdClassInfo1().getValue() != null);
        vm.endCourse(null, true);
        BackendRule.await(() -> vm.getLdEndCourse().getValue() != null);
        assertTrue(vm.getLdEndCourse().getValue());
        // Ending the lesson leaves courseStatus 3 on the server.
        assertEquals(3, backend.store().get("courses", "courseId", "40006").get("courseStatus").getAsInt());
    }

    /** Comments the lesson, submits and confirms; returns the after-class record the server stored. */
    private JsonObject submit(FragmentActivity a, LiveData<?> info) throws Exception {
        // The comment box and confirm button are used only after the class info has loaded.
        BackendRule.await(() -> info.getValue() != null);
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("手腕放松");
        a.findViewById(R.id.btn_confim).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(a::isFinishing);
        // The first practiceTask record is taken as the one this submission wrote, since each test
        // starts with a fresh store.
        JsonObject r = backend.store().records("practiceTask").get(0);
        assertEquals("手腕放松", r.get("teacherComment").getAsString());
        assertEquals(1, backend.store().get("courses", "courseId", r.get("courseId").getAsString()).get("iscomment").getAsInt()); // its row opens the report
        return r;
    }

    @Test
    public void aiLessonFeedbackIsSubmitted() throws Exception {
        OfflineOneMainAiSubmitActivity a = start(OfflineOneMainAiSubmitActivity.class, "40005");
        JsonObject r = submit(a, new ViewModelProvider(a).get(OfflineOneAiMainVM.class).getLdClassInfo());
        // The AI one-to-one lesson is submitted with kind "offlineOTOWM" for its student 30004.
        assertEquals("offlineOTOWM", r.get("kind").getAsString());
        assertEquals("30004", r.get("studentUserId").getAsString());
    }

    @Test
    public void aiLessonCommentedAfterItEndedShowsTheCommentOnTheSubmitScreen() throws Exception {
        OfflineOneMainAiActivity a = start(OfflineOneMainAiActivity.class, "40005");
        OfflineOneMainAiCourseVM vm = new ViewModelProvider(a).get(OfflineOneMainAiCourseVM.class);
        RecyclerView[] cards = new RecyclerView[1];
        BackendRule.await(() -> a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OfflineOneMainFeedbackFragment && f.getView() != null)
                .map(f -> cards[0] = f.requireView().findViewById(R.id.rv_content)).anyMatch(rv -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3));
        // The end control is the parent of the text in the first row of the first card's inner
        // list.
        View end = (View) QupuTestBase.list(cards[0], 0).findViewById(R.id.tv_text).getParent();
        // the class is ended without a comment, then commented with 3 flowers and ended again
        end.performClick();
        ArrayList<View> finish = new ArrayList<>();
        // The finish button is found by its text, finish_class, inside the dialog's window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(finish, a.getString(R.string.finish_class), View.FIND_VIEWS_WITH_TEXT);
        finish.get(0).performClick();
        // Ending the class without a comment moves it to course status 3.
        BackendRule.await(() -> Integer.valueOf(3).equals(vm.getLdCourseStatus().getValue()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TextView) cards[0].findViewById(R.id.tv_jianyi)).setText("左手放松");
        ((LessonsEvaluateView) QupuTestBase.row(cards[0], 0)).huaBar.getChildAt(2).performClick();
        end.performClick();
        // Ending again after the comment and the flowers moves it to status 4 and opens the submit
        // screen.
        BackendRule.await(() -> Integer.valueOf(4).equals(vm.getLdCourseStatus().getValue()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // That screen is started through the application, so its intent is read from the
        // application's shadow.
        OfflineOneMainAiSubmitActivity submit = Robolectric.buildActivity(OfflineOneMainAiSubmitActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> new ViewModelProvider(submit).get(OfflineOneAiMainVM.class).getLdClassInfo().getValue() != null);
        assertEquals("左手放松", ((TextView) submit.findViewById(R.id.tv_jianyi)).getText().toString());
        // Clicking child 2 of the flower bar gave 3 flowers, and the submit screen shows the same
        // count.
        assertEquals(3, ((LessonsEvaluateView) submit.findViewById(R.id.lessons_evaluate)).getEvaluate().getFlowerNum());
    }

    @Test
    public void aiLessonEndRefusedByTheServerSaysWhy() throws Exception {
        OfflineOneMainAiActivity a = start(OfflineOneMainAiActivity.class, "40005");
        RecyclerView[] cards = new RecyclerView[1];
        BackendRule.await(() -> a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OfflineOneMainFeedbackFragment && f.getView() != null)
                .map(f -> cards[0] = f.requireView().findViewById(R.id.rv_content)).anyMatch(rv -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3));
        backend.store().list("courses").remove(backend.store().get("courses", "courseId", "40005")); // the lesson is gone on the server
        ((View) QupuTestBase.list(cards[0], 0).findViewById(R.id.tv_text).getParent()).performClick();
        ArrayList<View> finish = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(finish, a.getString(R.string.finish_class), View.FIND_VIEWS_WITH_TEXT);
        finish.get(0).performClick();
        // The fake server's refusal message must reach the user word for word as a toast.
        BackendRule.await(() -> "no courses with courseId 40005".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mainLessonFeedbackIsSubmitted() throws Exception {
        OfflineOneMainSubmitActivity a = start(OfflineOneMainSubmitActivity.class, "40004");
        OfflineOneMainVM vm = new ViewModelProvider(a).get(OfflineOneMainVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        VideoListBean video = new VideoListBean();
        // Empty paths are enough here, since only saving and deleting the record is being checked.
        video.setCover("");
        video.setMidiPath("");
        video.setTitle("示范");
        video.setVideoPath("");
        vm.saveCourseVideo(video);
        // Saving reloads the class info, so the view model's video list grows to one.
        BackendRule.await(() -> vm.getLdClassInfo().getValue().getResultData().getCourseVideoList().size() == 1);
        // The video is deleted by the id the server gave it, and the list must then be empty
        // again.
        vm.delCourseVideo(vm.getLdClassInfo().getValue().getResultData().getCourseVideoList().get(0).getId());
        BackendRule.await(() -> vm.getLdClassInfo().getValue().getResultData().getCourseVideoList().isEmpty());
        tapsUploads(a);
        JsonObject r = submit(a, vm.getLdClassInfo());
        assertEquals("offlineOTOM", r.get("kind").getAsString());
        // Besides the comment, the main-lesson submission marks that it has a piano task.
        assertEquals(1, r.get("haspianoTask").getAsInt());
    }

    @Test
    public void aiTeachingRewardsTheStudent() throws Exception {
        backend.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineOneMainAiTeachingActivity.class)
                .putExtra("courseId", "40005").putExtra("studentUserId", "30004").putExtra("musicId", "60001");
        // The teaching screen needs the course, student and music ids as extras.
        OfflineOneMainAiTeachingActivity a = Robolectric.buildActivity(OfflineOneMainAiTeachingActivity.class, intent).setup().get();
        a.findViewById(R.id.tv_reward).performClick();
        BackendRule.await(() -> !backend.store().records("reward").isEmpty());
        // The reward record names the student passed in the intent.
        assertEquals("30004", backend.store().records("reward").get(0).get("studentUserId").getAsString());
    }

    @Test
    public void aiTeachingParsesMidiAfterReturning() throws Exception {
        backend.login();
        Robolectric.buildService(MyPianoService.class).create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineOneMainAiTeachingActivity.class)
                .putExtra("courseId", "40005").putExtra("studentUserId", "30004").putExtra("musicId", "60001");
        ActivityController<OfflineOneMainAiTeachingActivity> c = Robolectric.buildActivity(OfflineOneMainAiTeachingActivity.class, intent).setup();
        // The score must be set up before the activity is taken through pause, stop, start and
        // resume.
        BackendRule.await(() -> new ViewModelProvider(c.get()).get(OfflineOneMainAiTeachingVM.class).getLdSVGInitParam().getValue() != null);
        c.pause().stop().start().resume();
        BaseSVGSheet sheet = (BaseSVGSheet) c.get().mSVGSheet.getSVGTool();
        sheet.SendAMidi(new byte[]{(byte) 0x90, 60, 100, 0, 0, 0, 0, 0});
        // The sheet's input queue empties after the screen has come back to the foreground.
        BackendRule.await(() -> sheet.getMinput().isEmpty());
    }

    @Test
    public void taskTimePickerSetsTheMinutes() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        OfflineOneMainTaskTimeAdapter ad = new OfflineOneMainTaskTimeAdapter();
        rv.setAdapter(ad);
        a.setContentView(rv);
        // One row starting at 15 minutes.
        ad.setNewInstance(new ArrayList<>(List.of(new OfflineOneMainTaskTimeAdapter.TaskTime(0, 15))));
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) a.getSupportFragmentManager().getFragments().get(0)).requireView();
        View wheel = dialog.findViewById(R.id.wheel_view);
        // The wheel is dragged 50 px upward, from y 100 to y 50, which moves the selection from 15
        // to 30.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, the row shows 30 followed by the minute unit string.
        assertEquals("30" + a.getString(R.string.min), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void taskTimePickerSurvivesRecreation() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new TaskPickerDialogFragment(List.of(15, 30), "min", null).show(c.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity must not bring back the picker dialog it showed, so no fragment
        // is left afterwards.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aiMainLessonTabShowsItsPage() throws Exception {
        OfflineOneMainAiActivity a = start(OfflineOneMainAiActivity.class, "40005");
        OfflineOneMainAiCourseVM vm = new ViewModelProvider(a).get(OfflineOneMainAiCourseVM.class);
        BackendRule.await(() -> vm.getLdWisdomMainDetail().getValue() != null);
        ArrayList<View> tab = new ArrayList<>();
        // The "新课" tab is found by its text in the indicator.
        a.findViewById(R.id.indicator).findViewsWithText(tab, "新课", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 of a ViewPager2 is its internal RecyclerView, which holds the pages by position.
        RecyclerView pages = (RecyclerView) ((ViewGroup) a.findViewById(R.id.vp_content)).getChildAt(0);
        // Page 1 must have been laid out with a real height after the tab was tapped.
        assertTrue(pages.getLayoutManager().findViewByPosition(1).getHeight() > 0);
    }

    /** Comments the first student of a one-to-many sparring lesson and submits; returns what the server stored for that student. */
    private JsonObject submitForMany(Class<? extends FragmentActivity> c, String courseId, String kind) throws Exception {
        FragmentActivity a = start(c, courseId);
        RecyclerView students = a.findViewById(R.id.rv_students);
        // The comment box is used only after both students have loaded.
        BackendRule.await(() -> students.getAdapter().getItemCount() == 2);
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("节奏稳");
        a.findViewById(R.id.btn_confim).performClick();
        BackendRule.await(a::isFinishing);
        JsonObject r = backend.store().records("practiceTask").get(0);
        assertEquals(kind, r.get("kind").getAsString());
        // Returns the entry for the first student in the submitted studentList.
        return r.getAsJsonArray("studentList").get(0).getAsJsonObject();
    }

    @Test
    public void sparringForManyResultsAreSubmittedPerStudent() throws Exception {
        JsonObject off = submitForMany(OfflineMoreSparringSubmitActivity.class, "40007", "offlineOTMP");
        // The first student of lesson 40007 is 30002, and the typed comment was stored for that
        // student.
        assertEquals("30002", off.get("studentUserId").getAsString());
        assertEquals("节奏稳", off.get("teacherComment").getAsString());
    }

    @Test
    public void onlineSparringForManyResultsAreSubmitted() throws Exception {
        assertEquals("节奏稳", submitForMany(OnlineMoreSparringSubmitActivity.class, "40003", "onlineOTMP").get("teacherComment").getAsString());
        // reopened, the box shows the first student's saved comment
        FragmentActivity again = start(OnlineMoreSparringSubmitActivity.class, "40003");
        // Reopened, the screen waits for both students before it reads the comment box.
        BackendRule.await(() -> ((RecyclerView) again.findViewById(R.id.rv_students)).getAdapter().getItemCount() == 2);
        assertEquals("节奏稳", ((TextView) again.findViewById(R.id.tv_jianyi)).getText().toString());
    }

    /** Taps the enter button of an online lesson's prepare screen; returns the room screen the app opens. */
    private String enter(Class<? extends FragmentActivity> c, String courseId, int button) throws Exception {
        // The prepare screens use different enter buttons: btn_confim for one-to-one and
        // btn_onling_course for one-to-many.
        start(c, courseId).findViewById(button).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        BackendRule.await(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(courseId, next.getStringExtra("courseId"));
        // The room screen gets a "time" extra that TimeUtils can parse as a server time.
        assertNotNull(TimeUtils.parseServerTime(next.getStringExtra("time")));
        // Entering the room sets the lesson's courseStatus to 2 on the server.
        assertEquals(2, backend.store().get("courses", "courseId", courseId).get("courseStatus").getAsInt());
        // The greedy pattern strips everything up to the last dot, so a short class name such as
        // ".activity.One2MorePeilianActivity" becomes "One2MorePeilianActivity".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void onlinePrepareScreensEnterTheirRooms() throws Exception {
        assertEquals("PianoClassLearningActivity", enter(OnlineOneSparringPreActivity.class, "40002", R.id.btn_confim));
        assertEquals("One2MorePeilianActivity", enter(OnlineMoreSparringPreActivity.class, "40003", R.id.btn_onling_course));
    }
}
