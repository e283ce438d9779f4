/*
 * Wraps one inflated layout whose root is a DrawerLayout and exposes its child views as final
 * typed fields. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every required child by
 * id in a fixed order. It then either builds the object through the private constructor or throws
 * as soon as one id is absent. Once built, the instance holds nothing but these view references,
 * and getRoot hands back the root.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.feature_course.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOfflineOneMainAiTeachingBinding implements ViewBinding {
  /**
   * The layout root. bind casts the passed view to DrawerLayout, so the layout's root element must
   * be of that type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CheckBox cbLoop;

  @NonNull
  public final CheckBox cbMetronome;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final TextView finish;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivKaka;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSing;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvDemonstration;

  @NonNull
  public final TextView tvHandSelect;

  @NonNull
  public final TextView tvModeSelect;

  @NonNull
  public final TextView tvOtherSetting;

  @NonNull
  public final TextView tvRecordAudio;

  @NonNull
  public final TextView tvReplaySing;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResultsRecord;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSing;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvZhutan;

  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final WebView webview;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. It only stores references and does no lookup of its own.
   */
  private ActivityOfflineOneMainAiTeachingBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnSkip, @NonNull CheckBox cbLoop, @NonNull CheckBox cbMetronome,
      @NonNull DrawerLayout drawerlayout, @NonNull TextView finish,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack, @NonNull ImageView ivKaka,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llBottom, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llSing, @NonNull LinearLayout llToolbar,
      @NonNull TextView tvDemonstration, @NonNull TextView tvHandSelect,
      @NonNull TextView tvModeSelect, @NonNull TextView tvOtherSetting,
      @NonNull TextView tvRecordAudio, @NonNull TextView tvReplaySing, @NonNull TextView tvReset,
      @NonNull TextView tvResultsRecord, @NonNull TextView tvReward, @NonNull TextView tvSing,
      @NonNull TextView tvSpeed, @NonNull TextView tvTask, @NonNull TextView tvZhutan,
      @NonNull ViewPager vpContent, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.cbLoop = cbLoop;
    this.cbMetronome = cbMetronome;
    this.drawerlayout = drawerlayout;
    this.finish = finish;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.ivPlay = ivPlay;
    this.llBottom = llBottom;
    this.llRight = llRight;
    this.llSing = llSing;
    this.llToolbar = llToolbar;
    this.tvDemonstration = tvDemonstration;
    this.tvHandSelect = tvHandSelect;
    this.tvModeSelect = tvModeSelect;
    this.tvOtherSetting = tvOtherSetting;
    this.tvRecordAudio = tvRecordAudio;
    this.tvReplaySing = tvReplaySing;
    this.tvReset = tvReset;
    this.tvResultsRecord = tvResultsRecord;
    this.tvReward = tvReward;
    this.tvSing = tvSing;
    this.tvSpeed = tvSpeed;
    this.tvTask = tvTask;
    this.tvZhutan = tvZhutan;
    this.vpContent = vpContent;
    this.webview = webview;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods without
   * a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container, and the caller has to place it somewhere itself.
   */
  @NonNull
  public static ActivityOfflineOneMainAiTeachingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null whenever attachToParent is true, because the parent is
   * dereferenced in that case.
   */
  @NonNull
  public static ActivityOfflineOneMainAiTeachingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so the parent only
    // supplies the root's layout parameters. Attaching is done separately below, which keeps the
    // inflated layout root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_offline_one_main_ai_teaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root is checked by the same path as a view supplied from outside.
    return bind(root);
  }

  /**
   * Checks the required children in declaration order and stops at the first one missing. A view
   * of the wrong type under a matching id raises ClassCastException at its cast instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityOfflineOneMainAiTeachingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_skip;
      Button btnSkip = (Button) rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cb_loop;
      CheckBox cbLoop = (CheckBox) rootView.findViewById(id);
      if (cbLoop == null) {
        break missingId;
      }

      id = R.id.cb_metronome;
      CheckBox cbMetronome = (CheckBox) rootView.findViewById(id);
      if (cbMetronome == null) {
        break missingId;
      }

      // Needs no lookup, since the root itself is the drawer. A root of another type fails here
      // with ClassCastException, but only after the first three lookups have passed.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      id = R.id.finish;
      TextView finish = (TextView) rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_kaka;
      ImageView ivKaka = (ImageView) rootView.findViewById(id);
      if (ivKaka == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_sing;
      LinearLayout llSing = (LinearLayout) rootView.findViewById(id);
      if (llSing == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = (LinearLayout) rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tv_demonstration;
      TextView tvDemonstration = (TextView) rootView.findViewById(id);
      if (tvDemonstration == null) {
        break missingId;
      }

      id = R.id.tv_hand_select;
      TextView tvHandSelect = (TextView) rootView.findViewById(id);
      if (tvHandSelect == null) {
        break missingId;
      }

      id = R.id.tv_mode_select;
      TextView tvModeSelect = (TextView) rootView.findViewById(id);
      if (tvModeSelect == null) {
        break missingId;
      }

      id = R.id.tv_other_setting;
      TextView tvOtherSetting = (TextView) rootView.findViewById(id);
      if (tvOtherSetting == null) {
        break missingId;
      }

      id = R.id.tv_record_audio;
      TextView tvRecordAudio = (TextView) rootView.findViewById(id);
      if (tvRecordAudio == null) {
        break missingId;
      }

      id = R.id.tv_replay_sing;
      TextView tvReplaySing = (TextView) rootView.findViewById(id);
      if (tvReplaySing == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_results_record;
      TextView tvResultsRecord = (TextView) rootView.findViewById(id);
      if (tvResultsRecord == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_sing;
      TextView tvSing = (TextView) rootView.findViewById(id);
      if (tvSing == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = (TextView) rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_zhutan;
      TextView tvZhutan = (TextView) rootView.findViewById(id);
      if (tvZhutan == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is passed twice, once as
      // rootView and once as drawerlayout.
      return new ActivityOfflineOneMainAiTeachingBinding((DrawerLayout) rootView, btnSkip, cbLoop,
          cbMetronome, drawerlayout, finish, indicator, ivBack, ivKaka, ivPlay, llBottom, llRight,
          llSing, llToolbar, tvDemonstration, tvHandSelect, tvModeSelect, tvOtherSetting,
          tvRecordAudio, tvReplaySing, tvReset, tvResultsRecord, tvReward, tvSing, tvSpeed, tvTask,
          tvZhutan, vpContent, webview);
    }
    // Example: if R.id.finish is absent, the first three lookups succeed, id still holds
    // R.id.finish at the break, and the message ends with the full resource name of that id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the caller gets the exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
