/*
 * Wraps the progress_common_loading layout, whose root is a ConstraintLayout; no child views are
 * exposed. inflate hands the inflated root to bind, which only checks that the root is non-null
 * and casts it before building the binding.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ProgressCommonLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ProgressCommonLoadingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_common_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCommonLoadingBinding bind(@NonNull View rootView) {
        // With no child ids to look up, this is the only check. Without it, a null root would be
        // cast and stored, and getRoot would return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout throws ClassCastException here.
        return new ProgressCommonLoadingBinding((ConstraintLayout) rootView);
    }
}
