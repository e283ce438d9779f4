/*
 * Binds the activity_ble_connect layout to thirteen typed view fields under a RelativeLayout root,
 * including a WrapRecyclerView device list and several Buttons. inflate builds the layout
 * detached, attaches it only when asked, and then calls bind. bind looks up every id in
 * declaration order and returns a binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first absent id; rl_top is resolved from the common library's R
 * class.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public final class ActivityBleConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNopiano;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Declared as WrapRecyclerView, so the layout must use that class for rv_device, not a plain
   * RecyclerView.
   */
  @NonNull
  public final WrapRecyclerView rvDevice;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBle;

  /**
   * Typed as Button despite its tv prefix, as are tvSerarch and tvSure; the layout must declare
   * all three as Buttons.
   */
  @NonNull
  public final Button tvDisconnect;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final Button tvSerarch;

  @NonNull
  public final Button tvSure;

  @NonNull
  public final TextView tvWifi;

  /**
   * Takes the root and all thirteen views in the same order that bind resolves them.
   */
  private ActivityBleConnectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llNopiano, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlTop, @NonNull WrapRecyclerView rvDevice,
      @NonNull TextView toolbarTitle, @NonNull TextView tvBle, @NonNull Button tvDisconnect,
      @NonNull TextView tvSearching, @NonNull Button tvSerarch, @NonNull Button tvSure,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llNopiano = llNopiano;
    this.rlBg = rlBg;
    this.rlTop = rlTop;
    this.rvDevice = rvDevice;
    this.toolbarTitle = toolbarTitle;
    this.tvBle = tvBle;
    this.tvDisconnect = tvDisconnect;
    this.tvSearching = tvSearching;
    this.tvSerarch = tvSerarch;
    this.tvSure = tvSure;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is requested, so bind works on it before
    // it is added. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ble_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // One labeled block serves all thirteen lookups: each sets id first, so any break reaches the
    // failure path with id naming the view that was not found. For example, if every view up to
    // rv_device exists but toolbar_title does not, the exception names toolbar_title.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_nopiano;
      LinearLayout llNopiano = rootView.findViewById(R.id.ll_nopiano);
      if (llNopiano == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(R.id.rl_bg);
      if (rlBg == null) {
        break missingId;
      }

      // This lookup uses commonlib's R class, so the layout must include the rl_top id from that
      // library.
      id = com.example.commonlib.R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(com.example.commonlib.R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_device;
      // findViewById infers the target type from the variable, so a view with this id but another
      // class throws ClassCastException instead of reaching the null check.
      WrapRecyclerView rvDevice = rootView.findViewById(R.id.rv_device);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = rootView.findViewById(R.id.tv_ble);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      Button tvDisconnect = rootView.findViewById(R.id.tv_disconnect);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_searching;
      TextView tvSearching = rootView.findViewById(R.id.tv_searching);
      if (tvSearching == null) {
        break missingId;
      }

      id = R.id.tv_serarch;
      Button tvSerarch = rootView.findViewById(R.id.tv_serarch);
      if (tvSerarch == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(R.id.tv_wifi);
      if (tvWifi == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the root cast throws
      // ClassCastException unless the layout's top view is a RelativeLayout.
      return new ActivityBleConnectBinding((RelativeLayout) rootView, ivBack, llBack, llNopiano,
          rlBg, rlTop, rvDevice, toolbarTitle, tvBle, tvDisconnect, tvSearching, tvSerarch, tvSure,
          tvWifi);
    }
    // Converts the failing id to its full package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
