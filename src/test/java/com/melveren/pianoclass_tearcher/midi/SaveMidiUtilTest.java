/*
 * Checks how SaveMidiUtil rewrites note-on velocities before writing a standard MIDI file, reading
 * the file back to compare. Each test builds a one-track sequence of bare note-ons and saves it to
 * a temporary path. It then checks the rescaled velocities, the returned ticks and whether the
 * static save callback fired. The callback and the one-shot sound parameters are static, which is
 * why tearDown and the util's own clearing matter between tests.
 */
package com.melveren.pianoclass_tearcher.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.kshoji.javax.sound.midi.MidiEvent;
import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.ShortMessage;
import jp.kshoji.javax.sound.midi.Track;
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader;
import ysgq.yuehyf.com.communication.entry.SingDivideBean;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveMidiUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // The callback is static, so a lambda left set here would fire in later tests.
        SaveMidiUtil.setCallBack(null);
    }

    /**
     * Each row is {tick, key, velocity} and becomes a channel-1 note-on (status 0x90) with no
     * matching note-off.
     */
    private static Sequence sequence(int[][] notes) {
        Sequence sequence = new Sequence(Sequence.PPQ, 480);
        Track track = sequence.createTrack();
        for (int[] n : notes) {
            track.add(new MidiEvent(new ShortMessage(new byte[]{(byte) 0x90, (byte) n[1], (byte) n[2]}), n[0]));
        }
        return sequence;
    }

    /** tick -> velocity of the note-ons read back from the written file, in file order. */
    private static List<int[]> readNoteOns(File file) throws Exception {
        Sequence read = new StandardMidiFileReader().getSequence(file);
        List<int[]> out = new ArrayList<>();
        for (Track t : read.getTracks()) {
            for (int i = 0; i < t.size(); i++) {
                MidiEvent e = t.get(i);
                byte[] m = e.getMessage().getMessage();
                // Keeps only three-byte messages whose high nibble is note-on, which skips meta
                // and other events in the read-back file. MIDI data bytes are at most 127, so the
                // signed bytes read back correctly.
                if (m.length == 3 && (m[0] & 0xF0) == 0x90) {
                    out.add(new int[]{(int) e.getTick(), m[1], m[2]});
                }
            }
        }
        return out;
    }

    @Test
    public void middleRangeIsRescaledOntoItsTargetAndWrittenAsMidiFile() throws Exception {
        File file = new File(tmp.getRoot(), "a.mid");
        final String[] saved = new String[1];
        SaveMidiUtil.setCallBack(f -> saved[0] = f);

        // spread 10 -> gain 2.0, loudest 70 -> target 115, base 95
        List<Integer> ticks = SaveMidiUtil.saveMidi(file.getPath(), sequence(new int[][]{{0, 60, 60}, {30, 62, 70}}));

        // With no segments given, there are no ticks to return.
        assertTrue(ticks.isEmpty());
        assertEquals(file.getPath(), saved[0]);
        List<int[]> notes = readNoteOns(file);
        assertEquals(2, notes.size());
        // The quieter note lands on the base, and the louder one lands on 95 + 10 × 2.0 = 115.
        assertEquals(95, notes.get(0)[2]);
        assertEquals(115, notes.get(1)[2]);
        assertEquals(30, notes.get(1)[0]);
    }

    @Test
    public void baseFloorOf50CanPushTrebleOverTheTopWhichIsPinnedTo127() throws Exception {
        File file = new File(tmp.getRoot(), "b.mid");
        // treble spread 117 -> gain 0.8, target 125, base 31 raised to 50: 127 -> 143 -> pinned 127
        SaveMidiUtil.saveMidi(file.getPath(), sequence(new int[][]{{0, 60, 64}, {0, 90, 10}, {30, 92, 127}}));

        List<int[]> notes = readNoteOns(file);
        // Key 90 at velocity 10 is the quietest treble note, so it sits on the raised floor of 50.
        // Key 92 would reach about 50 + 117 × 0.8 = 143.6, so it is held at the MIDI maximum of
        // 127.
        assertEquals(50, notes.get(1)[2]);
        assertEquals(127, notes.get(2)[2]);
    }

    @Test
    public void trackWithoutMiddleNotesIsLeftAsItWas() throws Exception {
        File file = new File(tmp.getRoot(), "c.mid");
        // Neither key is a middle note here. Unlike the previous test, treble key 90 keeps its
        // velocity, so the whole track is written unchanged.
        SaveMidiUtil.saveMidi(file.getPath(), sequence(new int[][]{{0, 40, 33}, {30, 90, 44}}));

        List<int[]> notes = readNoteOns(file);
        assertEquals(33, notes.get(0)[2]);
        assertEquals(44, notes.get(1)[2]);
    }

    @Test
    public void segmentStartsAreMutedAndTheFirstTickAfterEachIsReturned() throws Exception {
        File file = new File(tmp.getRoot(), "d.mid");
        SingDivideBean first = new SingDivideBean();
        first.setStartBeat(0);
        SingDivideBean second = new SingDivideBean();
        second.setStartBeat(4);

        List<Integer> ticks = SaveMidiUtil.saveMidi(file.getPath(),
                sequence(new int[][]{{0, 60, 60}, {60, 62, 70}, {120, 64, 65}, {150, 65, 66}}),
                Arrays.asList(first, second), 0);

        // The notes at ticks 0 and 120 open the two segments and are muted; the list holds the
        // tick of the next note after each, which gives 60 and 150.
        assertEquals(Arrays.asList(60, 150), ticks);
        List<int[]> notes = readNoteOns(file);
        assertEquals(0, notes.get(0)[2]);
        assertTrue(notes.get(1)[2] > 0);
        assertEquals(0, notes.get(2)[2]);
        assertTrue(notes.get(3)[2] > 0);
    }

    @Test
    public void givenSoundParamsAreUsedForOneSaveOnly() throws Exception {
        ysgq.yuehyf.com.communication.bean.GsonYinYuanParamBean.Data params =
                new ysgq.yuehyf.com.communication.bean.GsonYinYuanParamBean.Data();
        params.setAltoGain(1.0f);
        params.setAltoMaxVoice(100);
        // These parameters apply to the next save only; the assertion after the save expects the
        // util to have cleared them.
        SaveMidiUtil.Companion.setMidisoundparams(params);
        File file = new File(tmp.getRoot(), "e.mid");

        // alto gain 1, target 100, spread 10 -> base 90
        SaveMidiUtil.saveMidi(file.getPath(), sequence(new int[][]{{0, 60, 60}, {30, 62, 70}}));

        assertNull(SaveMidiUtil.Companion.getMidisoundparams());
        List<int[]> notes = readNoteOns(file);
        // With gain 1, the notes come out at 90 and 90 + 10 × 1 = 100.
        assertEquals(90, notes.get(0)[2]);
        assertEquals(100, notes.get(1)[2]);
    }

    @Test
    public void failedWriteSkipsTheCallbackButStillReturnsTicks() throws Exception {
        final boolean[] called = {false};
        SaveMidiUtil.setCallBack(f -> called[0] = true);

        // The path is the temporary folder itself, a directory, so writing the file there fails.
        List<Integer> ticks = SaveMidiUtil.saveMidi(tmp.getRoot().getPath(), sequence(new int[][]{{0, 60, 60}}));

        assertTrue(ticks.isEmpty());
        assertEquals(false, called[0]);
    }
}
