/*
 * Holds typed references to the six child views of one item_bluelist3 row. Both inflate overloads
 * read the layout and pass its root to bind. bind looks each child up by id in a fixed order and
 * builds the object only if all are found, so every instance has non-null fields. The first
 * missing id stops binding with a NullPointerException that names it.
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

public final class ItemBluelist3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bleType;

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

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ItemBluelist3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bleType,
      @NonNull ProgressBar connecting, @NonNull TextView lianjie, @NonNull TextView name,
      @NonNull ImageView power, @NonNull TextView wifiSet) {
    this.rootView = rootView;
    this.bleType = bleType;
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
  public static ItemBluelist3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluelist3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attachment is done by
    // hand below. Calling with attachToParent true and a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_bluelist3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluelist3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ble_type;
      // A view that has this id but is not an ImageView fails the cast with ClassCastException
      // before the null check is reached.
      ImageView bleType = (ImageView) rootView.findViewById(id);
      if (bleType == null) {
        break missingId;
      }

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

      return new ItemBluelist3Binding((RelativeLayout) rootView, bleType, connecting, lianjie, name,
          power, wifiSet);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:type/entry.
    // A missing power view is therefore reported with a name ending in :id/power.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
