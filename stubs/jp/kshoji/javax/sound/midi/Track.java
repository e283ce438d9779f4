// Stand-in for javax.sound.midi for Android (kshoji), which no registry serves: a track: events kept in tick order; TrackUtils merges a sequence's tracks into one.
package jp.kshoji.javax.sound.midi;

import java.util.ArrayList;
import java.util.List;

public class Track {
    private final List<MidiEvent> events = new ArrayList<>();

    public boolean add(MidiEvent event) {
        int i = events.size();
        while (i > 0 && events.get(i - 1).getTick() > event.getTick()) i--;
        events.add(i, event);
        return true;
    }

    public MidiEvent get(int index) {
        return events.get(index);
    }

    public int size() {
        return events.size();
    }

    long ticks() {
        return events.isEmpty() ? 0 : events.get(events.size() - 1).getTick();
    }

    public static class TrackUtils {
        public static Track mergeSequenceToTrack(Sequence sequence) throws InvalidMidiDataException {
            Track merged = new Track();
            for (Track track : sequence.getTracks()) {
                for (MidiEvent event : track.events) {
                    MidiMessage message = event.getMessage();
                    if (message instanceof MetaMessage && ((MetaMessage) message).getType() == 0x2F) continue;
                    merged.add(event);
                }
            }
            return merged;
        }

        /** Returns {min, max} of the note-on velocities, or {0, 0} when the track has none. */
        public static int[] findMinMaxVelocity(Track track) {
            int min = 127, max = 0;
            boolean found = false;
            for (MidiEvent event : track.events) {
                byte[] m = event.getMessage().getMessage();
                if (m.length == 3 && (m[0] & 0xF0) == 0x90 && m[2] > 0) {
                    found = true;
                    min = Math.min(min, m[2]);
                    max = Math.max(max, m[2]);
                }
            }
            return found ? new int[]{min, max} : new int[]{0, 0};
        }
    }
}
