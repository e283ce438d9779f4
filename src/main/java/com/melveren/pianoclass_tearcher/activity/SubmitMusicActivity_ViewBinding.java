/*
 * Connects SubmitMusicActivity to its layout. The constructor finds each required view in the
 * source view, which by default is the window's decor view. It stores each view in the matching
 * activity field and attaches debouncing click listeners: vedioplay goes to onPlayVideoClicked,
 * and ll_back and btn_release go to onViewClicked. unbind undoes this once, clearing the fields
 * and detaching the listeners; a second call throws IllegalStateException.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class SubmitMusicActivity_ViewBinding implements Unbinder {
  private SubmitMusicActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View vedioplayListenerView;
  private View llBackView;
  private View btnReleaseView;

  public SubmitMusicActivity_ViewBinding(SubmitMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitMusicActivity_ViewBinding(final SubmitMusicActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etWorkDsc = Utils.findRequiredViewAsType(source, R.id.et_work_dsc, "field 'etWorkDsc'", EditText.class);
    target.cbShare = Utils.findRequiredViewAsType(source, R.id.cb_share, "field 'cbShare'", CheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivCoverVideo = Utils.findRequiredViewAsType(source, R.id.iv_cover_video, "field 'ivCoverVideo'", ImageView.class);
    // vedioplay is both an activity field and a click target, so the same view is stored in both
    // places.
    view = Utils.findRequiredView(source, R.id.vedioplay, "field 'vedioplay' and method 'onPlayVideoClicked'");
    target.vedioplay = view;
    vedioplayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayVideoClicked();
      }
    });
    // Back and release share onViewClicked, which tells them apart by the id of the view passed as
    // p0.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the null check above.
    this.target = null;

    target.toolbarTitle = null;
    target.tvName = null;
    target.etWorkDsc = null;
    target.cbShare = null;
    target.ivCover = null;
    target.ivCoverVideo = null;
    target.vedioplay = null;

    vedioplayListenerView.setOnClickListener(null);
    vedioplayListenerView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
