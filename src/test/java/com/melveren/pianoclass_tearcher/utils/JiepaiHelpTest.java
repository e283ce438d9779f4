/*
 * Runs JiepaiHelp in real wall-clock time and reads the beat numbers it posts to a main-looper
 * Handler as message 1001. The tests check that the count wraps after the bar's beat count, that a
 * second start while running is ignored, and that stop ends the posts. setUp resumes the helper
 * and gives it a checked sound box before any test starts it. tearDown pauses it, so no run
 * outlives a test.
 */
package com.melveren.pianoclass_tearcher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The metronome counts beats 1..section at the tempo given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JiepaiHelpTest {
    private final List<Integer> beats = new ArrayList<>();
    private JiepaiHelp jiepaiHelp;

    @Before
    public void setUp() {
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            // Only message 1001 carries a beat, and its obj is the beat number within the bar.
            if (msg.what == 1001) beats.add((Integer) msg.obj);
            return true;
        });
        jiepaiHelp = new JiepaiHelp(RuntimeEnvironment.getApplication(), handler);
        jiepaiHelp.onResume();
        CheckBox sound = new CheckBox(RuntimeEnvironment.getApplication());
        sound.setChecked(true);
        jiepaiHelp.setCbjiepai(sound);
    }

    @After
    public void tearDown() {
        jiepaiHelp.onPause();
    }

    /**
     * Sleeps in real time and then drains the main looper, so beats posted during the sleep are
     * handled only after it.
     */
    private void runFor(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsBeatsOfTheBarAndStartsOverAtOne() throws Exception {
        // This is tempo 600 with 3 beats a bar; 60000 / 600 gives the 100 ms per beat.
        jiepaiHelp.startClicked(600, 3); // 100 ms a beat

        // At 100 ms a beat, 460 ms leaves room for at least four beats, 1 2 3 and the wrap back to
        // 1, with slack for timing jitter.
        runFor(460);

        assertTrue(jiepaiHelp.isRunning());
        assertTrue(beats.size() >= 4);
        assertEquals(List.of(1, 2, 3, 1), beats.subList(0, 4));
    }

    @Test
    public void secondStartWhileRunningIsIgnoredAndStopEndsTheClicks() throws Exception {
        jiepaiHelp.startClicked(600, 2);
        // This start comes while the first run is going. If it took effect, beats would come 4 a
        // bar at 1000 ms each, and 360 ms could not show 1 2 1.
        jiepaiHelp.startClicked(60, 4);
        runFor(360);
        assertEquals(List.of(1, 2, 1), beats.subList(0, 3));

        jiepaiHelp.stopClicked();
        // The short wait lets a beat posted just before stop be drained, so count is taken after
        // it.
        runFor(50);
        int count = beats.size();
        runFor(300);

        assertFalse(jiepaiHelp.isRunning());
        // No new beats arrive in the following 300 ms, which is three beat lengths at tempo 600.
        assertEquals(count, beats.size());
    }
}
