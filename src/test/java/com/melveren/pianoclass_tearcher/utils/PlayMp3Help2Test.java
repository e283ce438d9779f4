/*
 * Drives PlayMp3Help2 on the score book's MP3 strip, inflated from the app layout. Robolectric's
 * MediaPlayer shadow reports a 65-second file, and a JiepaiHelp posts its beats to a main-looper
 * Handler. Each test hands the helper the metronome with setJiepaiHelp, taps play with
 * onMp3Clicked and advances the looper's fake clock with idle. The player inside is read by
 * reflection from the private mediaPlayerHelp field. Without a prelude the MP3 waits for
 * onPlayStart; with one it plays at once and the metronome follows after the delay.
 */
package com.melveren.pianoclass_tearcher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

/**
 * Accompaniment MP3: PlaySucaiHelp hands the helper its metronome with the bpm and the
 * prelude delay, taps play, and calls onPlayStart once the two-bar count-in is over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayMp3Help2Test {
    private static final String PATH = "/sdcard/banzou.mp3";
    private final List<Boolean> changes = new ArrayList<>();
    private final List<Integer> beats = new ArrayList<>();
    private JiepaiHelp jiepaiHelp;
    private PlayMp3Help2 help;
    private CheckBox tvPlay;
    private TextView tvTotal;
    private SeekBar bar;

    @Before
    public void setUp() {
        // The shadow gives this path a 65000 ms duration, which the panel shows as 01:05 and the
        // helper returns as its total. tearDown resets this static media info so it does not leak
        // between tests.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Context c = RuntimeEnvironment.getApplication();
        // the score book's MP3 strip
        View panel = LayoutInflater.from(c).inflate(R.layout.activity_qupu_net_detail, null).findViewById(R.id.rl_play1);
        tvPlay = panel.findViewById(R.id.tv_play);
        tvTotal = panel.findViewById(R.id.tv_total_time);
        bar = panel.findViewById(R.id.sb_play);
        jiepaiHelp = new JiepaiHelp(c, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1001) beats.add((Integer) msg.obj);
            return true;
        }));
        help = new PlayMp3Help2(panel);
        // Records each play-state change the helper reports; the expected lists show true when
        // playback starts or resumes and false when it pauses or stops.
        help.setMp3Listener(changes::add);
    }

    @After
    public void tearDown() {
        jiepaiHelp.onPause();
        ShadowMediaPlayer.resetStaticState();
    }

    /**
     * Builds the track record at 4/4 and speed 120 with the given number of prelude bars; only the
     * prelude differs between tests.
     */
    private static MusicMp3ListBean bean(int prelude) {
        MusicMp3ListBean bean = new MusicMp3ListBean();
        bean.setFilePath(PATH);
        bean.setBeat("4/4");
        bean.setSpeed(120);
        bean.setPreludeSection(prelude);
        return bean;
    }

    /**
     * Advances the main looper's fake clock by ms and runs every message that falls due, with no
     * real sleeping.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The helper keeps its player in a private field, so reflection reads it to check playing
     * state and play time. Renaming that field breaks these tests.
     */
    private MediaPlayerHelp getHelper() throws Exception {
        java.lang.reflect.Field f = PlayMp3Help2.class.getDeclaredField("mediaPlayerHelp");
        f.setAccessible(true);
        return (MediaPlayerHelp) f.get(help);
    }

    @Test
    public void withoutPreludeTheMp3WaitsForTheCountInThenPausesAndResumes() throws Exception {
        // The last argument is 0 here, against 2000 in the prelude test, where idling 2000 ms is
        // what brings the metronome on.
        help.setJiepaiHelp(jiepaiHelp, 120, 4, 0);

        help.onMp3Clicked(bean(0));
        idle(150);

        // 65000 ms is 65 s, which is 1 min 5 s.
        assertEquals("01:05", tvTotal.getText().toString());
        assertEquals(65000, help.getMp3Total());
        assertTrue(jiepaiHelp.isRunning());
        // The metronome is counting in, but the MP3 is held back until onPlayStart.
        assertFalse(getHelper().isPlaying());
        assertTrue(tvPlay.isChecked());

        // The test plays the caller's part here, signalling that the count-in has ended.
        help.onPlayStart(); // count-in over
        assertTrue(getHelper().isPlaying());
        idle(1000);
        // Traced: after 1000 ms of 65000, the progress scaled to 1000 must equal 1000 / 65, which
        // is 15 in integer division.
        assertEquals(1000 / 65, bar.getProgress() * 1000 / bar.getMax()); // a second of 65 on the bar
        assertEquals(List.of(true), changes);

        // Gives the bar a 1000 px width so a touch x maps to a fraction of the track; the drag
        // ends at x 600.
        bar.layout(0, 0, 1000, 40); // a finger drags the bar to 60 %
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 600, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 600, 20, 0));
        // A zero-length idle runs whatever the touch events posted.
        idle(0);
        assertTrue(bar.getProgress() > 500);
        // The seek lands where the bar shows: for example, progress 600 means 39000 ms into the
        // track.
        assertEquals(bar.getProgress() * 65, getHelper().getPlayTime()); // progress x 65000 / 1000

        // A null bean toggles the current track. This first tap pauses the player and the
        // metronome and unchecks play.
        help.onMp3Clicked(null);
        assertFalse(getHelper().isPlaying());
        assertFalse(jiepaiHelp.isRunning());
        assertFalse(tvPlay.isChecked());

        // The second null tap resumes the player at once, with no new wait for onPlayStart.
        help.onMp3Clicked(null);
        assertTrue(getHelper().isPlaying());
        // There is one entry per state change: started, paused, resumed.
        assertEquals(List.of(true, false, true), changes);
    }

    @Test
    public void withPreludeTheMp3PlaysAtOnceAndTheCountInStartsAfterTheExtraBars() throws Exception {
        help.setJiepaiHelp(jiepaiHelp, 120, 4, 2000);

        // The bean has three prelude bars, and the player starts without waiting for onPlayStart.
        help.onMp3Clicked(bean(3));
        idle(10);
        assertTrue(getHelper().isPlaying());
        assertFalse(jiepaiHelp.isRunning());

        idle(2000);
        assertTrue(jiepaiHelp.isRunning());
    }

    @Test
    public void stopResetsPanelAndEndsCountIn() throws Exception {
        help.setJiepaiHelp(jiepaiHelp, 120, 4, 0);
        help.onMp3Clicked(bean(0));
        idle(150);
        help.onPlayStart();

        // onPlayStop after the MP3 has started stops the player and the metronome, unchecks play
        // and reports a single false.
        help.onPlayStop();

        assertFalse(getHelper().isPlaying());
        assertFalse(jiepaiHelp.isRunning());
        assertFalse(tvPlay.isChecked());
        assertEquals(List.of(true, false), changes);
    }
}
