/*
 * Builds and holds the views of the player's top bar. inflate creates the tree from
 * R.layout.simple_player_topbar, adds it to a parent if asked, then hands the root to bind. bind
 * finds each required child by ID and passes them all to the private constructor, so every public
 * field is non-null once a binding exists. bind can also be called alone on a tree inflated
 * elsewhere. The root serves as both getRoot() and appVideoTopBox, so those two refer to the same
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class SimplePlayerTopbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appVideoFinish;

  @NonNull
  public final ImageView appVideoMenu;

  @NonNull
  public final TextView appVideoTitle;

  /**
   * Holds the root view itself rather than a child found by lookup, so any change to it applies to
   * the whole bar.
   */
  @NonNull
  public final ConstraintLayout appVideoTopBox;

  @NonNull
  public final ImageView ivPlayClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llPianoVoice;

  @NonNull
  public final SeekBar seekBarVol;

  @NonNull
  public final TextView textViewVol;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SimplePlayerTopbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appVideoFinish, @NonNull ImageView appVideoMenu,
      @NonNull TextView appVideoTitle, @NonNull ConstraintLayout appVideoTopBox,
      @NonNull ImageView ivPlayClose, @NonNull ImageView ivShare,
      @NonNull LinearLayout llPianoVoice, @NonNull SeekBar seekBarVol,
      @NonNull TextView textViewVol, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.appVideoFinish = appVideoFinish;
    this.appVideoMenu = appVideoMenu;
    this.appVideoTitle = appVideoTitle;
    this.appVideoTopBox = appVideoTopBox;
    this.ivPlayClose = ivPlayClose;
    this.ivShare = ivShare;
    this.llPianoVoice = llPianoVoice;
    this.seekBarVol = seekBarVol;
    this.textViewVol = textViewVol;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params, and the caller must attach
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params; the explicit
    // addView below does the attaching. bind then runs on the new root in both cases.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_player_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerTopbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so on break it names the view that failed. For example, if
    // app_video_menu is absent, id still holds R.id.app_video_menu when control leaves the block.
    // Only that first gap is reported, even if later views are also missing.
    missingId: {
      id = R.id.app_video_finish;
      ImageView appVideoFinish = rootView.findViewById(id);
      if (appVideoFinish == null) {
        break missingId;
      }

      id = R.id.app_video_menu;
      ImageView appVideoMenu = rootView.findViewById(id);
      if (appVideoMenu == null) {
        break missingId;
      }

      id = R.id.app_video_title;
      TextView appVideoTitle = rootView.findViewById(id);
      if (appVideoTitle == null) {
        break missingId;
      }

      // There is no lookup here: the root must itself be a ConstraintLayout, or the cast throws
      // ClassCastException before the remaining IDs are checked.
      ConstraintLayout appVideoTopBox = (ConstraintLayout) rootView;

      id = R.id.iv_play_close;
      ImageView ivPlayClose = rootView.findViewById(id);
      if (ivPlayClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_piano_voice;
      LinearLayout llPianoVoice = rootView.findViewById(id);
      if (llPianoVoice == null) {
        break missingId;
      }

      id = R.id.seekBarVol;
      SeekBar seekBarVol = rootView.findViewById(id);
      if (seekBarVol == null) {
        break missingId;
      }

      id = R.id.textViewVol;
      TextView textViewVol = rootView.findViewById(id);
      if (textViewVol == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new SimplePlayerTopbarBinding((ConstraintLayout) rootView, appVideoFinish,
          appVideoMenu, appVideoTitle, appVideoTopBox, ivPlayClose, ivShare, llPianoVoice,
          seekBarVol, textViewVol, tvContent);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
