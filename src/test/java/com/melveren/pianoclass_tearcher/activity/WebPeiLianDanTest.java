/*
 * Drives the teacher's after-lesson screens against a BackendRule fake backend: the practice bill
 * (FinishedPeiLianDanActivity) and the online evaluation (CepingConfigActivity). Each test opens a
 * screen through open(), which logs in and waits until the course data has filled tv_name. It then
 * fills the comment, tick boxes and flower ratings and clicks commit. saved() waits for the
 * resulting "practiceTask" record, and the test checks its fields. One test reaches the bill from
 * the main course list and checks that the same row later opens the report. Another checks the
 * refusal toasts and the draft kept in shared preferences when the user leaves with back.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.KeHouDanWebViewActivity;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.FileUtils;

/** Practice bill and online evaluation after a lesson: loaded, filled, uploaded, kept as a draft. */
@RunWith(RobolectricTestRunner.class)
public class WebPeiLianDanTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Logs in first, so the screen's course request is authorised. The screen counts as loaded
     * once the student name is no longer empty.
     */
    private <T extends Activity> T open(Class<T> screen, String courseId) throws InterruptedException {
        backend.login();
        // as MainCourseListAdapter.goToFinishedPeiLianDanActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("courseId", courseId);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        TextView name = a.findViewById(R.id.tv_name);
        BackendRule.await(() -> name.getText().length() > 0);
        return a;
    }

    /**
     * Polls until the store holds at least one "practiceTask" record, then returns the whole list,
     * so callers read the first saved bill with get(0).
     */
    private List<JsonObject> saved() throws InterruptedException {
        BackendRule.await(() -> !backend.store().records("practiceTask").isEmpty());
        return backend.store().records("practiceTask");
    }

    @Test
    public void practiceBillWithVoiceCommentIsUploadedAndSaved() throws Exception {
        // A 64-byte file named after course 40006 is placed in the app's mp3 folder before the
        // screen opens; the test later expects it to be uploaded as the voice comment.
        File voice = new File(FileUtils.getFile(RuntimeEnvironment.getApplication(), "mp3") + "40006.mp3");
        Files.write(voice.toPath(), new byte[64]);
        FinishedPeiLianDanActivity a = open(FinishedPeiLianDanActivity.class, "40006");
        assertEquals("张小雨", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // The score count is shown as done over total, here "1/2" for course 40006.
        assertEquals("1/2", ((TextView) a.findViewById(R.id.tv_qupu_count)).getText().toString());

        ((EditText) a.findViewById(R.id.tv_jianyi)).setText("节奏稳");
        a.findViewById(R.id.rb_lianguan_0).performClick();
        a.findViewById(R.id.rb_sudu_0).performClick();
        ((MyRatingBar) a.findViewById(R.id.ratingBar)).setSelectedNumber(4);
        a.findViewById(R.id.commit).performClick();

        JsonObject bill = saved().get(0);
        assertEquals("40006", bill.get("courseId").getAsString());
        assertEquals("30001", bill.get("studentUserId").getAsString());
        assertEquals("节奏稳", bill.get("teacherComment").getAsString());
        // performance1 holds the ticked labels joined by a comma, with the fluency label before
        // the speed label.
        assertEquals(a.getString(R.string.rb_lianguan_0) + "," + a.getString(R.string.rb_sudu_0), bill.get("performance1").getAsString());
        assertEquals(4, bill.get("score1").getAsInt());
        String audio = bill.get("audioPath").getAsString();
        // audioPath is a URL; the part after "/files/" (7 characters) is the key the fake store
        // keeps the uploaded file under.
        assertNotNull(backend.store().file(audio.substring(audio.indexOf("/files/") + 7)));
        BackendRule.await(a::isFinishing);
    }

    @Test
    public void theRowOfALessonWithItsBillSavedOpensTheReport() throws Exception {
        // These runtime permissions are granted to the app before the main screen is launched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Setting courseStatus to 3 on course 40002 is what makes its row in the main list lead to
        // the bill screen.
        backend.store().get("courses", "courseId", "40002").addProperty("courseStatus", 3);
        // tapRow returns the intent that the tapped row started, so the target screen can be
        // checked by class name.
        Intent bill = MainActivityTest.tapRow(MainActivityTest.launch(backend), "40002");
        assertEquals(FinishedPeiLianDanActivity.class.getName(), bill.getComponent().getClassName());
        FinishedPeiLianDanActivity a = Robolectric.buildActivity(FinishedPeiLianDanActivity.class, bill).setup().get();
        BackendRule.await(() -> ((TextView) a.findViewById(R.id.tv_name)).getText().length() > 0);
        ((EditText) a.findViewById(R.id.tv_jianyi)).setText("节奏稳");
        a.findViewById(R.id.commit).performClick();
        BackendRule.await(a::isFinishing);
        // After the bill is saved, the same row opens the report web view instead of the bill.
        Intent again = MainActivityTest.tapRow(MainActivityTest.launch(backend), "40002");
        assertEquals(KeHouDanWebViewActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void billNeedsACommentAndKeepsADraft() throws Exception {
        FinishedPeiLianDanActivity a = open(FinishedPeiLianDanActivity.class, "40002");
        // With an empty comment, commit only shows a toast.
        a.findViewById(R.id.commit).performClick();
        assertEquals(a.getString(R.string.plz_finish_comment), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again once the main looper ran
        ((EditText) a.findViewById(R.id.tv_jianyi)).setText("@");
        a.findViewById(R.id.commit).performClick();
        assertEquals(a.getString(R.string.plz_comment_serious), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().records("practiceTask").isEmpty());

        ((EditText) a.findViewById(R.id.tv_jianyi)).setText("下次再练");
        ((MyRatingBar) a.findViewById(R.id.huaBar)).setSelectedNumber(3);
        a.findViewById(R.id.rb_lianguan_0).performClick();
        // Back with unsaved input shows a dialog; confirming it closes the screen and writes the
        // draft under "FinishedPeiLianDanActivity" plus the course id.
        a.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_confim).performClick();
        assertTrue(a.isFinishing());
        assertTrue(SharedPreferencesUtils.getString("FinishedPeiLianDanActivity40002").contains("下次再练"));

        // Reopening the same course restores the draft's comment and its flower rating of 3.
        FinishedPeiLianDanActivity again = open(FinishedPeiLianDanActivity.class, "40002");
        assertEquals("下次再练", ((EditText) again.findViewById(R.id.tv_jianyi)).getText().toString());
        assertEquals(3f, ((MyRatingBar) again.findViewById(R.id.huaBar)).getmSelectedNumber(), 0f);
        // the draft's ticked label is sent once
        again.findViewById(R.id.commit).performClick();
        // The label ticked in the draft appears once in performance1, not twice joined by a comma.
        assertEquals(again.getString(R.string.rb_lianguan_0), saved().get(0).get("performance1").getAsString());
    }

    @Test
    public void onlineEvaluationSendsFiveFlowersWithoutVoice() throws Exception {
        // Course 40001 opens the evaluation screen; only a comment is typed before commit.
        CepingConfigActivity a = open(CepingConfigActivity.class, "40001");
        ((EditText) a.findViewById(R.id.tv_jianyi)).setText("基础扎实");
        a.findViewById(R.id.commit).performClick();

        JsonObject evaluation = saved().get(0);
        assertEquals("30001", evaluation.get("studentUserId").getAsString());
        // No rating was touched, so the flower count of 5 is what the screen sends by default.
        assertEquals(5, evaluation.get("flowerNum").getAsInt());
        // No voice file exists for this course, so audioPath is either left out of the JSON or
        // sent as JSON null.
        assertTrue(evaluation.get("audioPath") == null || evaluation.get("audioPath").isJsonNull());
        BackendRule.await(a::isFinishing);
    }
}
