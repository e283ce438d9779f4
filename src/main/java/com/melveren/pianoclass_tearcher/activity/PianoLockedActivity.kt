/*
 * Shows the message passed in the launching intent under KEY and closes when the confirm button is
 * tapped. onCreate only hands off to the timing proxy, which calls onCreateOriginal, so all of the
 * screen setup runs inside that measured call.
 */
package com.melveren.pianoclass_tearcher.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_tearcher.R

class PianoLockedActivity : Activity() {

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_piano_lock)
        // If the launcher supplied no extra under KEY, this is null and the description view shows
        // empty text.
        val string=intent.getStringExtra(KEY)
        findViewById<TextView>(R.id.tv_dsc)!!.text=string
        findViewById<View>(R.id.btn_sure)!!.setOnDelayClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PianoLockedActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    companion object{
        /**
         * Intent extra name that callers must use for the text shown in tv_dsc.
         */
        const val KEY="desc_text"
    }
}
