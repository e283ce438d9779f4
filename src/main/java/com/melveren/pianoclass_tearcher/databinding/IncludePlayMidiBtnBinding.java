/*
 * Typed holder for the two CheckBoxes of include_play_midi_btn, cbJiepaiMidi and tvXunhuan, under
 * a LinearLayout root. inflate builds the layout and hands it to bind. bind looks up both ids in
 * order and throws with the resource name of the first missing one, so the constructor only ever
 * receives non-null views.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class IncludePlayMidiBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbJiepaiMidi;

  @NonNull
  public final CheckBox tvXunhuan;

  private IncludePlayMidiBtnBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbJiepaiMidi,
      @NonNull CheckBox tvXunhuan) {
    this.rootView = rootView;
    this.cbJiepaiMidi = cbJiepaiMidi;
    this.tvXunhuan = tvXunhuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayMidiBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayMidiBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the view is added to it separately
    // below.
    View root = inflater.inflate(R.layout.include_play_midi_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayMidiBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cb_jiepai_midi is checked before tv_xunhuan, so if both are absent the error names
      // cb_jiepai_midi.
      id = R.id.cb_jiepai_midi;
      CheckBox cbJiepaiMidi = rootView.findViewById(id);
      if (cbJiepaiMidi == null) {
        break missingId;
      }

      id = R.id.tv_xunhuan;
      CheckBox tvXunhuan = rootView.findViewById(id);
      if (tvXunhuan == null) {
        break missingId;
      }

      // If both lookups pass, the root is cast to LinearLayout, and a layout with another root
      // type throws ClassCastException.
      return new IncludePlayMidiBtnBinding((LinearLayout) rootView, cbJiepaiMidi, tvXunhuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
