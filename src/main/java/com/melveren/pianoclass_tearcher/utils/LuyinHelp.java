/*
 * Drives a single voice-note widget. One play button cycles through record, stop, play and
 * stop-play according to recordState, and the reset and delete buttons appear once a clip exists
 * and confirm through a dialog before removing the file. Recording goes through MP3Recorder, whose
 * result callback settles mp3Path and passes it to OnLuyinListen. Playback goes through a lazily
 * created MediaPlayerHelp. A Handler drives the recording clock with message 0 and ends recording
 * with message 1, so the lifecycle hooks and the back key post message 1 rather than stopping the
 * recorder directly.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.example.commonlib.audio.MP3Recorder;
import com.permissionx.guolindev.PermissionX;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.communication.GlobleStaticString;

/**
 * Records and plays back one voice clip. recordState is 0 when there is no clip, 1 while
 * recording, 2 when a clip is ready or stopped, and 3 while it plays.
 */
public class LuyinHelp implements View.OnClickListener {

    private final ImageView ivPlayMidi;
    private final ImageView ivReset;
    private final ImageView ivDelete;
    private final TextView tvEndTime;
    private final TextView tvReset;
    private final TextView tvDelete;
    private final ForbidEmojiEditText mForbidEmojiEditText;
    private final BaseActivity activity;
    private final MyApplication application;
    /**
     * Local file of the current clip. It is set from the recorder result when empty; otherwise a
     * new recording is renamed onto this path. Reset and delete clear it together with mp3PathUrl.
     */
    public String mp3Path;
    public String mp3PathUrl;
    /**
     * Public, so outside code can read or force the state that the play button follows.
     */
    public int recordState;
    private MediaPlayerHelp playerHelp;
    /**
     * Shared by the clock and playback: it counts recorded seconds while recording and holds the
     * clip length in seconds once playback is prepared.
     */
    private long second = 0;
    private MP3Recorder mp3Recorder;
    private OnLuyinListen onLuyinListen;
    /**
     * Time of the last accepted play-button tap, used for the 500 ms debounce.
     */
    private long lastTime;

