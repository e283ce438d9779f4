/*
 * Data binding adapters for the course layouts: "visible" shows or hides a view, "delayClick"
 * wraps a listener so rapid repeat taps are dropped, and "imageUrl" loads a URL into an ImageView
 * through the shared Glide helper.
 */
package com.melveren.feature_course.databinding.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.example.commonlib.utils.GlideUtil;

/**
 * Binding adapters of the course layouts.
 */
public class ViewAdapter {
    private static final long DELAY_MS = 500;

    @BindingAdapter("visible")
    public static void visible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A second click within 500 ms of the last handled one is dropped.
     */
    @BindingAdapter("delayClick")
    public static void setDelayClick(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // The gap is measured from the last handled click, not the last tap: taps at 1000
                // and 1300 ms give one call, and a tap at 1600 ms passes again.
                if (now - last >= DELAY_MS) {
                    last = now;
                    listener.onClick(v);
                }
            }
        });
    }

    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        GlideUtil.INSTANCE.displayImage(view.getContext(), view, url, GlideUtil.INSTANCE.getFangOptions());
    }
}
