/*
 * Connects a PianoClassLearningActivity to its layout. The constructor looks up each view by
 * resource id, stores it in the activity's fields and attaches debounced click listeners that
 * forward to the activity's handler methods. Lookups go through ButterKnife's Utils, so a missing
 * id or a view of the wrong class stops the bind with an IllegalStateException instead of leaving
 * a null field. Every view that gets a listener is also kept in a private field here, so unbind()
 * can remove the listener even when the activity has no field for that view. unbind() may run only
 * once; a second call throws.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.herewhite.sdk.WhiteboardView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.serenegiant.widget.UVCCameraTextureView;
import com.melveren.pianoclass_tearcher.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ButterKnife's Unbinder, so the owner releases every view reference and click listener
 * through one unbind() call. The target field is the only state that marks the binding as live.
 */
public class PianoClassLearningActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set in the constructor and nulled by unbind(),
   * which uses that null to detect a repeated call.
   */
  private PianoClassLearningActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, including views bound only
   * to a method, such as rl_shexiangtou or the onPizhuClicked buttons. unbind() uses them to
   * detach the listeners, and nothing else here reads them.
   */
  private View rlJinyinClick;
  private View remoteSurfaceViewClick;
  private View localSurfaceViewClick;
  private View remoteSurfaceView2Click;
  private View tvPiantClick;
  private View tvEraserClick;
  private View ivLeftClick;
  private View ivRightClick;
  private View rlXianglingClick;
  private View rlBanzouClick;
  private View callstuClick;
  private View rlShexiangtouClick;
  private View rlResetClassClick;
  private View rlChangeModeClick;
  private View rlLuyinClick;
  private View rlJiepaiClick;
  private View rlJingyongClick;
  private View rlSwitchxianluClick;
  private View llGoodClick;
  private View llNormalClick;
  private View llBadClick;
  private View ivBackClick;
  private View backClick;
  private View rl1Click;
  private View tvDianzanClick;
  private View tvCleanClick;
  private View tvJiepingClick;
  private View tvUpClick;
  private View tvMoreClick;
  private View btnQupuClick;
  private View llChangeCameraClick;
  private View llFanzhuanClick;
  private View tvShiyinClick;
  private View tvJiezouClick;
  private View tvZhifaClick;
  private View tvLianguanClick;
  private View tvYinyuexingClick;
  private View tvQiangruoClick;
  private View tvYanzoufaClick;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window
   * hierarchy. Call it only after the activity has set its content view; otherwise the first
   * required lookup throws.
   */
  public PianoClassLearningActivity_ViewBinding(PianoClassLearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views in source in the order written. A failed lookup throws part-way through, after
   * target and all earlier fields and listeners are already set, and no Unbinder is returned that
   * could undo them.
   */
  public PianoClassLearningActivity_ViewBinding(final PianoClassLearningActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // RelativeLayout. The quoted description only feeds that error message.
    target.rl_mian = Utils.findRequiredViewAsType(source, R.id.rl_mian, "field 'rl_mian'", RelativeLayout.class);
    // Reused temporary for every view that needs a listener, whether or not it also fills an
    // activity field.
    View view;
    // rl_jinyin is stored as a plain View, so the activity can use only View methods on it unless
    // it casts.
    view = Utils.findRequiredView(source, R.id.rl_jinyin, "field 'rl_jinyin' and method 'oncaidanClicked'");
    target.rl_jinyin = view;
    rlJinyinClick = view;
    // DebouncingOnClickListener ignores a click while an earlier click from any such listener is
    // still waiting for its re-enable post on the main thread. Two taps in the same frame on
    // different buttons of this screen therefore run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // oncaidanClicked is shared by eight menu views in this binding, and the clicked view is
        // its only clue to which one was tapped.
        target.oncaidanClicked(v);
      }
    });
    target.tvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tvWhite'", TextView.class);
    target.llBiaoqian = Utils.findRequiredView(source, R.id.ll_biaoqian, "field 'llBiaoqian'");
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.pianoConnect = Utils.findRequiredViewAsType(source, R.id.piano_connect, "field 'pianoConnect'", TextView.class);
    // cameraView must be a UVCCameraTextureView. A layout that puts another view class at
    // camera_view fails at this line.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", UVCCameraTextureView.class);
    // Two-step lookup: findRequiredView for the listener, then castView for the typed field.
    // castView throws if the view at remote_surface_view is not a QNSurfaceView.
    view = Utils.findRequiredView(source, R.id.remote_surface_view, "field 'remoteSurfaceView' and method 'onViewClicked'");
    target.remoteSurfaceView = Utils.castView(view, R.id.remote_surface_view, "field 'remoteSurfaceView'", QNSurfaceView.class);
    remoteSurfaceViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the view to the onViewClicked(View) overload. That overload also serves tv_piant,
        // tv_eraser, iv_back, back, rl1, tv_dianzan, tv_clean, tv_jieping and tv_up.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_surface_view, "field 'localSurfaceView' and method 'onViewClicked'");
    target.localSurfaceView = Utils.castView(view, R.id.local_surface_view, "field 'localSurfaceView'", QNSurfaceView.class);
    localSurfaceViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike remote_surface_view, this view calls the no-argument onViewClicked overload, so
        // the handler cannot see which view was tapped.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_surface_view2, "field 'remoteSurfaceView2' and method 'onRemote_surfaceClicked'");
    target.remoteSurfaceView2 = Utils.castView(view, R.id.remote_surface_view2, "field 'remoteSurfaceView2'", QNSurfaceView.class);
    remoteSurfaceView2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // remote_surface_view2 has its own handler that takes no view. local_surface_view2 on the
        // next line gets a field but no listener.
        target.onRemote_surfaceClicked();
      }
    });
    target.localSurfaceView2 = Utils.findRequiredViewAsType(source, R.id.local_surface_view2, "field 'localSurfaceView2'", QNSurfaceView.class);
    target.rtcviewlayout = Utils.findRequiredViewAsType(source, R.id.rtcviewlayout, "field 'rtcviewlayout'", FrameLayout.class);
    // The WhiteboardView, pageshow and showzan are bound with type checks only. None of them gets
    // a listener here.
    target.white = Utils.findRequiredViewAsType(source, R.id.white, "field 'white'", WhiteboardView.class);
    target.pageshow = Utils.findRequiredViewAsType(source, R.id.pageshow, "field 'pageshow'", TextView.class);
    target.showzan = Utils.findRequiredViewAsType(source, R.id.showzan, "field 'showzan'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_piant, "field 'tvPiant' and method 'onViewClicked'");
    target.tvPiant = Utils.castView(view, R.id.tv_piant, "field 'tvPiant'", TextView.class);
    tvPiantClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eraser, "field 'tvEraser' and method 'onViewClicked'");
    target.tvEraser = Utils.castView(view, R.id.tv_eraser, "field 'tvEraser'", TextView.class);
    tvEraserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvLuyin and tvJingyin are CheckBoxes with no listener bound here. The tvJingyin field is
    // filled from the id cb_jinyin, while the separate rl_jinyin view above carries the click.
    target.tvLuyin = Utils.findRequiredViewAsType(source, R.id.tv_luyin, "field 'tvLuyin'", CheckBox.class);
    target.tvJingyin = Utils.findRequiredViewAsType(source, R.id.cb_jinyin, "field 'tvJingyin'", CheckBox.class);
    // iv_left and iv_right share onLRViewClicked, which receives the view so it can tell the two
    // apart.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onLRViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLRViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onLRViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLRViewClicked(v);
      }
    });
    // The ids bt_yunyin and bt_yunyin2 fill two different fields, bt_yunyin and btYunyin. Renaming
    // one id leaves the other field unaffected.
    target.bt_yunyin = Utils.findRequiredViewAsType(source, R.id.bt_yunyin, "field 'bt_yunyin'", Button.class);
    target.btYunyin = Utils.findRequiredViewAsType(source, R.id.bt_yunyin2, "field 'btYunyin'", Button.class);
    target.other_networktip = Utils.findRequiredViewAsType(source, R.id.other_networktip, "field 'other_networktip'", TextView.class);
    target.networktip = Utils.findRequiredViewAsType(source, R.id.networktip, "field 'networktip'", TextView.class);
    target.rlWhite = Utils.findRequiredViewAsType(source, R.id.rl_white, "field 'rlWhite'", RelativeLayout.class);
    // The btnQupu field holds the ll_showqupu view as a plain View. The onQupuClicked listener is
    // attached further down to a different id, btn_qupu, and is tracked in btnQupuClick, not
    // through this field.
    target.btnQupu = Utils.findRequiredView(source, R.id.ll_showqupu, "field 'btnQupu'");
    target.ivQiehuang = Utils.findRequiredViewAsType(source, R.id.iv_qiehuang, "field 'ivQiehuang'", ImageView.class);
    target.tv_upchange = Utils.findRequiredViewAsType(source, R.id.tv_upchange, "field 'tv_upchange'", TextView.class);
    target.tv_shexiangtou = Utils.findRequiredViewAsType(source, R.id.tv_shexiangtou, "field 'tv_shexiangtou'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", RadioButton.class);
    // rl_xiangling's handler takes no argument, so it does not see the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_xiangling, "field 'rlXiangling' and method 'onClickXiangling'");
    target.rlXiangling = view;
    rlXianglingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickXiangling();
      }
    });
    target.cbJiepai = Utils.findRequiredViewAsType(source, R.id.cb_jiepai, "field 'cbJiepai'", CheckBox.class);
    target.cbJinyong = Utils.findRequiredViewAsType(source, R.id.cb_jingyong, "field 'cbJinyong'", CheckBox.class);
    target.rl_shifan = Utils.findRequiredView(source, R.id.rl_shifan, "field 'rl_shifan'");
    target.rl_midi = Utils.findRequiredView(source, R.id.rl_midi, "field 'rl_midi'");
    view = Utils.findRequiredView(source, R.id.rl_banzou, "field 'rl_banzou' and method 'oncaidanClicked'");
    target.rl_banzou = view;
    rlBanzouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    // The kcdjs field is bound to the id tv_peilian_timepre. When editing the layout, search by
    // that id, not by the field name.
    target.kcdjs = Utils.findRequiredViewAsType(source, R.id.tv_peilian_timepre, "field 'kcdjs'", TextView.class);
    // The callstu id backs the hjxs field and calls target.callstu(). castView requires that view
    // to be a Button.
    view = Utils.findRequiredView(source, R.id.callstu, "field 'hjxs' and method 'callstu'");
    target.hjxs = Utils.castView(view, R.id.callstu, "field 'hjxs'", Button.class);
    callstuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callstu();
      }
    });
    target.classbefor = Utils.findRequiredViewAsType(source, R.id.classbefor, "field 'classbefor'", LinearLayout.class);
    target.classing = Utils.findRequiredViewAsType(source, R.id.classing, "field 'classing'", LinearLayout.class);
    target.whitecontrl = Utils.findRequiredViewAsType(source, R.id.whitecontrl, "field 'whitecontrl'", LinearLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.rlHalf = Utils.findRequiredViewAsType(source, R.id.rl_half, "field 'rlHalf'", RelativeLayout.class);
    // The half-layout views below are looked up with type checks but get no listener here.
    target.remoteSurfaceHalf = Utils.findRequiredViewAsType(source, R.id.remote_surface_view_half, "field 'remoteSurfaceHalf'", QNSurfaceView.class);
    target.ivQiehuangHalf = Utils.findRequiredViewAsType(source, R.id.iv_qiehuang_half, "field 'ivQiehuangHalf'", ImageView.class);
    target.ivQiehuangHalfExpand = Utils.findRequiredViewAsType(source, R.id.iv_qiehuang_half_expand, "field 'ivQiehuangHalfExpand'", ImageView.class);
    target.ivQiehuangHalfShrink = Utils.findRequiredViewAsType(source, R.id.iv_qiehuang_half_shrink, "field 'ivQiehuangHalfShrink'", ImageView.class);
    // From here on, views get only a listener and no activity field. findRequiredView still throws
    // if any of these ids is missing from the layout, even though the activity never holds the
    // view.
    view = Utils.findRequiredView(source, R.id.rl_shexiangtou, "method 'showIpCameraDialog'");
    rlShexiangtouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showIpCameraDialog();
      }
    });
    // rl_reset_class, rl_change_mode, rl_luyin, rl_jiepai, rl_jingyong and rl_switchxianlu join
    // rl_jinyin and rl_banzou on oncaidanClicked. The handler gets the clicked view as its only
    // way to tell the eight apart.
    view = Utils.findRequiredView(source, R.id.rl_reset_class, "method 'oncaidanClicked'");
    rlResetClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_mode, "method 'oncaidanClicked'");
    rlChangeModeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_luyin, "method 'oncaidanClicked'");
    rlLuyinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiepai, "method 'oncaidanClicked'");
    rlJiepaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jingyong, "method 'oncaidanClicked'");
    rlJingyongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switchxianlu, "method 'oncaidanClicked'");
    rlSwitchxianluClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    // ll_good, ll_normal and ll_bad share onViewClicked2, which can tell them apart only through
    // the passed view.
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'onViewClicked2'");
    llGoodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onViewClicked2'");
    llNormalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bad, "method 'onViewClicked2'");
    llBadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    // iv_back and back go to the same onViewClicked(View) handler as remote_surface_view, tv_piant
    // and tv_eraser, so that handler must separate them by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    rl1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "method 'onViewClicked'");
    tvDianzanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    tvCleanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jieping, "method 'onViewClicked'");
    tvJiepingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    tvUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_more is the only view that uses onMoreClicked, which receives the view.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onMoreClicked'");
    tvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClicked(v);
      }
    });
    // btn_qupu's listener calls onQupuClicked with no argument. This id is distinct from
    // ll_showqupu, which is the view stored in the btnQupu field.
    view = Utils.findRequiredView(source, R.id.btn_qupu, "method 'onQupuClicked'");
    btnQupuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQupuClicked();
      }
    });
    // ll_change_camera and ll_fanzhuan each have their own handler, and neither handler takes an
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_change_camera, "method 'onclickChangeCamera'");
    llChangeCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickChangeCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fanzhuan, "method 'onclickFanzhuan'");
    llFanzhuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFanzhuan();
      }
    });
    // Seven ids, tv_shiyin through tv_yanzoufa, share onPizhuClicked. Adding another needs a
    // listener block here, a tracking field and a matching removal in unbind().
    view = Utils.findRequiredView(source, R.id.tv_shiyin, "method 'onPizhuClicked'");
    tvShiyinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiezou, "method 'onPizhuClicked'");
    tvJiezouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifa, "method 'onPizhuClicked'");
    tvZhifaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianguan, "method 'onPizhuClicked'");
    tvLianguanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinyuexing, "method 'onPizhuClicked'");
    tvYinyuexingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiangruo, "method 'onPizhuClicked'");
    tvQiangruoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yanzoufa, "method 'onPizhuClicked'");
    tvYanzoufaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
  }

  /**
   * Releases the binding. It throws IllegalStateException on a second call, because the first call
   * clears target.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be nulled at once while the activity's fields are still
    // cleared through it.
    PianoClassLearningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches a repeat call even if a later step
    // throws.
    this.target = null;

    // Nulls every activity field that the constructor set, so the activity no longer references
    // these views. Any later access to them through the activity meets null.
    target.rl_mian = null;
    target.rl_jinyin = null;
    target.tvWhite = null;
    target.llBiaoqian = null;
    target.chronometer = null;
    target.pianoConnect = null;
    target.cameraView = null;
    target.remoteSurfaceView = null;
    target.localSurfaceView = null;
    target.remoteSurfaceView2 = null;
    target.localSurfaceView2 = null;
    target.rtcviewlayout = null;
    target.white = null;
    target.pageshow = null;
    target.showzan = null;
    target.tvPiant = null;
    target.tvEraser = null;
    target.tvLuyin = null;
    target.tvJingyin = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.bt_yunyin = null;
    target.btYunyin = null;
    target.other_networktip = null;
    target.networktip = null;
    target.rlWhite = null;
    target.btnQupu = null;
    target.ivQiehuang = null;
    target.tv_upchange = null;
    target.tv_shexiangtou = null;
    target.tvText = null;
    target.rlXiangling = null;
    target.cbJiepai = null;
    target.cbJinyong = null;
    target.rl_shifan = null;
    target.rl_midi = null;
    target.rl_banzou = null;
    target.kcdjs = null;
    target.hjxs = null;
    target.classbefor = null;
    target.classing = null;
    target.whitecontrl = null;
    target.rlLeft = null;
    target.rlHalf = null;
    target.remoteSurfaceHalf = null;
    target.ivQiehuangHalf = null;
    target.ivQiehuangHalfExpand = null;
    target.ivQiehuangHalfShrink = null;

    // Removes each listener before dropping the reference. The anonymous listeners capture the
    // constructor's final target, so a view that kept its listener would keep the activity
    // reachable and still forward clicks to it.
    rlJinyinClick.setOnClickListener(null);
    rlJinyinClick = null;
    remoteSurfaceViewClick.setOnClickListener(null);
    remoteSurfaceViewClick = null;
    localSurfaceViewClick.setOnClickListener(null);
    localSurfaceViewClick = null;
    remoteSurfaceView2Click.setOnClickListener(null);
    remoteSurfaceView2Click = null;
    tvPiantClick.setOnClickListener(null);
    tvPiantClick = null;
    tvEraserClick.setOnClickListener(null);
    tvEraserClick = null;
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;
    ivRightClick.setOnClickListener(null);
    ivRightClick = null;
    rlXianglingClick.setOnClickListener(null);
    rlXianglingClick = null;
    rlBanzouClick.setOnClickListener(null);
    rlBanzouClick = null;
    callstuClick.setOnClickListener(null);
    callstuClick = null;
    rlShexiangtouClick.setOnClickListener(null);
    rlShexiangtouClick = null;
    rlResetClassClick.setOnClickListener(null);
    rlResetClassClick = null;
    rlChangeModeClick.setOnClickListener(null);
    rlChangeModeClick = null;
    rlLuyinClick.setOnClickListener(null);
    rlLuyinClick = null;
    rlJiepaiClick.setOnClickListener(null);
    rlJiepaiClick = null;
    rlJingyongClick.setOnClickListener(null);
    rlJingyongClick = null;
    rlSwitchxianluClick.setOnClickListener(null);
    rlSwitchxianluClick = null;
    llGoodClick.setOnClickListener(null);
    llGoodClick = null;
    llNormalClick.setOnClickListener(null);
    llNormalClick = null;
    llBadClick.setOnClickListener(null);
    llBadClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    rl1Click.setOnClickListener(null);
    rl1Click = null;
    tvDianzanClick.setOnClickListener(null);
    tvDianzanClick = null;
    tvCleanClick.setOnClickListener(null);
    tvCleanClick = null;
    tvJiepingClick.setOnClickListener(null);
    tvJiepingClick = null;
    tvUpClick.setOnClickListener(null);
    tvUpClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
    // btnQupuClick is the btn_qupu view, not the ll_showqupu view that was cleared through
    // target.btnQupu above.
    btnQupuClick.setOnClickListener(null);
    btnQupuClick = null;
    llChangeCameraClick.setOnClickListener(null);
    llChangeCameraClick = null;
    llFanzhuanClick.setOnClickListener(null);
    llFanzhuanClick = null;
    tvShiyinClick.setOnClickListener(null);
    tvShiyinClick = null;
    tvJiezouClick.setOnClickListener(null);
    tvJiezouClick = null;
    tvZhifaClick.setOnClickListener(null);
    tvZhifaClick = null;
    tvLianguanClick.setOnClickListener(null);
    tvLianguanClick = null;
    tvYinyuexingClick.setOnClickListener(null);
    tvYinyuexingClick = null;
    tvQiangruoClick.setOnClickListener(null);
    tvQiangruoClick = null;
    // This is the last listener removal. A click binding added to the constructor needs its own
    // removal in this sequence.
    tvYanzoufaClick.setOnClickListener(null);
    tvYanzoufaClick = null;
  }
}
