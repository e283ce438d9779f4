/*
 * Exercises PlayMp3Help on a hand-built row holding the three views it finds by id: a play icon,
 * an end-time label and a comment label. Robolectric's MediaPlayer shadow reports a 75-second
 * clip. An empty path leaves only the comment text; a path shows the icon and the clip length, and
 * each click of the icon toggles playback. setAudioPath swaps the comment and stops a running
 * clip. Playing state is read by reflection from the private playerHelp field.
 */
package com.melveren.pianoclass_tearcher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.lang.reflect.Field;

/** A teacher's voice comment on a lesson sheet is played and stopped with one button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayMp3HelpTest {
    private static final String PATH = "/sdcard/dianping.mp3";
    private LinearLayout rlYuyin;
    private ImageView ivPlay;
    private TextView tvTime;
    private TextView tvComment;

    @Before
    public void setUp() {
        // The shadow gives this path 75000 ms, shown as 01:15. tearDown resets it so no other test
        // sees it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(75000, 0));
        Context c = RuntimeEnvironment.getApplication();
        rlYuyin = new LinearLayout(c);
        ivPlay = new ImageView(c);
        // The ids matter because the helper looks these views up inside the row by id. That is why
        // a plain LinearLayout works here in place of an inflated layout.
        ivPlay.setId(R.id.iv_play_midi);
        tvTime = new TextView(c);
        tvTime.setId(R.id.tv_end_time);
        tvComment = new TextView(c);
        tvComment.setId(R.id.tv_jianyi);
        rlYuyin.addView(ivPlay);
        rlYuyin.addView(tvTime);
        rlYuyin.addView(tvComment);
    }

    @After
    public void tearDown() {
        ShadowMediaPlayer.resetStaticState();
    }

    /**
     * Runs everything queued on the main looper, which includes whatever fills in the length label
     * after construction.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The player is private, so it is reached by reflection through the field name playerHelp.
     */
    private static boolean playing(PlayMp3Help help) throws Exception {
        Field f = PlayMp3Help.class.getDeclaredField("playerHelp");
        f.setAccessible(true);
        return ((MediaPlayerHelp) f.get(help)).isPlaying();
    }

    @Test
    public void commentWithoutAudioShowsTextOnly() {
        // With an empty path there is no clip, so the icon and the time label are hidden and only
        // the comment text shows.
        new PlayMp3Help(rlYuyin, "", "左手再放松");

        assertEquals("左手再放松", tvComment.getText().toString());
        assertEquals(View.GONE, ivPlay.getVisibility());
        assertEquals(View.GONE, tvTime.getVisibility());
    }

    @Test
    public void tapPlaysTheClipAndASecondTapStopsIt() throws Exception {
        PlayMp3Help help = new PlayMp3Help(rlYuyin, PATH, "节奏稳");
        idle();
        assertEquals(View.VISIBLE, ivPlay.getVisibility());
        // 75 s is 1 min 15 s.
        assertEquals("01:15", tvTime.getText().toString());

        ivPlay.performClick();
        assertTrue(playing(help));

        ivPlay.performClick();
        idle();
        assertFalse(playing(help));
        // After stopping, the label reads the full length again.
        assertEquals("01:15", tvTime.getText().toString());

        ivPlay.performClick();
        // A third click starts again, so a stopped clip can be replayed.
        assertTrue(playing(help));
    }

    @Test
    public void swappingTheCommentStopsTheRunningClip() throws Exception {
        PlayMp3Help help = new PlayMp3Help(rlYuyin, PATH, "a");
        idle();
        ivPlay.performClick();

        // A null path with new text stops the running clip, sets the comment to b and hides the
        // icon.
        help.setAudioPath(null, "b");

        assertFalse(playing(help));
        assertEquals("b", tvComment.getText().toString());
        assertEquals(View.GONE, ivPlay.getVisibility());
    }
}
