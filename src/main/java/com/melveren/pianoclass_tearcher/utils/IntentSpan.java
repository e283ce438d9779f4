/*
 * Clickable text span that starts a stored Intent from the clicked view's context and draws its
 * text in a fixed color.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class IntentSpan extends ClickableSpan {
    private final Intent mIntent;

    public IntentSpan(Intent intent) {
        this.mIntent = intent;
    }

    @Override
    public void onClick(View view) {
        // The view's context starts the activity. If that context is not an Activity, the Intent
        // needs FLAG_ACTIVITY_NEW_TASK.
        view.getContext().startActivity(mIntent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, the span only sets the color. The default link underline is
        // not applied.
        ds.setColor(Color.parseColor("#F7931E"));
    }

    public Intent getIntent() {
        return mIntent;
    }

}
