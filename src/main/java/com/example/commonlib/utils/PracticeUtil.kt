package com.example.commonlib.utils

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import com.example.commonlib.R
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import pl.droidsonroids.gif.GifDrawable

/**
 * Helpers of the practice screens. [voince] maps a voice prompt code to its local audio file; the
 * prompts are spoken by the animated mascot (kakatip).
 */
object PracticeUtil {

    @JvmField
    var voince: HashMap<Int, String> = HashMap()

    /** Length in ms of the voice prompt [code], 0 when it is not there. */
    @JvmStatic
    fun getAudioFileVoiceTime(code: Int): Long =
        voince[code]?.let { MediaPlayerHelp.getVideoOrAudioDuration(it) } ?: 0L

    /** Lets the mascot talk for as long as the voice prompt [code] lasts. */
    @JvmStatic
    fun showAnim(code: Int, imageView: ImageView, resources: Resources) {
        imageView.setImageDrawable(GifDrawable(resources, R.drawable.kakatip))
        imageView.postDelayed({ stopAnim(imageView) }, getAudioFileVoiceTime(code))
    }

    @JvmStatic
    fun stopAnim(imageView: ImageView) {
        (imageView.drawable as? GifDrawable)?.stop()
    }

    /** Shows or hides the mascot, running its animation only while shown. */
    @JvmStatic
    fun showVisableAnim(visible: Boolean, imageView: ImageView) {
        imageView.visibility = if (visible) View.VISIBLE else View.GONE
        (imageView.drawable as? GifDrawable)?.let { if (visible) it.start() else it.stop() }
    }
}
