/*
 * Plays a local MIDI file through a FluidsynthNative engine and keeps a play checkbox, seek bar
 * and time labels in step with it. onPlay or onMp3Clicked passes the path to prepareMidiByfluid,
 * which loads it and may restart the metronome helper. startFluidsynth then seeks, sets the tempo
 * and runs a CountDownTimer that refreshes the UI every 100 ms and stops or loops the song at the
 * end. Position moves between ratios in 0..1, per-mille seek bar values and engine ticks scaled by
 * totalTick. Tempo and scene come from static PlaySucaiHelp fields, and playScene 3 skips most UI
 * updates, metronome calls and listener callbacks.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.commonlib.utils.DecimalUtil;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.seekbar.SignSeekBar;
import com.ysgq.fluidsynth.FluidsynthNative;

import java.text.DecimalFormat;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

//fluidsynth播放帮助类
public class PlayMidiHelp2 {

    /**
     * playState cycles 0 (idle), 1 (playing), 2 (paused). mp3Total is in ms, and progress values
     * are per-mille of totalTick.
     */
    private MusicMp3ListBean playBean;
    private final CheckBox tvPlay;
    private final TextView tvPlayTime;
    private final TextView tvTotalTime;
    private final Context mContext;
    private final Handler mHandler;
    private int playState = 0; //0未播放状态 1正在播放 2暂停播放
    /**
     * Song tempo from setJiepaiHelp; used for the metronome, the engine speed, and to scale
     * remaining time when changeSudu overrides it.
     */
    private int speed;
    private int section;
    private long delayTime = 0;
    /**
     * Timer for the current run; starting, stopping and pausing each cancel it, so only one timer
     * drives the UI.
     */
    CountDownTimer fluidTimer = null;
    private CheckBox cbJiepai;
    /**
     * Engine length in ticks; 0 means not yet read, and prepareMidiByfluid resets it when the file
     * changes.
     */
    int totalTick = 0;
    FluidsynthNative fluid;
    private SignSeekBar sb_play;
    private JiepaiHelp jiepaiHelp;
    String lastpath;
    private CheckBox tvXunhuan;
    /**
     * Position ratio saved by mp3Pause(float); the next startFluidsynth seeks to it in place of
     * its own argument and then clears it.
     */
    float pauseRate;
    int needdelay = 0;
    String localMidPath;
    /**
     * Set by prepareMidiByfluid and not cleared in this class, so actionUp works once any file has
     * been prepared.
     */
    boolean isPrepare;

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }


    /**
     * Restarts from a per-mille position, e.g. 250 gives ratio 0.25; does nothing before a file is
     * prepared or when the local path is null or empty.
     */
    public void actionUp(int duration) {
        if (!isPrepare){
            return;
        }
        if (!TextUtils.isEmpty(localMidPath)) {
            fluid.stop();
            tvPlay.setChecked(true);
            playState = 1;
            startFluidsynth(duration/1000f);
        }
    }

    public interface Mp3Listener {
        void onPlayFinish(boolean isLoop);
    }

    private PlayMidiHelp2.Mp3Listener mp3Listener;

    public void setMp3Listener(PlayMidiHelp2.Mp3Listener mp3Listener) {
        this.mp3Listener = mp3Listener;
    }

    /**
     * Must run before onPlayStop or onPlayResume outside scene 3, since they call the helper
     * without a null check.
     */
    public void setJiepaiHelp(JiepaiHelp jiepaiHelp, int speed, int section, long delayTime) {
        this.jiepaiHelp = jiepaiHelp;
        this.speed = speed;
        this.section = section;
        this.delayTime = delayTime;
        jiepaiHelp.setCbjiepai(cbJiepai);
    }

    /**
     * Obtains the engine from FluidUtil and resets the shared tempo override to -1, so playback
     * starts without an override.
     */
    public PlayMidiHelp2(View view, Context context, Handler mHandler) {
        fluid = FluidUtil.getInstance().initFluid(context);
        this.mContext = context;
        PlaySucaiHelp.changeSudu = -1;
        this.mHandler = mHandler;
        tvPlay = view.findViewById(R.id.tv_play);
        tvPlayTime = view.findViewById(R.id.tv_play_time);
        tvTotalTime = view.findViewById(R.id.tv_total_time);
        tvXunhuan = view.findViewById(R.id.tv_xunhuan);
        sb_play = view.findViewById(R.id.sb_play);


        cbJiepai = view.findViewById(R.id.cb_jiepai_midi);
    }

    /**
     * Toggles by playState: idle prepares the file, playing pauses, paused resumes, with the play
     * checkbox following.
     */
    public void onMp3Clicked(MusicMp3ListBean data, String localMidPath) {
        if (playState == 0) { // 当前不在播放录音，一逻辑是 开始播放
            onPlay(data, localMidPath);
            tvPlay.setChecked(true);
        } else if (playState == 1) { //当前正在播放录音，下一步 暂停播放
            onPlayPause();
            tvPlay.setChecked(false);
        } else if (playState == 2) { // 当前播放录音暂停中，下一步 从暂停继续播放
            onPlayResume();
            tvPlay.setChecked(true);
        }
    }

    int mp3Total;

    public int getMp3Total() {
        return mp3Total;
    }

    //开始播放
    public void onPlay(MusicMp3ListBean playBean, String localMidPath) {
        this.playBean = playBean;
        this.localMidPath = localMidPath;

        // The metronome checkbox starts from the stored preference, true by default, and each
        // later change is saved back.
        boolean isjiepai = SharedPreferencesUtils.getBoolean("PlaySucaiHelp_jiepai", true);
        cbJiepai.setChecked(isjiepai);
        cbJiepai.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesUtils.saveBoolean("PlaySucaiHelp_jiepai", isChecked));

        // Loads the file and marks it playing, but the engine itself is started only in
        // startFluidsynth.
        prepareMidiByfluid(localMidPath);

    }

    //停止播放
    public void onPlayStop() {
        try {
            // Rewinds first; outside scene 3 it then stops the metronome and resets the seek bar
            // and labels.
            mp3Stop();
            playState = 0;
            if (PlaySucaiHelp.playScene != 3) {
                jiepaiHelp.stopClicked();
                sb_play.setProgress(0);
                tvPlayTime.setText("00:00");
                tvPlay.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //暂停播放
    public void onPlayPause() {
        try {
            // This pause stores no position; onPlayResume restarts from the seek bar's per-mille
            // value instead.
            mp3Pause();
            playState = 2;
            if (jiepaiHelp != null) {
                jiepaiHelp.stopClicked();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始播放
    public void onPlayStart(float seekRatio) {
        try {

            startFluidsynth(seekRatio);
            playState = 1;
            tvPlay.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //恢复播放
    public void onPlayResume() {
        try {
            if (PlaySucaiHelp.playScene != 3) {

                // Restarts the metronome at changeSudu, or at speed while the override is -1.
                jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section);
            }
            startFluidsynth(sb_play.getProgress() / 1000f);
            playState = 1;
            tvPlay.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //按千分比跳转
    public void seekTo(int seek) {
        // Converts per-mille to ticks in integer math: 250 of 3840 ticks seeks to 960.
        fluid.seekto(seek * totalTick / 1000);
    }


    // 停止播放
    public void mp3Stop() {
        // Full stop: halts, rewinds to tick 0 and drops any saved pause position, whereas mp3Stop1
        // leaves position alone.
        fluid.stop();
        fluid.seekto(0);
        pauseRate = 0;
        if (PlaySucaiHelp.playScene != 3) {
            tvPlayTime.setText("00:00");
        }
        if (fluidTimer != null) {
            fluidTimer.cancel();
        }
    }

    public void mp3Stop1() {
        fluid.stop();
        if (fluidTimer != null) {
            fluidTimer.cancel();
        }
    }

    //暂停播放
    public void mp3Pause() {
        fluid.stop();
        if (fluidTimer != null) {
            fluidTimer.cancel();
        }
    }

    //暂停播放
    public void mp3Pause(float seekRatio) {
        // Records seekRatio and moves the engine there, so the next start resumes at that ratio.
        fluid.stop();
        pauseRate = seekRatio;
        fluid.seekto((int) (seekRatio * totalTick));
        if (fluidTimer != null) {
            fluidTimer.cancel();
        }
    }

    int maxBeat;

    public void startFluidsynth(float seekRatio) {
        // Duration in ms is read from the file once and kept until prepareMidiByfluid reads it
        // again.
        if (mp3Total == 0) {
            mp3Total = (int) MediaPlayerHelp.getVideoOrAudioDuration(localMidPath);
        }
        //未知的midi，需要先setBpm或者先播放一下的形式才可以拿到时间
        if (maxBeat == 0 && totalTick == 0 && (pauseRate != 0 || seekRatio != 0)) {
            // With the tick count unknown and a nonzero position wanted, the engine is run briefly
            // to read totalTick, stopped, and this method reruns after 200 ms on a Handler bound
            // to the calling thread's looper.
            fluid.start();
            totalTick = fluid.totalTick();
            tvPlayTime.setText("00:00");
            tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
            fluid.stop();
            new Handler().postDelayed(() -> startFluidsynth(seekRatio), 200);
            return;
        } else if (totalTick == 0) {
            totalTick = maxBeat == 0 ? fluid.totalTick() : maxBeat * 30;
            tvPlayTime.setText("00:00");
            tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
        }
        float seekf = seekRatio;
        // A saved pause position wins over seekRatio for both the seek and the time math below.
        if (pauseRate != 0) {
            seekf = pauseRate;
        }
        if (pauseRate != 0 || seekRatio != 0) {
            if (pauseRate != 0) {
                fluid.seekto((int) (totalTick * pauseRate));
                pauseRate = 0;
            } else {
                fluid.seekto((int) (totalTick * seekRatio));
            }
        }
        fluid.start();

        // Remaining timer length in ms: mp3Total 60000, seekf 0.5, speed 120 and changeSudu 60
        // give 30000 played and (60000 - 30000) * 2 = 60000 left.
        int playedMsc = (int) (seekf * mp3Total);
        float f = PlaySucaiHelp.changeSudu != -1 ? ((float) speed / PlaySucaiHelp.changeSudu) : 1;
        int restMsc = (int) ((mp3Total - playedMsc) * f);
        // With under a second left, playback restarts from tick 0 after 100 ms and the timer gets
        // the full, unscaled mp3Total.
        if (restMsc < 1000) {
            fluid.stop();
            mHandler.postDelayed(() -> {
                fluid.seekto(0);
                fluid.start();
            }, 100);
            restMsc = mp3Total;
        }


        // Engine tempo is changeSudu when set, else speed * 4 / jiepaiName in integer math, e.g.
        // speed 60 with jiepaiName 8 gives 30.
        fluid.setSpeed(PlaySucaiHelp.changeSudu != -1 ? PlaySucaiHelp.changeSudu : (speed * 4) / PlaySucaiHelp.jiepaiName);
        if (fluidTimer != null) {
            fluidTimer.cancel();
        }
        fluidTimer = new CountDownTimer(restMsc, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (totalTick == 0) {
                    totalTick = fluid.totalTick();
                }
                if (PlaySucaiHelp.playScene != 3) {
                    // Progress is currentTick / totalTick, shown as per-mille on the seek bar and
                    // as that share of mp3Total in the label.
                    float seek = (float) fluid.currentTick() / (float) totalTick;
                    int lastTime = (int) (mp3Total * seek);
                    sb_play.setProgress((int) (seek * 1000f));
                    tvPlayTime.setText(DecimalUtil.getFormatData(lastTime));
                    tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
                }
            }

            @Override
            public void onFinish() {
                // onPlayStop rewinds and resets first; with loop checked the same path is prepared
                // again, and outside scene 3 the listener gets isLoop true or false.
                onPlayStop();
                if (tvXunhuan.isChecked()) {
                    if (localMidPath != null) {
                        prepareMidiByfluid(localMidPath);
                    }

                    if (mp3Listener != null) {
                        if (PlaySucaiHelp.playScene != 3) {
                            mp3Listener.onPlayFinish(true);
                        }
                    }
                } else if (mp3Listener != null) {
                    if (PlaySucaiHelp.playScene != 3) {
                        mp3Listener.onPlayFinish(false);
                    }
                }
            }
        }.start();
    }


    public void prepareMidiByfluid(String localMidPath) {
        // Compares playBean's file path, not the local path, with the previous one; only a change
        // resets totalTick so it is read again.
        if (!TextUtils.isEmpty(lastpath)) {
            if (lastpath.equals(playBean.getFilePath())) {
                needdelay = 20;
            } else {
                needdelay = 160;
                totalTick = 0;
            }
        } else {
            needdelay = 160;
        }
        lastpath = playBean.getFilePath();
        mp3Total = (int) MediaPlayerHelp.getVideoOrAudioDuration(localMidPath);
        fluid.setMidiPath(localMidPath);
        mHandler.postDelayed(() -> {
            tvPlayTime.setText("00:00");
            tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
        }, 600);
        isPrepare = true;
        if (jiepaiHelp != null && PlaySucaiHelp.playScene != 3) {
            // Outside scene 3 the metronome handler gets message 2002 now, and the metronome
            // restarts 100 ms later at changeSudu or speed.
            jiepaiHelp.getHandler().sendEmptyMessage(2002);
            mHandler.postDelayed(() -> {
                jiepaiHelp.startClicked(PlaySucaiHelp.changeSudu == -1 ? speed : PlaySucaiHelp.changeSudu, section);
            }, 100);
        }

        playState = 1;
        DecimalFormat df = new DecimalFormat("00");
        // Stores the length as mm:ss, e.g. 125000 ms gives "02:05".
        playBean.setAllDate(df.format((mp3Total / 1000) / 60) + ":" + df.format((mp3Total / 1000) % 60));
        tvPlay.setChecked(true);
    }

    public void setMaxBeat(int maxBeat) {
        this.maxBeat = 0;
    }

}
