/*
 * Plays back a lesson's recorded audio and shows a written comment below it, both supplied through
 * setAudioPath. setAudioPath resets the controls and calls onPlay, which creates one
 * MediaPlayerHelp on first use and installs a listener that fills in the total time, moves the
 * elapsed label and seek bar, and resets on completion. playState tracks the play button as 0
 * idle, 1 playing and 2 paused. The seek bar only acts after the first prepare callback, and
 * detaching from the window stops playback.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.text.DecimalFormat;

public class LessonsCommentPlayView extends RelativeLayout implements LessonsView,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private ImageView ivPlayMidi;
    //0,未开始，1，正在播放，2，暂停
    private int playState = 0;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private View rlPlay;
    private View rlPlay2;
    /**
     * Created by the first onPlay call and then reused; the rewind and forward handlers use it
     * without a null check, so setAudioPath with a non-empty path must come before them.
     */
    private MediaPlayerHelp playerHelp;
    private TextView tvDianpin;
    private View contentView;
    private SeekBar sbPlay;
    private String audioPath;

    public LessonsCommentPlayView(Context context) {
        this(context, null);
    }

    public LessonsCommentPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsCommentPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_comment_play, this);
        initView();
    }

    private void initView() {
        ivPlayMidi = view.findViewById(R.id.iv_play_midi);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvDianpin = view.findViewById(R.id.tv_dianpin);
        sbPlay = view.findViewById(R.id.sb_play);
        rlPlay = view.findViewById(R.id.rl_play);
        rlPlay2 = view.findViewById(R.id.rl_play2);
        view.findViewById(R.id.iv_play_before).setOnClickListener(this);
        view.findViewById(R.id.iv_play_next).setOnClickListener(this);
        view.findViewById(R.id.iv_play_next).setOnClickListener(this);
        ivPlayMidi.setOnClickListener(this);
        contentView = view;
        sbPlay.setOnSeekBarChangeListener(this);
    }

    /**
     * Resets the time labels, seek bar and icon. When a path is given it prepares the player
     * without starting it; an empty path hides the playback row instead. A null, empty or exactly
     * "@" comment hides the comment row, and if both rows are hidden the whole view is hidden.
     * Example: a path with comment "@" shows only the playback row.
     */
    public void setAudioPath(String audioPath, String comment) {
        this.audioPath = audioPath;
        playState = 0;
        tvStartTime.setText("00:00");
        tvEndTime.setText("00:00");
        sbPlay.setProgress(0);
        ivPlayMidi.setImageResource(R.drawable.bofang_shi);
        if (TextUtils.isEmpty(audioPath)) {
            rlPlay.setVisibility(View.GONE);
        } else {
            onPlay(false);
            rlPlay.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(comment) || "@".equals(comment)) {
            rlPlay2.setVisibility(View.GONE);
        } else {
            tvDianpin.setText(comment);
            rlPlay2.setVisibility(View.VISIBLE);
        }
        if (rlPlay.getVisibility() == View.GONE && rlPlay2.getVisibility() == View.GONE) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        // The play button acts on playState: playing pauses, idle re-runs onPlay(true) so the
        // prepare callback starts playback and sets state 1, and paused resumes. Each action also
        // logs an analytics event, and exceptions from the play branch are swallowed.
        switch (view.getId()) {
            case R.id.iv_play_before:
                playerHelp.left();
                UmengUtils.toClick(this.view.getContext(), "播放课后录音", "快退");
                break;
            case R.id.iv_play_next:
                UmengUtils.toClick(this.view.getContext(), "播放课后录音", "快进");
                playerHelp.right();
                break;
            case R.id.iv_play_midi:
                try {
                    if (playState == 1) {
                        UmengUtils.toClick(this.view.getContext(), "播放课后录音", "暂停");
                        onPlayPause();
                    } else if (playState == 0) {
                        UmengUtils.toClick(this.view.getContext(), "播放课后录音", "播放");
                        onPlay(true);
                        ivPlayMidi.setImageResource(R.drawable.zanting_shi);
                    } else if (playState == 2) {
                        UmengUtils.toClick(this.view.getContext(), "播放课后录音", "继续播放");
                        onPlayStart();
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    boolean isPlay;

    public void onPlay(final boolean isPlay) {
        this.isPlay = isPlay;
        if (playerHelp == null) {
            playerHelp = new MediaPlayerHelp();
        }
        playerHelp.setPath(audioPath);
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playState = 0;
                tvStartTime.setText(tvEndTime.getText());
                ivPlayMidi.setImageResource(R.drawable.bofang_shi);
            }

            @Override
            public void prepare() {
                // Unlocks the seek bar handlers. The total is in milliseconds and is split into
                // minutes and seconds, e.g. 125400 ms shows 02:05.
                isPrepare = true;
                if (isPlay) {
                    playerHelp.start();
                    playState = 1;
                }
                int allTime = playerHelp.getTotalTime();
                String min = new DecimalFormat("00").format(allTime / 1000 / 60);
                String sec = new DecimalFormat("00").format(allTime / 1000 % 60);
                tvEndTime.setText(min + ":" + sec);

            }

            @Override
            public void noPrepare() {

            }

            @Override
            public void playTime(final int time, final int all) {
                // Elapsed time is shown one second ahead and clamped to the total: 65000 of 180000
                // ms shows 01:06, and 180500 of 180999 ms shows 03:00 rather than 03:01.
                int newTime = time + 1000;
                if (newTime > all) {
                    newTime = all;
                }
                String min = new DecimalFormat("00").format(newTime / 1000 / 60);
                String sec = new DecimalFormat("00").format(newTime / 1000 % 60);
                tvStartTime.setText(min + ":" + sec);
                // Progress is per-mille of the total, computed in long so the product cannot
                // overflow int: 65000 of 180000 ms gives 361. A zero total would divide by zero,
                // so the bar is set to 1 instead.
                if (all == 0) {
                    sbPlay.setProgress(1);
                } else {
                    sbPlay.setProgress((int) ((long) time * 1000 / all));
                }
            }
        });
    }

    public void onPlayStop() {
        isPlay = false;
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.stop();
                playState = 0;
                ivPlayMidi.setImageResource(R.drawable.bofang_shi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * State 2 makes the next click resume through onPlayStart instead of preparing again.
     */
    public void onPlayPause() {
        isPlay = false;
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.pause();
                playState = 2;
                ivPlayMidi.setImageResource(R.drawable.bofang_shi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPlayStart() {
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.start();
                playState = 1;
                ivPlayMidi.setImageResource(R.drawable.zanting_shi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    boolean isPrepare;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!isPrepare) {
            return;
        }
        if (fromUser) {
            int time = (int) ((long) progress * playerHelp.getTotalTime() / 1000);
            String min = new DecimalFormat("00").format(time / 1000 / 60);
            String sec = new DecimalFormat("00").format(time / 1000 % 60);
            tvStartTime.setText(min + ":" + sec);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release a stopped player is started first. The seek then runs 200 ms later on the
        // seek bar's handler, using the progress and total captured at release, e.g. progress 250
        // of 180000 ms seeks to 45000 ms.
        if (!isPrepare) {
            return;
        }
        UmengUtils.toClick(seekBar.getContext(), "播放课后录音", "拖动进度");
        final int progress = seekBar.getProgress();
        final int totalTime = playerHelp.getTotalTime();
        if (!playerHelp.isPlaying()) {
            onPlayStart();
        }
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                playerHelp.seekTo((int) ((long) progress * totalTime / 1000));
            }
        }, 200);
    }

    /**
     * Stops playback so audio does not continue once the view has left its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        onPlayStop();
        super.onDetachedFromWindow();
    }
}
