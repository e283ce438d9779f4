/*
 * Connects a ClassCourseQupuActivity to the views in its layout and routes their clicks to the
 * activity's handler methods. The constructor looks up each view by id under the source view and
 * stores the typed result in the activity's fields. For each clickable view it also attaches a
 * debouncing listener that calls the matching activity method, and it keeps that view in a private
 * field of this binding. unbind must be called at most once after construction: it nulls the
 * activity's view fields and detaches every listener recorded here, so the binding cannot be
 * reused afterwards.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class ClassCourseQupuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the binding as
   * already released.
   */
  private ClassCourseQupuActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public ClassCourseQupuActivity_ViewBinding(ClassCourseQupuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any source view works as long as every id below is present in its hierarchy. A missing id, or
   * a view of the wrong class, makes the lookup throw, so the layout and this list of ids must
   * change together.
   */
  public ClassCourseQupuActivity_ViewBinding(ClassCourseQupuActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.pageshow = Utils.findRequiredViewAsType(source, R.id.pageshow, "field 'pageshow'", TextView.class);
    // Reused for each view that needs both a field and a listener: the view is looked up once,
    // cast for the activity field, kept in a private field for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_piant, "field 'tvPiant' and method 'onTvPiantClicked'");
    target.tvPiant = Utils.castView(view, R.id.tv_piant, "field 'tvPiant'", TextView.class);
    tvPiantView = view;
    // The debouncing listener drops repeat clicks, on this or any other debounced view, until the
    // main thread runs its re-enable post. A quick double tap therefore reaches onTvPiantClicked
    // once, with the clicked view passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPiantClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onTvTextClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", RadioButton.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eraser, "field 'tvEraser' and method 'onTvEraserClicked'");
    target.tvEraser = Utils.castView(view, R.id.tv_eraser, "field 'tvEraser'", RadioButton.class);
    tvEraserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEraserClicked();
      }
    });
    // ivLeft and ivRight2 both call onViewClicked with the clicked view, so any difference in
    // handling between them has to come from the view passed in. ll_back further down calls a
    // no-argument onViewClicked instead.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onViewClicked'");
    target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onTvRightClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClicked();
      }
    });
    // These check boxes and text views get fields but no listeners, so this binding keeps no
    // private reference to them and has nothing to detach in unbind.
    target.cbShifan = Utils.findRequiredViewAsType(source, R.id.cb_shifan, "field 'cbShifan'", CheckBox.class);
    target.cbMidi = Utils.findRequiredViewAsType(source, R.id.cb_midi, "field 'cbMidi'", CheckBox.class);
    target.cbBanzou = Utils.findRequiredViewAsType(source, R.id.cb_banzou, "field 'cbBanzou'", CheckBox.class);
    target.cbJiepai = Utils.findRequiredViewAsType(source, R.id.cb_jiepai, "field 'cbJiepai'", CheckBox.class);
    target.cbJiepai1 = Utils.findRequiredViewAsType(source, R.id.cb_jiepai1, "field 'cbJiepai1'", CheckBox.class);
    // tvCode and tvCode1 resolve their ids through the R class of com.melveren.feature_course
    // rather than this module's R, so those ids must exist in that module's resources.
    target.tvCode = Utils.findRequiredViewAsType(source, com.melveren.feature_course.R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCode1 = Utils.findRequiredViewAsType(source, com.melveren.feature_course.R.id.tv_code1, "field 'tvCode1'", TextView.class);
    // Bound without a cast, so these three activity fields receive plain View references.
    target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
    target.app_video_finish = Utils.findRequiredView(source, R.id.app_video_finish, "field 'app_video_finish'");
    target.rlPlay = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate' and method 'onIvRotateClicked'");
    target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    ivRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRotateClicked(p0);
      }
    });
    target.fl_full = Utils.findRequiredViewAsType(source, R.id.fl_full, "field 'fl_full'", FrameLayout.class);
    target.whitecontrl = Utils.findRequiredViewAsType(source, R.id.whitecontrl, "field 'whitecontrl'", LinearLayout.class);
    // rl_top's id comes from com.example.commonlib's R class, so the layout must include the view
    // that module defines with that id.
    target.rl_top = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // From here on the views only carry click handlers. The activity gets no field for them, and
    // the private field is the only reference unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onTvCleanClicked'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCleanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_close, "method 'onCloseClicked'");
    ivPlayCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jieping, "method 'onTvJiepingClicked'");
    tvJiepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvJiepingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onTvUpClicked'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvUpClicked();
      }
    });
    // The eight views rl_shifan through tv_lianguan all forward to onJiaoanClicked with the
    // clicked view. Adding another such view means adding one more block like this, plus its
    // private field and its cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.rl_shifan, "method 'onJiaoanClicked'");
    rlShifanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiaoanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_midi, "method 'onJiaoanClicked'");
    rlMidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiaoanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_banzou, "method 'onJiaoanClicked'");
    rlBanzouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiaoanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiepai, "method 'onJiaoanClicked'");
    rlJiepaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiaoanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shiyin, "method 'onJiaoanClicked'");
    tvShiyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiaoanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiezou, "method 'onJiaoanClicked'");
    tvJiezouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiaoanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifa, "method 'onJiaoanClicked'");
    tvZhifaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiaoanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianguan, "method 'onJiaoanClicked'");
    tvLianguanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJiaoanClicked(p0);
      }
    });
    // Uses the same handler name as the iv_left and iv_right2 blocks but passes no argument, so it
    // reaches a separate overload of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onMoreClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked(p0);
      }
    });
  }

  /**
   * Detaches the listeners as well as clearing fields. Each listener captures the activity
   * directly, so removing them is what stops the views from still referring to the activity after
   * this call.
   */
  @Override
  public void unbind() {
    ClassCourseQupuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes any later unbind throw at the check above
    // instead of running twice.
    this.target = null;

    // Only the fields the constructor assigned are cleared; views bound solely for clicks never
    // had an activity field.
    target.toolbarTitle = null;
    target.pageshow = null;
    target.tvPiant = null;
    target.tvText = null;
    target.tvEraser = null;
    target.ivLeft = null;
    target.ivRight2 = null;
    target.ivRight = null;
    target.cbShifan = null;
    target.cbMidi = null;
    target.cbBanzou = null;
    target.cbJiepai = null;
    target.cbJiepai1 = null;
    target.tvCode = null;
    target.tvCode1 = null;
    target.app_video_top_box = null;
    target.app_video_finish = null;
    target.rlPlay = null;
    target.ivRotate = null;
    target.fl_full = null;
    target.whitecontrl = null;
    target.rl_top = null;

    // Each tracked view has its listener set to null before its private field is dropped. Every
    // field is non-null here, because the constructor either assigned all of them or threw.
    View view;
    view=tvPiantView;
    view.setOnClickListener(null);
    tvPiantView = null;
    view=tvTextView;
    view.setOnClickListener(null);
    tvTextView = null;
    view=tvEraserView;
    view.setOnClickListener(null);
    tvEraserView = null;
    view=ivLeftView;
    view.setOnClickListener(null);
    ivLeftView = null;
    view=ivRight2View;
    view.setOnClickListener(null);
    ivRight2View = null;
    view=ivRightView;
    view.setOnClickListener(null);
    ivRightView = null;
    view=ivRotateView;
    view.setOnClickListener(null);
    ivRotateView = null;
    view=tvCleanView;
    view.setOnClickListener(null);
    tvCleanView = null;
    view=ivPlayCloseView;
    view.setOnClickListener(null);
    ivPlayCloseView = null;
    view=tvJiepingView;
    view.setOnClickListener(null);
    tvJiepingView = null;
    view=tvUpView;
    view.setOnClickListener(null);
    tvUpView = null;
    view=rlShifanView;
    view.setOnClickListener(null);
    rlShifanView = null;
    view=rlMidiView;
    view.setOnClickListener(null);
    rlMidiView = null;
    view=rlBanzouView;
    view.setOnClickListener(null);
    rlBanzouView = null;
    view=rlJiepaiView;
    view.setOnClickListener(null);
    rlJiepaiView = null;
    view=tvShiyinView;
    view.setOnClickListener(null);
    tvShiyinView = null;
    view=tvJiezouView;
    view.setOnClickListener(null);
    tvJiezouView = null;
    view=tvZhifaView;
    view.setOnClickListener(null);
    tvZhifaView = null;
    view=tvLianguanView;
    view.setOnClickListener(null);
    tvLianguanView = null;
    view=llBackView;
    view.setOnClickListener(null);
    llBackView = null;
    view=tvMoreView;
    view.setOnClickListener(null);
    tvMoreView = null;
  }

  /**
   * Private references kept only so unbind can reach the views whose listeners it must remove;
   * each is assigned in the constructor and nulled in unbind.
   */
  private View tvPiantView;

  private View tvTextView;

  private View tvEraserView;

  private View ivLeftView;

  private View ivRight2View;

  private View ivRightView;

  private View ivRotateView;

  private View tvCleanView;

  private View ivPlayCloseView;

  private View tvJiepingView;

  private View tvUpView;

  private View rlShifanView;

  private View rlMidiView;

  private View rlBanzouView;

  private View rlJiepaiView;

  private View tvShiyinView;

  private View tvJiezouView;

  private View tvZhifaView;

  private View tvLianguanView;

  private View llBackView;

  private View tvMoreView;
}
