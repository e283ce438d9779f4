/*
 * Binds the dialog_switch_account layout, a LinearLayout root with a RecyclerView and a cancel
 * text view, to typed fields. inflate builds the tree, optionally attaches it, and then bind finds
 * both children by id or throws naming the missing one. Nothing here sets an adapter or layout
 * manager on the RecyclerView, so whoever uses the binding has to.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; reached only from bind, after both lookups succeed.
   */
  private DialogSwitchAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_account, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchAccountBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // rv_content is looked up before tv_cancel, so if both are missing the exception names
      // rv_content.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting fails unless the root is a LinearLayout.
      return new DialogSwitchAccountBinding((LinearLayout) rootView, rvContent, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
