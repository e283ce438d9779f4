/*
 * ButterKnife binding for One2MoreLianqinActivity. It assigns the two recycler lists, the time
 * row, the voice container and the title to the activity's fields, then connects a debounced click
 * on ll_back to onViewClicked. unbind nulls those fields and detaches the back listener, and it
 * throws if the bindings were already cleared. Every lookup is a required one, so the layout must
 * contain all six ids, including ll_back, with matching view types.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class One2MoreLianqinActivity_ViewBinding implements Unbinder {
  private One2MoreLianqinActivity target;

  /**
   * Holds the ll_back view only so unbind can remove its listener.
   */
  private View view2131755207;

  public One2MoreLianqinActivity_ViewBinding(One2MoreLianqinActivity target) {
    // Falls back to the decor view as the search root, so the content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public One2MoreLianqinActivity_ViewBinding(final One2MoreLianqinActivity target, View source) {
    this.target = target;

    View view;
    target.listTaskTime = Utils.findRequiredViewAsType(source, R.id.list_task_time, "field 'listTaskTime'", RecyclerView.class);
    target.listTask = Utils.findRequiredViewAsType(source, R.id.list_task, "field 'listTask'", RecyclerView.class);
    target.rlSetTime = Utils.findRequiredViewAsType(source, R.id.rl_set_time, "field 'rlSetTime'", LinearLayout.class);
    target.rlYuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rlYuyin'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // ll_back is bound for its click only and is not stored on the activity.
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
    One2MoreLianqinActivity target = this.target;
    // Guards against double unbinding: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTaskTime = null;
    target.listTask = null;
    target.rlSetTime = null;
    target.rlYuyin = null;
    target.toolbarTitle = null;

    view2131755207.setOnClickListener(null);
    view2131755207 = null;
  }
}
