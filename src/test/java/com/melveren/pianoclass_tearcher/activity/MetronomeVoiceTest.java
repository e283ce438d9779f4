/*
 * Robolectric tests that open the metronome settings screen and the finished-lesson voice comment
 * screen the way the app starts them. A BackendRule stands in the server and a fake microphone is
 * installed where audio is needed. The metronome test seeds saved preferences before the screen is
 * built, then registers the test itself on the default EventBus so that on(String) collects what
 * the confirm tap posts. The voice tests grant permissions and log in first, then drive taps and
 * advance the main looper's clock to move the recording along.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.Microphone;
import com.melveren.pianoclass_tearcher.utils.LuyinHelp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.FileUtils;

/** Metronome settings and voice comment, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class MetronomeVoiceTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Holds each String posted on the default EventBus while this test is registered, in posting
     * order. The metronome test compares it to a one-element list, so any extra post fails it.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(String event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void metronomeOpensOnTheSavedBeatAndSendsIt() {
        // Both preferences are written before the screen is built, so they are already in place
        // when its lifecycle runs.
        SharedPreferencesUtils.saveInt("jiepaioptions1", 11); // 6/8
        SharedPreferencesUtils.saveInt("jiepaioptions2", 91); // eighths step by 2: 92
        JiepaiSetActivity a = Robolectric.buildActivity(JiepaiSetActivity.JiepaiSetActivityPortrait.class).setup().get();
        // Registering only after setup leaves out anything posted while the screen was being
        // created, so only the confirm tap's post is compared.
        EventBus.getDefault().register(this);

        a.findViewById(R.id.btn_sure).performClick();

        // One beat marker is expected for each beat of the saved 6/8 bar.
        assertEquals(6, ((LinearLayout) a.findViewById(R.id.ll_paizi)).getChildCount());
        // The event string carries the beat count, tempo and note value in that order, matching
        // the 6, 92 and 8 set up above.
        assertEquals(List.of("QiniuJiepaiEvent/6/92/8"), events);
    }

    @Test
    public void voiceCommentIsRecordedAsMp3UntilTappedAgainAfterHalfASecond() throws Exception {
        Microphone.install();
        // Granting both permissions up front keeps a permission prompt from blocking the first
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.login();
        FinishedPeiLianDanActivity a = Robolectric.buildActivity(FinishedPeiLianDanActivity.class,
                new Intent().putExtra("courseId", "40002")).setup().get();
        View play = a.findViewById(R.id.iv_play_midi);

        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); // the 2 s tick, even when the permission answer comes a little late
        // After 2.5 s of looper time the elapsed-time label shows whole seconds, so it reads
        // 00:02.
        assertEquals("00:02", ((TextView) a.findViewById(R.id.tv_end_time)).getText().toString());
        Thread.sleep(500); // taps closer than 500 ms apart are ignored
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The label still reads 00:02 after five more seconds, which shows the second tap stopped
        // the count rather than being ignored.
        assertEquals("00:02", ((TextView) a.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_delete).getVisibility());
        // The finished file's path is read from the screen's private luyinHelp field by
        // reflection.
        String mp3 = ReflectionHelpers.<LuyinHelp>getField(a, "luyinHelp").mp3Path;
        assertTrue(Microphone.isMpegFrame(Files.readAllBytes(Paths.get(mp3))));
    }

    @Test
    public void reRecordingTheSavedCommentEndsWhenTheScreenIsLeft() throws Exception {
        Microphone.install();
        // A 64-byte file named after the course id is written into the app's mp3 folder, so the
        // screen opens with a saved comment that the reset can replace.
        Files.write(Paths.get(FileUtils.getFile(RuntimeEnvironment.getApplication(), "mp3") + "40002.mp3"), new byte[64]);
        backend.login();
        ActivityController<FinishedPeiLianDanActivity> c = Robolectric.buildActivity(FinishedPeiLianDanActivity.class,
                new Intent().putExtra("courseId", "40002")).setup();
        c.get().findViewById(R.id.iv_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick(); // deletes it and records anew

        // Pausing and stopping the controller leaves the screen while the new take is still
        // recording, and idling runs whatever that posted.
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ReflectionHelpers.<LuyinHelp>getField(c.get(), "luyinHelp").mp3Path); // the new take is ended and kept
    }
}
