/*
 * Binds the pop_xianlu layout, a RelativeLayout root holding two LinearLayouts, to typed fields.
 * inflate passes the inflated root to bind, which looks up ll_xianlu1 and then ll_xianlu2. The
 * instance is built only if both exist; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class PopXianluBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llXianlu1;

    @NonNull
    public final LinearLayout llXianlu2;

    private PopXianluBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llXianlu1,
            @NonNull LinearLayout llXianlu2) {
        this.rootView = rootView;
        this.llXianlu1 = llXianlu1;
        this.llXianlu2 = llXianlu2;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopXianluBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopXianluBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_xianlu, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it. The root
        // is added before bind runs, so it remains in the parent even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopXianluBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // If ll_xianlu1 is missing, the break happens with id still R.id.ll_xianlu1, and
            // ll_xianlu2 is not searched.
            id = R.id.ll_xianlu1;
            LinearLayout llXianlu1 = rootView.findViewById(id);
            if (llXianlu1 == null) {
                break missingId;
            }

            id = R.id.ll_xianlu2;
            LinearLayout llXianlu2 = rootView.findViewById(id);
            if (llXianlu2 == null) {
                break missingId;
            }

            // The root's type is first checked here: a root that is not a RelativeLayout passes
            // both lookups and then fails with ClassCastException.
            return new PopXianluBinding((RelativeLayout) rootView, llXianlu1, llXianlu2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
