package dramebex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dramebex.Interface.NotpreficientListener;
import dramebex.Interface.OnDecompositionExerciseListener1;
import dramebex.Interface.OnJiepaiCallbackListener;
import dramebex.Interface.OnJiepaiFinishCallbackListener;
import dramebex.Interface.OnJiepaiProgressCallbackListener;
import dramebex.Interface.aClassInfo;
import dramebex.Interface.jiuCuo1;
import dramebex.Interface.jiuCuo2;

/**
 * Score following on top of the engine: holds the written notes of the loaded score, matches the
 * notes played on the piano against them and reports wrong notes, phrase-practice results and the
 * five ratings of a whole-piece run to the registered listeners. Ticks: 480 per quarter note, 30
 * per beat unit (a 64th of a whole note).
 */
public class guidoscorebase {
    public static OnJiepaiCallbackListener jplistener;
    public static OnJiepaiProgressCallbackListener jpProgresslistener;
    public static OnJiepaiFinishCallbackListener jpFinishlistener;
    public static NotpreficientListener notpreficientListener;
    public static jiuCuo1 jiucuo1;
    public static jiuCuo2 jiucuo2;
    public static OnDecompositionExerciseListener1 ailistener;
    public static aClassInfo rstcallback;

    /** Quarter notes per minute the piece is played at. */
    public static int speed = 90;
    private static final List<notemidiinfo> notes = new ArrayList<>();
    private static final List<int[]> played = new ArrayList<>();
    private static final Set<Integer> chordHits = new HashSet<>();
    private static int chordIndex = -1;
    private static int followPos;
    private static final Pattern NOTE_ID = Pattern.compile("id=\"(\\d+)_(\\d+)_(\\d+)_(\\d+)_(\\d+)\"");

