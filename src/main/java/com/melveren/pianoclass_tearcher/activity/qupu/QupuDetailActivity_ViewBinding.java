/*
 * Wires QupuDetailActivity's annotated fields and click handlers to views in its layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and stores it in
 * the activity. It also attaches debounced listeners to the right button and the back area. The
 * binder keeps its own references to those two views, so unbind can still detach their listeners
 * after the activity fields are nulled.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class QupuDetailActivity_ViewBinding implements Unbinder {
  private QupuDetailActivity target;

  private View tvRightView;

  private View backView;

  public QupuDetailActivity_ViewBinding(QupuDetailActivity target) {
    // The single-argument form searches the window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public QupuDetailActivity_ViewBinding(final QupuDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    // This view is found once and serves both as the tvRight field and as the click target for
    // onViewClicked; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    QupuDetailActivity target = this.target;
    // Unbinding a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.viewPage = null;
    target.tvPages = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
