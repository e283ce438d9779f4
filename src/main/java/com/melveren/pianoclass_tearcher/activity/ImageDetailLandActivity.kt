package com.melveren.pianoclass_tearcher.activity

import android.os.Bundle

class ImageDetailLandActivity : ImageDetailActivity() {

    /**
     * Runs the inherited onCreate; the proxy calls this between its two timing reads.
     */
    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Delegates to the woven proxy, which times the original onCreate
    public override fun onCreate(savedInstanceState: Bundle?) {
        ImageDetailLandActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }
}
