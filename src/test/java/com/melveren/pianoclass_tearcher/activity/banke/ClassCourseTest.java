/*
 * Covers the class-course screens against a BackendRule fake backend: the ensemble lesson, the
 * group lesson (ClassCourseActivity1), the after-class feedback screen and the report detail.
 * login() starts the piano service and stores a user with the backend's token, user id and branch
 * id. The tests then type a comment, click btn_confim and confirm through confirmDialog(). They
 * read the "classReport" record and course fields the backend stores. Other tests cover video
 * picking through MediaStoreFake, the draft kept on back, a video deleted on the server, and the
 * refusal when the class has not ended. Some edit store fields and then pause and resume a screen
 * to check that it reloads without listing a video twice.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.EditRecordVideoActivity;
import com.melveren.pianoclass_tearcher.activity.ShowActivity;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.MediaStoreFake;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.service.MyPianoService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** The class-course screens as the lesson list opens them. */
@RunWith(RobolectricTestRunner.class)
public class ClassCourseTest {
    @Rule
    public BackendRule server = new BackendRule();

    /** The teacher logged in as the login leaves the app: session open, user stored, piano service up. */
    private void login() {
        Robolectric.setupService(MyPianoService.class);
        UserInfo user = new UserInfo();
        user.setToken(server.login());
        user.setUserId(GlobalUtils.uid);
        // Unlike the score-box test, the branch id is stored too.
        user.setBranchId(GlobalUtils.branchId);
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);
    }

    /**
     * Returns 0 while the list has no adapter yet, so awaiting on the count can start before the
     * screen has filled its list.
     */
    private static int count(Activity a, int list) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(list)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /**
     * Clicks the confirm button of the most recent dialog; it fails with an exception if no dialog
     * was shown.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick();
    }

    @Test
    public void ensembleLessonShowsItsBoxAndSubmitsTheComment() throws Exception {
        login();
        ClassCourseActivity a = Robolectric.buildActivity(ClassCourseActivity.class, new Intent()
                .putExtra("id", "40008").putExtra("teachingType", "2").putExtra("courseType", 6)
                .putExtra("title", "合奏课")).setup().get();
        BackendRule.await(() -> count(a, R.id.list_new) == 1);
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("节奏很稳");
        // Submitting asks for confirmation first, so nothing is sent until confirmDialog clicks
        // it.
        a.findViewById(R.id.btn_confim).performClick();
        confirmDialog();
        BackendRule.await(a::isFinishing);
        JsonObject r = server.store().records("classReport").get(0);
        assertEquals("40008", r.get("courseId").getAsString());
        assertEquals("合奏课", r.get("name").getAsString());
        assertEquals("节奏很稳", r.get("teacherComment").getAsString());
        // After the report is saved, the course is marked as commented (1) and as ended (3).
        assertEquals(1, server.store().get("courses", "courseId", "40008").get("iscomment").getAsInt());
        assertEquals(3, server.store().get("courses", "courseId", "40008").get("courseStatus").getAsInt());
    }

    /** Opens the class-video picker as btn_vision does, taps a cell and hands the picker's answer back. */
    private static Intent pick(ClassCourseActivity a, int cell) throws Exception {
        // btn_vision opens the picker; MediaStoreFake then taps the given cell and returns the
        // result the picker sends back.
        a.findViewById(R.id.btn_vision).performClick();
        return MediaStoreFake.pick(a, cell);
    }

    @Test
    public void classVideoIsChosenFromTheDeviceOrShot() throws Exception {
        login();
        // The fake store holds one image and one video; add returns the path that is later
        // expected in the picker's result.
        MediaStoreFake media = MediaStoreFake.install();
        media.add("images", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8});
        String video = media.add("video", "video/mp4", new byte[]{0, 0, 0, 24});
        ClassCourseActivity a = Robolectric.buildActivity(ClassCourseActivity.class, new Intent()
                .putExtra("id", "40008").putExtra("teachingType", "2").putExtra("courseType", 6)
                .putExtra("title", "合奏课")).setup().get();

        // pictures are not offered: camera cell, then the video
        assertEquals(List.of(video), pick(a, 1).getStringArrayListExtra("selectItems"));
        // A picked video leads to the edit screen, with the video's path as its "path" extra.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditRecordVideoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(video, edit.getStringExtra("path"));

        // Cell 0 is the camera cell; its result carries isCamera = true and opens ShowActivity.
        assertTrue(pick(a, 0).getBooleanExtra("isCamera", false));
        assertEquals(ShowActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCommentIsNotSentAndBackKeepsTheDraftForNextTime() throws Exception {
        login();
        // The same intent is used again for the second screen, so the draft is found under the
        // same lesson.
        Intent open = new Intent().putExtra("id", "40008").putExtra("teachingType", "2")
                .putExtra("courseType", 6).putExtra("title", "合奏课");
        ClassCourseActivity a = Robolectric.buildActivity(ClassCourseActivity.class, open).setup().get();
        // With an empty comment, confirm shows a toast and sends nothing.
        a.findViewById(R.id.btn_confim).performClick();
        assertEquals(a.getString(R.string.plz_finish_comment), ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("下次练第3首");
        // Back with a typed comment asks whether to keep it; confirming keeps the draft and closes
        // the screen.
        a.onBackPressed();
        confirmDialog();
        assertTrue(a.isFinishing());
        ClassCourseActivity again = Robolectric.buildActivity(ClassCourseActivity.class, open).setup().get();
        assertEquals("下次练第3首", ((TextView) again.findViewById(R.id.tv_jianyi)).getText().toString());
        assertTrue(server.store().records("classReport").isEmpty());
    }

    @Test
    public void groupClassEndsThenSubmitsTheComment() throws Exception {
        login();
        // For this screen courseType is passed as the string "3", while the ensemble lesson passes
        // the int 6.
        ActivityController<ClassCourseActivity1> screen = Robolectric.buildActivity(ClassCourseActivity1.class, new Intent()
                .putExtra("id", "40009").putExtra("branchId", "20001").putExtra("teachingType", "2")
                .putExtra("courseType", "3").putExtra("title", "集体课").putExtra("isPiano", true)
                .putExtra("isWaiteDianping", false)).setup();
        ClassCourseActivity1 a = screen.get();
        BackendRule.await(() -> count(a, R.id.rv_video) == 1);
        // back from another screen: the lesson's video is listed once, not again
        server.store().get("courses", "courseId", "40009").addProperty("className", "启蒙三班");
        screen.pause().resume();
        BackendRule.await(() -> "启蒙三班".equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(1, count(a, R.id.rv_video));
        TextView sure = a.findViewById(R.id.btn_confim);
        // On the group lesson, the first click ends the class: the button turns into submit_class
        // and the backend sets courseStatus to 3.
        sure.performClick();
        BackendRule.await(() -> sure.getText().toString().equals(a.getString(R.string.submit_class)));
        assertEquals(3, server.store().get("courses", "courseId", "40009").get("courseStatus").getAsInt());
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("合奏整齐");
        // Pending main-looper work runs before the second click on the same button.
        shadowOf(Looper.getMainLooper()).idle();
        sure.performClick();
        confirmDialog();
        BackendRule.await(a::isFinishing);
        JsonObject r = server.store().records("classReport").get(0);
        assertEquals("合奏整齐", r.get("teacherComment").getAsString());
        assertFalse(String.valueOf(r.get("videoList")).contains("合奏示范")); // the lesson has it already
        assertEquals(1, server.store().get("courses", "courseId", "40009").get("iscomment").getAsInt());
    }

    /**
     * Opens feedback for course 40009, waits until the name has loaded, submits the comment and
     * confirms it. It returns without waiting, so callers can check either a close or a refusal.
     */
    private ClassCourseFeedbackActivity feedback(String comment) throws Exception {
        login();
        ClassCourseFeedbackActivity a = Robolectric.buildActivity(ClassCourseFeedbackActivity.class, new Intent()
                .putExtra("id", "40009").putExtra("teachingType", "2").putExtra("courseType", "3")
                .putExtra("title", "集体课")).setup().get();
        BackendRule.await(() -> ((TextView) a.findViewById(R.id.tv_name)).length() > 0);
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText(comment);
        a.findViewById(R.id.btn_confim).performClick();
        confirmDialog();
        return a;
    }

    @Test
    public void feedbackAfterClassIsStoredAsTheLessonReport() throws Exception {
        // courseStatus 3 marks the class as ended, which is what lets the backend accept the
        // feedback.
        server.store().get("courses", "courseId", "40009").addProperty("courseStatus", 3);
        BackendRule.await(feedback("回家多练左手")::isFinishing);
        assertEquals("回家多练左手", server.store().records("classReport").get(0).get("teacherComment").getAsString());
        // The feedback sets the course's status field to 3 as well.
        assertEquals(3, server.store().get("courses", "courseId", "40009").get("status").getAsInt());
    }

    @Test
    public void feedbackListsTheLessonsVideoOnceAndDoesNotSendItBack() throws Exception {
        server.store().get("courses", "courseId", "40009").addProperty("courseStatus", 3);
        login();
        ActivityController<ClassCourseFeedbackActivity> screen = Robolectric.buildActivity(ClassCourseFeedbackActivity.class, new Intent()
                .putExtra("id", "40009").putExtra("teachingType", "2").putExtra("courseType", "3")
                .putExtra("title", "集体课")).setup();
        ClassCourseFeedbackActivity a = screen.get();
        BackendRule.await(() -> count(a, R.id.rv_video) == 1);
        // Changing pertainCourseName lets the test see when the resume has reloaded the course.
        server.store().get("courses", "courseId", "40009").addProperty("pertainCourseName", "集体课二");
        screen.pause().resume();
        BackendRule.await(() -> "集体课二".equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(1, count(a, R.id.rv_video));
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("合奏整齐");
        a.findViewById(R.id.btn_confim).performClick();
        confirmDialog();
        BackendRule.await(a::isFinishing);
        assertFalse(String.valueOf(server.store().records("classReport").get(0).get("videoList")).contains("合奏示范"));
    }

    @Test
    public void feedbackDeletesTheLessonsVideoOnTheServer() throws Exception {
        server.store().get("courses", "courseId", "40009").addProperty("courseStatus", 3);
        login();
        ClassCourseFeedbackActivity a = Robolectric.buildActivity(ClassCourseFeedbackActivity.class, new Intent()
                .putExtra("id", "40009").putExtra("teachingType", "2").putExtra("courseType", "3")
                .putExtra("title", "集体课")).setup().get();
        BackendRule.await(() -> count(a, R.id.rv_video) == 1);
        ((RecyclerView) a.findViewById(R.id.rv_video)).getChildAt(0).findViewById(R.id.iv_close).performClick();
        confirmDialog();
        // Polls until the fake store holds no course video for 40009.
        BackendRule.await(() -> server.store().find("courseVideos", "courseId", "40009") == null);
    }

    @Test
    public void feedbackBeforeTheClassEndedIsRefusedAndScreenStays() throws Exception {
        // Course 40009 is not set to status 3 here, so the backend refuses and its message shows
        // as a toast.
        ClassCourseFeedbackActivity a = feedback("太早了");
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("the class has not ended", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing() && server.store().records("classReport").isEmpty());
    }

    @Test
    public void practiceBillShowsTheStoredReportAndTheBox() throws Exception {
        JsonObject report = new JsonObject();
        report.addProperty("courseId", "40008");
        report.addProperty("teacherComment", "节奏很稳");
        report.addProperty("flowerNum", 4);
        // The report is stored before the screen opens, so the detail screen loads it on start.
        server.store().add("classReport", report);
        login();
        ClassCourseDetailActivity a = Robolectric.buildActivity(ClassCourseDetailActivity.class, new Intent()
                .putExtra("id", "40008").putExtra("teachingType", "2").putExtra("courseType", 6)
                .putExtra("title", "合奏课")).setup().get();
        BackendRule.await(() -> count(a, R.id.list_new) == 1);
        View bill = a.findViewById(R.id.rl_yuyin);
        assertEquals("节奏很稳", ((TextView) bill.findViewById(R.id.tv_jianyi)).getText().toString());
        // The stored flowerNum of 4 appears as the selected number of the flower rating bar.
        assertEquals(4, (int) ((MyRatingBar) a.findViewById(R.id.huaBar)).getmSelectedNumber());
    }
}