    /**
     * Message 0 is a one-second clock tick while recording; message 1 stops recording and switches
     * the buttons to the playback layout.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Dropping any pending tick before rescheduling keeps a single clock running
                    // even if message 0 is sent twice.
                    removeMessages(0);
                    // Formats whole seconds as mm:ss, e.g. second 75 gives "01" and "15", shown as
                    // "01:15".
                    DecimalFormat decimalFormat = new DecimalFormat("00");
                    String minute = decimalFormat.format(second / 60);
                    String sec = decimalFormat.format(second % 60);
                    tvEndTime.setText(minute + ":" + sec);
                    second++;
                    // The label shows second before it is incremented, so after "03:00" is shown
                    // second becomes 181 and recording stops automatically at about three minutes.
                    if (second > 180) {
                        sendEmptyMessage(1);
                    } else {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    removeMessages(0);
                    // This returns early unless recordState is 1, but the icon and the reset and
                    // delete controls below are updated either way.
                    stopRecordingAndConvertFile();
                    ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivReset.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvReset.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * The view must contain all of these ids; only the play, reset and delete images get this
     * object as their click listener.
     */
    public LuyinHelp(View view, BaseActivity activity, MyApplication application) {
        this.activity = activity;
        this.application = application;
        ivPlayMidi = view.findViewById(R.id.iv_play_midi);
        ivDelete = view.findViewById(R.id.iv_delete);
        ivReset = view.findViewById(R.id.iv_reset);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvDelete = view.findViewById(R.id.tv_delete);
        tvReset = view.findViewById(R.id.tv_reset);
        mForbidEmojiEditText = view.findViewById(R.id.tv_jianyi);
        ivPlayMidi.setOnClickListener(this);
        ivReset.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    public ForbidEmojiEditText getForbidEmojiEditText() {
        return mForbidEmojiEditText;
    }

    /**
     * Opens the clip synchronously to read its length. A missing file or zero length leaves the
     * label unchanged, e.g. 65400 ms becomes 65 s, shown as "01:05".
     */
    public void updateTime() {
        long time = MediaPlayerHelp.getTimeWithPath(mp3Path) / 1000;
        if (tvEndTime != null && time > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            String minute = decimalFormat.format(time / 60);
            String sec = decimalFormat.format(time % 60);
            tvEndTime.setText(minute + ":" + sec);
        }
    }

    public String getComment() {
        if (mForbidEmojiEditText.getText() != null) {
            return mForbidEmojiEditText.getText().toString();
        }
        return "";
    }

    public void setOnLuyinListen(OnLuyinListen onLuyinListen) {
        this.onLuyinListen = onLuyinListen;
    }

    /**
     * Each call sets the path again, which resets and re-prepares the player asynchronously, so
     * the callbacks below run later. With play false it only shows the clip length and leaves
     * recordState as it is.
     */
    public void onPlay(boolean play) {
        if (playerHelp == null) {
            playerHelp = new MediaPlayerHelp();
        }

        playerHelp.setPath(mp3Path);
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Returning to 2 lets the next tap play the clip again.
                recordState = 2;
                ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
            }

            @Override
            public void prepare() {
                if (play) {
                    playerHelp.start();
                    recordState = 3;
                }

                // Overwrites the shared counter with the clip length, which is safe only because
                // nothing is recording while playing.
                second = playerHelp.getTotalTime() / 1000;

                DecimalFormat decimalFormat = new DecimalFormat("00");
                String minute = decimalFormat.format(second / 60);
                String sec = decimalFormat.format(second % 60);
                tvEndTime.setText(minute + ":" + sec);
            }

            @Override
            public void playTime(int time, int totalTime) {
                if (totalTime == 0) {
                    return;
                }
                // Shows the position rounded up by one second and capped at the total, e.g. 2300
                // ms of 5000 ms shows "00:03".
                time = time + 1000;
                if (time > totalTime) {
                    time = totalTime;
                }
                DecimalFormat decimalFormat = new DecimalFormat("00");
                int second = time / 1000;
                String minute = decimalFormat.format(second / 60);
                String sec = new DecimalFormat("00").format(second % 60);
                tvEndTime.setText(minute + ":" + sec);
            }

            @Override
            public void noPrepare() {

            }
        });
    }

    /**
     * Sets the state to 2 even if nothing was playing; the icon is reset only when the state was
     * 3.
     */
    public void onPlayStop() {
        if (playerHelp == null) {
            return;
        }

        if (playerHelp != null) {
            try {
                playerHelp.stop();
                if (recordState == 3) {
                    ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
                }
                recordState = 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns early if already recording. A new recorder and result listener are built whenever
     * the previous one was cleared by stopRecordingAndConvertFile. The clock counter starts again
     * from zero.
     */
    public void startRecord() throws IOException {
        if (recordState == 1) {
            return;
        }
        // The state is set before the recorder starts, so if start throws, onIvPlayMidiClicked can
        // put it back to 0.
        recordState = 1;
        if (mp3Recorder == null) {
            mp3Recorder = new MP3Recorder(application, "");
            mp3Recorder.setRecordResultListener(new RecordResultListener() {
                @Override
                public void onResult(File result) {
                    // A path already stored in mp3Path takes precedence, and the new file is moved
                    // onto it; after reset or delete mp3Path is null, so the recorder's own file
                    // is kept.
                    if (!TextUtils.isEmpty(mp3Path)) {
                        result.renameTo(new File(mp3Path));
                    } else mp3Path = result.getPath();
                    if (onLuyinListen != null) {
                        onLuyinListen.onResult(mp3Path);
                    }
                }
            });
            mp3Recorder.start();
            Toast.makeText(activity, GlobleStaticString.recording1, Toast.LENGTH_SHORT).show();
        } else {
            mp3Recorder.start();
            Toast.makeText(activity, GlobleStaticString.recording1, Toast.LENGTH_SHORT).show();
        }
        second = 0;
    }

    /**
     * Acts only while recording. The recorder is cleared so the next startRecord builds a fresh
     * one; the final path arrives later through the result listener.
     */
    public void stopRecordingAndConvertFile() {
        if (recordState != 1) {
            return;
        }
        if (mp3Recorder == null) {
            return;
        }
        recordState = 2;
        mp3Recorder.stop();
        Toast.makeText(activity, GlobleStaticString.record_finish, Toast.LENGTH_SHORT).show();
        mp3Recorder = null;
    }

    /**
     * Posting message 1 routes the stop through the handler so the clock and buttons are updated
     * as well.
     */
    public void onPause() {
        if (recordState == 1) {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * If nothing is recording, any playback is stopped instead.
     */
    public void onStop() {
        if (recordState == 1) {
            mHandler.sendEmptyMessage(1);
        } else {
            onPlayStop();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play_midi) {
            onIvPlayMidiClicked();
        } else if (v.getId() == R.id.iv_reset) {
            onResetClicked();
        } else if (v.getId() == R.id.iv_delete) {
            onDeleteClicked();
        }
    }

    public void onClickBack() {
        if (recordState == 1) {
            mHandler.sendEmptyMessage(1);
        }
    }

    public void onIvPlayMidiClicked() {
        // Needs both storage and microphone permission. One button steps through record, stop,
        // play and stop-play, following recordState.
        PermissionX.init((FragmentActivity) ivPlayMidi.getContext()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // Taps within 500 ms of the last accepted one are ignored, after the permission
                // request has already completed.
                long current = System.currentTimeMillis();
                if (current - lastTime < 500) {
                    return;
                }
                lastTime = current;
                try {
                    if (recordState == 0) {
                        // 开始录音
                        startRecord();
                        // The clock starts only after startRecord returns without an exception.
                        mHandler.sendEmptyMessage(0);
                        ivPlayMidi.setImageResource(R.drawable.luyinzhong);
                    } else if (recordState == 1) {
                        // 结束录音
                        mHandler.sendEmptyMessage(1);
                    } else if (recordState == 2) {
                        // Playback starts from the prepared callback, so recordState becomes 3
                        // only once the player is ready.
                        onPlay(true);
                        ivPlayMidi.setImageResource(R.drawable.zanting__luyin);
                    } else if (recordState == 3) {
                        onPlayStop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The recorder did not start, so return to the empty state.
                    if (recordState == 1) {
                        recordState = 0;
                    }
                }

            } else {
                ToastUtils.showToast(ivPlayMidi.getContext(), activity.getString(R.string.without_permit_cant_record));
            }
        });
    }

    /**
     * On confirm, stops playback, deletes the clip, hides reset and delete, and immediately starts
     * a new recording with the clock running.
     */
    public void onResetClicked() {
        DialogUtils dialogUtils = new DialogUtils(activity);
        dialogUtils.initDialog(activity.getString(R.string.sure_record));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                if (playerHelp != null) {
                    playerHelp.stop();
                }
                if (mp3Path != null) {
                    FileUtil.deleteFile(mp3Path);
                    mp3Path = null;
                    mp3PathUrl = null;
                }
                ivDelete.setVisibility(View.INVISIBLE);
                ivReset.setVisibility(View.INVISIBLE);
                tvDelete.setVisibility(View.INVISIBLE);
                tvReset.setVisibility(View.INVISIBLE);
                // Setting state 0 first means startRecord's guard against state 1 does not block
                // the new recording.
                recordState = 0;
                ivPlayMidi.setImageResource(R.drawable.luyinzhong);
                try {
                    startRecord();
                    mHandler.sendEmptyMessage(0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * On confirm, returns the widget to the empty state with a "00:00" label; unlike reset, no new
     * recording starts.
     */
    public void onDeleteClicked() {
        DialogUtils dialogUtils = new DialogUtils(activity);
        dialogUtils.initDialog(activity.getString(R.string.sure_delete_record));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                if (playerHelp != null) {
                    playerHelp.stop();
                }
                if (mp3Path != null) {
                    FileUtil.deleteFile(mp3Path);
                    mp3Path = null;
                    mp3PathUrl = null;
                }
                recordState = 0;
                ivPlayMidi.setImageResource(R.drawable.luyin__luyin);
                ivDelete.setVisibility(View.INVISIBLE);
                ivReset.setVisibility(View.INVISIBLE);
                tvDelete.setVisibility(View.INVISIBLE);
                tvReset.setVisibility(View.INVISIBLE);
                tvEndTime.setText("00:00");
            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * Receives the path of the finished clip after each recording stops.
     */
    public interface OnLuyinListen {
        void onResult(String filePath);
    }
}
