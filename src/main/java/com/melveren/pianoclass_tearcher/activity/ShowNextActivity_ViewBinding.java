/*
 * Assigns four views of ShowNextActivity from the given root view and clears them again on unbind;
 * it attaches no listeners, so unbinding only drops the references and marks the binding as used.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class ShowNextActivity_ViewBinding implements Unbinder {
  private ShowNextActivity target;

  /**
   * Uses the decor view as the root, so call it only after the content view is set.
   */
  public ShowNextActivity_ViewBinding(ShowNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowNextActivity_ViewBinding(ShowNextActivity target, View source) {
    this.target = target;

    target.recyClassify = Utils.findRequiredViewAsType(source, R.id.recy_classify, "field 'recyClassify'", RecyclerView.class);
    // These three are fetched as plain View with no cast, so the activity fields must be declared
    // as View or a supertype.
    target.tv_fenlei = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tv_fenlei'");
    target.btn_store = Utils.findRequiredView(source, R.id.btn_store, "field 'btn_store'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ShowNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyClassify = null;
    target.tv_fenlei = null;
    target.btn_store = null;
    target.view = null;
  }
}
