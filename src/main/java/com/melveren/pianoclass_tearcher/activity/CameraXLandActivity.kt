/*
 * Landscape variant that inherits all behaviour from CameraXActivity without overriding anything.
 */
package com.melveren.pianoclass_tearcher.activity

import android.os.Bundle

class CameraXLandActivity :CameraXActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
