// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: a MIDI sequence: timing division, resolution and tracks.
package jp.kshoji.javax.sound.midi;

import java.util.ArrayList;
import java.util.List;

public class Sequence {
    public static final float PPQ = 0.0f;

    private final float divisionType;
    private final int resolution;
    private final List<Track> tracks = new ArrayList<>();

    /**
     * Any division type is accepted; the javax.sound.midi Sequence throws InvalidMidiDataException
     * for one it does not know.
     */
    public Sequence(float divisionType, int resolution) {
        this.divisionType = divisionType;
        this.resolution = resolution;
    }

    public Track createTrack() {
        // The new track starts empty, whereas a new javax.sound.midi track already holds an End of
        // Track event.
        Track track = new Track();
        tracks.add(track);
        return track;
    }

    public Track[] getTracks() {
        return tracks.toArray(new Track[0]);
    }

    public float getDivisionType() {
        return divisionType;
    }

    public int getResolution() {
        return resolution;
    }

    public long getTickLength() {
        long length = 0;
        for (Track track : tracks) length = Math.max(length, track.ticks());
        return length;
    }

    /** Follows the tempo changes (default 120 BPM) for PPQ timing; SMPTE timing is fixed frames per second. */
    public long getMicrosecondLength() {
        long end = getTickLength();
        if (divisionType != PPQ) return (long) (end * 1e6 / (divisionType * resolution));
        Track merged = new Track();
        for (Track track : tracks) {
            for (int i = 0; i < track.size(); i++) merged.add(track.get(i));
        }
        double micros = 0;
        long lastTick = 0;
        int mpq = 500000;
        for (int i = 0; i < merged.size(); i++) {
            MidiEvent event = merged.get(i);
            byte[] m = event.getMessage().getMessage();
            if (m.length == 6 && (m[0] & 0xFF) == 0xFF && m[1] == 0x51 && m[2] == 3) {
                micros += (double) (event.getTick() - lastTick) * mpq / resolution;
                lastTick = event.getTick();
                mpq = ((m[3] & 0xFF) << 16) | ((m[4] & 0xFF) << 8) | (m[5] & 0xFF);
            }
        }
        micros += (double) (end - lastTick) * mpq / resolution;
        return (long) micros;
    }
}
