/*
 * Drives one play/stop button over a single voice clip and shows its remaining time and a text
 * comment. setAudioPath loads the clip into a MediaPlayerHelp created once, and the playing flag
 * tells its prepare callback whether to start. onClick starts a prepared clip, or reloads it with
 * playing already set. Stopping reloads the clip so the next tap can start it again, and the time
 * text returns to the clip length.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;

import java.text.DecimalFormat;

//老师语音点评播放：一个按钮播放/停止，显示时长和文字点评
public class PlayMp3Help implements View.OnClickListener {
    private final ImageView ivPlayMidi;
    private final TextView tvEndTime;
    private final TextView tvJianyi;
    private MediaPlayerHelp playerHelp;
    private String audioPath;
    /**
     * True from a play tap until stop or completion; prepare also reads it to decide whether a
     * freshly loaded clip should start.
     */
    private boolean playing;

    public PlayMp3Help(View view, String audioPath, String comment) {
        ivPlayMidi = view.findViewById(R.id.iv_play_midi);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvJianyi = view.findViewById(R.id.tv_jianyi);
        ivPlayMidi.setOnClickListener(this);
        setAudioPath(audioPath, comment);
    }

    private static String format(int ms) {
        DecimalFormat df = new DecimalFormat("00");
        // Minutes and seconds from milliseconds, truncated: 75500 ms gives 01:15.
        return df.format(ms / 1000 / 60) + ":" + df.format(ms / 1000 % 60);
    }

    /**
     * Swaps the clip and the comment; a running clip is stopped. Without a clip the play button
     * and time are hidden.
     */
    public void setAudioPath(String audioPath, String comment) {
        // Runs before audioPath changes, so a playing clip is stopped and playing is cleared
        // before the new clip loads.
        onPlayStop();
        this.audioPath = audioPath;
        if (tvJianyi != null) {
            tvJianyi.setText(comment == null ? "" : comment);
            tvJianyi.setEnabled(false);
        }
        int visibility = TextUtils.isEmpty(audioPath) ? View.GONE : View.VISIBLE;
        ivPlayMidi.setVisibility(visibility);
        tvEndTime.setVisibility(visibility);
        tvEndTime.setText("00:00");
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        // One player and one listener serve every later clip.
        if (playerHelp == null) {
            playerHelp = new MediaPlayerHelp();
            playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
                @Override
                public void prepare() {
                    // Shows the whole length once loaded; if play was tapped while loading,
                    // playing is already true and playback starts here.
                    tvEndTime.setText(format(playerHelp.getTotalTime()));
                    if (playing) {
                        playerHelp.start();
                    }
                }

                @Override
                public void playTime(int time, int totalTime) {
                    // Counts down: with 30000 ms total and 12000 played, the text shows 00:18.
                    tvEndTime.setText(format(totalTime - time));
                }

                @Override
                public void noPrepare() {
                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    showStopped();
                }
            }, false);
        }
        playerHelp.setPath(audioPath);
    }

    @Override
    public void onClick(View v) {
        // Until a non-empty path has been set there is no player, and taps are ignored.
        if (playerHelp == null) return;
        if (playing) {
            onPlayStop();
        } else {
            playing = true;
            ivPlayMidi.setImageResource(R.drawable.zanting__luyin);
            if (playerHelp.isPrepare()) {
                playerHelp.start();
            } else {
                // Not prepared yet: loading again lets prepare start it, since playing is now
                // true.
                playerHelp.setPath(audioPath);
            }
        }
    }

    private void showStopped() {
        playing = false;
        ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
        if (playerHelp != null) {
            tvEndTime.setText(format(playerHelp.getTotalTime()));
        }
    }

    public void onPlayStop() {
        // Only a playing clip is stopped and reloaded; otherwise just the button and time text are
        // reset.
        if (playerHelp != null && playing) {
            playerHelp.stop();
            // a stopped MediaPlayer must be prepared again before it can start
            playerHelp.setPath(audioPath);
        }
        showStopped();
    }
}
