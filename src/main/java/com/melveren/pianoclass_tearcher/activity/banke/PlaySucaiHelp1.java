/*
 * Drives the playback panels of a lesson screen for three kinds of material: MIDI files with a
 * measure seek bar and metronome, MP3 files, and videos, and reports to the server how long each
 * kind was played. The host must first hand over views, toggles, adapters and ids through the
 * setters. mHandler messages 1005, 2001 and 3001 load the playBean chosen in the MIDI, MP3 or
 * video adapter and open the matching panel or a VideoHelp. The MidiSendCallBack and PlayerView
 * methods feed progress back, while the tvPlay tag, listType and playType decide what play, pause
 * and the adapters' running flags act on. Per-kind start timestamps feed upTime, which turns
 * elapsed time into reported seconds.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.callback.MidiSendCallBack;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.JiepaiHelp;
import com.melveren.pianoclass_tearcher.utils.PlayMp3Help2;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.utils.VideoHelp;
import com.melveren.pianoclass_tearcher.view.PlayerView;
import com.melveren.pianoclass_tearcher.view.seekbar.SignSeekBar;
import com.melveren.pianoclass_tearcher.view.seekbar.SignUtils;

import fr.grame.android.drawcommand.GmnUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 上课--midi\mp3\视频
 */

public class PlaySucaiHelp1 implements View.OnClickListener, MidiSendCallBack, PlayerView.OnPlayMsgListener {
    /**
     * Metronome toggle; its checked state is kept in shared preferences under
     * "PlaySucaiHelp_jiepai" and defaults to true.
     */
    private CheckBox cbjiepai;
    private BaseActivity mContext;
    private MyApplication application;

    private View app_video_box;

    private View rlPlay;
    private View rlMp3;
    private TextView tvName;
    private TextView tvSubtitle;
    private TextView tvPlayTime;
    private RadioButton tvSpeed;
    private CheckBox tvXunhuan;
    private CheckBox tvXunhuan2;
    private CheckBox tvPlay;
    private View tvReplay;
    private SignSeekBar sb_play;
    private RadioButton tvYidiao;
    private TextView tvCode;//练琴小节
    private TextView tvCode1;//练琴音符小节方形光标

    private TextView tvName1;
    private TextView tvSubtitle1;
    private TextView tvPlayTime1;
    private CheckBox tvPlay1;
    private View tvReplay1;

    /**
     * Item currently loaded into a panel, copied from whichever adapter's playBean the last
     * handler message read; most panel texts and the metronome beat come from it.
     */
    private MusicMp3ListBean playBean;
    /**
     * Set only in setLlPlayShow from the file path, and read by onViewPlayClicked to route panel
     * buttons to the MIDI or the MP3 logic.
     */
    private int playType;//0 midi,2 mp3
    private CompoundButton tvMp3;
    private CompoundButton tvMidi;
    private CompoundButton tvShipin;
    private JiepaiHelp jiepaiHelp;
    private PlayMidiHelp1 playMidiHelp;

    /**
     * Measure to resume from; processxj overwrites it with the reported index, and replay or a new
     * selection resets it to 1.
     */
    private int currentxiaojie = 1;
    /**
     * Seek bar range in measures, replaced by processxj; process scales the time position onto
     * 0..maxxiaojie.
     */
    private int maxxiaojie = 100;
    /**
     * Last nonzero total length in milliseconds reported to process; used to build the "mm:ss"
     * totals in playFinish, reSet and message 1006.
     */
    int total;
    private PlayMp3Help2 mp3Help;
    private VideoHelp videoHelp;
    int listType = -1;//弹窗显示朱贪还是班奏midi
    //练琴小节
    private int code = 0;
    private int jiepaicode;//节拍的分子数
    private int jiepaiName;//节拍的分母数
    private int suducode;
    /**
     * Number of metronome ticks shown in tvCode before it hides, recomputed as two bars
     * (jiepaicode * 2) on every 1001 message.
     */
    private int full = 0;
    AlertDialog alertDialog;
    private MidiPlayAdapter2 midiPlayAdapter2;
    private Mp3PlayAdapter2 mp3PlayAdapter2;
    private VideoPlayAdapter2 videoPlayAdapter2;
    private String courseId;
    private String musicId;
    private String bookId;
    /**
     * Start timestamps in milliseconds for the shifan, zhutan and banzou timers; 0 means the timer
     * is not running.
     */
    private long shifanTime = 0, zhutanTime = 0, banzouTime = 0;
    /**
     * Whole seconds gathered by upTime and not yet reported; updata sends each nonzero total and
     * clears it.
     */
    private long shifanTimeTotal = 0, zhutanTimeTotal = 0, banzouTimeTotal = 0;

