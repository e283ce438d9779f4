/*
 * Binds the dialog_xiangling layout, a RelativeLayout with two ImageViews, to a holder; inflate
 * creates the tree and passes it to bind, which requires both iv_bg and iv_rang and throws naming
 * whichever is missing first.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogXianglingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRang;

  private DialogXianglingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivRang) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivRang = ivRang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXianglingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXianglingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below is the only attach step, done only on
    // request and requiring a non-null parent.
    View root = inflater.inflate(R.layout.dialog_xiangling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXianglingBinding bind(@NonNull View rootView) {
    int id;
    // iv_bg is checked first, so a layout missing both images reports iv_bg.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_rang;
      ImageView ivRang = rootView.findViewById(id);
      if (ivRang == null) {
        break missingId;
      }

      return new DialogXianglingBinding((RelativeLayout) rootView, ivBg, ivRang);
    }
    // Only reached by a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
