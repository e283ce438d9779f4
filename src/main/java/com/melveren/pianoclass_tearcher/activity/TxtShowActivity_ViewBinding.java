/*
 * Connects TxtShowActivity's toolbar_back view to its callToback method, and undoes that link when
 * unbound.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public final class TxtShowActivity_ViewBinding implements Unbinder {
  private TxtShowActivity target;

  private View view2131296955;

  public TxtShowActivity_ViewBinding(TxtShowActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds toolbar_back's click to callToback through a debouncing listener, which drops rapid
   * repeat clicks.
   */
  public TxtShowActivity_ViewBinding(final TxtShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when toolbar_back is absent, quoting the given description in its
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'callToback'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToback();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
  }
}
