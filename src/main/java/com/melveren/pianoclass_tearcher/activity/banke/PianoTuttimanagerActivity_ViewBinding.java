/*
 * Connects PianoTuttimanagerActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor looks up each required view, casts it into the activity's fields and attaches
 * debounced click listeners that all forward to onViewClicked. It keeps its own references to the
 * clicked views so that unbind can detach the listeners and clear the activity's fields, and
 * unbind may run only once.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

/**
 * 教室管理界面
 */
public class PianoTuttimanagerActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private PianoTuttimanagerActivity target;

  /**
   * These view references exist only so unbind can remove the listeners, including those for
   * ll_back and zairuyinse, which have no activity field.
   */
  private View yjliandongView;

  private View yjjiningView;

  private View tvRightView;

  private View ivCloseView;

  private View llBackView;

  private View zairuyinseView;

  public PianoTuttimanagerActivity_ViewBinding(PianoTuttimanagerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PianoTuttimanagerActivity_ViewBinding(final PianoTuttimanagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.yjliandong, "field 'yjliandong' and method 'onViewClicked'");
    target.yjliandong = Utils.castView(view, R.id.yjliandong, "field 'yjliandong'", Button.class);
    yjliandongView = view;
    // The debouncing listener stops rapid repeated taps from reaching onViewClicked more than once
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjjinying, "field 'yjjinying' and method 'onViewClicked'");
    target.yjjinying = Utils.castView(view, R.id.yjjinying, "", Button.class);
    yjjiningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid gets no click listener, so it is looked up and cast in a single step.
    target.pianoControll = Utils.findRequiredViewAsType(source, R.id.pianoControll, "field 'pianoControll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kejian_back, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_kejian_back, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back and zairuyinse get only a listener, since the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zairuyinse, "method 'onViewClicked'");
    zairuyinseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PianoTuttimanagerActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clears the activity's fields first, then detaches each listener and drops the stored view.
    target.yjliandong = null;
    target.yjjinying = null;
    target.pianoControll = null;
    target.tvRight = null;
    target.ivClose = null;
    yjliandongView.setOnClickListener(null);
    yjliandongView = null;
    yjjiningView.setOnClickListener(null);
    yjjiningView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    zairuyinseView.setOnClickListener(null);
    zairuyinseView = null;
  }
}
