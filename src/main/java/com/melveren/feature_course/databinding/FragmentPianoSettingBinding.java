/*
 * Wraps the inflated piano settings layout, exposing the connect-piano row, status icon and text,
 * a material volume icon, and a RadioGroup holding high, middle and low buttons. inflate inflates
 * detached and attaches to the parent only when asked, then calls bind. bind looks up the eight
 * children in a fixed order and stops at the first missing one, throwing with its resource name;
 * the constructor runs only once all eight are found.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

/**
 * A view binding for {@code fragment_piano_setting.xml} that statically references all views by ID.
 */
public final class FragmentPianoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMaterialVolume;

  @NonNull
  public final ImageView ivStatus;

  /**
   * The container for the connect-piano controls; click handling is left to the caller.
   */
  @NonNull
  public final LinearLayout llConnectPiano;

  /**
   * rbHigh, rbMiddle and rbLow are looked up separately from rgMaterial, so the caller can check
   * or query each one directly.
   */
  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMiddle;

  /**
   * The group that holds the three material-volume buttons; checked-state changes are observed on
   * it by the caller.
   */
  @NonNull
  public final RadioGroup rgMaterial;

  @NonNull
  public final TextView tvStatus;

  private FragmentPianoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMaterialVolume, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llConnectPiano, @NonNull RadioButton rbHigh,
      @NonNull RadioButton rbLow, @NonNull RadioButton rbMiddle, @NonNull RadioGroup rgMaterial,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivMaterialVolume = ivMaterialVolume;
    this.ivStatus = ivStatus;
    this.llConnectPiano = llConnectPiano;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbMiddle = rbMiddle;
    this.rgMaterial = rgMaterial;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPianoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPianoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the XML's layout params are resolved against the parent
    // without adding the view twice.
    View root = inflater.inflate(R.layout.fragment_piano_setting, parent, false);
    // true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPianoSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the error path below always reports the ID whose lookup
    // just failed.
    missingId: {
      id = R.id.iv_material_volume;
      ImageView ivMaterialVolume = (ImageView) rootView.findViewById(id);
      if (ivMaterialVolume == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_connect_piano;
      LinearLayout llConnectPiano = (LinearLayout) rootView.findViewById(id);
      if (llConnectPiano == null) {
        break missingId;
      }

      id = R.id.rb_high;
      RadioButton rbHigh = (RadioButton) rootView.findViewById(id);
      if (rbHigh == null) {
        break missingId;
      }

      id = R.id.rb_low;
      RadioButton rbLow = (RadioButton) rootView.findViewById(id);
      if (rbLow == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton rbMiddle = (RadioButton) rootView.findViewById(id);
      if (rbMiddle == null) {
        break missingId;
      }

      // The group is checked after its three buttons; whichever of them is missing first is the
      // one reported.
      id = R.id.rg_material;
      RadioGroup rgMaterial = (RadioGroup) rootView.findViewById(id);
      if (rgMaterial == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new FragmentPianoSettingBinding((LinearLayout) rootView, ivMaterialVolume, ivStatus,
          llConnectPiano, rbHigh, rbLow, rbMiddle, rgMaterial, tvStatus);
    }
    // Builds the message from the resource name of the first missing ID, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
