/*
 * Binds the include_ai_room_piano_analysis layout, a ConstraintLayout root holding a toolbar,
 * three check boxes, a Chronometer, a MagicIndicator, a MyViewPager and a FrameLayout container.
 * Either inflate overload creates the tree and passes its root to bind. bind resolves fourteen
 * children by id in field order, takes the root itself as aiRoomMainCl, and builds the binding
 * only when every lookup succeeds. The first null lookup ends the search and throws a
 * NullPointerException carrying that view's resource name, so a layout missing several views
 * reports only one per failure.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IncludeAiRoomPianoAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiRoomAnalysisToolbarTitle;

  @NonNull
  public final ConstraintLayout aiRoomAnalysisTopCl;

  /**
   * Same ConstraintLayout object as rootView; bind assigns it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout aiRoomMainCl;

  /**
   * Declared only as View, so callers get no widget-specific methods from this field and must cast
   * if they need them.
   */
  @NonNull
  public final View aiRoomPianoAnalysisLlBack;

  @NonNull
  public final CheckBox cbAudio;

  @NonNull
  public final CheckBox cbBell;

  @NonNull
  public final CheckBox cbVideo;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, as is ivReward, and bind looks both up as TextView; a layout declaring
   * either as another widget type would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView ivDelreward;

  @NonNull
  public final TextView ivReward;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final FrameLayout showQupuContainer;

  /**
   * A Chronometer, so any elapsed time it shows follows its base time and its start and stop calls
   * rather than text set directly.
   */
  @NonNull
  public final Chronometer tvAudioTime;

  @NonNull
  public final MyViewPager vpContent;

  private IncludeAiRoomPianoAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiRoomAnalysisToolbarTitle,
      @NonNull ConstraintLayout aiRoomAnalysisTopCl, @NonNull ConstraintLayout aiRoomMainCl,
      @NonNull View aiRoomPianoAnalysisLlBack, @NonNull CheckBox cbAudio, @NonNull CheckBox cbBell,
      @NonNull CheckBox cbVideo, @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull TextView ivDelreward, @NonNull TextView ivReward, @NonNull LinearLayout llToolBar,
      @NonNull FrameLayout showQupuContainer, @NonNull Chronometer tvAudioTime,
      @NonNull MyViewPager vpContent) {
    this.rootView = rootView;
    this.aiRoomAnalysisToolbarTitle = aiRoomAnalysisToolbarTitle;
    this.aiRoomAnalysisTopCl = aiRoomAnalysisTopCl;
    this.aiRoomMainCl = aiRoomMainCl;
    this.aiRoomPianoAnalysisLlBack = aiRoomPianoAnalysisLlBack;
    this.cbAudio = cbAudio;
    this.cbBell = cbBell;
    this.cbVideo = cbVideo;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivDelreward = ivDelreward;
    this.ivReward = ivReward;
    this.llToolBar = llToolBar;
    this.showQupuContainer = showQupuContainer;
    this.tvAudioTime = tvAudioTime;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiRoomPianoAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAiRoomPianoAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; attaching happens separately below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_ai_room_piano_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAiRoomPianoAnalysisBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each check records its id and breaks to the shared throw. For example, if cb_bell is
    // missing, the lookups for the toolbar title, top_cl, ll_back and cb_audio succeed, id becomes
    // R.id.cb_bell, and the break skips every lookup from cb_video through vp_content.
    missingId: {
      TextView aiRoomAnalysisToolbarTitle = rootView.findViewById(R.id.ai_room_analysis_toolbar_title);
      if (aiRoomAnalysisToolbarTitle == null) {
        id = R.id.ai_room_analysis_toolbar_title;
        break missingId;
      }

      ConstraintLayout aiRoomAnalysisTopCl = rootView.findViewById(R.id.ai_room_analysis_top_cl);
      if (aiRoomAnalysisTopCl == null) {
        id = R.id.ai_room_analysis_top_cl;
        break missingId;
      }

      // The root is reused here without a lookup; because this cast sits between two lookups, a
      // non-ConstraintLayout root throws ClassCastException only after the first two children have
      // been found.
      ConstraintLayout aiRoomMainCl = (ConstraintLayout) rootView;

      View aiRoomPianoAnalysisLlBack = rootView.findViewById(R.id.ai_room_piano_analysis_ll_back);
      if (aiRoomPianoAnalysisLlBack == null) {
        id = R.id.ai_room_piano_analysis_ll_back;
        break missingId;
      }

      CheckBox cbAudio = rootView.findViewById(R.id.cb_audio);
      if (cbAudio == null) {
        id = R.id.cb_audio;
        break missingId;
      }

      CheckBox cbBell = rootView.findViewById(R.id.cb_bell);
      if (cbBell == null) {
        id = R.id.cb_bell;
        break missingId;
      }

      CheckBox cbVideo = rootView.findViewById(R.id.cb_video);
      if (cbVideo == null) {
        id = R.id.cb_video;
        break missingId;
      }

      MagicIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      TextView ivDelreward = rootView.findViewById(R.id.iv_delreward);
      if (ivDelreward == null) {
        id = R.id.iv_delreward;
        break missingId;
      }

      TextView ivReward = rootView.findViewById(R.id.iv_reward);
      if (ivReward == null) {
        id = R.id.iv_reward;
        break missingId;
      }

      LinearLayout llToolBar = rootView.findViewById(R.id.ll_tool_bar);
      if (llToolBar == null) {
        id = R.id.ll_tool_bar;
        break missingId;
      }

      FrameLayout showQupuContainer = rootView.findViewById(R.id.show_qupu_container);
      if (showQupuContainer == null) {
        id = R.id.show_qupu_container;
        break missingId;
      }

      Chronometer tvAudioTime = rootView.findViewById(R.id.tv_audio_time);
      if (tvAudioTime == null) {
        id = R.id.tv_audio_time;
        break missingId;
      }

      // Last of the fourteen checks; only when it passes does control reach the constructor below.
      MyViewPager vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        id = R.id.vp_content;
        break missingId;
      }

      return new IncludeAiRoomPianoAnalysisBinding((ConstraintLayout) rootView,
          aiRoomAnalysisToolbarTitle, aiRoomAnalysisTopCl, aiRoomMainCl,
          aiRoomPianoAnalysisLlBack, cbAudio, cbBell, cbVideo, indicator, ivBack, ivDelreward,
          ivReward, llToolBar, showQupuContainer, tvAudioTime, vpContent);
    }
    // id is always set before any break reaches here, so the resource lookup names exactly the
    // first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
