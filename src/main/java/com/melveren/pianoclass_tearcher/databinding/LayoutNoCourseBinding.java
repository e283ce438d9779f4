/*
 * Holds typed references to the image, nested RelativeLayout and text view of the layout_no_course
 * layout under its RelativeLayout root. inflate inflates that layout unattached, adds it to the
 * parent itself when asked, and passes the root to bind. bind finds the three children by id and
 * throws a NullPointerException naming the first one that is absent.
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

public final class LayoutNoCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RelativeLayout rlNomsg;

  @NonNull
  public final TextView tvNomsg;

  private LayoutNoCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNodata,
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
  public static LayoutNoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_no_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and any miss exits the block with id still holding that
    // id, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.rl_nomsg;
      RelativeLayout rlNomsg = rootView.findViewById(id);
      if (rlNomsg == null) {
        break missingId;
      }

      id = R.id.tv_nomsg;
      TextView tvNomsg = rootView.findViewById(id);
      if (tvNomsg == null) {
        break missingId;
      }

      return new LayoutNoCourseBinding((RelativeLayout) rootView, ivNodata, rlNomsg, tvNomsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
