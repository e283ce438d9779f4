// Stand-in for GmnUtils (the native GUIDO score and metronome engine), which no registry serves: holds the play settings the app sets (mode, volume step, per-score speeds, play range); with no score parsed the layout queries report an empty score.
package fr.grame.android.drawcommand;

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
    }

    public void decompositionExercise(byte[] midi, int staff, int index) {
    }

    public void aijiucuoinput(byte[] midi, int staff) {
    }

    public void aijiucuofinishAllSongs(int staff) {
    }

    public void aiEvaluate_clearInputData() {
    }

    public void Release() {
        startPlayTick = 0;
        endPlayTick = -1;
    }
}
