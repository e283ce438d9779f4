package dramebex;

/**
 * A checked note. jcType 1 marks a wrong note, 2 a right note played off time (jcjzType 1 early,
 * 2 late) or, with jcjzType 0, a missed note; tailType 3 marks a note released too early.
 */
public class EResult {
    public int staff;
    public int startTime;
    public int endTime;
    public int key;
    public int voice;
    public int jcType;
    public int jcjzType;
    public int tailType;
    public int currentPage = 1;

    public EResult(notemidiinfo note, int jcType, int jcjzType) {
        staff = note.staff;
        startTime = note.startTime;
        endTime = note.endTime;
        key = note.key;
        voice = note.voice;
        this.jcType = jcType;
        this.jcjzType = jcjzType;
    }

    public int getStaff() {
        return staff;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getKey() {
        return key;
    }

    public int getVoice() {
        return voice;
    }

    public int getJcType() {
        return jcType;
    }

    public int getTailType() {
        return tailType;
    }
}
