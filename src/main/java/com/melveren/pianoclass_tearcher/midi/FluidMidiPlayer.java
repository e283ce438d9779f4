/*
 * Plays a Standard MIDI File in real time through a FluidsynthNative instance on a background
 * thread. A setDataSource or setSequence call stores the parsed Sequence and flags the
 * SequencerThread. That thread merges all tracks into one and turns each event into a PlayData
 * holding its delay and cumulative time in milliseconds. It then waits until start() sets
 * isRunning, walks the list from the seek index, bundles events due at the same moment, sleeps
 * until they are due and hands them to fluid as packed three-byte messages. Progress, stop and
 * finish go to the OnPlayerBackListener, and both it and fluid are used without null checks, so
 * setplayCallback and setFluid must be called before playback.
 */
package com.melveren.pianoclass_tearcher.midi;

import android.util.Log;

import com.melveren.pianoclass_tearcher.utils.MD5Util;
import com.ysgq.fluidsynth.FluidsynthNative;

import fr.grame.android.drawcommand.GmnUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.kshoji.javax.sound.midi.InvalidMidiDataException;
import jp.kshoji.javax.sound.midi.MetaMessage;
import jp.kshoji.javax.sound.midi.MidiEvent;
import jp.kshoji.javax.sound.midi.MidiMessage;
import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.SysexMessage;
import jp.kshoji.javax.sound.midi.Track;
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader;

public class FluidMidiPlayer {
    private final String TAG = "FluidMidiPlayer";
    Sequence sequence = null;
    SequencerThread sequencerThread;
    private volatile boolean isOpen = false;
    /**
     * Divides every event delay during playback, so 2.0 halves each wait and plays twice as fast;
     * volatile so a change made on another thread is seen by the sequencer thread between events.
     */
    private volatile float tempoFactor = 1.0F;
    /**
     * Beats per minute used to convert ticks to milliseconds; set-tempo meta events change it
     * while the event list is built, and the sequencer thread resets it to 120 after each build.
     */
    private double tempoInBPM = 120.0D;
    public volatile boolean isRunning = false;
    private boolean isTest;
    private boolean isSendMsg = false;//判断是否播放结束

    private int delayforplay = 200;
    private int margintime = 200;

    public boolean isPause = false;
    /**
     * Index of the event most recently taken up by playWifiMidi; while paused the loop keeps
     * returning to it, so a resume continues with the following event.
     */
    private int current = 0;
    /**
     * Set to 1 on the first pause so stopPianoWork is called there only once; nothing in this
     * class sets it back to 0.
     */
    private int count = 0;
    //如果是快进，则需要跳转到指定的播放处
    private int matchTickPos = -1;
    //结束位置的下标
    private int matchEntTickPos = -1;

    public boolean isEnd;
    /**
     * 下一个跳转音需要等待的时间
     */
    private int seekIndexNexttickNeedSleepTime = 0;
    /**
     * 单机模式的拖动
     */
    private int seek_pure_midiplay = -1;

    /**
     * Scheduled events for the current playback, rebuilt from playingTrack by initPlay and emptied
     * by stop, close and the end of each run; it is also the monitor used when it is read or
     * cleared from more than one thread.
     */
    private final List<PlayData> datas = new ArrayList<>();
    private int timeElpsed;
    private double totalTime;
    /**
     * Static, so shared by every player: the tick reported together with the bar count through
     * onPorcessxjCallBack when each playback begins.
     */
    private static int clickMidiTick;
    /**
     * Static flag that lets the idle wait in run end early; the sequencer thread sets it to false
     * when it starts and after each playback.
     */
    private static boolean isInterapter;
    public boolean prepareFinished;
    private FluidsynthNative fluid;
    public int jiepaiTime;
    /**
     * Semitones added to the note byte of every note-on and note-off before it is sent; the sum is
     * narrowed to a byte, so note 60 with offset 12 becomes 72, while 120 with offset 10 wraps to
     * -126.
     */
    private int offset = 0;
    OnPlayerBackListener mPlayerBack;

    public void setTest(boolean test) {
        isTest = test;
    }

    public static void setClickMidiTick(int clickMidiTick) {
        FluidMidiPlayer.clickMidiTick = clickMidiTick;
    }

