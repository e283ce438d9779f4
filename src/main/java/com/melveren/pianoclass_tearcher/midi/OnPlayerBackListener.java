package com.melveren.pianoclass_tearcher.midi;

import java.nio.ByteBuffer;

/**
 * Reports of a MIDI player: finish, progress in ticks and bars, MIDI bytes to send, and the
 * moment the piano must release its keys.
 */
public interface OnPlayerBackListener {
    void onPlayFinished();

    void onPorcessCallBack(int currentprocess);

    void onPorcessxjCallBack(int clickMidiTick, int maxxiaojie);

    void sendMidiData(ByteBuffer buf);

    void stopPianoWork();
}
