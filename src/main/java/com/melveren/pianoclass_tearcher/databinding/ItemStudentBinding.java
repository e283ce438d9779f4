/*
 * Holds typed references to the eleven views of the item_student layout, so callers read them as
 * fields instead of repeating lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind searches for every child by ID in a fixed order and builds the instance only
 * when all are found; otherwise it throws NullPointerException with the first absent ID. Because
 * bind casts the root, the layout's top-level view must be a RelativeLayout.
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

import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;

public final class ItemStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPianoPlay;

  @NonNull
  public final TextView ivPlay;

  /**
   * bind assigns the view with ID qu_head to this QNSurfaceView type, so the layout must declare
   * that class or a subclass there, or the assignment throws ClassCastException.
   */
  @NonNull
  public final QNSurfaceView quHead;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPianoPlay;

  @NonNull
  public final TextView tvPianoRoom;

  @NonNull
  public final TextView tvQingjia;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vOnling;

  private ItemStudentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivPianoPlay, @NonNull TextView ivPlay, @NonNull QNSurfaceView quHead,
      @NonNull RelativeLayout rl1, @NonNull TextView tvName, @NonNull TextView tvPianoPlay,
      @NonNull TextView tvPianoRoom, @NonNull TextView tvQingjia, @NonNull TextView tvTime,
      @NonNull View vOnling) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPianoPlay = ivPianoPlay;
    this.ivPlay = ivPlay;
    this.quHead = quHead;
    this.rl1 = rl1;
    this.tvName = tvName;
    this.tvPianoPlay = tvPianoPlay;
    this.tvPianoRoom = tvPianoRoom;
    this.tvQingjia = tvQingjia;
    this.tvTime = tvTime;
    this.vOnling = vOnling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the item root itself, which bind needs;
    // a non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.item_student, parent, false);
    // Adding the view here instead of through the inflater keeps root pointing at the item;
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // The checks run in this order, so with both tv_name and tv_time absent the block stops at
      // tv_name and only that ID appears in the error.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_piano_play;
      ImageView ivPianoPlay = rootView.findViewById(id);
      if (ivPianoPlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      TextView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.qu_head;
      QNSurfaceView quHead = rootView.findViewById(id);
      if (quHead == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_piano_play;
      TextView tvPianoPlay = rootView.findViewById(id);
      if (tvPianoPlay == null) {
        break missingId;
      }

      id = R.id.tv_piano_room;
      TextView tvPianoRoom = rootView.findViewById(id);
      if (tvPianoRoom == null) {
        break missingId;
      }

      id = R.id.tv_qingjia;
      TextView tvQingjia = rootView.findViewById(id);
      if (tvQingjia == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_onling;
      View vOnling = rootView.findViewById(id);
      if (vOnling == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ItemStudentBinding((RelativeLayout) rootView, ivHead, ivPianoPlay, ivPlay, quHead,
          rl1, tvName, tvPianoPlay, tvPianoRoom, tvQingjia, tvTime, vOnling);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name, so the message ends
    // in something like id/tv_time instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
