package com.example.commonlib.audio

import android.content.Context
import android.media.MediaRecorder
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import java.io.File

/**
 * Records the microphone into [localPath] (a new file in the app's files folder when empty) and
 * reports the file to the listener when stopped. start() after stop() records a new take.
 */
class MP3Recorder(private val context: Context, private var localPath: String) {

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var listener: RecordResultListener? = null

    fun setRecordResultListener(listener: RecordResultListener) {
        this.listener = listener
    }

    fun setLocalPath(path: String) {
        localPath = path
    }

    fun start() {
        if (recorder != null) return
        val out = if (localPath.isEmpty()) File(context.getExternalFilesDir(null), "record_${System.currentTimeMillis()}.mp3")
        else File(localPath)
        out.parentFile?.mkdirs()
        file = out
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(out.path)
            prepare()
            start()
        }
    }

    fun stop() {
        val r = recorder ?: return
        recorder = null
        try {
            r.stop()
        } finally {
            r.release()
        }
        file?.let { listener?.onResult(it) }
    }
}
