/*
 * Activity with no members of its own, set up for Hilt injection.
 */
package com.melveren.accountsecurity.face

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FaceDetectActivity : AppCompatActivity()
