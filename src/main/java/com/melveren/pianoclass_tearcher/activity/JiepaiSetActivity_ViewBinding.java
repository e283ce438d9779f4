/*
 * Binds JiepaiSetActivity's annotated fields to views looked up by id, failing when a view is
 * missing or of the wrong type, and wires three click handlers to the activity's methods. The
 * clicked views are kept so unbind can detach their listeners and clear every bound field, which
 * can happen only once.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.melveren.pianoclass_tearcher.R;

public class JiepaiSetActivity_ViewBinding implements Unbinder {
  private JiepaiSetActivity target;

  private View yvlianView;

  private View btnSureView;

  private View llBackView;

  public JiepaiSetActivity_ViewBinding(JiepaiSetActivity target) {
    // Uses the decor view as the lookup root, so setContentView must run first, as in the
    // activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public JiepaiSetActivity_ViewBinding(final JiepaiSetActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llPaizi = Utils.findRequiredViewAsType(source, R.id.ll_paizi, "field 'llPaizi'", LinearLayout.class);
    // tv_yvlian is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_yvlian, "field 'tvYvlian' and method 'onYvlianClicked'");
    target.tvYvlian = Utils.castView(view, R.id.tv_yvlian, "field 'tvYvlian'", TextView.class);
    yvlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYvlianClicked();
      }
    });
    target.wheelViewLeft = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.options1, "field 'wheelViewLeft'", WheelView.class);
    target.wheelViewRight = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.options2, "field 'wheelViewRight'", WheelView.class);
    // btn_sure and ll_back have no fields. Their views are kept only so unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onBtnSureClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JiepaiSetActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.llPaizi = null;
    target.tvYvlian = null;
    target.wheelViewLeft = null;
    target.wheelViewRight = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    yvlianView.setOnClickListener(null);
    yvlianView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
