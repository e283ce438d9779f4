/*
 * Maps the dialog_white_text_tools layout onto typed fields: two Buttons, an EditText, a
 * RelativeLayout and a TextView under a LinearLayout root. Callers either inflate, which builds
 * the tree and hands it to bind, or call bind on a tree inflated elsewhere. Either way bind
 * verifies all five children exist before any field is set, so a returned holder never lacks a
 * view.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogWhiteTextToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText pizhu;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogWhiteTextToolsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull EditText pizhu, @NonNull RelativeLayout rlView,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.pizhu = pizhu;
    this.rlView = rlView;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteTextToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteTextToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_white_text_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteTextToolsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path; id is reassigned before each
    // lookup so the message names the exact view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      // R.id.btn_cancel is also used by the dialog_test_install binding, but findViewById searches
      // only this root and its descendants, so the match comes from this layout.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.pizhu;
      EditText pizhu = rootView.findViewById(id);
      if (pizhu == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; any other root type throws
      // ClassCastException here.
      return new DialogWhiteTextToolsBinding((LinearLayout) rootView, btnCancel, btnSure, pizhu,
          rlView, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
