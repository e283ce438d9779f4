package com.example.commonlib.view

import androidx.annotation.ColorRes

/** A button of a [DialogMaker] dialog; 0 keeps the default text colour. */
class DialogButton(val text: String, @ColorRes val textColor: Int = 0)
