/*
 * Manages a three-step volume level kept in the shared GmnUtils.volumejb. It turns that level into
 * a gain string, an icon and a description for listeners. getVolumeSettingData does the mapping.
 * The other methods set or step the level, call getVolumeSettingData, and pass the gain to the
 * service's setLiduGain in classical piano mode. They then notify volumeChangeListener and, in
 * setSettingVolume only, the onVolumeChanged lambda. Because the level lives in a singleton, every
 * instance reads and changes the same step.
 */
package com.melveren.pianoclass_tearcher.utils

import androidx.annotation.DrawableRes
import com.example.commonlib.utils.VolUtil
import com.melveren.di.IMaterialVolume
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.MyApplication
import fr.grame.android.drawcommand.GmnUtils
import javax.inject.Inject
import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * type chooses the icon set. BLACK selects the plain drawables, while WHITE and any other value
 * select the "_b" drawables.
 */
class MaterialVolumeToolImp @Inject constructor(val type: Int) : IMaterialVolume {

    constructor(): this(WHITE)
    /**
     * When fromAi is true, the BLACK icons are used and VolUtil.isWhite is cleared.
     */
    constructor(fromAi: Boolean) : this(if (fromAi) BLACK else WHITE) {
        // The primary constructor runs all initializers first, including fromAi = false below, so
        // this assignment is the value that holds.
        this.fromAi = fromAi
        VolUtil.isWhite = !fromAi
    }

    /**
     * Only setSettingVolume invokes this lambda.
     */
    private var onVolumeChanged: ((volume: String?, drawable: Int?, volumeDesc: String?) -> Unit)? = null
    var volumeChangeListener: VolumeChangeListener? = null

    interface VolumeChangeListener {
        fun onVolumeChanged(volume: String, @DrawableRes drawable: Int, volumeDesc: String)
    }

    override fun getOnVolumeChanged(): ((volume: String?, drawable: Int?, volumeDesc: String?) -> Unit)? =
        onVolumeChanged

    override fun setOnVolumeChanged(onVolumeChanged: ((volume: String?, drawable: Int?, volumeDesc: String?) -> Unit)?) {
        this.onVolumeChanged = onVolumeChanged
    }

    /**
     * Resets the level to 2 and notifies without a toast, so listeners receive the gain "-40" and
     * the middle icon.
     */
    override fun initVolumeSetting() {
        GlobalUtils.isSettingLidu = true
        GmnUtils.getInstance().volumejb = 2
        val volumeSettingData = getVolumeSettingData(false)
        var volume = volumeSettingData[0] as String

        volumeChangeListener?.onVolumeChanged(
            volume,
            volumeSettingData[1] as Int,
            volumeSettingData[2] as String
        )
        if (GlobalUtils.isClassicalPiano) {
            MyApplication.getContext()?.getService()?.setLiduGain(volume)
        }
    }

    /**
     * Same as initVolumeSetting, but it keeps the current level.
     */
    override fun justinitVolumeUI() {
        GlobalUtils.isSettingLidu = true
        val volumeSettingData = getVolumeSettingData(false)
        var volume = volumeSettingData[0] as String

        volumeChangeListener?.onVolumeChanged(
            volume,
            volumeSettingData[1] as Int,
            volumeSettingData[2] as String
        )
        if (GlobalUtils.isClassicalPiano) {
            MyApplication.getContext()?.getService()?.setLiduGain(volume)
        }
    }

