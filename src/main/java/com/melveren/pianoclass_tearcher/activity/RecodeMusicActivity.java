/*
 * Records the notes played on a connected piano into a timestamped .mid file after a two-bar
 * metronome count-in, then plays the take back and passes it to SubmitMusicActivity. mHandler is
 * shared with JiepaiHelp and receives beat messages (1001, carrying the 1-based beat number). The
 * count logic in those messages starts the recording (startRecord plus the once-per-second timer
 * message 0) on the first beat after two bars. The record button acts on recordState, which
 * jiepaiStop, onPlay, onPlayStop, playFinish and the delete dialog change. The time signature and
 * tempo come from two wheel pickers whose choices are saved in SharedPreferences.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.example.commonlib.base.BusEvent;
import com.permissionx.guolindev.PermissionX;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.callback.MidiSendCallBack;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.JiepaiHelp;
import com.melveren.pianoclass_tearcher.utils.PermissionChecker;
import com.melveren.pianoclass_tearcher.utils.SaveBitmapUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Screen that records piano input into a MIDI file with a two-bar metronome count-in and can play
 * the take back. recordState moves 0 → 1 → 2 ↔ 3, and delete returns it to 0.
 */
public class RecodeMusicActivity extends BaseActivity implements MidiSendCallBack {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(com.example.commonlib.R.id.options1)
    WheelView options1;
    @BindView(com.example.commonlib.R.id.options2)
    WheelView options2;
    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.rgSpeeth)
    RadioGroup rgSpeeth;
    @BindView(R.id.llPaizi)
    LinearLayout llPaizi;
    @BindView(R.id.btn_recode)
    TextView btnRecode;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_quDiao)
    LinearLayout llQudiao;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.ll_over)
    LinearLayout llOver;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_yvlian)
    TextView tvYvlian;
    @BindView(com.melveren.feature_course.R.id.tv_code)
    TextView tvCode;
    @BindView(com.melveren.feature_course.R.id.tv_code1)
    TextView tvCode1;

    /**
     * The timer text that was showing when the last RECIVER_MIDIMESSAGE_EVENT arrived; it is sent
     * as the "duration" extra.
     */
    private String duration;

    private MyPianoService myPianoService;
    /**
     * Tempo in beats per minute. The 90 holds only until initPic's first tempo-list build replaces
     * it with a value from that list.
     */
    private int sudu = 90;
    /**
     * Denominator of the chosen time signature (the 8 in 6/8). It sets the tempo step and the
     * quarter-note conversion in onBtnSureClicked.
     */
    private int jiepaiName = 4;
    /**
     * Numerator of the time signature, which is the number of beats per bar and the number of beat
     * dots. The count-in lasts 2 × jiepaiCode beats.
     */
    private int jiepaiCode = 4;
    /**
     * Hand choice from the radio group (0, 1 or 2), sent as the "shou" extra.
     */
    private int hand = 0;
    private int type = 1;
    /**
     * Key shift in semitones, kept within -11..11 by the two key buttons. A negative value is
     * shown with yiDiao[id + 12].
     */
    private int yiDiaoId = 0;

    private JiepaiHelp jiepaiHelp;
    /**
     * Twelve key names from C upward in semitones, so an index is the shift taken modulo 12.
     */
    private final String[] yiDiao = {"C", "bD/#C", "D", "bE/#D", "E", "F", "bG/#F", "G", "bA/#G", "A", "bB/#A", "B"};
    private boolean isPreviewing;
    /**
     * Must list the same signatures in the same order as jiepai1 in initjiepai, because initPic
     * uses the wheel index to look up an entry here.
     */
    String[] mItems = {"1/2", "2/2", "1/4", "2/4", "3/4", "4/4", "5/4", "6/4"
            , "3/8", "4/8", "5/8", "6/8", "8/8", "9/8", "12/8", "16/8", "9/16","12/16"};
    /**
     * Tempo choices shown on options2, rebuilt by initPic whenever the denominator changes.
     */
    final List<Integer> mOptionsItems2 = new ArrayList<>();
    /**
     * Denominator that the tempo list was last built for. Starting at 0 forces the first initPic
     * call to build it.
     */
    private int lastjiePaiName = 0;
    /**
     * Path of the current take. It is set only when startRecord runs, so it stays null until the
     * first recording starts.
     */
    private String urlMidi;
    /**
     * Blocks the confirm button until RECIVER_MIDIMESSAGE_EVENT has arrived at least once.
     */
    private boolean isnomidifile=true;
    private long lastTime;//防重复点击

    /**
     * Elapsed recording seconds shown by timer message 0; only the delete dialog resets it.
     */
    private long second = 0;
    /**
     * 1-based number of the beat dot that is currently lit, so the next beat can turn it back to
     * blue.
     */
    private int lastpp = 1;
    /**
     * Beats counted since the metronome started for a recording or a playback. It drives the
     * count-in display and the start of recording.
     */
    private int code = 0;
    /**
     * Length of the count-in in beats, recomputed on each beat as two bars of jiepaiCode.
     */
    private int full = 0;

    //0未录制 1录制中 2录制完成 3播放中
    int recordState;

    /**
     * Views must be bound before init and initjiepai because both use them. init creates
     * jiepaiHelp and fetches myPianoService, which the wheel listeners added in initjiepai rely
     * on.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recodemusic);
        ButterKnife.bind(this);
        init();
        initjiepai();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RecodeMusicActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    @OnClick(R.id.btn_recode)
    public void onViewClicked() {


        PermissionX.init(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                hasPermission = true;
                UmengUtils.toClick(mContext,"录制midi","开始录制");

                if (!GlobalUtils.isConnetBle&&!GlobalUtils.isConnetWifi){
                    openActivity(BleConnectDialogActivity.class);
                }else{
                    // Stops a running preview. Preview and recording both drive handler message
                    // 1001, and isPreviewing decides whether the count-in logic runs.
                    if (isPreviewing) {
                        isPreviewing = false;
                        jiepaiHelp.stopClicked();
                    }
                    // The preview button is disabled from the first record press and is turned
                    // back on only when a delete is confirmed.
                    tvYvlian.setText(R.string.click_preview);
                    tvYvlian.setEnabled(false);
                    long thisTime = System.currentTimeMillis();
                    // 设置500毫秒的防重复点击
                    if (thisTime - lastTime < 500) {
                        return;
                    }
                    lastTime = thisTime;
                    try {
                        if (recordState == 0) {
                            // Consuming every touch on llOver locks the signature, tempo and key
                            // controls during the take; a confirmed delete hands touches back.
                            llOver.setOnTouchListener((view, motionEvent) -> true);
                            radioButton.setEnabled(false);
                            radioButton2.setEnabled(false);
                            radioButton3.setEnabled(false);
                            jiepaiHelp.stopClicked();
                            // The metronome restarts from its first beat while code is 0, so
                            // message 1001 runs the full two-bar count-in before startRecord.
                            jiepaiHelp.startClicked(sudu, jiepaiCode);
                        } else if (recordState == 1) {
                            mHandler.sendEmptyMessage(1);
                        } else if (recordState == 2) {
                            //录完结束之后再播放的逻辑
                            File file = new File(urlMidi);
                            if (FileUtils.getFileSize(file)<=0){
                                ToastUtils.showCenterToast(mContext,getString(R.string.record_midi_error));
                                return;
                            }
                            // Resetting code makes the playback count display begin again at beat
                            // 1.
                            code = 0;
                            onPlay();
                            tvTime.setText("00:00");
                            btnRecode.setBackgroundResource(R.drawable.zanting_shi);
                        } else if (recordState == 3) {
                            onPlayStop();
                            btnRecode.setBackgroundResource(R.drawable.bofang_shi);
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                hasPermission = false;
                ToastUtils.showToast(RecodeMusicActivity.this, getString(R.string.on_auth_read));
                PermissionChecker.getAppDetailSettingIntent(RecodeMusicActivity.this);
                finish();
            }
        });




    }

    //开始录制
    private void startRecord() {
        // Returns if a take is already running, so the count-in cannot open a second file.
        if (recordState == 1) {
            return;
        }
        // With neither BLE nor Wi-Fi connected nothing happens here, and recordState stays 0.
        if (GlobalUtils.isConnetBle||GlobalUtils.isConnetWifi){
            myPianoService.setmMidiSenderCallback(null);//防止  系统自带播放
            if (GlobalUtils.isConnetBle) {
                // midiStartTime is set back by 210 ms for BLE and 190 ms for Wi-Fi; the trailing
                // comment calls this calibrating the file.
                myPianoService.midiStartTime = System.currentTimeMillis() - 200 - 10; //这个时间是为了校准文件的
            } else {
                myPianoService.midiStartTime = System.currentTimeMillis() - 200 + 10;
            }
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

            // The file name has one-second resolution, built from the year down to the seconds,
            // and it is placed in the app's MIDI directory.
            urlMidi = MyApplication.getContext().getMidiPathDir() + "/" + df.format(new Date()) + ".mid";

            recordState = 1;
            myPianoService.setNotify(true);
        }
    }

    /**
     * The handler is created while the activity is being built, so it uses that thread's looper,
     * and every message runs in order on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clears any queued tick first so that only one once-per-second chain runs.
                    removeMessages(0);
                    if (tvTime != null) {
                        // For example, second = 75 gives "01:15". The value is shown before it is
                        // increased, so the first tick shows 00:00.
                        String min = new DecimalFormat("00").format(second / 60);
                        String seconds = new DecimalFormat("00").format(second % 60);

                        tvTime.setText(min + ":" + seconds);
                        second++;
                        // When 10:00 is shown, second becomes 601 and message 1 ends the take
                        // instead of scheduling another tick.
                        if (second > 10 * 60) {//最多录制10分钟
                            sendEmptyMessage(1);
                        } else {
                            sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
                case 1:
                    // Stops the timer and ends the take through jiepaiStop, then shows the play
                    // icon and the delete and confirm buttons.
                    removeMessages(0);
                    jiepaiStop();
                    btnRecode.setBackgroundResource(R.drawable.bofang_shi);
                    btnDelete.setVisibility(View.VISIBLE);
                    btnSure.setVisibility(View.VISIBLE);
                    break;

                case 1001:
                    // Dropping the pending revert first keeps an earlier beat's 1002 from acting
                    // on the dot that is about to be lit.
                    removeMessages(1002);
                    int pp = (int) msg.obj;
                    ImageView iv_pp = (ImageView) llPaizi.getChildAt(lastpp - 1);
                    if (iv_pp != null) {
                        iv_pp.setImageResource(R.drawable.shape_yuan_blue);
                    }
                    iv_pp = (ImageView) llPaizi.getChildAt(pp - 1);
                    if (iv_pp != null) {
                        iv_pp.setImageResource(R.drawable.shape_yuan_yellow);
                    }
                    lastpp = pp;

                    // In 4/4, full = 8. Codes 0–6 show 1,2,3,4,1,2,3; code 7 swaps to tvCode1;
                    // code 8 hides both, starts recording and starts the timer.
                    full = 2 * jiepaiCode;
                    if (!isPreviewing) {//不是试听
                        if (recordState == 0) {
                            if (code == 0) {//第一次
                                tvCode.setVisibility(View.VISIBLE);
                                tvCode1.setVisibility(View.GONE);
                            }
                            else if (code == full) {//第二小节第一次
                                tvCode.setVisibility(View.GONE);
                                tvCode1.setVisibility(View.GONE);
                                // startRecord changes recordState to 1, so later beats take the
                                // else branch and only update the hidden text.
                                startRecord();
                                mHandler.sendEmptyMessage(0);
                                btnRecode.setBackgroundResource(R.drawable.luyinzhong);
                                btnRecode.setText("");
                            }

                            if (full - code == 1) {//节拍数倒数第二
                                tvCode.setVisibility(View.GONE);
                                tvCode1.setVisibility(View.VISIBLE);
                            } else {
                                tvCode.setText("" + ((code % jiepaiCode) + 1));
                            }
                            code++;
                        } else {
                            // This is the playback path, reached from state 3 after onPlay. It
                            // shows the same count display but never starts a recording.
                            if (code == 0) {//第一次
                                tvCode.setVisibility(View.VISIBLE);
                            }else if (code ==full){//第二小节第一次
                                tvCode.setVisibility(View.GONE);
                                tvCode1.setVisibility(View.GONE);
                            }
                            if (full- code==1) {//节拍数倒数第二

                                tvCode.setVisibility(View.GONE);
                                tvCode1.setVisibility(View.VISIBLE);

                            } else {
                                tvCode.setText("" + ((code % jiepaiCode) + 1));
                            }
                            code++;
                        }

                    }
                    // Each lit dot goes back to blue 200 ms after its beat.
                    sendEmptyMessageDelayed(1002, 200);
                    break;
                case 1002:
                    ImageView iv_pp2 = (ImageView) llPaizi.getChildAt(lastpp - 1);
                    if (iv_pp2 != null) {
                        iv_pp2.setImageResource(R.drawable.shape_yuan_blue);
                    }
                    break;

            }
        }
    };
    boolean hasPermission = false;

    /**
     * Sets state 2, closes the file through stopRecord and sets isRecorded, which stops onStop
     * from writing the take a second time.
     */
    public void jiepaiStop() {
        jiepaiHelp.stopClicked();
        recordState = 2;
        if (myPianoService != null) {
            System.out.println(myPianoService.midiStartTime);
            myPianoService.stopRecord(urlMidi);//录制完成关闭文件

            isRecorded = true;
            myPianoService.setNotify(false);
        } else {
            Log.e("show", "recoder service null");
        }
    }

    private void onPlay() {//播放录制好的midi文件
        recordState = 3;
        // The tick is set to 0 and this activity becomes the MIDI send callback, so process and
        // playFinish report the playback.
        application.getService().setClickMidiTick(0);
        // The second argument is one bar in ms, worked out with integer division first. At 90 bpm
        // in 4/4 it is 60000/90 = 666, × 4 = 2664.
        myPianoService.playMidi(urlMidi, 60000 / sudu * jiepaiCode);
        jiepaiHelp.stopClicked();
        // The metronome restarts with playback, so message 1001 runs the count display again.
        jiepaiHelp.startClicked(sudu, jiepaiCode);
        myPianoService.setMidiSendCallBack(this);

        myPianoService.setLiduGain("0");
    }

    /**
     * Returns to state 2 and stops both the service playback and the metronome.
     */
    private void onPlayStop() {//停止播放录制好的midi文件
        recordState = 2;
        myPianoService.playMidiStop();
        jiepaiHelp.stopClicked();
    }

    /**
     * True only between jiepaiStop and the next onResume or confirmed delete.
     */
    boolean isRecorded;

    @Override
    protected void onStop() {
        super.onStop();
        if (myPianoService != null) {
            myPianoService.setNotify(false);
            // If the screen stops in the middle of a take (a path exists but jiepaiStop has not
            // run), the notes recorded so far are still written out.
            if (!isRecorded && urlMidi != null && !TextUtils.isEmpty(urlMidi)) {
                myPianoService.stopRecord(urlMidi);//如果最后没有点完成，就把之前已经录制的生成一个音频，不让数据丢失
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued timer, stop and beat messages so none of them touch views after the screen
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.btn_delete)
    public void onBtnDeleteClicked() {
        UmengUtils.toClick(mContext,"录制midi","删除midi");
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);

        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.initDialog(getString(R.string.sure_record));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                if (recordState == 3) {
                    onPlayStop();
                }
                recordState = 0;
                code = 0;
                btnRecode.setBackgroundResource(R.drawable.shape_yuan_yellow);
                btnRecode.setText(R.string.begin_transcribe);
                isRecorded = false;
                FileUtil.deleteFile(urlMidi);
                btnSure.setVisibility(View.INVISIBLE);
                btnDelete.setVisibility(View.INVISIBLE);
                tvTime.setText("");
                second = 0;
                llOver.setOnTouchListener((view, motionEvent) -> false);
                radioButton.setEnabled(true);
                radioButton2.setEnabled(true);
                radioButton3.setEnabled(true);
                tvYvlian.setEnabled(true);
            }

            @Override
            public void cancle() {

            }
        });
    }

    @OnClick(R.id.btn_sure)
    public void onBtnSureClicked() {
        if (isnomidifile){
            ToastUtils.showToast(this, getString(R.string.no_effct_file));
            return;
        }
        if (recordState == 3) {
            onPlayStop();
            btnRecode.setBackgroundResource(R.drawable.bofang_shi);
            tvCode.setVisibility(View.GONE);
            tvCode1.setVisibility(View.GONE);
        }
        File musicFile = new File(urlMidi);
        if (FileUtils.getFileSize(musicFile)<=0){
            ToastUtils.showCenterToast(mContext,getString(R.string.record_midi_error));
            return;
        }
        UmengUtils.toClick(mContext,"录制midi","录制完成跳转上传页面");

        // Reuses the launching intent, so any extras it already carries, such as "type", go on to
        // SubmitMusicActivity.
        Intent intent = getIntent();
        // Converts the tempo to quarter-note beats: 6/8 at 120 gives 120 × 4 / 8 = 60.
        intent.putExtra("sudu", sudu * 4 / jiepaiName);
        intent.putExtra("jiepai1", jiepaiCode);
        intent.putExtra("jiepai2", jiepaiName);
        intent.putExtra("shou", hand);
        intent.putExtra("duration",duration);
        // "mode" carries the key name currently shown in tvCenter.
        intent.putExtra("mode",tvCenter.getText());
        intent.putExtra("url", urlMidi);
        intent.setClass(mContext, SubmitMusicActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRecorded = false;
        jiepaiHelp.onResume();
        if (!GlobalUtils.isConnetWifi&&!GlobalUtils.isConnetBle){
            ivRight.setImageResource(R.drawable.disconnected);
        }else{
            ivRight.setImageResource(R.drawable.connected);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        tvCode.setVisibility(View.GONE);
        tvCode1.setVisibility(View.GONE);
        // Before the permission is granted, none of these steps run. Once it is granted, a pause
        // stops playback, pauses the metronome and clears the service's sender callback.
        if (hasPermission) {
            if (recordState == 3) {
                onPlayStop();
            }
            jiepaiHelp.onPause();
            myPianoService.setmMidiSenderCallback(null);
        }
    }

    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        // CONNECTED_CHANGE redraws the connection icon, playfinish returns to the recorded state,
        // and submit_midi closes the screen.
        if ("CONNECTED_CHANGE".equals(event)){
            if (!GlobalUtils.isConnetWifi&&!GlobalUtils.isConnetBle){
                ivRight.setImageResource(R.drawable.disconnected);
            }else{
                ivRight.setImageResource(R.drawable.connected);
            }
        }else if ("playfinish".equals(event)) {

            recordState = 2;
            btnRecode.setBackgroundResource(R.drawable.bofang_shi);
            jiepaiHelp.stopClicked();
        }else if ("submit_midi".equals(event)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if ("SubmitMusicActivity".equals(event.getMsg())) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String msg) {
        if ("RECIVER_MIDIMESSAGE_EVENT".equals(msg)){
            duration=tvTime.getText().toString();
            isnomidifile=false;
        }
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        UmengUtils.toClick(mContext,"录制midi","连接钢琴");
        // A Wi-Fi link opens the Wi-Fi dialog; in every other case the BLE dialog opens.
        if(GlobalUtils.isConnetWifi){
            startActivity(new Intent(mContext, WifiConnectDialogActivity.class));
        }else {
            startActivity(new Intent(mContext, BleConnectDialogActivity.class));
        }
    }

    @OnClick(R.id.tv_yvlian)
    public void onYvlianClicked() {
        UmengUtils.toClick(mContext,"录制midi","预览");
        if (isPreviewing) {
            isPreviewing = false;
            tvYvlian.setText(R.string.click_preview);
            jiepaiHelp.stopClicked();
        }else{
            isPreviewing = true;
            tvYvlian.setText(R.string.stop_preview);
            jiepaiHelp.stopClicked();
            jiepaiHelp.startClicked(sudu, jiepaiCode);
        }
    }

    private void initjiepai() {

        try {
            // The private itemsVisible field is looked up on options2's class and also set on
            // options1, so both wheels show 7 rows. If the lookup fails, the error is only
            // printed.
            Field mField = options2.getClass().getDeclaredField("itemsVisible");
            mField.setAccessible(true);
            mField.set(options2, 7);
            mField.set(options1, 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
        options1.setCyclic(false);
        options2.setCyclic(false);
        // Must match mItems entry for entry, because initPic reads mItems using this wheel's
        // index.
        String[] jiepai1 = {"1/2", "2/2", "1/4", "2/4", "3/4", "4/4", "5/4", "6/4"
                , "3/8", "4/8", "5/8", "6/8", "8/8", "9/8", "12/8", "16/8", "9/16","12/16"};
        List<String> jiepai = new ArrayList<>();
        for (int i = 0; i < jiepai1.length; i++) {
            jiepai.add(jiepai1[i]);
        }
        options1.setAdapter(new ArrayWheelAdapter(jiepai));

        options1.setOnItemSelectedListener(index -> {
            initPic(index);
            changeTick();
            // The signature wheel saves its index, while the tempo wheel below saves the tempo
            // value itself.
            SharedPreferencesUtils.saveInt("jiepaioptions1", index);
        });
        // With nothing saved, index 4 selects "3/4". initPic is called directly so the dots and
        // tempo list are ready without relying on the listener.
        int jiepaioptions1 = SharedPreferencesUtils.getInt("jiepaioptions1", 4);
        options1.setCurrentItem(jiepaioptions1);
        initPic(jiepaioptions1);

        options2.setOnItemSelectedListener(index -> {
            sudu = mOptionsItems2.get(index);
            changeTick();
            SharedPreferencesUtils.saveInt("jiepaioptions2", sudu);
        });

    }

    private void changeTick() {
        // Any wheel change starts a preview at the new tempo and signature.
        isPreviewing = true;
        tvYvlian.setText(R.string.stop_preview);
        jiepaiHelp.stopClicked();
        jiepaiHelp.startClicked(sudu, jiepaiCode);
    }

    private void init() {
        myPianoService = application.getService();
        jiepaiHelp = new JiepaiHelp(mContext, mHandler);

        ivRight.setVisibility(View.INVISIBLE);
        // Type 1, which is also the default, shows the hand selector; any other value shows the
        // key selector instead.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            rgSpeeth.setVisibility(View.VISIBLE);
            llQudiao.setVisibility(View.INVISIBLE);
            toolbarTitle.setText(R.string.add_zhutan);
        } else {
            rgSpeeth.setVisibility(View.INVISIBLE);
            llQudiao.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.add_banzou);
        }

        rgSpeeth.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radioButton:
                    hand = 0;
                    break;
                case R.id.radioButton2:
                    hand = 1;
                    break;
                case R.id.radioButton3:
                    hand = 2;
                    break;
            }
        });
        // yiDiaoId is 0 at this point, so this shows "C".
        tvCenter.setText(yiDiao[Math.abs(yiDiaoId)]);

    }


    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        if (recordState == 3) {
            onPlayStop();
        }
        jiepaiHelp.stopClicked();
        finish();
    }

    //播放过程中的回调

    @Override
    public void process(final int currentprocess, int totalprocess) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // currentprocess is in ms: 75500 gives 75 s, shown as "01:15".
                tvTime.setText(new DecimalFormat("00").format(currentprocess / 1000 / 60) + ":" + new DecimalFormat("00").format(currentprocess / 1000 % 60));
            }
        });
    }

    //播放完成
    @Override
    public void playFinish() {

        // Does the same as the playfinish event and also hides the count display. It is posted to
        // the UI thread because the callback's thread is not fixed.
        runOnUiThread(() -> {
            recordState = 2;
            btnRecode.setBackgroundResource(R.drawable.bofang_shi);
            jiepaiHelp.stopClicked();
            tvCode.setVisibility(View.GONE);
            tvCode1.setVisibility(View.GONE);
        });

    }

    @Override
    public void processxj(final int currentProcess, int totalPocess) {

    }

    private void initPic(int jiepai) {
        // An index past mItems leaves the signature and tempo as they were but still redraws the
        // dots.
        if (jiepai < mItems.length) {
            String[] s = mItems[jiepai].split("/");
            if (s.length == 2) {
                jiepaiCode = Integer.parseInt(s[0]);//一排四几个小方块
                jiepaiName = Integer.parseInt(s[1]);

            }
            // The tempo list is rebuilt only when the denominator changes; 3/4 to 4/4 keeps the
            // current tempo.
            if (lastjiePaiName != jiepaiName) {
                lastjiePaiName = jiepaiName;
                mOptionsItems2.clear();
                int step = 1;
                // The step is 1 up to quarter notes, 2 for eighths and 4 for sixteenths, so 6/8
                // offers 20, 22, … 208.
                if (jiepaiName > 4) {
                    step = jiepaiName / 4;
                }
                for (int i = 20; i <= 208; i++) {
                    if (i % step == 0) {
                        mOptionsItems2.add(i);
                    }
                }
                options2.setAdapter(new ArrayWheelAdapter(mOptionsItems2));

                int savedTempo = SharedPreferencesUtils.getInt("jiepaioptions2", 60);
                // A saved tempo is rounded up to the next multiple of the step: 61 with step 2
                // becomes 62, and 207 with step 4 becomes 208.
                int add = savedTempo % step;
                if (step > 1 && add != 0) {
                    add = step - add;
                } else {
                    add = 0;
                }
                int index = mOptionsItems2.indexOf(savedTempo + add);
                if (index == -1) {
                    // If rounding up goes past the list, it rounds down instead: 209 with step 2
                    // gives 210, which is missing, so 208 is used. If that also fails, the first
                    // entry is used.
                    index = mOptionsItems2.indexOf(savedTempo - (savedTempo % step));
                    if (index == -1) {
                        index = 0;
                    }
                }

                sudu = mOptionsItems2.get(index);
                options2.setCurrentItem(index);

            }
        }
        llPaizi.removeAllViews();
        // Draws one dot per beat. The first and last dots use different size resources from the
        // middle ones, and with a single beat only the first-dot branch runs.
        for (int i = 0; i < jiepaiCode; i++) {
            if (i == 0) {//第一个
                ImageView iv = SaveBitmapUtils.addYuan(mContext, R.drawable.shape_yuan_blue, R.dimen.size21, R.dimen.size6);
                llPaizi.addView(iv);
            } else if (i == jiepaiCode - 1) {//最后一个
                ImageView iv = SaveBitmapUtils.addYuan(mContext, R.drawable.shape_yuan_blue, R.dimen.size18, R.dimen.size1);
                llPaizi.addView(iv);
            } else {//中间的
                ImageView iv = SaveBitmapUtils.addYuan(mContext, R.drawable.shape_yuan_blue, R.dimen.size18, R.dimen.size6);
                llPaizi.addView(iv);
            }
        }

    }

    @OnClick(R.id.tv_left)
    public void onTvLeftClicked() {
        UmengUtils.toClick(mContext,"录制midi","选择拍子/分子");
        // Lowers the key by one semitone, stopping at -11. For example, -3 shows yiDiao[9] "A".
        if (yiDiaoId == -11) {
            return;
        }
        yiDiaoId--;
        if (yiDiaoId < 0) {
            tvCenter.setText(yiDiao[yiDiaoId + 12]);
        } else {
            tvCenter.setText(yiDiao[yiDiaoId]);
        }
        try {
            // The new offset goes to the service's sp only while it is running; any exception is
            // ignored.
            if (application.getService().sp != null && application.getService().sp.isRunning) {
                application.getService().sp.setOffset(yiDiaoId);
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.tv_diaoRight)
    public void onDiaoRightClicked() {
        UmengUtils.toClick(mContext,"录制midi","选择拍号/分母");
        // Raises the key by one semitone, stopping at 11, and sends the offset the same way as the
        // left button.
        if (yiDiaoId == 11) {
            return;
        }
        yiDiaoId++;
        if (yiDiaoId < 0) {
            tvCenter.setText(yiDiao[yiDiaoId + 12]);
        } else {
            tvCenter.setText(yiDiao[yiDiaoId]);
        }
        try {
            if (application.getService().sp != null && application.getService().sp.isRunning) {
                application.getService().sp.setOffset(yiDiaoId);
            }
        } catch (Exception e) {
        }
    }


}
