/*
 * Formats a phone number as the user types. A watcher strips the spaces, reinserts them after the
 * third and seventh digits and writes the result back into the text; getPhoneText strips them
 * again.
 */
package com.melveren.pianoclass_tearcher.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field shown as "138 1234 5678"; getPhoneText() gives the digits without spaces.
 */
public class PhoneEditText extends AppCompatEditText {
    /**
     * Set while the watcher rewrites the text, because that rewrite fires the watcher again.
     */
    private boolean formatting;

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // Replaces any filters from the layout; 13 leaves room for 11 digits plus the two spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String formatted = format(s.toString().replace(" ", ""));
                // Only a changed string is written back, which also ends the loop once the text is
                // already formatted.
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    private static String format(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the digits at index 3 and 7: "13812345678" gives "138 1234
            // 5678", and "1381" gives "138 1".
            if (i == 3 || i == 7) sb.append(' ');
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    public String getPhoneText() {
        Editable text = getText();
        // Gives an empty string when the field has no text.
        return text == null ? "" : text.toString().replace(" ", "");
    }
}
