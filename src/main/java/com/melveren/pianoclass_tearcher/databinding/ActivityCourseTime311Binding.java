/*
 * Holds typed references to the child views of the activity_course_time311 layout so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and constructs
 * the holder only when all nine are found. The first missing child stops the lookups and raises a
 * NullPointerException naming that id. The root must be a RelativeLayout because bind casts it,
 * and every field is final and set once in the private constructor.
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

public final class ActivityCourseTime311Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final WrapRecyclerView listCourse;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCourseEnd;

  @NonNull
  public final TextView tvCourseSave;

  @NonNull
  public final TextView tvYear;

  private ActivityCourseTime311Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivYear, @NonNull WrapRecyclerView listCourse,
      @NonNull RecyclerView listData, @NonNull LinearLayout llTop, @NonNull RelativeLayout rl1,
      @NonNull TextView tvClass, @NonNull TextView tvCourseEnd, @NonNull TextView tvCourseSave,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivYear = ivYear;
    this.listCourse = listCourse;
    this.listData = listData;
    this.llTop = llTop;
    this.rl1 = rl1;
    this.tvClass = tvClass;
    this.tvCourseEnd = tvCourseEnd;
    this.tvCourseSave = tvCourseSave;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTime311Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTime311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_course_time311, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTime311Binding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a break it names exactly the view that was
    // absent.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error path; labels have their own namespace, so the String below may reuse
    // the name.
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

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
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

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCourseTime311Binding((RelativeLayout) rootView, ivYear, listCourse,
          listData, llTop, rl1, tvClass, tvCourseEnd, tvCourseSave, tvYear);
    }
    // Turns the numeric id into its resource name, so a missing tv_class is reported by name
    // rather than as an integer; getResourceName throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
