/*
 * Links the close icon iv_play_close of PlayVideoActivityLand to its onViewClicked method: the
 * constructor finds it under the root view and attaches a debounced click listener, and unbind
 * removes that listener and drops both references.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class PlayVideoActivityLand_ViewBinding implements Unbinder {
  private PlayVideoActivityLand target;

  private View view2131297014;

  public PlayVideoActivityLand_ViewBinding(PlayVideoActivityLand target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivityLand_ViewBinding(final PlayVideoActivityLand target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_play_close, "method 'onViewClicked'");
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is cleared first, a second unbind fails here instead of calling into a nulled
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297014.setOnClickListener(null);
    view2131297014 = null;
  }
}
