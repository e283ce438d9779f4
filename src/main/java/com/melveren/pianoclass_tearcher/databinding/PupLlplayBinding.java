/*
 * Binds the pup_llplay layout, a LinearLayout root with one TextView, tv_close, to a typed field.
 * Both inflate overloads pass the inflated root to bind. bind looks up tv_close and either builds
 * the binding or throws a NullPointerException carrying the id's resource name.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class PupLlplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClose;

    private PupLlplayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.tvClose = tvClose;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PupLlplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PupLlplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pup_llplay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PupLlplayBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block. id and the argument to findViewById are the same
        // constant, so the message always names tv_close.
        int id = R.id.tv_close;
        TextView tvClose = rootView.findViewById(R.id.tv_close);
        if (tvClose == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new PupLlplayBinding((LinearLayout) rootView, tvClose);
    }
}
