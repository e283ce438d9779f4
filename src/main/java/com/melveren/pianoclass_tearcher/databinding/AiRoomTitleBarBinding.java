/*
 * Holds typed references to the views of the ai_room_title_bar layout, so callers need not call
 * findViewById again. An instance comes either from inflate, which creates the layout and then
 * hands it to bind, or from bind on a root that is already inflated. bind looks up each required
 * child id in a fixed order and throws on the first one it cannot find, so a built binding never
 * holds a null view. The root must be a ConstraintLayout, and the same object is exposed both by
 * getRoot and as rlTop.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

/**
 * 根据独立布局文件生成
 * 比如这里Title布局=ai_room_title_bar.xml
 * rootView为ConstraintLayout , rlTop为ConstraintLayout
 */
public final class AiRoomTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aiRoomTitleLlBack;

  @NonNull
  public final TextView aiRoomToolbarTitle;

  @NonNull
  public final TextView aiRoomTvTime;

  @NonNull
  public final View aiRoomViewClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by looking up a
   * child id.
   */
  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final TextView tvRight;

  private AiRoomTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aiRoomTitleLlBack, @NonNull TextView aiRoomToolbarTitle,
      @NonNull TextView aiRoomTvTime, @NonNull View aiRoomViewClose, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull ConstraintLayout rlTop, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.aiRoomTitleLlBack = aiRoomTitleLlBack;
    this.aiRoomToolbarTitle = aiRoomToolbarTitle;
    this.aiRoomTvTime = aiRoomTvTime;
    this.aiRoomViewClose = aiRoomViewClose;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rlTop = rlTop;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRoomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRoomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while the next step decides whether to attach it.
    View root = inflater.inflate(R.layout.ai_room_title_bar, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRoomTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed, so
    // the message below names the first missing view in lookup order. Reaching the return means
    // every view was found.
    missingId: {
      id = R.id.ai_room_title_ll_back;
      View aiRoomTitleLlBack = rootView.findViewById(id);
      if (aiRoomTitleLlBack == null) {
        break missingId;
      }
      id = R.id.ai_room_toolbar_title;
      TextView aiRoomToolbarTitle = rootView.findViewById(id);
      if (aiRoomToolbarTitle == null) {
        break missingId;
      }
      id = R.id.ai_room_tv_time;
      TextView aiRoomTvTime = rootView.findViewById(id);
      if (aiRoomTvTime == null) {
        break missingId;
      }
      id = R.id.ai_room_view_close;
      View aiRoomViewClose = rootView.findViewById(id);
      if (aiRoomViewClose == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The root itself is used as rlTop, so a root of another type fails here with a
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout rlTop = (ConstraintLayout) rootView;
      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new AiRoomTitleBarBinding((ConstraintLayout) rootView, aiRoomTitleLlBack,
          aiRoomToolbarTitle, aiRoomTvTime, aiRoomViewClose, ivBack, ivRight, rlTop, tvRight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
