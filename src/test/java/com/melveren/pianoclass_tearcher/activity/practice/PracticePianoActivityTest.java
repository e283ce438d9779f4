/*
 * Exercises PracticePianoActivity on the BackendRule server. loaded() logs in, starts
 * MyPianoService, opens the room for piece 60001 with aiType 1, and waits until phraseInfo is set,
 * which the tests take as the sign that the piece data has arrived. Before loading, tests reshape
 * the stored piece by adding MIDI parts or changing the accompaniment lists. Outcomes are read
 * from started intents, the shadow SoundPool, a LoopbackPiano attached to the service, or the
 * report store. The piano connection flags in GlobalUtils are static, so the @After hook sets them
 * back to false after every test.
 */
package com.melveren.pianoclass_tearcher.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.commonlib.utils.PracticeUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.ScoreBoxTeachingTest;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.DownloadYinyuanDialogActivity;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep3LandActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuTestBase;
import com.melveren.pianoclass_tearcher.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.LoopbackPiano;
import com.melveren.pianoclass_tearcher.testsupport.ShadowGifInfoHandle;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Practising one piece in the practice room, as the AI practice page opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class PracticePianoActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @After
    public void disconnect() {
        GlobalUtils.isConnetBle = GlobalUtils.isAIPiano = false;
    }

    /**
     * Static, and takes the rule as a parameter, so it needs no test instance. The service is set
     * up before the activity is built, and theLeadMelodyPlaysOnThePiano later reaches it through
     * a.application.getService().
     */
    static PracticePianoActivity loaded(BackendRule server) throws Exception {
        server.login();
        Robolectric.setupService(MyPianoService.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PracticePianoActivity.class)
                .putExtra("id", "60001").putExtra("musiclibraryId", "50001").putExtra("name", "第1首").putExtra("aiType", 1);
        PracticePianoActivity a = Robolectric.buildActivity(PracticePianoActivity.class, i).setup().get();
        // Returns only once phraseInfo is non-null, so callers always get a room whose phrase data
        // has arrived.
        BackendRule.await(() -> a.phraseInfo != null);
        return a;
    }

    /** A MIDI part of the piece on this server (hand 0 left, 1 right, 2 both), a key a second. */
    static void smartFile(BackendRule server, int hand, int... keys) throws Exception {
        // For hand 2 this writes midi/72002.mid and appends an entry with id 72002 and filePath
        // files/midi/72002.mid. The files/ prefix in the entry points at the same stored file, and
        // its speed field repeats the 240 passed to keysByBar.
        server.store().putFile("midi/7200" + hand + ".mid", ScoreBoxTeachingTest.keysByBar(240, keys));
        // The entry is appended to the stored piece's smartFileList, so smartFile must be called
        // before loaded() for the room to see the part.
        server.store().find("musics", "musicId", "60001").getAsJsonArray("smartFileList").add(JsonParser.parseString("{\"id\": \"7200"
                + hand + "\", \"filePath\": \"files/midi/7200" + hand + ".mid\", \"fileType\": \"1\", \"beat\": \"4/4\", \"speed\": 240, \"hand\": " + hand + "}"));
    }

    /**
     * Drains the started-activity queue in order and returns the first intent for class c. Intents
     * ahead of it are consumed and lost, so a later call cannot see them. Throws AssertionError
     * when the queue empties without a match.
     */
    private static Intent started(PracticePianoActivity a, Class<?> c) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (c.getName().equals(i.getComponent().getClassName())) return i;
        throw new AssertionError("not started: " + c.getSimpleName());
    }

    @Test
    public void pieceLoadsAndStep3OpensWithItsScoreAndPhrases() throws Exception {
        // Marks a BLE AI piano as connected, so step 3 opens the lesson screen;
        // stepWithoutPianoAsksToConnect shows that without these flags a step opens the connect
        // dialog instead.
        GlobalUtils.isConnetBle = GlobalUtils.isAIPiano = true;
        PracticePianoActivity a = loaded(server);
        assertEquals("第1首", ((TextView) a.findViewById(R.id.title)).getText().toString());
        a.findViewById(R.id.step3).performClick();
        Intent next = started(a, AIJoinStep3LandActivity.class);
        // eleFile is the backend base URL followed by score/71001.html, and the phrase info passed
        // on carries two phrases.
        assertEquals(server.backend().url() + "score/71001.html", next.getStringExtra("eleFile"));
        assertEquals("71001", next.getStringExtra("musicFileId"));
        assertEquals(2, ((MusicPhraseInfo) next.getParcelableExtra("phraseInfo")).getPhraseList().size());
    }

    @Test
    public void theRoomSpeaksTheTipOfTheStepLastPractised() throws Exception {
        // The stored showGuide0 flag is set before loading, as in
        // afterTheGuideTheTimbreDownloadIsOffered. The clear() forces this room to fetch the tips
        // itself.
        Hawk.put("showGuide0", true);
        PracticeUtil.voince.clear(); // the tips are fetched once a process
        PracticePianoActivity a = loaded(server);
        // First waits until the tip for key 1000 is fetched, then runs the main looper's clock for
        // 6 seconds so that delayed playback can fire.
        BackendRule.await(() -> PracticeUtil.voince.containsKey(1000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The SoundPool sits in a private field of the private msoundhelper, so both are read by
        // reflection before the shadow is asked whether the tip's path was played.
        SoundPool voice = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "msoundhelper"), "msoundPool");
        assertTrue(shadowOf(voice).wasPathPlayed(PracticeUtil.voince.get(1000)));
    }

    @Test
    public void theLeadMelodyPlaysOnThePiano() throws Exception {
        // Adds a both-hands part with keys 72 then 74. tv_zhutan opens a dialog whose playlist row
        // 0 starts playback, and the LoopbackPiano, closed by try-with-resources, records the
        // notes that reach the service.
        smartFile(server, 2, 72, 74);
        PracticePianoActivity a = loaded(server);
        try (LoopbackPiano piano = new LoopbackPiano(a.application.getService())) {
            a.findViewById(R.id.tv_zhutan).performClick();
            QupuTestBase.row(QupuTestBase.list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.playlist), 0).performClick();
            BackendRule.await(() -> piano.notes.size() >= 2);
            // List equality checks order too, so reversed, missing or repeated notes fail.
            assertEquals(List.of(72, 74), piano.notes);
        }
    }

    @Test
    public void onlyMinutesWithPlayingAreReported() throws Exception {
        PracticePianoActivity a = loaded(server);
        // A first minute with no MIDI input produces no report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, server.store().records("electronicReports").size());
        // Sends one note-on (status 0x90, key 60, velocity 100), so the next minute counts as
        // played and exactly one report is awaited.
        a.SendAMidi(new byte[]{(byte) 0x90, 60, 100});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        BackendRule.await(() -> server.store().records("electronicReports").size() == 1);
        JsonObject report = server.store().records("electronicReports").get(0);
        JsonObject dto = report.getAsJsonObject("electronicNumDTO");
        assertEquals("60001", report.get("musicId").getAsString());
        // The report covers 60 seconds of practice and flags it as effective with 1.
        assertEquals(60, dto.get("practiceDuration").getAsInt());
        assertEquals(1, dto.get("isEffectiveDuration").getAsInt());
    }

    @Test
    public void aPieceWithOnlyAudioAccompanimentsLoadsThem() throws Exception {
        JsonObject piece = server.store().find("musics", "musicId", "60001");
        // With accompanyFileList removed only the audio list remains. The room fills
        // GlobalUtils.accompanyplayBeansList from it, so entry 0 is the mp3 with id 73001.
        piece.remove("accompanyFileList");
        piece.add("audioAccompanyFileList", JsonParser.parseString("[{\"id\": \"73001\", \"filePath\": \"files/a.mp3\", \"accompanyType\": 2}]"));
        loaded(server);
        assertEquals("73001", GlobalUtils.accompanyplayBeansList.get(0).getId());
    }

    @Test
    public void aRecycledAccompanimentRowDropsTheMp3Badge() throws Exception {
        JsonObject piece = server.store().find("musics", "musicId", "60001");
        // Row 0 is a MIDI accompaniment (accompanyType 1) and row 1 is an mp3 (accompanyType 2).
        piece.add("accompanyFileList", JsonParser.parseString("[{\"id\": \"73002\", \"filePath\": \"files/b.mid\", \"accompanyType\": 1, \"beat\": \"4/4\", \"speed\": 90},"
                + " {\"id\": \"73001\", \"filePath\": \"files/a.mp3\", \"accompanyType\": 2}]"));
        PracticePianoActivity a = loaded(server);
        Mp3PlayAdapter2 adapter = ReflectionHelpers.getField(a, "mp3PlayAdapter2");
        // One holder is bound to the mp3 row and then reused for the MIDI row, as recycling would
        // do. The mp3 badge's text and background must both be cleared, or the MIDI row would show
        // a stale badge.
        ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(a), 0);
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 0);
        assertEquals("", ((TextView) row.getView(R.id.filetype)).getText().toString());
        assertNull(row.getView(R.id.filetype).getBackground());
    }

    @Test
    public void withoutNetworkTheRoomOpensAndSaysSo() {
        // With no active network the activity is built without login or loaded(). It stays open
        // and shows exactly one toast.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        PracticePianoActivity a = Robolectric.buildActivity(PracticePianoActivity.class, new Intent().putExtra("id", "60001")).setup().get();
        assertFalse(a.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void stepWithoutPianoAsksToConnect() throws Exception {
        PracticePianoActivity a = loaded(server);
        // No piano flags are set here, so step 1 starts the BLE connect dialog with showTips set
        // to true.
        a.findViewById(R.id.step1).performClick();
        assertTrue(started(a, BleConnectDialogActivity.class).getBooleanExtra("showTips", false));
    }

    @Test
    public void afterTheGuideTheTimbreDownloadIsOffered() throws Exception {
        Hawk.put("showGuide0", true);
        PracticePianoActivity a = loaded(server);
        // Waits until some activity has been queued. started() then skips any others to find the
        // timbre download offer, whose url lies under the backend's files/sound/.
        BackendRule.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent offer = started(a, DownloadYinyuanDialogActivity.class);
        assertTrue(offer.getStringExtra("url").startsWith(server.backend().url() + "files/sound/"));
    }
}
