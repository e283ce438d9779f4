/*
 * Drives the teacher-side playback panels for one piece of material: MIDI accompaniment, MP3
 * accompaniment, demonstration video and recorded results, together with a two-bar metronome
 * count-in. A list adapter supplies the selected MusicMp3ListBean. A message on mHandler (2001,
 * 1005, 3001, 4001, 4002) then leads to msg2001 and setLlPlayShow, which choose a static playScene
 * from the global connection flags. Each scene is played by PlayMidiHelp through the piano
 * service, by PlayMidiHelp2, or by PlayMp3Help2. Progress callbacks (process, processxj,
 * playFinish) update the seek bar and bar counter on the UI thread. Per-kind start timestamps are
 * turned into seconds and reported by upTime and updata; views, adapters and the MP3 panel must be
 * set through the setters before these messages arrive.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hzw.doodle.DoodleView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dou361.ijkplayer.bean.VedioEvent;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.utils.DecimalUtil;
import com.example.commonlib.utils.PopUtils;
import com.example.commonlib.utils.ScreenUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.ChengGuoRecordActivity;
import com.melveren.pianoclass_tearcher.activity.PlayVideoActivityLand;
import com.melveren.pianoclass_tearcher.activity.dialog.DialogPlayVideoActivity;
import com.melveren.pianoclass_tearcher.adapter.MidiPlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.MidiPlayAdapter3;
import com.melveren.pianoclass_tearcher.adapter.Mp3PlayAdapter2;
import com.melveren.pianoclass_tearcher.adapter.SpeedAdapter;
import com.melveren.pianoclass_tearcher.adapter.VideoPlayAdapter2;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.callback.MidiSendCallBack;
import com.melveren.pianoclass_tearcher.callback.MusicUseInfoReport;
import com.melveren.pianoclass_tearcher.midi.PlayData;
import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.view.PlayerView;
import com.melveren.pianoclass_tearcher.view.seekbar.SignSeekBar;
import com.melveren.pianoclass_tearcher.view.seekbar.SignUtils;

import fr.grame.android.drawcommand.GmnUtils;

import dramebex.EleCallback;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Serves as the click listener for the panel buttons and as the receiver of playback callbacks:
 * play, stopplaymidi, progresscallback, Estop, process, processxj and playFinish from the MIDI
 * side, and the video callbacks from VideoHelp, which registers this instance when a video opens.
 */
public class PlaySucaiHelp implements View.OnClickListener, MidiSendCallBack, PlayerView.OnPlayMsgListener, EleCallback {
    private MusicUseInfoReport musicUseInfoReport;
    /**
     * Time in milliseconds of the last accepted connectionChange call; onCheckDouble drops calls
     * that arrive within 1000 ms of it.
     */
    long checkDouble;
    GraffitiHelp graffitiHelp;
    DoodleView doodleView;
    private PlayMp3Help2 mp3Help;

    public Mp3PlayAdapter2 mp3PlayAdapter2;
    public VideoPlayAdapter2 videoPlayAdapter2;
    private final MyApplication application;

    private JiepaiHelp jiepaiHelp;
    private CompoundButton tvMp3;
    private CompoundButton tvMidi;

    private CheckBox tvPlay;
    private SignSeekBar sb_play;
    private TextView tvPlayTime;
    private TextView tvTotalTime;
    private CompoundButton tvShipin;
    private TextView tvCode;
    private TextView tvCode1;
    private TextView tvcurrentxj;

    private final BaseActivity mContext;
    private View tvClose;
    private View tvReplay;

    private PopUtils speedPop;

    /**
     * One-based bar number that the next play starts from; it is pushed to the piano service with
     * setClickMidiTick before each play. maxxiaojie is the bar count reported by processxj,
     * rounded up to an even number.
     */
    private int currentxiaojie = 1;
    private int maxxiaojie = 100;
    /**
     * suducode holds the bean's stored speed, and jiepaicode holds the beats per bar, taken from
     * the numerator of the beat string, for example 3 from "3/4". The static jiepaiName holds the
     * denominator, and the displayed bpm is speed * jiepaiName / 4.
     */
    public int suducode;
    public int jiepaicode;
    public static int jiepaiName;

    private View rlPlay;
    private View rlMp3;
    private TextView tvName;
    private TextView tvSubtitle;
    private View app_video_box;

    public MidiPlayAdapter2 midiPlayAdapter2;
    private MidiPlayAdapter3 midiPlayAdapter3;
    private String musicId;
    private String volumeLd;

    private String bookId;
    private String courseId;
    private String musicName;
    private String musiclibraryId;
    private String from;
    /**
     * Speed options for the horizontal speed popup; the list is filled on the first showSpeed()
     * call and then reused.
     */
    private final List<Integer> mOptionsItems2 = new ArrayList<>();

    boolean isAi = false;
    /**
     * 0 after the MIDI list was chosen and 2 after the MP3 list; -1 until then. The play, pause
     * and stop paths treat every value other than 0 as the MP3 list when they toggle an adapter's
     * isRuning flag.
     */
    int listType = -1;
    private MusicMp3ListBean playBean;

    private CompoundButton tvChengGuo;
    AlertDialog alertDialog;

    private PlayMidiHelp playMidiHelp;
    /**
     * One of the four Scene constants, assigned in setLlPlayShow. Because it is static, the
     * handler, the seek bar listener and the click paths of every instance read the same scene.
     */
    public static int playScene;

    int maxBeat;
    public static final int SceneConnected = 1;
    public static final int SceneUnConnected = 2;
    public static final int SceneRainbowConnected = 3;
    public static final int ScenePlayMp3 = 4;

    /**
     * Chosen speed in bpm, or -1 to mean the bean's own speed. Handler messages 1005 and 2001
     * reset it, while message 2003 keeps it through isMp3changsudu.
     */
    public static int changeSudu = -1;
    private final List<PlayData> playData = null;

    private MyPianoService myPianoService;


    /**
     * First and latest tick seen by process, used as the played range in eduInformationReport; -1
     * marks that no tick has been recorded since the field was set.
     */
    int startTime = -1;
    int endTime = 0;

    int total;
    boolean isReplay;
    private boolean isFullplay = false;

    /**
     * Count-in counter that advances once per metronome message 1001 or 1003; full is set to two
     * bars' worth of beats, jiepaicode * 2, on each of those messages.
     */
    private int code = 0;

    private int full = 0;

    /**
     * Start timestamps in milliseconds of the running video, main-hand and accompaniment periods,
     * where 0 means none is running; the matching totals collect whole seconds until updata
     * reports and clears them.
     */
    private long shifanTime = 0;
    private long zhutanTime = 0;
    private long banzouTime = 0;

    private long shifanTimeTotal = 0;
    private long zhutanTimeTotal = 0;
    private long banzouTimeTotal = 0;
    private long taskTime = 0;
    private long taskTimeTotal = 0;

    private PlayMidiHelp2 playMidiHelp2;


    private String urlMidi;
    /**
     * Time of the first MIDI note; stopMidiMixRecord subtracts MyPianoService.midiStartTime from
     * it to get the offset passed to stopMidiMix.
     */
    public  long firstplaymiditime = 0;
    private int courseType;
    private int teachingType;
    private int classPlatform;
    private TextView tvName1;
    private TextView tvSubtitle1;
    private TextView tvPlayTime1;
    private TextView tvTotalTime1;
    TextView tvPiant;

    /**
     * Factor that scales the speed option values; at 1.0 every bpm from 20 to 208 is offered, and
     * changeSudu is divided by it when an option is chosen.
     */
    private float xishu=1.0f;


    /**
     * Set by connectionChange, which also saves the seek bar progress (0 to 1000) here; the next
     * play in a connected scene, or checkConnectChange for PlayMidiHelp2, turns it back into a
     * position and clears the flag.
     */
    boolean connectionChanged;
    int connectionChangedProgress;


