/*
 * Gives typed access to the views of the practice-piano include layout, split into required views
 * that bind checks and optional views that may be absent from the inflated tree. inflate always
 * inflates without attaching, adds the result to the parent only when asked, and passes it to
 * bind. bind walks the ids in field order and builds the holder only when every required view is
 * found; otherwise it throws and names the missing one. Fields marked Nullable can really be null
 * at runtime and need a null check, while NonNull fields are all set once construction succeeds.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * All fields are final and set once in the constructor, so a binding reflects the tree as it was
 * at bind time; views added to the tree later are not picked up.
 */
public final class ActivityPracticePianoIncludeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Optional: bind looks this up without a null check, so it is null whenever the tree has no
   * bg_recent_bottom view; the same holds for every Nullable field here.
   */
  @Nullable
  public final View bgRecentBottom;

  @NonNull
  public final FrameLayout flEntry;

  /**
   * Declared as a plain View, so bind does no cast and only checks that the view exists.
   */
  @NonNull
  public final View guide;

  @Nullable
  public final View guide1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GifImageView ivKaka;

  @Nullable
  public final GifImageView ivKaka1;

  @NonNull
  public final RecyclerView recyclerQupu;

  @Nullable
  public final RelativeLayout rlSucai;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step1Nocice;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final ImageView step2Nocice;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final ImageView step3Nocice;

  @Nullable
  public final View sucai;

  @NonNull
  public final TextView title;

  @Nullable
  public final CheckBox tvBanzou;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvSucai;

  @NonNull
  public final TextView tvSwitchContent;

  @Nullable
  public final CheckBox tvVideo;

  @NonNull
  public final TextView tvVolume;

  @Nullable
  public final CheckBox tvZhutan;

  @NonNull
  public final View view;

  @Nullable
  public final View viewFenge;

  @NonNull
  public final NestedScrollView viewPage;

  private ActivityPracticePianoIncludeBinding(@NonNull FrameLayout rootView,
      @Nullable View bgRecentBottom, @NonNull FrameLayout flEntry, @NonNull View guide,
      @Nullable View guide1, @NonNull ImageView ivBack, @NonNull GifImageView ivKaka,
      @Nullable GifImageView ivKaka1, @NonNull RecyclerView recyclerQupu,
      @Nullable RelativeLayout rlSucai, @NonNull ImageView step1, @NonNull ImageView step1Nocice,
      @NonNull ImageView step2, @NonNull ImageView step2Nocice, @NonNull ImageView step3,
      @NonNull ImageView step3Nocice, @Nullable View sucai, @NonNull TextView title,
      @Nullable CheckBox tvBanzou, @NonNull TextView tvConnect, @NonNull CheckBox tvJiepai,
      @NonNull CheckBox tvSucai, @NonNull TextView tvSwitchContent, @Nullable CheckBox tvVideo,
      @NonNull TextView tvVolume, @Nullable CheckBox tvZhutan, @NonNull View view,
      @Nullable View viewFenge, @NonNull NestedScrollView viewPage) {
    this.rootView = rootView;
    this.bgRecentBottom = bgRecentBottom;
    this.flEntry = flEntry;
    this.guide = guide;
    this.guide1 = guide1;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.ivKaka1 = ivKaka1;
    this.recyclerQupu = recyclerQupu;
    this.rlSucai = rlSucai;
    this.step1 = step1;
    this.step1Nocice = step1Nocice;
    this.step2 = step2;
    this.step2Nocice = step2Nocice;
    this.step3 = step3;
    this.step3Nocice = step3Nocice;
    this.sucai = sucai;
    this.title = title;
    this.tvBanzou = tvBanzou;
    this.tvConnect = tvConnect;
    this.tvJiepai = tvJiepai;
    this.tvSucai = tvSucai;
    this.tvSwitchContent = tvSwitchContent;
    this.tvVideo = tvVideo;
    this.tvVolume = tvVolume;
    this.tvZhutan = tvZhutan;
    this.view = view;
    this.viewFenge = viewFenge;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticePianoIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticePianoIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own FrameLayout; passing the parent still
    // lets the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.activity_practice_piano_include, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticePianoIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional lookups pass the id directly and leave the id variable untouched, so they can
      // never trigger the missing-view exception.
      View bgRecentBottom = rootView.findViewById(R.id.bg_recent_bottom);

      // Required lookups set id first; if findViewById returns null, the break leaves id pointing
      // at this view for the error message.
      id = R.id.fl_entry;
      FrameLayout flEntry = (FrameLayout) rootView.findViewById(id);
      if (flEntry == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      View guide1 = rootView.findViewById(R.id.guide1);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_kaka;
      GifImageView ivKaka = (GifImageView) rootView.findViewById(id);
      if (ivKaka == null) {
        break missingId;
      }

      // Casting null succeeds, so an absent iv_kaka1 just leaves ivKaka1 null; a view of some
      // other type under this id would throw a ClassCastException.
      GifImageView ivKaka1 = (GifImageView) rootView.findViewById(R.id.iv_kaka1);

      id = R.id.recycler_qupu;
      RecyclerView recyclerQupu = (RecyclerView) rootView.findViewById(id);
      if (recyclerQupu == null) {
        break missingId;
      }

      RelativeLayout rlSucai = (RelativeLayout) rootView.findViewById(R.id.rl_sucai);

      // The three step images and their nocice counterparts are all required, so removing any of
      // these six ids from the layout makes bind throw.
      id = R.id.step1;
      ImageView step1 = (ImageView) rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1_nocice;
      ImageView step1Nocice = (ImageView) rootView.findViewById(id);
      if (step1Nocice == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = (ImageView) rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2_nocice;
      ImageView step2Nocice = (ImageView) rootView.findViewById(id);
      if (step2Nocice == null) {
        break missingId;
      }

      id = R.id.step3;
      ImageView step3 = (ImageView) rootView.findViewById(id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step3_nocice;
      ImageView step3Nocice = (ImageView) rootView.findViewById(id);
      if (step3Nocice == null) {
        break missingId;
      }

      View sucai = rootView.findViewById(R.id.sucai);

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      CheckBox tvBanzou = (CheckBox) rootView.findViewById(R.id.tv_banzou);

      id = R.id.tv_connect;
      TextView tvConnect = (TextView) rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_jiepai;
      CheckBox tvJiepai = (CheckBox) rootView.findViewById(id);
      if (tvJiepai == null) {
        break missingId;
      }

      id = R.id.tv_sucai;
      CheckBox tvSucai = (CheckBox) rootView.findViewById(id);
      if (tvSucai == null) {
        break missingId;
      }

      id = R.id.tv_switch_content;
      TextView tvSwitchContent = (TextView) rootView.findViewById(id);
      if (tvSwitchContent == null) {
        break missingId;
      }

      CheckBox tvVideo = (CheckBox) rootView.findViewById(R.id.tv_video);

      id = R.id.tv_volume;
      TextView tvVolume = (TextView) rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      CheckBox tvZhutan = (CheckBox) rootView.findViewById(R.id.tv_zhutan);

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      View viewFenge = rootView.findViewById(R.id.view_fenge);

      id = R.id.viewPage;
      NestedScrollView viewPage = (NestedScrollView) rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a root of another type
      // fails with a ClassCastException rather than the missing-view error.
      return new ActivityPracticePianoIncludeBinding((FrameLayout) rootView, bgRecentBottom,
          flEntry, guide, guide1, ivBack, ivKaka, ivKaka1, recyclerQupu, rlSucai, step1,
          step1Nocice, step2, step2Nocice, step3, step3Nocice, sucai, title, tvBanzou, tvConnect,
          tvJiepai, tvSucai, tvSwitchContent, tvVideo, tvVolume, tvZhutan, view, viewFenge,
          viewPage);
    }
    // Reached only through a break, so id holds the required id that failed; for example, if
    // tv_volume is absent the message names it even though the optional tvVideo before it may also
    // be null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
