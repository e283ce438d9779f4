/*
 * Binds the dialog_voice_call layout, a ConstraintLayout holding an ImageView, a Button and two
 * TextViews, to final public fields. inflate builds the tree from the layout resource, attaches it
 * only on request and passes it to bind. bind looks up all four children in a fixed order and
 * throws at the first one missing.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogVoiceCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final Button ivOk;

  @NonNull
  public final TextView ivTip1;

  @NonNull
  public final TextView ivTip2;

  private DialogVoiceCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull Button ivOk, @NonNull TextView ivTip1, @NonNull TextView ivTip2) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivOk = ivOk;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params; adding
    // to it happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceCallBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iv_bg, iv_ok, iv_tip1, iv_tip2; the first null breaks out with id still set to
    // that view's ID, e.g. a layout lacking only iv_tip2 passes three checks and reports iv_tip2.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      Button ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_tip1;
      TextView ivTip1 = rootView.findViewById(id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      TextView ivTip2 = rootView.findViewById(id);
      if (ivTip2 == null) {
        break missingId;
      }

      // Unchecked cast: the layout's root must be a ConstraintLayout, or this line throws
      // ClassCastException instead of the missing-view error.
      return new DialogVoiceCallBinding((ConstraintLayout) rootView, ivBg, ivOk, ivTip1, ivTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
