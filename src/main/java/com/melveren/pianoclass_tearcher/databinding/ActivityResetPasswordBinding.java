/*
 * Binds the activity_reset_password layout: three EditTexts, a TextView, and a header view whose
 * subtree is wrapped in its own TopViewBlackBinding from the commonlib module. inflate turns the
 * layout into a view tree and hands the root to bind. bind finds each view by id in order, binds
 * the header's subtree as a nested binding, and returns a binding only if nothing was missing;
 * otherwise it throws with the missing view's resource name.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_tearcher.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNewConfirmNumber;

    @NonNull
    public final EditText etNewNumber;

    @NonNull
    public final EditText etOldNumber;

    /**
     * A nested binding rather than a View: callers reach the header's child views through top, and
     * that binding is built from the view found at R.id.top.
     */
    @NonNull
    public final TopViewBlackBinding top;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private; only bind calls it, with every argument already checked or bound.
     */
    private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etNewConfirmNumber, @NonNull EditText etNewNumber,
            @NonNull EditText etOldNumber, @NonNull TopViewBlackBinding top,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etNewConfirmNumber = etNewConfirmNumber;
        this.etNewNumber = etNewNumber;
        this.etOldNumber = etOldNumber;
        this.top = top;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root rather than parent; when attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress, so after a break it names the missing view, and later
        // lookups are skipped.
        missingId: {
            id = R.id.et_new_confirm_number;
            EditText etNewConfirmNumber = rootView.findViewById(id);
            if (etNewConfirmNumber == null) {
                break missingId;
            }

            id = R.id.et_new_number;
            EditText etNewNumber = rootView.findViewById(id);
            if (etNewNumber == null) {
                break missingId;
            }

            id = R.id.et_old_number;
            EditText etOldNumber = rootView.findViewById(id);
            if (etOldNumber == null) {
                break missingId;
            }

            id = R.id.top;
            View top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }
            // The header is bound before tv_submit is looked up, so any exception from
            // TopViewBlackBinding.bind is raised ahead of a missing tv_submit.
            TopViewBlackBinding binding_top = TopViewBlackBinding.bind(top);

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new ActivityResetPasswordBinding((LinearLayout) rootView, etNewConfirmNumber,
                    etNewNumber, etOldNumber, binding_top, tvSubmit);
        }
        // Turns the numeric id into its package:type/entry resource name, so the exception message
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
