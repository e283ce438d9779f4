/*
 * ButterKnife binder for MyMsgActicity: the constructor finds seven views and stores them in the
 * activity's fields, and it gives the head image and the back row debounced click listeners that
 * call the activity's handlers. unbind clears those fields, detaches both listeners and drops the
 * target. After that a second unbind throws.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public class MyMsgActicity_ViewBinding implements Unbinder {
  private MyMsgActicity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners.
   */
  private View viewIvHead;

  private View viewLlBack;

  public MyMsgActicity_ViewBinding(MyMsgActicity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyMsgActicity_ViewBinding(final MyMsgActicity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onIvHeadClicked'");
    // castView checks that the found view really is a CircleImageView before the assignment.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    viewIvHead = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeadClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNichen = Utils.findRequiredViewAsType(source, R.id.tv_nichen, "field 'tvNichen'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvCampus = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'tvCampus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyMsgActicity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNichen = null;
    target.tvOrganization = null;
    target.tvCampus = null;

    // The listeners are removed so the views no longer call into the released activity.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
