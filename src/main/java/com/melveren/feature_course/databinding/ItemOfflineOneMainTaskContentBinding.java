/*
 * Wraps the inflated item_offline_one_main_task_content layout: a ConstraintLayout root with one
 * ImageView, seven TextViews and one View, each exposed as a field. The inflate overloads inflate
 * the layout detached, optionally add it to a parent, and then pass the root to bind. bind
 * resolves every child by id once, so holders and adapters can read fields directly. If a child is
 * absent, bind returns no binding at all, so a binding that exists never has a null field.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

public final class ItemOfflineOneMainTaskContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPracticeType;

  @NonNull
  public final TextView tvPracticeTypeDesc;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedDesc;

  @NonNull
  public final View v1;

  private ItemOfflineOneMainTaskContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvAudio, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvPracticeType,
      @NonNull TextView tvPracticeTypeDesc, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedDesc, @NonNull View v1) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvAudio = tvAudio;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvPracticeType = tvPracticeType;
    this.tvPracticeTypeDesc = tvPracticeTypeDesc;
    this.tvSpeed = tvSpeed;
    this.tvSpeedDesc = tvSpeedDesc;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineOneMainTaskContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params are not generated for any container and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineOneMainTaskContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.item_offline_one_main_task_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineOneMainTaskContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the lookup that
      // failed. For example, when tv_name is absent, iv_delete and tv_audio are found and the
      // message names tv_name.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_practice_type;
      TextView tvPracticeType = rootView.findViewById(id);
      if (tvPracticeType == null) {
        break missingId;
      }

      id = R.id.tv_practice_type_desc;
      TextView tvPracticeTypeDesc = rootView.findViewById(id);
      if (tvPracticeTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_desc;
      TextView tvSpeedDesc = rootView.findViewById(id);
      if (tvSpeedDesc == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Constructor arguments follow field order. The cast needs the layout's root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemOfflineOneMainTaskContentBinding((ConstraintLayout) rootView, ivDelete,
          tvAudio, tvName, tvPosition, tvPracticeType, tvPracticeTypeDesc, tvSpeed, tvSpeedDesc,
          v1);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than building a binding with nulls, means every field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
