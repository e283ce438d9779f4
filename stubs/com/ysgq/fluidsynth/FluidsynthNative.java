// Stand-in for FluidsynthNative (the FluidSynth JNI module), which no registry serves: the MIDI file synth; no sound is made here, and with no file parsed the tick count stays 0.
package com.ysgq.fluidsynth;

public class FluidsynthNative {
    private int tick;

    public void setFontPath(String path) {
    }

    public void setMidiPath(String path) {
        tick = 0;
    }

    public void setSpeed(int bpm) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void seekto(int tick) {
        this.tick = tick;
    }

    public int currentTick() {
        return tick;
    }

    public int totalTick() {
        return 0;
    }

    public void playReatimeMidi(byte[] data) {
    }

    public void destory() {
    }
}
