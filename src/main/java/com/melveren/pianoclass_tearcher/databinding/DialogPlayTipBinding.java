/*
 * Gives typed access to the dialog_play_tip layout: cancel and sure buttons, a RelativeLayout
 * named rlView, and title and description text views, all under a LinearLayout root. Inflation and
 * binding are split, so a tree built elsewhere can also be wrapped with bind alone. bind finds the
 * five children by id one after another and constructs the binding only once every lookup has
 * succeeded. Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogPlayTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDsc;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private DialogPlayTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull RelativeLayout rlView, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDsc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.rlView = rlView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDsc = tvDsc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_play_tip, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayTipBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.rl_view;
      // findViewById searches the whole subtree of rootView, so the later ids are found whether or
      // not they sit inside rlView.
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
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

      return new DialogPlayTipBinding((LinearLayout) rootView, btnCancel, btnSure, rlView,
          tvDialogTitle, tvDsc);
    }
    // Only the id of the first failed lookup reaches here. For example, with btn_sure present and
    // rl_view absent, tv_dialog_title and tv_dsc are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
