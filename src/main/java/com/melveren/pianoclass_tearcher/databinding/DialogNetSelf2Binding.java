/*
 * Binds the dialog_net_self2 layout, under a ConstraintLayout root, to five views: one button, a
 * check box, an image view and two text views. inflate creates the tree and calls bind, which
 * resolves those ids in order and throws on the first one missing.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogNetSelf2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_right is the only button bind requires. No btn_left or tv_close lookup happens in this
   * class.
   */
  @NonNull
  public final Button btnRight;

  @NonNull
  public final CheckBox ckTip;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private DialogNetSelf2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnRight,
      @NonNull CheckBox ckTip, @NonNull ImageView ivNet, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ckTip = ckTip;
    this.ivNet = ivNet;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetSelf2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetSelf2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout root bind expects. The addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_net_self2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetSelf2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // With btn_right present but ck_tip absent, id is R.id.ck_tip at the break, and iv_net,
    // tv_title and tv_title2 are never searched.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ck_tip;
      CheckBox ckTip = rootView.findViewById(id);
      if (ckTip == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView ivNet = rootView.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogNetSelf2Binding((ConstraintLayout) rootView, btnRight, ckTip, ivNet,
          tvTitle, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
