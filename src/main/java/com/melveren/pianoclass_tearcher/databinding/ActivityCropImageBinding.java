/*
 * Wraps the activity_crop_image layout, whose root is a FrameLayout holding two ImageViews, a
 * CropImageView from the simplecropview library and a TextView. inflate builds the tree and passes
 * it to bind. bind resolves btn_cancel, commit, cropImageView and save in that order. It returns
 * the holder only when all four exist and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.melveren.pianoclass_tearcher.R;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView commit;

  /**
   * Typed as the library's CropImageView, so the view under this id must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView save;

  private ActivityCropImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView commit, @NonNull CropImageView cropImageView, @NonNull TextView save) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.commit = commit;
    this.cropImageView = cropImageView;
    this.save = save;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the next lines add the root to the
    // non-null parent that case requires.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.commit;
      ImageView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      // This id is in camel case, unlike the underscored ids around it; the lookup uses the
      // constant exactly as declared.
      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Built only after all four children are found; the root must be a FrameLayout for this cast
      // to succeed.
      return new ActivityCropImageBinding((FrameLayout) rootView, btnCancel, commit, cropImageView,
          save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
