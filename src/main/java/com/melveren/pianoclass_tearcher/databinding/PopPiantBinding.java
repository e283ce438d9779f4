/*
 * Binds the pop_piant layout, a RelativeLayout root holding three ImageViews, to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up iv_blue, iv_red
 * and iv_yellow in that order. It builds the instance only when all three exist; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class PopPiantBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBlue;

    @NonNull
    public final ImageView ivRed;

    @NonNull
    public final ImageView ivYellow;

    private PopPiantBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlue,
            @NonNull ImageView ivRed, @NonNull ImageView ivYellow) {
        this.rootView = rootView;
        this.ivBlue = ivBlue;
        this.ivRed = ivRed;
        this.ivYellow = ivYellow;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPiantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPiantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the inflated view, which bind needs, rather than the
        // parent. A given parent only supplies layout params; attaching is left to the branch
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.pop_piant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPiantBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Example: if iv_blue is found and iv_red is not, the break leaves id at R.id.iv_red.
        // iv_yellow is never searched, and the message below names iv_red.
        missingId: {
            id = R.id.iv_blue;
            ImageView ivBlue = rootView.findViewById(id);
            if (ivBlue == null) {
                break missingId;
            }

            id = R.id.iv_red;
            ImageView ivRed = rootView.findViewById(id);
            if (ivRed == null) {
                break missingId;
            }

            id = R.id.iv_yellow;
            ImageView ivYellow = rootView.findViewById(id);
            if (ivYellow == null) {
                break missingId;
            }

            return new PopPiantBinding((RelativeLayout) rootView, ivBlue, ivRed, ivYellow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
