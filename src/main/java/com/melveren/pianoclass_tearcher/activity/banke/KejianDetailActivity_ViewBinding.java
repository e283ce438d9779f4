/*
 * Binds a KejianDetailActivity to its layout. The constructor finds each view by id under the
 * source view and assigns it to the activity's field. For clickable views it attaches a debouncing
 * listener that calls an activity handler, and it keeps each of those views in a private field.
 * unbind reverses this once, nulling the activity fields and detaching each recorded listener; a
 * second call throws.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class KejianDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null value to reject a repeated
   * call.
   */
  private KejianDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * required lookups throw.
   */
  public KejianDetailActivity_ViewBinding(KejianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id listed must exist under source with the expected class. A missing or mistyped view
   * makes construction throw, so the layout and these ids must change together.
   */
  public KejianDetailActivity_ViewBinding(KejianDetailActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Calls the no-argument onViewClicked, while fl_midi, fl_shipin and fl_mp3 below call the
    // overload that takes the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // ivRight gets a field but no listener here, so it has no private field and nothing to detach
    // in unbind.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", CheckBox.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    // rlPlay, app_video_box, app_video_top_box, app_video_finish and rgAudio are bound without a
    // cast, so the activity receives plain View references for them.
    target.rlPlay = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
    target.tvMidi = Utils.findRequiredViewAsType(source, R.id.tv_midi, "field 'tvMidi'", CheckBox.class);
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", CheckBox.class);
    target.tvMp3 = Utils.findRequiredViewAsType(source, R.id.tv_mp3, "field 'tvMp3'", CheckBox.class);
    target.tvJiepai = Utils.findRequiredViewAsType(source, R.id.tv_jiepai, "field 'tvJiepai'", CheckBox.class);
    target.app_video_box = Utils.findRequiredView(source, R.id.app_video_box, "field 'app_video_box'");
    target.fl_full = Utils.findRequiredViewAsType(source, R.id.fl_full, "field 'fl_full'", FrameLayout.class);
    target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
    target.app_video_finish = Utils.findRequiredView(source, R.id.app_video_finish, "field 'app_video_finish'");
    target.rgAudio = Utils.findRequiredView(source, R.id.rg_audio, "field 'rgAudio'");
    target.tvXunhuan = Utils.findRequiredViewAsType(source, R.id.tv_xunhuan, "field 'tvXunhuan'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate' and method 'onIvRotateClicked'");
    target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    ivRotateView = view;
    // Repeat clicks on any debounced view are dropped until the main thread re-enables them. A
    // double tap therefore reaches onIvRotateClicked once, with the clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRotateClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pptplay, "field 'ivPptPlay' and method 'onPptplayClicked'");
    target.ivPptPlay = Utils.castView(view, R.id.iv_pptplay, "field 'ivPptPlay'", ImageView.class);
    ivPptPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPptplayClicked();
      }
    });
    // rl_top is resolved through com.example.commonlib's R class, so the layout must include the
    // view that module defines with that id.
    target.rl_top = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_piano_connection, "field 'ivPianoConnection' and method 'onRightClicked'");
    target.ivPianoConnection = Utils.castView(view, R.id.iv_piano_connection, "field 'ivPianoConnection'", ImageView.class);
    ivPianoConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_piano_class, "field 'ivPianoClass' and method 'onClassClicked'");
    target.ivPianoClass = Utils.castView(view, R.id.iv_piano_class, "field 'ivPianoClass'", ImageView.class);
    ivPianoClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kejian_back, "field 'ivKejianBack' and method 'onBackClicked'");
    target.ivKejianBack = Utils.castView(view, R.id.iv_kejian_back, "field 'ivKejianBack'", ImageView.class);
    ivKejianBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // From here the views are bound only for clicks. The activity has no field for them, and the
    // private field is the only reference unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_play_close, "method 'onCloseClicked'");
    ivPlayCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // fl_midi, fl_shipin and fl_mp3 share onViewClicked(View), so any difference between them has
    // to come from the view passed in; fl_jiepai goes to its own onClickJiepai.
    view = Utils.findRequiredView(source, R.id.fl_midi, "method 'onViewClicked'");
    flMidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shipin, "method 'onViewClicked'");
    flShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mp3, "method 'onViewClicked'");
    flMp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_jiepai, "method 'onClickJiepai'");
    flJiepaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJiepai();
      }
    });
  }

  /**
   * Removing the listeners matters because each one captures the activity directly; nulling
   * this.target alone would leave the views still referring to it.
   */
  @Override
  public void unbind() {
    KejianDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated unbind fails at the check above.
    this.target = null;

    // Only fields the constructor assigned are cleared; click-only views never had an activity
    // field.
    target.toolbarTitle = null;
    target.tvPages = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvPlay = null;
    target.tvPlayTime = null;
    target.rlPlay = null;
    target.tvMidi = null;
    target.tvShipin = null;
    target.tvMp3 = null;
    target.tvJiepai = null;
    target.app_video_box = null;
    target.fl_full = null;
    target.app_video_top_box = null;
    target.app_video_finish = null;
    target.rgAudio = null;
    target.tvXunhuan = null;
    target.ivRotate = null;
    target.ivPptPlay = null;
    target.rl_top = null;
    target.ivPianoConnection = null;
    target.ivPianoClass = null;
    target.ivKejianBack = null;

    // Each tracked view loses its listener and then its private reference. All of them are
    // non-null here, since the constructor either set every one or threw.
    View view;
    view=tvRightView;
    view.setOnClickListener(null);
    tvRightView = null;
    view=ivRotateView;
    view.setOnClickListener(null);
    ivRotateView = null;
    view=ivPptPlayView;
    view.setOnClickListener(null);
    ivPptPlayView = null;
    view=ivPianoConnectionView;
    view.setOnClickListener(null);
    ivPianoConnectionView = null;
    view=ivPianoClassView;
    view.setOnClickListener(null);
    ivPianoClassView = null;
    view=ivKejianBackView;
    view.setOnClickListener(null);
    ivKejianBackView = null;
    view=ivPlayCloseView;
    view.setOnClickListener(null);
    ivPlayCloseView = null;
    view=flMidiView;
    view.setOnClickListener(null);
    flMidiView = null;
    view=flShipinView;
    view.setOnClickListener(null);
    flShipinView = null;
    view=flMp3View;
    view.setOnClickListener(null);
    flMp3View = null;
    view=flJiepaiView;
    view.setOnClickListener(null);
    flJiepaiView = null;
  }

  /**
   * References kept only so unbind can reach the views whose listeners it removes; each is set in
   * the constructor and nulled in unbind.
   */
  private View tvRightView;

  private View ivRotateView;

  private View ivPptPlayView;

  private View ivPianoConnectionView;

  private View ivPianoClassView;

  private View ivKejianBackView;

  private View ivPlayCloseView;

  private View flMidiView;

  private View flShipinView;

  private View flMp3View;

  private View flJiepaiView;
}
