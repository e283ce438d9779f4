/*
 * onPlay creates a MediaPlayerHelp on first load and points it at url. playWhenPrepared carries a
 * play request across the wait for prepare, and noPrepare turns it on. onClick loads and plays the
 * first time, then toggles between pause and resume. onPlayStop drops the player, so the next tap
 * loads the clip again from the start.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Plays one audio clip of a list row: the time text shows the clip length, then the time played;
 * the icon is selected and the animation runs while the clip plays.
 */
public class PlayMp3SimpleHelp {
    private final String url;
    private final TextView tvTime;
    private final ImageView ivPlay;
    private final AnimationDrawable animationDrawable;
    private MediaPlayerHelp mediaPlayerHelp;
    /**
     * Read in prepare; set from onPlay's argument and by noPrepare, cleared by onPlayStop.
     */
    private boolean playWhenPrepared;

    public PlayMp3SimpleHelp(String url, TextView tvTime, ImageView ivPlay, AnimationDrawable animationDrawable) {
        this.url = url;
        this.tvTime = tvTime;
        this.ivPlay = ivPlay;
        this.animationDrawable = animationDrawable;
    }

    private static String format(int ms) {
        DecimalFormat df = new DecimalFormat("00");
        // Minutes and seconds from milliseconds, truncated: 90000 ms gives 01:30.
        return df.format(ms / 1000 / 60) + ":" + df.format(ms / 1000 % 60);
    }

    /**
     * Loads the clip and shows its length; with play it starts as soon as it is ready.
     */
    public void onPlay(boolean play) {
        playWhenPrepared = play;
        // Already loaded: onPlay(true) starts or resumes, and onPlay(false) only updates the flag.
        if (mediaPlayerHelp != null) {
            if (play) {
                start();
            }
            return;
        }
        mediaPlayerHelp = new MediaPlayerHelp();
        mediaPlayerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void prepare() {
                tvTime.setText(format(mediaPlayerHelp.getTotalTime()));
                if (playWhenPrepared) {
                    start();
                }
            }

            @Override
            public void playTime(int time, int totalTime) {
                tvTime.setText(format(time));
            }

            @Override
            public void noPrepare() {
                playWhenPrepared = true;
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                showStopped();
                // After completion the text goes back from the time played to the clip length.
                tvTime.setText(format(mediaPlayerHelp.getTotalTime()));
            }
        });
        mediaPlayerHelp.setPath(url);
    }

    private void start() {
        mediaPlayerHelp.start();
        // The icon and animation change only if start really began playback, so a start on an
        // unready player leaves them off.
        if (mediaPlayerHelp.isPlaying()) {
            ivPlay.setSelected(true);
            animationDrawable.start();
        }
    }

    private void showStopped() {
        ivPlay.setSelected(false);
        animationDrawable.stop();
        // Back to frame 0 so a stopped row shows the animation's first image.
        animationDrawable.selectDrawable(0);
    }

    /**
     * Pauses a playing clip, resumes a paused one.
     */
    public void onClick() {
        if (mediaPlayerHelp == null) {
            onPlay(true);
        } else if (mediaPlayerHelp.isPlaying()) {
            mediaPlayerHelp.pause();
            showStopped();
        } else {
            start();
        }
    }

    public void onPlayStop() {
        playWhenPrepared = false;
        if (mediaPlayerHelp != null) {
            mediaPlayerHelp.stop();
            // With the player gone, the next onClick goes through onPlay and loads url again.
            mediaPlayerHelp = null;
        }
        showStopped();
    }
}
