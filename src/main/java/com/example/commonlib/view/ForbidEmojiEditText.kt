/*
 * Appends an input filter after any existing ones. The filter walks the typed or pasted range one
 * code point at a time and keeps only characters whose Unicode type is neither surrogate nor other
 * symbol.
 */
package com.example.commonlib.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** EditText that drops emoji and other symbol characters from typed or pasted text. */
class ForbidEmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        filters = filters + InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            var i = start
            while (i < end) {
                val cp = Character.codePointAt(source, i)
                val type = Character.getType(cp)
                if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) kept.appendCodePoint(cp)
                // Stepping by charCount reads a two-char code point once, not as two halves.
                i += Character.charCount(cp)
            }
            // Returning null accepts the source unchanged; otherwise the kept text replaces it.
            if (kept.length == end - start) null else kept
        }
    }
}
