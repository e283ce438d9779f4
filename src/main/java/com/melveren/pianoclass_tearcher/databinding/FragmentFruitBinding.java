/*
 * Binds the fragment_fruit layout to typed fields. The inflate overloads build the view tree from
 * the layout resource and hand its root to bind, which looks up ten child views by id in a fixed
 * order. bind then passes those views, with the root, to the private constructor. The first id
 * that finds no view stops the lookups and is reported by name in a NullPointerException. Once
 * built, the binding holds only final view references and keeps no other state.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class FragmentFruitBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to RelativeLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final RecyclerView listCourse;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCourses;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind, which supplies every view after checking it for
   * null.
   */
  private FragmentFruitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivYear, @NonNull RecyclerView listCourse,
      @NonNull RecyclerView listData, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout llTop, @NonNull SwipeRefreshLayout swipeList,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCourses, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivYear = ivYear;
    this.listCourse = listCourse;
    this.listData = listData;
    this.llCenter = llCenter;
    this.llTop = llTop;
    this.swipeList = swipeList;
    this.toolbarTitle = toolbarTitle;
    this.tvCourses = tvCourses;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentFruitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, goes to the inflater with attachToRoot false, so it supplies layout
   * params only; attaching is done by addView instead, before bind runs. parent must be non-null
   * when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentFruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFruitBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when a lookup fails the code after the labeled block knows
    // which view was missing.
    int id;
    // Each failed lookup breaks out of this block; only the return at its end leaves with a
    // binding. For example, if iv_back and iv_year are present but list_course is not, id holds
    // R.id.list_course when the block exits.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_year;
      ImageView ivYear = rootView.findViewById(id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.list_course;
      RecyclerView listCourse = rootView.findViewById(id);
      if (listCourse == null) {
        break missingId;
      }

      id = R.id.list_data;
      RecyclerView listData = rootView.findViewById(id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_courses;
      TextView tvCourses = rootView.findViewById(id);
      if (tvCourses == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a RelativeLayout throws
      // ClassCastException only after all ten lookups succeed.
      return new FragmentFruitBinding((RelativeLayout) rootView, ivBack, ivYear, listCourse,
          listData, llCenter, llTop, swipeList, toolbarTitle, tvCourses, tvYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
