package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.DialogPlayVideoActivity;
import com.melveren.pianoclass_tearcher.activity.mine.MineScreensTest;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuTestBase;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.service.MyPianoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;


import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoxTeachingTest extends QupuTestBase {
    static VideoView video(View v) {
        if (v instanceof VideoView) return (VideoView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                VideoView found = video(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void teachingFromTheBoxShowsItsPagesAndOpensAnExplanationVideo() throws Exception {
        server.login();
        MainCourseQupuActivity a = openScoreBox("80004", "练习曲 No.1", "60003", "40009");
        BackendRule.await(() -> "1/2".equals(a.pageshow.getText().toString()));
        a.findViewById(R.id.rl_jiangjie).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.playlist);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DialogPlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.backend().url() + "video/90001.mp4", next.getStringExtra("videopath"));
        assertEquals(server.backend().url() + "files/midi/90001.mid", next.getStringExtra("midipath"));
    }

    @Test
    public void aMainPartPlaysOnTheConnectedPianoFromTheBox() throws Exception {
        Robolectric.setupService(MyPianoService.class);
        UserInfo user = new UserInfo();
        user.setToken(server.login());
        user.setUserId(GlobalUtils.uid);
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);
        MainCourseQupuActivity a = openScoreBox("80002", "第2首", "60002", "40009");
        BackendRule.await(() -> "1/1".equals(a.pageshow.getText().toString()));
        GlobalUtils.isConnetBle = true;
        try {
            a.findViewById(R.id.rl_midi).performClick();
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.playlist);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View player = a.findViewById(R.id.rl_play);
            assertEquals(View.VISIBLE, player.getVisibility());
            assertTrue(((CheckBox) player.findViewById(R.id.tv_play)).isChecked());
        } finally {
            GlobalUtils.isConnetBle = false;
        }
    }

    @Test
    public void aMaterialVideoPlaysInTheDialogUntilClosed() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DialogPlayVideoActivity.class)
                .putExtra("videopath", "video/90001.mp4").putExtra("midipath", "").putExtra("pianoType", 0);
        DialogPlayVideoActivity a = Robolectric.buildActivity(DialogPlayVideoActivity.class, i).setup().get();
        VideoView v = video(a.getWindow().getDecorView());
        assertEquals("video/90001.mp4", shadowOf(v).getVideoPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video/90001.mp4"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource("video/90001.mp4");
        shadowOf(v).getOnPreparedListener().onPrepared(mp);
        assertTrue(v.isPlaying());
        MineScreensTest.tap(a, a.findViewById(R.id.iv_play_close));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aVideoDialogWithoutAPathCloses() {
        DialogPlayVideoActivity a = Robolectric.buildActivity(DialogPlayVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DialogPlayVideoActivity.class)).setup().get();
        assertTrue(a.isFinishing());
    }
}
