/*
 * Tests the achievement-recording screen under Robolectric, with BuiltInCamera's recorder shadow
 * in place for every test. record() is the shared start: permissions, camera, the built screen,
 * its surface reported as created, then the guide and record taps. The built screen is kept in
 * opened so that leave() can unregister it from EventBus after each test. The MIDI test serves a
 * hand-built sequence from the backend's store, plays it through a LoopbackPiano joined to
 * MyPianoService and reads the take's MIDI file back to check note timing.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.BuiltInCamera;
import com.melveren.pianoclass_tearcher.testsupport.LoopbackPiano;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

/** Recording an achievement video: a take under 10 s can't end; a finished one goes to the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BuiltInCamera.Recorder.class)
public class ChengGuoRecordActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    private ChengGuoRecordActivity opened;

    /** The built-in camera, keeping each camera the screen opens. */
    @Implements(Camera.class)
    public static class Cameras extends ShadowCamera {
        /**
         * Static, so it outlives a single test; the test that uses this shadow clears it first.
         */
        static final List<Camera> opened = new ArrayList<>();

        @Implementation
        protected static Camera open(int id) {
            // Delegates to ShadowCamera so the camera behaves as usual; the only addition is the
            // list entry.
            Camera c = ShadowCamera.open(id);
            opened.add(c);
            return c;
        }

        @Implementation
        protected static Camera open() {
            return open(0);
        }
    }

    /** The screen leaves the event bus, so that it doesn't answer the next test's piano service. */
    @After
    public void leave() {
        if (opened != null) EventBus.getDefault().unregister(opened);
    }

    /** The recording screen opened with these extras, its camera up and its record button tapped. */
    private ChengGuoRecordActivity record(Intent i) {
        ValueAnimator.setDurationScale(0); // the arc's animator would run Robolectric's clock ahead
        // Both permissions are granted before the build, since setup() already runs onCreate and
        // onResume.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        BuiltInCamera.install();
        ChengGuoRecordActivity a = opened = Robolectric.buildActivity(ChengGuoRecordActivity.class, i).setup().get();
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SurfaceView sv = a.findViewById(R.id.sv_move);
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(sv).getFakeSurfaceHolder();
        // The fake holder never reports a surface on its own; each registered callback is told the
        // surface was created, as a device would when the SurfaceView appears.
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        a.findViewById(R.id.iv_guide).performClick();
        a.findViewById(R.id.iv_recoder).performClick();
        return a;
    }

    /** The piece plays on the piano at the chosen half speed as the take starts; the teacher's key half a second later lies just after it in the take's MIDI, the piece's notes as they sounded; a note due after the take ended is not in it, and one still sounding ends there. */
    @Test
    public void takeToALessonsMidiStartsOnceThePieceIsFetchedAndPlays() throws Exception {
        // PPQ 480 with no tempo event means the default 120 bpm, so 480 ticks are 500 ms: note 60
        // starts at 0 and 62 one quarter later, while 62's note-off and note 65 lie at the late
        // tick, so 62 still sounds when the take stops.
        Sequence seq = new Sequence(Sequence.PPQ, 480);
        seq.createTrack().add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60, 90), 0));
        seq.getTracks()[0].add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 62, 90), 480));
        seq.getTracks()[0].add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 65, 90), 480 * 15)); // 15 s in at half speed
        seq.getTracks()[0].add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 62, 0), 480 * 15));
        ByteArrayOutputStream midi = new ByteArrayOutputStream();
        // Written as a type 0 file and stored under midi/71001.mid, which the backend serves under
        // files/ as the bean's path shows.
        MidiSystem.write(seq, 0, midi);
        server.store().putFile("midi/71001.mid", midi.toByteArray());
        MyPianoService service = Robolectric.setupService(MyPianoService.class);
        // as PlaySucaiHelp's speed dialog hands a lesson's MIDI row over
        MusicMp3ListBean bean = new MusicMp3ListBean();
        bean.setFilePath(server.backend().url() + "files/midi/71001.mid");
        bean.setFileType("1");
        bean.setBeat("4/4");
        bean.setSpeed(100);
        // Speed 100 and playSpeed 50 halve the tempo, so the quarter between notes 60 and 62 takes
        // 1000 ms.
        bean.setPlaySpeed(50);
        try (LoopbackPiano piano = new LoopbackPiano(service)) {
            ChengGuoRecordActivity a = record(new Intent(RuntimeEnvironment.getApplication(), ChengGuoRecordActivity.class)
                    .putExtra("courseId", "40004").putExtra("musicId", "60001").putExtra("MusicMp3ListBean", bean));
            // Waits until the camera switch is hidden and note 60 has reached the piano: the take
            // has begun and so has the piece.
            BackendRule.await(() -> a.findViewById(R.id.iv_camera).getVisibility() == View.GONE && piano.notes.contains(60));
            // Four play entries, one for each note message put in the track.
            assertEquals(4, service.sp.getPlayDatas().size());
            // Half a second of real time, not Robolectric's clock, passes before the teacher's key
            // 64 is played, so it lands about 500 ms after note 60 in the take.
            Thread.sleep(500);
            piano.play(64);
            BackendRule.await(() -> piano.notes.contains(62)); // the key crosses the socket meanwhile
            // Robolectric's clock moves 11 s, past the 10 s minimum, so the next tap stops the
            // take; the idle lets the stop finish before the next button is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            a.findViewById(R.id.iv_recoder).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            a.findViewById(R.id.iv_recoder_next).performClick();
            String fileName = shadowOf(a).getNextStartedActivity().getStringExtra("fileName");
            // The take's MIDI file is the fileName extra plus .mid in the app's MIDI directory;
            // its first track is read.
            Track take = MidiSystem.getSequence(new File(MyApplication.getContext().getMidiPathDir(), fileName + ".mid")).getTracks()[0];
            // at[key] holds the tick of the last note-on with non-zero velocity, or -1 if the key
            // never sounded; sounding[key] adds one per such note-on and subtracts one for any
            // other short message on that key, such as a note-off or a zero-velocity note-on.
            long[] at = new long[128];
            Arrays.fill(at, -1);
            int[] sounding = new int[128];
            for (int i = 0; i < take.size(); i++) {
                if (!(take.get(i).getMessage() instanceof ShortMessage)) continue;
                ShortMessage m = (ShortMessage) take.get(i).getMessage();
                if (m.getCommand() == ShortMessage.NOTE_ON && m.getData2() > 0) at[m.getData1()] = take.get(i).getTick();
                sounding[m.getData1()] += m.getCommand() == ShortMessage.NOTE_ON && m.getData2() > 0 ? 1 : -1;
            }
            // Ticks become ms at 500 ms per 480 ticks, e.g. a 480-tick gap gives 480 * 500 / 480 =
            // 500 ms, inside the asserted 0 to 1000 ms.
            long ms = (at[64] - at[60]) * 500 / 480; // 480 ticks a quarter at 120 bpm
            assertTrue("teacher's key " + ms + " ms after the piece's", ms > 0 && ms < 1000);
            // At half speed 62 follows 60 by 960 ticks in the take: 960 * 500 / 480 = 1000 ms,
            // within 5 ms.
            assertEquals(1000, (at[62] - at[60]) * 500 / 480, 5); // a quarter at 120 bpm played at 50 of 100
            assertEquals("the note the player never sent", -1, at[65]);
            // An all-zero array means every key came back to silence, so notes 60 and 62, still
            // held when the take stopped, were closed in it.
            assertArrayEquals("a note-off for each note-on", new int[128], sounding);
        }
    }

    @Test
    public void cameraAllowedButMicrophoneRefusedClosesTheScreen() {
        BuiltInCamera.install();
        ChengGuoRecordActivity a = opened = Robolectric.buildActivity(ChengGuoRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChengGuoRecordActivity.class).putExtra("courseId", "40001")).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf((SurfaceView) a.findViewById(R.id.sv_move)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        // The permission callback is called directly with camera granted and microphone denied,
        // with no prompt shown; the screen must then finish.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(shadows = Cameras.class)
    public void frontCameraBackFromTheBackgroundLeavesNoOtherCameraOpen() {
        // Cleared because the static list keeps cameras opened by earlier tests.
        Cameras.opened.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        BuiltInCamera.install();
        ChengGuoRecordActivity a = opened = Robolectric.buildActivity(ChengGuoRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChengGuoRecordActivity.class).putExtra("courseId", "40001")).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf((SurfaceView) a.findViewById(R.id.sv_move)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        a.findViewById(R.id.iv_guide).performClick();
        // Switches cameras, then destroys and recreates the surface as leaving to the background
        // and coming back does; of all cameras opened, exactly one may remain unreleased.
        a.findViewById(R.id.iv_camera).performClick();
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceDestroyed(h);
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        assertEquals(1, Cameras.opened.stream().filter(c -> !shadowOf(c).isReleased()).count());
    }

    @Test
    public void takeEndsAfterTenSecondsAndGoesToTheEditorWithItsFile() throws Exception {
        Robolectric.setupService(MyPianoService.class);
        ChengGuoRecordActivity a = record(new Intent(RuntimeEnvironment.getApplication(), ChengGuoRecordActivity.class).putExtra("courseId", "40001"));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_light).getVisibility()); // the words go with their buttons
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_piano_connection).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // At 5 s the tap is refused with the at-least-10-s toast; 6 s more brings the take to 11
        // s, past the minimum, so the second tap stops it.
        a.findViewById(R.id.iv_recoder).performClick();
        assertEquals(a.getString(R.string.record_atlast_10), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the second ticks drift a little
        a.findViewById(R.id.iv_recoder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_recoder_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditRecordVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("40001", next.getStringExtra("courseId"));
        // Only the length of the name is checked; the .mp4 of that name must exist in the app's
        // video directory.
        assertTrue(next.getStringExtra("fileName").length() > 14);
        assertTrue(new File(MyApplication.getContext().getVideoPathDir(), next.getStringExtra("fileName") + ".mp4").exists());
    }
}