    fun stepSettingVolume() {
        // Steps downward with wraparound: 3 → 2 → 1 → 3. For example, level 1 gives 0, which wraps
        // to 3. A level of 5 gives 4, which getVolumeSettingData treats as the lowest step.
        var nvolume = GmnUtils.getInstance().volumejb - 1
        if (nvolume < 1) {
            nvolume = 3
        }
        GmnUtils.getInstance().volumejb = nvolume
        val volumeSettingData = getVolumeSettingData(true)
        val volume = volumeSettingData[0] as String

        if (GlobalUtils.isClassicalPiano) {
            MyApplication.getContext()?.getService()?.let {
                try {
                    it.setLiduGain(volume)
                    // Playback is started only for the AI variant, and only when sp is missing or
                    // not running.
                    if ((it.sp?.isRunning == false || it.sp == null) && fromAi) {
                        GmnUtils.getInstance().midiPlayMode = true
                        it.prepareFinished = true
                        it.playMidiStart("http://media.example/2021/12/25/drmfslx45.midi", 15, true)
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Listeners are notified even if the service call threw, because that exception is
        // swallowed above.
        volumeChangeListener?.onVolumeChanged(
            volumeSettingData[0] as String,
            volumeSettingData[1] as Int,
            volumeSettingData[2] as String
        )
    }

    /**
     * Any integer is accepted; values other than 1 and 2 map to the lowest step. A toast is shown
     * because showToast defaults to true.
     */
    override fun setSettingVolume(nvolume: Int) {
        GmnUtils.getInstance().volumejb = nvolume
        val volumeSettingData = getVolumeSettingData()
        var volume = volumeSettingData[0] as String
        if (GlobalUtils.isClassicalPiano) {
            MyApplication.getContext()?.getService()?.let {
                try {
                    it.setLiduGain(volume)
                    if ((it.sp?.isRunning == false || it.sp == null) && fromAi) {
                        GmnUtils.getInstance().midiPlayMode = true
                        it.prepareFinished = true
                        it.playMidiStart("http://media.example/2021/12/25/drmfslx45.midi", 15, true)
                    }
                } catch (e: Exception) {
                }
            }
        }
        getOnVolumeChanged()?.invoke(
            volumeSettingData[0] as String,
            volumeSettingData[1] as Int,
            volumeSettingData[2] as String
        )
        volumeChangeListener?.onVolumeChanged(
            volumeSettingData[0] as String,
            volumeSettingData[1] as Int,
            volumeSettingData[2] as String
        )
    }

    /**
     * volumeDesc prefixes the toast and is the third element returned by getVolumeSettingData.
     */
    var volumeDesc: String? = GlobleStaticString.sucai_volume1
    var volumeDesc1: String? = GlobleStaticString.sucai_volume

    private var fromAi = false

    /**
     * Index 0 is used for level 1, index 1 for level 2, and index 2 for every other level.
     */
    private val drawableResIds = when (type) {
        BLACK -> arrayOf(R.drawable.vct_volume1_l, R.drawable.vct_volume1_m, R.drawable.vct_volume1_s)
        WHITE -> arrayOf(
            R.drawable.vct_volume1_l_b,
            R.drawable.vct_volume1_m_b,
            R.drawable.vct_volume1_s_b
        )
        else -> arrayOf(
            R.drawable.vct_volume1_l_b,
            R.drawable.vct_volume1_m_b,
            R.drawable.vct_volume1_s_b
        )
    }

    /**
     * The result is positional: gain String, drawable Int, then volumeDesc. Callers cast by index,
     * so the order must not change.
     */
    private fun getVolumeSettingData(showToast: Boolean = true): Array<Any> {
        val context = MyApplication.getContext()

        var volume: String
        var desc: String
        var desc1: String
        var drawable: Int
        // Example: level 2 yields "-40" and drawableResIds[1]. Level 1 yields "0", and anything
        // else yields "-70".
        when (GmnUtils.getInstance().volumejb) {
            1 -> {
                desc = context.getString(R.string.max)
                desc1 = context.resources.getString(R.string.gao)
                volume = "0"
                drawable = drawableResIds[0]
            }
            2 -> {
                desc = context.getString(R.string.volume_shizhong)
                desc1 = context.resources.getString(R.string.zhong)
                volume = "-40"
                drawable = drawableResIds[1]
            }
            else -> {
                desc = context.getString(R.string.volume_zuixiao)
                desc1 = context.resources.getString(R.string.xiao)
                volume = "-70"
                drawable = drawableResIds[2]

            }
        }
        if (showToast)
            ToastUtils.showCenterToast(context, volumeDesc + GlobleStaticString.volume_switch + desc)
        return arrayOf(volume, drawable, volumeDesc.toString())
    }

    /**
     * Sets level 2 and its gain "-40" directly, without notifying any listener.
     */
    override fun reset() {
        GmnUtils.getInstance().volumejb = 2
        if (GlobalUtils.isClassicalPiano) {
            MyApplication.getContext()?.getService()?.setLiduGain("-40")
        }
    }

    companion object {
        const val BLACK = 0
        const val WHITE = 1
    }
}
