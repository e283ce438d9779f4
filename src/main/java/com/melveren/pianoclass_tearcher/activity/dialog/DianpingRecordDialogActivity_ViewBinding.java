/*
 * Binds DianpingRecordDialogActivity's views in the ButterKnife style. The constructor finds each
 * view under the given root, which is the window's decor view for the one-argument form. It fills
 * the timer text, record CheckBox, tip text, play view and play CheckBox fields, and gives five
 * views a debouncing click listener. Every listener forwards the clicked view to oncaidanClicked,
 * which tells them apart by id, so adding a control means adding a listener here and a case there.
 * unbind clears the fields, detaches the five listeners, and throws if it is called a second time.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class DianpingRecordDialogActivity_ViewBinding implements Unbinder {
  private DianpingRecordDialogActivity target;

  /**
   * Each of these five fields keeps a clicked view only so unbind can detach its listener.
   */
  private View view7f0902f3;

  private View view7f090307;

  private View view7f09060b;

  private View view7f09010a;

  private View view7f0902c4;

  public DianpingRecordDialogActivity_ViewBinding(DianpingRecordDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianpingRecordDialogActivity_ViewBinding(final DianpingRecordDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.timeshow = Utils.findRequiredViewAsType(source, R.id.recordtime, "field 'timeshow'", TextView.class);
    // The record toggle is looked up once and serves as both a field, cast to CheckBox, and a
    // click target.
    view = Utils.findRequiredView(source, R.id.iv_reocrd, "field 'recordView' and method 'oncaidanClicked'");
    target.recordView = Utils.castView(view, R.id.iv_reocrd, "field 'recordView'", CheckBox.class);
    view7f090307 = view;
    // The debouncing listener drops clicks that follow in quick succession. It passes the view on
    // so the activity's switch can match its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncaidanClicked(p0);
      }
    });
    target.recordViewtip = Utils.findRequiredViewAsType(source, R.id.lytip, "field 'recordViewtip'", TextView.class);
    target.playView = Utils.findRequiredView(source, R.id.playview, "field 'playView'");
    // The play toggle is bound the same way as the record toggle: as a CheckBox field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'playV' and method 'oncaidanClicked'");
    target.playV = Utils.castView(view, R.id.iv_play, "field 'playV'", CheckBox.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncaidanClicked(p0);
      }
    });
    // Submit, cancel and close are not stored in the activity; they only route clicks.
    view = Utils.findRequiredView(source, R.id.submit, "method 'oncaidanClicked'");
    view7f09060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncaidanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "method 'oncaidanClicked'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncaidanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'oncaidanClicked'");
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncaidanClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DianpingRecordDialogActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeshow = null;
    target.recordView = null;
    target.recordViewtip = null;
    target.playView = null;
    target.playV = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
