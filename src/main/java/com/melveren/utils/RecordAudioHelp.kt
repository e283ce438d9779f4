/*
 * Records MP3 audio for a screen. Starting checks the record-audio permission, starts the
 * recorder, and posts a once-per-second handler tick that reports elapsed mm:ss to a listener;
 * stopping halts both. The finished file arrives through the recorder's result callback. On
 * lifecycle destroy it stops the recorder and drops pending ticks. It also checks whether paths
 * are playable and reads media durations.
 */
package com.melveren.utils

import android.Manifest
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AlertDialog
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.example.commonlib.audio.MP3Recorder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_course.R
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import java.io.File
import java.text.DecimalFormat
import ysgq.yuehyf.com.communication.GlobleStaticString

class RecordAudioHelp(private val context: Context) : DefaultLifecycleObserver {

    private val TAG = "RecordAudioHelp"

    private var mp3Recorder: MP3Recorder? = null
    private var second: Long = 0
    var dialog: AlertDialog? = null
    var url = ""
    /**
     * Accepts only local paths to an existing file larger than 5 bytes and under 100 MiB
     * (104,857,600 bytes), storing the path in url; any http link returns false.
     */
    fun canPlay(url: String): Boolean {
        if (isFile(url)) {
            val file = File(url)
            if (file.exists() && file.length() > 5 && file.length() < 100 * 1024 * 1024) {
                this.url = url
                return true
            }
        }
        return false
    }
    /**
     * Same as canPlay for local files, but also accepts any string starting with http, without
     * storing it in url.
     */
    fun canPlay1(url: String): Boolean {
        if (isFile(url)) {
            val file = File(url)
            if (file.exists() && file.length() > 5 && file.length() < 100 * 1024 * 1024) {
                this.url = url
                return true
            }else
                return false
        } else {
            if (url.startsWith("http")||url.startsWith("https")) {
                return true
            }
            return false
        }
    }
    /**
     * Anything not starting with http, including a relative path, counts as local.
     */
    private fun isFile(url: String): Boolean {
        return !url.startsWith("http") && !url.startsWith("https")
    }

    /**
     * When permission is missing, onGranted does not run, so recording must be started again after
     * the grant; context must be a FragmentActivity or the cast throws.
     */
    private fun checkPermission(onGranted: () -> Unit) {
        if (PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PermissionChecker.PERMISSION_GRANTED
        ) {
            ToastUtils.showToast(context, context.getString(R.string.without_permit_cant_record))
            (context as FragmentActivity).requestPermissions(
                arrayOf<String>(Manifest.permission.RECORD_AUDIO),
                100
            )
        } else {
            onGranted()
        }
    }

    var recording = false
        private set
    var recordFile: File? = null
    private var onRecordAudioHelperListener: RecordAudioHelperListener? = null

    fun setOnRecordAudioHelperListener(listener: RecordAudioHelperListener?) {
        onRecordAudioHelperListener = listener
    }

    interface RecordAudioHelperListener {
        fun onRecordStart() {}

        fun onRecordComplete(filePath: File) {}

        fun onRecording(timeFormat: String) {}
    }

    fun startOrStopRecord() {
        if (recording) {
            stopRecord()
        } else {
            startRecord()
        }
    }


    /**
     * The recorder is created once and reused, and the result listener is reattached on each
     * start; second is reset before the first tick so counting begins at 00:00.
     */
    fun startRecord() {
        checkPermission {
            recording = true
            second = 0

            if (mp3Recorder == null) {
                mp3Recorder = MP3Recorder(BaseApplication.getMApplication(), "")
            }
            mp3Recorder?.setRecordResultListener {
                recordFile = it
                onRecordAudioHelperListener?.onRecordComplete(it)
            }
            mp3Recorder?.start()
            onRecordAudioHelperListener?.onRecordStart()
            ToastUtil.showToast(context.getString(R.string.start_record))
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * The finish toast shows only if recording was on, but the recorder is stopped and pending
     * ticks are removed either way.
     */
    fun stopRecord() {
        if (recording) {
            ToastUtil.showToast(GlobleStaticString.record_finish)
        }
        recording = false
        mp3Recorder?.stop()
        mHandler.removeMessages(0)
    }

    /**
     * Runs only if this object is registered with a lifecycle; clearing the listener and all
     * queued messages keeps late ticks from reaching a destroyed screen.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mp3Recorder?.stop()
        onRecordAudioHelperListener = null
        mHandler.removeCallbacksAndMessages(null)

    }

    // Ticks once per second while recording and stops after 180 seconds
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // Dropping any queued tick first keeps a single tick chain even if startRecord
                    // posts again while one is pending.
                    removeMessages(0)
                    // For example, second = 75 formats as 01:15.
                    val minutFott = DecimalFormat("00").format(
                        second / 60
                    )
                    val secondFont = DecimalFormat("00").format(
                        second % 60
                    )
                    onRecordAudioHelperListener?.onRecording("${minutFott}:${secondFont}");
                    second++;
                    // The tick that reports 03:00 raises second to 181, which ends the recording,
                    // so 00:00 through 03:00 are all reported.
                    if (second > 180) {
                        mHandler.sendEmptyMessage(1)
                        stopRecord()
                    } else {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                }
            }
        }
    }

    /**
     * Creates the recorder early when needed, so the path applies to the same instance that
     * startRecord later reuses.
     */
    fun setLocalPath(path: String) {
        if (mp3Recorder == null) {
            mp3Recorder = MP3Recorder(BaseApplication.getMApplication(), "")
        }
        mp3Recorder?.setLocalPath(path)
    }


    companion object {
        @JvmStatic
        fun getDuration(path: String?): Long {
            val mmr = MediaMetadataRetriever()
            var duration: Long = 0;
            try {
                if (path != null) {
                    mmr.setDataSource(path)
                }
                val metadatas = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                if(metadatas!=null){
                    duration = metadatas.toLong()
                }
            } catch (e: Exception) {
            } finally {
                mmr.release()
            }
            return duration
        }
    }

}
