/*
 * Binds the activity_ipcamera_dialog_connect layout, exposing eight views below a LinearLayout
 * root, among them a RecyclerView, a nested LinearLayout and a plain View. bind does the work: it
 * looks up each id in the order the fields are declared, stops at the first absent one, and throws
 * with that id's resource name. Both inflate overloads create the tree and delegate to bind, so
 * every instance holds all eight views non-null.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityIpcameraDialogConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * Declared as a plain View, so any view type under rl_bg satisfies the lookup.
   */
  @NonNull
  public final View rlBg;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tipst;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReserarch;

  private ActivityIpcameraDialogConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottomBar, @NonNull View rlBg,
      @NonNull RecyclerView rvDevice, @NonNull TextView tipst, @NonNull TextView tvBle,
      @NonNull TextView tvOk, @NonNull TextView tvReserarch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottomBar = llBottomBar;
    this.rlBg = rlBg;
    this.rvDevice = rvDevice;
    this.tipst = tipst;
    this.tvBle = tvBle;
    this.tvOk = tvOk;
    this.tvReserarch = tvReserarch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpcameraDialogConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpcameraDialogConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout parameters for the root, while false
    // keeps the root detached and returns it directly. addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ipcamera_dialog_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpcameraDialogConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups share one id variable, and the last assignment before a break decides the
    // reported name. For example, a missing tv_ok yields a message ending in package:id/tv_ok.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      View rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tipst;
      TextView tipst = rootView.findViewById(id);
      if (tipst == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = rootView.findViewById(id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reserarch;
      TextView tvReserarch = rootView.findViewById(id);
      if (tvReserarch == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // TextView type, so a swap would still compile.
      return new ActivityIpcameraDialogConnectBinding((LinearLayout) rootView, ivClose, llBottomBar,
          rlBg, rvDevice, tipst, tvBle, tvOk, tvReserarch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
