/*
 * Keeps emoji out of a text field by adding an input filter to whatever filters the view already
 * has, so limits such as a maximum length from the layout still apply.
 */
package com.melveren.pianoclass_tearcher.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that drops emoji (surrogate pairs and symbol characters) from typed or pasted text.
 */
public class ForbidEmojiEditText extends AppCompatEditText {

    public ForbidEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Copies the existing filters and appends the emoji filter last instead of replacing them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null while every character is kept, and a null return tells the framework to
            // accept the source unchanged. On the first rejected character the builder is seeded
            // with the characters before it, and later kept characters are appended: "a", a
            // surrogate pair, then "b" gives "ab".
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmoji(c)) {
                    if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
                } else if (kept != null) {
                    kept.append(c);
                }
            }
            return kept;
        }

        /**
         * Tests single UTF-16 units, so a character outside the basic plane is caught through its
         * surrogate halves. The symbol category and the fixed code points cover the rest.
         */
        private static boolean isEmoji(char c) {
            int type = Character.getType(c);
            return Character.isSurrogate(c) || type == Character.OTHER_SYMBOL
                    || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D;
        }
    }
}
