package com.melveren.pianoclass_tearcher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A piano note group with its time stamp, and the demo that plays pi's digits as notes. */
public class MidiDataTest {

    @Test
    public void demoPlaysOnPastItsFirstNote() {
        PrintStream out = System.out;
        int[] prints = {0};
        // the count, "3", "." and then the second digit, printed once the first note is built
        System.setOut(new PrintStream(out) {
            @Override
            public void print(String s) {
                if (++prints[0] == 4) throw new IllegalStateException("second digit");
            }
        });
        try {
            assertEquals("second digit", assertThrows(IllegalStateException.class, () -> MidiData.main(new String[0])).getMessage());
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void notesWithTheSameStampKeepTheirOrderWhenSorted() {
        MidiData off = new MidiData(), on = new MidiData();
        off.mdatas = new byte[]{(byte) 0x80, 60, 0, 0, 0, 1, 0};
        on.mdatas = new byte[]{(byte) 0x90, 60, 90, 0, 0, 1, 0};
        List<MidiData> notes = Arrays.asList(off, on);
        Collections.sort(notes);
        assertEquals(Arrays.asList(off, on), notes);
    }
}
