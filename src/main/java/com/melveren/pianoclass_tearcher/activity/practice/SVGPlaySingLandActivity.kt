/*
 * Subclass of SVGPlaySingActivity whose onCreate goes through the weave helper, which calls back
 * onCreateOriginal to run the inherited onCreate and time it.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Bundle

open class SVGPlaySingLandActivity : SVGPlaySingActivity {

    constructor() : super()

    fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SVGPlaySingLandActivityBoostWeave.proxyOnCreate(this, savedInstanceState)
    }
}
