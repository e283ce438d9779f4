/*
 * Process-wide holder of PlayData events, reached through getInstance; additions are synchronized,
 * so several threads may add to it.
 */
package com.melveren.pianoclass_tearcher.midi;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the events of the piece being played.
 */
public class MidiInstance {
    private static final MidiInstance INSTANCE = new MidiInstance();
    private final List<PlayData> playDatas = new ArrayList<>();

    public static MidiInstance getInstance() {
        return INSTANCE;
    }

    public synchronized void addPlayData(PlayData data) {
        playDatas.add(data);
    }
}
