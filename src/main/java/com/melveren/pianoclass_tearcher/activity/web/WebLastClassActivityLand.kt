/*
 * Opens the same class-record web screen unchanged and only logs how many milliseconds the parent
 * onCreate takes.
 */
package com.melveren.pianoclass_tearcher.activity.web

import android.os.Bundle
import android.util.Log

class WebLastClassActivityLand : WebLastClassActivity(){
    override fun onCreate(bundle: Bundle?) {
        val startTime=System.currentTimeMillis()
        super.onCreate(bundle)
        val endTime=System.currentTimeMillis()

        Log.e("insertTest", "$this onCreate cost ${endTime - startTime} ms")
    }
}
