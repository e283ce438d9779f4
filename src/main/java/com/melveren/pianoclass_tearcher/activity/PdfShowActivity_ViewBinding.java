/*
 * ButterKnife binding for PdfShowActivity that wires one debounced click listener and no view
 * fields. unbind removes that listener and clears the target, throwing if it runs a second time.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public final class PdfShowActivity_ViewBinding implements Unbinder {
  private PdfShowActivity target;

  private View view2131755207;

  public PdfShowActivity_ViewBinding(PdfShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfShowActivity_ViewBinding(final PdfShowActivity target, View source) {
    this.target = target;

    View view;
    // A tap on toolbar_back calls callToback.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'callToback'");
    view2131755207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToback();
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and cleared directly on the field here, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755207.setOnClickListener(null);
    view2131755207 = null;
  }
}
