/*
 * ButterKnife binding for OfficeShowActivity. It fills the web view, title, "openbylocal" image
 * and "iknown" image fields from the source view. It wires debounced clicks: iv_right goes to
 * openbylocal, iknown goes to IKnown, and ll_back goes to onBackClicked. Each clicked view is kept
 * in a field so unbind can remove its listener. unbind nulls the bound fields, detaches all three
 * listeners, and throws if it is called again.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class OfficeShowActivity_ViewBinding implements Unbinder {
  private OfficeShowActivity target;

  /**
   * The three fields hold the iv_right, iknown and ll_back views respectively, only so that unbind
   * can reach them.
   */
  private View view2131756045;

  private View view2131755210;

  private View view2131755207;

  public OfficeShowActivity_ViewBinding(OfficeShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficeShowActivity_ViewBinding(final OfficeShowActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.showdoc, "field 'mWebView'", WebView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleview'", TextView.class);
    // iv_right is both a field and a click target: it is looked up once as a plain View, then cast
    // to ImageView for the field. The same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'openbylocal' and method 'openbylocal'");
    target.openbylocal = Utils.castView(view, R.id.iv_right, "field 'openbylocal'", ImageView.class);
    view2131756045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openbylocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.iknown, "field 'iknown' and method 'IKnown'");
    target.iknown = Utils.castView(view, R.id.iknown, "field 'iknown'", ImageView.class);
    view2131755210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IKnown();
      }
    });
    // ll_back is bound only for its click, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    view2131755207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OfficeShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.titleview = null;
    target.openbylocal = null;
    target.iknown = null;

    // The stored views are cleared after the activity fields, so each listener can still be
    // detached through its own reference.
    view2131756045.setOnClickListener(null);
    view2131756045 = null;
    view2131755210.setOnClickListener(null);
    view2131755210 = null;
    view2131755207.setOnClickListener(null);
    view2131755207 = null;
  }
}
