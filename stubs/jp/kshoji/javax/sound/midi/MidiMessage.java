// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: a MIDI message as raw bytes, status byte first.
package jp.kshoji.javax.sound.midi;

import java.util.Arrays;

public abstract class MidiMessage implements Cloneable {
    protected byte[] data;
    protected int length;

    protected MidiMessage(byte[] data) {
        this.data = data;
        this.length = data == null ? 0 : data.length;
    }

    /**
     * Public here, and a bad length throws InvalidMidiDataException; in javax.sound.midi this
     * method is protected and throws IndexOutOfBoundsException for a bad length.
     */
    public void setMessage(byte[] data, int length) throws InvalidMidiDataException {
        if (length < 0 || (length > 0 && length > data.length)) {
            throw new InvalidMidiDataException("length out of bounds: " + length);
        }
        this.data = Arrays.copyOf(data, length);
        this.length = length;
    }

    public byte[] getMessage() {
        return data == null ? new byte[0] : Arrays.copyOf(data, length);
    }

    public int getStatus() {
        return length > 0 ? data[0] & 0xFF : 0;
    }

    public int getLength() {
        return length;
    }

    @Override
    public Object clone() {
        try {
            MidiMessage copy = (MidiMessage) super.clone();
            copy.data = getMessage();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
