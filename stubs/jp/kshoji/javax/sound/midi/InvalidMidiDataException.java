// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: thrown for malformed MIDI data.
package jp.kshoji.javax.sound.midi;

public class InvalidMidiDataException extends Exception {
    public InvalidMidiDataException(String message) {
        super(message);
    }
}
