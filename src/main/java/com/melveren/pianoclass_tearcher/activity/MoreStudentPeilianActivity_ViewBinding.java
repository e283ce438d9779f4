/*
 * Connects MoreStudentPeilianActivity to its layout. The constructor looks up each view by id in a
 * root view, stores it in the activity's fields, and attaches click listeners that call the
 * activity's handler methods; unbind later undoes both. Many ids feed one handler, such as
 * onViewClicked or oncaidanClicked, which is handed the clicked view, while other ids call a
 * method that takes no argument. Views that carry a listener are also kept in this object's own
 * fields so unbind can detach them. Binding needs the views to exist already, and unbind may run
 * only once per binding.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class MoreStudentPeilianActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind treats a
   * null value as proof that it already ran.
   */
  private MoreStudentPeilianActivity target;

  /**
   * Each of these fields holds a view that got a click listener, kept so unbind can remove that
   * listener. For several of them, such as tvMoreView, the activity has no field of its own for
   * the view.
   */
  private View tvConnectView;
  private View pianoConnectView;
  private View ivLeftView;
  private View ivRightView;
  private View remoteSurfaceView2View;
  private View localSurfaceView2View;
  private View rlJinyinView;
  private View tvPiantView;
  private View tvEraserView;
  private View tvTextView;
  private View btnShangtaiView;
  private View rlLiandongView;
  private View btnQupuView;
  private View tvMoreView;
  private View rlJitiView;
  private View llChangeCameraView;
  private View llFanzhuanView;
  private View backView;
  private View tvDianzanView;
  private View tvCleanView;
  private View tvUpView;
  private View rlResetClassView;

  /**
   * Searches the window's decor view, so it sees the whole view tree. setContentView must have run
   * first, or the required lookups below fail.
   */
  public MoreStudentPeilianActivity_ViewBinding(MoreStudentPeilianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreStudentPeilianActivity_ViewBinding(final MoreStudentPeilianActivity target,
      View source) {
    this.target = target;

    // view is reused for each id that gets a listener: it is looked up, optionally cast into a
    // target field, saved in a binding field, and then given its listener.
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source. The
    // quoted text names the field and method only for that error message.
    view = Utils.findRequiredView(source, R.id.tv_piano_connection, "field 'tvConnect' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with a similar message if the
    // layout uses another type.
    target.tvConnect = Utils.castView(view, R.id.tv_piano_connection, "field 'tvConnect'", TextView.class);
    tvConnectView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches the handler once. The clicked view is passed on because
    // several ids share onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piano_connect, "field 'pianoConnect' and method 'onViewClicked'");
    target.pianoConnect = Utils.castView(view, R.id.piano_connect, "field 'pianoConnect'", ImageButton.class);
    pianoConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are fetched and cast in one findRequiredViewAsType call and need no
    // binding field, since unbind only has to null the activity's reference.
    target.networktip = Utils.findRequiredViewAsType(source, R.id.networktip, "field 'networktip'", TextView.class);
    target.otherNetworktip = Utils.findRequiredViewAsType(source, R.id.other_networktip, "field 'otherNetworktip'", TextView.class);
    target.listStudent = Utils.findRequiredViewAsType(source, R.id.list_student, "field 'listStudent'", RecyclerView.class);
    target.bt_yunyin = Utils.findRequiredViewAsType(source, R.id.bt_yunyin, "field 'bt_yunyin'", Button.class);
    target.white = Utils.findRequiredViewAsType(source, R.id.white, "field 'white'", WhiteboardView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onLRViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLRViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onLRViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLRViewClicked(p0);
      }
    });
    target.pageshow = Utils.findRequiredViewAsType(source, R.id.pageshow, "field 'pageshow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remote_surface_view2, "field 'remoteSurfaceView2' and method 'onRemote_surfaceClicked'");
    target.remoteSurfaceView2 = Utils.castView(view, R.id.remote_surface_view2, "field 'remoteSurfaceView2'", QNSurfaceView.class);
    remoteSurfaceView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The two video surfaces call handlers that take no view argument, so the clicked view is
        // not passed on.
        target.onRemote_surfaceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.local_surface_view2, "field 'localSurfaceView2' and method 'onclickLocal'");
    target.localSurfaceView2 = Utils.castView(view, R.id.local_surface_view2, "field 'localSurfaceView2'", QNSurfaceView.class);
    localSurfaceView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLocal();
      }
    });
    // btYunyin (bt_yunyin2) is a different button from bt_yunyin above; both are plain fields with
    // no listener.
    target.btYunyin = Utils.findRequiredViewAsType(source, R.id.bt_yunyin2, "field 'btYunyin'", Button.class);
    target.rlWhite = Utils.findRequiredViewAsType(source, R.id.rl_white, "field 'rlWhite'", RelativeLayout.class);
    // btnQupu is typed as a plain View and holds ll_showqupu. The onQupuClicked listener further
    // down goes on the separate btn_qupu view, which the activity does not keep.
    target.btnQupu = Utils.findRequiredView(source, R.id.ll_showqupu, "field 'btnQupu'");
    target.ivQiehuang = Utils.findRequiredViewAsType(source, R.id.iv_qiehuang, "field 'ivQiehuang'", ImageView.class);
    // Stored in the activity as an uncast View. Its clicks go to oncaidanClicked, which
    // rl_liandong and rl_reset_class also use.
    view = Utils.findRequiredView(source, R.id.rl_jinyin, "field 'rl_jinyin' and method 'oncaidanClicked'");
    target.rl_jinyin = view;
    rlJinyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncaidanClicked(p0);
      }
    });
    target.ivJingyin = Utils.findRequiredViewAsType(source, R.id.iv_jingyin, "field 'ivJingyin'", ImageView.class);
    target.tvJingyin = Utils.findRequiredViewAsType(source, R.id.tv_jingyin, "field 'tvJingyin'", TextView.class);
    target.tvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tvWhite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_piant, "field 'tvPiant' and method 'onViewClicked'");
    target.tvPiant = Utils.castView(view, R.id.tv_piant, "field 'tvPiant'", TextView.class);
    tvPiantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eraser, "field 'tvEraser' and method 'onViewClicked'");
    target.tvEraser = Utils.castView(view, R.id.tv_eraser, "field 'tvEraser'", TextView.class);
    tvEraserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", CheckBox.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showzan = Utils.findRequiredViewAsType(source, R.id.showzan, "field 'showzan'", GifImageView.class);
    target.liandong = Utils.findRequiredViewAsType(source, R.id.liandong, "field 'liandong'", ImageView.class);
    target.tvLiandong = Utils.findRequiredViewAsType(source, R.id.tv_liandong, "field 'tvLiandong'", TextView.class);
    target.networdBad = Utils.findRequiredViewAsType(source, R.id.netword_bad, "field 'networdBad'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_shangtai, "field 'btn_shangtai' and method 'onShangtai'");
    target.btn_shangtai = Utils.castView(view, R.id.btn_shangtai, "field 'btn_shangtai'", Button.class);
    btnShangtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShangtai();
      }
    });
    target.tvPeilianTime = Utils.findRequiredViewAsType(source, R.id.tv_peilian_time, "field 'tvPeilianTime'", TextView.class);
    target.ivJiti = Utils.findRequiredViewAsType(source, R.id.iv_jiti, "field 'ivJiti'", CheckBox.class);
    target.tvJiti = Utils.findRequiredViewAsType(source, R.id.tv_jiti, "field 'tvJiti'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_liandong, "field 'rlLiandong' and method 'oncaidanClicked'");
    target.rlLiandong = view;
    rlLiandongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncaidanClicked(p0);
      }
    });
    // From here on, views are bound for their click only: the message mentions just the method,
    // and only this binding keeps a reference to the view.
    view = Utils.findRequiredView(source, R.id.btn_qupu, "method 'onQupuClicked'");
    btnQupuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQupuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onMoreClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiti, "method 'onJitijiaoshi'");
    rlJitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJitijiaoshi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_camera, "method 'onclickChangeCamera'");
    llChangeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickChangeCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fanzhuan, "method 'onclickFanzhuan'");
    llFanzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFanzhuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "method 'onViewClicked'");
    tvDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset_class, "method 'oncaidanClicked'");
    rlResetClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncaidanClicked(p0);
      }
    });
  }

  /**
   * The steps run in a fixed order. The target is cleared first so a repeat call fails at once,
   * then the activity's view fields are nulled, then the listeners are detached and the binding's
   * own references dropped.
   */
  @Override
  public void unbind() {
    MoreStudentPeilianActivity target = this.target;
    // A second unbind on the same binding throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is reset here, so the activity must not
    // touch these views after unbind.
    target.tvConnect = null;
    target.pianoConnect = null;
    target.networktip = null;
    target.otherNetworktip = null;
    target.listStudent = null;
    target.bt_yunyin = null;
    target.white = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.pageshow = null;
    target.remoteSurfaceView2 = null;
    target.localSurfaceView2 = null;
    target.btYunyin = null;
    target.rlWhite = null;
    target.btnQupu = null;
    target.ivQiehuang = null;
    target.rl_jinyin = null;
    target.ivJingyin = null;
    target.tvJingyin = null;
    target.tvWhite = null;
    target.tvPiant = null;
    target.tvEraser = null;
    target.tvText = null;
    target.showzan = null;
    target.liandong = null;
    target.tvLiandong = null;
    target.networdBad = null;
    target.btn_shangtai = null;
    target.tvPeilianTime = null;
    target.ivJiti = null;
    target.tvJiti = null;
    target.rlLiandong = null;

    // Setting null removes the debouncing listener, which captured the activity through target, so
    // these views no longer reach the activity.
    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
    pianoConnectView.setOnClickListener(null);
    pianoConnectView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    remoteSurfaceView2View.setOnClickListener(null);
    remoteSurfaceView2View = null;
    localSurfaceView2View.setOnClickListener(null);
    localSurfaceView2View = null;
    rlJinyinView.setOnClickListener(null);
    rlJinyinView = null;
    tvPiantView.setOnClickListener(null);
    tvPiantView = null;
    tvEraserView.setOnClickListener(null);
    tvEraserView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    btnShangtaiView.setOnClickListener(null);
    btnShangtaiView = null;
    rlLiandongView.setOnClickListener(null);
    rlLiandongView = null;
    btnQupuView.setOnClickListener(null);
    btnQupuView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    rlJitiView.setOnClickListener(null);
    rlJitiView = null;
    llChangeCameraView.setOnClickListener(null);
    llChangeCameraView = null;
    llFanzhuanView.setOnClickListener(null);
    llFanzhuanView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvDianzanView.setOnClickListener(null);
    tvDianzanView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    rlResetClassView.setOnClickListener(null);
    rlResetClassView = null;
  }
}
