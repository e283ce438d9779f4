/*
 * Connects the views of an inflated screen to the fields of One2MorePeilianActivity and routes
 * their clicks to the activity's handler methods, using Butter Knife's runtime helpers. The
 * constructor finds each view by resource id under a root view, casts it to the type its field
 * expects, stores it on the activity, and for clickable ids attaches a DebouncingOnClickListener
 * that calls the matching activity method. Each clickable view is also kept in a private field of
 * this binding, so that unbind can detach every listener later, including on views the activity
 * holds no field for. unbind must come after construction and may run only once; it clears the
 * activity's view fields first and then the listeners.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.herewhite.sdk.WhiteboardView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Unbinder so the activity, or whatever created the binding, can release all view
 * references in one call, typically when the screen is torn down. The binding holds state between
 * construction and unbind: the target activity and the views that carry listeners.
 */
public class One2MorePeilianActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the binding as already
   * cleared, and unbind checks this to reject a second call.
   */
  private One2MorePeilianActivity target;

  /**
   * This field and the other *Clickable fields below hold each view that received a click
   * listener. unbind reads them to call setOnClickListener(null). Several of them, such as
   * btnQupuClickable or tvMoreClickable, are the only reference to their view because the activity
   * has no field for it.
   */
  private View remoteSurfaceView2Clickable;

  private View rlJinyinClickable;

  private View tvPiantClickable;

  private View tvTextClickable;

  private View tvEraserClickable;

  private View ivLeftClickable;

  private View ivRightClickable;

  private View tvUpClickable;

  private View ivBackClickable;

  private View rlLuyinClickable;

  private View ivCallClickable;

  private View rlResetClassClickable;

  private View btnQupuClickable;

  private View llChangeCameraClickable;

  private View llFanzhuanClickable;

  private View ivCloseClickable;

  private View llXianglingClickable;

  private View rlXianglingClickable;

  private View llTalkClickable;

  private View llShipinClickable;

  private View llJitiClickable;

  private View rlJiepaiClickable;

  private View rlJingyongClickable;

  private View rl1Clickable;

  private View tvDianzanClickable;

  private View tvCleanClickable;

  private View tvJiepingClickable;

  private View tvShiyinClickable;

  private View tvJiezouClickable;

  private View tvZhifaClickable;

  private View tvLianguanClickable;

  private View tvYanzoufaClickable;

  private View tvQiangruoClickable;

  private View tvYinyuexingClickable;

  private View tvMoreClickable;

  private View rlShifanClickable;

  private View rlMidiClickable;

  private View rlBanzouClickable;

  /**
   * Uses the activity window's decor view as the root, so each lookup searches the whole window.
   * The layout holding these ids must already be inflated into the window, for example by
   * setContentView, before this runs, or the first required lookup fails.
   */
  public One2MorePeilianActivity_ViewBinding(One2MorePeilianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the bindings in a fixed sequence. If any id is missing or has an unexpected type, the
   * Butter Knife helper throws partway through. Fields and listeners bound before that point stay
   * assigned on the target, and no binding object is returned to unbind them.
   */
  public One2MorePeilianActivity_ViewBinding(final One2MorePeilianActivity target, View source) {
    this.target = target;

    // A scratch reference reused for every view that needs both a field assignment and a listener.
    // It is reassigned before each use, so no value carries over from one block to the next.
    View view;
    // findRequiredViewAsType combines a required lookup with a checked cast. The quoted
    // description only appears in the exception message when the id is absent or the view has a
    // different class.
    target.tvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tvWhite'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.pianoConnect = Utils.findRequiredViewAsType(source, R.id.piano_connect, "field 'pianoConnect'", TextView.class);
    // For views that are both stored and clickable, the lookup and the cast happen in separate
    // steps. The raw View can then receive the listener and be saved in the matching Clickable
    // field, while the typed reference goes to the activity.
    view = Utils.findRequiredView(source, R.id.remote_surface_view2, "field 'remoteSurfaceView2' and method 'onRemote_surfaceClicked'");
    target.remoteSurfaceView2 = Utils.castView(view, R.id.remote_surface_view2, "field 'remoteSurfaceView2'", QNSurfaceView.class);
    remoteSurfaceView2Clickable = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled and only then forwards to doClick. Rapid double taps therefore do not run the
    // activity handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, not this.target. It keeps
        // calling into the activity until unbind removes the listener, and it does so even after
        // this.target has been set to null.
        target.onRemote_surfaceClicked();
      }
    });
    target.localSurfaceView2 = Utils.findRequiredViewAsType(source, R.id.local_surface_view2, "field 'localSurfaceView2'", QNSurfaceView.class);
    // rl_jinyin is assigned without a cast, so the activity field only needs to accept a plain
    // View. Clicks go to oncaidanClicked(v), which is also wired to rl_reset_class, rl_jiepai and
    // rl_jingyong, so that handler has to tell the sources apart through the View argument.
    view = Utils.findRequiredView(source, R.id.rl_jinyin, "field 'rl_jinyin' and method 'oncaidanClicked'");
    target.rl_jinyin = view;
    rlJinyinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rtcviewlayout = Utils.findRequiredViewAsType(source, R.id.rtcviewlayout, "field 'rtcviewlayout'", FrameLayout.class);
    target.white = Utils.findRequiredViewAsType(source, R.id.white, "field 'white'", WhiteboardView.class);
    target.pageshow = Utils.findRequiredViewAsType(source, R.id.pageshow, "field 'pageshow'", TextView.class);
    target.showzan = Utils.findRequiredViewAsType(source, R.id.showzan, "field 'showzan'", GifImageView.class);
    // onViewClicked(v) is the shared handler for tv_piant, tv_text, tv_eraser, tv_up, iv_back,
    // rl_luyin, rl1, tv_dianzan, tv_clean and tv_jieping. Adding another view to it means the
    // activity method must recognise the new id on v.
    view = Utils.findRequiredView(source, R.id.tv_piant, "field 'tvPiant' and method 'onViewClicked'");
    target.tvPiant = Utils.castView(view, R.id.tv_piant, "field 'tvPiant'", TextView.class);
    tvPiantClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    // The field for tv_text is typed RadioButton while its neighbours are TextViews, so the layout
    // must declare a RadioButton for this id or castView throws.
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", RadioButton.class);
    tvTextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eraser, "field 'tvEraser' and method 'onViewClicked'");
    target.tvEraser = Utils.castView(view, R.id.tv_eraser, "field 'tvEraser'", TextView.class);
    tvEraserClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLuyin = Utils.findRequiredViewAsType(source, R.id.tv_luyin, "field 'tvLuyin'", CheckBox.class);
    // The field name and the id differ here: tvJingyin is filled from cb_jinyin. Renaming either
    // side requires updating this line, because the name alone will not lead to the layout id.
    target.tvJingyin = Utils.findRequiredViewAsType(source, R.id.cb_jinyin, "field 'tvJingyin'", CheckBox.class);
    // iv_left and iv_right share onLRViewClicked(v). The passed view is the only way the activity
    // can tell which side was pressed.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onLRViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLRViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onLRViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLRViewClicked(v);
      }
    });
    // bt_yunyin1, bt_yunyin and btYunyin come from three separate ids: bt_yunyin1, bt_yunyin and
    // bt_yunyin2. The field btYunyin maps to bt_yunyin2, not bt_yunyin.
    target.bt_yunyin1 = Utils.findRequiredViewAsType(source, R.id.bt_yunyin1, "field 'bt_yunyin1'", Button.class);
    target.bt_yunyin = Utils.findRequiredViewAsType(source, R.id.bt_yunyin, "field 'bt_yunyin'", Button.class);
    target.btYunyin = Utils.findRequiredViewAsType(source, R.id.bt_yunyin2, "field 'btYunyin'", Button.class);
    target.other_networktip = Utils.findRequiredViewAsType(source, R.id.other_networktip, "field 'other_networktip'", TextView.class);
    target.networktip = Utils.findRequiredViewAsType(source, R.id.networktip, "field 'networktip'", TextView.class);
    target.rlWhite = Utils.findRequiredViewAsType(source, R.id.rl_white, "field 'rlWhite'", RelativeLayout.class);
    // btnQupu is filled from ll_showqupu, whereas the onQupuClicked listener further down is
    // attached to the separate id btn_qupu. Changes to the field therefore do not affect that
    // click handler, and the reverse holds too.
    target.btnQupu = Utils.findRequiredView(source, R.id.ll_showqupu, "field 'btnQupu'");
    target.ivQiehuang = Utils.findRequiredViewAsType(source, R.id.iv_qiehuang, "field 'ivQiehuang'", ImageView.class);
    target.tv_upchange = Utils.findRequiredViewAsType(source, R.id.tv_upchange, "field 'tv_upchange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onViewClicked'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    tvUpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listStudent = Utils.findRequiredViewAsType(source, R.id.list_student, "field 'listStudent'", RecyclerView.class);
    // rl1 reads id rl_1. The onViewClicked listener bound later uses the different id rl1, so the
    // field and the clickable view are separate views unless the layout says otherwise.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.cbJiepai = Utils.findRequiredViewAsType(source, R.id.cb_jiepai, "field 'cbJiepai'", CheckBox.class);
    // The field back is filled from tv_back, rl_back from id back, and iv_back from iv_back. Three
    // similarly named fields point to three distinct ids.
    target.back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'back'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeilianTime = Utils.findRequiredViewAsType(source, R.id.tv_peilian_time, "field 'tvPeilianTime'", TextView.class);
    target.tvPeilianTime2 = Utils.findRequiredViewAsType(source, R.id.tv_peilian_time2, "field 'tvPeilianTime2'", TextView.class);
    target.tv_shexiangtou = Utils.findRequiredViewAsType(source, R.id.tv_shexiangtou, "field 'tv_shexiangtou'", TextView.class);
    // rl_shexiangtou, rlTearcher, ivHand, rl_switchxianlu and rlHand use findRequiredView without
    // a cast, so their activity fields are typed broadly enough to accept any View.
    target.rl_shexiangtou = Utils.findRequiredView(source, R.id.rl_shexiangtou, "field 'rl_shexiangtou'");
    target.ivTalk = Utils.findRequiredViewAsType(source, R.id.iv_talk, "field 'ivTalk'", CheckBox.class);
    target.ivshipin = Utils.findRequiredViewAsType(source, R.id.iv_shipin, "field 'ivshipin'", CheckBox.class);
    target.rlTearcher = Utils.findRequiredView(source, R.id.rl_tearcher, "field 'rlTearcher'");
    target.ivTearcher = Utils.findRequiredViewAsType(source, R.id.iv_tearcher, "field 'ivTearcher'", ImageView.class);
    target.surfaceTearcher = Utils.findRequiredViewAsType(source, R.id.surface_tearcher, "field 'surfaceTearcher'", QNSurfaceView.class);
    target.ivHand = Utils.findRequiredView(source, R.id.iv_hand, "field 'ivHand'");
    target.rl_switchxianlu = Utils.findRequiredView(source, R.id.rl_switchxianlu, "field 'rl_switchxianlu'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHand = Utils.findRequiredView(source, R.id.rl_hand, "field 'rlHand'");
    target.tvHandCount = Utils.findRequiredViewAsType(source, R.id.tv_hand_count, "field 'tvHandCount'", TextView.class);
    target.cbJinyong = Utils.findRequiredViewAsType(source, R.id.cb_jingyong, "field 'cbJinyong'", CheckBox.class);
    // llBiaoqian is cast only to ViewGroup, so the layout can use any container class for
    // ll_biaoqian without breaking this cast.
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_luyin, "field 'rlLuyin' and method 'onViewClicked'");
    target.rlLuyin = view;
    rlLuyinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_back = Utils.findRequiredView(source, R.id.back, "field 'rl_back'");
    // onCallClick takes no arguments, so it cannot inspect the clicked view. Wiring a second view
    // to it would make the two sources indistinguishable.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onCallClick'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallClick();
      }
    });
    // cbZhutan is filled from cb_midi, while cbBanzou and cbShifan use ids that match their names.
    // The clickable rows rl_midi, rl_banzou and rl_shifan bound at the end are different ids from
    // these checkboxes.
    target.cbZhutan = Utils.findRequiredViewAsType(source, R.id.cb_midi, "field 'cbZhutan'", CheckBox.class);
    target.cbBanzou = Utils.findRequiredViewAsType(source, R.id.cb_banzou, "field 'cbBanzou'", CheckBox.class);
    target.cbShifan = Utils.findRequiredViewAsType(source, R.id.cb_shifan, "field 'cbShifan'", CheckBox.class);
    // jianyi comes from rl_reset_class and is both stored as a plain View and wired to
    // oncaidanClicked(v).
    view = Utils.findRequiredView(source, R.id.rl_reset_class, "field 'jianyi' and method 'oncaidanClicked'");
    target.jianyi = view;
    rlResetClassClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    target.stageTeacherSurface = Utils.findRequiredViewAsType(source, R.id.stage_teacher_surface, "field 'stageTeacherSurface'", QNSurfaceView.class);
    target.stageStudentSurface = Utils.findRequiredViewAsType(source, R.id.stage_student_surface, "field 'stageStudentSurface'", QNSurfaceView.class);
    target.whitecontrl = Utils.findRequiredViewAsType(source, R.id.whitecontrl, "field 'whitecontrl'", LinearLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    // From here on, views are bound only for their click handlers and the activity gets no field
    // for them. The Clickable field is then the sole reference to the view that unbind can use to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_qupu, "method 'onQupuClicked'");
    btnQupuClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQupuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_camera, "method 'onclickChangeCamera'");
    llChangeCameraClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickChangeCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fanzhuan, "method 'onclickFanzhuan'");
    llFanzhuanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFanzhuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    ivCloseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    // ll_xiangling and rl_xiangling have separate no-argument handlers, onClickXiangling and
    // onClickXiangling2, rather than one shared method that would receive the view.
    view = Utils.findRequiredView(source, R.id.ll_xiangling, "method 'onClickXiangling'");
    llXianglingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickXiangling();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiangling, "method 'onClickXiangling2'");
    rlXianglingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickXiangling2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_talk, "method 'onflashClick'");
    llTalkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onflashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipin, "method 'onClickShiping'");
    llShipinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShiping();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiti, "method 'onClickjiti'");
    llJitiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickjiti();
      }
    });
    // rl_jiepai and rl_jingyong join rl_jinyin and rl_reset_class on oncaidanClicked(v). These are
    // click targets only; the checkboxes cb_jiepai and cb_jingyong bound earlier are separate ids.
    view = Utils.findRequiredView(source, R.id.rl_jiepai, "method 'oncaidanClicked'");
    rlJiepaiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jingyong, "method 'oncaidanClicked'");
    rlJingyongClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncaidanClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    rl1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "method 'onViewClicked'");
    tvDianzanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    tvCleanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jieping, "method 'onViewClicked'");
    tvJiepingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_shiyin and the next six ids up to tv_yinyuexing all forward to onPizhuClicked(v), which
    // has to branch on the clicked view's id to act differently for each.
    view = Utils.findRequiredView(source, R.id.tv_shiyin, "method 'onPizhuClicked'");
    tvShiyinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiezou, "method 'onPizhuClicked'");
    tvJiezouClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifa, "method 'onPizhuClicked'");
    tvZhifaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianguan, "method 'onPizhuClicked'");
    tvLianguanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yanzoufa, "method 'onPizhuClicked'");
    tvYanzoufaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiangruo, "method 'onPizhuClicked'");
    tvQiangruoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinyuexing, "method 'onPizhuClicked'");
    tvYinyuexingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPizhuClicked(v);
      }
    });
    // tv_more has its own handler, onMoreClicked(v), which still receives the view even though
    // only this one id is wired to it.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onMoreClicked'");
    tvMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClicked(v);
      }
    });
    // rl_shifan, rl_midi and rl_banzou share onClickSuCai(v), which tells the three rows apart
    // from the passed view.
    view = Utils.findRequiredView(source, R.id.rl_shifan, "method 'onClickSuCai'");
    rlShifanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSuCai(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_midi, "method 'onClickSuCai'");
    rlMidiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSuCai(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_banzou, "method 'onClickSuCai'");
    rlBanzouClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSuCai(v);
      }
    });
  }

  /**
   * Reverses the constructor in two passes: first it clears the activity's view fields, then it
   * removes every listener this binding attached. A second call throws instead of running again.
   */
  @Override
  public void unbind() {
    // The target is copied to a local variable and the field is set to null before anything else.
    // Any later call then hits the IllegalStateException, while this call can still use the local
    // reference to clear the activity.
    One2MorePeilianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the activity from holding views after unbind. Code
    // in the activity that reads these fields after this point will see null.
    target.tvWhite = null;
    target.chronometer = null;
    target.pianoConnect = null;
    target.remoteSurfaceView2 = null;
    target.localSurfaceView2 = null;
    target.rl_jinyin = null;
    target.toolbarTitle = null;
    target.rtcviewlayout = null;
    target.white = null;
    target.pageshow = null;
    target.showzan = null;
    target.tvPiant = null;
    target.tvText = null;
    target.tvEraser = null;
    target.tvLuyin = null;
    target.tvJingyin = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.bt_yunyin1 = null;
    target.bt_yunyin = null;
    target.btYunyin = null;
    target.other_networktip = null;
    target.networktip = null;
    target.rlWhite = null;
    target.btnQupu = null;
    target.ivQiehuang = null;
    target.tv_upchange = null;
    target.tv_up = null;
    target.listStudent = null;
    target.rl1 = null;
    target.rl2 = null;
    target.cbJiepai = null;
    target.back = null;
    target.tvTime = null;
    target.tvPeilianTime = null;
    target.tvPeilianTime2 = null;
    target.tv_shexiangtou = null;
    target.rl_shexiangtou = null;
    target.ivTalk = null;
    target.ivshipin = null;
    target.rlTearcher = null;
    target.ivTearcher = null;
    target.surfaceTearcher = null;
    target.ivHand = null;
    target.rl_switchxianlu = null;
    target.iv_back = null;
    target.rlHand = null;
    target.tvHandCount = null;
    target.cbJinyong = null;
    target.llBiaoqian = null;
    target.rlLuyin = null;
    target.rl_back = null;
    target.ivCall = null;
    target.cbZhutan = null;
    target.cbBanzou = null;
    target.cbShifan = null;
    target.jianyi = null;
    target.stageTeacherSurface = null;
    target.stageStudentSurface = null;
    target.whitecontrl = null;
    target.rlLeft = null;

    // Listeners are removed through the saved Clickable references rather than through target
    // fields, because those fields were just set to null and some clicked views never had one.
    // Each listener is cleared before its reference is dropped, since afterwards the view would be
    // unreachable from here.
    remoteSurfaceView2Clickable.setOnClickListener(null);
    remoteSurfaceView2Clickable = null;
    rlJinyinClickable.setOnClickListener(null);
    rlJinyinClickable = null;
    tvPiantClickable.setOnClickListener(null);
    tvPiantClickable = null;
    tvTextClickable.setOnClickListener(null);
    tvTextClickable = null;
    tvEraserClickable.setOnClickListener(null);
    tvEraserClickable = null;
    ivLeftClickable.setOnClickListener(null);
    ivLeftClickable = null;
    ivRightClickable.setOnClickListener(null);
    ivRightClickable = null;
    tvUpClickable.setOnClickListener(null);
    tvUpClickable = null;
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    rlLuyinClickable.setOnClickListener(null);
    rlLuyinClickable = null;
    ivCallClickable.setOnClickListener(null);
    ivCallClickable = null;
    rlResetClassClickable.setOnClickListener(null);
    rlResetClassClickable = null;
    btnQupuClickable.setOnClickListener(null);
    btnQupuClickable = null;
    llChangeCameraClickable.setOnClickListener(null);
    llChangeCameraClickable = null;
    llFanzhuanClickable.setOnClickListener(null);
    llFanzhuanClickable = null;
    ivCloseClickable.setOnClickListener(null);
    ivCloseClickable = null;
    llXianglingClickable.setOnClickListener(null);
    llXianglingClickable = null;
    rlXianglingClickable.setOnClickListener(null);
    rlXianglingClickable = null;
    llTalkClickable.setOnClickListener(null);
    llTalkClickable = null;
    llShipinClickable.setOnClickListener(null);
    llShipinClickable = null;
    llJitiClickable.setOnClickListener(null);
    llJitiClickable = null;
    rlJiepaiClickable.setOnClickListener(null);
    rlJiepaiClickable = null;
    rlJingyongClickable.setOnClickListener(null);
    rlJingyongClickable = null;
    rl1Clickable.setOnClickListener(null);
    rl1Clickable = null;
    tvDianzanClickable.setOnClickListener(null);
    tvDianzanClickable = null;
    tvCleanClickable.setOnClickListener(null);
    tvCleanClickable = null;
    tvJiepingClickable.setOnClickListener(null);
    tvJiepingClickable = null;
    tvShiyinClickable.setOnClickListener(null);
    tvShiyinClickable = null;
    tvJiezouClickable.setOnClickListener(null);
    tvJiezouClickable = null;
    tvZhifaClickable.setOnClickListener(null);
    tvZhifaClickable = null;
    tvLianguanClickable.setOnClickListener(null);
    tvLianguanClickable = null;
    tvYanzoufaClickable.setOnClickListener(null);
    tvYanzoufaClickable = null;
    tvQiangruoClickable.setOnClickListener(null);
    tvQiangruoClickable = null;
    tvYinyuexingClickable.setOnClickListener(null);
    tvYinyuexingClickable = null;
    tvMoreClickable.setOnClickListener(null);
    tvMoreClickable = null;
    rlShifanClickable.setOnClickListener(null);
    rlShifanClickable = null;
    rlMidiClickable.setOnClickListener(null);
    rlMidiClickable = null;
    // After this pass no view keeps a DebouncingOnClickListener from this binding, so none of them
    // can call back into the activity. The binding itself then holds no view or target references.
    rlBanzouClickable.setOnClickListener(null);
    rlBanzouClickable = null;
  }
}
