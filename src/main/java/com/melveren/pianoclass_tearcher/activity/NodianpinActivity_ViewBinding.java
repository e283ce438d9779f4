/*
 * ButterKnife binding for NodianpinActivity. It finds the toolbar title and the recycler list in
 * the source view and stores them in the activity's fields. It also attaches a debounced click
 * listener on ll_back that calls onViewClicked. unbind clears those fields and the listener, and
 * can run only once.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public class NodianpinActivity_ViewBinding implements Unbinder {
  private NodianpinActivity target;

  /**
   * Keeps the back view so that unbind can detach its listener.
   */
  private View view2131755207;

  public NodianpinActivity_ViewBinding(NodianpinActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public NodianpinActivity_ViewBinding(final NodianpinActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the findRequired helpers throw instead of leaving the
    // field null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131755207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NodianpinActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclelist = null;

    view2131755207.setOnClickListener(null);
    view2131755207 = null;
  }
}
