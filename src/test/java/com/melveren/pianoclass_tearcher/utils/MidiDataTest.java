package com.melveren.pianoclass_tearcher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.PrintStream;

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
}
