package com.melveren.pianoclass_tearcher.callback;

/**
 * Receives the MIDI messages the connected piano sends.
 */
public interface RTCMidiSendCallBack {
    void SendAMidi(byte[] data);

    default void process(int currentprocess, int totalprocess) {
    }

    default void processxj(int currentProcess, int totalPocess) {
    }

    default void playFinish() {
    }
}
