/*
 * Binds the include_no_data layout, a RelativeLayout root holding an ImageView and a TextView, to
 * typed fields. inflate builds the tree and passes its root to bind. bind looks up the two
 * children, fills rlNomsg from the root itself, and throws a NullPointerException naming the first
 * missing child.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class IncludeNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNodata;

  /**
   * Same RelativeLayout object as the private rootView, since bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout rlNomsg;

  @NonNull
  public final TextView tvNomsg;

  private IncludeNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNodata,
      @NonNull RelativeLayout rlNomsg, @NonNull TextView tvNomsg) {
    this.rootView = rootView;
    this.ivNodata = ivNodata;
    this.rlNomsg = rlNomsg;
    this.tvNomsg = tvNomsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed check stores its id and breaks to the single throw; reaching the return means
    // both children were found.
    missingId: {
      ImageView ivNodata = rootView.findViewById(R.id.iv_nodata);
      if (ivNodata == null) {
        id = R.id.iv_nodata;
        break missingId;
      }

      // The root is cast between the two lookups, so a non-RelativeLayout root throws
      // ClassCastException after iv_nodata is found and before tv_nomsg is searched.
      RelativeLayout rlNomsg = (RelativeLayout) rootView;

      TextView tvNomsg = rootView.findViewById(R.id.tv_nomsg);
      if (tvNomsg == null) {
        id = R.id.tv_nomsg;
        break missingId;
      }

      return new IncludeNoDataBinding((RelativeLayout) rootView, ivNodata, rlNomsg, tvNomsg);
    }
    // For example, a layout with iv_nodata but no tv_nomsg reaches here with id set to
    // R.id.tv_nomsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
