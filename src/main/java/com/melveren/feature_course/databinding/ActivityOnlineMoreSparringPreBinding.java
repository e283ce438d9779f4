/*
 * Gives typed entry points for building or attaching a binding to the
 * activity_online_more_sparring_pre layout. Each inflate overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), and that twin hands
 * this layout's id to ViewDataBinding.inflateInternal. bind follows the same route for a view that
 * is already inflated.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.R;

/**
 * Data binding class for activity_online_more_sparring_pre, which binds no values.
 */
public abstract class ActivityOnlineMoreSparringPreBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the parent's table of observed fields; the subclass
   * ActivityOnlineMoreSparringPreBindingImpl passes zero.
   */
  protected ActivityOnlineMoreSparringPreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOnlineMoreSparringPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineMoreSparringPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineMoreSparringPreBinding>inflateInternal(inflater, R.layout.activity_online_more_sparring_pre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineMoreSparringPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineMoreSparringPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new hierarchy comes back unattached, so the
    // caller must add getRoot() to a window or container itself.
    return ViewDataBinding.<ActivityOnlineMoreSparringPreBinding>inflateInternal(inflater, R.layout.activity_online_more_sparring_pre, null, false, component);
  }

  public static ActivityOnlineMoreSparringPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineMoreSparringPreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_online_more_sparring_pre layout, because the
    // library picks the binding class by this layout id before the cast.
    return (ActivityOnlineMoreSparringPreBinding)bind(component, view, R.layout.activity_online_more_sparring_pre);
  }
}
