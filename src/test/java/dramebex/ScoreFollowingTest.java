/*
 * Drives the score-following engine in guidoscorebase and GmnUtils with a small 3/4 page of four
 * notes, loaded before each test. The tests feed MIDI note messages with millisecond times and
 * read results through the static listeners set in setUp: wrong notes chord by chord, five ratings
 * at the end, and chord checks in phrase practice. The same page also goes through
 * ELEMusiceScoreHelper1 from a WebView to run the metronome. The listeners are static fields, so
 * tearDown clears each one and no test can report into another test's lists.
 */
package dramebex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import fr.grame.android.drawcommand.GmnUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScoreFollowingTest {
    // C4 D4 on the upper staff, then a C3+G3 chord on the lower staff; one beat unit = 30 ticks.
    private static final String PAGE = "<div data-meter=\"3/4\"><svg width=\"400\" height=\"600\">"
            + "<g id=\"0_1_16_1_60\"/><g id=\"16_1_32_1_62\"/><g id=\"32_2_48_1_48\"/><g id=\"32_2_48_1_55\"/></svg></div>";

    /**
     * Holds one entry per chord reported through jiucuo2, each holding the wrong notes of that
     * chord.
     */
    private final List<EResult[]> errors = new ArrayList<>();
    /**
     * Filled by the final rating callback with five values. Index 0 and 1 drop in the wrong-note
     * test and index 3 drops in the late-note test.
     */
    private int[] ratings;
    private final List<int[]> chords = new ArrayList<>();

    @Before
    public void setUp() {
        guidoscorebase.loadNotes(PAGE);
        guidoscorebase.speed = 60; // one quarter (16 beat units, 480 ticks) per second
        guidoscorebase.jiucuo2 = errors::add;
        guidoscorebase.rstcallback = new dramebex.Interface.aClassInfo() {
            @Override
            public void achievementcallback(int[] fenshu) {
                ratings = fenshu;
            }

            @Override
            public void toolsUsenotFull(int tooltype, int duration, boolean isFull) {
            }
        };
        // Records each phrase-practice check as the number of results, the tick and isRight.
        guidoscorebase.ailistener = (results, tick, isRight) -> chords.add(new int[]{results.length, tick, isRight});
    }

    @After
    public void tearDown() {
        guidoscorebase.jiucuo1 = null;
        guidoscorebase.jiucuo2 = null;
        guidoscorebase.rstcallback = null;
        guidoscorebase.ailistener = null;
        guidoscorebase.jplistener = null;
        guidoscorebase.jpProgresslistener = null;
        guidoscorebase.jpFinishlistener = null;
    }

    /**
     * A note-on message for key at velocity 80, padded with zeros to seven bytes like every
     * message in these tests.
     */
    private static byte[] on(int key) {
        return new byte[]{(byte) 0x90, (byte) key, 80, 0, 0, 0, 0};
    }

    @Test
    public void cleanRunRatesEverythingFull() {
        // At speed 60 the notes fall due at 1000, 2000 and 3000 ms, so each input is on time; the
        // chord's two keys come 20 ms apart, the upper key first.
        guidoscorebase.input(on(60), 0, 1000);
        // A note-off for C4 between the notes, which brings no error.
        guidoscorebase.input(new byte[]{(byte) 0x80, 60, 0, 0, 0, 0, 0}, 0, 1500);
        guidoscorebase.input(on(62), 0, 2000);
        guidoscorebase.input(on(55), 0, 3000);
        guidoscorebase.input(on(48), 0, 3020);
        guidoscorebase.finishAllSongs(0);

        assertEquals(0, errors.size());
        assertArrayEquals(new int[]{100, 100, 100, 100, 100}, ratings);
    }

    @Test
    public void wrongAndMissedNotesAreReportedAndLowerTheRatings() {
        List<AreaInfo> regions = new ArrayList<>();
        // Collects the page regions reported for weak spots. It is cleared again after finishing,
        // since tearDown does not reset this listener.
        guidoscorebase.notpreficientListener = (scopes, size) -> {
            for (AreaInfo a : scopes) regions.add(a);
        };
        guidoscorebase.input(on(60), 0, 1000);
        guidoscorebase.input(on(64), 0, 2000); // E4 instead of D4
        guidoscorebase.input(on(48), 0, 3000);
        guidoscorebase.finishAllSongs(0);
        guidoscorebase.notpreficientListener = null;

        assertEquals(2, errors.size()); // chord by chord
        EResult[] wrong = errors.get(0);
        assertEquals(62, wrong[0].key);
        assertEquals(2, wrong[0].jcType); // missed: never played
        assertEquals(0, wrong[0].jcjzType);
        // The second error is the chord's G3, which was never played; C3 at 3000 counts as played.
        assertEquals(55, errors.get(1)[0].key);
        // pitch 2 of 3 played, completeness 2 of 4 written
        assertEquals(66, ratings[0]);
        assertEquals(50, ratings[1]);
        assertEquals(4, regions.size());
        // At 16 beat units a quarter, the first two regions sit at units 16 and 32, where D4 and
        // the chord begin.
        assertEquals(16, regions.get(0).beatcount);
        assertEquals(32, regions.get(1).beatcount);
    }

    @Test
    public void lateNoteIsATimingError() {
        guidoscorebase.input(on(60), 1, 1000);
        // The note is 600 ms late against its 2000 ms due time.
        guidoscorebase.input(on(62), 1, 2600); // due at 2000
        guidoscorebase.finishAllSongs(1);

        assertEquals(1, errors.get(0).length);
        assertEquals(2, errors.get(0)[0].jcType);
        // jcjzType 2 marks this as a timing error, against 0 for the missed note in the wrong-note
        // test.
        assertEquals(2, errors.get(0)[0].jcjzType);
        // Only the index-3 rating is checked here, and it drops to 50 with one of the two fed
        // notes late.
        assertEquals(50, ratings[3]);
    }

    @Test
    public void nothingPlayedRatesZero() {
        // In mode 2 the first error holds two notes, the keys of the lower-staff chord, and every
        // rating is 0.
        guidoscorebase.finishAllSongs(2);
        assertArrayEquals(new int[]{0, 0, 0, 0, 0}, ratings);
        assertEquals(2, errors.get(0).length);
    }

    @Test
    public void followingReportsAWrongKeyAtOnce() {
        List<EResult[]> live = new ArrayList<>();
        guidoscorebase.jiucuo1 = live::add;
        // Following mode: C4 is right, then C#4 (61) comes while D4 is due, so the error names the
        // expected key 62 at once.
        GmnUtils.getInstance().aijiucuoinput(on(60), 1);
        GmnUtils.getInstance().aijiucuoinput(on(61), 1);

        assertEquals(1, live.size());
        assertEquals(62, live.get(0)[0].key);
    }

    @Test
    public void phrasePracticeWaitsForTheWholeChord() {
        // Phrase practice on the lower chord, where one key alone reports nothing.
        GmnUtils.getInstance().decompositionExercise(on(48), 2, 0);
        assertEquals(0, chords.size());
        GmnUtils.getInstance().decompositionExercise(on(50), 2, 0);
        // A wrong second key, 50, completes a check with one result at tick 960, the chord's 32
        // beat units times 30 ticks.
        assertArrayEquals(new int[]{1, 960, 0}, chords.get(0));
        GmnUtils.getInstance().decompositionExercise(on(55), 2, 0);
        // Adding G3 gives a right check with no results at the same tick.
        assertArrayEquals(new int[]{0, 960, 1}, chords.get(1));
    }

    @Test
    public void helperReadsThePageAndRunsTheMetronome() throws Exception {
        // The page is written to a temp file and loaded into a WebView, so the helper reads it as
        // it would a score page.
        File file = File.createTempFile("score", ".html");
        Files.write(file.toPath(), PAGE.getBytes("UTF-8"));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.loadUrl("file://" + file.getAbsolutePath());
        ELEMusiceScoreHelper1 helper = new ELEMusiceScoreHelper1(webView, 3, null);
        // Empties the engine's notes first, so the counts below come only from what initELEQupu
        // loads from the page.
        guidoscorebase.loadNotes("");
        helper.initELEQupu();

        assertEquals(3, helper.jiepaicode);
        assertEquals(1, helper.getPageInfos().size());
        assertEquals(400, helper.getPageInfos().get(0).width);
        // Mode 2 holds the two notes of the lower chord.
        assertEquals(2, guidoscorebase.getNotes(2).size());

        List<Integer> clicks = new ArrayList<>();
        List<Integer> beats = new ArrayList<>();
        int[] finished = {0};
        guidoscorebase.jplistener = clicks::add;
        guidoscorebase.jpProgresslistener = (st, et) -> beats.add(st);
        guidoscorebase.jpFinishlistener = () -> finished[0]++;
        helper.setHand(60000, 0);
        helper.startJiePai(0, -1, true);

        // two bars of 3/4 count-in, then one click per quarter over the 1440 ticks of the piece
        assertEquals(9, clicks.size());
        // The seventh click is beat 1 of the piece, after six count-in clicks (two bars of three).
        assertEquals(Integer.valueOf(1), clicks.get(6));
        assertEquals(3, beats.size());
        // Progress starts come one quarter (480 ticks) apart: 0, 480, 960.
        assertEquals(Integer.valueOf(960), beats.get(2));
        assertEquals(1, finished[0]);
        // The run ended by itself: the finish listener ran once and the playing flag is down.
        assertEquals(false, GmnUtils.getInstance().isJiePaiPlaying);
    }

    @Test
    public void anInterruptStopsTheRepeatingMetronome() throws Exception {
        // No WebView is needed, because this test only uses the metronome loop.
        ELEMusiceScoreHelper1 helper = new ELEMusiceScoreHelper1(null, 3, null);
        int[] finished = {0};
        guidoscorebase.jpFinishlistener = () -> finished[0]++;
        helper.setRepeatMode(true);
        helper.setHand(60, 0); // a beat a second
        // startJiePai returns only when the run ends, as the previous test shows, so it runs on
        // its own thread here where a repeating run is interrupted.
        Thread metronome = new Thread(() -> helper.startJiePai(0, -1, true));
        metronome.start();
        metronome.interrupt();
        metronome.join(2000);
        // Read before pauseJPQ, so the check sees only what the interrupt did.
        boolean running = metronome.isAlive();
        GmnUtils.getInstance().pauseJPQ(); // ends a run that the interrupt left going
        assertFalse(running);
        // An interrupted run must not count as finished.
        assertEquals(0, finished[0]);
    }

    @Test
    public void progressRectListsTheChordAtABeat() {
        SVGMidiKeyList list = GmnUtils.getInstance().svgStaffProgressRect(0, 20);
        assertEquals(32, list.beatCount);
        assertEquals(2, list.listCountLow);
        // The chord found here is the one starting at beat unit 32, with its two lower-staff keys
        // in ascending order.
        assertArrayEquals(new int[]{48, 55}, list.midiKeyLow);
    }
}
