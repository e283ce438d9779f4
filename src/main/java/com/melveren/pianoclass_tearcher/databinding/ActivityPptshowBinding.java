/*
 * Binds the activity_pptshow layout, which exposes no child views, only its LinearLayout root.
 * Both inflate overloads end in bind, which rejects a null root and casts the rest.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityPptshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPptshowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pptshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptshowBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit test is the only null check. A null root fails
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout or one of its subclasses throws ClassCastException here.
    return new ActivityPptshowBinding((LinearLayout) rootView);
  }
}
