/*
 * Forces a single-line marquee that repeats forever and reports the view as always focused,
 * because a TextView runs its marquee while it is focused or selected.
 */
package com.example.commonlib.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One-line text that keeps scrolling (marquee) without needing focus. */
class ScrollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    override fun isFocused(): Boolean = true
}
