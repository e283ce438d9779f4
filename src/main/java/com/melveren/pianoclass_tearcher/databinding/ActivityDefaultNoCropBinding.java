/*
 * Binds the activity_default_no_crop layout, which has the same shape as the one
 * ActivityDefaultBinding expects: a LinearLayout root and one FrameLayout, image_grid. inflate
 * creates the tree and passes it to bind. bind returns a holder once image_grid is found and
 * otherwise throws a NullPointerException with that id's name. bind checks only the root type and
 * the image_grid id, so it also accepts any other tree that has that shape.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityDefaultNoCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; its type must be FrameLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout imageGrid;

  private ActivityDefaultNoCropBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageGrid) {
    this.rootView = rootView;
    this.imageGrid = imageGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultNoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultNoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Differs from ActivityDefaultBinding only in the layout resource it inflates.
    View root = inflater.inflate(R.layout.activity_default_no_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultNoCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sole lookup, so a failure here is the only way to reach the error path.
      id = R.id.image_grid;
      FrameLayout imageGrid = rootView.findViewById(id);
      if (imageGrid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type raises ClassCastException.
      return new ActivityDefaultNoCropBinding((LinearLayout) rootView, imageGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
