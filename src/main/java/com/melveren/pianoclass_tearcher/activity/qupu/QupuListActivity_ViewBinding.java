/*
 * Binds QupuListActivity's views to its fields and click handlers, and later undoes that. The
 * constructor looks up each required view under the source view and stores four of them in the
 * activity's fields. It wires three debounced click listeners that call the activity's handlers,
 * and it keeps each clicked view so unbind can clear its listener. unbind nulls those fields and
 * listeners and can succeed only once; a second call throws IllegalStateException.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public class QupuListActivity_ViewBinding implements Unbinder {
  private QupuListActivity target;

  private View tvRightView;
  private View btnSendView;
  private View llBackView;

  public QupuListActivity_ViewBinding(QupuListActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QupuListActivity_ViewBinding(final QupuListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", WrapRecyclerView.class);
    View view;
    // tv_right is both a field and a click target, so it is fetched once, cast for the field, and
    // kept in tvRightView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QupuListActivity target = this.target;
    // target also acts as the bound flag: nulling it first makes any repeated unbind fail here
    // before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.flContener = null;
    target.recyclelist = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
