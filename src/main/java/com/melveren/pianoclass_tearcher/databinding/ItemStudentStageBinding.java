/*
 * Binds the five views of the item_student_stage layout, whose root is a CardView, to typed
 * fields. The inflate overloads inflate the layout without attaching it through the inflater,
 * optionally add it to the parent, then call bind. bind looks up iv_head, rl_1, surface_holder,
 * tv_name and tv_time in that order and either builds the instance or throws NullPointerException
 * for the first ID not found.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ItemStudentStageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; bind casts the view it receives to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * The view under surface_holder must be a FrameLayout or subclass; bind only looks it up and
   * puts nothing inside it.
   */
  @NonNull
  public final FrameLayout surfaceHolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemStudentStageBinding(@NonNull CardView rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout rl1, @NonNull FrameLayout surfaceHolder, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rl1 = rl1;
    this.surfaceHolder = surfaceHolder;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the CardView itself rather than
    // parent, which is what bind casts.
    View root = inflater.inflate(R.layout.item_student_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentStageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.surface_holder;
      FrameLayout surfaceHolder = rootView.findViewById(id);
      if (surfaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a CardView, even
      // though every ID was found.
      return new ItemStudentStageBinding((CardView) rootView, ivHead, rl1, surfaceHolder, tvName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
