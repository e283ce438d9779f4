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
        return speed == null ? -1 : speed;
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

    /** Notes of the chord at or after beatCount on staff (0 both), without page positions. */
    public SVGMidiKeyList svgStaffProgressRect(int staff, int beatCount) {
        SVGMidiKeyList list = new SVGMidiKeyList();
        list.rectStaffHight = new dramebex.guidorect();
        list.rectStaffLow = new dramebex.guidorect();
        List<Integer> high = new ArrayList<>(), low = new ArrayList<>();
        int start = -1;
        for (notemidiinfo n : guidoscorebase.getNotes(staff)) {
            if (n.startTime / 30 < beatCount || start >= 0 && n.startTime != start) continue;
            start = n.startTime;
            (n.staff == 1 ? high : low).add(n.key);
        }
        list.beatCount = start < 0 ? beatCount : start / 30;
        list.midiKeyHigh = high.stream().mapToInt(Integer::intValue).toArray();
        list.midiKeyLow = low.stream().mapToInt(Integer::intValue).toArray();
        list.listCountHigh = high.size();
        list.listCountLow = low.size();
        return list;
    }

    public SVGMidiKeyList svgStaffRect(int staff, int index) {
        List<notemidiinfo> notes = guidoscorebase.getNotes(staff);
        return svgStaffProgressRect(staff, index < notes.size() ? notes.get(index).startTime / 30 : 0);
    }

    /** Same notes as svgStaffProgressRect; the beat count of a measure start serves as the position. */
    public SVGMidiKeyList svgStaffNoteRect(int staff, int beatCount) {
        return svgStaffProgressRect(staff, beatCount);
    }

    /** The chord starting exactly at beatCount; index is its first note's place in the staff's notes, -1 when no note starts there. */
    public SVGMidiKeyList tickStaffBeatCount(int staff, int beatCount) {
        SVGMidiKeyList list = svgStaffProgressRect(staff, beatCount);
        list.index = -1;
        List<notemidiinfo> notes = guidoscorebase.getNotes(staff);
        for (int i = 0; i < notes.size(); i++) {
            if (notes.get(i).startTime / 30 == beatCount) {
                list.index = i;
                break;
            }
        }
        return list;
    }

    /** No page layout is known, so a bar line has no position. */
    public guidorect svgGuidoBarRect(int staff, int measureIndex, boolean end) {
        return new guidorect();
    }

    /** The notes sounding together with the note at index on staff (0 both). */
    public notemidiinfo[] demonstrationOrderArrayStaff(int staff, int index) {
        List<notemidiinfo> notes = guidoscorebase.getNotes(staff);
        if (index < 0 || index >= notes.size()) return new notemidiinfo[0];
        int start = notes.get(index).startTime;
        List<notemidiinfo> chord = new ArrayList<>();
        for (notemidiinfo n : notes) {
            if (n.startTime == start) chord.add(n);
        }
        return chord.toArray(new notemidiinfo[0]);
    }

    public void pauseJPQ() {
        isJiePaiPlaying = false;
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

    public int allMeterTotalTick() {
        return 0;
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

    public int yueJuStartIndex(int startBeatCount, int endBeatCount, int staff) {
        return -1;
    }

    public int getEndIndex(int staff) {
        return -1;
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
