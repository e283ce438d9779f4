/*
 * Wraps the R.layout.toast_yunyin layout, whose RelativeLayout root is the only view exposed.
 * inflate creates the tree, attaches it only when asked, and calls bind. bind needs no lookups, so
 * it can fail only on a null root or a root of the wrong type.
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

public final class ToastYunyinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ToastYunyinBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastYunyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastYunyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here; the explicit addView attaches the root and requires
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.toast_yunyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastYunyinBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. A null root throws a NullPointerException
    // with the message "rootView" instead of the missing-ID message used elsewhere.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException.
    return new ToastYunyinBinding((RelativeLayout) rootView);
  }
}
