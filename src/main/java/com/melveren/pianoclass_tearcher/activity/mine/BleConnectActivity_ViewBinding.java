/*
 * Binds the rl_bg view into BleConnectActivity.rlBg for ButterKnife and clears it again on unbind.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class BleConnectActivity_ViewBinding implements Unbinder {
  private BleConnectActivity target;

  @UiThread
  public BleConnectActivity_ViewBinding(BleConnectActivity target) {
    // Without a source view, lookups start at the window's decor view, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleConnectActivity_ViewBinding(BleConnectActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rl_bg or the view is not a RelativeLayout.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BleConnectActivity target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
  }
}
