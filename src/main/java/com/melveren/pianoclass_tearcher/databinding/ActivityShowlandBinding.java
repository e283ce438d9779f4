/*
 * Binds the activity_showland layout to typed, non-null view references so callers skip repeated
 * findViewById calls. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up fifteen required child views by id and passes them, with the root, to the private
 * constructor. The object holds only these final references and no other state, and getRoot hands
 * back the top-level view for display. A missing child makes bind throw instead of returning, so a
 * binding either has every view or is never created.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.serenegiant.widget.UVCCameraTextureView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ColorArcProgressBar;

public final class ActivityShowlandBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot. bind casts the supplied root to
   * RelativeLayout, so the layout's outer element must be one, or ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bufferingIndicator;

  @NonNull
  public final TextView bufferingMsg;

  @NonNull
  public final ProgressBar bufferingProgress;

  /**
   * Declared as the library's UVCCameraTextureView, so callers use its API without a cast. The
   * element with id camerapreview must be that class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final UVCCameraTextureView camerapreview;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivPianoConnection;

  @NonNull
  public final ImageView ivPlayStatusOut;

  /**
   * Declared as the app's ColorArcProgressBar rather than an ImageView, so the element with id
   * iv_recoder must be that view type or a subclass.
   */
  @NonNull
  public final ColorArcProgressBar ivRecoder;

  @NonNull
  public final ImageView ivRecoderDelete;

  @NonNull
  public final ImageView ivRecoderNext;

  @NonNull
  public final TextView micchange;

  @NonNull
  public final TextureView svMove;

  private ActivityShowlandBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bufferingIndicator, @NonNull TextView bufferingMsg,
      @NonNull ProgressBar bufferingProgress, @NonNull UVCCameraTextureView camerapreview,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull ImageView ivGuide,
      @NonNull ImageView ivLight, @NonNull ImageView ivPianoConnection,
      @NonNull ImageView ivPlayStatusOut, @NonNull ColorArcProgressBar ivRecoder,
      @NonNull ImageView ivRecoderDelete, @NonNull ImageView ivRecoderNext,
      @NonNull TextView micchange, @NonNull TextureView svMove) {
    this.rootView = rootView;
    this.bufferingIndicator = bufferingIndicator;
    this.bufferingMsg = bufferingMsg;
    this.bufferingProgress = bufferingProgress;
    this.camerapreview = camerapreview;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.ivLight = ivLight;
    this.ivPianoConnection = ivPianoConnection;
    this.ivPlayStatusOut = ivPlayStatusOut;
    this.ivRecoder = ivRecoder;
    this.ivRecoderDelete = ivRecoderDelete;
    this.ivRecoderNext = ivRecoderNext;
    this.micchange = micchange;
    this.svMove = svMove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityShowlandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand afterwards, because inflating with attach
   * set would return the parent rather than the layout root that bind needs. When attachToParent
   * is true, parent must be non-null since addView is called on it.
   */
  @NonNull
  public static ActivityShowlandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_showland, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already built from activity_showland. findViewById searches the root and
   * all its descendants and returns the first match for each id.
   */
  @NonNull
  public static ActivityShowlandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Each step sets id before its lookup, so after a break the variable still holds the id that
    // failed. Lookups follow the alphabetical order of the field names, not the layout order, so
    // with several views missing only the first in that order is reported.
    missingId: {
      id = R.id.buffering_indicator;
      RelativeLayout bufferingIndicator = rootView.findViewById(id);
      if (bufferingIndicator == null) {
        break missingId;
      }

      id = R.id.buffering_msg;
      TextView bufferingMsg = rootView.findViewById(id);
      if (bufferingMsg == null) {
        break missingId;
      }

      id = R.id.buffering_progress;
      ProgressBar bufferingProgress = rootView.findViewById(id);
      if (bufferingProgress == null) {
        break missingId;
      }

      id = R.id.camerapreview;
      UVCCameraTextureView camerapreview = rootView.findViewById(id);
      if (camerapreview == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_piano_connection;
      ImageView ivPianoConnection = rootView.findViewById(id);
      if (ivPianoConnection == null) {
        break missingId;
      }

      id = R.id.ivPlayStatusOut;
      ImageView ivPlayStatusOut = rootView.findViewById(id);
      if (ivPlayStatusOut == null) {
        break missingId;
      }

      id = R.id.iv_recoder;
      ColorArcProgressBar ivRecoder = rootView.findViewById(id);
      if (ivRecoder == null) {
        break missingId;
      }

      id = R.id.iv_recoder_delete;
      ImageView ivRecoderDelete = rootView.findViewById(id);
      if (ivRecoderDelete == null) {
        break missingId;
      }

      id = R.id.iv_recoder_next;
      ImageView ivRecoderNext = rootView.findViewById(id);
      if (ivRecoderNext == null) {
        break missingId;
      }

      id = R.id.micchange;
      TextView micchange = rootView.findViewById(id);
      if (micchange == null) {
        break missingId;
      }

      id = R.id.sv_move;
      TextureView svMove = rootView.findViewById(id);
      if (svMove == null) {
        break missingId;
      }

      return new ActivityShowlandBinding((RelativeLayout) rootView, bufferingIndicator,
          bufferingMsg, bufferingProgress, camerapreview, ivCamera, ivClose, ivGuide, ivLight,
          ivPianoConnection, ivPlayStatusOut, ivRecoder, ivRecoderDelete, ivRecoderNext, micchange,
          svMove);
    }
    // Example: if iv_light is absent, the seven checks before it pass and id holds R.id.iv_light.
    // getResourceName then gives the full name in package:id/iv_light form, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
