/*
 * Holds typed references to the playback controls of the layout_play_kejian layout, whose
 * ConstraintLayout root also serves as rlPlay. inflate inflates the layout unattached, adds it to
 * the parent itself when requested, and passes the root to bind. bind resolves the required
 * children by id in a fixed order and throws a NullPointerException naming the first missing one.
 * tvReplay2 and tvXunhuan2 are looked up without that check and may be null. Every field is final
 * and set once by the private constructor.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.seekbar.SignSeekBar;

public final class LayoutPlayKejianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbJiepai;

  /**
   * The Guideline is bound like any other required child, so the layout must contain it under this
   * id or bind fails.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Button more;

  @NonNull
  public final Button more2;

  @NonNull
  public final TextView progressXiaojie;

  @NonNull
  public final ConstraintLayout rlPlay;

  @NonNull
  public final SignSeekBar sbPlay;

  @NonNull
  public final Button small;

  @NonNull
  public final Button small2;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CheckBox tvPlay;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvReplay;

  /**
   * Null when the inflated layout has no tv_replay2 view; callers must check before use.
   */
  @Nullable
  public final TextView tvReplay2;

  @NonNull
  public final RadioButton tvSpeed;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final CheckBox tvXunhuan;

  /**
   * Like tvReplay2, this is null whenever tv_xunhuan2 is absent from the inflated layout.
   */
  @Nullable
  public final CheckBox tvXunhuan2;

  @NonNull
  public final RadioButton tvYidiao;

  @NonNull
  public final CheckBox tvYubei;

  private LayoutPlayKejianBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbJiepai,
      @NonNull Guideline guideline1, @NonNull Button more, @NonNull Button more2,
      @NonNull TextView progressXiaojie, @NonNull ConstraintLayout rlPlay,
      @NonNull SignSeekBar sbPlay, @NonNull Button small, @NonNull Button small2,
      @NonNull TextView tvClose, @NonNull TextView tvName, @NonNull CheckBox tvPlay,
      @NonNull TextView tvPlayTime, @NonNull TextView tvReplay, @Nullable TextView tvReplay2,
      @NonNull RadioButton tvSpeed, @NonNull TextView tvSubtitle, @NonNull CheckBox tvXunhuan,
      @Nullable CheckBox tvXunhuan2, @NonNull RadioButton tvYidiao, @NonNull CheckBox tvYubei) {
    this.rootView = rootView;
    this.cbJiepai = cbJiepai;
    this.guideline1 = guideline1;
    this.more = more;
    this.more2 = more2;
    this.progressXiaojie = progressXiaojie;
    this.rlPlay = rlPlay;
    this.sbPlay = sbPlay;
    this.small = small;
    this.small2 = small2;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvPlayTime = tvPlayTime;
    this.tvReplay = tvReplay;
    this.tvReplay2 = tvReplay2;
    this.tvSpeed = tvSpeed;
    this.tvSubtitle = tvSubtitle;
    this.tvXunhuan = tvXunhuan;
    this.tvXunhuan2 = tvXunhuan2;
    this.tvYidiao = tvYidiao;
    this.tvYubei = tvYubei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayKejianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayKejianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below attaches instead, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_play_kejian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayKejianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labeled block each required lookup stores its id in id before searching, so a break
    // leaves id naming the missing view and control falls to the throw after the block.
    missingId: {
      id = R.id.cb_jiepai;
      CheckBox cbJiepai = rootView.findViewById(id);
      if (cbJiepai == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.more;
      Button more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more2;
      Button more2 = rootView.findViewById(id);
      if (more2 == null) {
        break missingId;
      }

      id = R.id.progress_xiaojie;
      TextView progressXiaojie = rootView.findViewById(id);
      if (progressXiaojie == null) {
        break missingId;
      }

      // rlPlay is the root itself, not a child found by id, so rlPlay and getRoot() return the
      // same ConstraintLayout. The cast throws ClassCastException for any other root type.
      ConstraintLayout rlPlay = (ConstraintLayout) rootView;

      id = R.id.sb_play;
      SignSeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.small;
      Button small = rootView.findViewById(id);
      if (small == null) {
        break missingId;
      }

      id = R.id.small2;
      Button small2 = rootView.findViewById(id);
      if (small2 == null) {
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

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      TextView tvReplay2 = rootView.findViewById(R.id.tv_replay2);

      // The tvReplay2 lookup above does not update id, so a missing tv_speed is still reported as
      // tv_speed, and a missing tv_replay2 never triggers an error.
      id = R.id.tv_speed;
      RadioButton tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_xunhuan;
      CheckBox tvXunhuan = rootView.findViewById(id);
      if (tvXunhuan == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      CheckBox tvXunhuan2 = rootView.findViewById(R.id.tv_xunhuan2);

      // tvXunhuan2 is likewise fetched without a check, so a missing tv_yidiao is reported under
      // its own id.
      id = R.id.tv_yidiao;
      RadioButton tvYidiao = rootView.findViewById(id);
      if (tvYidiao == null) {
        break missingId;
      }

      id = R.id.tv_yubei;
      CheckBox tvYubei = rootView.findViewById(id);
      if (tvYubei == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; tvReplay2 and tvXunhuan2 are passed
      // along as found, possibly null.
      return new LayoutPlayKejianBinding((ConstraintLayout) rootView, cbJiepai, guideline1, more,
          more2, progressXiaojie, rlPlay, sbPlay, small, small2, tvClose, tvName, tvPlay, tvPlayTime,
          tvReplay, tvReplay2, tvSpeed, tvSubtitle, tvXunhuan, tvXunhuan2, tvYidiao, tvYubei);
    }
    // Converts the remembered id to its full resource name for the exception message; for example,
    // a missing sb_play gives a message ending with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
