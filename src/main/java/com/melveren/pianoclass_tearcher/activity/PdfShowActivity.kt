/*
 * Displays the PDF file whose path comes in the "pdfurl" extra, with horizontal swiping,
 * double-tap and antialiasing, starting at the first page. onCreate goes through
 * PdfShowActivity_boostWeave, which times onCreateOriginal. The title is always the course_leader
 * string. Load success and failure are only logged under "LTZ". The back button is bound through
 * ButterKnife and just finishes.
 */
package com.melveren.pianoclass_tearcher.activity

import android.os.Bundle
import android.util.Log
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity

import java.io.File

class PdfShowActivity : BaseActivity() {
    // Delegates to the woven proxy, which times the original onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        PdfShowActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }


    @OnClick(R.id.toolbar_back)
    fun callToback() {
        finish()
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfshow)
        ButterKnife.bind(this)
        val titleView = findViewById<TextView>(R.id.toolbar_title)
        // The title is set only when the layout has a toolbar_title view.
        if (titleView != null) {
            titleView.text = getString(R.string.course_leader)
        }

        val pdfView = findViewById<PDFView>(R.id.pdfView)

        // The builder only collects settings; nothing is read or rendered until load() at the end.
        pdfView.fromFile(File(intent.getStringExtra("pdfurl")))
            .enableSwipe(true) // allows to block changing pages using swipe
            .swipeHorizontal(true)
            .enableDoubletap(true)
            .defaultPage(0)
            .onLoad(object : OnLoadCompleteListener {
                override fun loadComplete(nbPages: Int) {
                    // nbPages is the page count of the opened document.
                    Log.e("LTZ", "pdf load" + nbPages)
                }
            })
            .onError(object : OnErrorListener {
                override fun onError(t: Throwable?) {
                    // A missing message logs as the text "null".
                    Log.e("LTZ", t?.message.toString())
                }
            })
            .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true) // improve rendering a little bit on low-res screens
            .load()
    }
}
