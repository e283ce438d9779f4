package com.example.commonlib.view.guide

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.example.commonlib.utils.PracticeUtil
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * Plays the voice clips of PracticeUtil.voince by key, one at a time, with up to [maxStreams]
 * clips loaded at once.
 */
class SoundHelper4(@Suppress("UNUSED_PARAMETER") context: Context, maxStreams: Int) {

    private val soundPool = SoundPool.Builder()
        .setMaxStreams(maxStreams)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
        .build()
    private val sounds = HashMap<Int, Int>()

    init {
        PracticeUtil.voince?.forEach { (key, path) -> sounds[key] = soundPool.load(path, 1) }
    }

    fun play(key: Int) {
        stop()
        val id = sounds[key] ?: return
        val volume = if (GlobalUtils.isAIPiano) 0.5f else 1f
        soundPool.play(id, volume, volume, 0, 0, 1f)
    }

    fun stop() {
        soundPool.autoPause()
    }
}
