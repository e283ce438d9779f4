/*
 * ButterKnife binding for the camera-instructions activity. It fills the activity's title text and
 * top box fields, and routes clicks on the back area and the right button to onViewClicked, which
 * tells them apart by id. The clicked views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class ShexiangtoushuomingActivity_ViewBinding implements Unbinder {
  private ShexiangtoushuomingActivity target;

  private View view2131296496;

  private View view2131297124;

  public ShexiangtoushuomingActivity_ViewBinding(ShexiangtoushuomingActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShexiangtoushuomingActivity_ViewBinding(final ShexiangtoushuomingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297124 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShexiangtoushuomingActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the binding holds no reference to
    // the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.app_video_top_box = null;

    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
