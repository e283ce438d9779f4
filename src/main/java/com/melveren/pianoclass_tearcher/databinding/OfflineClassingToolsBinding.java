/*
 * Binding for offline_classing_tools, a layout with no views that have ids to expose. It keeps
 * only the root, typed as a plain View instead of a layout class.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class OfflineClassingToolsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OfflineClassingToolsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineClassingToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineClassingToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only lends layout parameters, and the root is added
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.offline_classing_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineClassingToolsBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only check bind makes is on rootView itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OfflineClassingToolsBinding(rootView);
  }
}
