// Stand-in for GmnUtils (the native GUIDO score and metronome engine), which no registry serves: holds the play settings the app sets (mode, volume step, per-score speeds, play range, metronome speed); with no score rendered the layout queries report no positions, and note input goes to the app's score following in dramebex.
package fr.grame.android.drawcommand;

import dramebex.SVGMidiKeyList;
import dramebex.guidorect;
import dramebex.guidoscorebase;
import dramebex.notemidiinfo;
import dramebex.Interface.GuidoLoadStatu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GmnUtils {
    private static final GmnUtils INSTANCE = new GmnUtils();

    public boolean midiPlayMode;
    public boolean isJiePaiPlaying;
    /** Pauses of the metronome so far: a run goes on until the next one (isJiePaiPlaying is the app's to clear). */
    public volatile int jpqPauses;
    public int volumejb = 2;
    public int startPlayTick;
    public int endPlayTick = -1;
    public GuidoLoadStatu guidoLoadStatu;
    private int jpqSpeed = 90;
    private final Map<String, Integer> speeds = new HashMap<>();

    public static GmnUtils getInstance() {
        return INSTANCE;
    }

    public void setMidiPlayMode(boolean midiPlayMode) {
        this.midiPlayMode = midiPlayMode;
    }

    public boolean isMidiPlayMode() {
        return midiPlayMode;
    }

    public void setVolumejb(int volumejb) {
        this.volumejb = volumejb;
    }

    public int getSpeed(String musicId, int defaultSpeed) {
        Integer speed = speeds.get(musicId);
        return speed == null ? defaultSpeed : speed;
    }

    public void setSpeedlist(String musicId, int speed) {
        speeds.put(musicId, speed);
    }

    public void clearSpeed(String musicId) {
        speeds.remove(musicId);
    }

    public void setJPQspeed(int speed) {
        jpqSpeed = speed;
    }

    public int getJPQspeed() {
        return jpqSpeed;
    }

    public void setguidoLoadStatuCallback(GuidoLoadStatu callback) {
        guidoLoadStatu = callback;
    }

    /** Notes of the chord at or after beatCount on staff (0 both), without page positions; index -1 past the end. */
    public SVGMidiKeyList svgStaffProgressRect(int staff, int beatCount) {
        List<List<notemidiinfo>> chords = chords(staff);
        for (int i = 0; i < chords.size(); i++) {
            if (chords.get(i).get(0).startTime / 30 >= beatCount) return rect(chords.get(i), i);
        }
        SVGMidiKeyList end = rect(new ArrayList<>(), -1);
        end.beatCount = beatCount;
        return end;
    }

    /** Chord number index of staff (0 both); an empty list with index -1 and beatCount 0 past the end. */
    public SVGMidiKeyList svgStaffRect(int staff, int index) {
        List<List<notemidiinfo>> chords = chords(staff);
        return index >= 0 && index < chords.size() ? rect(chords.get(index), index) : rect(new ArrayList<>(), -1);
    }

    /** Like svgStaffProgressRect, with the note-head boxes (none without a rendered page). */
    public SVGMidiKeyList svgStaffNoteRect(int staff, int beatCount) {
        SVGMidiKeyList list = svgStaffProgressRect(staff, beatCount);
        list.rectFutouHightList = new dramebex.guidorect[0];
        list.rectFutouLowList = new dramebex.guidorect[0];
        return list;
    }

    /** The chord of staff starting exactly at beatCount: its chord number, or index -1 when no note starts there. */
    public SVGMidiKeyList tickStaffBeatCount(int staff, int beatCount) {
        List<List<notemidiinfo>> chords = chords(staff);
        for (int i = 0; i < chords.size(); i++) {
            if (chords.get(i).get(0).startTime / 30 == beatCount) return rect(chords.get(i), i);
        }
        SVGMidiKeyList none = rect(new ArrayList<>(), -1);
        none.beatCount = beatCount;
        return none;
    }

    /** Bar line box at beat index; no position without a rendered page. */
    public dramebex.guidorect svgGuidoBarRect(int staff, int beatIndex, boolean end) {
        return new dramebex.guidorect();
    }

    private static List<List<notemidiinfo>> chords(int staff) {
        List<List<notemidiinfo>> chords = new ArrayList<>();
        for (notemidiinfo n : guidoscorebase.getNotes(staff)) {
            if (chords.isEmpty() || chords.get(chords.size() - 1).get(0).startTime != n.startTime) chords.add(new ArrayList<>());
            chords.get(chords.size() - 1).add(n);
        }
        return chords;
    }

    private static SVGMidiKeyList rect(List<notemidiinfo> chord, int index) {
        SVGMidiKeyList list = new SVGMidiKeyList();
        list.rectStaffHight = new dramebex.guidorect();
        list.rectStaffLow = new dramebex.guidorect();
        List<notemidiinfo> high = new ArrayList<>(), low = new ArrayList<>();
        for (notemidiinfo n : chord) (n.staff == 1 ? high : low).add(n);
        list.index = index;
        list.beatCount = chord.isEmpty() ? 0 : chord.get(0).startTime / 30;
        list.midiKeyHigh = high.stream().mapToInt(n -> n.key).toArray();
        list.midiKeyLow = low.stream().mapToInt(n -> n.key).toArray();
        list.voiceNumHigh = high.stream().mapToInt(n -> n.voice).toArray();
        list.voiceNumLow = low.stream().mapToInt(n -> n.voice).toArray();
        list.endBeatCountHigh = high.stream().mapToInt(n -> n.endTime / 30).toArray();
        list.endBeatCountLow = low.stream().mapToInt(n -> n.endTime / 30).toArray();
        list.listCountHigh = high.size();
        list.listCountLow = low.size();
        return list;
    }

    /** The notes of chord number index on staff (0 both), as svgStaffRect counts them. */
    public notemidiinfo[] demonstrationOrderArrayStaff(int staff, int index) {
        List<List<notemidiinfo>> chords = chords(staff);
        if (index < 0 || index >= chords.size()) return new notemidiinfo[0];
        return chords.get(index).toArray(new notemidiinfo[0]);
    }

    public void pauseJPQ() {
        isJiePaiPlaying = false;
        jpqPauses++;
    }

    public void resumeJPQ(boolean resume) {
    }

    public void startTagTick(int tick) {
        startPlayTick = tick;
    }

    public int getLineCount() {
        return 0;
    }

    public int getLeftPosition(int line) {
        return 0;
    }

    public int getRightPosition(int line) {
        return 0;
    }

    public int weakBeat() {
        return 0;
    }

    /** End tick of the piece: where its last note ends. */
    public int allMeterTotalTick() {
        int last = 0;
        for (notemidiinfo n : guidoscorebase.getNotes(0)) last = Math.max(last, n.endTime);
        return last;
    }

    public int getStartBeatCount(int line) {
        return 0;
    }

    public int measureStartTick(int beatCount) {
        return 0;
    }

    public int measureEndTick(int beatCount) {
        return 0;
    }

    public List<Integer> getSectionStartBeatCounts() {
        return new ArrayList<>();
    }

    /** Chord number of the first note of staff from startBeatCount up to endBeatCount, -1 if none. */
    public int yueJuStartIndex(int startBeatCount, int endBeatCount, int staff) {
        List<List<notemidiinfo>> chords = chords(staff);
        for (int i = 0; i < chords.size(); i++) {
            int beat = chords.get(i).get(0).startTime / 30;
            if (beat >= startBeatCount && (endBeatCount < 0 || beat < endBeatCount)) return i;
        }
        return -1;
    }

    public int getEndIndex(int staff) {
        return chords(staff).size() - 1;
    }

    public int getTrackTotalCount(int staff) {
        return 0;
    }

    public int getRightTotalCount(int staff) {
        return 0;
    }

    public void songPractice(byte[] midi, int staff) {
        guidoscorebase.input(midi, staff, System.currentTimeMillis());
    }

    public void decompositionExercise(byte[] midi, int staff, int index) {
        guidoscorebase.decompositionExercise(midi, staff, index);
    }

    public void aijiucuoinput(byte[] midi, int staff) {
        guidoscorebase.input(midi, staff, System.currentTimeMillis());
    }

    public void aijiucuofinishAllSongs(int staff) {
        guidoscorebase.finishAllSongs(staff);
    }

    public void aiEvaluate_clearInputData() {
        guidoscorebase.clearInput();
    }

    public void Release() {
        startPlayTick = 0;
        endPlayTick = -1;
    }
}
