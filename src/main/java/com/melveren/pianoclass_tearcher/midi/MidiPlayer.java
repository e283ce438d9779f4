/*
 * Loads a MIDI file into a time-ordered list of PlayData with times in ms, then replays it on its
 * own thread, sleeping until each event's time and handing the bytes to the listener. buildDatas
 * merges all tracks by tick, turns ticks into ms through the tempo meta events and keeps only the
 * chosen hand's tracks. play copies that list and walks it from the start bar. The play thread and
 * callers share isRunning, isPause, rebuilt, begin and sent, and a rebuild during play is picked
 * up mid-piece.
 */
package com.melveren.pianoclass_tearcher.midi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.MetaMessage;
import jp.kshoji.javax.sound.midi.MidiEvent;
import jp.kshoji.javax.sound.midi.MidiMessage;
import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.Track;
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader;

/**
 * Plays a MIDI file to the piano: the note messages go out through the listener's sendMidiData
 * at their time, scaled by the tempo factor, transposed by the offset, with the velocity scaled
 * by the gain; progress is reported in ms and in bars.
 */
public class MidiPlayer {
    /** Bar (counted from 1, jiepaiTime long) the next start begins at. */
    private static int clickMidiTick;

    /**
     * Cleared by stop and when play ends; together with the thread identity check, it decides
     * whether a play thread keeps going.
     */
    public volatile boolean isRunning = false;
    /**
     * Read on the play thread around each sleep; resume and stop clear it under the monitor and
     * wake the waiting thread.
     */
    public volatile boolean isPause = false;

    /**
     * Guarded by its own lock, since setHand or setDataSource may rebuild it on the caller's
     * thread while play copies it.
     */
    private final List<PlayData> datas = new ArrayList<>();
    private OnPlayerBackListener mPlayerBack;
    /**
     * Only the thread stored here may play; start replaces it and stop clears it.
     */
    private volatile Thread playThread;
    private Sequence sequence;
    /**
     * Playback speed: at 2, every wait and every reported time is halved.
     */
    private float tempoFactor = 1.0f;
    /**
     * Semitones added to the key byte of note-on and note-off messages.
     */
    private int offset = 0;
    private int jiepaiTime = 0;
    private int hand = 2;
    private float velocityScale = 1.0f;
    /**
     * shouldTime of the first event of the current start, the zero point for timing and playedAt.
     */
    private volatile double begin;
    /**
     * shouldTime of the last event handed to the listener; -1 until the first one is sent.
     */
    private volatile double sent;
    /** Set when the event list is rebuilt, e.g. for another hand while a piece plays. */
    private volatile boolean rebuilt;

    public static void setClickMidiTick(int clickMidiTick) {
        MidiPlayer.clickMidiTick = clickMidiTick;
    }

    public static int getClickMidiTick() {
        return clickMidiTick;
    }