    public void seekToPosition(int time) {
        seek_pure_midiplay = time;
    }

    public void setFluid(FluidsynthNative fluid) {
        this.fluid = fluid;
    }


    public void setPrepareFinished(boolean prepareFinished) {
        this.prepareFinished = prepareFinished;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Returns the cumulative time of the last scheduled event, the length of the piece in
     * milliseconds at the tempo used when the list was built, not scaled by tempoFactor; 0 before
     * the list is built or after it is cleared.
     */
    public int getTotalTime() {
        if (datas == null || datas.size() == 0) {
            return 0;
        }

        return (int) datas.get(datas.size() - 1).getShouldTime();
    }

    public void setplayCallback(OnPlayerBackListener palyercallback) {
        this.mPlayerBack = palyercallback;
    }

    public void setDataSource(InputStream inputStream) throws IOException, InvalidMidiDataException {
        setSequence(new StandardMidiFileReader().getSequence(inputStream));
    }

    public void setDataSource(final String path) throws IOException, InvalidMidiDataException {
        FileInputStream in = new FileInputStream(path);
        try {
            setSequence(new StandardMidiFileReader().getSequence(in));
        } finally {
            in.close();
        }
    }

    public void setDataSource(File file) throws IOException, InvalidMidiDataException {
        FileInputStream in = new FileInputStream(file);
        try {
            setSequence(new StandardMidiFileReader().getSequence(in));
        } finally {
            in.close();
        }
    }

    /**
     * Stores the new sequence and flags an existing thread to merge its tracks again on its next
     * pass; open() then makes sure a thread exists.
     */
    public void setSequence(Sequence sequence) {
        this.sequence = sequence;
        if (this.sequencerThread != null) {
            this.sequencerThread.needRefreshPlayingTrack = true;
        }
        open();
    }

    /**
     * Creates and starts the sequencer thread only when none exists, so after close() a new thread
     * is made; later calls only mark the player open and notify the thread's monitor.
     */
    public void open() {
        if (this.sequencerThread == null) {
            this.sequencerThread = new SequencerThread();
            this.sequencerThread.setName("FluidMidiPlayer_" + this.sequencerThread.getId());
            if (this.sequence != null) {
                this.sequencerThread.needRefreshPlayingTrack = true;
            }
            try {
                this.sequencerThread.start();
            } catch (IllegalThreadStateException ignored) {
            }
        }
        this.isOpen = true;
        // notifyAll must be called while holding the thread's monitor, which is the same object
        // run waits on.
        synchronized (this.sequencerThread) {
            this.sequencerThread.notifyAll();
            return;
        }
    }

    /**
     * Stops playback, drops the thread so the next open() creates a fresh one, and empties the
     * event list; isOpen is cleared first so the thread's loop ends once stopPlaying wakes it.
     */
    public void close() {
        if (this.sequencerThread != null) {
            this.isOpen = false;
            this.sequencerThread.stopPlaying();
            this.sequencerThread = null;
        }
        synchronized (datas) {
            this.datas.clear();
        }
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    /**
     * Converts the sequence timing into ticks per microsecond for both timing modes; NaN when no
     * sequence is set.
     */
    public double getTicksPerMicrosecond() {
        if (this.sequence == null) {
            return Double.NaN;
        }
        // Division type 0 is ticks-per-quarter-note timing: at 120 BPM and resolution 480 this
        // gives 120 / 60 * 480 / 1e6 = 0.00096 ticks per microsecond, about 1.04 ms per tick.
        if (this.sequence.getDivisionType() == 0.0F) {
            return (tempoInBPM / 60.0D * this.sequence.getResolution() / 1e6);
        }
        // Otherwise the division type is frames per second and the resolution is ticks per frame,
        // so 25 fps at 40 ticks per frame gives 0.001 ticks per microsecond and the tempo plays no
        // part.
        return this.sequence.getDivisionType() * this.sequence.getResolution() / 1e6f;

    }

    public long getMicrosecondLength() {
        return this.sequence.getMicrosecondLength();
    }

    public float getTempoFactor() {
        return this.tempoFactor;
    }

    /**
     * Rejects zero and negatives because every delay is divided by this factor during playback.
     */
    public void setTempoFactor(float tempoFactor) {
        if (tempoFactor <= 0.0F) {
            throw new IllegalArgumentException("The tempo factor must be larger than 0f.");
        }
        this.tempoFactor = tempoFactor;
    }

    public double getTempoInBPM() {
        return this.tempoInBPM;
    }

    public void setTempoInBPM(float tempoInBPM) {
        this.tempoInBPM = tempoInBPM;
    }

    /**
     * Microseconds per quarter note: 120 BPM gives 60,000,000 / 120 = 500,000; setTempoInMPQ is
     * the inverse.
     */
    public double getTempoInMPQ() {
        return 60000000.0D / this.tempoInBPM;
    }

    public void setTempoInMPQ(float tempoInMPQ) {
        this.tempoInBPM = (60000000.0F / tempoInMPQ);
    }

    public long getTickLength() {
        if (this.sequence == null) {
            return 0L;
        }
        return this.sequence.getTickLength();
    }

    /**
     * Does nothing until open() has run; startPlaying itself ignores the call while already
     * running.
     */
    public void start() {
        if (isOpen) {
            this.sequencerThread.startPlaying();
        }
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    /**
     * Background loop that owns the playback state: while the player is open it rebuilds the event
     * list from the merged track, waits for start, plays the list and then reports the result.
     */
    private class SequencerThread extends Thread {
        private long tickPosition = 0L;
        double shouldPlayingTime = 0;
        double realPlayingTime = 0;
        double lastPlayingtime = 0;
        Track playingTrack = null;
        boolean needRefreshPlayingTrack = false;
        public boolean isfirstevent = false;
        public boolean isfirst = true;
        public int sendCound = 0;
        public long startsendtime = 0;
        public int needseektime = -1;
        public ArrayList<MidiItem> midilist = new ArrayList<>();
        /**
         * 小节最大值
         */
        private int maxxiaojie = 0;
        /**
         * Note numbers currently sounding, added on each sent 0x90 message and removed on each
         * 0x80, so notes still on when playback ends can be switched off; a key struck twice needs
         * two note-offs to leave the list.
         */
        private List<Byte> hasPlaySoundList = new ArrayList<>();

        /**
         * Whether a note-off or note-on status was seen in the opening events; playWifiMidi uses
         * them to rewrite note messages into one form. They are only ever set to true, so they
         * hold across sequences played by the same thread.
         */
        boolean haseighty = false;
        boolean hasnighty = false;

        SequencerThread() {
        }

        /**
         * Sets matchTickPos to the first event at or after the given tick and
         * seekIndexNexttickNeedSleepTime to the milliseconds from that tick to the event; the
         * search only runs in MIDI play mode, and a tick of 0 leaves both at 0.
         */
        public void seekToTick(int tick) {
            if (datas.size() == 0) {
                return;
            }
            matchTickPos = 0;
            seekIndexNexttickNeedSleepTime = 0;
            if (tick != 0) {
                if (GmnUtils.getInstance().isMidiPlayMode()) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getTick() >= tick) {
                            if (matchTickPos == 0) {
                                matchTickPos = i;
                                break;
                            }
                        }
                    }
                }
            }
            if (tick != 0) {
                if (datas.get(matchTickPos).getTick() != 0) {
                    // At 120 BPM and resolution 480, seeking to tick 1000 when the next event is
                    // at 1480 gives 480 / 0.00096 / 1000 = 500 ms of silence before that event.
                    seekIndexNexttickNeedSleepTime = (int) ((1 / (getTicksPerMicrosecond()) * (datas.get(matchTickPos).getTick() - tick) / 1000));
                }
            }
        }

        /**
         * Resets the timing fields, marks the player running and notifies the thread waiting in
         * run; a call while already running is ignored.
         */
        void startPlaying() {
            if (isRunning) {
                return;
            }
            this.shouldPlayingTime = 0;
            totalTime = 0;
            this.tickPositionSetTime = System.currentTimeMillis();
            totalTime = 0;
            isRunning = true;
            isSendMsg = false;
            isPause = false;
            synchronized (this) {
                notifyAll();
            }
        }

        /**
         * When idle it only wakes and interrupts the thread, which leaves run once isOpen is
         * false; when playing it clears the flags and event list first, so the loop in
         * playWifiMidi breaks out.
         */
        void stopPlaying() {
            if (!isRunning) {
                synchronized (this) {
                    this.notifyAll();
                }
                // The interrupt also cuts short a Thread.sleep in playWifiMidi or the wait in run,
                // so stopping takes effect without waiting for the next event.
                interrupt();
                return;
            }
            isSendMsg = false;
            isRunning = false;
            isPause = false;
            if (datas != null) {
                synchronized (datas) {
                    datas.clear();
                }
            }
            synchronized (this) {
                this.notifyAll();
            }
            interrupt();
            if (!isRunning) {
                mPlayerBack.stopPianoWork();
            }
        }

        /**
         * Each pass builds the event list, seeks, waits for start(), plays, silences hanging notes
         * and reports; the list is rebuilt at the top of the next pass because the end of a
         * playback clears it.
         */
        @Override
        public void run() {
            super.run();
            isInterapter = false;
            while (isOpen) {
                // Until a sequence supplies a track, the loop keeps retrying here without waiting.
                if (playingTrack == null) {
                    if (needRefreshPlayingTrack) {
                        refreshPlayingTrack();
                    }
                    if (playingTrack == null) {
                        continue;
                    }
                }
                initPlay();
                // The list was built at the current tempo; resetting to 120 gives the next build
                // and seekToTick the default tempo.
                tempoInBPM = 120;
                if (needRefreshPlayingTrack) {
                    refreshPlayingTrack();
                }
                // seek_pure_midiplay stays -1 unless seekToPosition set a tick.
                seekToTick(seek_pure_midiplay);
                synchronized (this) {
                    try {
                        // Leaves the wait when start() sets isRunning, when close() clears isOpen,
                        // or through the static isInterapter flag; an interrupt ends the whole
                        // wait loop as well.
                        while ((!isRunning) && isOpen) {
                            if (isInterapter) {
                                break;
                            }
                            System.out.println("finished work, go to sleep!");
                            this.wait();
                        }
                    } catch (InterruptedException ie) {
                    }
                }
                realPlayingTime = 0;
                if (isRunning && datas != null) {
                    // A sequence set while waiting is picked up here, under the datas lock, before
                    // any event is played.
                    if (needRefreshPlayingTrack) {
                        needRefreshPlayingTrack = false;
                        synchronized (datas) {
                            refreshPlayingTrack();
                            initPlay();
                            tempoInBPM = 120;
                            seekToTick(seek_pure_midiplay);
                        }
                    }
                    Log.e(TAG, "star play from FluidMidiPlayer!!!");
                    playWifiMidi();
                    playingStartTime = 0;
                    shouldPlayingTime = 0;
                    realPlayingTime = 0;
                    startsendtime = 0;
                    // Sends a 0x80 note-off with velocity 0 for every note still recorded as
                    // sounding, so a stop, or a piece with unmatched note-ons, leaves no note
                    // ringing.
                    if (hasPlaySoundList.size() > 0) {
                        byte[] buffer = new byte[hasPlaySoundList.size() * 3];
                        for (int m = 0; m < hasPlaySoundList.size(); m++) {
                            buffer[m * 3] = (byte) 0x80;
                            buffer[m * 3 + 1] = hasPlaySoundList.get(m);
                            buffer[m * 3 + 2] = (byte) 0x00;
                        }
                        fluid.playReatimeMidi(buffer);
                    }

                    isInterapter = false;
                    isRunning = false;
                    if (datas != null) {
                        datas.clear();
                    }
                    mPlayerBack.stopPianoWork();
                    // onPlayFinished fires only when the last event or end index was reached and
                    // playback was not paused; stopPlaying clears isSendMsg, so a stop part-way
                    // through reports no finish.
                    if (isSendMsg && !isInterapter) {
                        if (!isPause) {
                            mPlayerBack.onPlayFinished();
                            isSendMsg = false;
                        }
                    }
                    isPause = false;
                } else {
                    return;
                }
            }
        }

        /**
         * Walks datas from matchTickPos, collecting non-meta messages until the next event's time
         * differs, then sleeps until the group is due and sends it in one buffer.
         * shouldPlayingTime sums the scaled delays, lastPlayingtime is the scheduled time of the
         * previous send and startsendtime the wall clock of that send.
         */
        private void playWifiMidi() {
            isEnd = false;//标记midi文件是否播放结束
            isfirst = true;
            needseektime = -1;
            sendCound = 0;
            startsendtime = 0;
            lastPlayingtime = 0;
            midilist.clear();
            mPlayerBack.stopPianoWork();
            hasPlaySoundList.clear();
            synchronized (datas) {
                if (datas != null && datas.size() > 0) {
                    // Bar count reported to the listener: with a last event at 60,000 ms and
                    // jiepaiTime of 2,000 this is 30.
                    maxxiaojie = (int) (datas.get(datas.size() - 1).getShouldTime() / jiepaiTime);
                    mPlayerBack.onPorcessxjCallBack(clickMidiTick, maxxiaojie);
                }
            }
            Log.e(TAG, "pasue current pos: " + clickMidiTick + " currentmatchindex time:" + matchTickPos);
            // A negative match index means no seek, so playback starts at the first event;
            // otherwise timeElpsed takes the scheduled time of the seek target.
            if (matchTickPos < 0) {
                matchTickPos = 0;
                timeElpsed = 0;
            } else {
                synchronized (datas) {
                    if (datas != null && datas.size() > matchTickPos) {
                        timeElpsed = (int) datas.get(matchTickPos).getShouldTime();
                    }
                }
            }
            List<MidiMessage> midimessagelist = new ArrayList<>();
            for (int i = matchTickPos; i < datas.size(); i++) {
                // While paused, i is reset to current on each pass, so the loop stays at the same
                // place; the for-loop's increment then makes a resume continue from the event
                // after current. stopPlaying clears isPause, letting the next pass reach the
                // isRunning check and break.
                if (isPause) {
                    isfirstevent = true;
                    i = current;
                    if (count == 0) {
                        mPlayerBack.stopPianoWork();
                    }
                    count = 1;
                } else {
                    current = i;
                    if (!isRunning) {
                        break;
                    }
                    PlayData data = null;
                    if (datas.size() == 0) {
                        return;
                    }
                    synchronized (datas) {
                        if (datas.size() > i) {
                            data = datas.get(i);
                        }
                    }
                    if (data == null) {
                        return;
                    }

                    MidiMessage mm = data.getMidiMessage();
                    // Delays are divided by tempoFactor here, so a factor change takes effect from
                    // the next event on.
                    shouldPlayingTime += (data.getTime() / (getTempoFactor()));

                    // Only for the first event: sleep the seek gap, start the wall clock, and
                    // after a seek count the first event's own delay as already elapsed so the
                    // seek gap replaces it.
                    if (isfirst) {
                        try {
                            Thread.sleep(seekIndexNexttickNeedSleepTime);
                            Log.e(TAG, "seekIndexNexttickNeedSleepTime:" + seekIndexNexttickNeedSleepTime);
                        } catch (Exception e) {

                        }
                        startsendtime = System.currentTimeMillis();
                        if (seek_pure_midiplay != -1) {
                            lastPlayingtime = shouldPlayingTime;
                        }
                        isfirst = false;
                    }

                    // Meta and SysEx events are never sent, yet their delay has already been added
                    // to shouldPlayingTime, so later events keep their timing.
                    if (mm instanceof MetaMessage || mm instanceof SysexMessage) {
                    } else {
                        if (!isRunning) {
                            break;
                        }

                        byte[] truemsg = mm.getMessage();
                        if (truemsg == null && truemsg.length < 0)
                            return;

                        int type = truemsg[0] & 0xF0;
                        Log.e(TAG, "truemsg:" + MD5Util.byteArrayToHexString(mm.getMessage()) + " tick:" + data.getTick());
                        // Status types 128 and 144 are note-off and note-on; only these are
                        // transposed and normalised.
                        if (type == 128 || type == 144) {
                            truemsg[1] += offset;
                            //曲目只用一种音符消息时，按力度统一为开/关消息
                            if (!haseighty) {
                                // With no note-off seen, velocity 0 becomes a 0x80 note-off; with
                                // no note-on seen, any positive velocity becomes 0x90. The whole
                                // status byte is replaced, so the result is on channel 0.
                                if (truemsg[2] == 0) {
                                    truemsg[0] = (byte) 0x80;
                                } else {
                                    if (!hasnighty) {
                                        if (truemsg[2] > 0) {
                                            truemsg[0] = (byte) 0x90;
                                        }
                                    }
                                }
                            } else {
                                if (!hasnighty) {
                                    if (truemsg[2] > 0) {
                                        truemsg[0] = (byte) 0x90;
                                    }
                                }
                            }
                            try {
                                // The edited bytes are written into a copy of the message, so the
                                // getMessage() call that later builds the send buffer sees the
                                // changed status and note.
                                mm = (MidiMessage) mm.clone();
                                mm.setMessage(truemsg, truemsg.length);
                            } catch (InvalidMidiDataException e) {
                                e.printStackTrace();
                            }

                        }
                        midimessagelist.add(mm);
                        // Events whose cumulative time equals the next event's are held in
                        // midimessagelist and sent together with it; events at the same tick have
                        // a zero delay, so their times match exactly.
                        synchronized (datas) {
                            if (current + 1 < datas.size()) {
                                if (datas.get(current + 1).getShouldTime() == data.getShouldTime()) {
                                    continue;
                                }
                            }
                        }
                        if (isRunning && !isPause) {
                            if (needseektime <= data.getShouldTime()) {
                                if (isfirstevent) {
                                    isfirstevent = false;
                                }
                            }
                            if (current >= datas.size()) {
                                return;
                            }
                            sendCound += midimessagelist.size();
                            realPlayingTime = System.currentTimeMillis() - startsendtime;
                            // Example: group due at 1,500 ms, previous send scheduled at 1,000 ms,
                            // and 20 ms spent since that send, so the wait is 1,500 - 1,000 - 20 =
                            // 480 ms.
                            int needtime = (int) (shouldPlayingTime - lastPlayingtime - realPlayingTime);
                            if (needtime > 300) {
                                Log.e(TAG, "超长延迟:" + needtime);
                            }
                            Log.e(TAG, "shouldplayTime:" + shouldPlayingTime + " lastplaytime:" + lastPlayingtime + " realPlaytime:" + realPlayingTime + " delay:" + needtime);
                            realPlayingTime = 0;
                            // When playback is behind schedule, the wait is clamped to 0 and
                            // lastPlayingtime is moved ahead by the lost time, which then shortens
                            // the next wait, so playback catches up.
                            if (needtime < 0) {
                                // Running 30 ms late gives needtime -30, which puts
                                // lastPlayingtime 30 ms past this group's time and makes the next
                                // wait 30 ms shorter.
                                lastPlayingtime = shouldPlayingTime - needtime;
                                needtime = 0;
                            } else {
                                lastPlayingtime = shouldPlayingTime;
                            }
                            if (!isRunning) {
                                break;
                            }
                            try {
                                Thread.sleep(needtime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (!isRunning) {
                                break;
                            }
                            startsendtime = System.currentTimeMillis();
                            // Each message gets a fixed three-byte slot; only messages of three or
                            // more bytes are copied, and only their first three bytes.
                            byte[] buffer = new byte[midimessagelist.size() * 3];
                            for (int m = 0; m < midimessagelist.size(); m++) {
                                byte[] msg = midimessagelist.get(m).getMessage();
                                if (msg.length >= 3) {
                                    buffer[m * 3 + 0] = msg[0];
                                    buffer[m * 3 + 1] = msg[1];
                                    buffer[m * 3 + 2] = msg[2];
                                    // Only exact 0x90 and 0x80 status bytes, that is channel 0,
                                    // update the sounding-note list.
                                    if (msg[0] == (byte) 0x90) {
                                        hasPlaySoundList.add(msg[1]);
                                    } else if (msg[0] == (byte) 0x80) {
                                        // Byte.valueOf selects the remove(Object) overload,
                                        // deleting one matching note; a plain byte argument would
                                        // widen to int and remove by index instead.
                                        hasPlaySoundList.remove(Byte.valueOf(msg[1]));
                                    }
                                }
                            }

                            Log.e(TAG, MD5Util.byteArrayToHexString(buffer) + " threadId:" + Thread.currentThread().getName() + "_" + Thread.currentThread().getId());
                            fluid.playReatimeMidi(buffer);
                            midimessagelist.clear();
                        }
                    }
                    // When an end index beyond the start is set, playback stops after the event
                    // just before it and counts as finished, unless paused.
                    if (matchEntTickPos > matchTickPos) {
                        if (i >= matchEntTickPos - 1) {
                            if (!isPause) {
                                isSendMsg = true;
                                break;
                            }
                        }
                    }
                    if (!isRunning) {
                        break;
                    }
                    // Reaching the last index marks a complete playback for onPlayFinished.
                    if (i == datas.size() - 1) {
                        isSendMsg = true;
                    }
                }
            }
            // Set after the loop ends or breaks; the early returns above leave it false.
            isEnd = true;
        }

        /**
         * Rebuilds datas from playingTrack: each PlayData gets the event's tick, its delay since
         * the previous event in milliseconds and its cumulative time from the start, and is also
         * handed to MidiInstance.
         */
        private void initPlay() {
            if (datas != null) {
                datas.clear();
            }
            tickPosition = 0;
            totalTime = 0;
            synchronized (this.playingTrack) {
                for (int i = 0; playingTrack != null && i < playingTrack.size(); i++) {
                    PlayData data = new PlayData();
                    MidiEvent me = playingTrack.get(i);
                    MidiMessage msg = me.getMessage();
                    // Only events before tick 3000 decide which note status forms the piece uses,
                    // and one event can mark at most one of the two flags.
                    if (me.getTick() < 3000) {
                        if (!hasnighty && (msg.getMessage()[0] & 0xF0) == 144) {
                            hasnighty = true;
                        } else {
                            if (!haseighty && (msg.getMessage()[0] & 0xF0) == 128) {
                                haseighty = true;
                            }
                        }
                    }
                    // One over ticks per microsecond gives microseconds per tick, divided by 1000
                    // for milliseconds: 480 ticks at 120 BPM and resolution 480 give 500 ms.
                    differenceTime = 1 / (getTicksPerMicrosecond()) * (me.getTick() - tickPosition) / 1000;
                    tickPosition = me.getTick();
                    totalTime += differenceTime;
                    //differenceTime以毫秒为单位
                    data.setMidiMessage(msg);
                    data.setBpm(tempoInBPM);
                    data.setTick(me.getTick());
                    data.setTime(differenceTime);
                    data.setShouldTime(totalTime);
                    datas.add(data);
                    MidiInstance.getInstance().addPlayData(data);
                    // A tempo change is applied after its own event is stored, so it alters the
                    // delays of the events that follow it.
                    if (msg instanceof MetaMessage) {
                        processTempoChange((MetaMessage) msg);
                    }
                }
                if (sequence.getResolution() == 100) {
                    delayforplay = 490;
                } else {
                    delayforplay = 200;
                }
            }
        }

        class MidiItem {
            public double sholdplaytime = 0;
            public double normalsholdplaytme = 0;
            public int count = 0;

            public MidiItem(double sholdplaytime, double normalsholdplaytme, int count) {
                this.sholdplaytime = sholdplaytime;
                this.normalsholdplaytme = normalsholdplaytme;
                this.count = count;
            }
        }

        /**
         * Recognises the standard set-tempo meta event, FF 51 03 followed by three bytes of
         * microseconds per quarter note: 07 A1 20 gives 500,000 and so 120 BPM. Returns whether
         * the tempo was changed.
         */
        private boolean processTempoChange(MetaMessage msg) {
            if (msg.getLength() == 6 && msg.getStatus() == 0xFF) {
                byte[] data = msg.getMessage();
                if (data != null && (data[1] & 0xFF) == 0x51 && data[2] == 0x03) {
                    int mpq = (((data[3] & 0xFF) << 16) | ((data[4] & 0xFF) << 8) | (data[5] & 0xFF));
                    setTempoInMPQ(mpq);
                    return true;
                }
            }
            return false;
        }

        long tickPositionSetTime;

        double differenceTime;
        long playingStartTime;

        /**
         * Merges every track of the sequence into one and replaces playingTrack with it; with no
         * tracks or a merge failure, the previous track stays in use.
         */
        private void refreshPlayingTrack() {
            if (sequence == null) {
                return;
            }
            if (sequence.getTracks().length > 0) {
                try {
                    Track newTrack = Track.TrackUtils.mergeSequenceToTrack(sequence);
                    playingTrack = newTrack;
                    Track.TrackUtils.findMinMaxVelocity(newTrack);
                } catch (InvalidMidiDataException e) {
                }
            }
        }
    }
}
