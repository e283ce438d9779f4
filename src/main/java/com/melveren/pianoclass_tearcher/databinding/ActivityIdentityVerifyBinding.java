/*
 * Holds typed references to the activity_identity_verify layout: under a LinearLayout root, an
 * EditText, an included title bound through TopViewBlackBinding, a RelativeLayout and three
 * TextViews. inflate builds the tree and delegates to bind, which resolves each id in order and
 * throws with the first missing id's resource name, so any instance it returns has every field
 * set.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_tearcher.R;

public final class ActivityIdentityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuthCode;

  /**
   * A nested binding object, not a view; the views of the included title are reached through its
   * fields.
   */
  @NonNull
  public final TopViewBlackBinding includeTitle;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  private ActivityIdentityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAuthCode, @NonNull TopViewBlackBinding includeTitle,
      @NonNull RelativeLayout rlWord, @NonNull TextView tvConfirm, @NonNull TextView tvPhone,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.includeTitle = includeTitle;
    this.rlWord = rlWord;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done here by addView,
    // so a null parent combined with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_identity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookup order is et_auth_code, include_title, rl_word, tv_confirm, tv_phone, tv_send; when
    // tv_confirm and tv_send are both absent, only tv_confirm is named because the block exits at
    // the first failure.
    missingId: {
      id = R.id.et_auth_code;
      EditText etAuthCode = (EditText) rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // bind is called only after the view under include_title has been checked for null.
      TopViewBlackBinding binding_includeTitle = TopViewBlackBinding.bind(includeTitle);

      id = R.id.rl_word;
      RelativeLayout rlWord = (RelativeLayout) rootView.findViewById(id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ActivityIdentityVerifyBinding((LinearLayout) rootView, etAuthCode,
          binding_includeTitle, rlWord, tvConfirm, tvPhone, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
