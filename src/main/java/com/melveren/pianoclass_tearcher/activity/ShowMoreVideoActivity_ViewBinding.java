/*
 * Fills ShowMoreVideoActivity's toolbarTitle and recyclelist fields from the given root view and
 * sends debounced clicks on ll_back to onViewClicked, passing the clicked view along. unbind
 * clears those fields and the listener, and a binding can be unbound only once.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public class ShowMoreVideoActivity_ViewBinding implements Unbinder {
  private ShowMoreVideoActivity target;

  private View view2131297124;

  public ShowMoreVideoActivity_ViewBinding(ShowMoreVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field or method if the id is missing or, for typed
   * lookups, if the view is of the wrong class.
   */
  public ShowMoreVideoActivity_ViewBinding(final ShowMoreVideoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is nulled.
    ShowMoreVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclelist = null;

    view2131297124.setOnClickListener(null);
    view2131297124 = null;
  }
}
