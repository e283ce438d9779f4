/*
 * Binds the activity_qupu_net_detail layout to typed fields over a RelativeLayout root. bind finds
 * nineteen views by id in a fixed order; the first missing one ends the search and raises a
 * NullPointerException naming its resource. Otherwise every field is set and non-null. Unlike the
 * class-course binding, fl_jiepai and tv_jiepai are required here, so a layout without them fails
 * bind. Both inflate overloads route through bind, so each way of creating the binding gets the
 * same checks.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityQupuNetDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aijumpto;

  @NonNull
  public final FrameLayout bottomSheetFrame;

  /**
   * Typed as NestedScrollView, whereas the detail binding types fl_contener as a FrameLayout, so
   * code shared between the two screens cannot treat this field as the same type.
   */
  @NonNull
  public final NestedScrollView flContener;

  @NonNull
  public final FrameLayout flFull;

  @NonNull
  public final FrameLayout flJiepai;

  @NonNull
  public final FrameLayout flMidi;

  @NonNull
  public final FrameLayout flMp3;

  @NonNull
  public final FrameLayout flShipin;

  @NonNull
  public final RadioButton rb1;

  /**
   * A LinearLayout, not a RadioGroup, so RadioGroup methods such as check are not available on it.
   */
  @NonNull
  public final LinearLayout rgAudio;

  /**
   * This id and tvCode1's come from a feature module's R class, not this app's.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvMidi;

  @NonNull
  public final CheckBox tvMp3;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final CheckBox tvShipin;

  /**
   * Held only as a plain View, so just View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final ViewPager viewPage;

  private ActivityQupuNetDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aijumpto, @NonNull FrameLayout bottomSheetFrame,
      @NonNull NestedScrollView flContener, @NonNull FrameLayout flFull,
      @NonNull FrameLayout flJiepai, @NonNull FrameLayout flMidi, @NonNull FrameLayout flMp3,
      @NonNull FrameLayout flShipin, @NonNull RadioButton rb1, @NonNull LinearLayout rgAudio,
      @NonNull TextView tvCode, @NonNull TextView tvCode1, @NonNull CheckBox tvJiepai,
      @NonNull CheckBox tvMidi, @NonNull CheckBox tvMp3, @NonNull TextView tvPages,
      @NonNull CheckBox tvShipin, @NonNull View v1, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.aijumpto = aijumpto;
    this.bottomSheetFrame = bottomSheetFrame;
    this.flContener = flContener;
    this.flFull = flFull;
    this.flJiepai = flJiepai;
    this.flMidi = flMidi;
    this.flMp3 = flMp3;
    this.flShipin = flShipin;
    this.rb1 = rb1;
    this.rgAudio = rgAudio;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvJiepai = tvJiepai;
    this.tvMidi = tvMidi;
    this.tvMp3 = tvMp3;
    this.tvPages = tvPages;
    this.tvShipin = tvShipin;
    this.v1 = v1;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQupuNetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQupuNetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams but attaches separately, so root remains the
    // layout's RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.activity_qupu_net_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQupuNetDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first in
      // the sequence, starting with aijumpto.
      id = R.id.aijumpto;
      ImageView aijumpto = rootView.findViewById(id);
      if (aijumpto == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_frame;
      FrameLayout bottomSheetFrame = rootView.findViewById(id);
      if (bottomSheetFrame == null) {
        break missingId;
      }

      id = R.id.fl_contener;
      NestedScrollView flContener = rootView.findViewById(id);
      if (flContener == null) {
        break missingId;
      }

      id = R.id.fl_full;
      FrameLayout flFull = rootView.findViewById(id);
      if (flFull == null) {
        break missingId;
      }

      id = R.id.fl_jiepai;
      FrameLayout flJiepai = rootView.findViewById(id);
      if (flJiepai == null) {
        break missingId;
      }

      id = R.id.fl_midi;
      FrameLayout flMidi = rootView.findViewById(id);
      if (flMidi == null) {
        break missingId;
      }

      id = R.id.fl_mp3;
      FrameLayout flMp3 = rootView.findViewById(id);
      if (flMp3 == null) {
        break missingId;
      }

      id = R.id.fl_shipin;
      FrameLayout flShipin = rootView.findViewById(id);
      if (flShipin == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rg_audio;
      LinearLayout rgAudio = rootView.findViewById(id);
      if (rgAudio == null) {
        break missingId;
      }

      // Resolved through a feature module's R class, as is tv_code1 next.
      id = com.melveren.feature_course.R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.melveren.feature_course.R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_jiepai;
      CheckBox tvJiepai = rootView.findViewById(id);
      if (tvJiepai == null) {
        break missingId;
      }

      id = R.id.tv_midi;
      CheckBox tvMidi = rootView.findViewById(id);
      if (tvMidi == null) {
        break missingId;
      }

      id = R.id.tv_mp3;
      CheckBox tvMp3 = rootView.findViewById(id);
      if (tvMp3 == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      CheckBox tvShipin = rootView.findViewById(id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; getRoot later returns
      // this same object.
      return new ActivityQupuNetDetailBinding((RelativeLayout) rootView, aijumpto, bottomSheetFrame,
          flContener, flFull, flJiepai, flMidi, flMp3, flShipin, rb1, rgAudio, tvCode, tvCode1,
          tvJiepai, tvMidi, tvMp3, tvPages, tvShipin, v1, viewPage);
    }
    // Example: if only tv_mp3 is absent, every earlier lookup succeeds, id equals R.id.tv_mp3, and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
