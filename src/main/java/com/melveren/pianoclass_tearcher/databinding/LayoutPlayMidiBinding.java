/*
 * Holds typed references to the views of the layout_play_midi layout, whose RelativeLayout root
 * also serves as rlPlay. inflate inflates the layout unattached, adds it to the parent itself when
 * asked, and passes the root to bind. bind resolves the required children by id in a fixed order
 * and wraps the included ll_midi_btn view in its own IncludePlayMidiBtnBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.seekbar.SignSeekBar;

public final class LayoutPlayMidiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSb;

  /**
   * A nested binding rather than a View, built from the view found under ll_midi_btn; the included
   * layout's children are reached through it.
   */
  @NonNull
  public final IncludePlayMidiBtnBinding llMidiBtn;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final SignSeekBar sbPlay;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CheckBox tvPlay;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutPlayMidiBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flSb,
      @NonNull IncludePlayMidiBtnBinding llMidiBtn, @NonNull RelativeLayout rlPlay,
      @NonNull SignSeekBar sbPlay, @NonNull TextView tvClose, @NonNull TextView tvName,
      @NonNull CheckBox tvPlay, @NonNull TextView tvPlayTime, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.flSb = flSb;
    this.llMidiBtn = llMidiBtn;
    this.rlPlay = rlPlay;
    this.sbPlay = sbPlay;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlayTime = tvPlayTime;
    this.tvSubtitle = tvSubtitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayMidiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayMidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the addView below does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_play_midi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayMidiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_sb;
      FrameLayout flSb = rootView.findViewById(id);
      if (flSb == null) {
        break missingId;
      }

      id = R.id.ll_midi_btn;
      // Found as a plain View because only its presence is checked here; the typed wrapper is made
      // in the next step.
      View llMidiBtn = rootView.findViewById(id);
      if (llMidiBtn == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // before sb_play and the later ids are checked.
      IncludePlayMidiBtnBinding binding_llMidiBtn = IncludePlayMidiBtnBinding.bind(llMidiBtn);

      // The root doubles as rlPlay, so no lookup is made; the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rlPlay = (RelativeLayout) rootView;

      id = R.id.sb_play;
      SignSeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      CheckBox tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the nested binding is stored here, not the
      // raw ll_midi_btn view.
      return new LayoutPlayMidiBinding((RelativeLayout) rootView, flSb, binding_llMidiBtn, rlPlay,
          sbPlay, tvClose, tvName, tvPlay, tvPlayTime, tvSubtitle, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
