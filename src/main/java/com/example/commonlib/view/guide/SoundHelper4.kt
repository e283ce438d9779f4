package com.example.commonlib.view.guide

import android.content.Context
import com.melveren.pianoclass_tearcher.utils.SoundHelper3

/**
 * The voice-clip player of utils.SoundHelper3 (PracticeUtil.voince by key, one at a time), made
 * with a stream count.
 */
class SoundHelper4(@Suppress("UNUSED_PARAMETER") context: Context, maxStreams: Int) : SoundHelper3(maxStreams)
