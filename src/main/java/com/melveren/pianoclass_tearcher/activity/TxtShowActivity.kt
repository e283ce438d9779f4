/*
 * Opens a text file whose path or URL comes from the txturl intent extra and displays it in a
 * TxtReaderView. The toolbar title is set and horizontal paging is stored before loading. A back
 * button bound through ButterKnife closes the screen. onCreate goes through the timing proxy into
 * onCreateOriginal.
 */
package com.melveren.pianoclass_tearcher.activity

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import butterknife.ButterKnife
import butterknife.OnClick

import com.bifan.txtreaderlib.bean.TxtMsg
import com.bifan.txtreaderlib.interfaces.ILoadListener
import com.bifan.txtreaderlib.main.TxtConfig
import com.bifan.txtreaderlib.main.TxtReaderView
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity

class TxtShowActivity : BaseActivity() {

    /**
     * Stays null until onCreateOriginal finds the reader view, and remains null if the layout
     * lacks it, in which case nothing is loaded.
     */
    var txtReaderView: TxtReaderView? = null

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_txtshow)
        // Binding must follow setContentView so that the @OnClick handler on toolbar_back can find
        // its view.
        ButterKnife.bind(this)
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        if (toolbar_title != null) {
            toolbar_title.text = getString(R.string.course_leader)
        }
        // Saving vertical mode as false before the load makes the reader page horizontally.
        TxtConfig.saveIsOnVerticalPageMode(this, false)
        txtReaderView = findViewById<TxtReaderView>(R.id.activity_hwtxtplay_readerView)
        if (txtReaderView != null) {
            // Success is ignored, a failure is shown to the user, and progress messages are logged.
            txtReaderView!!.loadTxtFile(intent.getStringExtra("txturl"),
                object : ILoadListener {
                    override fun onSuccess() {}
                    override fun onFail(txtMsg: TxtMsg?) {
                        Log.e("LTZ", "loadfail:$txtMsg")
                        // The toast is posted to the UI thread, so it shows correctly whichever
                        // thread calls onFail.
                        runOnUiThread {
                            Toast.makeText(this@TxtShowActivity, R.string.kejian_cant_read, Toast.LENGTH_SHORT).show()
                        }
                    }
                    override fun onMessage(message: String?) {
                        Log.e("LTZ", "logshow:$message")
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TxtShowActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    /**
     * ButterKnife wires this method to the toolbar_back click when bind runs in onCreateOriginal.
     */
    @OnClick(R.id.toolbar_back)
    fun callToback() {
        finish()
    }
}