    /**
     * Runs on the looper of the thread that builds this object and dispatches by message id: 2002
     * stops the metronome, 1001 and 1003 are metronome beats, 1005 and 2001 start the MIDI or MP3
     * list, 1006 and 2003 restart after a speed change, 3001 opens a video, 4001 and 4002 play
     * results, and 5000 replays from bar 1.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2002) {
                stopJiepai();
            } else if (msg.what == 1001 || msg.what == 1003) {
                // A beat that arrives while the activity is in the background returns before code
                // advances, so the count-in resumes from the same beat.
                if (!mContext.isForeground()) {
                    //在后台不做处理
                    return;
                }
                // With jiepaicode 3, full is 6: at code 0 the first label shows, at code 5 the
                // last-beat label tvCode1 replaces it, and from code 6 on both are hidden.
                full = jiepaicode * 2;
                if (code == 0) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode1.setVisibility(View.GONE);
                } else if (code == full - 1) {
                    tvCode.setVisibility(View.GONE);
                    tvCode1.setVisibility(View.VISIBLE);
                } else if (code >= full) {
                    tvCodeGone();
                    // Once the MP3 count-in has ended, the metronome is switched to type 0.
                    if (playScene == PlaySucaiHelp.ScenePlayMp3) {
                        jiepaiHelp.setType(0);
                    }
                }
                // Type 1 is set only by startJiepai(int, int, int) for a free-running metronome,
                // which skips all scene logic and only updates the beat label.
                if (jiepaiHelp != null && jiepaiHelp.getType() == 1) {


                } else if (playScene == PlaySucaiHelp.ScenePlayMp3) {
                    // A bean with a prelude section ends its count-in early, at code jiepaicode +
                    // promptBeat - 1; with 4/4 and promptBeat 2 that is code 5. The clicks stop,
                    // tvCode1 shows for one beat and is then hidden. The delay is 240000 / (speed
                    // * jiepaiName) ms, which for speed 80 and jiepaiName 4 is 750 ms. The return
                    // skips the label update and the increment.
                    if (playBean.getPreludeSection() != 0 && code == jiepaicode + playBean.getPromptBeat() - 1) {
                        tvCode.setVisibility(View.GONE);
                        tvCode1.setVisibility(View.VISIBLE);
                        jiepaiHelp.stopClicked();
                        tvCode1.postDelayed(() -> {
                            try {
                                tvCodeGone();
                            } catch (Exception ignored) {
                            }
                        }, 60 * 1000 * 4 / (playBean.getSpeed() * jiepaiName));
                        return;
                    }
                    // The MP3 starts on the beat that completes two bars of count-in.
                    if (code == full) {
                        if (mp3Help != null) {
                            mp3Help.onPlayStart();
                        }
                    }
                } else {
                    // PlayMidiHelp2 starts after the count-in. The rainbow scene starts at the
                    // fraction currentxiaojie / maxxiaojie of the piece, for example 26 / 100 =
                    // 0.26, and the unconnected scene starts at 0.
                    if ((playScene == PlaySucaiHelp.SceneRainbowConnected || playScene == PlaySucaiHelp.SceneUnConnected) && code == full) {
                        if (playMidiHelp2 != null) {
                            if (playScene == PlaySucaiHelp.SceneRainbowConnected) {
                                // When both global flags are set, bar 1 becomes 0 so that the
                                // start fraction is exactly 0.
                                if (GlobalUtils.isA1DengTiao&&GlobalUtils.isOtherBluA2DP){
                                    if (currentxiaojie == 1) {
                                        currentxiaojie = 0;
                                    }
                                }
                                playMidiHelp2.onPlayStart((float) currentxiaojie / maxxiaojie);
                            } else {
                                playMidiHelp2.onPlayStart(0);
                            }
                        }
                    }
                }
                // Shows the beat within the bar: with jiepaicode 4, code 5 shows 2.
                tvCode.setText("" + (code % jiepaicode + 1));
                code += 1;
            } else if (msg.what == 1009 || msg.what == 1011) {
            } else if (msg.what == 1005) {
                {
                    isMp3changsudu = false;
                    isBanzou = false;
                    changeSudu = -1;
                    msg2001(true, false);
                }
            } else if (msg.what == 1006) {
                // Posted one second after a speed choice in a connected scene; it restarts only
                // while the MIDI panel is visible. The current bar is pushed to the service, the
                // rainbow MP3 part is paused at that bar, and the timing period for the running
                // kind is closed and reopened.
                if (rlPlay.getVisibility() == View.VISIBLE) {
                    tvPlayTime.setText("00:00");
                    stopJiepai();
                    setReplayProgress();
                    if (playScene == PlaySucaiHelp.SceneRainbowConnected) {
                        playMidiHelp2.mp3Pause((float) currentxiaojie / maxxiaojie);
                    }
                    play(1);
                    upTime();
                    startTime(tvMp3.isChecked() ? 2 : 1);
                }
            }
            //切换伴奏
            else if (msg.what == 2001) {
                {
                    isMp3changsudu = false;
                    isBanzou = true;
                    changeSudu = -1;
                    msg2001(true, true);
                }
            } else if (msg.what == 2003) {
                // Posted one second after a speed choice in the unconnected scene; isMp3changsudu
                // stops playMidiNoNetwork from resetting changeSudu, and the same list is
                // restarted.
                isMp3changsudu = true;
                stop();
                msg2001(true, isBanzou);
            } else if (msg.what == 3001) {
                // Opens the video chosen in videoPlayAdapter2, starting again from bar 1; an empty
                // file path shows a toast and unchecks the video toggle.
                dialogDismiss();
                if (videoHelp != null)
                    videoHelp.stopPlay();
                currentxiaojie = 1;
                application.getService().setClickMidiTick(currentxiaojie);
                sb_play.setProgress(0);
                playBean = videoPlayAdapter2.playBean;
                String videoUrl = videoPlayAdapter2.playBean.getFilePath();
                String midiPath = videoPlayAdapter2.playBean.getRelevanceMidPath();
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.vedio_play_error));
                    tvShipin.setChecked(false);
                    return;
                }
                // AI mode hands the video to a full-screen activity, choosing landscape or
                // portrait by the current screen, instead of playing it in the panel.
                if (isAi) {
                    Intent intent = new Intent(mContext, ScreenUtils.isLand(mContext) ? PlayVideoActivityLand.class : PlayVideoActivityLand.PlayVideoActivityPortrait.class);
                    intent.putExtra("videopath", videoUrl);
                    intent.putExtra("midipath", midiPath);
                    intent.putExtra("isLoop", true);
                    intent.putExtra("isFromAi", true);
                    intent.putExtra("id", musicId);
                    intent.putExtra("sucaiId", playBean.getId());
                    intent.putExtra("musiclibraryId", musiclibraryId);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("teachingType", teachingType);
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("classPlatform", classPlatform);
                    mContext.startActivity(intent);
                } else {
                    if (app_video_box != null) {
                        app_video_box.setVisibility(View.VISIBLE);
                        tvShipin.setChecked(true);
                        try {
                            // The piano volume gain comes from volumeLd when it is set, otherwise
                            // from the bean; this instance is registered for playStart, playStop
                            // and playOver.
                            videoHelp = new VideoHelp(mContext, videoUrl, midiPath, videoPlayAdapter2.playBean.getRecordPianoType(), true, TextUtils.isEmpty(volumeLd) ? playBean.getPianoVolumeGain() : volumeLd);
                            videoHelp.setvs();
                            videoHelp.setOnPlayMsgListener(PlaySucaiHelp.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without an in-panel video box, a dialog-style activity plays the video
                        // instead.
                        Intent intent = new Intent(mContext, DialogPlayVideoActivity.class);
                        intent.putExtra("videopath", videoUrl);
                        intent.putExtra("midipath", videoPlayAdapter2.playBean.getRelevanceMidPath());
                        mContext.startActivity(intent);
                    }
                }
                if ("banke".equals(from)) {
                    int orientation = getScreenOrientation();
                    // getScreenOrientation() returns ActivityInfo constants. Double-up is
                    // forbidden only in landscape for "banke".
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && videoHelp != null) {
                        videoHelp.setForbidDoulbeUp();
                    }
                }
                // Starts the video timing period; the open event goes out only when both the
                // adapter and the listener are set.
                shifanTime = System.currentTimeMillis();
                if (videoPlayAdapter2 != null && videoListener != null) videoListener.onVideoOpen();
            } else if (msg.what == 4001) {
                if (tvChengGuo != null) {
                    dialogDismiss();
                    // A result that is a .mid file of type 1 or 2 first asks for a speed through
                    // showSpeed(bean); a non-MIDI result of type 2 opens the recording activity
                    // directly. Any other type does nothing.
                    if (("1".equals(midiPlayAdapter3.playBean.getFileType()) || "2".equals(midiPlayAdapter3.playBean.getFileType())) && !TextUtils.isEmpty(midiPlayAdapter3.playBean.getFilePath()) && midiPlayAdapter3.playBean.getFilePath().contains(".mid")) {
                        showSpeed(midiPlayAdapter3.playBean);
                    } else if ("2".equals(midiPlayAdapter3.playBean.getFileType())) {
                        playBean = null;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("MusicMp3ListBean", midiPlayAdapter3.playBean);
                        bundle.putString("courseId", courseId);
                        bundle.putString("bookId", bookId);
                        bundle.putString("musicId", musicId);
                        bundle.putString("musicName", musicName);
                        mContext.openActivity(ChengGuoRecordActivity.class, bundle);
                    }
                }
            } else if (msg.what == 4002) {
                Bundle data = msg.getData();
                // Plays a result bean delivered in the message data under "PlayBean"; a missing
                // bean or empty path is ignored without a toast. File type 1 starts main-hand
                // timing and type 2 starts accompaniment timing.
                playBean = (MusicMp3ListBean) data.get("PlayBean");
                currentxiaojie = 1;
                application.getService().setClickMidiTick(currentxiaojie);
                if (playBean == null || TextUtils.isEmpty(playBean.getFilePath())) {
                } else {
                    setChengGuoPlayJiepai();
                    if ("1".equals(playBean.getFileType())) {
                        zhutanTime = System.currentTimeMillis();
                    } else if ("2".equals(playBean.getFileType())) {
                        banzouTime = System.currentTimeMillis();
                    }
                }
            } else if (msg.what == 5000) {
                // Replays from bar 1, timed as accompaniment when the MP3 toggle is checked and as
                // main hand otherwise.
                currentxiaojie = 1;
                tvcurrentxj.setText(currentxiaojie + "");
                application.getService().setClickMidiTick(currentxiaojie);
                UmengUtils.toClick(mContext, "分手助弹", "重新播放");
                reSet(tvMp3.isChecked() ? 2 : 1);
            }
        }
    };
    private CheckBox cbjiepai;
    private CheckBox tvSpeed;
    private CheckBox tvXunhuan;
    private CompoundButton tvJiepai;
    private boolean isRecord;


    /**
     * Builds only the metronome helper; none of the panel views are bound.
     */
    public PlaySucaiHelp(MyApplication application, BaseActivity mContext) {
        this.mContext = mContext;
        this.application = application;
        jiepaiHelp = new JiepaiHelp(mContext, mHandler);
    }

