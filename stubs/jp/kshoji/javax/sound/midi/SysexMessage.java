// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: a system exclusive message, F0 or F7 first.
package jp.kshoji.javax.sound.midi;

public class SysexMessage extends MidiMessage {
    public SysexMessage(byte[] data) {
        super(data);
    }
}
