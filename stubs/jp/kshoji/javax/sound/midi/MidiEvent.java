// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: a message at a tick.
package jp.kshoji.javax.sound.midi;

public class MidiEvent {
    private final MidiMessage message;
    private long tick;

    public MidiEvent(MidiMessage message, long tick) {
        this.message = message;
        this.tick = tick;
    }

    public MidiMessage getMessage() {
        return message;
    }

    public long getTick() {
        return tick;
    }

    public void setTick(long tick) {
        this.tick = tick;
    }
}
