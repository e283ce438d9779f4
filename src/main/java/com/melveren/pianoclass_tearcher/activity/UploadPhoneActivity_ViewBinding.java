/*
 * Connects UploadPhoneActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view, stores it in the activity and attaches debounced
 * listeners to the upload and back views. unbind reverses all of it.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huxq17.handygridview.HandyGridView;
import com.melveren.pianoclass_tearcher.R;

public class UploadPhoneActivity_ViewBinding implements Unbinder {
  private UploadPhoneActivity target;

  private View tvRightView;

  private View llBackView;

  /**
   * Uses the activity's window decor view as the root to search.
   */
  public UploadPhoneActivity_ViewBinding(UploadPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadPhoneActivity_ViewBinding(final UploadPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A missing required view makes the lookup throw with this description.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so a double tap does
    // not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", HandyGridView.class);
    target.rl1 = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadPhoneActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.list = null;
    target.rl1 = null;

    // Removing the listeners stops these views from holding on to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
