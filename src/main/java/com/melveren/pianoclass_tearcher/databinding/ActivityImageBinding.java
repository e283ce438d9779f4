/*
 * Holds typed references to the activity_image layout: a BigImageView from the piasy big-image
 * library, plus an ImageView, RelativeLayout and TextView, all under a LinearLayout root. The
 * inflate methods produce the view tree and hand its root to bind, which looks up all four ids and
 * either builds the instance or throws for the first id it cannot find.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.piasy.biv.view.BigImageView;
import com.melveren.pianoclass_tearcher.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's BigImageView, so the view found under R.id.iv must be of that class or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final BigImageView iv;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RelativeLayout rlNomsg;

  @NonNull
  public final TextView tvNomsg;

  private ActivityImageBinding(@NonNull LinearLayout rootView, @NonNull BigImageView iv,
      @NonNull ImageView ivNodata, @NonNull RelativeLayout rlNomsg, @NonNull TextView tvNomsg) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivNodata = ivNodata;
    this.rlNomsg = rlNomsg;
    this.tvNomsg = tvNomsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is attached afterwards by addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Ids are checked in the order iv, iv_nodata, rl_nomsg, tv_nomsg; with both iv_nodata and
    // tv_nomsg missing, the message names iv_nodata.
    missingId: {
      id = R.id.iv;
      BigImageView iv = (BigImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = (ImageView) rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.rl_nomsg;
      RelativeLayout rlNomsg = (RelativeLayout) rootView.findViewById(id);
      if (rlNomsg == null) {
        break missingId;
      }

      id = R.id.tv_nomsg;
      TextView tvNomsg = (TextView) rootView.findViewById(id);
      if (tvNomsg == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root itself is cast to LinearLayout,
      // matching the return type of getRoot.
      return new ActivityImageBinding((LinearLayout) rootView, iv, ivNodata, rlNomsg, tvNomsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
