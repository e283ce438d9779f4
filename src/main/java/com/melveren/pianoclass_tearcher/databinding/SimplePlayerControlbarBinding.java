/*
 * Binds simple_player_controlbar, a LinearLayout root holding time labels, a SeekBar, a CheckBox,
 * several ImageViews and nested containers, eighteen public fields in all. inflate creates the
 * tree, and bind looks up seventeen of those fields by id in field order. llBottomBar is not
 * looked up; it is the root itself, so it and getRoot return the same object. A missing id stops
 * binding and throws with that id's resource name; otherwise one constructor call fills every
 * final field.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class SimplePlayerControlbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appVideoCenter;

  @NonNull
  public final TextView appVideoCurrentTime;

  @NonNull
  public final TextView appVideoCurrentTimeFull;

  @NonNull
  public final TextView appVideoCurrentTimeLeft;

  @NonNull
  public final TextView appVideoEndTime;

  @NonNull
  public final TextView appVideoEndTimeFull;

  @NonNull
  public final TextView appVideoEndTimeLeft;

  @NonNull
  public final ImageView appVideoFullscreen;

  @NonNull
  public final LinearLayout appVideoLift;

  @NonNull
  public final LinearLayout appVideoProcessPanl;

  @NonNull
  public final SeekBar appVideoSeekBar;

  @NonNull
  public final TextView appVideoStream;

  @NonNull
  public final CheckBox cbXunhuan;

  @NonNull
  public final ImageView ijkIvRotation;

  /**
   * Holds the same LinearLayout as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final FrameLayout neednovicecontrl;

  @NonNull
  public final ImageView voiceDestroy;

  @NonNull
  public final ImageView voiceMute;

  /**
   * Private, so instances come only from bind, which supplies each argument after checking it is
   * non-null or, for llBottomBar, by reusing the root.
   */
  private SimplePlayerControlbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVideoCenter, @NonNull TextView appVideoCurrentTime,
      @NonNull TextView appVideoCurrentTimeFull, @NonNull TextView appVideoCurrentTimeLeft,
      @NonNull TextView appVideoEndTime, @NonNull TextView appVideoEndTimeFull,
      @NonNull TextView appVideoEndTimeLeft, @NonNull ImageView appVideoFullscreen,
      @NonNull LinearLayout appVideoLift, @NonNull LinearLayout appVideoProcessPanl,
      @NonNull SeekBar appVideoSeekBar, @NonNull TextView appVideoStream,
      @NonNull CheckBox cbXunhuan, @NonNull ImageView ijkIvRotation,
      @NonNull LinearLayout llBottomBar, @NonNull FrameLayout neednovicecontrl,
      @NonNull ImageView voiceDestroy, @NonNull ImageView voiceMute) {
    this.rootView = rootView;
    this.appVideoCenter = appVideoCenter;
    this.appVideoCurrentTime = appVideoCurrentTime;
    this.appVideoCurrentTimeFull = appVideoCurrentTimeFull;
    this.appVideoCurrentTimeLeft = appVideoCurrentTimeLeft;
    this.appVideoEndTime = appVideoEndTime;
    this.appVideoEndTimeFull = appVideoEndTimeFull;
    this.appVideoEndTimeLeft = appVideoEndTimeLeft;
    this.appVideoFullscreen = appVideoFullscreen;
    this.appVideoLift = appVideoLift;
    this.appVideoProcessPanl = appVideoProcessPanl;
    this.appVideoSeekBar = appVideoSeekBar;
    this.appVideoStream = appVideoStream;
    this.cbXunhuan = cbXunhuan;
    this.ijkIvRotation = ijkIvRotation;
    this.llBottomBar = llBottomBar;
    this.neednovicecontrl = neednovicecontrl;
    this.voiceDestroy = voiceDestroy;
    this.voiceMute = voiceMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerControlbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot wherever the control bar should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerControlbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater so the inflated LinearLayout, not the parent,
    // is what bind receives and casts.
    View root = inflater.inflate(R.layout.simple_player_controlbar, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerControlbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before each lookup so that the throw reports exactly the view that failed.
    // A new lookup added here must set id first, or the error would name the previous view.
    missingId: {
      id = R.id.app_video_center;
      LinearLayout appVideoCenter = rootView.findViewById(id);
      if (appVideoCenter == null) {
        break missingId;
      }

      // The current-time and end-time labels each come in three separately required views, so a
      // layout missing any one of the six fails binding.
      id = R.id.app_video_currentTime;
      TextView appVideoCurrentTime = rootView.findViewById(id);
      if (appVideoCurrentTime == null) {
        break missingId;
      }

      id = R.id.app_video_currentTime_full;
      TextView appVideoCurrentTimeFull = rootView.findViewById(id);
      if (appVideoCurrentTimeFull == null) {
        break missingId;
      }

      id = R.id.app_video_currentTime_left;
      TextView appVideoCurrentTimeLeft = rootView.findViewById(id);
      if (appVideoCurrentTimeLeft == null) {
        break missingId;
      }

      id = R.id.app_video_endTime;
      TextView appVideoEndTime = rootView.findViewById(id);
      if (appVideoEndTime == null) {
        break missingId;
      }

      id = R.id.app_video_endTime_full;
      TextView appVideoEndTimeFull = rootView.findViewById(id);
      if (appVideoEndTimeFull == null) {
        break missingId;
      }

      id = R.id.app_video_endTime_left;
      TextView appVideoEndTimeLeft = rootView.findViewById(id);
      if (appVideoEndTimeLeft == null) {
        break missingId;
      }

      id = R.id.app_video_fullscreen;
      ImageView appVideoFullscreen = rootView.findViewById(id);
      if (appVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.app_video_lift;
      LinearLayout appVideoLift = rootView.findViewById(id);
      if (appVideoLift == null) {
        break missingId;
      }

      id = R.id.app_video_process_panl;
      LinearLayout appVideoProcessPanl = rootView.findViewById(id);
      if (appVideoProcessPanl == null) {
        break missingId;
      }

      // Only located here; no change listener or range is set on the SeekBar.
      id = R.id.app_video_seekBar;
      SeekBar appVideoSeekBar = rootView.findViewById(id);
      if (appVideoSeekBar == null) {
        break missingId;
      }

      id = R.id.app_video_stream;
      TextView appVideoStream = rootView.findViewById(id);
      if (appVideoStream == null) {
        break missingId;
      }

      id = R.id.cb_xunhuan;
      CheckBox cbXunhuan = rootView.findViewById(id);
      if (cbXunhuan == null) {
        break missingId;
      }

      id = R.id.ijk_iv_rotation;
      ImageView ijkIvRotation = rootView.findViewById(id);
      if (ijkIvRotation == null) {
        break missingId;
      }

      // No lookup happens here, and id stays at ijk_iv_rotation, because llBottomBar is the root
      // itself. If the root is not a LinearLayout, this cast throws ClassCastException before
      // neednovicecontrl and the later ids are checked.
      LinearLayout llBottomBar = (LinearLayout) rootView;

      id = R.id.neednovicecontrl;
      FrameLayout neednovicecontrl = rootView.findViewById(id);
      if (neednovicecontrl == null) {
        break missingId;
      }

      id = R.id.voice_destroy;
      ImageView voiceDestroy = rootView.findViewById(id);
      if (voiceDestroy == null) {
        break missingId;
      }

      id = R.id.voice_mute;
      ImageView voiceMute = rootView.findViewById(id);
      if (voiceMute == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. rootView and llBottomBar are passed as
      // the same object.
      return new SimplePlayerControlbarBinding((LinearLayout) rootView, appVideoCenter,
          appVideoCurrentTime, appVideoCurrentTimeFull, appVideoCurrentTimeLeft, appVideoEndTime,
          appVideoEndTimeFull, appVideoEndTimeLeft, appVideoFullscreen, appVideoLift,
          appVideoProcessPanl, appVideoSeekBar, appVideoStream, cbXunhuan, ijkIvRotation,
          llBottomBar, neednovicecontrl, voiceDestroy, voiceMute);
    }
    // For example, a layout without voice_mute passes the sixteen earlier checks and fails here
    // with a resource name ending in id/voice_mute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
