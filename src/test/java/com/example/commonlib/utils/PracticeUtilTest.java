/*
 * Checks PracticeUtil's phrase, bar, staff, byte and page-loading helpers under Robolectric
 * against one small score page and two phrases. setUp loads the page markup into guidoscorebase,
 * sets the helper's time-signature fields and passes the phrase info to initJPQ with speed 72 and
 * practice type 1. tearDown clears PracticeUtil's phrase infos and the GmnUtils load-status field,
 * because that static and singleton state would otherwise carry over into the next test.
 */
package com.example.commonlib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dramebex.ELEMusiceScoreHelper1;
import dramebex.SVGMidiKeyList;
import dramebex.guidoscorebase;
import fr.grame.android.drawcommand.GmnUtils;
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo;
import ysgq.yuehyf.com.communication.entry.phrase.PhraseItemList;
import ysgq.yuehyf.com.communication.entry.phrase.PhraseList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PracticeUtilTest {
    // 3/4: C4 D4 on the upper staff, then a C3+G3 chord on the lower staff, then E4 above.
    private static final String PAGE = "<g id=\"0_1_16_1_60\"/><g id=\"16_1_32_1_62\"/>"
            + "<g id=\"32_2_48_1_48\"/><g id=\"32_2_48_1_55\"/><g id=\"48_1_64_1_64\"/>";

    private ELEMusiceScoreHelper1 helper;

    /**
     * Builds a phrase from two items: the first carries the start beat string and the second the
     * end beat string, and the phrase bounds checked later come from these.
     */
    private static PhraseList phrase(String start, String end) {
        PhraseItemList a = new PhraseItemList();
        a.setStartBeat(start);
        a.setEndBeat(start);
        PhraseItemList b = new PhraseItemList();
        b.setStartBeat(end);
        b.setEndBeat(end);
        PhraseList list = new PhraseList();
        list.setItemList(Arrays.asList(a, b));
        return list;
    }

    @Before
    public void setUp() {
        guidoscorebase.loadNotes(PAGE);
        MusicPhraseInfo info = new MusicPhraseInfo();
        // From the third field of each beat string, phrase 0 spans ticks 0 to 32 and phrase 1
        // spans ticks 32 to 64.
        info.setPhraseList(Arrays.asList(phrase("1_1_0", "1_3_32"), phrase("2_1_32", "2_3_64")));
        helper = new ELEMusiceScoreHelper1(null, 1, null);
        // jiepaicode 3 and jiepaiName 4 give the 3/4 time that the bar tests rely on.
        helper.jiepaicode = 3;
        helper.jiepaiName = 4;
        PracticeUtil.initJPQ(info, 72, helper, 1);
    }

    @After
    public void tearDown() {
        // Static and singleton state is reset so that one test's phrases and callback do not reach
        // the next test.
        PracticeUtil.clearPhraseInfos();
        GmnUtils.getInstance().guidoLoadStatu = null;
    }

    @Test
    public void handCodes() {
        assertEquals(1, PracticeUtil.staff2hand(1));
        assertEquals(2, PracticeUtil.staff2hand(2));
        assertEquals(3, PracticeUtil.staff2hand(0));
        assertEquals(0, PracticeUtil.staff2hand1(0));
        assertEquals(2, PracticeUtil.staff2hand1(2));
    }

    @Test
    public void phraseBoundsComeFromTheThirdField() {
        // getBeatCount takes the third underscore-separated field, and returns 0 for a string
        // without one, such as "bad".
        assertEquals(96, PracticeUtil.getBeatCount("1_4_96"));
        assertEquals(0, PracticeUtil.getBeatCount("bad"));
        assertEquals(32, PracticeUtil.getYuejuStartBeats(1));
        assertEquals(64, PracticeUtil.getYuejuEndBeats(1));
        // An index past the two phrases gives -1 instead of throwing.
        assertEquals(-1, PracticeUtil.getYuejuEndBeats(5));
        // Tick 16 lies in phrase 0 (0–32) and tick 48 in phrase 1 (32–64).
        assertEquals(0, PracticeUtil.getYueJuStartIndex(16));
        assertEquals(1, PracticeUtil.getYueJuStartIndex(48));
        assertEquals(1, helper.practiceType);
        assertEquals(2, helper.phrases.size());
        assertEquals(72, GmnUtils.getInstance().getJPQspeed());
    }

    @Test
    public void barsOfThreeFourTime() {
        // Bars are numbered from 1 and are 48 ticks long here: ticks 0 and 47 fall in bar 1, and
        // tick 48 starts bar 2.
        assertEquals(1, PracticeUtil.getXiaojieIndex(0));
        assertEquals(1, PracticeUtil.getXiaojieIndex(47));
        assertEquals(2, PracticeUtil.getXiaojieIndex(48));
        assertEquals(48, PracticeUtil.getMusicScoreBeatCount(48));
    }

    @Test
    public void phraseChordsPerStaff() {
        // Phrase 0 with second argument 1 yields its two notes, at ticks 0 and 16; with argument 2
        // it yields nothing.
        List<SVGMidiKeyList> first = PracticeUtil.yueJuStartBeatLists(0, 1, helper, false);
        assertEquals(2, first.size());
        assertEquals(16, first.get(1).beatCount);
        List<SVGMidiKeyList> second = PracticeUtil.yueJuStartBeatLists(1, 0, helper, false);
        assertEquals(2, second.size());
        // Both notes that start together at tick 32 come back in a single entry, keys 48 and 55.
        assertArrayEquals(new int[]{48, 55}, second.get(0).midiKeyLow);
        assertEquals(0, PracticeUtil.yueJuStartBeatLists(0, 2, helper, false).size());
    }

    @Test
    public void staffRectsByChordNumber() {
        GmnUtils gmn = GmnUtils.getInstance();
        assertEquals(48, PracticeUtil.getStaffVoiceRect(2, 1).beatCount);
        // A chord number with no matching note reports index -1.
        assertEquals(-1, PracticeUtil.getStaffVoiceRect(3, 1).index);
        assertEquals(2, gmn.getEndIndex(1));
        assertEquals(2, gmn.yueJuStartIndex(32, 64, 0));
        assertEquals(1, gmn.tickStaffBeatCount(0, 16).index);
        // No note starts at tick 20, so the lookup reports index -1, while tick 16 finds one.
        assertEquals(-1, gmn.tickStaffBeatCount(0, 20).index);
        assertArrayEquals(new int[]{1, 1}, gmn.svgStaffRect(2, 0).voiceNumLow);
    }

    @Test
    public void bytesMerge() {
        assertArrayEquals(new byte[]{1, 2, 3}, PracticeUtil.byteMerger(new byte[]{1}, new byte[]{2, 3}));
        // A null first array is treated as empty.
        assertArrayEquals(new byte[]{2}, PracticeUtil.byteMerger(null, new byte[]{2}));
    }

    @Test
    public void pageAlreadyThereReportsFiveThenThree() throws Exception {
        // The page is written to disk beforehand, so downloadMusicXml finds it already present and
        // only reports statuses through the callback.
        File page = File.createTempFile("score", ".html");
        Files.write(page.toPath(), PAGE.getBytes("UTF-8"));
        List<Integer> status = new ArrayList<>();
        GmnUtils.getInstance().setguidoLoadStatuCallback((s, e) -> status.add(s));
        PracticeUtil.downloadMusicXml(null, page.getAbsolutePath(), "", null, helper);
        // Polls up to 100 times, 20 ms apart, idling the main looper each time so posted callbacks
        // run; the loop stops at the first status, so both statuses must arrive in the same round
        // of main-looper work.
        for (int i = 0; i < 100 && status.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(5, 3), status);
    }
}
