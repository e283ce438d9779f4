/*
 * Binds the dialog_net_self layout, rooted in a ConstraintLayout, to seven required views: two
 * buttons, a check box, two ImageViews and two TextViews. inflate turns the layout into a view
 * tree and passes its root to bind. bind resolves the ids one after another and either returns a
 * populated binding or throws, naming the first id not found.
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

public final class DialogNetSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final CheckBox ckTip;

  @NonNull
  public final ImageView ivNet;

  /**
   * Typed as ImageView although the id is tv_close. Whatever view carries that id must be
   * assignable to ImageView, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind once all seven views are found.
   */
  private DialogNetSelfBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull CheckBox ckTip, @NonNull ImageView ivNet,
      @NonNull ImageView tvClose, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ckTip = ckTip;
    this.ivNet = ivNet;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout parameters from it
    // without being attached. Returning the parent instead would break bind's root cast.
    View root = inflater.inflate(R.layout.dialog_net_self, parent, false);
    // attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetSelfBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run from btn_left first to tv_title2 last. With tv_close missing, the four earlier
    // views are found, id holds R.id.tv_close, and the message names tv_close.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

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

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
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

      return new DialogNetSelfBinding((ConstraintLayout) rootView, btnLeft, btnRight, ckTip, ivNet,
          tvClose, tvTitle, tvTitle2);
    }
    // getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
