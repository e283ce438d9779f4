/*
 * Shows one large image, the cover of the MusicListBean passed as "data", under an optional
 * toolbar title. onCreate hands off to the proxy object, which times onCreateOriginal. There,
 * setContentView must come before ButterKnife.bind so the toolbar click binding finds its view.
 */
package com.melveren.pianoclass_tearcher.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.github.piasy.biv.view.BigImageView
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity

import ysgq.yuehyf.com.communication.entry.MusicListBean

class ImageShowActivity : BaseActivity() {
    // Delegates to the woven proxy, which times the original onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        ImageShowActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }


    /**
     * Bound by ButterKnife to the toolbar back button.
     */
    @OnClick(R.id.toolbar_back)
    fun callToback() {
        finish()
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imageshow)
        ButterKnife.bind(this)
        val title = intent.getStringExtra("title")
        // The extra may be absent, so the bean is nullable and its cover is read with a safe call.
        val musicListBean = intent.getSerializableExtra("data") as MusicListBean?

        if (!TextUtils.isEmpty(title)) {
            val title_textview = findViewById<TextView>(R.id.toolbar_title)
            title_textview.text = title
        }

        val bimageview = findViewById<BigImageView>(R.id.mBigImage)
        bimageview.showImage(Uri.parse(musicListBean?.cover))
    }
}
