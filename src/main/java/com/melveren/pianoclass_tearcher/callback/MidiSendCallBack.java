package com.melveren.pianoclass_tearcher.callback;

/**
 * Progress of a MIDI file the piano service plays.
 */
public interface MidiSendCallBack {
    /** Current tick and total ticks. */
    void process(int currentprocess, int totalprocess);

    /** Current bar and number of bars. */
    void processxj(int currentProcess, int totalPocess);

    void playFinish();
}
