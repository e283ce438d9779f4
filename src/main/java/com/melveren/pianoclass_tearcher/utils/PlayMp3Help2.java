/*
 * Drives an mp3 accompaniment with a seek bar, a loop box and a count-in handed to a JiepaiHelp.
 * onMp3Clicked steps through playState: the first tap loads the file and starts the count-in, then
 * taps alternate pause and resume. mHandler holds the delayed count-in start, and
 * startWhenPrepared carries a start asked for before the player is ready. Both are cleared on each
 * pause, stop and reload. On completion everything stops, and with the loop box checked the same
 * bean plays again.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.commonlib.utils.DecimalUtil;
import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

//mp3伴奏播放帮助类：先数拍（节拍器），数拍结束后放mp3
public class PlayMp3Help2 {

    /**
     * playState: 0 idle, 1 playing, 2 paused. Progress on sb_play is per-mille.
     */
    private final CheckBox tvPlay;
    private final TextView tvPlayTime;
    private final TextView tvTotalTime;
    private final CheckBox tvXunhuan;
    private final SeekBar sb_play;
    private final CheckBox cbJiepai;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Its listener is set once in the constructor and serves every bean loaded later.
     */
    private final MediaPlayerHelp mediaPlayerHelp = new MediaPlayerHelp();
    private MusicMp3ListBean playBean;
    private JiepaiHelp jiepaiHelp;
    private int speed;
    private int section;
    private long delayTime;
    private int playState = 0;
    /**
     * Length in ms of the loaded mp3, zero until prepare; the seek bar's 0–1000 progress is mapped
     * onto it.
     */
    private int mp3Total;
    /**
     * Set when a start is asked for before the player is ready; prepare then starts playback once
     * and clears it.
     */
    private boolean startWhenPrepared;
    private Mp3Listener mp3Listener;

    public interface Mp3Listener {
        void onPlayChange(boolean isPlaying);
    }

    public PlayMp3Help2(View view) {
        tvPlay = view.findViewById(R.id.tv_play);
        tvPlayTime = view.findViewById(R.id.tv_play_time);
        tvTotalTime = view.findViewById(R.id.tv_total_time);
        tvXunhuan = view.findViewById(R.id.tv_xunhuan);
        sb_play = view.findViewById(R.id.sb_play);
        cbJiepai = view.findViewById(R.id.cb_jiepai_midi);
        sb_play.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Per-mille to ms: progress 250 on a 200000 ms track seeks to 50000 ms; while
                // mp3Total is still zero it seeks to 0.
                mediaPlayerHelp.seekTo(seekBar.getProgress() * mp3Total / 1000);
            }
        });
        mediaPlayerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void prepare() {
                mp3Total = mediaPlayerHelp.getTotalTime();
                tvTotalTime.setText(DecimalUtil.getFormatData(mp3Total));
                if (startWhenPrepared) {
                    startWhenPrepared = false;
                    onPlayStart();
                }
            }

            @Override
            public void playTime(int time, int totalTime) {
                tvPlayTime.setText(DecimalUtil.getFormatData(time));
                if (sb_play != null && totalTime > 0) {
                    // The long product keeps time * 1000 from overflowing int on long tracks;
                    // 50000 of 200000 ms gives 250.
                    sb_play.setProgress((int) (time * 1000L / totalTime));
                }
            }

            @Override
            public void noPrepare() {
                // Marks the start as pending, so the next prepare begins playback.
                startWhenPrepared = true;
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stops first so a loop restart begins from idle, with the count-in and seek bar
                // reset.
                onPlayStop();
                if (tvXunhuan != null && tvXunhuan.isChecked() && playBean != null) {
                    onPlay(playBean);
                }
            }
        }, false);
    }

    public void setMp3Listener(Mp3Listener mp3Listener) {
        this.mp3Listener = mp3Listener;
    }

    /**
     * speed in bpm, section beats per bar, delayTime the prelude beyond two bars in ms: the count-in
     * clicks start that much after the mp3.
     */
    public void setJiepaiHelp(JiepaiHelp jiepaiHelp, int speed, int section, long delayTime) {
        this.jiepaiHelp = jiepaiHelp;
        this.speed = speed;
        this.section = section;
        this.delayTime = delayTime;
        if (cbJiepai != null) {
            // Precondition: jiepaiHelp must be non-null when the layout has cb_jiepai_midi, since
            // it is called here without a check.
            jiepaiHelp.setCbjiepai(cbJiepai);
        }
    }

    public int getMp3Total() {
        return mp3Total;
    }

    public void onMp3Clicked(MusicMp3ListBean data) {
        // The data argument is used only from idle, so a tap with another bean while paused
        // resumes the old one.
        if (playState == 0) {
            onPlay(data);
        } else if (playState == 1) {
            onPlayPause();
        } else {
            onPlayStart();
        }
    }

    /**
     * Loads the mp3 and starts the count-in. Without a prelude the mp3 waits for onPlayStart (the
     * end of the count-in); with one it plays at once and its prelude is counted in.
     */
    public void onPlay(MusicMp3ListBean playBean) {
        this.playBean = playBean;
        // Drops a count-in start still pending from an earlier play.
        mHandler.removeCallbacksAndMessages(null);
        // Reset so a seek made before the new file is ready maps to 0 instead of the old length.
        mp3Total = 0;
        startWhenPrepared = false;
        mediaPlayerHelp.setPath(playBean.getFilePath());
        tvPlayTime.setText("00:00");
        tvPlay.setChecked(true);
        playState = 1;
        boolean prelude = playBean.getPreludeSection() != 0;
        if (prelude) {
            onPlayStart();
        }
        if (jiepaiHelp != null && speed > 0) {
            jiepaiHelp.getHandler().sendEmptyMessage(2002);
            // Without a prelude the count-in starts after 100 ms. With one, it waits delayTime but
            // at least 100 ms: delayTime 2400 gives 2400, and 0 gives 100.
            mHandler.postDelayed(() -> jiepaiHelp.startClicked(speed, section), prelude ? Math.max(100, delayTime) : 100);
        } else if (!prelude) {
            onPlayStart();
        }
    }

    //开始或继续播放mp3
    public void onPlayStart() {
        playState = 1;
        tvPlay.setChecked(true);
        // Not ready yet: the start is left to prepare, and the listener hears of it only then.
        if (!mediaPlayerHelp.isPrepare()) {
            startWhenPrepared = true;
            return;
        }
        mediaPlayerHelp.start();
        if (mp3Listener != null) {
            mp3Listener.onPlayChange(true);
        }
    }

    public void onPlayPause() {
        // Pausing also cancels a count-in that has not begun yet and any pending start.
        mHandler.removeCallbacksAndMessages(null);
        startWhenPrepared = false;
        mediaPlayerHelp.pause();
        playState = 2;
        tvPlay.setChecked(false);
        if (jiepaiHelp != null) {
            jiepaiHelp.stopClicked();
        }
        if (mp3Listener != null) {
            mp3Listener.onPlayChange(false);
        }
    }

    /**
     * Resets only the player, state and time text; onPlayStop also resets the count-in, seek bar
     * and play box.
     */
    public void mp3Stop() {
        mHandler.removeCallbacksAndMessages(null);
        startWhenPrepared = false;
        mediaPlayerHelp.stop();
        playState = 0;
        tvPlayTime.setText("00:00");
    }

    public void onPlayStop() {
        // Read before mp3Stop sets playState to 0, so the listener hears false only when this stop
        // ended real playback, not a pause or an idle stop.
        boolean wasPlaying = playState == 1;
        mp3Stop();
        if (jiepaiHelp != null) {
            jiepaiHelp.stopClicked();
        }
        if (sb_play != null) {
            sb_play.setProgress(0);
        }
        tvPlay.setChecked(false);
        if (wasPlaying && mp3Listener != null) {
            mp3Listener.onPlayChange(false);
        }
    }
}
