/*
 * Recording is controlled by startRecord and stopRecord, which share only the volatile isRecording
 * flag and recordThread reference; the worker thread rereads both on every pass. A start while
 * already recording is ignored, and the AudioRecord is released whenever the worker exits, whether
 * normally or after a failure.
 */
package com.melveren.pianoclass_tearcher.wangyi;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records 16-bit PCM from the microphone on its own thread and hands every chunk read to the
 * callback.
 */
public class PcmRecorder {
    private final int sampleRate;
    private final int channelConfig;
    private CallBack callBack;
    private volatile boolean isRecording;
    private volatile Thread recordThread;

    public interface CallBack {
        void setCurAmplitude(byte[] readbuf, int size);
    }

    public PcmRecorder(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channelConfig = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @SuppressLint("MissingPermission")
    public void startRecord() {
        if (isRecording) {
            return;
        }
        // The buffer is the minimum size reported for this rate, channel layout and 16-bit
        // encoding, and each read asks for that many bytes.
        final int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        isRecording = true;
        recordThread = new Thread(() -> {
            try {
                audioRecord.startRecording();
                // The thread check ends an older worker once stopRecord clears recordThread or a
                // later start replaces it, so it finishes after its current read instead of
                // looping beside the new one.
                while (isRecording && Thread.currentThread() == recordThread) {
                    // A fresh array per read lets the callback keep the data without it being
                    // overwritten by the next read.
                    byte[] buf = new byte[bufferSize];
                    int size = audioRecord.read(buf, 0, bufferSize);
                    if (size > 0 && callBack != null) {
                        callBack.setCurAmplitude(buf, size);
                    }
                }
                audioRecord.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                // Only the current worker clears the flag, so a failure in a superseded thread
                // does not stop a newer recording.
                if (Thread.currentThread() == recordThread) {
                    isRecording = false;
                }
            } finally {
                audioRecord.release();
            }
        }, "PcmRecorder");
        recordThread.start();
    }

    public void stopRecord() {
        isRecording = false;
        recordThread = null;
    }
}
