/*
 * Binds the activity_shexiangtoushuoming layout, whose RelativeLayout root must contain a Button
 * with id btn_right and a FrameLayout with id fl1. Inflate creates the tree and hands it to bind,
 * which returns the binding or throws, naming the first missing id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityShexiangtoushuomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final FrameLayout fl1;

  private ActivityShexiangtoushuomingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRight, @NonNull FrameLayout fl1) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.fl1 = fl1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShexiangtoushuomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShexiangtoushuomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the result is this layout's root, then added to the
    // parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shexiangtoushuoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShexiangtoushuomingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_right is also bound by ActivityShexiangtouBinding, but each bind searches only its own
      // root, so the shared id does not mix the two layouts.
      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.fl1;
      FrameLayout fl1 = rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      return new ActivityShexiangtoushuomingBinding((RelativeLayout) rootView, btnRight, fl1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
