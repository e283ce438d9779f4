/*
 * Binds DialogPlayVideoActivity's views in the ButterKnife style. The constructor finds the top
 * box, the finish view and the close button under the given root; the one-argument form uses the
 * window's decor view. It stores the first two in the activity's fields and gives the close button
 * a debouncing listener that calls onCloseClicked. unbind reverses all of this, and only once.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class DialogPlayVideoActivity_ViewBinding implements Unbinder {
  private DialogPlayVideoActivity target;

  /**
   * Kept only so unbind can detach the close button's listener.
   */
  private View view7f0902f6;

  public DialogPlayVideoActivity_ViewBinding(DialogPlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogPlayVideoActivity_ViewBinding(final DialogPlayVideoActivity target, View source) {
    this.target = target;

    View view;
    target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
    target.app_video_finish = Utils.findRequiredView(source, R.id.app_video_finish, "field 'app_video_finish'");
    // The close button is not stored in the activity; it only gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_play_close, "method 'onCloseClicked'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogPlayVideoActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_video_top_box = null;
    target.app_video_finish = null;

    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}
