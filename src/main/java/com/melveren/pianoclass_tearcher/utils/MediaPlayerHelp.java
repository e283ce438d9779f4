/*
 * Wraps one MediaPlayer for a file path or an asset. setPath or setAssetFileDescriptor resets the
 * player and prepares it asynchronously, and when it is ready the prepare flag is set and
 * PlayListener.prepare is called. start plays only once that flag is set. While playing, the
 * Handler posts message 0 each second to report the position through playTime until stop or
 * completion removes it. The static duration helpers use their own short-lived players.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.LinearInterpolator;

public class MediaPlayerHelp {
    private MediaPlayer mediaPlayer;
    /**
     * True from the prepared callback until the next reset or stop; it gates start and
     * getTotalTime.
     */
    private boolean prepare = false;
    private PlayListener playListener;
    /**
     * Set by the error listener and cleared whenever a new source is set; it suppresses the final
     * progress report on completion.
     */
    private boolean isError = false;
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                removeMessages(0);
                // Reports only while the position is nonzero but keeps rescheduling every second
                // until stop or completion removes the message.
                if (getPlayTime() != 0 && playListener != null)
                    playListener.playTime(getPlayTime(), getTotalTime());
                sendEmptyMessageDelayed(0, 1000);
            }

        }
    };

    public MediaPlayerHelp() {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
    }

    public boolean isPrepare() {
        return prepare;
    }

    public int getTotalTime() {
        if (mediaPlayer != null && prepare) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Prepares synchronously on the calling thread. It returns 0 for a null, empty or unreadable
     * path, and the player is released in every case.
     */
    public static long getTimeWithPath(String path) {
        long dur = 0;
        if (path != null && !path.isEmpty()) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                dur = mediaPlayer.getDuration();
                mediaPlayer.stop();
            } catch (Exception e) {
            }
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        return dur;
    }

    public int getPlayTime() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Rewinds 5 s, clamped at 0, only while playing; seekTo ignores clips shorter than 5000 ms.
     */
    public void left() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int position = getPlayTime();
            position = position - 5000;
            if (position <= 0) position = 0;
            seekTo(position);
        }
    }

    /**
     * Returns true when the jump reaches or passes the end, e.g. position 8000 of 10000 gives
     * 13000, so it seeks to 10000 and returns true. Clips under 5 s do not move and return false.
     */
    public boolean right() {
        if (mediaPlayer != null && mediaPlayer.getDuration() >= 5000) {
            int position = mediaPlayer.getCurrentPosition();
            position = position + 5000;
            if (position < getTotalTime()) {
                seekTo(position);
                return false;
            } else {
                seekTo(getTotalTime());
                return true;
            }
        }
        return false;
    }

    public void seekTo(int time) {
        if (mediaPlayer != null && mediaPlayer.getDuration() >= 5000) {
            mediaPlayer.seekTo(time);
            // Each successful seek posts an immediate progress tick.
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * reportProgress is optional, and leaving it out counts as true. A null listener is ignored
     * and the previous one is kept.
     */
    public void setPlayListener(PlayListener playListener, boolean... reportProgress) {
        if (playListener == null) return;
        this.playListener = playListener;
        mediaPlayer.setOnCompletionListener(mp -> {
            mHandler.removeMessages(0);
            if (playListener != null) {
                playListener.onCompletion(mp);
                // After an error, or when reportProgress is false, the final "at end" progress
                // report is skipped.
                if (isError) return;
                if (reportProgress.length > 0 && !reportProgress[0]) return;
                // Passing the total as both values makes the display show the full length at the
                // end.
                playListener.playTime(getTotalTime(), getTotalTime());
            }
        });

        mediaPlayer.setOnErrorListener((p1, p2, p3) -> {
            Log.e("MediaPlayerHelp", "播放出错");
            isError = true;
            // Returning false makes MediaPlayer call the completion listener next, where isError
            // is checked.
            return false;
        });
    }

    public void setPath(String path) {
        try {
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            isError = false;
            prepare = false;
            // Reset returns the player to its idle state so a new data source can be set after
            // earlier playback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(
                    mp -> {
                        prepare = true;
                        if (playListener != null) playListener.prepare();
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAssetFileDescriptor(AssetFileDescriptor assetFileDescriptor) {
        try {
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            isError = false;
            prepare = false;
            mediaPlayer.reset();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                mediaPlayer.setDataSource(assetFileDescriptor);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(
                    mp -> {
                        prepare = true;
                        if (playListener != null) playListener.prepare();
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always removes the ticks, but stops the player and clears prepare only while playing, so a
     * paused player stays prepared. After a stop, start refuses to play until a new source is set.
     */
    public void stop() {
        mHandler.removeMessages(0);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            prepare = false;
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * When reportProgress is false, playback starts with no progress ticks.
     */
    public void start(float rate, boolean... reportProgress) {
        // If the player is not prepared, only noPrepare is reported and nothing plays.
        if (!prepare) {
            if (playListener != null) {
                playListener.noPrepare();
            }
            return;
        }
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // rate is used as the volume of both channels.
            mediaPlayer.setVolume(rate, rate);
            mediaPlayer.start();
            // With reportProgress false, playback runs without progress ticks.
            if (reportProgress.length > 0 && !reportProgress[0]) return;
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void startVolGradient(float endVolume, long duration) {
        // Ramps the volume linearly from 0.2 to endVolume over duration milliseconds, updating the
        // player on every animation frame.
        ValueAnimator mVolumeAnimator = new ValueAnimator();
        mVolumeAnimator.setDuration(duration);
        mVolumeAnimator.setFloatValues(0.2f, endVolume);
        mVolumeAnimator.setInterpolator(new LinearInterpolator());
        mVolumeAnimator.addUpdateListener(animation ->
                mediaPlayer.setVolume((float) mVolumeAnimator.getAnimatedValue(), (float) mVolumeAnimator.getAnimatedValue()));
        mVolumeAnimator.start();
    }

    public void setVol(float volume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void start(boolean... reportProgress) {
        start(1f, reportProgress);
    }

    public void startdizao(boolean... reportProgress) {
        start(1f, reportProgress);
        // Looping is set even when start refused to play because the player was not prepared.
        mediaPlayer.setLooping(true);
    }

    public void setSpeed(float speed) {
        // Below API 23 the speed is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    /**
     * Returns the length in milliseconds after a synchronous prepare, or 0 when the path cannot be
     * opened.
     */
    public static long getVideoOrAudioDuration(String strPath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(strPath);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            return duration;
        } catch (Exception e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
        return 0;
    }

    public interface PlayListener {
        void prepare();

        void playTime(int time, int totalTime);

        void noPrepare();

        void onCompletion(MediaPlayer mp);
    }

}
