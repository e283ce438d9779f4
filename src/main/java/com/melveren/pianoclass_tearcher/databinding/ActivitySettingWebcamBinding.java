/*
 * Binds the activity_setting_webcam layout to typed fields: inflate builds the view tree and
 * passes it to bind, which finds the two CheckBox and two RelativeLayout children by id, in field
 * order, and keeps them in final fields. If any lookup comes back null, bind throws instead of
 * returning a partial object, so a returned binding always holds all four views. The root must be
 * a LinearLayout, because bind casts it to that type and getRoot returns it as one.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivitySettingWebcamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRuan;

  @NonNull
  public final CheckBox cbYing;

  @NonNull
  public final RelativeLayout rlRuan;

  @NonNull
  public final RelativeLayout rlYing;

  private ActivitySettingWebcamBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRuan,
      @NonNull CheckBox cbYing, @NonNull RelativeLayout rlRuan, @NonNull RelativeLayout rlYing) {
    this.rootView = rootView;
    this.cbRuan = cbRuan;
    this.cbYing = cbYing;
    this.rlRuan = rlRuan;
    this.rlYing = rlYing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingWebcamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingWebcamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent supply
    // layout params while bind still receives the inflated root rather than the parent. When
    // attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_setting_webcam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingWebcamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_ruan;
      CheckBox cbRuan = rootView.findViewById(id);
      if (cbRuan == null) {
        break missingId;
      }

      id = R.id.cb_ying;
      CheckBox cbYing = rootView.findViewById(id);
      if (cbYing == null) {
        break missingId;
      }

      id = R.id.rl_ruan;
      RelativeLayout rlRuan = rootView.findViewById(id);
      if (rlRuan == null) {
        break missingId;
      }

      id = R.id.rl_ying;
      RelativeLayout rlYing = rootView.findViewById(id);
      if (rlYing == null) {
        break missingId;
      }

      return new ActivitySettingWebcamBinding((LinearLayout) rootView, cbRuan, cbYing, rlRuan,
          rlYing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
