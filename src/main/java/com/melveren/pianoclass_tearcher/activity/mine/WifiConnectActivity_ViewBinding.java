/*
 * ButterKnife binding that fills only rlBg; the activity looks up its other views itself in
 * initUi. A second unbind throws, and unbind clears the stored target before it clears rlBg.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class WifiConnectActivity_ViewBinding implements Unbinder {
  private WifiConnectActivity target;

  public WifiConnectActivity_ViewBinding(WifiConnectActivity target) {
    // With no source given, the search starts at the decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public WifiConnectActivity_ViewBinding(WifiConnectActivity target, View source) {
    this.target = target;

    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WifiConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
  }
}
