/*
 * Declares the binding for the activity_more_sparring_pre layout. It holds final references to the
 * back icon, the student list, the toolbar title and the included top header's own binding, plus
 * one bindable item. setItem is left to the implementing class, which stores mItem and schedules
 * the rebind. The static inflate and bind methods create or attach a binding for this layout
 * through DataBindingUtil's default component.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.feature_course.http.bean.GsonOnlineMoreSparringPreBean;

/**
 * Data binding class for activity_more_sparring_pre: the students of an online 1V多 sparring lesson before it starts.
 */
public abstract class ActivityMoreSparringPreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView listStudent;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * topHead is the binding of the included layout_peilian_top, not a view, so the header's
   * variables are set through it.
   */
  @NonNull
  public final LayoutPeilianTopBinding topHead;

  /**
   * Read through getItem. Only the subclass's setItem writes it, so every change also marks the
   * dependent views dirty.
   */
  @Bindable
  protected GsonOnlineMoreSparringPreBean mItem;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount is the number of observed
   * fields, here the included header.
   */
  protected ActivityMoreSparringPreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView listStudent, TextView toolbarTitle, LayoutPeilianTopBinding topHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.listStudent = listStudent;
    this.toolbarTitle = toolbarTitle;
    this.topHead = topHead;
  }

  public abstract void setItem(@Nullable GsonOnlineMoreSparringPreBean Item);

  @Nullable
  public GsonOnlineMoreSparringPreBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityMoreSparringPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreSparringPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreSparringPreBinding>inflateInternal(inflater, R.layout.activity_more_sparring_pre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreSparringPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreSparringPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityMoreSparringPreBinding>inflateInternal(inflater, R.layout.activity_more_sparring_pre, null, false, component);
  }

  public static ActivityMoreSparringPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreSparringPreBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works on a view already inflated from this layout and casts the returned binding to
    // this type.
    return (ActivityMoreSparringPreBinding)bind(component, view, R.layout.activity_more_sparring_pre);
  }
}
