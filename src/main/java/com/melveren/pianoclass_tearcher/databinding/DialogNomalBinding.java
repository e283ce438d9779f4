/*
 * Binds the dialog_nomal layout to typed public fields: a LinearLayout root holding two buttons,
 * two text views and a plain View named v1. The inflate overloads create the tree and pass it to
 * bind. bind resolves the five children in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. A returned instance always has all five fields set, so
 * callers need no null checks.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogNomalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  private DialogNomalBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnConfim, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull View v1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfim = btnConfim;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNomalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nomal, parent, false);
    // Attaching happens only after inflation succeeded, and bind runs on the same root either way,
    // so an attached root still gets its children checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNomalBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order btn_close, btn_confim, tv_text, tv_title, v1. When several are
      // absent, the exception names only the earliest of them.
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confim;
      Button btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      // Typed as a plain View, so any widget class carrying the v1 id satisfies this lookup.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless rootView is a LinearLayout, the type getRoot
      // returns.
      return new DialogNomalBinding((LinearLayout) rootView, btnClose, btnConfim, tvText, tvTitle,
          v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