    /**
     * Runs on the main looper, so each branch may touch views directly; it is also handed to
     * JiepaiHelp and PlayMidiHelp1.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example with jiepaicode 3: full is 6, ticks with code 0..5 show 1,2,3,1,2,3, and at
            // code 6 both labels hide and the count stops.
            if (msg.what == 1001) {//练琴小节拍
                full = jiepaicode * 2;
                if (code == 0) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode1.setVisibility(View.GONE);
                } else

                if (code >= full) {
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.GONE);
                    return;
                }
                // The shown number is the beat within the bar, wrapping every jiepaicode ticks;
                // code grows only while it is below full.
                tvCode.setText(((code % jiepaicode) + 1) + "");
                code++;
            } else if (msg.what == 1005) {
                // Message 1005 loads the MIDI adapter's selection: it rewinds to measure 1, and
                // only a non-empty file path opens the panel and starts the zhutan timer.
                dialogDismiss();
                currentxiaojie = 1;
                application.getService().setClickMidiTick(currentxiaojie);
                sb_play.setProgress(0);
                playBean = midiPlayAdapter2.playBean;
                if (playBean != null && !TextUtils.isEmpty(playBean.getFilePath())) {
                    tvYidiao.setVisibility(View.GONE);
                    setLlPlayShow();
                    tvMidi.setChecked(true);
                    zhutanTime = System.currentTimeMillis();
                } else {
                    tvMidi.setChecked(false);
                }
            } else if (msg.what == 1006) {
                // Message 1006 shows a zeroed position against the known total, for example total
                // 125000 ms gives "00:00 / 02:05", then resumes playback.
                tvPlayTime.setText("00:00 / " + new DecimalFormat("00")
                        .format((total / 1000) / 60) + ":" + new DecimalFormat("00").format((total / 1000) % 60));
                reSetWithPause2();
            } else if (msg.what == 2001) {
                // Message 2001 mirrors 1005 for the MP3 adapter's selection and starts the banzou
                // timer when a file path exists.
                dialogDismiss();
                currentxiaojie = 1;
                application.getService().setClickMidiTick(currentxiaojie);
                sb_play.setProgress(0);
                playBean = mp3PlayAdapter2.playBean;
                if (playBean != null && !TextUtils.isEmpty(playBean.getFilePath())) {
                    setLlPlayShow();
                    tvMp3.setChecked(true);
                    banzouTime = System.currentTimeMillis();
                } else {
                    tvMp3.setChecked(false);
                }
            } else if (msg.what == 3001) {
                // Message 3001 opens the video adapter's selection; any earlier VideoHelp is
                // stopped first so two players never run together.
                dialogDismiss();
                if (videoHelp != null) {
                    videoHelp.stopPlay();
                }
                currentxiaojie = 1;
                application.getService().setClickMidiTick(currentxiaojie);
                sb_play.setProgress(0);
                playBean = videoPlayAdapter2.playBean;
                String path = videoPlayAdapter2.playBean.getFilePath();
                String relevanceMidPath = videoPlayAdapter2.playBean.getRelevanceMidPath();
                // An empty video path shows an error toast and unchecks the video toggle instead
                // of opening the player.
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.vedio_play_error));
                    tvShipin.setChecked(false);
                } else {
                    app_video_box.setVisibility(View.VISIBLE);
                    tvShipin.setChecked(true);
                    // A new VideoHelp is built per selection with the item's related MIDI path,
                    // piano type and volume gain, and this class becomes its play listener.
                    videoHelp = new VideoHelp(mContext, path, relevanceMidPath, videoPlayAdapter2.playBean.getRecordPianoType(), true, playBean.getPianoVolumeGain());
                    videoHelp.setvs();
                    videoHelp.setForbidDoulbeUp();
                    videoHelp.setOnPlayMsgListener(PlaySucaiHelp1.this);
                    shifanTime = System.currentTimeMillis();
                    // The host's videoListener hears onVideoOpen only when it was registered
                    // through setVideoListener.
                    if (videoPlayAdapter2 != null && videoListener != null) {
                        videoListener.onVideoOpen();
                    }
                }
            } else if (msg.what == 5000) {
                //重新播放
                currentxiaojie = 0;
                // Message 5000 restarts from tick 0 and picks the timer type from the MP3 toggle:
                // 2 when checked, else 1.
                application.getService().setClickMidiTick(currentxiaojie);
                UmengUtils.toClick(mContext, "分手助弹", "重新播放");
                reSet(tvMp3.isChecked() ? 2 : 1);
            }
        }
    };


    /**
     * Looks up the MIDI panel's controls inside rlPlay and wires their clicks to onClick; the MP3
     * panel is wired separately by setMp3View.
     */
    public PlaySucaiHelp1(final MyApplication application, BaseActivity mContext, View rlPlay) {
        this.mContext = mContext;
        this.application = application;
        this.rlPlay = rlPlay;
        this.tvName = rlPlay.findViewById(R.id.tv_name);
        this.tvSubtitle = rlPlay.findViewById(R.id.tv_subtitle);
        this.tvPlayTime = rlPlay.findViewById(R.id.tv_play_time);
        this.tvSpeed = rlPlay.findViewById(R.id.tv_speed);
        this.tvXunhuan = rlPlay.findViewById(R.id.tv_xunhuan);
        this.tvXunhuan2 = rlPlay.findViewById(R.id.tv_xunhuan2);
        this.cbjiepai = rlPlay.findViewById(R.id.cb_jiepai);
        this.tvPlay = rlPlay.findViewById(R.id.tv_play);
        this.tvReplay = rlPlay.findViewById(R.id.tv_replay);
        this.sb_play = rlPlay.findViewById(R.id.sb_play);
        tvPlay.setOnClickListener(this);
        tvYidiao = rlPlay.findViewById(R.id.tv_yidiao);
        tvReplay.setOnClickListener(this);
        tvYidiao.setVisibility(View.GONE);
        rlPlay.findViewById(R.id.tv_close).setOnClickListener(this);
        // Restores the metronome toggle from shared preferences; onClick saves it again on each
        // tap.
        cbjiepai.setChecked(SharedPreferencesUtils.getBoolean("PlaySucaiHelp_jiepai", true));
        cbjiepai.setOnClickListener(this);

        // Placeholder labels so the metronome code can call them before setTvCode supplies the
        // real on-screen views.
        tvCode = new TextView(mContext);
        tvCode1 = new TextView(mContext);
        // JiepaiHelp receives mHandler and the metronome toggle, which it keeps for its own use.
        jiepaiHelp = new JiepaiHelp(mContext, mHandler);
        jiepaiHelp.setCbjiepai(cbjiepai);

        tvXunhuan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UmengUtils.toClick(mContext, "播放midi", "循环" + isChecked);
        });
        if (tvXunhuan2 != null) {
            tvXunhuan2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                UmengUtils.toClick(mContext, "播放midi", "循环" + isChecked);
            });
        }

        // Dragging the seek bar selects a measure; playback jumps only when the finger lifts.
        sb_play.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Progress set from code (process, reSet, playFinish) is ignored here so only user
                // drags show the measure bubble.
                if (!fromUser) {
                    return;
                }
                // A sign height of 0 means processxj hid the bubble; it is rebuilt at 32 dp before
                // showing the label.
                if (sb_play.getConfigBuilder().getSignHeight() == 0) {
                    sb_play.getConfigBuilder()
                            .signHeight(SignUtils.dp2px(32))
                            .showSign(true)
                            .build();
                }
                // Bubble label reads "<progress>节 / <maxxiaojie>节", for example "12节 / 48节".
                sb_play.setValueFormatListener(value -> (progress) + "节 / " + maxxiaojie + "节");
            }

            // On release the metronome stops, the service is told to start from the chosen
            // measure, and play(1) restarts MIDI from there.
            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress,
                                              float progressFloat) {
                stopJiepai();
                application.getService().setClickMidiTick(progress);
                play(1);
            }

            @Override
            public void getProgressOnFinally(SignSeekBar seekBar, int progress, float progressFloat,
                                             boolean fromUser) {

            }
        });
        // Puts GmnUtils into the play mode used by this helper (false) every time an instance is
        // built.
        GmnUtils.getInstance().setMidiPlayMode(false);
    }


    /**
     * Must be called before any MP3 item or close action, because setLlPlayShow, cleanPlay and
     * onCloseClick all use rlMp3 and its labels.
     */
    public void setMp3View(View rlMp3) {
        this.rlMp3 = rlMp3;
        tvName1 = rlMp3.findViewById(R.id.tv_name);

        tvSubtitle1 = rlMp3.findViewById(R.id.tv_subtitle);

        tvPlayTime1 = rlMp3.findViewById(R.id.tv_play_time);
        tvPlay1 = rlMp3.findViewById(R.id.tv_play);
        tvReplay1 = rlMp3.findViewById(R.id.tv_replay2);

        tvPlay1.setOnClickListener(this);
        tvReplay1.setOnClickListener(this);
        rlMp3.findViewById(R.id.tv_close).setOnClickListener(this);

    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }


    public void setBookId(String bookId, String musicId) {
        this.bookId = bookId;
        this.musicId = musicId;
    }

    /**
     * Replaces the placeholder labels from the constructor with the views that should show the
     * beat count.
     */
    public void setTvCode(TextView tvCode, TextView tvCode1) {
        this.tvCode = tvCode;
        this.tvCode1 = tvCode1;
    }

    public void setApp_video_box(View app_video_box) {
        this.app_video_box = app_video_box;
    }

    /**
     * Stores the video, MIDI and MP3 toggles that mark which kind of material is active; cleanPlay
     * and the handler check and uncheck them.
     */
    public void setTvJiepai(CompoundButton tvShipin, CompoundButton tvMidi,
                            CompoundButton tvMp3, CompoundButton tvJiepai) {
        this.tvShipin = tvShipin;
        this.tvMidi = tvMidi;
        this.tvMp3 = tvMp3;
    }

    /**
     * The handler reads each adapter's playBean, and the play methods set its isRuning flag, so
     * these must be set before any list message arrives.
     */
    public void setAdapter(MidiPlayAdapter2 midiPlayAdapter2, Mp3PlayAdapter2 mp3PlayAdapter2,
                           VideoPlayAdapter2 videoPlayAdapter2) {
        this.midiPlayAdapter2 = midiPlayAdapter2;
        this.mp3PlayAdapter2 = mp3PlayAdapter2;
        this.videoPlayAdapter2 = videoPlayAdapter2;
    }

    /**
     * Routes a tap on the play or replay button to the MIDI logic when playType is 0 and to the
     * MP3 logic when it is 2.
     */
    public void onViewPlayClicked(View view) {
        if (playType == 0) {
            switch (view.getId()) {
                case R.id.tv_play:
                    UmengUtils.toClick(mContext, "分手助弹", "继续播放");
                    upTime();
                    // The tag holds the button state: null or empty starts from the beginning,
                    // "play" means running, and "pause" means paused.
                    String tag = (String) view.getTag();
                    if (tag == null || "".equals(tag)) {
                        play(1);
                        startTime(tvMp3.isChecked() ? 2 : 1);
                    } else if ("play".equals(tag)) {
                        // Tag "play" pauses when the service's player reports it is running,
                        // otherwise it fully stops so the next tap starts over.
                        if (application.getService().sp.isRunning) {
                            pause();
                        } else {
                            stop();
                        }
                    } else if ("pause".equals(tag)) {
                        // Tag "pause" resumes from the last measure reported by processxj, then
                        // restarts playback and the timer.
                        application.getService().setClickMidiTick(currentxiaojie);
                        reSetWithPause();
                    }
                    break;
                case R.id.tv_replay:
                    // Replay restarts the service at tick 0 but keeps currentxiaojie at 1 for
                    // later resumes.
                    currentxiaojie = 1;
                    application.getService().setClickMidiTick(0);
                    sb_play.setProgress(0);
                    UmengUtils.toClick(mContext, "分手助弹", "重新播放");
                    reSet(tvMp3.isChecked() ? 2 : 1);
                    break;
            }
        } else if (playType == 2) {
            switch (view.getId()) {
                case R.id.tv_play:
                    UmengUtils.toClick(mContext, "智能伴奏", "继续播放");
                    // PlayMp3Help2 toggles the MP3 itself; the timer restarts only if the button
                    // ends up checked (playing).
                    onMp3Clicked();
                    upTime();
                    if (tvPlay1.isChecked()) {
                        startTime(2);
                    }
                    break;
                case R.id.tv_replay2:
                    UmengUtils.toClick(mContext, "智能伴奏", "重新播放");
                    // MP3 replay reloads the same playBean from the start and always starts the
                    // banzou timer.
                    mp3Help.onPlay(playBean);
                    upTime();
                    startTime(2);
                    break;
            }
        }
    }

    /**
     * Starts the loaded MIDI through PlayMidiHelp1.play, creating the helper on first use, and
     * marks the list chosen by listType as running.
     */
    private void play() {
        if (tvPlay != null) {
            tvPlay.setTag("play");
            tvPlay.setChecked(true);
        }

        // listType 0 marks the MIDI list as running; any other value marks the MP3 list.
        if (listType == 0) {
            midiPlayAdapter2.isRuning = true;
        } else {
            mp3PlayAdapter2.isRuning = true;
        }
        // The MIDI helper is created lazily and then reused, so pause, resume and stop act on the
        // same instance.
        if (playMidiHelp == null) {
            playMidiHelp = new PlayMidiHelp1(mContext, rlPlay, mHandler, application);
        }
        playMidiHelp.play(playBean);
    }

    /**
     * Restarts MIDI through play2, which the seek bar, replay and resume paths use after setting
     * the service's start tick.
     */
    public void play(float intDialogTypeSudu) {
        if (playMidiHelp == null) {
            playMidiHelp = new PlayMidiHelp1(mContext, rlPlay, mHandler, application);
        }
        // With no playBean the button still turns to "play" although nothing is sent to the
        // helper.
        if (playBean != null) {
            playMidiHelp.play2(playBean);
        }
        tvPlay.setTag("play");
        tvPlay.setChecked(true);

        if (listType == 0) {
            midiPlayAdapter2.isRuning = true;
        } else {
            mp3PlayAdapter2.isRuning = true;
        }
    }


    /**
     * Continues the paused MIDI through the helper's resume and sets the button and list flags
     * back to running.
     */
    public void resume() {
        if (playMidiHelp == null) {
            playMidiHelp = new PlayMidiHelp1(mContext, rlPlay, mHandler, application);
        }
        playMidiHelp.resume();
        tvPlay.setTag("play");
        tvPlay.setChecked(true);
        if (listType == 0) {
            midiPlayAdapter2.isRuning = true;
        } else {
            mp3PlayAdapter2.isRuning = true;
        }
    }

    /**
     * Keeps the tag "pause" so the next tap resumes at currentxiaojie; also hides the beat labels
     * and stops the metronome.
     */
    public void pause() {
        if (playMidiHelp != null) {
            playMidiHelp.pause();
        }
        if (tvPlay != null) {
            tvPlay.setTag("pause");
            tvPlay.setChecked(false);
        }
        if (tvCode != null)
            tvCode.setVisibility(View.GONE);
        if (tvCode1 != null)
            tvCode1.setVisibility(View.GONE);
        stopJiepai();
        if (listType == 0) {
            if (midiPlayAdapter2 != null)
                midiPlayAdapter2.isRuning = false;
        } else {
            if (mp3PlayAdapter2 != null)
                mp3PlayAdapter2.isRuning = false;
        }
    }


    /**
     * Clears the tag so the next tap starts from the beginning; unlike pause, tvCode and tvCode1
     * must not be null here.
     */
    public void stop() {
        if (playMidiHelp != null) {
            playMidiHelp.stop();
        }
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);
        if (tvPlay != null) {
            tvPlay.setTag(null);
            tvPlay.setChecked(false);
        }
        if (listType == 0) {
            if (midiPlayAdapter2 != null)
                midiPlayAdapter2.isRuning = false;
        } else {
            if (mp3PlayAdapter2 != null)
                mp3PlayAdapter2.isRuning = false;
        }
        stopJiepai();
    }

    /**
     * Opens the bottom sheet listing MIDI items (listType 0) or MP3 items (any other value); an
     * open video is closed first.
     */
    public void showpupMidi(int listType) {
        dialogDismiss();
        if (app_video_box != null) {
            if (app_video_box.getVisibility() == View.VISIBLE) {
                app_video_box.setVisibility(View.GONE);
                if (videoHelp != null)
                    videoHelp.stopPlay();
            }
        }
        this.listType = listType;
        DialogUtils utils = new DialogUtils(mContext);
        alertDialog = utils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView view = utils.getView(R.id.tv_title);
        // An empty or missing adapter shows a toast and closes the just-built dialog, while
        // listType keeps the new value.
        if (listType == 0) {
            view.setText(R.string.zhutan1);
            if (midiPlayAdapter2 == null || midiPlayAdapter2.getmData().size() == 0) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.no_zhutan1));
                dialogDismiss();
                return;
            }
        } else {
            view.setText(R.string.banzou1);
            if (mp3PlayAdapter2 == null || mp3PlayAdapter2.getmData().size() == 0) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.no_banzou1));
                dialogDismiss();
                return;
            }
        }

        RecyclerView view1 = utils.getView(R.id.playlist);
        view1.setLayoutManager(new LinearLayoutManager(mContext));
        if (listType == 0) {
            view1.setAdapter(midiPlayAdapter2);
        } else {
            view1.setAdapter(mp3PlayAdapter2);
        }
        // Only the tv_chose button closes the sheet; a selection arrives through mHandler from the
        // adapter.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_chose) {
                    dialogDismiss();
                }
            }
        };
        utils.getView(R.id.tv_chose)
                .setOnClickListener(onClickListener);

    }

    /**
     * Shows the video list in the same bottom sheet layout, with no empty-list check.
     */
    public void showpupVideo() {
        dialogDismiss();
        DialogUtils utils = new DialogUtils(mContext);
        alertDialog = utils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView view = utils.getView(R.id.tv_title);
        view.setText(R.string.shifan);
        RecyclerView view1 = utils.getView(R.id.playlist);
        view1.setLayoutManager(new LinearLayoutManager(mContext));
        view1.setAdapter(videoPlayAdapter2);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_chose) {
                    dialogDismiss();
                }
            }
        };
        utils.getView(R.id.tv_chose)
                .setOnClickListener(onClickListener);

    }

    /***
     * 播放面板的显示
     */

    private void setLlPlayShow() {
        // Sets up the panel for playBean: a path containing ".mid" anywhere (".midi" matches too)
        // is treated as MIDI, and any other path as MP3.
        if (playBean != null && !TextUtils.isEmpty(playBean.getFilePath())) {
            //midi
            if (playBean.getFilePath().contains(".mid")) {
                // Before the MIDI panel starts, MP3 playback and the metronome are stopped so only
                // one source sounds.
                playType = 0;
                onPlayStop();
                stopJiepai();
                play();
                tvCode.setVisibility(View.GONE);
                tvCode1.setVisibility(View.GONE);
                tvSpeed.setVisibility(View.VISIBLE);
                tvXunhuan.setVisibility(View.VISIBLE);
                cbjiepai.setVisibility(View.VISIBLE);
                tvReplay.setVisibility(View.VISIBLE);
                rlPlay.setVisibility(View.VISIBLE);
                rlMp3.setVisibility(View.GONE);

                tvName.setText(playBean.getName());
                tvSubtitle.setText(playBean.getBeat() + "  " + playBean.getSpeed() + "bpm");
                tvPlayTime.setText("00:00/00:00");
                sb_play.setProgress(0);

            }
            //mp3
            else {
                playType = 2;
                // Switching to MP3 first stops MIDI; PlayMp3Help2 is created once and its listener
                // closes the running timer and restarts banzou timing when playback starts.
                stop();
                if (mp3Help == null) {
                    mp3Help = new PlayMp3Help2(rlMp3);
                    mp3Help.setMp3Listener(isPlaying -> {
                        upTime();
                        if (isPlaying) {
                            startTime(2);
                        }
                    });
                }
                // onPlay runs on every selection, so picking a new item replaces what the MP3
                // helper was playing.
                mp3Help.onPlay(playBean);
                rlPlay.setVisibility(View.GONE);
                rlMp3.setVisibility(View.VISIBLE);
                tvName1.setText(playBean.getName());
                tvSubtitle1.setText(playBean.getBeat() + "  " + playBean.getSpeed() + "bpm");
                tvPlayTime1.setText("00:00/00:00");
            }
        } else {
            // A missing item or empty path only shows a toast; the panels keep their previous
            // state.
            ToastUtils.showToast(mContext, mContext.getString(R.string.song_non_existent));
        }
    }

    /**
     * index 5 keeps the video, 6 keeps the midi, 7 keeps the mp3; everything else is cleared
     */
    public void cleanPlay(int index) {
        // Clears every kind except the one numbered by index: 5 keeps video, 6 keeps MIDI, 7 keeps
        // MP3; 0 (from onCloseClick) clears all three.
        if (index != 5) {
            if (app_video_box != null) {
                if (app_video_box.getVisibility() == View.VISIBLE) {
                    app_video_box.setVisibility(View.GONE);
                    if (videoHelp != null)
                        videoHelp.stopPlay();
                }
            }
            tvShipin.setChecked(false);

        }

        if (index != 6) {
            // The panels are hidden and MIDI stopped only when the MIDI list was active (listType
            // 0); the adapter selection is always cleared.
            if (listType == 0) {
                rlPlay.setVisibility(View.INVISIBLE);
                rlMp3.setVisibility(View.INVISIBLE);
                stop();
            }
            if (midiPlayAdapter2 != null) {
                midiPlayAdapter2.playBean = null;
                midiPlayAdapter2.isRuning = false;
            }
            tvMidi.setChecked(false);
        }

        // For MP3 the panels hide only when listType is 2; showpupMidi sets listType to 0 or the
        // caller's other value, so another value skips this.
        if (index != 7) {
            // Stops MP3 playback whatever listType is.
            onPlayStop();
            if (listType == 2) {
                rlPlay.setVisibility(View.INVISIBLE);
                rlMp3.setVisibility(View.INVISIBLE);
                stop();
            }
            if (mp3PlayAdapter2 != null) {
                mp3PlayAdapter2.playBean = null;
                mp3PlayAdapter2.isRuning = false;
            }
            tvMp3.setChecked(false);
        }


        // Ends whichever timers are running and reports their seconds, since playback has just
        // been torn down.
        upTime();
    }

    /**
     * 开始节拍器的方法1
     */
    public void startJiepai() {
        // Needs a beat string of at least three characters in "numerator/denominator" form, such
        // as "3/4"; anything shorter leaves the metronome unchanged.
        if (playBean == null)
            return;
        if (playBean != null && playBean.getBeat() != null && playBean.getBeat().length() >= 3) {
            code = 0;
            String[] split = playBean.getBeat().split("/");
            jiepaicode = Integer.parseInt(split[0]);
            jiepaiName = Integer.parseInt(split[1]);
            suducode = playBean.getSpeed();
            jiepaiHelp.stopClicked();
            // Tempo is scaled to the denominator: with beat "6/8" and speed 90 and no changed
            // speed (-1) the rate is 90*8/4 = 180 with 6 beats per bar.
            jiepaiHelp.startClicked(((playMidiHelp.getChangeSudu() == -1) ? suducode :
                    playMidiHelp.getChangeSudu()) * jiepaiName / 4, jiepaicode);
            if (tvPlay != null)
                tvPlay.setChecked(true);
        }
    }

    /**
     * 开始节拍器的方法2
     *
     * @param sudu       速度
     * @param jiepaicode 节拍的分子
     * @param jiepaiName 节拍的分母
     */

    public void startJiepai(int sudu, int jiepaicode, int jiepaiName) {
        // Sets the counters used by the 1001 messages, so the beat label restarts at 1; jiepaiName
        // is only used in the tempo and not stored.
        PlaySucaiHelp1.this.code = 0;
        PlaySucaiHelp1.this.suducode = sudu;
        PlaySucaiHelp1.this.jiepaicode = jiepaicode;//节拍的分子数
        jiepaiHelp.stopClicked();
        // Same tempo rule as the other overload, for example sudu 120 with denominator 4 gives
        // 120; type 1 is set after starting and reset to 0 by stopJiepai.
        jiepaiHelp.startClicked(sudu * jiepaiName / 4, jiepaicode);
        jiepaiHelp.setType(1);
    }

    /**
     * Called before any restart or pause so two metronome runs never overlap.
     */
    public void stopJiepai() {
        jiepaiHelp.stopClicked();
        jiepaiHelp.setType(0);
    }


    /**
     * MIDI progress in milliseconds; a zero total is ignored so no division by zero reaches the
     * seek bar maths.
     */
    @Override
    public void process(final int position, final int total) {
        if (total == 0) {
            return;
        }
        // total is saved even when no item is loaded, so later "mm:ss" totals stay current.
        this.total = total;
        if (playBean == null)
            return;
        // The label and seek bar are updated on the UI thread, since the caller may be on another
        // thread.
        mContext.runOnUiThread(() -> {
            DecimalFormat format = new DecimalFormat("00");
            int pmin = position / 1000 / 60;
            int psec = (position / 1000) % 60;
            String curMin = format.format(pmin);
            String curSec = new DecimalFormat("00").format(psec);

            int min = (total / 1000) / 60;
            int sec = (total / 1000) % 60;
            String toMin = new DecimalFormat("00").format(min);
            String toSec = new DecimalFormat("00").format(sec);
            String timeText = curMin + ":" + curSec + " / " + toMin + ":" + toSec;
            if (tvPlayTime != null)
                tvPlayTime.setText(timeText);
            // Time position scaled to measures: 30000 ms of 120000 ms with maxxiaojie 48 gives
            // 12.0.
            float progress = ((float) maxxiaojie * position) / total;

            sb_play.setProgress(progress);
            // The text is also stored on playBean, and both adapters are refreshed so the list row
            // shows the same time.
            playBean.setDate(timeText);
            playBean.setAllDate(new DecimalFormat("00").format(min)
                    + ":" + new DecimalFormat("00").format(sec));
            if (midiPlayAdapter2 != null) {
                midiPlayAdapter2.notifyDataSetChanged();
            }
            if (mp3PlayAdapter2 != null) {
                mp3PlayAdapter2.notifyDataSetChanged();
            }

        });
    }

    /**
     * currentIndex -1 signals a new piece length: the seek bar max becomes maxxiaojie and the drag
     * bubble is hidden.
     */
    @Override
    public void processxj(int currentIndex, int maxxiaojie) {
        // maxxiaojie is stored before the posted block runs, so process scales with the new range
        // right away.
        this.maxxiaojie = maxxiaojie;
        if (currentIndex != -1) {
            currentxiaojie = currentIndex;
        }

        // Posted to the seek bar's thread queue because the config builder changes views.
        sb_play.post(() -> {
            if (currentIndex == -1) {
                sb_play.getConfigBuilder()
                        .signHeight(0)
                        .showSign(false)
                        .max(maxxiaojie)
                        .build();
            } else {
                if (sb_play.getConfigBuilder().getSignHeight() != 0)
                    sb_play.getConfigBuilder()
                            .signHeight(0)
                            .showSign(false)
                            .build();
            }
        });
    }

    /**
     * Toggles MP3 play or pause in PlayMp3Help2; does nothing before the first MP3 selection
     * creates the helper.
     */
    public void onMp3Clicked() {
        if (mp3Help == null) {
            return;
        }

        mp3Help.onMp3Clicked(playBean);
    }

    /**
     * Stops MP3 playback and marks the MP3 list idle; safe to call before any MP3 was loaded,
     * since it returns when the helper is missing.
     */
    public void onPlayStop() {
        if (mp3Help == null) {
            return;
        }
        mp3Help.onPlayStop();

        if (mp3PlayAdapter2 != null) {
            mp3PlayAdapter2.isRuning = false;
        }
    }

    /**
     * Called when MIDI playback ends: it resets the button to start, shows the full length on both
     * sides, and either loops or leaves the panel at zero.
     */
    @Override
    public void playFinish() {
        mContext.runOnUiThread(() -> {
            if (tvPlay != null) {
                tvPlay.setTag(null);
                tvPlay.setChecked(false);
            }
            if (tvCode != null) {
                tvCode.setVisibility(View.GONE);
                tvCode1.setVisibility(View.GONE);
            }
            stopJiepai();
            sb_play.setProgress(0);
            // Example: total 95000 ms gives "01:35 / 01:35".
            String timeText = new DecimalFormat("00").format((total / 1000) / 60) + ":" +
                    new DecimalFormat("00").format((total / 1000) % 60)
                    + " / " + new DecimalFormat("00")
                    .format((total / 1000) / 60) + ":" + new DecimalFormat("00")
                    .format((total / 1000) % 60);
            if (tvPlayTime != null)
                tvPlayTime.setText(timeText);

            // listType decides which list is marked idle and which toggle controls looping; only
            // tvXunhuan is checked here.
            if (listType == 0) {
                if (midiPlayAdapter2 != null) {
                    midiPlayAdapter2.isRuning = false;
                    midiPlayAdapter2.notifyDataSetChanged();
                }
                // For the MIDI list the next start is measure 1; looping restarts only when the
                // MIDI toggle and tvXunhuan are both checked.
                currentxiaojie = 1;
                upTime();
                if (tvMidi != null && tvXunhuan != null) {
                    if (tvMidi.isChecked() && tvXunhuan.isChecked()) {
                        reSet(1);
                    } else {
                        sb_play.setProgress(0);
                        tvPlayTime.setText("00:00/00:00");
                    }
                }
            } else {
                if (mp3PlayAdapter2 != null) {
                    mp3PlayAdapter2.isRuning = false;
                    mp3PlayAdapter2.notifyDataSetChanged();
                }
                upTime();
                // For any other listType the MP3 toggle must be checked and tvXunhuan on to
                // restart with reSet(2).
                if (tvMp3 != null && tvXunhuan != null && tvMp3.isChecked()) {
                    if (tvXunhuan.isChecked()) {
                        reSet(2);
                    }
                }
            }
        });
    }


    /**
     * Lets the metronome helper resume when the host screen starts again.
     */
    public void onStart() {
        jiepaiHelp.onResume();

    }

    /**
     * On screen stop all audio and the metronome end, and the open timers are closed and reported
     * so time in the background is not counted.
     */
    public void onStop() {
        onPlayStop();
        stop();
        stopJiepai();
        if (jiepaiHelp != null) {
            jiepaiHelp.onPause();
        }
        upTime();
    }

    /**
     * Releases MIDI, video and metronome playback when the host is destroyed.
     */
    public void onDestroy() {
        try {
            if (playMidiHelp != null) {
                playMidiHelp.stop();
            }
            if (videoHelp != null) {
                videoHelp.stopPlay();
            }
            if (jiepaiHelp != null) {
                jiepaiHelp.stopClicked();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards back handling to the video player; false means no video exists and the host should
     * handle the key.
     */
    public boolean onBanKeBackPressed() {
        if (videoHelp != null) {
            return videoHelp.onBanKeBackPressed();
        }
        return false;
    }

    public boolean onBackPressed() {
        if (videoHelp != null) {
            return videoHelp.onBackPressed();
        }
        return false;
    }

    /**
     * Set on every play-button tap: true only for the MIDI replay button.
     */
    boolean isReplay;

    /**
     * Single click handler for both panels' close, play and replay buttons and for the metronome
     * toggle.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            onCloseClick();
            UmengUtils.toClick(mContext, "素材使用", "关闭");

        } else if (v.getId() == R.id.tv_replay || v.getId() == R.id.tv_play || v.getId() == R.id.tv_replay2) {
            isReplay = (v.getId() == R.id.tv_replay);
            onViewPlayClicked(v);
        } else if (v.getId() == R.id.cb_jiepai) {
            UmengUtils.toClick(mContext, "素材使用", "点击节拍静音");
            // The toggle has already flipped when onClick runs, so its new state is what gets
            // saved.
            SharedPreferencesUtils.saveBoolean("PlaySucaiHelp_jiepai", cbjiepai.isChecked());
        }
    }

    /**
     * Hides both panels, clears all three kinds through cleanPlay(0) and rewinds the seek bar to
     * measure 1.
     */
    public void onCloseClick() {
        rlPlay.setVisibility(View.GONE);
        rlMp3.setVisibility(View.GONE);
        cleanPlay(0);
        currentxiaojie = 1;
        sb_play.setProgress(0);
    }


    /**
     * Closes the current list sheet, if any; the reference is kept after dismissal.
     */
    public void dialogDismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Sends one play-time record with the course, music and library ids; the response and failure
     * callbacks do nothing with the result.
     */
    public void eduInformationReport(long duration, int type, int playAmount) {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("courseId", courseId);
        jsonMap.put("duration", duration);
        jsonMap.put("dateTime", TimeUtils.formatMessageTime(System.currentTimeMillis()));
        jsonMap.put("musicId", musicId);
        jsonMap.put("musiclibraryId", bookId);
        jsonMap.put("playAmount", playAmount);
        jsonMap.put("systemType", 2);
        jsonMap.put("taskPianoId", "");
        jsonMap.put("type", type);
        jsonMap.put("userType", 2);
        // Runs asynchronously through Retrofit's enqueue, so callers on the UI thread are not
        // blocked.
        RetrofitUtils.getInstance()
                .eduInformationReport(RetrofitUtils.getJsonRequestBody(jsonMap))
                .enqueue(new Callback<GsonSimpleBean>() {
                    @Override
                    public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {

                    }

                    @Override
                    public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Type 0 starts the shifan timer, 1 zhutan and 2 banzou; any other value starts none.
     */
    private void startTime(int type) {
        if (type == 0) {
            shifanTime = System.currentTimeMillis();
        } else if (type == 1) {
            zhutanTime = System.currentTimeMillis();
        } else if (type == 2) {
            banzouTime = System.currentTimeMillis();
        }
    }

    /**
     * Turns each running timer into whole seconds by truncation, so 2999 ms adds 2 s and under 1 s
     * adds 0, then clears its start stamp.
     */
    public void upTime() {
        if (shifanTime > 0) {
            long seconds = (System.currentTimeMillis() - shifanTime) / 1000;
            shifanTime = 0;
            shifanTimeTotal = shifanTimeTotal + seconds;
        }


        if (zhutanTime > 0) {
            long seconds = (System.currentTimeMillis() - zhutanTime) / 1000;
            zhutanTime = 0;
            zhutanTimeTotal = zhutanTimeTotal + seconds;
        }

        if (banzouTime > 0) {
            long seconds = (System.currentTimeMillis() - banzouTime) / 1000;
            banzouTime = 0;
            banzouTimeTotal = banzouTimeTotal + seconds;
        }
        // Reports right away, so every pause, stop, finish or switch sends its own record instead
        // of waiting for a session total.
        updata();
    }

    /**
     * Report types follow the timers: shifan sends 2, zhutan 1, banzou 3; a zero total sends
     * nothing.
     */
    public void updata() {
        if (shifanTimeTotal > 0) {
            eduInformationReport(shifanTimeTotal, 2, 1);
            shifanTimeTotal = 0;
        }

        if (zhutanTimeTotal > 0) {
            eduInformationReport(zhutanTimeTotal, 1, 1);
            zhutanTimeTotal = 0;
        }

        if (banzouTimeTotal > 0) {
            eduInformationReport(banzouTimeTotal, 3, 1);
            banzouTimeTotal = 0;
        }
    }

    /**
     * Host callback for video panel open and close; stays null unless setVideoListener is called.
     */
    VideoListener videoListener;
    public long firstplaymiditime = 0;

    /**
     * Video ended: closes the shifan timer, reports it and marks the video list idle.
     */
    @Override
    public void playOver() {
        upTime();
        if (videoPlayAdapter2 != null)
            videoPlayAdapter2.isRuning = false;
    }

    /**
     * Video started: starts the shifan timer and marks the video list running.
     */
    @Override
    public void playStart() {
        startTime(0);
        if (videoPlayAdapter2 != null)
            videoPlayAdapter2.isRuning = true;
    }

    @Override
    public void playPause() {
        upTime();
    }

    /**
     * The video list is marked idle here only when a videoListener is set, since both must be
     * present.
     */
    @Override
    public void playStop() {
        if (videoPlayAdapter2 != null && videoListener != null) {
            videoListener.onVideoClose();
            videoPlayAdapter2.isRuning = false;
        }

    }

    @Override
    public void onProgress(int position) {

    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public interface VideoListener {
        void onVideoOpen();

        void onVideoClose();
    }

    /**
     * Full restart of MIDI from tick 0: rewinds the seek bar, shows zero against the known total,
     * stops the metronome, then closes and restarts the given timer type.
     */
    private void reSet(int type) {
        sb_play.setProgress(0);
        if (tvPlayTime != null)
            tvPlayTime.setText("00:00 / "
                    + new DecimalFormat("00").format((total / 1000) / 60)
                    + ":" + new DecimalFormat("00")
                    .format((total / 1000) % 60));
        stopJiepai();
        // Tick 0 is sent to the service before play(1) so play2 starts from the beginning, not the
        // last measure.
        application.getService().setClickMidiTick(0);
        play(1);
        // upTime runs before startTime so time up to the restart is reported before a new timer
        // begins.
        upTime();
        startTime(type);
    }

    /**
     * Continues MIDI from the tick set by the caller and restarts the timer picked by the MP3
     * toggle.
     */
    private void reSetWithPause() {
        play(1);
        upTime();
        startTime(tvMp3.isChecked() ? 2 : 1);
    }

    private void reSetWithPause2() {
        play(1);
        upTime();
        startTime(tvMp3.isChecked() ? 2 : 1);
    }

    /**
     * Leaves full-screen video when a player exists; otherwise does nothing.
     */
    public void setOnlyFullScreen() {
        if (videoHelp != null)
            videoHelp.hideFullScreen();
    }

    /**
     * Applies the VideoHelp setting of the same name to the current player; the handler also sets
     * it on each new one.
     */
    public void setForbidDoulbeUp() {
        if (videoHelp != null) {
            videoHelp.setForbidDoulbeUp();
        }
    }


}