    /**
     * Binds the controls of the MIDI panel; a null playView returns before any view or the
     * metronome helper is created.
     */
    public PlaySucaiHelp(MyApplication application, BaseActivity mContext, View playView, String from) {
        this.mContext = mContext;
        this.application = application;
        rlPlay = playView;
        this.from = from;
        if (playView == null) return;
        tvName = playView.findViewById(R.id.tv_name);
        tvSubtitle = playView.findViewById(R.id.tv_subtitle);
        tvPlayTime = playView.findViewById(R.id.tv_play_time);
        tvTotalTime = playView.findViewById(R.id.tv_total_time);
        tvXunhuan = playView.findViewById(R.id.tv_xunhuan);
        cbjiepai = playView.findViewById(R.id.cb_jiepai_midi);
        tvSpeed = playView.findViewById(R.id.tv_speed);
        // tvJiepai is always null at this point, so the panel's metronome checkbox serves as it
        // until setTvJiepai replaces it.
        if(tvJiepai==null){tvJiepai=cbjiepai;}
        tvPlay = playView.findViewById(R.id.tv_play);
        tvReplay = playView.findViewById(R.id.tv_replay);
        sb_play = playView.findViewById(R.id.sb_play);
        tvClose = playView.findViewById(R.id.tv_close);
        tvPlay.setOnClickListener(this);
        tvReplay.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        // The metronome checkbox state is restored from preferences, defaulting to checked, and
        // onClick saves it again.
        cbjiepai.setChecked(SharedPreferencesUtils.getBoolean("PlaySucaiHelp_jiepai", true));
        cbjiepai.setOnClickListener(this);
        // Detached labels keep tvCode, tvCode1 and tvcurrentxj non-null until setTvCode supplies
        // the shown count labels.
        tvCode = new TextView(mContext);
        tvCode1 = new TextView(mContext);

        jiepaiHelp = new JiepaiHelp(mContext, mHandler);
        jiepaiHelp.setCbjiepai(cbjiepai);

        View iv_play_close = mContext.findViewById(R.id.iv_play_close);
        if (iv_play_close != null) {
            iv_play_close.setOnClickListener(this);
        }
        tvcurrentxj = new TextView(mContext);

        sb_play.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only drags by the user are handled, so the setProgress calls made from process
                // do not trigger seeking.
                if (!fromUser) {
                    return;
                }
                // Without a piano link, no value bubble is shown. With one, the bubble shows the
                // bar under the thumb: with 80 bars, progress 500 reads "40节 / 80节".
                if (playScene == SceneUnConnected || (!GlobalUtils.isConnetBle&&!GlobalUtils.isConnetWifi)) {
                    sb_play.getConfigBuilder().showSign(false);
                } else {
                    // A sign height of 0, as set by processxj, means the bubble was switched off,
                    // so it is rebuilt at 32 dp.
                    if (sb_play.getConfigBuilder().getSignHeight() == 0) {

                        sb_play.getConfigBuilder()
                                .signHeight(SignUtils.dp2px(32))
                                .showSign(true)
                                .build();
                    }
                    sb_play.setValueFormatListener(progress1 -> ((progress * maxxiaojie) / 1000) + "节 / " + maxxiaojie + "节");
                }
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                // On release, the unconnected path seeks PlayMidiHelp2 to the raw 0–1000 progress
                // and skips the count-in through setSeekMode. The connected path converts progress
                // to a one-based bar capped at the maximum: progress 1000 with 80 bars gives
                // min(81, 80) = 80. It pauses the rainbow MP3 part at that bar's start and
                // replays.
                if (playScene == SceneUnConnected || (!GlobalUtils.isConnetBle&&!GlobalUtils.isConnetWifi)) {
                    playMidiHelp2.actionUp(progress);
                    setSeekMode();
                } else {
                    stopJiepai();
                    currentxiaojie = Math.min((progress * maxxiaojie) / 1000 + 1, maxxiaojie);
                    application.getService().setClickMidiTick(currentxiaojie);
                    if (playScene == SceneRainbowConnected) {
                        playMidiHelp2.mp3Pause((float) (currentxiaojie - 1) / maxxiaojie);
                    }
                    play(1);
                }
            }
        });

        tvSpeed.setOnClickListener(view -> {
            showSpeed();
        });

        // Starts in the non-rainbow playback mode and prepares the fluid player.
        setjeipaiPlayMode(false);
        FluidUtil.getInstance().initFluid(mContext);
    }

    /**
     * Stores the AI flag and the ids that the AI video path passes to the video activity.
     */
    public void setAi(boolean isAi, String musiclibraryId, int classPlatform, int courseType, int teachingType) {
        this.isAi = isAi;
        this.musiclibraryId = musiclibraryId;
        this.classPlatform = classPlatform;
        this.courseType = courseType;
        this.teachingType = teachingType;
    }

    /**
     * Passes the rainbow flag to the shared GmnUtils instance; onStart sets it back to false.
     */
    public void setjeipaiPlayMode(boolean isRainbow) {
        GmnUtils.getInstance().setMidiPlayMode(isRainbow);

    }

    private String stuttid;

    /** Ids of the students the current pictures belong to. */
    public void setStuttid(String stuttid) {
        this.stuttid = stuttid;
    }

    public void setMusicUseInfoReport(MusicUseInfoReport musicUseInfoReport) {
        this.musicUseInfoReport = musicUseInfoReport;
    }

    /**
     * Shows the speed list as a drop-down under the speed toggle; dismissing it unchecks the
     * toggle.
     */
    private void showSpeed() {
        PopUtils popUtils = new PopUtils(mContext, R.layout.layout_speed);
        speedPop = popUtils;
        popUtils.rootView.setOnClickListener(view -> popUtils.dismiss());
        RecyclerView list = popUtils.getView(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The options are the integers 20 to 208 that divide evenly by xishu; at 1.0 that is all
        // 189 of them.
        if (mOptionsItems2.size() == 0) {
            for (int i = 20; i <= 208; i++) {
                if (i % xishu == 0) {
                    mOptionsItems2.add(i);
                }
            }
        }
        SpeedAdapter speedAdapter = new SpeedAdapter(mContext, mOptionsItems2, R.layout.item_speed);
        // Without a chosen speed, the bean's speed is converted to bpm: speed 60 with jiepaiName 8
        // gives 120. A playBean must be set.
        if(changeSudu==-1) {
             changeSudu = playBean.getSpeed() * jiepaiName / 4;
        }
        speedAdapter.setChoseBean((int) (changeSudu*xishu));

        // The list is scrolled so the selected speed appears two items in: index 40 scrolls to 38,
        // and index 2 scrolls to 1.
        for (int i = 0; i < mOptionsItems2.size(); i++) {
            if (mOptionsItems2.get(i) == (int) (changeSudu*xishu)) {
                if (i - 2 > 0) {
                    list.scrollToPosition(i - 2);
                } else {
                    if (i - 1 > 0) {
                        list.scrollToPosition(i - 1);
                    } else {
                        list.scrollToPosition(i);
                    }
                }
            }
        }

        list.setAdapter(speedAdapter);
        // A tap stores the bpm divided by xishu and, in connected scenes, stops at once and queues
        // message 1006; the unconnected scene queues 2003. Removing any pending message first
        // means that quick taps restart only once, one second after the last. In the MP3 scene the
        // popup stays open and nothing restarts.
        speedAdapter.setOnItemClickListener(position -> {
            speedAdapter.setChoseBean(mOptionsItems2.get(position));
            changeSudu = (int) (mOptionsItems2.get(position) /xishu);
            switch (playScene) {
                case SceneConnected:
                case SceneRainbowConnected: {
                    stop();
                    mHandler.removeMessages(1006);
                    mHandler.sendEmptyMessageDelayed(1006, 1000);
                    hideSpeedPop();
                    break;
                }
                case SceneUnConnected: {
                    hideSpeedPop();
                    mHandler.removeMessages(2003);
                    mHandler.sendEmptyMessageDelayed(2003, 1000);
                    break;
                }
                default:
                    break;
            }
        });
        popUtils.setOnDismissListener(() -> tvSpeed.setChecked(false));

        popUtils.showAsDropDown(tvSpeed, -mContext.getResources().getDimensionPixelOffset(R.dimen.size115), -mContext.getResources().getDimensionPixelOffset(R.dimen.size110));
    }

    public void hideSpeedPop(){
        if (speedPop != null && speedPop.isShowing()) {
            speedPop.dismiss();
        }
    }

    /**
     * Binds the MP3 panel. playMidiNoNetwork, playMidi, cleanPlay and onCloseClick change rlMp3's
     * visibility, so this must run before any of them.
     */
    public void setMp3View(View viewMp3) {
        rlMp3 = viewMp3;
        tvName1 = rlMp3.findViewById(R.id.tv_name);
        tvSubtitle1 = rlMp3.findViewById(R.id.tv_subtitle);
        tvPlayTime1 = rlMp3.findViewById(R.id.tv_play_time);
        tvTotalTime1 = rlMp3.findViewById(R.id.tv_total_time);
        rlMp3.findViewById(R.id.tv_play).setOnClickListener(this);
        rlMp3.findViewById(R.id.tv_replay).setOnClickListener(this);
        rlMp3.findViewById(R.id.tv_close).setOnClickListener(this);
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setBookId(String bookId, String musicId) {
        this.bookId = bookId;
        this.musicId = musicId;
    }

    /**
     * Replaces the detached count labels with the ones on screen.
     */
    public void setTvCode(TextView code, TextView code1) {
        tvCode = code;
        tvCode1 = code1;
    }

    public void setApp_video_box(View app_video_box) {
        this.app_video_box = app_video_box;
    }

    //成果回放
    public void setChengGuo(CompoundButton tvChengGuo) {
        this.tvChengGuo = tvChengGuo;
    }

    //主弹伴奏播放
    public void setTvJiepai(CompoundButton tvShipan, CompoundButton tvZhutan, CompoundButton tvBanzou, CompoundButton tvJiepai) {
        // tvMp3's checked state decides whether a restart is timed as accompaniment (2) or main
        // hand (1).
        this.tvShipin = tvShipan;
        this.tvMidi = tvZhutan;
        this.tvMp3 = tvBanzou;
        this.tvJiepai = tvJiepai;
    }

    public void setAdapter(MidiPlayAdapter2 midiPlayAdapter2, MidiPlayAdapter3 midiPlayAdapter3, Mp3PlayAdapter2 mp3PlayAdapter2, VideoPlayAdapter2 videoPlayAdapter2) {
        // midiPlayAdapter3 supplies result beans for messages 4001 and showPeiYue; the
        // three-adapter overload below leaves it as it was.
        this.midiPlayAdapter2 = midiPlayAdapter2;
        this.midiPlayAdapter3 = midiPlayAdapter3;
        this.mp3PlayAdapter2 = mp3PlayAdapter2;
        this.videoPlayAdapter2 = videoPlayAdapter2;
    }

    public void setAdapter(MidiPlayAdapter2 midiPlayAdapter2, Mp3PlayAdapter2 mp3PlayAdapter2, VideoPlayAdapter2 videoPlayAdapter2) {
        this.midiPlayAdapter2 = midiPlayAdapter2;
        this.mp3PlayAdapter2 = mp3PlayAdapter2;
        this.videoPlayAdapter2 = videoPlayAdapter2;
    }

    private SendMsgListener onSendMsglistener;

    public void setOnSendMsglistener(SendMsgListener onSendMsglistener) {
        this.onSendMsglistener = onSendMsglistener;
    }


    //midi、mp3播放面板的事件处理
    public void onViewPlayClicked(final View view) {
        // The play button's tag records its state: null or "" means not started, "play" means
        // running and "pause" means paused. play(), pause(), stop1() and connectionChange set
        // these tags.
        switch (playScene) {
            case SceneConnected: {
                switch (view.getId()) {
                    case R.id.tv_play: {//播放，
                        UmengUtils.toClick(mContext, "分手助弹", "继续播放");
                        String tag = (String) view.getTag();
                        if (tag == null || "".equals(tag)) {
                            upTime();
                            // After a connection change, the saved progress becomes the bar.
                            // Progress 250 with 100 bars gives 26, keeping the bar 1-based.
                            if(connectionChanged){
                                currentxiaojie=Math.min(connectionChangedProgress*maxxiaojie/1000+1, maxxiaojie);
                                connectionChanged=false;
                            }
                            setReplayProgress();
                            play(1);
                            startTime(tvMp3.isChecked() ? 2 : 1);
                            if (musicUseInfoReport != null) {
                                musicUseInfoReport.updateToolsUseStatus(true);
                            }
                        } else if ("play".equals(tag)) {//暂停
                            // If the service's player is no longer running, the tap stops and
                            // resets the panel instead of pausing.
                            if (application.getService() != null) {
                                if (application.getService().sp.isRunning) {
                                    pause();
                                } else {
                                    stop();
                                }
                            }
                            if (musicUseInfoReport != null) {
                                musicUseInfoReport.updateToolsUseStatus(false);
                            }
                        } else if ("pause".equals(tag)) {//播放
                            // Resumes from the stored bar by pushing it to the service before
                            // play.
                            application.getService().setClickMidiTick(currentxiaojie);
                            reSetWithPause();
                            if (musicUseInfoReport != null) {
                                musicUseInfoReport.updateToolsUseStatus(true);
                            }
                        }
                        break;
                    }
                    case R.id.tv_replay: //重播
                        // Replay starts from bar 1. startTime is set to 0 rather than -1, so
                        // process keeps 0 as the start of the reported range.
                        currentxiaojie = 1;
                        setReplayProgress();
                        sb_play.setProgress(0);
                        tvcurrentxj.setText("1");
                        UmengUtils.toClick(mContext, "分手助弹", "重新播放");
                        reSet(tvMp3.isChecked() ? 2 : 1);
                        if (musicUseInfoReport != null) {
                            musicUseInfoReport.updateToolsUseStatus(true);
                        }
                        startTime = 0;
                        endTime = 0;
                        break;
                }
                break;
            }
            case SceneUnConnected:
            case ScenePlayMp3: {
                switch (view.getId()) {
                    case R.id.tv_play: {//播放，
                        // setJiepaiHelp takes the bpm, the beats per bar and a delay in ms. With
                        // more than two prelude bars the delay is 240000 * jiepaicode * (prelude -
                        // 2) / (speed * jiepaiName): at speed 60 in 4/4 with prelude 4 that is
                        // 8000 ms, two bars at 60 bpm.
                        tvCodeGone();
                        UmengUtils.toClick(mContext, "智能伴奏", "继续播放");
                        if (playScene == ScenePlayMp3) {
                            if (playBean.getPreludeSection() > 2)
                                mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 60 * 1000 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
                            else {
                                mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
                            }
                            mp3Help.onMp3Clicked(playBean);
                        } else {
                            // With no MIDI helper yet, the tap returns before any timing or
                            // report.
                            if (playMidiHelp2 == null) return;

                            if (playBean.getPreludeSection() > 2)
                                playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 60 * 1000 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
                            else {
                                playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
                            }
                            // The helper is stopped, any position saved by connectionChange is
                            // applied, and onMidiClicked then toggles playback.
                            playMidiHelp2.mp3Stop1();
                            checkConnectChange();
                            onMidiClicked(playBean);
                        }
                        upTime();
                        // Timing starts only when the tap left the button checked.
                        if (((CheckBox) view).isChecked()) startTime(2);
                        if (musicUseInfoReport != null) {
                            musicUseInfoReport.updateToolsUseStatus(true);
                        }
                        break;
                    }
                    case R.id.tv_replay: //重播
                        UmengUtils.toClick(mContext, "智能伴奏", "重新播放");
                        try {
                            // The beat string is parsed again for the replay; a missing "/" part
                            // or a non-number falls back to 4/4.
                            String[] beatParts = playBean.getBeat().split("/");
                            jiepaicode = Integer.parseInt(beatParts[0]);
                            jiepaiName = Integer.parseInt(beatParts[1]);
                        } catch (Exception e) {
                            jiepaicode = 4;
                            jiepaiName = 4;
                        }
                        stopJiepai();
                        if (playScene == ScenePlayMp3) {
                            if (playBean.getPreludeSection() > 2)
                                mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 60 * 1000 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
                            else {
                                mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
                            }
                            // The current MP3 is stopped so that playback begins again from the
                            // start.
                            mp3Help.mp3Stop();
                            mp3OnPlay(playBean);
                        } else {
                            if (playMidiHelp2 == null) return;
                            if (playBean.getPreludeSection() > 2)
                                playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 60 * 1000 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
                            else {
                                playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
                            }
                            playMidiHelp2.mp3Stop();
                            midiOnPlay(playBean);
                        }
                        upTime();
                        startTime(2);
                        if (musicUseInfoReport != null) {
                            musicUseInfoReport.updateToolsUseStatus(true);
                        }
                        break;
                }
                break;
            }
            //彩虹蓝牙，网络链接
            case SceneRainbowConnected: {
                // The rainbow scene drives two players: play(1) runs PlayMidiHelp through the
                // service, while midiOnPlay runs PlayMidiHelp2 on the same bean.
                switch (view.getId()) {
                    case R.id.tv_play: {//播放，
                        UmengUtils.toClick(mContext, "分手助弹", "继续播放");
                        String tag = (String) view.getTag();
                        if (tag == null || "".equals(tag)) {
                            upTime();
                            setReplayProgress();
                            play(1);
                            startTime(tvMp3.isChecked() ? 2 : 1);
                            if (musicUseInfoReport != null) {
                                musicUseInfoReport.updateToolsUseStatus(true);
                            }
                            playMidiHelp2.mp3Stop1();
                            checkConnectChange();
                            midiOnPlay(playBean);
                        } else if ("play".equals(tag)) {//暂停
                            if (application.getService() != null) {
                                if (application.getService().sp.isRunning) {
                                    pause();
                                    // Pausing also pauses the MP3 part at the current bar's
                                    // fraction of the piece.
                                    playMidiHelp2.mp3Pause((float) currentxiaojie / maxxiaojie);
                                } else {
                                    stop();
                                }
                            }
                            if (musicUseInfoReport != null) {
                                musicUseInfoReport.updateToolsUseStatus(false);
                            }
                        } else if ("pause".equals(tag)) {//播放
                            application.getService().setClickMidiTick(currentxiaojie);
                            reSetWithPause();
                            if (musicUseInfoReport != null) {
                                musicUseInfoReport.updateToolsUseStatus(true);
                            }
                        }
                        break;
                    }
                    case R.id.tv_replay: //重播
                        currentxiaojie = 1;
                        setReplayProgress();
                        sb_play.setProgress(0);
                        tvcurrentxj.setText("1");
                        UmengUtils.toClick(mContext, "分手助弹", "重新播放");
                        reSet(tvMp3.isChecked() ? 2 : 1);
                        if (musicUseInfoReport != null) {
                            musicUseInfoReport.updateToolsUseStatus(true);
                        }
                        startTime = 0;
                        endTime = 0;
                        playMidiHelp2.mp3Stop();
                        midiOnPlay(playBean);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Pushes the current bar to the piano service so that the next play starts there; the service
     * must be non-null.
     */
    private void setReplayProgress() {
        application.getService().setClickMidiTick(currentxiaojie);
    }

    /**
     * Creates PlayMidiHelp on first use with the current bean and plays the current bean through
     * play2. It then marks the button as running and flags the adapter chosen by listType.
     */
    @Override
    public void play(int playType) {
        initPlayMidiHelp();
        playMidiHelp.play2(playBean);
        tvPlay.setTag("play");
        tvPlay.setChecked(true);
        if (listType == 0) {
            midiPlayAdapter2.isRuning = true;
        } else {
            mp3PlayAdapter2.isRuning = true;
        }
    }

    /**
     * Created only once, so later beans reach it through play2 and playChengGuo, not through this
     * constructor.
     */
    void initPlayMidiHelp() {//初始化playmidi类
        if (null == playMidiHelp) {
            playMidiHelp = new PlayMidiHelp(mContext, rlPlay, mHandler, application, playBean);
        }
    }

    @Override
    public void stopplaymidi() {
        if (playMidiHelp != null) playMidiHelp.stop();
    }

    /**
     * Each step checks for null, so pausing is possible before any panel or adapter exists.
     */
    public void pause() {
        if (playMidiHelp != null) playMidiHelp.pause();
        if (tvPlay != null) tvPlay.setTag("pause");
        if (tvPlay != null) tvPlay.setChecked(false);
        stopJiepai();
        if (listType == 0) {
            if (midiPlayAdapter2 != null) midiPlayAdapter2.isRuning = false;
        } else {
            if (mp3PlayAdapter2 != null) mp3PlayAdapter2.isRuning = false;
        }
    }

    /**
     * A tick goes to the video player while the video toggle is checked, and to the piano service
     * otherwise; tvShipin must be set.
     */
    @Override
    public void progresscallback(int progress) {
        if (tvShipin.isChecked()) {
            videoHelp.seekToByTick(progress);
        } else {
            application.getService().setClickMidiTick(progress);
        }
    }

    /**
     * Stops all three players before resetting the panel.
     */
    public void stop() {
        if (mp3Help != null) {
            mp3Help.onPlayStop();
        }
        if(playMidiHelp2!=null){
            playMidiHelp2.onPlayStop();
        }
        if (playMidiHelp != null) playMidiHelp.stop();
        stop1();
    }

    //列表控制面板停止
    public void stop1() {
        // Resets only the panel and the metronome; setLlPlayShow calls it before switching scenes
        // without stopping the players.
        if (null != tvPlay) {
            tvPlay.setTag(null);
        }
        if (tvPlay != null) tvPlay.setChecked(false);
        if (listType == 0) {
            if (midiPlayAdapter2 != null) midiPlayAdapter2.isRuning = false;
        } else {
            if (mp3PlayAdapter2 != null) mp3PlayAdapter2.isRuning = false;
        }

        stopJiepai();
    }

    @Override
    public void Estop() {
        onStop();
    }

    public void showpupMidi(int playType) {
        // Closes any dialog and hidden video before listing the MIDI (playType 0) or MP3 list; an
        // empty list shows a toast instead. The choose button posts "jiepaiBack" on the event bus.
        dialogDismiss();
        if (app_video_box != null && app_video_box.getVisibility() == View.VISIBLE) {
            app_video_box.setVisibility(View.GONE);
            if (vchangeCallback != null) vchangeCallback.statechange(app_video_box.getVisibility());
            if (videoHelp != null) videoHelp.stopPlay();
        }
        DialogUtils dialogUtils = new DialogUtils(mContext);
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView pup_title = dialogUtils.getView(R.id.tv_title);
        if (playType == 0) {
            pup_title.setText(mContext.getString(R.string.zhutan1));
            if (midiPlayAdapter2 == null || midiPlayAdapter2.getmData().size() == 0) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.no_zhutan1));
                dialogDismiss();
                return;
            }
        } else {
            pup_title.setText(R.string.banzou1);
            if (mp3PlayAdapter2 == null || mp3PlayAdapter2.getmData().size() == 0) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.no_banzou1));
                dialogDismiss();
                return;
            }
        }
        RecyclerView recyclerView = dialogUtils.getView(R.id.playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (playType == 0)
            recyclerView.setAdapter(midiPlayAdapter2);
        else
            recyclerView.setAdapter(mp3PlayAdapter2);
        View.OnClickListener clickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_chose:
                    EventBus.getDefault().post("jiepaiBack");
                    dialogDismiss();
                    break;
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(clickListener);
    }

    public void showPeiYue(List<MusicMp3ListBean> midiPlayBeans) {
        // Replaces the result list's data and shows it with cancel and record buttons. Record
        // clears playBean and opens the recording activity with only the music name.
        dialogDismiss();
        midiPlayAdapter3.setmData(midiPlayBeans);
        DialogUtils dialogUtils = new DialogUtils(mContext);
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView pup_title = dialogUtils.getView(R.id.tv_title);
        pup_title.setText(R.string.select_music);
        RecyclerView recyclerView = dialogUtils.getView(R.id.playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(midiPlayAdapter3);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_chose:
                        dialogDismiss();
                        break;
                    case R.id.tv_cancel:
                        dialogDismiss();
                        break;
                    case R.id.tv_record:
                        playBean = null;
                        alertDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("musicName", musicName);
                        mContext.openActivity(ChengGuoRecordActivity.class, bundle);
                        break;
                }
            }
        };
        dialogUtils.getView(R.id.tv_chose).setVisibility(View.GONE);
        dialogUtils.getView(R.id.ll_double).setVisibility(View.VISIBLE);
        dialogUtils.getView(R.id.tv_cancel).setOnClickListener(clickListener);
        dialogUtils.getView(R.id.tv_record).setOnClickListener(clickListener);
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(clickListener);
    }

    /**
     * Wheel index shared between the selection listener and the confirm button of showSpeed(bean).
     */
    int choseIndex = 0;

    public void showSpeed(final MusicMp3ListBean playBean) {
        // Asks for a bpm before a MIDI result is recorded, then opens the recording activity with
        // a copy of the bean whose play speed is the chosen value.
        DialogUtils dialogUtils = new DialogUtils(mContext);
        final AlertDialog alertDialog = dialogUtils.initDialog(R.layout.dialog_chose_speed);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WheelView com_wheelView = dialogUtils.getView(com.example.commonlib.R.id.options1);
        com_wheelView.setCyclic(false);
        TextView tv_title = dialogUtils.getView(R.id.tv_title);
        tv_title.setText(R.string.plz_set_speed);
        final List<Integer> mOptionsItems2 = new ArrayList<>();
        try {
            // On a parse failure, jiepaiName keeps its previous value, or 4 if none was set yet.
            String[] beatParts = playBean.getBeat().split("/");
            jiepaiName = Integer.valueOf(beatParts[1]);
        } catch (Exception e) {
            if (jiepaiName == 0) {
                jiepaiName = 4;
            }
        }
        // Only bpm values that convert back to a whole speed are offered: with jiepaiName 8 only
        // even values pass i * 4 % 8 == 0, and with 4 every value passes.
        for (int i = 20; i <= 208; i++) {
            if (i * 4 % jiepaiName == 0) {
                mOptionsItems2.add(i);
            }
        }
        com_wheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems2));
        com_wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                choseIndex = index;
            }
        });
        // Preselects the bean's own bpm; a bpm outside 20 to 208 selects the last item.
        choseIndex = mOptionsItems2.indexOf(playBean.getSpeed() * jiepaiName / 4);
        if (choseIndex == -1) {
            choseIndex = mOptionsItems2.size() - 1;
        }
        com_wheelView.setCurrentItem(choseIndex);
        dialogUtils.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicMp3ListBean playBeanNew = new MusicMp3ListBean();
                playBeanNew.setFilePath(playBean.getFilePath());
                // Converts the chosen bpm back to a stored speed: 90 bpm with jiepaiName 8 gives
                // 45.
                playBeanNew.setPlaySpeed(mOptionsItems2.get(choseIndex) * 4 / jiepaiName);
                playBeanNew.setFileType(playBean.getFileType());
                playBeanNew.setBeat(playBean.getBeat());
                playBeanNew.setHand(playBean.getHand());
                playBeanNew.setSpeed(playBean.getSpeed());
                alertDialog.dismiss();
                // The parameter shadows the field, so the outer playBean is cleared through
                // PlaySucaiHelp.this.
                PlaySucaiHelp.this.playBean = null;
                Bundle bundle = new Bundle();
                bundle.putParcelable("MusicMp3ListBean", playBeanNew);
                bundle.putString("courseId", courseId);
                bundle.putString("bookId", bookId);
                bundle.putString("musicId", musicId);
                bundle.putString("musicName", musicName);
                mContext.openActivity(ChengGuoRecordActivity.class, bundle);
            }
        });
        dialogUtils.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    public void showpupVideo() {
        // Lists the demonstration videos; as with the other lists, the choose button posts
        // "jiepaiBack".
        dialogDismiss();
        DialogUtils dialogUtils = new DialogUtils(mContext);
        alertDialog = dialogUtils.initDialog(R.layout.pup_play_midi);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView pup_title = dialogUtils.getView(R.id.tv_title);
        pup_title.setText(mContext.getString(R.string.shifan));
        RecyclerView recyclerView = dialogUtils.getView(R.id.playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(videoPlayAdapter2);
        View.OnClickListener clickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_chose:
                    EventBus.getDefault().post("jiepaiBack");
                    dialogDismiss();
                    break;
            }
        };
        dialogUtils.getView(R.id.tv_chose).setOnClickListener(clickListener);
    }

    private void setChengGuoPlayJiepai() {
        // Stops whatever is playing before a result plays. A MIDI result uses its saved play speed
        // as changeSudu and hides the count labels; any other result plays through the MP3 helper.
        if (playBean == null || TextUtils.isEmpty(playBean.getFilePath())) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.song_non_existent));
        } else {
            if (playBean.getFilePath().contains(".mid")) {
                stop();
                initPlayMidiHelp();
                changeSudu = playBean.getPlaySpeed();//成果回放使用的是存储的速度
                playMidiHelp.playChengGuo(playBean);
                tvCode.setVisibility(View.GONE);
                tvCode1.setVisibility(View.GONE);
            } else {
                stop();
                // The MP3 helper is created when it does not yet exist, then started.
                if (mp3Help == null && rlMp3 != null) {
                    mp3Help = new PlayMp3Help2(rlMp3);
                }
                if (mp3Help != null) {
                    mp3Help.onPlay(playBean);
                }
                // The "prepareFinish" event is posted in this branch whether or not an MP3 helper
                // exists.
                BusEvent busEvent = new BusEvent();
                busEvent.setMsg("prepareFinish");
                EventBus.getDefault().post(busEvent);
            }
        }
    }

    //停止midi录制
    public void stopMidiMixRecord() {
        // Recording stops only when a Bluetooth or WiFi link flag is set. The offset is the first
        // note time minus the recording start: a start at 1000 and a first note at 1500 give 500.
        // isRecord is cleared in every case.
        if (null != myPianoService) {
            if (GlobalUtils.isConnetBle) {
                myPianoService.setNotify(false);
                myPianoService.stopMidiMix(urlMidi, firstplaymiditime - MyPianoService.midiStartTime);
            } else if (GlobalUtils.isConnetWifi) {
                myPianoService.setNotify(false);
                myPianoService.stopMidiMix(urlMidi, firstplaymiditime - MyPianoService.midiStartTime);
            }
        }
        isRecord = false;
    }



    //开始midi录制
    public void startMidiMixRecord(String urlMidi) {
        // The static start time is set even when the service is null, and it is the base for the
        // offset in stopMidiMixRecord.
        this.urlMidi = urlMidi;

        myPianoService = application.getService();
        if (myPianoService != null) {
            myPianoService.setNotify(true);
        }
        MyPianoService.midiStartTime = System.currentTimeMillis();
        isRecord = true;
    }

    private boolean isBanzou;

    private void setLlPlayShow(boolean isStart) {
        // The "hidepopview" event is posted even when there is no file to play.
        EventBus.getDefault().post("hidepopview");
        if (playBean == null || TextUtils.isEmpty(playBean.getFilePath())) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.song_non_existent));
            return;
        }
        // A path containing ".mid" or "midi" counts as MIDI; anything else plays in the MP3 scene.
        boolean isMidi = playBean.getFilePath().contains(".mid") || playBean.getFilePath().contains("midi");
        boolean isPianoConnected = GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle;
        if (!isMidi) {
            playScene = ScenePlayMp3;
            stop1();
            playMp3(isStart);
        } else {//播放MIDI。
            // MIDI of file type "1" with either rainbow flag set plays in the rainbow scene using
            // both players. The connected scene needs a link and none of the rainbow or DengTiao
            // flags, so the remaining cases, including rainbow flags with other file types, use
            // the unconnected scene.
            if ((GlobalUtils.isA1DengTiao||(GlobalUtils.isAIPiano&&GlobalUtils.ismustconnectAudioBle))&&"1".equals(playBean.getFileType())) {//sceneRainbowconnected
                playScene = SceneRainbowConnected;
                stop1();
                playMidiNoNetwork(isStart);
                playMidi(isStart);
            } else if (isPianoConnected && !GlobalUtils.isDengTiao && !(GlobalUtils.isAIPiano&&GlobalUtils.ismustconnectAudioBle) && !GlobalUtils.isA1DengTiao) {//scenrConnected
                playScene = SceneConnected;
                stop1();
                playMidi(isStart);
            } else {//sceneUncon
                playScene = SceneUnConnected;
                stop1();
                playMidiNoNetwork(isStart);
            }
        }
    }

    //单纯使用PlayMidiHelp2播放
    private void playMidiNoNetwork(boolean isStart) {
        // The helper and its listener are created once. When its MP3 part starts or stops, the
        // listener stops the metronome and closes the timing period, and a start opens an
        // accompaniment period.
        if (playMidiHelp2 == null) {
            playMidiHelp2 = new PlayMidiHelp2(rlPlay, mContext, mHandler);
            playMidiHelp2.setMaxBeat(maxBeat);
            playMidiHelp2.setMp3Listener(isStart1 -> {
                stopJiepai();
                upTime();
                if (isStart1) startTime(2);
            });

        }
        // changeSudu is reset to the bean's speed unless a speed change (message 2003) led here.
        if(!isMp3changsudu)
        changeSudu = -1;


        try {
            String[] beatParts = playBean.getBeat().split("/");
            jiepaicode = Integer.parseInt(beatParts[0]);
            jiepaiName = Integer.parseInt(beatParts[1]);
        } catch (Exception e) {
            jiepaicode = 4;
            jiepaiName = 4;
        }
        stopJiepai();
        rlPlay.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("showPlayer");
        rlMp3.setVisibility(View.GONE);
        tvName.setText(playBean.getName());
        tvSubtitle.setText(playBean.getBeat() + "  " + playBean.getSpeed() * jiepaiName / 4 + "bpm");
        // The helper's total length is used when known; 0 falls back to reading the file's
        // duration.
        int duration = playMidiHelp2.getMp3Total();
        if (duration == 0) {
            duration = (int) MediaPlayerHelp.getVideoOrAudioDuration(playBean.getFilePath());
        }
        tvTotalTime.setText(DecimalUtil.getFormatData(duration));
        // With isStart false the panel is only prepared, as when connectionChange re-runs scene
        // selection.
        if (isStart) {
            tvPlayTime.setText("00:00");
            if (playBean.getPreludeSection() > 2)
                playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 60 * 1000 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
            else {
                playMidiHelp2.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
            }
            midiOnPlay(playBean);
        }
    }

    private void playMp3(boolean isStart) {
        // The MP3 helper is created only when the MP3 panel exists; its listener closes timing in
        // the same way as the MIDI helper's.
        if (mp3Help == null && rlMp3 != null) {
            mp3Help = new PlayMp3Help2(rlMp3);
            mp3Help.setMp3Listener((isStart1) -> {
                stopJiepai();
                upTime();
                if (isStart1) {
                    startTime(2);
                }
            });
        }

        try {
            String[] beatParts = playBean.getBeat().split("/");
            jiepaicode = Integer.parseInt(beatParts[0]);
            jiepaiName = Integer.parseInt(beatParts[1]);
        } catch (Exception e) {
            jiepaicode = 4;
            jiepaiName = 4;
        }
        stopJiepai();
        rlPlay.setVisibility(View.GONE);
        rlMp3.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("showPlayer");
        tvName1.setText(playBean.getName());
        tvSubtitle1.setText(playBean.getBeat() + "  " + playBean.getSpeed() * jiepaiName / 4 + "bpm");
        int duration = mp3Help.getMp3Total();
        if (duration == 0) {
            duration = (int) MediaPlayerHelp.getVideoOrAudioDuration(playBean.getFilePath());
        }
        tvTotalTime1.setText(DecimalUtil.getFormatData(duration));
        tvPlayTime1.setText("00:00");
        if (isStart) {
            if (playBean.getPreludeSection() > 2)
                mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 60 * 1000 * 4 * jiepaicode * (playBean.getPreludeSection().intValue() - 2) / (playBean.getSpeed() * jiepaiName));
            else {
                mp3Help.setJiepaiHelp(jiepaiHelp, playBean.getSpeed() * jiepaiName / 4, jiepaicode, 0);
            }
            mp3OnPlay(playBean);
        }
    }

    private void playMidi(boolean isStart) {
        // Prepares the connected-scene panel with the metronome and speed controls; an unparsable
        // beat uses 4 for the bpm shown.
        rlPlay.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("showPlayer");
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);
        rlMp3.setVisibility(View.GONE);
        cbjiepai.setVisibility(View.VISIBLE);
        tvSpeed.setVisibility(View.VISIBLE);
        tvName.setText(playBean.getName());
        int beat = 4;
        try {
            String beatParts[] = playBean.getBeat().split("/");
            beat = Integer.valueOf(beatParts[1]);
        } catch (Exception e) {
        }
        tvSubtitle.setText(playBean.getBeat() + "  " + playBean.getSpeed() * beat / 4 + "bpm");
        // total is read from each piece's file, and process() updates it as ticks arrive.
        total = (int) MediaPlayerHelp.getVideoOrAudioDuration(playBean.getFilePath());
        tvTotalTime.setText(DecimalUtil.getFormatData(total));
        // Starting from the beginning pushes bar 1 to the service before play.
        if (isStart) {
            currentxiaojie = 1;
            setReplayProgress();
            tvPlayTime.setText("00:00");
            play(1);
        }
    }

    private void mp3OnPlay(final MusicMp3ListBean playBeanNew) {
        // Only paths ending in "mp3" are played; any other path leaves the helper idle.
        if (playBeanNew.getFilePath().endsWith("mp3")) {
            mp3Help.onPlay(playBeanNew);
        }
    }

    private void midiOnPlay(MusicMp3ListBean playBeanNew) {
        // Only accompaniment type 1 that is not an MP3 plays here. A cached MIDI file, keyed by
        // the bean id, plays at once.
        if (playBeanNew.getAccompanyType() == 1 && !playBeanNew.getFilePath().endsWith("mp3")) {
            File saveFile = FileUtils.getMidiFile(mContext, playBeanNew.getId());
            if (saveFile.exists()) {
                playMidiHelp2.onPlay(playBeanNew, saveFile.getAbsolutePath());
            } else {

                // Without a cached file, sound parameters are fetched on an IO thread and stored,
                // then the service downloads the MIDI to the cache path. A failure clears the
                // download callback on the UI thread.
                RetrofitUtils.getInstance().getEduMusicfileMidiplayparamByMusicId(playBeanNew.getFileType(), musicId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(paramBean -> {
                            SaveMidiUtil.Companion.setMidisoundparams(paramBean.getResultData());
                                    application.getService().downLoadMidi(playBeanNew.getFilePath(), saveFile.getAbsolutePath());
                        }, throwable -> {
                            Log.d("jumper", "获取SoundSourceBean失败");
                            mContext.runOnUiThread(() -> SaveMidiUtil.setCallBack(null));
                        });

                // The callback plays the downloaded path on the UI thread and then unregisters
                // itself.
                SaveMidiUtil.setCallBack((path) -> mContext.runOnUiThread(() -> {
                    playMidiHelp2.onPlay(playBeanNew, path);
                    SaveMidiUtil.setCallBack(null);
                }));
            }
        }
    }

    public void cleanPlay(int type) {
        // The type argument keeps one part playing: 5 keeps the video, 6 the MIDI list, 7 the MP3
        // list and 8 the metronome, while 0 clears all of them. Result playback, the players and
        // timing are always stopped.
        if (type != 5) {
            if (app_video_box != null && app_video_box.getVisibility() == View.VISIBLE) {
                app_video_box.setVisibility(View.GONE);
                if (videoHelp != null) {
                    videoHelp.stopPlay();
                }
            }
            if (tvShipin != null) {
                tvShipin.setChecked(false);
            }
        }
        if (type != 6) {
            // A panel is hidden only when it belongs to the list being cleared, as recorded in
            // listType.
            if (listType == 0) {
                rlPlay.setVisibility(View.GONE);
                rlMp3.setVisibility(View.GONE);
                EventBus.getDefault().post("hidePlayer");
            }
            if (midiPlayAdapter2 != null) {
                midiPlayAdapter2.playBean = null;
                midiPlayAdapter2.isRuning = false;
            }
            if (tvMidi != null) {
                tvMidi.setChecked(false);
            }
        }
        if (type != 7) {
            if (listType == 2) {
                rlPlay.setVisibility(View.GONE);
                rlMp3.setVisibility(View.GONE);
                EventBus.getDefault().post("hidePlayer");
            }
            if (mp3PlayAdapter2 != null) {
                mp3PlayAdapter2.playBean = null;
                mp3PlayAdapter2.isRuning = false;
            }
            if (tvMp3 != null) {
                tvMp3.setChecked(false);
            }
        }
        if (type != 8) {
            if (tvJiepai != null && tvJiepai.isChecked()) {
                tvJiepai.setChecked(false);
                stopJiepai();
                tvCode.setVisibility(View.GONE);
                tvCode1.setVisibility(View.GONE);
            }
        }
        if (tvChengGuo != null && tvChengGuo.isChecked()) {
            tvChengGuo.setChecked(false);
        }
        stop();
        upTime();
    }

    public void startJiepai() {
        // Needs a bean with a beat string of at least three characters, such as "3/4". The
        // metronome runs at the bean's speed or PlayMidiHelp's chosen speed, converted to bpm, so
        // PlayMidiHelp must already exist.
        if (playBean == null) {
            return;
        }
        if (playBean.getBeat() == null || playBean.getBeat().length() < 3) {
            return;
        }
        try {
            String[] beatParts = playBean.getBeat().split("/");
            jiepaicode = Integer.parseInt(beatParts[0]);
            jiepaiName = Integer.parseInt(beatParts[1]);
        } catch (Exception e) {
            jiepaicode = 4;
            jiepaiName = 4;
        }
        suducode = playBean.getSpeed();
        stopJiepai();
        jiepaiHelp.startClicked(
                (playMidiHelp.getChangeSudu() == -1 ? suducode : playMidiHelp.getChangeSudu()) * jiepaiName / 4
                , jiepaicode);
        tvPlay.setChecked(true);
    }

    public void startJiepai(int newSuducode, int newJiepaicode, int type) {
        // Runs a free metronome: type 1 makes the handler only count beats, and code restarts at
        // 0.
        code = 0;
        suducode = newSuducode;
        jiepaicode = newJiepaicode;
        jiepaiHelp.stopClicked();
        jiepaiHelp.startClicked(suducode, jiepaicode);
        jiepaiHelp.setType(1);
    }

    public void stopJiepai() {
        // Rebinding the checkbox and setting code back to 0 make the next start begin a fresh
        // count-in.
        jiepaiHelp.stopClicked();
        code = 0;
        jiepaiHelp.setType(0);
        jiepaiHelp.setCbjiepai(cbjiepai);
        tvCodeGone();
    }

    /**
     * totalTick is the total length, in the same unit as tick. A zero total returns before the
     * progress division.
     */
    @Override
    public void process(int tick, int totalTick) {
        // The range is recorded before the bean check, so reporting still works without a bean.
        // Progress uses a 0–1000 scale: tick 30000 of 120000 gives 250.
        if (totalTick == 0) return;
        if (startTime == -1) {
            startTime = tick;
        }
        endTime = tick;
        total = totalTick;
        if (playBean == null) return;
        mContext.runOnUiThread(() -> {
            if (null != tvPlayTime) {
                tvPlayTime.setText(DecimalUtil.getFormatData(tick));
                tvTotalTime.setText(DecimalUtil.getFormatData(totalTick));
            }
            float value = tick * 1000.0f / totalTick;
            sb_play.setProgress(value);
            Log.d("jumper", "process setProgress======" + value);
            // The row text of the playing bean is refreshed so that both lists show its elapsed
            // and total time.
            playBean.setDate(DecimalUtil.getFormatData(tick) + " / " + DecimalUtil.getFormatData(totalTick));
            playBean.setAllDate(DecimalUtil.getFormatData(totalTick));
            if (null != midiPlayAdapter2) {
                midiPlayAdapter2.notifyDataSetChanged();
            }
            if (null != mp3PlayAdapter2) {
                mp3PlayAdapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * A bar of -1 keeps the current bar and resets the seek bar to a plain 0–1000 range with no
     * bubble. An odd bar count is rounded up to even: 79 becomes 80. The label shows the next bar
     * while it is within the maximum.
     */
    @Override
    public void processxj(int xiaojie, int max) {
        if (xiaojie != -1) currentxiaojie = xiaojie;
        if (max % 2 != 0) {
            maxxiaojie = max + 1;
        } else {
            maxxiaojie = max;
        }
        sb_play.post(()->{
            if(xiaojie==-1){
                sb_play.getConfigBuilder()
                        .signHeight(0)
                        .showSign(false)
                        .max(1000)
                        .build();
            }else {
                if (sb_play.getConfigBuilder().getSignHeight() != 0) {
                    sb_play.getConfigBuilder()
                            .signHeight(0)
                            .showSign(false)
                            .build();
                }
            }
        });
        if (currentxiaojie + 1 <= maxxiaojie)
            mContext.runOnUiThread(() -> tvcurrentxj.setText((currentxiaojie + 1) + ""));
    }



    /**
     * On the UI thread, a finish that arrives while paused is ignored. Otherwise the panel resets
     * and isFullplay marks the play as complete for the next report.
     */
    @Override
    public void playFinish() {
        mContext.runOnUiThread(() -> {
            stopJiepai();
            if ("pause".equals(tvPlay.getTag())) {
                return;
            }
            tvPlay.setTag(null);
            tvPlay.setChecked(false);
            tvCode.setVisibility(View.GONE);
            tvCode1.setVisibility(View.GONE);
            sb_play.setProgress(0);
            tvPlayTime.setText(DecimalUtil.getFormatData(total));
            isFullplay = true;
            if (listType == 0) {
                midiPlayAdapter2.isRuning = false;
                midiPlayAdapter2.notifyDataSetChanged();
                currentxiaojie = 1;
                sb_play.setProgress(0);
                tvcurrentxj.setText("1");
                // The condition groups as (pad and list toggle unchecked) or loop unchecked; only
                // when it is false does the piece replay, from bar 1 for MIDI.
                if (ScreenUtils.isPad(mContext) && !tvMidi.isChecked() || !tvXunhuan.isChecked()) {
                    upTime();
                    sb_play.setProgress(0);
                    tvPlayTime.setText("00:00");
                    if (musicUseInfoReport != null) {
                        musicUseInfoReport.updateToolsUseStatus(false);
                    }
                } else {
                    setReplayProgress();
                    reSet(1);
                }
            } else {
                mp3PlayAdapter2.isRuning = false;
                mp3PlayAdapter2.notifyDataSetChanged();
                // The MP3 list loops under the same rule, keyed on the MP3 toggle.
                if (ScreenUtils.isPad(mContext) && !tvMp3.isChecked() || !tvXunhuan.isChecked()) {
                    upTime();
                    if (musicUseInfoReport != null) {
                        musicUseInfoReport.updateToolsUseStatus(false);
                    }
                } else {
                    reSet(2);
                }
            }
        });
    }

    /**
     * Set only by message 2003 so that a speed change survives the restart.
     */
    private boolean isMp3changsudu;

    private void msg2001(boolean isStart, boolean isBanzou) {
        // Starts the chosen list. The loop toggle is turned off, listType and playBean follow the
        // list, and volumeLd overrides the bean's volume gain. An empty path only unchecks the
        // list toggle.
        dialogDismiss();
        if (tvXunhuan != null && tvXunhuan.isChecked()) {
            tvXunhuan.setChecked(false);
        }
        listType = isBanzou ? 2 : 0;
        playBean = !isBanzou ? midiPlayAdapter2.playBean : mp3PlayAdapter2.playBean;
        if (playBean != null && !TextUtils.isEmpty(volumeLd)) {
            playBean.setPianoVolumeGain(volumeLd);
        }
        if (playBean == null || TextUtils.isEmpty(playBean.getFilePath())) {
            (isBanzou ? tvMp3 : tvMidi).setChecked(false);
        } else {
            setLlPlayShow(isStart);
            if (playBean != null) {
                (isBanzou ? tvMp3 : tvMidi).setChecked(true);
                // Tells the listener which list started: 4 for MP3, 3 for MIDI.
                if (onSendMsglistener != null)
                    onSendMsglistener.sendStatusToTearcher(isBanzou ? 4 : 3);
                startTime(isBanzou ? 2 : 1);
            } else {
                (isBanzou ? tvMp3 : tvMidi).setChecked(false);
            }
        }
    }

    VideoShowChangeLisener vchangeCallback;

    public void setonVideoShowCallback(VideoShowChangeLisener callback1) {
        this.vchangeCallback = callback1;
    }

    public interface VideoShowChangeLisener {
        void statechange(int type);
    }

    public int getScreenOrientation() {
        // Works out the natural orientation by comparing the rotation with the screen size, then
        // maps the rotation to an ActivityInfo constant. A natural-landscape tablet at ROTATION_90
        // is taller than wide, so the second switch returns PORTRAIT.
        int rotation = mContext.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation = 0;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    public void onMidiClicked(final MusicMp3ListBean playBeanNew) {//midi播放
        // Like midiOnPlay, but toggles play and pause through onMp3Clicked and has no
        // accompaniment-type check.
        if (playMidiHelp2 == null) return;
        File saveFile = FileUtils.getMidiFile(mContext, playBeanNew.getId());
        if (saveFile.exists()) {
            playMidiHelp2.onMp3Clicked(playBeanNew, saveFile.getAbsolutePath());
        } else {
            RetrofitUtils.getInstance().getEduMusicfileMidiplayparamByMusicId(playBeanNew.getFileType(), musicId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(paramBean -> {
                        SaveMidiUtil.Companion.setMidisoundparams(paramBean.getResultData());
                        application.getService().downLoadMidi(playBeanNew.getFilePath(), saveFile.getAbsolutePath());
                    }, throwable -> {
                        Log.d("jumper", "获取SoundSourceBean失败");
                        mContext.runOnUiThread(() -> SaveMidiUtil.setCallBack(null));
                    });

            SaveMidiUtil.setCallBack((path) -> mContext.runOnUiThread(() -> {
                playMidiHelp2.onMp3Clicked(playBeanNew, path);
                SaveMidiUtil.setCallBack(null);
            }));
        }
    }

    public void onStart() {
        // Resets the playback mode and resumes the metronome helper with the activity.
        setjeipaiPlayMode(false);
        jiepaiHelp.onResume();
    }

    public void onStop() {
        // Any exception while stopping is printed, not thrown, so the activity's stop continues.
        try {
            stop();
            jiepaiHelp.onPause();
            upTime();
            if (videoHelp != null) videoHelp.stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void videoDestory() {
        if (videoHelp != null) videoHelp.onDestroy();
    }

    public boolean onBackPressed() {
        // Returns the video player's answer, or false when no video was opened.
        if (videoHelp != null) {
            return videoHelp.onBackPressed();
        }
        return false;
    }


    /**
     * The close, play, replay, video close and metronome checkbox clicks all arrive here; isReplay
     * records which of play and replay was tapped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_close) {
            onCloseClick();
            EventBus.getDefault().post("hidepopview");
            UmengUtils.toClick(mContext, "素材使用", "关闭");
        } else if (v.getId() == R.id.tv_replay || v.getId() == R.id.tv_play) {
            isReplay = v.getId() == R.id.tv_replay;
            onViewPlayClicked(v);
        } else if (v.getId() == R.id.iv_play_close) {
            if (videoHelp != null) videoHelp.onBackPressed();
            cleanPlay(0);
            UmengUtils.toClick(mContext, "视频播放", "关闭");
        } else if (v.getId() == R.id.cb_jiepai_midi) {
            UmengUtils.toClick(mContext, "素材使用", "点击节拍静音");
            SharedPreferencesUtils.saveBoolean("PlaySucaiHelp_jiepai", cbjiepai.isChecked());
        }

    }

    public void onCloseClick() {
        // Hides both panels, clears everything through cleanPlay(0) and returns to bar 1; the
        // speed resets only once a PlayMidiHelp2 exists.
        rlPlay.setVisibility(View.GONE);
        rlMp3.setVisibility(View.GONE);
        EventBus.getDefault().post("hidePlayer");
        if(playMidiHelp2!=null){
            changeSudu=-1;
        }
        cleanPlay(0);
        currentxiaojie = 1;
        tvcurrentxj.setText(currentxiaojie + "");
        sb_play.setProgress(0);
        if (musicUseInfoReport != null) {
            musicUseInfoReport.updateToolsUseStatus(false);
        }
    }

    public void dialogDismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    //duration:时长   type： 1主弹  2视频 3伴奏
    public void eduInformationReport(long duration, int type, int playAmount) {
        // With a report listener, the recorded tick range is sent, and only when it grew: ticks
        // 5000 to 65000 give (65000 - 5000) / 1000 = 60. Without one, the duration and type are
        // posted as JSON, with bookId sent as musiclibraryId, and the response is not read.
        if (musicUseInfoReport != null) {
            if (endTime > startTime) {
                musicUseInfoReport.toolsUsenotFull(6, startTime, endTime, playBean.getId(), (endTime - startTime) / 1000, isFullplay);
                isFullplay = false;
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("courseId", courseId);
            params.put("duration", duration);
            params.put("dateTime", TimeUtils.formatMessageTime(System.currentTimeMillis()));
            params.put("musicId", musicId);
            params.put("musiclibraryId", bookId);
            params.put("playAmount", playAmount);
            params.put("systemType", 2);
            params.put("type", type);
            params.put("userType", 1);
            RetrofitUtils.getInstance().eduInformationReport(RetrofitUtils.getJsonRequestBody(params))
                    .enqueue(new retrofit2.Callback<GsonSimpleBean>() {
                        @Override
                        public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                        }
                    });
        }
    }

    private void startTime(int type) {
        // Any other type is ignored; calling again before upTime restarts that period.
        if (type == 0) {//视频
            shifanTime = System.currentTimeMillis();
        } else if (type == 1) {//主弹
            zhutanTime = System.currentTimeMillis();
        } else if (type == 2) {//伴奏
            banzouTime = System.currentTimeMillis();
        }
    }

    public void upTime() {
        // Turns each running period into whole seconds, for example 95400 ms into 95, then clears
        // its start and reports through updata.
        if (shifanTime > 0) {
            long seconds = (System.currentTimeMillis() - shifanTime) / 1000;
            shifanTime = 0;
            shifanTimeTotal += seconds;
        }
        if (zhutanTime > 0) {
            long seconds = (System.currentTimeMillis() - zhutanTime) / 1000;
            zhutanTime = 0;
            zhutanTimeTotal += seconds;
        }
        if (banzouTime > 0) {
            long seconds = (System.currentTimeMillis() - banzouTime) / 1000;
            banzouTime = 0;
            banzouTimeTotal += seconds;
        }
        if (taskTime > 0) {
            long seconds = (System.currentTimeMillis() - taskTime) / 1000;
            taskTime = 0;
            taskTimeTotal += seconds;
        }
        updata();
    }

    public void updata() {
        // The report types differ from startTime's numbering: video is reported as 2, main hand as
        // 1 and accompaniment as 3, each with play amount 1, and each total is cleared afterwards.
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

    @Override
    public void onProgress(int process) {

    }

    @Override
    public void playPause() {

    }

    /**
     * Called by VideoHelp when a video ends: timing closes and the video list stops showing it as
     * running.
     */
    @Override
    public void playOver() {
        upTime();
        if (videoPlayAdapter2 != null)
            videoPlayAdapter2.isRuning = false;
    }

    /**
     * Opens the video timing period.
     */
    @Override
    public void playStart() {
        startTime(0);
    }

    /**
     * The close event and the list flag change only when both the adapter and the listener are
     * set.
     */
    @Override
    public void playStop() {
        upTime();
        if (videoPlayAdapter2 != null && videoListener != null) {
            videoListener.onVideoClose();
            videoPlayAdapter2.isRuning = false;
        }
    }

    public void setVideoMidiInfo(VedioEvent vedioEvent) {
    }

    VideoListener videoListener;

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setGraffitiHelp(GraffitiHelp graffitiHelp, DoodleView doodleView, TextView tvPiant) {
        this.graffitiHelp = graffitiHelp;
        this.doodleView = doodleView;
        this.tvPiant = tvPiant;
    }

    public interface VideoListener {
        void onVideoOpen();

        void onVideoClose();
    }


    /**
     * Plays from the bar already in the service, so callers set currentxiaojie first when they
     * mean bar 1.
     */
    private void reSet(int type) {
        sb_play.setProgress(0);
        if (tvPlayTime != null) {
            tvPlayTime.setText("00:00");
        }
        stopJiepai();
        play(1);
        upTime();
        startTime(type);
    }

    /**
     * Resumes without resetting progress or the metronome.
     */
    private void reSetWithPause() {
        play(1);
        upTime();
        startTime(tvMp3.isChecked() ? 2 : 1);
    }

    private VideoHelp videoHelp;

    public void setVolumeLd(String volumeLd) {
        this.volumeLd = volumeLd;
    }

    /**
     * Accepts at most one call per second: calls at 0 ms and 600 ms give true then false, and a
     * call at 1200 ms gives true again.
     */
    protected boolean onCheckDouble() {
        long current = System.currentTimeMillis();
        if (current - checkDouble < 1000) {
            return false;
        } else {
            checkDouble = current;
            return true;
        }
    }

    /**
     * Handles a link change while a panel is open. It saves progress, resets the play tag to "" so
     * that the next tap resumes from there, and pauses both players. One second later it re-runs
     * scene selection without starting.
     */
    public void connectionChange(boolean connected) {
        if (!onCheckDouble()) {
            return;
        }
        if (rlPlay.getVisibility() == View.GONE && rlMp3.getVisibility() == View.GONE) {
            return;
        }
        tvPlay.setChecked(false);
        tvPlay.setTag("");
        connectionChanged=true;
        connectionChangedProgress=sb_play.getProgress();
        if(playMidiHelp2!=null){
            playMidiHelp2.mp3Pause();
        }
        if (playMidiHelp != null) {
            playMidiHelp.pause();
        }
        stopJiepai();
        mHandler.postDelayed(() -> {
            msg2001(false,isBanzou);
        },  1000);
    }


    /**
     * Hides both count labels.
     */
    public void tvCodeGone() {
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);
    }

    /**
     * The saved flag stays set when no PlayMidiHelp2 exists yet.
     */
    private void checkConnectChange() {
        if(connectionChanged){
            if(playMidiHelp2!=null){
                playMidiHelp2.seekTo(connectionChangedProgress);
                playMidiHelp2.setPlayState(0);
                connectionChanged=false;
            }
        }
    }

    public boolean isJiepaiRunning() {
        if(jiepaiHelp!=null){
            return jiepaiHelp.isRunning();
        }
        return false;
    }


    /**
     * Moves code past full so that the handler's code == full start branches cannot fire again
     * after a seek: with full 8, code 3 becomes 9.
     */
    public void setSeekMode() {
        if (code <= full) {
            code = full+1;
            tvCodeGone();
        }
    }

    public void setMaxBeat(int maxBeat) {
        this.maxBeat = maxBeat;
    }


    /**
     * Receives the list status set by msg2001: 3 for the MIDI list, 4 for the MP3 list.
     */
    public interface SendMsgListener {
        void sendStatusToTearcher(int status);

        void dismissAllDialog();
    }
}
