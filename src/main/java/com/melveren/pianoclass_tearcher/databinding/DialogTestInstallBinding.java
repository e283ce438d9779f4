/*
 * Turns the dialog_test_install layout into a holder of typed child views. inflate builds the view
 * tree and attaches it to a parent only on request, then bind finds each required child by ID.
 * bind either returns the holder or throws, naming the first ID it could not find. Callers use
 * getRoot as the dialog content and the public fields to reach the child views.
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

public final class DialogTestInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDsc;

  @NonNull
  public final View v1;

  private DialogTestInstallBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnSure, @NonNull TextView tvDialogTitle, @NonNull TextView tvDsc,
      @NonNull View v1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDsc = tvDsc;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params; attaching is done by the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_test_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestInstallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block at its first null, leaving id on the failed ID;
    // with btn_cancel and tv_dsc both absent, only btn_cancel is reported because it is checked
    // first.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dsc;
      TextView tvDsc = rootView.findViewById(id);
      if (tvDsc == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than a LinearLayout ends in
      // ClassCastException, not the missing-view message.
      return new DialogTestInstallBinding((LinearLayout) rootView, btnCancel, btnSure,
          tvDialogTitle, tvDsc, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
