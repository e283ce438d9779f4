/*
 * Holds typed references to the five child views of one item_bluelist row, the same set as
 * ItemBluelist3Binding minus bleType. inflate reads the layout and defers to bind. bind checks
 * each id in turn and constructs the object only after all five are found. A RelativeLayout root
 * is required because bind casts to that type.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ItemBluelistBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar connecting;

  @NonNull
  public final TextView lianjie;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView power;

  @NonNull
  public final TextView wifiSet;

  private ItemBluelistBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar connecting,
      @NonNull TextView lianjie, @NonNull TextView name, @NonNull ImageView power,
      @NonNull TextView wifiSet) {
    this.rootView = rootView;
    this.connecting = connecting;
    this.lianjie = lianjie;
    this.name = name;
    this.power = power;
    this.wifiSet = wifiSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row stays detached and gets no parent-derived layout parameters, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bluelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in a fixed order, so if several views are missing only the earliest in this
    // sequence is reported. With connecting and power both absent, the message names connecting.
    missingId: {
      id = R.id.connecting;
      ProgressBar connecting = (ProgressBar) rootView.findViewById(id);
      if (connecting == null) {
        break missingId;
      }

      id = R.id.lianjie;
      TextView lianjie = (TextView) rootView.findViewById(id);
      if (lianjie == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.power;
      ImageView power = (ImageView) rootView.findViewById(id);
      if (power == null) {
        break missingId;
      }

      id = R.id.wifi_set;
      TextView wifiSet = (TextView) rootView.findViewById(id);
      if (wifiSet == null) {
        break missingId;
      }

      return new ItemBluelistBinding((RelativeLayout) rootView, connecting, lianjie, name, power,
          wifiSet);
    }
    // bind throws here instead of returning null, so callers never get a partly bound row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
