/*
 * Finds the views of the player bar layout once, by id, and keeps them in final fields, so callers
 * reach them without further lookups. inflate builds the layout and passes its root to bind. bind
 * checks each required id and throws, naming the absent id, when one is not found.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

/**
 * Binds item_banzou_music_player, the accompaniment player bar. Its root is rl_banzou_player.
 */
public final class ItemBanzouMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView banzouPlayerClose;

  @NonNull
  public final RelativeLayout rlBanzouPlayer;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView totalTime;

  private ItemBanzouMusicPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView banzouPlayerClose, @NonNull RelativeLayout rlBanzouPlayer,
      @NonNull SeekBar sbPlay, @NonNull TextView start, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.banzouPlayerClose = banzouPlayerClose;
    this.rlBanzouPlayer = rlBanzouPlayer;
    this.sbPlay = sbPlay;
    this.start = start;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBanzouMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBanzouMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding is built from the new root. When attachToParent is
    // true, the root is added afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_banzou_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBanzouMusicPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it can break out of this labelled block, so the code after the
    // block reports exactly the view that was not found.
    missingId: {
      id = R.id.banzou_player_close;
      ImageView banzouPlayerClose = rootView.findViewById(id);
      if (banzouPlayerClose == null) {
        break missingId;
      }

      // The root itself is rl_banzou_player, so it is cast rather than searched for; a root of
      // another type throws ClassCastException.
      RelativeLayout rlBanzouPlayer = (RelativeLayout) rootView;

      id = R.id.sb_play;
      SeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      return new ItemBanzouMusicPlayerBinding((RelativeLayout) rootView, banzouPlayerClose,
          rlBanzouPlayer, sbPlay, start, totalTime);
    }
    // For example, a layout without sb_play ends here, with the full resource name of R.id.sb_play
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
