/*
 * Tests the spoken-review recorder dialog, with a test microphone installed before each test and
 * the main looper's clock driven by tick. One test walks the whole path: it logs in, opens a score
 * box, picks the review entry from its popup menu and records for two seconds. It then checks that
 * the saved file holds MPEG audio, submits the lesson and checks that the server stored the same
 * bytes. The other test checks that a recording stops by itself at 180 seconds.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.melveren.feature_course.activity.offline.OfflineOneMainSubmitActivity;
import com.melveren.feature_course.viewmodel.prepare.OfflineOneMainVM;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.MainCourseQupuActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuTestBase;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.Microphone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class DianpingRecordTest extends QupuTestBase {
    @Before
    public void microphone() {
        // Installed before any dialog opens, so recording reads from the test microphone.
        Microphone.install();
    }

    private DianpingRecordDialogActivity open(String out) {
        // outfileurl names the file the dialog writes its recording to.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DianpingRecordDialogActivity.class).putExtra("outfileurl", out);
        return Robolectric.buildActivity(DianpingRecordDialogActivity.class, i).setup().get();
    }

    private static void tick(int seconds) {
        // Advances the main looper's clock and runs every delayed task that falls due, so the
        // dialog's timers move without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aSpokenReviewFromTheScoreBoxIsEncodedToMp3AndSubmittedWithTheLesson() throws Exception {
        server.login();
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        MainCourseQupuActivity box1 = openScoreBox("80004", null, "60003", "40004");
        box1.findViewById(R.id.tv_more).performClick();
        // The more button opens a popup window, and its ll_dianp entry starts the review dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_dianp).performClick();
        Intent review = shadowOf(box1).getNextStartedActivity();
        // The dialog is built from the intent the score box started, so it writes to the
        // outfileurl the score box chose.
        DianpingRecordDialogActivity a = Robolectric.buildActivity(DianpingRecordDialogActivity.class, review).setup().get();
        // The first click starts recording and the second, two clock seconds later, stops it; the
        // extra second lets the playback view appear.
        a.findViewById(R.id.iv_reocrd).performClick();
        tick(2);
        a.findViewById(R.id.iv_reocrd).performClick();
        tick(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.playview).getVisibility());
        File mp3 = new File(review.getStringExtra("outfileurl"));
        // The file can still be empty right after stopping, so the test polls until it has bytes
        // before checking the first frame.
        BackendRule.await(() -> mp3.length() > 0);
        assertTrue(Microphone.isMpegFrame(Files.readAllBytes(mp3.toPath())));
        a.findViewById(R.id.submit).performClick();

        // The submit screen is opened directly for course 40004, the same course the score box
        // used.
        OfflineOneMainSubmitActivity submit = Robolectric.buildActivity(OfflineOneMainSubmitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineOneMainSubmitActivity.class).putExtra("courseId", "40004")).setup().get();
        // The confirm button is pressed only after the view model has loaded the class info.
        BackendRule.await(() -> new ViewModelProvider(submit).get(OfflineOneMainVM.class).getLdClassInfo().getValue() != null);
        submit.findViewById(R.id.btn_confim).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server stores a practiceTask record once the confirm dialog's positive button is
        // pressed.
        BackendRule.await(() -> !server.store().records("practiceTask").isEmpty());
        String audio = server.store().records("practiceTask").get(0).get("audioPath").getAsString();
        // audioPath holds a URL; the part after "/files/" (7 characters, hence +7) is the key the
        // test server stores the upload under, and its bytes must equal the local MP3.
        assertArrayEquals(Files.readAllBytes(mp3.toPath()), server.store().file(audio.substring(audio.indexOf("/files/") + 7)));
    }

    @Test
    public void recordingStopsByItselfAfter180Seconds() {
        DianpingRecordDialogActivity a = open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.mp3").getPath());
        a.findViewById(R.id.iv_reocrd).performClick();
        // At 179 seconds the recording still runs, so playback stays hidden; three more seconds
        // pass the 180-second limit, the timer reads 03:00 and playback shows.
        tick(179);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.playview).getVisibility());
        tick(3);
        assertEquals("03:00", ((TextView) a.findViewById(R.id.recordtime)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.playview).getVisibility());
    }
}
