/*
 * Holds the CheckBox and two TextViews of the item_task_time2 layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and delegate to bind, which looks up
 * iv_week, tv_time and tv_week in that order. The instance exists only when all three are present;
 * otherwise bind throws with the first missing ID.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ItemTaskTime2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns iv_week to CheckBox, so the layout must use a CheckBox or subclass under that ID,
   * or ClassCastException is thrown.
   */
  @NonNull
  public final CheckBox ivWeek;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private ItemTaskTime2Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ivWeek,
      @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivWeek = ivWeek;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTime2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.item_task_time2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTime2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.iv_week;
      CheckBox ivWeek = rootView.findViewById(id);
      if (ivWeek == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemTaskTime2Binding((ConstraintLayout) rootView, ivWeek, tvTime, tvWeek);
    }
    // Reached only after a break; id then holds the ID of the first failed lookup, e.g.
    // R.id.tv_time when iv_week exists but tv_time does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
