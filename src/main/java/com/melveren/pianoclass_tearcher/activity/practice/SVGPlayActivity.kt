package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Bundle
import android.view.View

/**
 * Play-along of a piece to play (the AI practice page's isPlay == 1): the score follows the
 * accompaniment as on the play-and-sing screen, without the sung voice and its mode switch.
 */
class SVGPlayActivity : SVGPlaySingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isFinishing) binding.tvMode.visibility = View.GONE
    }
}
