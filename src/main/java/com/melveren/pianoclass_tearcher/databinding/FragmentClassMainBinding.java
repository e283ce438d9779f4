/*
 * Binds the fragment_class_main layout, whose root is a RelativeLayout, to typed references that
 * include a calendar view, a custom calendar layout and a custom recycler view. inflate creates
 * the view tree and passes its root to bind. bind checks each id in a fixed order and builds the
 * binding only if every view is present. The first absent id causes a NullPointerException that
 * carries that id's resource name.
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

import com.haibin.calendarview.CalendarView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.simple.SimCalendarLayout;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

/**
 * Every field is final and non-null because the private constructor is only reached after all
 * lookups succeed.
 */
public final class FragmentClassMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final SimCalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivRili;

  @NonNull
  public final RelativeLayout preparedClass;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlNomsg;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The same object as rootView_, since bind casts the one root view for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvArror;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNomsg;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStuName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View v1;

  private FragmentClassMainBinding(@NonNull RelativeLayout rootView_,
      @NonNull SimCalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivNodata, @NonNull ImageView ivRili, @NonNull RelativeLayout preparedClass,
      @NonNull WrapRecyclerView recyclerView, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlNomsg, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rootView, @NonNull TextView tvArror, @NonNull TextView tvCourse,
      @NonNull TextView tvData, @NonNull TextView tvNet, @NonNull TextView tvNomsg,
      @NonNull TextView tvRight, @NonNull TextView tvStuName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull View v1) {
    this.rootView_ = rootView_;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivNodata = ivNodata;
    this.ivRili = ivRili;
    this.preparedClass = preparedClass;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.rlNomsg = rlNomsg;
    this.rlTitle = rlTitle;
    this.rootView = rootView;
    this.tvArror = tvArror;
    this.tvCourse = tvCourse;
    this.tvData = tvData;
    this.tvNet = tvNet;
    this.tvNomsg = tvNomsg;
    this.tvRight = tvRight;
    this.tvStuName = tvStuName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentClassMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation, and the view is added by hand only when
    // attachToParent is true. If true is passed with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_class_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.calendarLayout;
      // findViewById infers the target type from the variable. A view with this id but another
      // class fails with a ClassCastException rather than reaching the missing-id path.
      SimCalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.iv_rili;
      ImageView ivRili = rootView.findViewById(id);
      if (ivRili == null) {
        break missingId;
      }

      id = R.id.prepared_class;
      RelativeLayout preparedClass = rootView.findViewById(id);
      if (preparedClass == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_nomsg;
      RelativeLayout rlNomsg = rootView.findViewById(id);
      if (rlNomsg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // This cast runs after the lookups before it, so an absent calendarLayout is reported before
      // a wrong root type.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_arror;
      TextView tvArror = rootView.findViewById(id);
      if (tvArror == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_net;
      TextView tvNet = rootView.findViewById(id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_nomsg;
      TextView tvNomsg = rootView.findViewById(id);
      if (tvNomsg == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      TextView tvStuName = rootView.findViewById(id);
      if (tvStuName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new FragmentClassMainBinding((RelativeLayout) rootView, calendarLayout, calendarView,
          ivNodata, ivRili, preparedClass, recyclerView, rl, rlNomsg, rlTitle, rootView2, tvArror,
          tvCourse, tvData, tvNet, tvNomsg, tvRight, tvStuName, tvTime, tvTitle, tvType, v1);
    }
    // Reached only by a break, with id set to the one lookup that returned null. That id's
    // resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
