/*
 * Binds a layout whose only bound view is its root LinearLayout, so the binding holds just that
 * root. inflate creates the layout without attaching it, adds it to the parent on request, and
 * wraps it through bind.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

/**
 * Binds notetips_content, the note tips shown in the AI help page.
 */
public final class NotetipsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotetipsContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotetipsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotetipsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notetips_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotetipsContentBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this check is the only place a null root is caught. Without
    // it, the cast would let null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new NotetipsContentBinding((LinearLayout) rootView);
  }
}
