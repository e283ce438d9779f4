package dramebex;

/**
 * One written note of the score: start/end tick (30 ticks per beat unit), staff (1 upper, 2 lower),
 * voice and MIDI key. matchindex is the index of the played note matched to it, -1 when unmatched.
 */
public class notemidiinfo {
    public int startTime;
    public int endTime;
    public int staff;
    public int voice;
    public int key;
    public int matchindex = -1;

    public notemidiinfo(int startTime, int endTime, int staff, int voice, int key) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.staff = staff;
        this.voice = voice;
        this.key = key;
    }

    /** Id of the note head in the score page, e.g. "12_1_16_1_60". */
    public String noteId() {
        return startTime / 30 + "_" + staff + "_" + endTime / 30 + "_" + voice + "_" + key;
    }
}
