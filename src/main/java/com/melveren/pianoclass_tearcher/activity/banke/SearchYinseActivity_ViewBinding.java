/*
 * Binds the views of SearchYinseActivity. matchlist, searchEtInput, clean, fluidLayout and
 * thistoryreocrd go into its fields, clean calls oncleanClicked and tcancle calls ontcancleClicked
 * through debouncing listeners. unbind nulls those fields, detaches both listeners and throws if
 * called twice.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.melveren.pianoclass_tearcher.R;

public class SearchYinseActivity_ViewBinding implements Unbinder {
  private SearchYinseActivity target;

  /**
   * Holds the clean view so that unbind can detach its listener.
   */
  private View view7f0a0001;

  /**
   * Holds the tcancle view so that unbind can detach its listener.
   */
  private View view7f0a0002;

  public SearchYinseActivity_ViewBinding(SearchYinseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchYinseActivity_ViewBinding(final SearchYinseActivity target, View source) {
    this.target = target;

    View view;
    target.matchlist = Utils.findRequiredViewAsType(source, R.id.matchlist, "field 'matchlist'", ListView.class);
    target.searchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchEtInput'", EditText.class);
    // clean is both a field and a click target, so it is looked up once and then type-checked as
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'oncleanClicked'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", ImageView.class);
    view7f0a0001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncleanClicked();
      }
    });
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.fluid_layout, "field 'fluidLayout'", FluidLayout.class);
    target.thistoryreocrd = Utils.findRequiredViewAsType(source, R.id.thistoryreocrd, "field 'thistoryreocrd'", TextView.class);
    // tcancle is looked up only for its listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tcancle, "method 'ontcancleClicked'");
    view7f0a0002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontcancleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchYinseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails at the null check above.
    this.target = null;

    target.matchlist = null;
    target.searchEtInput = null;
    target.clean = null;
    target.fluidLayout = null;
    target.thistoryreocrd = null;

    view7f0a0001.setOnClickListener(null);
    view7f0a0001 = null;
    view7f0a0002.setOnClickListener(null);
    view7f0a0002 = null;
  }
}
