// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: a channel message (note, controller, program...).
package jp.kshoji.javax.sound.midi;

public class ShortMessage extends MidiMessage {
    public ShortMessage(byte[] data) {
        super(data);
    }
}
