/*
 * Opens practice step 3, the whole piece, from the practice room. It also checks that each fault
 * is filed under its bar. openFromRoom waits until the score page is loaded and the module user id
 * has arrived. It also checks that the score layer holds one note per tag in the page the backend
 * stores. The tests then feed MIDI in time, call the score callback directly, or strip the phrase
 * extra. They assert the stored report, the evaluation, the uploaded MIDI file, the score and the
 * voice tips played.
 */
package com.melveren.pianoclass_tearcher.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.example.commonlib.utils.PracticeUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep3LandActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.midi.MidiPlayer;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.ShadowGifInfoHandle;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dramebex.guidoscorebase;
import fr.grame.android.drawcommand.GmnUtils;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Step 3, the whole piece, opened from the practice room; each fault is filed under its bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class AIJoinStep3ActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @After
    public void disconnect() {
        // The static piano flags set by each test are cleared so they cannot leak into other test
        // classes.
        GlobalUtils.isConnetBle = GlobalUtils.isAIPiano = false;
    }

    private AIJoinStep3LandActivity openFromRoom() throws Exception {
        GlobalUtils.isConnetBle = GlobalUtils.isAIPiano = true;
        PracticePianoActivity room = PracticePianoActivityTest.loaded(server);
        BackendRule.await(() -> !PracticeUtil.voince.isEmpty()); // the tips the step speaks
        room.findViewById(R.id.step3).performClick();
        Intent step3 = shadowOf(room).getNextStartedActivity();
        // Intents are taken off the queue until the one for step 3 appears.
        while (!AIJoinStep3LandActivity.class.getName().equals(step3.getComponent().getClassName()))
            step3 = shadowOf(room).getNextStartedActivity();
        AIJoinStep3LandActivity a = Robolectric.buildActivity(AIJoinStep3LandActivity.class, step3).setup().get();
        WebView web = a.findViewById(R.id.webView);
        String page = "file://" + MyApplication.getContext().getSvgPathDir() + "/60001.html";
        // The wait also covers the module user id, because the report's moduleNumId must equal it.
        BackendRule.await(() -> page.equals(shadowOf(web).getLastLoadedUrl()) && !a.getUploadModleUserId().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // the score layer follows the notes of the piece's score page that the backend holds
        String held = server.store().find("electronicScores", "musicId", "60001").get("page").getAsString();
        assertEquals(held.split("<g id=").length - 1, guidoscorebase.getNotes(0).size());
        return a;
    }

    @Test
    public void scoreLoadsAndPlayedMinuteIsReported() throws Exception {
        AIJoinStep3LandActivity a = openFromRoom();
        a.SendAMidi(new byte[]{(byte) 0x90, 60, 100});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        BackendRule.await(() -> server.store().records("electronicReports").stream().anyMatch(r -> r.get("type").getAsInt() == 3));
        JsonObject report = server.store().records("electronicReports").stream().filter(r -> r.get("type").getAsInt() == 3).findFirst().get();
        JsonObject dto = report.getAsJsonObject("electronicNumDTO");
        assertEquals(60, dto.get("practiceDuration").getAsInt());
        // The minute report ties itself to the same module user id that was loaded on opening.
        assertEquals(a.getUploadModleUserId(), dto.get("moduleNumId").getAsString());
    }

    @Test
    public void pieceScoresThePlayedNotesAndReportsEachFaultInItsBarWithItsMidi() throws Exception {
        // two bars of 4/4: C4 D4 E4 F4 | G4 F4 E4 D4 in quarters (16 beat units of 30 ticks each)
        server.store().find("electronicScores", "musicId", "60001").addProperty("page", "<div data-meter=\"4/4\"><svg width=\"400\" height=\"600\">"
                + "<g id=\"0_1_16_1_60\"/><g id=\"16_1_32_1_62\"/><g id=\"32_1_48_1_64\"/><g id=\"48_1_64_1_65\"/>"
                + "<g id=\"64_1_80_1_67\"/><g id=\"80_1_96_1_65\"/><g id=\"96_1_112_1_64\"/><g id=\"112_1_128_1_62\"/></svg></div>");
        Hawk.put("showGuide3", true); // the guide was seen before
        AIJoinStep3LandActivity a = openFromRoom();
        WebView web = a.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // the page is drawn
        // The speed control opens at 90, which sets the beat spacing used below.
        assertEquals(a.getString(R.string.speed1, 90), ((RadioButton) ReflectionHelpers.getField(a, "tvSpeed")).getText().toString());
        // setHand clears the metronome's flag after startJiepai starts its thread; the gain it sets
        // between the two waits until the thread has set the flag, the order that stalled the count-in
        ((MyPianoService) ReflectionHelpers.getField(a, "myPianoService")).sp = new MidiPlayer() {
            @Override
            public void setGain(int gainPercent) {
                // The wait is capped at 10 seconds, so setGain falls through even if the metronome
                // flag never rises.
                for (long end = System.currentTimeMillis() + 10_000; !GmnUtils.getInstance().isJiePaiPlaying && System.currentTimeMillis() < end; )
                    Thread.yield();
                super.setGain(gainPercent);
            }
        };
        ((CheckBox) ReflectionHelpers.getField(a, "tvPlay")).performClick();
        BackendRule.await(() -> ReflectionHelpers.<Boolean>getField(a, "isStart")); // the count-in is over
        // Beats are counted from the moment the count-in ends, not from each send.
        long beat = System.currentTimeMillis();
        // A 0 marks a rest: that beat passes with no key, so E4 of bar 1 and D4 of bar 2 are never
        // played.
        for (int key : new int[]{60, 62, 0, 65, 67, 65, 64, 0}) { // in time at 90 a quarter, E4 of bar 1 and D4 of bar 2 missed
            if (key > 0) a.SendAMidi(new byte[]{(byte) 0x90, (byte) key, 100, 0, 0, 0, 0, 0});
            // At 90 quarters a minute a beat is 60000 / 90 ≈ 667 ms; adding to a fixed anchor
            // keeps the drift from adding up.
            beat += 667; // each key on its beat, however long the last one took
            // Math.max keeps the sleep from going negative when a send ran past its beat.
            Thread.sleep(Math.max(0, beat - System.currentTimeMillis()));
        }
        BackendRule.await(() -> server.store().records("electronicReports").stream().anyMatch(r -> r.has("insertElectronicEvaluationDTO")));
        JsonObject report = server.store().records("electronicReports").stream().filter(r -> r.has("insertElectronicEvaluationDTO")).findFirst().get();
        JsonObject evaluation = report.getAsJsonObject("insertElectronicEvaluationDTO");
        // Every key that was played had the right pitch, so intonation is 100.
        assertEquals(100, evaluation.get("intonationScore").getAsInt());
        // Six of the eight notes were played: 6 / 8 = 75 for integrity.
        assertEquals(75, evaluation.get("integrityScore").getAsInt());
        List<String> missed = new ArrayList<>(); // bar:key of each fault, filed by bar
        for (JsonElement bar : report.getAsJsonObject("insertElectronicFaultDTO").getAsJsonArray("faultItemList"))
            for (JsonElement fault : bar.getAsJsonObject().getAsJsonArray("faultDetailDTOs"))
                missed.add(bar.getAsJsonObject().get("section").getAsInt() + ":" + fault.getAsJsonObject().get("makeIndexKey").getAsInt());
        assertEquals(List.of("1:64", "2:62"), missed);
        String midi = evaluation.get("midiPath").getAsString();
        assertTrue(midi.startsWith(server.backend().url() + "files/midi/"));
        // The key in the file store is the URL's tail from midi/ onward, and the stored file must
        // not be empty.
        assertTrue(server.store().file(midi.substring(midi.indexOf("midi/"))).length > 0);
    }

    @Test
    public void withoutPhrasesStep3SaysSoAndCloses() throws Exception {
        GlobalUtils.isConnetBle = GlobalUtils.isAIPiano = true;
        PracticePianoActivity room = PracticePianoActivityTest.loaded(server);
        room.findViewById(R.id.step3).performClick();
        Intent step3 = shadowOf(room).getNextStartedActivity();
        while (!AIJoinStep3LandActivity.class.getName().equals(step3.getComponent().getClassName()))
            step3 = shadowOf(room).getNextStartedActivity();
        // With the phrase extra gone, the screen must close itself at once and show the score-data
        // error toast.
        step3.removeExtra("phraseInfo");
        AIJoinStep3LandActivity a = Robolectric.buildActivity(AIJoinStep3LandActivity.class, step3).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.qupu_data_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wholePieceScoreWeighsTheEngineItems() throws Exception {
        AIJoinStep3LandActivity a = openFromRoom();
        // The score callback is fed directly with five item values, so the weighting is checked
        // without playing.
        a.achievementcallback(new int[]{90, 90, 90, 90, 90});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(91, a.getScore());
        SoundPool voice = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "msoundhelper"), "msoundPool");
        assertTrue(shadowOf(voice).wasPathPlayed(PracticeUtil.voince.get(1028))); // 80 and over
        // The accompaniment stays selected for both remaining calls, so the 96 and the 31 are both
        // scored with it on.
        a.setBanzouSelected(true);
        a.achievementcallback(new int[]{100, 0, 100, 100, 100});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(96, a.getScore());
        a.achievementcallback(new int[]{0, 0, 0, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        // All zeros still score 31, not 0, and fall into the below-50 voice tip.
        assertEquals(31, a.getScore());
        assertTrue(shadowOf(voice).wasPathPlayed(PracticeUtil.voince.get(1025))); // below 50
    }
}
