// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: writes a Standard MIDI File with the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi.io;

import java.io.IOException;
import java.io.OutputStream;

import javax.sound.midi.MidiSystem;

import jp.kshoji.javax.sound.midi.MetaMessage;
import jp.kshoji.javax.sound.midi.MidiEvent;
import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.SysexMessage;
import jp.kshoji.javax.sound.midi.Track;

public class StandardMidiFileWriter {
    public int write(Sequence sequence, int type, OutputStream out) throws IOException {
        try {
            javax.sound.midi.Sequence target = new javax.sound.midi.Sequence(sequence.getDivisionType(), sequence.getResolution());
            for (Track track : sequence.getTracks()) {
                javax.sound.midi.Track targetTrack = target.createTrack();
                for (int i = 0; i < track.size(); i++) {
                    MidiEvent event = track.get(i);
                    targetTrack.add(new javax.sound.midi.MidiEvent(toJdk(event), event.getTick()));
                }
            }
            // The write goes through the JDK's MidiSystem, so it needs javax.sound.midi, which
            // Android's runtime lacks.
            return MidiSystem.write(target, type, out);
        } catch (javax.sound.midi.InvalidMidiDataException e) {
            throw new IOException(e);
        }
    }

    private static javax.sound.midi.MidiMessage toJdk(MidiEvent event) throws javax.sound.midi.InvalidMidiDataException {
        byte[] m = event.getMessage().getMessage();
        if (event.getMessage() instanceof MetaMessage) {
            int pos = 2, len = 0;
            do {
                // The meta length is a variable-length count of 7 bits per byte, continuing while
                // the high bit is set: bytes 81 00 give 128.
                len = (len << 7) | (m[pos] & 0x7F);
            } while ((m[pos++] & 0x80) != 0);
            byte[] data = new byte[len];
            System.arraycopy(m, pos, data, 0, len);
            return new javax.sound.midi.MetaMessage(m[1] & 0xFF, data, len);
        }
        if (event.getMessage() instanceof SysexMessage) {
            return new javax.sound.midi.SysexMessage(m, m.length);
        }
        javax.sound.midi.ShortMessage message = new javax.sound.midi.ShortMessage();
        message.setMessage(m[0] & 0xFF, m.length > 1 ? m[1] & 0xFF : 0, m.length > 2 ? m[2] & 0xFF : 0);
        return message;
    }
}
