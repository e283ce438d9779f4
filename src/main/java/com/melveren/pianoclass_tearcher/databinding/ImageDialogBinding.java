/*
 * Binds the image_dialog layout, a RelativeLayout root with one GifImageView child, to typed
 * fields. Inflation goes through bind, which requires the iv_1 child and fails with a
 * NullPointerException naming it when the layout lacks it.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

import pl.droidsonroids.gif.GifImageView;

public final class ImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView iv1;

  private ImageDialogBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView iv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true it
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogBinding bind(@NonNull View rootView) {
    GifImageView iv1 = rootView.findViewById(R.id.iv_1);
    if (iv1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after iv_1 is found, so a root of the wrong type surfaces as
    // ClassCastException only when the child exists.
    return new ImageDialogBinding((RelativeLayout) rootView, iv1);
  }
}
