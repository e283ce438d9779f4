package com.melveren.pianoclass_tearcher.callback;

/**
 * Receives the MIDI messages the connected piano sends.
 */
public interface RTCMidiSendCallBack {
    void SendAMidi(byte[] data);
}
