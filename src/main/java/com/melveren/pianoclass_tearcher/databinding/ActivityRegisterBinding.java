/*
 * Holds typed references to the eleven required views of the activity_register layout, whose top
 * element is a LinearLayout. inflate creates the view tree and passes its root to bind, and bind
 * also accepts a tree inflated elsewhere. bind fetches each view by id in a fixed order. It either
 * builds the binding through the private constructor or, at the first missing id, throws a
 * NullPointerException naming that id. etPhone is of the app's own PhoneEditText type rather than
 * a platform widget.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.PhoneEditText;

public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final CheckBox cbHintPwd;

    @NonNull
    public final EditText etAuthCode;

    @NonNull
    public final EditText etPassword;

    /**
     * Typed as the custom PhoneEditText, so the view at et_phone must be that class for bind to
     * succeed.
     */
    @NonNull
    public final PhoneEditText etPhone;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivDeleteWord;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlUserPassword;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSend;

    /**
     * Private; bind is its only caller and passes non-null views in the same order as the
     * parameters.
     */
    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull CheckBox cbHintPwd, @NonNull EditText etAuthCode, @NonNull EditText etPassword,
            @NonNull PhoneEditText etPhone, @NonNull ImageView ivDelete,
            @NonNull ImageView ivDeleteWord, @NonNull RelativeLayout rlPhone,
            @NonNull RelativeLayout rlUserPassword, @NonNull TextView tvName,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cbHintPwd = cbHintPwd;
        this.etAuthCode = etAuthCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivDelete = ivDelete;
        this.ivDeleteWord = ivDeleteWord;
        this.rlPhone = rlPhone;
        this.rlUserPassword = rlUserPassword;
        this.tvName = tvName;
        this.tvSend = tvSend;
    }

    /**
     * Returns the LinearLayout at the top of the tree, the view to pass to setContentView or add
     * to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout_* attributes on the root are not turned into
     * LayoutParams.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root rather than parent, while a given parent
        // still shapes the root's LayoutParams; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in a fixed order and each sets id first, so a break leaves id at the first
        // missing view; views after it are never looked up.
        missingId: {
            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cb_hint_pwd;
            CheckBox cbHintPwd = rootView.findViewById(id);
            if (cbHintPwd == null) {
                break missingId;
            }

            id = R.id.et_auth_code;
            EditText etAuthCode = rootView.findViewById(id);
            if (etAuthCode == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_phone;
            // The generic findViewById result is cast on assignment, so a view of another type at
            // et_phone throws ClassCastException here rather than the missing-view exception
            // below.
            PhoneEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_delete_word;
            ImageView ivDeleteWord = rootView.findViewById(id);
            if (ivDeleteWord == null) {
                break missingId;
            }

            id = R.id.rl_phone;
            RelativeLayout rlPhone = rootView.findViewById(id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.rl_user_password;
            RelativeLayout rlUserPassword = rootView.findViewById(id);
            if (rlUserPassword == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed; rootView must itself be a LinearLayout
            // for this cast to pass.
            return new ActivityRegisterBinding((LinearLayout) rootView, btnNext, cbHintPwd,
                    etAuthCode, etPassword, etPhone, ivDelete, ivDeleteWord, rlPhone,
                    rlUserPassword, tvName, tvSend);
        }
        // getResourceName yields the full package:type/entry name, for example one ending in
        // id/tv_send when tv_send is absent, and that name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
