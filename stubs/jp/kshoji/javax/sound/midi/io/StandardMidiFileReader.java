// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: reads a Standard MIDI File with the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.MidiSystem;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.MetaMessage;
import jp.kshoji.javax.sound.midi.MidiEvent;
import jp.kshoji.javax.sound.midi.MidiMessage;
import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.ShortMessage;
import jp.kshoji.javax.sound.midi.SysexMessage;
import jp.kshoji.javax.sound.midi.Track;

public class StandardMidiFileReader {
    public Sequence getSequence(InputStream stream) throws InvalidMidiDataException, IOException {
        javax.sound.midi.Sequence source;
        try {
            // Parsing goes through the JDK's javax.sound.midi, which Android's runtime does not
            // have, so this reader only runs on a desktop JDK; the BufferedInputStream supplies
            // the mark and reset that MidiSystem.getSequence may need to probe the stream.
            source = MidiSystem.getSequence(new BufferedInputStream(stream));
        } catch (javax.sound.midi.InvalidMidiDataException e) {
            throw new InvalidMidiDataException(e.getMessage());
        }
        Sequence sequence = new Sequence(source.getDivisionType(), source.getResolution());
        for (javax.sound.midi.Track sourceTrack : source.getTracks()) {
            Track track = sequence.createTrack();
            for (int i = 0; i < sourceTrack.size(); i++) {
                javax.sound.midi.MidiEvent event = sourceTrack.get(i);
                javax.sound.midi.MidiMessage m = event.getMessage();
                MidiMessage message = m instanceof javax.sound.midi.MetaMessage ? new MetaMessage(m.getMessage())
                        : m instanceof javax.sound.midi.SysexMessage ? new SysexMessage(m.getMessage())
                        : new ShortMessage(m.getMessage());
                track.add(new MidiEvent(message, event.getTick()));
            }
        }
        return sequence;
    }

    public Sequence getSequence(File file) throws InvalidMidiDataException, IOException {
        try (InputStream in = new FileInputStream(file)) {
            return getSequence(in);
        }
    }
}
