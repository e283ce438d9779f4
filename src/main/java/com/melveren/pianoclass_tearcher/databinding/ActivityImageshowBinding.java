/*
 * Wraps the image-show layout in a binding with a LinearLayout root whose only bound child is a
 * BigImageView. Inflating goes through bind, which either returns the binding or throws an
 * exception naming the missing id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;
import com.melveren.pianoclass_tearcher.R;

public final class ActivityImageshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigImageView mBigImage;

  private ActivityImageshowBinding(@NonNull LinearLayout rootView,
      @NonNull BigImageView mBigImage) {
    this.rootView = rootView;
    this.mBigImage = mBigImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageshowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the inflated root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps root as the layout's own top view. The manual addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_imageshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageshowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so the only possible error message names mBigImage.
    missingId: {
      id = R.id.mBigImage;
      BigImageView mBigImage = rootView.findViewById(id);
      if (mBigImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityImageshowBinding((LinearLayout) rootView, mBigImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
