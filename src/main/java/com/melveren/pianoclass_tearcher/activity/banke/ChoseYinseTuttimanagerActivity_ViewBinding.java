/*
 * Connects ChoseYinseTuttimanagerActivity's two WrapRecyclerView fields and three click targets to
 * views in a layout. The constructor looks up each id in a root view and installs debounced
 * listeners that forward to the activity's handlers. unbind reverses all of it, and it can run
 * only once.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public class ChoseYinseTuttimanagerActivity_ViewBinding implements Unbinder {
  private ChoseYinseTuttimanagerActivity target;

  private View llBack;

  private View linearLayoutSeach;

  private View searchEtInput;

  public ChoseYinseTuttimanagerActivity_ViewBinding(ChoseYinseTuttimanagerActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseYinseTuttimanagerActivity_ViewBinding(final ChoseYinseTuttimanagerActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.recycleName = Utils.findRequiredViewAsType(source, R.id.recycle_name, "field 'recycleName'", WrapRecyclerView.class);
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", WrapRecyclerView.class);
    // Kept only so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The search bar and its input field both route to onseachClicked.
    view = Utils.findRequiredView(source, R.id.linearLayout_seach, "method 'onseachClicked'");
    linearLayoutSeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onseachClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_et_input, "method 'onseachClicked'");
    searchEtInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onseachClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoseYinseTuttimanagerActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleName = null;
    target.recyclelist = null;

    llBack.setOnClickListener(null);
    llBack = null;
    linearLayoutSeach.setOnClickListener(null);
    linearLayoutSeach = null;
    searchEtInput.setOnClickListener(null);
    searchEtInput = null;
  }
}
