/*
 * Binds the three TextViews of the item_course_tongji311 layout under a RelativeLayout root. Its
 * ids and fields match those of ItemCourseTongjiBinding; only the layout resource that inflate
 * reads differs. bind checks tv_course_type, tv_student and tv_time in order and builds the object
 * only if all three are found.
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

public final class ItemCourseTongji311Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all three views resolved.
   */
  private ItemCourseTongji311Binding(@NonNull RelativeLayout rootView,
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
  public static ItemCourseTongji311Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTongji311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource id is the only tie between this class and its layout. bind itself accepts any
    // RelativeLayout root that carries the three ids.
    View root = inflater.inflate(R.layout.item_course_tongji311, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTongji311Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A view with this id that is not a TextView fails the cast with ClassCastException instead
      // of producing the missing-view error.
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

      return new ItemCourseTongji311Binding((RelativeLayout) rootView, tvCourseType, tvStudent,
          tvTime);
    }
    // getResourceName turns the numeric id back into package:type/entry, so the name ends in
    // :id/tv_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
