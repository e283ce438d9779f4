/*
 * Binds the activity_show layout: bind finds sixteen required children under a RelativeLayout root
 * and keeps them in final fields, and both inflate overloads delegate to it. Besides stock
 * widgets, the fields include a UVCCameraTextureView from the serenegiant widget package, the
 * app's ColorArcProgressBar and a SurfaceView, and each assignment casts the found view to the
 * field's class. The lookups run in the declared order, and the first null one aborts bind with a
 * NullPointerException naming that id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bufferingIndicator;

  @NonNull
  public final TextView bufferingMsg;

  @NonNull
  public final ProgressBar bufferingProgress;

  /**
   * Declared as the serenegiant UVCCameraTextureView, so the layout must use that class or a
   * subclass under camerapreview.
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
   * Although it shares the iv prefix with the image fields, this field is a ColorArcProgressBar,
   * and bind casts the iv_recoder view to that class.
   */
  @NonNull
  public final ColorArcProgressBar ivRecoder;

  @NonNull
  public final ImageView ivRecoderDelete;

  @NonNull
  public final ImageView ivRecoderNext;

  @NonNull
  public final SurfaceView svMove;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  private ActivityShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bufferingIndicator, @NonNull TextView bufferingMsg,
      @NonNull ProgressBar bufferingProgress, @NonNull UVCCameraTextureView camerapreview,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull ImageView ivGuide,
      @NonNull ImageView ivLight, @NonNull ImageView ivPianoConnection,
      @NonNull ImageView ivPlayStatusOut, @NonNull ColorArcProgressBar ivRecoder,
      @NonNull ImageView ivRecoderDelete, @NonNull ImageView ivRecoderNext,
      @NonNull SurfaceView svMove, @NonNull TextView tvCode, @NonNull TextView tvCode1) {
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
    this.svMove = svMove;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from one and is not attached, so the caller
   * must place getRoot() itself.
   */
  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the inflated root rather than the parent. The
    // addView below attaches it on request, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All sixteen checks must pass before the constructor runs, so no partly filled binding can
    // escape.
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
      // The generic findViewById casts on assignment, so a view of another class under
      // camerapreview throws ClassCastException, not the missing-view exception.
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

      // The resource id ivPlayStatusOut is written in camel case, unlike the other ids, and the
      // field keeps that same name.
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

      id = R.id.sv_move;
      SurfaceView svMove = rootView.findViewById(id);
      if (svMove == null) {
        break missingId;
      }

      // tv_code and tv_code1 take their ids from the feature_course module's R class; if tv_code
      // is absent, tv_code1 is never looked up.
      id = com.melveren.feature_course.R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.melveren.feature_course.R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without an instanceof test, so a different root class
      // throws ClassCastException here.
      return new ActivityShowBinding((RelativeLayout) rootView, bufferingIndicator, bufferingMsg,
          bufferingProgress, camerapreview, ivCamera, ivClose, ivGuide, ivLight, ivPianoConnection,
          ivPlayStatusOut, ivRecoder, ivRecoderDelete, ivRecoderNext, svMove, tvCode, tvCode1);
    }
    // Example: if only sv_move is missing, the thirteen earlier lookups succeed, id ends as
    // R.id.sv_move, and the message ends with the package:id/sv_move resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