    public void setplayCallback(OnPlayerBackListener playerBack) {
        this.mPlayerBack = playerBack;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTempoFactor(float tempoFactor) {
        // A zero or negative speed is ignored and the previous factor stays.
        if (tempoFactor > 0) {
            this.tempoFactor = tempoFactor;
        }
    }

    /** Length of one bar in ms at the original tempo. */
    public void setJiepaiTime(int jiepaiTime) {
        this.jiepaiTime = jiepaiTime;
    }

    /** 0 left hand (second track), 1 right hand (first track), other values both. */
    public void setHand(int hand) {
        // Rebuilds only on a change; during play, the rebuilt flag makes the play thread switch
        // lists.
        if (this.hand != hand) {
            this.hand = hand;
            buildDatas();
        }
    }

    /** Gain in percent: "-40" plays at 60% of the written velocity. */
    public void setGain(int gainPercent) {
        // A gain of -100 or less gives a factor of 0, and note-ons then play at velocity 1.
        this.velocityScale = Math.max(0, 100 + gainPercent) / 100f;
    }

    public void setDataSource(String path) throws IOException, InvalidMidiDataException {
        // The file is closed before building; a read or parse failure throws and leaves the
        // previous sequence and list in place.
        try (InputStream in = new FileInputStream(path)) {
            sequence = new StandardMidiFileReader().getSequence(in);
        }
        buildDatas();
    }

    private void buildDatas() {
        synchronized (datas) {
            datas.clear();
            // Set even when no sequence is loaded, so a playing thread also picks up the empty
            // list.
            rebuilt = true;
            if (sequence == null) {
                return;
            }
            Track[] tracks = sequence.getTracks();
            List<long[]> order = new ArrayList<>();
            List<MidiMessage> messages = new ArrayList<>();
            for (int t = 0; t < tracks.length; t++) {
                for (int i = 0; i < tracks[t].size(); i++) {
                    MidiEvent event = tracks[t].get(i);
                    int index = 0;
                    // Inserts after every event with an equal or smaller tick, so the list stays
                    // sorted by tick and events at one tick keep track order, then file order.
                    while (index < order.size() && order.get(index)[0] <= event.getTick()) {
                        index++;
                    }
                    order.add(index, new long[]{event.getTick(), t});
                    messages.add(index, event.getMessage());
                }
            }
            double tempoInBPM = 120;
            long lastTick = 0;
            double total = 0;
            int resolution = sequence.getResolution();
            for (int i = 0; i < order.size(); i++) {
                long tick = order.get(i)[0];
                MidiMessage msg = messages.get(i);
                // Ticks since the previous event at the tempo in force before this one: 480 ticks
                // at 120 bpm with resolution 480 give 500 ms.
                double gap = (tick - lastTick) * 60000.0 / (tempoInBPM * resolution);
                total += gap;
                lastTick = tick;
                if (msg instanceof MetaMessage) {
                    byte[] data = msg.getMessage();
                    // Set-tempo meta event: three bytes of microseconds per quarter, where 500000
                    // means 120 bpm; the new tempo applies only to later gaps.
                    if (data.length == 6 && (data[1] & 0xFF) == 0x51 && data[2] == 0x03) {
                        int mpq = ((data[3] & 0xFF) << 16) | ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
                        tempoInBPM = 60000000.0 / mpq;
                    }
                    continue;
                }
                // Events of the other hand's tracks are dropped too, but their gaps stay in total,
                // so the kept events keep their place in time.
                if (!isHandTrack((int) order.get(i)[1], tracks.length)) {
                    continue;
                }
                PlayData data = new PlayData();
                data.setMidiMessage(msg);
                data.setBpm(tempoInBPM);
                data.setTick(tick);
                // Gap from the previous event in the merged list, which may be an event that was
                // not kept.
                data.setTime(gap);
                data.setShouldTime(total);
                datas.add(data);
            }
        }
    }

    private boolean isHandTrack(int track, int trackCount) {
        // Only hand 2, or a file with a single track, takes every track.
        if (trackCount < 2 || hand == 2) {
            return true;
        }
        // With three or more tracks, track 0 is left out: hand 1 takes track 1, any other hand
        // takes track 2, and later tracks are dropped. With two tracks, hand 1 takes track 0 and
        // the rest take track 1.
        int noteTracks = trackCount > 2 ? 1 : 0;
        return hand == 1 ? track == noteTracks : track == noteTracks + 1;
    }

    public List<PlayData> getPlayDatas() {
        synchronized (datas) {
            // A copy, so callers can iterate while the list is rebuilt.
            return new ArrayList<>(datas);
        }
    }

    /** When the last start played data, in ms after it started (negative: before the bar it started at, or not sent yet). */
    public long playedAt(PlayData data) {
        return data.getShouldTime() > sent ? -1 : (long) ((data.getShouldTime() - begin) / tempoFactor);
    }

    public int getTotalTime() {
        synchronized (datas) {
            // shouldTime of the last kept event, scaled by speed: 60000 ms at speed 2 reports
            // 30000.
            return datas.isEmpty() ? 0 : (int) (datas.get(datas.size() - 1).getShouldTime() / tempoFactor);
        }
    }

    public void start() {
        // Stopping first ends any earlier thread, so only the new thread passes running().
        stop();
        isRunning = true;
        isPause = false;
        playThread = new Thread(this::play, "MidiPlayer");
        playThread.start();
    }

    public void pause() {
        // The thread notices the flag at its next check, possibly after its current sleep;
        // stopPianoWork releases sounding keys at once.
        isPause = true;
        if (mPlayerBack != null) {
            mPlayerBack.stopPianoWork();
        }
    }

    public void resume() {
        synchronized (this) {
            isPause = false;
            // Wakes the play thread blocked in wait() on this monitor.
            notifyAll();
        }
    }

    public void stop() {
        // Cleared before the wake-up, so a thread woken from wait() sees it and leaves.
        isRunning = false;
        synchronized (this) {
            isPause = false;
            notifyAll();
        }
        if (playThread != null) {
            // The interrupt cuts a sleep short; clearing playThread makes the old thread skip the
            // end reports.
            playThread.interrupt();
            playThread = null;
        }
    }

    /** A thread that a later start or a stop has replaced plays no more. */
    private boolean running() {
        return isRunning && playThread == Thread.currentThread();
    }

    private void play() {
        List<PlayData> list;
        synchronized (datas) {
            // Works on a copy; rebuilt is cleared in the same lock, so no later rebuild is missed.
            list = new ArrayList<>(datas);
            rebuilt = false;
        }
        int start = 0;
        // Skips events before the start bar: bar 3 with 2000 ms bars starts at the first event at
        // or after 4000 ms, and bar 0 or 1 starts at the beginning.
        while (start < list.size() && jiepaiTime > 0 && list.get(start).getShouldTime() < (clickMidiTick - 1.0) * jiepaiTime) {
            start++;
        }
        double total = list.isEmpty() ? 0 : list.get(list.size() - 1).getShouldTime();
        // Bar count rounded up: a 9500 ms piece in 2000 ms bars has 5.
        int maxxiaojie = jiepaiTime > 0 ? (int) Math.ceil(total / jiepaiTime) : 0;
        // Times are measured from this event, so playback does not wait out the skipped bars.
        begin = start < list.size() ? list.get(start).getShouldTime() : total;
        sent = -1;
        long startClock = System.currentTimeMillis();
        boolean finished = true;
        for (int i = start; i < list.size(); i++) {
            if (!running()) {
                finished = false;
                break;
            }
            if (isPause) {
                long pausedAt = System.currentTimeMillis();
                synchronized (this) {
                    while (isPause && running()) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                // Moves the start clock forward by the paused time, so the remaining events keep
                // their spacing.
                startClock += System.currentTimeMillis() - pausedAt;
                if (!running()) {
                    finished = false;
                    break;
                }
            }
            if (rebuilt) {
                // Goes on in the rebuilt list from the last sent time: the keys are released and
                // what sounded then is played again as the new list has it.
                synchronized (datas) {
                    list = new ArrayList<>(datas);
                    rebuilt = false;
                }
                // Finds the first event not earlier than max(sent, begin); if none is left, the
                // loop ends as a finished run.
                for (i = 0; i < list.size() && list.get(i).getShouldTime() < Math.max(sent, begin); i++) ;
                if (sent >= 0 && mPlayerBack != null) {
                    mPlayerBack.stopPianoWork();
                }
                if (i == list.size()) {
                    break;
                }
            }
            PlayData data = list.get(i);
            // Example: begin 1000, event at 3000, speed 2 gives a due time 1000 ms after
            // startClock.
            long due = startClock + (long) ((data.getShouldTime() - begin) / tempoFactor);
            long wait = due - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    finished = false;
                    break;
                }
            }
            if (!running()) {
                finished = false;
                break;
            }
            // A pause or rebuild during the sleep: the same index is tried again once the loop has
            // handled it.
            if (isPause || rebuilt) {
                i--;
                continue;
            }
            // Cloned, so the stored message keeps its written key and velocity for later starts
            // and for readers of getPlayDatas.
            byte[] msg = data.getMidiMessage().getMessage().clone();
            int type = msg[0] & 0xF0;
            if ((type == 0x80 || type == 0x90) && msg.length >= 3) {
                msg[1] = (byte) (msg[1] + offset);
                // A note-on with velocity 0 acts as a note-off and stays 0; other velocities are
                // scaled and clamped to 1..127.
                if (type == 0x90 && msg[2] > 0) {
                    msg[2] = (byte) Math.max(1, Math.min(127, Math.round(msg[2] * velocityScale)));
                }
            }
            if (mPlayerBack != null) {
                mPlayerBack.sendMidiData(ByteBuffer.wrap(msg));
                sent = data.getShouldTime();
                mPlayerBack.onPorcessCallBack((int) (data.getShouldTime() / tempoFactor));
                if (jiepaiTime > 0) {
                    // Bars count from 1: an event at 4100 ms with 2000 ms bars is in bar 3.
                    clickMidiTick = (int) (data.getShouldTime() / jiepaiTime) + 1;
                    mPlayerBack.onPorcessxjCallBack(clickMidiTick, maxxiaojie);
                }
            }
        }
        // A thread that was replaced or stopped leaves without touching shared state or reporting.
        if (playThread != Thread.currentThread()) {
            return;
        }
        isRunning = false;
        if (mPlayerBack != null) {
            mPlayerBack.stopPianoWork();
            if (finished) {
                // Only a run that reached the end of its list resets the bar, so the next start
                // begins at the top.
                clickMidiTick = 0;
                mPlayerBack.onPlayFinished();
            }
        }
    }
}
