package com.melveren.pianoclass_tearcher.midi;

import jp.kshoji.javax.sound.midi.MidiMessage;

/**
 * One MIDI event scheduled for playing: tick, gap to the previous event and time from the start
 * (both in ms), and the tempo in force.
 */
public class PlayData {
    private MidiMessage midiMessage;
    private double bpm;
    private long tick;
    private double time;
    private double shouldTime;

    public MidiMessage getMidiMessage() {
        return midiMessage;
    }

    public void setMidiMessage(MidiMessage midiMessage) {
        this.midiMessage = midiMessage;
    }

    public double getBpm() {
        return bpm;
    }

    public void setBpm(double bpm) {
        this.bpm = bpm;
    }

    public long getTick() {
        return tick;
    }

    public void setTick(long tick) {
        this.tick = tick;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public double getShouldTime() {
        return shouldTime;
    }

    public void setShouldTime(double shouldTime) {
        this.shouldTime = shouldTime;
    }
}
