/*
 * Connects the views of a MineFragment layout to the fragment's fields and click handlers, and
 * disconnects them again. The constructor finds each view in source and stores it in a target
 * field where the fragment has one. It attaches a DebouncingOnClickListener that calls the
 * matching target method, and keeps each clickable view in a private field of this class. unbind
 * may run only once: it nulls every target field, removes each stored listener and drops the
 * stored views.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MineFragment target;

  /**
   * Twelve view fields, one for each clickable view, held only so that unbind can remove their
   * listeners. Several of these views have no matching field on the target.
   */
  private View viewRlFruit;

  private View viewRlAi;

  private View viewRlMyWeb;

  private View viewFlProgress;

  private View viewFlStudent;

  private View viewFlNet;

  private View viewFlMypiano;

  private View viewRlSetXitong;

  private View viewRlSetVideo;

  private View viewRlMyset;

  private View viewLlMy;

  private View viewRlSetMaterialbag;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent or the view is not the requested type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPianoConnection = Utils.findRequiredViewAsType(source, R.id.iv_piano_connection, "field 'ivPianoConnection'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    // A view that is both a field and a click target is found once and cast for the field, and the
    // same reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_fruit, "field 'rlFruit' and method 'onRlFruitClicked'");
    target.rlFruit = Utils.castView(view, R.id.rl_fruit, "field 'rlFruit'", RelativeLayout.class);
    viewRlFruit = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a posted task re-enables
    // it, so a quick double tap calls onRlFruitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlFruitClicked();
      }
    });
    target.sucailuzhi = Utils.findRequiredViewAsType(source, R.id.sucailuzhi, "field 'sucailuzhi'", TextView.class);
    target.rlBg = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    view = Utils.findRequiredView(source, R.id.rl_ai, "field 'rlAI' and method 'onViewClicked'");
    // rl_ai is stored without a cast, so the target field only needs to be a View.
    target.rlAI = view;
    viewRlAi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_web, "field 'tfcp' and method 'onWebView'");
    target.tfcp = Utils.castView(view, R.id.rl_my_web, "field 'tfcp'", RelativeLayout.class);
    viewRlMyWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebView();
      }
    });
    target.guide = Utils.findRequiredView(source, R.id.guide, "field 'guide'");
    // From here on the views are only click targets. The fragment gets the callback but no field,
    // so only this class holds these views.
    view = Utils.findRequiredView(source, R.id.fl_progress, "method 'onKeshiClicked'");
    viewFlProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeshiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_student, "method 'onstudentClicked'");
    viewFlStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onstudentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_net, "method 'onNetClicked'");
    viewFlNet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mypiano, "method 'onMyPianoClicked'");
    viewFlMypiano = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPianoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_xitong, "method 'onXitongClicked'");
    viewRlSetXitong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXitongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_video, "method 'onVideoClicked'");
    viewRlSetVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myset, "method 'onRlMySetClicked'");
    viewRlMyset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlMySetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'onHeadClicked'");
    viewLlMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClicked();
      }
    });
    // rl_set_materialbag routes to onAIClicked, while rl_ai routes to onViewClicked. The pairing
    // is set here, not by the names.
    view = Utils.findRequiredView(source, R.id.rl_set_materialbag, "method 'onAIClicked'");
    viewRlSetMaterialbag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAIClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails fast instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // After this, the fragment no longer references the old view tree, and any later use of these
    // fields fails visibly.
    target.tvName = null;
    target.ivPianoConnection = null;
    target.ivHead = null;
    target.ivNew = null;
    target.rlFruit = null;
    target.sucailuzhi = null;
    target.rlBg = null;
    target.rlAI = null;
    target.tfcp = null;
    target.guide = null;

    // Each listener is removed before its view reference is dropped, since every listener's
    // anonymous class holds target.
    viewRlFruit.setOnClickListener(null);
    viewRlFruit = null;
    viewRlAi.setOnClickListener(null);
    viewRlAi = null;
    viewRlMyWeb.setOnClickListener(null);
    viewRlMyWeb = null;
    viewFlProgress.setOnClickListener(null);
    viewFlProgress = null;
    viewFlStudent.setOnClickListener(null);
    viewFlStudent = null;
    viewFlNet.setOnClickListener(null);
    viewFlNet = null;
    viewFlMypiano.setOnClickListener(null);
    viewFlMypiano = null;
    viewRlSetXitong.setOnClickListener(null);
    viewRlSetXitong = null;
    viewRlSetVideo.setOnClickListener(null);
    viewRlSetVideo = null;
    viewRlMyset.setOnClickListener(null);
    viewRlMyset = null;
    viewLlMy.setOnClickListener(null);
    viewLlMy = null;
    viewRlSetMaterialbag.setOnClickListener(null);
    viewRlSetMaterialbag = null;
  }
}
