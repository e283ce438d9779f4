/*
 * Builds and holds the views of the video player screen, which are typed from android.widget plus
 * an IjkVideoView from the ijkplayer library. inflate creates the tree from
 * R.layout.simple_player_view_player, adds it to a parent only when asked, and passes the root to
 * bind. bind checks nineteen child IDs in a fixed order and builds the binding only if all of them
 * are found. Otherwise it throws a NullPointerException naming the first ID that is missing. The
 * root RelativeLayout is stored twice, as rootView and as appVideoBox.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dou361.ijkplayer.widget.IjkVideoView;
import com.melveren.pianoclass_tearcher.R;

public final class SimplePlayerViewPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout appVideoBox;

  @NonNull
  public final LinearLayout appVideoFreeTie;

  @NonNull
  public final LinearLayout appVideoLoading;

  @NonNull
  public final LinearLayout appVideoNetTie;

  @NonNull
  public final TextView appVideoNetTieIcon;

  @NonNull
  public final LinearLayout appVideoReplay;

  /**
   * Declared as a Button, so the layout element with this ID must be a Button or a subclass of it.
   * findViewById's generic result is cast on assignment in bind, and any other type throws
   * ClassCastException there.
   */
  @NonNull
  public final Button appVideoReplayIcon;

  @NonNull
  public final TextView appVideoSpeed;

  @NonNull
  public final TextView appVideoStatusText;

  @NonNull
  public final ImageView ivTrumb;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final SeekBar simplePlayerBrightnessController;

  @NonNull
  public final LinearLayout simplePlayerBrightnessControllerContainer;

  @NonNull
  public final LinearLayout simplePlayerSelectStreamContainer;

  @NonNull
  public final ListView simplePlayerSelectStreamsList;

  @NonNull
  public final LinearLayout simplePlayerSettingsContainer;

  @NonNull
  public final SeekBar simplePlayerVolumeController;

  @NonNull
  public final LinearLayout simplePlayerVolumeControllerContainer;

  /**
   * Uses the ijkplayer library's video widget. Its ID is checked last, so a layout missing both it
   * and an earlier view reports the earlier one.
   */
  @NonNull
  public final IjkVideoView videoView;

  /**
   * Private: only bind calls it, and only after every argument has been checked for null.
   */
  private SimplePlayerViewPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appVideoBox, @NonNull LinearLayout appVideoFreeTie,
      @NonNull LinearLayout appVideoLoading, @NonNull LinearLayout appVideoNetTie,
      @NonNull TextView appVideoNetTieIcon, @NonNull LinearLayout appVideoReplay,
      @NonNull Button appVideoReplayIcon, @NonNull TextView appVideoSpeed,
      @NonNull TextView appVideoStatusText, @NonNull ImageView ivTrumb, @NonNull LinearLayout llBg,
      @NonNull ImageView playIcon, @NonNull SeekBar simplePlayerBrightnessController,
      @NonNull LinearLayout simplePlayerBrightnessControllerContainer,
      @NonNull LinearLayout simplePlayerSelectStreamContainer,
      @NonNull ListView simplePlayerSelectStreamsList,
      @NonNull LinearLayout simplePlayerSettingsContainer,
      @NonNull SeekBar simplePlayerVolumeController,
      @NonNull LinearLayout simplePlayerVolumeControllerContainer, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.appVideoBox = appVideoBox;
    this.appVideoFreeTie = appVideoFreeTie;
    this.appVideoLoading = appVideoLoading;
    this.appVideoNetTie = appVideoNetTie;
    this.appVideoNetTieIcon = appVideoNetTieIcon;
    this.appVideoReplay = appVideoReplay;
    this.appVideoReplayIcon = appVideoReplayIcon;
    this.appVideoSpeed = appVideoSpeed;
    this.appVideoStatusText = appVideoStatusText;
    this.ivTrumb = ivTrumb;
    this.llBg = llBg;
    this.playIcon = playIcon;
    this.simplePlayerBrightnessController = simplePlayerBrightnessController;
    this.simplePlayerBrightnessControllerContainer = simplePlayerBrightnessControllerContainer;
    this.simplePlayerSelectStreamContainer = simplePlayerSelectStreamContainer;
    this.simplePlayerSelectStreamsList = simplePlayerSelectStreamsList;
    this.simplePlayerSettingsContainer = simplePlayerSettingsContainer;
    this.simplePlayerVolumeController = simplePlayerVolumeController;
    this.simplePlayerVolumeControllerContainer = simplePlayerVolumeControllerContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only shapes layout params. Attaching
    // is the explicit addView below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.simple_player_view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerViewPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of the block. The code
    // after the block then reports whichever ID id holds, which is always the first one that
    // failed.
    missingId: {
      // The cast runs before any lookup. If the root is not a RelativeLayout, bind fails with
      // ClassCastException, not with the missing-ID message.
      RelativeLayout appVideoBox = (RelativeLayout) rootView;

      // The checks run in the order listed, so the error message depends on that order as well as
      // on which views are absent.
      id = R.id.app_video_freeTie;
      LinearLayout appVideoFreeTie = rootView.findViewById(id);
      if (appVideoFreeTie == null) {
        break missingId;
      }

      id = R.id.app_video_loading;
      LinearLayout appVideoLoading = rootView.findViewById(id);
      if (appVideoLoading == null) {
        break missingId;
      }

      id = R.id.app_video_netTie;
      LinearLayout appVideoNetTie = rootView.findViewById(id);
      if (appVideoNetTie == null) {
        break missingId;
      }

      id = R.id.app_video_netTie_icon;
      TextView appVideoNetTieIcon = rootView.findViewById(id);
      if (appVideoNetTieIcon == null) {
        break missingId;
      }

      id = R.id.app_video_replay;
      LinearLayout appVideoReplay = rootView.findViewById(id);
      if (appVideoReplay == null) {
        break missingId;
      }

      id = R.id.app_video_replay_icon;
      Button appVideoReplayIcon = rootView.findViewById(id);
      if (appVideoReplayIcon == null) {
        break missingId;
      }

      id = R.id.app_video_speed;
      TextView appVideoSpeed = rootView.findViewById(id);
      if (appVideoSpeed == null) {
        break missingId;
      }

      id = R.id.app_video_status_text;
      TextView appVideoStatusText = rootView.findViewById(id);
      if (appVideoStatusText == null) {
        break missingId;
      }

      id = R.id.iv_trumb;
      ImageView ivTrumb = rootView.findViewById(id);
      if (ivTrumb == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      // The brightness and volume SeekBars and their containers are separate IDs, so a layout that
      // keeps a container but drops its SeekBar still fails here.
      id = R.id.simple_player_brightness_controller;
      SeekBar simplePlayerBrightnessController = rootView.findViewById(id);
      if (simplePlayerBrightnessController == null) {
        break missingId;
      }

      id = R.id.simple_player_brightness_controller_container;
      LinearLayout simplePlayerBrightnessControllerContainer = rootView.findViewById(id);
      if (simplePlayerBrightnessControllerContainer == null) {
        break missingId;
      }

      id = R.id.simple_player_select_stream_container;
      LinearLayout simplePlayerSelectStreamContainer = rootView.findViewById(id);
      if (simplePlayerSelectStreamContainer == null) {
        break missingId;
      }

      // Declared as a ListView, so an element with this ID of some other type fails by cast, not
      // by the null check.
      id = R.id.simple_player_select_streams_list;
      ListView simplePlayerSelectStreamsList = rootView.findViewById(id);
      if (simplePlayerSelectStreamsList == null) {
        break missingId;
      }

      id = R.id.simple_player_settings_container;
      LinearLayout simplePlayerSettingsContainer = rootView.findViewById(id);
      if (simplePlayerSettingsContainer == null) {
        break missingId;
      }

      id = R.id.simple_player_volume_controller;
      SeekBar simplePlayerVolumeController = rootView.findViewById(id);
      if (simplePlayerVolumeController == null) {
        break missingId;
      }

      id = R.id.simple_player_volume_controller_container;
      LinearLayout simplePlayerVolumeControllerContainer = rootView.findViewById(id);
      if (simplePlayerVolumeControllerContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as appVideoBox, matching the cast made
      // at the top of the block.
      return new SimplePlayerViewPlayerBinding((RelativeLayout) rootView, appVideoBox,
          appVideoFreeTie, appVideoLoading, appVideoNetTie, appVideoNetTieIcon, appVideoReplay,
          appVideoReplayIcon, appVideoSpeed, appVideoStatusText, ivTrumb, llBg, playIcon,
          simplePlayerBrightnessController, simplePlayerBrightnessControllerContainer,
          simplePlayerSelectStreamContainer, simplePlayerSelectStreamsList,
          simplePlayerSettingsContainer, simplePlayerVolumeController,
          simplePlayerVolumeControllerContainer, videoView);
    }
    // Reached only through a break, so id has always been set to a failed lookup's ID by this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
