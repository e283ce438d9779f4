// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: a meta event: FF, type, length, data.
package jp.kshoji.javax.sound.midi;

public class MetaMessage extends MidiMessage {
    public MetaMessage(byte[] data) {
        super(data);
    }

    public int getType() {
        return length > 1 ? data[1] & 0xFF : 0;
    }
}
