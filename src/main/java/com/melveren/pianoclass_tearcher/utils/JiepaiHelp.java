/*
 * Runs a metronome. A Timer fires once per beat, cycles a beat counter from 1 up to the section
 * length, and posts each beat to the supplied Handler as message 1001. A tick or tock sound plays
 * when the attached CheckBox is checked or type is 1: the first beat of a section gets a different
 * sound from the rest. onResume creates the sound helper and onPause releases it and stops the
 * timer, while startClicked and stopClicked control the beats.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.CheckBox;

import com.melveren.pianoclass_tearcher.R;

import java.util.Timer;
import java.util.TimerTask;

public class JiepaiHelp {

    private final Context mContext;
    private final Handler handler;
    private CheckBox cbjiepai;
    private SoundHelper2 soundHelper;

    public Handler getHandler() {
        return handler;
    }

    private Timer mytimer;
    private int beat;
    private int section;
    /**
     * Set to 1, this makes the metronome play sound whether or not the CheckBox is checked.
     */
    private int type = 0;


    public JiepaiHelp(Context mContext, Handler handler) {
        this.mContext = mContext;
        this.handler = handler;
    }
    public void onResume() {
        soundHelper = new SoundHelper2(mContext, R.raw.tick,R.raw.tock);
    }
    public synchronized void startClicked(int bpm, int section) {
        // Calls made while a timer is running are ignored, so bpm and section changes take effect
        // only after stopClicked.
        if (mytimer != null) {
            return;
        }
        beat = 1;
        this.section = section;
        mytimer = new Timer();
        // Beat period in milliseconds. For example, 120 bpm gives 500 ms. A bpm of 0 throws
        // ArithmeticException, and a bpm above 60000 gives a period of 0, which Timer.schedule
        // rejects.
        int miao = 60000 / bpm;
        // The first beat fires immediately, then repeats on the Timer's background thread.
        mytimer.schedule(new MyTimerTask(), 0, miao);
    }

    public void stopClicked() {
        if (mytimer != null) {
            mytimer.cancel();
            mytimer = null;
        }
    }

    public void onPause() {
        if (soundHelper != null) {
            soundHelper.release();
        }
        if (mytimer != null) {
            mytimer.cancel();
            mytimer = null;
        }
    }


    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Log.e("JIEPAI", beat + "");
            Message message = Message.obtain();
            message.what = 1001;
            message.obj = beat;
            // The message carries the beat before it is advanced, so the receiver sees the same
            // number that is about to sound.
            handler.sendMessage(message);
            if (soundHelper == null) {
                soundHelper = new SoundHelper2(mContext, R.raw.tick,R.raw.tock);
            }

            // Reads the CheckBox from the Timer thread on every beat, so checking or unchecking it
            // takes effect on the next tick.
            if (soundHelper != null && ((cbjiepai != null && cbjiepai.isChecked()) || type ==1)) {
                Log.e("LTZ", "LLLLLLLLLLLLLLLLLLLLLAAAAAAAAAAAAAAA");
                if (beat == 1) {
                    soundHelper.play1();
                } else {
                    soundHelper.play2();
                }
            }
            // With section 4, beats go 1, 2, 3, 4, 1. A section of 1 or less keeps every beat at
            // 1.
            if (beat < section) {
                beat++;
            } else {
                beat = 1;
            }
        }
    }

    public void setCbjiepai(CheckBox cbjiepai) {
        this.cbjiepai = cbjiepai;
    }
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isRunning() {
        return mytimer != null;
    }
}
