/*
 * Records a spoken comment as an MP3 file, plays it back, and holds a typed comment in an
 * emoji-filtering text field. recordState drives a single button as 0 idle, 1 recording, 2
 * recorded and 3 playing. onIvPlayMidiClicked dispatches on it, startRecord and
 * stopRecordingAndConvertFile run the MP3Recorder, and onPlay wires a MediaPlayerHelp to the
 * finished file. A handler owned by the view ticks the one-second recording timer and performs the
 * stop of a recording, whether it comes from the button, the three-minute limit or the host's
 * lifecycle calls. Reset and delete ask for confirmation and delete the file, and reset
 * immediately starts a new recording.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.example.commonlib.audio.MP3Recorder;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

import ysgq.yuehyf.com.androidframework.FileUtil;

public class LessonsCommentView extends RelativeLayout implements LessonsView, View.OnClickListener {

    /**
     * Public field, cleared together with mp3Path whenever reset or delete removes the local file.
     */
    public String mp3PathUrl;
    private final LayoutInflater mLayoutInflater;
    private final View view;
    private ImageView ivPlayMidi;
    private ImageView ivDelete;
    private ImageView ivReset;
    //0,未开始，1，正在录音，2，录音结束，3，正在播放
    private int recordState;
    /**
     * Seconds counter with two uses: the recording timer increments it on each tick, and onPlay's
     * prepare callback overwrites it with the playback length.
     */
    private long second = 0;
    private TextView tvEndTime;
    private MP3Recorder mp3Recorder;
    private ForbidEmojiEditText mForbidEmojiEditText;
    private MediaPlayerHelp playerHelp;
    /**
     * Local path of the finished recording. It is set by the recorder's result callback or by
     * setMp3Path, and onPlay reads it as the playback source.
     */
    private String mp3Path;
    private LessonCommentHandler mHandler;
    /**
     * Time of the last accepted play-button click, used for the 500 ms debounce.
     */
    private long lastTime;
    private TextView tvDelete;
    private TextView tvReset;

    public LessonsCommentView(Context context) {
        this(context, null);
    }

    public LessonsCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Requires an Activity context because the handler keeps a weak reference to it; any other
     * context throws during construction.
     */
    public LessonsCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!(context instanceof Activity)) {
            throw new RuntimeException("LessonsCommentView 必须在Activity中使用");
        }
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_comments, this);
        mHandler = new LessonCommentHandler((Activity) context, this);
        initView();
    }

    /**
     * Only state 2 has side effects: it loads mp3Path into the player without starting it and
     * shows the delete and reset controls, putting the view into the recorded state. Other values
     * are only stored, so setMp3Path must be called before passing 2.
     */
    public void setRecordState(int state) {
        this.recordState = state;
        if (state == 2) {
            ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
            onPlay(false);
            ivDelete.setVisibility(VISIBLE);
            ivReset.setVisibility(VISIBLE);
            tvDelete.setVisibility(VISIBLE);
            tvReset.setVisibility(VISIBLE);
        }
    }

    public int getRecordState() {
        return recordState;
    }

    private void initView() {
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

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    /**
     * Returns an empty string rather than null when the field has no text.
     */
    public String getComment() {
        if (mForbidEmojiEditText.getText() != null) {
            return mForbidEmojiEditText.getText().toString();
        } else {
            return "";
        }
    }

    public void setComment(String comment) {
        mForbidEmojiEditText.setText(comment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_midi:
                onIvPlayMidiClicked();
                break;
            case R.id.iv_reset:
                onResetClicked();
                break;
            case R.id.iv_delete:
                onDeleteClicked();
                break;
            default:
                break;
        }
    }

    private OnLuyinListen onLuyinListen;

    public void setOnLuyinListen(OnLuyinListen onLuyinListen) {
        this.onLuyinListen = onLuyinListen;
    }

    /**
     * Receives the local file path each time the recorder reports a finished recording.
     */
    public interface OnLuyinListen {

        void onResult(String path);
    }

    /**
     * Creates the player once and points it at mp3Path. With play true, the prepare callback
     * starts playback and sets state 3. In either case it writes the length into the shared second
     * field and the time label, e.g. 125400 ms gives second 125 and 02:05.
     */
    public void onPlay(final boolean play) {
        if (playerHelp == null) {
            playerHelp = new MediaPlayerHelp();
        }
        playerHelp.setPath(mp3Path);
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                recordState = 2;
                ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
            }

            @Override
            public void prepare() {
                if (play) {
                    playerHelp.start();
                    recordState = 3;
                }
                second = playerHelp.getTotalTime() / 1000;
                String min = new DecimalFormat("00").format(second / 60);
                String sec = new DecimalFormat("00").format(second % 60);
                tvEndTime.setText(min + ":" + sec);
            }

            @Override
            public void noPrepare() {

            }

            @Override
            public void playTime(int time, int allTime) {
                // During playback the single time label counts up, one second ahead and clamped to
                // the total, e.g. 65000 of 125400 ms shows 01:06. A zero total skips the update.
                if (allTime == 0) {
                    return;
                }
                int newTime = time + 1000;
                if (newTime > allTime) {
                    newTime = allTime;
                }
                String min = new DecimalFormat("00").format(newTime / 1000 / 60);
                String sec = new DecimalFormat("00").format(newTime / 1000 % 60);
                tvEndTime.setText(min + ":" + sec);
            }
        });
    }

    /**
     * Does nothing if no player exists. Otherwise it stops playback and settles in state 2, and it
     * restores the play icon only when it was playing.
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
     * Ignored while already recording. The recorder is created lazily with a result listener that
     * stores the file path and forwards it. Because stopRecordingAndConvertFile drops the
     * recorder, each recording after a stop gets a fresh one. The counter is reset after starting,
     * and the caller must send message 0 to run the timer.
     */
    public void startRecord() throws IOException {
        if (recordState == 1) {
            return;
        }
        recordState = 1;
        if (mp3Recorder == null) {
            mp3Recorder = new MP3Recorder(MyApplication.getContext(), "");
            mp3Recorder.setRecordResultListener(new RecordResultListener() {
                @Override
                public void onResult(File result) {
                    mp3Path = result.getPath();
                    if (onLuyinListen != null)
                        onLuyinListen.onResult(mp3Path);
                }
            });
            mp3Recorder.start();
            Toast.makeText(getContext(), getResources().getString(R.string.start_record),
                    Toast.LENGTH_SHORT).show();
        } else {
            mp3Recorder.start();
            Toast.makeText(getContext(), getResources().getString(R.string.recording),
                    Toast.LENGTH_SHORT).show();
        }
        second = 0;
    }

    /**
     * Only acts in state 1 with a live recorder, and moves to state 2 before stopping. The file
     * path is delivered through the result listener set in startRecord, not returned here.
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
        Toast.makeText(getContext(), getResources().getString(R.string.record_finish),
                Toast.LENGTH_SHORT).show();
        mp3Recorder = null;
    }

    /**
     * Ends an active recording through handler message 1, so the icon and the delete and reset
     * controls update exactly as they do on a normal stop; onClickBack does the same.
     */
    public void onPause() {
        if (recordState == 1) {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Unlike onPause, onStop also halts playback when no recording is running.
     */
    public void onStop() {
        if (recordState == 1) {
            mHandler.sendEmptyMessage(1);
        } else {
            onPlayStop();
        }
    }

    public void onClickBack() {
        if (recordState == 1) {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Dispatches on recordState. When idle and the host is a FragmentActivity, it requests
     * microphone and storage permission through PermissionX and starts recording and the timer
     * only if both are granted; other hosts start directly. While recording it ends the recording
     * via message 1, when recorded it starts playback, and while playing it stops it. Exceptions
     * thrown synchronously are swallowed.
     */
    public void onIvPlayMidiClicked() {
        // ignore clicks that come in quicker than 500 ms
        long newTime = System.currentTimeMillis();
        if (newTime - lastTime < 500) {
            return;
        }
        lastTime = newTime;
        try {
            if (recordState == 0) {
                final Context context = getContext();
                if (context instanceof FragmentActivity) {
                    PermissionX.init(((FragmentActivity) context)).permissions(Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            if (allGranted) {
                                try {
                                    startRecord();
                                    mHandler.sendEmptyMessage(0);
                                    ivPlayMidi.setImageResource(R.drawable.luyinzhong);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // On denial nothing starts and recordState stays 0, so a later
                                // click asks again.
                                ToastUtils.showToast(context, getContext().getString(R.string.without_auth_cant_record));
                            }
                        }
                    });
                } else {
                    startRecord();
                    mHandler.sendEmptyMessage(0);
                    ivPlayMidi.setImageResource(R.drawable.luyinzhong);
                }
            } else if (recordState == 1) {
                mHandler.sendEmptyMessage(1);
            } else if (recordState == 2) {
                onPlay(true);
                ivPlayMidi.setImageResource(R.drawable.zanting__luyin);
            } else if (recordState == 3) {
                onPlayStop();
            }
        } catch (Exception e) {

        }
    }

    // message 0 ticks the recording timer every second, message 1 ends the recording
    private static class LessonCommentHandler extends Handler {

        /**
         * Weak references keep queued messages from holding the activity and view in memory; if
         * either has been collected, handleMessage drops the message.
         */
        private final WeakReference<Activity> mActivityWeakReference;
        private final WeakReference<LessonsCommentView> mLessonsCommentViewWeakReference;

        public LessonCommentHandler(Activity activity, LessonsCommentView lessonsCommentView) {
            mActivityWeakReference = new WeakReference<>(activity);
            mLessonsCommentViewWeakReference = new WeakReference<>(lessonsCommentView);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mActivityWeakReference.get() == null ||
                    mLessonsCommentViewWeakReference.get() == null) {
                return;
            }
            final LessonsCommentView lessonsCommentView = mLessonsCommentViewWeakReference.get();
            switch (msg.what) {
                // Clearing pending ticks first keeps a single timer chain even if message 0 is
                // sent twice. The label shows the count before incrementing, so it reads 00:00,
                // 00:01 and so on. After 03:00 is shown the count becomes 181, which exceeds 180
                // and sends message 1 at once, capping a recording at about three minutes.
                case 0:
                    removeMessages(0);
                    String min = new DecimalFormat("00").format(lessonsCommentView.second / 60);
                    String sec = new DecimalFormat("00").format(lessonsCommentView.second % 60);
                    lessonsCommentView.tvEndTime.setText(min + ":" + sec);
                    lessonsCommentView.second += 1;
                    if (lessonsCommentView.second > 180) {
                        sendEmptyMessage(1);
                    } else {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                // Cancels the timer and stops the recorder, which does nothing unless it is
                // recording, then shows the play icon with the delete and reset controls.
                case 1:
                    removeMessages(0);
                    lessonsCommentView.stopRecordingAndConvertFile();
                    lessonsCommentView.ivPlayMidi.setImageResource(R.drawable.bofang_luyin);
                    lessonsCommentView.ivDelete.setVisibility(VISIBLE);
                    lessonsCommentView.ivReset.setVisibility(VISIBLE);
                    lessonsCommentView.tvDelete.setVisibility(VISIBLE);
                    lessonsCommentView.tvReset.setVisibility(VISIBLE);
                    break;
                default:
            }
        }
    }

    /**
     * After confirmation it stops playback, deletes the file and clears both paths, then hides the
     * controls. It then immediately starts a new recording and its timer, going from state 0
     * straight to 1 with the recording icon.
     */
    public void onResetClicked() {
        DialogUtils dialogUtils = new DialogUtils(getContext());
        dialogUtils.initDialog(getContext().getString(R.string.sure_record));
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
                ivDelete.setVisibility(INVISIBLE);
                ivReset.setVisibility(INVISIBLE);
                tvDelete.setVisibility(INVISIBLE);
                tvReset.setVisibility(INVISIBLE);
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
     * After confirmation it stops playback, deletes the local file and clears both paths. It then
     * returns to the idle record icon with 00:00 and the controls hidden, so the next click
     * records again.
     */
    public void onDeleteClicked() {
        DialogUtils dialogUtils = new DialogUtils(getContext());
        dialogUtils.initDialog(getContext().getString(R.string.sure_delete_record));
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
                ivDelete.setVisibility(INVISIBLE);
                ivReset.setVisibility(INVISIBLE);
                tvDelete.setVisibility(INVISIBLE);
                tvReset.setVisibility(INVISIBLE);
                tvEndTime.setText("00:00");
            }

            @Override
            public void cancle() {

            }
        });
    }
}
