/*
 * Binds the include_play layout, a LinearLayout root holding a song title, three ImageViews, a
 * SeekBar and two TextViews, to typed fields. Either inflate overload creates the tree and
 * delegates to bind. bind resolves all seven children by id in field order and constructs the
 * binding only when every lookup succeeds; the first null lookup instead produces a
 * NullPointerException naming that id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class IncludePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSongName;

  /**
   * An ImageView, while ImageDialogBinding binds its iv_1 as a GifImageView; each binding looks
   * the id up within its own layout's tree, so the two never conflict.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReplay;

  /**
   * A SeekBar, so its progress value and range come from the SeekBar itself rather than from this
   * binding.
   */
  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvTime;

  private IncludePlayBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSongName,
      @NonNull ImageView iv1, @NonNull ImageView ivPlay, @NonNull ImageView ivReplay,
      @NonNull SeekBar sbPlay, @NonNull TextView tvHand, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemSongName = itemSongName;
    this.iv1 = iv1;
    this.ivPlay = ivPlay;
    this.ivReplay = ivReplay;
    this.sbPlay = sbPlay;
    this.tvHand = tvHand;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; when attachToParent is true the
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.include_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Seven checks run in order, each storing its id and breaking to the shared throw on a null
    // result. For example, if iv_replay is missing, item_song_name, iv_1 and iv_play are found, id
    // becomes R.id.iv_replay, and sb_play, tv_hand and tv_time are never searched.
    missingId: {
      TextView itemSongName = rootView.findViewById(R.id.item_song_name);
      if (itemSongName == null) {
        id = R.id.item_song_name;
        break missingId;
      }

      ImageView iv1 = rootView.findViewById(R.id.iv_1);
      if (iv1 == null) {
        id = R.id.iv_1;
        break missingId;
      }

      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        id = R.id.iv_play;
        break missingId;
      }

      ImageView ivReplay = rootView.findViewById(R.id.iv_replay);
      if (ivReplay == null) {
        id = R.id.iv_replay;
        break missingId;
      }

      SeekBar sbPlay = rootView.findViewById(R.id.sb_play);
      if (sbPlay == null) {
        id = R.id.sb_play;
        break missingId;
      }

      TextView tvHand = rootView.findViewById(R.id.tv_hand);
      if (tvHand == null) {
        id = R.id.tv_hand;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root throws
      // ClassCastException here instead of the missing-view exception.
      return new IncludePlayBinding((LinearLayout) rootView, itemSongName, iv1, ivPlay, ivReplay,
          sbPlay, tvHand, tvTime);
    }
    // Reached only through a break, so id is always assigned and names the first child whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
