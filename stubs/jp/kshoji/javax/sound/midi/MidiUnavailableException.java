// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: thrown when a MIDI device cannot be used.
package jp.kshoji.javax.sound.midi;

public class MidiUnavailableException extends Exception {
    public MidiUnavailableException(String message) {
        super(message);
    }
}
