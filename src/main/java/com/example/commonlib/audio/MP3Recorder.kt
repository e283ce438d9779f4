package com.example.commonlib.audio

import android.content.Context
import com.melveren.pianoclass_tearcher.wangyi.PcmRecorder
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import ralsavik.yhyf.com.pcmstore.LameEncoder

/**
 * Records the microphone as MP3 (44100 Hz mono, encoded by LameEncoder as DianpingRecordDialogActivity
 * does) into [localPath] (a new file in the app's files folder when empty) and reports the file to
 * the listener when stopped. start() after stop() records a new take.
 */
class MP3Recorder(private val context: Context, private var localPath: String) {

    private var recorder: PcmRecorder? = null
    private var encoder: LameEncoder? = null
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
        val lame = LameEncoder().also { it.encode("", out.path, 44100, 1, 16000) }
        encoder = lame
        recorder = PcmRecorder(44100, 1).apply {
            setCallBack { buf, size ->
                val pcm = ShortArray(size / 2)
                ByteBuffer.wrap(buf, 0, size).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm)
                synchronized(lame) { lame.encode_pice(pcm, pcm.size) }
            }
            startRecord()
        }
    }

    fun stop() {
        val r = recorder ?: return
        recorder = null
        r.stopRecord()
        encoder?.let { synchronized(it) { it.destroy() } }
        file?.let { listener?.onResult(it) }
    }
}
