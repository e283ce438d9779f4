/*
 * Landscape variant that inherits all behaviour from ChengGuoRecordActivity without adding logic.
 */
package com.melveren.pianoclass_tearcher.activity

import android.os.Bundle

class ChengGuoRecordLandActivity  : ChengGuoRecordActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
