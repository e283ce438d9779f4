/*
 * Records audio into outfilepath and plays it back. Setup starts a writer thread and a
 * LameEncoder. startRecord has a PcmRecorder push raw 16-bit buffers into a concurrent queue and
 * wake the writer, which converts each buffer to shorts and hands it to the encoder. A main-thread
 * Handler ticks an mm:ss counter every second and forces a stop after 180. One second after
 * stopRecord, the Handler sets stop, wakes the writer so it drains the queue and releases the
 * encoder, and swaps in the playback view. Cancel deletes the file after confirmation.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp;
import com.melveren.pianoclass_tearcher.wangyi.PcmRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentLinkedQueue;

import ralsavik.yhyf.com.pcmstore.LameEncoder;

import ysgq.yuehyf.com.communication.utils.FileUtils;

public class DianpingRecordDialogActivity extends BaseActivity {

    /**
     * Seconds shown on the counter. Setup seeds it from the existing file, so the counter and the
     * 180 limit continue from that value rather than from zero.
     */
    private long second = 0;
    /**
     * Built with the no-argument constructor on the main thread, so every message runs on it.
     * Message 0 is a tick, 1 stops at the limit, and 1000 finishes recording.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Drops any other pending tick so only one one-second chain runs, even if a
                    // click sent 0 while a delayed tick was queued.
                    mHandler.removeMessages(0);
                    String minute = new DecimalFormat("00").format(second/60);
                    String second1 = new DecimalFormat("00").format(second%60);
                    timeshow.setText(minute + ":" + second1);
                    second ++;
                    // Starting from 0, the tick that shows 03:00 raises second to 181, which sends
                    // message 1 and stops recording.
                    if(second>180){
                        this.sendEmptyMessage(1);
                    }else if(!stop){
                        this.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    stopRecord();
                    break;
                case 1000:
                    stop = true;
                    // notify needs the writer thread's monitor; the writer waits on that same
                    // object.
                    synchronized (mwritePCMfileThread) {
                        mwritePCMfileThread.notify();
                    }
                    playView.setVisibility(View.VISIBLE);
                    recordView.setVisibility(View.INVISIBLE);
                    recordViewtip.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    private String outfilepath;
    @BindView(R.id.recordtime) TextView timeshow;
    @BindView(R.id.iv_reocrd) CheckBox recordView;
    @BindView(R.id.lytip)
    TextView recordViewtip;
    @BindView(R.id.playview)
    View playView;
    @BindView(R.id.iv_play)
    CheckBox playV;
    private MediaPlayerHelp playerHelp;
    /**
     * Starts at 0. onPlay's listener sets 3 while playing and 2 after completion, and onPlayStop
     * also sets 2.
     */
    public int playState;

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_dialog_dianping);
        ButterKnife.bind(this);
        outfilepath = getIntent().getStringExtra("outfileurl");
        // getTimeWithPath is divided by 1000 to get whole seconds, and the first counter text is
        // built the same way as in a tick.
        second = MediaPlayerHelp.getTimeWithPath(outfilepath) / 1000;
        String minute = new DecimalFormat("00").format(second/60);
        String second1 = new DecimalFormat("00").format(second%60);
        timeshow.setText(minute + ":" + second1);
        // Runs once per activity instance; starting the same Thread object twice would throw.
        initAudioRecord();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(!stop){
            stop = true;
            // Recording is still live only while the play view is hidden; once message 1000 has
            // shown it, only playback can need stopping.
            if(recordView.isChecked() && playView.getVisibility() != View.VISIBLE){
                stopRecord();
            }else if(playV.isChecked()){
                onPlayStop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(playV.isChecked()){
            onPlayStop();
        }
        stop = true;
        synchronized (mwritePCMfileThread) {
            mwritePCMfileThread.notify();
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_reocrd, R.id.submit, R.id.cancle, R.id.iv_play})
    public void oncaidanClicked(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                stop = true;
                // Same stop logic as onStop, followed by closing the activity.
                if(recordView.isChecked() && playView.getVisibility() != View.VISIBLE){
                    stopRecord();
                }else if(playV.isChecked()){
                    onPlayStop();
                }
                finish();
                break;
            case R.id.iv_reocrd:
                // The CheckBox has already toggled when the click arrives, so checked means the
                // user just started recording.
                if(recordView.isChecked()){
                    startRecord();
                    mHandler.sendEmptyMessage(0);
                }else{
                    stopRecord();
                    // Ends the tick chain at once; the delayed message 1000 from stopRecord later
                    // swaps the views.
                    mHandler.removeMessages(0);
                }
                break;
            case R.id.iv_play:
                if(playV.isChecked()){
                    onPlay();
                }else{
                    onPlayStop();
                }
                break;
            case R.id.cancle:
                showCancleRecordDianp();
                break;
            case R.id.submit:
                // Keeps the recorded file; only playback is stopped before closing.
                stop = true;
                if(playV.isChecked()){
                    onPlayStop();
                }
                finish();
                break;
        }
    }

    /**
     * Playback actually starts in the prepare callback. playState is 3 while playing and 2 after
     * completion or stop.
     */
    private void onPlay(){
        if (null == playerHelp) {
            playerHelp = new MediaPlayerHelp();
        }
        playerHelp.setPath(outfilepath);
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playState = 2;
                playV.setChecked(false);
            }

            @Override
            public void prepare() {
                playerHelp.start();
                playState = 3;
            }

            @Override
            public void playTime(int time, int duration) {
                // Skips updates until a duration is known.
                if (duration == 0) return;
                // The time is shown one second ahead and capped at the duration. For example, time
                // 4200 ms gives 5200, shown as 00:05, and time 119500 of a 120000 duration caps at
                // 120000, shown as 02:00.
                int shownTime = time + 1000;
                if (shownTime > duration) {
                    shownTime = duration;
                }
                String minute = new DecimalFormat("00").format(shownTime / 1000 / 60);
                String seconds = new DecimalFormat("00").format(shownTime / 1000 % 60);

                timeshow.setText(minute + ":" + seconds);
            }

            @Override
            public void noPrepare() {

            }
        });
    }
    /**
     * Exceptions from the helper are printed and swallowed. The CheckBox is unchecked only if
     * playback had started, and the state always ends at 2.
     */
    public void onPlayStop() {
        if(playerHelp != null){
            try {
                playerHelp.stop();
                if(playState == 3){
                    playV.setChecked(false);
                }
                playState = 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Created once in initAudioRecord, fed and finally destroyed by the writer thread.
     */
    LameEncoder laEncoder;


    /**
     * Carries recorder buffers from the recorder callback to the writer thread without locking add
     * and poll.
     */
    private final ConcurrentLinkedQueue<byte[]> minputpcm = new ConcurrentLinkedQueue<>();

    /**
     * Shared between the main thread and the writer. Once set, the tick chain ends, and the writer
     * exits as soon as the queue is empty.
     */
    boolean stop = false;
    private final Thread mwritePCMfileThread = new Thread() {
        @Override
        public void run() {
            // Clears the flag when the thread begins, which happens in setup before any recording.
            stop = false;
            try {
                while (true) {
                    if (minputpcm.size() == 0) {
                        // The writer ends only when the queue is empty and stop is set, so every
                        // queued buffer is encoded before the encoder is destroyed.
                        if(stop){
                            if(laEncoder != null){
                                laEncoder.destroy();
                            }
                            break;
                        }
                        try {
                            // Here this is the thread object itself, the same monitor that the
                            // callback and the handler notify.
                            synchronized (this) {
                                //既当队列中没有录音数据的时候阻塞挂起这个线程，等待有录音数据的时候被唤醒
                                if (minputpcm.size() == 0 && !stop) {
                                    this.wait();
                                }
                                // After a wake-up, the loop goes back to the top to recheck the
                                // queue and the stop flag.
                                continue;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            continue;
                        }
                    }

                    byte[] readbuf = minputpcm.poll();
                    if (laEncoder != null) {
                        Log.e("LTZ", "laEncoder.encode_pice size:" + readbuf.length / 2);
                        // Each sample is two bytes, so a 4096-byte buffer gives 2048 samples.
                        laEncoder.encode_pice(bytesToShort(readbuf), readbuf.length / 2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns null for null input. An odd trailing byte is dropped by the halving. Bytes {0x34,
     * 0x12} become 0x1234, which is 4660.
     */
    public static short[] bytesToShort(byte[] bytes){
        if (bytes==null){
            return null;
        }
        short[] shorts=new short[bytes.length/2];
        //字节顺序：低位在前高位在后。
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        return shorts;
    }

    PcmRecorder pcmRecorder;
    /**
     * 开始录音
     */
    private void startRecord() {
        // Uses the same 44100 and 1 values that initAudioRecord passes to the encoder.
        pcmRecorder = new PcmRecorder(44100, 1);
        pcmRecorder.setCallBack(new PcmRecorder.CallBack() {
            @Override
            public void setCurAmplitude(byte[] readbuf, int size) {
                Log.e("LTZ", "readbuf size:" + size);
                // Queues the buffer before notifying, so the writer's recheck under the lock
                // always sees it.
                minputpcm.add(readbuf);
                synchronized (mwritePCMfileThread) {
                    mwritePCMfileThread.notify();
                }
            }

        });
        recordViewtip.setText(R.string.audio_recording);
        pcmRecorder.startRecord();

    }


    /**
     * 停止录音
     */
    private void stopRecord() {
        pcmRecorder.stopRecord();
        // The one-second delay means any buffer the recorder still delivers in that time is queued
        // before stop lets the writer finish.
        mHandler.sendEmptyMessageDelayed(1000, 1000);
    }


    private void showCancleRecordDianp(){
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.showDialog(mContext, getString(R.string.confirm_del_recordfile));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                // Confirming deletes the recording and closes the activity; cancelling leaves
                // everything as it was.
                FileUtils.deleteFile(outfilepath);
                finish();
            }

            @Override
            public void cancle() {

            }
        });
    }


    private void initAudioRecord() {
        // Starts the writer before any recording, so it is already waiting when the first buffer
        // arrives.
        mwritePCMfileThread.start();
        if (laEncoder == null) {
            laEncoder = new LameEncoder();
            // Sets the encoder up toward outfilepath before recording starts.
            laEncoder.encode("",outfilepath, 44100, 1, 16000);
        }
    }

    // Routed through the weave proxy, which times onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the proxy call belongs here; onCreate$original already calls super.onCreate, so
        // calling it here too would run the framework setup twice.
        DianpingRecordDialogActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
