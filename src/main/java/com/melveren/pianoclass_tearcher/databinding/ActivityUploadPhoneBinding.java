/*
 * Binds the activity_upload_phone layout to typed, non-null references for four required child
 * views: an edit field, a HandyGridView from the grid library, a progress bar and a nested
 * RelativeLayout. inflate builds the tree and calls bind. bind finds each child by id, casts the
 * root to RelativeLayout and stores everything through the private constructor. A missing child
 * makes bind throw with its id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huxq17.handygridview.HandyGridView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

public final class ActivityUploadPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ForbidEmojiEditText etName;

  /**
   * Declared as HandyGridView, so the element with id list must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final HandyGridView list;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Found under the id rl_1. It is separate from the root, which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rl1;

  private ActivityUploadPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ForbidEmojiEditText etName, @NonNull HandyGridView list,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rl1) {
    this.rootView = rootView;
    this.etName = etName;
    this.list = list;
    this.progressCircular = progressCircular;
    this.rl1 = rl1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation, so bind receives the layout root. The following addView needs
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityUploadPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_name;
      ForbidEmojiEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.list;
      HandyGridView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      return new ActivityUploadPhoneBinding((RelativeLayout) rootView, etName, list,
          progressCircular, rl1);
    }
    // Example: if progress_circular is missing, et_name and list pass and id holds
    // R.id.progress_circular. The message then names it in package:id/progress_circular form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
