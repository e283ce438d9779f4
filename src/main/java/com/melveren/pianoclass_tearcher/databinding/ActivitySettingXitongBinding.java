/*
 * Binds the activity_setting_xitong layout: bind looks up three TextViews and four RelativeLayouts
 * under the given root and stores them, and both inflate overloads end in bind. The lookups run in
 * the declared order and stop at the first null, so the exception names only the first absent id.
 * Every field is final and is set once in the private constructor, so callers get either a
 * complete binding or an exception.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivitySettingXitongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helptip1;

  @NonNull
  public final TextView helptip2;

  @NonNull
  public final TextView piValue;

  @NonNull
  public final RelativeLayout rlNet;

  @NonNull
  public final RelativeLayout rlPlaypi;

  @NonNull
  public final RelativeLayout rlShebei;

  @NonNull
  public final RelativeLayout rlShexiangtou;

  private ActivitySettingXitongBinding(@NonNull LinearLayout rootView, @NonNull TextView helptip1,
      @NonNull TextView helptip2, @NonNull TextView piValue, @NonNull RelativeLayout rlNet,
      @NonNull RelativeLayout rlPlaypi, @NonNull RelativeLayout rlShebei,
      @NonNull RelativeLayout rlShexiangtou) {
    this.rootView = rootView;
    this.helptip1 = helptip1;
    this.helptip2 = helptip2;
    this.piValue = piValue;
    this.rlNet = rlNet;
    this.rlPlaypi = rlPlaypi;
    this.rlShebei = rlShebei;
    this.rlShexiangtou = rlShexiangtou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a parent and nothing is
   * attached, so the caller has to place getRoot() itself.
   */
  @NonNull
  public static ActivitySettingXitongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingXitongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_xitong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingXitongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if helptip2 and rl_net are both absent, the search stops at helptip2 and id still
    // holds R.id.helptip2, so rl_net is never reported.
    missingId: {
      id = R.id.helptip1;
      TextView helptip1 = rootView.findViewById(id);
      if (helptip1 == null) {
        break missingId;
      }

      id = R.id.helptip2;
      TextView helptip2 = rootView.findViewById(id);
      if (helptip2 == null) {
        break missingId;
      }

      id = R.id.pi_value;
      TextView piValue = rootView.findViewById(id);
      if (piValue == null) {
        break missingId;
      }

      id = R.id.rl_net;
      RelativeLayout rlNet = rootView.findViewById(id);
      if (rlNet == null) {
        break missingId;
      }

      id = R.id.rl_playpi;
      RelativeLayout rlPlaypi = rootView.findViewById(id);
      if (rlPlaypi == null) {
        break missingId;
      }

      id = R.id.rl_shebei;
      RelativeLayout rlShebei = rootView.findViewById(id);
      if (rlShebei == null) {
        break missingId;
      }

      id = R.id.rl_shexiangtou;
      RelativeLayout rlShexiangtou = rootView.findViewById(id);
      if (rlShexiangtou == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, because the
      // null checks cover only the children.
      return new ActivitySettingXitongBinding((LinearLayout) rootView, helptip1, helptip2, piValue,
          rlNet, rlPlaypi, rlShebei, rlShexiangtou);
    }
    // getResourceName returns a name in the package:type/entry form, so the message ends with
    // something like :id/pi_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
