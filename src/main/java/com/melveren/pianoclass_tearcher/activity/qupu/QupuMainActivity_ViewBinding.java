/*
 * Binds QupuMainActivity's views to its fields and click handlers, and later undoes that. The
 * constructor finds each required view under the source view and fills five activity fields. It
 * attaches three debounced click listeners that call onRightClicked, onBackClicked and
 * onViewClicked, and it keeps each clicked view so unbind can detach its listener. unbind nulls
 * the fields and listeners and succeeds only once; a second call throws IllegalStateException.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class QupuMainActivity_ViewBinding implements Unbinder {
  private QupuMainActivity target;

  private View tvRightView;
  private View llBackView;
  private View linearLayoutSeachView;

  public QupuMainActivity_ViewBinding(QupuMainActivity target) {
    // With no explicit source, lookup starts at the window's decor view, so this must run after
    // setContentView, as onCreateOriginal does.
    this(target, target.getWindow().getDecorView());
  }

  public QupuMainActivity_ViewBinding(final QupuMainActivity target, View source) {
    this.target = target;

    target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", ImageView.class);
    View view;
    // tv_right serves as both a field and a click target, so one lookup feeds the cast field and
    // tvRightView, which unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRightClicked();
      }
    });
    target.listTop = Utils.findRequiredViewAsType(source, R.id.list_top, "field 'listTop'", RecyclerView.class);
    target.vpCircleWorks = Utils.findRequiredViewAsType(source, R.id.vp_circle_works, "field 'vpCircleWorks'", ViewPager.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_seach, "method 'onViewClicked'");
    linearLayoutSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QupuMainActivity target = this.target;
    // Nulling target first marks the binding as cleared, so a repeated call throws here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clean = null;
    target.tvRight = null;
    target.listTop = null;
    target.vpCircleWorks = null;
    target.rg1 = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    linearLayoutSeachView.setOnClickListener(null);
    linearLayoutSeachView = null;
  }
}
