/*
 * Binds QupuFileDetailActivity's view fields and its three click handlers to the layout, and
 * reverses that in unbind. Every view is required, so a missing id makes the constructor throw,
 * naming the field or method from the description string. The binder keeps its own references to
 * the three clickable views, because the back area has no field on the activity and unbind must
 * still detach its listener.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class QupuFileDetailActivity_ViewBinding implements Unbinder {
  private QupuFileDetailActivity target;

  private View tvRightView;

  private View flContenerView;

  private View backView;

  public QupuFileDetailActivity_ViewBinding(QupuFileDetailActivity target) {
    // Uses the window decor view as the root, so the layout must already be set, as
    // onCreateOriginal does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public QupuFileDetailActivity_ViewBinding(final QupuFileDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debounced listener drops repeat clicks that arrive before the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_contener, "field 'flContener' and method 'onBottomClicked'");
    // Stored as a plain View, so unlike tvRight it needs no cast.
    target.flContener = view;
    flContenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QupuFileDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    target.toolbarTitle = null;
    target.viewPage = null;
    target.tvPages = null;
    target.tvRight = null;
    target.flContener = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    flContenerView.setOnClickListener(null);
    flContenerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
