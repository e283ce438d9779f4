package com.example.commonlib.utils

import android.content.Context
import android.database.ContentObserver
import android.graphics.Color
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.TextView

/**
 * Shows on the material volume button whether the phone's media volume is off: the label is dimmed
 * while it is muted. [isWhite] tells the icon set in use, white or black, and so the label colour.
 */
object VolUtil {

    @JvmStatic
    var isWhite = true

    private val observers = HashMap<Context, ContentObserver>()

    /** (Re)binds [view] for [context]; the material gain shown on it is set by the caller. */
    @JvmStatic
    fun initVolObserver(context: Context, @Suppress("UNUSED_PARAMETER") volume: String?, view: TextView) {
        release(context)
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        view.setTextColor(if (isWhite) Color.WHITE else Color.BLACK)
        val update = {
            view.alpha = if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) 0.5f else 1f
        }
        update()
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) = update()
        }
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        observers[context] = observer
    }

    @JvmStatic
    fun release(context: Context) {
        observers.remove(context)?.let { context.contentResolver.unregisterContentObserver(it) }
    }
}
