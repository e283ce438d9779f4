package com.example.commonlib.databinding.bean

import android.app.Activity
import android.view.View

/** Click handler of the top bars; back closes the screen unless overridden. */
interface IClickEvent {
    fun onBack(view: View) {
        (view.context as? Activity)?.finish()
    }
}
