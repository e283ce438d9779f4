/*
 * Binds the ten child views of one item_course_main row to typed fields under a LinearLayout root.
 * inflate reads the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves the ids from btn_go_class through v1 in that order. Only when all ten lookups succeed
 * is the private constructor called, so no field of an instance is null; the first failed lookup
 * ends in a NullPointerException naming its id.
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

import ysgq.yuehyf.com.customview.CircleImageView;

public final class ItemCourseMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoClass;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Held as a LinearLayout, so the view under ll_1 must be one; the cast in bind enforces this.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvAudtion;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvWeek;

  /**
   * Kept as a plain View, so a view of any class under the v1 id is accepted.
   */
  @NonNull
  public final View v1;

  /**
   * Argument order matches the lookup order in bind. Swapping two TextView arguments would still
   * compile but bind the wrong views.
   */
  private ItemCourseMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoClass,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout ll1, @NonNull TextView tvAudtion,
      @NonNull TextView tvData, @NonNull TextView tvStudent, @NonNull TextView tvType,
      @NonNull TextView tvType2, @NonNull TextView tvWeek, @NonNull View v1) {
    this.rootView = rootView;
    this.btnGoClass = btnGoClass;
    this.ivHead = ivHead;
    this.ll1 = ll1;
    this.tvAudtion = tvAudtion;
    this.tvData = tvData;
    this.tvStudent = tvStudent;
    this.tvType = tvType;
    this.tvType2 = tvType2;
    this.tvWeek = tvWeek;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // parameters and the View passed to bind is the row, not the parent.
    View root = inflater.inflate(R.layout.item_course_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_go_class;
      TextView btnGoClass = (TextView) rootView.findViewById(id);
      if (btnGoClass == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is R.id.tvAudtion, so the layout must declare
      // it with exactly that spelling.
      id = R.id.tvAudtion;
      TextView tvAudtion = (TextView) rootView.findViewById(id);
      if (tvAudtion == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = (TextView) rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = (TextView) rootView.findViewById(id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v1;
      // There is no cast here, so this lookup fails only when nothing in the row carries the v1
      // id.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new ItemCourseMainBinding((LinearLayout) rootView, btnGoClass, ivHead, ll1, tvAudtion,
          tvData, tvStudent, tvType, tvType2, tvWeek, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
