/*
 * Holds typed references to the views of the layout_luyin layout, whose root is a RelativeLayout.
 * Both inflate overloads inflate that layout without letting the inflater attach it, add it to the
 * parent themselves when asked, and then hand the root to bind. bind looks up each required child
 * by id, stops at the first one that is absent and reports its resource name, and builds the
 * holder only when every lookup succeeds. The fields are final and set once in the private
 * constructor, so a binding keeps pointing at the view tree it was bound to.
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

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

public final class LayoutLuyinBinding implements ViewBinding {
  /**
   * The inflated or bound root view that getRoot returns; rlYuyin refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayMidi;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivYuyin;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlYuyin;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final ForbidEmojiEditText tvJianyi;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvYuyin;

  /**
   * Private, so instances come only from bind, and every argument has already been found by then.
   */
  private LayoutLuyinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlayMidi, @NonNull ImageView ivReset, @NonNull ImageView ivYuyin,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlYuyin,
      @NonNull TextView tvDelete, @NonNull TextView tvEndTime, @NonNull ForbidEmojiEditText tvJianyi,
      @NonNull TextView tvReset, @NonNull TextView tvYuyin) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPlayMidi = ivPlayMidi;
    this.ivReset = ivReset;
    this.ivYuyin = ivYuyin;
    this.rl1 = rl1;
    this.rlPlay = rlPlay;
    this.rlYuyin = rlYuyin;
    this.tvDelete = tvDelete;
    this.tvEndTime = tvEndTime;
    this.tvJianyi = tvJianyi;
    this.tvReset = tvReset;
    this.tvYuyin = tvYuyin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuyinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false; attaching is done by the addView below instead. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_luyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuyinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming exactly the view that was missing. The return at the end of the block means
    // the code after it runs only on a break.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play_midi;
      ImageView ivPlayMidi = rootView.findViewById(id);
      if (ivPlayMidi == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_yuyin;
      ImageView ivYuyin = rootView.findViewById(id);
      if (ivYuyin == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      // The root itself serves as rlYuyin, so no lookup is made; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlYuyin = (RelativeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_jianyi;
      ForbidEmojiEditText tvJianyi = rootView.findViewById(id);
      if (tvJianyi == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_yuyin;
      TextView tvYuyin = rootView.findViewById(id);
      if (tvYuyin == null) {
        break missingId;
      }

      return new LayoutLuyinBinding((RelativeLayout) rootView, ivDelete, ivPlayMidi, ivReset,
          ivYuyin, rl1, rlPlay, rlYuyin, tvDelete, tvEndTime, tvJianyi, tvReset, tvYuyin);
    }
    // Turns the remembered numeric id into its full resource name for the message; for example, a
    // missing tv_end_time yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
