/*
 * Binds the two TextViews of the item_course_time_header layout under a LinearLayout root. inflate
 * delegates to bind, which looks up tv_name and then tv_num and constructs the binding only when
 * both exist.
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

public final class ItemCourseTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this, and only after both lookups succeed, so neither field is ever null.
   */
  private ItemCourseTimeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row is not added anywhere, even when a parent is given; the
    // parent then only shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_course_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTimeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though both
      // children were found.
      return new ItemCourseTimeHeaderBinding((LinearLayout) rootView, tvName, tvNum);
    }
    // Reached only through a break. A missing tv_num, for example, gives a message ending in
    // :id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
