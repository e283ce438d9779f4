/*
 * Holds the dialog_simpe_password layout's four children under a RelativeLayout root: a text view
 * btnSure, image views ivBg and tvClose, and a text view tvNotTip. inflate builds the tree and, if
 * asked, adds it to the given parent before bind resolves the children. bind returns a filled
 * instance only when all four ids are found. Otherwise it throws with the first missing id's name.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogSimpePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnSure is a TextView here, so Button-only methods are not available on it without a cast.
   */
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivBg;

  /**
   * tvClose is an ImageView, so it takes image and click calls, not text.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvNotTip;

  private DialogSimpePasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSure,
      @NonNull ImageView ivBg, @NonNull ImageView tvClose, @NonNull TextView tvNotTip) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivBg = ivBg;
    this.tvClose = tvClose;
    this.tvNotTip = tvNotTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params unless attachToParent is true, in which case the addView
    // below attaches the root.
    View root = inflater.inflate(R.layout.dialog_simpe_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpePasswordBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // If the view under btn_sure is not a TextView or a subclass, this assignment throws
      // ClassCastException rather than taking the missing-id path.
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_not_tip;
      TextView tvNotTip = rootView.findViewById(id);
      if (tvNotTip == null) {
        break missingId;
      }

      // The RelativeLayout cast fails for any other root class.
      return new DialogSimpePasswordBinding((RelativeLayout) rootView, btnSure, ivBg, tvClose,
          tvNotTip);
    }
    // For example, if iv_bg is absent, id is R.id.iv_bg here and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
