/*
 * Click handler for the title bar: back finds the Activity that hosts the view and runs its back
 * handling. Subclasses in this package reuse activityOf.
 */
package com.melveren.feature_course.databinding.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.example.commonlib.databinding.bean.IClickEvent;

/**
 * Clicks of the common title bars: back closes the page the view lives in.
 */
public class CommentClickEvent implements IClickEvent {

    @Override
    public void onBack(View view) {
        Activity activity = activityOf(view);
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    static Activity activityOf(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until it reaches an Activity.
        // If the chain ends without one, it returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
