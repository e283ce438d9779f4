/*
 * Binds the activity_piano_lock layout: a LinearLayout root with two required TextViews, btn_sure
 * and tv_dsc. Both inflate overloads end in bind. bind looks them up in that order, reports the
 * first absent one by resource name in a NullPointerException, and otherwise casts the root and
 * builds the binding.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityPianoLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the element under btn_sure may be a TextView or any subclass of it, such
   * as Button.
   */
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView tvDsc;

  /**
   * Both children are TextViews, so swapping btnSure and tvDsc in the call from bind would compile
   * but bind each field to the other view.
   */
  private ActivityPianoLockBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull TextView tvDsc) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvDsc = tvDsc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPianoLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_piano_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianoLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(R.id.btn_sure);
      if (btnSure == null) {
        break missingId;
      }

      // Reached only when btn_sure was found. A missing tv_dsc leaves id at R.id.tv_dsc, so the
      // message names tv_dsc.
      id = R.id.tv_dsc;
      TextView tvDsc = rootView.findViewById(R.id.tv_dsc);
      if (tvDsc == null) {
        break missingId;
      }

      return new ActivityPianoLockBinding((LinearLayout) rootView, btnSure, tvDsc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
