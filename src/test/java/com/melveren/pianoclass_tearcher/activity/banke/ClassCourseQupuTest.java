/*
 * Opens the ensemble lesson's score box and the screens it leads to, against a BackendRule fake
 * backend. login() starts the piano service and stores a user carrying the backend's token.
 * openBox() then starts lesson 40008, binds and taps its one box, and returns the intent of the
 * teaching screen. mainParts() opens the "main part" pop-up and is polled until the music's files
 * have loaded. One test checks the part list, and one checks the courseware page counter and the
 * prompt to connect a piano. The last test stores a generated MIDI file, taps the part and checks
 * the player.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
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

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import im.zego.zegodocs.ZegoDocsView;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** A score box of a class lesson opened to teach from, with its materials. */
@RunWith(RobolectricTestRunner.class)
public class ClassCourseQupuTest {
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * The token comes from the fake backend's login and the user id from GlobalUtils.uid. The user
     * is stored on the application object, where the screens read it.
     */
    private void login() {
        Robolectric.setupService(MyPianoService.class);
        UserInfo user = new UserInfo();
        user.setToken(server.login());
        user.setUserId(GlobalUtils.uid);
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);
    }

    /** The ensemble lesson's first score box tapped, as the lesson screen starts its teaching screen. */
    private Intent openBox() throws Exception {
        // The lesson list must hold exactly one box before it is bound; binding position 0 before
        // the adapter is filled would fail.
        login();
        ClassCourseActivity lesson = Robolectric.buildActivity(ClassCourseActivity.class, new Intent()
                .putExtra("id", "40008").putExtra("teachingType", "2").putExtra("courseType", 6)
                .putExtra("title", "合奏课")).setup().get();
        RecyclerView list = lesson.findViewById(R.id.list_new);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder vh = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(vh, 0);
        // The lesson does not open the teaching screen itself; the intent is read from the shadow,
        // and the caller builds the activity from it.
        vh.itemView.performClick();
        return shadowOf(lesson).getNextStartedActivity();
    }

    @Test
    public void boxOpensItsScoreWithTheMaterialsOfItsMusic() throws Exception {
        Intent next = openBox();
        assertEquals(ClassCourseQupuActivity.class.getName(), next.getComponent().getClassName());
        ClassCourseQupuActivity a = Robolectric.buildActivity(ClassCourseQupuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第2首", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // Each poll taps rl_midi again, so the pop-up is retried until the music's data has
        // arrived.
        BackendRule.await(() -> mainParts(a) != null);
        RecyclerView parts = mainParts(a);
        RecyclerView.ViewHolder row = parts.getAdapter().createViewHolder(parts, 0);
        parts.getAdapter().bindViewHolder(row, 0);
        assertEquals(1, parts.getAdapter().getItemCount());
        assertEquals("第2首 主旋律", ((TextView) row.itemView.findViewById(R.id.midiname)).getText().toString());
    }

    /** Taps "main part" and returns the list its pop-up shows, or null while the music's files are not in. */
    private static RecyclerView mainParts(ClassCourseQupuActivity a) {
        a.findViewById(R.id.rl_midi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be one that was already closed, so its playlist counts only while
        // it is still showing.
        return d != null && d.isShowing() ? d.findViewById(R.id.playlist) : null;
    }

    @Test
    public void coursewareLoadsItsDocumentTurnsItsPagesAndAsksForAPianoBeforeClass() throws Exception {
        login();
        // With neither Bluetooth nor Wi-Fi marked as connected, the piano button leads to
        // BleConnectDialogActivity instead of starting class.
        GlobalUtils.isConnetBle = GlobalUtils.isConnetWifi = false;
        KejianDetailActivity a = Robolectric.buildActivity(KejianDetailActivity.class, new Intent()
                .putExtra("id", "60002").putExtra("courseWareId", "85001").putExtra("name", "第2首")
                .putExtra("tag", "10").putExtra("courseId", "40009").putExtra("isFromDetail", true)).setup().get();
        FrameLayout docs = a.findViewById(R.id.fl_contener);
        // The document view is added to the container only after the courseware record has loaded.
        BackendRule.await(() -> docs.getChildCount() == 1);
        assertTrue(docs.getChildAt(0) instanceof ZegoDocsView);
        // the backend's record of the file: 3 pages, turned with the page buttons
        TextView pages = a.findViewById(R.id.tv_pages);
        BackendRule.await(() -> "1/3".equals(pages.getText().toString()));
        // Right moves to the next page and left back one, so the counter goes 1/3 to 2/3 and back.
        a.findViewById(R.id.right).performClick();
        assertEquals("2/3", pages.getText().toString());
        a.findViewById(R.id.left).performClick();
        assertEquals("1/3", pages.getText().toString());
        a.findViewById(R.id.iv_piano_class).performClick();
        assertEquals(BleConnectDialogActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappedMainPartIsDownloadedAndPlaysInThePlayer() throws Exception {
        // Builds a MIDI sequence with 480 ticks per quarter note: notes 60 to 63, one per quarter
        // note, each held for 400 ticks.
        Sequence seq = new Sequence(Sequence.PPQ, 480);
        Track t = seq.createTrack();
        for (int i = 0; i < 4; i++) {
            t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60 + i, 90), i * 480L));
            t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60 + i, 0), i * 480L + 400));
        }
        ByteArrayOutputStream midi = new ByteArrayOutputStream();
        // Writes the sequence as a type 1 MIDI file into memory.
        MidiSystem.write(seq, 1, midi);
        // The file goes into the fake backend's file store, and the music's first smart file is
        // pointed at its URL, so tapping the part downloads it.
        server.store().putFile("midi/71001.mid", midi.toByteArray());
        server.store().get("musics", "musicId", "60002").getAsJsonArray("smartFileList").get(0).getAsJsonObject()
                .addProperty("filePath", server.backend().url() + "files/midi/71001.mid");
        // The download is expected at this local path, named after file id 71001.
        File saved = FileUtils.getMidiFile(RuntimeEnvironment.getApplication(), "71001");
        // Robolectric's MediaPlayer needs media info for a path before it can play it: here a
        // duration of 2000 ms and no preparation delay, which later shows as "00:02".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        GlobalUtils.isConnetBle = GlobalUtils.isConnetWifi = false;
        ClassCourseQupuActivity a = Robolectric.buildActivity(ClassCourseQupuActivity.class, openBox()).setup().get();
        BackendRule.await(() -> mainParts(a) != null);
        RecyclerView parts = mainParts(a);
        RecyclerView.ViewHolder row = parts.getAdapter().createViewHolder(parts, 0);
        parts.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View player = a.findViewById(R.id.rl_play);
        // Polls until the play box is checked, which happens only after the download and the start
        // of playback.
        BackendRule.await(((CheckBox) player.findViewById(R.id.tv_play))::isChecked);
        assertTrue(saved.length() > 0);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("第2首 主旋律", ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        // The subtitle shows the beat and the tempo, "4/4  90bpm", with two spaces between them.
        assertEquals("4/4  90bpm", ((TextView) player.findViewById(R.id.tv_subtitle)).getText().toString());
        assertTrue(((CheckBox) a.findViewById(R.id.cb_midi)).isChecked());
        // Advances the clock so that delayed player updates run before the total time is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("00:02", ((TextView) player.findViewById(R.id.tv_total_time)).getText().toString());
    }
}
