/*
 * Tests for teaching from a score box: the explanation video, the main part played on a connected
 * piano, result rows and the video dialog. The class extends QupuTestBase, from which server,
 * openScoreBox, list and row come. keysByBar builds small MIDI pieces for the server to serve.
 * LoopbackPiano wraps MyPianoService and gathers in piano.notes each key the app sends, so
 * assertions check the order of the keys. Timing comes either from idling the main looper in 10 ms
 * steps or from real-time polling with BackendRule.await.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;


import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.DialogPlayVideoActivity;
import com.melveren.pianoclass_tearcher.activity.mine.MineScreensTest;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.LoopbackPiano;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuTestBase;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.PlaySucaiHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoxTeachingTest extends QupuTestBase {
    /**
     * Searches depth first and returns the first VideoView in child order, or null if the tree has
     * none.
     */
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

    /** A piece in 4/4 at bpm with one key a bar, each held three beats. */
    public static byte[] keysByBar(int bpm, int... keys) throws Exception {
        // At 480 ticks a quarter, a 4/4 bar is 1920 ticks and three beats are 1440.
        Sequence seq = new Sequence(Sequence.PPQ, 480);
        Track track = seq.createTrack();
        // This is microseconds per quarter note: 120 bpm gives 500000 and 240 bpm gives 250000,
        // which makes a bar last 1 s at 240.
        int mpq = 60_000_000 / bpm;
        // The tempo meta event (type 0x51) holds three big-endian bytes, and each cast keeps the
        // low 8 bits. For example 500000 is 0x07A120, giving 0x07, 0xA1 and 0x20.
        track.add(new MidiEvent(new MetaMessage(0x51, new byte[]{(byte) (mpq >> 16), (byte) (mpq >> 8), (byte) mpq}, 3), 0));
        for (int i = 0; i < keys.length; i++) {
            // Key i is pressed at the start of bar i, at i times 1920 ticks with velocity 90, and
            // released 1440 ticks later.
            track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, keys[i], 90), i * 1920L));
            track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, keys[i], 0), i * 1920L + 1440));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The sequence is written as a type 0 MIDI file.
        MidiSystem.write(seq, 0, out);
        return out.toByteArray();
    }

    @Test
    public void teachingFromTheBoxShowsItsPagesAndOpensAnExplanationVideo() throws Exception {
        server.login();
        // the explanation video was recorded with a MIDI file on the web, a key a second
        server.store().putFile("midi/90001.mid", keysByBar(240, 72, 74));
        MainCourseQupuActivity a = openScoreBox("80004", "练习曲 No.1", "60003", "40009");
        // The page indicator reading 1/2 shows the box's two pages have loaded.
        BackendRule.await(() -> "1/2".equals(a.pageshow.getText().toString()));
        a.findViewById(R.id.rl_jiangjie).performClick();
        row(list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.playlist), 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DialogPlayVideoActivity.class.getName(), next.getComponent().getClassName());
        // The video address sits at the backend root, while the MIDI address is under files.
        assertEquals(server.backend().url() + "video/90001.mp4", next.getStringExtra("videopath"));
        assertEquals(server.backend().url() + "files/midi/90001.mid", next.getStringExtra("midipath"));
        // The dialog plays the video and hands the piano each key when the video reaches it
        try (LoopbackPiano piano = new LoopbackPiano(Robolectric.setupService(MyPianoService.class))) {
            DialogPlayVideoActivity d = Robolectric.buildActivity(DialogPlayVideoActivity.class, next).setup().get();
            VideoView v = video(d.getWindow().getDecorView());
            // Registering a 60 s duration with no preparation delay lets the shadow media player
            // take this path.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(shadowOf(v).getVideoPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(shadowOf(v).getVideoPath());
            // Calling the view's prepared listener by hand starts playback without a real decoder.
            shadowOf(v).getOnPreparedListener().onPrepared(mp);
            // the player checks the video's position every 10 ms of the looper's clock
            BackendRule.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                return !piano.notes.isEmpty();
            });
            // Only key 72 is expected so far, because it is due at time 0.
            assertEquals(List.of(72), piano.notes);
            // At 240 bpm a bar lasts 1000 ms, so seeking to 1000 ms reaches bar 2, whose key is
            // 74.
            v.seekTo(1000);
            BackendRule.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                return piano.notes.size() > 1;
            });
            assertEquals(List.of(72, 74), piano.notes);
        }
    }

    /** The main part plays from bar 1 on the connected piano, after a pause in bar 3 goes on from bar 3, and a drag to bar 2 plays from bar 2. */
    @Test
    public void aMainPartPlaysOnTheConnectedPianoFromTheBox() throws Exception {
        MyPianoService service = Robolectric.setupService(MyPianoService.class);
        UserInfo user = new UserInfo();
        user.setToken(server.login());
        user.setUserId(GlobalUtils.uid);
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);
        server.store().putFile("midi/71001.mid", keysByBar(120, 72, 74, 76, 77));
        // The first result row's speed is set to 120, the same as the file's tempo.
        server.store().find("musics", "musicId", "60002").getAsJsonArray("smartFileList").get(0).getAsJsonObject().addProperty("speed", 120);
        try (LoopbackPiano piano = new LoopbackPiano(service)) {
            MainCourseQupuActivity a = openScoreBox("80002", "第2首", "60002", "40009");
            BackendRule.await(() -> "1/1".equals(a.pageshow.getText().toString()));
            a.findViewById(R.id.rl_midi).performClick();
            row(list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.playlist), 0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View player = a.findViewById(R.id.rl_play);
            assertEquals(View.VISIBLE, player.getVisibility());
            CheckBox play = player.findViewById(R.id.tv_play);
            assertTrue(play.isChecked());
            // At 120 bpm a bar lasts 2 s, so the third key, 76, comes about 4 s into play.
            BackendRule.await(() -> piano.notes.size() >= 3);
            // The first tap pauses in bar 3 and the second resumes.
            play.performClick();
            play.performClick();
            BackendRule.await(() -> piano.notes.size() > 3);
            // Key 76 appears twice because play goes on from the start of bar 3.
            assertEquals(List.of(72, 74, 76, 76), piano.notes.subList(0, 4));
            // a tap at 30 % of the bar goes to bar 2 of 4
            SeekBar bar = player.findViewById(R.id.sb_play);
            // The bar is made wide enough that the track between its paddings is exactly 1000 px,
            // so a touch at paddingLeft plus 300 lies at 30 %.
            bar.layout(0, 0, 1000 + bar.getPaddingLeft() + bar.getPaddingRight(), 100);
            // A down followed by an up at the same point counts as a tap on the bar.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                bar.onTouchEvent(MotionEvent.obtain(0, 0, action, bar.getPaddingLeft() + 300, 50, 0));
            }
            BackendRule.await(() -> piano.notes.size() > 4);
            // The fifth key sent must be 74, the key of bar 2.
            assertEquals(74, (int) piano.notes.get(4));
        }
    }

    /** A result row saved without a beat, picked before anything has played, opens the speed dialog. */
    @Test
    public void aResultRowWithoutABeatOpensTheSpeedDialog() throws Exception {
        server.login();
        JsonObject result = server.store().find("musics", "musicId", "60002").getAsJsonArray("smartFileList").get(0).getAsJsonObject();
        // The beat is removed and platformType set to "1", so the row no longer carries a beat.
        result.remove("beat");
        result.addProperty("platformType", "1");
        try (LoopbackPiano piano = new LoopbackPiano(Robolectric.setupService(MyPianoService.class))) {
            MainCourseQupuActivity a = openScoreBox("80002", "第2首", "60002", "40009");
            BackendRule.await(() -> "1/1".equals(a.pageshow.getText().toString()));
            PlaySucaiHelp.jiepaiName = 0; // no piece has set a beat yet
            a.findViewById(R.id.rl_chengguo).performClick();
            row(list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.playlist), 0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
            assertEquals(a.getString(R.string.plz_set_speed), title.getText().toString());
        }
    }

    /** A pause in the main part: a key that falls due while the piece is paused is not sent to the piano. */
    @Test
    public void aKeyDueDuringAPauseIsNotSent() throws Exception {
        MyPianoService service = Robolectric.setupService(MyPianoService.class);
        // With no tempo event the standard default of 120 bpm applies: 500 ms per 480-tick
        // quarter, so 960 ticks come 1 s after the start.
        Sequence seq = new Sequence(Sequence.PPQ, 480);
        seq.createTrack().add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 72, 90), 0));
        seq.getTracks()[0].add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 74, 90), 960)); // a second later
        File piece = new File(MyApplication.getContext().getMidiPathDir(), "pause.mid");
        MidiSystem.write(seq, 0, piece);
        try (LoopbackPiano piano = new LoopbackPiano(service)) {
            service.playMidi(piece.getPath(), 2000);
            BackendRule.await(() -> !piano.notes.isEmpty());
            service.playMidiPause();
            // 1.5 s of real time passes the second key's due time while play is paused.
            Thread.sleep(1500);
            assertEquals(List.of(72), piano.notes);
            service.playMidiStop();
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
        // The prepared callback alone must start the video.
        assertTrue(v.isPlaying());
        MineScreensTest.tap(a, a.findViewById(R.id.iv_play_close));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aVideoDialogWithoutAPathCloses() {
        DialogPlayVideoActivity a = Robolectric.buildActivity(DialogPlayVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DialogPlayVideoActivity.class)).setup().get();
        // With no video path in the intent, the dialog is expected to finish during setup.
        assertTrue(a.isFinishing());
    }
}
