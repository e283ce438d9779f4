/*
 * Gives typed access to the nine child views of the activity_course_time layout and to its
 * RelativeLayout root. The calls run in sequence: inflate builds the tree, optionally attaches it,
 * then calls bind, which resolves the children one by one. bind builds the holder only after every
 * lookup returns a view. The first absent id aborts with a NullPointerException that carries the
 * name of that id. The field set matches ActivityCourseTime311Binding except that tvPeople stands
 * where that class has tvClass, so the two layouts cannot be bound through each other's class
 * unless both ids are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public final class ActivityCourseTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivYear;

  /**
   * The field type forces the list_course view to be a WrapRecyclerView; any other class fails at
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final WrapRecyclerView listCourse;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvCourseEnd;

  @NonNull
  public final TextView tvCourseSave;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvYear;

  private ActivityCourseTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivYear,
      @NonNull WrapRecyclerView listCourse, @NonNull RecyclerView listData,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rl1, @NonNull TextView tvCourseEnd,
      @NonNull TextView tvCourseSave, @NonNull TextView tvPeople, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivYear = ivYear;
    this.listCourse = listCourse;
    this.listData = listData;
    this.llTop = llTop;
    this.rl1 = rl1;
    this.tvCourseEnd = tvCourseEnd;
    this.tvCourseSave = tvCourseSave;
    this.tvPeople = tvPeople;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens separately just below,
    // which prevents adding the root twice.
    View root = inflater.inflate(R.layout.activity_course_time, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so callers that pass true must also pass a non-null
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTimeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that could
    // not be found.
    int id;
    // Breaking out of this labeled block is the single failure path; it bypasses the constructor
    // call at its end.
    missingId: {
      id = R.id.iv_year;
      ImageView ivYear = rootView.findViewById(id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.list_course;
      WrapRecyclerView listCourse = rootView.findViewById(id);
      if (listCourse == null) {
        break missingId;
      }

      id = R.id.list_data;
      RecyclerView listData = rootView.findViewById(id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv_course_end;
      TextView tvCourseEnd = rootView.findViewById(id);
      if (tvCourseEnd == null) {
        break missingId;
      }

      id = R.id.tv_course_save;
      TextView tvCourseSave = rootView.findViewById(id);
      if (tvCourseSave == null) {
        break missingId;
      }

      // Checked after tv_course_save and before tv_year, so if both tv_people and tv_year are
      // missing, the error names tv_people.
      id = R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type raises ClassCastException
      // here.
      return new ActivityCourseTimeBinding((RelativeLayout) rootView, ivYear, listCourse, listData,
          llTop, rl1, tvCourseEnd, tvCourseSave, tvPeople, tvYear);
    }
    // The resource name makes the failure readable, for example naming tv_course_end instead of
    // printing its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
