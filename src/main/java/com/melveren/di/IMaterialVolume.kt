package com.melveren.di

/**
 * Volume control of the teaching material (accompaniment) shown in the piano settings.
 */
interface IMaterialVolume {
    fun getOnVolumeChanged(): ((volume: String?, drawable: Int?, volumeDesc: String?) -> Unit)?

    fun setOnVolumeChanged(onVolumeChanged: ((volume: String?, drawable: Int?, volumeDesc: String?) -> Unit)?)

    fun initVolumeSetting()

    fun justinitVolumeUI()

    fun setSettingVolume(nvolume: Int)

    fun reset()
}
