/*
 * Binds the three TextViews of one item_course_tongji row under a RelativeLayout root. inflate
 * reads item_course_tongji, attaches it only when attachToParent is true, and hands it to bind.
 * bind resolves tv_course_type, tv_student and tv_time in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ItemCourseTongjiBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTime;

  private ItemCourseTongjiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCourseType, @NonNull TextView tvStudent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCourseType = tvCourseType;
    this.tvStudent = tvStudent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTongjiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTongjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_tongji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only ids and the root type are checked, so a root inflated from item_course_tongji311 also
   * binds here.
   */
  @NonNull
  public static ItemCourseTongjiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_course_type;
      TextView tvCourseType = (TextView) rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = (TextView) rootView.findViewById(id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Constructed only after all three lookups pass, so callers get either a complete binding or
      // an exception.
      return new ItemCourseTongjiBinding((RelativeLayout) rootView, tvCourseType, tvStudent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
