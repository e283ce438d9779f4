/*
 * Builds and holds the single message TextView from R.layout.toast_no_net inside a LinearLayout
 * root. inflate creates the tree, adds it to a parent only when asked, and passes the root to
 * bind. bind looks up tv_msg and either builds the binding or throws a NullPointerException naming
 * that ID.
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

public final class ToastNoNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  private ToastNoNetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toast_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastNoNetBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing and reports its ID.
    missingId: {
      // With only one view, no id variable is kept. The constant is repeated in the error path
      // instead.
      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
          if (tvMsg == null) { break missingId;}

      // A root that is not a LinearLayout throws ClassCastException here, after tv_msg has been
      // found.
      return new ToastNoNetBinding((LinearLayout) rootView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(R.id.tv_msg);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