    /** Reads the written notes from the note-head ids of a score page ("start_staff_end_voice_key"). */
    public static synchronized void loadNotes(String page) {
        notes.clear();
        Matcher m = NOTE_ID.matcher(page);
        while (m.find()) {
            notes.add(new notemidiinfo(Integer.parseInt(m.group(1)) * 30, Integer.parseInt(m.group(3)) * 30,
                    Integer.parseInt(m.group(2)), Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5))));
        }
        Collections.sort(notes, (a, b) -> a.startTime != b.startTime ? a.startTime - b.startTime : a.key - b.key);
        clearInput();
    }

    public static synchronized List<notemidiinfo> getNotes(int staff) {
        List<notemidiinfo> list = new ArrayList<>();
        for (notemidiinfo n : notes) {
            if (staff == 0 || n.staff == staff) list.add(n);
        }
        return list;
    }

    public static synchronized void clearInput() {
        played.clear();
        chordHits.clear();
        chordIndex = -1;
        followPos = 0;
        for (notemidiinfo n : notes) n.matchindex = -1;
    }

    /** Key of a note-on message (status 0x9n, velocity above 0), or -1. */
    static int noteOn(byte[] midi) {
        if (midi == null || midi.length < 3 || (midi[0] & 0xF0) != 0x90 || midi[2] == 0) return -1;
        return midi[1] & 0x7F;
    }

    private static List<List<notemidiinfo>> chords(int staff) {
        List<List<notemidiinfo>> chords = new ArrayList<>();
        for (notemidiinfo n : getNotes(staff)) {
            if (chords.isEmpty() || chords.get(chords.size() - 1).get(0).startTime != n.startTime) {
                chords.add(new ArrayList<>());
            }
            chords.get(chords.size() - 1).add(n);
        }
        return chords;
    }

    /** Finds the written note a played key belongs to, at most two chords ahead of pos; -1 if none. */
    private static int[] match(List<List<notemidiinfo>> chords, int pos, int key) {
        for (int c = pos; c < Math.min(pos + 3, chords.size()); c++) {
            for (notemidiinfo n : chords.get(c)) {
                if (n.key == key && n.matchindex < 0) return new int[]{c, chords.get(c).indexOf(n)};
            }
        }
        return null;
    }

    private static boolean done(List<notemidiinfo> chord) {
        for (notemidiinfo n : chord) if (n.matchindex < 0) return false;
        return true;
    }

    /** Records a played note while following the whole piece; a wrong key is reported to jiucuo1 at once. */
    public static synchronized void input(byte[] midi, int staff, long timeMs) {
        int key = noteOn(midi);
        if (key < 0) return;
        List<List<notemidiinfo>> chords = chords(staff);
        played.add(new int[]{key, (int) timeMs});
        int[] hit = match(chords, followPos, key);
        if (hit == null) {
            if (jiucuo1 != null && followPos < chords.size()) {
                List<EResult> wrong = new ArrayList<>();
                for (notemidiinfo n : chords.get(followPos)) if (n.matchindex < 0) wrong.add(new EResult(n, 1, 0));
                jiucuo1.jiucuocallback(wrong.toArray(new EResult[0]));
            }
            return;
        }
        chords.get(hit[0]).get(hit[1]).matchindex = played.size() - 1;
        followPos = hit[0];
        while (followPos < chords.size() && done(chords.get(followPos))) followPos++;
    }

    /** Checks a played key against chord [index] of the staff in phrase practice and reports to ailistener. */
    public static synchronized void decompositionExercise(byte[] midi, int staff, int index) {
        int key = noteOn(midi);
        List<List<notemidiinfo>> chords = chords(staff);
        if (key < 0 || index < 0 || index >= chords.size()) return;
        if (index != chordIndex) {
            chordHits.clear();
            chordIndex = index;
        }
        List<notemidiinfo> chord = chords.get(index);
        int tick = chord.get(0).startTime;
        boolean inChord = false;
        for (notemidiinfo n : chord) inChord |= n.key == key;
        if (!inChord) {
            List<EResult> wrong = new ArrayList<>();
            for (notemidiinfo n : chord) if (!chordHits.contains(n.key)) wrong.add(new EResult(n, 1, 0));
            if (ailistener != null) ailistener.callbackbyDecompositionExercise1(wrong.toArray(new EResult[0]), tick, 0);
            return;
        }
        chordHits.add(key);
        if (chordHits.size() >= chord.size()) {
            chordHits.clear();
            chordIndex = -1;
            if (ailistener != null) ailistener.callbackbyDecompositionExercise1(new EResult[0], tick, 1);
        }
    }

    /**
     * Ends a whole-piece run: every written note not played is a missed note, every matched note more
     * than an eighth off the tempo grid is a timing error. Reports the errors chord by chord (jiucuo2), the runs of
     * errors as unskilled regions and the ratings {pitch, completeness, speed, rhythm, fluency}.
     */
    public static void finishAllSongs(int staff) {
        List<EResult> errors = new ArrayList<>();
        List<AreaInfo> areas = new ArrayList<>();
        int[] fenshu;
        synchronized (guidoscorebase.class) {
            List<notemidiinfo> expected = getNotes(staff);
            double msPerTick = 60000.0 / (Math.max(speed, 1) * 480);
            notemidiinfo first = null, prev = null, runStart = null, runEnd = null;
            int matched = 0, offTime = 0, pauses = 0, gaps = 0;
            for (notemidiinfo n : expected) {
                EResult err = null;
                if (n.matchindex < 0) {
                    err = new EResult(n, 2, 0);
                } else {
                    matched++;
                    int t = played.get(n.matchindex)[1];
                    if (first == null) first = n;
                    double dev = t - (played.get(first.matchindex)[1] + (n.startTime - first.startTime) * msPerTick);
                    if (Math.abs(dev) > 120 * msPerTick) {
                        offTime++;
                        err = new EResult(n, 2, dev < 0 ? 1 : 2);
                    }
                    if (prev != null && n.startTime > prev.startTime) {
                        gaps++;
                        if (t - played.get(prev.matchindex)[1] > 2 * (n.startTime - prev.startTime) * msPerTick + 300) pauses++;
                    }
                    prev = n;
                }
                if (err != null) {
                    errors.add(err);
                    if (runStart == null) runStart = n;
                    runEnd = n;
                } else if (runStart != null) {
                    addArea(areas, runStart, runEnd);
                    runStart = null;
                }
            }
            if (runStart != null) addArea(areas, runStart, runEnd);
            int speedScore = 0;
            if (first != null && prev != null && prev.startTime > first.startTime) {
                double ratio = (played.get(prev.matchindex)[1] - played.get(first.matchindex)[1]) / ((prev.startTime - first.startTime) * msPerTick);
                speedScore = (int) Math.round(Math.max(0, 100 - Math.abs(1 - ratio) * 100));
            } else if (matched > 0) {
                speedScore = 100;
            }
            fenshu = new int[]{
                    played.isEmpty() ? 0 : Math.min(100, 100 * matched / played.size()),
                    expected.isEmpty() ? 0 : 100 * matched / expected.size(),
                    speedScore,
                    matched == 0 ? 0 : 100 * (matched - offTime) / matched,
                    matched == 0 ? 0 : gaps == 0 ? 100 : 100 * (gaps - pauses) / gaps};
            clearInput();
        }
        for (int i = 0, j; i < errors.size(); i = j) {
            for (j = i + 1; j < errors.size() && errors.get(j).getStartTime() == errors.get(i).getStartTime(); j++) ;
            if (jiucuo2 != null) jiucuo2.jiucuocallback(errors.subList(i, j).toArray(new EResult[0]));
        }
        if (notpreficientListener != null && !areas.isEmpty())
            notpreficientListener.unpreficientscopescallback(areas.toArray(new AreaInfo[0]), areas.size() / 2);
        if (rstcallback != null) rstcallback.achievementcallback(fenshu);
    }

    private static void addArea(List<AreaInfo> areas, notemidiinfo start, notemidiinfo end) {
        areas.add(new AreaInfo(start.startTime / 30, start.staff));
        areas.add(new AreaInfo(end.endTime / 30, end.staff));
    }
}
