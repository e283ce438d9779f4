/*
 * Binds the activity_course_time_top layout: a RelativeLayout root with one LinearLayout and four
 * TextViews beneath it. inflate creates the tree from that layout and passes it straight to bind.
 * bind finds the five children by id in declaration order and returns a holder only if none are
 * missing. Otherwise it throws a NullPointerException built from the resource name of the first id
 * it could not resolve.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityCourseTimeTopBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the same object bind casts to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvACourse;

  @NonNull
  public final TextView tvAPrice;

  @NonNull
  public final TextView tvMoreCourse;

  @NonNull
  public final TextView tvMorePrice;

  private ActivityCourseTimeTopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCenter, @NonNull TextView tvACourse, @NonNull TextView tvAPrice,
      @NonNull TextView tvMoreCourse, @NonNull TextView tvMorePrice) {
    this.rootView = rootView;
    this.llCenter = llCenter;
    this.tvACourse = tvACourse;
    this.tvAPrice = tvAPrice;
    this.tvMoreCourse = tvMoreCourse;
    this.tvMorePrice = tvMorePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTimeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTimeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment is a separate, conditional
    // step.
    View root = inflater.inflate(R.layout.activity_course_time_top, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTimeTopBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path below reports the right one.
    int id;
    missingId: {
      // Lookups run in a fixed order; if ll_center and tv_a_price are both absent, only ll_center
      // is reported because the first break ends the search.
      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_a_course;
      TextView tvACourse = rootView.findViewById(id);
      if (tvACourse == null) {
        break missingId;
      }

      id = R.id.tv_a_price;
      TextView tvAPrice = rootView.findViewById(id);
      if (tvAPrice == null) {
        break missingId;
      }

      id = R.id.tv_more_course;
      TextView tvMoreCourse = rootView.findViewById(id);
      if (tvMoreCourse == null) {
        break missingId;
      }

      id = R.id.tv_more_price;
      TextView tvMorePrice = rootView.findViewById(id);
      if (tvMorePrice == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views; a root that is not a RelativeLayout fails
      // the cast here.
      return new ActivityCourseTimeTopBinding((RelativeLayout) rootView, llCenter, tvACourse,
          tvAPrice, tvMoreCourse, tvMorePrice);
    }
    // getResourceName turns the failing id into a readable name for the exception message and
    // throws on its own if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
