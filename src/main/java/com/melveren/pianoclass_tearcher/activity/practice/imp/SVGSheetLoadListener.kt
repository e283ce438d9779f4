/*
 * Callback pair that tells a caller whether an SVG score loaded or failed.
 */
package com.melveren.pianoclass_tearcher.activity.practice.imp

interface SVGSheetLoadListener {

    fun onSVGLoadSuccess()

    fun onSVGLoadFail()
}
